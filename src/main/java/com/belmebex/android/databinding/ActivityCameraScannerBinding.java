/*
 * Binds the scanner screen's twenty required child views, including a CameraX PreviewView, text
 * fields, buttons and image buttons, as final typed fields. Both inflate overloads inflate
 * R.layout.activity_camera_scanner and pass the root to bind. bind resolves the views one after
 * another and throws NullPointerException on the first one it cannot find. The RelativeLayout root
 * is kept privately and returned by getRoot, and a binding exists only when every lookup has
 * succeeded.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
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
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityCameraScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout actionBar;

  @NonNull
  public final Toolbar barcodeToolbar;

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
   * Typed as plain View, so any view class with this id satisfies the binding.
   */
  @NonNull
  public final View confirmVinDivider;

  @NonNull
  public final RelativeLayout confirmVinParent;

  @NonNull
  public final RelativeLayout crossHair;

  @NonNull
  public final Button editVinBtn;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageView focusIndicator;

  @NonNull
  public final ImageButton ocrSwitchBtn;

  @NonNull
  public final EditText scanInfoText;

  @NonNull
  public final Button skipScanNative;

  /**
   * The only field whose type comes from the CameraX view library rather than from the platform,
   * AppCompat or Material widgets.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final RelativeLayout vinBoxLayout;

  @NonNull
  public final TextView vinToolbarTitleNative;

  @NonNull
  public final ImageButton zoomButton;

  /**
   * Parameters follow the field declaration order. Adding a view means adding a field, a
   * parameter, an assignment, a lookup in bind and an argument in the constructor call there.
   */
  private ActivityCameraScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout actionBar, @NonNull Toolbar barcodeToolbar,
      @NonNull ImageButton clearVin, @NonNull ImageView closeConfirmVinBtn,
      @NonNull EditText confirmVinBox, @NonNull Button confirmVinBtn,
      @NonNull TextView confirmVinDesc, @NonNull View confirmVinDivider,
      @NonNull RelativeLayout confirmVinParent, @NonNull RelativeLayout crossHair,
      @NonNull Button editVinBtn, @NonNull ImageButton flashButton,
      @NonNull ImageView focusIndicator, @NonNull ImageButton ocrSwitchBtn,
      @NonNull EditText scanInfoText, @NonNull Button skipScanNative,
      @NonNull PreviewView viewFinder, @NonNull RelativeLayout vinBoxLayout,
      @NonNull TextView vinToolbarTitleNative, @NonNull ImageButton zoomButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.barcodeToolbar = barcodeToolbar;
    this.clearVin = clearVin;
    this.closeConfirmVinBtn = closeConfirmVinBtn;
    this.confirmVinBox = confirmVinBox;
    this.confirmVinBtn = confirmVinBtn;
    this.confirmVinDesc = confirmVinDesc;
    this.confirmVinDivider = confirmVinDivider;
    this.confirmVinParent = confirmVinParent;
    this.crossHair = crossHair;
    this.editVinBtn = editVinBtn;
    this.flashButton = flashButton;
    this.focusIndicator = focusIndicator;
    this.ocrSwitchBtn = ocrSwitchBtn;
    this.scanInfoText = scanInfoText;
    this.skipScanNative = skipScanNative;
    this.viewFinder = viewFinder;
    this.vinBoxLayout = vinBoxLayout;
    this.vinToolbarTitleNative = vinToolbarTitleNative;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root returns detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the attach decision in one place.
    // The parent still supplies layout params, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_camera_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. If focus_indicator is absent, the
    // first twelve lookups have succeeded and id holds R.id.focus_indicator when the block is
    // left. ocrSwitchBtn through zoomButton are then never searched.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById returns null when no view under rootView has the id. Its result is cast
      // to the variable's type, so a view of another class throws ClassCastException.
      AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.barcodeToolbar;
      Toolbar barcodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (barcodeToolbar == null) {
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
      // Unlike the other lookups, this one names no widget class, so it cannot fail on type, only
      // on absence.
      View confirmVinDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmVinDivider == null) {
        break missingId;
      }

      id = R.id.confirmVinParent;
      RelativeLayout confirmVinParent = ViewBindings.findChildViewById(rootView, id);
      if (confirmVinParent == null) {
        break missingId;
      }

      id = R.id.crossHair;
      RelativeLayout crossHair = ViewBindings.findChildViewById(rootView, id);
      if (crossHair == null) {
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

      id = R.id.focus_indicator;
      ImageView focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.ocrSwitchBtn;
      ImageButton ocrSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ocrSwitchBtn == null) {
        break missingId;
      }

      id = R.id.scanInfoText;
      EditText scanInfoText = ViewBindings.findChildViewById(rootView, id);
      if (scanInfoText == null) {
        break missingId;
      }

      id = R.id.skipScanNative;
      Button skipScanNative = ViewBindings.findChildViewById(rootView, id);
      if (skipScanNative == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.vinBoxLayout;
      RelativeLayout vinBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinBoxLayout == null) {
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

      // Arguments must stay in constructor order. Several share a type, such as the four
      // ImageButtons and the three RelativeLayouts, so a swap would still compile but bind fields
      // to the wrong views. The cast requires the root itself to be a RelativeLayout.
      return new ActivityCameraScannerBinding((RelativeLayout) rootView, actionBar, barcodeToolbar,
          clearVin, closeConfirmVinBtn, confirmVinBox, confirmVinBtn, confirmVinDesc,
          confirmVinDivider, confirmVinParent, crossHair, editVinBtn, flashButton, focusIndicator,
          ocrSwitchBtn, scanInfoText, skipScanNative, viewFinder, vinBoxLayout, vinToolbarTitleNative,
          zoomButton);
    }
    // getResourceName turns the numeric id into its resource name for the message. Only the first
    // missing view is named, so correcting one id may reveal another on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
