/*
 * Gives typed access to layout activity_sc_camera_scanner, whose RelativeLayout root holds two
 * ImageButtons, an ImageView and a CameraX PreviewView. Inflate builds the tree and calls bind.
 * Bind looks up the four children by ID and reuses the root itself for the main field. The result
 * exposes five view fields plus the root through getRoot, and all of them are fixed at
 * construction.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityScCameraScannerBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; main refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView focusIndicator;

  /**
   * The same instance as rootView, exposed as a public field under the layout's own ID name.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageButton scFlashButton;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so only bind creates instances; main and rootView receive the same view.
   */
  private ActivityScCameraScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull ImageView focusIndicator,
      @NonNull RelativeLayout main, @NonNull ImageButton scFlashButton,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.focusIndicator = focusIndicator;
    this.main = main;
    this.scFlashButton = scFlashButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScCameraScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so bind sees the layout root rather than the parent, then attaches with
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityScCameraScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sc_camera_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScCameraScannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the last ID tried. For example, if focus_indicator and viewFinder
    // are both missing, only focus_indicator is reported.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The resource name focus_indicator is what shows in an error, not the field name
      // focusIndicator.
      id = R.id.focus_indicator;
      ImageView focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      // main is the root view itself, so it needs no lookup or null check and id is not changed
      // here. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.scFlashButton;
      ImageButton scFlashButton = ViewBindings.findChildViewById(rootView, id);
      if (scFlashButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // rootView is cast again here, so the binding stores the same object both as its root and as
      // main.
      return new ActivityScCameraScannerBinding((RelativeLayout) rootView, closeBtn,
          focusIndicator, main, scFlashButton, viewFinder);
    }
    // The numeric ID is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
