package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds a defect text, a sample thumbnail and an upload-status GifImageView under a LinearLayout
 * root.
 */
public final class InspectionlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defectType;

  @NonNull
  public final ImageView sampleThumbnail;

  @NonNull
  public final GifImageView uploadStatus;

  private InspectionlistBinding(@NonNull LinearLayout rootView, @NonNull TextView defectType,
      @NonNull ImageView sampleThumbnail, @NonNull GifImageView uploadStatus) {
    this.rootView = rootView;
    this.defectType = defectType;
    this.sampleThumbnail = sampleThumbnail;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectionlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectionlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With true, the root is added via addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.inspectionlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectionlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defect_type;
      TextView defectType = ViewBindings.findChildViewById(rootView, id);
      if (defectType == null) {
        break missingId;
      }

      id = R.id.sample_thumbnail;
      // sampleThumbnail is a plain ImageView while uploadStatus is a GifImageView, so swapping
      // these view classes in the layout breaks the casts at these lookups.
      ImageView sampleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (sampleThumbnail == null) {
        break missingId;
      }

      id = R.id.upload_status;
      GifImageView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires a LinearLayout.
      return new InspectionlistBinding((LinearLayout) rootView, defectType, sampleThumbnail,
          uploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
