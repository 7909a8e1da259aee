/*
 * Binds the customer search layout, R.layout.activity_pickup_customer_search, to nine typed
 * fields: the search bar, result list, create and skip buttons, progress bar and toolbar parts.
 * Callers go through inflate, which builds the tree and calls bind, or call bind on a tree already
 * inflated from this layout. bind looks up each id in a fixed order and either passes all nine
 * views to the private constructor or throws for the first one it cannot find. Every public field
 * of a returned instance is therefore non-null, and getRoot hands back the RelativeLayout root.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityPickupCustomerSearchBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; it is the exact view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton createCustomer;

  @NonNull
  public final ListView customerSearchResultListView;

  @NonNull
  public final SearchView customerSearchView;

  @NonNull
  public final TextView pdoCustSearchTitle;

  @NonNull
  public final Toolbar pdoCustSearchToolbar;

  @NonNull
  public final Button pdoSkipCustomerSelection;

  @NonNull
  public final ProgressBar pickupProgressBar;

  @NonNull
  public final LinearLayout searchBarParent;

  @NonNull
  public final AppBarLayout toolbarPdoCustSearch;

  /**
   * Private constructor, so instances come only from bind, after every view has passed its null
   * check.
   */
  private ActivityPickupCustomerSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton createCustomer, @NonNull ListView customerSearchResultListView,
      @NonNull SearchView customerSearchView, @NonNull TextView pdoCustSearchTitle,
      @NonNull Toolbar pdoCustSearchToolbar, @NonNull Button pdoSkipCustomerSelection,
      @NonNull ProgressBar pickupProgressBar, @NonNull LinearLayout searchBarParent,
      @NonNull AppBarLayout toolbarPdoCustSearch) {
    this.rootView = rootView;
    this.createCustomer = createCustomer;
    this.customerSearchResultListView = customerSearchResultListView;
    this.customerSearchView = customerSearchView;
    this.pdoCustSearchTitle = pdoCustSearchTitle;
    this.pdoCustSearchToolbar = pdoCustSearchToolbar;
    this.pdoSkipCustomerSelection = pdoSkipCustomerSelection;
    this.pickupProgressBar = pickupProgressBar;
    this.searchBarParent = searchBarParent;
    this.toolbarPdoCustSearch = toolbarPdoCustSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupCustomerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the inflater's return value as the layout root.
   * parent, if given, only supplies layout params until addView attaches the root.
   */
  @NonNull
  public static ActivityPickupCustomerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickup_customer_search, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes after root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPickupCustomerSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is assigned before each lookup and not after a failure, so on a break it holds the
    // failing id. For example, if the first six views resolve but pickupProgressBar does not, id
    // equals R.id.pickupProgressBar and the message names it.
    missingId: {
      id = R.id.createCustomer;
      // findChildViewById looks only beneath rootView, through its children, so passing a root
      // that is not a ViewGroup fails right here.
      ImageButton createCustomer = ViewBindings.findChildViewById(rootView, id);
      if (createCustomer == null) {
        break missingId;
      }

      id = R.id.customerSearchResultListView;
      ListView customerSearchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchResultListView == null) {
        break missingId;
      }

      id = R.id.customerSearchView;
      SearchView customerSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchView == null) {
        break missingId;
      }

      id = R.id.pdo_cust_search_title;
      TextView pdoCustSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdoCustSearchTitle == null) {
        break missingId;
      }

      id = R.id.pdo_cust_search_toolbar;
      Toolbar pdoCustSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdoCustSearchToolbar == null) {
        break missingId;
      }

      id = R.id.pdo_skipCustomerSelection;
      Button pdoSkipCustomerSelection = ViewBindings.findChildViewById(rootView, id);
      if (pdoSkipCustomerSelection == null) {
        break missingId;
      }

      id = R.id.pickupProgressBar;
      ProgressBar pickupProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pickupProgressBar == null) {
        break missingId;
      }

      id = R.id.searchBarParent;
      LinearLayout searchBarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarParent == null) {
        break missingId;
      }

      id = R.id.toolbarPdoCustSearch;
      AppBarLayout toolbarPdoCustSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdoCustSearch == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all nine lookups, so a root of another type surfaces as
      // a ClassCastException rather than the missing-view message.
      return new ActivityPickupCustomerSearchBinding((RelativeLayout) rootView, createCustomer,
          customerSearchResultListView, customerSearchView, pdoCustSearchTitle, pdoCustSearchToolbar,
          pdoSkipCustomerSelection, pickupProgressBar, searchBarParent, toolbarPdoCustSearch);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
