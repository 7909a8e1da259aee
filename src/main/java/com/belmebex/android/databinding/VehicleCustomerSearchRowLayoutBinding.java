/*
 * Binds the vehicle_customer_search_row_layout views. inflate loads the layout and passes its root
 * to bind, which finds one child TextView by id and throws an exception naming that id if it is
 * absent. The root LinearLayout is stored twice: once as the private root and once as the public
 * pdoCustVehicleSearchParent field.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

@SuppressWarnings("AndroidJdkLibsChecker")
public final class VehicleCustomerSearchRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerSearchTextView;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout pdoCustVehicleSearchParent;

  private VehicleCustomerSearchRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerSearchTextView,
      @NonNull LinearLayout pdoCustVehicleSearchParent) {
    this.rootView = rootView;
    this.customerSearchTextView = customerSearchTextView;
    this.pdoCustVehicleSearchParent = pdoCustVehicleSearchParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCustomerSearchRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCustomerSearchRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the root is attached only below, and
    // only when attachToParent is true and parent is not null.
    View root = inflater.inflate(R.layout.vehicle_customer_search_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCustomerSearchRowLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Only customerSearchTextView is looked up, so it is the only id the error message can name.
    missingId: {
      id = R.id.customerSearchTextView;
      TextView customerSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTextView == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup, so this cast and the one below
      // yield the same object.
      LinearLayout pdoCustVehicleSearchParent = (LinearLayout) rootView;

      return new VehicleCustomerSearchRowLayoutBinding((LinearLayout) rootView,
          customerSearchTextView, pdoCustVehicleSearchParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
