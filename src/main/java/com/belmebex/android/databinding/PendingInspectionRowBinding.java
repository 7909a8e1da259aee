/*
 * Binds the pending_inspection_row layout, exposing one looked-up text view plus the LinearLayout
 * root under a second name. inflate builds the view and hands it to bind, which throws
 * NullPointerException naming customerName if that child is absent.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class PendingInspectionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout pendingParentLayout;

  private PendingInspectionRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull LinearLayout pendingParentLayout) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.pendingParentLayout = pendingParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingInspectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingInspectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies the layout params, but attaching is left to the check below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pending_inspection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingInspectionRowBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is used: both the check and the error message
    // name R.id.customerName directly.
    TextView customerName = ViewBindings.findChildViewById(rootView, R.id.customerName);
    if (customerName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.customerName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This is the root itself, so pendingParentLayout and getRoot() are one object; the cast
    // throws ClassCastException if the root is not a LinearLayout.
    LinearLayout pendingParentLayout = (LinearLayout) rootView;

    return new PendingInspectionRowBinding((LinearLayout) rootView, customerName,
        pendingParentLayout);
  }
}
