/*
 * Binds the review-attachment screen's layout, R.layout.activity_service_cart_review_attachment,
 * to thirteen typed view fields plus the root. inflate creates the tree and delegates to bind.
 * bind looks up twelve children by id in field order, takes the root itself as main, and passes
 * everything to the private constructor. A binding is returned only when every lookup succeeds;
 * otherwise bind throws naming the first absent id. The fields hold text views for attachment
 * actions, image and video previewers, a media list, a close button and a progress overlay.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityServiceCartReviewAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addAttachments;

  @NonNull
  public final TextView attachAll;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final TextView deleteAttachment;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView imagePreviewer;

  /**
   * The root view itself, not a child looked up by id, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  /**
   * Holds a RelativeLayout, not a ProgressBar; the spinner widget itself is progressSpinner.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final ImageButton scCloseBtn;

  @NonNull
  public final VideoView videoPreviewer;

  private ActivityServiceCartReviewAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addAttachments, @NonNull TextView attachAll,
      @NonNull LinearLayout buttonPanel, @NonNull TextView deleteAttachment,
      @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull ImageView imagePreviewer, @NonNull RelativeLayout main,
      @NonNull RecyclerView mediaRecyclerView, @NonNull RelativeLayout progressBar,
      @NonNull ProgressBar progressSpinner, @NonNull ImageButton scCloseBtn,
      @NonNull VideoView videoPreviewer) {
    this.rootView = rootView;
    this.addAttachments = addAttachments;
    this.attachAll = attachAll;
    this.buttonPanel = buttonPanel;
    this.deleteAttachment = deleteAttachment;
    this.header = header;
    this.headerTitle = headerTitle;
    this.imagePreviewer = imagePreviewer;
    this.main = main;
    this.mediaRecyclerView = mediaRecyclerView;
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.scCloseBtn = scCloseBtn;
    this.videoPreviewer = videoPreviewer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCartReviewAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated tree unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCartReviewAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent only when asked, so getRoot() returns the layout's
    // RelativeLayout rather than the parent; a true attachToParent needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_service_cart_review_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCartReviewAttachmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    // Lookups follow field order, so when several views are absent only the first in this order,
    // starting with addAttachments, is reported.
    missingId: {
      id = R.id.addAttachments;
      TextView addAttachments = ViewBindings.findChildViewById(rootView, id);
      if (addAttachments == null) {
        break missingId;
      }

      id = R.id.attachAll;
      TextView attachAll = ViewBindings.findChildViewById(rootView, id);
      if (attachAll == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.delete_attachment;
      TextView deleteAttachment = ViewBindings.findChildViewById(rootView, id);
      if (deleteAttachment == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image_previewer;
      ImageView imagePreviewer = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewer == null) {
        break missingId;
      }

      // This cast runs only after the first seven lookups succeed, so a root that is not a
      // RelativeLayout raises ClassCastException here rather than at the start.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.sc_closeBtn;
      ImageButton scCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (scCloseBtn == null) {
        break missingId;
      }

      id = R.id.video_previewer;
      VideoView videoPreviewer = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewer == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as main.
      return new ActivityServiceCartReviewAttachmentBinding((RelativeLayout) rootView, addAttachments,
          attachAll, buttonPanel, deleteAttachment, header, headerTitle, imagePreviewer, main,
          mediaRecyclerView, progressBar, progressSpinner, scCloseBtn, videoPreviewer);
    }
    // getResourceName turns the numeric id left by the break into its package:type/entry name; for
    // example, a missing close button reports a name ending in id/sc_closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
