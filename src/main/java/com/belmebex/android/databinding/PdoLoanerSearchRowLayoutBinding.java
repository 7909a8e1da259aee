/*
 * Gives typed access to the pdo_loaner_search_row_layout tree: a LinearLayout root with one
 * TextView child. The inflate overloads build the tree and pass it to bind, which finds the text
 * view by id and exposes the root both through getRoot and as pdoLoanerSearchParent.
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

public final class PdoLoanerSearchRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loanerDetailTextView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout pdoLoanerSearchParent;

  private PdoLoanerSearchRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loanerDetailTextView, @NonNull LinearLayout pdoLoanerSearchParent) {
    this.rootView = rootView;
    this.loanerDetailTextView = loanerDetailTextView;
    this.pdoLoanerSearchParent = pdoLoanerSearchParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdoLoanerSearchRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdoLoanerSearchRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pdo_loaner_search_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdoLoanerSearchRowLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so on an early exit from the block it names the missing view.
    int id;
    missingId: {
      id = R.id.loanerDetailTextView;
      TextView loanerDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (loanerDetailTextView == null) {
        break missingId;
      }

      // The cast runs only after loanerDetailTextView is found, so a missing child is reported
      // before a wrong root type.
      LinearLayout pdoLoanerSearchParent = (LinearLayout) rootView;

      return new PdoLoanerSearchRowLayoutBinding((LinearLayout) rootView, loanerDetailTextView,
          pdoLoanerSearchParent);
    }
    // Example: if loanerDetailTextView is absent, the message ends in ":id/loanerDetailTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
