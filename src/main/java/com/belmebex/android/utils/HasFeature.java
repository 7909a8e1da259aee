/*
 * Names five feature strings and returns four of them from getFeatureNames.
 */
package com.belmebex.android.utils;

import java.util.ArrayList;
import java.util.List;

public class HasFeature {

    public static final String PICKUP_DELIVERY = "Pick Up and Delivery";

    public static final String VIDEO_WALKAROUND = "video-walkaround";
    public static final String VIDEO_WALKAROUND_NAME = "Video Walkaround";

    public static final String RECEIPT_TO_SA = "PayNow.Receipt.Email.SA.Disable";

    public static final String SC_USE = "service-cart-use";

    public static final String SC_USE_NAME = "ServiceCart";

    /**
     * Returns a new mutable list of PICKUP_DELIVERY, VIDEO_WALKAROUND, RECEIPT_TO_SA and SC_USE in
     * that order; VIDEO_WALKAROUND_NAME and SC_USE_NAME are not included.
     */
    public static List<String> getFeatureNames() {
        List<String> featureList = new ArrayList<>();
        featureList.add(PICKUP_DELIVERY);
        featureList.add(VIDEO_WALKAROUND);
        featureList.add(RECEIPT_TO_SA);
        featureList.add(SC_USE);
        return featureList;
    }

}
