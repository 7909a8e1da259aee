/*
 * Holds typed, final references to the views of the layout
 * R.layout.activity_past_inspections_calendar, so callers need no id lookups of their own. Each
 * inflate call builds the view tree from that resource and passes its root to bind. bind resolves
 * nineteen required children by id, in a fixed order, and hands them to the private constructor.
 * If any lookup fails, bind throws instead of returning, so every instance that exists holds all
 * nineteen views. The root is cast to RelativeLayout and getRoot returns it.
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

public final class ActivityPastInspectionsCalendarBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and reached only through getRoot, and it is typed
   * RelativeLayout because bind casts the root view to that class.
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
   * Comes from the separate id R.id.inspectionCalendar_toolbar, not from the id of the
   * AppBarLayout field above, so the two fields are different views.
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
   * Bound as a RelativeLayout, not as a ProgressBar widget, so code that uses it has only
   * RelativeLayout and View methods.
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
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null. All fields are final and keep these views for the life of the binding.
   */
  private ActivityPastInspectionsCalendarBinding(@NonNull RelativeLayout rootView,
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
    // Returns the same root view on every call. Callers add it to the screen themselves unless
    // inflate was asked to attach it.
    return rootView;
  }

  @NonNull
  public static ActivityPastInspectionsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root's layout parameters from the XML are
    // not resolved against any container, and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastInspectionsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // requires. parent only supplies layout parameters at this point, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_past_inspections_calendar, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated root of this layout. The checks run in field order and stop at
   * the first failure, so only one missing id is ever reported. For example, if calendar and
   * calendar_controller are found but date_value is not, the block is left with id equal to
   * R.id.date_value, and no later view is looked up.
   */
  @NonNull
  public static ActivityPastInspectionsCalendarBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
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

      // Reached only when all nineteen lookups return non-null. The cast throws ClassCastException
      // if the root passed in is not a RelativeLayout, and the null checks above do not catch
      // that.
      return new ActivityPastInspectionsCalendarBinding((RelativeLayout) rootView, calendar,
          calendarController, dateValue, dayValue, inspectionCalendarToolbar,
          inspectionCalendarToolbar1, inspectionDrawerBtn, inspectionsCalendarTitle,
          inspectionsListView, leftSeperator, listViewDivider, monthName, nextDateBtn,
          openCalendarBtn, previousDateBtn, progressBar, responseStatusMsg, rightSeperator,
          swipeToRefresh);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. In
    // the example above, that name ends in id/date_value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return of bind and both inflate methods
    // holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
