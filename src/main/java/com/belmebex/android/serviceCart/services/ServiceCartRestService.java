/*
 * Declares the Retrofit calls for the multi-point inspection part of the service cart: listing a
 * dealer's inspection takers, loading one inspection for a customer, and partly updating the
 * inspection tied to an order. Each method returns an unexecuted Call, so the caller decides
 * whether to execute it or enqueue it. Two of the three calls pass the session as a raw Cookie
 * header.
 */
package com.belmebex.android.serviceCart.services;

import com.belmebex.android.model.multiDealerModels.serviceCart.request.MPIOrderSaveOrUpdateRequestDTO;
import com.belmebex.android.model.multiDealerModels.serviceCart.response.GetMPIResponseDTO;
import com.belmebex.android.model.multiDealerModels.serviceCart.response.InspectionTakerListResponse;
import com.belmebex.android.model.multiDealerModels.serviceCart.response.MPIOrderSaveOrUpdateResponseDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ServiceCartRestService {
    @GET("scprocessor/mpi/multiTemplate/dealers/{dealerUUID}/inspectionTakers")
    Call<InspectionTakerListResponse> getInspectionTakerList(@Header("Cookie") String cookie,
                                                             @Path("dealerUUID") String dealerUUID);

    /**
     * Takes no Cookie header and has a fixed query string that asks for FULL_MPI mode, so only the
     * UUID in the path varies.
     */
    @GET("scprocessor/mpi/public/aggregator/v1/customer/multiPointInspection/{mpiUUID}?multiPointInspectionMode=FULL_MPI")
    Call<GetMPIResponseDTO> getMultiPointInspectionForCustomer(@Path("mpiUUID") String mpiUUID);

    @PUT("rest03/mpi/v2/dealerDepartment/{dealerDepartmentUuid}/order/{orderUUID}/partial/multiPointInspection/{mpiUUID}")
    Call<MPIOrderSaveOrUpdateResponseDTO> partialUpdateMPIForRO(@Header("Cookie") String cookie,
                                                                @Path("mpiUUID") String mpiUUID,
                                                                @Path("dealerDepartmentUuid") String dealerDepartmentUUID,
                                                                @Path("orderUUID") String orderUUID,
                                                                @Body MPIOrderSaveOrUpdateRequestDTO requestDTO);

}
