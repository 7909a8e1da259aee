/*
 * Gives typed access to the single text view of the multiuser_list_layout layout. inflate builds
 * the tree and passes it to bind, which finds the multiUserName view, casts the root to
 * LinearLayout, and constructs the binding. A missing view produces an exception naming its ID
 * instead of a binding.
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

public final class MultiuserListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView multiUserName;

  /**
   * Private; bind is its only caller and has already confirmed that multiUserName exists.
   */
  private MultiuserListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView multiUserName) {
    this.rootView = rootView;
    this.multiUserName = multiUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiuserListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiuserListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root, so bind searches the right tree; the root
    // is attached manually below if asked.
    View root = inflater.inflate(R.layout.multiuser_list_layout, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiuserListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If the lookup fails, the code breaks out of this block to the throw, with id still set to
    // R.id.multiUserName.
    missingId: {
      id = R.id.multiUserName;
      TextView multiUserName = ViewBindings.findChildViewById(rootView, id);
      if (multiUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MultiuserListLayoutBinding((LinearLayout) rootView, multiUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
