package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.belmebex.android.customView.multiDealerAdapters.PastWalkAroundAdapterV4
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator

class PastInspectionsV4: AppCompatActivity() {

    /**
     * Must be assigned before any populate method runs, or access throws.
     */
    lateinit var pastInspectionV4Binding : ActivityPastInspectionsV4Binding

    private var pwFetched = false
    private var ptiFetched = false
    private  var lwFetched = false
    private var pastWalkaroundAdapter : PastWalkAroundAdapterV4? = null
    private var pastLoanerAdapter : PastWalkAroundAdapterV4? = null
    private var mostRecentAdapter : PastWalkAroundAdapterV4? = null
    private var pwList : List<VehicleInspectionData>? = null
    private var lwList : List<VehicleInspectionData>? = null
    private var pwListAll : List<VehicleInspectionData>? = null
    private var lwListAll : List<VehicleInspectionData>? = null
    private var ptiList : List<VehicleInspectionData>? = null
    private var mrList : List<VehicleInspectionData>? = null

    /**
     * Starts true, so getMyInspections filters both walkaround lists unless this is turned off.
     */
    private var omiSwitchState : Boolean = true

    /**
     * Runs after each source finishes but builds only once all three flags are set, so the last
     * source to arrive triggers it. It merges the capped lists (up to five each), not the full
     * ones. For example, 5 walkarounds, 3 PTIs and 5 loaners give 13 entries, sorted newest first,
     * and the first 5 are kept.
     */
    private fun populateMostRecentFilter()
    {
        // Only build the combined list once all three sources have been loaded
        if(pwFetched && ptiFetched && lwFetched)
        {
            val list = ArrayList<VehicleInspectionData>()
            mrList = ArrayList()
            pwList?.let {
                for(pwItem in it){
                    list.add(pwItem)
                }
            }
            ptiList?.let {
                for(ptiItem in it){
                    list.add(ptiItem)
                }
            }
            lwList?.let {
                for(lwItem in it){
                    list.add(lwItem)
                }
            }

            if(list.isEmpty())
            {
                pastInspectionV4Binding.mrProgressbar.visibility = View.GONE
                pastInspectionV4Binding.noMostRecent.visibility = View.VISIBLE
                pastInspectionV4Binding.mrListView.visibility = View.GONE
            }
            else
            {
                if(list.size>1) {
                    list.sortByDescending { it.inspectionDate }
                }
                // This is a view over the first five entries of the local list, not a copy.
                mrList = if(list.size>=5)
                {
                    list.subList(0, 5)
                }
                else
                {
                     list
                }
                // If all three sources are empty, the "no most recent" view shows instead of the
                // list.
                pastInspectionV4Binding.mrProgressbar.visibility = View.GONE
                pastInspectionV4Binding.noMostRecent.visibility = View.GONE
                pastInspectionV4Binding.mrListView.visibility = View.VISIBLE
                if(mostRecentAdapter == null)
                {
                    mostRecentAdapter = PastWalkAroundAdapterV4(this)
                    mostRecentAdapter!!.setVehicleInspectionSaveDatas(mrList!!)
                    pastInspectionV4Binding.mrListView.adapter = mostRecentAdapter
                    // The adapter is attached before the height is computed from the list view's
                    // items.
                    PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.mrListView)
                    mostRecentAdapter?.notifyDataSetChanged()
                }
                else{
                    mostRecentAdapter!!.setVehicleInspectionSaveDatas(mrList!!)
                    PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.mrListView)
                    mostRecentAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A null input leaves both lists empty and shows the "no loaners" state. The fetched flag is
     * still set, so the combined list is not blocked.
     */
    private fun populateLoanerWalkarounds(vehicleInspectionSaveData : List<VehicleInspectionData>?)
    {
        lwListAll = ArrayList()
        lwList = ArrayList()
        vehicleInspectionSaveData?.let {
            val vehicleInspectionSaveDataNew =
                if (omiSwitchState) getMyInspections(vehicleInspectionSaveData) else vehicleInspectionSaveData
            lwListAll = vehicleInspectionSaveDataNew
        }
        // Shows the first five in the order received, with no sorting here.
        lwList = if(lwListAll!!.size>=5)
            lwListAll!!.subList(0,5)
        else
            lwListAll!!
        if(!lwList!!.isEmpty())
        {
            pastInspectionV4Binding.lwProgressbar.visibility = View.GONE
            pastInspectionV4Binding.nolw.visibility = View.GONE
            // Uses strictly more than five, so exactly five entries show no "see more".
            if(lwListAll!!.size>5)
            {
                pastInspectionV4Binding.lwSeeMore.visibility = View.VISIBLE
            }
            else
            {
                pastInspectionV4Binding.lwSeeMore.visibility = View.GONE
            }
            pastInspectionV4Binding.lwListView.visibility = View.VISIBLE
            if(pastLoanerAdapter == null)
            {
                pastLoanerAdapter = PastWalkAroundAdapterV4(this)
                pastLoanerAdapter!!.setVehicleInspectionSaveDatas(lwList!!)
                pastInspectionV4Binding.lwListView.adapter = pastLoanerAdapter
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.lwListView)
                pastLoanerAdapter?.notifyDataSetChanged()
            }
            else{
                pastLoanerAdapter!!.setVehicleInspectionSaveDatas(lwList!!)
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.lwListView)
                pastLoanerAdapter?.notifyDataSetChanged()
            }
        }
        else
        {
            pastInspectionV4Binding.lwProgressbar.visibility = View.GONE
            pastInspectionV4Binding.nolw.visibility = View.VISIBLE
            pastInspectionV4Binding.lwListView.visibility = View.GONE
            pastInspectionV4Binding.lwSeeMore.visibility = View.GONE
        }
        // Set only after the loaner list is final, so the combined list reads the new lwList.
        lwFetched = true
        populateMostRecentFilter()
    }

    private var pwListRegular = ArrayList<VehicleInspectionData>()

    private fun populatepastWalkarounds(vehicleInspectionSaveData : List<VehicleInspectionData>?)
    {
        pwListAll = ArrayList()
        pwList = ArrayList()
        pwListRegular = ArrayList()
        vehicleInspectionSaveData?.let{
            val vehicleInspectionSaveDataNew = if(omiSwitchState) getMyInspections(vehicleInspectionSaveData) else vehicleInspectionSaveData
            pwListAll = vehicleInspectionSaveDataNew
        }
        // Inspections without a category are treated as regular ones
        pwListAll!!.forEach{
            if ((it.inspectionCategory != null && it.inspectionCategory.equals("REGULAR", true)) || it.inspectionCategory == null){
                pwListRegular.add(it)
            }
        }

        pwList = if(pwListRegular.size>=5)
            pwListRegular.subList(0,5)
        else
            pwListRegular

        if(!pwList!!.isEmpty())
        {
            pastInspectionV4Binding.pwProgressbar.visibility = View.GONE
            pastInspectionV4Binding.noPw.visibility = View.GONE
            // Counts only regular inspections, not the whole of pwListAll.
            if (pwListRegular.size > 5)
            {
                pastInspectionV4Binding.pwSeeMore.visibility = View.VISIBLE
            }
            else
            {
                pastInspectionV4Binding.pwSeeMore.visibility = View.GONE
            }
            pastInspectionV4Binding.pwListView.visibility = View.VISIBLE
            if(pastWalkaroundAdapter == null)
            {
                pastWalkaroundAdapter = PastWalkAroundAdapterV4(this)
                pastWalkaroundAdapter!!.setVehicleInspectionSaveDatas(pwList!!)
                pastInspectionV4Binding.pwListView.adapter = pastWalkaroundAdapter
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.pwListView)
                pastWalkaroundAdapter?.notifyDataSetChanged()
            }
            else{
                pastWalkaroundAdapter!!.setVehicleInspectionSaveDatas(pwList!!)
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.pwListView)
                pastWalkaroundAdapter?.notifyDataSetChanged()
            }

        }
        else
        {
            pastInspectionV4Binding.pwProgressbar.visibility = View.GONE
            pastInspectionV4Binding.noPw.visibility = View.VISIBLE
            pastInspectionV4Binding.pwListView.visibility = View.GONE
            pastInspectionV4Binding.pwSeeMore.visibility = View.GONE

        }

        // Set even when the list is empty, so the combined list can still be built.
        pwFetched = true
        populateMostRecentFilter()
    }


}
