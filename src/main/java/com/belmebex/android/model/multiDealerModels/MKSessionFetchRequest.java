package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the mobile session request: the dealers, users and departments of the signed-in user and
 * the authority, feature, preference and setup option names the app wants in the answer.
 * LoginUtils.getMkSessionFetchrequest fills it.
 */
public class MKSessionFetchRequest implements Serializable {

    private List<String> dealerUUIDs;
    private List<String> userUUIDs;
    private List<String> dealerDepartmentUUIDs;
    private List<String> authorities;
    private List<String> dealerAssociateFeatureNames;
    private List<String> dealerFeatureNames;
    private List<String> preferenceKeyNames;
    private List<String> dsoOptionKeys;

    public void setDealerUUIDs(List<String> dealerUUIDs) {
        this.dealerUUIDs = dealerUUIDs;
    }

    public void setUserUUIDs(List<String> userUUIDs) {
        this.userUUIDs = userUUIDs;
    }

    public void setDealerDepartmentUUIDs(List<String> dealerDepartmentUUIDs) {
        this.dealerDepartmentUUIDs = dealerDepartmentUUIDs;
    }

    public void setAuthorities(List<String> authorities) {
        this.authorities = authorities;
    }

    public void setDealerAssociateFeatureNames(List<String> dealerAssociateFeatureNames) {
        this.dealerAssociateFeatureNames = dealerAssociateFeatureNames;
    }

    public void setDealerFeatureNames(List<String> dealerFeatureNames) {
        this.dealerFeatureNames = dealerFeatureNames;
    }

    public void setPreferenceKeyNames(List<String> preferenceKeyNames) {
        this.preferenceKeyNames = preferenceKeyNames;
    }

    public void setDsoOptionKeys(List<String> dsoOptionKeys) {
        this.dsoOptionKeys = dsoOptionKeys;
    }
}
