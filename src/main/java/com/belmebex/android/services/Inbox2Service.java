/*
 * Declares the Retrofit calls behind the inbox screens: thread lists, public and internal message
 * sending, per-customer message history, thread metadata, email templates and internal notes. Each
 * method returns an unexecuted Call. The message-history calls and getThreadMetaData send
 * form-encoded fields, while the others send a JSON-style body object.
 */
package com.belmebex.android.services;

import com.belmebex.android.model.FilterViewRequest;
import com.belmebex.android.model.InternalNoteRequest;
import com.belmebex.android.model.MessageDetails;
import com.belmebex.android.model.MessageViewData;
import com.belmebex.android.model.TemplateFetchResponse;
import com.belmebex.android.model.TemplateFilters;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.ThreadViewData;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface Inbox2Service {

    /**
     * Paths without a leading '/', like this one and getthreadmetadata, resolve under the base
     * URL's path. Paths starting with '/' keep only the base URL's host.
     */
    @POST("getthreadviewdataadvanced")
    Call<List<ThreadViewData>> getThreadViewData(@Body FilterViewRequest filterViewRequest);

    /**
     * Both send calls return a raw ResponseBody, so the caller parses or ignores the reply itself.
     */
    @POST("/rest03/text/v2/sendPublicMessage")
    Call<ResponseBody> postExternalMessageV2(@Body MessageDetails messageDetails);

    @POST("/rest03/text/v2/sendInternalMessage")
    Call<ResponseBody> postInternalMessageV2(@Body MessageDetails messageDetails);

    /**
     * Form-encoded overload that names the customer by numeric id. Retrofit leaves out any field
     * whose value is null, and messageIDsToBeFiltered goes as one string.
     */
    @FormUrlEncoded
    @POST("/rest03/text/v2/getConcatenatedMessagesForCustomer")
    Call<List<MessageViewData>> getConcatenatedMessagesForCustomer(@Field("customerId")Long customerId,@Field("dealerDepartmentId") Long dealerDepartmentId,@Field("dealerID") Long dealerID,@Field("lastMessageReceivedOn") String lastMessageReceivedOn,@Field("messageIDsToBeFiltered") String messageIDsToBeFiltered,@Field("maxResults") Integer maxResults);

    /**
     * Same endpoint and fields as above, except that the customer is named by UUID in the path
     * instead of by a customerId field.
     */
    @FormUrlEncoded
    @POST("/rest03/text/v2/getConcatenatedMessagesForCustomer/{customerUUID}")
    Call<List<MessageViewData>> getConcatenatedMessagesForCustomer(@Path("customerUUID") String customerUUID,@Field("dealerDepartmentId") Long dealerDepartmentId,@Field("dealerID") Long dealerID,@Field("lastMessageReceivedOn") String lastMessageReceivedOn,@Field("messageIDsToBeFiltered") String messageIDsToBeFiltered,@Field("maxResults") Integer maxResults);

    /**
     * Field names are lower case here, and the dealerUserID argument is sent as "dealerid". Both
     * the numeric customer id and the customer UUID are sent.
     */
    @FormUrlEncoded
    @POST("getthreadmetadata")
    Call<ThreadInfo> getThreadMetaData(@Field("customerid") Long customerID, @Field("customeruuid") String customerUUID, @Field("dealerid") Long dealerUserID, @Field("departmentid") Long departmentID);

    @POST("/rest03/text/v2/emailtemplate/list")
    Call<TemplateFetchResponse> fetchTemplate(@Body TemplateFilters templateFilters);

    @POST("/rest03/text/v2/getInternalNotes")
    Call<List<MessageViewData>> getInternalMessages(@Body InternalNoteRequest internalNoteRequest);

}
