/*
 * Gives typed access to the nav_list_group_header layout: two image views, a text view and an
 * inner LinearLayout below a LinearLayout root. inflate builds the tree from
 * R.layout.nav_list_group_header and passes it to bind. bind looks up dropImgView,
 * groupHeaderParent, parentImgView and parentTextView in that order and builds the binding only
 * when all four exist. A missing view produces an exception naming the first absent ID.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class NavListGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropImgView;

  /**
   * Found by ID beneath the root, not the root itself, because findChildViewById skips rootView;
   * it is a separate LinearLayout from getRoot().
   */
  @NonNull
  public final LinearLayout groupHeaderParent;

  @NonNull
  public final ImageView parentImgView;

  @NonNull
  public final TextView parentTextView;

  /**
   * Private; only bind calls it, after all four lookups have returned non-null views.
   */
  private NavListGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropImgView, @NonNull LinearLayout groupHeaderParent,
      @NonNull ImageView parentImgView, @NonNull TextView parentTextView) {
    this.rootView = rootView;
    this.dropImgView = dropImgView;
    this.groupHeaderParent = groupHeaderParent;
    this.parentImgView = parentImgView;
    this.parentTextView = parentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the header root stays detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavListGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the returned View is the header's root rather than parent; attaching is done
    // below when requested.
    View root = inflater.inflate(R.layout.nav_list_group_header, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavListGroupHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup jumps here with id naming the failed view; for example, if dropImgView and
    // groupHeaderParent are found but parentImgView is missing, the message names
    // R.id.parentImgView.
    missingId: {
      id = R.id.dropImgView;
      ImageView dropImgView = ViewBindings.findChildViewById(rootView, id);
      if (dropImgView == null) {
        break missingId;
      }

      id = R.id.groupHeaderParent;
      LinearLayout groupHeaderParent = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderParent == null) {
        break missingId;
      }

      id = R.id.parentImgView;
      ImageView parentImgView = ViewBindings.findChildViewById(rootView, id);
      if (parentImgView == null) {
        break missingId;
      }

      id = R.id.parentTextView;
      TextView parentTextView = ViewBindings.findChildViewById(rootView, id);
      if (parentTextView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new NavListGroupHeaderBinding((LinearLayout) rootView, dropImgView, groupHeaderParent,
          parentImgView, parentTextView);
    }
    // Resolves the numeric ID to its resource name so the message reads as an ID entry rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
