/*
 * Holds a fixed set of dotted key strings as public constants and gathers them into one list
 * through getDSOList. Nothing here reads or stores values; the class only names keys, so callers
 * pass these strings on and compare against them. Each of the 39 constants is added to the list
 * exactly once, so a new key needs both a constant and a matching add call to appear in the
 * result.
 */
package com.belmebex.android.utils;

import java.util.ArrayList;
import java.util.List;

public class DsoName {
    /**
     * Callers compare the string value, not the field name, so editing a value changes the key
     * every caller uses while the Java name stays the same.
     */
    public static final String AWSS3_BUCKET_NAME = "s3.bucket.name";
    public static final String AWSS3_BUCKET_PREFIX = "s3.bucket.folder.prefix";
    public static final String AWS_COGNITO_REGION = "aws.cognito.active.region";
    public static final String AWSS3_USE_PER_DEALER_BUCKET = "vehicle.inspect.use_per_dealer_bucket";
    /**
     * These two payment keys have the same text as the matching constants in HasAuthority, so both
     * classes yield equal strings for them; editing one side alone makes them diverge.
     */
    public static final String PAYMENT_EMV_TRIPOS_ENABLE = "Payment.EMV.Tripos.Enable";
    public static final String PAYMENT_EMV_CARDCONNECT_ENABLE = "Payment.EMV.Cardconnect.Enable";
    public static final String PDO_MISC_VALUES = "pickupdelivery.miscellaneous.optional.fields";
    public static final String PDO_BUFFER_TIME = "pickupdelivery.start.time.buffer";
    public static final String PDO_AUTO_COMPLETE_TIMER_ENABLED = "pickupdelivery.auto.complete.trip.timer.enable";
    public static final String PDO_END_TRIP_TIMER = "pickupdelivery.endtrip.timer";
    public static final String PDO_DRIVER_CUSTOMER_CALL_ENABLED = "pickupdropoff.driver_customer.call.enabled";
    public static final String WALKAROUND_TECH_MSG_DELAY = "video_walkaround.technician.message.delay";
    public static final String NO_WIFI_ALERT = "video_walkaround.wifi_only_upload_on.no_wifi.alert.text";
    public static final String MOBILE_VIDEO = "mobile.video";
    public static final String MOBILE_MULTI_USER_ENABLED = "mobile.multi_user.enabled";
    public static final String AUTO_PRINT_ENABLED = "autoprint.prefs.da.list";
    public static final String LOANER_WALKAROUND_ENABLED = "video_walkaround.loaner.inspection.enabled";
    public static final String NEW_MULTI_USER = "video_walkaround.multiuser.enabled";
    public static final String WALKAROUND_TECHNICIAN_AUTOSEND = "video_walkaround.technician.message.auto.send.enable";
    public static final String WALKAROUND_TECHNICIAN_EMAIL_AUTOSEND = "video_walkaround.technician.email.auto.send.enable";
    public static final String DEALER_LOANER_SYSTEM = "dealer.loaner.system";
    public static final String WALKAROUND_WHITE_LABELLED_URL_PREFIX = "whitelabelled.url.prefix";
    /**
     * Same text as HasAuthority.WALKAROUND_VIDEO_QUALITY_DOWNGRADE, so this key appears in both
     * classes' returned lists.
     */
    public static final String WALKAROUND_VIDEO_QUALITY_DOWNGRADE = "videowalkaround.video.quality.downgrade";
    public static final String WALKAROUND_GPS_ENABLED = "video_walkaround.picture.gps_coordinates.burn";
    public static final String PAYMENTS_3DS_APPROVAL_ALPHA = "payments.3ds.approval.alpha";
    public static final String SUPPORT_EMAIL = "support.email";
    public static final String SUPPORT_CALL = "support.call";
    public static final String INSPECTION_PICTURE_ENABLE = "inspection.pictures.enable";
    public static final String INSPECTION_VIDEO_MAXDURATION = "inspection.video.maxduration";
    public static final String COMMUNICATIONS_UNIVERSAL_MESSAGING_ENABLE = "communications.universal.messaging.enable";
    public static final String INSPECTION_VIDEO_ADAPTIVE_GENERATION_ENABLE = "inspection.video.adaptive.generation.enable";
    public static final String COMMUNICATIONS_COUNTRYCODE_ROLLOUT = "communications.countrycode.rollout";
    public static final String COMMUNICATIONS_ANDROID_API_MIGRATION_ROLLOUT = "communications.android.api.migration.rollout";
    public static final String COMMUNICATIONS_ANDROID_MESSAGE_FETCH_API_MIGRATION_ROLLOUT = "communications.android.message.fetch.api.migration.rollout";
    public static final String PAYMENT_MOBILE_SHARDING_ROLLOUT = "payment.mobile.sharding.rollout";

    /**
     * This key is loaner.tab.enable, while HasAuthority.LOANER_TAB_ENABLE is loaner.tab; the two
     * same-named constants are different strings and cannot be swapped.
     */
    public static final String LOANER_TAB_ENABLE = "loaner.tab.enable";
    public static final String INSPECTION_NOISE_CANCELLATION_ENABLE = "inspection.video.noise.cancellation.enable";
    public static final String SERVICE_CART_ANDROID_ENABLE = "inspection.service.cart.android.enable.rollout";
    public static final String FOLLOWUP_AUTOMATIONS_ENABLE = "followup.automations.enable";



    /**
     * Builds a new mutable ArrayList on each call, so a caller may add or remove entries without
     * affecting later calls. Order follows the add calls below, not declaration order: for
     * example, AWSS3_USE_PER_DEALER_BUCKET comes first though it is declared fourth, and
     * AWS_COGNITO_REGION, declared third, is added twenty-fifth.
     */
    public static List<String> getDSOList() {
        List<String> data = new ArrayList<>();
        data.add(AWSS3_USE_PER_DEALER_BUCKET);
        data.add(AWSS3_BUCKET_NAME);
        data.add(AWSS3_BUCKET_PREFIX);
        data.add(PDO_DRIVER_CUSTOMER_CALL_ENABLED);
        data.add(PDO_MISC_VALUES);
        data.add(PDO_BUFFER_TIME);
        data.add(PDO_AUTO_COMPLETE_TIMER_ENABLED);
        data.add(WALKAROUND_TECH_MSG_DELAY);
        data.add(MOBILE_VIDEO);
        data.add(WALKAROUND_TECHNICIAN_AUTOSEND);
        data.add(WALKAROUND_TECHNICIAN_EMAIL_AUTOSEND);
        data.add(NO_WIFI_ALERT);
        data.add(MOBILE_MULTI_USER_ENABLED);
        data.add(LOANER_WALKAROUND_ENABLED);
        data.add(AUTO_PRINT_ENABLED);
        data.add(DEALER_LOANER_SYSTEM);
        data.add(NEW_MULTI_USER);
        data.add(WALKAROUND_WHITE_LABELLED_URL_PREFIX);
        data.add(WALKAROUND_VIDEO_QUALITY_DOWNGRADE);
        data.add(WALKAROUND_GPS_ENABLED);
        data.add(PAYMENTS_3DS_APPROVAL_ALPHA);
        data.add(PAYMENT_EMV_CARDCONNECT_ENABLE);
        data.add(PAYMENT_EMV_TRIPOS_ENABLE);
        data.add(PDO_END_TRIP_TIMER);
        data.add(AWS_COGNITO_REGION);
        data.add(SUPPORT_EMAIL);
        data.add(SUPPORT_CALL);
        data.add(INSPECTION_PICTURE_ENABLE);
        data.add(INSPECTION_VIDEO_MAXDURATION);
        data.add(COMMUNICATIONS_UNIVERSAL_MESSAGING_ENABLE);
        data.add(INSPECTION_VIDEO_ADAPTIVE_GENERATION_ENABLE);
        data.add(COMMUNICATIONS_COUNTRYCODE_ROLLOUT);
        data.add(COMMUNICATIONS_ANDROID_API_MIGRATION_ROLLOUT);
        data.add(COMMUNICATIONS_ANDROID_MESSAGE_FETCH_API_MIGRATION_ROLLOUT);
        data.add(PAYMENT_MOBILE_SHARDING_ROLLOUT);
        data.add(LOANER_TAB_ENABLE);
        data.add(INSPECTION_NOISE_CANCELLATION_ENABLE);
        data.add(SERVICE_CART_ANDROID_ENABLE);
        data.add(FOLLOWUP_AUTOMATIONS_ENABLE);
        return data;
    }
}
