package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A feature enabled for the session's dealer. The feature is matched by its name.
 */
public class DealerFeature implements Serializable {

    @SerializedName("feature")
    private Feature mFeature;

    public Feature getmFeature() {
        return mFeature;
    }

    public void setmFeature(Feature mFeature) {
        this.mFeature = mFeature;
    }

    /**
     * The feature itself, shared with DealerUserFeature.
     */
    public static class Feature implements Serializable {

        @SerializedName("name")
        private String mName;

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }
    }
}
