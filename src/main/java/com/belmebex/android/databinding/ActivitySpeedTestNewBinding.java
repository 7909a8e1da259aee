/*
 * Binds the newer speed test screen's layout, R.layout.activity_speed_test_new, to sixteen typed
 * views under a ScrollView root. These are nine text views, three buttons, an ArcProgressBar from
 * the app's customView package, an image and two LinearLayout containers. inflate creates the tree
 * and delegates to bind, which looks up every field by id in field order and feeds them to the
 * private constructor. Only a complete set yields a binding; the first missing id ends the lookups
 * and is reported in a NullPointerException.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;
import com.belmebex.android.customView.ArcProgressBar;

public final class ActivitySpeedTestNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView downloading;

  @NonNull
  public final TextView finalTestResult;

  /**
   * Held as a LinearLayout container rather than a Button.
   */
  @NonNull
  public final LinearLayout learnMore;

  @NonNull
  public final TextView percentageCompleted;

  /**
   * Typed as the app's ArcProgressBar, so the view at R.id.progress in the layout must be that
   * class; the generic lookup result is assigned to this type, and a different class fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final ArcProgressBar progress;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final Button speedTestDetailsBtn;

  @NonNull
  public final TextView speedTestHeading;

  @NonNull
  public final LinearLayout speedTestHeadingContainer;

  @NonNull
  public final ImageView speedTestImage;

  @NonNull
  public final Button startSpeedTestBtn;

  @NonNull
  public final TextView testComment;

  @NonNull
  public final TextView timeElapsed;

  @NonNull
  public final TextView uploadDescription;

  @NonNull
  public final TextView uploadTime;

  @NonNull
  public final TextView waitMessage;

  /**
   * Parameter order matches the argument order in bind; since several parameters share the
   * TextView type, swapping two of them would still compile but bind the wrong views.
   */
  private ActivitySpeedTestNewBinding(@NonNull ScrollView rootView,
      @NonNull TextView downloading, @NonNull TextView finalTestResult,
      @NonNull LinearLayout learnMore, @NonNull TextView percentageCompleted,
      @NonNull ArcProgressBar progress, @NonNull Button resetBtn,
      @NonNull Button speedTestDetailsBtn, @NonNull TextView speedTestHeading,
      @NonNull LinearLayout speedTestHeadingContainer, @NonNull ImageView speedTestImage,
      @NonNull Button startSpeedTestBtn, @NonNull TextView testComment,
      @NonNull TextView timeElapsed, @NonNull TextView uploadDescription, @NonNull TextView uploadTime,
      @NonNull TextView waitMessage) {
    this.rootView = rootView;
    this.downloading = downloading;
    this.finalTestResult = finalTestResult;
    this.learnMore = learnMore;
    this.percentageCompleted = percentageCompleted;
    this.progress = progress;
    this.resetBtn = resetBtn;
    this.speedTestDetailsBtn = speedTestDetailsBtn;
    this.speedTestHeading = speedTestHeading;
    this.speedTestHeadingContainer = speedTestHeadingContainer;
    this.speedTestImage = speedTestImage;
    this.startSpeedTestBtn = startSpeedTestBtn;
    this.testComment = testComment;
    this.timeElapsed = timeElapsed;
    this.uploadDescription = uploadDescription;
    this.uploadTime = uploadTime;
    this.waitMessage = waitMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind cast, for callers to put on screen.
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the tree unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView itself; with attachToParent true
    // and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_speed_test_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    // With sixteen lookups in sequence, a layout lacking several ids reports only the earliest in
    // field order; for example, missing timeElapsed and waitMessage reports timeElapsed, and
    // fixing that one reveals the next.
    missingId: {
      id = R.id.downloading;
      TextView downloading = ViewBindings.findChildViewById(rootView, id);
      if (downloading == null) {
        break missingId;
      }

      id = R.id.finalTestResult;
      TextView finalTestResult = ViewBindings.findChildViewById(rootView, id);
      if (finalTestResult == null) {
        break missingId;
      }

      id = R.id.learnMore;
      LinearLayout learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.percentageCompleted;
      TextView percentageCompleted = ViewBindings.findChildViewById(rootView, id);
      if (percentageCompleted == null) {
        break missingId;
      }

      id = R.id.progress;
      ArcProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.speedTestDetailsBtn;
      Button speedTestDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (speedTestDetailsBtn == null) {
        break missingId;
      }

      id = R.id.speedTestHeading;
      TextView speedTestHeading = ViewBindings.findChildViewById(rootView, id);
      if (speedTestHeading == null) {
        break missingId;
      }

      id = R.id.speedTestHeadingContainer;
      LinearLayout speedTestHeadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedTestHeadingContainer == null) {
        break missingId;
      }

      id = R.id.speedTestImage;
      ImageView speedTestImage = ViewBindings.findChildViewById(rootView, id);
      if (speedTestImage == null) {
        break missingId;
      }

      id = R.id.startSpeedTestBtn;
      Button startSpeedTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (startSpeedTestBtn == null) {
        break missingId;
      }

      id = R.id.testComment;
      TextView testComment = ViewBindings.findChildViewById(rootView, id);
      if (testComment == null) {
        break missingId;
      }

      id = R.id.timeElapsed;
      TextView timeElapsed = ViewBindings.findChildViewById(rootView, id);
      if (timeElapsed == null) {
        break missingId;
      }

      id = R.id.uploadDescription;
      TextView uploadDescription = ViewBindings.findChildViewById(rootView, id);
      if (uploadDescription == null) {
        break missingId;
      }

      id = R.id.uploadTime;
      TextView uploadTime = ViewBindings.findChildViewById(rootView, id);
      if (uploadTime == null) {
        break missingId;
      }

      id = R.id.waitMessage;
      TextView waitMessage = ViewBindings.findChildViewById(rootView, id);
      if (waitMessage == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups succeed, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new ActivitySpeedTestNewBinding((ScrollView) rootView, downloading, finalTestResult,
          learnMore, percentageCompleted, progress, resetBtn, speedTestDetailsBtn,
          speedTestHeading, speedTestHeadingContainer, speedTestImage, startSpeedTestBtn,
          testComment, timeElapsed, uploadDescription, uploadTime, waitMessage);
    }
    // getResourceName maps the last assigned id back to its name, such as one ending in
    // id/waitMessage when only the final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
