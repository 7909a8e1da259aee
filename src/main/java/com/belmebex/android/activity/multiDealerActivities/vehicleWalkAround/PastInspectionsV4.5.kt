package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.customView.multiDealerAdapters.CurrentlyUploadingAdapterV4
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.model.InspectionUnitHolder
import com.belmebex.android.model.WalkaroundData
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator
import java.util.Date

class PastInspectionsV4 : AppCompatActivity() {

    private var endDate: Date? = null
    private var transferUtility: TransferUtility? = null
    private var cuRefreshSwitch = false
    private var currentlyUploadingAdapter : CurrentlyUploadingAdapterV4? = null
    lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding
    private var currentDate: Date = Date()
    private var currentList: List<InspectionUnitHolder> = ArrayList()

    private fun fetchWalkarounds() {
        // Spinners are shown and old lists, "see more" links and empty markers are hidden before
        // the four fetches, so earlier results don't linger while loading.
        pastInspectionV4Binding.mrProgressbar.visibility = View.VISIBLE
        pastInspectionV4Binding.ptiProgressbar.visibility = View.VISIBLE
        pastInspectionV4Binding.stcProgressbar.visibility = View.VISIBLE
        pastInspectionV4Binding.pwProgressbar.visibility = View.VISIBLE
        pastInspectionV4Binding.lwProgressbar.visibility = View.VISIBLE

        pastInspectionV4Binding.pwSeeMore.visibility = View.GONE
        pastInspectionV4Binding.ptiSeeMore.visibility = View.GONE
        pastInspectionV4Binding.stcSeeMore.visibility = View.GONE
        pastInspectionV4Binding.lwSeeMore.visibility = View.GONE

        pastInspectionV4Binding.noMostRecent.visibility = View.GONE
        pastInspectionV4Binding.noPw.visibility = View.GONE
        pastInspectionV4Binding.noPti.visibility = View.GONE
        pastInspectionV4Binding.noStc.visibility = View.GONE
        pastInspectionV4Binding.nolw.visibility = View.GONE

        pastInspectionV4Binding.mrListView.visibility = View.GONE
        pastInspectionV4Binding.pwListView.visibility = View.GONE
        pastInspectionV4Binding.ptiListView.visibility = View.GONE
        pastInspectionV4Binding.stcListView.visibility = View.GONE
        pastInspectionV4Binding.lwListView.visibility = View.GONE

        fetchRegularWalkarounds()
        fetchTechWalkarounds()
        fetchSentToCustomer()
        fetchLoanerWalkarounds()
    }

    // 1 = regular, 2 = tech inspection, 3 = sent to customer, 4 = loaners
    private fun emptyPastInspections(type: Int) {
        // Each populate method gets null for its section. Any other type does nothing.
        when (type) {
            1 -> populatepastWalkarounds(null)
            2 -> populatepastTechInspections(null)
            3 -> populateSentToCustomer(null)
            4 -> populateLoanerWalkarounds(null)
        }
    }

    private fun populateCurrentlyUploading() {
        val dataList = ArrayList<Any>()
        currentList = ArrayList()
        val totalList: List<InspectionUnitHolder> = PastInspectionsListGenerator.getCurrentlyUploadingList()
        // Only the first 5 uploads are listed. For example, 7 pending items show 5 rows plus "see
        // more", while exactly 5 show 5 rows and no "see more".
        val tempList : List<InspectionUnitHolder> = if(totalList.size >= 5){
            totalList.subList(0, 5)
        } else
            totalList
        currentList = tempList
        // Clicks index into this capped list, so row i always maps to currentList[i].
        if (currentList.isEmpty().not()) {
            pastInspectionV4Binding.noCu.visibility = View.GONE
            if(totalList.size > 5){
                pastInspectionV4Binding.cuSeeMore.visibility = View.VISIBLE
            } else
                pastInspectionV4Binding.cuSeeMore.visibility = View.GONE
            currentlyUploadingAdapter = CurrentlyUploadingAdapterV4(this, transferUtility)
            prepareObserverMap()
            currentlyUploadingAdapter?.pendingCustomerList = currentList
            pastInspectionV4Binding.cuListView.adapter = currentlyUploadingAdapter
            // The list height is measured from the adapter's items, so it has to run after the
            // adapter is attached.
            PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.cuListView)
            currentlyUploadingAdapter?.notifyDataSetChanged()

            pastInspectionV4Binding.cuListView.visibility = View.VISIBLE
            pastInspectionV4Binding.cuListView.onItemClickListener = OnItemClickListener { adapterView, view, i, l ->

                val walkAroundData = currentList[i]
                val box = MyApplication.get(this@PastInspectionsV4).boxStore.boxFor(
                    WalkaroundData::class.java)
                // If the record is gone from the box, the upload is treated as finished, and a
                // toast is shown instead of opening the tracker.
                if(box.get(walkAroundData.walkAroundDataID) != null) {
                    val intent = Intent(this@PastInspectionsV4, InspectionUploadTrackerV3::class.java)
                    intent.putExtra("walkAroundDataId", walkAroundData.walkAroundDataID)
                    startActivity(intent)
                } else
                    Toast.makeText(this@PastInspectionsV4, R.string.inspectionUploaded, Toast.LENGTH_SHORT).show()
            }

            setUploadListener()
        } else {
            pastInspectionV4Binding.cuListView.visibility = View.GONE
            pastInspectionV4Binding.noCu.visibility = View.VISIBLE
            pastInspectionV4Binding.cuSeeMore.visibility = View.GONE
            // The "no data" toast appears only after a manual refresh. The flag is cleared so
            // later automatic reloads stay silent.
            if(cuRefreshSwitch) {
                cuRefreshSwitch = false
                Toast.makeText(this, R.string.noDataAvailable, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun refreshUploading(view: View) {
        cuRefreshSwitch = true
        populateCurrentlyUploading()
    }

    fun setCalendarDate(view: View) {
        val firstSelectedDate = pastInspectionV4Binding.calendarView.selectedDates
        // Index 0 is read without a check, so at least one date must be selected.
        currentDate = firstSelectedDate[0].time
        if (firstSelectedDate.size > 1) {
            // The range end is set one day after the last selected date. For example, selecting
            // the 3rd to the 5th gives an end on the 6th, so the whole 5th is included.
            endDate = firstSelectedDate[firstSelectedDate.size - 1].time
            endDate?.let { it.time = it.time + DateUtils.DAY_IN_MILLIS }
            displayDate(firstSelectedDate[0], firstSelectedDate[firstSelectedDate.size - 1])
        } else {
            endDate = null
            displayDate(firstSelectedDate[0], null)
        }
        controlCalendar()
    }

    private fun stepDate(forward: Boolean) {
        // Stepping in either direction clears endDate and returns to a single-day view.
        if (forward) {
            currentDate.time = currentDate.time + DateUtils.DAY_IN_MILLIS
            endDate = null
        } else {
            currentDate.time = currentDate.time - DateUtils.DAY_IN_MILLIS
            endDate = null
        }
        setDate(currentDate)
        // Filters are reapplied only while the calendar is hidden.
        if (pastInspectionV4Binding.calendarParent.visibility == View.GONE)
            populateFilters()
    }
}
