/*
 * Declares Retrofit calls for customer updates, VIN decoding, vehicle search, short URLs,
 * pickup-delivery trips, password reset and customer or repair-order lookup. Retrofit builds the
 * implementation, and each method returns a Call that the caller executes or enqueues. Path values
 * fill the {name} placeholders, query values are appended to the URL, @Body objects are serialized
 * by the client's converter, and @Field values are form-encoded.
 */
package com.belmebex.android.services.multiDealerServices;

import com.belmebex.android.model.GetShortUrlsRequest;
import com.belmebex.android.model.VehicleConfig;
import com.belmebex.android.model.Vin;
import com.belmebex.android.model.multiDealerModels.CustomerUpdateRequest;
import com.belmebex.android.model.multiDealerModels.CustomerWithDealerOrderRequest;
import com.belmebex.android.model.multiDealerModels.CustomerWithDealerOrderResponse;
import com.belmebex.android.model.multiDealerModels.RepairOrderResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.Response;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Multi-dealer calls. The client behind this interface keeps no cookies, so the calls that need
 * the user pass "mkid=<id>" as their Cookie header.
 */
public interface MultiDealerCustomServices {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL, unlike the "rest02/..." paths here.
     */
    @PUT("/rest02/customer/v2/customer/{customerUUID}")
    Call<Response> updateCustomer(@Header("Cookie") String mkid,
                                  @Path("customerUUID") String customerUUID,
                                  @Body CustomerUpdateRequest customerUpdateRequest);

    /**
     * The VIN becomes a path segment, encoded by Retrofit.
     */
    @GET("rest02/vehicle/v2/vin/{vin}/decode")
    Call<Vin> decodeVin(@Header("Cookie") String mkid, @Path("vin") String vin);

    /**
     * Answers [customer URL, internal URL] for the report URLs asked.
     */
    @POST("rest02/api/v2/getShortUrls")
    Call<String[]> getShortUrls(@Body GetShortUrlsRequest getShortUrlsRequest);

    /**
     * Both filters go in the query string; Retrofit leaves out a query value that is null.
     */
    @GET("rest02/vehicle/v2/vehicle/search")
    Call<List<VehicleConfig>> getVehicleList(@Header("Cookie") String mkid,
                                             @Query("searchText") String searchText,
                                             @Query("dealerID") String dealerID);

    /**
     * A POST even though it fetches: the trip request travels as the JSON body, and the event UUID
     * goes in the path.
     */
    @POST("pickup-delivery-aggregator/v3/trip/{eventUUID}")
    Call<PickupDeliveryTripsResponse> fetchEventV3(@Header("Cookie") String mkid,
                                                   @Path("eventUUID") String eventUUID,
                                                   @Body GetTripByTripUUIDRequest requestTripByTripUUID);

    /**
     * Also resolved from the host root; the old and new passwords are sent as form fields, not
     * JSON.
     */
    @FormUrlEncoded
    @POST("/rest/session/user/reset/password")
    Call<ResponseBody> resetPasswordMultiDealer(@Header("Cookie") String mkid,
                                                @Field("oldPassword") String oldPassword,
                                                @Field("newPassword") String newPassword);

    @POST("rest02/customer/v2/customer_with_order/list")
    Call<CustomerWithDealerOrderResponse> searchDealerOrderWithCustomer(@Header("Cookie") String mkid,
                                                                        @Body CustomerWithDealerOrderRequest customerWithDealerOrderRequest);

    /**
     * Unlike the other calls here it takes no Cookie header; the dealer is named by both its ID
     * and its UUID in the query.
     */
    @GET("rest02/order/v2/order")
    Call<RepairOrderResponse> getRepairOrderForOrderNumberAndDealerID(@Query("dealerID") Long dealerID,
                                                                      @Query("dealerUUID") String dealerUUID,
                                                                      @Query("orderNumber") String orderNumber,
                                                                      @Query("orderType") String orderType);
}
