/*
 * Looks up the views of R.layout.fragment_vehicle_inspection and holds them in final public fields
 * under a FrameLayout root. The inflate overloads inflate the layout and pass the new root to
 * bind, which checks ten child ids in order and throws, naming the first one that is missing.
 * vehicleInspectionFrame differs from the other fields: it is not looked up, because bind fills it
 * with the root itself, so it and getRoot return the same object.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class FragmentVehicleInspectionBinding implements ViewBinding {
  /**
   * bind casts this root to FrameLayout, so a root of any other class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dottedDivider;

  @NonNull
  public final EditText hangTag;

  @NonNull
  public final EditText mileage;

  @NonNull
  public final TextView pInspectionCount;

  @NonNull
  public final Button pendingInspectionsBtn;

  @NonNull
  public final Button scanVinBtn;

  @NonNull
  public final Button skipCustBtn;

  @NonNull
  public final Button skipVinBtn;

  /**
   * Typed as RelativeLayout, so the view carrying this id must be a RelativeLayout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout speedTestBtn;

  @NonNull
  public final TextView speedTestText;

  /**
   * The same object as rootView, so changes made through either reference show through the other.
   */
  @NonNull
  public final FrameLayout vehicleInspectionFrame;

  /**
   * Private and reached only from bind, which guarantees that every argument is non-null.
   */
  private FragmentVehicleInspectionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dottedDivider, @NonNull EditText hangTag, @NonNull EditText mileage,
      @NonNull TextView pInspectionCount, @NonNull Button pendingInspectionsBtn,
      @NonNull Button scanVinBtn, @NonNull Button skipCustBtn, @NonNull Button skipVinBtn,
      @NonNull RelativeLayout speedTestBtn, @NonNull TextView speedTestText,
      @NonNull FrameLayout vehicleInspectionFrame) {
    this.rootView = rootView;
    this.dottedDivider = dottedDivider;
    this.hangTag = hangTag;
    this.mileage = mileage;
    this.pInspectionCount = pInspectionCount;
    this.pendingInspectionsBtn = pendingInspectionsBtn;
    this.scanVinBtn = scanVinBtn;
    this.skipCustBtn = skipCustBtn;
    this.skipVinBtn = skipVinBtn;
    this.speedTestBtn = speedTestBtn;
    this.speedTestText = speedTestText;
    this.vehicleInspectionFrame = vehicleInspectionFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the inflater returns the new root for bind; the parent still
   * supplies layout parameters. If attachToParent is true, parent must not be null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentVehicleInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ends at the first lookup that returns null. If both hangTag and speedTestText are missing, id
   * is R.id.hangTag when the break happens, and only that id is reported.
   */
  @NonNull
  public static FragmentVehicleInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dottedDivider;
      ImageView dottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider == null) {
        break missingId;
      }

      id = R.id.hangTag;
      EditText hangTag = ViewBindings.findChildViewById(rootView, id);
      if (hangTag == null) {
        break missingId;
      }

      id = R.id.mileage;
      EditText mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.pInspectionCount;
      TextView pInspectionCount = ViewBindings.findChildViewById(rootView, id);
      if (pInspectionCount == null) {
        break missingId;
      }

      id = R.id.pendingInspectionsBtn;
      Button pendingInspectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pendingInspectionsBtn == null) {
        break missingId;
      }

      id = R.id.scanVinBtn;
      Button scanVinBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanVinBtn == null) {
        break missingId;
      }

      id = R.id.skipCustBtn;
      Button skipCustBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipCustBtn == null) {
        break missingId;
      }

      id = R.id.skipVinBtn;
      Button skipVinBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipVinBtn == null) {
        break missingId;
      }

      id = R.id.speedTestBtn;
      RelativeLayout speedTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedTestBtn == null) {
        break missingId;
      }

      id = R.id.speedTestText;
      TextView speedTestText = ViewBindings.findChildViewById(rootView, id);
      if (speedTestText == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so it has no null check and no missing-id
      // path; a non-FrameLayout root fails with ClassCastException here.
      FrameLayout vehicleInspectionFrame = (FrameLayout) rootView;

      // Both FrameLayout arguments are the same rootView object.
      return new FragmentVehicleInspectionBinding((FrameLayout) rootView, dottedDivider, hangTag,
          mileage, pInspectionCount, pendingInspectionsBtn, scanVinBtn, skipCustBtn, skipVinBtn,
          speedTestBtn, speedTestText, vehicleInspectionFrame);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
