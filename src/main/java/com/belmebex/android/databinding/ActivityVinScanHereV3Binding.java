/*
 * Binds the widgets of the activity_vin_scan_here_v3 layout to typed final fields, so callers can
 * use them without doing their own lookups. inflate builds the view tree, optionally adds it to a
 * parent, and passes it to bind; a caller that already holds a tree can call bind directly. bind
 * looks up each required child by id in a fixed order. It then either passes every result to the
 * private constructor or throws on the first one that is absent. The fields never change after
 * construction.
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

public final class ActivityVinScanHereV3Binding implements ViewBinding {
  /**
   * Private and handed out only through getRoot. bind fills it and vinScanHolder with the same
   * LinearLayout, so the two always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout VinBoxLayout;

  @NonNull
  public final ImageButton clearVin;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageView imageOverlay;

  /**
   * Found under the id preview_view; the field names are the layout ids in camelCase, as scanInfo
   * is for scan_info.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ProgressBar progressBarVin;

  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final EditText scanInfo;

  @NonNull
  public final Button skipScanNative;

  @NonNull
  public final Button vinScanDone;

  /**
   * Not a child lookup: bind sets it by casting the root view, so it is the same object that
   * getRoot returns.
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
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityVinScanHereV3Binding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so attaching is off and the new root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityVinScanHereV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVinScanHereV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and done by hand below, so root is the layout's own top view rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_vin_scan_here_v3, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVinScanHereV3Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still see which lookup failed.
    int id;
    missingId: {
      // Each step stores the id before its lookup and breaks out on null, so the first absent view
      // in this order is the one reported. If clearVin is absent, for instance, id still holds
      // R.id.clearVin when control leaves the block.
      id = R.id.VinBoxLayout;
      // findChildViewById searches the views below rootView and skips rootView itself.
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

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs before the
      // toolbar lookups, so such a layout fails here first.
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

      // Reached only when all thirteen lookups succeed; the root is cast a second time to become
      // the rootView field.
      return new ActivityVinScanHereV3Binding((LinearLayout) rootView, VinBoxLayout, clearVin,
          flashButton, imageOverlay, previewView, progressBarVin, progressHolder, scanInfo,
          skipScanNative, vinScanDone, vinScanHolder, vinToolbar, vinToolbarTitleNative,
          zoomButton);
    }
    // Reached only after a break. It turns the numeric id into its resource name, for example
    // "com.belmebex.android:id/clearVin", so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
