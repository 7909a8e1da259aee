/*
 * Binds subscriber_layout, a LinearLayout row with two required text views. The inflate overloads
 * inflate the row detached, add it to a parent if asked, and then call bind. bind finds
 * deleteSubscriber and then subscriberName by id, and throws with the resource name of the first
 * one absent.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class SubscriberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteSubscriber;

  @NonNull
  public final TextView subscriberName;

  private SubscriberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteSubscriber, @NonNull TextView subscriberName) {
    this.rootView = rootView;
    this.deleteSubscriber = deleteSubscriber;
    this.subscriberName = subscriberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually, so the returned View is the row root.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.subscriber_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriberLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports the right resource.
    int id;
    missingId: {
      // deleteSubscriber is checked first, so if both children are missing, only deleteSubscriber
      // appears in the exception.
      id = R.id.deleteSubscriber;
      TextView deleteSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (deleteSubscriber == null) {
        break missingId;
      }

      id = R.id.subscriberName;
      TextView subscriberName = ViewBindings.findChildViewById(rootView, id);
      if (subscriberName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another class throws
      // ClassCastException here rather than the missing-id error.
      return new SubscriberLayoutBinding((LinearLayout) rootView, deleteSubscriber, subscriberName);
    }
    // If deleteSubscriber is found and subscriberName is not, id holds R.id.subscriberName when
    // this name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
