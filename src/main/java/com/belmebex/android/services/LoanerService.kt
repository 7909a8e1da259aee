/*
 * Declares a Retrofit call that fetches the external agreement link for one dealer and one dealer
 * associate, with both UUIDs placed in the URL path.
 */
package com.belmebex.android.services

import com.belmebex.android.model.ExternalAgreementResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface LoanerService {

    @GET("/loaner/webservice/externalAgreementLink/dealer/{dealerUUID}/user/{dealerAssociateUuid}")
    fun getExternalAgreementLink(
        @Path("dealerUUID") dealerUUID: String,
        @Path("dealerAssociateUuid") dealerAssociateUuid: String
    ): Call<ExternalAgreementResponse>
}
