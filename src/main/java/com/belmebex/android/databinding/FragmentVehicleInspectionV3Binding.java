/*
 * Looks up the views of R.layout.fragment_vehicle_inspection_v3 and holds them in final public
 * fields under a FrameLayout root. The inflate overloads inflate the layout and hand the new root
 * to bind, which checks nine child ids in a fixed order and throws, naming the first one that is
 * absent. vehicleInspectionFrame is not looked up; bind fills it with the root itself, so it and
 * getRoot refer to one object.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class FragmentVehicleInspectionV3Binding implements ViewBinding {
  /**
   * bind casts this root to FrameLayout, so any other root class makes bind throw
   * ClassCastException.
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
   * Must be a Spinner in the layout, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout vehicleInspectionFrame;

  /**
   * Private, so only bind creates instances, and it passes only non-null views.
   */
  private FragmentVehicleInspectionV3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView dottedDivider, @NonNull EditText hangTag, @NonNull EditText mileage,
      @NonNull TextView pInspectionCount, @NonNull Button pendingInspectionsBtn,
      @NonNull Button scanVinBtn, @NonNull Button skipCustBtn, @NonNull Button skipVinBtn,
      @NonNull Spinner spinner, @NonNull FrameLayout vehicleInspectionFrame) {
    this.rootView = rootView;
    this.dottedDivider = dottedDivider;
    this.hangTag = hangTag;
    this.mileage = mileage;
    this.pInspectionCount = pInspectionCount;
    this.pendingInspectionsBtn = pendingInspectionsBtn;
    this.scanVinBtn = scanVinBtn;
    this.skipCustBtn = skipCustBtn;
    this.skipVinBtn = skipVinBtn;
    this.spinner = spinner;
    this.vehicleInspectionFrame = vehicleInspectionFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleInspectionV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Attaches after inflating, so the inflater returns the new root that bind searches rather than
   * the parent. A true attachToParent needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentVehicleInspectionV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_inspection_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns at the end of the block only if all nine lookups succeed. A null from dottedDivider,
   * for example, breaks out at once, so the later ids are never checked and only dottedDivider is
   * named.
   */
  @NonNull
  public static FragmentVehicleInspectionV3Binding bind(@NonNull View rootView) {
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

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Set by casting the root instead of by a lookup, so it has no missing-id check; a root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout vehicleInspectionFrame = (FrameLayout) rootView;

      return new FragmentVehicleInspectionV3Binding((FrameLayout) rootView, dottedDivider, hangTag,
          mileage, pInspectionCount, pendingInspectionsBtn, scanVinBtn, skipCustBtn, skipVinBtn,
          spinner, vehicleInspectionFrame);
    }
    // Resolves the id that failed to its resource name, which becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
