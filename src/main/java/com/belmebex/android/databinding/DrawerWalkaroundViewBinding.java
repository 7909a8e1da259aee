/*
 * Binds drawer_walkaround_view: a DrawerLayout root, exposed through getRoot and again as
 * drawerWalkaround, and the NavigationView with id nav_walkaround_view inside it. The inflate
 * overloads build the tree and pass it to bind. bind casts the root, looks up the navigation view,
 * and throws a NullPointerException carrying the id's resource name if it is absent.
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

public final class DrawerWalkaroundViewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Always the same instance as rootView, since bind passes the one cast root into both
   * constructor arguments.
   */
  @NonNull
  public final DrawerLayout drawerWalkaround;

  @NonNull
  public final NavigationView navWalkaroundView;

  private DrawerWalkaroundViewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerWalkaround, @NonNull NavigationView navWalkaroundView) {
    this.rootView = rootView;
    this.drawerWalkaround = drawerWalkaround;
    this.navWalkaroundView = navWalkaroundView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerWalkaroundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerWalkaroundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with a null parent and no attachment. The root is
    // then built without a parent's layout params and left detached.
    View root = inflater.inflate(R.layout.drawer_walkaround_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerWalkaroundViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      DrawerLayout drawerWalkaround = (DrawerLayout) rootView;

      id = R.id.nav_walkaround_view;
      NavigationView navWalkaroundView = ViewBindings.findChildViewById(rootView, id);
      if (navWalkaroundView == null) {
        break missingId;
      }

      return new DrawerWalkaroundViewBinding((DrawerLayout) rootView, drawerWalkaround,
          navWalkaroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
