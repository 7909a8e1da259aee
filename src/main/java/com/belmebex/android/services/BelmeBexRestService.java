/*
 * Declares Retrofit calls for session handling: exchanging a session cookie for a Session,
 * changing a password on either of two endpoints, registering a device token for push
 * notifications, and fetching an extended session by its id. Paths that begin with a slash resolve
 * from the host root, and the others resolve against the base URL's path.
 */
package com.belmebex.android.services;

import com.belmebex.android.model.Session;
import com.belmebex.android.model.multiDealerModels.SessionExtendedDTOResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BelmeBexRestService {
    // Auth
    @FormUrlEncoded
    @POST("rest/session/getSessionForMobile")
    Call<Session> login(@Field("sessionId") String cookie);

    /**
     * Both password values are sent in a form-encoded request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/rest/session/reset/password")
    Call<ResponseBody> resetPassword(@Field("oldPassword") String oldPassword,
                                     @Field("newPassword") String newPassword);

    @FormUrlEncoded
    @POST("/rest/session/user/reset/password")
    Call<ResponseBody> resetPasswordMultiDealer(@Field("oldPassword") String oldPassword,
                                     @Field("newPassword") String newPassword);

    //Push notification
    @FormUrlEncoded
    @POST("rest/session/subscribeToAndroidNotifications")
    Call<String> subscribeToAndroidNotifications(@Field("deviceToken") String deviceId);

    @GET("rest03/manage/v2/user/session/{sessionId}")
    Call<SessionExtendedDTOResponse> getMKSession(@Path("sessionId") String sessionId);

}
