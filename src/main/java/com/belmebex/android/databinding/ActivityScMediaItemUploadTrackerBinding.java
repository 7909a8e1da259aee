/*
 * Gives typed access to layout activity_sc_media_item_upload_tracker. Its RelativeLayout root
 * holds a RecyclerView, an app bar with a Toolbar and a title TextView, an ImageView, and a
 * VideoView inside a FrameLayout. Inflate creates the tree and calls bind. Bind looks up the seven
 * children by ID, takes the root itself as main, and builds the binding. A missing view ends bind
 * with an exception naming its ID, so a binding that exists always has all eight public fields
 * filled.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

/**
 * Final and implementing ViewBinding; it has no behaviour beyond holding view references and
 * returning the root.
 */
public final class ActivityScMediaItemUploadTrackerBinding implements ViewBinding {
  /**
   * Private, returned by getRoot typed as RelativeLayout; main holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imagePreviewer;

  /**
   * Not looked up: bind assigns the root view here, so this field and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppBarLayout topBarUploadStatus;

  @NonNull
  public final Toolbar uploadStatustoolBar;

  /**
   * videoPreviewer is a separate field from videoPreviewerParent; bind checks each ID
   * independently, and either one being absent makes bind throw.
   */
  @NonNull
  public final VideoView videoPreviewer;

  @NonNull
  public final FrameLayout videoPreviewerParent;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityScMediaItemUploadTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imagePreviewer, @NonNull RelativeLayout main,
      @NonNull RecyclerView mediaRecyclerView, @NonNull TextView toolbarTitle,
      @NonNull AppBarLayout topBarUploadStatus, @NonNull Toolbar uploadStatustoolBar,
      @NonNull VideoView videoPreviewer, @NonNull FrameLayout videoPreviewerParent) {
    this.rootView = rootView;
    this.imagePreviewer = imagePreviewer;
    this.main = main;
    this.mediaRecyclerView = mediaRecyclerView;
    this.toolbarTitle = toolbarTitle;
    this.topBarUploadStatus = topBarUploadStatus;
    this.uploadStatustoolBar = uploadStatustoolBar;
    this.videoPreviewer = videoPreviewer;
    this.videoPreviewerParent = videoPreviewerParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityScMediaItemUploadTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching off so the layout's own root reaches bind, then calls addView. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityScMediaItemUploadTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sc_media_item_upload_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since both main and the constructor call cast it.
   */
  @NonNull
  public static ActivityScMediaItemUploadTrackerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break exits the labeled block with id holding the ID that just failed. Lookups run in
    // field order, so with toolbar_title and video_previewer both missing, only toolbar_title is
    // reported.
    missingId: {
      // The resource name image_previewer, not the field name imagePreviewer, is what an error
      // message shows.
      id = R.id.image_previewer;
      ImageView imagePreviewer = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewer == null) {
        break missingId;
      }

      // main is the root itself, so it has no lookup and leaves id unchanged; a non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topBarUploadStatus;
      AppBarLayout topBarUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (topBarUploadStatus == null) {
        break missingId;
      }

      // The resource ID uploadStatustoolBar keeps its lower-case t, matching the field exactly.
      id = R.id.uploadStatustoolBar;
      Toolbar uploadStatustoolBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatustoolBar == null) {
        break missingId;
      }

      id = R.id.video_previewer;
      VideoView videoPreviewer = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewer == null) {
        break missingId;
      }

      // The resource name video_previewerParent mixes underscore and camel case; the field drops
      // the underscore.
      id = R.id.video_previewerParent;
      FrameLayout videoPreviewerParent = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewerParent == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through main, as a view field, so the binding
      // holds the same view twice.
      return new ActivityScMediaItemUploadTrackerBinding((RelativeLayout) rootView, imagePreviewer,
          main, mediaRecyclerView, toolbarTitle, topBarUploadStatus, uploadStatustoolBar,
          videoPreviewer, videoPreviewerParent);
    }
    // The numeric ID is resolved to a name such as com.belmebex.android:id/mediaRecyclerView for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps any of the eight non-null fields from holding null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
