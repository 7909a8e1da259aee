/*
 * Binds the views of the layout R.layout.activity_past_inspections_calendar_v3 to typed final
 * fields, so callers do not look up ids by hand. Each inflate overload inflates that resource and
 * passes the resulting root to bind. bind looks up nineteen required children in a fixed order and
 * passes them to the private constructor. A failed lookup raises an exception naming the missing
 * id, so no instance is created with a null view. The root is kept as a RelativeLayout and
 * returned by getRoot.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityPastInspectionsCalendarV3Binding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot. It is a RelativeLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final RelativeLayout calendarController;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView dayValue;

  @NonNull
  public final AppBarLayout inspectionCalendarToolbar;

  /**
   * Looked up by R.id.inspectionCalendar_toolbar, which is a different id from
   * R.id.inspectionCalendarToolbar used for the AppBarLayout above.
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
  public final View leftSeperator;

  @NonNull
  public final View listViewDivider;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final ImageButton nextDateBtn;

  @NonNull
  public final ImageButton openCalendarBtn;

  @NonNull
  public final ImageButton previousDateBtn;

  /**
   * Its type is RelativeLayout rather than ProgressBar, so callers can only use RelativeLayout and
   * View methods on it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView responseStatusMsg;

  @NonNull
  public final View rightSeperator;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Only bind calls this, after every argument has passed its null check. No field is reassigned
   * afterwards.
   */
  private ActivityPastInspectionsCalendarV3Binding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendar, @NonNull RelativeLayout calendarController,
      @NonNull TextView dateValue, @NonNull TextView dayValue,
      @NonNull AppBarLayout inspectionCalendarToolbar, @NonNull Toolbar inspectionCalendarToolbar1,
      @NonNull ImageButton inspectionDrawerBtn, @NonNull TextView inspectionsCalendarTitle,
      @NonNull ListView inspectionsListView, @NonNull View leftSeperator,
      @NonNull View listViewDivider, @NonNull TextView monthName, @NonNull ImageButton nextDateBtn,
      @NonNull ImageButton openCalendarBtn, @NonNull ImageButton previousDateBtn,
      @NonNull RelativeLayout progressBar, @NonNull TextView responseStatusMsg,
      @NonNull View rightSeperator, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarController = calendarController;
    this.dateValue = dateValue;
    this.dayValue = dayValue;
    this.inspectionCalendarToolbar = inspectionCalendarToolbar;
    this.inspectionCalendarToolbar1 = inspectionCalendarToolbar1;
    this.inspectionDrawerBtn = inspectionDrawerBtn;
    this.inspectionsCalendarTitle = inspectionsCalendarTitle;
    this.inspectionsListView = inspectionsListView;
    this.leftSeperator = leftSeperator;
    this.listViewDivider = listViewDivider;
    this.monthName = monthName;
    this.nextDateBtn = nextDateBtn;
    this.openCalendarBtn = openCalendarBtn;
    this.previousDateBtn = previousDateBtn;
    this.progressBar = progressBar;
    this.responseStatusMsg = responseStatusMsg;
    this.rightSeperator = rightSeperator;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the single root stored at construction. Unless inflate attached it, the caller must
    // put it into a window or container.
    return rootView;
  }

  @NonNull
  public static ActivityPastInspectionsCalendarV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's XML layout parameters are not resolved
    // against a container, and placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastInspectionsCalendarV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout root itself rather
    // than the parent, which is what bind needs. The parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_past_inspections_calendar_v3, parent, false);
    // Attaching is done by hand. A true flag with a null parent ends in a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated some other way. Lookups stop at the first view that is missing,
   * so only that one id is reported. For example, if the first thirteen views are found but
   * next_date_btn is not, the block exits with id equal to R.id.next_date_btn, and the remaining
   * five ids are never checked.
   */
  @NonNull
  public static ActivityPastInspectionsCalendarV3Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Assigning id before the lookup means that after any break, id holds exactly the view that
      // was absent.
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendar_controller;
      RelativeLayout calendarController = ViewBindings.findChildViewById(rootView, id);
      if (calendarController == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.day_value;
      TextView dayValue = ViewBindings.findChildViewById(rootView, id);
      if (dayValue == null) {
        break missingId;
      }

      id = R.id.inspectionCalendarToolbar;
      AppBarLayout inspectionCalendarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inspectionCalendarToolbar == null) {
        break missingId;
      }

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

      id = R.id.left_seperator;
      View leftSeperator = ViewBindings.findChildViewById(rootView, id);
      if (leftSeperator == null) {
        break missingId;
      }

      id = R.id.listViewDivider;
      View listViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (listViewDivider == null) {
        break missingId;
      }

      id = R.id.month_name;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.next_date_btn;
      ImageButton nextDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextDateBtn == null) {
        break missingId;
      }

      id = R.id.open_calendar_btn;
      ImageButton openCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (openCalendarBtn == null) {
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

      id = R.id.responseStatusMsg;
      TextView responseStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (responseStatusMsg == null) {
        break missingId;
      }

      id = R.id.right_seperator;
      View rightSeperator = ViewBindings.findChildViewById(rootView, id);
      if (rightSeperator == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // Runs only once all nineteen views are found. If rootView is not a RelativeLayout, the cast
      // fails with ClassCastException, which none of the checks above detect.
      return new ActivityPastInspectionsCalendarV3Binding((RelativeLayout) rootView, calendar,
          calendarController, dateValue, dayValue, inspectionCalendarToolbar,
          inspectionCalendarToolbar1, inspectionDrawerBtn, inspectionsCalendarTitle,
          inspectionsListView, leftSeperator, listViewDivider, monthName, nextDateBtn,
          openCalendarBtn, previousDateBtn, progressBar, responseStatusMsg, rightSeperator,
          swipeToRefresh);
    }
    // Converts the numeric id into its readable resource name, of the form package:id/entry, so
    // the message points at the layout entry that is missing, for example one ending in
    // id/next_date_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, which keeps bind and both inflate
    // methods true to their @NonNull results.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
