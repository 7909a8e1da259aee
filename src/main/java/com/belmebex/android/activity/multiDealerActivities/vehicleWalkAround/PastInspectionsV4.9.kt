package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.belmebex.android.MessageViewActivity
import com.belmebex.android.MessageViewActivityV2
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.databinding.ActivityPastInspectionsV4Binding
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.model.DealerSetupOption
import com.belmebex.android.model.GetShortUrlsRequest
import com.belmebex.android.model.Template
import com.belmebex.android.model.TemplateFetchResponse
import com.belmebex.android.model.TemplateFilters
import com.belmebex.android.model.ThreadInfo
import com.belmebex.android.model.ThreadViewData
import com.belmebex.android.model.Vehicle
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData
import com.belmebex.android.utils.Utils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor
import com.belmebex.android.vehicle.walkaround.HotspotViewer
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.Serializable
import java.util.ArrayList

class PastInspectionsV4 : AppCompatActivity() {

    private var dealerAssociateLiteMobileDb : DealerAssociateLiteMobileDb? = null
    private var dealerUUID : String = ""
    private var custShortUrl : String? = null
    private var internalshortUrl : String? = null
    private var reportFinalUrl : String? = null
    private var dealerID : Long? = null
    private var departmentID : Long? = null
    private var inspectioncategory: String? = null
    private var inspectionUUID: String? = null
    lateinit var pastInspectionV4Binding: ActivityPastInspectionsV4Binding

    /**
     * All result views are hidden and the spinner is shown before the refetch. Without network
     * only a toast appears and the current views stay as they are.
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

    fun sendReport(visd: VehicleInspectionData){
        val dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(visd.dealerUUID)
        // These IDs are kept on the activity because the short-URL callback reads them later when
        // it asks for the thread metadata.
        this.departmentID = dealerAssociateLiteMobileDb.dealerDepartment.target.getmId()
        this.dealerID = dealerAssociateLiteMobileDb.dealer.target.getmId()
        // A null or empty customer UUID both count as no customer. The thread lookup is keyed by
        // that UUID, so nothing is requested.
        if(visd.customerUUID!=null && visd.customerUUID.isNotEmpty()){
            pastInspectionV4Binding.parentProgressBar.visibility=View.VISIBLE
            // An inspection without a category is treated as "REGULAR". The value is later passed
            // on as the "inspectionCategory" extra.
            inspectioncategory = visd.inspectionCategory ?: "REGULAR"
            inspectionUUID = visd.inspectionUUID
            val reportUrlObjs = Utils.generateReportReqUrl(visd.inspectionUUID, dealerUUID)
            // Only the first two generated URLs are sent, and their order decides which short URL
            // becomes custShortUrl and which becomes internalshortUrl.
            val reportUrls = arrayOf(reportUrlObjs[0], reportUrlObjs[1])
            getInspectionReportUrl(reportUrls, visd.customerUUID, visd.vehicleIdentifier)
        }
        else{
            Toast.makeText(this, R.string.noCustAssigned, Toast.LENGTH_SHORT).show()
        }
    }

    private fun getInspectionReportUrl(reportUrls: Array<String>, custUUID: String, vehicle:Vehicle? ){
        val getShortUrlsRequest = GetShortUrlsRequest()
        getShortUrlsRequest.urls = reportUrls
        getShortUrlsRequest.dealerID = dealerAssociateLiteMobileDb!!.dealer.target.getmId()
        getShortUrlsRequest.dealerDepartmentID = dealerAssociateLiteMobileDb!!.dealerDepartment.target.getmId()
        val getShortUrls: Call<Array<String>> = getMultiDealerCustomServices().getShortUrls(
            getShortUrlsRequest
        )
        // Retrofit delivers these callbacks on the main thread, so the views can be changed
        // directly. Every failure path hides parentProgressBar and shows the same error toast.
        getShortUrls.enqueue(object : Callback<Array<String>> {
            override fun onResponse(call: Call<Array<String>>, response: Response<Array<String>>) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        val urls: Array<String> = response.body() as Array<String>
                        // The request carries exactly two URLs, so a reply is used only if it has
                        // two non-empty entries. Index 0 is kept as the customer short URL and
                        // index 1 as the internal one. Any other size or an empty entry ends the
                        // flow with the error toast.
                        if (urls.size == 2 && !urls[0].isNullOrEmpty() && !urls[1].isNullOrEmpty()) {
                            custShortUrl = response.body()!![0]
                            internalshortUrl = response.body()!![1]
                            pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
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

    private fun getThreadMetaData(customerID: Long?, dealerID: Long?, departmentID: Long?, customerUUID: String, vehicle:Vehicle?){
        // The spinner was hidden when the short URLs arrived, so it is shown again for this second
        // request.
        pastInspectionV4Binding.parentProgressBar.visibility=View.VISIBLE
        // The thread is looked up by customer UUID, dealer and department only. The customerID
        // parameter is not sent.
        val threadInfo: Call<ThreadInfo> = getInbox2Service().getThreadMetaData(null, customerUUID, dealerID, departmentID)
        threadInfo.enqueue(object: Callback<ThreadInfo> {
            override fun onResponse(call: Call<ThreadInfo>, response: Response<ThreadInfo>) {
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
     * Any non-200 reply ends the flow with the error toast. A 200 reply with no body or no usable
     * template still opens the message screen using the default technician text.
     */
    private fun openMessageActivity(threadInfo: ThreadInfo, customerID: Long?, departmentID: Long?, dealerID: Long?, custUUID: String, vehicle: Vehicle?){
        pastInspectionV4Binding.parentProgressBar.visibility=View.VISIBLE
        val emailTemplateTypeNameList: MutableList<String> = ArrayList()
        emailTemplateTypeNameList.add("video_walkaround.technician")
        val templateFilters = TemplateFilters()
        templateFilters.setEmailTemplateTypeNameList(emailTemplateTypeNameList)
        templateFilters.dealerID = dealerID

        getInbox2Service().fetchTemplate(templateFilters).enqueue(object: Callback<TemplateFetchResponse>{
            override fun onResponse(
                call: Call<TemplateFetchResponse>,
                response: Response<TemplateFetchResponse>
            ) {
                when (response.code()) {
                    200 -> {
                        if (response.body() != null) {
                            val resp = response.body()!!
                            var isFound = false
                            // The first template whose type name matches case-insensitively and
                            // whose body is non-null wins. Later matches are ignored because of
                            // the break.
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
                                            break
                                        }
                                    }
                                }
                            }
                            // This is also reached when a template of the right type exists but
                            // has a null body. The default text followed by the customer short URL
                            // is then used.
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
     * one converted from dealerAssociateLiteMobileDb. This happens before the message screen is
     * started.
     */
    private fun showMessageActivity(threadInfo: ThreadInfo?, customerID: Long?, departmentID: Long?, dealerID: Long?, custUUID: String){
        val session = MobileSessionToSessionConvertor.convertMkSessionToSession(dealerAssociateLiteMobileDb)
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

        val threadViewData = ThreadViewData()
        // The customer ID is always null here. The customer reaches the message screen only
        // through the custUUID extra.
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
        // Any exception while reading the dealer setup options is logged and turned into null
        // instead of being thrown. The rollout check then decides from that null.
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
        // The rollout option selects MessageViewActivityV2, otherwise MessageViewActivity. Both
        // receive the same extras.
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
        // The spinner is hidden only after the message screen has been started.
        pastInspectionV4Binding.parentProgressBar.visibility=View.GONE
    }


    fun showHotSpots(visd: VehicleInspectionData?, custName: String?) {
        // Without a check-in video URL, including when visd itself is null, this call does nothing
        // and shows no message.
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
            // LOANER inspections, in any letter case, open the viewer with customer signature
            // disabled. Every other category, null included, enables it.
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
}
