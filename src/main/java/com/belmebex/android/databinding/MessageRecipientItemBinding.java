/*
 * Gives typed access to the views of the message_recipient_item layout. inflate builds the tree
 * from R.layout.message_recipient_item and hands it to bind, which can also wrap an existing tree.
 * bind looks up seven descendants by ID, treats the LinearLayout root as messageRecipientMain, and
 * passes them all to the private constructor. If any lookup fails, no binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class MessageRecipientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout departmentDealerLinearLayout;

  @NonNull
  public final TextView messageRecipientDealer;

  @NonNull
  public final TextView messageRecipientDepartment;

  @NonNull
  public final ImageButton messageRecipientGroupIcon;

  /**
   * Not looked up: bind stores the root itself here, so this field and getRoot() refer to the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout messageRecipientMain;

  @NonNull
  public final TextView messageRecipientName;

  @NonNull
  public final TextView messageRecipientRole;

  @NonNull
  public final LinearLayout nameRoleLinearLayout;

  /**
   * Private and called only from bind, which has already null-checked every view; nothing is
   * checked again here.
   */
  private MessageRecipientItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout departmentDealerLinearLayout,
      @NonNull TextView messageRecipientDealer, @NonNull TextView messageRecipientDepartment,
      @NonNull ImageButton messageRecipientGroupIcon, @NonNull LinearLayout messageRecipientMain,
      @NonNull TextView messageRecipientName, @NonNull TextView messageRecipientRole,
      @NonNull LinearLayout nameRoleLinearLayout) {
    this.rootView = rootView;
    this.departmentDealerLinearLayout = departmentDealerLinearLayout;
    this.messageRecipientDealer = messageRecipientDealer;
    this.messageRecipientDepartment = messageRecipientDepartment;
    this.messageRecipientGroupIcon = messageRecipientGroupIcon;
    this.messageRecipientMain = messageRecipientMain;
    this.messageRecipientName = messageRecipientName;
    this.messageRecipientRole = messageRecipientRole;
    this.nameRoleLinearLayout = nameRoleLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the returned View is the item root, not parent, which is what
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.message_recipient_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast at the messageRecipientMain step throws
   * ClassCastException after the four preceding lookups succeed.
   */
  @NonNull
  public static MessageRecipientItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks here with id naming that view; for example, a missing dealer text
    // leaves id at R.id.message_recipient_dealer.
    missingId: {
      id = R.id.department_dealer_linear_layout;
      LinearLayout departmentDealerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (departmentDealerLinearLayout == null) {
        break missingId;
      }

      id = R.id.message_recipient_dealer;
      TextView messageRecipientDealer = ViewBindings.findChildViewById(rootView, id);
      if (messageRecipientDealer == null) {
        break missingId;
      }

      id = R.id.message_recipient_department;
      TextView messageRecipientDepartment = ViewBindings.findChildViewById(rootView, id);
      if (messageRecipientDepartment == null) {
        break missingId;
      }

      id = R.id.message_recipient_group_icon;
      ImageButton messageRecipientGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageRecipientGroupIcon == null) {
        break missingId;
      }

      // The root is used directly, so id keeps the previous value and no null check is made.
      LinearLayout messageRecipientMain = (LinearLayout) rootView;

      id = R.id.message_recipient_name;
      TextView messageRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (messageRecipientName == null) {
        break missingId;
      }

      id = R.id.message_recipient_role;
      TextView messageRecipientRole = ViewBindings.findChildViewById(rootView, id);
      if (messageRecipientRole == null) {
        break missingId;
      }

      id = R.id.name_role_linear_layout;
      LinearLayout nameRoleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameRoleLinearLayout == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views, so no field of the new binding is null.
      return new MessageRecipientItemBinding((LinearLayout) rootView, departmentDealerLinearLayout,
          messageRecipientDealer, messageRecipientDepartment, messageRecipientGroupIcon,
          messageRecipientMain, messageRecipientName, messageRecipientRole, nameRoleLinearLayout);
    }
    // Converts the numeric ID to a readable resource name for the exception message, for example
    // one ending in id/message_recipient_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
