/*
 * Binds the camera layout, whose root is a ConstraintLayout and whose single looked-up child is a
 * camera preview view. bind reuses the root as cameraContainer and searches only for the preview,
 * throwing with its resource name if it is absent.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class FragmentScCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind sets both from the one root cast.
   */
  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final PreviewView scViewFinder;

  private FragmentScCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull PreviewView scViewFinder) {
    this.rootView = rootView;
    this.cameraContainer = cameraContainer;
    this.scViewFinder = scViewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sc_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child view can be reported by name.
    int id;
    missingId: {
      // The container needs no lookup because the root itself is cast. A root that is not a
      // ConstraintLayout throws ClassCastException before the preview search.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      id = R.id.sc_view_finder;
      PreviewView scViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (scViewFinder == null) {
        break missingId;
      }

      return new FragmentScCameraBinding((ConstraintLayout) rootView, cameraContainer,
          scViewFinder);
    }
    // Only one break exists, so id here always equals R.id.sc_view_finder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
