/*
 * Binds the pickup_customer_search_row_layout resource, whose LinearLayout root holds one required
 * text view, customerDetailTextView. The root is also published as pdoCustomerSearchParent.
 * inflate creates the tree and delegates to bind, and bind throws NullPointerException with the
 * resource name of the missing id if the text view is absent.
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

public final class PickupCustomerSearchRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerDetailTextView;

  @NonNull
  public final LinearLayout pdoCustomerSearchParent;

  private PickupCustomerSearchRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerDetailTextView, @NonNull LinearLayout pdoCustomerSearchParent) {
    this.rootView = rootView;
    this.customerDetailTextView = customerDetailTextView;
    this.pdoCustomerSearchParent = pdoCustomerSearchParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupCustomerSearchRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupCustomerSearchRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added to parent only by the explicit addView
    // below when attachToParent is true; that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.pickup_customer_search_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupCustomerSearchRowLayoutBinding bind(@NonNull View rootView) {
    // Only this one child is looked up; if it is null, getResourceName turns the id into a
    // package:type/entry name for the exception message.
    TextView customerDetailTextView = ViewBindings.findChildViewById(rootView, R.id.customerDetailTextView);
    if (customerDetailTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.customerDetailTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Not a lookup: the root is reused as pdoCustomerSearchParent, so this field and getRoot()
    // refer to the same view, and the cast fails with ClassCastException for any other root type.
    LinearLayout pdoCustomerSearchParent = (LinearLayout) rootView;

    return new PickupCustomerSearchRowLayoutBinding((LinearLayout) rootView, customerDetailTextView,
        pdoCustomerSearchParent);
  }
}
