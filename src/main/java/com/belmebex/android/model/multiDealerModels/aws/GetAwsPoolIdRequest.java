/*
 * Asks for pool ids by a list of pool type strings, stored as given.
 */
package com.belmebex.android.model.multiDealerModels.aws;

import java.util.List;

public class GetAwsPoolIdRequest {
    private List<String> poolType;

    public List<String> getPoolType() {
        return poolType;
    }

    public void setPoolType(List<String> poolType) {
        this.poolType = poolType;
    }
}
