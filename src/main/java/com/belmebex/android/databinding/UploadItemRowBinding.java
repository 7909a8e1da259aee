/*
 * Binds the views of the upload_item_row layout to typed fields. Both inflate methods load the
 * layout and pass its root to bind. bind looks up twelve child views by id in a fixed order, and
 * the first one it cannot find ends the lookup with an exception that names it. Otherwise every
 * found view and the RelativeLayout root go into a new instance through the private constructor,
 * and getRoot returns that root.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class UploadItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final ImageView greenTick;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button resumeBtn;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView type;

  @NonNull
  public final Button uploadBtn;

  @NonNull
  public final TextView uploadSpeed;

  private UploadItemRowBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button deleteBtn, @NonNull ImageView greenTick,
      @NonNull RelativeLayout leftLayout, @NonNull Button pauseBtn, @NonNull ProgressBar progress,
      @NonNull Button resumeBtn, @NonNull RelativeLayout rightLayout, @NonNull ImageView thumbnail,
      @NonNull TextView type, @NonNull Button uploadBtn, @NonNull TextView uploadSpeed) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.greenTick = greenTick;
    this.leftLayout = leftLayout;
    this.pauseBtn = pauseBtn;
    this.progress = progress;
    this.resumeBtn = resumeBtn;
    this.rightLayout = rightLayout;
    this.thumbnail = thumbnail;
    this.type = type;
    this.uploadBtn = uploadBtn;
    this.uploadSpeed = uploadSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets LayoutInflater build the root's layout
    // params from the parent without adding it; the root is added only in the branch below.
    View root = inflater.inflate(R.layout.upload_item_row, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadItemRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, so reaching its end
    // means all twelve views were found. Lookups run in the order shown: if both pauseBtn and type
    // are absent, the error names pauseBtn.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      Button deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      // The layout id is green_tick while the field is greenTick, so here the id constant and the
      // field name differ.
      id = R.id.green_tick;
      ImageView greenTick = ViewBindings.findChildViewById(rootView, id);
      if (greenTick == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.pauseBtn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resumeBtn;
      Button resumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeBtn == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      Button uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.uploadSpeed;
      TextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      // The cast means a root of any other view type throws ClassCastException, even when every
      // child exists.
      return new UploadItemRowBinding((RelativeLayout) rootView, cancelBtn, deleteBtn, greenTick,
          leftLayout, pauseBtn, progress, resumeBtn, rightLayout, thumbnail, type, uploadBtn,
          uploadSpeed);
    }
    // Reached only after a failed lookup. The resource name of id, such as
    // "com.belmebex.android:id/uploadSpeed", makes the exception name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, not a null result, so callers never receive a partly bound row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
