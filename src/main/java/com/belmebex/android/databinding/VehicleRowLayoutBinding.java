/*
 * Binds the vehicle_row_layout views. inflate loads the layout and passes its root to bind, which
 * looks up an ImageView and a TextView by id. It returns them with the LinearLayout root, or
 * throws an exception naming the first id it could not find.
 */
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

@SuppressWarnings("AndroidJdkLibsChecker")
public final class VehicleRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView vehicleDetail;

  private VehicleRowLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView carImage,
      @NonNull TextView vehicleDetail) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.vehicleDetail = vehicleDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a binding for the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added to parent only in the branch below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.vehicle_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleRowLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // carImage is checked before vehicleDetail, so when both are absent the error names carImage.
    missingId: {
      id = R.id.carImage;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.vehicleDetail;
      TextView vehicleDetail = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetail == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another view type throws
      // ClassCastException.
      return new VehicleRowLayoutBinding((LinearLayout) rootView, carImage, vehicleDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
