/*
 * Binds the three_ds_history layout, a LinearLayout root holding twelve required views: text
 * views, three RelativeLayouts, an ImageView, a RecyclerView and a Button. The inflate overloads
 * inflate the tree, attach it to a parent only on request, and delegate to bind. bind looks up the
 * twelve ids in a fixed sequence, stops at the first absent one, and throws with its resource
 * name. Only after every lookup succeeds is the root cast and the binding constructed, so each
 * instance holds twelve non-null views.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ThreeDsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView approvedStatus;

  @NonNull
  public final TextView btnCollapse;

  @NonNull
  public final RelativeLayout collapseHistory;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final RelativeLayout history;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final Button undo;

  @NonNull
  public final RelativeLayout viewHistory;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field is
   * set from a successful lookup.
   */
  private ThreeDsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView approvedStatus, @NonNull TextView btnCollapse,
      @NonNull RelativeLayout collapseHistory, @NonNull TextView customerName,
      @NonNull RelativeLayout history, @NonNull RecyclerView messageRecyclerView,
      @NonNull TextView msgText, @NonNull TextView orderNumber, @NonNull TextView timeStamp,
      @NonNull TextView tvHistory, @NonNull Button undo, @NonNull RelativeLayout viewHistory) {
    this.rootView = rootView;
    this.approvedStatus = approvedStatus;
    this.btnCollapse = btnCollapse;
    this.collapseHistory = collapseHistory;
    this.customerName = customerName;
    this.history = history;
    this.messageRecyclerView = messageRecyclerView;
    this.msgText = msgText;
    this.orderNumber = orderNumber;
    this.timeStamp = timeStamp;
    this.tvHistory = tvHistory;
    this.undo = undo;
    this.viewHistory = viewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeDsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeDsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so the returned View is the layout
    // root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.three_ds_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeDsHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports the right resource.
    int id;
    missingId: {
      // The lookups run in the order written, so only the earliest missing view is reported. For
      // example, if both msg_text and undo are absent, the exception names msg_text.
      id = R.id.approved_status;
      ImageView approvedStatus = ViewBindings.findChildViewById(rootView, id);
      if (approvedStatus == null) {
        break missingId;
      }

      id = R.id.btn_collapse;
      TextView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.collapse_history;
      RelativeLayout collapseHistory = ViewBindings.findChildViewById(rootView, id);
      if (collapseHistory == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.history;
      RelativeLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      // The lookup is typed as the AndroidX RecyclerView, so a view of another class under this id
      // throws ClassCastException instead of the missing-id exception.
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.undo;
      // A view with this id must be a Button or a subclass, or the assignment throws
      // ClassCastException.
      Button undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.view_history;
      RelativeLayout viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout fails here only after all
      // twelve children are found.
      return new ThreeDsHistoryBinding((LinearLayout) rootView, approvedStatus, btnCollapse,
          collapseHistory, customerName, history, messageRecyclerView, msgText, orderNumber,
          timeStamp, tvHistory, undo, viewHistory);
    }
    // If every lookup up to undo succeeds but view_history is missing, id holds R.id.view_history,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
