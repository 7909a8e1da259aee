/*
 * Supplies the navigation action from the permissions screen back to the camera screen as a
 * NavDirections object with no arguments.
 */
package com.belmebex.android.cameraXRecorder.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.belmebex.android.R;

public class PermissionsFragmentDirections {
  private PermissionsFragmentDirections() {
  }

  public static NavDirections actionPermissionsToCamera() {
    return new ActionOnlyNavDirections(R.id.action_permissions_to_camera);
  }
}
