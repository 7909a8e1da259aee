/*
 * Reads every dealer associate from the app's box store to find those with payments access, looks
 * up dealer setup options by dealer uuid, and hides the soft keyboard. Each query loads the whole
 * box with all and filters it in memory on every call, so the results match the store at the time
 * of the call.
 */
package com.belmebex.android.Payments.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.belmebex.android.MyApplication
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.utils.GeneralUtils

class PaymentsUtils {

    companion object {
        /**
         * Keeps an associate only if its dealer has the 3DS approval option enabled and the
         * associate also holds the approve-3DS authority. Both checks must pass, so an empty list
         * means no associate meets both.
         */
        fun get3DSAccessList(): List<DealerAssociateLiteMobileDb> {
            val daList = mutableListOf<DealerAssociateLiteMobileDb>()
            val dealerAssociateList = MyApplication.getInstance().boxStore.boxFor(
                DealerAssociateLiteMobileDb::class.java).all
            for (dealerAssociateLiteMobileDb in dealerAssociateList) {
                val dealerSetupOptions = dealerAssociateLiteMobileDb.dealer.target.dealerSetupOptions
                if (GeneralUtils.isDsoEnabled("payments.3ds.approval.alpha", dealerSetupOptions)) {
                    val authorities = dealerAssociateLiteMobileDb.authorities
                    if (GeneralUtils.hasAuthority("payments.notification.approve3DStransaction.enable", authorities)) {
                        daList.add(dealerAssociateLiteMobileDb)
                    }
                }
            }
            return daList
        }

        /**
         * Unlike get3DSAccessList, this checks only the associate's authorities and no dealer
         * setup option.
         */
        fun getPRAccessList(): List<DealerAssociateLiteMobileDb> {
            val daList = mutableListOf<DealerAssociateLiteMobileDb>()
            val dealerAssociateList = MyApplication.getInstance().boxStore.boxFor(
                DealerAssociateLiteMobileDb::class.java).all
            for (dealerAssociateLiteMobileDb in dealerAssociateList) {
                val authorities = dealerAssociateLiteMobileDb.authorities
                if (GeneralUtils.hasAuthority("payments.mobile.android.paymentrequest.enable", authorities)) {
                    daList.add(dealerAssociateLiteMobileDb)
                }
            }
            return daList
        }

        /**
         * Several associates may share one dealer, so this returns true at the first associate
         * whose dealer matches and has the option on, and false when none does or no associate
         * belongs to dealerUuid.
         */
        fun isDsoEnabled(dsoName: String, dealerUuid: String): Boolean {
            val dealerAssociateList = MyApplication.getInstance().boxStore.boxFor(
                DealerAssociateLiteMobileDb::class.java).all
            for (dealerAssociateLiteMobileDb in dealerAssociateList) {
                if (dealerAssociateLiteMobileDb.dealer.target.uuid.equals(dealerUuid)) {
                    val dealerSetupOptions = dealerAssociateLiteMobileDb.dealer.target.dealerSetupOptions
                    if (GeneralUtils.isDsoEnabled(dsoName, dealerSetupOptions)) {
                        return true
                    }
                }
            }
            return false
        }

        fun hideKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 0 passes no extra hide options; the view only supplies the window token.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

    }
}
