/*
 * Binds the activity_view_attachment layout under a LinearLayout root. bind finds five child views
 * by ID in a fixed order and then reuses the root itself as viewAttachmentLinearLayout, so that
 * field and getRoot return the same object. inflate builds the tree and hands it to bind; a
 * missing ID throws with that ID's resource name.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityViewAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentImageView;

  @NonNull
  public final Toolbar attachmentToolbar;

  @NonNull
  public final TextView attachmentTypeTextView;

  /**
   * Typed AppBarLayout from the Material Components library; the view under this ID must be that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppBarLayout createCustomerToolbar;

  @NonNull
  public final ImageButton playVideo;

  /**
   * Not looked up by ID; bind assigns the root here.
   */
  @NonNull
  public final LinearLayout viewAttachmentLinearLayout;

  private ActivityViewAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentImageView, @NonNull Toolbar attachmentToolbar,
      @NonNull TextView attachmentTypeTextView, @NonNull AppBarLayout createCustomerToolbar,
      @NonNull ImageButton playVideo, @NonNull LinearLayout viewAttachmentLinearLayout) {
    this.rootView = rootView;
    this.attachmentImageView = attachmentImageView;
    this.attachmentToolbar = attachmentToolbar;
    this.attachmentTypeTextView = attachmentTypeTextView;
    this.createCustomerToolbar = createCustomerToolbar;
    this.playVideo = playVideo;
    this.viewAttachmentLinearLayout = viewAttachmentLinearLayout;
  }

  /**
   * Returns the root bind received, the same object as viewAttachmentLinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root has no container layout parameters and is attached nowhere.
   */
  @NonNull
  public static ActivityViewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater for layout parameters only; addView attaches when
   * requested, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityViewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, and the first null ends the search, so only the earliest
   * missing view is named. Each found view is cast to its declared type on assignment, so a view
   * of another class under one of these IDs fails with ClassCastException.
   */
  @NonNull
  public static ActivityViewAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.attachment_image_view;
      ImageView attachmentImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentImageView == null) {
        break missingId;
      }

      id = R.id.attachment_toolbar;
      Toolbar attachmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (attachmentToolbar == null) {
        break missingId;
      }

      id = R.id.attachment_type_text_view;
      TextView attachmentTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTypeTextView == null) {
        break missingId;
      }

      // The ID and field name refer to a toolbar, but the lookup expects an AppBarLayout.
      id = R.id.createCustomerToolbar;
      AppBarLayout createCustomerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createCustomerToolbar == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageButton playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      // This cast comes after all five lookups, so a root of another class surfaces as
      // ClassCastException only once every child ID was found.
      LinearLayout viewAttachmentLinearLayout = (LinearLayout) rootView;

      return new ActivityViewAttachmentBinding((LinearLayout) rootView, attachmentImageView,
          attachmentToolbar, attachmentTypeTextView, createCustomerToolbar, playVideo,
          viewAttachmentLinearLayout);
    }
    // For example, if the play_video lookup failed, the message ends in
    // com.belmebex.android:id/play_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
