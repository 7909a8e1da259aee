package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.attachment_item}.
 */
public final class AttachmentItemBinding implements ViewBinding {
  /**
   * The root and attachmentCardView are the same CardView instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView attachmentCardView;

  @NonNull
  public final ImageView attachmentThumbnailImageView;

  @NonNull
  public final RelativeLayout attachmentThumbnailLinearLayout;

  @NonNull
  public final ImageView attachmentThumbnailVideoIcon;

  private AttachmentItemBinding(@NonNull CardView rootView, @NonNull CardView attachmentCardView,
      @NonNull ImageView attachmentThumbnailImageView,
      @NonNull RelativeLayout attachmentThumbnailLinearLayout,
      @NonNull ImageView attachmentThumbnailVideoIcon) {
    this.rootView = rootView;
    this.attachmentCardView = attachmentCardView;
    this.attachmentThumbnailImageView = attachmentThumbnailImageView;
    this.attachmentThumbnailLinearLayout = attachmentThumbnailLinearLayout;
    this.attachmentThumbnailVideoIcon = attachmentThumbnailVideoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@code R.layout.attachment_item} instance from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code R.layout.attachment_item} instance from the given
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
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach happens via addView after inflation, so root stays the CardView rather than the
    // parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@code R.layout.attachment_item}
   * @param rootView The view {@code R.layout.attachment_item}
   * @return A new instance of the binding class for the specified layout file.
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, because the card is the root and ViewBindings.findChildViewById only
    // searches its descendants. A non-CardView root fails here with ClassCastException before any
    // child is checked.
    CardView attachmentCardView = (CardView) rootView;

    // id is set ahead of each lookup. A break leaves it naming the first of the three children
    // that was not found.
    int id;
    missingId: {
      id = R.id.attachment_thumbnail_image_view;
      ImageView attachmentThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.attachment_thumbnail_linear_layout;
      // Only the type RelativeLayout is required here, whatever the ID's name suggests.
      RelativeLayout attachmentThumbnailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbnailLinearLayout == null) {
        break missingId;
      }

      id = R.id.attachment_thumbnail_video_icon;
      ImageView attachmentThumbnailVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbnailVideoIcon == null) {
        break missingId;
      }

      // rootView and attachmentCardView are passed as the same object.
      return new AttachmentItemBinding((CardView) rootView, attachmentCardView,
          attachmentThumbnailImageView, attachmentThumbnailLinearLayout, attachmentThumbnailVideoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
