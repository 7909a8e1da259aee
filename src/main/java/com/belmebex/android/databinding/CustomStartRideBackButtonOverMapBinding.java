/*
 * Holds typed references to the views of the custom_start_ride_back_button_over_map layout: a
 * LinearLayout root and the ImageView with id custom_drawover_back_button. Callers can inflate the
 * layout through either inflate overload, and both end in bind, or they can pass an existing view
 * tree straight to bind. bind looks up the image view and throws if it is absent, so a constructed
 * instance always has both references set.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class CustomStartRideBackButtonOverMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customDrawoverBackButton;

  private CustomStartRideBackButtonOverMapBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customDrawoverBackButton) {
    this.rootView = rootView;
    this.customDrawoverBackButton = customDrawoverBackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomStartRideBackButtonOverMapBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomStartRideBackButtonOverMapBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the next step. If attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.custom_start_ride_back_button_over_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomStartRideBackButtonOverMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.custom_drawover_back_button;
      ImageView customDrawoverBackButton = ViewBindings.findChildViewById(rootView, id);
      if (customDrawoverBackButton == null) {
        break missingId;
      }

      return new CustomStartRideBackButtonOverMapBinding((LinearLayout) rootView,
          customDrawoverBackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
