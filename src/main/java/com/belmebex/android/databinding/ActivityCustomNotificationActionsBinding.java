/*
 * Binds R.layout.activity_custom_notification_actions: a RelativeLayout root returned by getRoot
 * and five required children (two TextViews, an ImageView, a Toolbar and an AppBarLayout). Both
 * inflate overloads hand the inflated root to bind. bind looks each child up by id in a fixed
 * order and either builds the binding or throws NullPointerException for the first missing one.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityCustomNotificationActionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView customNotificationTitle;

  @NonNull
  public final Toolbar customNotificationToolbar;

  @NonNull
  public final AppBarLayout notificationToolbar;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ActivityCustomNotificationActionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertMessage, @NonNull ImageView appIcon,
      @NonNull TextView customNotificationTitle, @NonNull Toolbar customNotificationToolbar,
      @NonNull AppBarLayout notificationToolbar) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.appIcon = appIcon;
    this.customNotificationTitle = customNotificationTitle;
    this.customNotificationToolbar = customNotificationToolbar;
    this.notificationToolbar = notificationToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomNotificationActionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomNotificationActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards lets the parent supply layout params without
    // attaching early; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_custom_notification_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomNotificationActionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the code after this block. Because id is reassigned before each
    // lookup, a layout lacking customNotification_toolbar reports that id even though
    // alertMessage, appIcon and customNotification_title were found.
    missingId: {
      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.customNotification_title;
      // The found view is cast to TextView, so a view with this id of another class throws
      // ClassCastException rather than being reported missing.
      TextView customNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationTitle == null) {
        break missingId;
      }

      id = R.id.customNotification_toolbar;
      Toolbar customNotificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customNotificationToolbar == null) {
        break missingId;
      }

      id = R.id.notificationToolbar;
      AppBarLayout notificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationToolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCustomNotificationActionsBinding((RelativeLayout) rootView, alertMessage,
          appIcon, customNotificationTitle, customNotificationToolbar, notificationToolbar);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.belmebex.android:id/appIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
