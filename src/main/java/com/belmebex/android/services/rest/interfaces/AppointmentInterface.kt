/*
 * Declares Retrofit calls for the appointment ledger: listing one date's appointments, listing
 * advisors, editing one field of an appointment and notifying of a customer's arrival. Each call
 * sends dealerID as a form field, so each is @FormUrlEncoded. Any other identifiers go into the
 * URL path.
 */
package com.belmebex.android.services.rest.interfaces

import com.belmebex.android.model.CustomerArrivalNotificationResponse
import com.belmebex.android.model.GetDealerAssociatesResponse
import com.belmebex.android.model.UpdateAppointmentResponseForLedger
import com.belmebex.android.model.multiDealerModels.GetSARResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AppointmentInterface {
    /**
     * The date string is put into the path exactly as passed, so the caller controls its format.
     */
    @FormUrlEncoded
    @POST("/rest03/appointment/v2/phoneledger/appointments/{date}")
    fun fetchAppointments(
        @Path("date") date: String,
        @Field("dealerID") dealerID: Long
    ): Call<GetSARResponse>

    @FormUrlEncoded
    @POST("/rest03/appointment/v2/phoneledger/dealerassociates")
    fun fetchApptAdvisors(@Field("dealerID") dealerID: Long): Call<GetDealerAssociatesResponse?>

    /**
     * fieldName selects which appointment field the path targets and fieldValue carries its new
     * value, so this one endpoint serves edits of any field.
     */
    @FormUrlEncoded
    @PUT("/rest03/appointment/v2/phoneledger/appointment/{sarID}/{fieldName}")
    fun editAppointment(
        @Path("sarID") sarID: Long?,
        @Path("fieldName") fieldName: String?,
        @Field("fieldValue") fieldValue: String?,
        @Field("dealerID") dealerID: Long
    ): Call<UpdateAppointmentResponseForLedger?>?

    @FormUrlEncoded
    @PUT("/rest03/appointment/v2/notifycustomerarrival/{sarID}")
    fun notifyAdvisor(
        @Path("sarID") sarID: Long?,
        @Field("dealerID") dealerID: Long
    ): Call<CustomerArrivalNotificationResponse?>?
}
