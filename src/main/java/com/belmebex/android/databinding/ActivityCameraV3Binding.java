/*
 * Wraps R.layout.activity_camera_v3, whose root FrameLayout serves both as getRoot's result and as
 * the container field; bind does no id lookup.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmebex.android.R;

public final class ActivityCameraV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityCameraV3Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraV3Binding bind(@NonNull View rootView) {
    // Needed because the casts below pass null through silently, which would give a binding whose
    // root and container are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView refer to one object; a root of another type throws
    // ClassCastException.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityCameraV3Binding((FrameLayout) rootView, container);
  }
}
