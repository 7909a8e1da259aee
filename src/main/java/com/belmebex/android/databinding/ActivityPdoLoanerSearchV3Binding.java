/*
 * Wraps the loaner search layout, R.layout.activity_pdo_loaner_search_v3, so callers get its
 * thirteen child views as typed, final fields without doing their own lookups. Callers either go
 * through inflate, which builds the view tree and passes it to bind, or call bind on a tree
 * already inflated from this layout. bind finds each view by id in a fixed order and either
 * returns a fully filled instance or throws on the first id it cannot find. An instance therefore
 * never exists with a missing view, and getRoot hands back the RelativeLayout at the top of the
 * tree.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityPdoLoanerSearchV3Binding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is typed RelativeLayout because bind
   * casts the passed root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton createLoaner;

  /**
   * This one is a RelativeLayout, not a ProgressBar; the ProgressBar widget is
   * pickupLoanerProgressBar further down.
   */
  @NonNull
  public final RelativeLayout loanerProgressBar;

  @NonNull
  public final ListView loanerSearchResultListView;

  @NonNull
  public final SearchView loanerSearchView;

  @NonNull
  public final TextView noLoanerLabel;

  @NonNull
  public final TextView pdoLoanerSearchTitle;

  @NonNull
  public final Toolbar pdoLoanerSearchToolbar;

  @NonNull
  public final Button pdoNoLoanerVehicle;

  @NonNull
  public final ProgressBar pickupLoanerProgressBar;

  @NonNull
  public final Button retryLoanerList;

  @NonNull
  public final LinearLayout searchBarParent;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLoanerList;

  @NonNull
  public final AppBarLayout toolbarPdoLoanerSearch;

  /**
   * Private, so the only way to get an instance is through bind, which has already null-checked
   * every argument.
   */
  private ActivityPdoLoanerSearchV3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton createLoaner, @NonNull RelativeLayout loanerProgressBar,
      @NonNull ListView loanerSearchResultListView, @NonNull SearchView loanerSearchView,
      @NonNull TextView noLoanerLabel, @NonNull TextView pdoLoanerSearchTitle,
      @NonNull Toolbar pdoLoanerSearchToolbar, @NonNull Button pdoNoLoanerVehicle,
      @NonNull ProgressBar pickupLoanerProgressBar, @NonNull Button retryLoanerList,
      @NonNull LinearLayout searchBarParent, @NonNull SwipeRefreshLayout swipeToRefreshLoanerList,
      @NonNull AppBarLayout toolbarPdoLoanerSearch) {
    this.rootView = rootView;
    this.createLoaner = createLoaner;
    this.loanerProgressBar = loanerProgressBar;
    this.loanerSearchResultListView = loanerSearchResultListView;
    this.loanerSearchView = loanerSearchView;
    this.noLoanerLabel = noLoanerLabel;
    this.pdoLoanerSearchTitle = pdoLoanerSearchTitle;
    this.pdoLoanerSearchToolbar = pdoLoanerSearchToolbar;
    this.pdoNoLoanerVehicle = pdoNoLoanerVehicle;
    this.pickupLoanerProgressBar = pickupLoanerProgressBar;
    this.retryLoanerList = retryLoanerList;
    this.searchBarParent = searchBarParent;
    this.swipeToRefreshLoanerList = swipeToRefreshLoanerList;
    this.toolbarPdoLoanerSearch = toolbarPdoLoanerSearch;
  }

  /**
   * Returns the same view that was passed to bind, so this is the view to add to a window or
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the layout's root element are not turned into
   * layout params, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityPdoLoanerSearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, even when attaching, so it returns the layout's
   * own root rather than parent. parent only supplies layout params during inflation, and
   * attaching is then done by hand with addView.
   */
  @NonNull
  public static ActivityPdoLoanerSearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdo_loaner_search_v3, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPdoLoanerSearchV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The label lets every null check skip the constructor call and reach the throw with a single
    // break. Because id is set before each lookup, it still holds the id that failed. For example,
    // if createLoaner is found but loanerProgressBar is not, id equals R.id.loanerProgressBar at
    // the break and the message names that view.
    missingId: {
      id = R.id.createLoaner;
      // findChildViewById searches only below rootView, through its children, so a rootView that
      // is not a ViewGroup fails here on the first id.
      ImageButton createLoaner = ViewBindings.findChildViewById(rootView, id);
      if (createLoaner == null) {
        break missingId;
      }

      id = R.id.loanerProgressBar;
      RelativeLayout loanerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loanerProgressBar == null) {
        break missingId;
      }

      id = R.id.loanerSearchResultListView;
      ListView loanerSearchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (loanerSearchResultListView == null) {
        break missingId;
      }

      id = R.id.loanerSearchView;
      SearchView loanerSearchView = ViewBindings.findChildViewById(rootView, id);
      if (loanerSearchView == null) {
        break missingId;
      }

      id = R.id.noLoanerLabel;
      TextView noLoanerLabel = ViewBindings.findChildViewById(rootView, id);
      if (noLoanerLabel == null) {
        break missingId;
      }

      id = R.id.pdo_loaner_search_title;
      TextView pdoLoanerSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdoLoanerSearchTitle == null) {
        break missingId;
      }

      id = R.id.pdo_loaner_search_toolbar;
      Toolbar pdoLoanerSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdoLoanerSearchToolbar == null) {
        break missingId;
      }

      id = R.id.pdo_noLoanerVehicle;
      Button pdoNoLoanerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (pdoNoLoanerVehicle == null) {
        break missingId;
      }

      id = R.id.pickupLoanerProgressBar;
      ProgressBar pickupLoanerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pickupLoanerProgressBar == null) {
        break missingId;
      }

      id = R.id.retryLoanerList;
      Button retryLoanerList = ViewBindings.findChildViewById(rootView, id);
      if (retryLoanerList == null) {
        break missingId;
      }

      id = R.id.searchBarParent;
      LinearLayout searchBarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarParent == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshLoanerList;
      SwipeRefreshLayout swipeToRefreshLoanerList = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLoanerList == null) {
        break missingId;
      }

      id = R.id.toolbarPdoLoanerSearch;
      AppBarLayout toolbarPdoLoanerSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdoLoanerSearch == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all thirteen lookups pass, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new ActivityPdoLoanerSearchV3Binding((RelativeLayout) rootView, createLoaner,
          loanerProgressBar, loanerSearchResultListView, loanerSearchView, noLoanerLabel,
          pdoLoanerSearchTitle, pdoLoanerSearchToolbar, pdoNoLoanerVehicle, pickupLoanerProgressBar,
          retryLoanerList, searchBarParent, swipeToRefreshLoanerList, toolbarPdoLoanerSearch);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // layout id is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
