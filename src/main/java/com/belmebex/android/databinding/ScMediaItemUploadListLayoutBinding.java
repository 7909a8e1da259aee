/*
 * Gives typed access to the sc_media_item_upload_list_layout views. inflate builds the tree and
 * bind finds seven children by id: three ImageViews, two RelativeLayouts and two TextViews. bind
 * stores them with the RelativeLayout root in final fields. It returns only when all seven are
 * present and otherwise throws an exception naming the first absent id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ScMediaItemUploadListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.green_tick; the field name is the camelCase form of that underscore id.
   */
  @NonNull
  public final ImageView greenTick;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final ImageView scVideoPlay;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView uploadState;

  private ScMediaItemUploadListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView greenTick, @NonNull RelativeLayout leftLayout,
      @NonNull RelativeLayout rightLayout, @NonNull ImageView scVideoPlay,
      @NonNull ImageView thumbnail, @NonNull TextView type, @NonNull TextView uploadState) {
    this.rootView = rootView;
    this.greenTick = greenTick;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.scVideoPlay = scVideoPlay;
    this.thumbnail = thumbnail;
    this.type = type;
    this.uploadState = uploadState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMediaItemUploadListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMediaItemUploadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams for the row root; attaching is done by hand below when
    // requested.
    View root = inflater.inflate(R.layout.sc_media_item_upload_list_layout, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMediaItemUploadListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in a fixed order. If only type and uploadState are absent, the search
    // stops at the sixth, id holds R.id.type, and only type is reported.
    missingId: {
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

      id = R.id.rightLayout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // R.id.scVideoPlay is also bound by ScMediaReviewListLayoutBinding. Each binding searches
      // only its own tree, so the two never return the same view.
      id = R.id.scVideoPlay;
      ImageView scVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (scVideoPlay == null) {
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

      id = R.id.uploadState;
      TextView uploadState = ViewBindings.findChildViewById(rootView, id);
      if (uploadState == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all seven
      // children were found.
      return new ScMediaItemUploadListLayoutBinding((RelativeLayout) rootView, greenTick,
          leftLayout, rightLayout, scVideoPlay, thumbnail, type, uploadState);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
