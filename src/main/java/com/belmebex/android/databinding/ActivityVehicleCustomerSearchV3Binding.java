/*
 * Gives typed access to the views of the activity_vehicle_customer_search_v3 layout: a
 * LinearLayout root holding nine required children, including a SearchView, a ListView, a
 * ProgressBar and an appcompat Toolbar. Either inflate overload builds the tree from that resource
 * and ends in bind. bind searches for each child by id in a fixed order and constructs the binding
 * only when none is missing. Otherwise it throws naming the first absent id, so a binding never
 * holds a null view.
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

public final class ActivityVehicleCustomerSearchV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public view fields are final and assigned once in the constructor, so they keep pointing
   * at the same views for the binding's life.
   */
  @NonNull
  public final ImageButton createCustomer;

  /**
   * Bound from the id customer_search_title; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView customerSearchTitle;

  @NonNull
  public final TextView noMatchCust;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final ListView searchCustomerlistView;

  /**
   * This is android.widget.SearchView; a view with this id of the appcompat SearchView class is
   * not that type and would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchVehicleCustomer;

  @NonNull
  public final FrameLayout searchVehicleCustomerFrame;

  @NonNull
  public final TextView textSearchCustomer;

  @NonNull
  public final Toolbar vcSearchToolbar;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private ActivityVehicleCustomerSearchV3Binding(@NonNull LinearLayout rootView,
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
  public static ActivityVehicleCustomerSearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the layout params written on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleCustomerSearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent; that root
    // is what bind searches and what getRoot later returns.
    View root = inflater.inflate(R.layout.activity_vehicle_customer_search_v3, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here, before any view is
      // bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleCustomerSearchV3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which names the missing id.
    int id;
    // Nine lookups in field order; the local id always holds the id being searched for, so after a
    // break it names the failed one.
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

      // If searchCustomerlistView and vc_search_toolbar are both missing, the message names
      // searchCustomerlistView and this lookup never runs.
      id = R.id.vc_search_toolbar;
      Toolbar vcSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vcSearchToolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, even
      // once all lookups succeed.
      return new ActivityVehicleCustomerSearchV3Binding((LinearLayout) rootView, createCustomer,
          customerSearchTitle, noMatchCust, progressBarSearch, searchCustomerlistView,
          searchVehicleCustomer, searchVehicleCustomerFrame, textSearchCustomer, vcSearchToolbar);
    }
    // E.g. "com.belmebex.android:id/customer_search_title", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
