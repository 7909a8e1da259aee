/*
 * Builds one list row per message for a conversation screen. Each row uses either a compact
 * system-notification layout or a full message layout, and the full layout is styled by message
 * category, protocol and purpose. getView reads a MessageViewData and resolves the department
 * through getDepartmentName and the sender's role through the advisor list loaded in the
 * constructor. Audio taps go to the registered MessageViewAdapterListener, and video taps go to a
 * download service or to the hosting MessageViewActivity. Timestamps that fail to format trigger
 * captureCrashLogs, which passes the raw value on to the activity only while a shared preference
 * flag is not yet set.
 */
package com.belmebex.android.customView;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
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

import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.messageParser.MessageParserUtils;
import com.belmebex.android.model.DealerAssociateLiteExtended;
import com.belmebex.android.model.MessageViewData;
import com.belmebex.android.model.ServiceAdvisorListResponse;
import com.belmebex.android.model.multiDealerModels.communications.MessageLite;
import com.belmebex.android.services.DownloadFileIntentService;
import com.belmebex.android.utils.Constants;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class MessageViewAdapter extends BaseAdapter{
	Context context;
	List<MessageViewData> messageViewDatas;
	private LayoutInflater layoutInflater=null;
	private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy hh:mma");
	private MessageViewAdapterListener messageViewAdapterListener;
	private ImageButton videoPlayButton;
	private PlayVideoAdapterListner playVideoAdapterListner;
	/**
	 * Maps department id to display name and is read once at construction; getDepartmentName falls
	 * back to an empty string for ids missing from it.
	 */
	private HashMap<Long, String> dealerDepartments;
	/**
	 * Source of the staff role names that getView matches against each message's dealer associate
	 * id.
	 */
	private ServiceAdvisorListResponse serviceAdvisorList;
	String[] result;
	int[] imageId;
	/**
	 * The context must be an Activity, because both MyApplication lookups cast it; any other
	 * Context type fails here with a ClassCastException.
	 */
	public MessageViewAdapter(List<MessageViewData> messageViewDatas, Context context)
	{
		this.messageViewDatas = messageViewDatas;
		this.context = context;
		layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dealerDepartments = MyApplication.get((Activity)context).getDealerDepartmentMap();
		serviceAdvisorList = MyApplication.get((Activity)context).getUserList();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final MessageViewData messageViewData = messageViewDatas.get(position);
		final String dateTime = messageViewData.getMessageTimeStamp();
		String message = messageViewData.getMessageBody();
		String purpose = "";
		String departmentProtocol = "";
		View rowView;		
		// A fresh row is inflated on every call and convertView is never reused, so every
		// visibility and colour below starts from the layout's defaults, not from an earlier
		// message.
		rowView = layoutInflater.inflate(R.layout.message_layout, null);
		LinearLayout messageViewParentLayout  = (LinearLayout) rowView.findViewById(R.id.messageViewParent);
		final LinearLayout parentLayout = (LinearLayout) rowView.findViewById(R.id.messageParent);
		LinearLayout systemNotificationLayout = (LinearLayout) rowView.findViewById(R.id.system_notification_message);


		// Notes whose isManual is explicitly false use the compact system-notification block and
		// return early; a null or true isManual falls through to the full layout.
		if(Constants.MESSAGE_TYPE_NOTE[0].equalsIgnoreCase(messageViewData.getMessageType()) && messageViewData.getIsManual() != null && !messageViewData.getIsManual()) {
			parentLayout.setVisibility(View.GONE);
			systemNotificationLayout.setVisibility(View.VISIBLE);
			TextView systemNotificationDateTime = (TextView) rowView.findViewById(R.id.system_notification_date_time);
			TextView systemNotificationMessageBody = (TextView) rowView.findViewById(R.id.system_notification_message_body);
			ImageView systemNotificationTypeIcon = (ImageView) rowView.findViewById(R.id.system_notification_type_icon);
			// A null or empty timestamp leaves the date view as inflated; a formatting failure
			// blanks it and passes the raw string to captureCrashLogs.
			if(dateTime!=null&&!dateTime.isEmpty()){
				try{

					String formattedTime = DateUtils.getLocalMessageDate(dateTime);
					systemNotificationDateTime.setText(formattedTime);

			    }catch(Exception e){
			    	systemNotificationDateTime.setText("");
			    	captureCrashLogs(dateTime);
					Timber.i(e);
				}
			}
			if(message!=null){
				systemNotificationMessageBody.setText(Utils.fromHtml(message.trim()));
			}else{
				systemNotificationMessageBody.setText("");
			}

			return rowView;
		} else {
			parentLayout.setVisibility(View.VISIBLE);
			systemNotificationLayout.setVisibility(View.GONE);
		}
		final TextView messageBody = (TextView) rowView.findViewById(R.id.messageBody);
		if(messageViewData.getMessagePurpose()!=null)
			purpose =	messageViewData.getMessagePurpose();
		final ImageView optOutImage = (ImageView) rowView.findViewById(R.id.optOutImage);
		final String fromName = messageViewData.getFromName();
		final Boolean fromCustomer = messageViewData.getFromCustomer();
		final Button button = (Button) rowView.findViewById(R.id.system_notification);
		final String recUrl = messageViewData.getRecUrl();
		final TextView roleName = (TextView) rowView.findViewById(R.id.senderName);
		// The role view is shown and the button hidden by default, because only the 3-D-S purposes
		// below reverse these two.
		roleName.setVisibility(View.VISIBLE);
		button.setVisibility(View.GONE);
		final TextView dateTimeView = (TextView) rowView.findViewById(R.id.messageDateTime);
		if(dateTime!=null&&!dateTime.isEmpty()){
			try{

				String formattedTime = DateUtils.getLocalMessageDate(dateTime);
				dateTimeView.setText(formattedTime);

		    }catch(Exception e){
		    	dateTimeView.setText("");
				captureCrashLogs(dateTime);
				Timber.i(e);
			}
		}
		final TextView senderRole = (TextView) rowView.findViewById(R.id.senderRole);
		senderRole.setVisibility(View.VISIBLE);

		String protocol = "";
		
		// Protocol becomes the enum constant's name, or stays empty when none is set; the label,
		// the Internal check and the Voice check all compare against this string.
		if(messageViewData.getMessageProtocol()!=null)
			protocol = messageViewData.getMessageProtocol().name();

		final ImageButton playButton = (ImageButton) rowView.findViewById(R.id.playAudio);
		final SeekBar seekBar = (SeekBar) rowView.findViewById(R.id.audioSeekBar);

		// The listener field is read at click time, so a listener set after the row is built still
		// receives the tap; recUrl may be null here.
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(messageViewAdapterListener!=null){
					messageViewAdapterListener.onPlayButtonClicked(playButton, seekBar, recUrl);
				}
			}
		});

		// Customer messages get the customer role text and the primary colour on the name.
		if(fromCustomer)
		{
			senderRole.setText(context.getResources().getString(R.string.vwa_customer));
			roleName.setText(Utils.fromHtml(fromName));
			roleName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
		}else {
			roleName.setText(Utils.fromHtml(fromName));
			if (serviceAdvisorList != null && serviceAdvisorList
					.getServiceAdvisorList() != null) {
				// For staff, the role comes from the advisor whose id equals the message's dealer
				// associate id; if several match, the last one wins, and with no match senderRole
				// keeps its layout text.
				for (DealerAssociateLiteExtended serviceAdvisor : serviceAdvisorList.getServiceAdvisorList()) {
					if (serviceAdvisor.getId() != null && serviceAdvisor.getId().equals(messageViewData.getDealerAssociateID()))
						senderRole.setText(serviceAdvisor.getRoleName());
				}
			}
		}

		final String department = getDepartmentName(messageViewData);

		final TextView departmentProtocolView = (TextView) rowView.findViewById(R.id.messageDepartmentProtocol);
		departmentProtocolView.setVisibility(View.VISIBLE);
		// Example: department "Service" and protocol "Text" give "Service Text", which is replaced
		// by the localized service_text string. An unknown department gives " Text" and falls to
		// the last branch. Every result ends with one trailing space.
		departmentProtocol = department + " " + protocol;
		if("Service Text".equalsIgnoreCase(departmentProtocol)){
			departmentProtocol = context.getResources().getString(R.string.service_text) + " ";
		} else if("Service Email".equalsIgnoreCase(departmentProtocol)) {
			departmentProtocol = context.getResources().getString(R.string.service_email) + " ";
		} else if("Service Voice".equalsIgnoreCase(departmentProtocol)) {
			departmentProtocol = context.getResources().getString(R.string.service_voice) + " ";
		}else{
			departmentProtocol = departmentProtocol + " ";
		}

		departmentProtocolView.setText(departmentProtocol);

		final List<String> attachments = messageViewData.getAttachments();
		
		String category_str = "";
		if(messageViewData.getCategory()!=null)
			category_str = messageViewData.getCategory().name();
		// Only the Email and OTHER categories get purpose styling and attachment handling; every
		// other category gets only text colouring and, for voice, the audio player.
		if (category_str.equalsIgnoreCase(MessageViewData.Category.Email.name()) || category_str.equalsIgnoreCase(MessageViewData.Category.OTHER.name())) {
			
			// Internal messages are styled by purpose. The four opt-in purposes each set an icon
			// and replace the label with the department followed by the request string.
			if(protocol.equalsIgnoreCase(MessageViewData.Protocol.Internal.name())) {
				switch (purpose) {

					case "OPTIN_REQ":
						messageBody.setTextColor(context.getResources().getColor(
								R.color.colorAccent));
						dateTimeView.setTextColor(context.getResources().getColor(R.color.colorAccent));
						parentLayout.setBackgroundColor(context.getResources().getColor(R.color.optInYellow));
						optOutImage.setImageResource(R.drawable.opt_in_warning);
						optOutImage.setVisibility(View.VISIBLE);
						departmentProtocolView.setText(department + context.getResources().getString(R.string.request) + " ");
						break;
					case "OPTIN_REJ":
						messageBody.setTextColor(context.getResources().getColor(
								R.color.roStatusRed));
						optOutImage.setImageResource(R.drawable.opt_in_thumbs_down);
						optOutImage.setVisibility(View.VISIBLE);
						departmentProtocolView.setText(department + context.getResources().getString(R.string.request) + " ");
						break;
					case "OPTIN_ACT":
						messageBody.setTextColor(context.getResources().getColor(
								R.color.colorAccent));
						dateTimeView.setTextColor(context.getResources().getColor(R.color.colorAccent));
						optOutImage.setImageResource(R.drawable.opt_in_warning);
						optOutImage.setVisibility(View.VISIBLE);
						departmentProtocolView.setText(department + context.getResources().getString(R.string.request) + " ");
						break;
					case "OPTIN_APP":
						messageBody.setTextColor(context.getResources().getColor(
								R.color.roStatusGreen));
						optOutImage.setImageResource(R.drawable.opt_in_thumbs_up);
						optOutImage.setVisibility(View.VISIBLE);
						departmentProtocolView.setText(department + context.getResources().getString(R.string.request) + " ");
						break;
					// Both 3-D-S purposes hide the name, role and label views and show the white
					// system button on the system-notification background.
					case "THREE_D_S_APPROVAL":
					case "THREE_D_S_APPROVAL_UNDO":
						roleName.setVisibility(View.GONE);
						senderRole.setVisibility(View.GONE);
						departmentProtocolView.setVisibility(View.GONE);
						dateTimeView.setTextColor(context.getResources().getColor(
								R.color.black));
						messageBody.setTextColor(context.getResources().getColor(
								R.color.black));
						button.setBackgroundColor(
								context.getResources().getColor(R.color.white));
						button.setVisibility(View.VISIBLE);
						rowView.setBackgroundColor(
								ContextCompat.getColor(context, R.color.systemNotification));

						break;
					// Any other internal purpose, including the empty default, shows only the
					// protocol name on the internal background.
					default:
						rowView.setBackgroundColor(
								ContextCompat.getColor(context, R.color.internal));
						departmentProtocolView.setText(protocol + " ");
						break;
				}

			}else if(Constants.MESSAGE_TYPE_NOTE[0].equalsIgnoreCase(messageViewData.getMessageType()) && messageViewData.getIsManual() != null && messageViewData.getIsManual()) {
				departmentProtocolView.setText("Internal ");
				rowView.setBackgroundColor(
						ContextCompat.getColor(context, R.color.internal));
			}else {
				rowView.setBackgroundColor(
						ContextCompat.getColor(context, R.color.customer));
			}
			// Email bodies are not shown; the localized email_msg text replaces the body before it
			// is set further down.
			if (category_str.equalsIgnoreCase(MessageViewData.Category.Email.name()))
				message = context.getResources().getString(R.string.email_msg);
			List<String> imageUrlList = new ArrayList<String>();
			final List<String> videoUrlList = new ArrayList<String>();
			if (attachments != null && attachments.size() > 0) {
				for (String attachment : attachments) {
					// Extension matching is a substring test in all-lower or all-upper case only,
					// so "photo.Jpg" lands in the video list; every attachment that is not matched
					// is treated as video.
					if (attachment.contains(".jpeg") || attachment.contains(".jpg") || attachment.contains(".png") || attachment.contains(".bmp") || attachment.contains(".JPEG") || attachment.contains(".JPG") || attachment.contains(".PNG") || attachment.contains(".BMP")) {

						imageUrlList.add(attachment);
						Timber.i(attachment);
					}
					else {
						videoUrlList.add(attachment);
					}
				}
			}

			if (imageUrlList.size() > 0) {
				RecyclerView imageListView = (RecyclerView) rowView.findViewById(R.id.imageListView);
				imageListView.setVisibility(View.VISIBLE);
				imageListView.setFocusable(false);
				imageListView.setFocusableInTouchMode(false);
				imageListView.setLayoutManager(
						new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
				ImageViewAdapter imageViewAdapter = new ImageViewAdapter(imageUrlList, context);
				// The image adapter receives its injected dependencies through the application
				// component before it is attached to the list.
				MyApplication.get((Activity) context).getAppComponent().inject(imageViewAdapter);
				imageListView.setAdapter(imageViewAdapter);

			}

			if (videoUrlList.size() > 0) {
				// Only the first non-image attachment gets the play button; any further ones are
				// collected but not shown.
				videoPlayButton = (ImageButton) rowView.findViewById(R.id.playVideoButton);
				videoPlayButton.setFocusable(false);
				videoPlayButton.setFocusableInTouchMode(false);
				videoPlayButton.setVisibility(View.VISIBLE);
				// Bare file names are served through the upload servlet
				final String videoURL = !Utils.isValidUrl(videoUrlList.get(0))
						? "https://app.dealer-portal.example/service/AccessUploadedFileServlet?filename=" +
								Uri.encode(videoUrlList.get(0))
						: videoUrlList.get(0);
				try {
					videoPlayButton.setOnClickListener(new View.OnClickListener() {
						@Override public void onClick(View view) {
							// Servlet URLs are downloaded through DownloadFileIntentService, with
							// the bare file name as the last argument. Direct URLs play in place,
							// but only when the context is a MessageViewActivity; otherwise the
							// tap does nothing.
							if (videoURL.contains("AccessUploadedFileServlet")) {
								DownloadFileIntentService.startActionDownload(context,
										videoURL,
										videoUrlList.get(0));
							} else {
								if (context instanceof MessageViewActivity) {
									((MessageViewActivity) context).playMedia(videoURL, "Video");
								}
							}
						}
					});
				} catch (Throwable t) {
					Log.e("MessageViewAdapter", "Error rendering video", t);
				}
			}


		} else {
			// Categories are compared by name. VFC and MCFC are blue; PR, PC and ACS are green and
			// centred. Anything else, including an empty category, is dark orange and centred.
			if (category_str.equalsIgnoreCase("VFC") || category_str.equalsIgnoreCase("MCFC")) {
				messageBody.setTextColor(context.getResources().getColor(R.color.blue));
			} else if (category_str.equalsIgnoreCase("PR") || category_str.equalsIgnoreCase("PC") || category_str.equalsIgnoreCase("ACS")) {
				messageBody.setTextColor(context.getResources().getColor(R.color.green));
				messageBody.setGravity(17);
			} else {
				messageBody.setTextColor(context.getResources().getColor(R.color.darkOrange));
				messageBody.setGravity(17);
			}

			// Voice messages outside MCFC override that colour with pink. They show the audio
			// player when recUrl is set, or the no-recording text when it is null.
			if("Voice".equalsIgnoreCase(protocol) && !category_str.equalsIgnoreCase("MCFC")){
				messageBody.setTextColor(context.getResources().getColor(R.color.pink));
				messageBody.setGravity(17);
				messageViewParentLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
				if (recUrl != null){
					rowView.findViewById(R.id.audioPlayerLayout).setVisibility(View.VISIBLE);
				}
				else{
					rowView.findViewById(R.id.noRecordingTextView).setVisibility(View.VISIBLE);
				}
			}
		}
		if(message!=null){
			// Manual notes are parsed through MessageParserUtils. Non-internal messages other than
			// the two 3-D-S purposes show plain trimmed text, and all the rest are rendered as
			// HTML.
			if((Constants.MESSAGE_TYPE_NOTE[0].equalsIgnoreCase(messageViewData.getMessageType()) && messageViewData.getIsManual() != null && messageViewData.getIsManual())) {
				messageBody.setText(MessageParserUtils.Companion.getMessageBody(new MessageLite(message), context));
			}else if(!MessageViewData.Protocol.Internal.name().equalsIgnoreCase(protocol) &&
					(purpose == null ||
							!(purpose.equalsIgnoreCase("THREE_D_S_APPROVAL") ||
									purpose.equalsIgnoreCase("THREE_D_S_APPROVAL_UNDO")
							)
					)) {
				messageBody.setText(message.trim());
			} else {
				messageBody.setText(Utils.fromHtml(message.trim()));
			}
		}else{
			messageBody.setText("");
		}

		TextView messageFromLabel = (TextView) rowView.findViewById(R.id.message_from_label);
		TextView messageToLabel = (TextView) rowView.findViewById(R.id.message_to_label);
		TextView messageToUsersCount = (TextView) rowView.findViewById(R.id.message_to_users_count);

		// Manual notes swap the role view for the from/to labels and a recipient count; every
		// other row hides those labels.
		if((Constants.MESSAGE_TYPE_NOTE[0].equalsIgnoreCase(messageViewData.getMessageType()) && messageViewData.getIsManual() != null && messageViewData.getIsManual())
			){
			senderRole.setVisibility(View.GONE);
			messageFromLabel.setVisibility(View.VISIBLE);
			messageToLabel.setVisibility(View.VISIBLE);
			messageToUsersCount.setVisibility(View.VISIBLE);
			// Every "0" in the zero_followers string is replaced by the recipient count, so a
			// count of 4 turns each 0 into 4.
			messageToUsersCount.setText(context.getResources().getString(R.string.zero_followers).replace("0", String.valueOf(messageViewData.getInternalCommentRecipientCount())));
		} else {
			senderRole.setVisibility(View.VISIBLE);
			messageFromLabel.setVisibility(View.GONE);
            messageToLabel.setVisibility(View.GONE);
			messageToUsersCount.setVisibility(View.GONE);
		}

		return rowView;
	}
	
	/**
	 * Only the list reference is swapped; the caller has to call notifyDataSetChanged for visible
	 * rows to refresh.
	 */
	public void setMessageViewDatas(List<MessageViewData> messageViewDatas){
		this.messageViewDatas = messageViewDatas;
	}
	
	public interface PlayVideoAdapterListner{
		void onPlayVideoClicked(String videoUrl);
	}

	@Override
	public int getCount() {
		return messageViewDatas.size();
	}

	@Override
	public MessageViewData getItem(int position) {
		return messageViewDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they change whenever the data is replaced or reordered.
		return position;
	}
	
	public interface MessageViewAdapterListener{
		void onPlayButtonClicked(ImageButton playButton, SeekBar seekBar, String recUrl);
	}
	
	public void setMessageViewAdapterListener(MessageViewAdapterListener messageViewAdapterListener){
		this.messageViewAdapterListener = messageViewAdapterListener;
	}
	
	public void setPlayVideoAdapterListner(PlayVideoAdapterListner playVideoAdapterListner){
		this.playVideoAdapterListner = playVideoAdapterListner;
	}
	
	/**
	 * Returns an empty string when the map is null, empty or has no entry for the id; the result
	 * forms the leading part of the department-protocol label.
	 */
	private String getDepartmentName(MessageViewData messageViewData){
		String departmentName = "";
		if(dealerDepartments != null && !dealerDepartments.isEmpty()){
			if(dealerDepartments.get(messageViewData.getDealerDepartmentID()) != null){
				departmentName = dealerDepartments.get(messageViewData.getDealerDepartmentID());
			}
		}
		return departmentName;
	}

	/**
	 * The logCaptured preference limits forwarding to the first failure while the flag stays set.
	 * The flag is written as true after the first attempt even when the context is not a
	 * MessageViewActivity, and any exception is only logged.
	 */
	private void captureCrashLogs(final String dateTime) {
		try {
			if(!Utils.getSharedPreferenceValue("logCaptured", MyApplication.getInstance()).equalsIgnoreCase("true") && context instanceof MessageViewActivity){
					((MessageViewActivity)context).captureLogs(dateTime);
			}
			Utils.saveSharedPreference("logCaptured", "true", MyApplication.getInstance());
		} catch (Exception e) {
			Timber.i(e);
		}
	}
}
