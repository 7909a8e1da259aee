/*
 * Gives typed access to the views of the pickup_fragment layout. inflate builds the view tree and
 * hands it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up ten
 * required children by id, in a fixed order, and returns a holder only when every lookup succeeds.
 * Otherwise it throws an exception naming the first absent id, so the fields of a returned holder
 * are never null. The holder keeps the LinearLayout root and the ten children in final fields that
 * are set once and never changed.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.belmebex.android.R;
import com.belmebex.android.alamkanak.weekview.WeekView;

public final class PickupFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers get the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calLayout;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final TextView dayTV;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final ImageButton nextBtn;

  @NonNull
  public final ListView pickupListView;

  @NonNull
  public final ImageButton previousBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final WeekView weekView;

  /**
   * Private, so instances come only from bind, after all ten lookups have returned non-null views.
   */
  private PickupFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout calLayout,
      @NonNull TextView dateTV, @NonNull TextView dayTV, @NonNull TextView monthTV,
      @NonNull ImageButton nextBtn, @NonNull ListView pickupListView,
      @NonNull ImageButton previousBtn, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.calLayout = calLayout;
    this.dateTV = dateTV;
    this.dayTV = dayTV;
    this.monthTV = monthTV;
    this.nextBtn = nextBtn;
    this.pickupListView = pickupListView;
    this.previousBtn = previousBtn;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no LayoutParams from a container;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is still used to build the root's
    // LayoutParams, and attaching by hand below keeps root as the inflated view. With true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.pickup_fragment, parent, false);
    // With attachToParent true the parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching. A break leaves the id of the first
    // absent view there, and only that view is reported; if weekView and tabLayout are both
    // absent, the message names tabLayout.
    missingId: {
      id = R.id.calLayout;
      // If a view under this id has a different class, this assignment throws ClassCastException
      // instead of the missing-view exception.
      LinearLayout calLayout = ViewBindings.findChildViewById(rootView, id);
      if (calLayout == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.dayTV;
      TextView dayTV = ViewBindings.findChildViewById(rootView, id);
      if (dayTV == null) {
        break missingId;
      }

      id = R.id.monthTV;
      TextView monthTV = ViewBindings.findChildViewById(rootView, id);
      if (monthTV == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pickupListView;
      ListView pickupListView = ViewBindings.findChildViewById(rootView, id);
      if (pickupListView == null) {
        break missingId;
      }

      id = R.id.previousBtn;
      ImageButton previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.weekView;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout. Any other root type throws
      // ClassCastException, even when every child was found.
      return new PickupFragmentBinding((LinearLayout) rootView, calLayout, dateTV, dayTV, monthTV,
          nextBtn, pickupListView, previousBtn, progressBar, tabLayout, weekView);
    }
    // getResourceName returns the full package:type/entry name, so a missing weekView yields a
    // message ending in id/weekView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
