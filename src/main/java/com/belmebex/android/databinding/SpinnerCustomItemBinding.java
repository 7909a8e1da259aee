/*
 * Binds spinner_custom_item, whose root is the only view, a TextView exposed as both rootView and
 * text1. bind does no child lookup. It checks for null and casts the root, so every binding holds
 * that TextView twice.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmebex.android.R;

public final class SpinnerCustomItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerCustomItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here, so the returned TextView is the root itself.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.spinner_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCustomItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a binding could hold a null view.
    // The explicit check fails fast with the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the same object as the root. A root of any class other than TextView or a subclass
    // throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SpinnerCustomItemBinding((TextView) rootView, text1);
  }
}
