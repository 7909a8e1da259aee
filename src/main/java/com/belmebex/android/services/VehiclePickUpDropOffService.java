/*
 * Declares Retrofit calls for pickup and delivery work. They save customer and loaner walkaround
 * data, create, list and look up loaner vehicles, and list drivers. They fetch, create, update and
 * delete trips, log trip actions and sync data captured offline. They also request call
 * connections from the driver and fetch payment reports, the last SA for a customer, and user
 * preference updates. LocationTrackIntentService receives an instance of this interface through
 * field injection. Each returned Call does nothing until it is executed or enqueued, and it runs
 * only once unless it is cloned.
 */
package com.belmebex.android.services;

import com.belmebex.android.model.LastServiceAdvisorForCustomerResponse;
import com.belmebex.android.model.PickupDeliveryReportResponse;
import com.belmebex.android.model.PickupDeliveryVehicleOfflineData;
import com.belmebex.android.model.UpdateDealerUserPreference;
import com.belmebex.android.model.UpdateUserPreferenceResponse;
import com.belmebex.android.model.VehicleInspectionRequestData;
import com.belmebex.android.model.VehicleInspectionResponseData;
import com.belmebex.android.model.multiDealerModels.PickupDeliveryCallRequest;
import com.belmebex.android.model.multiDealerModels.PickupDeliveryCallResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DeleteMulitplePickupDeliveryTripRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DeleteTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetDriverListRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetDriverListResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetLoanerByUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetLoanerVehiclsByFilterRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByCustomerAndRideTypeRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripsByFilterRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.LoanerVehicleListResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineDataRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripReportRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.SavePickupDeliveryTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.UpdatePickupDeliveryTripEventRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.SaveLoanerVehicleRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.SaveLoanerVehicleResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface VehiclePickUpDropOffService {

    /**
     * Customer and loaner inspection saves use the older inspection response types and differ only
     * by a loaner path segment; both PUT the full request body.
     */
    @PUT("/rest02/inspection/v1/visual/customer/{customerUUID}/walkaround")
    Call<VehicleInspectionResponseData> updateVehicleInspection(@Path("customerUUID") String customerUUID, @Body VehicleInspectionRequestData newFormat);

    @PUT("/rest02/inspection/v1/loaner/visual/customer/{customerUUID}/walkaround")
    Call<VehicleInspectionResponseData> updateLoanerInspection(@Path("customerUUID") String customerUUID, @Body VehicleInspectionRequestData newFormat);

    /**
     * Creation uses PUT here, the same verb as createTripV3, while the list and single-vehicle
     * lookups below use POST with a filter body.
     */
    @PUT("/pickup-delivery-aggregator/v3/loaner/create")
    Call<SaveLoanerVehicleResponse> addLoanerV3(@Body SaveLoanerVehicleRequest requests);

    @POST("/pickup-delivery-aggregator/v3/loaners")
    Call<LoanerVehicleListResponse> getLoanerListV3(@Body GetLoanerVehiclsByFilterRequest filterRequest);

    @POST("/pickup-delivery-aggregator/v3/loaner")
    Call<LoanerVehicleListResponse> getLoanerVehicleV3(@Body GetLoanerByUUIDRequest filterRequest);

    /**
     * From here on, most aggregator routes lack a leading slash and are appended to the base URL's
     * path, while slash-prefixed routes start at the host root. With a base URL whose path is only
     * "/", both forms reach the same address.
     */
    @POST("pickup-delivery-aggregator/v3/driver/list")
    Call<GetDriverListResponse> fetchDriverListV3(@Body GetDriverListRequest getDriverListRequest);

    /**
     * Takes the same request type as getLoanerVehicleV3 but targets the loanerSystem route.
     */
    @POST("/pickup-delivery-aggregator/v3/loanerSystem/loaner")
    Call<LoanerVehicleListResponse> getLoanerSystemVehicle(@Body GetLoanerByUUIDRequest pickupDeliveryLogActionRequest);

    /**
     * The session argument becomes the Cookie header value for this call exactly as passed.
     */
    @POST("pickup-delivery-aggregator/v3/event/list")
    Call<PickupDeliveryTripsResponse> getEventsForDateV3(@Header("Cookie") String session, @Body GetTripsByFilterRequest tripsByFilterRequest);

    @POST("pickup-delivery-aggregator/v3/trip/{eventUUID}")
    Call<PickupDeliveryTripsResponse> fetchEventV3(@Path("eventUUID") String eventUUID,@Body GetTripByTripUUIDRequest requestTripByTripUUID);

    /**
     * Both eventUUID and action become path segments, so action must be a single segment. Retrofit
     * URL-encodes it, turning a slash into %2F.
     */
    @POST("pickup-delivery-aggregator/v3/trip/{eventUUID}/action/{action}/log")
    Call<PickupDeliveryLogActionResponse> logRideActionV3(@Body PickupDeliveryLogActionRequest pickupDeliveryLogActionRequest, @Path("eventUUID") String eventUUID,  @Path("action") String action);

    @POST("pickup-delivery-aggregator/v3/trip/{eventUUID}/update")
    Call<SavePickupDeliveryTripResponse> updatePdoEventV3(@Path("eventUUID") String eventUUID, @Body UpdatePickupDeliveryTripEventRequest event);

    /**
     * Offline sync has three trip-keyed routes: an action log replay, a vehicle update, and a
     * signature and inspection update. The last one names its path variable eventUUID, although
     * that variable sits in the same position as tripUUID in the other two.
     */
    @POST("pickup-delivery-aggregator/v3/trip/{tripUUID}/offline/log")
    Call<PickupDeliveryLogActionResponse> syncOfflinePdoDataV3(@Body PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest, @Path("tripUUID") String tripUUID);

    @POST("pickup-delivery-aggregator/v3/trip/{tripUUID}/offline/update/vehicle")
    Call<PickupDeliveryOfflineResponse> updatePdoVehicleV3(@Path("tripUUID") String tripUUID, @Body PickupDeliveryVehicleOfflineData pickupDeliveryVehicleOfflineData);

    @POST("pickup-delivery-aggregator/v3/trip/{eventUUID}/offline/update")
    Call<PickupDeliveryOfflineResponse> updateSignatureInspectionsV3(@Body PickupDeliveryOfflineDataRequest signatureInspectionRequest, @Path("eventUUID") String eventUUID);

    /**
     * Unlike most aggregator lookups this is a GET, so all of its input travels in the two path
     * ids.
     */
    @GET("pickup-delivery-aggregator/v3/department/{departmentUUID}/customer/{customerUUID}/lastSA")
    Call<LastServiceAdvisorForCustomerResponse> getLastServiceAdvisorForCustomerV3(@Path("departmentUUID") String departmentUUID, @Path("customerUUID") String customerUUID);

    /**
     * Both driver call routes put the ride id in the path and send the same request type.
     * callDriverToCustomerV3 below uses that request type without a ride id.
     */
    @POST("/pickup-delivery-aggregator/v3/call/from/driver/to/pdm/for/ride/{ride_uuid}")
    Call<PickupDeliveryCallResponse> callDriverToPdmV3(@Body PickupDeliveryCallRequest request, @Path("ride_uuid") String rideUUID);

    @POST("/pickup-delivery-aggregator/v3/call/from/driver/to/sa/for/ride/{ride_uuid}")
    Call<PickupDeliveryCallResponse> callDriverToAdvisorV3(@Body PickupDeliveryCallRequest request, @Path("ride_uuid") String rideUUID);

    @POST("/pickup-delivery-aggregator/v3/customer/{customerUUID}/event")
    Call<PickupDeliveryTripsResponse> getRideTypeSpecificEventForCustomerV3(@Path("customerUUID") String customerUUID, @Body GetTripByCustomerAndRideTypeRequest getTripByCustomerAndRideTypeRequest);

    /**
     * This is a DELETE with a body, sent through the HTTP annotation because Retrofit's DELETE
     * annotation rejects a body, so the delete request object is serialized as the body.
     */
    @HTTP(method = "DELETE", path = "pickup-delivery-aggregator/v3/trips", hasBody = true)
    Call<DeleteTripResponse> deleteTripV3(@Body DeleteMulitplePickupDeliveryTripRequest deleteTripRequest);

    /**
     * Creation reuses the request type of updatePdoEventV3, but it PUTs to the create route with
     * no trip id in the path.
     */
    @PUT("pickup-delivery-aggregator/v3/event/create")
    Call<SavePickupDeliveryTripResponse> createTripV3(@Body UpdatePickupDeliveryTripEventRequest event);

    /**
     * Both the driver id and the event id are path segments, and the report request goes in the
     * body.
     */
    @POST("pickup-delivery-aggregator/v3/driverspay/{driverUUID}/trip/{eventUUID}/report")
    Call<PickupDeliveryReportResponse> getPickupDeliveryPaymentReportV3(@Path("driverUUID") String driverUUID, @Path("eventUUID") String eventUUID, @Body PickupDeliveryTripReportRequest pickupDeliveryTripReportRequest);

    /**
     * This route sits under rest02 manage rather than under the aggregator.
     */
    @POST("rest02/manage/v2/update/user/preference")
    Call<UpdateUserPreferenceResponse> updateUserPreference(@Body UpdateDealerUserPreference updateDealerUserPreference);

    @POST("/pickup-delivery-aggregator/v3/call/from/driver/to/customer")
    Call<PickupDeliveryCallResponse> callDriverToCustomerV3(@Body PickupDeliveryCallRequest request);
}
