/*
 * Binds the activity_vehicle_not_found layout: a LinearLayout root with two Buttons, an ImageView,
 * two TextViews and an appcompat Toolbar. inflate builds the view tree from the resource and
 * passes its root to bind. bind looks up the six children by id in order and returns a binding
 * only when all exist, otherwise throwing with the first missing id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityVehicleNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button assingCustomerBtn;

  @NonNull
  public final ImageView customerImage;

  /**
   * Bound from no_vin_toolbar_title; novehicleToolbar likewise comes from novehicle_toolbar.
   */
  @NonNull
  public final TextView noVinToolbarTitle;

  /**
   * The appcompat Toolbar type; a view with this id of another Toolbar class fails the cast in
   * bind.
   */
  @NonNull
  public final Toolbar novehicleToolbar;

  @NonNull
  public final Button skipCustBtn;

  @NonNull
  public final TextView vinNumber;

  /**
   * Private; bind is its only caller and passes only views it has checked against null.
   */
  private ActivityVehicleNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull Button assingCustomerBtn, @NonNull ImageView customerImage,
      @NonNull TextView noVinToolbarTitle, @NonNull Toolbar novehicleToolbar,
      @NonNull Button skipCustBtn, @NonNull TextView vinNumber) {
    this.rootView = rootView;
    this.assingCustomerBtn = assingCustomerBtn;
    this.customerImage = customerImage;
    this.noVinToolbarTitle = noVinToolbarTitle;
    this.novehicleToolbar = novehicleToolbar;
    this.skipCustBtn = skipCustBtn;
    this.vinNumber = vinNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root for bind; attaching, when
    // requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vehicle_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleNotFoundBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which names the missing id.
    int id;
    // Six lookups, stopping at the first null; if both customerImage and vinNumber are missing,
    // only customerImage is reported.
    missingId: {
      id = R.id.assingCustomerBtn;
      Button assingCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (assingCustomerBtn == null) {
        break missingId;
      }

      id = R.id.customerImage;
      ImageView customerImage = ViewBindings.findChildViewById(rootView, id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.no_vin_toolbar_title;
      TextView noVinToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (noVinToolbarTitle == null) {
        break missingId;
      }

      id = R.id.novehicle_toolbar;
      Toolbar novehicleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (novehicleToolbar == null) {
        break missingId;
      }

      id = R.id.skipCustBtn;
      Button skipCustBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipCustBtn == null) {
        break missingId;
      }

      id = R.id.vinNumber;
      TextView vinNumber = ViewBindings.findChildViewById(rootView, id);
      if (vinNumber == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout's root is not a LinearLayout, even with all
      // six children found.
      return new ActivityVehicleNotFoundBinding((LinearLayout) rootView, assingCustomerBtn,
          customerImage, noVinToolbarTitle, novehicleToolbar, skipCustBtn, vinNumber);
    }
    // E.g. "com.belmebex.android:id/novehicle_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
