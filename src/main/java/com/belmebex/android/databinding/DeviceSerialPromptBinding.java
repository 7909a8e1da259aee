/*
 * Binds device_serial_prompt, whose LinearLayout root is exposed twice, once through getRoot and
 * once as layoutRoot, alongside the paymentDeviceSerialEditText edit text. bind casts the root
 * instead of searching for it. It then looks up the edit text and either builds the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class DeviceSerialPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final EditText paymentDeviceSerialEditText;

  private DeviceSerialPromptBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull EditText paymentDeviceSerialEditText) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.paymentDeviceSerialEditText = paymentDeviceSerialEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSerialPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSerialPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_serial_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSerialPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is taken directly rather than found by id, so layoutRoot and rootView always
      // refer to the same object. A root that is not a LinearLayout throws ClassCastException
      // here, before any lookup.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.paymentDeviceSerialEditText;
      // Only one id is searched, so it is the only one a failure message can name.
      EditText paymentDeviceSerialEditText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeviceSerialEditText == null) {
        break missingId;
      }

      return new DeviceSerialPromptBinding((LinearLayout) rootView, layoutRoot,
          paymentDeviceSerialEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
