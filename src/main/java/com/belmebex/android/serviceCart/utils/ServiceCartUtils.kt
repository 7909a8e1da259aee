/*
 * Holds the service cart inspection media helpers: it decides whether the feature is on, builds S3
 * user metadata for each photo or video, fixes photo rotation, copies media items into ObjectBox
 * entities, and drives their S3 transfers. All state lives in companion fields. The S3 client and
 * TransferUtility are created lazily by configureAwsConfigs, which each transfer method calls
 * first. Upload records and media items are kept in two ObjectBox boxes, and each item's
 * observerID links it to a TransferUtility transfer. processScUploads and pauseScUploads resume,
 * restart or pause uploads by that id, and deleteUploadedData drops an inspection's files and
 * records once none of its transfers remain unfinished.
 */
package com.belmebex.android.serviceCart.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.widget.Toast

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScMediaItemDb
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScUploadMediaDataDb
import com.belmebex.android.exception.NoSessionFoundException
import com.belmebex.android.model.multiDealerModels.serviceCart.common.DealerAssociateLiteDTO
import com.belmebex.android.model.multiDealerModels.serviceCart.common.MPIDTO
import com.belmebex.android.model.multiDealerModels.serviceCart.common.ScMediaItem
import com.belmebex.android.model.multiDealerModels.serviceCart.common.ScUploadMediaData
import com.belmebex.android.utils.GeneralUtils
import com.belmebex.android.utils.Utils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub

import io.objectbox.Box

import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.regex.Pattern

import timber.log.Timber

class ServiceCartUtils{
    companion object {
        /**
         * Matches any character that is not an ASCII letter, digit or space; dealer names have
         * each match replaced by a space, so "A&B Motors." becomes "A B Motors ".
         */
        var pattern: Pattern = Pattern.compile("[^a-zA-Z0-9 ]")
        /**
         * Has no initial value; reading it before something assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mpi: MPIDTO
        /**
         * Typed as a read-only Map, so callers replace the whole map rather than adding entries
         * through this reference.
         */
        var inspectionTakerMap: Map<String, List<DealerAssociateLiteDTO>> = mutableMapOf()
        /**
         * Null until configurePubNub runs; after that one client is shared.
         */
        var pubNub: PubNub? = null
        var scMediaUploadData: ScUploadMediaData? = null
        var scMediaUploadMediaDataDb: ScUploadMediaDataDb? = null
        /**
         * Both clients are filled in by configureAwsConfigs; the transfer methods below
         * dereference transferUtility with !!, so they depend on that call succeeding first.
         */
        var s3: AmazonS3? = null
        var transferUtility: TransferUtility? = null
        /**
         * Both boxes are fetched when the companion is first touched, so MyApplication and its
         * boxStore must already exist by then.
         */
        val scUploadMediaDataDbBox: Box<ScUploadMediaDataDb> = MyApplication.getInstance().boxStore.boxFor(ScUploadMediaDataDb::class.java)
        val scMediaItemDbBox: Box<ScMediaItemDb> = MyApplication.getInstance().boxStore.boxFor(ScMediaItemDb::class.java)
        /**
         * In multi-dealer mode, returns true as soon as one stored associate's dealer has the
         * "service-cart-use" feature and the rollout setup option enabled. Otherwise it checks the
         * session dealer for the "ServiceCart" feature plus the same option.
         */
        fun isSCAvailable(): Boolean {

            if(PickupDeliveryV3Utils.isMultiDealerActive()){
                val dalShort:List<DealerAssociateLiteMobileDb> = MyApplication.getInstance().boxStore.boxFor(DealerAssociateLiteMobileDb::class.java).all
                var enableCallMeNow = false
                for (dealerAssociateLite in dalShort){
                    if(PickupDeliveryV3Utils.hasFeature("service-cart-use",dealerAssociateLite.dealer.target.dealerFeatures) && !enableCallMeNow){
                        enableCallMeNow = GeneralUtils.isDsoEnabled("inspection.service.cart.android.enable.rollout",dealerAssociateLite.dealer.target.dealerSetupOptions)
                        if(enableCallMeNow){
                            return true
                        }
                    }
                }
                // Reached with no stored associates or none qualifying; the session check below is
                // never consulted in multi-dealer mode.
                return false
            }
            try {
                if(Utils.checkDealerFeature(MyApplication.getInstance().session.dealerUser.dealer.getmDealerFeatures(), "ServiceCart") &&
                        Utils.checkDealerSetupOption(MyApplication.getInstance().session.dealerUser.dealer.dealerSetupOptions, "inspection.service.cart.android.enable.rollout")){
                    return true
                }
            } catch (e: NoSessionFoundException) {
                Timber.e(e)
            }

            return false
        }

        fun configurePubNub() {
            // The null check makes repeated calls reuse the first client instead of building
            // another.
            if(pubNub == null) {
                val pNConfiguration = PNConfiguration()
                pNConfiguration.setPublishKey("PUBNUB_PUBLISH_KEY")
                pNConfiguration.setSubscribeKey("PUBNUB_SUBSCRIBE_KEY")
                // Tells the PubNub client to connect over TLS.
                pNConfiguration.isSecure = true
                pubNub = PubNub(pNConfiguration)
            }
        }

        /**
         * Gives a 36-character upper-case id, used below as the name of temporary rotated image
         * files.
         */
        fun generateRandomUuid():String {
            return UUID.randomUUID().toString().uppercase()
        }

        /**
         * A null upload, null list or empty list does nothing. An exception is logged and ends the
         * loop, so items after the failing one keep their files.
         */
        fun deleteRawMedia(scUploadMediaData: ScUploadMediaData? ) {
            try{
                if(scUploadMediaData?.scMediaItemList != null && scUploadMediaData.scMediaItemList.isNotEmpty()){
                    for (scMediaItem in scUploadMediaData.scMediaItemList){
                        var file = File(scMediaItem.filePath)
                        if(file.exists()){
                            file.delete()
                        }
                    }
                }
            }catch (e : Exception){
                Timber.i(e)
            }
        }

        /**
         * Has no try block, unlike deleteRawMedia, and ignores whether delete succeeded.
         */
        fun deleteRawMediaFile(filePath: String){
            var file = File(filePath)
            if(file.exists()){
                file.delete()
            }
        }

        /**
         * Resolves a "scInspectionMedia" folder under the app's external files directory and
         * creates it on every call; the mkdirs result is ignored.
         */
        fun getOutputDirectoryPath(context: Context): File {
            val mediaDir = File(context.applicationContext.getExternalFilesDir(null), "scInspectionMedia").apply { mkdirs() }
            return mediaDir
        }

        /**
         * Builds the S3 user metadata for a live media item. Every item gets dealer, timestamp,
         * group and device keys. A video gets the adaptive-generation flag, plus the
         * noise-cancellation flag when that option is on. A photo gets hotspot_info and a
         * coordinate: "  " trims to empty and falls back to the placeholder. Both option checks
         * resolve the associate from dealerUuid.
         */
        fun getAwsMetaDataForMedia(scMediaItem: ScMediaItem): ObjectMetadata {
            val objectMetadata = ObjectMetadata()
            val hashMap = HashMap<String, String>()
            hashMap["dealer_id"] =scMediaItem.dealerId
            hashMap["dealer_name"] = pattern.matcher(scMediaItem.dealerName).replaceAll(" ")
            hashMap["createdon"] = scMediaItem.dateTime
            hashMap["date_time"] = scMediaItem.dateTime
            hashMap["group_uuid"] = scMediaItem.inspectionUuid
            hashMap["group_name"] = "MPI"
            hashMap["devicename"] = GeneralUtils.getDeviceName()
            if(scMediaItem.isVideo) {
                if(GeneralUtils.isDsoEnabled("inspection.video.noise.cancellation.enable",PickupDeliveryV3Utils.getDAFromDealerUUID(scMediaItem.dealerUuid).dealer.target.dealerSetupOptions))
                    hashMap["video_noise_cancellation_enable"]="true"
            }
            if (!scMediaItem.isVideo) {
                hashMap["hotspot_info"] = "1::other"
                // Photos without a hotspot get an off-image placeholder coordinate
                if(scMediaItem.xyCoordinates !=null && scMediaItem.xyCoordinates.trim().isNotEmpty()){
                    hashMap["coordinate"] = scMediaItem.xyCoordinates
                } else {
                    hashMap["coordinate"] = "-100::-100"
                }
            }else{
                hashMap["video_adaptive_generation_enable"]="true"
            }
            if(GeneralUtils.isDsoEnabled("followup.automations.enable", PickupDeliveryV3Utils.getDAFromDealerUUID(scMediaItem.dealerUuid).dealer.target.dealerSetupOptions)){
                hashMap["is_service_connect_enabled"]="true"
            }
            objectMetadata.userMetadata = hashMap
            return objectMetadata
        }

        /**
         * Same keys and rules as getAwsMetaDataForMedia, but read from the stored entity;
         * processScUploads uses it to restart failed uploads, so the two builders must stay in
         * step.
         */
        fun getAwsMetaDataForMediaDb(scMediaItemDB: ScMediaItemDb): ObjectMetadata {
            val objectMetadata = ObjectMetadata()
            val hashMap = HashMap<String, String>()
            hashMap["dealer_id"] =scMediaItemDB.dealerId
            hashMap["dealer_name"] = pattern.matcher(scMediaItemDB.dealerName).replaceAll(" ")
            hashMap["createdon"] = scMediaItemDB.dateTime
            hashMap["date_time"] = scMediaItemDB.dateTime
            hashMap["group_uuid"] = scMediaItemDB.inspectionUuid
            hashMap["group_name"] = "MPI"
            hashMap["devicename"] = GeneralUtils.getDeviceName()
            if(scMediaItemDB.isVideo) {
                if(GeneralUtils.isDsoEnabled("inspection.video.noise.cancellation.enable",PickupDeliveryV3Utils.getDAFromDealerUUID(scMediaItemDB.dealerUuid).dealer.target.dealerSetupOptions))
                    hashMap["video_noise_cancellation_enable"]="true"
            }
            if (!scMediaItemDB.isVideo) {
                hashMap["hotspot_info"] = "1::other"
                if(scMediaItemDB.xyCoordinates !=null && scMediaItemDB.xyCoordinates.trim().isNotEmpty()){
                    hashMap["coordinate"] = scMediaItemDB.xyCoordinates
                } else {
                    hashMap["coordinate"] = "-100::-100"
                }
            }else{
                hashMap["video_adaptive_generation_enable"]="true"
            }
            if(GeneralUtils.isDsoEnabled("followup.automations.enable", PickupDeliveryV3Utils.getDAFromDealerUUID(scMediaItemDB.dealerUuid).dealer.target.dealerSetupOptions)){
                hashMap["is_service_connect_enabled"]="true"
            }
            objectMetadata.userMetadata = hashMap
            return objectMetadata
        }

        /**
         * Only camera photos are touched. Each is decoded, rotated by its EXIF angle and
         * re-encoded as JPEG at quality 100 into a uuid-named file. That file then takes the
         * original's place. Bitmap.compress writes no EXIF tag, so a second pass reads 0 degrees
         * and leaves the image as it is.
         */
        fun rotateImageAndUpdateFile(context: Context, scMediaItemList: List<ScMediaItem>){
            scMediaItemList.forEach{
                if(!it.isVideo && !it.isFromGallery){
                    var file = File(it.filePath)
                    val originalBitmap = BitmapFactory.decodeFile(it.filePath)
                    val rotatedBitmap: Bitmap = rotateBitmap(originalBitmap, getPhotoOrientation(it.filePath))
                    val rotatedFile = File(getOutputDirectoryPath(context),generateRandomUuid()+".jpg")

                    val out = FileOutputStream(rotatedFile)
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()

                    // Removing the original and renaming the rotated file onto its path keeps the
                    // item's filePath valid, now pointing at the upright image.
                    file.delete()
                    rotatedFile.renameTo(file)
                }
            }
        }

        /**
         * Maps the EXIF orientation to clockwise degrees, so ORIENTATION_ROTATE_90 gives 90F.
         * Normal, undefined and mirrored values fall through to 0F, as does a file that cannot be
         * read (the exception is logged).
         */
        fun getPhotoOrientation(imagePath: String): Float {
            var rotate = 0F
            try {
                val exif = ExifInterface(imagePath)
                val orientation: Int = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90F
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180F
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270F
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
            return rotate
        }

        /**
         * Rotates about the origin and lets createBitmap fit the result, so a 90-degree turn of a
         * 4000x3000 image yields 3000x4000; filtering smooths the resampled pixels.
         */
        private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(angle)
            return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        }

        /**
         * Copies the sixteen listed fields into a new entity without storing it. Carrying
         * observerID over is what lets later runs find the item's transfer.
         */
        fun getOBForScMediaItem(scMediaItem: ScMediaItem): ScMediaItemDb {
            val scMediaItemDb = ScMediaItemDb()
            scMediaItemDb.dateTime = scMediaItem.dateTime
            scMediaItemDb.dealerId = scMediaItem.dealerId
            scMediaItemDb.dealerName = scMediaItem.dealerName
            scMediaItemDb.dealerUuid = scMediaItem.dealerUuid
            scMediaItemDb.awsFileAttacher = scMediaItem.awsFileAttacher
            scMediaItemDb.fileName = scMediaItem.fileName
            scMediaItemDb.filePath = scMediaItem.filePath
            scMediaItemDb.awsFileUrl = scMediaItem.awsFileUrl
            scMediaItemDb.inspectionUuid = scMediaItem.inspectionUuid
            scMediaItemDb.xyCoordinates = scMediaItem.xyCoordinates
            scMediaItemDb.isFromGallery = scMediaItem.isFromGallery
            scMediaItemDb.isVideo = scMediaItem.isVideo
            scMediaItemDb.observerID = scMediaItem.observerID
            scMediaItemDb.roNumber = scMediaItem.roNumber
            scMediaItemDb.customerName = scMediaItem.customerName
            scMediaItemDb.bucketName = scMediaItem.bucketName
            return scMediaItemDb
        }

        /**
         * Deletes the top-level files of the media folder, then the folder, then every stored item
         * and upload record. An exception is logged and skips the remaining steps, yet the toast
         * still shows. Toast needs a Looper thread, normally the main one.
         */
        fun clearAllScMediaAndMetadata(context: Context){
            try{
                val scMediaDir = getOutputDirectoryPath(context)
                if (scMediaDir.isDirectory) {
                    val fileList = scMediaDir.listFiles()
                    fileList?.forEach {
                        it.delete()
                    }
                }
                scMediaDir.delete()
                scMediaItemDbBox.removeAll()
                scUploadMediaDataDbBox.removeAll()
            } catch (e: Exception){
                Timber.i(e)
            }
            Toast.makeText(context,context.resources.getString(R.string.sc_media_deleted_msg),Toast.LENGTH_SHORT).show()
        }

        /**
         * If building the S3 client throws, both fields stay null and the next call tries again.
         */
        fun configureAwsConfigs() {

            if(s3 == null){
                try{
                    s3 = AmazonS3Client(MyApplication.getInstance().credentialsProvider)
                }catch (e : Exception){
                    Timber.i(e)
                }
            }
            if(s3!=null && transferUtility==null){
                transferUtility = TransferUtility(
                    s3, MyApplication.getInstance()
                )
            }
        }

        /**
         * For each upload record, counts the items whose transfer is gone or COMPLETED. Example: 3
         * items with 2 completed and 1 in progress gives 2 against 3, so the record stays. A
         * record with no items gives 0 against 0 and is removed.
         */
        fun deleteUploadedData() {
            configureAwsConfigs()
            var allData = scUploadMediaDataDbBox.all
            if(allData != null && allData.isNotEmpty()){
                allData.forEach({ scUploadMediaData ->
                    var imagesUploaded = 0
                    // The total is taken before the null check on the same list.
                    var totalImages = scUploadMediaData.scMediaItemDbs.size
                    if(scUploadMediaData.scMediaItemDbs!= null && scUploadMediaData.scMediaItemDbs.isNotEmpty()){
                        scUploadMediaData.scMediaItemDbs.forEach({
                            var observer = transferUtility!!.getTransferById(it.observerID)
                            // Only COMPLETED counts toward cleanup (the SDK drops a completed
                            // transfer's record). Paused or failed transfers keep the inspection.
                            if(observer == null || TransferState.COMPLETED==observer.state){
                                imagesUploaded++
                            }
                        })
                    }
                    // Only clean up an inspection once every one of its uploads has completed
                    if(imagesUploaded == totalImages){
                        // Files are deleted before the entities are removed, since the paths come
                        // from those entities.
                        scUploadMediaData.scMediaItemDbs.forEach({ item ->
                            var file = item.filePath
                            deleteRawMediaFile(file)
                        })
                        scMediaItemDbBox.remove(scUploadMediaData.scMediaItemDbs)
                        scUploadMediaDataDbBox.remove(scUploadMediaData)
                    }
                })
            }

        }

        /**
         * Acts only when a network is active and connected and the "offlineLogin" preference is
         * "false"; with no network nothing changes. Example: mobile data with "wifi_only" set to
         * "true" pauses uploads.
         */
        fun managePendingInspections(context: Context) {
            var autoSyncWifiSetting  = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance())
            val isWifiOnly: Boolean = autoSyncWifiSetting.equals("true", ignoreCase = true)
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.getActiveNetworkInfo()
            if (info != null) {
                if (info.isConnected && Utils.getSharedPreferenceValue("offlineLogin", MyApplication.getInstance()).equals("false", ignoreCase = true)) {
                    // On mobile data, uploads are held back when the wifi-only setting is on
                    if (info.type == ConnectivityManager.TYPE_WIFI) {
                        processScUploads()
                    } else if (isWifiOnly) {
                        pauseScUploads()
                    } else {
                        processScUploads()
                    }
                }
            }
        }

        /**
         * For every stored item, a transfer that cannot be found is skipped, since return@forEach
         * leaves only that item. A paused, network-waiting or in-progress transfer is resumed. A
         * failed or unknown one is started again as a new upload with rebuilt metadata. Completed
         * and other states are left alone.
         */
        fun processScUploads(){
            configureAwsConfigs()
            var allUploadData = scUploadMediaDataDbBox.all
            allUploadData.forEach { scUploadMediaDataDb ->
                scUploadMediaDataDb.scMediaItemDbs.forEach { scMediaItemDb ->
                    val observer = transferUtility!!.getTransferById(scMediaItemDb.observerID) ?: return@forEach
                    if (TransferState.PAUSED == observer.state || TransferState.WAITING_FOR_NETWORK == observer.state || TransferState.IN_PROGRESS == observer.state) {
                        transferUtility!!.resume(observer.id)
                    } else if (TransferState.FAILED == observer.state || TransferState.UNKNOWN == observer.state) {
                        uploadToAws(scMediaItemDb, getAwsMetaDataForMediaDb(scMediaItemDb))
                        // Saving stores the new observerID; without it the next run would look up
                        // the old failed id and restart the upload again.
                        scMediaItemDbBox.put(scMediaItemDb)
                    }
                }
            }
        }

        /**
         * Starts an upload of the item's file to its bucket under the key from getAwsFileAttacher.
         * The new transfer id is set on the entity in memory only, so the caller must save it.
         */
        private fun uploadToAws(
            scMediaItemDB: ScMediaItemDb,
            objectMetadata: ObjectMetadata
        ) {
            val uploadObserver = transferUtility!!.upload(
                scMediaItemDB.bucketName,
                scMediaItemDB.getAwsFileAttacher(),
                File(scMediaItemDB.filePath),
                objectMetadata
            )
            scMediaItemDB.observerID = uploadObserver.id
        }

        /**
         * Pauses transfers that are in progress, waiting, already paused or waiting for network.
         * The try block is per item, so a lookup or state read that throws, including for an id
         * with no transfer, is logged and the loop moves on.
         */
        fun pauseScUploads(){
            configureAwsConfigs()
            var allUploadData = scUploadMediaDataDbBox.all
            allUploadData.forEach { scUploadMediaDataDb ->
                scUploadMediaDataDb.scMediaItemDbs.forEach { scMediaItemDb ->
                    try {
                        val observer = transferUtility!!.getTransferById(scMediaItemDb.observerID)
                        if (TransferState.IN_PROGRESS == observer.state || TransferState.WAITING == observer.state || TransferState.PAUSED == observer.state || TransferState.WAITING_FOR_NETWORK == observer.state) {
                            transferUtility!!.pause(observer.id)
                        }
                    } catch (e: Exception) {
                        Timber.i(e)
                    }

                }
            }
        }

        /**
         * Returns the name of the first associate whose uuid occurs anywhere inside daUuid. First
         * name "A" and last name "B" give "A B"; blank names, or no match, give "".
         */
        fun getDaNameFromUuid(daUuid: String): String {
            for (dealerAssociate in MyApplication.getInstance().dealerAssociates) {
                if (daUuid.contains(dealerAssociate.uuid)) {
                    var daName = ""
                    if (dealerAssociate.firstName != null && dealerAssociate.firstName.trim().isNotEmpty()) {
                        daName = dealerAssociate.firstName
                    }
                    if (dealerAssociate.lastName != null && dealerAssociate.lastName.trim().isNotEmpty()) {
                        daName = daName + " " + dealerAssociate.lastName
                    }
                    return daName
                }
            }
            return ""
        }


    }
}
