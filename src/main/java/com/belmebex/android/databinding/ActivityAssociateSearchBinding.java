/*
 * Holds the views of the associate search screen as final typed fields, rooted at a LinearLayout
 * that getRoot returns. Each inflate overload inflates R.layout.activity_associate_search and
 * hands the root to bind. bind looks up six required child views, among them a SearchView, a
 * ListView and a FrameLayout, and builds the binding only when all are found.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityAssociateSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final FrameLayout searchAssociateFrame;

  @NonNull
  public final ListView searchDAlistView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textViewDA;

  private ActivityAssociateSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar myToolbar,
      @NonNull FrameLayout searchAssociateFrame, @NonNull ListView searchDAlistView,
      @NonNull SearchView searchView, @NonNull TextView textViewDA) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.myToolbar = myToolbar;
    this.searchAssociateFrame = searchAssociateFrame;
    this.searchDAlistView = searchDAlistView;
    this.searchView = searchView;
    this.textViewDA = textViewDA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent: the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching is left to the
    // addView call so it happens only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_associate_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociateSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks here to the throw, with id holding the id of the view that was
    // missing. For example, a layout lacking searchView reports searchView, and textViewDA is
    // never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.searchAssociateFrame;
      FrameLayout searchAssociateFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchAssociateFrame == null) {
        break missingId;
      }

      id = R.id.searchDAlistView;
      // The lookup's result is cast to the declared type, so a view with this id that is not a
      // ListView throws ClassCastException instead of returning null.
      ListView searchDAlistView = ViewBindings.findChildViewById(rootView, id);
      if (searchDAlistView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textViewDA;
      TextView textViewDA = ViewBindings.findChildViewById(rootView, id);
      if (textViewDA == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityAssociateSearchBinding((LinearLayout) rootView, appBarLayout, myToolbar,
          searchAssociateFrame, searchDAlistView, searchView, textViewDA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
