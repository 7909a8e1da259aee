/*
 * Lets the user review photos and videos held in the shared ServiceCartUtils.scMediaUploadData
 * before attaching them to an inspection, and either discard, delete, add to, or submit them.
 * onCreate injects the REST service, picks the S3 bucket, wires the buttons and fills a horizontal
 * list; selecting an item shows it in an image or video previewer. Attach all follows a chain of
 * callbacks: fetchInspection loads the inspection into mpiDto, preparePatchRequest merges its
 * attachments with one per media item and sends the patch, and on success storeDataAndUploadToAws
 * saves an ObjectBox record and queues an S3 upload for every item before finishing. The bucket
 * fields and transferUtility must be set in onCreate before that chain runs.
 */
package com.belmebex.android.serviceCart.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.MediaController
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.ObjectMetadata
import com.bumptech.glide.Glide
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils
import com.belmebex.android.databinding.ActivityServiceCartReviewAttachmentBinding
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScUploadMediaDataDb
import com.belmebex.android.model.multiDealerModels.serviceCart.common.AttachmentDTO
import com.belmebex.android.model.multiDealerModels.serviceCart.common.MPIDTO
import com.belmebex.android.model.multiDealerModels.serviceCart.common.ScMediaItem
import com.belmebex.android.model.multiDealerModels.serviceCart.request.MPIOrderSaveOrUpdateRequestDTO
import com.belmebex.android.model.multiDealerModels.serviceCart.response.GetMPIResponseDTO
import com.belmebex.android.model.multiDealerModels.serviceCart.response.MPIOrderSaveOrUpdateResponseDTO
import com.belmebex.android.serviceCart.adapters.ScReviewMediaAdapter
import com.belmebex.android.serviceCart.recorder.ScCameraRecorder
import com.belmebex.android.serviceCart.services.ServiceCartRestService
import com.belmebex.android.serviceCart.utils.ServiceCartUtils
import com.belmebex.android.utils.AWSUtils
import com.belmebex.android.utils.DateUtils
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.Utils

import io.objectbox.Box

import java.io.File
import java.net.URI
import java.util.Calendar
import java.util.Date
import java.util.Objects

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class ScReviewAttachment : AppCompatActivity() {

    private lateinit var binding : ActivityServiceCartReviewAttachmentBinding
    /**
     * Opened in makeComplimentaryConfigs; each successful attach-all puts one ScUploadMediaDataDb
     * holding every item of the batch.
     */
    lateinit var scUploadMediaBox: Box<ScUploadMediaDataDb>
    /**
     * Set only by setSelectedItem, so the delete button relies on an item having been selected
     * first.
     */
    private lateinit var selectedMediaItem : ScMediaItem
    private lateinit var scReviewMediaAdapter: ScReviewMediaAdapter
    /**
     * Starts as the shared inspection, then fetchInspection replaces it with the server copy
     * before preparePatchRequest reads it.
     */
    private var mpiDto: MPIDTO = ServiceCartUtils.mpi
    @Inject
    lateinit var serviceCartRestService: ServiceCartRestService
    /**
     * Resolved at construction from the current dealer UUID; the !! throws if no associate
     * matches.
     */
    private val dealerAssociate: DealerAssociateLiteMobileDb = GeneralUtils.getDaFromDealerUuid(MyApplication.getInstance().dealerUUID)!!
    /**
     * Both are filled by configureAwsBucket from onCreate and are read when building S3 URLs, keys
     * and uploads.
     */
    private lateinit var awsPrefixDsoValue:String
    private lateinit var bucketName: String
    private lateinit var transferUtility: TransferUtility
    /**
     * True only when the "wifi_only" preference equals "true" ignoring case, so "TRUE" counts and
     * a missing value does not.
     */
    private var onlyWifiUpload = false
    /**
     * Chooses whether URLs and keys start with the prefix value from awsPrefixDsoValue.
     */
    private var awsBucketPrefixPresent = false

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        binding = ActivityServiceCartReviewAttachmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must happen before any click can reach serviceCartRestService.
        MyApplication.get(this).appComponent.inject(this)
        // Runs after field init because it reads dealerAssociate's setup options.
        configureAwsBucket()
        val mediaController = MediaController(this)
        mediaController.setAnchorView(binding.videoPreviewer)
        binding.videoPreviewer.setMediaController(mediaController)
        assignClickListeners()
        makeComplimentaryConfigs()
        prepareItemList()
    }

    private fun makeComplimentaryConfigs(){
        val s3Client = AWSUtils.getS3Client()
        transferUtility = TransferUtility(s3Client, applicationContext)
        // Read once here; storeDataAndUploadToAws uses it to decide whether to pause transfers.
        onlyWifiUpload = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance()).equals("true", ignoreCase = true)
        scUploadMediaBox = MyApplication.get(this).boxStore.boxFor(ScUploadMediaDataDb::class.java)
    }

    /**
     * Back goes through the same confirmation as the close button, so leaving always discards the
     * media.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showGoBackAlert()
    }

    public fun assignClickListeners(){
        binding.scCloseBtn.setOnClickListener {
            showGoBackAlert()
        }

        // Rebuilds the shared list without every item whose path matches the selected one ignoring
        // case, deletes that raw file, and closes the screen once nothing is left.
        binding.deleteAttachment.setOnClickListener {
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.myDialog))
            builder.setTitle(resources.getString(R.string.warning_lbl))
            builder.setMessage(resources.getString(R.string.delete_media_warning))
            builder.setPositiveButton(
                resources.getString(R.string.yes)
            ) { _, _ ->
                val scMediaItemList = ArrayList<ScMediaItem>()
                // Throws if the shared upload data or its list is null.
                for (scMediaItem in ServiceCartUtils.scMediaUploadData?.scMediaItemList!!) {
                    if (!scMediaItem.filePath.equals(selectedMediaItem.filePath, ignoreCase = true)) {
                        scMediaItemList.add(scMediaItem)
                    }
                }
                ServiceCartUtils.scMediaUploadData!!.scMediaItemList = scMediaItemList
                ServiceCartUtils.deleteRawMediaFile(selectedMediaItem.filePath)
                // With an empty list, goBack's guard skips the bulk delete and it only finishes.
                if (scMediaItemList.isEmpty()) {
                    goBack()
                }
                // Still runs after goBack, since finish does not stop this handler.
                scReviewMediaAdapter.updateData(ServiceCartUtils.scMediaUploadData!!.scMediaItemList)
            }
            builder.setNegativeButton(
                resources.getString(R.string.cancel)
            ) { dialog, _ -> dialog.cancel() }
            val alert = builder.create()
            val window = Objects.requireNonNull(alert.window)
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            // The dialog can only be closed through its buttons.
            alert.setCanceledOnTouchOutside(false)
            alert.show()
        }

        // Unlike goBack, this keeps the captured media so the recorder can add to it.
        binding.addAttachments.setOnClickListener {
           startActivity(Intent(this, ScCameraRecorder::class.java))
           finish()
        }

        binding.attachAll.setOnClickListener {
            // Uses the shared inspection's uuid; the fetched copy replaces mpiDto only after this
            // call returns.
            val inspectionUUIDFromPayload = ServiceCartUtils.mpi.uuid
            fetchInspection(inspectionUUIDFromPayload)
        }
    }

    fun prepareItemList(){
        binding.mediaRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter gets the shared list directly; later changes are pushed through updateData.
        scReviewMediaAdapter = ScReviewMediaAdapter(this, ServiceCartUtils.scMediaUploadData?.scMediaItemList)
        binding.mediaRecyclerView.adapter = scReviewMediaAdapter
    }

    /**
     * Discards the batch: deletes the raw media of every remaining item, then finishes.
     */
    public fun goBack(){
        if((ServiceCartUtils.scMediaUploadData!=null && ServiceCartUtils.scMediaUploadData!!.scMediaItemList!=null) && !ServiceCartUtils.scMediaUploadData!!.scMediaItemList.isEmpty()){
            ServiceCartUtils.deleteRawMedia(ServiceCartUtils.scMediaUploadData)
        }
        finish()
    }

    private fun showGoBackAlert() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.myDialog))
        builder.setTitle(resources.getString(R.string.warning_lbl))
        builder.setMessage(resources.getString(R.string.review_media_go_back))
        builder.setPositiveButton(
            resources.getString(R.string.ok)
        ) { _, _ ->
            goBack()
        }
        builder.setNegativeButton(
            resources.getString(R.string.cancel)
        ) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        val window = Objects.requireNonNull(alert.window)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    public fun setSelectedItem(selectedMediaItem: ScMediaItem){
        this.selectedMediaItem = selectedMediaItem
        // Both previewers are hidden first so only the one for the new item becomes visible; a
        // missing file leaves both hidden.
        binding.imagePreviewer.visibility = View.GONE
        binding.videoPreviewer.visibility = View.GONE
        val file = File(this.selectedMediaItem.filePath)
        if(this.selectedMediaItem.isVideo)  {
            if(file.exists()){
                binding.videoPreviewer.setVideoPath(file.absolutePath)
                binding.videoPreviewer.visibility = View.VISIBLE
                // Videos start playing as soon as they are selected.
                binding.videoPreviewer.start()
            }
        }else{
            if(file.exists()){
                val requestManager = Glide.with(this).load(file)
                requestManager.into(binding.imagePreviewer)
                binding.imagePreviewer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the patch body: existing attachments stay, and each media item adds a video or image
     * entry whose link is its S3 URL. It also fills each item with its S3 URL and key, dealer, RO
     * number, customer and bucket, which storeDataAndUploadToAws later stores and uploads.
     */
    fun preparePatchRequest(){
        val attachments : MutableList<AttachmentDTO> = ArrayList()
        // A null attachment list on the inspection starts the merge from empty.
        if(mpiDto.attachments != null) {
            attachments.addAll(mpiDto.attachments)
        }

            for(scMediaItem in ServiceCartUtils.scMediaUploadData!!.scMediaItemList){
                val attachment = AttachmentDTO()
                if(scMediaItem.isVideo){
                    attachment.type = "video"
                    attachment.setHasAudio("true")
                    // Length in whole seconds from getVideoDuration.
                    attachment.setVideoLength(getVideoDuration(scMediaItem.filePath))
                }else{
                    attachment.type = "image"
                    attachment.setHasAudio("false")
                }
                attachment.visibility = "public"
                attachment.source = "manual"
                scMediaItem.inspectionUuid = mpiDto.uuid
                // Full URL goes into the attachment link; the key from the next line is the object
                // path inside the bucket, and both share the service-cart path and file name.
                scMediaItem.awsFileUrl = getAwsFileUrl(scMediaItem.fileName)
                scMediaItem.awsFileAttacher = getAwsImageAttacher(scMediaItem.fileName)

                scMediaItem.dealerId = dealerAssociate.dealer.target.mId

                scMediaItem.dealerName = dealerAssociate.dealer.target.name

                scMediaItem.dealerUuid = dealerAssociate.dealer.target.uuid

                scMediaItem.dateTime = DateUtils.getServiceCartDateFormat(Date())

                // RO number and customer name come from the shared inspection, not the fetched
                // mpiDto.
                scMediaItem.roNumber = ServiceCartUtils.mpi.orderIdentifiers.orderNumber

                scMediaItem.customerName = ServiceCartUtils.mpi.customerIdentifiers.customerName

                scMediaItem.bucketName = bucketName

                attachment.link = scMediaItem.awsFileUrl
                attachments.add(attachment)
            }
        val request = MPIOrderSaveOrUpdateRequestDTO()
        request.attachments = attachments
        request.orderIdentifiers = mpiDto.orderIdentifiers
        request.uuid = mpiDto.uuid
        // Sends the version of the inspection just fetched.
        request.version = mpiDto.version
        firePatchRequest(request)
    }

    /**
     * Patches the inspection for its order; only a body with updatedMpi counts as success, and any
     * other result shows a toast and hides the progress bar, leaving the user on this screen to
     * try again.
     */
    private fun firePatchRequest(mpiPatchRequest : MPIOrderSaveOrUpdateRequestDTO){
        val retrofitCall = serviceCartRestService.partialUpdateMPIForRO("mkid="+ GeneralUtils.getmkid(), mpiPatchRequest.uuid, mpiDto.dealerDepartmentUUID, mpiDto.orderIdentifiers.orderUUID, mpiPatchRequest)
        retrofitCall.enqueue(object : Callback<MPIOrderSaveOrUpdateResponseDTO>{
            override fun onResponse(call: Call<MPIOrderSaveOrUpdateResponseDTO>,response: Response<MPIOrderSaveOrUpdateResponseDTO>) {
                if(response.body()!=null && response.body()!!.updatedMpi!=null){
                    storeDataAndUploadToAws()
                } else{
                    Toast.makeText(this@ScReviewAttachment, R.string.mpi_fetch_failed, Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<MPIOrderSaveOrUpdateResponseDTO>, throwable: Throwable) {
                Timber.i(throwable)
                Toast.makeText(this@ScReviewAttachment, R.string.mpi_fetch_failed, Toast.LENGTH_SHORT).show()
                binding.progressBar.visibility = View.GONE
            }

        })
    }

    /**
     * Images are rotated before upload so the queued files are the corrected ones. For each item
     * the upload starts first, setting observerID, and the item is then converted to its ObjectBox
     * entity.
     */
    private fun storeDataAndUploadToAws(){
        val objBox = ScUploadMediaDataDb()
        ServiceCartUtils.rotateImageAndUpdateFile(this,ServiceCartUtils.scMediaUploadData!!.scMediaItemList)
        for(scMediaItem in ServiceCartUtils.scMediaUploadData!!.scMediaItemList){
            val objectMetadata = ServiceCartUtils.getAwsMetaDataForMedia(scMediaItem)
            uploadToAws(scMediaItem, objectMetadata)
            objBox.scMediaItemDbs.add(ServiceCartUtils.getOBForScMediaItem(scMediaItem))
        }
        // Persisted after every upload has been queued, so the stored items already carry their
        // transfer ids.
        scUploadMediaBox.put(objBox)

        // Wi-Fi-only uploads stay paused while the device is on another network
        if(Utils.isNetworkAvailable(this) && onlyWifiUpload && !Utils.isWifiAvailable(this)) {
            // When Wi-Fi-only is on and the device is online without Wi-Fi, every transfer of any
            // type is paused, not just this batch; a failure here is only logged.
            try {
                transferUtility.pauseAllWithType(TransferType.ANY)
            } catch (e: Exception) {
               Timber.i(e)
            }
        }
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, R.string.sc_media_upload_queued, Toast.LENGTH_SHORT).show()
        // The screen closes once uploads are queued, without waiting for them to finish.
        finish()
    }

    private fun uploadToAws(scMediaItem: ScMediaItem, metaData: ObjectMetadata){
        // Uploads the local file under the key from getAwsImageAttacher; the observer id is kept
        // on the item so the transfer can be followed later.
        val transferObserver: TransferObserver = transferUtility.upload(bucketName, scMediaItem.awsFileAttacher, File(scMediaItem.filePath), metaData)
        scMediaItem.observerID = transferObserver.id
    }

    /**
     * Shows progress for the whole chain; only a body with statusCode 200 moves on to the patch,
     * and every other outcome shows a toast and hides progress.
     */
    private fun fetchInspection(mpiUuid:String){
        binding.progressBar.visibility = View.VISIBLE
        val retrofitCall = serviceCartRestService.getMultiPointInspectionForCustomer(mpiUuid)
        retrofitCall.enqueue(object : Callback<GetMPIResponseDTO>{
            override fun onResponse(call: Call<GetMPIResponseDTO>, response: Response<GetMPIResponseDTO>) {
                if(response.body()!=null && response.body()!!.statusCode == 200){
                    // Replaces mpiDto, so the patch uses the server's attachments and version.
                    mpiDto = response.body()!!.multiPointInsepction
                    preparePatchRequest()
                } else {
                    Toast.makeText(this@ScReviewAttachment, R.string.mpi_fetch_failed, Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE
                }
            }
            override fun onFailure(call: Call<GetMPIResponseDTO>, throwable: Throwable) {
                Timber.i(throwable)
                Toast.makeText(this@ScReviewAttachment, R.string.mpi_fetch_failed, Toast.LENGTH_SHORT).show()
                binding.progressBar.visibility = View.GONE
            }

        })
    }

    /**
     * Returns seconds by integer division of the millisecond value, so "12500" gives 12; no
     * duration value gives 0.
     */
    fun getVideoDuration(filePath : String) : Int{
        val metaDataRetriever = MediaMetadataRetriever()
        metaDataRetriever.setDataSource(filePath)
        val value = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        metaDataRetriever.release()
        // duration is reported in milliseconds
        return if(value!=null) value.toInt()/1000 else 0
    }

    /**
     * Picks the bucket from the dealer's setup options. A non-blank folder prefix selects the
     * prefix bucket for the host; otherwise, if per-dealer buckets are enabled and s3.bucket.name
     * is non-blank, that name is used; every other case uses the default bucket for the host.
     */
    private fun configureAwsBucket(){
        val uri = URI("https://app.example/")
        val host = uri.host
        awsPrefixDsoValue = GeneralUtils.getDsoValue("s3.bucket.folder.prefix", dealerAssociate.dealer.target.dealerSetupOptions)
        if(awsPrefixDsoValue.trim().isNotEmpty()){
            awsBucketPrefixPresent = true
            bucketName = Utils.getPrefixBucketName(host)
        }else{
            awsBucketPrefixPresent = false
            bucketName = if(GeneralUtils.isDsoEnabled("vehicle.inspect.use_per_dealer_bucket",dealerAssociate.dealer.target.dealerSetupOptions)){
                if (GeneralUtils.getDsoValue("s3.bucket.name", dealerAssociate.dealer.target.dealerSetupOptions).trim().isNotEmpty()) {
                    GeneralUtils.getDsoValue("s3.bucket.name", dealerAssociate.dealer.target.dealerSetupOptions)
                } else {
                    CameraXUtils.getDefaultAwsBucketName(host)
                }
            }else{
                CameraXUtils.getDefaultAwsBucketName(host)
            }
        }
    }

    /**
     * Builds base URL, then "/", then the prefix and "/" when present, then "service-cart/", the
     * formatted current date and the file name. For prefix "abc" and "x.jpg" that is base +
     * "/abc/service-cart/" + date + "x.jpg".
     */
    private fun getAwsFileUrl(fileName: String): String {
        return if (awsBucketPrefixPresent) {
            AWSUtils.getAWSBaseUrl(bucketName) + "/" + awsPrefixDsoValue + "/service-cart/" + DateUtils.getcustomAWSDateType(
                Calendar.getInstance().time
            ) + fileName
        } else {
            AWSUtils.getAWSBaseUrl(bucketName) + "/service-cart/" + DateUtils.getcustomAWSDateType(
                Calendar.getInstance().time
            ) + fileName
        }
    }

    /**
     * Same path as getAwsFileUrl without the base URL or a leading slash. For prefix "abc" and
     * "x.jpg" it gives "abc/service-cart/" + date + "x.jpg", the object key used for the upload.
     */
    private fun getAwsImageAttacher(fileName: String): String {
        return if (awsBucketPrefixPresent) {
            awsPrefixDsoValue + "/service-cart/" + DateUtils.getcustomAWSDateType(
                Calendar.getInstance().time
            ) + fileName
        } else {
            "service-cart/" + DateUtils.getcustomAWSDateType(
                Calendar.getInstance().time
            ) + fileName
        }
    }

}
