/*
 * Wraps the views of the activity_login layout in one object with a typed field for each: two text
 * inputs, a button, a progress bar, two text labels and several images. Either inflate method
 * builds the layout and passes its root to bind. bind checks each child by id and calls the
 * private constructor only when all of them are found, or else throws NullPointerException naming
 * the first id that is missing.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout root carries this id; bind fills
   * both fields from the one view.
   */
  @NonNull
  public final LinearLayout activityLogin;

  @NonNull
  public final TextView betaLabel;

  @NonNull
  public final TextView errorMessageView;

  @NonNull
  public final ImageView gearwheel;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText pwdView;

  @NonNull
  public final ImageView user2;

  @NonNull
  public final EditText usernameView;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityLogin,
      @NonNull TextView betaLabel, @NonNull TextView errorMessageView, @NonNull ImageView gearwheel,
      @NonNull Button loginButton, @NonNull ProgressBar loginProgressBar, @NonNull ImageView logo,
      @NonNull EditText pwdView, @NonNull ImageView user2, @NonNull EditText usernameView) {
    this.rootView = rootView;
    this.activityLogin = activityLogin;
    this.betaLabel = betaLabel;
    this.errorMessageView = errorMessageView;
    this.gearwheel = gearwheel;
    this.loginButton = loginButton;
    this.loginProgressBar = loginProgressBar;
    this.logo = logo;
    this.pwdView = pwdView;
    this.user2 = user2;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the view, so it returns the root itself; attaching
    // is done by hand below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      // Done by cast before any lookup, because findChildViewById looks only below the root and
      // cannot return the root's own id. If the root is not a LinearLayout, ClassCastException is
      // thrown before any missing view is checked.
      LinearLayout activityLogin = (LinearLayout) rootView;

      // The nine lookups run in this order and stop at the first null, and that id is the one the
      // error names.
      id = R.id.beta_label;
      TextView betaLabel = ViewBindings.findChildViewById(rootView, id);
      if (betaLabel == null) {
        break missingId;
      }

      id = R.id.errorMessageView;
      TextView errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }

      id = R.id.gearwheel;
      ImageView gearwheel = ViewBindings.findChildViewById(rootView, id);
      if (gearwheel == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pwdView;
      EditText pwdView = ViewBindings.findChildViewById(rootView, id);
      if (pwdView == null) {
        break missingId;
      }

      id = R.id.user2;
      ImageView user2 = ViewBindings.findChildViewById(rootView, id);
      if (user2 == null) {
        break missingId;
      }

      id = R.id.usernameView;
      EditText usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // The same root view is passed twice, once as the root and once as activityLogin.
      return new ActivityLoginBinding((LinearLayout) rootView, activityLogin, betaLabel,
          errorMessageView, gearwheel, loginButton, loginProgressBar, logo, pwdView, user2,
          usernameView);
    }
    // Only reached through a break, so id holds the lookup that failed; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
