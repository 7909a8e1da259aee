/*
 * Binds thread_view_layout, a RelativeLayout root with three required text views. Both inflate
 * overloads inflate the layout, add the root to a parent only when told to, and pass it to bind.
 * bind looks up customerThreadSummary, latestMessage and latestROStatus in that order, and either
 * builds the binding or throws with the name of the first id not found. The private constructor
 * means a binding exists only once all three views are resolved.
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

public final class ThreadViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView customerThreadSummary;

  @NonNull
  public final TextView latestMessage;

  @NonNull
  public final TextView latestROStatus;

  private ThreadViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView customerThreadSummary, @NonNull TextView latestMessage,
      @NonNull TextView latestROStatus) {
    this.rootView = rootView;
    this.customerThreadSummary = customerThreadSummary;
    this.latestMessage = latestMessage;
    this.latestROStatus = latestROStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned View is the layout root.
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.thread_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadViewLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports the right resource.
    int id;
    missingId: {
      id = R.id.customerThreadSummary;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment, before the null check runs.
      TextView customerThreadSummary = ViewBindings.findChildViewById(rootView, id);
      if (customerThreadSummary == null) {
        break missingId;
      }

      id = R.id.latestMessage;
      TextView latestMessage = ViewBindings.findChildViewById(rootView, id);
      if (latestMessage == null) {
        break missingId;
      }

      id = R.id.latestROStatus;
      TextView latestROStatus = ViewBindings.findChildViewById(rootView, id);
      if (latestROStatus == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout fails only after all
      // three children are found.
      return new ThreadViewLayoutBinding((RelativeLayout) rootView, customerThreadSummary,
          latestMessage, latestROStatus);
    }
    // If customerThreadSummary is found and latestMessage is not, id holds R.id.latestMessage, and
    // latestROStatus is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
