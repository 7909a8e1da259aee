/*
 * Holds a serializable x and y pair as boxed Doubles, so either may be null.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class Coordinate implements Serializable {
    private Double x;
    private Double y;

    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }
}
