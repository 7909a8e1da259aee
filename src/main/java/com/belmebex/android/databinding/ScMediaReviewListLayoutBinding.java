/*
 * Gives typed access to the sc_media_review_list_layout views. inflate builds the tree and bind
 * finds two ImageViews by id, scMediaItemThumb and scVideoPlay. bind stores them with the
 * RelativeLayout root and returns only when both are found. Otherwise it throws an exception
 * naming the first absent id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ScMediaReviewListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView scMediaItemThumb;

  /**
   * Uses the same id as the field of the same name in ScMediaItemUploadListLayoutBinding, but is
   * looked up only within this layout's tree.
   */
  @NonNull
  public final ImageView scVideoPlay;

  private ScMediaReviewListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView scMediaItemThumb, @NonNull ImageView scVideoPlay) {
    this.rootView = rootView;
    this.scMediaItemThumb = scMediaItemThumb;
    this.scVideoPlay = scVideoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMediaReviewListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMediaReviewListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for LayoutParams only, so the root stays the inflated view; the flag below
    // decides whether it is attached.
    View root = inflater.inflate(R.layout.sc_media_review_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMediaReviewListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run scMediaItemThumb then scVideoPlay. When both are absent, id keeps
    // R.id.scMediaItemThumb and only that id is reported.
    missingId: {
      id = R.id.scMediaItemThumb;
      ImageView scMediaItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (scMediaItemThumb == null) {
        break missingId;
      }

      id = R.id.scVideoPlay;
      ImageView scVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (scVideoPlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ScMediaReviewListLayoutBinding((RelativeLayout) rootView, scMediaItemThumb,
          scVideoPlay);
    }
    // The message uses the full resource name of the absent id, such as one ending in
    // id/scVideoPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
