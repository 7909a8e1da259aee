/*
 * Binds the signature screen's layout, R.layout.activity_signature, to its LinearLayout root, a
 * done Button and a SignatureView from an external library. inflate builds the tree and passes its
 * root to bind. bind reuses the root as activitySignature, looks up the two children by id, and
 * either returns the binding or throws naming the first missing id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.R;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySignature;

  @NonNull
  public final Button done;

  @NonNull
  public final SignatureView signatureView;

  private ActivitySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySignature, @NonNull Button done,
      @NonNull SignatureView signatureView) {
    this.rootView = rootView;
    this.activitySignature = activitySignature;
    this.done = done;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked; activitySignature and rootView end up as the
      // same object.
      LinearLayout activitySignature = (LinearLayout) rootView;

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      return new ActivitySignatureBinding((LinearLayout) rootView, activitySignature, done,
          signatureView);
    }
    // If done is missing, the message names done even when signature_view is also absent, because
    // done is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
