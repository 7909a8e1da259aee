/*
 * Declares Retrofit calls for customer data: searching customers with repair orders, fetching one
 * customer with vehicles, creating a customer and attaching a vehicle to a customer within a
 * department. Each call sends a request object as its body.
 */
package com.belmebex.android.services.rest.interfaces

import com.belmebex.android.model.CustomerCreationResponse
import com.belmebex.android.model.CustomerDetailsFetchResponse
import com.belmebex.android.model.CustomerWithDealerOrderListResponse
import com.belmebex.android.model.CustomerWithVehiclesMinimalResponse
import com.belmebex.android.model.SetCustomerRequestV2
import com.belmebex.android.model.Vehicle
import com.belmebex.android.model.multiDealerModels.RequestV2
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerSearchRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/* all customer specific calls to webservices are defined here */
interface CustomerInterface {

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path.
     * Paths with a leading slash resolve from the host root instead.
     */
    @POST("rest02/customer/v2/customer_with_ro/list")
    fun getCustomerWithRoList(@Body customerSearchRequest: CustomerSearchRequest?):
            Call<CustomerWithDealerOrderListResponse>

    /**
     * The fetch is a POST carrying a RequestV2 body. Its response type is the input that
     * ResponseConverter.getMatchingCustomerFromCustomerFetchResponse accepts.
     */
    @POST("/rest02/customer/v2/customer/{customerUUID}")
    fun getCustomerWithVehicles(
        @Body request: RequestV2?,
        @Path("customerUUID") customerUUID: String?
    ): Call<CustomerDetailsFetchResponse>

    @POST("/rest02/customer/v2/customer")
    fun createNewCustomer(
        @Body setCustomerRequestV2: SetCustomerRequestV2?
    ): Call<CustomerCreationResponse>

    /**
     * Returns the minimal response type that
     * ResponseConverter.getCustomerWithVehiclesFromMinimalResponse takes. The path parameters are
     * declared in a different order from the URL, which is fine because Retrofit matches them by
     * name.
     */
    @PUT("/rest02/customer/v2/department/{departmentUUID}/customer/{customerUUID}/vehicle")
    fun attachVehicleToCustomer(
        @Body vehicleIdentifiers: Vehicle,
        @Path("customerUUID") customerUUID: String?,
        @Path("departmentUUID") departmentUUID: String?
    ): Call<CustomerWithVehiclesMinimalResponse>
}
