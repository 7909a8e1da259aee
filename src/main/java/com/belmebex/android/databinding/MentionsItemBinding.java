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

/**
 * Binding for mentions_item. All ten child views, header and list-item ones alike, are required in
 * every inflation.
 */
public final class MentionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerDivider is typed as plain View, so any view class with ID header_divider is accepted.
   */
  @NonNull
  public final View headerDivider;

  /**
   * mentionsListHeaderIcon and mentionsRecommendedListItemIcon must be ImageButtons; an ImageView
   * with either ID fails the cast.
   */
  @NonNull
  public final ImageButton mentionsListHeaderIcon;

  @NonNull
  public final TextView mentionsListHeaderText;

  @NonNull
  public final LinearLayout mentionsListHeaderView;

  @NonNull
  public final TextView mentionsListItemDealer;

  @NonNull
  public final TextView mentionsListItemDepartment;

  @NonNull
  public final TextView mentionsListItemName;

  @NonNull
  public final TextView mentionsListItemRole;

  @NonNull
  public final LinearLayout mentionsListItemView;

  @NonNull
  public final ImageButton mentionsRecommendedListItemIcon;

  private MentionsItemBinding(@NonNull LinearLayout rootView, @NonNull View headerDivider,
      @NonNull ImageButton mentionsListHeaderIcon, @NonNull TextView mentionsListHeaderText,
      @NonNull LinearLayout mentionsListHeaderView, @NonNull TextView mentionsListItemDealer,
      @NonNull TextView mentionsListItemDepartment, @NonNull TextView mentionsListItemName,
      @NonNull TextView mentionsListItemRole, @NonNull LinearLayout mentionsListItemView,
      @NonNull ImageButton mentionsRecommendedListItemIcon) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.mentionsListHeaderIcon = mentionsListHeaderIcon;
    this.mentionsListHeaderText = mentionsListHeaderText;
    this.mentionsListHeaderView = mentionsListHeaderView;
    this.mentionsListItemDealer = mentionsListItemDealer;
    this.mentionsListItemDepartment = mentionsListItemDepartment;
    this.mentionsListItemName = mentionsListItemName;
    this.mentionsListItemRole = mentionsListItemRole;
    this.mentionsListItemView = mentionsListItemView;
    this.mentionsRecommendedListItemIcon = mentionsRecommendedListItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MentionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MentionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. attachToParent true adds the root with addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.mentions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MentionsItemBinding bind(@NonNull View rootView) {
    int id;
    // If the layout holds two views with the same ID, findChildViewById returns the first one
    // found while searching the root's children in index order.
    missingId: {
      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.mentions_list_header_icon;
      ImageButton mentionsListHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListHeaderIcon == null) {
        break missingId;
      }

      id = R.id.mentions_list_header_text;
      TextView mentionsListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListHeaderText == null) {
        break missingId;
      }

      id = R.id.mentions_list_header_view;
      LinearLayout mentionsListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListHeaderView == null) {
        break missingId;
      }

      // The four item text fields are TextViews in adjacent constructor slots. The constructor
      // call below must keep the same order, since a mix-up compiles and binds the wrong view to
      // each field.
      id = R.id.mentions_list_item_dealer;
      TextView mentionsListItemDealer = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListItemDealer == null) {
        break missingId;
      }

      id = R.id.mentions_list_item_department;
      TextView mentionsListItemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListItemDepartment == null) {
        break missingId;
      }

      id = R.id.mentions_list_item_name;
      TextView mentionsListItemName = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListItemName == null) {
        break missingId;
      }

      id = R.id.mentions_list_item_role;
      TextView mentionsListItemRole = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListItemRole == null) {
        break missingId;
      }

      id = R.id.mentions_list_item_view;
      LinearLayout mentionsListItemView = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListItemView == null) {
        break missingId;
      }

      id = R.id.mentions_recommended_list_item_icon;
      ImageButton mentionsRecommendedListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (mentionsRecommendedListItemIcon == null) {
        break missingId;
      }

      return new MentionsItemBinding((LinearLayout) rootView, headerDivider, mentionsListHeaderIcon,
          mentionsListHeaderText, mentionsListHeaderView, mentionsListItemDealer,
          mentionsListItemDepartment, mentionsListItemName, mentionsListItemRole,
          mentionsListItemView, mentionsRecommendedListItemIcon);
    }
    // Only reached via a break, with id naming the first absent ID in lookup order. If
    // mentions_list_item_role and mentions_recommended_list_item_icon are both missing, the role
    // ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
