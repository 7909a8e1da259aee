/*
 * Binds the views of the camera_ui_container layout to typed final fields, so callers reach them
 * without looking each one up. Callers get an instance from either inflate overload, which
 * inflates the layout and passes the new root to bind, or from bind directly on a view tree they
 * already have. bind looks up every required child by resource ID in a fixed order and stops at
 * the first one that is absent, so any returned instance has every field set. The root must be a
 * ConstraintLayout, and it is exposed through both getRoot and cameraUiContainer.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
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

/**
 * Instances are immutable holders, and the private constructor leaves bind as the only way to
 * create one, after every view has been checked.
 */
public final class CameraUiContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * There are eleven numbered buttons, btn0 to btn10, each looked up by its own ID. They are
   * declared with btn10 after btn1, and bind checks them in that same order.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn10;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button cameraBackButton;

  @NonNull
  public final ImageButton cameraPauseButton;

  @NonNull
  public final ImageButton cameraRecordButton;

  @NonNull
  public final ImageButton cameraShutterButton;

  @NonNull
  public final ImageButton cameraTorchButton;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child. Both references always point at one view.
   */
  @NonNull
  public final ConstraintLayout cameraUiContainer;

  @NonNull
  public final Chronometer chronometerCamerax;

  @NonNull
  public final ImageButton closeDefectLabelerBtn;

  @NonNull
  public final Button commentDoneButton;

  @NonNull
  public final RelativeLayout commentHolderParent;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final RelativeLayout crossHair;

  @NonNull
  public final RelativeLayout defectLabelerParent;

  @NonNull
  public final ImageView focusIndicator;

  @NonNull
  public final RelativeLayout guardianWall;

  @NonNull
  public final EditText hotspotCommentBox;

  @NonNull
  public final TextView inspectionInstructions;

  @NonNull
  public final ImageView labelCandidateImage;

  /**
   * pgBar is typed ProgressBar, while progressBar below is typed RelativeLayout. bind casts each
   * found view to the declared type, so the layout must keep these classes for these IDs.
   */
  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView recordingSignal;

  /**
   * Typed as plain View, so a widget of any class with the recording_starter ID satisfies the
   * lookup.
   */
  @NonNull
  public final View recordingStarter;

  /**
   * Only stores the views it is given and performs no checks of its own. The non-null guarantee
   * rests on bind being its only caller.
   */
  private CameraUiContainerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn10, @NonNull Button btn2, @NonNull Button btn3,
      @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull Button cameraBackButton,
      @NonNull ImageButton cameraPauseButton, @NonNull ImageButton cameraRecordButton,
      @NonNull ImageButton cameraShutterButton, @NonNull ImageButton cameraTorchButton,
      @NonNull ConstraintLayout cameraUiContainer, @NonNull Chronometer chronometerCamerax,
      @NonNull ImageButton closeDefectLabelerBtn, @NonNull Button commentDoneButton,
      @NonNull RelativeLayout commentHolderParent, @NonNull TextView commentLabel,
      @NonNull RelativeLayout crossHair, @NonNull RelativeLayout defectLabelerParent,
      @NonNull ImageView focusIndicator, @NonNull RelativeLayout guardianWall,
      @NonNull EditText hotspotCommentBox, @NonNull TextView inspectionInstructions,
      @NonNull ImageView labelCandidateImage, @NonNull ProgressBar pgBar,
      @NonNull RelativeLayout progressBar, @NonNull TextView recordingSignal,
      @NonNull View recordingStarter) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.cameraBackButton = cameraBackButton;
    this.cameraPauseButton = cameraPauseButton;
    this.cameraRecordButton = cameraRecordButton;
    this.cameraShutterButton = cameraShutterButton;
    this.cameraTorchButton = cameraTorchButton;
    this.cameraUiContainer = cameraUiContainer;
    this.chronometerCamerax = chronometerCamerax;
    this.closeDefectLabelerBtn = closeDefectLabelerBtn;
    this.commentDoneButton = commentDoneButton;
    this.commentHolderParent = commentHolderParent;
    this.commentLabel = commentLabel;
    this.crossHair = crossHair;
    this.defectLabelerParent = defectLabelerParent;
    this.focusIndicator = focusIndicator;
    this.guardianWall = guardianWall;
    this.hotspotCommentBox = hotspotCommentBox;
    this.inspectionInstructions = inspectionInstructions;
    this.labelCandidateImage = labelCandidateImage;
    this.pgBar = pgBar;
    this.progressBar = progressBar;
    this.recordingSignal = recordingSignal;
    this.recordingStarter = recordingStarter;
  }

  /**
   * Returns the root passed to bind, which is the top of the inflated layout and the view a caller
   * attaches to a parent or window.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
   * until a caller adds it somewhere.
   */
  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. A non-null parent is then used only to build
    // fitting layout parameters for the root, and the inflater returns the new root rather than
    // the parent. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.camera_ui_container, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child. With a null parent this throws
      // NullPointerException before any binding is done.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Can also bind a tree the caller inflated some other way. For example, if btn0 is found but
   * btn1 is absent, id still holds R.id.btn1 at the break, and the message names btn1 even if
   * later views are also missing.
   */
  @NonNull
  public static CameraUiContainerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each step writes the ID into id before searching, so after any break id names exactly the
    // view that failed. Each found view is cast to its local's declared type, so a view with the
    // right ID but a different class fails with ClassCastException instead.
    missingId: {
      id = R.id.btn0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn10;
      Button btn10 = ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      // cameraBackButton must be a Button, while the four controls after it must be ImageButtons;
      // the cast on each assignment enforces those classes.
      id = R.id.camera_back_button;
      Button cameraBackButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraBackButton == null) {
        break missingId;
      }

      id = R.id.camera_pause_button;
      ImageButton cameraPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraPauseButton == null) {
        break missingId;
      }

      id = R.id.camera_record_button;
      ImageButton cameraRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecordButton == null) {
        break missingId;
      }

      id = R.id.camera_shutter_button;
      ImageButton cameraShutterButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutterButton == null) {
        break missingId;
      }

      id = R.id.camera_torch_button;
      ImageButton cameraTorchButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraTorchButton == null) {
        break missingId;
      }

      // The root is taken as the container rather than looked up, since the child search looks
      // only below the root. The cast throws ClassCastException if the root is not a
      // ConstraintLayout. It runs after the button lookups but before the remaining ones, so a
      // wrong root type is reported even when later views are missing.
      ConstraintLayout cameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.chronometer_camerax;
      Chronometer chronometerCamerax = ViewBindings.findChildViewById(rootView, id);
      if (chronometerCamerax == null) {
        break missingId;
      }

      id = R.id.close_defect_labeler_btn;
      ImageButton closeDefectLabelerBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDefectLabelerBtn == null) {
        break missingId;
      }

      id = R.id.commentDoneButton;
      Button commentDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (commentDoneButton == null) {
        break missingId;
      }

      id = R.id.commentHolderParent;
      RelativeLayout commentHolderParent = ViewBindings.findChildViewById(rootView, id);
      if (commentHolderParent == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.crossHair;
      RelativeLayout crossHair = ViewBindings.findChildViewById(rootView, id);
      if (crossHair == null) {
        break missingId;
      }

      id = R.id.defect_labeler_parent;
      RelativeLayout defectLabelerParent = ViewBindings.findChildViewById(rootView, id);
      if (defectLabelerParent == null) {
        break missingId;
      }

      id = R.id.focus_indicator;
      ImageView focusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (focusIndicator == null) {
        break missingId;
      }

      id = R.id.guardian_wall;
      RelativeLayout guardianWall = ViewBindings.findChildViewById(rootView, id);
      if (guardianWall == null) {
        break missingId;
      }

      id = R.id.hotspotCommentBox;
      EditText hotspotCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (hotspotCommentBox == null) {
        break missingId;
      }

      id = R.id.inspection_instructions;
      TextView inspectionInstructions = ViewBindings.findChildViewById(rootView, id);
      if (inspectionInstructions == null) {
        break missingId;
      }

      id = R.id.labelCandidateImage;
      ImageView labelCandidateImage = ViewBindings.findChildViewById(rootView, id);
      if (labelCandidateImage == null) {
        break missingId;
      }

      id = R.id.pgBar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      // Here the progressBar ID must resolve to a RelativeLayout, while the V4 upload layout binds
      // an ID of the same name as a ProgressBar.
      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordingSignal;
      TextView recordingSignal = ViewBindings.findChildViewById(rootView, id);
      if (recordingSignal == null) {
        break missingId;
      }

      id = R.id.recording_starter;
      View recordingStarter = ViewBindings.findChildViewById(rootView, id);
      if (recordingStarter == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is passed twice, once as rootView and
      // once as cameraUiContainer.
      return new CameraUiContainerBinding((ConstraintLayout) rootView, btn0, btn1, btn10, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, cameraBackButton, cameraPauseButton,
          cameraRecordButton, cameraShutterButton, cameraTorchButton, cameraUiContainer,
          chronometerCamerax, closeDefectLabelerBtn, commentDoneButton, commentHolderParent,
          commentLabel, crossHair, defectLabelerParent, focusIndicator, guardianWall,
          hotspotCommentBox, inspectionInstructions, labelCandidateImage, pgBar, progressBar,
          recordingSignal, recordingStarter);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message
    // names the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception surfaces whenever the bound tree lacks one of the required IDs, for
    // example after an ID is renamed in the XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
