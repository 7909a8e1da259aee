/*
 * Names a set of dotted authority key strings as public constants and gathers them into one list
 * through getUserAuthorityList. The class holds no state and performs no lookups; it only supplies
 * strings for callers to compare. Each of the 29 constants is added exactly once, so a new key
 * needs both a constant and an add line to appear in the list.
 */
package com.belmebex.android.utils;

import java.util.ArrayList;
import java.util.List;

public class HasAuthority {

    /**
     * The value video_walkaround.record.audio is what gets compared; the field name is only the
     * Java handle for it.
     */
    public static final String VEHICLE_WALKAROUND_MUTE = "video_walkaround.record.audio";
    public static final String INTERNAL_MESSAGING = "Internal.Messaging";
    public static final String PICKUP_DROPOFF = "pickupdelivery.mobileapp.android";
    public static final String PICKUP_DROPOFF_CAN_DRIVE = "driving.permission.enabled";
    public static final String PICKUP_CREATE_TRIP = "pickupdelivery.create.delete.trip";
    public static final String PICKUP_DROPOFF_ALL_TRIPS = "pickupdelivery.all.trips.show";
    public static final String PICKUP_DELIVERY_PAYMENT_REPORT = "pickupdelivery.dealerapp.trip.report";
    public static final String WALKAROUND_TECHNICIAN = "video_walkaround.technician.role.enable";
    public static final String APPOINTMENT_SCHEDULER = "appointment.ledger.mobileapp";
    /**
     * Keys are case-sensitive as written: some start with uppercase Payment and others with
     * lowercase payments, and String.equals treats those as different keys.
     */
    public static final String PAYMENT_AUTHORITY = "Payment.mobileapp.android";
    /**
     * These two keys and WALKAROUND_VIDEO_QUALITY_DOWNGRADE match the DsoName constants of the
     * same name character for character.
     */
    public static final String PAYMENT_EMV_TRIPOS_ENABLE = "Payment.EMV.Tripos.Enable";
    public static final String PAYMENT_EMV_CARDCONNECT_ENABLE = "Payment.EMV.Cardconnect.Enable";
    public static final String WALKAROUND_VIDEO_QUALITY_DOWNGRADE = "videowalkaround.video.quality.downgrade";
    public static final String WALKAROUND_ANDROID_BLAZE_MODE = "videowalkaround.android.recorder.upgrade";
    public static final String WALKAROUND_WRITE_ACCESS = "videowalkaround.perform.inspections";
    public static final String PICKUP_DELIVERY_VWA_ENABLE = "pickupdelivery.videowalkaround.enable";
    public static final String PAYMENTS_NOTIFICATION_APPROVE3DSTRANSACTION_ENABLE = "payments.notification.approve3DStransaction.enable";
    public static final String TAKE_PAYMENT_FOR = "Payment.Contactless.SADropDown.show";
    public static final String MANUAL_PAYMENT_AUTHORITY = "Payment.mobileapp.android.manualentry.enable";
    public static final String OPENEDGE_DEVICE_PAYMENT_AUTHORITY = "Payment.mobileapp.android.openedge.enable";
    public static final String OCR_ENABLED = "videowalkaround.ocr.vinscanner.enable";
    public static final String PAYMENTS_MOBILE_ANDROID_PAYMENTREQUEST_ENABLE = "payments.mobile.android.paymentrequest.enable";
    public static final String USER_PAYMENT_MULTIPART_ENABLE = "user.payment.multipart.enable";
    public static final String PAYMENT_REQUEST_UNBLOCK_BLACKLIST = "Payment.Request.Unblock.Blacklist";
    public static final String ANDROID_BIOMETRIC_LOGIN_ENABLE_ROLLOUT = "android.biometric.login.enable.rollout";
    public static final String LOCATION_PERM_OPTION_ENABLED = "mobile.location.permission.option.enabled";
    /**
     * Unlike DsoName.LOANER_TAB_ENABLE (loaner.tab.enable), this key is just loaner.tab.
     */
    public static final String LOANER_TAB_ENABLE = "loaner.tab";

    public static final String VOICE_CALL = "voice.call";
    public static final String MESSAGING_TEXT_SEND_MANUAL = "messaging.text.send.manual";

    /**
     * Returns a new ArrayList on each call, ordered by the add calls rather than by field order;
     * for example, VEHICLE_WALKAROUND_MUTE is declared first but added fourth. Callers may change
     * the list without affecting later calls.
     */
    public static List<String> getUserAuthorityList() {
        List<String> data = new ArrayList<>();
        data.add(INTERNAL_MESSAGING);
        data.add(PICKUP_DROPOFF);
        data.add(PICKUP_CREATE_TRIP);
        data.add(VEHICLE_WALKAROUND_MUTE);
        data.add(PICKUP_DROPOFF_ALL_TRIPS);
        data.add(PICKUP_DROPOFF_CAN_DRIVE);
        data.add(WALKAROUND_TECHNICIAN);
        data.add(PICKUP_DELIVERY_PAYMENT_REPORT);
        data.add(APPOINTMENT_SCHEDULER);
        data.add(MESSAGING_TEXT_SEND_MANUAL);
        data.add(PAYMENT_AUTHORITY);
        data.add(PAYMENTS_NOTIFICATION_APPROVE3DSTRANSACTION_ENABLE);
        data.add(TAKE_PAYMENT_FOR);
        data.add(MANUAL_PAYMENT_AUTHORITY);
        data.add(OPENEDGE_DEVICE_PAYMENT_AUTHORITY);
        data.add(PAYMENT_EMV_CARDCONNECT_ENABLE);
        data.add(PAYMENT_EMV_TRIPOS_ENABLE);
        data.add(PAYMENTS_MOBILE_ANDROID_PAYMENTREQUEST_ENABLE);
        data.add(USER_PAYMENT_MULTIPART_ENABLE);
        data.add(PAYMENT_REQUEST_UNBLOCK_BLACKLIST);
        data.add(VOICE_CALL);
        data.add(WALKAROUND_VIDEO_QUALITY_DOWNGRADE);
        data.add(WALKAROUND_ANDROID_BLAZE_MODE);
        data.add(WALKAROUND_WRITE_ACCESS);
        data.add(PICKUP_DELIVERY_VWA_ENABLE);
        data.add(LOCATION_PERM_OPTION_ENABLED);
        data.add(OCR_ENABLED);
        data.add(ANDROID_BIOMETRIC_LOGIN_ENABLE_ROLLOUT);
        data.add(LOANER_TAB_ENABLE);
        return data;
    }
}
