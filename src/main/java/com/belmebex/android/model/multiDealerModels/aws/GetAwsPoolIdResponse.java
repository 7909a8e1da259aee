/*
 * Returns a list of AwsPoolDetails, each pairing a pool type with its id, on top of the Response
 * base class.
 */
package com.belmebex.android.model.multiDealerModels.aws;

import com.belmebex.android.model.multiDealerModels.pickupDelivery.Response;

import java.util.List;

public class GetAwsPoolIdResponse extends Response {
    /**
     * Null until set.
     */
    private List<AwsPoolDetails> awsPoolDetails;

    public List<AwsPoolDetails> getAwsPoolDetails() {
        return awsPoolDetails;
    }

    public void setAwsPoolDetails(List<AwsPoolDetails> awsPoolDetails) {
        this.awsPoolDetails = awsPoolDetails;
    }

}
