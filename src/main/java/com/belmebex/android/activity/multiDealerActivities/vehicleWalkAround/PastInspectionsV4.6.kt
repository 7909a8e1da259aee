package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belmebex.android.R
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundResponse
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleInspectionData
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundResponse
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFilterRequest
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFiltersV3
import com.belmebex.android.services.rest.ResponseConverter
import com.belmebex.android.utils.DateUtils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.net.HttpURLConnection
import java.util.Date

/**
 * Each of the four past-inspection sections has its own call, fetched flag and last-response list,
 * and all four share currentDate, endDate and omiSwitchState as the request window and user
 * filter.
 */
class PastInspectionsV4 : AppCompatActivity() {

    private var pwFetched: Boolean = false
    private var lwFetched: Boolean = false
    private var ptiFetched: Boolean = false
    private var pwCall: Call<CustomerWalkaroundResponse>? = null
    private var lwCall: Call<LoanerWalkaroundResponse>? = null
    private var ptiCall: Call<CustomerWalkaroundResponse>? = null
    private var stcCall: Call<CustomerWalkaroundResponse>? = null
    private var dealerAssociateLiteMobileDb: DealerAssociateLiteMobileDb? = null
    private var currentDate: Date = Date()
    private var inspectionWalkaroundCopy: ArrayList<VehicleInspectionData> = arrayListOf()
    private var inspectiontechCopy: ArrayList<VehicleInspectionData>? = arrayListOf()
    private var inspectionStcCopy: ArrayList<VehicleInspectionData>? = arrayListOf()
    private var inspectionLoanerCopy: ArrayList<LoanerVehicleInspectionData> = arrayListOf()
    /**
     * Set lazily by whichever fetch runs first, then reused by every later fetch, so all sections
     * query the same window even if currentDate changes afterwards.
     */
    private var endDate: Date? = null
    /**
     * When true, requests are limited to the current user's UUID; when false,
     * walkaroundDAUserUUIDList is left unset on the filter.
     */
    private var omiSwitchState = true

    /**
     * Sent-to-customer section: TECHNICIAN inspections limited by message status and
     * customerRequired. Unlike the other fetches, it has no fetched flag to reset.
     */
    fun fetchSentToCustomer() {
        // Cancelling the previous request keeps an older response from repopulating the section
        // after a newer one starts. Retrofit reports a cancelled call to onFailure, which runs
        // emptyPastInspections(3) for that call.
        stcCall?.cancel()

        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilter = WalkaroundFiltersV3()

        val walkaroundDAUserUUIDList = ArrayList<String>()
        // Only the true branch attaches a user list, so an empty list is never sent.
        if (omiSwitchState) {
            val userUuid = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            walkaroundDAUserUUIDList.add(userUuid)

            walkaroundFilter.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList
        }

        val inspectionCategoriesList = ArrayList<String>()

        val inspectionMessageStatusList = ArrayList<String>()

        // These statuses, with customerRequired, are what separate this request from
        // fetchTechWalkarounds, which asks for the same TECHNICIAN category without a status
        // filter.
        inspectionMessageStatusList.addAll(listOf("SENT", "READY_TO_SEND", "CANCELLED"))

        inspectionCategoriesList.add("TECHNICIAN")
        // Asks the service for at most six records per page.
        walkaroundFilter.pageSize = 6
        walkaroundFilter.dealerUUIDList = PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList()
        walkaroundFilter.inspectionCategories = inspectionCategoriesList
        walkaroundFilter.inspectionMessageStatusList = inspectionMessageStatusList
        walkaroundFilter.customerRequired = true
        walkaroundFilter.startDate = DateUtils.getISODate(currentDate)
        // One day is 1000 * 60 * 60 * 24 = 86,400,000 ms. That fits in an Int and is added to a
        // Long, so the window is currentDate to currentDate plus 24 hours.
        if (endDate == null) {
            endDate = Date()
            endDate!!.time = currentDate.time + (1000 * 60 * 60 * 24)
        }
        walkaroundFilter.endDate = DateUtils.getISODate(endDate)
        walkaroundFilterRequest.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilter
        stcCall = getVehicleInspectionServiceV2().getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest)
        // Empty-list type 3 is the sent-to-customer section
        stcCall?.enqueue(object : Callback<CustomerWalkaroundResponse> {
            override fun onResponse(call: Call<CustomerWalkaroundResponse>, response: Response<CustomerWalkaroundResponse>) {
                // Outcomes: only a 200 with a non-null body and inspectionData populates the
                // section. A 200 without data, a 204, any other code and a transport failure all
                // end in emptyPastInspections. Only the other-code case also shows a toast.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        if (inspectionStcCopy == null) {
                            inspectionStcCopy = ArrayList()
                        } else {
                            inspectionStcCopy!!.clear()
                        }
                        // The cast keeps the response's own list instance rather than building a
                        // new one, so the earlier clear() does not affect what is stored here.
                        inspectionStcCopy = response.body()!!.inspectionData as ArrayList<VehicleInspectionData>
                        populateSentToCustomer(response.body()!!.inspectionData!!)
                    } else {
                        emptyPastInspections(3)
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    emptyPastInspections(3)
                } else {
                    Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    emptyPastInspections(3)
                }
            }

            override fun onFailure(call: Call<CustomerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                emptyPastInspections(3)
            }
        })
    }

    /**
     * Technician section: same window and user filter as the others, with TECHNICIAN as the only
     * category and no message-status filter.
     */
    private fun fetchTechWalkarounds() {
        // Reset before the new request so the flag never reports a result from a cancelled or
        // earlier call.
        ptiFetched = false
        ptiCall?.cancel()

        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilter = WalkaroundFiltersV3()

        val walkaroundDAUserUUIDList = ArrayList<String>()
        if (omiSwitchState) {
            val userUuid = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            walkaroundDAUserUUIDList.add(userUuid)

            walkaroundFilter.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList
        }
        val ptiInspectionCategoriesList = ArrayList<String>()
        ptiInspectionCategoriesList.add("TECHNICIAN")
        walkaroundFilter.pageSize = 6
        walkaroundFilter.dealerUUIDList = PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList()
        walkaroundFilter.inspectionCategories = ptiInspectionCategoriesList
        walkaroundFilter.startDate = DateUtils.getISODate(currentDate)
        if (endDate == null) {
            endDate = Date()
            endDate!!.time = currentDate.time + (1000 * 60 * 60 * 24)
        }
        walkaroundFilter.endDate = DateUtils.getISODate(endDate)
        walkaroundFilterRequest.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilter
        ptiCall = getVehicleInspectionServiceV2().getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest)
        // Empty-list type 2 is the technician inspections section
        ptiCall?.enqueue(object : Callback<CustomerWalkaroundResponse> {
            override fun onResponse(call: Call<CustomerWalkaroundResponse>, response: Response<CustomerWalkaroundResponse>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        if (inspectiontechCopy == null) {
                            inspectiontechCopy = ArrayList()
                        } else {
                            inspectiontechCopy!!.clear()
                        }
                        inspectiontechCopy = response.body()!!.inspectionData as ArrayList<VehicleInspectionData>
                        populatepastTechInspections(response.body()!!.inspectionData!!)
                    } else {
                        emptyPastInspections(2)
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    emptyPastInspections(2)
                } else {
                    Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    emptyPastInspections(2)
                }
            }

            override fun onFailure(call: Call<CustomerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                emptyPastInspections(2)
            }
        })
    }

    /**
     * Loaner section: a separate endpoint with no inspectionCategories set, returning
     * LoanerVehicleInspectionData instead of VehicleInspectionData.
     */
    private fun fetchLoanerWalkarounds() {
        lwFetched = false
        lwCall?.cancel()

        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilter = WalkaroundFiltersV3()

        val walkaroundDAUserUUIDList = ArrayList<String>()
        if (omiSwitchState) {
            val userUuid = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            walkaroundDAUserUUIDList.add(userUuid)

            walkaroundFilter.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList
        }
        walkaroundFilter.pageSize = 6
        walkaroundFilter.dealerUUIDList = PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList()
        walkaroundFilter.startDate = DateUtils.getISODate(currentDate)
        if (endDate == null) {
            endDate = Date()
            endDate!!.time = currentDate.time + (1000 * 60 * 60 * 24)
        }
        walkaroundFilter.endDate = DateUtils.getISODate(endDate)
        walkaroundFilterRequest.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilter
        lwCall = getVehicleInspectionServiceV2().getVehicleInspectionDataForLoanerV3(walkaroundFilterRequest)
        // Empty-list type 4 is the loaner walkarounds section
        lwCall?.enqueue(object : Callback<LoanerWalkaroundResponse> {
            override fun onResponse(call: Call<LoanerWalkaroundResponse>, response: Response<LoanerWalkaroundResponse>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        inspectionLoanerCopy.clear()
                        // The copy keeps the loaner type, while the populate call below receives
                        // the list converted to VehicleInspectionData. The two lists are therefore
                        // different objects.
                        inspectionLoanerCopy = response.body()!!.inspectionData as ArrayList<LoanerVehicleInspectionData>
                        populateLoanerWalkarounds(ResponseConverter.getVehicleInspectionDataFromLoanerData(response.body()!!.inspectionData!!))
                    } else {
                        emptyPastInspections(4)
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    emptyPastInspections(4)
                } else {
                    Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    emptyPastInspections(4)
                }
            }

            override fun onFailure(call: Call<LoanerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                emptyPastInspections(4)
            }
        })
    }

    /**
     * Regular section: same window and user filter as the others, with REGULAR as the only
     * category.
     */
    private fun fetchRegularWalkarounds() {
        pwFetched = false
        pwCall?.cancel()

        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilter = WalkaroundFiltersV3()

        val walkaroundDAUserUUIDList = ArrayList<String>()
        if (omiSwitchState) {
            val userUuid = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            walkaroundDAUserUUIDList.add(userUuid)

            walkaroundFilter.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList
        }

        val inspectionCategoriesList = ArrayList<String>()

        // REGULAR is the only value that distinguishes this request from the technician one. Both
        // go through getVehicleInspectionDataForCustomerV3.
        inspectionCategoriesList.add("REGULAR")
        walkaroundFilter.pageSize = 6
        walkaroundFilter.dealerUUIDList = PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList()
        walkaroundFilter.inspectionCategories = inspectionCategoriesList
        walkaroundFilter.startDate = DateUtils.getISODate(currentDate)
        if (endDate == null) {
            endDate = Date()
            endDate!!.time = currentDate.time + (1000 * 60 * 60 * 24)
        }
        walkaroundFilter.endDate = DateUtils.getISODate(endDate)
        walkaroundFilterRequest.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilter
        pwCall = getVehicleInspectionServiceV2().getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest)

        // Empty-list type 1 is the regular walkarounds section
        pwCall?.enqueue(object : Callback<CustomerWalkaroundResponse> {
            override fun onResponse(call: Call<CustomerWalkaroundResponse>, response: Response<CustomerWalkaroundResponse>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        inspectionWalkaroundCopy.clear()
                        inspectionWalkaroundCopy = response.body()!!.inspectionData as ArrayList<VehicleInspectionData>
                        populatepastWalkarounds(response.body()!!.inspectionData!!)
                    } else {
                        emptyPastInspections(1)
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    emptyPastInspections(1)
                } else {
                    Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    emptyPastInspections(1)
                }
            }

            override fun onFailure(call: Call<CustomerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                emptyPastInspections(1)
            }
        })
    }
}
