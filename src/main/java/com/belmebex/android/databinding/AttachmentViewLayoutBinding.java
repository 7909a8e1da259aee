package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmebex.android.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.attachment_view_layout}.
 */
public final class AttachmentViewLayoutBinding implements ViewBinding {
  /**
   * The whole layout is this single ImageView. There are no children to look up.
   */
  @NonNull
  private final ImageView rootView;

  private AttachmentViewLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@code R.layout.attachment_view_layout} instance from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static AttachmentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ImageView's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code R.layout.attachment_view_layout} instance from the given
   * {@link LayoutInflater} to be inserted into the provided parent view.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @param parent Optional parent view, used only to generate LayoutParams for the root view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent view. If false, parent will only be used to generate correct LayoutParams
   *     for the root view.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static AttachmentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added, so root is always the ImageView itself. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.attachment_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@code R.layout.attachment_view_layout}
   * @param rootView The view {@code R.layout.attachment_view_layout}
   * @return A new instance of the binding class for the specified layout file.
   * @throws NullPointerException if the root view is null
   */
  @NonNull
  public static AttachmentViewLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument would otherwise pass into the
    // constructor. Here it fails immediately.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, the only other failure is ClassCastException when the root is not an
    // ImageView.
    return new AttachmentViewLayoutBinding((ImageView) rootView);
  }
}
