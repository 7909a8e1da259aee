package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One item of the hotspot viewer: type is "Video" for the walkaround video, otherwise the
 * hotspot's type.
 */
public class HotSpotViewerUnit implements Serializable {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
