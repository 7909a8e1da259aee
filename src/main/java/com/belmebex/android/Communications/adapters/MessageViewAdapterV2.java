/*
 * Renders a conversation's messages as list rows. For each position, getView takes the MessageDTO
 * and inflates a new message_layout. It then picks one of three looks: a system-notification
 * layout, a centred and coloured event row (payments, appointments, voice calls), or an ordinary
 * customer or internal row. The choice depends on protocol, type, purpose, subject and the manual
 * flag. getMessageBody, getDepartmentName, the user list loaded in the constructor and
 * getInternalCommentRecipientCount supply the text, labels and counts. Recording clicks go to a
 * host-set listener. Video clicks go straight to the hosting activity or a download service.
 */
package com.belmebex.android.Communications.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.belmebex.android.Communications.utils.AttachmentUtils;
import com.belmebex.android.Communications.utils.HTMLUtils;
import com.belmebex.android.Communications.utils.MessageUtils;
import com.belmebex.android.Communications.utils.XMLHandler;
import com.belmebex.android.Communications.utils.XmlProcessorUtil;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.ImageViewAdapter;
import com.belmebex.android.messageParser.MessageParserUtils;
import com.belmebex.android.model.DealerAssociateLiteExtended;
import com.belmebex.android.model.DealerDepartment;
import com.belmebex.android.model.ServiceAdvisorListResponse;
import com.belmebex.android.model.multiDealerModels.communications.DocFileDTO;
import com.belmebex.android.model.multiDealerModels.communications.InternalCommentAttributes;
import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageExtnDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageLite;
import com.belmebex.android.model.multiDealerModels.communications.User;
import com.belmebex.android.services.DownloadFileIntentServiceV2;
import com.belmebex.android.utils.Constants;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * BaseAdapter backing a list of conversation messages; positions index messageDTOList directly, so
 * getCount, getItem and getView all read the same list.
 */
public class MessageViewAdapterV2 extends BaseAdapter {

    /**
     * Package-visible list that every adapter method indexes; replaced wholesale by
     * setMessageDTOList rather than edited in place.
     */
    List<MessageDTO> messageDTOList;
    private Context context;
    private LayoutInflater layoutInflater = null;
    /**
     * Set by the host through setMessageViewAdapterListener; the recording play button only
     * forwards clicks when this is non-null.
     */
    private MessageViewAdapterListener messageViewAdapterListener;
    private PlayVideoAdapterListner playVideoAdapterListner;
    /**
     * Loaded once in the constructor; getView scans its advisor list to find the sender's role
     * name for non-customer rows, and a null value just leaves roles unset.
     */
    private ServiceAdvisorListResponse serviceAdvisorList;
    /**
     * One static Jackson mapper shared by all instances, used only to read the internal comment
     * attributes out of message metadata.
     */
    private static ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Overwritten by each getView call that renders a video, so it ends up holding the play button
     * of the most recently rendered video row.
     */
    private ImageButton videoPlayButton;

    /**
     * The context is cast to Activity here and in later calls, so it must be an Activity or a
     * ClassCastException is thrown.
     */
    public MessageViewAdapterV2(List<MessageDTO> messageDTOList, Context context) {
        this.messageDTOList = messageDTOList;
        this.context = context;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reads the user list from application state once; rows drawn later use this snapshot
        // rather than refetching.
        serviceAdvisorList = MyApplication.get((Activity) context).getUserList();


    }

    /**
     * Looks up the display name of the message's department by matching its dealerDepartmentUuid
     * against the logged-in dealer's departments, returning an empty string when nothing is found.
     */
    private String getDepartmentName(MessageDTO messageDTO) {
        List<DealerDepartment> dealerDepartmentList = new ArrayList<>();
        String departmentName = "";
        try {
            // Any exception anywhere in this session chain is only logged, leaving the empty list
            // so the method returns "".
            dealerDepartmentList = MyApplication.get((Activity) this.context).getSession().getDealerUser().getDealer().getDealerDepartments();
        } catch (Exception ex) {
            Timber.e(ex.getMessage());
        }

        if (dealerDepartmentList == null || dealerDepartmentList.isEmpty() == true) {
            return departmentName;
        } else {
            for (DealerDepartment dealerDepartment : dealerDepartmentList) {
                // Only departments with a non-null uuid are compared; the first match wins, and
                // with no match departmentName stays "".
                if (dealerDepartment.getUuid() != null && dealerDepartment.getUuid().equals(messageDTO.getDealerDepartmentUuid())) {
                    departmentName = dealerDepartment.getName();
                    break;
                }
            }


            return departmentName;
        }
    }

    /**
     * Chooses the text shown for a message. The branches are tried top to bottom and the first
     * match wins, so order matters. For example, a subject "Payment Request Received" hits the
     * payment and received test and yields "Payment Receipt" before the payment and request test
     * is reached. Some branches return the raw body, some return it with HTML tags removed, and
     * others return a fixed label.
     */
    private String getMessageBody(MessageDTO message) {
        String messageBody = new String();
        // Assumes getMessageExtnDTO() is non-null; the subject is trimmed and then lowercased
        // below so the contains checks ignore case.
        String subject = message.getMessageExtnDTO().getSubject() != null ? message.getMessageExtnDTO().getSubject().trim() : "";
        String messagePurpose = message.getMessagePurpose() != null ? message.getMessagePurpose().trim() : "";
        String messageProtocol = message.getProtocol();
        Boolean isManualMessage = message.getManual();

        subject = subject.toLowerCase();

        // Messages on the MESSAGE_PROTOCOL_C or MESSAGE_PROTOCOL_Q protocol, or on
        // MESSAGE_PROTOCOL_NONE with manual set to true, keep their body untouched; a null manual
        // flag counts as not manual.
        if (Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(messageProtocol) || (Constants.MESSAGE_PROTOCOL_NONE[0].equalsIgnoreCase(messageProtocol) && isManualMessage != null && isManualMessage) || Constants.MESSAGE_PROTOCOL_Q[0].equalsIgnoreCase(messageProtocol)) {
            return message.getMessageExtnDTO().getMessageBody();
        } else if (Constants.MESSAGE_PROTOCOL_VOICE_CALL[0].equalsIgnoreCase(messageProtocol)) {
            // Only a type equal to the first MESSAGE_TYPE_INCOMING entry, compared
            // case-sensitively here, gives "Call From Customer"; any other type, including null,
            // gives "Call To Customer".
            if (Constants.MESSAGE_TYPE_INCOMING[0].equals(message.getMessageType())) {
                return "Call From Customer";
            }
            return "Call To Customer";

        } else if (Constants.MESSAGE_PROTOCOL_P[0].equalsIgnoreCase(messageProtocol)) {
            return "Payment Receipt";

        } else if ("APR".equalsIgnoreCase(messagePurpose) || "PR".equalsIgnoreCase(messagePurpose)) {
            return "Payment Request Sent";

        } else if ("AC".equalsIgnoreCase(messagePurpose)) {
            // For the "AC" and "AU" purposes, text-protocol messages show their real body without
            // HTML tags, while every other protocol shows a fixed label.
            if (Constants.MESSAGE_PROTOCOL_TEXT[0].equalsIgnoreCase(messageProtocol)) {
                return HTMLUtils.removeHTMLTags(message.getMessageExtnDTO().getMessageBody());
            }
            return "Appointment Confirmation Sent";

        } else if ("AU".equalsIgnoreCase(messagePurpose)) {
            if (Constants.MESSAGE_PROTOCOL_TEXT[0].equalsIgnoreCase(messageProtocol)) {
                return HTMLUtils.removeHTMLTags(message.getMessageExtnDTO().getMessageBody());
            }
            return "Appointment Update Sent";

        } else if (subject.contains("payment") && subject.contains("received")) {
            return "Payment Receipt";

        } else if (subject.contains("payment") && subject.contains("confirmation")) {
            return "Payment Confirmation";

        } else if (subject.contains("appointment") && subject.contains("confirmation")) {
            if (Constants.MESSAGE_PROTOCOL_TEXT[0].equalsIgnoreCase(messageProtocol)) {
                return HTMLUtils.removeHTMLTags(message.getMessageExtnDTO().getMessageBody());
            }
            return "Appointment Confirmation Sent";

        } else if (subject.contains("appointment") && subject.contains("reminder")) {
            if (Constants.MESSAGE_PROTOCOL_TEXT[0].equalsIgnoreCase(messageProtocol)) {
                return HTMLUtils.removeHTMLTags(message.getMessageExtnDTO().getMessageBody());
            }
            return "Appointment Reminder Sent";

        } else if (subject.contains("payment") && subject.contains("request")) {
            return "Payment Request Sent";

        } else if (Constants.MESSAGE_PROTOCOL_EMAIL[0].equalsIgnoreCase(messageProtocol)) {
            return "Email Message";

        } else if (Constants.MESSAGE_PROTOCOL_R[0].equalsIgnoreCase(messageProtocol)) {
            // Only the MESSAGE_PROTOCOL_R protocol gets tag stripping in this fallback; any other
            // protocol falls through to the raw body, which may be null.
            return HTMLUtils.removeHTMLTags(message.getMessageExtnDTO().getMessageBody());

        }
        else {
            return  message.getMessageExtnDTO().getMessageBody();
        }
    }

    /**
     * Counts the distinct people a manual internal note reaches. It reads the
     * INTERNAL_COMMENT_ATTRIBUTES entry of the metadata JSON and keys each non-null user as
     * uuid~departmentUuid in a set. The set merges users who are notified, following, or in any
     * group. For example, one user both notified and following plus a two-member group that
     * includes that user gives 2. Null or empty metadata, a missing key or null attributes give 0.
     */
    private int getInternalCommentRecipientCount(String metaData) {
        Set<String> recipientsSet = new HashSet<>();
        if (metaData == null || metaData.isEmpty()) {
            return 0;

        } else {
            try {
                JSONObject metaDataJson = new JSONObject(metaData);
                if (!metaDataJson.has("INTERNAL_COMMENT_ATTRIBUTES")) {
                    return 0;
                }
                // The nested JSON object is written back to a string and then mapped by Jackson
                // onto InternalCommentAttributes.
                InternalCommentAttributes internalCommentAttributes = objectMapper.readValue(metaDataJson.get("INTERNAL_COMMENT_ATTRIBUTES").toString() ,
                        InternalCommentAttributes.class);
                if (internalCommentAttributes == null) {
                    return 0;

                } else {
                    if (internalCommentAttributes.getUsersToNotify() != null) {
                        for (User user : internalCommentAttributes.getUsersToNotify()) {
                            if(user != null) {
                                // The key pairs user and department, so the same user under two
                                // departments counts twice, while repeats of the same pair count
                                // once.
                                recipientsSet.add(user.getUuid() + "~" + user.getDepartmentUuid());
                            }
                        }
                    }
                    if (internalCommentAttributes.getUsersFollowing() != null) {
                        for (User user : internalCommentAttributes.getUsersFollowing()) {
                            if(user != null) {
                                recipientsSet.add(user.getUuid() + "~" + user.getDepartmentUuid());
                            }
                        }
                    }
                    if (internalCommentAttributes.getGroupMembers() != null) {
                        // Only the map's values are read; group names are ignored and null member
                        // lists are skipped.
                        for (List<User> userList : internalCommentAttributes.getGroupMembers().values()) {
                            if(userList == null) {
                                continue;
                            }
                            for(User user : userList) {
                                if(user != null) {
                                    recipientsSet.add(user.getUuid() + "~" + user.getDepartmentUuid());
                                }
                            }
                        }
                    }
                }
            } catch (JsonProcessingException e) {
                throw new RuntimeException(e);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            return recipientsSet.size();
        }
    }

    /**
     * Builds the row for one position. convertView is not reused: a new message_layout is inflated
     * on every call and returned fully configured.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MessageDTO message = messageDTOList.get(position);

        // Purpose falls back to "" rather than null, which lets the switch on it further down run
        // without a null check.
        final String messagePurpose = message.getMessagePurpose()!= null ? message.getMessagePurpose().trim() : "";
        final String subject = message.getMessageExtnDTO().getSubject()!= null ? message.getMessageExtnDTO().getSubject().trim() : "";

        final String messageType = message.getMessageType();

        final String messageProtocol = message.getProtocol();

        // Computed once up front; later changes to the message body in this call do not change
        // this text.
        final String messageBody = getMessageBody(message);


        // Stays null except for voice-call messages whose body parses as XML with a url attribute
        // on a recording root.
        String recordUrl = null;
        // Protocol C messages and manual messages on the NONE protocol never carry a recording, so
        // this branch is intentionally empty and leaves recordUrl null.
        if (Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(messageProtocol) || ((Constants.MESSAGE_PROTOCOL_NONE[0].equalsIgnoreCase(messageProtocol) && (message.getManual() != null && message.getManual())))) {
        } else if (Constants.MESSAGE_PROTOCOL_VOICE_CALL[0].equalsIgnoreCase(messageProtocol)) {
            try {
                // The voice-call body is treated as XML, and the XPath /recording/@url pulls out
                // the recording address.
                recordUrl = XmlProcessorUtil.getValueForXpath("/recording/@url", XMLHandler.xmlString2Dom(message.getMessageExtnDTO().getMessageBody()));
            } catch (Exception ex) {
                // On any parse failure the shared MessageDTO body is overwritten, so later reads
                // of this message's body see "Recording not available." instead of the raw XML.
                Timber.e("Error while parsing", ex.getMessage());

                if (message.getMessageExtnDTO() == null) {
                    message.setMessageExtnDTO(new MessageExtnDTO());
                }
                message.getMessageExtnDTO().setMessageBody("Recording not available.");
            }
        }

        // Copied into an effectively final local so the click listener below can capture it.
        final String recordingUrl = recordUrl;


        // Inflated with no parent, so the list view attaches it when the row is shown.
        View messageViewContainer = layoutInflater.inflate(R.layout.message_layout,null);
        LinearLayout messageViewParent = (LinearLayout)messageViewContainer.findViewById(R.id.messageViewParent);
        LinearLayout messagParent = messageViewContainer.findViewById(R.id.messageParent);
        LinearLayout systemNotificationParentLayout = messageViewContainer.findViewById(R.id.system_notification_message);
        //handling comments created using "type": "note", "manual": false  (ignoring handling the manual messages for now)
        if(Constants.MESSAGE_TYPE_NOTE[0].equalsIgnoreCase(messageType) && message.getManual() != null && !message.getManual()) {
            messagParent.setVisibility(View.GONE);
            systemNotificationParentLayout.setVisibility(View.VISIBLE);
            TextView systemNotificationDateTime = messageViewContainer.findViewById(R.id.system_notification_date_time);
            TextView systemNotificationMessageBody = messageViewContainer.findViewById(R.id.system_notification_message_body);
            ImageView systemNotificationType = messageViewContainer.findViewById(R.id.system_notification_type_icon);
            systemNotificationDateTime.setText(DateUtils.getDateStrFromDate(message.getReceivedOn()));
            if(messageBody != null) {
                systemNotificationMessageBody.setText(Utils.fromHtml(messageBody.trim()));
            } else {
                systemNotificationMessageBody.setText("");
            }
        } else {
            // Regular rows: the main message area is shown and every sub-view below is configured
            // from the message's protocol, purpose and type.
            messagParent.setVisibility(View.VISIBLE);
            systemNotificationParentLayout.setVisibility(View.GONE);
            TextView messageBodyText = (TextView) messageViewContainer.findViewById(R.id.messageBody);

            ImageView optOutImg = (ImageView) messageViewContainer.findViewById(R.id.optOutImage);

            final String fromName = message.getFromName();
            Button systemNotificationBtn = (Button) messageViewContainer.findViewById(R.id.system_notification);
            TextView senderNameView = (TextView) messageViewContainer.findViewById(R.id.senderName);
            senderNameView.setVisibility(View.VISIBLE);
            systemNotificationBtn.setVisibility(View.GONE);

            TextView messageDateTime = (TextView) messageViewContainer.findViewById(R.id.messageDateTime);
            messageDateTime.setText(DateUtils.getDateStrFromDate(message.getReceivedOn()));


            final TextView senderRole = (TextView) messageViewContainer.findViewById(R.id.senderRole);
            senderRole.setVisibility(View.VISIBLE);

            final ImageButton playButton = messageViewContainer.findViewById(R.id.playAudio);
            final SeekBar seekBar = messageViewContainer.findViewById(R.id.audioSeekBar);

            // The listener is set on every row, but it only matters when the audio player layout
            // is made visible below; recordingUrl passed to the host may be null.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (messageViewAdapterListener != null) {
                        messageViewAdapterListener.onPlayButtonClicked(playButton, seekBar, recordingUrl);
                    }
                }
            });


            // Only incoming messages that are not internal (not C, not Q, not manual NONE) are
            // labelled as from the customer and coloured with the primary colour.
            if (Constants.MESSAGE_TYPE_INCOMING[0].equalsIgnoreCase(messageType) && !Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(messageProtocol) && !(Constants.MESSAGE_PROTOCOL_NONE[0].equalsIgnoreCase(messageProtocol) && (message.getManual() != null && message.getManual()))
                    && !Constants.MESSAGE_PROTOCOL_Q[0].equalsIgnoreCase(messageProtocol)) {
                senderRole.setText(context.getResources().getString(R.string.vwa_customer));
                senderNameView.setText(Utils.fromHtml(fromName));
                senderNameView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                senderNameView.setText(Utils.fromHtml(fromName));
                //user details
                if (serviceAdvisorList != null && serviceAdvisorList.getServiceAdvisorList() != null) {
                    // The loop has no break, so if several advisors share the UUID the last one's
                    // role wins; with no match the role text stays as the layout left it.
                    for (DealerAssociateLiteExtended da : serviceAdvisorList.getServiceAdvisorList()) {
                        if (da.getDealerAssociateUUID() != null && da.getDealerAssociateUUID().equals(message.getDealerAssociateUuid())) {
                            senderRole.setText(da.getRoleName());
                        }
                    }
                }
            }

            // Setting of the protocol and department name to be shown on the side of username
            String deptName = getDepartmentName(message);


            TextView messageDepartmentProtocol = (TextView) messageViewContainer.findViewById(R.id.messageDepartmentProtocol);
            messageDepartmentProtocol.setVisibility(View.VISIBLE);
            // Starts as department name plus a space, for example "Service ", and gets a channel
            // label appended. An empty department gives a leading space that stops the exact
            // matches below from hitting.
            String departmentProtocol = new StringBuilder(deptName).append(" ").toString();

            if (Constants.MESSAGE_PROTOCOL_VOICE_CALL[0].equalsIgnoreCase(messageProtocol) ) {
                departmentProtocol += context.getResources().getString(R.string.voiceLabel);
            } else if (Constants.MESSAGE_PROTOCOL_EMAIL[0].equalsIgnoreCase(messageProtocol) || Constants.MESSAGE_PROTOCOL_P[0].equalsIgnoreCase(messageProtocol)) {
                departmentProtocol += context.getResources().getString(R.string.emailLabelCamelCase);
            } else if(Constants.MESSAGE_PROTOCOL_TEXT[0].equalsIgnoreCase(messageProtocol)) {
                departmentProtocol += context.getResources().getString(R.string.textLabel);
            } else if (Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(messageProtocol) ||Constants.MESSAGE_PROTOCOL_Q[0].equalsIgnoreCase(messageProtocol) || Constants.MESSAGE_PROTOCOL_NONE[0].equalsIgnoreCase(messageProtocol)) {
                departmentProtocol += context.getResources().getString(R.string.internal_lower_Case);
            }
            // When the built string exactly equals "Service Text", "Service Email" or "Service
            // Voice", ignoring case, the dedicated string resource is shown instead. Otherwise the
            // built string plus a space is used.
            if ("Service Text".equalsIgnoreCase(departmentProtocol)) {
                messageDepartmentProtocol.setText(context.getResources().getString(R.string.service_text) + " ");
            } else if ("Service Email".equalsIgnoreCase(departmentProtocol)) {
                messageDepartmentProtocol.setText(context.getResources().getString(R.string.service_email) + " ");
            } else if ("Service Voice".equalsIgnoreCase(departmentProtocol)) {
                messageDepartmentProtocol.setText(context.getResources().getString(R.string.service_voice) + " ");
            } else {
                messageDepartmentProtocol.setText(departmentProtocol + " ");
            }

            final Set<DocFileDTO> docFiles = message.getDocFiles();
            // Picks the centred, coloured event style. It needs a protocol other than Q, C and
            // manual NONE, and one of these: a payment-received, payment-confirmation or
            // appointment-confirmation message, a voice call, purpose "APR" or "PR", a non-text
            // "AU" message, a non-text appointment reminder, or a payment request subject.
            if (!Constants.MESSAGE_PROTOCOL_Q[0].equalsIgnoreCase(messageProtocol) && ((MessageUtils.isMessagePaymentReceived(message) || MessageUtils.isMessagePaymentConfirmation(message) || MessageUtils.isMessageAppointmentConfirmation(message)
                    || Constants.MESSAGE_PROTOCOL_VOICE_CALL[0].equalsIgnoreCase(messageProtocol) || ("APR".equalsIgnoreCase(messagePurpose) || "PR".equalsIgnoreCase(messagePurpose) || ("AU".equalsIgnoreCase(messagePurpose) && !Constants.MESSAGE_PROTOCOL_TEXT[0].equalsIgnoreCase(messageProtocol)) || ((subject.toLowerCase().contains("appointment")
                    && subject.toLowerCase().contains("reminder")) && !Constants.MESSAGE_PROTOCOL_TEXT[0].equalsIgnoreCase(messageProtocol)) || (subject.toLowerCase().contains("payment") && subject.toLowerCase().contains("request"))))
                    && !Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(messageProtocol) && !(Constants.MESSAGE_PROTOCOL_NONE[0].equalsIgnoreCase(messageProtocol) && (message.getManual() != null && message.getManual())))) {

                // Confirmations and receipts are green; other event rows are dark orange, and
                // voice calls are then recoloured pink just below.
                if (MessageUtils.isMessageAppointmentConfirmation(message) || MessageUtils.isMessagePaymentConfirmation(message) || MessageUtils.isMessagePaymentReceived(message)) {
                    messageBodyText.setTextColor(context.getResources().getColor(R.color.green));
                    messageBodyText.setGravity(Gravity.CENTER);
                } else {
                    messageBodyText.setTextColor(context.getResources().getColor(R.color.darkOrange));
                    messageBodyText.setGravity(Gravity.CENTER);
                }
                if (Constants.MESSAGE_PROTOCOL_VOICE_CALL[0].equalsIgnoreCase(messageProtocol)) {
                    messageBodyText.setTextColor(context.getResources().getColor(R.color.pink));
                    messageBodyText.setGravity(Gravity.CENTER);
                    messageViewParent.setBackgroundColor(context.getResources().getColor(R.color.white));


                    // The player appears only when a recording URL was parsed; otherwise a
                    // no-recording notice is shown.
                    if (recordUrl != null) {
                        messageViewContainer.findViewById(R.id.audioPlayerLayout).setVisibility(View.VISIBLE);
                    } else {
                        messageViewContainer.findViewById(R.id.noRecordingTextView).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Non-event rows: protocol C rows are styled by purpose, manual notes as internal,
                // and everything else with the customer background; attachments are handled
                // afterwards for all three.
                if (Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(messageProtocol)) {
                    // Safe to switch on because messagePurpose is never null here; unknown
                    // purposes reach default.
                    switch (messagePurpose) {
                        // The four OPTIN cases differ only in colours, background and icon; each
                        // replaces the department label with department name plus the request
                        // string.
                        case "OPTIN_REQ": {
                            messageBodyText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            messageDateTime.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            messagParent.setBackgroundColor(context.getResources().getColor(R.color.optInYellow));
                            optOutImg.setImageResource(R.drawable.opt_in_warning);
                            optOutImg.setVisibility(View.VISIBLE);
                            messageDepartmentProtocol.setText(deptName + context.getResources().getString(R.string.request) + " ");
                            break;
                        }
                        case "OPTIN_ACT": {
                            messageBodyText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            messageDateTime.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            optOutImg.setImageResource(R.drawable.opt_in_warning);
                            optOutImg.setVisibility(View.VISIBLE);
                            messageDepartmentProtocol.setText(deptName + context.getResources().getString(R.string.request) + " ");
                            break;
                        }
                        case "OPTIN_APP": {
                            messageBodyText.setTextColor(context.getResources().getColor(R.color.roStatusGreen));
                            optOutImg.setImageResource(R.drawable.opt_in_thumbs_up);
                            optOutImg.setVisibility(View.VISIBLE);
                            messageDepartmentProtocol.setText(deptName + context.getResources().getString(R.string.request) + " ");
                            break;
                        }
                        case "OPTIN_REJ": {
                            messageBodyText.setTextColor(context.getResources().getColor(R.color.roStatusRed));
                            optOutImg.setImageResource(R.drawable.opt_in_thumbs_down);
                            optOutImg.setVisibility(View.VISIBLE);
                            messageDepartmentProtocol.setText(deptName + context.getResources().getString(R.string.request) + " ");
                            break;
                        }
                        // Both 3DS purposes render as an application notice: sender, role and
                        // department are hidden and the system notification button is shown.
                        case "THREE_D_S_APPROVAL":
                        case "THREE_D_S_APPROVAL_UNDO": {
                            //application's system notification
                            senderNameView.setVisibility(View.GONE);
                            senderRole.setVisibility(View.GONE);
                            messageDepartmentProtocol.setVisibility(View.GONE);
                            messageDateTime.setTextColor(context.getResources().getColor(R.color.black));
                            messageBodyText.setTextColor(context.getResources().getColor(R.color.black));
                            systemNotificationBtn.setBackgroundColor(context.getResources().getColor(R.color.white));
                            systemNotificationBtn.setVisibility(View.VISIBLE);
                            messageViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.systemNotification));
                            break;
                        }
                        default: {
                            messageViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.internal));
                            // Keeps only the text after the last space of departmentProtocol, so
                            // "Service X" becomes "X". The trailing space added earlier is not
                            // part of departmentProtocol, so the last word is the channel label.
                            messageDepartmentProtocol.setText(departmentProtocol.substring(departmentProtocol.lastIndexOf(' ') + 1));
                            break;
                        }
                    }
                }
//        manually created internal comments are of the note type
                else if(Constants.MESSAGE_TYPE_NOTE[0].equalsIgnoreCase(message.getMessageType()) && (message.getManual() != null && message.getManual())) {
                    messageDepartmentProtocol.setText(context.getResources().getString(R.string.internal_lower_Case) + " ");
                    messageViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.internal));
                }
                else {
                    messageViewContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.customer));
                }
                List<String> imageurls = new ArrayList<String>();
                final List<String> videourls = new ArrayList<String>();
                // Attachments are split by AttachmentUtils type. Images and videos contribute
                // their file name, "VideoURL" files contribute their preview URL, and null entries
                // or any other type are skipped.
                if (docFiles != null && docFiles.size() > 0) {

                    for (DocFileDTO doc : docFiles) {
                        if (null == doc) {
                            continue;
                        }
                        String docType = AttachmentUtils.getDocFileType(doc);
                        if (("Image").equalsIgnoreCase(docType)) {
                            imageurls.add(doc.getDocFileName());

                            Timber.i(doc.getDocFileName());
                        } else if (("Video").equalsIgnoreCase(docType)) {
                            videourls.add(doc.getDocFileName());


                        } else if(("VideoURL").equalsIgnoreCase(docType)) {
                            videourls.add(doc.getMediaPreviewURL());
                        }
                    }
                }
                if (imageurls.size() > 0) {
                    // Images show in a horizontal RecyclerView that cannot take focus, which keeps
                    // list row taps working.
                    RecyclerView imagegRecyclerView = (RecyclerView) messageViewContainer.findViewById(R.id.imageListView);
                    imagegRecyclerView.setVisibility(View.VISIBLE);
                    imagegRecyclerView.setFocusable(false);
                    imagegRecyclerView.setFocusableInTouchMode(false);
                    imagegRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    ImageViewAdapter imageViewAdapter = new ImageViewAdapter(imageurls,context);
                    //TODO find out a better way of doing this
                    MyApplication.get((Activity) context).getAppComponent().inject(imageViewAdapter);
                    imagegRecyclerView.setAdapter(imageViewAdapter);
                }
                if (videourls.size() > 0) {

                    videoPlayButton = (ImageButton) messageViewContainer.findViewById(R.id.playVideoButton);

                    videoPlayButton.setFocusable(false);
                    videoPlayButton.setFocusableInTouchMode(false);

                    videoPlayButton.setVisibility(View.VISIBLE);

                    // Only the first video is playable from the row. A value that is not a valid
                    // URL is treated as an uploaded file name, URI-encoded and appended to the
                    // file servlet address.
                    String videoTmpURL = videourls.get(0);
                    if (!Utils.isValidUrl(videourls.get(0))) {
                        videoTmpURL = "https://app.example/service/AccessUploadedFileServlet?filename=" + Uri.encode(videourls.get(0));
                    }
                    try {
                        final String videoURL = videoTmpURL;
                        videoPlayButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Direct URLs play in MessageViewActivityV2 when that is the host.
                                // Servlet addresses go to DownloadFileIntentServiceV2 with the
                                // original file name, so other hosts do nothing for direct links.
                                if (!videoURL.contains("AccessUploadedFileServlet")) {
                                    if (context instanceof MessageViewActivityV2)
                                        ((MessageViewActivityV2) context).playMedia(videoURL, "Video");
                                } else {

                                    DownloadFileIntentServiceV2.startActionDownload(context, videoURL, videourls.get(0));
                                }

                            }
                        });
                    } catch (Throwable t) {
                        Log.e("MessageViewAdapter", "Error rendering video", t);
                    }

                }
            }

            // Text formatting depends on the kind: manual notes go through MessageParserUtils,
            // protocol C and 3DS rows are rendered as HTML, and the rest is shown as plain trimmed
            // text.
            if (messageBody != null) {
                //formatting the comment string for return state
                if (Constants.MESSAGE_TYPE_NOTE[0].equalsIgnoreCase(message.getMessageType()) && (message.getManual() != null && message.getManual())) {
                    messageBodyText.setText(MessageParserUtils.Companion.getMessageBody(new MessageLite(messageBody), context));
                } else if (Constants.MESSAGE_PROTOCOL_C[0].equalsIgnoreCase(messageProtocol) ||(messagePurpose != null && (messagePurpose.equalsIgnoreCase("THREE_D_S_APPROVAL") || messagePurpose.equalsIgnoreCase("THREE_D_S_APPROVAL_UNDO")))) {
                    messageBodyText.setText(Utils.fromHtml(messageBody.trim()));
                } else {
                    messageBodyText.setText(messageBody.trim());
                }
            } else {
                messageBodyText.setText("");
            }


            final TextView message_from_label_tv = (TextView)messageViewContainer.findViewById(R.id.message_from_label);
            final TextView message_to_label_tv = (TextView)messageViewContainer.findViewById(R.id.message_to_label);
            final TextView message_to_users_count_tv = (TextView)messageViewContainer.findViewById(R.id.message_to_users_count);


            // Manual notes swap the role label for from/to labels and a recipient count. Without
            // metadata the count view keeps the layout's text.
            if(Constants.MESSAGE_TYPE_NOTE[0].equalsIgnoreCase(message.getMessageType()) && (message.getManual() != null && message.getManual())) {
                //TODO: Shift to remove the visibility in the xml file only
                senderRole.setVisibility(View.GONE);
                message_from_label_tv.setVisibility(View.VISIBLE);
                message_to_label_tv.setVisibility(View.VISIBLE);
                message_to_users_count_tv.setVisibility(View.VISIBLE);
                if (message.getMessageMetaDataDTO() != null) {
                    int recipientsCount = getInternalCommentRecipientCount(message.getMessageMetaDataDTO().getMetaData());
                    // Replaces "0" in the zero_followers string with the count, so a count of 3
                    // turns a "0 followers" text into "3 followers".
                    message_to_users_count_tv.setText(context.getResources().getString(R.string.zero_followers).replace("0", String.valueOf(recipientsCount)));
                }
            } else {
                senderRole.setVisibility(View.VISIBLE);
                message_from_label_tv.setVisibility(View.GONE);
                message_to_label_tv.setVisibility(View.GONE);
                message_to_users_count_tv.setVisibility(View.GONE);
            }


        }
        return messageViewContainer;
    }

    /**
     * Swaps the backing list only; the caller still has to call notifyDataSetChanged for the list
     * view to redraw.
     */
    public void setMessageDTOList(List<MessageDTO> messageDTOList){
        this.messageDTOList=messageDTOList;
    }

    @Override
    public int getCount() {
        return messageDTOList.size();
    }

    @Override
    public MessageDTO getItem(int position) {
        return messageDTOList.get(position);
    }

    /**
     * Ids are just positions, so they are not stable across list replacements.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     * Implemented by the host to start playback; it receives the row's play button and seek bar so
     * it can drive them, plus the recording URL, which may be null.
     */
    public interface MessageViewAdapterListener{
        public void onPlayButtonClicked(ImageButton play, SeekBar seekBar, String recordingUrl);
    }

            public void setMessageViewAdapterListener(MessageViewAdapterListener messageViewAdapterListener){
                this.messageViewAdapterListener = messageViewAdapterListener;
            }

    /**
     * Stores a video callback; in this adapter video clicks are routed to the activity or download
     * service directly rather than through it.
     */
    public void setPlayVideoAdapterListner(PlayVideoAdapterListner playVideoAdapterListner) {
        this.playVideoAdapterListner = playVideoAdapterListner;
    }

    public interface PlayVideoAdapterListner{
        public void onPlayVideoClicked(String url);
    }


}
