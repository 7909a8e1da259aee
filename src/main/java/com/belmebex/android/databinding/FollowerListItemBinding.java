/*
 * Inflates or wraps the follower_list_item layout and keeps typed references to its four TextViews
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up each ID once.
 * Callers then read the public fields instead of searching the tree again. A layout that lacks any
 * of the four views fails inside bind, not when the view is first used.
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

public final class FollowerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followerDealer;

  @NonNull
  public final TextView followerDepartment;

  @NonNull
  public final TextView followerName;

  @NonNull
  public final TextView followerRole;

  /**
   * Private so that bind is the only way to get an instance, which guarantees every field is
   * non-null.
   */
  private FollowerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView followerDealer, @NonNull TextView followerDepartment,
      @NonNull TextView followerName, @NonNull TextView followerRole) {
    this.rootView = rootView;
    this.followerDealer = followerDealer;
    this.followerDepartment = followerDepartment;
    this.followerName = followerName;
    this.followerRole = followerRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout parameters. Attaching
    // happens in the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.follower_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowerListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the first missing view
    // in this order. For example, if both follower_name and follower_role are absent, the message
    // reports follower_name.
    missingId: {
      id = R.id.follower_dealer;
      TextView followerDealer = ViewBindings.findChildViewById(rootView, id);
      if (followerDealer == null) {
        break missingId;
      }

      id = R.id.follower_department;
      TextView followerDepartment = ViewBindings.findChildViewById(rootView, id);
      if (followerDepartment == null) {
        break missingId;
      }

      id = R.id.follower_name;
      TextView followerName = ViewBindings.findChildViewById(rootView, id);
      if (followerName == null) {
        break missingId;
      }

      id = R.id.follower_role;
      TextView followerRole = ViewBindings.findChildViewById(rootView, id);
      if (followerRole == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed, so a root of another
      // class throws ClassCastException rather than the missing-view exception.
      return new FollowerListItemBinding((LinearLayout) rootView, followerDealer,
          followerDepartment, followerName, followerRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
