/*
 * Gives typed access to the views of the past_walkarounds_view layout so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind can also be
 * called directly on a tree inflated elsewhere; it resolves each required child once and throws if
 * any is absent. The fields are final and set only by the private constructor, and getRoot returns
 * the same LinearLayout that pastWalkaroundParent holds.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class PastWalkaroundsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView inspectionDate;

  @NonNull
  public final LinearLayout pastWalkaroundParent;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final ImageButton sendInspectionReport;

  private PastWalkaroundsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull TextView inspectionDate,
      @NonNull LinearLayout pastWalkaroundParent, @NonNull ImageView reportImage,
      @NonNull ImageButton sendInspectionReport) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.inspectionDate = inspectionDate;
    this.pastWalkaroundParent = pastWalkaroundParent;
    this.reportImage = reportImage;
    this.sendInspectionReport = sendInspectionReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastWalkaroundsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to resolve the root's layout_* attributes
    // against, so the caller's container decides the size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastWalkaroundsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.past_walkarounds_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastWalkaroundsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.inspectionDate;
      TextView inspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDate == null) {
        break missingId;
      }

      // The cast runs before reportImage is checked, so a root that is not a LinearLayout fails
      // with ClassCastException even when later children are missing.
      LinearLayout pastWalkaroundParent = (LinearLayout) rootView;

      id = R.id.reportImage;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.sendInspectionReport;
      ImageButton sendInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (sendInspectionReport == null) {
        break missingId;
      }

      return new PastWalkaroundsViewBinding((LinearLayout) rootView, customerName, inspectionDate,
          pastWalkaroundParent, reportImage, sendInspectionReport);
    }
    // Example: if only reportImage is absent, id still holds R.id.reportImage, and the message
    // ends in ":id/reportImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
