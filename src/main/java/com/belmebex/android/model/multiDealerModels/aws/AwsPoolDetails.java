/*
 * Pairs a pool type string with its pool id; both stay null until set.
 */
package com.belmebex.android.model.multiDealerModels.aws;

public class AwsPoolDetails {
    private String poolType;
    private String poolId;

    public String getPoolType() {
        return poolType;
    }

    public void setPoolType(String poolType) {
        this.poolType = poolType;
    }

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }
}
