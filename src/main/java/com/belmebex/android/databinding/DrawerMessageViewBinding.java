/*
 * Binds drawer_message_view, whose root is a DrawerLayout holding a NavigationView with id
 * nav_message_view. The root itself is exposed both from getRoot and as drawerMessage. bind
 * requires only the navigation view to be found below it.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.belmebex.android.R;

public final class DrawerMessageViewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final DrawerLayout drawerMessage;

  @NonNull
  public final NavigationView navMessageView;

  private DrawerMessageViewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerMessage, @NonNull NavigationView navMessageView) {
    this.rootView = rootView;
    this.drawerMessage = drawerMessage;
    this.navMessageView = navMessageView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so during inflation the parent only informs layout
    // params. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.drawer_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMessageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException rather than with
      // the missing-id message below.
      DrawerLayout drawerMessage = (DrawerLayout) rootView;

      id = R.id.nav_message_view;
      NavigationView navMessageView = ViewBindings.findChildViewById(rootView, id);
      if (navMessageView == null) {
        break missingId;
      }

      return new DrawerMessageViewBinding((DrawerLayout) rootView, drawerMessage, navMessageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
