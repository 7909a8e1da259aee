package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.biometric_enable_prompt_checkbox}.
 */
public final class BiometricEnablePromptCheckboxBinding implements ViewBinding {
  /**
   * rootView and layoutRoot refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox biometricDoNotShowCheckbox;

  @NonNull
  public final LinearLayout layoutRoot;

  private BiometricEnablePromptCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox biometricDoNotShowCheckbox, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.biometricDoNotShowCheckbox = biometricDoNotShowCheckbox;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@code R.layout.biometric_enable_prompt_checkbox} instance from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static BiometricEnablePromptCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code R.layout.biometric_enable_prompt_checkbox} instance from the given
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
  public static BiometricEnablePromptCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hierarchy is never attached by inflate itself, so bind receives this layout's own
    // LinearLayout. A null parent with attachToParent true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.biometric_enable_prompt_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@code R.layout.biometric_enable_prompt_checkbox}
   * @param rootView The view {@code R.layout.biometric_enable_prompt_checkbox}
   * @return A new instance of the binding class for the specified layout file.
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static BiometricEnablePromptCheckboxBinding bind(@NonNull View rootView) {
    // id holds the checkbox ID while it is looked up. A break therefore reports that ID in the
    // exception below.
    int id;
    missingId: {
      id = R.id.biometric_do_not_show_checkbox;
      CheckBox biometricDoNotShowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (biometricDoNotShowCheckbox == null) {
        break missingId;
      }

      // layoutRoot is the root view, taken by cast because ViewBindings.findChildViewById does not
      // match the root itself. It is assigned after the child lookup, so a missing checkbox is
      // reported before a wrong root type surfaces.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // This cast and the one above throw ClassCastException if the top element is not a
      // LinearLayout.
      return new BiometricEnablePromptCheckboxBinding((LinearLayout) rootView,
          biometricDoNotShowCheckbox, layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
