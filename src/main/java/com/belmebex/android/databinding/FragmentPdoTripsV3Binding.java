/*
 * Binds the children of the trips layout to typed fields: a calendar, date navigation buttons, a
 * swipe-to-refresh container and a list. Both inflate overloads end in bind, which checks fifteen
 * required children in field order and throws on the first missing id. Only after all checks pass
 * does the private constructor run, so every public field is non-null. getRoot returns the
 * RelativeLayout that bind received.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.belmebex.android.R;

public final class FragmentPdoTripsV3Binding implements ViewBinding {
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

  /**
   * Declared as plain View, so a view of any widget class under this id satisfies the lookup; the
   * same holds for listViewDivider and rightSeperator.
   */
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

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView responseStatusMsg;

  @NonNull
  public final View rightSeperator;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final ListView tripsListView;

  /**
   * bind is the only caller and passes arguments in field order. Three parameters share the View
   * type and several share TextView or ImageButton, so reordering them compiles but binds the
   * wrong views.
   */
  private FragmentPdoTripsV3Binding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendar, @NonNull RelativeLayout calendarController,
      @NonNull TextView dateValue, @NonNull TextView dayValue, @NonNull View leftSeperator,
      @NonNull View listViewDivider, @NonNull TextView monthName,
      @NonNull ImageButton nextDateBtn, @NonNull ImageButton openCalendarBtn,
      @NonNull ImageButton previousDateBtn, @NonNull RelativeLayout progressBar,
      @NonNull TextView responseStatusMsg, @NonNull View rightSeperator,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull ListView tripsListView) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarController = calendarController;
    this.dateValue = dateValue;
    this.dayValue = dayValue;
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
    this.tripsListView = tripsListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdoTripsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent and returns a binding whose root has not been added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdoTripsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root instead of parent, and
    // bind must receive that root. parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_pdo_trips_v3, parent, false);
    if (attachToParent) {
      // Attaching by hand needs parent to be non-null whenever attachToParent is true, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdoTripsV3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child view can be reported by name.
    int id;
    // Each null lookup breaks to the lines after this block. The return inside it is reached only
    // when all fifteen children exist.
    missingId: {
      id = R.id.calendar;
      // The lookup's generic result is cast to CalendarView on assignment. A different view class
      // under the calendar id therefore throws ClassCastException instead of taking the break.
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

      // Ids mix underscore and camel-case names. Each R.id constant must match the layout exactly,
      // or the lookup returns null and bind throws.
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

      id = R.id.tripsListView;
      ListView tripsListView = ViewBindings.findChildViewById(rootView, id);
      if (tripsListView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds, so a root of another
      // class fails here with ClassCastException.
      return new FragmentPdoTripsV3Binding((RelativeLayout) rootView, calendar, calendarController,
          dateValue, dayValue, leftSeperator, listViewDivider, monthName, nextDateBtn,
          openCalendarBtn, previousDateBtn, progressBar, responseStatusMsg, rightSeperator,
          swipeToRefresh, tripsListView);
    }
    // id holds the last lookup attempted. For example, if only tripsListView is absent, the
    // fourteen earlier lookups succeed and the message names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
