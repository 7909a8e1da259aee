/*
 * Binds the children of the activity_force_password_change layout to typed final fields, so
 * callers reach each view without their own findViewById calls. Callers either pass a
 * LayoutInflater to inflate, which builds the layout and hands its root to bind, or call bind
 * directly on a root they already have. bind looks up every required child in a fixed order and
 * constructs the binding only after all of them are found, so a constructed instance never holds a
 * null view. The root must be a RelativeLayout, because it is cast both to fill rootView and to
 * serve as resetPasswordParent.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityForcePasswordChangeBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the same object as resetPasswordParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final ImageView dottedDivider;

  @NonNull
  public final TextView guideLine1;

  @NonNull
  public final TextView guideLine2;

  @NonNull
  public final TextView guideLine3;

  @NonNull
  public final TextView guideLine4;

  @NonNull
  public final TextView guideLine5;

  @NonNull
  public final TextView guideLineLabel;

  @NonNull
  public final ImageView mKLogo;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final ProgressBar progBar;

  @NonNull
  public final RelativeLayout pwdGuideParent;

  @NonNull
  public final TableLayout pwdInstructions;

  @NonNull
  public final TextView resetLabel;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final RelativeLayout resetPasswordParent;

  @NonNull
  public final TextView resetPwdDisclaimer;

  @NonNull
  public final CheckBox showPwd;

  @NonNull
  public final TextView showPwdError;

  @NonNull
  public final Button submitPwdChange;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityForcePasswordChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText confirmPassword, @NonNull EditText currentPassword,
      @NonNull ImageView dottedDivider, @NonNull TextView guideLine1, @NonNull TextView guideLine2,
      @NonNull TextView guideLine3, @NonNull TextView guideLine4, @NonNull TextView guideLine5,
      @NonNull TextView guideLineLabel, @NonNull ImageView mKLogo, @NonNull EditText newPassword,
      @NonNull ProgressBar progBar, @NonNull RelativeLayout pwdGuideParent,
      @NonNull TableLayout pwdInstructions, @NonNull TextView resetLabel,
      @NonNull RelativeLayout resetPasswordParent, @NonNull TextView resetPwdDisclaimer,
      @NonNull CheckBox showPwd, @NonNull TextView showPwdError, @NonNull Button submitPwdChange) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.currentPassword = currentPassword;
    this.dottedDivider = dottedDivider;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.guideLine5 = guideLine5;
    this.guideLineLabel = guideLineLabel;
    this.mKLogo = mKLogo;
    this.newPassword = newPassword;
    this.progBar = progBar;
    this.pwdGuideParent = pwdGuideParent;
    this.pwdInstructions = pwdInstructions;
    this.resetLabel = resetLabel;
    this.resetPasswordParent = resetPasswordParent;
    this.resetPwdDisclaimer = resetPwdDisclaimer;
    this.showPwd = showPwd;
    this.showPwdError = showPwdError;
    this.submitPwdChange = submitPwdChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForcePasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must place getRoot into the view
    // hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForcePasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout's own root rather than the
    // parent; the parent still supplies layout params, and attaching is done just below. With
    // attachToParent passed through instead, inflate would return the parent and bind would search
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_force_password_change, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForcePasswordChangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirmPassword;
      // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself,
      // which is why the root is handled separately further down.
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.dottedDivider;
      ImageView dottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (dottedDivider == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      TextView guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      TextView guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guideLine3;
      TextView guideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.guideLine4;
      TextView guideLine4 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine4 == null) {
        break missingId;
      }

      id = R.id.guideLine5;
      TextView guideLine5 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine5 == null) {
        break missingId;
      }

      id = R.id.guideLineLabel;
      TextView guideLineLabel = ViewBindings.findChildViewById(rootView, id);
      if (guideLineLabel == null) {
        break missingId;
      }

      id = R.id.mKLogo;
      ImageView mKLogo = ViewBindings.findChildViewById(rootView, id);
      if (mKLogo == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.progBar;
      ProgressBar progBar = ViewBindings.findChildViewById(rootView, id);
      if (progBar == null) {
        break missingId;
      }

      id = R.id.pwdGuideParent;
      RelativeLayout pwdGuideParent = ViewBindings.findChildViewById(rootView, id);
      if (pwdGuideParent == null) {
        break missingId;
      }

      id = R.id.pwdInstructions;
      TableLayout pwdInstructions = ViewBindings.findChildViewById(rootView, id);
      if (pwdInstructions == null) {
        break missingId;
      }

      id = R.id.resetLabel;
      TextView resetLabel = ViewBindings.findChildViewById(rootView, id);
      if (resetLabel == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because the child search does not
      // test rootView's own id. This cast throws ClassCastException if the layout root is not a
      // RelativeLayout. It runs after the resetLabel check, so a missing earlier id is still
      // reported first.
      RelativeLayout resetPasswordParent = (RelativeLayout) rootView;

      id = R.id.resetPwdDisclaimer;
      TextView resetPwdDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdDisclaimer == null) {
        break missingId;
      }

      id = R.id.showPwd;
      CheckBox showPwd = ViewBindings.findChildViewById(rootView, id);
      if (showPwd == null) {
        break missingId;
      }

      id = R.id.showPwdError;
      TextView showPwdError = ViewBindings.findChildViewById(rootView, id);
      if (showPwdError == null) {
        break missingId;
      }

      id = R.id.submitPwdChange;
      Button submitPwdChange = ViewBindings.findChildViewById(rootView, id);
      if (submitPwdChange == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded; the root is cast again to fill the
      // rootView field.
      return new ActivityForcePasswordChangeBinding((RelativeLayout) rootView, confirmPassword,
          currentPassword, dottedDivider, guideLine1, guideLine2, guideLine3, guideLine4,
          guideLine5, guideLineLabel, mKLogo, newPassword, progBar, pwdGuideParent, pwdInstructions,
          resetLabel, resetPasswordParent, resetPwdDisclaimer, showPwd, showPwdError,
          submitPwdChange);
    }
    // getResourceName gives the full form, e.g. "com.belmebex.android:id/showPwd", so the message
    // names the exact layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException instead of being returned as null, so a
    // layout that drops or renames any of these ids fails at bind time rather than later at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
