package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding for initial_three_ds_request with thirteen required child views. A layout variant
 * lacking any one of them cannot be bound.
 */
public final class InitialThreeDsRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authenticateUser3ds;

  /**
   * btnCollapse is declared as a TextView, so the view with ID btn_collapse may be any TextView
   * subclass, a Button included.
   */
  @NonNull
  public final TextView btnCollapse;

  @NonNull
  public final RelativeLayout collapseHistory1;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final RelativeLayout history1;

  @NonNull
  public final RecyclerView messageRecyclerView1;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final Button noAuthentication3ds;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final Button payInPerson3ds;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final RelativeLayout viewHistory1;

  private InitialThreeDsRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button authenticateUser3ds, @NonNull TextView btnCollapse,
      @NonNull RelativeLayout collapseHistory1, @NonNull TextView customerName,
      @NonNull RelativeLayout history1, @NonNull RecyclerView messageRecyclerView1,
      @NonNull TextView msgText, @NonNull Button noAuthentication3ds,
      @NonNull TextView orderNumber, @NonNull Button payInPerson3ds, @NonNull TextView timeStamp,
      @NonNull TextView tvHistory, @NonNull RelativeLayout viewHistory1) {
    this.rootView = rootView;
    this.authenticateUser3ds = authenticateUser3ds;
    this.btnCollapse = btnCollapse;
    this.collapseHistory1 = collapseHistory1;
    this.customerName = customerName;
    this.history1 = history1;
    this.messageRecyclerView1 = messageRecyclerView1;
    this.msgText = msgText;
    this.noAuthentication3ds = noAuthentication3ds;
    this.orderNumber = orderNumber;
    this.payInPerson3ds = payInPerson3ds;
    this.timeStamp = timeStamp;
    this.tvHistory = tvHistory;
    this.viewHistory1 = viewHistory1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitialThreeDsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitialThreeDsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflater. attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.initial_three_ds_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitialThreeDsRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so a break reports exactly the ID not found. With
    // two missing, only the earlier one in this sequence is reported, e.g. authenticate_user_3ds
    // before btn_collapse.
    missingId: {
      id = R.id.authenticate_user_3ds;
      Button authenticateUser3ds = ViewBindings.findChildViewById(rootView, id);
      if (authenticateUser3ds == null) {
        break missingId;
      }

      id = R.id.btn_collapse;
      TextView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.collapse_history1;
      RelativeLayout collapseHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (collapseHistory1 == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.history1;
      RelativeLayout history1 = ViewBindings.findChildViewById(rootView, id);
      if (history1 == null) {
        break missingId;
      }

      id = R.id.message_recycler_view1;
      // messageRecyclerView1 must be an androidx RecyclerView; any other view class with this ID
      // throws ClassCastException.
      RecyclerView messageRecyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView1 == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.no_authentication_3ds;
      Button noAuthentication3ds = ViewBindings.findChildViewById(rootView, id);
      if (noAuthentication3ds == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.pay_in_person_3ds;
      Button payInPerson3ds = ViewBindings.findChildViewById(rootView, id);
      if (payInPerson3ds == null) {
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

      id = R.id.view_history1;
      RelativeLayout viewHistory1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The argument order must match the constructor, since
      // neighbouring parameters share types (TextView, Button, TextView, TextView) and a swap
      // would still compile.
      return new InitialThreeDsRequestBinding((LinearLayout) rootView, authenticateUser3ds,
          btnCollapse, collapseHistory1, customerName, history1, messageRecyclerView1, msgText,
          noAuthentication3ds, orderNumber, payInPerson3ds, timeStamp, tvHistory, viewHistory1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
