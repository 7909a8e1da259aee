/*
 * Activity that lists vehicle inspections for one day or a picked date range in collapsible
 * sections: most recent, technician, regular walkaround, sent to customer, loaner, and uploads
 * still in progress, plus a customer search. On each resume it restores the saved switch values,
 * rebuilds the end-side drawer of switches, applies section visibility and fires four Retrofit
 * requests. Each reply fills its own section with at most five rows and sets a fetched flag; the
 * most-recent section is built only when the regular, technician and loaner flags are all set.
 * Switch and panel states are stored as boolean arrays and read back by index, so both array
 * orders must stay fixed. A report send chains short-URL, thread, template and session steps
 * through shared fields before a message screen opens.
 */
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
import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.belmebex.android.BuildConfig
import com.belmebex.android.exception.NoSessionFoundException
import com.belmebex.android.model.MatchingCustomer
import com.belmebex.android.services.rest.RequestBuilderUtil
import com.belmebex.android.utils.Constants
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.Utils
import com.belmebex.android.utils.multiDealerUtils.LoginUtils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import retrofit2.Callback
import retrofit2.Response
import android.graphics.Typeface
import android.view.Gravity
import android.widget.CompoundButton
import androidx.drawerlayout.widget.DrawerLayout
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SwitchDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import android.widget.AdapterView.OnItemClickListener
import com.belmebex.android.model.WalkaroundData
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFilterRequest
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFiltersV3
import com.belmebex.android.services.rest.ResponseConverter
import java.net.HttpURLConnection
import com.belmebex.android.MessageViewActivity
import com.belmebex.android.MessageViewActivityV2
import com.belmebex.android.model.DealerSetupOption
import com.belmebex.android.model.GetShortUrlsRequest
import com.belmebex.android.model.Template
import com.belmebex.android.model.TemplateFetchResponse
import com.belmebex.android.model.TemplateFilters
import com.belmebex.android.model.ThreadInfo
import com.belmebex.android.model.ThreadViewData
import com.belmebex.android.model.Vehicle
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor
import com.belmebex.android.vehicle.walkaround.HotspotViewer
import java.io.Serializable
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.belmebex.android.dbModels.UuidToAwsIdDb
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundStatusUpdateRequest

// Screen that lists past vehicle inspections.
class PastInspectionsV4: AppCompatActivity() {

    /**
     * Built in onCreate from AWSUtils' S3 client. Every transfer lookup, pause, resume and
     * listener attachment for the uploads section goes through it, which is why those calls use ?.
     * on it.
     */
    var transferUtility: TransferUtility? = null

    /**
     * Filled by the app component's inject call in onCreate. The regular, technician,
     * sent-to-customer and loaner requests and the message cancel go through this service, so
     * nothing may use it before onCreate has injected it.
     */
    @Inject
    lateinit var vehicleInspectionServiceV2: VehicleInspectionServiceV2
    /**
     * Shortens the two report URLs in getInspectionReportUrl.
     */
    @Inject
    lateinit var multiDealerCustomServices: MultiDealerCustomServices
    /**
     * Runs the customer search in getSearchResult.
     */
    @Inject
    lateinit var customerInterface: CustomerInterface
    /**
     * Used by the report chain for thread metadata (getThreadMetaData) and message templates
     * (openMessageActivity).
     */
    @Inject
    lateinit var inbox2Service: Inbox2Service

    /**
     * Rebuilt by prepareInspectionFilter on every onResume. onBackPressed and the drawer button
     * dereference it with !!, so they rely on onResume having built it.
     */
    private var inspectionDrawer: Drawer? = null
    /**
     * Dealer associate of the screen's dealer, resolved in assignData. Its user UUID narrows every
     * server request while the only-my-inspections switch is on. It stays null when no dealer UUID
     * came in and no session exists.
     */
    private var dealerAssociateLiteMobileDb: DealerAssociateLiteMobileDb? = null
    /**
     * Dealer associate of the inspection being reported. sendReport sets it;
     * getInspectionReportUrl and showMessageActivity read it, so those steps must only run after
     * sendReport.
     */
    private var reportDealerAssociate: DealerAssociateLiteMobileDb? = null
    /**
     * Transfers that currently carry this screen's UploadListener. setUploadListener and onDestroy
     * detach and clear them, so a listener never outlives the list it updates.
     */
    private val uploadObservers = ArrayList<TransferObserver>()

    /**
     * Dealer UUID from the launching intent, or empty. It is passed unchanged to the see-more
     * screens and the message screen. The session fallback in assignData does not write to it.
     */
    private var dealerUUID: String = ""

    /**
     * Category of the inspection being reported, set in sendReport and sent as an extra by
     * showMessageActivity. A null category is stored as REGULAR.
     */
    private var inspectioncategory: String? = null
    /**
     * Month names indexed by Calendar.MONTH, chosen in assignData. While it is unset, displayDate
     * passes a null month to the label format.
     */
    private var monthArr: Array<String>? = null

    /**
     * Internal short link: index 1 of the short-URL reply. Index 0 goes into custShortUrl.
     */
    private var internalshortUrl: String? = null
    private var custShortUrl: String? = null
    /**
     * Message body for the report. openMessageActivity sets it to the filled technician template,
     * or to the fallback string plus the customer short link.
     */
    private var reportFinalUrl: String? = null
    /**
     * UUID of the inspection being reported, set in sendReport and passed to the message screen.
     */
    private var inspectionUUID: String? = null
    /**
     * getmId values of reportDealerAssociate's dealer and department, set in sendReport. The
     * thread lookup and the template fetch use them.
     */
    private var dealerID: Long? = null
    private var departmentID: Long? = null
    /**
     * Only the only-my-inspections switch sets this, because that switch changes which records the
     * server and getMyInspections return. refreshInspectionFilter reloads once and clears it. The
     * other switches change visibility only and need no reload.
     */
    private var switchChanged: Boolean = false

    /**
     * Exclusive end of the requested range. Null means a one-day range: the first fetch to run
     * sets it to currentDate plus 86,400,000 ms, and the other fetches in the same pass reuse that
     * value. stepDate resets it, and setCalendarDate sets it for a multi-day pick.
     */
    private var endDate: Date? = null

    internal lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding

    /**
     * Drawer switch items, recreated by prepareInspectionFilter on each resume.
     * setDrawerClickListeners dereferences them with !!, so it must run after the drawer is built.
     */
    private var omiSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var mrSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var cuSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var pwSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var ptiSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var stcSwitch: AbstractSwitchableDrawerItem<*>? = null
    private var lwSwitch: AbstractSwitchableDrawerItem<*>? = null

    /**
     * Current switch values. They default to true and getTripSwitchState overwrites them from
     * storage before the drawer is built, because the drawer items take their initial checked
     * state from these fields.
     */
    private var omiSwitchState: Boolean = true
    private var mrSwitchState: Boolean = true
    private var cuSwitchState: Boolean = true
    private var pwSwitchState: Boolean = true
    private var ptiSwitchState: Boolean = true
    private var stcSwitchState: Boolean = true
    private var lwSwitchState: Boolean = true

    /**
     * In-flight request of each server section. Each fetch cancels the previous call of its own
     * section before starting a new one.
     */
    private var ptiCall: Call<CustomerWalkaroundResponse>? = null
    private var pwCall: Call<CustomerWalkaroundResponse>? = null
    private var stcCall: Call<CustomerWalkaroundResponse>? = null
    private var lwCall: Call<LoanerWalkaroundResponse>? = null

    /**
     * Set once the regular, technician or loaner section has been populated, with data or empty.
     * populateMostRecentFilter waits for all three, and each fetch clears its own flag before
     * sending.
     */
    private var ptiFetched: Boolean = false
    private var pwFetched: Boolean = false
    private var lwFetched: Boolean = false

    /**
     * Every record of a section after the only-mine filter, before the five-row cut. The see-more
     * button depends on these sizes.
     */
    private var ptiListAll: List<VehicleInspectionData>? = null
    private var pwListAll: List<VehicleInspectionData>? = null
    private var stcListAll: List<VehicleInspectionData>? = null
    private var lwListAll: List<VehicleInspectionData>? = null

    /**
     * True while a manual refresh of the uploads section is pending. The empty-state toast is
     * shown only when it is set, and the empty path clears it.
     */
    private var cuRefreshSwitch: Boolean = false

    /**
     * Rows actually shown in each section: at most five, taken from the front of the filtered
     * list.
     */
    private var mrList: List<VehicleInspectionData>? = null
    private var lwList: List<VehicleInspectionData>? = null
    private var pwList: List<VehicleInspectionData>? = null
    private var ptiList: List<VehicleInspectionData>? = null
    private var stcList: List<VehicleInspectionData>? = null

    /**
     * Each server section's adapter is created on its first non-empty result and reused
     * afterwards, with only its data replaced.
     */
    private var mostRecentAdapter: PastWalkAroundAdapterV4? = null
    private var pastLoanerAdapter: PastWalkAroundAdapterV4? = null
    private var pastWalkaroundAdapter: PastWalkAroundAdapterV4? = null
    private var pastTechnicianAdapter: PastWalkAroundAdapterV4? = null
    private var sentToCustInspectionAdapter: PastWalkAroundAdapterV4? = null
    /**
     * Recreated on every populateCurrentlyUploading call, unlike the section adapters above.
     */
    private var currentlyUploadingAdapter: CurrentlyUploadingAdapterV4? = null
    /**
     * Holds the customer search results shown under the search view.
     */
    private var customerSearchAdapter: CustomerSearchAdapter? = null

    /**
     * Start of the requested range, sent as startDate. onCreate normalizes it; stepDate shifts it
     * in place and setCalendarDate replaces it.
     */
    private var currentDate: Date = Date()

    /**
     * Raw response lists of the last successful fetch of each section.
     */
    private var inspectionLoanerCopy = ArrayList<LoanerVehicleInspectionData>()
    private var inspectionWalkaroundCopy = ArrayList<VehicleInspectionData>()
    private var inspectiontechCopy = ArrayList<VehicleInspectionData>()
    private var inspectionStcCopy = ArrayList<VehicleInspectionData>()
    /**
     * Records of a section that pass its category or status test; the section shows their first
     * five.
     */
    private var pwListRegular = ArrayList<VehicleInspectionData>()
    private var ptiListTechnician = ArrayList<VehicleInspectionData>()
    private var stcListMsg = ArrayList<VehicleInspectionData>()

    /**
     * Last customer search call, cancelled when a new query starts.
     */
    private var searchRequest: Call<CustomerWithDealerOrderListResponse>? = null
    /**
     * Customer picked from the search results, read when building the intent for the customer
     * vehicle screen.
     */
    private var customerInfoWithDealerOrderInfo: CustomerInfoWithDealerOrderInfo? = null

    /**
     * Up to five uploading units bound to the uploads adapter. The row click handler indexes it by
     * position, and the observer map and upload listeners are built from it.
     */
    private var currentList: List<InspectionUnitHolder> = ArrayList()

    /**
     * Bytes transferred per S3 transfer id. prepareObserverMap seeds it and UploadListener updates
     * it before handing it to the uploads adapter.
     */
    private var observerMap: HashMap<Int, Long> = HashMap()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before any helper below touches its views.
        pastInspectionV4Binding = ActivityPastInspectionsV4Binding.inflate(layoutInflater)
        setContentView(pastInspectionV4Binding.root)

        // Injection has to come before anything that uses the @Inject services. Loading starts
        // later, in onResume.
        MyApplication.get(this).appComponent.inject(this)

        // A single TransferUtility per activity instance serves the uploads section across
        // repeated onResume calls.
        transferUtility = TransferUtility(AWSUtils.getS3Client(), this.applicationContext)

        // assignData has to run before any fetch, because it picks monthArr and the dealer
        // associate that the request filters read.
        assignData()

        setupCustomerSearch()

        // currentDate is normalized before it is used as the range start. The label below is set
        // from a fresh Date() for today.
        currentDate = DateUtils.setToZeroTime(currentDate)
        setDate(Date())
    }

    /**
     * populate date
     */
    private fun setDate(date: Date?) {
        // Wraps the date in a Calendar so displayDate can read month and day and the calendar view
        // can mark it as the only selected day.
        val currentDay = Calendar.getInstance()
        currentDay.time = date

        // Single-date label: for 5 March, Calendar.MONTH is 2, so the label takes monthArr[2] and
        // "5".
        displayDate(currentDay, null)
        try {
            val dateList: MutableList<Calendar> = ArrayList()
            dateList.add(currentDay)
            // Replacing the selection drops any range picked earlier. A date outside the view's
            // allowed range throws OutOfDateRangeException, which is only logged, so the label
            // changes while the old selection stays.
            pastInspectionV4Binding.calendarView.selectedDates = dateList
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
        // A range label is used when an end calendar is given, otherwise a single date.
        // Calendar.MONTH is zero-based, so it indexes monthArr directly: 28 Feb to 3 Mar gives
        // monthArr[1], "28", monthArr[2], "3".
        if (endCalendar != null) {
            val startMonth: String? = monthArr?.get(startCalendar.get(Calendar.MONTH))
            val startDate: String = startCalendar.get(Calendar.DAY_OF_MONTH).toString()
            val endMonth: String? = monthArr?.get(endCalendar.get(Calendar.MONTH))
            val endDate: String = endCalendar.get(Calendar.DAY_OF_MONTH).toString()

            pastInspectionV4Binding.selectedDate.text = getString(R.string.pi_calendar_date_range, startMonth, startDate, endMonth, endDate)
        } else {
            val startMonth: String? = monthArr?.get(startCalendar.get(Calendar.MONTH))
            val startDate: String = startCalendar.get(Calendar.DAY_OF_MONTH).toString()
            pastInspectionV4Binding.selectedDate.text = getString(R.string.pi_calendar_date, startMonth, startDate)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the screen.
        if (inspectionDrawer!!.isDrawerOpen) {
            inspectionDrawer!!.closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // Order matters here. Stored switch values are read first. Visibility and panel state are
        // then applied. The drawer is built from those values, listeners are attached to the new
        // switch items, and data is loaded last. setDrawerClickListeners would throw on the !! if
        // it ran before prepareInspectionFilter.
        getTripSwitchState()
        applyInspectionFilter()
        prepareInspectionFilter()
        assignClickListeners()
        setDrawerClickListeners()
        // Reloads every section on each resume, so returning from a see-more, tracker or message
        // screen shows fresh data.
        populateFilters()
    }

    override fun onDestroy() {
        // Detaching the listeners stops upload callbacks from reaching this activity's adapter
        // after it is destroyed.
        uploadObservers.forEach { it.cleanTransferListener() }
        uploadObservers.clear()
        super.onDestroy()
    }

    private fun assignClickListeners() {

        // Toggles the end-side filter drawer.
        pastInspectionV4Binding.inspectionDrawerBtnV4.setOnClickListener {
            if (inspectionDrawer!!.isDrawerOpen) {
                inspectionDrawer!!.closeDrawer()
            } else {
                inspectionDrawer!!.openDrawer()
            }
        }

        // The date label and the arrow button both open or close the calendar.
        pastInspectionV4Binding.selectedDate.setOnClickListener {
            controlCalendar()
        }
        pastInspectionV4Binding.calendarOpenBtn.setOnClickListener {
            controlCalendar()
        }
        // Previous and next step the range start by one day; see stepDate.
        pastInspectionV4Binding.previousDateBtn.setOnClickListener {
            stepDate(false)
        }
        pastInspectionV4Binding.nextDateBtn.setOnClickListener {
            stepDate(true)
        }

        // Each see-more opens the calendar list screen with a section key (pti, pw, stc or lw) and
        // the incoming dealer UUID. The uploads section uses the pending list screen instead.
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

        // Manual uploads refresh. VWAUtils.rencocileUploads runs first, then the list is rebuilt
        // with cuRefreshSwitch set so that an empty result is announced.
        pastInspectionV4Binding.cuRefreshBtn.setOnClickListener {
            VWAUtils.rencocileUploads()
            cuRefreshSwitch = true
            populateCurrentlyUploading()
        }
    }

	/**
	 * Open and close calendar
	 */
	private fun controlCalendar() {
		// Opening: the panel starts transparent but visible and fades to opaque over 200 ms. The
		// arrow flips to point up.
		if (pastInspectionV4Binding.calendarParent.visibility == View.GONE) {
			pastInspectionV4Binding.calendarParent.alpha = 0f
			pastInspectionV4Binding.calendarParent.visibility = View.VISIBLE
			pastInspectionV4Binding.calendarParent.animate().alpha(1f).duration = 200
			pastInspectionV4Binding.calendarOpenBtn.setImageDrawable(
				ContextCompat.getDrawable(
					this,
					R.drawable.arrow_drop_up_black
				)
			)

		} else {
			// Closing: the panel fades out over 200 ms and the arrow flips back down. The delayed
			// runnable then hides the panel and reloads all sections, so every close of the
			// calendar refetches with the current dates.
			pastInspectionV4Binding.calendarParent.animate().alpha(0f).duration = 200
			pastInspectionV4Binding.calendarOpenBtn.setImageDrawable(
				ContextCompat.getDrawable(
					this,
					R.drawable.arrow_drop_down_black
				)
			)
			// The delay equals the fade duration, so the panel is not removed mid-animation.
			Handler().postDelayed(Runnable {
				pastInspectionV4Binding.calendarParent.visibility = View.GONE
				populateFilters()
			}, 200)

		}
	}

	/**
	 * Finds the panel views by their resource id names
	 */
	private fun getLinearLayoutFromId(identifier: String?): LinearLayout {
		// Resolves a view id from its resource name at runtime. The !! throws if the bound layout
		// has no view of that type under that name.
		val id: Int = resources.getIdentifier(identifier, "id", packageName)
		return pastInspectionV4Binding.root.findViewById<LinearLayout>(id)!!
	}

	/**
	 * Same lookup as above, for the drop buttons.
	 */
	private fun getImageBtnFromId(identifier: String?): ImageButton {
		val id: Int = resources.getIdentifier(identifier, "id", packageName)
		return pastInspectionV4Binding.root.findViewById<ImageButton>(id)!!
	}

	/**
	 * Click handler that receives a section header; the cast requires a LinearLayout. Each header
	 * id maps to its body and drop button by name.
	 */
	fun managePanelVisibility(view: View) {
		val id = (view as LinearLayout).id
		val topLayout: ImageButton?
		var bodyLayout: LinearLayout? = null
		when (id) {

			R.id.ptiHeader -> {
				bodyLayout = getLinearLayoutFromId("ptiBody")
				topLayout = getImageBtnFromId("ptiDropBtn")
			}
			R.id.pwHeader -> {
				bodyLayout = getLinearLayoutFromId("pwBody")
				topLayout = getImageBtnFromId("pwDropBtn")
			}
			R.id.stcHeader -> {
				bodyLayout = getLinearLayoutFromId("stcBody")
				topLayout = getImageBtnFromId("stcDropBtn")
			}
			R.id.lwHeader -> {
				bodyLayout = getLinearLayoutFromId("lwBody")
				topLayout = getImageBtnFromId("lwDropBtn")
			}
			R.id.mrHeader -> {
				bodyLayout = getLinearLayoutFromId("mrBody")
				topLayout = getImageBtnFromId("mrDropBtn")
			}
			R.id.cuHeader -> {
				bodyLayout = getLinearLayoutFromId("cuBody")
				topLayout = getImageBtnFromId("cuDropBtn")
			}
			else -> {
				// Unknown header: with no button, the else branch below runs with both views null,
				// so nothing toggles and only the saved state is rewritten.
				topLayout = null
			}
		}
		// The drop button's rotation is the expanded flag. At 0 the panel is collapsed, so the
		// button turns to 180 and the body shows; any other rotation collapses the panel.
		if (topLayout != null && topLayout.rotation == 0f) {
			topLayout.rotation = 180f
			bodyLayout?.visibility = View.VISIBLE
		} else {
			topLayout?.rotation = 0f
			bodyLayout?.visibility = View.GONE
		}
		// Persists all six panels after every toggle, so renderPanelState restores them on the
		// next resume.
		savePanelCollapseState()
	}

	private fun assignData() {

		// The month name array depends on the build's application id.
		monthArr =
			if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) Constants.month_De else Constants.month
		// A missing, blank or whitespace-only extra counts as absent. The logged-in session's
		// dealer UUID is then used for the associate lookup instead.
		dealerUUID = intent.getStringExtra("dealerUUID") ?: ""
		if (dealerUUID.trim { it <= ' ' }.isNotEmpty()) {
			dealerAssociateLiteMobileDb = GeneralUtils.getDaFromDealerUuid(dealerUUID)
		} else try {

			val chooseDealerId: String =
				MyApplication.getInstance().session.dealerUser.dealer.uuid
			dealerAssociateLiteMobileDb = GeneralUtils.getDaFromDealerUuid(chooseDealerId)
		} catch (e: NoSessionFoundException) {
			e.printStackTrace()
		}
	}

	private fun setupCustomerSearch() {
		// The search view is kept expanded but unfocused at start, so the keyboard does not open
		// on entry.
		customerSearchAdapter = CustomerSearchAdapter(this)
		pastInspectionV4Binding.customerSearchResultListView.adapter = customerSearchAdapter
		pastInspectionV4Binding.pastInspectionsSearchView.isFocusable = false
		pastInspectionV4Binding.pastInspectionsSearchView.isIconified = false

		pastInspectionV4Binding.pastInspectionsSearchView.clearFocus()
		pastInspectionV4Binding.pastInspectionsSearchView.setOnClickListener {
			pastInspectionV4Binding.pastInspectionsSearchView.isIconified = false
		}
		pastInspectionV4Binding.pastInspectionsSearchView.setOnQueryTextListener(object :
			SearchView.OnQueryTextListener {
			// Returning false keeps the SearchView's default submit handling. Searching is driven
			// by text changes alone.
			override fun onQueryTextSubmit(s: String): Boolean {
				return false
			}

			override fun onQueryTextChange(s: String): Boolean {
				// Blank text hides the results and spinner. A query starts at three characters of
				// untrimmed length, so "ab" does nothing while " ab" searches. One or two
				// characters leave the previous results on screen.
				if (s.trim { it <= ' ' }.isEmpty()) {
					pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
					pastInspectionV4Binding.customerSearchResultListView.visibility = View.GONE
				} else if (s.length >= 3) {
					getSearchResult(s)
				}
				return false
			}
		})
		// Returning true consumes the close, so the view stays open. It only records
		// RESULT_CANCELED for any caller waiting on a result.
		pastInspectionV4Binding.pastInspectionsSearchView.setOnCloseListener {
			setResult(Activity.RESULT_CANCELED)
			true
		}

		// Selecting a result converts it to a MatchingCustomer and opens the customer vehicle
		// screen with VIN search skipped and the from-past-inspections flag set. The dealer UUID
		// comes from the chosen customer's dealer, not from this screen.
		pastInspectionV4Binding.customerSearchResultListView.onItemClickListener =
			AdapterView.OnItemClickListener { parent, view, position, id ->
				customerInfoWithDealerOrderInfo =
					parent.getItemAtPosition(position) as CustomerInfoWithDealerOrderInfo
				val matchingCustomer = MatchingCustomer()

				Utils.convertCustomer(matchingCustomer, customerInfoWithDealerOrderInfo)
				val customerIntent =
					Intent(this@PastInspectionsV4, CustomerVehicleActivityV3::class.java)
				customerIntent.putExtra("matchingCustomer", matchingCustomer)
				customerIntent.putExtra("isAssignToCustomer", false)
				customerIntent.putExtra("skipVinSearch", true)
				customerIntent.putExtra("fromPastInspections", true)
				customerIntent.putExtra(
					"dealerUUID",
					customerInfoWithDealerOrderInfo!!.dealerInfo.dealerUUID
				)
				customerIntent.putExtra("nativeScanner", false)
				startActivity(customerIntent)
			}
	}

	/**
	 * Hides old results and shows the spinner, then cancels any in-flight search so that a slower
	 * earlier reply cannot overwrite a newer one.
	 */
	private fun getSearchResult(searchText: String) {
		pastInspectionV4Binding.customerSearchResultListView.visibility = View.GONE
		pastInspectionV4Binding.parentProgressBar.visibility = View.VISIBLE
		if (searchRequest != null) {
			searchRequest!!.cancel()
		}
		// Searches as the first user UUID from LoginUtils, across the walkaround dealer UUID list.
		searchRequest = customerInterface?.getCustomerWithRoList(
			RequestBuilderUtil.getCustomerSearchRequest(
				searchText,
				LoginUtils.getUserUUIDList()[0],
				PickupDeliveryV3Utils.getWalkAroundDealerUUIDList()
			)
		)
		searchRequest?.enqueue(object : Callback<CustomerWithDealerOrderListResponse> {
			override fun onResponse(
				call: Call<CustomerWithDealerOrderListResponse>,
				response: Response<CustomerWithDealerOrderListResponse>
			) {
				// Only a 200 with at least one customer is rendered. A 200 with none hides both
				// views and shows the no-match toast. Other codes hide the spinner and show a
				// generic error.
				if (response.code() == 200) {
					val result =
						response.body()
					if (result != null && result.customersWithDealerOrder != null && result.customersWithDealerOrder.size != 0) {
						renderSearchResults(result)
					} else {
						pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
						pastInspectionV4Binding.customerSearchResultListView.visibility = View.GONE
						Toast.makeText(
							this@PastInspectionsV4,
							resources.getString(R.string.noMatchingCustomer),
							Toast.LENGTH_SHORT
						).show()
					}
				} else {
					pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
					Toast.makeText(
						this@PastInspectionsV4,
						resources.getString(R.string.somethingWrongMsg),
						Toast.LENGTH_SHORT
					).show()
				}
			}

			override fun onFailure(
				call: Call<CustomerWithDealerOrderListResponse>,
				t: Throwable
			) {
				// A cancel by a newer query arrives here and is only logged, leaving the spinner
				// for the newer call to manage.
				if (call.isCanceled) {
					Timber.i("Request cancelled")
				} else {
					pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
					// The toast text depends on whether the device is offline.
					if (Utils.isNetworkAvailable(this@PastInspectionsV4)) {
						Toast.makeText(
							this@PastInspectionsV4,
							resources.getString(R.string.somethingWrongMsg),
							Toast.LENGTH_SHORT
						).show()
					} else {
						Toast.makeText(
							this@PastInspectionsV4,
							resources.getString(R.string.noInternetBanner),
							Toast.LENGTH_SHORT
						).show()
					}
					Timber.e(t)
				}
			}
		})
	}

    /**
     * Shows the list, hides the spinner and replaces the adapter's data.
     */
    private fun renderSearchResults(result: CustomerWithDealerOrderListResponse) {
        when (result.customersWithDealerOrder) {
            null -> pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
            else -> {
                pastInspectionV4Binding.customerSearchResultListView.visibility = View.VISIBLE
                pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
                customerSearchAdapter!!.setList(result.customersWithDealerOrder)
                customerSearchAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Builds the filter drawer anew on each resume. Switches take identifiers 2, 4, 6, 8, 10, 11
     * and 14, dividers take the rest, and header 0 is the close target. Initial checked states
     * come from the state fields, so getTripSwitchState must have run first.
     */
    private fun prepareInspectionFilter() {
        // Header row whose "X" badge acts as a close button through the click listener below.
        val headerItem = PrimaryDrawerItem()
            .withIdentifier(0)
            .withBadgeStyle(BadgeStyle().withTextColor(ContextCompat.getColor(this, R.color.lightBlack)))
            .withBadge("X")
            .withName(resources.getString(R.string.vwa_manage_view))
            .withTextColor(ContextCompat.getColor(this, R.color.black))
            .withTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            .withSelectable(false)
        // Only-my-inspections switch: it has no section of its own and instead narrows what every
        // fetch returns.
        omiSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_only_my_inspecions)
            .withIdentifier(2)
            .withSelectable(false)
            .withChecked(omiSwitchState)
        mrSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_most_recent)
            .withIdentifier(4)
            .withSelectable(false)
            .withChecked(mrSwitchState)
        ptiSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_technican_inspecions)
            .withIdentifier(6)
            .withSelectable(false)
            .withChecked(ptiSwitchState)
        pwSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_video_walkarounds)
            .withIdentifier(8)
            .withSelectable(false)
            .withChecked(pwSwitchState)
        stcSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_sending_sent)
            .withIdentifier(10)
            .withSelectable(false)
            .withChecked(stcSwitchState)
        cuSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_uploading)
            .withIdentifier(11)
            .withSelectable(false)
            .withChecked(cuSwitchState)
        lwSwitch = SwitchDrawerItem()
            .withSwitchEnabled(true)
            .withName(R.string.vw_loaner_inspecions)
            .withIdentifier(14)
            .withSelectable(false)
            .withChecked(lwSwitchState)

        // The drawer opens from the end edge and stays open on item clicks, so several switches
        // can be toggled in one visit.
        inspectionDrawer = DrawerBuilder()
            .withActivity(this)
            .withActionBarDrawerToggle(false)
            .withDrawerGravity(Gravity.END)
            .withSliderBackgroundColor(resources.getColor(R.color.borderGray))
            .withCloseOnClick(false)
            .addDrawerItems(
                headerItem,
                DividerDrawerItem().withIdentifier(1),
                omiSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(3),
                mrSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(5),
                ptiSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(7),
                pwSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(9),
                stcSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(13),
                lwSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(15),
                cuSwitch as SwitchDrawerItem,
                DividerDrawerItem().withIdentifier(12)

                )
            .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
                    when (drawerItem.identifier) {
                        // Only the header closes the drawer. Returning false leaves other handling
                        // to the library.
                        0L -> {
                            inspectionDrawer!!.closeDrawer()
                        }
                    }
                    return false
                }
            })
            .build()
        // Position -1 clears any highlighted row, since no item is selectable.
        inspectionDrawer?.setSelectionAtPosition(-1)
        inspectionDrawer?.drawerLayout?.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }

            // Switch changes take effect when the drawer closes: visibility changes at once, and a
            // reload follows only if the only-mine switch moved.
            override fun onDrawerClosed(drawerView: View) {
                applyInspectionFilter()
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
    }

    /**
     * Each listener records the new value and saves all seven at once. Only the only-mine switch
     * also sets switchChanged, since it alone changes which records are fetched. Nothing on screen
     * changes until the drawer closes.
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

        mrSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    mrSwitchState = true
                    saveTripSwitchState()
                } else {
                    mrSwitchState = false
                    saveTripSwitchState()
                }
            }
        })

        ptiSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    ptiSwitchState = true
                    saveTripSwitchState()
                } else {
                    ptiSwitchState = false
                    saveTripSwitchState()
                }
            }
        })

        pwSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    pwSwitchState = true
                    saveTripSwitchState()
                } else {
                    pwSwitchState = false
                    saveTripSwitchState()
                }
            }
        })

        stcSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    stcSwitchState = true
                    saveTripSwitchState()
                } else {
                    stcSwitchState = false
                    saveTripSwitchState()
                }
            }
        })
        lwSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    lwSwitchState = true
                    saveTripSwitchState()
                } else {
                    lwSwitchState = false
                    saveTripSwitchState()
                }
            }
        })
        cuSwitch!!.withOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(drawerItem: IDrawerItem<*>, buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    cuSwitchState = true
                    saveTripSwitchState()
                } else {
                    cuSwitchState = false
                    saveTripSwitchState()
                }
            }
        })
    }

    private fun saveTripSwitchState() {
        // The stored order is omi, mr, pti, pw, stc, cu, lw, which differs from the drawer order.
        // getTripSwitchState reads by these indexes, so a new switch has to be appended at the
        // end.
        val arr = arrayOf(omiSwitchState, mrSwitchState, ptiSwitchState, pwSwitchState, stcSwitchState, cuSwitchState, lwSwitchState)
        Utils.storePdoSwitch(arr, "pastInspectionsV4", this)
    }

    // A panel counts as expanded when its drop button is rotated away from 0
    private fun savePanelCollapseState() {
        // The stored order mr, pti, pw, stc, cu, lw matches panels 1 to 6 of controlPanelState as
        // renderPanelState replays them.
        val arr = arrayOf(pastInspectionV4Binding.mrDropBtn.rotation != 0f, pastInspectionV4Binding.ptiDropBtn.rotation != 0f,
            pastInspectionV4Binding.pwDropBtn.rotation != 0f, pastInspectionV4Binding.stcDropBtn.rotation != 0f,
            pastInspectionV4Binding.cuDropBtn.rotation != 0f, pastInspectionV4Binding.lwDropBtn.rotation != 0f)
        Utils.storePdoSwitch(arr, "pastInspectionsV4Panel", this)
    }

    /**
     * Restores the seven switch values. An empty array means nothing was saved, so all are turned
     * on. Any exception, such as a null array hitting !! or an array shorter than six, also resets
     * all to on. A six-entry array leaves loaner on.
     */
    private fun getTripSwitchState() {
        val arr = Utils.getPdoSwitch("pastInspectionsV4", this)
        try {
            if (arr!!.isEmpty()) {
                omiSwitchState = true
                mrSwitchState = true
                cuSwitchState = true
                pwSwitchState = true
                ptiSwitchState = true
                stcSwitchState = true
                lwSwitchState = true
            } else {
                omiSwitchState = arr[0]
                mrSwitchState = arr[1]
                ptiSwitchState = arr[2]
                pwSwitchState = arr[3]
                stcSwitchState = arr[4]
                cuSwitchState = arr[5]
                // Older saved states have no loaner entry
                lwSwitchState = if (arr.size == 7) arr[6] else true
            }
        } catch (error: Exception) {
            Timber.i(error)
            omiSwitchState = true
            mrSwitchState = true
            cuSwitchState = true
            pwSwitchState = true
            ptiSwitchState = true
            stcSwitchState = true
            lwSwitchState = true
        }
    }

    /**
     * Each section is shown only while its switch is on; the only-mine switch has no section. With
     * all six section switches off, the VIN search label is shown instead.
     */
    private fun applyInspectionFilter() {
        if (mrSwitchState) {
            pastInspectionV4Binding.mrParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.mrParent.visibility = View.GONE
        }
        if (ptiSwitchState) {
            pastInspectionV4Binding.ptiParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.ptiParent.visibility = View.GONE
        }
        if (pwSwitchState) {
            pastInspectionV4Binding.pwParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.pwParent.visibility = View.GONE

        }
        if (stcSwitchState) {
            pastInspectionV4Binding.stcParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.stcParent.visibility = View.GONE
        }

        if (cuSwitchState) {
            pastInspectionV4Binding.cuParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.cuParent.visibility = View.GONE
        }

        if (lwSwitchState) {
            pastInspectionV4Binding.lwParent.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.lwParent.visibility = View.GONE
        }
        if (!mrSwitchState && !ptiSwitchState && !pwSwitchState && !stcSwitchState && !cuSwitchState && !lwSwitchState) {
            pastInspectionV4Binding.searchVinLabel.visibility = View.VISIBLE
        } else {
            pastInspectionV4Binding.searchVinLabel.visibility = View.GONE
        }

        // Panel expansion is restored after visibility. refreshInspectionFilter then reloads only
        // if the only-mine switch changed.
        renderPanelState()
        refreshInspectionFilter()
    }

    // Panels: 1 my requests, 2 pending to inspect, 3 past work orders,
    // 4 search to create, 5 currently uploading, 6 live walkaround
    private fun controlPanelState(panel: Int, expand: Boolean) {
        // Panel numbers map to mr, pti, pw, stc, cu and lw, in that order. Expanded means the drop
        // button is at 180 degrees and the body is visible.
        when (panel) {
            1 -> {
                if (expand) {
                    pastInspectionV4Binding.mrDropBtn?.rotation = 180F
                    pastInspectionV4Binding.mrBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.mrDropBtn?.rotation = 0F
                    pastInspectionV4Binding.mrBody?.visibility = View.GONE
                }
            }
            2 -> {
                if (expand) {
                    pastInspectionV4Binding.ptiDropBtn?.rotation = 180F
                    pastInspectionV4Binding.ptiBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.ptiDropBtn?.rotation = 0F
                    pastInspectionV4Binding.ptiBody?.visibility = View.GONE
                }
            }
            3 -> {
                if (expand) {
                    pastInspectionV4Binding.pwDropBtn?.rotation = 180F
                    pastInspectionV4Binding.pwBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.pwDropBtn?.rotation = 0F
                    pastInspectionV4Binding.pwBody?.visibility = View.GONE
                }
            }
            4 -> {
                if (expand) {
                    pastInspectionV4Binding.stcDropBtn?.rotation = 180F
                    pastInspectionV4Binding.stcBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.stcDropBtn?.rotation = 0F
                    pastInspectionV4Binding.stcBody?.visibility = View.GONE
                }
            }
            5 -> {
                if (expand) {
                    pastInspectionV4Binding.cuDropBtn?.rotation = 180F
                    pastInspectionV4Binding.cuBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.cuDropBtn?.rotation = 0F
                    pastInspectionV4Binding.cuBody?.visibility = View.GONE
                }
            }
            6 -> {
                if (expand) {
                    pastInspectionV4Binding.lwDropBtn?.rotation = 180F
                    pastInspectionV4Binding.lwBody?.visibility = View.VISIBLE
                } else {
                    pastInspectionV4Binding.lwDropBtn?.rotation = 0F
                    pastInspectionV4Binding.lwBody?.visibility = View.GONE
                }
            }
        }
        // Saves after every change, so renderPanelState writes the array six times. From then on
        // the stored array always has six entries.
        savePanelCollapseState()
    }

    /**
     * Restores each panel's expansion from storage, or expands all six when nothing has been saved
     * yet.
     */
    private fun renderPanelState() {
        val mrState = Utils.getPdoSwitch("pastInspectionsV4Panel", this)
        if (!mrState!!.isEmpty()) {
            controlPanelState(1, mrState[0])
            controlPanelState(2, mrState[1])
            controlPanelState(3, mrState[2])
            controlPanelState(4, mrState[3])
            controlPanelState(5, mrState[4])
            // Older saved states have no entry for the live walkaround panel
            if (mrState.size == 6)
                controlPanelState(6, mrState[5])
            else
                controlPanelState(6, true)
        } else {
            controlPanelState(1, true)
            controlPanelState(2, true)
            controlPanelState(3, true)
            controlPanelState(4, true)
            controlPanelState(5, true)
            controlPanelState(6, true)
        }
    }

    /**
     * Consumes switchChanged, so one drawer close causes at most one reload.
     */
    private fun refreshInspectionFilter() {
        if (switchChanged) {
            populateFilters()
            switchChanged = false
        }
    }

    /**
     * Uploads come from local data and are always rebuilt. Server sections load only when online.
     * Offline, each server section is emptied: the regular, technician and loaner paths set their
     * fetched flags, so most recent shows its empty view too.
     */
    private fun populateFilters() {
        populateCurrentlyUploading()
        if (Utils.isNetworkAvailable(this)) {
            fetchWalkarounds()
        } else {
            emptyPastInspections(1)
            emptyPastInspections(2)
            emptyPastInspections(3)
            emptyPastInspections(4)
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show()
        }
    }

    private fun fetchWalkarounds() {
        // Resets the five server-fed sections to spinner only before the requests go out. Each
        // request's callback later reveals its own list or empty view.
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

        // The four requests run in parallel and may complete in any order. The regular fetch runs
        // first, so it fills endDate for the other three.
        fetchRegularWalkarounds()
        fetchTechWalkarounds()
        fetchSentToCustomer()
        fetchLoanerWalkarounds()
    }

    // 1 = regular, 2 = tech inspection, 3 = sent to customer, 4 = loaners
    private fun emptyPastInspections(type: Int) {
        when (type) {
            1 -> populatepastWalkarounds(null)
            2 -> populatepastTechInspections(null)
            3 -> populateSentToCustomer(null)
            4 -> populateLoanerWalkarounds(null)
        }
    }

    /**
     * Rebuilds the uploads section from PastInspectionsListGenerator.getCurrentlyUploadingList
     * with at most five units. See-more appears only above five: 7 pending shows 5 rows and the
     * button, exactly 5 shows 5 rows without it.
     */
    private fun populateCurrentlyUploading() {
        val dataList = ArrayList<Any>()
        currentList = ArrayList()
        val totalList: List<InspectionUnitHolder> = PastInspectionsListGenerator.getCurrentlyUploadingList()
        val tempList : List<InspectionUnitHolder> = if(totalList.size >= 5){
            totalList.subList(0, 5)
        } else
            totalList
        currentList = tempList
        if (currentList.isEmpty().not()) {
            pastInspectionV4Binding.noCu.visibility = View.GONE
            if(totalList.size > 5){
                pastInspectionV4Binding.cuSeeMore.visibility = View.VISIBLE
            } else
                pastInspectionV4Binding.cuSeeMore.visibility = View.GONE
            // A new adapter is made on every call. The observer map is seeded before the list is
            // handed over, so rows start with current byte counts.
            currentlyUploadingAdapter = CurrentlyUploadingAdapterV4(this, transferUtility)
            prepareObserverMap()
            currentlyUploadingAdapter?.setPendingCustomerList(currentList)
            pastInspectionV4Binding.cuListView.adapter = currentlyUploadingAdapter
            PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastInspectionV4Binding.cuListView)
            currentlyUploadingAdapter?.notifyDataSetChanged()

            pastInspectionV4Binding.cuListView.visibility = View.VISIBLE
            pastInspectionV4Binding.cuListView.onItemClickListener = OnItemClickListener { adapterView, view, i, l ->

                val walkAroundData = currentList[i]
                // The unit is looked up in the ObjectBox store. If its WalkaroundData record is
                // gone, the upload counts as finished and only a toast is shown.
                val box = MyApplication.get(this@PastInspectionsV4).boxStore.boxFor(
                    WalkaroundData::class.java)
                if(box.get(walkAroundData.walkAroundDataID) != null) {
                    val intent = Intent(this@PastInspectionsV4, InspectionUploadTrackerV3::class.java)
                    intent.putExtra("walkAroundDataId", walkAroundData.walkAroundDataID)
                    startActivity(intent)
                } else
                    Toast.makeText(this@PastInspectionsV4, R.string.inspectionUploaded, Toast.LENGTH_SHORT).show()
            }

            // Listeners are attached after the list is bound, so progress callbacks update the
            // adapter built above.
            setUploadListener()
        } else {
            pastInspectionV4Binding.cuListView.visibility = View.GONE
            pastInspectionV4Binding.noCu.visibility = View.VISIBLE
            pastInspectionV4Binding.cuSeeMore.visibility = View.GONE
            // The no-data toast follows only a manual refresh, and the flag is cleared here.
            if(cuRefreshSwitch) {
                cuRefreshSwitch = false
                Toast.makeText(this, R.string.noDataAvailable, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Public handler taking a View. It does the same as the refresh button but without the
     * reconcile step.
     */
    fun refreshUploading(view: View) {
        cuRefreshSwitch = true
        populateCurrentlyUploading()
    }

    /**
     * Confirms the calendar pick. The first selected day becomes the start. For a multi-day pick
     * the last day plus one day becomes the exclusive end, so picking the 3rd to the 5th requests
     * up to the 6th. Closing the calendar afterwards triggers the reload.
     */
    fun setCalendarDate(view: View) {
        val firstSelectedDate = pastInspectionV4Binding.calendarView.selectedDates
        currentDate = firstSelectedDate[0].time
        if (firstSelectedDate.size > 1) {
            endDate = firstSelectedDate[firstSelectedDate.size - 1].time
            endDate?.let { it.time = it.time + android.text.format.DateUtils.DAY_IN_MILLIS }
            displayDate(firstSelectedDate[0], firstSelectedDate[firstSelectedDate.size - 1])
        } else {
            endDate = null
            displayDate(firstSelectedDate[0], null)
        }
        controlCalendar()
    }

    /**
     * Moves the start by one day (86,400,000 ms) in place and drops any range, so the next request
     * covers a single day. While the calendar is open, the reload waits until it closes.
     */
    private fun stepDate(forward: Boolean) {
        if (forward) {
            currentDate.time = currentDate.time + android.text.format.DateUtils.DAY_IN_MILLIS
            endDate = null
        } else {
            currentDate.time = currentDate.time - android.text.format.DateUtils.DAY_IN_MILLIS
            endDate = null
        }
        setDate(currentDate)
        if (pastInspectionV4Binding.calendarParent.visibility == View.GONE)
            populateFilters()
    }

    /**
     * Sent-to-customer request: technician inspections with message status SENT, READY_TO_SEND or
     * CANCELLED and a customer required. Unlike the other three fetches it has no fetched flag, so
     * it never holds back the most-recent list.
     */
    fun fetchSentToCustomer() {
        stcCall?.cancel()

        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilter = WalkaroundFiltersV3()

        val walkaroundDAUserUUIDList = ArrayList<String>()
        // With the only-mine switch on, the server filter is narrowed to this associate's user
        // UUID. Populate then filters again on the client.
        if (omiSwitchState) {
            val userUuid = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            walkaroundDAUserUUIDList.add(userUuid)

            walkaroundFilter.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList
        }

        val inspectionCategoriesList = ArrayList<String>()

        val inspectionMessageStatusList = ArrayList<String>()

        inspectionMessageStatusList.addAll(listOf("SENT", "READY_TO_SEND", "CANCELLED"))

        inspectionCategoriesList.add("TECHNICIAN")
        // The page size is six, one more than the five rows shown, which is what lets a section
        // tell that a see-more is needed.
        walkaroundFilter.pageSize = 6
        walkaroundFilter.dealerUUIDList = PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList()
        walkaroundFilter.inspectionCategories = inspectionCategoriesList
        walkaroundFilter.inspectionMessageStatusList = inspectionMessageStatusList
        walkaroundFilter.setCustomerRequired(true)
        walkaroundFilter.startDate = DateUtils.getISODate(currentDate)
        // Lazily fills a one-day end: 1000*60*60*24 = 86,400,000, which fits in an Int before it
        // is added to the Long time.
        if (endDate == null) {
            endDate = Date()
            endDate!!.time = currentDate.time + (1000 * 60 * 60 * 24)
        }
        walkaroundFilter.endDate = DateUtils.getISODate(endDate)
        walkaroundFilterRequest.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilter
        stcCall = vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest)
        // Empty-list type 3 is the sent-to-customer section
        stcCall?.enqueue(object : Callback<CustomerWalkaroundResponse> {
            override fun onResponse(call: Call<CustomerWalkaroundResponse>, response: Response<CustomerWalkaroundResponse>) {
                // A 200 with data fills the section. A 200 without data, or a 204, empties it.
                // Other codes show a toast and empty it, and failures are logged and empty it.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        if (inspectionStcCopy == null) {
                            inspectionStcCopy = ArrayList()
                        } else {
                            inspectionStcCopy!!.clear()
                        }
                        inspectionStcCopy = response.body()!!.inspectionData as ArrayList<VehicleInspectionData>
                        populateSentToCustomer(response.body()!!.inspectionData!!)
                    } else {
                        emptyPastInspections(3)
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    emptyPastInspections(3)
                } else {
                    Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    emptyPastInspections(3)
                }
            }

            override fun onFailure(call: Call<CustomerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                emptyPastInspections(3)
            }
        })
    }

    /**
     * Technician request. It clears its fetched flag so most recent waits for this reply, cancels
     * any previous call, and asks for the TECHNICIAN category only.
     */
    private fun fetchTechWalkarounds() {
        ptiFetched = false
        ptiCall?.cancel()

        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilter = WalkaroundFiltersV3()

        val walkaroundDAUserUUIDList = ArrayList<String>()
        if (omiSwitchState) {
            val userUuid = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            walkaroundDAUserUUIDList.add(userUuid)

            walkaroundFilter.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList
        }
        val ptiInspectionCategoriesList = ArrayList<String>()
        ptiInspectionCategoriesList.add("TECHNICIAN")
        walkaroundFilter.pageSize = 6
        walkaroundFilter.dealerUUIDList = PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList()
        walkaroundFilter.inspectionCategories = ptiInspectionCategoriesList
        walkaroundFilter.startDate = DateUtils.getISODate(currentDate)
        if (endDate == null) {
            endDate = Date()
            endDate!!.time = currentDate.time + (1000 * 60 * 60 * 24)
        }
        walkaroundFilter.endDate = DateUtils.getISODate(endDate)
        walkaroundFilterRequest.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilter
        ptiCall = vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest)
        // Empty-list type 2 is the technician inspections section
        ptiCall?.enqueue(object : Callback<CustomerWalkaroundResponse> {
            override fun onResponse(call: Call<CustomerWalkaroundResponse>, response: Response<CustomerWalkaroundResponse>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        if (inspectiontechCopy == null) {
                            inspectiontechCopy = ArrayList()
                        } else {
                            inspectiontechCopy!!.clear()
                        }
                        inspectiontechCopy = response.body()!!.inspectionData as ArrayList<VehicleInspectionData>
                        populatepastTechInspections(response.body()!!.inspectionData!!)
                    } else {
                        emptyPastInspections(2)
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    emptyPastInspections(2)
                } else {
                    Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    emptyPastInspections(2)
                }
            }

            override fun onFailure(call: Call<CustomerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                emptyPastInspections(2)
            }
        })
    }

    /**
     * Loaner request through the loaner endpoint, with no category filter. The rest of the filter
     * matches the other fetches.
     */
    private fun fetchLoanerWalkarounds() {
        lwFetched = false
        lwCall?.cancel()

        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilter = WalkaroundFiltersV3()

        val walkaroundDAUserUUIDList = ArrayList<String>()
        if (omiSwitchState) {
            val userUuid = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            walkaroundDAUserUUIDList.add(userUuid)

            walkaroundFilter.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList
        }
        walkaroundFilter.pageSize = 6
        walkaroundFilter.dealerUUIDList = PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList()
        walkaroundFilter.startDate = DateUtils.getISODate(currentDate)
        if (endDate == null) {
            endDate = Date()
            endDate!!.time = currentDate.time + (1000 * 60 * 60 * 24)
        }
        walkaroundFilter.endDate = DateUtils.getISODate(endDate)
        walkaroundFilterRequest.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilter
        lwCall = vehicleInspectionServiceV2.getVehicleInspectionDataForLoanerV3(walkaroundFilterRequest)
        // Empty-list type 4 is the loaner walkarounds section
        lwCall?.enqueue(object : Callback<LoanerWalkaroundResponse> {
            override fun onResponse(call: Call<LoanerWalkaroundResponse>, response: Response<LoanerWalkaroundResponse>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        inspectionLoanerCopy.clear()
                        inspectionLoanerCopy = response.body()!!.inspectionData as ArrayList<LoanerVehicleInspectionData>
                        // Loaner records are converted to VehicleInspectionData so loaners share
                        // the adapter type and the most-recent list with the other sections.
                        populateLoanerWalkarounds(ResponseConverter.getVehicleInspectionDataFromLoanerData(response.body()!!.inspectionData!!))
                    } else {
                        emptyPastInspections(4)
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    emptyPastInspections(4)
                } else {
                    Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    emptyPastInspections(4)
                }
            }

            override fun onFailure(call: Call<LoanerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                emptyPastInspections(4)
            }
        })
    }

    /**
     * Regular walkaround request for the REGULAR category. Resetting pwFetched holds back the
     * most-recent list until this reply arrives.
     */
    private fun fetchRegularWalkarounds() {
        pwFetched = false
        pwCall?.cancel()

        val walkaroundFilterRequest = WalkaroundFilterRequest()
        val walkaroundFilter = WalkaroundFiltersV3()

        val walkaroundDAUserUUIDList = ArrayList<String>()
        if (omiSwitchState) {
            val userUuid = PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb)
            walkaroundDAUserUUIDList.add(userUuid)

            walkaroundFilter.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList
        }

        val inspectionCategoriesList = ArrayList<String>()

        inspectionCategoriesList.add("REGULAR")
        walkaroundFilter.pageSize = 6
        walkaroundFilter.dealerUUIDList = PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList()
        walkaroundFilter.inspectionCategories = inspectionCategoriesList
        walkaroundFilter.startDate = DateUtils.getISODate(currentDate)
        if (endDate == null) {
            endDate = Date()
            endDate!!.time = currentDate.time + (1000 * 60 * 60 * 24)
        }
        walkaroundFilter.endDate = DateUtils.getISODate(endDate)
        walkaroundFilterRequest.filterDepartmentUUID = PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList()
        walkaroundFilterRequest.walkaroundFilters = walkaroundFilter
        pwCall = vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest)

        // Empty-list type 1 is the regular walkarounds section
        pwCall?.enqueue(object : Callback<CustomerWalkaroundResponse> {
            override fun onResponse(call: Call<CustomerWalkaroundResponse>, response: Response<CustomerWalkaroundResponse>) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null && response.body()!!.inspectionData != null) {
                        inspectionWalkaroundCopy.clear()
                        inspectionWalkaroundCopy = response.body()!!.inspectionData as ArrayList<VehicleInspectionData>
                        populatepastWalkarounds(response.body()!!.inspectionData!!)
                    } else {
                        emptyPastInspections(1)
                    }
                } else if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    emptyPastInspections(1)
                } else {
                    Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    emptyPastInspections(1)
                }
            }

            override fun onFailure(call: Call<CustomerWalkaroundResponse>, t: Throwable) {
                Timber.i(t)
                emptyPastInspections(1)
            }
        })
    }

    /**
     * Merges the shown rows of the regular, technician and loaner sections (at most 15), sorts
     * them with PastInspectionsV4DateComparator and shows the first five. Sent-to-customer rows
     * are not included.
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
                // Sorting is skipped for a single row.
                if(list.size>1) {
                    list.sortWith(PastInspectionsV4DateComparator<VehicleInspectionData>())
                }
                // subList gives a view backed by list, not a copy.
                mrList = if(list.size>=5)
                {
                    list.subList(0, 5)
                }
                else
                {
                     list
                }
                pastInspectionV4Binding.mrProgressbar.visibility = View.GONE
                pastInspectionV4Binding.noMostRecent.visibility = View.GONE
                pastInspectionV4Binding.mrListView.visibility = View.VISIBLE
                // The adapter is created once; later results only replace its data.
                if(mostRecentAdapter == null)
                {
                    mostRecentAdapter = PastWalkAroundAdapterV4(this)
                    mostRecentAdapter!!.setVehicleInspectionSaveDatas(mrList!!)
                    pastInspectionV4Binding.mrListView.adapter = mostRecentAdapter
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
     * Loaner section. Null input yields an empty list. With only-mine on, rows are kept only where
     * PickupDeliveryV3Utils.hasMatchingDA accepts the associate UUID. Six returned and all mine
     * shows five rows plus see-more; five shows five rows without it.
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
        lwList = if(lwListAll!!.size>=5)
            lwListAll!!.subList(0,5)
        else
            lwListAll!!
        if(!lwList!!.isEmpty())
        {
            pastInspectionV4Binding.lwProgressbar.visibility = View.GONE
            pastInspectionV4Binding.nolw.visibility = View.GONE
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
        // The flag is set after rendering, so whichever of the three sections finishes last builds
        // most recent.
        lwFetched = true
        populateMostRecentFilter()
    }

    /**
     * Regular section: same flow as loaners, with a category test after the only-mine filter.
     */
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
            // The test ignores case, so "regular" also passes, and a null category counts as
            // regular.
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

        pwFetched = true
        populateMostRecentFilter()
    }

    /**
     * Technician section: keeps only TECHNICIAN rows, in any case. Rows with no category are
     * dropped here, while the regular section accepts them.
     */
    private fun populatepastTechInspections(vehicleInspectionSaveData: List<VehicleInspectionData>?) {
        ptiListAll = ArrayList()
        ptiList = ArrayList()
        ptiListTechnician = ArrayList()
        vehicleInspectionSaveData?.let {
            ptiListAll = if (omiSwitchState)
                getMyInspections(vehicleInspectionSaveData)
            else
                vehicleInspectionSaveData
        }
        for (data in ptiListAll!!) {
            if (data.inspectionCategory != null) {
                if (data.inspectionCategory.equals("TECHNICIAN", ignoreCase = true)) {
                    ptiListTechnician.add(data)
                }
            }
        }
        ptiList =
            if (ptiListTechnician.size >= 5)
                ptiListTechnician.subList(0, 5)
            else
                ptiListTechnician
        if (!ptiList!!.isEmpty()){
            pastInspectionV4Binding.ptiProgressbar.visibility = View.GONE
            pastInspectionV4Binding.noPti.visibility = View.GONE
            if(ptiListTechnician.size > 5) {
                pastInspectionV4Binding.ptiSeeMore.visibility = View.VISIBLE
            } else {
                pastInspectionV4Binding.ptiSeeMore.visibility = View.GONE
            }
            pastInspectionV4Binding.ptiListView.visibility = View.VISIBLE
            if (pastTechnicianAdapter == null) {
                pastTechnicianAdapter = PastWalkAroundAdapterV4(this)
                pastTechnicianAdapter?.setVehicleInspectionSaveDatas(ptiList!!)
                pastInspectionV4Binding.ptiListView.adapter = pastTechnicianAdapter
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
        ptiFetched = true
        populateMostRecentFilter()
    }

    /**
     * Sent-to-customer section: keeps rows whose status is SENT, PENDING, CANCELLED or
     * READY_TO_SEND, in any case, and whose customer UUID is non-empty. Kept rows are marked isStc
     * before they reach the adapter.
     */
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
                if (data.inspectionMessageStatus.equals("SENT", ignoreCase = true)
                    || data.inspectionMessageStatus.equals("PENDING", ignoreCase = true)
                    || data.inspectionMessageStatus.equals("CANCELLED", ignoreCase = true)
                    || data.inspectionMessageStatus.equals("READY_TO_SEND", ignoreCase = true)
                ){
                    // isNullOrEmpty also covers null, so a null or empty customer UUID excludes
                    // the row.
                    if(data.customerUUID != null && !data.customerUUID.isNullOrEmpty()) {
                        data.isStc = true
                        stcListMsg.add(data)
                    }
                }
            }
        }

        stcList =
            if (stcListMsg.size >= 5)
                stcListMsg.subList(0, 5)
            else
                stcListMsg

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
     * Client-side only-mine filter: keeps rows whose dealer associate UUID
     * PickupDeliveryV3Utils.hasMatchingDA accepts. Null input gives an empty list.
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
     * Same test as getMyInspections, applied to raw loaner records.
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
     * Public per-section reload taking a View, which resets only this section's views. Because
     * fetchRegularWalkarounds clears pwFetched while the technician and loaner flags stay set,
     * most recent is rebuilt as soon as this reply arrives. Offline it shows a toast and keeps the
     * old rows.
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
     * Same reload for the technician section, with the same effect on most recent.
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

    /**
     * Same reload for the sent-to-customer section, which does not feed most recent.
     */
    fun refreshStc(view: View){
        if(Utils.isNetworkAvailable(this)){
            pastInspectionV4Binding.stcProgressbar.visibility = View.VISIBLE
            pastInspectionV4Binding.stcSeeMore.visibility = View.GONE
            pastInspectionV4Binding.noStc.visibility = View.GONE
            pastInspectionV4Binding.stcListView.visibility = View.GONE
            fetchSentToCustomer()
        }
        else{
            Toast.makeText(this,R.string.noInternet,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts the report chain for one inspection: sendReport, getInspectionReportUrl,
     * getThreadMetaData, openMessageActivity and showMessageActivity, each step started from the
     * previous step's success callback. State passes between the steps through fields rather than
     * parameters.
     */
    fun sendReport(visd: VehicleInspectionData){
        val dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(visd.dealerUUID)
        reportDealerAssociate = dealerAssociateLiteMobileDb
        // The ids are stored before the customer check, so an inspection without a customer still
        // updates them.
        this.departmentID = dealerAssociateLiteMobileDb.dealerDepartment.target.getmId().toLong()
        this.dealerID = dealerAssociateLiteMobileDb.dealer.target.getmId().toLong()
        if(visd.customerUUID!=null && visd.customerUUID.isNotEmpty()){
            pastInspectionV4Binding.parentProgressBar.visibility=View.VISIBLE
            // A missing category is sent as REGULAR.
            inspectioncategory = visd.inspectionCategory ?: "REGULAR"
            inspectionUUID = visd.inspectionUUID
            // Only the first two generated URLs are shortened. The reply's index 0 becomes the
            // customer link and index 1 the internal link.
            val reportUrlObjs = Utils.generateReportReqUrl(visd.inspectionUUID, visd.dealerUUID)
            val reportUrls = arrayOf(reportUrlObjs[0], reportUrlObjs[1])
            getInspectionReportUrl(reportUrls, visd.customerUUID, visd.vehicleIdentifier)
        }
        else{
            Toast.makeText(this, R.string.noCustAssigned, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Asks the service to shorten the two report URLs for the report's dealer and department.
     */
    private fun getInspectionReportUrl(reportUrls: Array<String>, custUUID: String, vehicle:Vehicle? ){
        val getShortUrlsRequest = GetShortUrlsRequest()
        getShortUrlsRequest.urls = reportUrls
        getShortUrlsRequest.dealerID = reportDealerAssociate!!.dealer.target.getmId()
        getShortUrlsRequest.dealerDepartmentID = reportDealerAssociate!!.dealerDepartment.target.getmId()
        val getShortUrls: Call<Array<String>> = multiDealerCustomServices.getShortUrls(
            getShortUrlsRequest
        )
        getShortUrls.enqueue(object : Callback<Array<String>> {
            override fun onResponse(call: Call<Array<String>>, response: Response<Array<String>>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val urls: Array<String> = response.body() as Array<String>
                        // The reply is used only when it has exactly two non-empty entries. Any
                        // other shape, a null body, a non-200 code or a failure hides the spinner
                        // and shows a generic error.
                        if (urls.size == 2 && !urls[0].isNullOrEmpty() && !urls[1].isNullOrEmpty()) {
                            custShortUrl = response.body()!![0]
                            internalshortUrl = response.body()!![1]
                            pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                            // customerID is null here; the thread is looked up by customer UUID
                            // with the dealer and department ids.
                            getThreadMetaData(null, dealerID , departmentID, custUUID, vehicle)
                        } else{
                            pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                            Toast.makeText(
                                this@PastInspectionsV4, R.string.somethingWrongMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                        Toast.makeText(
                            this@PastInspectionsV4, R.string.somethingWrongMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                    Toast.makeText(
                        this@PastInspectionsV4, R.string.somethingWrongMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<Array<String>>, t: Throwable) {
                pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Fetches the inbox thread for this customer. The spinner stays on until the message screen
     * opens or an error is shown.
     */
    private fun getThreadMetaData(customerID: Long?, dealerID: Long?, departmentID: Long?, customerUUID: String, vehicle:Vehicle?){
        pastInspectionV4Binding.parentProgressBar.visibility=View.VISIBLE
        val threadInfo: Call<ThreadInfo> = inbox2Service.getThreadMetaData(null, customerUUID, dealerID, departmentID)
        threadInfo.enqueue(object: Callback<ThreadInfo> {
            override fun onResponse(call: Call<ThreadInfo>, response: Response<ThreadInfo>) {
                // A 200 with a body continues to the template step; anything else ends the chain
                // with an error toast.
                if (response.code() == 200 && response.body() != null) {
                    openMessageActivity(
                        response.body() as ThreadInfo,
                        customerID,
                        departmentID,
                        dealerID,
                        customerUUID,
                        vehicle
                    )
                }
                else{
                    pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                    Toast.makeText(
                        this@PastInspectionsV4, R.string.somethingWrongMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<ThreadInfo>, t: Throwable) {
                Timber.e(t)
                pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Builds the message body from the dealer's technician walkaround template. The first template
     * whose type name matches, in any case, and that has a body is filled by generateTechTemplate
     * with the customer short link and the vehicle. Without such a template, or with an empty 200
     * body, the fallback is the techTemplate string, a newline, then the short link.
     */
    private fun openMessageActivity(threadInfo: ThreadInfo, customerID: Long?, departmentID: Long?, dealerID: Long?, custUUID: String, vehicle: Vehicle?){
        pastInspectionV4Binding.parentProgressBar.visibility=View.VISIBLE
        val emailTemplateTypeNameList: MutableList<String> = ArrayList()
        emailTemplateTypeNameList.add("video_walkaround.technician")
        val templateFilters = TemplateFilters()
        templateFilters.setEmailTemplateTypeNameList(emailTemplateTypeNameList)
        templateFilters.dealerID = dealerID

        inbox2Service.fetchTemplate(templateFilters).enqueue(object: Callback<TemplateFetchResponse>{
            override fun onResponse(
                call: Call<TemplateFetchResponse>,
                response: Response<TemplateFetchResponse>
            ) {
                when (response.code()) {
                    200 -> {
                        if (response.body() != null) {
                            val resp = response.body()!!
                            var isFound = false
                            for(template: Template? in resp.templateList){
                                if(template != null && template.getTemplateTypeName() != null){
                                    if(template.getTemplateTypeName().equals("video_walkaround.technician", ignoreCase = true)){
                                        if(template.template!=null){
                                            reportFinalUrl = PastInspectionsListGenerator.generateTechTemplate(
                                                custShortUrl,
                                                template.template,
                                                vehicle
                                            )
                                            isFound = true
                                            showMessageActivity(
                                                threadInfo,
                                                customerID,
                                                departmentID,
                                                dealerID,
                                                custUUID
                                            )
                                            // Stops at the first usable template, so later matches
                                            // are ignored.
                                            break
                                        }
                                    }
                                }
                            }
                            if(!isFound){
                                // no matching template: fall back to the default text
                                reportFinalUrl = resources.getString(R.string.techTemplate) + "\n" + custShortUrl
                                showMessageActivity(
                                    threadInfo,
                                    customerID,
                                    departmentID,
                                    dealerID,
                                    custUUID
                                )
                                pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                            }
                        }
                        else{
                            reportFinalUrl = resources.getString(R.string.techTemplate) + "\n" + custShortUrl
                            showMessageActivity(
                                threadInfo,
                                customerID,
                                departmentID,
                                dealerID,
                                custUUID
                            )
                        }
                    }
                    else -> {
                        // A non-200 reply ends the chain without opening the message screen.
                        pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                        Toast.makeText(
                            this@PastInspectionsV4, R.string.somethingWrongMsg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<TemplateFetchResponse>, t: Throwable) {
                Timber.e(t)
                pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
                Toast.makeText(this@PastInspectionsV4, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * The stored session id and session JSON are blanked, and the in-memory session is replaced by
     * one converted from the reported inspection's dealer associate. This happens before the
     * message screen is started.
     */
    private fun showMessageActivity(threadInfo: ThreadInfo?, customerID: Long?, departmentID: Long?, dealerID: Long?, custUUID: String){
        // The replacement session is built from reportDealerAssociate, so sendReport must have set
        // it.
        val session = MobileSessionToSessionConvertor.convertMkSessionToSession(reportDealerAssociate)
        Utils.saveSharedPreference(
            resources.getString(R.string.session_id),
            "",
            this
        )
        Utils.saveSharedPreference(
            "sessionJSON",
            "",
            this
        )

        MyApplication.get(this).session = session

        // customerID stays null. The dealer and department ids come from the report's associate,
        // and thread details are copied only when threadInfo is present.
        val threadViewData = ThreadViewData()
        threadViewData.customerID = null
        threadViewData.dealerDepartmentID = departmentID
        threadViewData.dealerID = dealerID
        if (threadInfo != null) {
            threadViewData.threadID = threadInfo.threadId
            threadViewData.currentThreadOwnerDAID = threadInfo.assigneeDAID
            threadViewData.assigneeName = threadInfo.threadAssignee
            threadViewData.orderNumber = threadInfo.latestRoNumber
            threadViewData.orderStatus = threadInfo.latestRoStatus
            threadViewData.customerName = threadInfo.customerName
        }
        // Reads dealer setup options from the application session. Any exception, for example with
        // no dealer user, is logged and leaves null for the check below.
        val dealerSetupOptions: List<DealerSetupOption>? = try {
            (application as MyApplication).session.dealerUser.dealer.dealerSetupOptions
        } catch (e: java.lang.Exception) {
            Timber.e("Exception in Getting Universal Messaging Enabled DSO Value", e)
            null
        }
        val isUniversalFetchEnabled: Boolean
        isUniversalFetchEnabled = Utils.checkDealerSetupOption(
            dealerSetupOptions,
            "communications.android.message.fetch.api.migration.rollout"
        )
        lateinit var messageActivityIntent: Intent
        // The dealer setup option chooses between the two message screens, and both receive the
        // same extras.
        if(isUniversalFetchEnabled) {
            messageActivityIntent = Intent(
                this,
                MessageViewActivityV2::class.java
            )
        } else {
            messageActivityIntent = Intent(
                this,
                MessageViewActivity::class.java
            )
        }
        // ThreadViewData travels as Serializable. The report body, both short links, the customer
        // and inspection identifiers, the category and pdoV3 = true go with it.
        messageActivityIntent.putExtra("threadViewData", threadViewData as Serializable)
        messageActivityIntent.putExtra("reportShortUrl", reportFinalUrl)
        messageActivityIntent.putExtra("custShortUrl", custShortUrl)
        messageActivityIntent.putExtra("internalShortUrl", internalshortUrl)
        messageActivityIntent.putExtra("custUUID", custUUID)
        messageActivityIntent.putExtra("dealerUUID", dealerUUID)
        messageActivityIntent.putExtra("pdoV3", true)
        messageActivityIntent.putExtra("inspectionUUID", inspectionUUID)
        messageActivityIntent.putExtra("inspectionCategory", inspectioncategory)
        startActivity(messageActivityIntent)
        // The spinner is hidden right after the next screen is started.
        pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
    }


    /**
     * Opens the hotspot viewer only for inspections with a check-in video URL; a null inspection
     * or a null URL does nothing.
     */
    fun showHotSpots(visd: VehicleInspectionData?, custName: String?) {
        if (visd?.checkInVideoUrl != null) {
            var hotSpotList =
                VWAUtils.getHotSpotList(visd)
            val intentToHotSpotViewer = Intent(this, HotspotViewer::class.java)
            intentToHotSpotViewer.putExtra("hotSpotData", hotSpotList as Serializable)
            intentToHotSpotViewer.putExtra("custName", custName)
            intentToHotSpotViewer.putExtra(
                "inspection_uuid",
                visd.inspectionUUID
            )
            intentToHotSpotViewer.putExtra(
                "cust_sign_url",
                visd.customerSignatureUrl
            )
            intentToHotSpotViewer.putExtra(
                "dept_uuid_identifier",
                visd.dealerDepartmentUUID
            )
            intentToHotSpotViewer.putExtra(
                "dealerUUID",
                visd.dealerUUID
            )
            // Kotlin's String?.equals with ignoreCase returns false for a null category. So only
            // LOANER rows, in any case, disable the customer signature, and a null category leaves
            // it enabled.
            if (visd.inspectionCategory.equals(
                    "LOANER",
                    ignoreCase = true
                )
            ) {
                intentToHotSpotViewer.putExtra("cust_sign_enabled", false)
            } else {
                intentToHotSpotViewer.putExtra("cust_sign_enabled", true)
            }
            startActivity(intentToHotSpotViewer)
        }
    }

    /**
     * One instance is shared by every uploading transfer, and its callbacks identify the transfer
     * by id.
     */
    inner class UploadListener: TransferListener {
        override fun onStateChanged(id: Int, newState: TransferState) {
            // A state change only redraws the rows from the adapter's current data.
            currentlyUploadingAdapter?.notifyDataSetChanged()
        }

        /**
         * Records the latest byte count for that transfer and hands the whole map to the adapter,
         * which redraws every row.
         */
        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            observerMap[id] = bytesCurrent
            currentlyUploadingAdapter?.setObserverMap(observerMap)
            currentlyUploadingAdapter?.notifyDataSetChanged()
        }

        override fun onError(id: Int, e: Exception) {
        }
    }

    /**
     * Callback for a message cancel call. On a response it hides the spinner, shows the server's
     * error body as a toast if there is one, and then reloads the sent-to-customer section either
     * way. On failure it shows the exception message.
     */
    private inner class CancelMsgSendingCallback(val v: PastInspectionsV4) :
        Callback<Void> {

        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            pastInspectionV4Binding.parentProgressBar.visibility=View.GONE

            // errorBody().string() consumes the body's stream, so it is read only once.
            if (response.errorBody() != null){
                Toast.makeText(v,
                    response.errorBody()!!.string(),
                    Toast.LENGTH_LONG
                ).show()
            }

            fetchSentToCustomer()
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            pastInspectionV4Binding.parentProgressBar.visibility=View.GONE

            Toast.makeText(v, t.message, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Asks for confirmation before cancelling. Yes shows the spinner and sends a CANCELLED message
     * status for this inspection, with all walkaround department UUIDs, handled by
     * PastInspectionsV4CancelMsgCallback. Outside taps do not close the dialog, but back does,
     * because it is cancelable.
     */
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
            response.enqueue(PastInspectionsV4CancelMsgCallback(v))
        }

        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.cancel()
        }

        val dialog: AlertDialog = builder.create()
        val window = dialog.window
        if (window != null) {
            // Gives the themed dialog a white window background.
            window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Builds a fresh map of transfer id to bytes transferred for every transfer of the shown
     * units, then pushes it to the adapter.
     */
    private fun prepareObserverMap() {
        observerMap = HashMap()
        for (inspectionUnit in currentList) {
            for (upadtedMediaInfo in inspectionUnit.uuidToAwsID) {
                // A transfer with no record left has completed (the SDK drops a completed
                // transfer's record), and the adapter counts it as done without an entry.
                val observer =
                    transferUtility?.getTransferById(upadtedMediaInfo.observerID) ?: continue
                // Keyed by the transfer's own id, which is the id UploadListener later receives.
                observerMap[observer.id] = observer.bytesTransferred
            }
        }
        currentlyUploadingAdapter?.setObserverMap(observerMap)
    }

    /**
     * Detaches the previous listeners first, so each transfer carries at most one of this screen's
     * listeners. One shared UploadListener instance is then used for all of them, and each
     * transfer is recorded for cleanup.
     */
    private fun setUploadListener() {
        val listener: TransferListener =
            UploadListener()
        uploadObservers.forEach { it.cleanTransferListener() }
        uploadObservers.clear()

        for (inspectionUnit in currentList) {
            // attach the upload listener to every transfer of the inspection unit
            for (updatedMediaInfo in inspectionUnit.uuidToAwsID) {
                transferUtility?.getTransferById(updatedMediaInfo.observerID)

                transferUtility?.let {
                    val observer =
                        it.getTransferById(updatedMediaInfo.observerID)
                    observer?.let { o ->
                        o.setTransferListener(listener)
                        uploadObservers.add(o)
                    }
                }
            }
        }
    }

    /**
     * Pauses each listed transfer by its observer id, and resumeUploads below does the reverse.
     * Nothing happens while transferUtility is null.
     */
    fun pauseUploads(observerList : List<UuidToAwsIdDb>) {
        for (updatedMediaInfo in observerList) {
            transferUtility?.pause(updatedMediaInfo.observerID)
        }
    }

    fun resumeUploads(observerList : List<UuidToAwsIdDb>) {
        for (updatedMediaInfo in observerList) {
            transferUtility?.resume(updatedMediaInfo.observerID)
        }
    }
}
