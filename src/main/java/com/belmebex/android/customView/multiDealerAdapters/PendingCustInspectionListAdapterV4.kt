/*
 * Renders one row per pending inspection, showing its date, customer, vehicle and the combined
 * upload progress of that inspection's files. Per-transfer size and state are read live from
 * TransferUtility, while bytes already sent come from an observer map the host shares through
 * setObserverMap. The host supplies the rows with setPendingCustomerList. Each row's button calls
 * the host activity's pause or resume method, picking the action from the status text shown at
 * click time.
 */
package com.belmebex.android.customView.multiDealerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PendingInspectionsListV4
import com.belmebex.android.databinding.CurrentlyUploadingViewV4Binding
import com.belmebex.android.dbModels.UuidToAwsIdDb
import com.belmebex.android.model.InspectionUnitHolder
import com.belmebex.android.model.Vehicle
import com.belmebex.android.utils.DateUtils

class PendingCustInspectionListAdapterV4(context: Context,
                                         var transferUtility: TransferUtility?) : BaseAdapter() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    var context: Context = context
    private var inspectionList: List<InspectionUnitHolder> = ArrayList()
    private var observerMap = HashMap<Int, Long>()


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: CurrentlyUploadingViewV4Binding
        // Row reuse: a fresh row stores its binding in the root view's tag, and a recycled row
        // gets the binding back from that tag instead of inflating again.
        if (convertView == null) {
            binding = CurrentlyUploadingViewV4Binding.inflate(
                layoutInflater,
                parent,
                false
            )
            binding.root.tag = binding
        } else {
            binding = convertView.tag as CurrentlyUploadingViewV4Binding
        }
        val inspectionUnitHolder = inspectionList[position]
        if (inspectionUnitHolder.checkInDateTime != null)
            binding.inspectionDate.text = DateUtils.getPastWalkaroundFormattedDateFromISODate(inspectionUnitHolder.checkInDateTime)
        else
            binding.inspectionDate.text = ""
        binding.customerName.text = inspectionUnitHolder.customerName
        binding.vehicleDetails.text = getVehicleDetails(inspectionUnitHolder.vehicle)
        // Vehicle details end with a space, so the text is trimmed before the test; a row with no
        // vehicle data hides the line rather than leaving a blank gap.
        if (binding.vehicleDetails.text.trim().length == 0) {
            binding.vehicleDetails.visibility = View.GONE
        } else {
            binding.vehicleDetails.visibility = View.VISIBLE
        }

        var progress = getProgressPercent(inspectionUnitHolder.uuidToAwsID!!)
        binding.txtProgress.text = "$progress%"
        binding.progressBar.progress = progress
        // Once every byte is in, the status reads DONE, which matches neither branch in the click
        // listener, so the button then does nothing.
        if (progress == 100) {
            binding.uploadStatus.text = "DONE"
        } else {
            binding.uploadStatus.text = getUploadStatus(inspectionUnitHolder.uuidToAwsID!!)
        }
        binding.controlUploadState.tag = inspectionUnitHolder.uuidToAwsID
        binding.controlUploadState.setOnClickListener { v ->
            val uuidToAwsIdDbList = v.tag as List<UuidToAwsIdDb>
            if (context is PendingInspectionsListV4) {
                // The label shown decides the action: PAUSE means at least one transfer is
                // running, so it pauses; RESUME means none is, so it resumes.
                if (binding.uploadStatus.text.toString().equals("PAUSE", ignoreCase = true)) {
                    (context as PendingInspectionsListV4).pauseUploads(uuidToAwsIdDbList)
                } else if (binding.uploadStatus.text.toString().equals("RESUME", ignoreCase = true)) {
                    (context as PendingInspectionsListV4)
                        .resumeUploads(
                            uuidToAwsIdDbList
                        )
                }
            }
            return@setOnClickListener
        }
        return binding.root
    }

    override fun getItem(position: Int): Any {
        return inspectionList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return inspectionList.size
    }

    fun setObserverMap(observerMapParent: HashMap<Int, Long>) {
        observerMap = observerMapParent
    }

    fun setPendingCustomerList(inspectionUnitHoldersList: List<InspectionUnitHolder>) {
        // Only stores the list reference; rows redraw with it only after the adapter is notified
        // of the change.
        inspectionList = inspectionUnitHoldersList
    }

    /**
     * Joins whichever of year, make, model and VIN are non-empty, each followed by a space, with a
     * dash before the VIN; e.g. year 2019, no make, model Z and VIN V give "2019 Z - V ". A null
     * vehicle gives an empty string.
     */
    private fun getVehicleDetails(vehicle: Vehicle?): String {
        val sb = StringBuilder("")
        if (vehicle != null) {
            if (vehicle.vehicleYear != null && !vehicle.vehicleYear
                    .isEmpty()
            ) {
                sb.append(vehicle.vehicleYear)
                sb.append(" ")
            }
            if (vehicle.vehicleMake != null && !vehicle.vehicleMake
                    .isEmpty()
            ) {
                sb.append(vehicle.vehicleMake)
                sb.append(" ")
            }
            if (vehicle.vehicleModel != null && !vehicle.vehicleModel
                    .isEmpty()
            ) {
                sb.append(vehicle.vehicleModel)
                sb.append(" ")
            }
            if (vehicle.vin != null && !vehicle.vin.isEmpty()) {
                sb.append("- ")
                sb.append(vehicle.vin).append(" ")
            }
        }
        return sb.toString()
    }

    /**
     * Returns PAUSE as soon as any transfer is IN_PROGRESS; missing transfers, other states or a
     * null transferUtility all fall through to RESUME.
     */
    private fun getUploadStatus(uuidToAwsID: List<UuidToAwsIdDb>): String {
        for (id in uuidToAwsID) {
            val temp = transferUtility?.getTransferById(id.observerID)
            if (TransferState.IN_PROGRESS == temp?.state) {
                return "PAUSE"
            }
        }
        return "RESUME"
    }

    /**
     * Sums total size from each transfer record and bytes done from observerMap, which must hold
     * an entry for every transfer ID found or the !! throws; transfers with no record add nothing
     * to either sum.
     */
    private fun getProgressPercent(uuidToAwsID: List<UuidToAwsIdDb>): Int {
        var totalBytes: Long = 0
        var doneBytes: Long = 0
        for (id in uuidToAwsID) {
            val temp = transferUtility?.getTransferById(id.observerID)
            if (temp != null) {
                totalBytes += temp.bytesTotal
                doneBytes += observerMap[temp.id]!!
            }
        }
        // Multiplying before dividing keeps integer precision: 2000 done of 4000 total gives
        // 200000 / 4000 = 50. A transfer with no record left has completed (the SDK drops a
        // completed transfer's record), so a row whose transfers are all gone gives 100; otherwise
        // a zero total gives 0 instead of dividing by zero.
        return if (totalBytes == 0L) (if (transferUtility != null && uuidToAwsID.isNotEmpty()) 100 else 0)
        else (doneBytes * 100 / totalBytes).toInt()
    }
}
