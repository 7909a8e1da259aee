package com.belmebex.android.model;

import java.io.Serializable;

/**
 * Size of the snapshot frame in pixels.
 */
public class SizeImg implements Serializable {
    private Long height;
    private Long width;

    public void setHeight(Long height) {
        this.height = height;
    }

    public void setWidth(Long width) {
        this.width = width;
    }
}
