/*
 * Handles the server's reply to cancelling an inspection message from the
 * PastInspectionsCalendarV4 screen. Each path first hides the activity's progress bar and then
 * picks a toast. A 200 whose body has updated true reports the cancellation and reloads through
 * populateFilters. A 400 whose JSON error body has the code INVALID_INSPECTION_MESSAGE_STATUS also
 * reloads, but reports the message as already sent. Every other result, including a transport
 * failure, shows the generic error toast.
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

internal class PastInspectionsCalendarV4CancelMsgCallback(private val outer: PastInspectionsCalendarV4) : Callback<CustomerWalkaroundUpdateResponse> {
    override fun onResponse(call: Call<CustomerWalkaroundUpdateResponse>, response: Response<CustomerWalkaroundUpdateResponse>) {
        outer.binding.progressBar.visibility = View.GONE
        if (response.code() == 200) {
            // The body is force-unwrapped outside any try, so a 200 with an empty body throws here
            // instead of showing a toast.
            val o = response.body()!!.updated
            if (o) {
                Toast.makeText(outer, R.string.msgSendingCancelled, Toast.LENGTH_SHORT).show()
                outer.populateFilters()
            } else {
                Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }
        } else if (response.code() == 400) {
            try {
                val gson = Gson()
                // The error body is parsed as UpdateVisualInspectionResponse, not as the success
                // type, and string() consumes the body stream, so it can be read only once.
                val response1 = gson.fromJson(response.errorBody()!!.string(), UpdateVisualInspectionResponse::class.java)
                if (response1 != null && response1.apiError != null && response1.apiError!!.errorCode != null &&
                        response1.apiError!!.errorCode == "INVALID_INSPECTION_MESSAGE_STATUS") {
                    outer.populateFilters()
                    Toast.makeText(outer, R.string.msgAlreadySent, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // A missing error body or JSON that cannot be parsed ends up here and falls back
                // to the generic message.
                Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }

        } else {
            Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<CustomerWalkaroundUpdateResponse>, t: Throwable) {
        // The throwable is logged at info level before the progress bar is hidden and the toast is
        // shown.
        Timber.i(t)
        outer.binding.progressBar.visibility = View.GONE
        Toast.makeText(outer, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
    }
}
