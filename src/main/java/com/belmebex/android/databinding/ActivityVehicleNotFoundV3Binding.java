/*
 * Provides typed, non-null references to the views of the activity_vehicle_not_found_v3 layout, a
 * LinearLayout root with six required children: two Buttons, an ImageView, two TextViews and an
 * appcompat Toolbar. Both inflate overloads create the tree from that resource and end in bind.
 * bind searches for each child by id in a fixed order and throws on the first one absent, so a
 * caller never receives a binding with a missing view.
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

public final class ActivityVehicleNotFoundV3Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind ensures it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields set once in the constructor; each holds a view that bind already found.
   */
  @NonNull
  public final Button assingCustomerBtn;

  @NonNull
  public final ImageView customerImage;

  @NonNull
  public final TextView noVinToolbarTitle;

  @NonNull
  public final Toolbar novehicleToolbar;

  @NonNull
  public final Button skipCustBtn;

  @NonNull
  public final TextView vinNumber;

  /**
   * Private constructor, reached only from bind after all six lookups succeed.
   */
  private ActivityVehicleNotFoundV3Binding(@NonNull LinearLayout rootView,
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
  public static ActivityVehicleNotFoundV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleNotFoundV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_not_found_v3, parent, false);
    // The root is added only after inflating unattached, which keeps the returned view the
    // layout's own root; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleNotFoundV3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which names the missing id.
    int id;
    // id is set before each lookup, so on a break it still names the view not found; a missing
    // novehicle_toolbar, for example, ends the search before skipCustBtn and vinNumber are
    // checked.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // was found.
      return new ActivityVehicleNotFoundV3Binding((LinearLayout) rootView, assingCustomerBtn,
          customerImage, noVinToolbarTitle, novehicleToolbar, skipCustBtn, vinNumber);
    }
    // E.g. "com.belmebex.android:id/vinNumber", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
