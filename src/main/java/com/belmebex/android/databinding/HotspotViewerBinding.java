package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binding for hotspot_viewer. bind either returns an instance with all four child views non-null
 * or throws.
 */
public final class HotspotViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hotspotUnit;

  @NonNull
  public final GifImageView thumbnail;

  @NonNull
  public final ImageView transparentPlay;

  @NonNull
  public final TextView type;

  private HotspotViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hotspotUnit, @NonNull GifImageView thumbnail,
      @NonNull ImageView transparentPlay, @NonNull TextView type) {
    this.rootView = rootView;
    this.hotspotUnit = hotspotUnit;
    this.thumbnail = thumbnail;
    this.transparentPlay = transparentPlay;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotspotViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotspotViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lends layout params, and attaching is done by addView below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.hotspot_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotspotViewerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent ID, so reordering them changes which
    // ID the error reports.
    missingId: {
      id = R.id.hotspotUnit;
      LinearLayout hotspotUnit = ViewBindings.findChildViewById(rootView, id);
      if (hotspotUnit == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // thumbnail must be a GifImageView, not a plain ImageView, or this assignment throws
      // ClassCastException.
      GifImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.transparentPlay;
      ImageView transparentPlay = ViewBindings.findChildViewById(rootView, id);
      if (transparentPlay == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new HotspotViewerBinding((RelativeLayout) rootView, hotspotUnit, thumbnail,
          transparentPlay, type);
    }
    // getResourceName gives the full name, ending in "id/type" for the last lookup, so the message
    // names the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
