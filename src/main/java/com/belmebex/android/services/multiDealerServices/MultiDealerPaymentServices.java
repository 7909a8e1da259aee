/*
 * Declares Retrofit calls for the payments API: dealer associates, 3-D Secure messages, device
 * prep data, pre- and post-payment, receipts, unblocking a customer and payment requests. Reads
 * are GETs with path and query values. Each write is a form-encoded POST whose @Field values
 * become name=value pairs in the body. No path starts with a slash, so each one resolves under the
 * base URL's path.
 */
package com.belmebex.android.services.multiDealerServices;

import com.belmebex.android.Payments.model.DevicePrepDataResponseDTO;
import com.belmebex.android.Payments.model.SendPaymentRequestMobileResponse;
import com.belmebex.android.Payments.model.ThreeDSecureResponseDTO;
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;
import com.belmebex.android.model.multiDealerModels.payment.PostPaymentResponse;
import com.belmebex.android.model.multiDealerModels.payment.PrePaymentResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Payment calls of the signed-in user (session cookie). A null query or form value is left out of
 * the request.
 */
public interface MultiDealerPaymentServices {

    /**
     * The department UUID in the path selects whose associates are listed.
     */
    @GET("rest02/payment/v2/department/{departmentUUID}/dealerassociate/list")
    Call<List<DealerAssociateDTO>> getDealerAssociate(@Path("departmentUUID") String departmentUUID);

    /**
     * Fetches one message by its approval-request ID, scoped by the associate and department
     * UUIDs.
     */
    @GET("rest02/payment/v2/threeds/{threeDSecureApprovalRequestID}")
    Call<ThreeDSecureResponseDTO> getThreeDSecureMessageForID(@Path("threeDSecureApprovalRequestID") String threeDSecureApprovalRequestID,
                                                              @Query("dealerAssociateUUID") String dealerAssociateUUID,
                                                              @Query("dealerDepartmentUUID") String dealerDepartmentUUID);

    /**
     * pageNumber and maxResults page the list and status narrows it. The dealer ID goes as a
     * String path segment here, while other calls send it as a Long.
     */
    @GET("rest02/payment/v2/dealer/{dealerID}/threeds/list")
    Call<List<ThreeDSecureResponseDTO>> getThreeDSecureMessages(@Path("dealerID") String dealerID,
                                                                @Query("dealerAssociateUUID") String dealerAssociateUUID,
                                                                @Query("dealerDepartmentUUID") String dealerDepartmentUUID,
                                                                @Query("pageNumber") Integer pageNumber,
                                                                @Query("maxResults") Integer maxResults,
                                                                @Query("status") String status);

    /**
     * Applies the action to the message named in the path; messageUUID, source and action travel
     * as form fields with the scoping UUIDs.
     */
    @FormUrlEncoded
    @POST("rest02/payment/v2/threeds/{threeDSecureApprovalRequestID}/action")
    Call<ThreeDSecureResponseDTO> performThreeDSecureAction(@Path("threeDSecureApprovalRequestID") String threeDSecureApprovalRequestID,
                                                            @Field("dealerAssociateUUID") String dealerAssociateUUID,
                                                            @Field("dealerDepartmentUUID") String dealerDepartmentUUID,
                                                            @Field("messageUUID") String messageUUID,
                                                            @Field("source") String source,
                                                            @Field("action") String action);

    /**
     * The device is named by its serial in the path, and the dealer by both ID and UUID.
     */
    @GET("rest02/payment/v2/device/{deviceSerial}/prepdata")
    Call<DevicePrepDataResponseDTO> getDevicePrepData(@Path("deviceSerial") String deviceSerial,
                                                      @Query("dealerID") Long dealerID,
                                                      @Query("dealerUUID") String dealerUUID);

    /**
     * Retrofit writes amount with its toString, so 25.0 goes out as "25.0". Both the acting and
     * the original associate UUIDs are sent.
     */
    @FormUrlEncoded
    @POST("rest02/payment/v2/prepayment")
    Call<PrePaymentResponse> prepaymentForRepairOrder(@Field("dealerAssociateUUID") String dealerAssociateUUID,
                                                      @Field("orderNumber") String orderNumber,
                                                      @Field("orderType") String orderType,
                                                      @Field("customerUUID") String customerUUID,
                                                      @Field("deviceID") String deviceID,
                                                      @Field("amount") Double amount,
                                                      @Field("originalDealerAssociateUUID") String originalDealerAssociateUUID,
                                                      @Field("description") String description,
                                                      @Field("email") String email,
                                                      @Field("phone") String phone,
                                                      @Field("deviceType") String deviceType);

    /**
     * paymentJsonResponse is sent as raw JSON text in a single form value; the Long IDs go as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("rest02/payment/v2/postpayment")
    Call<PostPaymentResponse> pushToPostPayment(@Field("paymentJsonResponse") String paymentJsonResponse,
                                                @Field("dealerOrderId") Long dealerOrderId,
                                                @Field("dealerAssociateUUID") String dealerAssociateUUID,
                                                @Field("customerUUID") String customerUUID,
                                                @Field("invoiceId") Long invoiceId,
                                                @Field("dealerId") Long dealerId,
                                                @Field("dealerUUID") String dealerUUID,
                                                @Field("deviceType") String deviceType);

    /**
     * The invoice is picked by its GUID, and the body is read as a Boolean. This form key is
     * spelled "dealerUuid", and keys are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("rest02/payment/v2/receipt")
    Call<Boolean> sendPaymentReceipt(@Field("invoiceGUID") String invoiceGUID,
                                     @Field("email") String email,
                                     @Field("phone") String phone,
                                     @Field("dealerId") Long dealerId,
                                     @Field("dealerUuid") String dealerUuid,
                                     @Field("deviceType") String deviceType);

    /**
     * The customer is named in the path; the dealer and associate UUIDs go as form fields.
     */
    @FormUrlEncoded
    @POST("rest02/payment/v2/customer/{customerUUID}/unblock")
    Call<Boolean> unblockCustomer(@Path("customerUUID") String customerUUID,
                                  @Field("dealerUUID") String dealerUUID,
                                  @Field("dealerAssociateUUID") String dealerAssociateUUID);

    /**
     * Carries much the same values as prepaymentForRepairOrder, but adds the department UUID and
     * has no device ID or device type.
     */
    @FormUrlEncoded
    @POST("rest02/payment/v2/paymentrequest")
    Call<SendPaymentRequestMobileResponse> sendPaymentRequest(@Field("dealerAssociateUUID") String dealerAssociateUUID,
                                                              @Field("originalDealerAssociateUUID") String originalDealerAssociateUUID,
                                                              @Field("dealerDepartmentUUID") String dealerDepartmentUUID,
                                                              @Field("customerUUID") String customerUUID,
                                                              @Field("orderNumber") String orderNumber,
                                                              @Field("orderType") String orderType,
                                                              @Field("amount") Double amount,
                                                              @Field("description") String description,
                                                              @Field("email") String email,
                                                              @Field("phone") String phone);
}
