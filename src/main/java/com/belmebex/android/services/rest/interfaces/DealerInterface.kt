/*
 * Declares Retrofit calls for sessions and dealers: subscribing a device token for push
 * notifications, ending a mobile session, listing dealer associates for a list of dealer UUIDs and
 * creating a mobile session. Every call passes mkid straight through as the Cookie header value.
 * The two calls under /rest/session/ with a leading slash are form-encoded, while the other two
 * send request bodies and use paths relative to the base URL.
 */
package com.belmebex.android.services.rest.interfaces

import com.belmebex.android.model.multiDealerModels.GetDealerAssociatesForDealerUUIDsResponseDTO
import com.belmebex.android.model.multiDealerModels.MKSessionFetchRequest
import com.belmebex.android.model.multiDealerModels.MobileSession
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

// all dealer specific calls to webservices are defined here
interface DealerInterface {

    /**
     * deviceToken, platform and source travel as form fields. The reply is left as a raw OkHttp
     * ResponseBody, which the caller reads and closes itself.
     */
    @FormUrlEncoded
    @POST("/rest/session/mobile-notifications/subscribe")
    fun registerFirebaseToken(
        @Header("Cookie") mkid: String,
        @Field("deviceToken") deviceToken: String,
        @Field("platform") platform: String,
        @Field("source") source: String
    ): Call<ResponseBody?>?

    @FormUrlEncoded
    @POST("/rest/session/mobile-session/end")
    fun endMobileSession(
        @Header("Cookie") mkid: String,
        @Field("platform") platform: String
    ): Call<ResponseBody?>?

    @POST("rest02/manage/v2/dealer/dealerassociate/list")
    fun getDealerAssociatesLiteListForDealer(
        @Header("Cookie") mkid: String?,
        @Body dealerUUIDs: List<String?>?
    ): Call<GetDealerAssociatesForDealerUUIDsResponseDTO?>?


    @POST("rest/session/createsessionformobile")
    fun getMobileSession(
        @Header("Cookie") mkid: String,
        @Query("generate_kid") generate_kid: String,
        @Body mkSessionFetchRequest: MKSessionFetchRequest
    ): Call<MobileSession?>
}
