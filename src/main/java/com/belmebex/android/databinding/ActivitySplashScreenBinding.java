/*
 * Binds the activity_splash_screen layout: the RelativeLayout root plus an ImageView and a nested
 * RelativeLayout found by id. inflate builds the tree from the resource and hands its root to
 * bind, which checks both children and either returns a binding with every field set or throws
 * naming the missing id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, taken by cast rather than by lookup, so it can never be the id
   * reported missing.
   */
  @NonNull
  public final RelativeLayout activitySplashScreen;

  @NonNull
  public final ImageView dcMkLogo;

  @NonNull
  public final RelativeLayout splashLoadingMsg;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplashScreen, @NonNull ImageView dcMkLogo,
      @NonNull RelativeLayout splashLoadingMsg) {
    this.rootView = rootView;
    this.activitySplashScreen = activitySplashScreen;
    this.dcMkLogo = dcMkLogo;
    this.splashLoadingMsg = splashLoadingMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // Attaching requires a non-null parent; the view is added before bind runs, so it stays
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which names the missing id.
    int id;
    missingId: {
      // Cast before either lookup, so a root that is not a RelativeLayout throws
      // ClassCastException without any id being checked.
      RelativeLayout activitySplashScreen = (RelativeLayout) rootView;

      id = R.id.dcMkLogo;
      ImageView dcMkLogo = ViewBindings.findChildViewById(rootView, id);
      if (dcMkLogo == null) {
        break missingId;
      }

      id = R.id.splashLoadingMsg;
      // A view with this id that is not a RelativeLayout fails with ClassCastException at this
      // assignment rather than reaching the null check.
      RelativeLayout splashLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingMsg == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, activitySplashScreen,
          dcMkLogo, splashLoadingMsg);
    }
    // Names the first missing id in lookup order, e.g. "com.belmebex.android:id/dcMkLogo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
