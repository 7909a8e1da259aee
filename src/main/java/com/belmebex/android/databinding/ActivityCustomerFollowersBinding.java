/*
 * Holds references to an app bar, a toolbar and a list view found beneath a LinearLayout root,
 * using the same inflate-then-bind path as the customer creation binding. bind checks the three
 * ids in order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityCustomerFollowersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout customerFollowersAppbar;

  @NonNull
  public final Toolbar customerFollowersToolbar;

  @NonNull
  public final ListView followersListView;

  private ActivityCustomerFollowersBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout customerFollowersAppbar, @NonNull Toolbar customerFollowersToolbar,
      @NonNull ListView followersListView) {
    this.rootView = rootView;
    this.customerFollowersAppbar = customerFollowersAppbar;
    this.customerFollowersToolbar = customerFollowersToolbar;
    this.followersListView = followersListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it directly
   * after being inflated with attachToRoot set to false.
   */
  @NonNull
  public static ActivityCustomerFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerFollowersBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null, so if both the toolbar and the list view are missing, only
    // the toolbar's id is reported, because it is checked first.
    missingId: {
      id = R.id.customer_followers_appbar;
      AppBarLayout customerFollowersAppbar = ViewBindings.findChildViewById(rootView, id);
      if (customerFollowersAppbar == null) {
        break missingId;
      }

      id = R.id.customer_followers_toolbar;
      Toolbar customerFollowersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerFollowersToolbar == null) {
        break missingId;
      }

      id = R.id.followers_list_view;
      ListView followersListView = ViewBindings.findChildViewById(rootView, id);
      if (followersListView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three lookups succeed, so a tree whose root
      // has another type throws ClassCastException here.
      return new ActivityCustomerFollowersBinding((LinearLayout) rootView, customerFollowersAppbar,
          customerFollowersToolbar, followersListView);
    }
    // id names the view whose lookup failed; getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
