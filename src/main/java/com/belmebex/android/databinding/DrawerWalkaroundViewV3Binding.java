/*
 * Binds drawer_walkaround_view_v3, which has the same shape as the walkaround drawer binding but
 * looks for the id nav_walkaround_view_v3. Its DrawerLayout root is exposed through getRoot and as
 * drawerWalkaround. bind requires the NavigationView under that id to exist before constructing
 * the instance.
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

public final class DrawerWalkaroundViewV3Binding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerWalkaround;

  @NonNull
  public final NavigationView navWalkaroundViewV3;

  private DrawerWalkaroundViewV3Binding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerWalkaround, @NonNull NavigationView navWalkaroundViewV3) {
    this.rootView = rootView;
    this.drawerWalkaround = drawerWalkaround;
    this.navWalkaroundViewV3 = navWalkaroundViewV3;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerWalkaroundViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerWalkaroundViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches only on request.
    View root = inflater.inflate(R.layout.drawer_walkaround_view_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerWalkaroundViewV3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      DrawerLayout drawerWalkaround = (DrawerLayout) rootView;

      // Only nav_walkaround_view_v3 is searched. A tree that holds its navigation view under
      // nav_walkaround_view alone fails here with a NullPointerException naming the v3 id.
      id = R.id.nav_walkaround_view_v3;
      NavigationView navWalkaroundViewV3 = ViewBindings.findChildViewById(rootView, id);
      if (navWalkaroundViewV3 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object already
      // stored in drawerWalkaround.
      return new DrawerWalkaroundViewV3Binding((DrawerLayout) rootView, drawerWalkaround,
          navWalkaroundViewV3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
