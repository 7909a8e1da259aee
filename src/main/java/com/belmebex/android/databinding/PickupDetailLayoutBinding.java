/*
 * Binds the pickup_detail_layout resource: a LinearLayout root with four required children, which
 * are three text views and one image view. inflate builds the view and passes it to bind. bind
 * checks the children in order customerView, nextView, saView, timeView and stops at the first one
 * that is missing. A returned binding therefore has all four fields non-null, and failures surface
 * as NullPointerException carrying the missing view's resource name.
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

public final class PickupDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerView;

  @NonNull
  public final ImageView nextView;

  @NonNull
  public final TextView saView;

  @NonNull
  public final TextView timeView;

  private PickupDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerView, @NonNull ImageView nextView, @NonNull TextView saView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.customerView = customerView;
    this.nextView = nextView;
    this.saView = saView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params while attach stays false; the view is added by hand below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pickup_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupDetailLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      // For example, if only saView were absent, customerView and nextView would be found, id
      // would be R.id.saView at the break, timeView would never be searched, and the message would
      // name saView.
      id = R.id.customerView;
      TextView customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.nextView;
      ImageView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.saView;
      TextView saView = ViewBindings.findChildViewById(rootView, id);
      if (saView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new PickupDetailLayoutBinding((LinearLayout) rootView, customerView, nextView, saView,
          timeView);
    }
    // Runs only after a break, with id naming the first absent view; getResourceName turns that id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
