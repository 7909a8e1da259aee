/*
 * Declares Retrofit calls for visual walkaround inspections on the older rest02 and inspection
 * routes. They list past inspections by filter or by customer, start processing of captured image
 * and video, delete hotspots and update an inspection's status. Customer and loaner inspections
 * use parallel endpoints that differ only by a loaner segment. A form-posted debug log call and a
 * URL shortening call, which returns the short URL as a String, sit alongside them.
 */
package com.belmebex.android.services;

import com.belmebex.android.model.DeleteHotspotResponseData;
import com.belmebex.android.model.UpdateVisualInspectionResponse;
import com.belmebex.android.model.VehicleInspectionResponseData;
import com.belmebex.android.model.VisualInspectionStatusUpdateRequest;
import com.belmebex.android.model.WalkaroundFilters;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface VehicleInspectionService {

    @POST("rest02/inspection/v1/visual/walkaround/list")
    Call<VehicleInspectionResponseData> fetchPastInspections(@Body WalkaroundFilters walkaround);

    @GET("rest02/inspection/v1/visual/customer/{customerUUID}/walkaround/list")
    Call<VehicleInspectionResponseData> getVehicleInspectionDataForCustomer(@Path("customerUUID") String customerUUID);

    /**
     * This path has no leading slash and no rest02 prefix, so it is appended to the base URL's
     * path instead of starting at the host root.
     */
    @POST("inspection/v1/visual/walkaround/{inspectionUUID}/process")
    Call<DeleteHotspotResponseData> processImageVideoOverlap(@Path("inspectionUUID") String inspectionUUID);

    @POST("inspection/v1/loaner/visual/walkaround/{inspectionUUID}/process")
    Call<DeleteHotspotResponseData> processImageVideoLoanerOverlap(@Path("inspectionUUID") String inspectionUUID);

    @DELETE("rest02/inspection/v1/visual/inspection/{inspectionUUID}/hotspot/{hotspotUUID}")
    Call<DeleteHotspotResponseData> deleteHotspotMetadata(@Path("inspectionUUID") String inspectionUUID, @Path("hotspotUUID") String hotspotUUID);

    @DELETE("rest02/inspection/v1/loaner/visual/inspection/{inspectionUUID}/hotspot/{hotspotUUID}")
    Call<DeleteHotspotResponseData> deleteLoanerHotspotMetadata(@Path("inspectionUUID") String inspectionUUID, @Path("hotspotUUID") String hotspotUUID);

    /**
     * Despite the method name, this PUTs whatever status the request body carries to the
     * inspection's status endpoint.
     */
    @PUT("rest02/inspection/v1/visual/inspection/{inspection_uuid}/status/update")
    Call<UpdateVisualInspectionResponse> cancelMsgSending(@Path("inspection_uuid") String inspection_uuid, @Body VisualInspectionStatusUpdateRequest request);

    @FormUrlEncoded
    @POST("/rest/session/debug/log")
    Call<ResponseBody> debugLog(@Field("content") String content,
                                @Field("module") String module);

    /**
     * Call<String> requires a converter that can produce a String to be registered on the Retrofit
     * instance used to build this interface.
     */
    @FormUrlEncoded
    @POST("/rest02/api/getShortUrlForService")
    Call<String> getShortUrlForService(@Field("url") String url,
                                            @Field("domain") String Domain);
}
