/*
 * Declares Retrofit calls for the customer and loaner walkaround web service. They list
 * walkarounds by filter, save a walkaround for a customer, delete a hotspot, start image and video
 * processing, and update status and signature. They also fetch walkaround-enabled users and an AWS
 * pool id. Customer and loaner operations mirror each other on the customer-walkaround and
 * loaner-walkaround paths. Most paths start with a slash and resolve from the host root, but the
 * pool id path is relative to the base URL. Two calls take the session as an explicit Cookie
 * header argument.
 */
package com.belmebex.android.services;

import com.belmebex.android.model.WalkaroundEnabledUsersResponse;
import com.belmebex.android.model.WalkaroundRequest;
import com.belmebex.android.model.WalkaroundSignatureRequest;
import com.belmebex.android.model.multiDealerModels.aws.GetAwsPoolIdRequest;
import com.belmebex.android.model.multiDealerModels.aws.GetAwsPoolIdResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundSaveRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundStatusUpdateRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundUpdateResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundSaveRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundUpdateResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.RequestWalkAround;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFilterRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface VehicleInspectionServiceV2 {
    //Customer Walkaround
    @POST("/walkaround/v2/webservice/customer-walkaround/list")
    Call<CustomerWalkaroundResponse> getVehicleInspectionDataForCustomerV3(@Body WalkaroundFilterRequest walkaround);

    @POST("/walkaround/v2/webservice/customer-walkaround/customer/{customer_uuid}")
    Call<CustomerWalkaroundResponse> updateVehicleInspectionV3(@Path("customer_uuid") String customerUUID, @Body CustomerWalkaroundSaveRequest newFormat);

    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody set is used to send the RequestWalkAround together with the two path ids.
     */
    @HTTP(method = "DELETE", path = "/walkaround/v2/webservice/customer-walkaround/{inspection_uuid}/hotspot/{hotspot_uuid}",
            hasBody = true)
    Call<CustomerWalkaroundUpdateResponse> deleteHotspotMetadataV3(@Path("inspection_uuid") String inspectionUUID, @Path("hotspot_uuid") String hotspotUUID, @Body RequestWalkAround requestWalkAround);

    @PUT("/walkaround/v2/webservice/customer-walkaround/{inspection_uuid}/status")
    Call<CustomerWalkaroundUpdateResponse> cancelMsgSendingV3(@Path("inspection_uuid") String inspection_uuid, @Body CustomerWalkaroundStatusUpdateRequest request);

    /**
     * Returns the raw ResponseBody, so the caller must read or close it and parse any content
     * itself.
     */
    @POST("/walkaround/v2/webservice/customer-walkaround/{inspection_uuid}/process")
    Call<ResponseBody> processImageVideoOverlapV3(@Path("inspection_uuid") String inspectionUUID, @Body RequestWalkAround requestWalkAround);

    /**
     * Sends the signature request as a PUT body, keyed by the inspection id in the path.
     */
    @PUT("/walkaround/v2/webservice/customer-walkaround/{inspection_uuid}/signature")
    Call<CustomerWalkaroundUpdateResponse> updateSignature(@Path("inspection_uuid") String inspectionUUID, @Body WalkaroundSignatureRequest requestWalkAround);

    /**
     * The session string is sent unchanged as the Cookie header value, so the caller must pass it
     * already formatted as a cookie.
     */
    @POST("pickupdelivery/v3/webservice/common/aws/poolId/fetch")
    Call<GetAwsPoolIdResponse> getAwsPoolId(@Header("Cookie") String session, @Body GetAwsPoolIdRequest awsPoolIdRequest);

    //common
    @POST("/walkaround/v2/webservice/common/user/list")
    Call<WalkaroundEnabledUsersResponse> fetchWalkaroundEnabledUsers(@Header("Cookie") String session, @Body WalkaroundRequest request);

    //Loaner Walkaround
    @POST("/walkaround/v2/webservice/loaner-walkaround/{inspection_uuid}/process")
    Call<ResponseBody> processImageVideoLoanerOverlapV3(@Path("inspection_uuid") String inspectionUUID, @Body RequestWalkAround requestWalkAround);

    /**
     * Uses the same body-carrying DELETE as the customer variant, but against the loaner path, and
     * returns a loaner update response.
     */
    @HTTP(method = "DELETE", path = "/walkaround/v2/webservice/loaner-walkaround/{inspection_uuid}/hotspot/{hotspot_uuid}",
            hasBody = true)
    Call<LoanerWalkaroundUpdateResponse> deleteLoanerHotspotMetadataV3(
            @Path("inspection_uuid") String inspectionUUID,
            @Path("hotspot_uuid") String hotspotUUID,
            @Body RequestWalkAround requestWalkAround);

    @POST("/walkaround/v2/webservice/loaner-walkaround/list")
    Call<LoanerWalkaroundResponse> getVehicleInspectionDataForLoanerV3(@Body WalkaroundFilterRequest walkaround);

    /**
     * Despite the update name, this is a POST to the customer-keyed loaner path that carries the
     * full save request.
     */
    @POST("/walkaround/v2/webservice/loaner-walkaround/customer/{customer_uuid}")
    Call<LoanerWalkaroundResponse> updateLoanerInspectionV3(@Path("customer_uuid") String customerUUID, @Body LoanerWalkaroundSaveRequest newFormat);


}
