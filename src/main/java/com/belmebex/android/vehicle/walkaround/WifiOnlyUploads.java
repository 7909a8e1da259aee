/*
 * Resumes, restarts or pauses the S3 uploads of walkaround inspection media whose records are
 * stored in ObjectBox. processWifiOnlyUploads builds an S3 client and a TransferUtility and stores
 * both in static fields. For each stored WalkaroundData it resolves the target bucket, rebuilds an
 * InspectionUnitHolder and checks the transfer recorded for each uuid-to-observer mapping. Paused
 * or network-waiting transfers are resumed, failed or unknown ones are uploaded again with rebuilt
 * S3 metadata, and any others are skipped. uploadToAws derives the object key and starts the
 * transfer, and updateSharedPref writes the new observer id back to the mapping row. The bucket,
 * prefix flag and key are instance fields overwritten for each record, so bucket resolution must
 * run before each upload.
 */
package com.belmebex.android.vehicle.walkaround;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.UploadItemHolder;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import io.objectbox.Box;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Holds per-record upload state in instance fields, so one instance processes records one at a
 * time and the fields reflect only the latest record.
 */
public class WifiOnlyUploads {

    /**
     * Folder prefix read from the dealer setup options; when non-empty, uploadToAws puts it,
     * followed by "/", in front of every non-video object key.
     */
    String AWS_PREFIX_DSO_VALUE = "";
    /**
     * Set together with AWS_PREFIX_DSO_VALUE by both bucket resolvers; uploadToAws reads it to
     * choose between the prefixed and the plain key.
     */
    boolean aws_bucket_prefix_present = false;

    /**
     * Resolves the bucket from the logged-in session's dealer setup options. The prefix option is
     * checked first: when present, the prefix bucket for the host wins. Otherwise the per-dealer
     * bucket option selects a named bucket, and the default bucket is the fallback. Exceptions are
     * caught and only logged, so the fields can keep values from an earlier record.
     */
    private void getBucketName()
    {
        try
        {
            List<DealerSetupOption> session_dso0 = null;
            URI belmebex_baseurl = null;
            try {
                belmebex_baseurl = new URI("https://app.vendor.example/");
            } catch (URISyntaxException e) {
                Timber.e(e);
            }
            // The host comes from the fixed base URL and decides which prefix or default bucket
            // name is used.
            String host = belmebex_baseurl.getHost();
            try {
                // Without a session the exception is logged and session_dso0 stays null, and that
                // null value is then passed on to the prefix lookup.
                session_dso0 = MyApplication.getInstance().getSession().getDealerUser().getDealer().getDealerSetupOptions();
            }
            catch (NoSessionFoundException e)
            {
                Timber.e(e,"session is null");
            }

            AWS_PREFIX_DSO_VALUE = Utils.getPrefixBucketDSO(session_dso0);
            if(!AWS_PREFIX_DSO_VALUE.equalsIgnoreCase(""))
            {
                aws_bucket_prefix_present = true;
                MY_BUCKET_NEW = Utils.getPrefixBucketName(host);
            }
            else {
                aws_bucket_prefix_present = false;

                if (Utils.checkDealerSetupOption(session_dso0, "vehicle.inspect.use_per_dealer_bucket")) {
                    // Each option before the s3.bucket.name entry sets the default bucket. The
                    // matching entry sets its own value, or the default when that value is empty,
                    // and then stops the loop. For example, options [other, s3.bucket.name="x"]
                    // end with the bucket "x".
                    for (DealerSetupOption dso : session_dso0) {
                        if (dso.getOptionKey().equalsIgnoreCase("s3.bucket.name")) {
                            if (!dso.getOptionValue().isEmpty()) {
                                MY_BUCKET_NEW = dso.getOptionValue();
                            } else {
                                MY_BUCKET_NEW = getDefaultBucketName(host);
                            }
                            break;
                        } else {
                            MY_BUCKET_NEW = getDefaultBucketName(host);
                        }
                    }
                } else {
                    MY_BUCKET_NEW = getDefaultBucketName(host);
                }
            }
        }
        catch (Exception e)
        {
            Timber.i(e);
        }
    }

    /**
     * Same decision as getBucketName, but the options come from the dealer associate found by
     * dealerUUID instead of the session. Here the prefix and bucket name count as absent when null
     * or blank after trimming. No exception is caught in this method, so a failure reaches the
     * caller's try block.
     */
    private void getBucketNameV3(String dealerUUID) {

        DealerAssociateLiteMobileDb da = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        URI belmebex_baseurl = null;
        try
        {
            belmebex_baseurl = new URI("https://app.vendor.example/");
        }
        catch (URISyntaxException e)
        {
            Timber.e(e);
        }
        String host = belmebex_baseurl.getHost();

        // A prefix that is only whitespace is treated as absent, unlike in getBucketName, which
        // compares against the empty string only.
        AWS_PREFIX_DSO_VALUE = PickupDeliveryV3Utils.getDSOValue("s3.bucket.folder.prefix",da.dealer.getTarget().dealerSetupOptions);
        if(AWS_PREFIX_DSO_VALUE != null && !AWS_PREFIX_DSO_VALUE.trim().isEmpty())
        {
            aws_bucket_prefix_present = true;
            MY_BUCKET_NEW = Utils.getPrefixBucketName(host);
        }
        else
        {
            aws_bucket_prefix_present = false;

            if(PickupDeliveryV3Utils.hasDSO("vehicle.inspect.use_per_dealer_bucket",da.dealer.getTarget().dealerSetupOptions) ){

                // The bucket name option is looked up again for the null check, the blank check
                // and the assignment. The same key is read each time, so the result is the same.
                if(PickupDeliveryV3Utils.getDSOValue("s3.bucket.name",da.dealer.getTarget().dealerSetupOptions)!= null && !PickupDeliveryV3Utils.getDSOValue("s3.bucket.name",da.dealer.getTarget().dealerSetupOptions).trim().isEmpty()){
                    MY_BUCKET_NEW = PickupDeliveryV3Utils.getDSOValue("s3.bucket.name",da.dealer.getTarget().dealerSetupOptions);
                }
                else{
                    MY_BUCKET_NEW = getDefaultBucketName(host);
                }
            }
            else{
                MY_BUCKET_NEW = getDefaultBucketName(host);
            }
        }
    }

    /**
     * Picks a fixed bucket name. The package-name check comes first and overrides the host. The QA
     * hosts are tested before the production ones because a QA host such as "qa.vendor.example"
     * also contains "vendor.example" and would otherwise match the production branch. Any other
     * host falls back to the QA bucket.
     */
    private String getDefaultBucketName(String host) {
        if (MyApplication.getInstance().getPackageName().contains("com.belmebex.android.de")) {
            return "belmebex-storage-de";
        } else if (host.contains("qa02.vendor.example") || host.contains("qa02.vendor.example") ||
                host.contains("qa.vendor.example") || host.contains("qa.vendor.example")) {
            return "belmebex-media-qa02";
        } else if (host.contains("vendor.example") || host.contains("app.vendor.example")) {
            return "belmebex-media01";
        } else {
            return "belmebex-media-qa02";
        }
    }

    /**
     * Static, so every instance shares the client and the transfer utility. processWifiOnlyUploads
     * and pauseUploads reassign them, and generateUploadList reads transferUtility, so it needs
     * one of those methods to have run first.
     */
    public static AmazonS3 s3;
    public static TransferUtility transferUtility;
    /**
     * Target bucket for the record being processed. It is set by the bucket resolvers, replaced by
     * the record's own bucket name when that is set, and read by uploadToAws.
     */
    String MY_BUCKET_NEW;
    /**
     * Key of the object currently being uploaded, derived in uploadToAws from the file URL or the
     * AWS video URL.
     */
    String OBJECT_KEY;
    File MY_FILE;
    /**
     * Walks every stored walkaround record and each of its uuid-to-observer mappings, and acts on
     * the existing transfer's state. After the loop it asks the application's upload listener to
     * set transfer listeners. Any exception for one mapping is logged, and the loop moves on to
     * the next mapping.
     */
    public void processWifiOnlyUploads()
    {
        try {
            // If client creation throws, the failure is logged and the static s3 keeps whatever it
            // held before. The null check below therefore skips the work only when no client was
            // ever assigned.
            s3 = AWSUtils.Companion.getS3Client();
        } catch (Exception e) {
            Timber.i(e);
        }
        if(null != s3){
            transferUtility = new TransferUtility(s3,
                    MyApplication.getInstance());
            Box<WalkaroundData> box = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
            List<WalkaroundData> walkaroundDataHolderList;
            // Loads every stored record, whatever state its uploads are in.
            walkaroundDataHolderList = box.getAll();
            for(int i =0;i<walkaroundDataHolderList.size();i++)
            {
                // Records that carry a dealer UUID resolve the bucket from that dealer's options;
                // the others use the session's dealer.
                if(walkaroundDataHolderList.get(i).getDealerUUID() != null && !walkaroundDataHolderList.get(i).getDealerUUID().isEmpty()){
                    getBucketNameV3(walkaroundDataHolderList.get(i).getDealerUUID());
                }
                else
                getBucketName();
                // A bucket name stored on the record overrides the resolved one. The prefix flag
                // and value from the resolver still apply to the key.
                if(walkaroundDataHolderList.get(i).getBucketName() != null && !walkaroundDataHolderList.get(i).getBucketName().isEmpty()){
                    MY_BUCKET_NEW = walkaroundDataHolderList.get(i).getBucketName();
                }
                // The holder carries the record's id, which generateUploadList and
                // updateSharedPref use to reload the record from the box.
                InspectionUnitHolder inspectionUnitHolder = new InspectionUnitHolder();

                //prefer the actual inspection id over the offline one
                if(walkaroundDataHolderList.get(i).getActualInspectionID() != null)
                {
                    inspectionUnitHolder.setInspectionUUID(walkaroundDataHolderList.get(i).getActualInspectionID());
                }
                else
                {
                    inspectionUnitHolder.setInspectionUUID(walkaroundDataHolderList.get(i).getOfflineInspectionID());
                }

                // Any inspection type other than "Customer Vehicle", compared without regard to
                // case, is reported as "Loaner Vehicle".
                String inspectionType = walkaroundDataHolderList.get(i).visualHotspotMetaDataDb.getTarget().getInspectionType();
                String inspectionTypeString  = "Customer Vehicle";
                //update inspection type
                if(inspectionType.equalsIgnoreCase("Customer Vehicle"))
                {
                    inspectionTypeString  = "Customer Vehicle";
                }
                else
                {
                    inspectionTypeString = "Loaner Vehicle";
                }

                inspectionUnitHolder.setInspectionType(inspectionTypeString);
                inspectionUnitHolder.setCustomerName(walkaroundDataHolderList.get(i).visualHotspotMetaDataDb.getTarget().getCustomerName());
                inspectionUnitHolder.setVideoUrl(walkaroundDataHolderList.get(i).visualHotspotMetaDataDb.getTarget().getVideoUrl());
                inspectionUnitHolder.setAttachmentMap(walkaroundDataHolderList.get(i).attachmentMap);
                inspectionUnitHolder.setUuidToAwsID(walkaroundDataHolderList.get(i).uuidToAwsID);
                inspectionUnitHolder.setLocalFilesUrl(walkaroundDataHolderList.get(i).localFileURl);
                inspectionUnitHolder.setAwsMetaData(walkaroundDataHolderList.get(i).awsMetaData);
                inspectionUnitHolder.setAwsVideoUrl(walkaroundDataHolderList.get(i).visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
                inspectionUnitHolder.setWalkAroundDataID(walkaroundDataHolderList.get(i).getId());
                // One pass per uuid-to-observer mapping, which covers the video entry and each
                // attachment.
                for(int j=0;j<walkaroundDataHolderList.get(i).uuidToAwsID.size();j++)
                {
                    UploadItemHolder uploadItemHolder = null;
                    try {
                        // Resume uploads that are paused or waiting for network
                        TransferObserver transferObserver = transferUtility
                                .getTransferById(walkaroundDataHolderList.get(i).uuidToAwsID.get(j).getObserverID());
                        // A resumed transfer continues under its existing observer id. No metadata
                        // is rebuilt and no new upload starts for it.
                        if (TransferState.PAUSED.equals(transferObserver.getState())
                                || TransferState.WAITING_FOR_NETWORK.equals(transferObserver.getState())) {
                            transferUtility.resume(transferObserver.getId());
                            continue;
                        }
                        // Initiate upload process from a fresh start
                        List<UploadItemHolder> uploadItemHolderList = new ArrayList<>();

                        // Only FAILED or UNKNOWN transfers start over. The full upload list is
                        // regenerated for each such mapping, and the entry whose UUID matches the
                        // mapping's hotspot id is used. If no entry matches, the mapping is
                        // skipped.
                        if(TransferState.FAILED.equals(transferObserver.getState()) ||
                                TransferState.UNKNOWN.equals(transferObserver.getState()))
                        {
                            uploadItemHolderList = generateUploadList(inspectionUnitHolder);
                            for(int k=0;k<uploadItemHolderList.size();k++)
                            {
                                if(uploadItemHolderList.get(k).getUUID().equalsIgnoreCase(walkaroundDataHolderList.get(i).uuidToAwsID.get(j).getHotspotID()))
                                {
                                    uploadItemHolder = uploadItemHolderList.get(k);
                                    break;
                                }
                            }
                            if(uploadItemHolder == null)
                            {
                                continue;
                            }
                        }
                        else
                        {
                            continue;  //dont try and upload the same item again
                        }
                        // Metadata is built fresh for each restarted upload. For non-video items,
                        // the user metadata is attached in the else branch below.
                        ObjectMetadata metadata = new ObjectMetadata();
                            Map<String, String> userMetadata = new HashMap<>();

                            try {
                                String counter_str = uploadItemHolder.getHotspotNumber();
                                String lat = uploadItemHolder.getLatitude();
                                String lon = uploadItemHolder.getLongitude();
                                String time = uploadItemHolder.getDateTime();
                                String type = uploadItemHolder.getType();
                                String centerXCordinate = uploadItemHolder.getCenterXCordinate();
                                String centerYCordinate = uploadItemHolder.getCenterYCordinate();

                                // Dealer id and name come from the dealer looked up by UUID when
                                // the record has one, otherwise from the session. Only the session
                                // path removes special characters from the name.
                                if (walkaroundDataHolderList.get(i).getDealerUUID() != null && !walkaroundDataHolderList.get(i).getDealerUUID().isEmpty()) {
                                    userMetadata.put("dealer_id", PickupDeliveryV3Utils.getDAFromDealerUUID(walkaroundDataHolderList.get(i).getDealerUUID()).dealer.getTarget().getmId());
                                    userMetadata.put("dealer_name", PickupDeliveryV3Utils.getDAFromDealerUUID(walkaroundDataHolderList.get(i).getDealerUUID()).dealer.getTarget().getName());
                                } else {
                                    Session session = MyApplication.getInstance().getSession();
                                    userMetadata.put("dealer_id", session.getDealerUser().getDealer().getId());
                                    userMetadata.put("dealer_name", Utils.removeSpecialChars(session.getDealerUser().getDealer().getName()));
                                }

                                    userMetadata.put("date_time", time);
                                // With hotspot number "3" and type "X", hotspot_info becomes
                                // "3::X". With an empty type it is just "3".
                                if (type.isEmpty()) {
                                    userMetadata.put("hotspot_info", counter_str);
                                }
                                else
                                {
                                    userMetadata.put("hotspot_info", counter_str + "::" + type);
                                }
                                // Location and coordinate are added only when both of their parts
                                // are non-null, for example "12.5::77.1".
                                if ((lat != null && lon != null)) {
                                    userMetadata.put("location", lat + "::" + lon);
                                }
                                if(null!=centerXCordinate && null!=centerYCordinate){
                                    userMetadata.put("coordinate", centerXCordinate+"::"+centerYCordinate);
                                }

                                // A video keeps none of the hotspot entries. The map is cleared
                                // and refilled with the dealer fields, the current time, the
                                // inspection category and the video flags.
                                if(type.equalsIgnoreCase("Video"))
                                {
                                    userMetadata.clear();
                                    if (walkaroundDataHolderList.get(i).getDealerUUID() != null && !walkaroundDataHolderList.get(i).getDealerUUID().isEmpty()) {
                                        userMetadata.put("dealer_id", PickupDeliveryV3Utils.getDAFromDealerUUID(walkaroundDataHolderList.get(i).getDealerUUID()).dealer.getTarget().getmId());
                                        userMetadata.put("dealer_name", PickupDeliveryV3Utils.getDAFromDealerUUID(walkaroundDataHolderList.get(i).getDealerUUID()).dealer.getTarget().getName());
                                    } else {
                                        Session session = MyApplication.getInstance().getSession();
                                        userMetadata.put("dealer_id", session.getDealerUser().getDealer().getId());
                                        userMetadata.put("dealer_name", Utils.removeSpecialChars(session.getDealerUser().getDealer().getName()));
                                    }
                                    //for video the current time is used as the date
                                    if (walkaroundDataHolderList.get(i).getDealerUUID() != null && !walkaroundDataHolderList.get(i).getDealerUUID().isEmpty()) {
                                        // The V3 path uses the plain ISO time; the session path
                                        // uses getTime, which inserts a colon into the zone
                                        // offset.
                                        userMetadata.put("date_time", DateUtils.getInspectionDateFormat(DateUtils.getLocalDateFromISODate(getTimeV3())));
                                    } else {
                                        userMetadata.put("date_time", DateUtils.getInspectionDateFormat(DateUtils.getLocalDateFromISODate(getTime())));
                                    }
                                    //makes the technician used inspection video identifiable
                                    if(walkaroundDataHolderList.get(i).isTechnicianInspection()) {
                                        userMetadata.put("inspection_category", "TECHNICIAN");
                                    } else {
                                        userMetadata.put("inspection_category", "REGULAR");
                                    }
                                    //WifiOnly - Adaptive Generation
                                    boolean hasDealerUUID = walkaroundDataHolderList.get(i).getDealerUUID() != null && !walkaroundDataHolderList.get(i).getDealerUUID().isEmpty();
                                    // The adaptive-generation flag is always written, as "true" or
                                    // "false", from the dealer's options or the session's. The
                                    // noise-cancellation key below is written only when that
                                    // option is enabled.
                                    if(hasDealerUUID ? GeneralUtils.Companion.isDsoEnabled("inspection.video.adaptive.generation.enable", PickupDeliveryV3Utils.getDAFromDealerUUID(walkaroundDataHolderList.get(i).getDealerUUID()).dealer.getTarget().dealerSetupOptions)
                                            : Utils.checkDealerSetupOption(MyApplication.getInstance().getSession().getDealerUser().getDealer().getDealerSetupOptions(), "inspection.video.adaptive.generation.enable")) {
                                        userMetadata.put("video_adaptive_generation_enable", "true");
                                    } else {
                                        userMetadata.put("video_adaptive_generation_enable", "false");
                                    }
                                    //WifiOnly - Noise Cancellation
                                    if(hasDealerUUID ? GeneralUtils.Companion.isDsoEnabled("inspection.video.noise.cancellation.enable", PickupDeliveryV3Utils.getDAFromDealerUUID(walkaroundDataHolderList.get(i).getDealerUUID()).dealer.getTarget().dealerSetupOptions)
                                            : Utils.checkDealerSetupOption(MyApplication.getInstance().getSession().getDealerUser().getDealer().getDealerSetupOptions(), "inspection.video.noise.cancellation.enable")) {
                                        userMetadata.put("video_noise_cancellation_enable", "true");
                                    }

                                    metadata.setUserMetadata(userMetadata);
                                }
                                else
                                {
                                    // Non-video items get the hotspot, date, location and
                                    // coordinate entries built above.
                                    metadata.setUserMetadata(userMetadata);
                                }

                            } catch (Exception e) {
                                // A failure while building metadata is only logged. The upload
                                // below still runs, with whatever user metadata had already been
                                // set.
                                Timber.i(e);
                            }

                        // The holder's local file path is the file sent, and the regenerated list
                        // is passed along for updateSharedPref.
                        uploadToAws(uploadItemHolder.getLocalFileUrl(),uploadItemHolder,inspectionUnitHolder,uploadItemHolderList,metadata);
                    } catch (Exception e) {
                        Timber.i(e);
                    }
                }
            }

            try
            {
                // Runs once after every record has been handled. A failure here is logged and does
                // not undo the uploads already started.
                MyApplication.getInstance().getAwsUploadListener().setTransferListeners();
            }
            catch (Exception e)
            {
                Timber.i(e);
            }

        }
    }

    /**
     * Current time as an ISO string with ":" inserted before the last two characters. A string
     * ending in "+0530" therefore ends in "+05:30".
     */
    private String getTime() {
        Calendar cal = Calendar.getInstance();
        String timeInRequiredISO = DateUtils.getISODate(cal.getTime());
        String s = timeInRequiredISO;
            s = new StringBuffer(s).insert(s.length() - 2, ":")
                    .toString();
            return s;

    }

    /**
     * Current time as returned by DateUtils.getISODate, with no colon inserted; used for records
     * that have a dealer UUID.
     */
    private String getTimeV3() {
        Calendar cal = Calendar.getInstance();
        String timeInRequiredISO = DateUtils.getISODate(cal.getTime());
        return timeInRequiredISO;
    }

    //generate the list required for showing the status of the pending items.
    private List<UploadItemHolder> generateUploadList(InspectionUnitHolder inspectionUnitHolder) {
        // Reloads the record by the id stored on the holder, so the list reflects the attachments
        // and mappings currently persisted.
        WalkaroundData item1 = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).get(inspectionUnitHolder.getWalkAroundDataID());
        List<UploadItemHolder> uploadItemHolderList = new ArrayList<>();
        UploadItemHolder uploadItemHolderPrivate = new UploadItemHolder();
        //add video

        uploadItemHolderPrivate = new UploadItemHolder();
        // The video entry uses the inspection UUID as its own UUID. Its local file and its
        // observer id come from the rows whose hotspot id equals that UUID, and if several rows
        // match, the last one wins.
        uploadItemHolderPrivate.setUUID(inspectionUnitHolder.getInspectionUUID());
        uploadItemHolderPrivate.setFileURL(inspectionUnitHolder.getVideoUrl());
        uploadItemHolderPrivate.setType("Video");
        uploadItemHolderPrivate.setAwsVideoUrl(String.valueOf(inspectionUnitHolder.getAwsVideoUrl()));

        for(int i=0;i<item1.localFileURl.size();i++)
        {
            if(item1.localFileURl.get(i).getHotspotUUID().equalsIgnoreCase(inspectionUnitHolder.getInspectionUUID()))
            {
                uploadItemHolderPrivate.setLocalFileUrl(item1.localFileURl.get(i).getLocalFileUrl());
            }
        }

        for(int i=0;i<item1.uuidToAwsID.size();i++)
        {
            if(item1.uuidToAwsID.get(i).getHotspotID().equalsIgnoreCase(inspectionUnitHolder.getInspectionUUID()))
            {
                uploadItemHolderPrivate.setObserverID(item1.uuidToAwsID.get(i).getObserverID());
            }
        }

        // Reads the current transfer state and progress. Progress is bytes transferred times 100
        // divided by the total, so 512 of 2048 bytes gives 25. Any exception here marks the entry
        // FAILED at 0 percent.
        TransferObserver observer = transferUtility.getTransferById(uploadItemHolderPrivate.getObserverID());

        try
        {
            uploadItemHolderPrivate.setUploadState(String.valueOf(observer.getState()));
            uploadItemHolderPrivate.setProgresspercent((int)((observer.getBytesTransferred() * 100.0) /
                    observer.getBytesTotal()));
        }
        catch (Exception e)
        {
            uploadItemHolderPrivate.setUploadState("FAILED");
            uploadItemHolderPrivate.setProgresspercent(0);
            Timber.i(e);
        }

        uploadItemHolderList.add(uploadItemHolderPrivate);


        // Each attachment becomes one entry. Its observer id, metadata and local file are taken
        // from the rows matching its hotspot UUID, and the last match wins.
        for(int i=0;i< item1.attachmentMap.size();i++) {

            uploadItemHolderPrivate = new UploadItemHolder();
            uploadItemHolderPrivate.setUUID(item1.attachmentMap.get(i).getHotspotUUID());
            uploadItemHolderPrivate.setFileURL(item1.attachmentMap.get(i).getFileUrl());
            uploadItemHolderPrivate.setType(item1.attachmentMap.get(i).getType());

            for(int j=0;j<item1.uuidToAwsID.size();j++)
            {
                if(item1.uuidToAwsID.get(j).getHotspotID().equalsIgnoreCase(uploadItemHolderPrivate.getUUID()))
                {
                    uploadItemHolderPrivate.setObserverID(item1.uuidToAwsID.get(j).getObserverID());
                }
            }

            try
            {
                // Same state and progress lookup as for the video entry. A lookup failure again
                // yields FAILED at 0 percent.
                observer = transferUtility.getTransferById(uploadItemHolderPrivate.getObserverID());
                uploadItemHolderPrivate.setUploadState(String.valueOf(observer.getState()));
                uploadItemHolderPrivate.setProgresspercent((int)((observer.getBytesTransferred() * 100.0) /
                        observer.getBytesTotal()));
            }
            catch (Exception e)
            {
                Timber.i(e);
                uploadItemHolderPrivate.setUploadState("FAILED");
                uploadItemHolderPrivate.setProgresspercent(0);
            }

            for(int j=0;j<item1.awsMetaData.size();j++)
            {
                if (item1.awsMetaData.get(j).getHotspotUuidMeta().equalsIgnoreCase(uploadItemHolderPrivate.getUUID())){
                    uploadItemHolderPrivate.setHotspotNumber(String.valueOf(item1.awsMetaData.get(j).getHotspotNumber()));
                    uploadItemHolderPrivate.setHotspotNumber(String.valueOf(item1.awsMetaData.get(j).getHotspotNumber()));
                    uploadItemHolderPrivate.setLatitude(item1.awsMetaData.get(j).getLatitude()!=null ? String.valueOf(item1.awsMetaData.get(j).getLatitude()) : null);
                    uploadItemHolderPrivate.setLongitude(item1.awsMetaData.get(j).getLongitude()!=null ? String.valueOf(item1.awsMetaData.get(j).getLongitude()) : null);
                    // A missing hotspot date becomes "", so date_time in the upload metadata is an
                    // empty string rather than null.
                    uploadItemHolderPrivate.setDateTime(item1.awsMetaData.get(j).getHotspotDate() != null? item1.awsMetaData.get(j).getHotspotDate() : "");
                    uploadItemHolderPrivate.setCenterXCordinate(item1.awsMetaData.get(j).getCenterXCordinate());
                    uploadItemHolderPrivate.setCenterYCordinate(item1.awsMetaData.get(j).getCenterYCordinate());
                }
            }

            for(int j=0;j<item1.localFileURl.size();j++)
            {
                if(item1.localFileURl.get(j).getHotspotUUID().equalsIgnoreCase(uploadItemHolderPrivate.getUUID())) {
                    uploadItemHolderPrivate.setLocalFileUrl((item1.localFileURl.get(j).getLocalFileUrl()));
                }
            }
            uploadItemHolderList.add(uploadItemHolderPrivate);
        }

        return uploadItemHolderList;
    }

    /**
     * Derives the object key and starts a new transfer. For non-video items the file URL is split
     * on "inspection", and "inspection" followed by the text after the first occurrence forms the
     * key; "a/inspection/b.jpg" gives "inspection/b.jpg", or "P/inspection/b.jpg" with prefix P.
     * Videos use their stored AWS video URL as the key. Errors are logged and no id is saved.
     */
    public void uploadToAws(String filename, UploadItemHolder itemHolder,InspectionUnitHolder inspectionUnitHolder,List<UploadItemHolder> uploadItemHolders,ObjectMetadata metadata)
    {
        try {
            if(!itemHolder.getType().equals("Video")) {
                String[] parts = itemHolder.getFileURL().split("inspection");

                if(aws_bucket_prefix_present)
                {
                    OBJECT_KEY = AWS_PREFIX_DSO_VALUE+"/" + "inspection" + parts[1];

                }
                else {
                    OBJECT_KEY = "inspection" + parts[1];

                }
            }
            else if (itemHolder.getType().equals("Video")) {
                OBJECT_KEY = itemHolder.getAwsVideoUrl();
            }
            MY_FILE = new File(filename);
            TransferObserver observer;
            // The caller always passes a metadata object, so from processWifiOnlyUploads the
            // upload takes the second branch.
            if(metadata == null) {
                observer = transferUtility.upload(
                        MY_BUCKET_NEW, // name of the bucket
                        OBJECT_KEY,  // key of the object to be added
                        MY_FILE    // file to be uploaded
                );
            }
            else {
                observer = transferUtility.upload(
                        MY_BUCKET_NEW, // name of the bucket
                        OBJECT_KEY,  // key of the object to be added
                        MY_FILE,    // file to be uploaded
                        metadata
                );
            }
            // The new transfer id replaces the old one on the holder and in the database. The next
            // run therefore checks this transfer's state instead of the failed one.
            itemHolder.setObserverID(observer.getId());
            updateSharedPref(observer.getId(),itemHolder,false,inspectionUnitHolder,uploadItemHolders);
        }
        catch (Exception e)
        {
            Timber.i(e);
        }
    }

    /**
     * Writes the new observer id into every uuid-to-observer row of the reloaded record whose
     * hotspot id matches the item's UUID, and saves each row through the UuidToAwsIdDb box. Only
     * the update_list false case does any work, and that is the only value uploadToAws passes.
     */
    private void updateSharedPref(int id, UploadItemHolder itemHolder, boolean update_list,InspectionUnitHolder inspectionUnitHolder,List<UploadItemHolder> uploadItemHolders)
    {
        // get boxes from walkaround item
        Box<WalkaroundData> walkaroundBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        Box<UuidToAwsIdDb> uuidToAwsIdBox = MyApplication.getInstance().getBoxStore().boxFor(UuidToAwsIdDb.class);

        WalkaroundData walkaroundData2 = walkaroundBox.get(inspectionUnitHolder.getWalkAroundDataID());

        if(!update_list)
        {
            for(int i=0;i<walkaroundData2.uuidToAwsID.size();i++)
            {
                if(walkaroundData2.uuidToAwsID.get(i).getHotspotID().equalsIgnoreCase(itemHolder.getUUID())) {
                    // getById returns the same row found by index, so the id is set on that row
                    // before it is saved.
                    walkaroundData2.uuidToAwsID.getById(walkaroundData2.uuidToAwsID.get(i).getId()).setObserverID(id);
                    uuidToAwsIdBox.put(walkaroundData2.uuidToAwsID.getById(walkaroundData2.uuidToAwsID.get(i).getId()));
                }
            }
        }
    }

    /**
     * Builds its own client from the application's credentials provider and a new TransferUtility,
     * and replaces the shared static fields. It then pauses the transfer of every mapping in every
     * stored record that is in progress, waiting, paused or waiting for network. Each mapping's
     * failure is logged, and the loop continues with the rest.
     */
    public void pauseUploads()
    {
        try {
            s3 = new AmazonS3Client(MyApplication.getInstance().getCredentialsProvider());
        } catch (Exception e) {
            Timber.i(e);
        }
        if(null != s3){
            transferUtility = new TransferUtility(s3,
                    MyApplication.getInstance());
            Box<WalkaroundData> box = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
            List<WalkaroundData> walkaroundDataHolderList;
            walkaroundDataHolderList = box.getAll();
            for(int i =0;i<walkaroundDataHolderList.size();i++)
            {
                for(int j=0;j<walkaroundDataHolderList.get(i).uuidToAwsID.size();j++)
                {
                    try {
                        // Pause every transfer that is running, queued or waiting
                        TransferObserver transferObserver = transferUtility
                                .getTransferById(walkaroundDataHolderList.get(i).uuidToAwsID.get(j).getObserverID());
                        if (TransferState.IN_PROGRESS.equals(transferObserver.getState())
                                || TransferState.WAITING.equals(transferObserver.getState())
                                || TransferState.PAUSED.equals(transferObserver.getState())
                                || TransferState.WAITING_FOR_NETWORK.equals(transferObserver.getState())) {
                            transferUtility.pause(transferObserver.getId());
                        }
                    } catch (Exception e) {
                        Timber.i(e);
                    }
                }
            }
        }
    }

}
