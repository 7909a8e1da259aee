package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.customView.CustomerSearchAdapter
import com.belmebex.android.customView.multiDealerAdapters.CurrentlyUploadingAdapterV4
import com.belmebex.android.customView.multiDealerAdapters.PastWalkAroundAdapterV4
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo
import com.belmebex.android.model.CustomerWithDealerOrderListResponse
import com.belmebex.android.model.InspectionUnitHolder
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundResponse
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleInspectionData
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundResponse
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.services.Inbox2Service
import com.belmebex.android.services.VehicleInspectionServiceV2
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices
import com.belmebex.android.services.rest.interfaces.CustomerInterface
import com.belmebex.android.utils.AWSUtils
import com.belmebex.android.utils.DateUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import javax.inject.Inject
import retrofit2.Call
import timber.log.Timber

// Screen that lists past vehicle inspections.
class PastInspectionsV4: AppCompatActivity() {

    var transferUtility: TransferUtility? = null

    @Inject
    lateinit var vehicleInspectionServiceV2: VehicleInspectionServiceV2
    @Inject
    lateinit var multiDealerCustomServices: MultiDealerCustomServices
    @Inject
    lateinit var customerInterface: CustomerInterface
    @Inject
    lateinit var inbox2Service: Inbox2Service

    private var inspectionDrawer: Drawer? = null
    private var dealerAssociateLiteMobileDb: DealerAssociateLiteMobileDb? = null

    private var dealerUUID: String = ""

    private var inspectioncategory: String? = null
    private var monthArr: Array<String>? = null

    private var internalshortUrl: String? = null
    private var custShortUrl: String? = null
    private var reportFinalUrl: String? = null
    private var inspectionUUID: String? = null
    private var dealerID: Long? = null
    private var departmentID: Long? = null
    private var switchChanged: Boolean = false

    private var endDate: Date? = null

    private lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding

    private var omiSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var mrSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var cuSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var pwSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var ptiSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var stcSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var lwSwitch: AbstractSwitchableDrawerItem<*>? = null

    /**
     * Every category switch starts on, so every category is included until these values are
     * overwritten.
     */
    private var omiSwitchState: Boolean = true
    private var mrSwitchState: Boolean = true
    private var cuSwitchState: Boolean = true
    private var pwSwitchState: Boolean = true
    private var ptiSwitchState: Boolean = true
    private var stcSwitchState: Boolean = true
    private var lwSwitchState: Boolean = true

    private var ptiCall: Call<CustomerWalkaroundResponse>? = null
    private var pwCall: Call<CustomerWalkaroundResponse>? = null
    private var stcCall: Call<CustomerWalkaroundResponse>? = null
    private var lwCall: Call<LoanerWalkaroundResponse>? = null

    private var ptiFetched: Boolean = false
    private var pwFetched: Boolean = false
    private var lwFetched: Boolean = false

    private var ptiListAll: List<VehicleInspectionData>? = null
    private var pwListAll: List<VehicleInspectionData>? = null
    private var stcListAll: List<VehicleInspectionData>? = null
    private var lwListAll: List<VehicleInspectionData>? = null

    private var cuRefreshSwitch: Boolean = false

    private var mrList: List<VehicleInspectionData>? = null
    private var lwList: List<VehicleInspectionData>? = null
    private var pwList: List<VehicleInspectionData>? = null
    private var ptiList: List<VehicleInspectionData>? = null
    private var stcList: List<VehicleInspectionData>? = null

    private var mostRecentAdapter: PastWalkAroundAdapterV4? = null
    private var pastLoanerAdapter: PastWalkAroundAdapterV4? = null
    private var pastWalkaroundAdapter: PastWalkAroundAdapterV4? = null
    private var pastTechnicianAdapter: PastWalkAroundAdapterV4? = null
    private var sentToCustInspectionAdapter: PastWalkAroundAdapterV4? = null
    private var currentlyUploadingAdapter: CurrentlyUploadingAdapterV4? = null
    private var customerSearchAdapter: CustomerSearchAdapter? = null

    private var currentDate: Date = Date()

    private var inspectionLoanerCopy = ArrayList<LoanerVehicleInspectionData>()
    private var inspectionWalkaroundCopy = ArrayList<VehicleInspectionData>()
    private var inspectiontechCopy = ArrayList<VehicleInspectionData>()
    private var inspectionStcCopy = ArrayList<VehicleInspectionData>()
    private var pwListRegular = ArrayList<VehicleInspectionData>()
    private var ptiListTechnician = ArrayList<VehicleInspectionData>()
    private var stcListMsg = ArrayList<VehicleInspectionData>()

    private var searchRequest: Call<CustomerWithDealerOrderListResponse>? = null
    private var customerInfoWithDealerOrderInfo: CustomerInfoWithDealerOrderInfo? = null

    private var currentList: List<InspectionUnitHolder> = ArrayList()

    private var observerMap: HashMap<Int, Long> = HashMap()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pastInspectionV4Binding = ActivityPastInspectionsV4Binding.inflate(layoutInflater)
        setContentView(pastInspectionV4Binding.root)

        // Injection must run before anything below, because the @Inject lateinit services throw if
        // read before assignment.
        MyApplication.get(this).appComponent.inject(this)

        // Built with the application context, so the transfer utility does not hold a reference to
        // this activity.
        transferUtility = TransferUtility(AWSUtils.s3Client, this.applicationContext)

        assignData()

        setupCustomerSearch()

        // currentDate is cut to the start of its day. setDate below gets the full current time,
        // but only its month and day are shown.
        currentDate = DateUtils.setToZeroTime(currentDate)
        setDate(Date())
    }

    /**
     * populate date
     */
    private fun setDate(date: Date?) {
        val currentDay = Calendar.getInstance()
        currentDay.time = date

        // The label is set before the calendar selection is tried, so it still shows the date even
        // when the calendar rejects it.
        displayDate(currentDay, null)
        try {
            val dateList: MutableList<Calendar> = ArrayList()
            dateList.add(currentDay)
            pastInspectionV4Binding.calendarView.setSelectedDates(dateList)
        } catch (e: OutOfDateRangeException) {
            Timber.i(e)
        }
    }


    /**
     * display selected date
     *
     * @param startCalendar startCalendar
     * @param endCalendar endCalendar
     */
    private fun displayDate(startCalendar: Calendar, endCalendar: Calendar?) {
        if (endCalendar != null) {
            // Calendar.MONTH is zero-based, so monthArr needs twelve entries with January at index
            // 0. For 5 March to 9 April, MONTH gives 2 and 3 and DAY_OF_MONTH gives 5 and 9. If
            // monthArr is still null, a null month is passed to the format string.
            val startMonth: String? = monthArr?.get(startCalendar.get(Calendar.MONTH))
            val startDate: String = startCalendar.get(Calendar.DAY_OF_MONTH).toString()
            val endMonth: String? = monthArr?.get(endCalendar.get(Calendar.MONTH))
            val endDate: String = endCalendar.get(Calendar.DAY_OF_MONTH).toString()

            pastInspectionV4Binding.selectedDate.text = getString(R.string.pi_calendar_date_range, startMonth, startDate, endMonth, endDate)
        } else {
            // Single-day form: only the start month and day are shown, for example "March" and
            // "5".
            val startMonth: String? = monthArr?.get(startCalendar.get(Calendar.MONTH))
            val startDate: String = startCalendar.get(Calendar.DAY_OF_MONTH).toString()
            pastInspectionV4Binding.selectedDate.text = getString(R.string.pi_calendar_date, startMonth, startDate)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The !! throws if the drawer has not been built yet. An open drawer takes the back press
        // instead of the activity closing.
        if (inspectionDrawer!!.isDrawerOpen) {
            inspectionDrawer!!.closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Switch states are read first so the filter steps that follow run with them.
        getTripSwitchState()
        applyInspectionFilter()
        prepareInspectionFilter()
        // Listeners are set again on every resume. Each setter replaces the previous listener, so
        // clicks never fire twice.
        assignClickListeners()
        setDrawerClickListeners()
        populateFilters()
    }

    private fun assignClickListeners() {

        // Toggles the drawer. Like onBackPressed, this relies on inspectionDrawer being set before
        // the button is tapped.
        pastInspectionV4Binding.inspectionDrawerBtnV4.setOnClickListener {
            if (inspectionDrawer!!.isDrawerOpen) {
                inspectionDrawer!!.closeDrawer()
            } else {
                inspectionDrawer!!.openDrawer()
            }
        }

        pastInspectionV4Binding.selectedDate.setOnClickListener {
            controlCalendar()
        }
        pastInspectionV4Binding.calendarOpenBtn.setOnClickListener {
            controlCalendar()
        }
        pastInspectionV4Binding.previousDateBtn.setOnClickListener {
            stepDate(false)
        }
        pastInspectionV4Binding.nextDateBtn.setOnClickListener {
            stepDate(true)
        }

        // Each "see more" button opens the calendar screen with an intentType code ("pti", "pw",
        // "stc" or "lw") and the current dealerUUID.
        pastInspectionV4Binding.ptiSeeMore.setOnClickListener {
            val intent = Intent(this, PastInspectionsCalendarV4::class.java)
            intent.putExtra("intentType", "pti")
            intent.putExtra("dealerUUID", dealerUUID)
            startActivity(intent)
        }

        pastInspectionV4Binding.pwSeeMore.setOnClickListener {
            val intent = Intent(this, PastInspectionsCalendarV4::class.java)
            intent.putExtra("intentType", "pw")
            intent.putExtra("dealerUUID", dealerUUID)
            startActivity(intent)
        }

        pastInspectionV4Binding.stcSeeMore.setOnClickListener {
            val intent = Intent(this, PastInspectionsCalendarV4::class.java)
            intent.putExtra("intentType", "stc")
            intent.putExtra("dealerUUID", dealerUUID)
            startActivity(intent)
        }

        // The currently uploading list opens a different screen and passes only dealerUUID, with
        // no intentType.
        pastInspectionV4Binding.cuSeeMore.setOnClickListener {
            val intent = Intent(this, PendingInspectionsListV4::class.java)
            intent.putExtra("dealerUUID", dealerUUID)
            startActivity(intent)
        }

        pastInspectionV4Binding.lwSeeMore.setOnClickListener {
            val intent = Intent(this, PastInspectionsCalendarV4::class.java)
            intent.putExtra("intentType", "lw")
            intent.putExtra("dealerUUID", dealerUUID)
            startActivity(intent)
        }

        pastInspectionV4Binding.cuRefreshBtn.setOnClickListener {
            // Uploads are reconciled before the list is rebuilt, so the refreshed list reflects
            // the reconciled state.
            VWAUtils.rencocileUploads()
            // The flag is set before populateCurrentlyUploading runs, so it is already true during
            // that call.
            cuRefreshSwitch = true
            populateCurrentlyUploading()
        }
    }
}
