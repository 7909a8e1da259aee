/*
 * Binds the activity_video_view layout, whose RelativeLayout root holds a VideoView. The root is
 * exposed twice, through getRoot and as videoLinearLayout, both the same object. inflate builds
 * the tree and bind fills the fields, throwing if the VideoView lookup fails.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout videoLinearLayout;

  @NonNull
  public final VideoView videoView;

  private ActivityVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoLinearLayout, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoLinearLayout = videoLinearLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only; addView attaches when asked, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View rootView) {
    // The root layout doubles as the videoLinearLayout view.
    RelativeLayout videoLinearLayout = (RelativeLayout) rootView;

    // The cast above runs before this lookup, so a root of another class fails with
    // ClassCastException before the VideoView is searched.
    int id;
    missingId: {
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityVideoViewBinding((RelativeLayout) rootView, videoLinearLayout, videoView);
    }
    // On failure this names the videoView resource, the only ID looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
