/*
 * Gives typed access to the views of the activity_vehicle_search layout, so callers do not repeat
 * ID lookups. An instance comes either from inflate, which builds the view tree and passes it to
 * bind, or from bind on a tree that is already inflated. bind checks each required ID in a fixed
 * order and either returns a filled instance or throws at the first absent view. Because the
 * private constructor runs only after every lookup succeeded, no field of a returned instance is
 * null.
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

public final class ActivityVehicleSearchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which ViewBinding requires; it is typed LinearLayout
   * because bind casts the inflated root to that class.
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
   * Bound as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View vehicleSearchBaseBoundary;

  @NonNull
  public final TextView vehicleSearchTitle;

  @NonNull
  public final Toolbar vehicleSearchToolbar;

  private ActivityVehicleSearchBinding(@NonNull LinearLayout rootView,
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
   * Returns the root that bind received, which is the ancestor of every other field's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is added
   * nowhere.
   */
  @NonNull
  public static ActivityVehicleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build layout parameters for the root, and
   * attachment is then done by addView when asked; a true attachToParent therefore needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityVehicleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vehicle_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any null lookup breaks out of the labeled block past the return and lands on the throw, so
   * when several views are absent only the first in this order is reported. A root that is not a
   * LinearLayout fails with ClassCastException at the constructor call instead.
   */
  @NonNull
  public static ActivityVehicleSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // The block always ends either in the return or in a break, so the code after it runs only on
    // a failed lookup.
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

      // The root itself is not searched by ID; it is cast and stored as the binding's root.
      return new ActivityVehicleSearchBinding((LinearLayout) rootView, noMatchVehicle, searchVehicle,
          searchVehicleFrame, searchvehiclelistView, textSearchVehicle, vehicleProgressBarSearch,
          vehicleSearchBaseBoundary, vehicleSearchTitle, vehicleSearchToolbar);
    }
    // getResourceName yields the package:type/entry form, so a failed SearchView lookup gives the
    // message "Missing required view with ID: com.belmebex.android:id/searchVehicle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
