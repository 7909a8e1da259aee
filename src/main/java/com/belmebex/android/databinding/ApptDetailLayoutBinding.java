package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.appt_detail_layout}.
 */
public final class ApptDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout apptDetailHolder;

  @NonNull
  public final TextView apptNote;

  @NonNull
  public final TextView apptTime;

  @NonNull
  public final TextView custName;

  @NonNull
  public final LinearLayout custNameAndTimeRow;

  @NonNull
  public final LinearLayout noteRow;

  @NonNull
  public final RelativeLayout pdoTripsListParent;

  @NonNull
  public final TextView vehicleName;

  @NonNull
  public final LinearLayout vehicleNameRow;

  private ApptDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout apptDetailHolder, @NonNull TextView apptNote, @NonNull TextView apptTime,
      @NonNull TextView custName, @NonNull LinearLayout custNameAndTimeRow,
      @NonNull LinearLayout noteRow, @NonNull RelativeLayout pdoTripsListParent,
      @NonNull TextView vehicleName, @NonNull LinearLayout vehicleNameRow) {
    this.rootView = rootView;
    this.apptDetailHolder = apptDetailHolder;
    this.apptNote = apptNote;
    this.apptTime = apptTime;
    this.custName = custName;
    this.custNameAndTimeRow = custNameAndTimeRow;
    this.noteRow = noteRow;
    this.pdoTripsListParent = pdoTripsListParent;
    this.vehicleName = vehicleName;
    this.vehicleNameRow = vehicleNameRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@code R.layout.appt_detail_layout} instance from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static ApptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code R.layout.appt_detail_layout} instance from the given
   * {@link LayoutInflater} to be inserted into the provided parent view.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @param parent Optional parent view, used only to generate LayoutParams for the root view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent view. If false, parent will only be used to generate correct LayoutParams
   *     for the root view.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static ApptDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so the returned binding wraps this
    // layout's root, not the parent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.appt_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@code R.layout.appt_detail_layout}
   * @param rootView The view {@code R.layout.appt_detail_layout}
   * @return A new instance of the binding class for the specified layout file.
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static ApptDetailLayoutBinding bind(@NonNull View rootView) {
    // Lookups assign id first, so on a null result the break leaves id pointing at that view. Only
    // the first missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.appt_detail_holder;
      LinearLayout apptDetailHolder = ViewBindings.findChildViewById(rootView, id);
      if (apptDetailHolder == null) {
        break missingId;
      }

      id = R.id.appt_note;
      TextView apptNote = ViewBindings.findChildViewById(rootView, id);
      if (apptNote == null) {
        break missingId;
      }

      id = R.id.appt_time;
      TextView apptTime = ViewBindings.findChildViewById(rootView, id);
      if (apptTime == null) {
        break missingId;
      }

      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.custNameAndTimeRow;
      LinearLayout custNameAndTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (custNameAndTimeRow == null) {
        break missingId;
      }

      id = R.id.noteRow;
      LinearLayout noteRow = ViewBindings.findChildViewById(rootView, id);
      if (noteRow == null) {
        break missingId;
      }

      // pdoTripsListParent is the root itself, obtained by cast since the child search never
      // matches the root. It does not touch id, so a later missing view still reports its own ID.
      // The cast throws ClassCastException if the top element is not a RelativeLayout.
      RelativeLayout pdoTripsListParent = (RelativeLayout) rootView;

      id = R.id.vehicle_name;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      id = R.id.vehicleNameRow;
      LinearLayout vehicleNameRow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameRow == null) {
        break missingId;
      }

      // pdoTripsListParent and rootView are the same object under two names.
      return new ApptDetailLayoutBinding((RelativeLayout) rootView, apptDetailHolder, apptNote,
          apptTime, custName, custNameAndTimeRow, noteRow, pdoTripsListParent, vehicleName,
          vehicleNameRow);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
