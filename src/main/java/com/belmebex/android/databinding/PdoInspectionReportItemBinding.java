/*
 * Gives typed access to the pdo_inspection_report_item layout: a LinearLayout root holding
 * leftLayout, thumbnail and type. The inflate overloads build the tree and hand the root to bind.
 * bind looks up the three children in that order, then either builds the binding or throws naming
 * the first missing id.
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

public final class PdoInspectionReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id, so it is a LinearLayout nested under the root, not the root itself.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The field name matches the id R.id.type as written.
   */
  @NonNull
  public final TextView type;

  private PdoInspectionReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftLayout, @NonNull ImageView thumbnail, @NonNull TextView type) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.thumbnail = thumbnail;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdoInspectionReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved until a container adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdoInspectionReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout parameters here, and attachToParent true requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.pdo_inspection_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdoInspectionReportItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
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

      // The root is cast to LinearLayout only here, after all three lookups, so a missing child is
      // reported before a wrong root type would be.
      return new PdoInspectionReportItemBinding((LinearLayout) rootView, leftLayout, thumbnail,
          type);
    }
    // Example: with thumbnail absent, id holds R.id.thumbnail and the message ends in
    // ":id/thumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
