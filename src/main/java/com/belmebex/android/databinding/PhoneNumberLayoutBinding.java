/*
 * Binds the phone_number_layout resource, a LinearLayout root holding one required text view,
 * phoneNumber. inflate and bind are the only ways to get an instance, and bind throws
 * NullPointerException naming the id when that child is missing, so no binding exists without it.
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

public final class PhoneNumberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView phoneNumber;

  private PhoneNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView phoneNumber) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; it gains the view only through the addView
    // below, and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.phone_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberLayoutBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when no descendant of the root has this id, and that null is
    // the only case that leads to the throw.
    TextView phoneNumber = ViewBindings.findChildViewById(rootView, R.id.phoneNumber);
    if (phoneNumber == null) {
      String missingId = rootView.getResources().getResourceName(R.id.phoneNumber);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is exposed only through getRoot(), not under a second field; the cast throws
    // ClassCastException if the root is not a LinearLayout.
    return new PhoneNumberLayoutBinding((LinearLayout) rootView, phoneNumber);
  }
}
