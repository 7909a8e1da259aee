/*
 * Gives typed access to the views of the message_layout layout so callers need no lookups of their
 * own. A binding comes from inflate, which builds the tree from R.layout.message_layout, or from
 * bind, which wraps a tree that already exists. Both paths end in bind, the only caller of the
 * private constructor. bind resolves twenty-two descendants by ID in a fixed order and stops at
 * the first absent one, so a returned binding never holds a null field. The root must be a
 * LinearLayout, and it also serves as messageViewParent.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

/**
 * Final and implementing ViewBinding, so code that only needs the root can take it as a
 * ViewBinding and call getRoot().
 */
public final class MessageLayoutBinding implements ViewBinding {
  /**
   * Private root of the bound tree, reachable only through getRoot(); the same object is also
   * stored in the public messageViewParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioPlayerLayout;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final RecyclerView imageListView;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageDateTime;

  @NonNull
  public final TextView messageDepartmentProtocol;

  @NonNull
  public final TextView messageFromLabel;

  @NonNull
  public final LinearLayout messageParent;

  @NonNull
  public final TextView messageToLabel;

  @NonNull
  public final TextView messageToUsersCount;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout messageViewParent;

  @NonNull
  public final TextView noRecordingTextView;

  @NonNull
  public final ImageView optOutImage;

  @NonNull
  public final ImageButton playAudio;

  @NonNull
  public final ImageButton playVideoButton;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView senderRole;

  @NonNull
  public final Button systemNotification;

  @NonNull
  public final TextView systemNotificationDateTime;

  @NonNull
  public final LinearLayout systemNotificationMessage;

  @NonNull
  public final TextView systemNotificationMessageBody;

  @NonNull
  public final ImageView systemNotificationTypeIcon;

  @NonNull
  public final RecyclerView videoListView;

  /**
   * Private, so bind is the only way to build an instance; it stores the references exactly as
   * given and checks none of them, relying on bind having already rejected nulls.
   */
  private MessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioPlayerLayout, @NonNull SeekBar audioSeekBar,
      @NonNull RecyclerView imageListView, @NonNull TextView messageBody,
      @NonNull TextView messageDateTime, @NonNull TextView messageDepartmentProtocol,
      @NonNull TextView messageFromLabel, @NonNull LinearLayout messageParent,
      @NonNull TextView messageToLabel, @NonNull TextView messageToUsersCount,
      @NonNull LinearLayout messageViewParent, @NonNull TextView noRecordingTextView,
      @NonNull ImageView optOutImage, @NonNull ImageButton playAudio,
      @NonNull ImageButton playVideoButton, @NonNull TextView senderName,
      @NonNull TextView senderRole, @NonNull Button systemNotification,
      @NonNull TextView systemNotificationDateTime,
      @NonNull LinearLayout systemNotificationMessage,
      @NonNull TextView systemNotificationMessageBody,
      @NonNull ImageView systemNotificationTypeIcon, @NonNull RecyclerView videoListView) {
    this.rootView = rootView;
    this.audioPlayerLayout = audioPlayerLayout;
    this.audioSeekBar = audioSeekBar;
    this.imageListView = imageListView;
    this.messageBody = messageBody;
    this.messageDateTime = messageDateTime;
    this.messageDepartmentProtocol = messageDepartmentProtocol;
    this.messageFromLabel = messageFromLabel;
    this.messageParent = messageParent;
    this.messageToLabel = messageToLabel;
    this.messageToUsersCount = messageToUsersCount;
    this.messageViewParent = messageViewParent;
    this.noRecordingTextView = noRecordingTextView;
    this.optOutImage = optOutImage;
    this.playAudio = playAudio;
    this.playVideoButton = playVideoButton;
    this.senderName = senderName;
    this.senderRole = senderRole;
    this.systemNotification = systemNotification;
    this.systemNotificationDateTime = systemNotificationDateTime;
    this.systemNotificationMessage = systemNotificationMessage;
    this.systemNotificationMessageBody = systemNotificationMessageBody;
    this.systemNotificationTypeIcon = systemNotificationTypeIcon;
    this.videoListView = videoListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps the return value the inflated root; with true,
    // LayoutInflater would return parent, and bind would then search the wrong tree. Parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but a root that is not a LinearLayout fails with ClassCastException at the
   * first cast. That only happens once the ten lookups before it succeed; otherwise the
   * missing-view exception comes first.
   */
  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block to the single throw below. At that
    // point id still holds the failing ID: if audioPlayerLayout and audioSeekBar are found but
    // imageListView is absent, id equals R.id.imageListView.
    missingId: {
      id = R.id.audioPlayerLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself, so a root
      // carrying one of these IDs does not satisfy the lookup.
      LinearLayout audioPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayerLayout == null) {
        break missingId;
      }

      id = R.id.audioSeekBar;
      SeekBar audioSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.imageListView;
      RecyclerView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.messageBody;
      TextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageDateTime;
      TextView messageDateTime = ViewBindings.findChildViewById(rootView, id);
      if (messageDateTime == null) {
        break missingId;
      }

      id = R.id.messageDepartmentProtocol;
      TextView messageDepartmentProtocol = ViewBindings.findChildViewById(rootView, id);
      if (messageDepartmentProtocol == null) {
        break missingId;
      }

      // The resource IDs here are snake_case while the field names are camelCase, so the ID to use
      // in the XML is the one in this line, not the field name.
      id = R.id.message_from_label;
      TextView messageFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageFromLabel == null) {
        break missingId;
      }

      id = R.id.messageParent;
      LinearLayout messageParent = ViewBindings.findChildViewById(rootView, id);
      if (messageParent == null) {
        break missingId;
      }

      id = R.id.message_to_label;
      TextView messageToLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageToLabel == null) {
        break missingId;
      }

      id = R.id.message_to_users_count;
      TextView messageToUsersCount = ViewBindings.findChildViewById(rootView, id);
      if (messageToUsersCount == null) {
        break missingId;
      }

      // This is the root, not a child, so id is left unchanged and there is no null check.
      LinearLayout messageViewParent = (LinearLayout) rootView;

      id = R.id.noRecordingTextView;
      TextView noRecordingTextView = ViewBindings.findChildViewById(rootView, id);
      if (noRecordingTextView == null) {
        break missingId;
      }

      id = R.id.optOutImage;
      ImageView optOutImage = ViewBindings.findChildViewById(rootView, id);
      if (optOutImage == null) {
        break missingId;
      }

      id = R.id.playAudio;
      ImageButton playAudio = ViewBindings.findChildViewById(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      id = R.id.playVideoButton;
      ImageButton playVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (playVideoButton == null) {
        break missingId;
      }

      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.senderRole;
      TextView senderRole = ViewBindings.findChildViewById(rootView, id);
      if (senderRole == null) {
        break missingId;
      }

      id = R.id.system_notification;
      Button systemNotification = ViewBindings.findChildViewById(rootView, id);
      if (systemNotification == null) {
        break missingId;
      }

      id = R.id.system_notification_date_time;
      TextView systemNotificationDateTime = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationDateTime == null) {
        break missingId;
      }

      id = R.id.system_notification_message;
      LinearLayout systemNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationMessage == null) {
        break missingId;
      }

      id = R.id.system_notification_message_body;
      TextView systemNotificationMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationMessageBody == null) {
        break missingId;
      }

      id = R.id.system_notification_type_icon;
      ImageView systemNotificationTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemNotificationTypeIcon == null) {
        break missingId;
      }

      id = R.id.videoListView;
      RecyclerView videoListView = ViewBindings.findChildViewById(rootView, id);
      if (videoListView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each argument is non-null; the root is cast
      // again for the private rootView field.
      return new MessageLayoutBinding((LinearLayout) rootView, audioPlayerLayout, audioSeekBar,
          imageListView, messageBody, messageDateTime, messageDepartmentProtocol, messageFromLabel,
          messageParent, messageToLabel, messageToUsersCount, messageViewParent, noRecordingTextView,
          optOutImage, playAudio, playVideoButton, senderName, senderRole, systemNotification,
          systemNotificationDateTime, systemNotificationMessage, systemNotificationMessageBody,
          systemNotificationTypeIcon, videoListView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing seek bar
    // is reported with an entry ending in id/audioSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partially filled binding; the exception carries
    // the first missing ID only, even if later views are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
