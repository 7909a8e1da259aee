/*
 * Binds the content_nav_bar layout. Its RelativeLayout root doubles as the contentNavBar field,
 * and its only looked-up child is the FrameLayout contentFrame. inflate passes the new root to
 * bind, which throws a NullPointerException naming content_frame when that child is absent.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ContentNavBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Same object as rootView; bind assigns the cast root here because the child lookup does not
   * search the root itself.
   */
  @NonNull
  public final RelativeLayout contentNavBar;

  private ContentNavBarBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull RelativeLayout contentNavBar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.contentNavBar = contentNavBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout parameters while still
    // returning the new root. Attachment follows only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNavBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a RelativeLayout. It runs only
      // after content_frame has been found.
      RelativeLayout contentNavBar = (RelativeLayout) rootView;

      return new ContentNavBarBinding((RelativeLayout) rootView, contentFrame, contentNavBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
