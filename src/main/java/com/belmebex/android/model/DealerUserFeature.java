/*
 * Holds one DealerFeature.Feature for a user, reusing the dealer's feature type.
 */
package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A feature enabled for the signed-in dealer user.
 */
public class DealerUserFeature implements Serializable {

    /**
     * Maps the JSON key "feature" to mFeature, so renaming the Java field leaves the wire name
     * unchanged.
     */
    @SerializedName("feature")
    private DealerFeature.Feature mFeature;

    public DealerFeature.Feature getmFeature() {
        return mFeature;
    }

    public void setmFeature(DealerFeature.Feature mFeature) {
        this.mFeature = mFeature;
    }
}
