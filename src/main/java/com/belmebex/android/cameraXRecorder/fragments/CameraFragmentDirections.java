/*
 * Supplies the navigation action from the camera screen to the permissions screen as a
 * NavDirections object with no arguments.
 */
package com.belmebex.android.cameraXRecorder.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmebex.android.R;

public class CameraFragmentDirections {
  private CameraFragmentDirections() {
  }

  public static NavDirections actionCameraToPermissions() {
    return new ActionOnlyNavDirections(R.id.action_camera_to_permissions);
  }
}
