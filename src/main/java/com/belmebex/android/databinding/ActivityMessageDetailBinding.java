/*
 * Gives typed access to the views of the message-detail layout. An inflate overload, or a caller
 * holding an already inflated view, passes a root to bind. Bind looks up each of the thirteen
 * required children by id and either builds the binding or throws, naming the first id it could
 * not find. The root must be a LinearLayout. The children are kept in final public fields, so
 * callers read them directly instead of repeating lookups, and instances hold no other state.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.Communications.customviews.WrapContentHeightListView;
import com.belmebex.android.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of a built
 * binding has already passed bind's null checks.
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandContractToButton;

  @NonNull
  public final RecyclerView messageDetailAttachmentRecyclerView;

  @NonNull
  public final TextView messageDetailBody;

  @NonNull
  public final TextView messageDetailCustomerName;

  @NonNull
  public final TextView messageDetailDate;

  @NonNull
  public final TextView messageDetailFromDealer;

  @NonNull
  public final TextView messageDetailFromDepartment;

  @NonNull
  public final TextView messageDetailFromName;

  @NonNull
  public final TextView messageDetailFromRole;

  @NonNull
  public final Toolbar messageDetailToolbar;

  @NonNull
  public final ImageButton messageDetailTypeIcon;

  @NonNull
  public final TextView toContractView;

  /**
   * The assignment in bind casts to this custom list class, so a view of another class under
   * to_expand_list_view fails with a ClassCastException rather than with the missing-id exception.
   */
  @NonNull
  public final WrapContentHeightListView toExpandListView;

  /**
   * Only stores references; all lookup and checking happen in bind. Many neighbouring parameters
   * share the TextView type, so a reordered argument list in bind would still compile but wire the
   * wrong views.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandContractToButton,
      @NonNull RecyclerView messageDetailAttachmentRecyclerView,
      @NonNull TextView messageDetailBody, @NonNull TextView messageDetailCustomerName,
      @NonNull TextView messageDetailDate, @NonNull TextView messageDetailFromDealer,
      @NonNull TextView messageDetailFromDepartment, @NonNull TextView messageDetailFromName,
      @NonNull TextView messageDetailFromRole, @NonNull Toolbar messageDetailToolbar,
      @NonNull ImageButton messageDetailTypeIcon, @NonNull TextView toContractView,
      @NonNull WrapContentHeightListView toExpandListView) {
    this.rootView = rootView;
    this.expandContractToButton = expandContractToButton;
    this.messageDetailAttachmentRecyclerView = messageDetailAttachmentRecyclerView;
    this.messageDetailBody = messageDetailBody;
    this.messageDetailCustomerName = messageDetailCustomerName;
    this.messageDetailDate = messageDetailDate;
    this.messageDetailFromDealer = messageDetailFromDealer;
    this.messageDetailFromDepartment = messageDetailFromDepartment;
    this.messageDetailFromName = messageDetailFromName;
    this.messageDetailFromRole = messageDetailFromRole;
    this.messageDetailToolbar = messageDetailToolbar;
    this.messageDetailTypeIcon = messageDetailTypeIcon;
    this.toContractView = toContractView;
    this.toExpandListView = toExpandListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container's layout params are applied;
   * the caller must place getRoot into a view hierarchy itself.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout params apply, but never lets the inflater attach,
   * because attaching there would make inflate return parent instead of the layout's own root.
   * Attaching is done afterwards with addView. A true attachToParent therefore needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order inside the labeled block. The first null lookup
   * breaks out and reaches the throw below; if all thirteen are found, rootView is cast to
   * LinearLayout, so a root of another type raises ClassCastException instead.
   */
  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that failed; for
    // example, if the first four lookups succeed, it holds message_detail_date.
    int id;
    missingId: {
      id = R.id.expand_contract_to_button;
      ImageButton expandContractToButton = ViewBindings.findChildViewById(rootView, id);
      if (expandContractToButton == null) {
        break missingId;
      }

      id = R.id.message_detail_attachment_recycler_view;
      RecyclerView messageDetailAttachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailAttachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.message_detail_body;
      TextView messageDetailBody = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailBody == null) {
        break missingId;
      }

      id = R.id.message_detail_customer_name;
      TextView messageDetailCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailCustomerName == null) {
        break missingId;
      }

      id = R.id.message_detail_date;
      TextView messageDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailDate == null) {
        break missingId;
      }

      id = R.id.message_detail_from_dealer;
      TextView messageDetailFromDealer = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFromDealer == null) {
        break missingId;
      }

      id = R.id.message_detail_from_department;
      TextView messageDetailFromDepartment = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFromDepartment == null) {
        break missingId;
      }

      id = R.id.message_detail_from_name;
      TextView messageDetailFromName = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFromName == null) {
        break missingId;
      }

      id = R.id.message_detail_from_role;
      TextView messageDetailFromRole = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFromRole == null) {
        break missingId;
      }

      id = R.id.message_detail_toolbar;
      Toolbar messageDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailToolbar == null) {
        break missingId;
      }

      id = R.id.message_detail_type_icon;
      ImageButton messageDetailTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailTypeIcon == null) {
        break missingId;
      }

      id = R.id.to_contract_view;
      TextView toContractView = ViewBindings.findChildViewById(rootView, id);
      if (toContractView == null) {
        break missingId;
      }

      id = R.id.to_expand_list_view;
      WrapContentHeightListView toExpandListView = ViewBindings.findChildViewById(rootView, id);
      if (toExpandListView == null) {
        break missingId;
      }

      return new ActivityMessageDetailBinding((LinearLayout) rootView, expandContractToButton,
          messageDetailAttachmentRecyclerView, messageDetailBody, messageDetailCustomerName,
          messageDetailDate, messageDetailFromDealer, messageDetailFromDepartment,
          messageDetailFromName, messageDetailFromRole, messageDetailToolbar, messageDetailTypeIcon,
          toContractView, toExpandListView);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
