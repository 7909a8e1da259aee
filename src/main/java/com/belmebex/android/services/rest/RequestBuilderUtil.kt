/*
 * Builds the customer search request body by copying the search term, the requester's UUID and the
 * dealer UUID list onto a new CustomerSearchRequest.
 */
package com.belmebex.android.services.rest

import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerSearchRequest

class RequestBuilderUtil {
    companion object {
        /* creates the customer search request */
        fun getCustomerSearchRequest(
            searchTerm: String?,
            requesterUuid: String,
            dealerUuidList: List<String>
        ): CustomerSearchRequest {
            val customerSearchRequest = CustomerSearchRequest()
            // No check is made here, so a null search term is stored as null.
            customerSearchRequest.searchTerm = searchTerm
            customerSearchRequest.requesterUserUUID = requesterUuid
            customerSearchRequest.dealerUUIDList = dealerUuidList
            return customerSearchRequest
        }
    }
}
