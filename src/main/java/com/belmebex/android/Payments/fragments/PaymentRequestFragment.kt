/*
 * Drives the payment request form inside NavBarActivity. onCreateView loads the associate records
 * that have payment-request access; the dealer spinner's choice fills the department spinner,
 * whose choice sets currentDealerAssociate and clears the form. A search dialog fills the order
 * and customer: a picked order goes through getRepairOrder, which then calls getCustomer, while a
 * picked customer goes to getCustomer directly. The send button runs validateDetails and then
 * unblockAndSend. The fields order, customerInfo and associateToPayFor carry the form state
 * between these steps, and each clear method resets its part.
 */
package com.belmebex.android.Payments.fragments

import android.app.AlertDialog
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast

import com.belmebex.android.MyApplication
import com.belmebex.android.NavBarActivity
import com.belmebex.android.Payments.SearchAdapter
import com.belmebex.android.Payments.model.SendPaymentRequestMobileResponse
import com.belmebex.android.Payments.utils.PaymentsUtils
import com.belmebex.android.R
import com.belmebex.android.databinding.FragmentPaymentRequestBinding
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb
import com.belmebex.android.model.CustomerDetailsFetchResponse
import com.belmebex.android.model.CustomerInfo
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo
import com.belmebex.android.model.CustomerWithDealerOrderListResponse
import com.belmebex.android.model.multiDealerModels.CustomerWithDealerOrderRequest
import com.belmebex.android.model.multiDealerModels.CustomerWithDealerOrderResponse
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO
import com.belmebex.android.model.multiDealerModels.RepairOrderResponse
import com.belmebex.android.model.multiDealerModels.RequestV2
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices
import com.belmebex.android.services.rest.RequestBuilderUtil
import com.belmebex.android.services.rest.interfaces.CustomerInterface
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.HasAuthority
import com.belmebex.android.utils.Utils

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Sends a payment request (a pay link by email and text) for a repair order. The dealer and
 * department spinners pick the associate the request is sent as; an associate with the drop-down
 * authority may send it for another associate of the department. Sending may first unblock the
 * customer for online payment (UnblockCallback), then sendPR sends the request and
 * PaymentRequestStatus shows what each channel did.
 */
class PaymentRequestFragment : Fragment() {
    /**
     * Assigned in onCreateView before any other method reads it; lateinit throws if it is read
     * earlier.
     */
    lateinit var binding: FragmentPaymentRequestBinding

    /**
     * The three services are injected in onCreateView, so they can be used only once the view has
     * been created.
     */
    @Inject
    lateinit var multiDealerCustomServices: MultiDealerCustomServices

    @Inject
    lateinit var multiDealerPaymentServices: MultiDealerPaymentServices

    @Inject
    lateinit var customerInterface: CustomerInterface

    /**
     * Each entry ties one associate to one dealer and one department; it is loaded once in
     * onCreateView and is the source for both spinners.
     */
    private var daList: List<DealerAssociateLiteMobileDb> = ArrayList()
    /**
     * Dealer names appear once each, in first-seen daList order, so a dealer with several
     * departments is not repeated.
     */
    private val dealerNamesList: MutableList<String> = ArrayList()
    /**
     * Holds the selected dealer's associates, aligned with the department spinner: spinner
     * position p maps to index p - 1.
     */
    private val departmentDAList: MutableList<DealerAssociateLiteMobileDb> = ArrayList()
    /**
     * Set only by selectDealerAssociate; it scopes every search, lookup and request to its dealer
     * and department.
     */
    private var currentDealerAssociate: DealerAssociateLiteMobileDb? = null
    /**
     * Holds the department's associates from getDealerAssociates; it is null until that call
     * succeeds and is reset whenever the associate changes.
     */
    private var associates: List<DealerAssociateDTO>? = null
    /**
     * When null, the request is sent for currentDealerAssociate itself; see payingAssociateUUID.
     */
    private var associateToPayFor: DealerAssociateDTO? = null
    private var customerInfo: CustomerInfo? = null
    /**
     * Null when no order was fetched, for example when a number was typed and saved by hand;
     * sendPR and validateDetails then fall back.
     */
    private var order: RepairOrderResponse? = null
    /**
     * Backs the SearchAdapter of whichever search dialog is open; openSearch clears it each time a
     * dialog opens.
     */
    private val searchItems = ArrayList<CustomerInfoWithDealerOrderInfo>()
    /**
     * Holds the latest search call, so the next keystroke can cancel it and onFailure can tell the
     * current call from an older one.
     */
    private var searchRequest: Call<*>? = null
    private var progressBarDialog: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as NavBarActivity).supportActionBar?.setTitle(arguments?.getString("title"))
        binding = FragmentPaymentRequestBinding.inflate(inflater, container, false)
        MyApplication.get(activity).appComponent.inject(this)
        binding.progressBar.visibility = View.GONE
        binding.paymentFor.visibility = View.GONE
        binding.removeAssociate.visibility = View.GONE
        // With no access the bare view is returned: the spinners stay empty and no listeners are
        // attached, so none of the buttons act.
        daList = PaymentsUtils.getPRAccessList()
        if (daList.isEmpty()) {
            Toast.makeText(activity, R.string.payment_no_access, Toast.LENGTH_SHORT).show()
            return binding.root
        }
        populateDealerSpinner()
        setListeners()
        return binding.root
    }

    private fun populateDealerSpinner() {
        // Index 0 is the select-dealership label, so dealers start at index 1.
        dealerNamesList.add(resources.getString(R.string.select_dealership_filter_label))
        for (da in daList) {
            if (!dealerNamesList.contains(da.dealer.target.name)) {
                dealerNamesList.add(da.dealer.target.name)
            }
        }
        val adapter = DealerSpinnerAdapter(this, activity, dealerNamesList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerDealer.adapter = adapter
        binding.spinnerDealer.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The selection made below fires this again for the same dealer; only a new
                // dealer resets the departments and the form.
                if (position > 0 && dealerNamesList[position] != currentDealerAssociate?.dealer?.target?.name) {
                    populateDepartmentSpinner(dealerNamesList[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // daList is non-empty here, so index 1 is always a dealer; its departments are filled
        // directly rather than waiting for the listener.
        binding.spinnerDealer.setSelection(1, false)
        populateDepartmentSpinner(dealerNamesList[1])
    }

    /**
     * One entry per associate of the dealer (each associate belongs to one department).
     */
    private fun populateDepartmentSpinner(dealerName: String) {
        // The list is refilled in the same order as departmentNames after the prompt, which keeps
        // the position - 1 mapping valid.
        departmentDAList.clear()
        val departmentNames: MutableList<String> = ArrayList()
        departmentNames.add(resources.getString(R.string.payment_select_department))
        for (da in daList) {
            if (da.dealer.target.name == dealerName) {
                departmentDAList.add(da)
                departmentNames.add(da.dealerDepartment.target.name)
            }
        }
        val adapter = DepartmentSpinnerAdapter(this, activity, departmentNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerDepartment.adapter = adapter
        binding.spinnerDepartment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // !== compares identity, so choosing the associate already in use does nothing;
                // for example, position 2 selects departmentDAList[1].
                if (position > 0 && departmentDAList[position - 1] !== currentDealerAssociate) {
                    selectDealerAssociate(departmentDAList[position - 1])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.spinnerDepartment.setSelection(1, false)
        // The chosen dealer came from daList, so at least one associate matches and index 0
        // exists.
        selectDealerAssociate(departmentDAList[0])
    }

    /**
     * A new dealer or department clears the form; the associate list is fetched only for an
     * associate with the drop-down authority.
     */
    private fun selectDealerAssociate(da: DealerAssociateLiteMobileDb) {
        // Set before the fetch below, so the fetch's response check compares against this
        // department.
        currentDealerAssociate = da
        clearOrder()
        removeAssociate()
        // Cleared so the dialog cannot list the previous department's associates while the new
        // list is loading.
        associates = null
        if (com.belmebex.android.utils.multiDealerUtils.PaymentsUtils.hasAssociateAccess(da)) {
            binding.paymentFor.visibility = View.VISIBLE
            getDealerAssociates(da.dealerDepartment.target.uuid)
        } else {
            binding.paymentFor.visibility = View.GONE
        }
    }

    private fun setListeners() {
        // Not focusable, so a tap opens the search dialog instead of the keyboard; these fields
        // are filled only from the dialog and the lookups.
        binding.roNumber.isFocusable = false
        binding.roNumber.setOnClickListener { openSearch(true) }
        binding.name.isFocusable = false
        binding.name.setOnClickListener { openSearch(false) }
        binding.removeRo.setOnClickListener { clearOrder() }
        binding.removeCustomer.setOnClickListener { clearCustomer() }
        binding.paymentFor.setOnClickListener { showAssociateList() }
        binding.selectAssociate.setOnClickListener { showAssociateList() }
        binding.removeAssociate.setOnClickListener { removeAssociate() }
        binding.paymentRequestButton.setOnClickListener {
            if (validateDetails()) {
                unblockAndSend()
            }
        }
    }

    private fun getDealerAssociates(departmentUUID: String) {
        multiDealerPaymentServices.getDealerAssociate(departmentUUID).enqueue(object : Callback<List<DealerAssociateDTO>> {
            override fun onResponse(call: Call<List<DealerAssociateDTO>>, response: Response<List<DealerAssociateDTO>>) {
                // A reply for a department that is no longer current is dropped, so a slow answer
                // cannot overwrite a newer selection. An empty list leaves associates null.
                if (departmentUUID == currentDealerAssociate?.dealerDepartment?.target?.uuid &&
                    response.code() == 200 && !response.body().isNullOrEmpty()) {
                    associates = response.body()
                }
            }

            override fun onFailure(call: Call<List<DealerAssociateDTO>>, t: Throwable) {
                // On failure associates stays null, so the payment-for row stays visible but opens
                // no dialog.
                Timber.i(t)
            }
        })
    }

    /**
     * The signed-in associate is left out of the list.
     */
    private fun showAssociateList() {
        // Returns without a dialog while associates is null, that is, before the fetch lands or
        // when it failed or came back empty.
        val others = associates?.filter { it.uuid != currentDealerAssociate?.uuid } ?: return
        val names = others.map { it.firstName + " " + it.lastName }.toTypedArray<CharSequence>()
        AlertDialog.Builder(activity)
            .setTitle("Select Associate")
            .setItems(names) { _, which ->
                associateToPayFor = others[which]
                binding.paymentForText.text = "Payment For : " + names[which]
                binding.removeAssociate.visibility = View.VISIBLE
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
            .show()
    }

    private fun removeAssociate() {
        associateToPayFor = null
        binding.removeAssociate.visibility = View.GONE
        binding.paymentForText.text = resources.getText(R.string.payment_take_payment_for)
    }

    /**
     * One search dialog for orders (byOrder) and customers. Each edit cancels the search in
     * flight; fewer than 3 characters sends none. For orders, SAVE takes the typed number as is.
     */
    private fun openSearch(byOrder: Boolean) {
        val alertBox = AlertDialog.Builder(activity).create()
        alertBox.setTitle(if (byOrder) R.string.orderSearchTitle else R.string.payment_hint_customer)
        val searchPrompt = LayoutInflater.from(activity).inflate(R.layout.search_prompt, null)
        alertBox.setView(searchPrompt)
        val searchEdit = searchPrompt.findViewById<EditText>(R.id.search_edit)!!
        searchEdit.setHint(if (byOrder) R.string.payment_hint_order_number else R.string.payment_hint_customer)
        val searchList = searchPrompt.findViewById<ListView>(R.id.search_list)!!
        // The adapter wraps the shared searchItems, which is cleared next so results from an
        // earlier dialog do not show.
        val adapter = SearchAdapter(activity, searchItems, if (byOrder) "ro" else "customer")
        searchList.adapter = adapter
        searchItems.clear()
        progressBarDialog = searchPrompt.findViewById(R.id.progress_bar_dialog)
        progressBarDialog?.visibility = View.GONE
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Cancelling makes the old call's onFailure run with isCanceled true, which
                // suppresses its error toast.
                searchRequest?.cancel()
                searchItems.clear()
                adapter.notifyDataSetChanged()
                val term = searchEdit.text.toString()
                // For example, "ab" sends nothing and only clears the list, while "abc" starts a
                // search.
                if (term.length >= 3) {
                    progressBarDialog?.visibility = View.VISIBLE
                    search(term, byOrder, adapter)
                }
            }
        })
        searchList.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val item = searchItems[position]
            alertBox.dismiss()
            // The page's progress bar stays up until getCustomer finishes, or until getRepairOrder
            // fails.
            binding.progressBar.visibility = View.VISIBLE
            if (byOrder) {
                getRepairOrder(item)
            } else {
                getCustomer(item.customerInfo.uuid)
            }
        }
        if (byOrder) {
            // SAVE clears any fetched order and customer, then keeps only the typed number, so
            // order stays null and sendPR falls back to type "RO".
            alertBox.setButton(AlertDialog.BUTTON_POSITIVE, "SAVE") { dialog, _ ->
                clearOrder()
                binding.roNumber.setText(searchEdit.text.toString())
                dialog.dismiss()
            }
        }
        alertBox.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL") { dialog, _ -> dialog.dismiss() }
        alertBox.show()
    }

    private fun search(term: String, byOrder: Boolean, adapter: SearchAdapter) {
        // Without a selected associate no search is sent; searches cover only that associate's
        // dealer.
        val da = currentDealerAssociate ?: return
        val dealerUUIDs = listOf(da.dealer.target.uuid)
        val callback = object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                progressBarDialog?.visibility = View.GONE
                val body = response.body()
                // The two services return different body types, so the body is matched by type;
                // any other body gives null and, with code 200, is reported as not found.
                val found = when (body) {
                    is CustomerWithDealerOrderResponse -> body.customersWithDealerOrder
                    is CustomerWithDealerOrderListResponse -> body.customersWithDealerOrder
                    else -> null
                }
                if (response.code() != 200) {
                    Toast.makeText(activity, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                } else if (found.isNullOrEmpty()) {
                    Toast.makeText(activity, if (byOrder) R.string.payment_repairs_order_not_found else R.string.noMatchingCustomer, Toast.LENGTH_SHORT).show()
                } else {
                    // Results are appended to a list that afterTextChanged has just cleared.
                    searchItems.addAll(found)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Only the current call hides the spinner, so a cancelled older call cannot hide
                // it while a newer one runs.
                if (call === searchRequest) {
                    progressBarDialog?.visibility = View.GONE
                }
                if (!call.isCanceled) {
                    showFailure(t)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        if (byOrder) {
            val request = CustomerWithDealerOrderRequest()
            request.setSearchTerm(term)
            // Order searches return at most 30 matches.
            request.setMaxResults(30)
            request.setDealerUUIDList(dealerUUIDs)
            val call = multiDealerCustomServices.searchDealerOrderWithCustomer("mkid=" + getMkid(), request)
            searchRequest = call
            (call as Call<Any>).enqueue(callback)
        } else {
            val call = customerInterface.getCustomerWithRoList(RequestBuilderUtil.getCustomerSearchRequest(term, da.uuid, dealerUUIDs))
            searchRequest = call
            (call as Call<Any>).enqueue(callback)
        }
    }

    private fun getMkid(): String {
        // Returns the mkID of the first stored session record; when the store holds none, the
        // result is empty.
        for (db in MyApplication.get(activity).boxStore.boxFor(SessionExtendedDTODb::class.java).all) {
            return db.mkID
        }
        return ""
    }

    /**
     * Under the sharding rollout the order is looked up by dealer UUID alone.
     */
    private fun getRepairOrder(item: CustomerInfoWithDealerOrderInfo) {
        val dealerUuid = item.dealerInfo.dealerUUID
        // The order's own dealer_id is sent only when the rollout flag is off for this dealer;
        // otherwise null goes in its place.
        val dealerId = if (PaymentsUtils.isDsoEnabled("payment.mobile.sharding.rollout", dealerUuid)) null else item.dealerOrderInfo.dealer_id
        multiDealerCustomServices.getRepairOrderForOrderNumberAndDealerID(dealerId, dealerUuid, item.dealerOrderInfo.order_number, item.dealerOrderInfo.order_type)
            .enqueue(object : Callback<RepairOrderResponse> {
                override fun onResponse(call: Call<RepairOrderResponse>, response: Response<RepairOrderResponse>) {
                    val body = response.body()
                    // A found order fills the form and then chains to getCustomer with the order's
                    // customer guid; getCustomer hides the progress bar, so only the error paths
                    // here hide it themselves.
                    if (response.code() == 200 && body != null) {
                        order = body
                        binding.roNumber.setText(body.orderNumber)
                        // toPlainString prints the amount without exponent notation, and a missing
                        // amount leaves the field empty.
                        binding.amount.setText(body.amount?.toPlainString() ?: "")
                        binding.description.setText(body.description)
                        binding.removeRo.visibility = View.VISIBLE
                        getCustomer(body.customer.guid)
                    } else {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(activity, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<RepairOrderResponse>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    showFailure(t)
                }
            })
    }

    /**
     * Fills name, email and phone from the customer's communications (the last of each type).
     */
    private fun getCustomer(customerUUID: String) {
        val da = currentDealerAssociate ?: return
        val requestV2 = RequestV2()
        // The lookup runs as the current associate and is limited to its dealer.
        requestV2.requesterUserUUID = da.uuid
        requestV2.dealerUUIDList = listOf(da.dealer.target.uuid)
        customerInterface.getCustomerWithVehicles(requestV2, customerUUID).enqueue(object : Callback<CustomerDetailsFetchResponse> {
            override fun onResponse(call: Call<CustomerDetailsFetchResponse>, response: Response<CustomerDetailsFetchResponse>) {
                binding.progressBar.visibility = View.GONE
                val info = response.body()?.customerInfo
                if (response.code() == 200 && info != null) {
                    customerInfo = info
                    binding.name.setText(info.fname + " " + info.lname)
                    // Both fields are blanked first, so a customer with no email or phone does not
                    // keep the previous customer's values; types match ignoring case.
                    binding.email.setText("")
                    binding.phone.setText("")
                    for (comm in info.communications ?: emptyList()) {
                        if ("E".equals(comm.commType, true)) binding.email.setText(comm.commValue)
                        if ("P".equals(comm.commType, true)) binding.phone.setText(comm.commValue)
                    }
                    binding.removeCustomer.visibility = View.VISIBLE
                } else {
                    Toast.makeText(activity, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<CustomerDetailsFetchResponse>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                showFailure(t)
            }
        })
    }

    private fun showFailure(t: Throwable) {
        Timber.i(t)
        if (Utils.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, R.string.noInternetBanner, Toast.LENGTH_SHORT).show()
        }
    }

    private fun amountValue(): Double? {
        // Commas are stripped as thousands separators, so "1,250.50" gives 1250.5; empty or
        // unparseable text gives null.
        return binding.amount.text.toString().replace(",", "").trim().toDoubleOrNull()
    }

    private fun validateDetails(): Boolean {
        // Only the first failing rule is reported, in this order; for example, a missing order
        // number is reported before an invalid amount.
        val message = when {
            currentDealerAssociate == null -> R.string.payment_select_department
            binding.roNumber.text.isEmpty() -> R.string.payment_valid_order_no
            amountValue() == null -> R.string.payment_valid_amount
            // "0", "0.00" and "0,0" all parse to 0.0 and are rejected here.
            amountValue() == 0.0 -> R.string.payment_amount_zero
            customerInfo == null -> R.string.payment_valid_customer
            binding.email.text.isBlank() && binding.phone.text.isBlank() -> R.string.payment_valid_contact
            // A hand-typed number has no order, so the paid check is skipped for it.
            order?.isPaid == true -> R.string.payment_order_payed
            else -> return true
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        return false
    }

    /**
     * The !! relies on validateDetails having already confirmed that currentDealerAssociate is
     * set.
     */
    private fun payingAssociateUUID(): String = associateToPayFor?.uuid ?: currentDealerAssociate!!.uuid

    /**
     * An associate with the unblock authority first takes the customer off the blocked list (a
     * customer sent to pay in person stays blocked for online payment until then).
     */
    private fun unblockAndSend() {
        // The spinner and the disabled button are restored by sendPR's callbacks.
        binding.progressBar.visibility = View.VISIBLE
        binding.paymentRequestButton.isEnabled = false
        val da = currentDealerAssociate!!
        if (GeneralUtils.hasAuthority(HasAuthority.PAYMENT_REQUEST_UNBLOCK_BLACKLIST, da.authorities)) {
            // customerInfo is non-null here because validateDetails checked it.
            multiDealerPaymentServices.unblockCustomer(customerInfo!!.uuid, da.dealer.target.uuid, da.uuid)
                .enqueue(UnblockCallback(this))
        } else {
            sendPR()
        }
    }

    /**
     * Sends the request; an empty email or phone is left out, and that channel is not asked for.
     */
    fun sendPR() {
        val da = currentDealerAssociate ?: return
        // The trimmed values are captured once, so the status extras below describe exactly what
        // was sent.
        val email = binding.email.text.toString().trim()
        val phone = binding.phone.text.toString().trim()
        // The arguments are the paying associate, the sender, the department and the customer; the
        // order type falls back to "RO" when no order was fetched.
        multiDealerPaymentServices.sendPaymentRequest(
            payingAssociateUUID(), da.uuid, da.dealerDepartment.target.uuid, customerInfo!!.uuid,
            binding.roNumber.text.toString(), order?.orderType ?: "RO", amountValue(),
            binding.description.text.toString(), email.ifEmpty { null }, phone.ifEmpty { null }
        ).enqueue(object : Callback<SendPaymentRequestMobileResponse> {
            override fun onResponse(call: Call<SendPaymentRequestMobileResponse>, response: Response<SendPaymentRequestMobileResponse>) {
                binding.progressBar.visibility = View.GONE
                binding.paymentRequestButton.isEnabled = true
                val body = response.body()
                if (response.code() == 200 && body != null) {
                    val intent = Intent(activity, PaymentRequestStatus::class.java)
                    // The toSend flags record what was asked for and the sent flags what the
                    // server reported, so each channel can be compared.
                    intent.putExtra("toSendEmail", email.isNotEmpty())
                    intent.putExtra("toSendText", phone.isNotEmpty())
                    intent.putExtra("emailSent", body.emailSent)
                    intent.putExtra("textSent", body.textSent)
                    startActivity(intent)
                    // Resets the order and customer for the next request, but keeps the dealer,
                    // department and chosen associate.
                    clearOrder()
                } else {
                    Toast.makeText(activity, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<SendPaymentRequestMobileResponse>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                binding.paymentRequestButton.isEnabled = true
                showFailure(t)
            }
        })
    }

    private fun clearOrder() {
        order = null
        binding.roNumber.setText("")
        binding.amount.setText("")
        binding.description.setText("")
        binding.removeRo.visibility = View.GONE
        // The customer is cleared with the order because it was loaded from that order;
        // clearCustomer alone leaves the order in place.
        clearCustomer()
    }

    private fun clearCustomer() {
        customerInfo = null
        binding.name.setText("")
        binding.email.setText("")
        binding.phone.setText("")
        binding.removeCustomer.visibility = View.GONE
    }
}
