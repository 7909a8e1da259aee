/*
 * Shows the activity_camera_v3 layout and, only on a fresh start, puts a new CameraRecorderV3
 * fragment into R.id.container; after recreation the fragment manager restores the existing
 * fragment, so the null check keeps it instead of replacing it with a new one.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.app.Activity;
import android.os.Bundle;

import com.belmebex.android.R;

/**
 * Hosts the CameraRecorderV3 fragment.
 */
public class CameraActivityV3 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_v3);

        if (null == savedInstanceState) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, CameraRecorderV3.newInstance())
                    .commit();
        }
    }
}
