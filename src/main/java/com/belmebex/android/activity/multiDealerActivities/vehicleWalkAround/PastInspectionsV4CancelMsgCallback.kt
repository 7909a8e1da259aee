/*
 * Handles the server's reply to cancelling an inspection message from the PastInspectionsV4
 * screen. Every path hides parentProgressBar first. On a 200 with updated true, or on a 400 whose
 * parsed error code is INVALID_INSPECTION_MESSAGE_STATUS, it hides stcListView, shows
 * stcProgressbar and calls fetchSentToCustomer to rebuild that list. The two cases differ only in
 * their toast: cancelled or already sent. An updated false, any other status, an error body that
 * cannot be parsed and a network failure all show the generic error toast and leave the list as it
 * is.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.belmebex.android.R
import com.belmebex.android.model.UpdateVisualInspectionResponse
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundUpdateResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

internal class PastInspectionsV4CancelMsgCallback(private val outer: PastInspectionsV4) : Callback<CustomerWalkaroundUpdateResponse> {
    override fun onResponse(call: Call<CustomerWalkaroundUpdateResponse>, response: Response<CustomerWalkaroundUpdateResponse>) {
        outer.pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
        if (response.code() == 200) {
            // A 200 with an empty body throws at this unwrap, because this line sits outside the
            // try that guards the 400 branch.
            val o = response.body()!!.updated
            if (o) {
                Toast.makeText(outer, R.string.msgSendingCancelled, Toast.LENGTH_SHORT).show()
                // The list view is hidden and its own spinner is shown before the fetch starts, so
                // the list is not shown while fetchSentToCustomer reloads it.
                outer.pastInspectionV4Binding.stcProgressbar.visibility = View.VISIBLE
                outer.pastInspectionV4Binding.stcListView.visibility = View.GONE
                outer.fetchSentToCustomer()
            } else {
                Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }
        } else if (response.code() == 400) {
            try {
                val gson = Gson()
                // string() consumes the error body, so it is read once, and it is parsed as
                // UpdateVisualInspectionResponse to get the apiError code.
                val response1 = gson.fromJson(response.errorBody()!!.string(), UpdateVisualInspectionResponse::class.java)
                if (response1 != null && response1.apiError != null && response1.apiError!!.errorCode != null &&
                        response1.apiError!!.errorCode == "INVALID_INSPECTION_MESSAGE_STATUS") {
                    // The already-sent case reloads the list just as the success path does, before
                    // its own toast.
                    outer.pastInspectionV4Binding.stcProgressbar.visibility = View.VISIBLE
                    outer.pastInspectionV4Binding.stcListView.visibility = View.GONE
                    outer.fetchSentToCustomer()
                    Toast.makeText(outer, R.string.msgAlreadySent, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }

        } else {
            Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<CustomerWalkaroundUpdateResponse>, t: Throwable) {
        Timber.i(t)
        // On failure only the parent spinner is hidden; stcProgressbar and stcListView are not
        // changed.
        outer.pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
        Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
    }


}
