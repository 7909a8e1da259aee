/*
 * Wraps the sc_media_upload_list_layout row so callers get typed references to its three text
 * views and its RelativeLayout root without repeated lookups. Both inflate overloads build the
 * view tree and hand the root to bind. bind resolves each child by id in a fixed order and either
 * returns a binding that holds them all or throws, naming the first id it could not find. The root
 * is kept twice, as rootView for getRoot and as parent, and both refer to the same object.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ScMediaUploadListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView roNumber;

  private ScMediaUploadListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView custName, @NonNull TextView dateTime, @NonNull RelativeLayout parent,
      @NonNull TextView roNumber) {
    this.rootView = rootView;
    this.custName = custName;
    this.dateTime = dateTime;
    // parent is the same object as rootView, because bind passes the cast root for both arguments.
    this.parent = parent;
    this.roNumber = roNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScMediaUploadListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScMediaUploadListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so the returned View is the layout root rather
    // than the parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.sc_media_upload_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScMediaUploadListLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports the right resource.
    int id;
    missingId: {
      id = R.id.custName;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      // No lookup is needed because the root is itself this layout's parent view. If the root is
      // not a RelativeLayout, this cast throws ClassCastException, but only after custName and
      // dateTime are found.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.roNumber;
      TextView roNumber = ViewBindings.findChildViewById(rootView, id);
      if (roNumber == null) {
        break missingId;
      }

      return new ScMediaUploadListLayoutBinding((RelativeLayout) rootView, custName, dateTime,
          parent, roNumber);
    }
    // If custName is found but dateTime is not, id still holds R.id.dateTime here, so the message
    // ends with the full resource name of dateTime and roNumber is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
