/*
 * Shows a paged, filterable list of 3-D Secure approval messages for one dealer associate and
 * sends an action on a single message. onCreate reads the arguments to pick the starting filter
 * and, when an approval request ID is given, the starting associate. onActivityCreated then fills
 * the dealer and filter spinners and selects their starting entries, and those selections start
 * loading. Each load runs through fetchThreeDSMessages, which may first fetch the one requested
 * message to pin at the top; fetchAllMessages then pulls a page of maxResults into messageList,
 * and renderMessages shows it. Scrolling to the bottom fetches the next page unless
 * doNotFetchMessage is set, and swipe refresh restarts at page 1.
 */
package com.belmebex.android.Payments.fragments

import android.app.Fragment
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belmebex.android.MyApplication
import com.belmebex.android.NavBarActivity
import com.belmebex.android.Payments.adapters.ThreeDSResponseAdapter
import com.belmebex.android.Payments.model.ThreeDSecureResponseDTO
import com.belmebex.android.Payments.utils.PaymentsUtils
import com.belmebex.android.R
import com.belmebex.android.databinding.FragmentThreeDsapprovalBinding
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.model.Session
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Built on the platform android.app.Fragment, so arguments, activity and context come from that
 * class, and the host activity must be a NavBarActivity.
 */
class ThreeDSApprovalFragment : Fragment() {
    lateinit var binding: FragmentThreeDsapprovalBinding

    @Inject
    lateinit var multiDealerPaymentServices: MultiDealerPaymentServices
    private var session: Session? = null
    private val messageList: MutableList<ThreeDSecureResponseDTO> =
        mutableListOf()
    /**
     * Holds the page request in flight, so that a newer page or onDestroyView can cancel it.
     */
    private var messageRequest: Call<MutableList<ThreeDSecureResponseDTO>>? = null
    /**
     * Overwritten from the current associate's dealer on every fetch; the argument value is only
     * used in onCreate to find the starting associate.
     */
    private var dealerId: String? = ""
    /**
     * One-based page counter. init and swipe refresh reset it to 1, and the scroll listeners raise
     * it.
     */
    private var pageNum = 1
    /**
     * Page size sent with each list request.
     */
    private val maxResults = 10
    /**
     * Only one action call is kept, and starting a new one cancels the previous one.
     */
    private var requestAction: Call<ThreeDSecureResponseDTO>? = null
    /**
     * Sent as the status of each list request. Once the filter spinner reports a selection, it
     * holds the visible text of that entry.
     */
    private var currentFilter = ""
    /**
     * Entry 0 is the select-dealership label and the rest are unique dealer names, so its indices
     * do not line up with daList.
     */
    private val dealerNamesList: MutableList<String> =
        ArrayList()
    private lateinit var daList: List<DealerAssociateLiteMobileDb>
    private var currentDealerAssociate: DealerAssociateLiteMobileDb? = null
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    /**
     * False until the dealer spinner reports its first selection. That first report is only
     * recorded, and later ones reload the list.
     */
    private var firstCall = false
    private var customerId = ""
    /**
     * When non-blank, the next fetch first loads this single request and pins it at the top. It is
     * cleared once a non-empty list page arrives, or when the single fetch does not succeed.
     */
    private var threeDSecureApprovalRequestId = ""
    private var updatedMessageRequest: Call<ThreeDSecureResponseDTO>? = null
    /**
     * Gate for scroll paging. It is set true as each fetch starts, so repeated scroll events
     * cannot start a second fetch. After a successful response it equals whether that page came
     * back empty.
     */
    private var doNotFetchMessage = false
    /**
     * Order matters, because setListeners selects index 1 for pending actions and index 7 for the
     * all filter.
     */
    private val filterList: MutableList<String> = ArrayList()
    private var dealerAssociateUUID: String? = null
    private var dealerDepartmentUUID: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to empty strings. The arguments bundle itself must be set, since
        // it is read without a null check.
        dealerId = arguments.getString("dealerId", "")
        customerId = arguments.getString("customerId", "")
        threeDSecureApprovalRequestId = arguments.getString(
            "threeDSecureApprovalRequestID",
            ""
        )
        Timber.i("dealerId = $dealerId")
        Timber.i("customerId = $customerId")
        Timber.i("threeDSecureApprovalRequestId = $threeDSecureApprovalRequestId")
        // A given request ID starts the screen on the all filter and on the associate of the given
        // dealer; otherwise the screen starts on pending actions.
        if (threeDSecureApprovalRequestId.isNotBlank()) {
            currentFilter = resources.getString(R.string.payment_3DS_all_label)
            currentDealerAssociate =
                PickupDeliveryV3Utils.getDAFromDealerID(dealerId)
            Timber.i("currentFilter = $currentFilter")
            Timber.i("currentDealer = " + currentDealerAssociate?.dealer?.target?.name)
        } else {
            currentFilter =
                resources.getString(R.string.payment_3ds_pending_actions_filter_label)
        }
    }

    /**
     * The cast requires the host to be a NavBarActivity, and the action bar title comes from the
     * optional title argument.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (this.activity as NavBarActivity).supportActionBar?.setTitle(arguments?.getString("title"))

        session = activity?.let { GeneralUtils.getRunningSession(it) }
        // Every later step uses this binding, so no view work may run before onCreateView.
        binding = FragmentThreeDsapprovalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { GeneralUtils.hideKeyboard(it) }
        // Injection must come before the spinners are set up, because their selection listeners
        // start requests through multiDealerPaymentServices.
        MyApplication.get(activity).appComponent.inject(this)
        // populateDealerSpinner fills daList and dealerNamesList, which setListeners reads. Both
        // spinners also need their adapters before setListeners selects their entries.
        populateDealerSpinner()
        initializeFilters()
        setListeners()
    }

    /**
     * Cancelling the three calls makes their onFailure see isCanceled and return before touching
     * the destroyed views.
     */
    override fun onDestroyView() {
        messageRequest?.cancel()
        updatedMessageRequest?.cancel()
        requestAction?.cancel()
        super.onDestroyView()
    }

    /**
     * Starts a fresh load: page 1, shimmer on, and both the list and the empty text hidden.
     * messageList is not cleared here; the page-1 fetch replaces its contents.
     */
    private fun init(status: String) {
        pageNum = 1
        controlShimmer(true)
        binding.messageRecyclerView.visibility = View.GONE
        binding.noConversations.visibility = View.GONE
        fetchThreeDSMessages(pageNum, status)
    }

    private fun setListeners() {
        // If onCreate picked an associate, its dealer name is searched in dealerNamesList and
        // selected. Names are unique, so at most one index matches, and passing false skips the
        // selection animation.
        if (currentDealerAssociate != null && dealerNamesList.size > 0) {
            for (i in dealerNamesList.indices) {
                if (dealerNamesList[i].equals(
                        currentDealerAssociate?.dealer?.target?.name,
                        false
                    )
                ) {
                    binding.spinnerDealer.setSelection(i, false)
                }
            }
        } else {
            // With no preselected associate, the first accessible one is used, so daList must not
            // be empty here.
            currentDealerAssociate = daList[0]
            Timber.i("setting current dealer to = " + currentDealerAssociate?.dealer?.target?.name)
            // index 0 is the select-dealership label, so the first dealer sits at index 1
            binding.spinnerDealer.setSelection(1, false)
        }
        // Any other starting filter falls through to the all entry. The filter spinner's listener
        // later replaces currentFilter with the text of the selected entry.
        if (currentFilter.equals(
                resources.getString(R.string.payment_3ds_pending_actions_filter_label),
                false
            )
        ) {
            // index 0 is the select-filter label, so pending actions sits at index 1
            binding.spinnerFilter.setSelection(1, false)
        } else {
            currentFilter = resources.getString(R.string.payment_3DS_all_label)
            // last entry of the filter list is the "all" filter
            binding.spinnerFilter.setSelection(7, false)
        }

        // The rows are cleared at once so that stale messages are not shown while page 1 reloads
        // with the current filter.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing
            pageNum = 1
            messageList.clear()
            viewAdapter?.notifyDataSetChanged()
            fetchThreeDSMessages(pageNum, currentFilter)
        }
    }

    private fun populateDealerSpinner() {
        // Several associates may share a dealer, so each name is added only once. Example:
        // associates A1 and A2 of dealer A and B1 of dealer B give [label, A, B].
        daList =
            PaymentsUtils.get3DSAccessList()
        dealerNamesList.add(resources.getString(R.string.select_dealership_filter_label))
        for (i in daList.indices) {
            if (!dealerNamesList.contains(daList[i].dealer.target.name))
                dealerNamesList.add(daList[i].dealer.target.name)
        }
        val dealerListAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            activity!!,
            android.R.layout.simple_spinner_item, dealerNamesList
        ) {
            // The label at position 0 cannot be picked.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val mView: View = super.getDropDownView(position, convertView, parent)
                val mTextView = mView as TextView
                // The label row is drawn smaller and in grey bold italic, while real entries use
                // the larger black normal style.
                if (position == 0) {
                    mTextView.textSize = 18f
                    mTextView.setTextColor(ContextCompat.getColor(activity!!, R.color.noNetTextGray))
                    mTextView.setTypeface(mTextView.typeface, Typeface.BOLD_ITALIC)
                } else {
                    mTextView.textSize = 20f
                    mTextView.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    mTextView.setTypeface(Typeface.create(mTextView.typeface, Typeface.NORMAL))
                }
                return mView
            }
        }
        dealerListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerDealer.adapter = dealerListAdapter

        binding.spinnerDealer.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // names are listed once each after the select-dealership label, so the selected
                // name is matched back to its associate
                currentDealerAssociate = daList.first { it.dealer.target.name == dealerNamesList[position] }
                Timber.i(
                    "onItemSelected position = $position id = $id currentDealer = " + currentDealerAssociate?.dealer?.target?.name
                )
                Timber.i("firstCall = $firstCall")
                // After the first reported selection, every dealer change reloads page 1 with the
                // current filter.
                if (firstCall) {
                    init(currentFilter)
                } else {
                    firstCall = !firstCall
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }

    private fun initializeFilters() {
        // Cleared first so that a repeat call does not duplicate the entries.
        filterList.clear()
        filterList.add(resources.getString(R.string.payment_3ds_select_filter_label))
        filterList.add(resources.getString(R.string.payment_3ds_pending_actions_filter_label))
        filterList.add(resources.getString(R.string.payment_3DS_pay_in_person_filter_label))
        filterList.add(resources.getString(R.string.payment_3ds_approved_filter_label))
        filterList.add(resources.getString(R.string.payment_3ds_declined_filter_label))
        filterList.add(resources.getString(R.string.payment_3DS_rules_changed_actions_filter_label))
        filterList.add(resources.getString(R.string.payment_3DS_authentication_failed_filter_label))
        filterList.add(resources.getString(R.string.payment_3DS_all_filter_label))
        val filterListAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            activity!!,
            android.R.layout.simple_spinner_item, filterList
        ) {
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val mView: View = super.getDropDownView(position, convertView, parent)
                val mTextView = mView as TextView
                if (position == 0) {
                    mTextView.textSize = 18f
                    mTextView.setTextColor(ContextCompat.getColor(activity!!, R.color.noNetTextGray))
                    mTextView.setTypeface(mTextView.typeface, Typeface.BOLD_ITALIC)
                } else {
                    mTextView.textSize = 20f
                    mTextView.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
                    mTextView.setTypeface(Typeface.create(mTextView.typeface, Typeface.NORMAL))
                }
                return mView
            }
        }

        filterListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFilter.adapter = filterListAdapter
        binding.spinnerFilter.onItemSelectedListener = (object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The selected text becomes the status sent to the server, and every reported
                // selection reloads page 1.
                currentFilter = binding.spinnerFilter.selectedItem.toString()
                Timber.i(
                    "onItemSelected position = $position id = $id currentFilter = $currentFilter"
                )
                init(currentFilter)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        })
    }

    private fun fetchThreeDSMessages(pageNumber: Int, status: String) {
        Timber.i("current dealerId = " + currentDealerAssociate?.dealer?.target?.mId)
        // The request parameters are read from the current associate at call time, so a dealer
        // change applies to the next fetch. With no associate set, the null-safe chain makes
        // dealerId the text null.
        dealerId = currentDealerAssociate?.dealer?.target?.mId.toString()
        dealerAssociateUUID = currentDealerAssociate?.uuid
        dealerDepartmentUUID = currentDealerAssociate?.dealerDepartment?.target?.uuid ?: null
        // Blocks scroll paging until the response decides whether more pages exist.
        doNotFetchMessage = true

        // In single-request mode, the one message is fetched first and becomes messageList[0]. The
        // page is then loaded and deduplicated against it.
        if (threeDSecureApprovalRequestId.isNotBlank()) {
            // fetch message for this id
            updatedMessageRequest?.cancel()
            updatedMessageRequest =
                multiDealerPaymentServices!!.getThreeDSecureMessageForID(
                    threeDSecureApprovalRequestId,
                    dealerAssociateUUID,
                    dealerDepartmentUUID
                )
            // Cleared before the callback so that the pinned message lands at index 0.
            messageList.clear()
            updatedMessageRequest?.enqueue(object : Callback<ThreeDSecureResponseDTO> {
                override fun onResponse(
                    call: Call<ThreeDSecureResponseDTO>,
                    response: Response<ThreeDSecureResponseDTO>?
                ) {
                    if (response != null) {
                        if (response.isSuccessful) {
                            Timber.i("response body = " + response.body())
                            messageList.add(response.body()!!)
                            fetchAllMessages(pageNumber, status)
                            return
                        }
                    }
                        // An unsuccessful or missing response drops single-request mode and
                        // reloads page 1 as a plain list with the current filter.
                        threeDSecureApprovalRequestId = ""
                        fetchThreeDSMessages(
                            1, currentFilter
                        )
                }

                override fun onFailure(call: Call<ThreeDSecureResponseDTO>, t: Throwable) {
                    Timber.i(t)
                    // Cancelled calls come from onDestroyView or from a newer request replacing
                    // this one, so the views are left alone.
                    if (call.isCanceled) return
                    binding.swipeRefresh?.isRefreshing = false
                    binding.progressBarOnScroll.visibility = View.GONE
                    // Only a failed first page replaces the list with the error text. A failed
                    // later page keeps the rows already shown.
                    if (pageNumber == 1) {
                        controlShimmer(false)
                        binding.messageRecyclerView?.visibility = View.GONE
                        binding.noConversations.visibility =
                            View.VISIBLE
                        binding.noConversations.text =
                            context!!.resources.getString(R.string.unable_to_fetch_messages)
                    }
                }
            })
        } else {
            fetchAllMessages(pageNumber, status)
        }
    }

    private fun fetchAllMessages(pageNumber: Int, status: String) {
        // Cancelling any earlier page call keeps an older response from landing after a newer one.
        messageRequest?.cancel()
        messageRequest =
            multiDealerPaymentServices!!.getThreeDSecureMessages(
                dealerId,
                dealerAssociateUUID,
                dealerDepartmentUUID,
                pageNumber,
                maxResults,
                status
            )
        messageRequest?.enqueue(object : Callback<MutableList<ThreeDSecureResponseDTO>> {
                override fun onResponse(
                    call: Call<MutableList<ThreeDSecureResponseDTO>>,
                    response: Response<MutableList<ThreeDSecureResponseDTO>>?
                ) {
                    if (response != null) {
                        if (response.isSuccessful) {
                            Timber.i("response body = " + response.body())
                            // In pinned mode, the page is appended after messageList[0], skipping
                            // any entry with the same request ID so that it appears once. Example:
                            // a pinned R5 and a page [R3, R5, R7] give [R5, R3, R7].
                            if (threeDSecureApprovalRequestId.isNotBlank()) {
                                var isBodyEmpty = false
                                val dtoList: MutableList<ThreeDSecureResponseDTO>? =
                                    response.body()
                                if (dtoList == null || dtoList.isEmpty()) {
                                    isBodyEmpty = true
                                } else {
                                    for (dto in dtoList) {
                                        if (dto?.threeDSecureApprovalRequestID != messageList[0].threeDSecureApprovalRequestID) {
                                            messageList.add(dto)
                                        }
                                    }
                                    // Later pages then take the plain path below.
                                    threeDSecureApprovalRequestId = ""
                                }
                                // An empty page ends paging, and a non-empty one re-enables it.
                                doNotFetchMessage = isBodyEmpty
                            } else {
                                if (pageNumber == 1) {
                                    // reset messageList when pageNum is 1
                                    messageList.clear()
                                }
                                var isBodyEmpty = false
                                val dtoList: MutableList<ThreeDSecureResponseDTO>? =
                                    response.body()
                                if (dtoList == null || dtoList.isEmpty()) {
                                    isBodyEmpty = true
                                } else {
                                    messageList.addAll(dtoList)
                                }
                                doNotFetchMessage = isBodyEmpty
                            }
                        } else {
                            // An error status empties the list, so renderMessages shows the
                            // no-messages text rather than an error text.
                            messageList.clear()
                        }
                    } else {
                        messageList.clear()
                    }
                    // Runs for every response that reaches onResponse, so the views match
                    // messageList afterwards.
                    renderMessages()
                    binding.swipeRefresh?.isRefreshing = false
                    binding.progressBarOnScroll?.visibility = View.GONE
                    // Only init starts the shimmer, and init always loads page 1, so only page 1
                    // stops it.
                    if (pageNumber == 1) {
                        controlShimmer(false)
                    }
                }

                override fun onFailure(
                    call: Call<MutableList<ThreeDSecureResponseDTO>>,
                    t: Throwable
                ) {
                    Timber.i(t)
                    if (call.isCanceled) return
                    binding.swipeRefresh?.isRefreshing = false
                    binding.progressBarOnScroll.visibility = View.GONE
                    if (pageNumber == 1) {
                        controlShimmer(false)
                        binding.messageRecyclerView?.visibility = View.GONE
                        binding.noConversations.visibility =
                            View.VISIBLE
                        binding.noConversations.text =
                            context!!.resources.getString(R.string.unable_to_fetch_messages)
                    }
                }
            })
    }

    private fun renderMessages() {
        // The choice between the list and the no-messages text depends on messageList alone.
        if (messageList.isNotEmpty()) {
            binding.noConversations?.visibility = View.GONE
            binding.messageRecyclerView?.visibility = View.VISIBLE
            // Every refresh shows all rows collapsed, because listExpanded is reset before
            // notifying.
            if (viewAdapter != null) {
                // already initialized
                messageList.forEach {
                    it.listExpanded = false
                }
                viewAdapter!!.notifyDataSetChanged()
            } else {
                // initialize
                viewAdapter = ThreeDSResponseAdapter(messageList, dealerAssociateUUID, this)

                // The layout manager, divider and scroll listener are attached only when the
                // adapter is first built, so repeated renders do not stack dividers or listeners.
                binding.messageRecyclerView.layoutManager =
                    LinearLayoutManager(activity)
                binding.messageRecyclerView.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
                binding.messageRecyclerView.adapter = viewAdapter
                binding.messageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!doNotFetchMessage) {
                            // canScrollVertically(1) is false once the list is at its bottom. The
                            // next page is then requested, and because doNotFetchMessage turns
                            // true as that fetch starts, further scroll events do not ask again.
                            if (!recyclerView.canScrollVertically(1)) {
                                binding.progressBarOnScroll?.visibility = View.VISIBLE
                                binding.swipeRefresh?.isRefreshing = false
                                pageNum++
                                fetchThreeDSMessages(pageNum, currentFilter)
                            }
                        }
                    }
                })
            }
        } else {
            binding.noConversations?.visibility = View.VISIBLE
            binding.noConversations.text =
                context!!.resources.getString(R.string.no_messages_found)
            binding.messageRecyclerView?.visibility = View.GONE
        }
    }

    fun controlShimmer(startShimmer: Boolean) {
        // Starts and shows the loading placeholder, or stops and hides it.
        if (startShimmer) {
            binding.shimmerViewContainer.startShimmer()
            binding.shimmerViewContainer.visibility = View.VISIBLE
        } else if (!startShimmer) {
            binding.shimmerViewContainer.stopShimmer()
            binding.shimmerViewContainer.visibility = View.GONE
        }
    }

    /**
     * Sends action for one message and, on success, replaces the row at position with the message
     * returned. position must be a valid index of messageList, or set throws. A non-successful
     * status or a failure reloads page 1.
     */
    fun performThreeDSecureAction(
        threeDSecureApprovalRequestID: String?,
        messageUUID: String?,
        position: Int,
        action: String?
    ) {
        Timber.i("inside performThreeDSecureAction with position = $position action = $action ")
        // Only the latest action is kept in flight.
        requestAction?.cancel()
        // The platform text android is sent with each action, and action.toString() turns a null
        // action into the text null.
        requestAction =
            multiDealerPaymentServices!!.performThreeDSecureAction(
                threeDSecureApprovalRequestID,
                dealerAssociateUUID,
                dealerDepartmentUUID,
                messageUUID,
                "android",
                action.toString()
            )
        requestAction?.enqueue(object : Callback<ThreeDSecureResponseDTO> {
            override fun onResponse(
                call: Call<ThreeDSecureResponseDTO>,
                response: Response<ThreeDSecureResponseDTO>?
            ) {
                if (response != null) {
                    if (response.isSuccessful) {
                        Timber.i("response body = " + response.body())
                        if (response.body() != null) {
                            val message = response.body()
                            // The returned message replaces the row in place, so the list keeps
                            // its length and order.
                            message?.let { messageList?.set(position, it) }
                                        // already initialized
                             viewAdapter?.let {
                                // Rows are collapsed before redrawing, as in renderMessages.
                                messageList?.forEach {
                                    it.listExpanded = false
                                }
                                 viewAdapter?.notifyDataSetChanged()
                            } ?:   // initialize
                                run {

                                    // With no adapter yet, one is built over messageList and wired
                                    // as in renderMessages, including its own paging scroll
                                    // listener.
                                    viewAdapter = message?.let {
                                        ThreeDSResponseAdapter(
                                            messageList,
                                            dealerAssociateUUID,
                                            this@ThreeDSApprovalFragment
                                        )
                                    }
                                    binding.messageRecyclerView?.apply {
                                        layoutManager = LinearLayoutManager(activity)
                                        addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
                                        adapter = viewAdapter
                                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                                super.onScrolled(recyclerView, dx, dy)
                                                if (!doNotFetchMessage) {
                                                    if (!recyclerView.canScrollVertically(1)) {
                                                        binding.progressBarOnScroll?.visibility = View.VISIBLE
                                                        binding.swipeRefresh?.isRefreshing = false
                                                        pageNum++
                                                        fetchThreeDSMessages(pageNum, currentFilter)
                                                    }
                                                }
                                            }
                                        })
                                    }
                                }

                        }
                    } else {
                        // An error status reloads page 1 with the current filter, so the rows are
                        // fetched again.
                        init(currentFilter)
                    }
                }
            }

            override fun onFailure(call: Call<ThreeDSecureResponseDTO>, t: Throwable) {
                Timber.i(t)
                if (call.isCanceled) return
                // A failed, non-cancelled action also reloads page 1, while a successful response
                // with no body changes nothing.
                init(currentFilter)
            }
        })
    }

}
