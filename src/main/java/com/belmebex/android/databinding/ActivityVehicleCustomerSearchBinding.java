/*
 * Binds the activity_vehicle_customer_search layout to typed fields: a LinearLayout root with nine
 * required children, among them a SearchView, a ListView, a ProgressBar and an appcompat Toolbar.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind finds each
 * child by id in declaration order and builds the binding only when all nine exist; otherwise it
 * throws with the first missing id, so callers get every view or none.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ActivityVehicleCustomerSearchBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton createCustomer;

  /**
   * This field comes from the id customer_search_title, and vcSearchToolbar from
   * vc_search_toolbar, so field and id names differ in form.
   */
  @NonNull
  public final TextView customerSearchTitle;

  @NonNull
  public final TextView noMatchCust;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final ListView searchCustomerlistView;

  @NonNull
  public final SearchView searchVehicleCustomer;

  @NonNull
  public final FrameLayout searchVehicleCustomerFrame;

  @NonNull
  public final TextView textSearchCustomer;

  /**
   * The appcompat Toolbar; a view with this id of the platform android.widget.Toolbar class would
   * fail the cast in bind.
   */
  @NonNull
  public final Toolbar vcSearchToolbar;

  /**
   * Private, so every instance comes through bind with all nine views already checked against
   * null.
   */
  private ActivityVehicleCustomerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton createCustomer, @NonNull TextView customerSearchTitle,
      @NonNull TextView noMatchCust, @NonNull ProgressBar progressBarSearch,
      @NonNull ListView searchCustomerlistView, @NonNull SearchView searchVehicleCustomer,
      @NonNull FrameLayout searchVehicleCustomerFrame, @NonNull TextView textSearchCustomer,
      @NonNull Toolbar vcSearchToolbar) {
    this.rootView = rootView;
    this.createCustomer = createCustomer;
    this.customerSearchTitle = customerSearchTitle;
    this.noMatchCust = noMatchCust;
    this.progressBarSearch = progressBarSearch;
    this.searchCustomerlistView = searchCustomerlistView;
    this.searchVehicleCustomer = searchVehicleCustomer;
    this.searchVehicleCustomerFrame = searchVehicleCustomerFrame;
    this.textSearchCustomer = textSearchCustomer;
    this.vcSearchToolbar = vcSearchToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root, which bind needs;
    // attaching, when asked for, is done afterward by hand.
    View root = inflater.inflate(R.layout.activity_vehicle_customer_search, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleCustomerSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which names the missing id.
    int id;
    // id is reassigned before every lookup so that, after a break, it names the view that failed.
    missingId: {
      id = R.id.createCustomer;
      ImageButton createCustomer = ViewBindings.findChildViewById(rootView, id);
      if (createCustomer == null) {
        break missingId;
      }

      id = R.id.customer_search_title;
      TextView customerSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchTitle == null) {
        break missingId;
      }

      id = R.id.noMatchCust;
      TextView noMatchCust = ViewBindings.findChildViewById(rootView, id);
      if (noMatchCust == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.searchCustomerlistView;
      ListView searchCustomerlistView = ViewBindings.findChildViewById(rootView, id);
      if (searchCustomerlistView == null) {
        break missingId;
      }

      id = R.id.searchVehicleCustomer;
      SearchView searchVehicleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicleCustomer == null) {
        break missingId;
      }

      id = R.id.searchVehicleCustomerFrame;
      FrameLayout searchVehicleCustomerFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchVehicleCustomerFrame == null) {
        break missingId;
      }

      id = R.id.textSearchCustomer;
      TextView textSearchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textSearchCustomer == null) {
        break missingId;
      }

      // Last lookup: with vc_search_toolbar and noMatchCust both missing, the error names
      // noMatchCust, since the search ends at the first null.
      id = R.id.vc_search_toolbar;
      Toolbar vcSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vcSearchToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all nine children were found.
      return new ActivityVehicleCustomerSearchBinding((LinearLayout) rootView, createCustomer,
          customerSearchTitle, noMatchCust, progressBarSearch, searchCustomerlistView,
          searchVehicleCustomer, searchVehicleCustomerFrame, textSearchCustomer, vcSearchToolbar);
    }
    // E.g. "com.belmebex.android:id/vc_search_toolbar". A missing view surfaces as a
    // NullPointerException from bind, not from the inflater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
