/*
 * Shows a paged list of past vehicle inspections for one day or a date range, filtered by the
 * inspection type given in the "intentType" extra, and lets the user search customers, cancel
 * pending messages, open hotspots and send an inspection report. onCreate reads the intent and the
 * stored switch state, builds the filter drawer, then starts the first fetch. Date changes, the
 * drawer's "only my inspections" switch and scrolling to the end of the list all lead to
 * fetchInspections, which picks the loaner or the customer endpoint; both responses pass through
 * populateWalkarounds, which either replaces or appends to inspectionList depending on
 * restartList. Paging sends the last shown inspection's UUID as the page token, and
 * doNotFireFetchRequest stops scroll events from starting overlapping or useless requests. Sending
 * a report chains four calls in order: short URLs, thread metadata, message template, then a
 * session switch and the message screen.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.SearchView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.belmebex.android.BuildConfig
import com.belmebex.android.MessageViewActivity
import com.belmebex.android.MessageViewActivityV2
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.customView.CustomerSearchAdapter
import com.belmebex.android.customView.multiDealerAdapters.PastWalkAroundAdapterV4
import com.belmebex.android.databinding.ActivityPastInspectionsCalendarV4Binding
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.exception.NoSessionFoundException
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo
import com.belmebex.android.model.CustomerWithDealerOrderListResponse
import com.belmebex.android.model.DealerSetupOption
import com.belmebex.android.model.GetShortUrlsRequest
import com.belmebex.android.model.MatchingCustomer
import com.belmebex.android.model.Session
import com.belmebex.android.model.TemplateFetchResponse
import com.belmebex.android.model.TemplateFilters
import com.belmebex.android.model.ThreadInfo
import com.belmebex.android.model.ThreadViewData
import com.belmebex.android.model.Vehicle
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundResponse
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundStatusUpdateRequest
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundResponse
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFilterRequest
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFiltersV3
import com.belmebex.android.services.Inbox2Service
import com.belmebex.android.services.VehicleInspectionServiceV2
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices
import com.belmebex.android.services.rest.RequestBuilderUtil
import com.belmebex.android.services.rest.ResponseConverter
import com.belmebex.android.services.rest.interfaces.CustomerInterface
import com.belmebex.android.utils.Constants
import com.belmebex.android.utils.DateUtils
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.Utils
import com.belmebex.android.utils.multiDealerUtils.LoginUtils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor
import com.belmebex.android.vehicle.walkaround.HotspotViewer
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator

import java.io.Serializable
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Each method here reads the shared fields below, so the order of calls in onCreate matters:
 * injection, intent data and switch state must be in place before the drawer, the listeners and
 * the first fetch.
 */
class PastInspectionsCalendarV4 : AppCompatActivity() {

    /**
     * Set by the app component's inject call in onCreate; as a lateinit property it throws if any
     * fetch runs before that call.
     */
    @Inject
    lateinit var vehicleInspectionServiceV2: VehicleInspectionServiceV2

    @Inject
    lateinit var multiDealerCustomServices: MultiDealerCustomServices

    @Inject
    lateinit var inbox2Service: Inbox2Service

    @Inject
    lateinit var customerInterface: CustomerInterface

    /**
     * Assigned first in onCreate; every UI step in this class goes through it.
     */
    lateinit var binding: ActivityPastInspectionsCalendarV4Binding

    /**
     * Created on the first non-empty result and reused for later pages and refetches, so the list
     * view keeps one adapter.
     */
    private var inspectionAdapter: PastWalkAroundAdapterV4? = null

    /**
     * Read from the intent in assignData and passed on to the hotspot viewer and the message
     * screen.
     */
    private var dealerUUID = ""

    /**
     * Filled by sendReport from the report's dealer associate and read later in the report chain
     * when the thread metadata is fetched.
     */
    private var dealerID: Long? = null

    private var departmentID: Long? = null

    /**
     * True means the next populateWalkarounds replaces inspectionList and the next fetch sends no
     * page token; it becomes false once a non-empty page has been shown, so scroll fetches append.
     */
    private var restartList = true

    /**
     * Holds all pages loaded for the current window; its last element's inspectionUUID is the page
     * token for the next request.
     */
    private var inspectionList = ArrayList<VehicleInspectionData>()

    /**
     * Start of the fetch window; onCreate moves it to midnight, and stepDate and the calendar
     * handlers replace it.
     */
    private var currentDate = Date()

    /**
     * Exclusive end of the fetch window. Null means a single day, and both fetch methods then fill
     * it with the next midnight, so later pages reuse that same end.
     */
    private var endDate: Date? = null

    /**
     * Month names indexed by Calendar.MONTH, which runs from 0 to 11.
     */
    private var monthArr: Array<String>? = null

    /**
     * Set only by a touch on the list and cleared after each populate, so onScroll calls caused by
     * layout changes alone do not start a fetch.
     */
    private var userScrolled = false

    /**
     * True while a fetch is in flight and after a response that ends paging, which blocks the
     * scroll listener from fetching again.
     */
    private var doNotFireFetchRequest = false

    /**
     * Only this flag changes what the screen fetches and shows; the other five are read and
     * written back so that the stored six-entry array keeps their values.
     */
    private var omiSwitchState = true

    private var mrSwitchState = true

    private var cuSwitchState = true

    private var pwSwitchState = true

    private var ptiSwitchState = true

    private var stcSwitchState = true

    /**
     * Drives the title, the request filters and the local filtering; the handled values are "pw",
     * "pti", "lw" and "stc".
     */
    private var inspectionType: String? = null

    /**
     * These report fields are filled step by step during the sendReport chain and end up as extras
     * of the message screen intent.
     */
    private var inspectionUUID: String? = null
    
    private var reportFinalUrl: String? = null
    
    private var inspectioncategory: String? = null

    private var custShortUrl: String? = null

    private var internalshortUrl: String? = null

    /**
     * Kept so that a new fetch can cancel the previous one of the same kind before starting.
     */
    private var inspectionCall: Call<CustomerWalkaroundResponse>? = null

    private var loanerInspectionCall: Call<LoanerWalkaroundResponse>? = null

    private var searchRequest: Call<CustomerWithDealerOrderListResponse>? = null

    /**
     * Dealer associate for this screen's dealer; its user UUID limits server results when the
     * "only my inspections" switch is on.
     */
    private var dealerAssociateLiteMobileDb: DealerAssociateLiteMobileDb? = null
    /**
     * Dealer associate of the inspection being reported; it supplies the dealer and department IDs
     * and the session used to open the message screen.
     */
    private var reportDealerAssociate: DealerAssociateLiteMobileDb? = null

    private var activityPastInspectionBindingv4: ActivityPastInspectionsV4Binding? = null

    /**
     * The current page after the "only my inspections" filter but before the filter by inspection
     * type.
     */
    private var inspectionListAll: List<VehicleInspectionData>? = null

    private var inspectionListCopy = ArrayList<VehicleInspectionData>()

    private var customerSearchAdapter: CustomerSearchAdapter? = null

    private var customerInfoWithDealerOrderInfo: CustomerInfoWithDealerOrderInfo? = null

    /**
     * Built in prepareInspectionFilter; the drawer button handler dereferences it with !!, so the
     * drawer must exist before clicks arrive.
     */
    private var inspectionDrawer: Drawer? = null

    /**
     * Created in prepareInspectionFilter with its checked state taken from omiSwitchState;
     * setDrawerClickListeners needs it to be non-null.
     */
    private var omiSwitch: AbstractSwitchableDrawerItem<*>? = null

    /**
     * Set when the switch is toggled while the drawer is open and cleared once the filter has been
     * applied on close.
     */
    private var switchChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPastInspectionsCalendarV4Binding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Injection must come before any method that uses the services below.
        MyApplication.get(this).getAppComponent().inject(this)

        // Runs before setDate, because displayDate reads monthArr to build the date label.
        assignData()

        // The "intentType" extra is required; the !! throws if it is missing.
        intent.getStringExtra("intentType")!!.apply {
            inspectionType = this
            setTitle(this)
        }
        setupCustomerSearch()
        // Midnight start, so a one-day window runs from 00:00 to the next 00:00.
        currentDate = DateUtils.setToZeroTime(currentDate)

        setDate(Date())

        // Loads the stored switch state before the drawer is built, since the drawer switch takes
        // its initial checked state from omiSwitchState.
        getTripSwitchState()

        // prepareInspectionFilter must run before assignClickListeners, which attaches listeners
        // to omiSwitch and inspectionDrawer through !!.
        prepareInspectionFilter()
        assignClickListeners()
        // Starts the first fetch, or shows the empty state with a toast when there is no network.
        populateFilters()

        setListListeners()

    }

    /**
     * Implements paging: when the last row comes into view after a user touch, and no request is
     * blocking, the next page is fetched and appended.
     */
    private fun setListListeners() {
        binding.inspectionsListView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, i: Int) {
            }

            override fun onScroll(absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // For example, with first row 3, 7 rows visible and 10 loaded, 3 + 7 == 10, so the
                // next page is requested with the last item's UUID as the token.
                if (!doNotFireFetchRequest && userScrolled && firstVisibleItem + visibleItemCount == totalItemCount) {
                    binding.progressBar2.visibility = View.VISIBLE
                    fetchInspections()
                }
            }
        })

        // Returning false leaves the touch to the list so that scrolling still works; the listener
        // only records that the user interacted.
        binding.inspectionsListView.setOnTouchListener { _, _ ->
            userScrolled = true
            false
        }
    }

    private fun assignClickListeners() {
        setDrawerClickListeners()
        binding.inspectionDrawerBtn.setOnClickListener {
            if (inspectionDrawer!!.isDrawerOpen)
                inspectionDrawer!!.closeDrawer()
            else
                inspectionDrawer!!.openDrawer()
        }
        binding.selectedDate.setOnClickListener { controlCalendar() }

        binding.calendarOpenBtn.setOnClickListener { controlCalendar() }

        binding.previousDateBtn.setOnClickListener { stepDate(false) }
        binding.nextDateBtn.setOnClickListener { stepDate(true) }
    }

    /**
     * Moves the window one day back or forward and refetches from the first page.
     */
    private fun stepDate(forward: Boolean) {
        if (forward) {
            // Steps by one calendar day, so midnight stays midnight across daylight-saving changes.
            // Clearing endDate collapses any selected range back to a single day.
            currentDate = Calendar.getInstance().apply { time = currentDate; add(Calendar.DAY_OF_MONTH, 1) }.time
            endDate = null
        } else {
            currentDate = Calendar.getInstance().apply { time = currentDate; add(Calendar.DAY_OF_MONTH, -1) }.time
            endDate = null
        }
        setDate(currentDate)

        // With the calendar open, the fetch happens when it closes, because controlCalendar
        // refetches on close.
        if (binding.calendarParent.visibility == View.GONE) {
            restartList = true
            fetchWalkarounds()
        }
    }

    /**
     * Restores the six switch flags saved under "pastInspectionsV4"; index order matches
     * saveTripSwitchState: 0 omi, 1 mr, 2 pti, 3 pw, 4 stc, 5 cu.
     */
    private fun getTripSwitchState() {
        val switchStates = Utils.getPdoSwitch("pastInspectionsV4", this)
        // An empty stored array, or any exception while reading it such as an array shorter than
        // six entries, turns every flag on.
        try {
            if (switchStates.isNotEmpty()) {
                omiSwitchState = switchStates[0]
                mrSwitchState = switchStates[1]
                ptiSwitchState = switchStates[2]
                pwSwitchState = switchStates[3]
                stcSwitchState = switchStates[4]
                cuSwitchState = switchStates[5]
            } else {
                omiSwitchState = true
                mrSwitchState = true
                cuSwitchState = true
                pwSwitchState = true
                ptiSwitchState = true
                stcSwitchState = true
            }
        } catch (e: Exception){
            Timber.i(e)
            omiSwitchState = true
            mrSwitchState = true
            cuSwitchState = true
            pwSwitchState = true
            ptiSwitchState = true
            stcSwitchState = true
        }
    }

    /**
     * Updates the label and marks the date as the only selection in the calendar view.
     */
    private fun setDate(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date

        displayDate(calendar, null)
        // The label has already been set before this block, so a date outside the calendar's
        // allowed range only skips the selection and logs the exception.
        try {
            val dates = ArrayList<Calendar>()
            dates.add(calendar)
            binding.calendarView.selectedDates = dates
        } catch (e: OutOfDateRangeException) {
            Timber.i(e)
        }
    }

    /**
     * Builds the label from the month name and day of month; for example, MONTH 2 and day 5 give
     * monthArr[2] with "5", and a second calendar gives the range format.
     */
    private fun displayDate(calendarFrom: Calendar, calendarTo: Calendar?) {
        if (calendarTo != null) {
            val mon1 = monthArr?.get(calendarFrom.get(Calendar.MONTH))
            val day1 = calendarFrom.get(Calendar.DAY_OF_MONTH).toString()

            val mon2 = monthArr?.get(calendarTo.get(Calendar.MONTH))
            val day2 = calendarTo.get(Calendar.DAY_OF_MONTH).toString()
            binding.selectedDate.text = getString(R.string.pi_calendar_date_range, mon1, day1, mon2, day2)
        } else {
            val mon1 = monthArr?.get(calendarFrom.get(Calendar.MONTH))
            val day1 = calendarFrom.get(Calendar.DAY_OF_MONTH).toString()
            binding.selectedDate.text = getString(R.string.pi_calendar_date, mon1, day1)
        }
    }

    /**
     * Picks month names by build flavor, detected from the application ID, and looks up the dealer
     * associate from the intent's dealer UUID or, if that is blank, from the current session's
     * dealer.
     */
    private fun assignData() {
        val isGermanFlavor = BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")
        monthArr = if (isGermanFlavor) Constants.month_De else Constants.month
        dealerUUID = intent.getStringExtra("dealerUUID").toString()
        if (dealerUUID.trim().isNotEmpty()) {
            dealerAssociateLiteMobileDb = GeneralUtils.getDaFromDealerUuid(dealerUUID)
        } else
            try {
                dealerAssociateLiteMobileDb = GeneralUtils.getDaFromDealerUuid(MyApplication.getInstance().getSession().dealerUser.dealer.uuid)
            } catch (e: NoSessionFoundException) {
                e.printStackTrace()
            }
    }

    /**
     * An inspection type outside the four cases leaves the title as it is.
     */
    private fun setTitle(inspectionType: String) {
        when (inspectionType) {
            "pw" -> {
                binding.inspectionsCalendarTitle.text = resources.getString(R.string.pastWalkaroundsLabel)
            }

            "pti" -> {
                binding.inspectionsCalendarTitle.text = resources.getString(R.string.pastTechInspectionsLabel)
            }

            "lw" -> {
                binding.inspectionsCalendarTitle.text = resources.getString(R.string.pastLoanerWalkaroundsLabel)
            }

            "stc" -> {
                binding.inspectionsCalendarTitle.text = resources.getString(R.string.sentToCustomerLabel)
            }
        }
    }

    /**
     * Wires the customer search box: queries of three or more characters hit the server, and
     * tapping a result opens that customer's vehicle screen.
     */
    private fun setupCustomerSearch() {
        customerSearchAdapter = CustomerSearchAdapter(this)
        binding.customerSearchResultListView.adapter = customerSearchAdapter

        // The search view is kept expanded but without focus, so the keyboard does not open on
        // entry.
        binding.pastInspectionsSearchView.isFocusable = false
        binding.pastInspectionsSearchView.isIconified = false
        binding.pastInspectionsSearchView.clearFocus()
        binding.pastInspectionsSearchView.setOnClickListener { binding.pastInspectionsSearchView.isIconified = false }

        binding.pastInspectionsSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // A blank query cancels any pending search and hides the spinner and the results.
                if (newText.trim { it <= ' ' }.isEmpty()) {
                    searchRequest?.cancel()
                    binding.progressBar.visibility = View.GONE
                    binding.customerSearchResultListView.visibility = View.GONE
                } else if (newText.length >= 3) {
                    getSearchResult(newText)
                }
                return false
            }

            override fun onQueryTextSubmit(s: String): Boolean {
                return false
            }
        })

        // Returning true consumes the close event, so the search view stays expanded.
        binding.pastInspectionsSearchView.setOnCloseListener {
            setResult(Activity.RESULT_CANCELED)
            true
        }

        // The dealer UUID passed on comes from the selected result's dealer info, not from this
        // screen's dealerUUID.
        binding.customerSearchResultListView.setOnItemClickListener { parent, view, position, id ->
            customerInfoWithDealerOrderInfo = parent.getItemAtPosition(position) as CustomerInfoWithDealerOrderInfo
            val matchingCustomer = MatchingCustomer()
            Utils.convertCustomer(matchingCustomer, customerInfoWithDealerOrderInfo)

            val intent = Intent(this@PastInspectionsCalendarV4, CustomerVehicleActivityV3::class.java)
            intent.putExtra("matchingCustomer", matchingCustomer as Serializable)
            intent.putExtra("isAssignToCustomer", false)
            intent.putExtra("skipVinSearch", true)
            intent.putExtra("fromPastInspections", true)
            intent.putExtra("dealerUUID", customerInfoWithDealerOrderInfo!!.dealerInfo.dealerUUID)
            intent.putExtra("nativeScanner", false)
            startActivity(intent)
        }
    }

    /**
     * Cancels any previous search so that only the latest query drives the result list.
     */
    private fun getSearchResult(queryString: String) {
        binding.customerSearchResultListView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        searchRequest?.cancel()
        // Uses the first user UUID from the login list along with all walk-around dealer UUIDs.
        val userUUID = LoginUtils.getUserUUIDList()[0] as String
        val dealerUUIDList = PickupDeliveryV3Utils.getWalkAroundDealerUUIDList()
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.getCustomerSearchRequest(queryString, userUUID, dealerUUIDList))
        searchRequest?.enqueue(object : Callback<CustomerWithDealerOrderListResponse> {
            override fun onResponse(call: Call<CustomerWithDealerOrderListResponse>, response: Response<CustomerWithDealerOrderListResponse>) {
                val responseCode = response.code()
                when (responseCode) {
                    HttpURLConnection.HTTP_OK -> {
                        // A 200 with a null body or an empty customer list counts as "no matching
                        // customer".
                        if (response.body() != null && response.body()!!.customersWithDealerOrder != null && response.body()!!.customersWithDealerOrder.size != 0) {
                            val result = response.body()
                            renderSearchResults(result)
                        } else {
                            binding.progressBar.visibility = View.GONE
                            binding.customerSearchResultListView.visibility = View.GONE
                            Toast.makeText(this@PastInspectionsCalendarV4, resources.getString(R.string.noMatchingCustomer), Toast.LENGTH_SHORT).show()
                        }
                    }

                    else -> {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(this@PastInspectionsCalendarV4, resources.getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<CustomerWithDealerOrderListResponse>, t: Throwable) {
                // A call cancelled by a newer query is only logged; the newer request owns the
                // spinner and the result list.
                if (call.isCanceled)
                    Timber.i("Request cancelled")
                else {
                    binding.progressBar.visibility = View.GONE
                    if (Utils.isNetworkAvailable(this@PastInspectionsCalendarV4))
                        Toast.makeText(this@PastInspectionsCalendarV4, resources.getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(this@PastInspectionsCalendarV4, resources.getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show()
                    Timber.e(t)
                }
            }
        })
    }

    /**
     * Callers pass a non-null result only after checking that its customer list is non-empty.
     */
    private fun renderSearchResults(result: CustomerWithDealerOrderListResponse?) {
        val rs = result!!.customersWithDealerOrder
        if (rs != null) {
            binding.customerSearchResultListView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
            customerSearchAdapter!!.setList(result.customersWithDealerOrder)
            customerSearchAdapter!!.notifyDataSetChanged()
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Reads the calendar selection into the fetch window, updates the label, then closes the
     * calendar, which triggers the fetch. The view argument is not used. The selection must be
     * non-empty, since index 0 is read directly.
     */
    fun setCalendarDate(view: View?) {
        val selectedDates = binding.calendarView.selectedDates
        currentDate = selectedDates[0].time
        if (selectedDates.size > 1) {
            endDate = selectedDates[selectedDates.size - 1]!!.time
            // Adds one day in milliseconds so the last selected day is included: selecting days D
            // to D+2 gives a window from D 00:00 to D+3 00:00.
            endDate?.let { it.time += 86400000 }

            displayDate(selectedDates[0], selectedDates[selectedDates.size - 1])
        }
        else {
            endDate = null
            displayDate(selectedDates[0], null)
        }
        controlCalendar()
    }

    /**
     * Toggles the calendar with a 200 ms fade; closing it always restarts the list and refetches
     * with the current window.
     */
    private fun controlCalendar() {
        if (binding.calendarParent.visibility == View.GONE) {
            // Alpha is set to 0 before showing, so the fade-in starts from transparent.
            binding.calendarParent.alpha = 0f
            binding.calendarParent.visibility = View.VISIBLE
            binding.calendarParent.animate().alpha(1f).setDuration(200)
            binding.calendarOpenBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_drop_up_black))
        } else {
            binding.calendarParent.animate().alpha(0f).setDuration(200)
            binding.calendarOpenBtn.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_drop_down_black))

            // The delay matches the 200 ms fade, so the panel is hidden and the fetch starts only
            // after it has faded out.
            Handler().postDelayed({
                binding.calendarParent.visibility = View.GONE
                restartList = true
                fetchWalkarounds()
            }, 200)
        }
    }

    /**
     * Offline, populateWalkarounds(null) shows the empty state, or keeps the loaded list when
     * restartList is false.
     */
    internal fun populateFilters() {
        val isConnected = Utils.isNetworkAvailable(this@PastInspectionsCalendarV4)

        if (isConnected)
            fetchWalkarounds()
        else {
            populateWalkarounds(null)
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Merges a fetched page into inspectionList according to the inspection type and updates the
     * visible state; a null page adds nothing.
     */
    private fun populateWalkarounds(vehicleInspectionSaveData: List<VehicleInspectionData>?) {
        // With restartList true the list starts empty; otherwise the page is appended to the
        // earlier pages.
        if (restartList)
            inspectionList = ArrayList<VehicleInspectionData>()

        inspectionListAll = ArrayList<VehicleInspectionData>()
        if (vehicleInspectionSaveData != null)
            // The "only my inspections" filter is also applied locally, keeping only entries whose
            // dealer associate matches.
            inspectionListAll = if (omiSwitchState) getMyInspections(vehicleInspectionSaveData) else vehicleInspectionSaveData

        when (inspectionType) {

            "pw" -> {
                // "pw" keeps REGULAR inspections, in any letter case, and also those with no
                // category.
                for (i in inspectionListAll!!)
                    if (i.inspectionCategory != null && i.inspectionCategory.equals("REGULAR", true))
                        inspectionList.add(i)
                    else if (i.inspectionCategory == null) {
                        inspectionList.add(i)
                    }
            }
            "pti" -> {
                for (i in inspectionListAll!!)
                    if (i.inspectionCategory != null && i.inspectionCategory.equals("TECHNICIAN", true))
                        inspectionList.add(i)
            }
            "lw" -> {
                // "lw" keeps every entry, since the loaner endpoint already returns only loaner
                // walkarounds.
                for (i in inspectionListAll!!)
                    inspectionList.add(i)
            }
            "stc" -> {
                for (i in inspectionListAll!!)
                    // "stc" keeps SENT, PENDING, CANCELLED or READY_TO_SEND in any case, and only
                    // with a non-empty customer UUID; for example "sent" with customer "c1" is
                    // kept and flagged isStc, while "SENT" with an empty UUID is dropped.
                    if (i.inspectionMessageStatus != null && (i.inspectionMessageStatus.equals("SENT", true)
                                    || i.inspectionMessageStatus.equals("PENDING", true) || i.inspectionMessageStatus.equals("CANCELLED", true)
                                    || i.inspectionMessageStatus.equals("READY_TO_SEND", true)) &&
                            i.customerUUID != null && i.customerUUID.isNotEmpty()) {
                        i.isStc = true
                        inspectionList.add(i)
                    }
            }
        }
        // The check is on the accumulated list, so an empty later page still shows the earlier
        // pages.
        if (!inspectionList.isEmpty()) {
            binding.progressBar2.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.noData.visibility = View.GONE
            binding.inspectionsListView.visibility = View.VISIBLE
            if (inspectionAdapter == null) {
                inspectionAdapter = PastWalkAroundAdapterV4(this)
                inspectionAdapter!!.setVehicleInspectionSaveDatas(inspectionList)
                binding.inspectionsListView.adapter = inspectionAdapter
                inspectionAdapter!!.notifyDataSetChanged()
            } else {
                inspectionAdapter!!.setVehicleInspectionSaveDatas(inspectionList)
                inspectionAdapter!!.notifyDataSetChanged()
            }
            // From here on, scroll fetches append and send a page token.
            restartList = false
            // A snapshot of what was shown. applyInspectionFilter re-filters this copy locally
            // when the drawer switch is turned on, without a network call.
            inspectionListCopy = ArrayList()
            for (i in inspectionList)
                inspectionListCopy.add(i)
        } else {
            binding.progressBar2.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
            binding.inspectionsListView.visibility = View.GONE
            binding.customerSearchResultListView.visibility = View.GONE
            // An empty copy makes applyInspectionFilter skip the local refilter when the switch is
            // turned on.
            inspectionListCopy = ArrayList()
        }
        // Requires a new touch before the scroll listener may fetch again.
        userScrolled = false
    }

    /**
     * Keeps entries whose dealer associate UUID is matched by PickupDeliveryV3Utils.hasMatchingDA;
     * a null input gives an empty list.
     */
    private fun getMyInspections(vehicleInspectionSaveData: List<VehicleInspectionData>?): List<VehicleInspectionData> {
        val filteredList = ArrayList<VehicleInspectionData>()
        if (vehicleInspectionSaveData != null) {
            for (i in vehicleInspectionSaveData) {
                if (PickupDeliveryV3Utils.hasMatchingDA(i.dealerAssociateUUID))
                    filteredList.add(i)
            }
        }

        return filteredList
    }

    /**
     * Puts the screen into its loading state, with the list, the search results and the empty
     * message hidden, then fetches; callers set restartList first when the list must start over.
     */
    private fun fetchWalkarounds() {
        binding.progressBar2.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.noData.visibility = View.GONE
        binding.inspectionsListView.visibility = View.GONE
        binding.customerSearchResultListView.visibility = View.GONE
        fetchInspections()
    }

    /**
     * Builds the filter for customer inspections in the current window, then sends it and hands
     * the page to populateWalkarounds.
     */
    private fun fetchCustomerInspections() {
        inspectionCall?.cancel()
        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilters = WalkaroundFiltersV3()
        val userUUIDList: MutableList<String> = ArrayList()
        // With the switch on, the server is asked only for this user's inspections; with it off,
        // no user filter is sent.
        if (omiSwitchState) {
            val userUUID = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            userUUIDList.add(userUUID)
            walkaroundFilters.setWalkaroundDAUserUUIDList(userUUIDList)
        }
        val categories: MutableList<String> = ArrayList()
        // "pw" and "pti" map to one category each; "stc" asks for TECHNICIAN inspections that have
        // a customer and one of three message statuses; any other type sends an empty category
        // list.
        when (inspectionType) {
            "pw" -> {
                categories.add("REGULAR")
            }
            "pti" -> {
                categories.add("TECHNICIAN")
            }
            "stc" -> {
                categories.add("TECHNICIAN")
                val statusList: MutableList<String> = ArrayList()
                statusList.addAll(listOf("SENT", "READY_TO_SEND", "CANCELLED"))
                walkaroundFilters.setCustomerRequired(true)
                walkaroundFilters.setInspectionMessageStatusList(statusList)
            }
        }
        walkaroundFilters.setPageSize(10)
        walkaroundFilters.setDealerUUIDList(PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList())
        walkaroundFilters.setInspectionCategories(categories)
        walkaroundFilters.startDate = DateUtils.getISODate(currentDate)
        if (endDate == null)
            // With no range selected, the window is one calendar day: [currentDate, next midnight).
            endDate = Calendar.getInstance().apply { time = currentDate; add(Calendar.DAY_OF_MONTH, 1) }.time
        walkaroundFilters.endDate = DateUtils.getISODate(endDate)
        // A page token is sent only when appending; a restart always fetches the first page.
        if (!inspectionList.isEmpty() && !restartList)
            walkaroundFilters.setLastPageToken(inspectionList[inspectionList.size - 1].inspectionUUID)

        walkaroundFilterRequest.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList())
        walkaroundFilterRequest.setWalkaroundFilters(walkaroundFilters)

        // Blocks scroll-triggered fetches until this response is handled.
        doNotFireFetchRequest = true
        inspectionCall = vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest)
        inspectionCall?.enqueue(object : Callback<CustomerWalkaroundResponse> {
            override fun onResponse(call: Call<CustomerWalkaroundResponse>, response: Response<CustomerWalkaroundResponse>) {
                // A 200 with data allows more pages; a 200 without data or a 204 stops paging; any
                // other code or a failure leaves paging blocked until a fetch through
                // fetchWalkarounds.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        populateWalkarounds(response.body()!!.inspectionData)
                        doNotFireFetchRequest = false
                    } else {
                        populateWalkarounds(null)
                        doNotFireFetchRequest = true
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    populateWalkarounds(null)
                    doNotFireFetchRequest = true
                } else {
                    Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    populateWalkarounds(null)
                    return
                }
            }

            override fun onFailure(call: Call<CustomerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                populateWalkarounds(null)
                return
            }

        })
    }

    /**
     * Same window, paging and user filter as fetchCustomerInspections, but with no category or
     * status filter, and for loaner walkarounds.
     */
    private fun fetchLoanerInspections() {
        loanerInspectionCall?.cancel()
        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilters = WalkaroundFiltersV3()
        val userUUIDList: MutableList<String> = ArrayList()
        if (omiSwitchState) {
            val userUUID = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            userUUIDList.add(userUUID)
            walkaroundFilters.setWalkaroundDAUserUUIDList(userUUIDList)
        }
        walkaroundFilters.setPageSize(10)
        walkaroundFilters.setDealerUUIDList(PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList())
        walkaroundFilters.startDate = DateUtils.getISODate(currentDate)
        if (endDate == null)
            endDate = Calendar.getInstance().apply { time = currentDate; add(Calendar.DAY_OF_MONTH, 1) }.time
        walkaroundFilters.endDate = DateUtils.getISODate(endDate)

        if (!inspectionList.isEmpty() && !restartList)
            walkaroundFilters.lastPageToken = inspectionList[inspectionList.size - 1].inspectionUUID

        walkaroundFilterRequest.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList())
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilters

        doNotFireFetchRequest = true
        loanerInspectionCall = vehicleInspectionServiceV2.getVehicleInspectionDataForLoanerV3(walkaroundFilterRequest)
        loanerInspectionCall?.enqueue(object : Callback<LoanerWalkaroundResponse> {
            override fun onResponse(call: Call<LoanerWalkaroundResponse>, response: Response<LoanerWalkaroundResponse>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        // Loaner data is converted to VehicleInspectionData so the same populate
                        // path handles both kinds.
                        populateWalkarounds(ResponseConverter.getVehicleInspectionDataFromLoanerData(response.body()!!.inspectionData))
                        doNotFireFetchRequest = false
                    } else {
                        populateWalkarounds(null)
                        doNotFireFetchRequest = true
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    populateWalkarounds(null)
                    doNotFireFetchRequest = true
                    return
                } else {
                    Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    populateWalkarounds(null)
                    return
                }
            }

            override fun onFailure(call: Call<LoanerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                populateWalkarounds(null)
                return
            }

        })
    }

    /**
     * A null inspectionType compares as not equal to "lw", so it goes to the customer endpoint.
     */
    private fun fetchInspections() {
        when (inspectionType.equals("lw", true)) {
            true -> fetchLoanerInspections()
            false -> fetchCustomerInspections()
        }
    }

    /**
     * Builds the right-side drawer with a "Manage View" header (id 0), dividers (ids 1 and 3) and
     * the "only my inspections" switch (id 2).
     */
    private fun prepareInspectionFilter() {
        val stringHeaderDrawerItem = PrimaryDrawerItem()
                .withIdentifier(0)
                .withBadgeStyle(BadgeStyle()
                        .withTextColor(ContextCompat.getColor(this, R.color.lightBlack)))
                .withBadge("X")
                .withName("Manage View")
                .withTextColor(ContextCompat.getColor(this, R.color.black))
                .withTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .withSelectable(false) as PrimaryDrawerItem

        omiSwitch = SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName(R.string.vw_only_my_inspecions)
                .withIdentifier(2)
                .withSelectable(false)
                .withChecked(omiSwitchState) as SwitchDrawerItem

        val headerResult = DrawerBuilder()
                .withActivity(this)
                .withActionBarDrawerToggle(false)
                .withDrawerGravity(Gravity.END)
                .withSliderBackgroundColor(resources.getColor(R.color.borderGray))
                .withCloseOnClick(false)
                .addDrawerItems(
                        stringHeaderDrawerItem,
                        DividerDrawerItem().withIdentifier(1),
                        omiSwitch as SwitchDrawerItem,
                        DividerDrawerItem().withIdentifier(3))
                .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
                        // The header with the "X" badge closes the drawer; withCloseOnClick(false)
                        // keeps it open for other items.
                        if (drawerItem.identifier == 0L) {
                            inspectionDrawer!!.closeDrawer()
                        }
                        return false
                    }
                })
                .build()
        inspectionDrawer = headerResult
        // Position -1 leaves no item shown as selected.
        headerResult?.setSelectionAtPosition(-1, false)
        // Switch changes take effect only when the drawer closes, so several toggles lead to at
        // most one refilter or fetch.
        headerResult?.drawerLayout?.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                //Empty, as only applying filter after sliding is closed
            }

            override fun onDrawerOpened(drawerView: View) {
                //Empty, as only applying filter after sliding is closed
            }

            override fun onDrawerClosed(drawerView: View) {
                applyInspectionFilter()
            }

            override fun onDrawerStateChanged(newState: Int) {
                //Empty, as only applying filter after sliding is closed
            }
        })
    }

    private fun applyInspectionFilter() {
        // Reapplies filters only if the switch actually changed while the drawer was open. Turning
        // it off always refetches; turning it on filters what is loaded, and when nothing is
        // loaded the new switch value takes effect on the next fetch.
        if ((!inspectionListCopy.isEmpty() || !omiSwitchState) && switchChanged) {
            restartList = true
            // For example, with 12 rows loaded and the switch turned on, the copy is re-run
            // through populateWalkarounds from an empty list, and getMyInspections keeps only this
            // user's rows without a network call.
            if (omiSwitchState)
                populateWalkarounds(inspectionListCopy)
            else
                fetchWalkarounds()
            switchChanged = false
        }
    }

    /**
     * Each toggle stores the state at once and marks a change, so toggling on and back off while
     * the drawer is open still counts as changed and is applied on close.
     */
    private fun setDrawerClickListeners() {
        omiSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    omiSwitchState = true
                    switchChanged = true
                    saveTripSwitchState()
                } else {
                    omiSwitchState = false
                    switchChanged = true
                    saveTripSwitchState()
                }
            }
        })
    }

    /**
     * Writes the six flags under the same key and index order that getTripSwitchState reads.
     */
    private fun saveTripSwitchState() {
        val switchStates = Array(6) { false }
        switchStates[0] = omiSwitchState
        switchStates[1] = mrSwitchState
        switchStates[2] = ptiSwitchState
        switchStates[3] = pwSwitchState
        switchStates[4] = stcSwitchState
        switchStates[5] = cuSwitchState
        Utils.storePdoSwitch(switchStates, "pastInspectionsV4", this)
    }

    /**
     * Reads the calendar selection into the fetch window like setCalendarDate, with the same
     * one-day extension of the end, but leaves the calendar and the label untouched before
     * fetching. The view argument is not used.
     */
    fun refreshInspections(view: View) {
        val selectedDates = binding.calendarView.selectedDates
        currentDate = selectedDates[0].time

        if (selectedDates.size > 1) {
            endDate = selectedDates[selectedDates.size - 1]!!.time
            endDate?.let { it.time += 86400000 }
        }
        else {
            endDate = null
        }

        populateFilters()
    }

    /**
     * Asks for confirmation, then sets the inspection's message status to CANCELLED and reloads
     * the list from the first page if the update succeeds.
     */
    fun cancelMsgSending(visd: VehicleInspectionData) {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.myDialog))
        builder.setMessage(R.string.msgCancelConfirmation)
        builder.setCancelable(true)

        builder.setPositiveButton(resources.getString(R.string.yes)
        ) { dialog1: DialogInterface?, id: Int ->
            binding.progressBar.visibility = View.VISIBLE
            val vehicleInspectionStatus = CustomerWalkaroundStatusUpdateRequest()
            vehicleInspectionStatus.setInspectionMessageStatus("CANCELLED")

            vehicleInspectionStatus.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
            // Reload the list once the message sending has been cancelled
            (vehicleInspectionServiceV2.cancelMsgSendingV3(visd.inspectionUUID, vehicleInspectionStatus) as Call<Any?>).enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    binding.progressBar.visibility = View.GONE
                    if (response.isSuccessful) {
                        restartList = true
                        fetchWalkarounds()
                    } else {
                        Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    Timber.e(t)
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                }
            })
        }

        builder.setNegativeButton(resources.getString(R.string.no)) { dialog1: DialogInterface, id: Int ->
            dialog1.cancel()
        }

        val alert = builder.create()
        alert.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Touches outside the dialog are ignored, but the back key still cancels it because it is
        // cancelable.
        alert.setCanceledOnTouchOutside(false)

        alert.show()
    }

    /**
     * Opens the hotspot viewer only for inspections that have a check-in video URL; otherwise
     * nothing happens.
     */
    fun showHotSpots(visd: VehicleInspectionData?, custName: String?) {
        if (visd != null && visd.checkInVideoUrl != null) {
            val hotspotList = VWAUtils.getHotSpotList(visd)
            val intent = Intent(this, HotspotViewer::class.java)
            intent.putExtra("hotSpotData", hotspotList as Serializable)
            intent.putExtra("custName", custName)
            intent.putExtra("cust_sign_url", visd.customerSignatureUrl)
            intent.putExtra("dept_uuid_identifier", visd.dealerDepartmentUUID)
            intent.putExtra("inspection_uuid", visd.inspectionUUID)
            intent.putExtra("dealerUUID", dealerUUID)
            intent.putExtra("cust_sign_enabled", true)
            startActivity(intent)
        }
    }

    /**
     * Starts the report chain: resolves the inspection dealer's associate and IDs, builds the
     * report URLs, then requests short URLs. The !! throws if no associate exists for that dealer.
     */
    fun sendReport(visd: VehicleInspectionData) {
        reportDealerAssociate = PickupDeliveryV3Utils.getDAFromDealerUUID(visd.dealerUUID)
        departmentID = reportDealerAssociate!!.dealerDepartment.target.getmId().toLong()
        dealerID = reportDealerAssociate!!.dealer.target.getmId().toLong()
        val custUUID = visd.customerUUID
        if (custUUID != null && !custUUID.isEmpty()) {
            val vehicle = visd.vehicleIdentifier
            // Inspections without a category are reported as REGULAR.
            inspectioncategory = if(visd.getInspectionCategory()!=null)visd.getInspectionCategory() else "REGULAR"
            inspectionUUID = visd.inspectionUUID
            val inspReportUrl = Utils.generateReportReqUrl(visd.inspectionUUID, visd.dealerUUID)

            binding.progressBar.visibility = View.VISIBLE
            // Only the first two generated URLs are sent for shortening.
            getInspectionReportUrl(arrayOf(inspReportUrl[0],inspReportUrl[1]), custUUID, vehicle)
        } else {
            Toast.makeText(this, R.string.noCustAssigned, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Accepts the response only if it holds exactly two non-empty URLs: index 0 is kept as the
     * customer link and index 1 as the internal link; anything else shows an error.
     */
    private fun getInspectionReportUrl(reportUrl: Array<String>, custUUID: String, vehicle: Vehicle) {
        val getShortUrlsRequest: GetShortUrlsRequest = GetShortUrlsRequest()
        getShortUrlsRequest.setUrls(reportUrl)
        getShortUrlsRequest.setDealerID(reportDealerAssociate!!.dealer.target.getmId())
        getShortUrlsRequest.setDealerDepartmentID(reportDealerAssociate!!.dealerDepartment.target.getmId())
        val call: Call<Array<String>>? = multiDealerCustomServices.getShortUrls(getShortUrlsRequest);
        call!!.enqueue(object : Callback<Array<String>>{
            override fun onResponse(call: Call<Array<String>>,response: Response<Array<String>>) {
                val response_code = response.code()
                if (response_code == HttpURLConnection.HTTP_OK) {
                    val urls: Array<String>? = response.body()
                    if(urls!=null && urls.size==2 && urls[0]!=null && !urls[0]!!.isEmpty() && urls[1]!=null && !urls[1]!!.isEmpty()){
                        custShortUrl = urls[0]
                        internalshortUrl = urls[1]
                        binding.progressBar.visibility = View.GONE
                        // No customer ID is passed; the thread is looked up by customer UUID,
                        // dealer and department.
                        getThreadMetaData(null, dealerID, departmentID, custUUID, vehicle)
                        return
                    }
                }
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<Array<String>>,t: Throwable) {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Finds the message thread for the customer in the report's dealer and department; a non-200
     * code or an empty body ends the chain with an error toast.
     */
    private fun getThreadMetaData(customerID: Long?, dealerID: Long?, departmentID: Long?, custUUID: String, vehicle: Vehicle) {
        binding.progressBar.visibility = View.VISIBLE
        val call: Call<ThreadInfo?>? = inbox2Service.getThreadMetaData(null, custUUID, dealerID, departmentID)
        call!!.enqueue(object : Callback<ThreadInfo?> {
            override fun onResponse(call: Call<ThreadInfo?>, response: Response<ThreadInfo?>) {
                val response_code = response.code()
                if (response_code == HttpURLConnection.HTTP_OK && response.body() != null) {
                    val threadInfo: ThreadInfo = response.body()!!
                    openMessageActivity(threadInfo, customerID, departmentID, dealerID, custUUID, vehicle)
                } else {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ThreadInfo?>, t: Throwable) {
                Timber.e(t)
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Fetches the dealer's technician walkaround template and builds the report text from the
     * first matching template and the customer short URL, then opens the message screen.
     */
    private fun openMessageActivity(threadInfo: ThreadInfo?, customerID: Long?, departmentID: Long?, dealerID: Long?, custUUID: String, vehicle: Vehicle) {
        binding.progressBar.visibility = View.VISIBLE
        val templateTypeList = ArrayList<String>()
        templateTypeList.add("video_walkaround.technician")
        val templateFilters = TemplateFilters()
        templateFilters.setEmailTemplateTypeNameList(templateTypeList)
        templateFilters.setDealerID(dealerID)
        inbox2Service.fetchTemplate(templateFilters).enqueue(object : Callback<TemplateFetchResponse> {
            override fun onResponse(call: Call<TemplateFetchResponse>, response: Response<TemplateFetchResponse>) {
                val responseCode = response.code()
                when (responseCode) {
                    HttpURLConnection.HTTP_OK -> {
                        if (response.body() != null) {
                            val responseBody = response.body()
                            val templateList = responseBody!!.templateList
                            // The !! throws if a 200 body has no template list.
                            for (template in templateList!!) {
                                if (template != null && template.templateTypeName != null && template.templateTypeName.equals("video_walkaround.technician", true) && template.template != null) {
                                    reportFinalUrl = PastInspectionsListGenerator.generateTechTemplate(custShortUrl, template.template, vehicle)
                                    showMessageActivity(threadInfo, customerID, departmentID, dealerID, custUUID)
                                    return
                                }
                            }
                            // With no matching template, the text falls back to the techTemplate
                            // string, a newline and the customer short URL.
                            reportFinalUrl = resources.getString(R.string.techTemplate) + "\n" + custShortUrl
                            showMessageActivity(threadInfo, customerID, departmentID, dealerID, custUUID)
                            binding.progressBar.visibility = View.GONE
                        } else {
                            reportFinalUrl = resources.getString(R.string.techTemplate) + "\n" + custShortUrl
                            showMessageActivity(threadInfo, customerID, departmentID, dealerID, custUUID)
                        }
                    }

                    else -> {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<TemplateFetchResponse>, t: Throwable) {
                Timber.e(t)
                binding.progressBar.visibility = View.GONE
                Toast.makeText(this@PastInspectionsCalendarV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun showMessageActivity(threadInfo: ThreadInfo?, customerID: Long?, departmentID: Long?, dealerID: Long?, custUUID: String) {
        // Switches the app session to the reported inspection's dealer associate and clears the
        // stored session keys before the message screen opens.
        val session: Session? = MobileSessionToSessionConvertor.convertMkSessionToSession(reportDealerAssociate)
        // The new session is set before the setup options are read below, so the message screen
        // choice follows the report dealer's options.
        val sessionJSONDB = session
        Utils.saveSharedPreference(getString(R.string.session_id), "", this)
        Utils.saveSharedPreference("sessionJSON", "", this)
        MyApplication.get(this).setSession(sessionJSONDB)

        val ti = ThreadViewData()
        // The customer ID is always null here; the screen gets the customer through the custUUID
        // extra.
        ti.setCustomerID(null)
        ti.setDealerDepartmentID(departmentID)
        ti.setDealerID(dealerID)
        if (threadInfo != null) {
            ti.setThreadID(threadInfo.threadId)
            ti.setCurrentThreadOwnerDAID(threadInfo.assigneeDAID)
            ti.setAssigneeName(threadInfo.threadAssignee)
            ti.setOrderNumber(threadInfo.latestRoNumber)
            ti.setOrderStatus(threadInfo.latestRoStatus)
            ti.setCustomerName(threadInfo.customerName)
        }
        var dealerSetupOptions: List<DealerSetupOption?>? = null
        try {
            dealerSetupOptions = (application as MyApplication).getSession().dealerUser.dealer.dealerSetupOptions
        } catch (e: Exception) {
            Timber.e("Exception in Getting Universal Messaging Enabled DSO Value", e)
        }
        // This setup option selects MessageViewActivityV2 when enabled, otherwise
        // MessageViewActivity.
        val featureEnabled = Utils.checkDealerSetupOption(dealerSetupOptions, "communications.android.message.fetch.api.migration.rollout")
        val messageViewIntent = Intent(this, if(featureEnabled) MessageViewActivityV2::class.java else MessageViewActivity::class.java)
        messageViewIntent.putExtra("threadViewData", ti as Serializable)
        messageViewIntent.putExtra("reportShortUrl",reportFinalUrl)
        messageViewIntent.putExtra("custShortUrl", custShortUrl)
        messageViewIntent.putExtra("internalShortUrl",internalshortUrl)
        messageViewIntent.putExtra("custUUID", custUUID)
        messageViewIntent.putExtra("dealerUUID", dealerUUID)
        messageViewIntent.putExtra("pdoV3", true)
        messageViewIntent.putExtra("inspectionUUID", inspectionUUID)
        messageViewIntent.putExtra("inspectionCategory", inspectioncategory)
        startActivity(messageViewIntent);
        binding.progressBar.visibility = View.GONE
    }

}
