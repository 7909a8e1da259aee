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

/**
 * A {@link ViewBinding} implementation for {@code R.layout.associate_search_layout}.
 */
public final class AssociateSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView associateDetailTextView;

  private AssociateSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView associateDetailTextView) {
    this.rootView = rootView;
    this.associateDetailTextView = associateDetailTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@code R.layout.associate_search_layout} instance from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static AssociateSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code R.layout.associate_search_layout} instance from the given
   * {@link LayoutInflater} to be inserted into the provided parent view.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @param parent Optional parent view, used only to generate LayoutParams for the root view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent view. If false, parent will only be used to generate correct LayoutParams
   *     for the root view.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static AssociateSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added, so bind receives this layout's root.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.associate_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@code R.layout.associate_search_layout}
   * @param rootView The view {@code R.layout.associate_search_layout}
   * @return A new instance of the binding class for the specified layout file.
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static AssociateSearchLayoutBinding bind(@NonNull View rootView) {
    // With a single required child, id can only hold associateDetailTextView's ID when the
    // exception below is thrown.
    int id;
    missingId: {
      id = R.id.associateDetailTextView;
      TextView associateDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (associateDetailTextView == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view message, if the top element is not a
      // LinearLayout.
      return new AssociateSearchLayoutBinding((LinearLayout) rootView, associateDetailTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
