/*
 * Handles the Boolean reply of an unblock call made for the payment request screen. It shows a
 * success or failure toast, then calls the fragment's sendPR, so the request is sent whether or
 * not the unblock worked.
 */
package com.belmebex.android.Payments.fragments

import android.widget.Toast

import com.belmebex.android.R
import com.belmebex.android.utils.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UnblockCallback(private val fragment: PaymentRequestFragment) : Callback<Boolean> {
    override fun onFailure(call: Call<Boolean>?, t: Throwable) {
        // A cancelled call gets no toast, and a null call counts as not cancelled; sendPR still
        // runs either way.
        if (call == null || !call.isCanceled()) {
            if (Utils.isNetworkAvailable(fragment.context)) {
                //show unable to unblock toast
                Toast.makeText(fragment.context, fragment.resources.getString(R.string.unable_to_unblock), Toast.LENGTH_SHORT).show()
            }
            else {
                Toast.makeText(fragment.context, fragment.resources.getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show()
            }
        }
        fragment.sendPR()
    }

    override fun onResponse(call: Call<Boolean>, response: Response<Boolean>?) {
        // Any code other than 200 is treated as a failure, whatever the body holds.
        if (response?.code() == 200) {
            if (response?.body() == null) {
                //show unable to unblock toast
                Toast.makeText(fragment.context, fragment.resources.getString(R.string.unable_to_unblock), Toast.LENGTH_SHORT).show()
            } else {
                // A 200 reply whose body is false shows no toast at all.
                if (response?.body() == true) {
                    Toast.makeText(fragment.context, fragment.resources.getString(R.string.successfully_unblocked), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            Toast.makeText(fragment.context, fragment.resources.getString(R.string.unable_to_unblock), Toast.LENGTH_SHORT).show()
        }
        fragment.sendPR()
    }
}
