package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.belmebex.android.R
import com.belmebex.android.customView.multiDealerAdapters.CurrentlyUploadingAdapterV4
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.dbModels.UuidToAwsIdDb
import com.belmebex.android.model.InspectionUnitHolder
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundStatusUpdateRequest
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This file shows one part of the PastInspectionsV4 class: the cancel dialog for
// vehicle inspection messages, the observer bookkeeping for uploads, and the
// pause, resume and progress handling of transfers. The other parts of the class
// are declared elsewhere and are listed here, one signature per line, for the members used below:
//   val vehicleInspectionServiceV2: VehicleInspectionServiceV2
class PastInspectionsV4 : AppCompatActivity() {
    private var transferUtility: TransferUtility? = null

    private var currentlyUploadingAdapter: CurrentlyUploadingAdapterV4? = null

    private var currentList: List<InspectionUnitHolder> = mutableListOf()

    private var observerMap: HashMap<Int, Long> = HashMap()

    lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding

    /**
     * One instance is shared by every transfer in setUploadListener, so each callback tells
     * transfers apart only by id.
     */
    inner class UploadListener: TransferListener {
        override fun onStateChanged(id: Int, newState: TransferState) {
            currentlyUploadingAdapter?.notifyDataSetChanged()
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            // Stores the latest byte count per transfer id and hands the map to the adapter so the
            // row shows live progress.
            observerMap[id] = bytesCurrent
            currentlyUploadingAdapter?.setObserverMap(observerMap)
            currentlyUploadingAdapter?.notifyDataSetChanged()
        }

        override fun onError(id: Int, e: Exception) {
        }
    }

    private inner class CancelMsgSendingCallback(val v: PastInspectionsV4) :
        Callback<Void> {

        /**
         * The positive button showed the bar, so both outcomes must hide it again.
         */
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            pastInspectionV4Binding.parentProgressBar.visibility=View.GONE

            // A non-null error body means a non-2xx reply. Its text is shown, and the list is
            // still refreshed afterwards.
            if (response.errorBody() != null){
                Toast.makeText(v,
                    response.errorBody()!!.string(),
                    Toast.LENGTH_LONG
                ).show()
            }

            refreshInspections()
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            pastInspectionV4Binding.parentProgressBar.visibility=View.GONE

            Toast.makeText(v, t.message, Toast.LENGTH_LONG)
                .show()
        }
    }

    fun cancelMsgSending(visd: VehicleInspectionData) {
        val v =this@PastInspectionsV4
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.myDialog))
        builder.setMessage(R.string.msgCancelConfirmation)
        builder.setCancelable(true)

        builder.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->

            pastInspectionV4Binding.parentProgressBar.visibility=View.VISIBLE

            var customerVehicleData: CustomerWalkaroundStatusUpdateRequest = CustomerWalkaroundStatusUpdateRequest()
            customerVehicleData.setInspectionMessageStatus("CANCELLED")
            customerVehicleData.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
            var response = v.vehicleInspectionServiceV2.cancelMsgSendingV3(visd.getInspectionUUID(),customerVehicleData)
            response.enqueue(CancelMsgSendingCallback(v))
        }

        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.cancel()
        }

        val dialog: AlertDialog = builder.create()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        // Only the buttons or the back key can close the dialog; a stray tap outside cannot.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun prepareObserverMap() {
        // A fresh map drops ids of units no longer in currentList. The adapter is given this new
        // map below, so it stops reading the old one.
        observerMap = HashMap()
        for (inspectionUnit in currentList) {
            for (upadtedMediaInfo in inspectionUnit.uuidToAwsID) {
                val observer =
                    transferUtility?.getTransferById(upadtedMediaInfo.observerID)
                // Every observerID must resolve to a transfer while transferUtility is set.
                // Otherwise the !! throws and the map is left partly filled.
                observerMap[observer!!.id] = observer.bytesTransferred
            }
        }
        currentlyUploadingAdapter?.setObserverMap(observerMap)
    }

    private fun setUploadListener() {
        val listener: TransferListener =
            UploadListener()

        for (inspectionUnit in currentList) {
            // attach the upload listener to every transfer of the inspection unit
            for (updatedMediaInfo in inspectionUnit.uuidToAwsID) {
                transferUtility?.getTransferById(updatedMediaInfo.observerID)

                // Without a TransferUtility no listener is attached and rows get no progress
                // updates.
                transferUtility?.let {
                    val observer =
                        it.getTransferById(updatedMediaInfo.observerID)
                    observer?.setTransferListener(listener)
                }
            }
        }
    }

    /**
     * Each observerID is a TransferUtility transfer id. When transferUtility is null, nothing is
     * paused.
     */
    fun pauseUploads(observerList : List<UuidToAwsIdDb>) {
        for (updatedMediaInfo in observerList) {
            transferUtility?.pause(updatedMediaInfo.observerID)
        }
    }

    /**
     * Resumes the same transfer ids that pauseUploads takes. When transferUtility is null, nothing
     * is resumed.
     */
    fun resumeUploads(observerList : List<UuidToAwsIdDb>) {
        for (updatedMediaInfo in observerList) {
            transferUtility?.resume(updatedMediaInfo.observerID)
        }
    }
}
