/*
 * Binds the upload tracker screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_sc_media_upload_tracker and hands its root to bind. bind finds the recycler
 * view, toolbar title, app bar and toolbar by id and passes them to the private constructor. The
 * root itself is reused as the main field, so no lookup is made for it. bind either returns a
 * binding with every field set or throws, so a returned binding never holds a null view field.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityScMediaUploadTrackerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout and stores it under both names.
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

  private ActivityScMediaUploadTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull RecyclerView mediaRecyclerView,
      @NonNull TextView toolbarTitle, @NonNull AppBarLayout topBarUploadStatus,
      @NonNull Toolbar uploadStatustoolBar) {
    this.rootView = rootView;
    this.main = main;
    this.mediaRecyclerView = mediaRecyclerView;
    this.toolbarTitle = toolbarTitle;
    this.topBarUploadStatus = topBarUploadStatus;
    this.uploadStatustoolBar = uploadStatustoolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScMediaUploadTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the new tree stays detached, and the caller
    // must put getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScMediaUploadTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
    // root is the layout's own top view rather than the parent; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sc_media_upload_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScMediaUploadTrackerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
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

      id = R.id.uploadStatustoolBar;
      Toolbar uploadStatustoolBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatustoolBar == null) {
        break missingId;
      }

      return new ActivityScMediaUploadTrackerBinding((RelativeLayout) rootView, main,
          mediaRecyclerView, toolbarTitle, topBarUploadStatus, uploadStatustoolBar);
    }
    // id still holds the last id assigned before the break; for example, a missing toolbar title
    // gives a name of the form package:id/toolbar_title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
