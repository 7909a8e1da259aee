/*
 * Hosts the camera screen: it inflates the camera layout and places a new CameraRecorder fragment
 * into its container.
 */
package com.belmebex.android.vehicle.walkaround;

import android.app.Activity;
import android.os.Bundle;

import com.belmebex.android.R;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Only on a fresh start, because after a configuration change the fragment manager
        // restores the existing fragment and adding another would stack a duplicate.
        if (null == savedInstanceState) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, CameraRecorder.newInstance())
                    .commit();
        }
    }

}
