/*
 * Binds the message-view layout, whose root is a FrameLayout, to typed fields for thirty-one
 * required child views. These include two text inputs with send, attach and resize buttons, two
 * attachment lists with progress bars, a mentions list, a tab strip and a swipe-to-refresh
 * container. Callers either use one of the two inflate overloads or pass an already inflated root
 * to bind. Both paths end in bind, which checks every id in a fixed order and either builds the
 * binding or throws for the first view it could not find. The fields are final and public, and
 * instances hold no other state.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.belmebex.android.R;

/**
 * Built only by bind through the private constructor, so no field of a returned binding is null.
 */
public final class ActivityMessageViewBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityMessageViewMainLinearLayout;

  @NonNull
  public final TextView assignedAdvisor;

  @NonNull
  public final Button attachFileCustomer;

  @NonNull
  public final Button attachFileInternal;

  @NonNull
  public final ProgressBar customerAttachmentProgressBar;

  @NonNull
  public final RecyclerView customerAttachmentRecyclerView;

  @NonNull
  public final TextView customerName;

  /**
   * This field and internalText are LinearLayout containers, not TextViews; the cast in bind
   * rejects any other class under these ids.
   */
  @NonNull
  public final LinearLayout customerText;

  @NonNull
  public final Button followStatusButton;

  @NonNull
  public final TextView followersCount;

  @NonNull
  public final LinearLayout followersCountView;

  /**
   * Both this field and rootView are FrameLayouts. getRoot returns the view given to bind, while
   * this field is whatever view carries the frameWrapperMsgBox id.
   */
  @NonNull
  public final FrameLayout frameWrapperMsgBox;

  @NonNull
  public final ProgressBar internalAttachmentProgressBar;

  @NonNull
  public final RecyclerView internalAttachmentRecyclerView;

  @NonNull
  public final LinearLayout internalText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout mentionsListLinearLayout;

  @NonNull
  public final ListView mentionsListView;

  /**
   * Held as a plain View, so any view class under messageViewBorder passes bind; only View methods
   * are available without a further cast.
   */
  @NonNull
  public final View messageViewBorder;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView noDataTextView;

  @NonNull
  public final ProgressBar progressBarMessage;

  @NonNull
  public final ImageButton resizeEditBoxCustomer;

  @NonNull
  public final ImageButton resizeEditBoxInternal;

  @NonNull
  public final TextView roStatus;

  @NonNull
  public final ImageButton sendMessage;

  @NonNull
  public final EditText sendMessageBodyCustomer;

  /**
   * Typed as the spyglass MentionsEditText, unlike the customer input, which is a plain EditText.
   * The layout must use that class under sendMessageBodyInternal or bind fails on the cast.
   */
  @NonNull
  public final MentionsEditText sendMessageBodyInternal;

  @NonNull
  public final ImageButton sendMessageInternal;

  @NonNull
  public final SwipeRefreshLayout swiperefreshMessage;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Stores the references in parameter order. The argument list in bind must match this order
   * exactly, because runs of parameters share a type, such as the three ProgressBars or the
   * ImageButtons resizeEditBoxCustomer and resizeEditBoxInternal, and a swap would still compile
   * but bind the wrong views.
   */
  private ActivityMessageViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityMessageViewMainLinearLayout,
      @NonNull TextView assignedAdvisor, @NonNull Button attachFileCustomer,
      @NonNull Button attachFileInternal, @NonNull ProgressBar customerAttachmentProgressBar,
      @NonNull RecyclerView customerAttachmentRecyclerView, @NonNull TextView customerName,
      @NonNull LinearLayout customerText, @NonNull Button followStatusButton,
      @NonNull TextView followersCount, @NonNull LinearLayout followersCountView,
      @NonNull FrameLayout frameWrapperMsgBox, @NonNull ProgressBar internalAttachmentProgressBar,
      @NonNull RecyclerView internalAttachmentRecyclerView, @NonNull LinearLayout internalText,
      @NonNull ListView listView, @NonNull LinearLayout mentionsListLinearLayout,
      @NonNull ListView mentionsListView, @NonNull View messageViewBorder, @NonNull Toolbar myToolbar,
      @NonNull TextView noDataTextView, @NonNull ProgressBar progressBarMessage,
      @NonNull ImageButton resizeEditBoxCustomer, @NonNull ImageButton resizeEditBoxInternal,
      @NonNull TextView roStatus, @NonNull ImageButton sendMessage,
      @NonNull EditText sendMessageBodyCustomer, @NonNull MentionsEditText sendMessageBodyInternal,
      @NonNull ImageButton sendMessageInternal, @NonNull SwipeRefreshLayout swiperefreshMessage,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.activityMessageViewMainLinearLayout = activityMessageViewMainLinearLayout;
    this.assignedAdvisor = assignedAdvisor;
    this.attachFileCustomer = attachFileCustomer;
    this.attachFileInternal = attachFileInternal;
    this.customerAttachmentProgressBar = customerAttachmentProgressBar;
    this.customerAttachmentRecyclerView = customerAttachmentRecyclerView;
    this.customerName = customerName;
    this.customerText = customerText;
    this.followStatusButton = followStatusButton;
    this.followersCount = followersCount;
    this.followersCountView = followersCountView;
    this.frameWrapperMsgBox = frameWrapperMsgBox;
    this.internalAttachmentProgressBar = internalAttachmentProgressBar;
    this.internalAttachmentRecyclerView = internalAttachmentRecyclerView;
    this.internalText = internalText;
    this.listView = listView;
    this.mentionsListLinearLayout = mentionsListLinearLayout;
    this.mentionsListView = mentionsListView;
    this.messageViewBorder = messageViewBorder;
    this.myToolbar = myToolbar;
    this.noDataTextView = noDataTextView;
    this.progressBarMessage = progressBarMessage;
    this.resizeEditBoxCustomer = resizeEditBoxCustomer;
    this.resizeEditBoxInternal = resizeEditBoxInternal;
    this.roStatus = roStatus;
    this.sendMessage = sendMessage;
    this.sendMessageBodyCustomer = sendMessageBodyCustomer;
    this.sendMessageBodyInternal = sendMessageBodyInternal;
    this.sendMessageInternal = sendMessageInternal;
    this.swiperefreshMessage = swiperefreshMessage;
    this.tabLayout = tabLayout;
  }

  /**
   * Satisfies ViewBinding with a covariant FrameLayout return, so callers need no cast to use
   * FrameLayout methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form; it supplies a null parent together with false, so the root comes back
   * detached and without container layout params, and the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ActivityMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Two steps: inflate without attaching, then optionally add to parent, then bind. The result
   * always wraps the layout's own root, whichever flag is passed.
   */
  @NonNull
  public static ActivityMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets layout params be generated from parent's type while
    // inflate still returns the inflated root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_message_view, parent, false);
    // parent must be non-null when attachToParent is true; only the one-argument overload passes
    // null, and it always pairs null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate. It looks up all thirty-one ids
   * in order and stops at the first that returns null; a view of the wrong class fails earlier, at
   * its own assignment, with a ClassCastException.
   */
  @NonNull
  public static ActivityMessageViewBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value survives the break and identifies the
    // failed lookup.
    int id;
    // Every step sets id before its lookup. If the first four views exist but
    // customer_attachment_progress_bar does not, the break leaves id at that value and the
    // exception names it.
    missingId: {
      id = R.id.activity_message_view_main_linear_layout;
      LinearLayout activityMessageViewMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMessageViewMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.assignedAdvisor;
      TextView assignedAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (assignedAdvisor == null) {
        break missingId;
      }

      id = R.id.attachFileCustomer;
      Button attachFileCustomer = ViewBindings.findChildViewById(rootView, id);
      if (attachFileCustomer == null) {
        break missingId;
      }

      id = R.id.attachFileInternal;
      Button attachFileInternal = ViewBindings.findChildViewById(rootView, id);
      if (attachFileInternal == null) {
        break missingId;
      }

      id = R.id.customer_attachment_progress_bar;
      ProgressBar customerAttachmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customerAttachmentProgressBar == null) {
        break missingId;
      }

      id = R.id.customer_attachment_recycler_view;
      RecyclerView customerAttachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customerAttachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customerText;
      LinearLayout customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.follow_status_button;
      Button followStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (followStatusButton == null) {
        break missingId;
      }

      id = R.id.followers_count;
      TextView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.followers_count_view;
      LinearLayout followersCountView = ViewBindings.findChildViewById(rootView, id);
      if (followersCountView == null) {
        break missingId;
      }

      id = R.id.frameWrapperMsgBox;
      FrameLayout frameWrapperMsgBox = ViewBindings.findChildViewById(rootView, id);
      if (frameWrapperMsgBox == null) {
        break missingId;
      }

      id = R.id.internal_attachment_progress_bar;
      ProgressBar internalAttachmentProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (internalAttachmentProgressBar == null) {
        break missingId;
      }

      id = R.id.internal_attachment_recycler_view;
      RecyclerView internalAttachmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (internalAttachmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.internalText;
      LinearLayout internalText = ViewBindings.findChildViewById(rootView, id);
      if (internalText == null) {
        break missingId;
      }

      // The R.id names mix camelCase and snake_case, while the fields are all camelCase, as with
      // my_toolbar and myToolbar below; search the layout by the id, not by the field name.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mentions_list_linear_layout;
      LinearLayout mentionsListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListLinearLayout == null) {
        break missingId;
      }

      id = R.id.mentions_list_view;
      ListView mentionsListView = ViewBindings.findChildViewById(rootView, id);
      if (mentionsListView == null) {
        break missingId;
      }

      id = R.id.messageViewBorder;
      View messageViewBorder = ViewBindings.findChildViewById(rootView, id);
      if (messageViewBorder == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.noDataTextView;
      TextView noDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextView == null) {
        break missingId;
      }

      id = R.id.progressBarMessage;
      ProgressBar progressBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMessage == null) {
        break missingId;
      }

      id = R.id.resizeEditBoxCustomer;
      ImageButton resizeEditBoxCustomer = ViewBindings.findChildViewById(rootView, id);
      if (resizeEditBoxCustomer == null) {
        break missingId;
      }

      id = R.id.resizeEditBoxInternal;
      ImageButton resizeEditBoxInternal = ViewBindings.findChildViewById(rootView, id);
      if (resizeEditBoxInternal == null) {
        break missingId;
      }

      id = R.id.roStatus;
      TextView roStatus = ViewBindings.findChildViewById(rootView, id);
      if (roStatus == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      ImageButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.sendMessageBodyCustomer;
      EditText sendMessageBodyCustomer = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBodyCustomer == null) {
        break missingId;
      }

      // The assignment casts to MentionsEditText, so this step needs that exact class or a
      // subclass under this id, not only a non-null view.
      id = R.id.sendMessageBodyInternal;
      MentionsEditText sendMessageBodyInternal = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBodyInternal == null) {
        break missingId;
      }

      id = R.id.sendMessageInternal;
      ImageButton sendMessageInternal = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageInternal == null) {
        break missingId;
      }

      id = R.id.swiperefreshMessage;
      SwipeRefreshLayout swiperefreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshMessage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups are non-null. The cast also requires rootView
      // itself to be a FrameLayout.
      return new ActivityMessageViewBinding((FrameLayout) rootView,
          activityMessageViewMainLinearLayout, assignedAdvisor, attachFileCustomer,
          attachFileInternal, customerAttachmentProgressBar, customerAttachmentRecyclerView,
          customerName, customerText, followStatusButton, followersCount, followersCountView,
          frameWrapperMsgBox, internalAttachmentProgressBar, internalAttachmentRecyclerView,
          internalText, listView, mentionsListLinearLayout, mentionsListView, messageViewBorder,
          myToolbar, noDataTextView, progressBarMessage, resizeEditBoxCustomer, resizeEditBoxInternal,
          roStatus, sendMessage, sendMessageBodyCustomer, sendMessageBodyInternal, sendMessageInternal,
          swiperefreshMessage, tabLayout);
    }
    // Reached only through a break. The int id is turned back into its full resource name so the
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout passed to bind lacks a view that this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
