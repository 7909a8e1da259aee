/*
 * Read-only snapshot of one inspection's metadata: the customer name, inspection type, and local
 * and uploaded video urls. It also holds four maps keyed per hotspot, for the hotspot itself, its
 * upload metadata, its local file url and its upload id.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Inspection metadata as once kept in shared preferences, keyed per hotspot UUID. Gson reads the
 * observer ids in uuidToAwsID as Doubles.
 */
public class VisualHotspotMetadata implements Serializable {
    private String customerName;
    private String inspectionType;
    private String videoUrl;
    private String awsVideoUrl;
    private HashMap<String,VisualHotspot> attachmentMap;
    private HashMap<String,HotspotAwsMetaData> awsMetaData;
    private HashMap<String,String> localFileURl;
    /**
     * The values are typed Object, so a caller expecting an integer id must convert it; for
     * example, a stored 7 comes back as the Double 7.0.
     */
    private HashMap<String,Object> uuidToAwsID;

    public String getCustomerName() {
        return customerName;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getAwsVideoUrl() {
        return awsVideoUrl;
    }

    public HashMap<String,VisualHotspot> getAttachmentMap() {
        return attachmentMap;
    }

    public HashMap<String,HotspotAwsMetaData> getAwsMetaData() {
        return awsMetaData;
    }

    public HashMap<String,String> getLocalFileURl() {
        return localFileURl;
    }

    public HashMap<String,Object> getUuidToAwsID() {
        return uuidToAwsID;
    }
}
