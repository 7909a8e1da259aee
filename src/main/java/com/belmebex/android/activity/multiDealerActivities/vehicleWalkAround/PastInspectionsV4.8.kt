package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belmebex.android.R
import com.belmebex.android.customView.multiDealerAdapters.PastWalkAroundAdapterV4
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleInspectionData
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.utils.Utils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator

class PastInspectionsV4: AppCompatActivity() {
    lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding
    private var pastTechnicianAdapter: PastWalkAroundAdapterV4? = null
    private var sentToCustInspectionAdapter: PastWalkAroundAdapterV4? = null

    private var ptiList: List<VehicleInspectionData>? = null
    private var ptiListAll: List<VehicleInspectionData>? = null
    private var stcList: List<VehicleInspectionData>? = null
    private var stcListAll: List<VehicleInspectionData>? = null

    private var ptiFetched = false
    private var omiSwitchState = true

    private var ptiListTechnician: ArrayList<VehicleInspectionData> = ArrayList()
    private var stcListMsg: ArrayList<VehicleInspectionData> = ArrayList()

    private fun populatepastTechInspections(vehicleInspectionSaveData: List<VehicleInspectionData>?) {
        ptiListAll = ArrayList()
        ptiList = ArrayList()
        ptiListTechnician = ArrayList()
        vehicleInspectionSaveData?.let {
            // With the switch on, only inspections whose dealerAssociateUUID passes hasMatchingDA
            // are kept. With it off, every inspection is kept.
            ptiListAll = if (omiSwitchState)
                getMyInspections(vehicleInspectionSaveData)
            else
                vehicleInspectionSaveData
        }
        // This cannot be null, because ptiListAll is reset to an empty list above and only
        // overwritten when the input is non-null.
        for (data in ptiListAll!!) {
            if (data.inspectionCategory != null) {
                if (data.inspectionCategory.equals("TECHNICIAN", ignoreCase = true)) {
                    ptiListTechnician.add(data)
                }
            }
        }
        // Only the first five are shown. subList returns a view backed by ptiListTechnician, so
        // that list must not change structurally while ptiList is in use. It is replaced at the
        // start of each call rather than cleared.
        ptiList =
            if (ptiListTechnician.size >= 5)
                ptiListTechnician.subList(0, 5)
            else
                ptiListTechnician
        if (!ptiList!!.isEmpty()){
            pastInspectionV4Binding.ptiProgressbar.visibility = View.GONE
            pastInspectionV4Binding.noPti.visibility = View.GONE
            // "See more" appears only when more than five exist. With exactly five, all of them
            // are already listed.
            if(ptiListTechnician.size > 5) {
                pastInspectionV4Binding.ptiSeeMore.visibility = View.VISIBLE
            } else {
                pastInspectionV4Binding.ptiSeeMore.visibility = View.GONE
            }
            pastInspectionV4Binding.ptiListView.visibility = View.VISIBLE
            // The adapter is created and attached once. Later calls only swap its data.
            if (pastTechnicianAdapter == null) {
                pastTechnicianAdapter = PastWalkAroundAdapterV4(this)
                pastTechnicianAdapter?.setVehicleInspectionSaveDatas(ptiList!!)
                pastInspectionV4Binding.ptiListView.adapter = pastTechnicianAdapter
                // The list height is recomputed from its items after every data change, so it
                // matches the new row count.
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.ptiListView)
                pastTechnicianAdapter?.notifyDataSetChanged()
            } else {
                pastTechnicianAdapter?.setVehicleInspectionSaveDatas(ptiList!!)
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.ptiListView)
                pastTechnicianAdapter?.notifyDataSetChanged()
            }
        }
        else{
            pastInspectionV4Binding.ptiProgressbar.visibility = View.GONE
            pastInspectionV4Binding.noPti.visibility = View.VISIBLE
            pastInspectionV4Binding.ptiListView.visibility = View.GONE
            pastInspectionV4Binding.ptiSeeMore.visibility = View.GONE
        }
        // The flag is set on both the empty and the non-empty path, before the filter is
        // repopulated.
        ptiFetched = true
        populateMostRecentFilter()
    }

    private fun populateSentToCustomer(vehicleInspectionSaveData: List<VehicleInspectionData>?) {
        stcListAll = ArrayList()
        stcList = ArrayList()
        stcListMsg = ArrayList()
        vehicleInspectionSaveData?.let {
            stcListAll = if (omiSwitchState)
                getMyInspections(vehicleInspectionSaveData)
            else
                vehicleInspectionSaveData
        }
        for (data in stcListAll!!) {
            if (data.inspectionMessageStatus != null) {
                // Only these four message statuses count as sent to customer; any other status, or
                // a null one, is skipped.
                if (data.inspectionMessageStatus.equals("SENT", ignoreCase = true)
                    || data.inspectionMessageStatus.equals("PENDING", ignoreCase = true)
                    || data.inspectionMessageStatus.equals("CANCELLED", ignoreCase = true)
                    || data.inspectionMessageStatus.equals("READY_TO_SEND", ignoreCase = true)
                ){
                    // An inspection with a null or empty customerUUID is left out even when its
                    // status matches.
                    if(data.customerUUID != null && !data.customerUUID.isNullOrEmpty()) {
                        // This sets the flag on the caller's object itself, not on a copy, so it
                        // stays set after this list is rebuilt.
                        data.isStc = true
                        stcListMsg.add(data)
                    }
                }
            }
        }

        // Same five-item cap as the technician list; stcList is a view of stcListMsg.
        stcList =
            if (stcListMsg.size >= 5)
                stcListMsg.subList(0, 5)
            else
                stcListMsg

        // An empty result shows the "no sent-to-customer" message and hides the progress bar, list
        // and "see more".
        if (!stcList!!.isEmpty()){
            pastInspectionV4Binding.stcProgressbar.visibility = View.GONE
            pastInspectionV4Binding.noStc.visibility = View.GONE
            if(stcListMsg.size > 5) {
                pastInspectionV4Binding.stcSeeMore.visibility = View.VISIBLE
            }else{
                pastInspectionV4Binding.stcSeeMore.visibility = View.GONE
            }
            pastInspectionV4Binding.stcListView.visibility = View.VISIBLE
            if (sentToCustInspectionAdapter == null) {
                sentToCustInspectionAdapter = PastWalkAroundAdapterV4(this)
                sentToCustInspectionAdapter?.setVehicleInspectionSaveDatas(stcList!!)
                pastInspectionV4Binding.stcListView.adapter = sentToCustInspectionAdapter
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.stcListView)
                sentToCustInspectionAdapter?.notifyDataSetChanged()
            } else {
                sentToCustInspectionAdapter?.setVehicleInspectionSaveDatas(stcList!!)
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.stcListView)
                sentToCustInspectionAdapter?.notifyDataSetChanged()
            }
        }
        else{
            pastInspectionV4Binding.stcListView.visibility = View.GONE
            pastInspectionV4Binding.stcProgressbar.visibility = View.GONE
            pastInspectionV4Binding.noStc.visibility = View.VISIBLE
            pastInspectionV4Binding.stcSeeMore.visibility = View.GONE
        }
    }

    /**
     * Returns an empty list for null input. Matching items keep their original order.
     */
    private fun getMyInspections(vehicleInspectionSaveData: List<VehicleInspectionData>?): MutableList<VehicleInspectionData> {
        val myInspections = mutableListOf<VehicleInspectionData>()
        vehicleInspectionSaveData?.forEach{
            if(PickupDeliveryV3Utils.hasMatchingDA(it.dealerAssociateUUID))
                myInspections.add(it)
        }
        return myInspections
    }

    /**
     * The same filter as getMyInspections, for loaner inspections.
     */
    private fun getMyLoanerInspections(loanerVehicleInspectionData: List<LoanerVehicleInspectionData>?): MutableList<LoanerVehicleInspectionData> {
        val myInspections = mutableListOf<LoanerVehicleInspectionData>()
        loanerVehicleInspectionData?.forEach {
            if(PickupDeliveryV3Utils.hasMatchingDA(it.dealerAssociateUUID))
                myInspections.add(it)
        }
        return myInspections
    }

    /**
     * Clears the section and shows its progress bar before fetching. When offline, only a toast is
     * shown and the current list is left as it was.
     */
    fun refreshRegularWalkarounds(view: View){
        if (Utils.isNetworkAvailable(this)) {
            pastInspectionV4Binding.pwProgressbar.visibility = View.VISIBLE
            pastInspectionV4Binding.pwSeeMore.visibility = View.GONE
            pastInspectionV4Binding.noPw.visibility = View.GONE
            pastInspectionV4Binding.pwListView.visibility = View.GONE
            fetchRegularWalkarounds()
        } else {
            Toast.makeText(
                this,
                R.string.noInternet,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Same as refreshRegularWalkarounds, for the technician section.
     */
    fun refreshTechWalkarounds(view: View){
        if (Utils.isNetworkAvailable(this)) {
            pastInspectionV4Binding.ptiProgressbar.visibility = View.VISIBLE
            pastInspectionV4Binding.ptiSeeMore.visibility = View.GONE
            pastInspectionV4Binding.noPti.visibility = View.GONE
            pastInspectionV4Binding.ptiListView.visibility = View.GONE
            fetchTechWalkarounds()
        } else {
            Toast.makeText(
                this,
                R.string.noInternet,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
