/*
 * Wraps the activity_notification_data_fetcher layout, a ConstraintLayout root with one required
 * TextView, waitMsg. inflate builds the tree, and bind finds the text view under the root and
 * returns a binding holding both.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ActivityNotificationDataFetcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.waitMsg; bind throws a NullPointerException naming that id if the view is
   * absent.
   */
  @NonNull
  public final TextView waitMsg;

  private ActivityNotificationDataFetcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView waitMsg) {
    this.rootView = rootView;
    this.waitMsg = waitMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDataFetcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDataFetcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true adds the root through addView
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_data_fetcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDataFetcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before the lookup, so if the break is taken, the error message below names
    // R.id.waitMsg.
    missingId: {
      id = R.id.waitMsg;
      TextView waitMsg = ViewBindings.findChildViewById(rootView, id);
      if (waitMsg == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after waitMsg is found, so a missing view is
      // reported before a wrong root type.
      return new ActivityNotificationDataFetcherBinding((ConstraintLayout) rootView, waitMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
