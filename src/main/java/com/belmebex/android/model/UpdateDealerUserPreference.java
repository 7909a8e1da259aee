/*
 * Bundles four Strings (user UUID, preference name, preference value and dealer UUID) that Gson
 * maps under the keys given in @SerializedName. Values are stored as given, with no check on
 * format or null.
 */
package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateDealerUserPreference implements Serializable {

    @SerializedName("userUuid")
    private String userUuid;
    /**
     * The field, its accessors and its JSON key all spell pereference. The key must stay exactly
     * that string for Gson to map it.
     */
    @SerializedName("pereference")
    private String pereference;
    @SerializedName("preferenceValue")
    private String preferenceValue;
    @SerializedName("dealerUuid")
    private String dealerUuid;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getPereference() {
        return pereference;
    }

    public void setPereference(String pereference) {
        this.pereference = pereference;
    }

    public String getPreferenceValue() {
        return preferenceValue;
    }

    public void setPreferenceValue(String preferenceValue) {
        this.preferenceValue = preferenceValue;
    }

    public String getDealerUuid() {
        return dealerUuid;
    }

    public void setDealerUuid(String dealerUuid) {
        this.dealerUuid = dealerUuid;
    }
}
