/*
 * Binds the payment-processing screen layout to typed view references, through the same
 * inflate-then-bind path. bind looks up five child views by id, treats the root itself as
 * rootLayout, and builds the binding only when every lookup succeeds. Any missing id ends in a
 * NullPointerException naming that id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityPaymentProcessingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout createCustomerToolbar;

  @NonNull
  public final Toolbar custCreationSearchToolbar;

  @NonNull
  public final TextView customerCreationTitle;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The same object as the private rootView, reachable here as a public field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView status;

  private ActivityPaymentProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout createCustomerToolbar, @NonNull Toolbar custCreationSearchToolbar,
      @NonNull TextView customerCreationTitle, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull TextView status) {
    this.rootView = rootView;
    this.createCustomerToolbar = createCustomerToolbar;
    this.custCreationSearchToolbar = custCreationSearchToolbar;
    this.customerCreationTitle = customerCreationTitle;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.createCustomerToolbar;
      AppBarLayout createCustomerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createCustomerToolbar == null) {
        break missingId;
      }

      // The id custCreation_search_toolbar mixes camel case and underscores; the field name drops
      // the underscores.
      id = R.id.custCreation_search_toolbar;
      Toolbar custCreationSearchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (custCreationSearchToolbar == null) {
        break missingId;
      }

      id = R.id.customer_creation_title;
      TextView customerCreationTitle = ViewBindings.findChildViewById(rootView, id);
      if (customerCreationTitle == null) {
        break missingId;
      }

      // The id progress_bar maps to the camel-case field progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup is needed: the root itself fills this field. A root that is not a RelativeLayout
      // throws ClassCastException here, before status is looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ActivityPaymentProcessingBinding((RelativeLayout) rootView, createCustomerToolbar,
          custCreationSearchToolbar, customerCreationTitle, progressBar, rootLayout, status);
    }
    // For example, a layout without status gives the message "Missing required view with ID:
    // com.belmebex.android:id/status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
