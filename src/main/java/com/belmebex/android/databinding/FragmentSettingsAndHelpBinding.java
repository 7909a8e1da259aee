/*
 * Looks up the views of the settings-and-help screen by id and holds them in final public fields,
 * so callers reach each widget without searching again. Callers either use an inflate overload,
 * which inflates R.layout.fragment_settings_and_help and hands the new root to bind, or call bind
 * on a view they inflated themselves. bind checks twenty-two ids in a fixed order and builds the
 * object only when every one is found; otherwise it throws, naming the first id that was absent.
 * Once built, the object never changes, and each reference points into the one tree whose top
 * getRoot returns.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still get the root view
 * through getRoot.
 */
public final class FragmentSettingsAndHelpBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to FrameLayout, so a root of any other class makes
   * bind throw ClassCastException and no instance is created.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever widget class carries this id. The same holds
   * for PaymentBottomRow, locationBottomRow, scLocationBottomRow, supportBottomRow and
   * supportTopRow.
   */
  @NonNull
  public final View BiometricsBottomRow;

  @NonNull
  public final View PaymentBottomRow;

  @NonNull
  public final LinearLayout biometricsDivider;

  @NonNull
  public final TableRow biometricsRow;

  /**
   * Typed fields like this Switch are filled from a generic lookup, so a view that has this id but
   * another class makes bind throw ClassCastException instead of treating the view as missing.
   */
  @NonNull
  public final Switch biometricsSwitch;

  @NonNull
  public final Switch debugLogSwitch;

  @NonNull
  public final TableRow deleteScMediaRow;

  @NonNull
  public final TableRow helpCenter;

  @NonNull
  public final LinearLayout locPermDivider;

  @NonNull
  public final View locationBottomRow;

  @NonNull
  public final RelativeLayout noInternetBannerSettings;

  @NonNull
  public final TableRow paymentDevice;

  @NonNull
  public final Button retrySettingsBtn;

  @NonNull
  public final View scLocationBottomRow;

  @NonNull
  public final LinearLayout scMediaDeleteDivider;

  @NonNull
  public final RelativeLayout settingsProgressBar;

  @NonNull
  public final TableRow speedTestRow;

  @NonNull
  public final TableRow submitSupport;

  @NonNull
  public final View supportBottomRow;

  @NonNull
  public final TableRow supportDivider;

  @NonNull
  public final View supportTopRow;

  @NonNull
  public final Switch uploadWifiSwitch;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The constructor only stores them and checks nothing itself.
   */
  private FragmentSettingsAndHelpBinding(@NonNull FrameLayout rootView,
      @NonNull View BiometricsBottomRow, @NonNull View PaymentBottomRow,
      @NonNull LinearLayout biometricsDivider, @NonNull TableRow biometricsRow,
      @NonNull Switch biometricsSwitch, @NonNull Switch debugLogSwitch,
      @NonNull TableRow deleteScMediaRow, @NonNull TableRow helpCenter,
      @NonNull LinearLayout locPermDivider, @NonNull View locationBottomRow,
      @NonNull RelativeLayout noInternetBannerSettings, @NonNull TableRow paymentDevice,
      @NonNull Button retrySettingsBtn, @NonNull View scLocationBottomRow,
      @NonNull LinearLayout scMediaDeleteDivider, @NonNull RelativeLayout settingsProgressBar,
      @NonNull TableRow speedTestRow, @NonNull TableRow submitSupport,
      @NonNull View supportBottomRow, @NonNull TableRow supportDivider, @NonNull View supportTopRow,
      @NonNull Switch uploadWifiSwitch) {
    this.rootView = rootView;
    this.BiometricsBottomRow = BiometricsBottomRow;
    this.PaymentBottomRow = PaymentBottomRow;
    this.biometricsDivider = biometricsDivider;
    this.biometricsRow = biometricsRow;
    this.biometricsSwitch = biometricsSwitch;
    this.debugLogSwitch = debugLogSwitch;
    this.deleteScMediaRow = deleteScMediaRow;
    this.helpCenter = helpCenter;
    this.locPermDivider = locPermDivider;
    this.locationBottomRow = locationBottomRow;
    this.noInternetBannerSettings = noInternetBannerSettings;
    this.paymentDevice = paymentDevice;
    this.retrySettingsBtn = retrySettingsBtn;
    this.scLocationBottomRow = scLocationBottomRow;
    this.scMediaDeleteDivider = scMediaDeleteDivider;
    this.settingsProgressBar = settingsProgressBar;
    this.speedTestRow = speedTestRow;
    this.submitSupport = submitSupport;
    this.supportBottomRow = supportBottomRow;
    this.supportDivider = supportDivider;
    this.supportTopRow = supportTopRow;
    this.uploadWifiSwitch = uploadWifiSwitch;
  }

  /**
   * Returns the same view that was given to bind, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add it to a view tree to show it.
   */
  @NonNull
  public static FragmentSettingsAndHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand afterwards. That way the parent still shapes
   * the layout parameters, but the inflater returns the new root rather than the parent, and that
   * root is what bind must search. When attachToParent is true, parent must be non-null, or
   * addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentSettingsAndHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_and_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById and leaves the labelled block at
   * the first null. Example: if biometricsDivider and helpCenter are both absent, the break
   * happens at biometricsDivider, so only that id is named. Success needs every lookup to return a
   * view and rootView to be a FrameLayout.
   */
  @NonNull
  public static FragmentSettingsAndHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every success path ends in the return inside this block. Any code after the block therefore
    // runs only after a break, with id holding the lookup that failed.
    missingId: {
      id = R.id.BiometricsBottomRow;
      View BiometricsBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (BiometricsBottomRow == null) {
        break missingId;
      }

      id = R.id.PaymentBottomRow;
      View PaymentBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (PaymentBottomRow == null) {
        break missingId;
      }

      id = R.id.biometricsDivider;
      LinearLayout biometricsDivider = ViewBindings.findChildViewById(rootView, id);
      if (biometricsDivider == null) {
        break missingId;
      }

      id = R.id.biometricsRow;
      TableRow biometricsRow = ViewBindings.findChildViewById(rootView, id);
      if (biometricsRow == null) {
        break missingId;
      }

      id = R.id.biometricsSwitch;
      Switch biometricsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricsSwitch == null) {
        break missingId;
      }

      id = R.id.debugLogSwitch;
      Switch debugLogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugLogSwitch == null) {
        break missingId;
      }

      id = R.id.deleteScMediaRow;
      TableRow deleteScMediaRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteScMediaRow == null) {
        break missingId;
      }

      id = R.id.helpCenter;
      TableRow helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.locPermDivider;
      LinearLayout locPermDivider = ViewBindings.findChildViewById(rootView, id);
      if (locPermDivider == null) {
        break missingId;
      }

      id = R.id.locationBottomRow;
      View locationBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (locationBottomRow == null) {
        break missingId;
      }

      id = R.id.noInternetBannerSettings;
      RelativeLayout noInternetBannerSettings = ViewBindings.findChildViewById(rootView, id);
      if (noInternetBannerSettings == null) {
        break missingId;
      }

      id = R.id.paymentDevice;
      TableRow paymentDevice = ViewBindings.findChildViewById(rootView, id);
      if (paymentDevice == null) {
        break missingId;
      }

      id = R.id.retrySettingsBtn;
      Button retrySettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (retrySettingsBtn == null) {
        break missingId;
      }

      id = R.id.scLocationBottomRow;
      View scLocationBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (scLocationBottomRow == null) {
        break missingId;
      }

      id = R.id.scMediaDeleteDivider;
      LinearLayout scMediaDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (scMediaDeleteDivider == null) {
        break missingId;
      }

      // The field is named settingsProgressBar, but the lookup uses R.id.settings_progressBar, so
      // renaming the id in the layout means changing this line.
      id = R.id.settings_progressBar;
      RelativeLayout settingsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (settingsProgressBar == null) {
        break missingId;
      }

      id = R.id.speedTestRow;
      TableRow speedTestRow = ViewBindings.findChildViewById(rootView, id);
      if (speedTestRow == null) {
        break missingId;
      }

      id = R.id.submitSupport;
      TableRow submitSupport = ViewBindings.findChildViewById(rootView, id);
      if (submitSupport == null) {
        break missingId;
      }

      id = R.id.supportBottomRow;
      View supportBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (supportBottomRow == null) {
        break missingId;
      }

      id = R.id.supportDivider;
      TableRow supportDivider = ViewBindings.findChildViewById(rootView, id);
      if (supportDivider == null) {
        break missingId;
      }

      id = R.id.supportTopRow;
      View supportTopRow = ViewBindings.findChildViewById(rootView, id);
      if (supportTopRow == null) {
        break missingId;
      }

      id = R.id.uploadWifiSwitch;
      Switch uploadWifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (uploadWifiSwitch == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-two lookups have succeeded. A missing view is
      // therefore reported before a root of the wrong class is.
      return new FragmentSettingsAndHelpBinding((FrameLayout) rootView, BiometricsBottomRow,
          PaymentBottomRow, biometricsDivider, biometricsRow, biometricsSwitch, debugLogSwitch,
          deleteScMediaRow, helpCenter, locPermDivider, locationBottomRow, noInternetBannerSettings,
          paymentDevice, retrySettingsBtn, scLocationBottomRow, scMediaDeleteDivider,
          settingsProgressBar, speedTestRow, submitSupport, supportBottomRow, supportDivider,
          supportTopRow, uploadWifiSwitch);
    }
    // Converts the numeric id into its full resource name for the message. This local shares its
    // spelling with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled object: it either returns a complete instance above or
    // throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
