/*
 * Gives an activity typed access to the views of the past-inspections calendar layout, so it does
 * not have to look each one up by id. Either inflate method builds the view tree from the layout
 * resource and hands its root to bind. bind looks up every child view by id, in a fixed order, and
 * stops at the first one it cannot find. If all are found, it passes the root and children to the
 * private constructor, which stores them in final fields. Callers hand getRoot() to the activity
 * as its content view and then work with the public fields directly.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityPastInspectionsCalendarV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout calendarHolder;

  @NonNull
  public final ImageView calendarOpenBtn;

  @NonNull
  public final ScrollView calendarParent;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ListView customerSearchResultListView;

  @NonNull
  public final AppBarLayout inspectionCalendarToolbar;

  /**
   * The suffix separates this Toolbar from the AppBarLayout field above; it binds the distinct id
   * inspectionCalendar_toolbar, not inspectionCalendarToolbar.
   */
  @NonNull
  public final Toolbar inspectionCalendarToolbar1;

  @NonNull
  public final ImageButton inspectionDrawerBtn;

  @NonNull
  public final TextView inspectionsCalendarTitle;

  @NonNull
  public final ListView inspectionsListView;

  @NonNull
  public final ImageButton nextDateBtn;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final SearchView pastInspectionsSearchView;

  @NonNull
  public final ImageButton previousDateBtn;

  /**
   * Despite its name this field is a RelativeLayout container; the ProgressBar widget itself is
   * progressBar2, bound from id progress_bar2.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final LinearLayout searchBarParent;

  @NonNull
  public final TextView searchVinLabel;

  @NonNull
  public final TextView selectedDate;

  /**
   * Private so that instances come only from bind, which passes every view only after a successful
   * lookup; every field therefore holds a found view once a binding exists.
   */
  private ActivityPastInspectionsCalendarV4Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout calendarHolder, @NonNull ImageView calendarOpenBtn,
      @NonNull ScrollView calendarParent, @NonNull CalendarView calendarView,
      @NonNull ListView customerSearchResultListView, @NonNull AppBarLayout inspectionCalendarToolbar,
      @NonNull Toolbar inspectionCalendarToolbar1, @NonNull ImageButton inspectionDrawerBtn,
      @NonNull TextView inspectionsCalendarTitle, @NonNull ListView inspectionsListView,
      @NonNull ImageButton nextDateBtn, @NonNull LinearLayout noData,
      @NonNull SearchView pastInspectionsSearchView, @NonNull ImageButton previousDateBtn,
      @NonNull RelativeLayout progressBar, @NonNull ProgressBar progressBar2,
      @NonNull LinearLayout searchBarParent, @NonNull TextView searchVinLabel,
      @NonNull TextView selectedDate) {
    this.rootView = rootView;
    this.calendarHolder = calendarHolder;
    this.calendarOpenBtn = calendarOpenBtn;
    this.calendarParent = calendarParent;
    this.calendarView = calendarView;
    this.customerSearchResultListView = customerSearchResultListView;
    this.inspectionCalendarToolbar = inspectionCalendarToolbar;
    this.inspectionCalendarToolbar1 = inspectionCalendarToolbar1;
    this.inspectionDrawerBtn = inspectionDrawerBtn;
    this.inspectionsCalendarTitle = inspectionsCalendarTitle;
    this.inspectionsListView = inspectionsListView;
    this.nextDateBtn = nextDateBtn;
    this.noData = noData;
    this.pastInspectionsSearchView = pastInspectionsSearchView;
    this.previousDateBtn = previousDateBtn;
    this.progressBar = progressBar;
    this.progressBar2 = progressBar2;
    this.searchBarParent = searchBarParent;
    this.searchVinLabel = searchVinLabel;
    this.selectedDate = selectedDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view given to bind, which is either the freshly inflated tree or a
    // caller-supplied view.
    return rootView;
  }

  @NonNull
  public static ActivityPastInspectionsCalendarV4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated standalone, so any layout parameters declared on
    // the root element are not applied until some container adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastInspectionsCalendarV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout parameters suited to it. Passing false
    // still keeps the root unattached, so this call returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_past_inspections_calendar_v4, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastInspectionsCalendarV4Binding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id, which is reported below.
    int id;
    // Only the first missing view is reported, so lookup order matters. For example, if
    // calendarHolder is found but calendarOpenBtn is not, id holds R.id.calendarOpenBtn when the
    // break reaches the error path, and later lookups never run.
    missingId: {
      id = R.id.calendarHolder;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // local variable's type, so a view with the right id but the wrong class throws
      // ClassCastException rather than taking the missing-id path.
      LinearLayout calendarHolder = ViewBindings.findChildViewById(rootView, id);
      if (calendarHolder == null) {
        break missingId;
      }

      id = R.id.calendarOpenBtn;
      ImageView calendarOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (calendarOpenBtn == null) {
        break missingId;
      }

      id = R.id.calendarParent;
      ScrollView calendarParent = ViewBindings.findChildViewById(rootView, id);
      if (calendarParent == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.customerSearchResultListView;
      ListView customerSearchResultListView = ViewBindings.findChildViewById(rootView, id);
      if (customerSearchResultListView == null) {
        break missingId;
      }

      id = R.id.inspectionCalendarToolbar;
      AppBarLayout inspectionCalendarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCalendarToolbar == null) {
        break missingId;
      }

      // The underscore makes this a separate id from inspectionCalendarToolbar looked up above, so
      // both must exist in the layout.
      id = R.id.inspectionCalendar_toolbar;
      Toolbar inspectionCalendarToolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCalendarToolbar1 == null) {
        break missingId;
      }

      id = R.id.inspectionDrawerBtn;
      ImageButton inspectionDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDrawerBtn == null) {
        break missingId;
      }

      id = R.id.inspectionsCalendar_title;
      TextView inspectionsCalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (inspectionsCalendarTitle == null) {
        break missingId;
      }

      id = R.id.inspectionsListView;
      ListView inspectionsListView = ViewBindings.findChildViewById(rootView, id);
      if (inspectionsListView == null) {
        break missingId;
      }

      // Several ids here use underscores (next_date_btn, previous_date_btn, progress_bar2), while
      // their fields use camelCase; search by the id when editing the layout.
      id = R.id.next_date_btn;
      ImageButton nextDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextDateBtn == null) {
        break missingId;
      }

      id = R.id.noData;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.pastInspectionsSearchView;
      SearchView pastInspectionsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsSearchView == null) {
        break missingId;
      }

      id = R.id.previous_date_btn;
      ImageButton previousDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousDateBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.searchBarParent;
      LinearLayout searchBarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarParent == null) {
        break missingId;
      }

      id = R.id.searchVinLabel;
      TextView searchVinLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchVinLabel == null) {
        break missingId;
      }

      id = R.id.selectedDate;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      // The root's class is never checked during the lookups, so a layout whose top element is not
      // a RelativeLayout fails here with ClassCastException, even though every child was found.
      return new ActivityPastInspectionsCalendarV4Binding((RelativeLayout) rootView, calendarHolder,
          calendarOpenBtn, calendarParent, calendarView, customerSearchResultListView,
          inspectionCalendarToolbar, inspectionCalendarToolbar1, inspectionDrawerBtn,
          inspectionsCalendarTitle, inspectionsListView, nextDateBtn, noData,
          pastInspectionsSearchView, previousDateBtn, progressBar, progressBar2, searchBarParent,
          searchVinLabel, selectedDate);
    }
    // Converts the numeric id held by id into its full resource name, so the message identifies
    // the view as it is named in the layout resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps the @NonNull contract of every field: no binding is ever
    // returned with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
