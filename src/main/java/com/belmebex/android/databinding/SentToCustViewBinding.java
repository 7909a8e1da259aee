/*
 * Binds the sent_to_cust_view layout, a LinearLayout root holding two text views, an ImageButton
 * and an ImageView. The inflate overloads inflate the tree, attach it to a parent only on request,
 * and pass the root to bind. bind checks the four children in a fixed order and stops at the first
 * one missing, throwing with that id's resource name. After all the checks pass, the root itself
 * becomes stcParent, so stcParent and getRoot return the same object.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class SentToCustViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView inspectionDate;

  @NonNull
  public final ImageButton inspectionMsgStatus;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final LinearLayout stcParent;

  private SentToCustViewBinding(@NonNull LinearLayout rootView, @NonNull TextView customerName,
      @NonNull TextView inspectionDate, @NonNull ImageButton inspectionMsgStatus,
      @NonNull ImageView reportImage, @NonNull LinearLayout stcParent) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.inspectionDate = inspectionDate;
    this.inspectionMsgStatus = inspectionMsgStatus;
    this.reportImage = reportImage;
    this.stcParent = stcParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SentToCustViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentToCustViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, which keeps the returned View as the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.sent_to_cust_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentToCustViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports the right resource.
    int id;
    missingId: {
      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.inspectionDate;
      TextView inspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDate == null) {
        break missingId;
      }

      id = R.id.inspectionMsgStatus;
      // The lookup is typed as ImageButton, so a plain ImageView with this id fails the cast
      // rather than being reported as missing.
      ImageButton inspectionMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (inspectionMsgStatus == null) {
        break missingId;
      }

      id = R.id.reportImage;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      // The lookups run before this cast, so a root that lacks reportImage reports that missing id
      // first. If all four children are present and the root is not a LinearLayout, this cast
      // throws ClassCastException.
      LinearLayout stcParent = (LinearLayout) rootView;

      return new SentToCustViewBinding((LinearLayout) rootView, customerName, inspectionDate,
          inspectionMsgStatus, reportImage, stcParent);
    }
    // If customerName and inspectionDate are found but inspectionMsgStatus is not, id holds
    // R.id.inspectionMsgStatus, and reportImage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
