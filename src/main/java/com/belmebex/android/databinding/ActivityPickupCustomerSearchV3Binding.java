/*
 * Gives typed access to the views of layout activity_pickup_customer_search_v3 so callers skip
 * repeated ID lookups. Callers enter through one of the inflate methods or through bind on a view
 * tree that is already inflated. Inflate builds the tree and passes its root to bind. Bind
 * resolves each child by ID and hands them all to the private constructor. The resulting object
 * holds the root RelativeLayout and twelve child views in final fields, so none of its references
 * is null or reassigned once construction has succeeded.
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

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot. The class is final, so no subclass can change how views are resolved.
 */
public final class ActivityPickupCustomerSearchV3Binding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, which returns it typed as RelativeLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set exactly once in the constructor from a lookup in bind, so it is
   * non-null whenever an instance exists.
   */
  @NonNull
  public final ImageButton createCustomer;

  @NonNull
  public final ListView customerSearchResultListView;

  @NonNull
  public final SearchView customerSearchView;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final LinearLayout dealerparent;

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
  public final ImageButton selectDealer;

  @NonNull
  public final AppBarLayout toolbarPdoCustSearch;

  /**
   * Private, so instances come only from bind, either directly or through inflate, which passes
   * every argument only after checking it for null.
   */
  private ActivityPickupCustomerSearchV3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton createCustomer, @NonNull ListView customerSearchResultListView,
      @NonNull SearchView customerSearchView, @NonNull TextView dealerNameText,
      @NonNull LinearLayout dealerparent, @NonNull TextView pdoCustSearchTitle,
      @NonNull Toolbar pdoCustSearchToolbar, @NonNull Button pdoSkipCustomerSelection,
      @NonNull ProgressBar pickupProgressBar, @NonNull LinearLayout searchBarParent,
      @NonNull ImageButton selectDealer, @NonNull AppBarLayout toolbarPdoCustSearch) {
    this.rootView = rootView;
    this.createCustomer = createCustomer;
    this.customerSearchResultListView = customerSearchResultListView;
    this.customerSearchView = customerSearchView;
    this.dealerNameText = dealerNameText;
    this.dealerparent = dealerparent;
    this.pdoCustSearchTitle = pdoCustSearchTitle;
    this.pdoCustSearchToolbar = pdoCustSearchToolbar;
    this.pdoSkipCustomerSelection = pdoSkipCustomerSelection;
    this.pickupProgressBar = pickupProgressBar;
    this.searchBarParent = searchBarParent;
    this.selectDealer = selectDealer;
    this.toolbarPdoCustSearch = toolbarPdoCustSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivityPickupCustomerSearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and adds the root by hand afterwards.
   * LayoutInflater returns the parent instead of the new root when it attaches, and bind needs the
   * layout's own root. Passing parent still lets the root's layout params be built for that
   * parent's type. If attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityPickupCustomerSearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickup_customer_search_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, but rootView must be a RelativeLayout, or the
   * cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityPickupCustomerSearchV3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block gives one failure exit: each break jumps to the error code after the
    // block, with id still holding the ID that just failed. Lookups run in field order, so if both
    // dealerNameText and selectDealer are missing, the break happens at dealerNameText and only
    // that ID is reported.
    missingId: {
      id = R.id.createCustomer;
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

      id = R.id.dealerNameText;
      TextView dealerNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameText == null) {
        break missingId;
      }

      id = R.id.dealerparent;
      LinearLayout dealerparent = ViewBindings.findChildViewById(rootView, id);
      if (dealerparent == null) {
        break missingId;
      }

      // The resource ID uses underscores (pdo_cust_search_title) while the field is camel case, so
      // error messages show the underscore form.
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

      id = R.id.selectDealer;
      ImageButton selectDealer = ViewBindings.findChildViewById(rootView, id);
      if (selectDealer == null) {
        break missingId;
      }

      id = R.id.toolbarPdoCustSearch;
      AppBarLayout toolbarPdoCustSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdoCustSearch == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityPickupCustomerSearchV3Binding((RelativeLayout) rootView, createCustomer,
          customerSearchResultListView, customerSearchView, dealerNameText, dealerparent,
          pdoCustSearchTitle, pdoCustSearchToolbar, pdoSkipCustomerSelection, pickupProgressBar,
          searchBarParent, selectDealer, toolbarPdoCustSearch);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // com.belmebex.android:id/createCustomer, so the message names the view instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
