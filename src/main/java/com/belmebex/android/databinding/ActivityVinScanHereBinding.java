/*
 * Binds the activity_vin_scan_here layout, a LinearLayout root holding a SurfaceView preview, an
 * overlay image, several buttons, an EditText and a progress area. bind looks up thirteen views by
 * ID in a fixed order and takes the root itself as vinScanHolder, so fourteen public fields come
 * from one call. inflate builds the tree from the layout and passes it to bind. The first lookup
 * that returns null ends the search, and bind throws with that view's resource name. The private
 * constructor runs only after all lookups succeed, so no field of a returned instance is null.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ActivityVinScanHereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalized name of its ID, R.id.VinBoxLayout, and holds a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout VinBoxLayout;

  @NonNull
  public final ImageButton clearVin;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageView imageOverlay;

  /**
   * A SurfaceView from android.view, looked up under R.id.preview_view.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ProgressBar progressBarVin;

  /**
   * A LinearLayout below the root, distinct from vinScanHolder, which is the root.
   */
  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final EditText scanInfo;

  @NonNull
  public final Button skipScanNative;

  @NonNull
  public final Button vinScanDone;

  /**
   * The root itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout vinScanHolder;

  @NonNull
  public final Toolbar vinToolbar;

  @NonNull
  public final TextView vinToolbarTitleNative;

  @NonNull
  public final ImageButton zoomButton;

  /**
   * Several parameters share a type (three ImageButtons, two Buttons, two LinearLayouts), so
   * swapping two of them in the call from bind would compile and bind the wrong views.
   */
  private ActivityVinScanHereBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout VinBoxLayout, @NonNull ImageButton clearVin,
      @NonNull ImageButton flashButton, @NonNull ImageView imageOverlay,
      @NonNull SurfaceView previewView, @NonNull ProgressBar progressBarVin,
      @NonNull LinearLayout progressHolder, @NonNull EditText scanInfo,
      @NonNull Button skipScanNative, @NonNull Button vinScanDone,
      @NonNull LinearLayout vinScanHolder, @NonNull Toolbar vinToolbar,
      @NonNull TextView vinToolbarTitleNative, @NonNull ImageButton zoomButton) {
    this.rootView = rootView;
    this.VinBoxLayout = VinBoxLayout;
    this.clearVin = clearVin;
    this.flashButton = flashButton;
    this.imageOverlay = imageOverlay;
    this.previewView = previewView;
    this.progressBarVin = progressBarVin;
    this.progressHolder = progressHolder;
    this.scanInfo = scanInfo;
    this.skipScanNative = skipScanNative;
    this.vinScanDone = vinScanDone;
    this.vinScanHolder = vinScanHolder;
    this.vinToolbar = vinToolbar;
    this.vinToolbarTitleNative = vinToolbarTitleNative;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVinScanHereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; addView attaches when requested, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityVinScanHereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vin_scan_here, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its declared type on assignment, so a view of the wrong class under
   * one of these IDs fails with ClassCastException instead of a missing-view error.
   */
  @NonNull
  public static ActivityVinScanHereBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.VinBoxLayout;
      RelativeLayout VinBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (VinBoxLayout == null) {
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

      id = R.id.imageOverlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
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

      id = R.id.scan_info;
      EditText scanInfo = ViewBindings.findChildViewById(rootView, id);
      if (scanInfo == null) {
        break missingId;
      }

      id = R.id.skipScanNative;
      Button skipScanNative = ViewBindings.findChildViewById(rootView, id);
      if (skipScanNative == null) {
        break missingId;
      }

      id = R.id.vinScanDone;
      Button vinScanDone = ViewBindings.findChildViewById(rootView, id);
      if (vinScanDone == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a non-LinearLayout root raises ClassCastException
      // only after the first ten lookups succeed and before the toolbar is searched. No break
      // follows, so the id left from vinScanDone is never reported for this step.
      LinearLayout vinScanHolder = (LinearLayout) rootView;

      id = R.id.vin_toolbar;
      Toolbar vinToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vinToolbar == null) {
        break missingId;
      }

      id = R.id.vin_toolbar_title_native;
      TextView vinToolbarTitleNative = ViewBindings.findChildViewById(rootView, id);
      if (vinToolbarTitleNative == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      ImageButton zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters, with vinScanHolder, the root, placed
      // between vinScanDone and vinToolbar.
      return new ActivityVinScanHereBinding((LinearLayout) rootView, VinBoxLayout, clearVin,
          flashButton, imageOverlay, previewView, progressBarVin, progressHolder, scanInfo,
          skipScanNative, vinScanDone, vinScanHolder, vinToolbar, vinToolbarTitleNative, zoomButton);
    }
    // For example, a failed zoomButton lookup, the last in the order, gives "Missing required view
    // with ID: com.belmebex.android:id/zoomButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
