/*
 * Holds typed references to the eleven views of the activity_appointment_advisors layout plus its
 * RelativeLayout root. The inflate overloads load that layout and hand the root to bind. bind
 * looks up each required view by ID and builds the binding only if all of them are found. A
 * missing view stops binding with a NullPointerException that names the first absent ID.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public final class ActivityAppointmentAdvisorsBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot(); bind fills it by casting the passed view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout advisorProgressBar;

  @NonNull
  public final ListView advisorSearchResultListView;

  @NonNull
  public final SearchView advisorSearchView;

  @NonNull
  public final Toolbar apptAdvisorToolbar;

  @NonNull
  public final TextView apptAdvisorToolbarTitle;

  @NonNull
  public final Button cancelAdvisorSearch;

  @NonNull
  public final TextView noAdvisorLabel;

  @NonNull
  public final Button retryAdvisorList;

  @NonNull
  public final LinearLayout searchBarParent;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshAdvisorList;

  /**
   * Same R.id.toolbarApptDetails as the field of that name in ActivityAppointmentDetailsBinding,
   * since R.id values are shared across layouts.
   */
  @NonNull
  public final AppBarLayout toolbarApptDetails;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityAppointmentAdvisorsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advisorProgressBar, @NonNull ListView advisorSearchResultListView,
      @NonNull SearchView advisorSearchView, @NonNull Toolbar apptAdvisorToolbar,
      @NonNull TextView apptAdvisorToolbarTitle, @NonNull Button cancelAdvisorSearch,
      @NonNull TextView noAdvisorLabel, @NonNull Button retryAdvisorList,
      @NonNull LinearLayout searchBarParent,
      @NonNull SwipeRefreshLayout swipeToRefreshAdvisorList,
      @NonNull AppBarLayout toolbarApptDetails) {
    this.rootView = rootView;
    this.advisorProgressBar = advisorProgressBar;
    this.advisorSearchResultListView = advisorSearchResultListView;
    this.advisorSearchView = advisorSearchView;
    this.apptAdvisorToolbar = apptAdvisorToolbar;
    this.apptAdvisorToolbarTitle = apptAdvisorToolbarTitle;
    this.cancelAdvisorSearch = cancelAdvisorSearch;
    this.noAdvisorLabel = noAdvisorLabel;
    this.retryAdvisorList = retryAdvisorList;
    this.searchBarParent = searchBarParent;
    this.swipeToRefreshAdvisorList = swipeToRefreshAdvisorList;
    this.toolbarApptDetails = toolbarApptDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentAdvisorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentAdvisorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false makes the root's layout attributes become LayoutParams for that
    // parent without attaching it; the attaching is then done by addView. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_appointment_advisors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentAdvisorsBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup
    // failed.
    int id;
    // Each null lookup breaks out of this labeled block to the error path below; reaching the
    // return means all eleven views were found. Lookups run in field order, so only the first
    // missing ID is reported: if both searchBarParent and noAdvisorLabel are absent, the message
    // names noAdvisorLabel.
    missingId: {
      id = R.id.advisorProgressBar;
      // findChildViewById takes its view type from the assigned variable, so a view of another
      // type under this ID throws ClassCastException here rather than yielding null.
      RelativeLayout advisorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (advisorProgressBar == null) {
        break missingId;
      }

      id = R.id.advisorSearchResultListView;
      ListView advisorSearchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (advisorSearchResultListView == null) {
        break missingId;
      }

      id = R.id.advisorSearchView;
      SearchView advisorSearchView = ViewBindings.findChildViewById(rootView, id);
      if (advisorSearchView == null) {
        break missingId;
      }

      id = R.id.appt_advisor_toolbar;
      Toolbar apptAdvisorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (apptAdvisorToolbar == null) {
        break missingId;
      }

      id = R.id.appt_advisor_toolbar_title;
      TextView apptAdvisorToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (apptAdvisorToolbarTitle == null) {
        break missingId;
      }

      id = R.id.cancel_advisorSearch;
      Button cancelAdvisorSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdvisorSearch == null) {
        break missingId;
      }

      id = R.id.noAdvisorLabel;
      TextView noAdvisorLabel = ViewBindings.findChildViewById(rootView, id);
      if (noAdvisorLabel == null) {
        break missingId;
      }

      id = R.id.retryAdvisorList;
      Button retryAdvisorList = ViewBindings.findChildViewById(rootView, id);
      if (retryAdvisorList == null) {
        break missingId;
      }

      id = R.id.searchBarParent;
      LinearLayout searchBarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarParent == null) {
        break missingId;
      }

      id = R.id.swipeToRefreshAdvisorList;
      SwipeRefreshLayout swipeToRefreshAdvisorList = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshAdvisorList == null) {
        break missingId;
      }

      id = R.id.toolbarApptDetails;
      AppBarLayout toolbarApptDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApptDetails == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; any other root fails here with
      // ClassCastException.
      return new ActivityAppointmentAdvisorsBinding((RelativeLayout) rootView, advisorProgressBar,
          advisorSearchResultListView, advisorSearchView, apptAdvisorToolbar,
          apptAdvisorToolbarTitle, cancelAdvisorSearch, noAdvisorLabel, retryAdvisorList,
          searchBarParent, swipeToRefreshAdvisorList, toolbarApptDetails);
    }
    // Turns the numeric ID into its resource name, such as
    // com.belmebex.android:id/retryAdvisorList, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
