/*
 * Lists the inspections whose files are still uploading to S3 and shows live progress for each.
 * onCreate builds the list from PastInspectionsListGenerator.getCurrentlyUploadingList and creates
 * a TransferUtility. It then fills a map from transfer id to bytes sent, passes the list and the
 * map to the adapter, and attaches one shared listener to each transfer the utility still knows.
 * The listener writes each progress event into that map and redraws the list; onDestroy detaches
 * it again. Tapping a row opens InspectionUploadTrackerV3 only if the walkaround record still
 * exists in the ObjectBox store.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.customView.multiDealerAdapters.PendingCustInspectionListAdapterV4
import com.belmebex.android.databinding.ActivityPendingInspectionsListV4Binding
import com.belmebex.android.dbModels.UuidToAwsIdDb
import com.belmebex.android.model.InspectionUnitHolder
import com.belmebex.android.model.WalkaroundData
import com.belmebex.android.utils.AWSUtils
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator

class PendingInspectionsListV4 : AppCompatActivity() {

    private lateinit var binding: ActivityPendingInspectionsListV4Binding

    private var pendingInspectionAdapterV4 : PendingCustInspectionListAdapterV4? = null
    /**
     * This list is replaced in generateInspectionList. Row clicks index into it by position, so it
     * must match the list given to the adapter.
     */
    var inspectionList: List<InspectionUnitHolder> = mutableListOf()
    var transferUtility: TransferUtility? = null
    var dealerUUID: String? = ""
    /**
     * Maps a transfer id to the bytes sent so far. prepareObserverMap and every progress callback
     * fill it, and it is passed to the adapter after each change.
     */
    private var observerMap = HashMap<Int, Long>()
    /**
     * Holds the transfers that received the listener, so that onDestroy can detach it from each of
     * them.
     */
    private val registeredObservers = mutableListOf<TransferObserver>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingInspectionsListV4Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.pendingInspectionToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = ""
        dealerUUID = intent.getStringExtra("dealerUUID")
        val s3Client = AWSUtils.getS3Client()
        transferUtility = TransferUtility(s3Client, applicationContext)
        generateInspectionList()
        pendingInspectionAdapterV4 = PendingCustInspectionListAdapterV4(this, transferUtility)
        // This call must come after both the list and the adapter exist: it walks inspectionList
        // and passes the map to the adapter, a step the null-safe call would silently skip if the
        // adapter were still null.
        prepareObserverMap()
        pendingInspectionAdapterV4?.setPendingCustomerList(inspectionList)
        binding.penCustList.adapter = pendingInspectionAdapterV4
        pendingInspectionAdapterV4?.notifyDataSetChanged()
        binding.penCustList.setOnItemClickListener { parent, view, position, id ->

            val inspectionModel = inspectionList[position]
            val videoBox = MyApplication.get(this)
                .boxStore.boxFor(WalkaroundData::class.java)
            // The id is converted to a Long key. A null result means the record is no longer
            // stored, and the toast then reports the inspection as uploaded.
            val currentData = videoBox[inspectionModel.walkAroundDataID.toLong()]

            if (currentData != null) {
                val intent = Intent(this, InspectionUploadTrackerV3::class.java)
                intent.putExtra("walkAroundDataId", inspectionModel.walkAroundDataID)
                startActivity(intent)
            } else {
                Toast.makeText(this, R.string.inspectionUploaded, Toast.LENGTH_SHORT).show()
            }
        }
        // The listener is attached last, so progress events reach an adapter that already has the
        // list and the first byte counts.
        setUploadListener()
    }


    override fun onDestroy() {
        // Detaching the listener stops callbacks from redrawing the adapter of a destroyed
        // activity.
        for (observer in registeredObservers) {
            observer.cleanTransferListener()
        }
        registeredObservers.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun generateInspectionList() {
        inspectionList = mutableListOf<InspectionUnitHolder>()
        inspectionList = PastInspectionsListGenerator.getCurrentlyUploadingList()

    }

    private fun prepareObserverMap(){
        for (unit in inspectionList) {

            for (uuidToAwsId in unit.uuidToAwsID) {

                // Seeds each entry with the bytes already sent, so progress shows before the first
                // listener callback. A transfer with no record left has completed (the SDK drops a
                // completed transfer's record), and the adapter counts it as done without an entry.
                val observer = transferUtility?.getTransferById(uuidToAwsId.observerID) ?: continue
                observerMap[observer.id] = observer.bytesTransferred
            }
        }
        pendingInspectionAdapterV4?.setObserverMap(observerMap)
    }


    private fun setUploadListener(){

        // One listener instance serves every transfer, and its callbacks tell transfers apart only
        // by id.
        val uploadListener: TransferListener = UploadListener()
        for (unit in inspectionList) {

            for (uuidToAwsId in unit.uuidToAwsID) {
                transferUtility?.getTransferById(uuidToAwsId.observerID)
                transferUtility?.getTransferById(uuidToAwsId.observerID)?.let {
                    it.setTransferListener(uploadListener)
                    registeredObservers.add(it)
                }
            }
        }
    }

    /**
     * Each entry's observerID is used as the TransferUtility transfer id, the same id that
     * prepareObserverMap and setUploadListener use for lookup.
     */
    fun pauseUploads(observerList: List<UuidToAwsIdDb>){
        for (observer in observerList) {
            transferUtility?.pause(observer.observerID)
        }
    }

    fun resumeUploads(observerList: List<UuidToAwsIdDb>){
        for (observer in observerList) {
            transferUtility?.resume(observer.observerID)
        }
    }

    inner class UploadListener : TransferListener {

        override fun onStateChanged(id: Int, newState: TransferState) {
            // A state change only triggers a redraw; observerMap is left unchanged.
            pendingInspectionAdapterV4?.notifyDataSetChanged()
        }

        override fun onProgressChanged(id: Int, current: Long, total: Long) {
            // Only the bytes sent are kept; for example, halfway through a 1048576-byte upload
            // this stores 524288 under the id, and total is dropped.
            observerMap[id] = current
            pendingInspectionAdapterV4?.setObserverMap(observerMap)
            pendingInspectionAdapterV4?.notifyDataSetChanged()
        }

        override fun onError(id: Int, e: Exception) {
        }
    }
}
