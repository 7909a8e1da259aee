/*
 * Wraps the views of the activity_manatee_scanner layout in one object with a typed field for
 * each: a SurfaceView for a preview, image buttons for flash, zoom and switching, a toolbar, and a
 * confirm panel with a text input and buttons. Either inflate method builds the layout and hands
 * its root to bind. bind finds each child by id in a fixed order, takes the root itself as
 * vinScanHolder, and calls the private constructor only when every view is present. The first
 * missing id ends binding with a NullPointerException that names it, so the layout and this class
 * have to keep the same ids and view types.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityManateeScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The leading capital matches the layout id R.id.VinBoxLayout, which bind looks up under that
   * exact spelling.
   */
  @NonNull
  public final RelativeLayout VinBoxLayout;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final ImageButton clearVin;

  @NonNull
  public final ImageView closeConfirmVinBtn;

  @NonNull
  public final EditText confirmVinBox;

  @NonNull
  public final Button confirmVinBtn;

  @NonNull
  public final TextView confirmVinDesc;

  /**
   * Typed as a plain View, so only View methods can be used through this field without a cast, and
   * bind accepts any view class under this id.
   */
  @NonNull
  public final View confirmVinDivider;

  @NonNull
  public final RelativeLayout confirmVinParent;

  @NonNull
  public final Button editVinBtn;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final ImageButton ocrSwitchBtn;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final EditText scanInfo;

  @NonNull
  public final Button skipScanNative;

  /**
   * Refers to the same object as rootView; bind takes it from the root and does not look it up,
   * because the root carries this id.
   */
  @NonNull
  public final RelativeLayout vinScanHolder;

  @NonNull
  public final Toolbar vinToolbar;

  @NonNull
  public final TextView vinToolbarTitleNative;

  @NonNull
  public final ImageButton zoomButton;

  private ActivityManateeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout VinBoxLayout, @NonNull AppBarLayout actionBar,
      @NonNull ImageButton clearVin, @NonNull ImageView closeConfirmVinBtn,
      @NonNull EditText confirmVinBox, @NonNull Button confirmVinBtn,
      @NonNull TextView confirmVinDesc, @NonNull View confirmVinDivider,
      @NonNull RelativeLayout confirmVinParent, @NonNull Button editVinBtn,
      @NonNull ImageButton flashButton, @NonNull ImageView imageOverlay,
      @NonNull ImageButton ocrSwitchBtn, @NonNull SurfaceView previewView,
      @NonNull EditText scanInfo, @NonNull Button skipScanNative,
      @NonNull RelativeLayout vinScanHolder, @NonNull Toolbar vinToolbar,
      @NonNull TextView vinToolbarTitleNative, @NonNull ImageButton zoomButton) {
    this.rootView = rootView;
    this.VinBoxLayout = VinBoxLayout;
    this.actionBar = actionBar;
    this.clearVin = clearVin;
    this.closeConfirmVinBtn = closeConfirmVinBtn;
    this.confirmVinBox = confirmVinBox;
    this.confirmVinBtn = confirmVinBtn;
    this.confirmVinDesc = confirmVinDesc;
    this.confirmVinDivider = confirmVinDivider;
    this.confirmVinParent = confirmVinParent;
    this.editVinBtn = editVinBtn;
    this.flashButton = flashButton;
    this.imageOverlay = imageOverlay;
    this.ocrSwitchBtn = ocrSwitchBtn;
    this.previewView = previewView;
    this.scanInfo = scanInfo;
    this.skipScanNative = skipScanNative;
    this.vinScanHolder = vinScanHolder;
    this.vinToolbar = vinToolbar;
    this.vinToolbarTitleNative = vinToolbarTitleNative;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManateeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped by LayoutInflater, and the
    // returned view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManateeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root, not the parent, while parent still
    // supplies the root's layout params; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_manatee_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManateeScannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null, so only the earliest missing id
      // is reported.
      id = R.id.VinBoxLayout;
      // findChildViewById returns a generic type, so a view of the wrong class under this id
      // throws ClassCastException at this assignment instead of breaking to the error below.
      RelativeLayout VinBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (VinBoxLayout == null) {
        break missingId;
      }

      id = R.id.actionBar;
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.clearVin;
      ImageButton clearVin = ViewBindings.findChildViewById(rootView, id);
      if (clearVin == null) {
        break missingId;
      }

      id = R.id.closeConfirmVinBtn;
      ImageView closeConfirmVinBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeConfirmVinBtn == null) {
        break missingId;
      }

      id = R.id.confirmVinBox;
      EditText confirmVinBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmVinBox == null) {
        break missingId;
      }

      id = R.id.confirmVinBtn;
      Button confirmVinBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmVinBtn == null) {
        break missingId;
      }

      id = R.id.confirmVinDesc;
      TextView confirmVinDesc = ViewBindings.findChildViewById(rootView, id);
      if (confirmVinDesc == null) {
        break missingId;
      }

      id = R.id.confirmVinDivider;
      // Because the target type is View, any view class with this id passes, unlike the typed
      // lookups around it.
      View confirmVinDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmVinDivider == null) {
        break missingId;
      }

      id = R.id.confirmVinParent;
      RelativeLayout confirmVinParent = ViewBindings.findChildViewById(rootView, id);
      if (confirmVinParent == null) {
        break missingId;
      }

      id = R.id.editVinBtn;
      Button editVinBtn = ViewBindings.findChildViewById(rootView, id);
      if (editVinBtn == null) {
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

      id = R.id.ocrSwitchBtn;
      ImageButton ocrSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocrSwitchBtn == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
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

      // Taken by cast because findChildViewById searches only below the root. Placed mid-sequence,
      // a root that is not a RelativeLayout throws ClassCastException only after the sixteen
      // earlier lookups succeed, and before the last three are checked.
      RelativeLayout vinScanHolder = (RelativeLayout) rootView;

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

      // rootView is cast once more here and ends up in both rootView and vinScanHolder, so the two
      // fields always refer to the same view.
      return new ActivityManateeScannerBinding((RelativeLayout) rootView, VinBoxLayout, actionBar,
          clearVin, closeConfirmVinBtn, confirmVinBox, confirmVinBtn, confirmVinDesc,
          confirmVinDivider, confirmVinParent, editVinBtn, flashButton, imageOverlay, ocrSwitchBtn,
          previewView, scanInfo, skipScanNative, vinScanHolder, vinToolbar, vinToolbarTitleNative,
          zoomButton);
    }
    // Only a break reaches this line, so id still holds the failed lookup, and the message names
    // it in package:type/entry form, ending for example in id/zoomButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
