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

/**
 * A {@link ViewBinding} implementation for {@code R.layout.approved_declined_block_three_ds}.
 */
public final class ApprovedDeclinedBlockThreeDsBinding implements ViewBinding {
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
  public final View horizontalLine;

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

  private ApprovedDeclinedBlockThreeDsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView approvedStatus, @NonNull TextView btnCollapse,
      @NonNull RelativeLayout collapseHistory, @NonNull TextView customerName,
      @NonNull RelativeLayout history, @NonNull View horizontalLine,
      @NonNull RecyclerView messageRecyclerView, @NonNull TextView msgText,
      @NonNull TextView orderNumber, @NonNull TextView timeStamp, @NonNull TextView tvHistory,
      @NonNull Button undo, @NonNull RelativeLayout viewHistory) {
    this.rootView = rootView;
    this.approvedStatus = approvedStatus;
    this.btnCollapse = btnCollapse;
    this.collapseHistory = collapseHistory;
    this.customerName = customerName;
    this.history = history;
    this.horizontalLine = horizontalLine;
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

  /**
   * Inflate a new {@code R.layout.approved_declined_block_three_ds} instance from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static ApprovedDeclinedBlockThreeDsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code R.layout.approved_declined_block_three_ds} instance from the given
   * {@link LayoutInflater} to be inserted into the provided parent view.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @param parent Optional parent view, used only to generate LayoutParams for the root view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent view. If false, parent will only be used to generate correct LayoutParams
   *     for the root view.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static ApprovedDeclinedBlockThreeDsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the binding always wraps this layout's root. A true
    // attachToParent with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.approved_declined_block_three_ds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@code R.layout.approved_declined_block_three_ds}
   * @param rootView The view {@code R.layout.approved_declined_block_three_ds}
   * @return A new instance of the binding class for the specified layout file.
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static ApprovedDeclinedBlockThreeDsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Any null result jumps past the constructor with id still
    // holding the absent view's ID. Lookups run in field order, so when several views are missing
    // only the first is reported.
    int id;
    // Each break leaves this block and falls through to the exception. The only normal exit is the
    // return inside.
    missingId: {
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

      id = R.id.horizontal_line;
      // horizontalLine is a plain View, so any widget type carrying this ID satisfies the lookup.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      // A missing RecyclerView ends binding like any other child. Nothing here sets an adapter or
      // layout manager on it.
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
      Button undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.view_history;
      RelativeLayout viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      // rootView is cast, not looked up. ViewBindings.findChildViewById searches only the root's
      // children, never the root itself.
      return new ApprovedDeclinedBlockThreeDsBinding((LinearLayout) rootView, approvedStatus,
          btnCollapse, collapseHistory, customerName, history, horizontalLine, messageRecyclerView,
          msgText, orderNumber, timeStamp, tvHistory, undo, viewHistory);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
