/*
 * Gives typed access to the sc_camera_ui_container views. inflate builds the tree and hands it to
 * bind, which finds thirteen child views by id and takes the ConstraintLayout root. One field,
 * scCameraUiContainer, is the root itself rather than a child, so the holder holds the root twice.
 * bind returns only when every lookup succeeds and otherwise throws an exception naming the first
 * absent id. All fields are final and set once in the private constructor.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ScCameraUiContainerBinding implements ViewBinding {
  /**
   * The same object as scCameraUiContainer; both are the root of the bound tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final Button scCameraBackButton;

  @NonNull
  public final ImageButton scCameraPauseButton;

  @NonNull
  public final ImageButton scCameraRecordButton;

  @NonNull
  public final ImageButton scCameraShutterButton;

  @NonNull
  public final ImageButton scCameraTorchButton;

  /**
   * Holds the root cast to ConstraintLayout, not a child found by id, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout scCameraUiContainer;

  @NonNull
  public final Chronometer scChronometerCamerax;

  @NonNull
  public final RelativeLayout scCrossHair;

  @NonNull
  public final ImageView scFocusIndicator;

  @NonNull
  public final RelativeLayout scGuardianWall;

  @NonNull
  public final RelativeLayout scProgressBar;

  @NonNull
  public final TextView scRecordingSignal;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View scRecordingStarter;

  private ScCameraUiContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pgBar, @NonNull Button scCameraBackButton,
      @NonNull ImageButton scCameraPauseButton, @NonNull ImageButton scCameraRecordButton,
      @NonNull ImageButton scCameraShutterButton, @NonNull ImageButton scCameraTorchButton,
      @NonNull ConstraintLayout scCameraUiContainer, @NonNull Chronometer scChronometerCamerax,
      @NonNull RelativeLayout scCrossHair, @NonNull ImageView scFocusIndicator,
      @NonNull RelativeLayout scGuardianWall, @NonNull RelativeLayout scProgressBar,
      @NonNull TextView scRecordingSignal, @NonNull View scRecordingStarter) {
    this.rootView = rootView;
    this.pgBar = pgBar;
    this.scCameraBackButton = scCameraBackButton;
    this.scCameraPauseButton = scCameraPauseButton;
    this.scCameraRecordButton = scCameraRecordButton;
    this.scCameraShutterButton = scCameraShutterButton;
    this.scCameraTorchButton = scCameraTorchButton;
    this.scCameraUiContainer = scCameraUiContainer;
    this.scChronometerCamerax = scChronometerCamerax;
    this.scCrossHair = scCrossHair;
    this.scFocusIndicator = scFocusIndicator;
    this.scGuardianWall = scGuardianWall;
    this.scProgressBar = scProgressBar;
    this.scRecordingSignal = scRecordingSignal;
    this.scRecordingStarter = scRecordingStarter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScCameraUiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScCameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams; attaching, when requested, happens below so the
    // returned root is the inflated container.
    View root = inflater.inflate(R.layout.sc_camera_ui_container, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScCameraUiContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id in id. A break reports the first absent view in this order:
    // pgBar, the four camera buttons, then the chronometer, crossHair, focus indicator, guardian
    // wall, sc_progressBar, recording signal and recording starter.
    missingId: {
      id = R.id.pgBar;
      // A view under this id with another class throws ClassCastException here, not the
      // missing-view exception.
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.sc_camera_back_button;
      Button scCameraBackButton = ViewBindings.findChildViewById(rootView, id);
      if (scCameraBackButton == null) {
        break missingId;
      }

      id = R.id.sc_camera_pause_button;
      ImageButton scCameraPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (scCameraPauseButton == null) {
        break missingId;
      }

      id = R.id.sc_camera_record_button;
      ImageButton scCameraRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (scCameraRecordButton == null) {
        break missingId;
      }

      id = R.id.sc_camera_shutter_button;
      ImageButton scCameraShutterButton = ViewBindings.findChildViewById(rootView, id);
      if (scCameraShutterButton == null) {
        break missingId;
      }

      id = R.id.sc_camera_torch_button;
      ImageButton scCameraTorchButton = ViewBindings.findChildViewById(rootView, id);
      if (scCameraTorchButton == null) {
        break missingId;
      }

      // The root is the container, so it is taken by cast, not by lookup, and id is not updated.
      // If the root is not a ConstraintLayout, ClassCastException is thrown here, before the
      // remaining seven ids are checked.
      ConstraintLayout scCameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.sc_chronometer_camerax;
      Chronometer scChronometerCamerax = ViewBindings.findChildViewById(rootView, id);
      if (scChronometerCamerax == null) {
        break missingId;
      }

      id = R.id.sc_crossHair;
      RelativeLayout scCrossHair = ViewBindings.findChildViewById(rootView, id);
      if (scCrossHair == null) {
        break missingId;
      }

      id = R.id.sc_focus_indicator;
      ImageView scFocusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scFocusIndicator == null) {
        break missingId;
      }

      id = R.id.sc_guardian_wall;
      RelativeLayout scGuardianWall = ViewBindings.findChildViewById(rootView, id);
      if (scGuardianWall == null) {
        break missingId;
      }

      // Resolved as a RelativeLayout under sc_progressBar, which is a different id from the pgBar
      // ProgressBar found first; the two fields are looked up separately.
      id = R.id.sc_progressBar;
      RelativeLayout scProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scProgressBar == null) {
        break missingId;
      }

      id = R.id.sc_recordingSignal;
      TextView scRecordingSignal = ViewBindings.findChildViewById(rootView, id);
      if (scRecordingSignal == null) {
        break missingId;
      }

      id = R.id.sc_recording_starter;
      View scRecordingStarter = ViewBindings.findChildViewById(rootView, id);
      if (scRecordingStarter == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once, through the same cast, as
      // scCameraUiContainer.
      return new ScCameraUiContainerBinding((ConstraintLayout) rootView, pgBar, scCameraBackButton,
          scCameraPauseButton, scCameraRecordButton, scCameraShutterButton, scCameraTorchButton,
          scCameraUiContainer, scChronometerCamerax, scCrossHair, scFocusIndicator, scGuardianWall,
          scProgressBar, scRecordingSignal, scRecordingStarter);
    }
    // For example, if only sc_crossHair is absent, id holds R.id.sc_crossHair and the message ends
    // in id/sc_crossHair.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
