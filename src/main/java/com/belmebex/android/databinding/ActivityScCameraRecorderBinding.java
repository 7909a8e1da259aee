/*
 * Gives typed access to layout activity_sc_camera_recorder, whose FrameLayout root must contain
 * one FragmentContainerView. Inflate creates the tree and passes it to bind. Bind checks for the
 * container and builds the binding, or throws with the missing ID's name.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityScCameraRecorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView scFragmentContainer;

  private ActivityScCameraRecorderBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView scFragmentContainer) {
    this.rootView = rootView;
    this.scFragmentContainer = scFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScCameraRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind gets the layout's own root, then attaches with addView; a
   * null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActivityScCameraRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sc_camera_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScCameraRecorderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // With a single required view, the labeled block has just one break, and the error path can
    // only name sc_fragment_container.
    missingId: {
      id = R.id.sc_fragment_container;
      FragmentContainerView scFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scFragmentContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout, or ClassCastException is thrown.
      return new ActivityScCameraRecorderBinding((FrameLayout) rootView, scFragmentContainer);
    }
    // getResourceName yields the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
