/*
 * Binds the fragment_camera_recorder layout, a RelativeLayout root holding thirty required views.
 * These are eleven Buttons, several ImageButtons, TextViews and RelativeLayouts, an EditText, a
 * Chronometer, a ProgressBar, a FrameLayout and an AutoFitTextureView. The inflate overloads build
 * the view tree and hand it to bind. bind resolves every ID once in a fixed order and calls the
 * private constructor only when all thirty exist. Fields are public and final, so callers reach
 * the widgets without repeated searches and each reference stays fixed for the life of the
 * binding.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;
import com.belmebex.android.vehicle.walkaround.AutoFitTextureView;

public final class FragmentCameraRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The eleven Button fields follow lexical order (btn1, btn10, btn1pseudo, btn2 to btn9), not
   * numeric order, and bind checks them in that same order.
   */
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn10;

  @NonNull
  public final Button btn1pseudo;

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
  public final FrameLayout cameraController;

  @NonNull
  public final ImageButton captureImageBtn;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final ImageButton closeDefectHolderBtn;

  @NonNull
  public final EditText commentBox;

  @NonNull
  public final Button commentDoneBtn;

  @NonNull
  public final RelativeLayout commentHolder;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final RelativeLayout defectListHolder;

  @NonNull
  public final ImageButton flashBtn;

  @NonNull
  public final ImageButton fullScreenStart;

  @NonNull
  public final TextView inspectionInstructions;

  @NonNull
  public final ImageButton pauseVideobtn;

  @NonNull
  public final ImageView previewOnlyImage;

  @NonNull
  public final RelativeLayout processLayout;

  @NonNull
  public final TextView processing;

  @NonNull
  public final ProgressBar progressInspectionDone;

  /**
   * The view with ID texture must be an AutoFitTextureView or a subclass. findChildViewById
   * returns it through an unchecked generic cast, so a different class fails with
   * ClassCastException when the result is assigned in bind.
   */
  @NonNull
  public final AutoFitTextureView texture;

  @NonNull
  public final ImageButton video;

  /**
   * Takes thirty-one parameters: the root followed by the thirty children in field order. Many
   * share the type Button or ImageButton, so swapping two arguments would still compile but would
   * bind the wrong widgets.
   */
  private FragmentCameraRecorderBinding(@NonNull RelativeLayout rootView, @NonNull Button btn1,
      @NonNull Button btn10, @NonNull Button btn1pseudo, @NonNull Button btn2, @NonNull Button btn3,
      @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull FrameLayout cameraController,
      @NonNull ImageButton captureImageBtn, @NonNull Chronometer chronometer,
      @NonNull ImageButton closeDefectHolderBtn, @NonNull EditText commentBox,
      @NonNull Button commentDoneBtn, @NonNull RelativeLayout commentHolder,
      @NonNull TextView commentLabel, @NonNull RelativeLayout defectListHolder,
      @NonNull ImageButton flashBtn, @NonNull ImageButton fullScreenStart,
      @NonNull TextView inspectionInstructions, @NonNull ImageButton pauseVideobtn,
      @NonNull ImageView previewOnlyImage, @NonNull RelativeLayout processLayout,
      @NonNull TextView processing, @NonNull ProgressBar progressInspectionDone,
      @NonNull AutoFitTextureView texture, @NonNull ImageButton video) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn1pseudo = btn1pseudo;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.cameraController = cameraController;
    this.captureImageBtn = captureImageBtn;
    this.chronometer = chronometer;
    this.closeDefectHolderBtn = closeDefectHolderBtn;
    this.commentBox = commentBox;
    this.commentDoneBtn = commentDoneBtn;
    this.commentHolder = commentHolder;
    this.commentLabel = commentLabel;
    this.defectListHolder = defectListHolder;
    this.flashBtn = flashBtn;
    this.fullScreenStart = fullScreenStart;
    this.inspectionInstructions = inspectionInstructions;
    this.pauseVideobtn = pauseVideobtn;
    this.previewOnlyImage = previewOnlyImage;
    this.processLayout = processLayout;
    this.processing = processing;
    this.progressInspectionDone = progressInspectionDone;
    this.texture = texture;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout attributes are not turned into LayoutParams until the
    // view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only informs the LayoutParams.
    // Attaching happens in the explicit addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_camera_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, the root is already added to parent, so a missing-view
    // exception from bind leaves it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentCameraRecorderBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block to the exception below, so the constructor runs
    // only when all thirty views are found.
    missingId: {
      // id is overwritten before each search, so it holds the first missing ID when the block is
      // left. For example, if both btn2 and btn10 are absent, the error names btn10, because btn10
      // is checked second and btn2 fourth.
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

      id = R.id.btn1pseudo;
      Button btn1pseudo = ViewBindings.findChildViewById(rootView, id);
      if (btn1pseudo == null) {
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

      // The remaining nineteen lookups follow the same character ordering of ID names as the
      // buttons, so processLayout (uppercase L) is checked before processing.
      id = R.id.cameraController;
      FrameLayout cameraController = ViewBindings.findChildViewById(rootView, id);
      if (cameraController == null) {
        break missingId;
      }

      id = R.id.captureImageBtn;
      ImageButton captureImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (captureImageBtn == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.closeDefectHolderBtn;
      ImageButton closeDefectHolderBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDefectHolderBtn == null) {
        break missingId;
      }

      id = R.id.commentBox;
      EditText commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.commentDoneBtn;
      Button commentDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentDoneBtn == null) {
        break missingId;
      }

      id = R.id.commentHolder;
      RelativeLayout commentHolder = ViewBindings.findChildViewById(rootView, id);
      if (commentHolder == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.defectListHolder;
      RelativeLayout defectListHolder = ViewBindings.findChildViewById(rootView, id);
      if (defectListHolder == null) {
        break missingId;
      }

      id = R.id.flashBtn;
      ImageButton flashBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashBtn == null) {
        break missingId;
      }

      id = R.id.fullScreenStart;
      ImageButton fullScreenStart = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenStart == null) {
        break missingId;
      }

      id = R.id.inspectionInstructions;
      TextView inspectionInstructions = ViewBindings.findChildViewById(rootView, id);
      if (inspectionInstructions == null) {
        break missingId;
      }

      id = R.id.pauseVideobtn;
      ImageButton pauseVideobtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseVideobtn == null) {
        break missingId;
      }

      id = R.id.previewOnlyImage;
      ImageView previewOnlyImage = ViewBindings.findChildViewById(rootView, id);
      if (previewOnlyImage == null) {
        break missingId;
      }

      id = R.id.processLayout;
      RelativeLayout processLayout = ViewBindings.findChildViewById(rootView, id);
      if (processLayout == null) {
        break missingId;
      }

      id = R.id.processing;
      TextView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.progressInspectionDone;
      ProgressBar progressInspectionDone = ViewBindings.findChildViewById(rootView, id);
      if (progressInspectionDone == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      // This is the last of the thirty lookups; passing it is the only path to the constructor
      // call.
      id = R.id.video;
      ImageButton video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a root of another
      // class fails with ClassCastException rather than the missing-view NullPointerException.
      return new FragmentCameraRecorderBinding((RelativeLayout) rootView, btn1, btn10, btn1pseudo,
          btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, cameraController, captureImageBtn,
          chronometer, closeDefectHolderBtn, commentBox, commentDoneBtn, commentHolder, commentLabel,
          defectListHolder, flashBtn, fullScreenStart, inspectionInstructions, pauseVideobtn,
          previewOnlyImage, processLayout, processing, progressInspectionDone, texture, video);
    }
    // Converts the saved ID into its package:id/entry resource name, for example
    // com.belmebex.android:id/chronometer, and appends it to the fixed NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
