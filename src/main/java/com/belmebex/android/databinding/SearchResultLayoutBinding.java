/*
 * Binds the search_result_layout, a LinearLayout root with a single required TextView. The inflate
 * overloads inflate and optionally attach the root, then call bind, which throws if that TextView
 * is absent.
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

public final class SearchResultLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerDetailTextView;

  private SearchResultLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerDetailTextView) {
    this.rootView = rootView;
    this.customerDetailTextView = customerDetailTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added if requested, so bind always receives the
    // layout root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports the right resource.
    int id;
    missingId: {
      id = R.id.customerDetailTextView;
      // Any view with this id below the root is accepted. A missing one leaves the block with id
      // still set, and a view of another class throws ClassCastException.
      TextView customerDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerDetailTextView == null) {
        break missingId;
      }

      // The root cast runs only after the child is found, so a non-LinearLayout root that does
      // contain the child fails here with ClassCastException.
      return new SearchResultLayoutBinding((LinearLayout) rootView, customerDetailTextView);
    }
    // With only one lookup, any failure here always names customerDetailTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
