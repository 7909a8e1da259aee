/*
 * Binds the widgets of the activity_vin_scan_native layout to typed final fields. inflate builds
 * the view tree, optionally adds it to a parent, and passes it to bind; callers that already hold
 * a tree can call bind directly. bind looks up thirteen required children by id in a fixed order.
 * It hands all of them, plus the root cast to LinearLayout, to the private constructor, or throws
 * on the first one absent. Fields are final and set once, so the object mirrors only the tree it
 * was built from.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityVinScanNativeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. Unlike the other fields it is not searched for; it is the
   * view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cameraScanner;

  @NonNull
  public final ImageButton clearVin;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ProgressBar progressBarVin;

  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final SurfaceView scanCameraView;

  @NonNull
  public final EditText scanInfo;

  @NonNull
  public final Button skipScan;

  @NonNull
  public final RelativeLayout vinBar;

  @NonNull
  public final Button vinScanDone;

  /**
   * Declared as plain View, so whatever widget the layout places under this id satisfies the
   * lookup.
   */
  @NonNull
  public final View vinScanTopBoundary;

  @NonNull
  public final Toolbar vinToolbar;

  @NonNull
  public final TextView vinToolbarTitle;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null.
   */
  private ActivityVinScanNativeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cameraScanner, @NonNull ImageButton clearVin,
      @NonNull ImageButton flashButton, @NonNull ProgressBar progressBarVin,
      @NonNull LinearLayout progressHolder, @NonNull SurfaceView scanCameraView,
      @NonNull EditText scanInfo, @NonNull Button skipScan, @NonNull RelativeLayout vinBar,
      @NonNull Button vinScanDone, @NonNull View vinScanTopBoundary, @NonNull Toolbar vinToolbar,
      @NonNull TextView vinToolbarTitle) {
    this.rootView = rootView;
    this.cameraScanner = cameraScanner;
    this.clearVin = clearVin;
    this.flashButton = flashButton;
    this.progressBarVin = progressBarVin;
    this.progressHolder = progressHolder;
    this.scanCameraView = scanCameraView;
    this.scanInfo = scanInfo;
    this.skipScan = skipScan;
    this.vinBar = vinBar;
    this.vinScanDone = vinScanDone;
    this.vinScanTopBoundary = vinScanTopBoundary;
    this.vinToolbar = vinToolbar;
    this.vinToolbarTitle = vinToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityVinScanNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVinScanNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater fit layout params while attaching stays false. Adding by
    // hand below keeps root as the layout's top view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_vin_scan_native, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVinScanNativeBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the code after it knows which lookup failed.
    int id;
    missingId: {
      // Each step sets id first, then breaks out if the child is missing. For example, if vinBar
      // is absent, the eight earlier lookups pass and id still holds R.id.vinBar at exit.
      id = R.id.cameraScanner;
      // findChildViewById looks only below rootView, never at rootView itself.
      RelativeLayout cameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (cameraScanner == null) {
        break missingId;
      }

      id = R.id.clearVin;
      ImageButton clearVin = ViewBindings.findChildViewById(rootView, id);
      if (clearVin == null) {
        break missingId;
      }

      id = R.id.flashButton;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.progressBarVin;
      ProgressBar progressBarVin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVin == null) {
        break missingId;
      }

      id = R.id.progressHolder;
      LinearLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      id = R.id.scan_camera_view;
      SurfaceView scanCameraView = ViewBindings.findChildViewById(rootView, id);
      if (scanCameraView == null) {
        break missingId;
      }

      id = R.id.scan_info;
      EditText scanInfo = ViewBindings.findChildViewById(rootView, id);
      if (scanInfo == null) {
        break missingId;
      }

      id = R.id.skipScan;
      Button skipScan = ViewBindings.findChildViewById(rootView, id);
      if (skipScan == null) {
        break missingId;
      }

      id = R.id.vinBar;
      RelativeLayout vinBar = ViewBindings.findChildViewById(rootView, id);
      if (vinBar == null) {
        break missingId;
      }

      id = R.id.vinScanDone;
      Button vinScanDone = ViewBindings.findChildViewById(rootView, id);
      if (vinScanDone == null) {
        break missingId;
      }

      id = R.id.vinScanTopBoundary;
      View vinScanTopBoundary = ViewBindings.findChildViewById(rootView, id);
      if (vinScanTopBoundary == null) {
        break missingId;
      }

      id = R.id.vin_toolbar;
      Toolbar vinToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vinToolbar == null) {
        break missingId;
      }

      id = R.id.vin_toolbar_title;
      TextView vinToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (vinToolbarTitle == null) {
        break missingId;
      }

      // The root is cast here, after all lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException only once every child has been found.
      return new ActivityVinScanNativeBinding((LinearLayout) rootView, cameraScanner, clearVin,
          flashButton, progressBarVin, progressHolder, scanCameraView, scanInfo, skipScan, vinBar,
          vinScanDone, vinScanTopBoundary, vinToolbar, vinToolbarTitle);
    }
    // Reached only after a break. It turns the numeric id into its resource name, for example
    // "com.belmebex.android:id/vinBar", so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
