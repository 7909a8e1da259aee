/*
 * Exposes eight child views of the dealer_associate_info layout under its LinearLayout root: five
 * text views, a plain divider view, a list view for group members and an image button. Both
 * inflate overloads build the tree from the layout resource and hand it to bind, and bind may also
 * be called on a tree inflated elsewhere. bind fetches the children one by one in the order they
 * are declared. It constructs the binding only after all eight are found, so every public field of
 * an instance is non-null.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class DealerAssociateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must put a TextView or a subclass under dealer_associate_avatar. bind assigns the
   * found view to a TextView variable, so any other type throws ClassCastException there.
   */
  @NonNull
  public final TextView dealerAssociateAvatar;

  @NonNull
  public final TextView dealerAssociateDealer;

  @NonNull
  public final TextView dealerAssociateDepartment;

  /**
   * Held only as a plain View, so callers get no widget-specific methods for it. bind still
   * requires its id to exist.
   */
  @NonNull
  public final View dealerAssociateGroupDivider;

  @NonNull
  public final ListView dealerAssociateGroupMemberList;

  @NonNull
  public final TextView dealerAssociateName;

  @NonNull
  public final TextView dealerAssociateRole;

  @NonNull
  public final ImageButton groupAvatar;

  private DealerAssociateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealerAssociateAvatar, @NonNull TextView dealerAssociateDealer,
      @NonNull TextView dealerAssociateDepartment, @NonNull View dealerAssociateGroupDivider,
      @NonNull ListView dealerAssociateGroupMemberList, @NonNull TextView dealerAssociateName,
      @NonNull TextView dealerAssociateRole, @NonNull ImageButton groupAvatar) {
    this.rootView = rootView;
    this.dealerAssociateAvatar = dealerAssociateAvatar;
    this.dealerAssociateDealer = dealerAssociateDealer;
    this.dealerAssociateDepartment = dealerAssociateDepartment;
    this.dealerAssociateGroupDivider = dealerAssociateGroupDivider;
    this.dealerAssociateGroupMemberList = dealerAssociateGroupMemberList;
    this.dealerAssociateName = dealerAssociateName;
    this.dealerAssociateRole = dealerAssociateRole;
    this.groupAvatar = groupAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerAssociateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerAssociateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout params come from the parent while adding stays
    // under this method's control. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dealer_associate_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerAssociateInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks to the throw below with id
    // still set to that lookup's id. Suppose dealer_associate_role and group_avatar were both
    // missing. Only dealer_associate_role would be reported, because it is checked first and the
    // search stops there.
    missingId: {
      id = R.id.dealer_associate_avatar;
      TextView dealerAssociateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (dealerAssociateAvatar == null) {
        break missingId;
      }

      id = R.id.dealer_associate_dealer;
      TextView dealerAssociateDealer = ViewBindings.findChildViewById(rootView, id);
      if (dealerAssociateDealer == null) {
        break missingId;
      }

      id = R.id.dealer_associate_department;
      TextView dealerAssociateDepartment = ViewBindings.findChildViewById(rootView, id);
      if (dealerAssociateDepartment == null) {
        break missingId;
      }

      id = R.id.dealer_associate_group_divider;
      View dealerAssociateGroupDivider = ViewBindings.findChildViewById(rootView, id);
      if (dealerAssociateGroupDivider == null) {
        break missingId;
      }

      id = R.id.dealer_associate_group_member_list;
      ListView dealerAssociateGroupMemberList = ViewBindings.findChildViewById(rootView, id);
      if (dealerAssociateGroupMemberList == null) {
        break missingId;
      }

      id = R.id.dealer_associate_name;
      TextView dealerAssociateName = ViewBindings.findChildViewById(rootView, id);
      if (dealerAssociateName == null) {
        break missingId;
      }

      id = R.id.dealer_associate_role;
      TextView dealerAssociateRole = ViewBindings.findChildViewById(rootView, id);
      if (dealerAssociateRole == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      ImageButton groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      return new DealerAssociateInfoBinding((LinearLayout) rootView, dealerAssociateAvatar,
          dealerAssociateDealer, dealerAssociateDepartment, dealerAssociateGroupDivider,
          dealerAssociateGroupMemberList, dealerAssociateName, dealerAssociateRole, groupAvatar);
    }
    // getResourceName turns the failing numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
