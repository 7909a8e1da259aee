/*
 * Names one user-feature key and returns it as the only entry of a new mutable list on each call.
 */
package com.belmebex.android.utils;

import java.util.ArrayList;
import java.util.List;

public class HasUserFeature {

    public static final String BELMEBEX_PLAY = "belmebex-play";

    public static List<String> getUserFeatureKeys() {
        List<String> featureList = new ArrayList<>();
        featureList.add(BELMEBEX_PLAY);
        return featureList;
    }

}
