package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.appt_advisor_search_layout}.
 */
public final class ApptAdvisorSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView advisorDetailTextView;

  @NonNull
  public final ImageView advisorPic;

  @NonNull
  public final RelativeLayout pdoLoanerSearchParent;

  private ApptAdvisorSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView advisorDetailTextView, @NonNull ImageView advisorPic,
      @NonNull RelativeLayout pdoLoanerSearchParent) {
    this.rootView = rootView;
    this.advisorDetailTextView = advisorDetailTextView;
    this.advisorPic = advisorPic;
    this.pdoLoanerSearchParent = pdoLoanerSearchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@code R.layout.appt_advisor_search_layout} instance from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static ApptAdvisorSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code R.layout.appt_advisor_search_layout} instance from the given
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
  public static ApptAdvisorSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so root is this layout's RelativeLayout either way.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appt_advisor_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@code R.layout.appt_advisor_search_layout}
   * @param rootView The view {@code R.layout.appt_advisor_search_layout}
   * @return A new instance of the binding class for the specified layout file.
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static ApptAdvisorSearchLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. After a break it names the missing view for the
    // exception below.
    int id;
    missingId: {
      id = R.id.advisorDetailTextView;
      TextView advisorDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (advisorDetailTextView == null) {
        break missingId;
      }

      id = R.id.advisor_pic;
      ImageView advisorPic = ViewBindings.findChildViewById(rootView, id);
      if (advisorPic == null) {
        break missingId;
      }

      // pdoLoanerSearchParent is the root view itself, not a child. It is taken by cast because
      // ViewBindings.findChildViewById only searches below the root and would return null for it.
      // It and getRoot refer to the same object.
      RelativeLayout pdoLoanerSearchParent = (RelativeLayout) rootView;

      // Both casts throw ClassCastException if the layout's top element is not a RelativeLayout.
      return new ApptAdvisorSearchLayoutBinding((RelativeLayout) rootView, advisorDetailTextView,
          advisorPic, pdoLoanerSearchParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
