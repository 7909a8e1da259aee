package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.belmebex.android.BuildConfig
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.customView.CustomerSearchAdapter
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.exception.NoSessionFoundException
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo
import com.belmebex.android.model.CustomerWithDealerOrderListResponse
import com.belmebex.android.model.MatchingCustomer
import com.belmebex.android.services.rest.RequestBuilderUtil
import com.belmebex.android.utils.Constants
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.Utils
import com.belmebex.android.utils.multiDealerUtils.LoginUtils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class PastInspectionsV4 : AppCompatActivity() {

	/**
	 * viewBinding of the layout for [PastInspectionsV4]
	 */
	@VisibleForTesting
	internal lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding

	/**
	 * Search Request object,used for cancelling the search request
	 */
	private var searchRequest: Call<CustomerWithDealerOrderListResponse>? = null

	/**
	 * [dealerUUID] is the dealer UUID passed in the intent.
	 */
	private var dealerUUID: String = ""

	/**
	 * Customer search Adapter to set on the customer search result list view
	 */
	private var customerSearchAdapter: CustomerSearchAdapter? = null

	/**
	 * [customerInfoWithDealerOrderInfo] holds the customer picked from the search results
	 */
	private var customerInfoWithDealerOrderInfo: CustomerInfoWithDealerOrderInfo? = null
	/**
	 * Null when no dealer uuid resolves and there is no session.
	 */
	private var dealerAssociateLiteMobileDb: DealerAssociateLiteMobileDb? = null

	/**
	 * Month array holding the names of the months
	 */
	private lateinit var monthArr: Array<String>

	/**
	 * Open and close calendar
	 */
	private fun controlCalendar() {
		if (pastInspectionV4Binding.calendarParent.visibility == View.GONE) {
			// Alpha is reset to 0 before showing so the panel fades in instead of appearing at
			// full opacity.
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
			pastInspectionV4Binding.calendarParent.animate().alpha(0f).duration = 200
			pastInspectionV4Binding.calendarOpenBtn.setImageDrawable(
				ContextCompat.getDrawable(
					this,
					R.drawable.arrow_drop_down_black
				)
			)
			// Runs after the 200 ms fade-out so the panel is hidden only once it is fully
			// transparent; filters are repopulated only when the calendar closes.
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
		// The name must match an id in this layout. Otherwise getIdentifier gives 0, no view is
		// found, and the non-null return fails.
		val id: Int = resources.getIdentifier(identifier, "id", packageName)
		return pastInspectionV4Binding.root.findViewById(id)
	}

	private fun getImageBtnFromId(identifier: String?): ImageButton {
		val id: Int = resources.getIdentifier(identifier, "id", packageName)
		return pastInspectionV4Binding.root.findViewById(id)
	}

	fun managePanelVisibility(view: View) {
		// The clicked view must be a LinearLayout, or the cast throws.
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
				topLayout = null
			}
		}
		// Rotation 0 means collapsed. An unknown header leaves topLayout null, so nothing toggles,
		// but the panel state is still saved.
		if (topLayout != null && topLayout.rotation == 0f) {
			topLayout.rotation = 180f
			bodyLayout?.visibility = View.VISIBLE
		} else {
			topLayout?.rotation = 0f
			bodyLayout?.visibility = View.GONE
		}
		savePanelCollapseState()
	}

	private fun assignData() {

		// Builds whose application id contains the German package suffix use German month names.
		monthArr =
			if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) Constants.month_De else Constants.month
		dealerUUID = intent.getStringExtra("dealerUUID").toString()
		// A blank dealerUUID falls back to the session dealer. With no session,
		// dealerAssociateLiteMobileDb stays null.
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
		customerSearchAdapter = CustomerSearchAdapter(this)
		pastInspectionV4Binding.customerSearchResultListView.adapter = customerSearchAdapter
		// The field is kept expanded but not focused when the screen opens.
		pastInspectionV4Binding.pastInspectionsSearchView.isFocusable = false
		pastInspectionV4Binding.pastInspectionsSearchView.isIconified = false

		pastInspectionV4Binding.pastInspectionsSearchView.clearFocus()
		pastInspectionV4Binding.pastInspectionsSearchView.setOnClickListener {
			pastInspectionV4Binding.pastInspectionsSearchView.isIconified = false
		}
		pastInspectionV4Binding.pastInspectionsSearchView.setOnQueryTextListener(object :
			SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(s: String): Boolean {
				// Submitting does nothing extra; results already come from typing.
				return false
			}

			override fun onQueryTextChange(s: String): Boolean {
				if (s.trim { it <= ' ' }.isEmpty()) {
					pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
					pastInspectionV4Binding.customerSearchResultListView.visibility = View.GONE
				} else if (s.length >= 3) {
					getSearchResult(s)
				}
				return false
			}
		})
		// Returning true consumes the close event, so the SearchView does not collapse itself.
		pastInspectionV4Binding.pastInspectionsSearchView.setOnCloseListener {
			setResult(Activity.RESULT_CANCELED)
			true
		}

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
				// Uses the chosen customer's own dealer, because search spans every walk-around
				// dealer, not only dealerUUID.
				customerIntent.putExtra(
					"dealerUUID",
					customerInfoWithDealerOrderInfo!!.dealerInfo.dealerUUID
				)
				customerIntent.putExtra("nativeScanner", false)
				startActivity(customerIntent)
			}
	}

	private fun getSearchResult(searchText: String) {
		pastInspectionV4Binding.customerSearchResultListView.visibility = View.GONE
		pastInspectionV4Binding.parentProgressBar.visibility = View.VISIBLE
		// A newer query cancels the older call so a slower earlier response cannot replace newer
		// results. The cancelled call ends in onFailure with isCanceled set.
		if (searchRequest != null) {
			searchRequest!!.cancel()
		}
		// LoginUtils.getUserUUIDList() must not be empty, or indexing [0] throws.
		searchRequest = getCustomerInterface()?.getCustomerWithRoList(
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
				// Only HTTP 200 counts as success. Any other code shows the generic error and
				// leaves the list as it is.
				if (response.code() == 200) {
					val result =
						response.body()
					// A null or empty customer list is treated the same as no match.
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
				// A cancelled call is only logged, leaving the progress bar visible for the
				// request that replaced it.
				if (call.isCanceled) {
					Timber.i("Request cancelled")
				} else {
					pastInspectionV4Binding.parentProgressBar.visibility = View.GONE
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

}
