/*
 * Holds typed references to the views of the activity_speed_test_result layout: its RelativeLayout
 * root, one Button and six TextViews. Both inflate overloads build the view tree from that
 * resource and pass its root to bind. bind looks up every child by id in a fixed order and either
 * returns a binding with all fields set or throws naming the first id it could not find.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivitySpeedTestResultBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, and the cast in bind ensures it is a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once from a view that bind already checked against
   * null, so reading one needs no null check.
   */
  @NonNull
  public final Button copyClipboard;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final TextView networkStrength;

  @NonNull
  public final TextView speedTestResultPageHeading;

  @NonNull
  public final TextView timeTaken;

  private ActivitySpeedTestResultBinding(@NonNull RelativeLayout rootView,
      @NonNull Button copyClipboard, @NonNull TextView fileSize, @NonNull TextView ipAddress,
      @NonNull TextView networkName, @NonNull TextView networkStrength,
      @NonNull TextView speedTestResultPageHeading, @NonNull TextView timeTaken) {
    this.rootView = rootView;
    this.copyClipboard = copyClipboard;
    this.fileSize = fileSize;
    this.ipAddress = ipAddress;
    this.networkName = networkName;
    this.networkStrength = networkStrength;
    this.speedTestResultPageHeading = speedTestResultPageHeading;
    this.timeTaken = timeTaken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because inflating with attach set would return parent instead of
    // the layout's root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_speed_test_result, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // Runs after attaching, so when attaching was asked for and a view is missing, the root is
    // already in parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedTestResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which names the missing id.
    int id;
    // Lookups stop at the first null: with both fileSize and timeTaken missing, only fileSize is
    // reported and timeTaken is never searched for.
    missingId: {
      id = R.id.copyClipboard;
      Button copyClipboard = ViewBindings.findChildViewById(rootView, id);
      if (copyClipboard == null) {
        break missingId;
      }

      id = R.id.fileSize;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.ipAddress;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.networkName;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.networkStrength;
      TextView networkStrength = ViewBindings.findChildViewById(rootView, id);
      if (networkStrength == null) {
        break missingId;
      }

      id = R.id.speedTestResultPageHeading;
      TextView speedTestResultPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (speedTestResultPageHeading == null) {
        break missingId;
      }

      id = R.id.timeTaken;
      TextView timeTaken = ViewBindings.findChildViewById(rootView, id);
      if (timeTaken == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here, after all seven lookups passed.
      return new ActivitySpeedTestResultBinding((RelativeLayout) rootView, copyClipboard, fileSize,
          ipAddress, networkName, networkStrength, speedTestResultPageHeading, timeTaken);
    }
    // Gives the full name, e.g. "com.belmebex.android:id/fileSize".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the last id tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
