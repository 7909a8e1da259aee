/*
 * Describes the HTTP endpoints used for customer conversations: sending and listing messages,
 * looking up dealer associates, resolving a customer UUID from a numeric id, uploading
 * attachments, starting voice calls and managing thread followers. The paths fall under the
 * communications, kmanage and kmessaging roots, plus one kcustomer lookup. Every path identifier
 * is a String UUID except the Long in getCustomerUuid. No method takes a header parameter, so any
 * headers have to come from the client that builds this interface.
 */
package com.belmebex.android.services;

import com.belmebex.android.model.multiDealerModels.communications.request.DealerAssociatesForUserUuidsRequest;
import com.belmebex.android.model.multiDealerModels.communications.request.DealerAssociatesForUuidsRequest;
import com.belmebex.android.model.multiDealerModels.communications.request.FetchMessagesForCustomerRequest;
import com.belmebex.android.model.multiDealerModels.communications.request.FetchMessagesRequest;
import com.belmebex.android.model.multiDealerModels.communications.request.KMessagingSendMessageRequest;
import com.belmebex.android.model.multiDealerModels.communications.request.SendMessageRequest;
import com.belmebex.android.model.multiDealerModels.communications.request.ThreadFollowRequest;
import com.belmebex.android.model.multiDealerModels.communications.request.VoiceCallRequest;
import com.belmebex.android.model.multiDealerModels.communications.response.CustomerMessagesFetchResponse;
import com.belmebex.android.model.multiDealerModels.communications.response.CustomerUuidResponse;
import com.belmebex.android.model.multiDealerModels.communications.response.DealerAssociatesListResponse;
import com.belmebex.android.model.multiDealerModels.communications.response.DealerAssociatesMapResponse;
import com.belmebex.android.model.multiDealerModels.communications.response.KMessagingSendMessageResponse;
import com.belmebex.android.model.multiDealerModels.communications.response.MessagesFetchResponse;
import com.belmebex.android.model.multiDealerModels.communications.response.SendMessageResponse;
import com.belmebex.android.model.multiDealerModels.communications.response.ThreadFollowers;
import com.belmebex.android.model.multiDealerModels.communications.response.UploadAttachmentResponse;
import com.belmebex.android.model.multiDealerModels.communications.response.VoiceCallResponse;
import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommunicationAggregatorService {
    /**
     * Same path as createUniversalMessage plus a user segment. Both take a SendMessageRequest body
     * and return SendMessageResponse.
     */
    @POST("communications/department/{departmentUUID}/user/{userUUID}/customer/{customerUUID}/message")
    Call<SendMessageResponse> createMessage(@Path("departmentUUID") String departmentUUID,
                                            @Path("userUUID") String userUUID,
                                            @Path("customerUUID") String customerUUID,
                                            @Body SendMessageRequest sendMessageRequest);

    /**
     * Leaves out the user segment, so no sending user is named in the URL.
     */
    @POST("communications/department/{departmentUUID}/customer/{customerUUID}/message")
    Call<SendMessageResponse> createUniversalMessage(@Path("departmentUUID") String departmentUUID,
                                                     @Path("customerUUID") String customerUUID,
                                                     @Body SendMessageRequest sendMessageRequest);

    /**
     * Lists messages for one user across customers. The filter travels in the POST body instead of
     * in query parameters.
     */
    @POST("communications/department/{departmentUUID}/user/{userUUID}/customer/message/list")
    Call<MessagesFetchResponse> fetchMessagesForCustomer(@Path("departmentUUID") String departmentUUID,
                                                         @Path("userUUID") String userUUID,
                                                         @Body FetchMessagesRequest fetchMessagesRequest);

    /**
     * Overloads the method above by parameter list. The extra customerUUID narrows the request to
     * one customer, and both the body type and the response type change, so callers pick the
     * variant by the arguments they pass.
     */
    @POST("communications/department/{departmentUUID}/user/{userUUID}/customer/{customerUUID}/message/list")
    Call<CustomerMessagesFetchResponse> fetchMessagesForCustomer(@Path("departmentUUID") String departmentUUID,
                                                         @Path("userUUID") String userUUID,
                                                         @Path("customerUUID") String customerUUID,
                                                         @Body FetchMessagesForCustomerRequest fetchMessagesRequest);

    /**
     * This call and the next both return DealerAssociatesMapResponse. They differ only in path and
     * request type: this one takes DealerAssociatesForUuidsRequest, the next
     * DealerAssociatesForUserUuidsRequest.
     */
    @POST("kmanage/department/dealerAssociate/list")
    Call<DealerAssociatesMapResponse> getDealerAssociatesForUuids(@Body DealerAssociatesForUuidsRequest dealerAssociatesForUuidsRequest);

    @POST("kmanage/department/user/dealerAssociate/list")
    Call<DealerAssociatesMapResponse> getDealerAssociatesForUserUuids(@Body DealerAssociatesForUserUuidsRequest dealerAssociatesForUserUuidsRequest);

    /**
     * Unlike createMessage, this goes through the kmessaging root. It names the sender by
     * dealer-associate instead of by user, and it also needs the dealer UUID in the path.
     */
    @POST("kmessaging/dealer/{dealerUUID}/department/{departmentUUID}/dealer-associate/{dealerAssociateUUID}/customer/{customerUUID}/sendMessage")
    Call<KMessagingSendMessageResponse> sendMessage(@Path("dealerUUID") String dealerUUID,
                                                    @Path("departmentUUID") String departmentUUID,
                                                    @Path("dealerAssociateUUID") String dealerAssociateUUID,
                                                    @Path("customerUUID") String customerUUID,
                                                    @Body KMessagingSendMessageRequest kMessagingSendMessageRequest);

    /**
     * The only numeric path value in this interface. Retrofit rejects a null path argument, so
     * customerId must be set.
     */
    @GET("kcustomer/customerId/{customerID}")
    Call<CustomerUuidResponse> getCustomerUuid(@Path("customerID") Long customerId);

    @Multipart
    @POST("communications/file/departments/{departmentUUID}/attachments/multipart")
    Call<UploadAttachmentResponse> uploadAttachmentsMultipart(@Path("departmentUUID") String departmentUUID,
                                                              @Part MultipartBody.Part part,
                                                              @Query("contentType") String contentType,
                                                              @Query("shortUrl") Boolean shorten);

    /**
     * The call details travel in the VoiceCallRequest body, and the customer is named only in the
     * path.
     */
    @POST("communications/department/{departmentUUID}/customer/{customerUUID}/call")
    Call<VoiceCallResponse> callCustomer(@Path("departmentUUID") String departmentUUID,
                                         @Path("customerUUID") String customerUUID,
                                         @Body VoiceCallRequest voiceCallRequest);

    /**
     * Uses the same URL as getFollowersForCustomer. POST sends a ThreadFollowRequest and returns
     * the shared Response wrapper, while GET below reads ThreadFollowers back.
     */
    @POST("communications/department/{departmentUUID}/customer/{customerUUID}/followers")
    Call<Response> updateFollowersToThread(@Path("departmentUUID") String departmentUUID,
                                                              @Path("customerUUID") String customerUUID,
                                                              @Body ThreadFollowRequest followRequest);

    @GET("communications/department/{departmentUUID}/customer/{customerUUID}/followers")
    Call<ThreadFollowers> getFollowersForCustomer(@Path("departmentUUID") String departmentUUID,
                                                  @Path("customerUUID") String customerUUID);

    /**
     * Returns DealerAssociatesListResponse for one user in one department, whereas the two kmanage
     * POSTs above return DealerAssociatesMapResponse.
     */
    @GET("kmanage/department/{departmentUUID}/user/{userUUID}/searchable/list")
    Call<DealerAssociatesListResponse> getUserSearchableList(@Path("departmentUUID") String departmentUUID,
                                                             @Path("userUUID") String userUUID);

}
