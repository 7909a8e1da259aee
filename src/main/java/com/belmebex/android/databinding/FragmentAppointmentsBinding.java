/*
 * Inflates or wraps the fragment_appointments layout, whose root is a RelativeLayout, and exposes
 * seventeen of its descendants as public final fields. These include a ListView, a TabLayout, a
 * SwipeRefreshLayout, a WeekView and plain View separators. Callers use inflate, with or without a
 * parent, or call bind on a view that is already inflated. Both routes end in bind, which resolves
 * every ID once and builds the object through the private constructor. Because bind returns only
 * after every lookup succeeds, code holding an instance can use any field without null checks.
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

import com.google.android.material.tabs.TabLayout;
import com.belmebex.android.R;
import com.belmebex.android.alamkanak.weekview.WeekView;

public final class FragmentAppointmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView apptListView;

  @NonNull
  public final TabLayout apptTabLayout;

  @NonNull
  public final RelativeLayout calendarController;

  @NonNull
  public final RelativeLayout calendarScreen;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView dayValue;

  /**
   * Typed as plain View, so any widget class with this ID satisfies the lookup; the same holds for
   * listViewDivider and rightSeperator.
   */
  @NonNull
  public final View leftSeperator;

  @NonNull
  public final RelativeLayout listScreen;

  @NonNull
  public final View listViewDivider;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final ImageButton nextDateBtn;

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
  public final WeekView weekView;

  /**
   * Only bind calls this, after confirming each argument is non-null, and passes them in field
   * declaration order.
   */
  private FragmentAppointmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView apptListView, @NonNull TabLayout apptTabLayout,
      @NonNull RelativeLayout calendarController, @NonNull RelativeLayout calendarScreen,
      @NonNull TextView dateValue, @NonNull TextView dayValue, @NonNull View leftSeperator,
      @NonNull RelativeLayout listScreen, @NonNull View listViewDivider,
      @NonNull TextView monthName, @NonNull ImageButton nextDateBtn,
      @NonNull ImageButton previousDateBtn, @NonNull RelativeLayout progressBar,
      @NonNull TextView responseStatusMsg, @NonNull View rightSeperator,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.apptListView = apptListView;
    this.apptTabLayout = apptTabLayout;
    this.calendarController = calendarController;
    this.calendarScreen = calendarScreen;
    this.dateValue = dateValue;
    this.dayValue = dayValue;
    this.leftSeperator = leftSeperator;
    this.listScreen = listScreen;
    this.listViewDivider = listViewDivider;
    this.monthName = monthName;
    this.nextDateBtn = nextDateBtn;
    this.previousDateBtn = previousDateBtn;
    this.progressBar = progressBar;
    this.responseStatusMsg = responseStatusMsg;
    this.rightSeperator = rightSeperator;
    this.swipeToRefresh = swipeToRefresh;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not turned into LayoutParams until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching LayoutParams. Attaching is always left
    // to the addView call below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already in parent before bind runs, so a
    // missing-view exception from bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks straight to the error path below and skips the constructor, so a
    // partly filled binding is never created.
    missingId: {
      // id is reassigned before each lookup and read only after a break, so it always names the
      // view that failed. The checks run in this fixed order; for example, with both date_value
      // and progressBar absent, the message names date_value.
      id = R.id.apptListView;
      ListView apptListView = ViewBindings.findChildViewById(rootView, id);
      if (apptListView == null) {
        break missingId;
      }

      id = R.id.apptTabLayout;
      TabLayout apptTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (apptTabLayout == null) {
        break missingId;
      }

      // Resource IDs mix snake_case and camelCase, while the fields are all camelCase; for
      // example, calendar_controller becomes calendarController. Use the R.id name when tracing a
      // field back to the layout.
      id = R.id.calendar_controller;
      RelativeLayout calendarController = ViewBindings.findChildViewById(rootView, id);
      if (calendarController == null) {
        break missingId;
      }

      id = R.id.calendarScreen;
      RelativeLayout calendarScreen = ViewBindings.findChildViewById(rootView, id);
      if (calendarScreen == null) {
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

      id = R.id.listScreen;
      RelativeLayout listScreen = ViewBindings.findChildViewById(rootView, id);
      if (listScreen == null) {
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

      id = R.id.weekView;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root class
      // throws ClassCastException here, after every child has been found.
      return new FragmentAppointmentsBinding((RelativeLayout) rootView, apptListView,
          apptTabLayout, calendarController, calendarScreen, dateValue, dayValue, leftSeperator,
          listScreen, listViewDivider, monthName, nextDateBtn, previousDateBtn, progressBar,
          responseStatusMsg, rightSeperator, swipeToRefresh, weekView);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, such as
    // com.belmebex.android:id/weekView, so the NullPointerException message names the layout
    // element directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
