/*
 * Collects the views of the appointment notes screen into final typed fields, so callers reach
 * them without their own id lookups. Both inflate overloads inflate
 * R.layout.activity_appointment_notes and pass the new root to bind. bind finds six required child
 * views by id and throws NullPointerException naming the first one that is absent. The
 * RelativeLayout root is held privately and returned by getRoot, and every public field refers to
 * a view found beneath it.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityAppointmentNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addNote;

  @NonNull
  public final Toolbar apptNotesToolbar;

  @NonNull
  public final TextView apptNotesToolbarTitle;

  @NonNull
  public final RelativeLayout notesProgressBar;

  @NonNull
  public final ImageButton saveNotesBtn;

  @NonNull
  public final AppBarLayout toolbarApptDetails;

  /**
   * Private, so every instance comes from bind and each field has already passed its null check.
   */
  private ActivityAppointmentNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addNote, @NonNull Toolbar apptNotesToolbar,
      @NonNull TextView apptNotesToolbarTitle, @NonNull RelativeLayout notesProgressBar,
      @NonNull ImageButton saveNotesBtn, @NonNull AppBarLayout toolbarApptDetails) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.apptNotesToolbar = apptNotesToolbar;
    this.apptNotesToolbarTitle = apptNotesToolbarTitle;
    this.notesProgressBar = notesProgressBar;
    this.saveNotesBtn = saveNotesBtn;
    this.toolbarApptDetails = toolbarApptDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false
    // leaves attaching to the addView below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_appointment_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentNotesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, so the throw runs with id still
    // set to that lookup's id. Lookups run in order: if addNote is found but appt_notes_toolbar is
    // not, the message names appt_notes_toolbar and the later views are never checked.
    missingId: {
      id = R.id.addNote;
      EditText addNote = ViewBindings.findChildViewById(rootView, id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.appt_notes_toolbar;
      Toolbar apptNotesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (apptNotesToolbar == null) {
        break missingId;
      }

      id = R.id.appt_notes_toolbar_title;
      TextView apptNotesToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (apptNotesToolbarTitle == null) {
        break missingId;
      }

      id = R.id.notesProgressBar;
      RelativeLayout notesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notesProgressBar == null) {
        break missingId;
      }

      id = R.id.saveNotesBtn;
      ImageButton saveNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveNotesBtn == null) {
        break missingId;
      }

      id = R.id.toolbarApptDetails;
      AppBarLayout toolbarApptDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarApptDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAppointmentNotesBinding((RelativeLayout) rootView, addNote,
          apptNotesToolbar, apptNotesToolbarTitle, notesProgressBar, saveNotesBtn,
          toolbarApptDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
