/*
 * Binds the children of the activity_hotspot_viewer layout to typed fields: three buttons, a list,
 * an app bar with a toolbar and title, several containers, and a SignatureView from the kyanogen
 * signatureview library. inflate builds the layout with attachment deferred and passes the root to
 * bind, which looks up thirteen children by id in a fixed order. The first id that is not found
 * ends the search and is reported in a NullPointerException; otherwise the root is cast to
 * RelativeLayout and every view is stored. The resulting instance only holds references and does
 * no further lookups.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.R;

public final class ActivityHotspotViewerBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetSignature;

  @NonNull
  public final Button clearSignBtn;

  @NonNull
  public final Button doneSignBtn;

  @NonNull
  public final LinearLayout getSignParent;

  @NonNull
  public final TextView hotspotViewerTitle;

  @NonNull
  public final Toolbar pastInspectionsToolbar;

  /**
   * Typed as RelativeLayout, so this is the container found under id progressBar rather than a
   * ProgressBar widget; ProgressBar methods are not available on it.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ListView showHotSpotList;

  @NonNull
  public final AppBarLayout showHotspotToolbar;

  @NonNull
  public final LinearLayout showSignParent;

  @NonNull
  public final LinearLayout signatureActions;

  @NonNull
  public final RelativeLayout signatureParent;

  /**
   * Must be a SignatureView from the kyanogen library, or a subclass of it, for bind to succeed.
   */
  @NonNull
  public final SignatureView signatureView;

  private ActivityHotspotViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetSignature, @NonNull Button clearSignBtn, @NonNull Button doneSignBtn,
      @NonNull LinearLayout getSignParent, @NonNull TextView hotspotViewerTitle,
      @NonNull Toolbar pastInspectionsToolbar, @NonNull RelativeLayout progressBar,
      @NonNull ListView showHotSpotList, @NonNull AppBarLayout showHotspotToolbar,
      @NonNull LinearLayout showSignParent, @NonNull LinearLayout signatureActions,
      @NonNull RelativeLayout signatureParent, @NonNull SignatureView signatureView) {
    this.rootView = rootView;
    this.btnGetSignature = btnGetSignature;
    this.clearSignBtn = clearSignBtn;
    this.doneSignBtn = doneSignBtn;
    this.getSignParent = getSignParent;
    this.hotspotViewerTitle = hotspotViewerTitle;
    this.pastInspectionsToolbar = pastInspectionsToolbar;
    this.progressBar = progressBar;
    this.showHotSpotList = showHotSpotList;
    this.showHotspotToolbar = showHotspotToolbar;
    this.showSignParent = showSignParent;
    this.signatureActions = signatureActions;
    this.signatureParent = signatureParent;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotspotViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotspotViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this layout's root instead of the parent, so bind
    // searches the right tree; attaching, when asked for, happens on the next lines and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_hotspot_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotspotViewerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each field name is the camelCase form of its layout id, for example btn_get_signature
      // fills btnGetSignature and get_sign_parent fills getSignParent; renaming an id in the
      // layout makes its lookup fail here.
      id = R.id.btn_get_signature;
      // The generic lookup result is cast to the declared type at this assignment, so a view of a
      // different class under this id throws ClassCastException rather than being reported as
      // missing.
      Button btnGetSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSignature == null) {
        break missingId;
      }

      id = R.id.clearSignBtn;
      Button clearSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSignBtn == null) {
        break missingId;
      }

      id = R.id.doneSignBtn;
      Button doneSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneSignBtn == null) {
        break missingId;
      }

      id = R.id.get_sign_parent;
      LinearLayout getSignParent = ViewBindings.findChildViewById(rootView, id);
      if (getSignParent == null) {
        break missingId;
      }

      id = R.id.hotspot_viewer_title;
      TextView hotspotViewerTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotspotViewerTitle == null) {
        break missingId;
      }

      id = R.id.pastInspections_toolbar;
      Toolbar pastInspectionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pastInspectionsToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showHotSpotList;
      ListView showHotSpotList = ViewBindings.findChildViewById(rootView, id);
      if (showHotSpotList == null) {
        break missingId;
      }

      id = R.id.showHotspotToolbar;
      AppBarLayout showHotspotToolbar = ViewBindings.findChildViewById(rootView, id);
      if (showHotspotToolbar == null) {
        break missingId;
      }

      id = R.id.show_sign_parent;
      LinearLayout showSignParent = ViewBindings.findChildViewById(rootView, id);
      if (showSignParent == null) {
        break missingId;
      }

      id = R.id.signatureActions;
      LinearLayout signatureActions = ViewBindings.findChildViewById(rootView, id);
      if (signatureActions == null) {
        break missingId;
      }

      id = R.id.signatureParent;
      RelativeLayout signatureParent = ViewBindings.findChildViewById(rootView, id);
      if (signatureParent == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; this cast fails if the layout root is not
      // a RelativeLayout.
      return new ActivityHotspotViewerBinding((RelativeLayout) rootView, btnGetSignature,
          clearSignBtn, doneSignBtn, getSignParent, hotspotViewerTitle, pastInspectionsToolbar,
          progressBar, showHotSpotList, showHotspotToolbar, showSignParent, signatureActions,
          signatureParent, signatureView);
    }
    // For example, if signature_view is the only absent id, the first twelve lookups pass, id
    // still holds R.id.signature_view, and the message ends with
    // "com.belmebex.android:id/signature_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
