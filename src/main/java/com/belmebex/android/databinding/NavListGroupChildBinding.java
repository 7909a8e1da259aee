/*
 * Gives typed access to the nav_list_group_child layout: an image view and a text view below a
 * LinearLayout root. Both inflate overloads build the tree from R.layout.nav_list_group_child and
 * pass it to bind. bind looks up childImgView, then childTxtView, and returns a binding only when
 * both exist; the first missing one is named in the exception.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class NavListGroupChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView childImgView;

  @NonNull
  public final TextView childTxtView;

  /**
   * Private; bind is the only caller and has already rejected a null image or text view.
   */
  private NavListGroupChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView childImgView, @NonNull TextView childTxtView) {
    this.rootView = rootView;
    this.childImgView = childImgView;
    this.childTxtView = childTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavListGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavListGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned View is the child row's root; passing true would make
    // LayoutInflater return parent instead.
    View root = inflater.inflate(R.layout.nav_list_group_child, parent, false);
    // parent must be non-null here, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavListGroupChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id holds the ID of the lookup in progress, so a missing text view leaves R.id.childTxtView
    // for the message.
    missingId: {
      id = R.id.childImgView;
      ImageView childImgView = ViewBindings.findChildViewById(rootView, id);
      if (childImgView == null) {
        break missingId;
      }

      id = R.id.childTxtView;
      TextView childTxtView = ViewBindings.findChildViewById(rootView, id);
      if (childTxtView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root other than LinearLayout.
      return new NavListGroupChildBinding((LinearLayout) rootView, childImgView, childTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
