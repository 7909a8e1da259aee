package com.belmebex.android.customView.multiDealerAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.belmebex.android.R
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV4
import com.belmebex.android.databinding.CurrentlyUploadingViewV4Binding
import com.belmebex.android.dbModels.UuidToAwsIdDb
import com.belmebex.android.model.InspectionUnitHolder
import com.belmebex.android.model.Vehicle
import com.belmebex.android.utils.DateUtils

/**
 * Lists inspections still uploading. Each row's progress and Pause/Resume label come from the S3
 * transfers named in that row's uuidToAwsID list.
 */
class CurrentlyUploadingAdapterV4(var context: Context, var transferUtility: TransferUtility?) :
    BaseAdapter() {
    private val layoutInflater: LayoutInflater
    private var inspectionList: List<InspectionUnitHolder> = ArrayList()
    private var observerMap = HashMap<Int, Long>()
    override fun getCount(): Int {
        return inspectionList.size
    }

    override fun getItem(position: Int): Any {
        return inspectionList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: CurrentlyUploadingViewV4Binding =
            CurrentlyUploadingViewV4Binding.inflate(layoutInflater, parent, false)
        val inspectionUnitHolder = inspectionList[position]
        if (inspectionUnitHolder.checkInDateTime != null) {
            binding.inspectionDate.text =
                DateUtils.getPastWalkaroundFormattedDateFromISODate(inspectionUnitHolder.checkInDateTime)
        }
        binding.customerName.text = inspectionUnitHolder.customerName
        binding.vehicleDetails.text = getVehicleDetails(inspectionUnitHolder.vehicle)
        // The built string keeps a trailing space, so it is trimmed before checking whether any
        // vehicle field was present.
        if (binding.vehicleDetails.text.trim().length == 0) {
            binding.vehicleDetails.visibility = View.GONE
        }

        var progress: Int = getProgressPercent(inspectionUnitHolder.uuidToAwsID)
        binding.txtProgress.text = "$progress%"
        binding.progressBar.progress = progress
        //set upload Status as pause or resume
        if (progress==100){
            binding.uploadStatus.setText(context.resources.getString(R.string.done))
        } else {
            binding.uploadStatus.setText(getUploadStatus(inspectionUnitHolder.uuidToAwsID))
        }
        // setting list into tag of controlUploadState button so as to provide the on click method
        binding.controlUploadState.tag = inspectionUnitHolder.uuidToAwsID
        binding.controlUploadState.setOnClickListener { v ->
            val uuidToAwsIdList = v.tag as List<UuidToAwsIdDb>

            // Clicks act only when the host is PastInspectionsV4.
            if (context is PastInspectionsV4){
                // The action is chosen from the label text at click time, so it must match the
                // pause/resume strings. Done matches neither, so the click does nothing.
                if(binding.uploadStatus.text.toString().equals(context.resources.getString(R.string.pause),ignoreCase = true)){
                        (context as PastInspectionsV4).pauseUploads(uuidToAwsIdList)
                }else if (binding.uploadStatus.text.toString().equals(context.resources.getString(R.string.resume),ignoreCase = true)){
                    (context as PastInspectionsV4).resumeUploads(uuidToAwsIdList)
                }
            }
        }
        return binding.root
    }

    /**
     * Only replaces the list. No notify call happens here, so the caller refreshes the view.
     */
    fun setPendingCustomerList(inspectionUnitHoldersList: List<InspectionUnitHolder>) {
        inspectionList = inspectionUnitHoldersList
    }

    /**
     * Keeps the caller's map itself, so later updates to it show on the next getView.
     */
    fun setObserverMap(observerMapParent: HashMap<Int, Long>) {
        observerMap = observerMapParent
    }

    /**
     * Skips null or empty fields. For example, year 2019, make Ford, no model and vin 1ABC give
     * "2019 Ford - 1ABC " with a trailing space.
     */
    private fun getVehicleDetails(vehicle: Vehicle?): String {
        val vehicleDetails = StringBuilder("")
        if (vehicle != null) {
            if (!(vehicle.vehicleYear == null || vehicle.vehicleYear.length == 0)) {
                vehicleDetails.append(vehicle.vehicleYear).append(" ")
            }
            if (!(vehicle.vehicleMake == null || vehicle.vehicleMake.length == 0)) {
                vehicleDetails.append(vehicle.vehicleMake).append(" ")
            }
            if (!(vehicle.vehicleModel == null || vehicle.vehicleModel.length == 0)) {
                vehicleDetails.append(vehicle.vehicleModel).append(" ")
            }
            if (!(vehicle.vin == null || vehicle.vin.length == 0)) {
                vehicleDetails.append("- ").append(vehicle.vin).append(" ")
            }
        }
        return vehicleDetails.toString()
    }


    //method to check the upload status of uuidToAwsIdList
    private fun getUploadStatus(uuidToAwsIdList: List<UuidToAwsIdDb>): String {

        // One transfer in progress is enough for the whole row to show Pause. The row shows Resume
        // only when none is in progress, which includes an empty list or no found transfers.
        for (uuidToAwsId in uuidToAwsIdList){
            val transferObserver = transferUtility?.getTransferById(uuidToAwsId.observerID)

            if (TransferState.IN_PROGRESS ==  transferObserver?.state){
                return context.resources.getString(R.string.pause)
            }
        }
        return context.resources.getString(R.string.resume)
    }

    /**
     * This method calculates progress of uploading inspections From
     * last check of progress bar state ie transferred bytes
     * transferred bytes to be uploaded
     * result is overall progress of all data uploading in particular inspection
     * @return progress in terms of percentage calculated till last checked time
     */
    private fun getProgressPercent(uuidToAwsIdList: List<UuidToAwsIdDb>): Int {
        var transferredBytes: Long = 0
        var totalFileBytes: Long = 0
        for (uuidToAwsId in uuidToAwsIdList) {
            // get associated transfer observer with each video to check
            // data upload progress
            val observer = transferUtility?.getTransferById(uuidToAwsId.observerID)
            // A transfer the utility cannot find has completed (the SDK drops a completed
            // transfer's record); it is left out of both sums, like any transfer when
            // transferUtility is null. A row whose transfers are all gone is done.
            if (observer != null) {
                val totalBytes = observer.bytesTotal
                totalFileBytes = totalFileBytes + totalBytes
                // observerMap is keyed by transfer id and holds the bytes sent at the last
                // recorded update. Every transfer found here needs an entry, because the !! throws
                // otherwise.
                val transferredBytesOfVideo = observerMap[observer.id as Int]
                transferredBytes += transferredBytesOfVideo!!
            }
        }
        // calculating percent of progress
        val progress = if (totalFileBytes != 0L) {
            (transferredBytes * 100 / totalFileBytes).toInt()
        } else if (transferUtility != null && uuidToAwsIdList.isNotEmpty()) {
            100
        } else {
            0
        }
        return progress
    }

    init {
        layoutInflater = LayoutInflater.from(context)
    }
}
