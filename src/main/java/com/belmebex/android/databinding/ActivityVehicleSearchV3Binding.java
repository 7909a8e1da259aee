/*
 * Gives typed access to the views of the activity_vehicle_search_v3 layout, with the same fields,
 * types and IDs as the other vehicle search binding, so that layout must define all of those IDs
 * for bind to succeed. inflate builds the view tree from that layout and passes it to bind, and
 * bind can also run on a tree that is already inflated. bind checks each ID in a fixed order and
 * either returns a filled instance or throws naming the first missing view. All fields are final
 * and set once by the private constructor.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityVehicleSearchV3Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed LinearLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noMatchVehicle;

  @NonNull
  public final SearchView searchVehicle;

  @NonNull
  public final FrameLayout searchVehicleFrame;

  @NonNull
  public final ListView searchvehiclelistView;

  @NonNull
  public final TextView textSearchVehicle;

  @NonNull
  public final ProgressBar vehicleProgressBarSearch;

  /**
   * Held as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View vehicleSearchBaseBoundary;

  @NonNull
  public final TextView vehicleSearchTitle;

  @NonNull
  public final Toolbar vehicleSearchToolbar;

  private ActivityVehicleSearchV3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView noMatchVehicle, @NonNull SearchView searchVehicle,
      @NonNull FrameLayout searchVehicleFrame, @NonNull ListView searchvehiclelistView,
      @NonNull TextView textSearchVehicle, @NonNull ProgressBar vehicleProgressBarSearch,
      @NonNull View vehicleSearchBaseBoundary, @NonNull TextView vehicleSearchTitle,
      @NonNull Toolbar vehicleSearchToolbar) {
    this.rootView = rootView;
    this.noMatchVehicle = noMatchVehicle;
    this.searchVehicle = searchVehicle;
    this.searchVehicleFrame = searchVehicleFrame;
    this.searchvehiclelistView = searchvehiclelistView;
    this.textSearchVehicle = textSearchVehicle;
    this.vehicleProgressBarSearch = vehicleProgressBarSearch;
    this.vehicleSearchBaseBoundary = vehicleSearchBaseBoundary;
    this.vehicleSearchTitle = vehicleSearchTitle;
    this.vehicleSearchToolbar = vehicleSearchToolbar;
  }

  /**
   * Returns the root bind was given; each public field is a view found below it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root receives no container layout parameters and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityVehicleSearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lets the inflater make layout parameters for the root; adding it is done
   * separately by addView, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityVehicleSearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_search_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run top to bottom, and the first null stops the search, so if two views are absent
   * the earlier one in this order is the one named. The constructor call casts the root, so a root
   * of another class raises ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static ActivityVehicleSearchV3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Breaking out of this label skips the return and reaches the error path; falling off its end
    // cannot happen.
    missingId: {
      id = R.id.noMatchVehicle;
      TextView noMatchVehicle = ViewBindings.findChildViewById(rootView, id);
      if (noMatchVehicle == null) {
        break missingId;
      }

      id = R.id.searchVehicle;
      SearchView searchVehicle = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicle == null) {
        break missingId;
      }

      id = R.id.searchVehicleFrame;
      FrameLayout searchVehicleFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicleFrame == null) {
        break missingId;
      }

      id = R.id.searchvehiclelistView;
      ListView searchvehiclelistView = ViewBindings.findChildViewById(rootView, id);
      if (searchvehiclelistView == null) {
        break missingId;
      }

      id = R.id.textSearchVehicle;
      TextView textSearchVehicle = ViewBindings.findChildViewById(rootView, id);
      if (textSearchVehicle == null) {
        break missingId;
      }

      id = R.id.vehicleProgressBarSearch;
      ProgressBar vehicleProgressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (vehicleProgressBarSearch == null) {
        break missingId;
      }

      id = R.id.vehicleSearchBaseBoundary;
      View vehicleSearchBaseBoundary = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchBaseBoundary == null) {
        break missingId;
      }

      id = R.id.vehicle_search_title;
      TextView vehicleSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_search_toolbar;
      Toolbar vehicleSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearchToolbar == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; views of the same type, such as the three
      // TextViews, would compile if swapped, so the order here must match the constructor.
      return new ActivityVehicleSearchV3Binding((LinearLayout) rootView, noMatchVehicle,
          searchVehicle, searchVehicleFrame, searchvehiclelistView, textSearchVehicle,
          vehicleProgressBarSearch, vehicleSearchBaseBoundary, vehicleSearchTitle,
          vehicleSearchToolbar);
    }
    // Converts the stored numeric ID into a name like
    // com.belmebex.android:id/vehicle_search_toolbar, which the message then appends after its
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
