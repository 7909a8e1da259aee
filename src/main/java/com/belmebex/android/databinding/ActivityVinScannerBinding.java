/*
 * Wraps the root of the activity_vin_scanner layout, a RelativeLayout, and exposes no child views.
 * inflate builds and optionally attaches the tree, then bind checks it for null and casts it.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmebex.android.R;

public final class ActivityVinScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityVinScannerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVinScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVinScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that root stays the layout's own view, not the parent. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vin_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVinScannerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard before the
    // cast, which throws ClassCastException for a non-RelativeLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVinScannerBinding((RelativeLayout) rootView);
  }
}
