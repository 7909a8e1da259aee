/*
 * Gives typed access to the twenty views in the activity_appointment_details layout and to its
 * RelativeLayout root. inflate loads the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up every view by ID in a fixed order and returns a binding only when
 * none is missing. The first absent ID ends the lookup with a NullPointerException carrying that
 * ID's resource name. Nothing here sets text or listeners; that is left to the code that holds the
 * binding.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityAppointmentDetailsBinding implements ViewBinding {
  /**
   * Private root; getRoot() is the only access, and its RelativeLayout type matches the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView apptAdvisor;

  @NonNull
  public final TextView apptDate;

  @NonNull
  public final TextView apptDay;

  @NonNull
  public final Toolbar apptDetailsToolbar;

  @NonNull
  public final TextView apptNotes;

  @NonNull
  public final TextView apptTime;

  @NonNull
  public final TextView apptToolbarTitle;

  @NonNull
  public final TextView customerName;

  /**
   * editNote and videoWalkaroundBtn are ImageButtons, icon-only controls with no text of their
   * own.
   */
  @NonNull
  public final ImageButton editNote;

  @NonNull
  public final TextView noteSaved;

  /**
   * notifyAdvisorBtn and notifyBtn are typed as RelativeLayout, not Button, so only View and
   * ViewGroup methods are available on them.
   */
  @NonNull
  public final RelativeLayout notifyAdvisorBtn;

  @NonNull
  public final RelativeLayout notifyBtn;

  @NonNull
  public final ImageView notifyBtnIcon;

  @NonNull
  public final TextView notifyBtnText;

  @NonNull
  public final TextView scheduledOn;

  @NonNull
  public final ScrollView scrollPanel;

  /**
   * Same R.id.toolbarApptDetails as in the advisors binding; R.id values are app-wide, so both
   * bindings look up one integer.
   */
  @NonNull
  public final AppBarLayout toolbarApptDetails;

  @NonNull
  public final TextView transportOption;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final ImageButton videoWalkaroundBtn;

  /**
   * Only bind calls this, after checking that all twenty views exist, so every field is non-null.
   */
  private ActivityAppointmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView apptAdvisor, @NonNull TextView apptDate, @NonNull TextView apptDay,
      @NonNull Toolbar apptDetailsToolbar, @NonNull TextView apptNotes, @NonNull TextView apptTime,
      @NonNull TextView apptToolbarTitle, @NonNull TextView customerName,
      @NonNull ImageButton editNote, @NonNull TextView noteSaved,
      @NonNull RelativeLayout notifyAdvisorBtn, @NonNull RelativeLayout notifyBtn,
      @NonNull ImageView notifyBtnIcon, @NonNull TextView notifyBtnText,
      @NonNull TextView scheduledOn, @NonNull ScrollView scrollPanel,
      @NonNull AppBarLayout toolbarApptDetails, @NonNull TextView transportOption,
      @NonNull TextView vehicleName, @NonNull ImageButton videoWalkaroundBtn) {
    this.rootView = rootView;
    this.apptAdvisor = apptAdvisor;
    this.apptDate = apptDate;
    this.apptDay = apptDay;
    this.apptDetailsToolbar = apptDetailsToolbar;
    this.apptNotes = apptNotes;
    this.apptTime = apptTime;
    this.apptToolbarTitle = apptToolbarTitle;
    this.customerName = customerName;
    this.editNote = editNote;
    this.noteSaved = noteSaved;
    this.notifyAdvisorBtn = notifyAdvisorBtn;
    this.notifyBtn = notifyBtn;
    this.notifyBtnIcon = notifyBtnIcon;
    this.notifyBtnText = notifyBtnText;
    this.scheduledOn = scheduledOn;
    this.scrollPanel = scrollPanel;
    this.toolbarApptDetails = toolbarApptDetails;
    this.transportOption = transportOption;
    this.vehicleName = vehicleName;
    this.videoWalkaroundBtn = videoWalkaroundBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false fits the LayoutParams to that parent and
    // leaves the attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_appointment_details, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since parent.addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup and read after the block, so it names the ID of the lookup that
    // failed.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path; only a
    // complete set of twenty lookups reaches the constructor call. The order here decides which ID
    // is reported when several are missing: with edit_note and vehicle_name both absent, edit_note
    // is named, because it is looked up ninth and vehicle_name nineteenth.
    missingId: {
      id = R.id.appt_advisor;
      // The variable's declared type sets the generic type returned, so a differently typed view
      // under this ID throws ClassCastException here.
      TextView apptAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (apptAdvisor == null) {
        break missingId;
      }

      id = R.id.appt_date;
      TextView apptDate = ViewBindings.findChildViewById(rootView, id);
      if (apptDate == null) {
        break missingId;
      }

      id = R.id.appt_day;
      TextView apptDay = ViewBindings.findChildViewById(rootView, id);
      if (apptDay == null) {
        break missingId;
      }

      id = R.id.appt_details_toolbar;
      Toolbar apptDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (apptDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.appt_notes;
      TextView apptNotes = ViewBindings.findChildViewById(rootView, id);
      if (apptNotes == null) {
        break missingId;
      }

      id = R.id.appt_time;
      TextView apptTime = ViewBindings.findChildViewById(rootView, id);
      if (apptTime == null) {
        break missingId;
      }

      id = R.id.appt_toolbar_title;
      TextView apptToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (apptToolbarTitle == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.edit_note;
      ImageButton editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.noteSaved;
      TextView noteSaved = ViewBindings.findChildViewById(rootView, id);
      if (noteSaved == null) {
        break missingId;
      }

      id = R.id.notifyAdvisorBtn;
      RelativeLayout notifyAdvisorBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifyAdvisorBtn == null) {
        break missingId;
      }

      id = R.id.notify_btn;
      RelativeLayout notifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifyBtn == null) {
        break missingId;
      }

      id = R.id.notifyBtnIcon;
      ImageView notifyBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyBtnIcon == null) {
        break missingId;
      }

      id = R.id.notifyBtnText;
      TextView notifyBtnText = ViewBindings.findChildViewById(rootView, id);
      if (notifyBtnText == null) {
        break missingId;
      }

      id = R.id.scheduledOn;
      TextView scheduledOn = ViewBindings.findChildViewById(rootView, id);
      if (scheduledOn == null) {
        break missingId;
      }

      id = R.id.scrollPanel;
      ScrollView scrollPanel = ViewBindings.findChildViewById(rootView, id);
      if (scrollPanel == null) {
        break missingId;
      }

      id = R.id.toolbarApptDetails;
      AppBarLayout toolbarApptDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApptDetails == null) {
        break missingId;
      }

      id = R.id.transport_option;
      TextView transportOption = ViewBindings.findChildViewById(rootView, id);
      if (transportOption == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.videoWalkaroundBtn;
      ImageButton videoWalkaroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoWalkaroundBtn == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order; many neighbouring arguments
      // are TextViews, so a swap would compile but bind the wrong view.
      return new ActivityAppointmentDetailsBinding((RelativeLayout) rootView, apptAdvisor, apptDate,
          apptDay, apptDetailsToolbar, apptNotes, apptTime, apptToolbarTitle, customerName,
          editNote, noteSaved, notifyAdvisorBtn, notifyBtn, notifyBtnIcon, notifyBtnText,
          scheduledOn, scrollPanel, toolbarApptDetails, transportOption, vehicleName,
          videoWalkaroundBtn);
    }
    // getResourceName gives a name like com.belmebex.android:id/appt_notes rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
