/*
 * Shows the details of one internal message, whose uuid and the department and user uuids come
 * from the launching intent. onCreate sets up the toolbar and list adapters and reads the extras,
 * then calls fetchMessage. When the message arrives, updateUIWithMessageDetail fills the header
 * and body. It then starts two independent requests, one for the sender and one for the
 * recipients, and each callback fills only its own part of the screen. The fields act as shared
 * state: the callbacks write them, and the click handlers and the dialog opener read them later.
 * Every failure is only logged, so that part of the screen stays as it was.
 */
package com.belmebex.android.Communications

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fasterxml.jackson.databind.ObjectMapper
import com.belmebex.android.Communications.adapters.AttachmentAdapter
import com.belmebex.android.Communications.adapters.MessageRecipientAdapter
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.databinding.ActivityMessageDetailBinding
import com.belmebex.android.messageParser.MessageParserUtils
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO
import com.belmebex.android.model.multiDealerModels.communications.InternalCommentAttributes
import com.belmebex.android.model.multiDealerModels.communications.MessageDTO
import com.belmebex.android.model.multiDealerModels.communications.MessageLite
import com.belmebex.android.model.multiDealerModels.communications.request.DealerAssociatesForUserUuidsRequest
import com.belmebex.android.model.multiDealerModels.communications.request.DealerAssociatesForUuidsRequest
import com.belmebex.android.model.multiDealerModels.communications.request.FetchMessagesRequest
import com.belmebex.android.model.multiDealerModels.communications.response.DealerAssociatesMapResponse
import com.belmebex.android.model.multiDealerModels.communications.response.MessagesFetchResponse
import com.belmebex.android.services.CommunicationAggregatorService
import com.belmebex.android.utils.DateUtils
import java.util.Arrays
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MessageDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMessageDetailBinding;

    /**
     * Set in onCreate before fetchMessage runs; reading it earlier throws because it is lateinit.
     */
    private lateinit var messageUuid: String
    /**
     * Filled from the intent with toString(), so a missing extra becomes the text "null" rather
     * than a Kotlin null.
     */
    private var departmentUuid: String? = null
    private var userUuid: String? = null
    /**
     * The first MessageDTO returned by fetchMessage; every later builder reads it through safe
     * calls.
     */
    private var message: MessageDTO? = null
    /**
     * Stays null until the sender lookup finds a matching uuid; updateMessageFromUI and the sender
     * dialog both tolerate null.
     */
    private var fromDealerAssociate: DealerAssociateDTO? = null
    /**
     * Recipient list in display order, built in the recipients callback: users to notify first,
     * then followers, with repeated user/department pairs skipped.
     */
    private var toDealerAssociates: ArrayList<DealerAssociateDTO>? = null
    /**
     * Parsed from the message metadata in fetchToDealerAssociates and read again inside that
     * request's callback to rebuild the recipient order.
     */
    var internalCommentAttributes: InternalCommentAttributes? = null
    /**
     * Group key mapped to the resolved associates of that group; openDealerAssociateInfoView looks
     * groups up by a recipient's userUuid.
     */
    private var groupMembers: HashMap<String, ArrayList<DealerAssociateDTO>>? = null

    /**
     * Filled by the injection in onCreate; it must run before fetchMessage uses the service.
     */
    @Inject
    lateinit var communicationAggregatorService: CommunicationAggregatorService

    /**
     * Fragment tag passed when the associate info dialog is shown.
     */
    private val modalDealerAssociateInfo = "ModalDealerAssociateInfo"
    /**
     * True while the one-line recipient preview is visible and the full list is hidden;
     * expandContractToView flips it.
     */
    private var isMessageToViewContract = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection has to come before fetchMessage below, which needs
        // communicationAggregatorService.
        MyApplication.get(this).appComponent.inject(this)

        setSupportActionBar(binding.messageDetailToolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setBackgroundDrawable(resources.getDrawable(R.color.internal))
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.internal_status_bar)
        val decorView = window.decorView
        //set status Bar icons to dark when using light status bar color
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Starts with an empty list; updateMessageToUI later swaps in the resolved recipients.
        binding.toExpandListView.adapter = MessageRecipientAdapter(this, ArrayList())
        // A recipient whose role name equals "VirtualGroupDA", ignoring case, opens the dialog in
        // group mode with that group's members.
        binding.toExpandListView.setOnItemClickListener { _, _, i, _ ->
            var dealerAssociate = (binding.toExpandListView.adapter as MessageRecipientAdapter).getItem(i)
            val toRoleName = (binding.toExpandListView.adapter as MessageRecipientAdapter).getItem(i)?.role?.roleName
            openDealerAssociateInfoView(dealerAssociate, "VirtualGroupDA".equals(toRoleName, true))
        }
        // Attachments scroll horizontally in one row.
        binding.messageDetailAttachmentRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.messageDetailAttachmentRecyclerView.adapter = AttachmentAdapter(ArrayList(), this, true, 100)

        messageUuid = intent.getStringExtra("messageUuid").toString()
        departmentUuid = intent.getStringExtra("departmentUuid").toString()
        userUuid = intent.getStringExtra("userUuid").toString()
        // Runs only after the extras are stored, because the request reads messageUuid,
        // departmentUuid and userUuid.
        fetchMessage()
    }

    private fun fetchMessage() {
        val fetchMessagesRequest = FetchMessagesRequest()
        // Asks for exactly one uuid, so only the first DTO of the response is used.
        fetchMessagesRequest.setMessageUuids(ArrayList<String>(Arrays.asList(messageUuid)))
        val fetchMessagesResponseCall = communicationAggregatorService.fetchMessagesForCustomer(departmentUuid, userUuid, fetchMessagesRequest)
        fetchMessagesResponseCall.enqueue(object : Callback<MessagesFetchResponse> {
            override fun onResponse(call: Call<MessagesFetchResponse>, response: Response<MessagesFetchResponse>) {
                val messagesFetchResponse = response.body()
                // Only a 200 status with a non-null list counts as success; any other code, a null
                // body or an empty list falls through to the error log.
                if(response.code() == 200 && messagesFetchResponse?.messageDTOList != null) {
                    if(response.body()!!.messageDTOList.size > 0) {
                        message = response.body()!!.messageDTOList[0]
                        updateUIWithMessageDetail()
                        return
                    }
                }
                // TODO: handle error and empty state with proper view
                Timber.e("Error in fetching Message. Api Response Code = %d", response.code())
            }

            override fun onFailure(call: Call<MessagesFetchResponse>, t: Throwable) {
                // TODO: handle error and empty state with proper view
                Timber.e("Error in fetching Message %s", t.message)
            }
        });
    }

    /**
     * Text fields are set first; the two lookups below then run at the same time with no set order
     * between their callbacks.
     */
    private fun updateUIWithMessageDetail() {
        binding.messageDetailCustomerName.setText(message?.customerName)
        binding.messageDetailDate.text = DateUtils.getDateStrFromDate(message?.sentOn)
        // The raw body is wrapped in MessageLite and passed through MessageParserUtils before
        // display, not shown as stored.
        binding.messageDetailBody.text = MessageParserUtils.getMessageBody(MessageLite(message?.messageExtnDTO?.messageBody), this)
        fetchFromDealerAssociate()
        fetchToDealerAssociates()
        setAttachments()
    }

    private fun setAttachments() {
        // Only files whose MIME type starts with image, video or application/pdf are kept. For
        // example "image/png" is added and "text/plain" is dropped; each Attachment carries only
        // the file name.
        var attachments = ArrayList<Attachment>()
        message?.docFiles?.let {
            for(doc in it) {
                when {
                    doc.mimeType.startsWith("image") || doc.mimeType.startsWith("video") || doc.mimeType.startsWith("application/pdf") -> {
                        attachments.add(Attachment(null, doc.docFileName, null, null, 0))
                    }
                }
            }
        }
        (binding.messageDetailAttachmentRecyclerView.adapter as AttachmentAdapter).setAttachmentList(attachments)
        (binding.messageDetailAttachmentRecyclerView.adapter as AttachmentAdapter).notifyDataSetChanged()
    }

    /**
     * Looks up the sender by the message's dealerAssociateUuid within its department, with
     * validate set on the request.
     */
    private fun fetchFromDealerAssociate() {
        val dealerAssociatesForUuidsRequest = DealerAssociatesForUuidsRequest()
        dealerAssociatesForUuidsRequest.setDealerAssociateUuids(Arrays.asList(message?.dealerAssociateUuid))
        dealerAssociatesForUuidsRequest.setDepartmentUuids(Arrays.asList(message?.dealerDepartmentUuid))
        dealerAssociatesForUuidsRequest.validate = true
        val dealerAssociatesForUuidsCall = communicationAggregatorService.getDealerAssociatesForUuids(dealerAssociatesForUuidsRequest)
        dealerAssociatesForUuidsCall.enqueue(object : Callback<DealerAssociatesMapResponse> {
            override fun onResponse(call: Call<DealerAssociatesMapResponse>?, response: Response<DealerAssociatesMapResponse>?) {
                if(response != null && response.code() == 200 && response.body() != null) {
                    response.body()!!.dealerAssociates?.let {
                        // Scans the returned map for the first associate whose uuid equals the
                        // message's dealerAssociateUuid. If none matches, fromDealerAssociate
                        // stays null.
                        for((dealerAssociateUuid, dealerAssociate) in it) {
                            if(dealerAssociate.getUuid() == message?.dealerAssociateUuid) {
                                fromDealerAssociate = dealerAssociate
                                break
                            }
                        }
                        // Called even when no match was found; with a null sender it changes
                        // nothing on screen.
                        updateMessageFromUI()
                        return
                    }
                }
                // TODO: handle error and empty state with proper view
                Timber.e("Error in fetching DealerAssociates. Api Response Code = %d", response?.code())
            }

            override fun onFailure(call: Call<DealerAssociatesMapResponse>?, t: Throwable?) {
                // TODO: handle error and empty state with proper view
                Timber.e("Error in fetching DealerAssociates %s", t?.message)
            }
        });
    }

    private fun updateMessageFromUI() {
        fromDealerAssociate?.let {
            // Shows first and last name separated by a space; null parts of role, department or
            // dealer leave those fields empty.
            binding.messageDetailFromName.text = "${it.firstName} ${it.lastName}"
            binding.messageDetailFromRole.text = it.role?.roleName
            binding.messageDetailFromDepartment.text = it.department?.name
            binding.messageDetailFromDealer.text = it.department?.dealer?.name
        }
    }

    /**
     * Gathers every user uuid and department uuid named in the internal comment attributes, asks
     * the service for their associates, then rebuilds the recipients and groups from the reply.
     */
    private fun fetchToDealerAssociates() {
        val dealerAssociatesForUserUuidsRequest = DealerAssociatesForUserUuidsRequest()
        // Uuids and department uuids go into separate sets, so the user-to-department pairing is
        // lost in the request. The callback restores it by matching each associate on both values.
        val userUuids = HashSet<String?>()
        val departmentUuids = HashSet<String?>()

        val mapper = ObjectMapper()
        // Missing metadata becomes an empty JSONObject, so the has() check below is false and the
        // request goes out with empty sets.
        val metaData = message?.messageMetaDataDTO?.metaData?.let { JSONObject(it.toString()) } ?: JSONObject()
        if(metaData.has("INTERNAL_COMMENT_ATTRIBUTES")) {
            // The attribute value is cast to String and parsed by Jackson, so it must hold a JSON
            // string, not a nested object.
            internalCommentAttributes = mapper.readValue(metaData.get("INTERNAL_COMMENT_ATTRIBUTES") as String, InternalCommentAttributes::class.java)
        }

        internalCommentAttributes?.let {
            it.getUsersToNotify()?.let { usersToNotify ->
                if(usersToNotify.size > 0) {
                    for(notifyUser in usersToNotify) {
                        userUuids.add(notifyUser.uuid)
                        departmentUuids.add(notifyUser.departmentUuid)
                    }
                }
            }
            it.getUsersFollowing()?.let { usersFollowing ->
                if(usersFollowing.size > 0) {
                    for(followingUser in usersFollowing) {
                        userUuids.add(followingUser.uuid)
                        departmentUuids.add(followingUser.departmentUuid)
                    }
                }
            }
            // Members of all groups are flattened into the same two sets as the notify and follow
            // lists.
            it.getGroupMembers()?.let { groupMembers ->
                if(groupMembers.size > 0) {
                    for((key, groups) in groupMembers) {
                        for(group in groups) {
                            userUuids.add(group.uuid)
                            departmentUuids.add(group.departmentUuid)
                        }
                    }
                }
            }
        }

        dealerAssociatesForUserUuidsRequest.setUserUuids(userUuids)
        dealerAssociatesForUserUuidsRequest.setDepartmentUuids(departmentUuids)
        dealerAssociatesForUserUuidsRequest.validate = true
        val dealerAssociatesForUuidsCall = communicationAggregatorService.getDealerAssociatesForUserUuids(dealerAssociatesForUserUuidsRequest)
        dealerAssociatesForUuidsCall.enqueue(object : Callback<DealerAssociatesMapResponse> {
            override fun onResponse(call: Call<DealerAssociatesMapResponse>?, response: Response<DealerAssociatesMapResponse>?) {
                // Success needs a 200 status, a body and a non-null associates map; anything else
                // is only logged, and the recipient fields keep their earlier values.
                if(response != null && response.code() == 200 && response.body() != null) {
                    if(response.body()!!.dealerAssociates != null) {
                        val dealerAssociatesMap = response.body()!!.dealerAssociates
                        // Both collections are created fresh on each successful reply, so an
                        // earlier result is replaced rather than added to.
                        toDealerAssociates = ArrayList<DealerAssociateDTO>()
                        groupMembers = HashMap<String, ArrayList<DealerAssociateDTO>>()
                        // Keys have the form "uuid~departmentUuid". A user who is both notified
                        // and following in the same department is added once, at the notify
                        // position.
                        val allUserKeys = HashSet<String>()
                        // adding users to be notified
                        internalCommentAttributes?.let {
                            it.getUsersToNotify()?.let { usersToNotify ->
                                if(usersToNotify.size > 0) {
                                    for(notifyUser in usersToNotify) {
                                        val userKey = java.lang.String.format("%s~%s", notifyUser.uuid, notifyUser.departmentUuid)
                                        if(allUserKeys.contains(userKey)) {
                                            continue
                                        } else {
                                            allUserKeys.add(userKey)
                                        }
                                        // Every map entry is checked, so one key can add several
                                        // associates if more than one matches both the user uuid
                                        // and the department uuid.
                                        for((dealerAssociateUuid, dealerAssociate) in dealerAssociatesMap!!) {
                                            if(dealerAssociate.userUuid == notifyUser.uuid && dealerAssociate.department.uuid == notifyUser.departmentUuid) {
                                                toDealerAssociates?.add(dealerAssociate)
                                            }
                                        }
                                    }
                                }
                            }
                            it.getUsersFollowing()?.let { usersFollowing ->
                                if(usersFollowing.size > 0) {
                                    for(followingUser in usersFollowing) {
                                        val userKey = java.lang.String.format("%s~%s", followingUser.uuid, followingUser.departmentUuid)
                                        // Uses the same key set as the notify loop, so followers
                                        // already added as notify users are skipped.
                                        if(allUserKeys.contains(userKey)) {
                                            continue
                                        } else {
                                            allUserKeys.add(userKey)
                                        }
                                        for((dealerAssociateUuid, dealerAssociate) in dealerAssociatesMap!!) {
                                            if(dealerAssociate.userUuid == followingUser.uuid && dealerAssociate.department.uuid == followingUser.departmentUuid) {
                                                toDealerAssociates?.add(dealerAssociate)
                                            }
                                        }
                                    }
                                }
                            }
                            // adding group members
                            it.getGroupMembers()?.let { groupMembers ->
                                if(groupMembers.size > 0) {
                                    // Each group key gets its own list, even when no member
                                    // resolves. Group members are not checked against allUserKeys
                                    // and are not added to toDealerAssociates.
                                    for((key, groups) in groupMembers) {
                                        this@MessageDetailActivity.groupMembers!!.put(key, ArrayList<DealerAssociateDTO>())
                                        for(group in groups) {
                                            for((dealerAssociateUuid, dealerAssociate) in dealerAssociatesMap!!) {
                                                if(dealerAssociate.userUuid == group.uuid && dealerAssociate.department.uuid == group.departmentUuid) {
                                                    // Adds the associate whose user uuid and department
                                                    // both match the member entry.
                                                    this@MessageDetailActivity.groupMembers!![key]?.add(dealerAssociate)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Runs only after toDealerAssociates and groupMembers are fully built.
                        updateMessageToUI()
                        return
                    }
                }
                // TODO: handle error and empty state with proper view
                Timber.e("Error in fetching DealerAssociates. Api Response Code = %d", response?.code())
            }

            override fun onFailure(call: Call<DealerAssociatesMapResponse>?, t: Throwable?) {
                // TODO: handle error and empty state with proper view
                Timber.e("Error in fetching DealerAssociates %s", t?.message)
            }
        });
    }

    /**
     * Builds the collapsed preview from at most four names joined by ", ". For example, six
     * recipients show four names followed by " + 2 users".
     */
    private fun updateMessageToUI() {
        val toUserSetPreview = StringBuilder("")
        toDealerAssociates?.let {
            if(it.size > 0) {
                for(i in it.indices) {
                    // The loop stops at index 4, so indexes 0 to 3 are the only names written.
                    if(i == 4) break

                    if(i > 0) {
                        toUserSetPreview.append(", ")
                    }
                    toUserSetPreview.append(String.format("%s %s", it[i].firstName, it[i].lastName))
                }
            }
        }
        // The overflow count is the number of recipients beyond the four named ones.
        if(toDealerAssociates != null && toDealerAssociates!!.size > 4) {
            toUserSetPreview.append(String.format(" + %d users", toDealerAssociates!!.size - 4))
        }
        binding.toContractView.setText(toUserSetPreview.toString())

        (binding.toExpandListView.adapter as MessageRecipientAdapter).setToDealerAssociates(toDealerAssociates)
        (binding.toExpandListView.adapter as MessageRecipientAdapter).notifyDataSetChanged()
    }

    /**
     * With the preview showing, hides it, shows the full list and turns the button to 180 degrees.
     * The next call reverses this and turns the button back to 0, each over 250 ms.
     */
    fun expandContractToView(view: View) {
        val rotateAngle = if(isMessageToViewContract) 180f else 0f
        binding.toContractView.visibility = if(isMessageToViewContract) View.GONE else View.VISIBLE
        binding.toExpandListView.visibility = if(isMessageToViewContract) View.VISIBLE else View.GONE
        isMessageToViewContract = !isMessageToViewContract
        binding.expandContractToButton.animate().rotation(rotateAngle).setDuration(250).start()
    }

    @Suppress("UNUSED_PARAMETER")
    fun openDealerAssociateFromInfoView(view: View) {
        // Always opens in single mode; with no sender resolved yet, a null associate is passed to
        // the dialog.
        openDealerAssociateInfoView(fromDealerAssociate, false)
    }

    /**
     * In group mode the members come from groupMembers keyed by the clicked associate's userUuid.
     * If no group key equals it, or the recipients have not loaded yet, the dialog gets null
     * members.
     */
    private fun openDealerAssociateInfoView(dealerAssociate: DealerAssociateDTO?, isGroup: Boolean) {
        val dealerAssociateInfoDialog = DealerAssociateInfoDialog()
        dealerAssociateInfoDialog.setParentContext(this)
        dealerAssociateInfoDialog.setDealerAssociate(dealerAssociate)
        if(isGroup) {
            dealerAssociateInfoDialog.setGroup(true)
            dealerAssociateInfoDialog.setGroupMembers(groupMembers?.get(dealerAssociate?.userUuid))
        }
        dealerAssociateInfoDialog.show(supportFragmentManager, modalDealerAssociateInfo)
    }

    // For handling back button click which is shown in appbar
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow finishes the activity and consumes the event; other items go to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            handleBackClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    // For handling back button click from phone
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // finish() runs first, then the default back handling runs as well.
        handleBackClick()
        super.onBackPressed()
    }

    private fun handleBackClick() {
        // The toolbar up arrow and the device back button both close the screen through this
        // method.
        finish()
    }
}
