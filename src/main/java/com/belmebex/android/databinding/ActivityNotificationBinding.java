/*
 * Wraps the activity_notification layout, whose RelativeLayout root also serves as the
 * activityNotification field. inflate builds the tree and passes its root to bind. bind finds
 * eleven child views by id in a fixed order and stores them in a new binding: buttons for adding
 * external and internal subscribers, their text views, borders and lists, plus the app bar,
 * toolbar and a progress bar. A missing child ends bind with a NullPointerException naming the
 * first id not found, so a binding is only returned when every field was found.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view under another name, not a separate child; bind sets it from the cast root, so it
   * and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout activityNotification;

  @NonNull
  public final Button addExternalSubscriber;

  @NonNull
  public final Button addInternalSubscriber;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; the same holds
   * for internalSubscriberBorder.
   */
  @NonNull
  public final View externalSubscriberBorder;

  @NonNull
  public final TextView externalSubscribers;

  @NonNull
  public final ListView externalSubscribersList;

  @NonNull
  public final View internalSubscriberBorder;

  @NonNull
  public final TextView internalSubscribers;

  @NonNull
  public final ListView internalSubscribersList;

  /**
   * Found under R.id.my_toolbar, whose spelling differs from the field name.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ProgressBar progressBarNotification;

  /**
   * Private and called only from bind, once every child lookup has succeeded.
   */
  private ActivityNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNotification, @NonNull Button addExternalSubscriber,
      @NonNull Button addInternalSubscriber, @NonNull AppBarLayout appBarLayout,
      @NonNull View externalSubscriberBorder, @NonNull TextView externalSubscribers,
      @NonNull ListView externalSubscribersList, @NonNull View internalSubscriberBorder,
      @NonNull TextView internalSubscribers, @NonNull ListView internalSubscribersList,
      @NonNull Toolbar myToolbar, @NonNull ProgressBar progressBarNotification) {
    this.rootView = rootView;
    this.activityNotification = activityNotification;
    this.addExternalSubscriber = addExternalSubscriber;
    this.addInternalSubscriber = addInternalSubscriber;
    this.appBarLayout = appBarLayout;
    this.externalSubscriberBorder = externalSubscriberBorder;
    this.externalSubscribers = externalSubscribers;
    this.externalSubscribersList = externalSubscribersList;
    this.internalSubscriberBorder = internalSubscriberBorder;
    this.internalSubscribers = internalSubscribers;
    this.internalSubscribersList = internalSubscribersList;
    this.myToolbar = myToolbar;
    this.progressBarNotification = progressBarNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below with addView, so the
    // method returns a binding for the layout root, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every lookup sets id first, so a break leaves the block with id naming the missing view. For
    // example, if appBarLayout is absent, the two button lookups have passed and the message names
    // appBarLayout.
    missingId: {
      // Cast before the first lookup, so a root of another type fails with ClassCastException
      // before any child is checked.
      RelativeLayout activityNotification = (RelativeLayout) rootView;

      id = R.id.addExternalSubscriber;
      Button addExternalSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (addExternalSubscriber == null) {
        break missingId;
      }

      id = R.id.addInternalSubscriber;
      Button addInternalSubscriber = ViewBindings.findChildViewById(rootView, id);
      if (addInternalSubscriber == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.externalSubscriberBorder;
      View externalSubscriberBorder = ViewBindings.findChildViewById(rootView, id);
      if (externalSubscriberBorder == null) {
        break missingId;
      }

      id = R.id.externalSubscribers;
      TextView externalSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (externalSubscribers == null) {
        break missingId;
      }

      id = R.id.externalSubscribersList;
      ListView externalSubscribersList = ViewBindings.findChildViewById(rootView, id);
      if (externalSubscribersList == null) {
        break missingId;
      }

      id = R.id.internalSubscriberBorder;
      View internalSubscriberBorder = ViewBindings.findChildViewById(rootView, id);
      if (internalSubscriberBorder == null) {
        break missingId;
      }

      id = R.id.internalSubscribers;
      TextView internalSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (internalSubscribers == null) {
        break missingId;
      }

      id = R.id.internalSubscribersList;
      ListView internalSubscribersList = ViewBindings.findChildViewById(rootView, id);
      if (internalSubscribersList == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.progressBarNotification;
      ProgressBar progressBarNotification = ViewBindings.findChildViewById(rootView, id);
      if (progressBarNotification == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((RelativeLayout) rootView, activityNotification,
          addExternalSubscriber, addInternalSubscriber, appBarLayout, externalSubscriberBorder,
          externalSubscribers, externalSubscribersList, internalSubscriberBorder, internalSubscribers,
          internalSubscribersList, myToolbar, progressBarNotification);
    }
    // getResourceName gives the full package, type and entry name for the message instead of the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
