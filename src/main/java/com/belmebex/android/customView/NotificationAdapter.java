/*
 * Lists notification subscribers by name and shows a delete control on each row that
 * isDeleteSubscriber allows. Taps on that control go to a RevokeSubscriberListener together with
 * the isInternal flag given at construction. Whether a row may be removed depends on that flag,
 * the subscriber's assignee flag and the current assignee's name.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.Subscribers;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends BaseAdapter{
	Context context;
	private List<Subscribers> subscribersList = new ArrayList<>();
	/**
	 * Each instance holds the inflater obtained from the context it was built with.
	 */
	private LayoutInflater layoutInflater=null;
	private RevokeSubscriberListener revokeSubscriberListener;
	private Boolean isInternal = false;
	private String currentAssignee;
	
	public NotificationAdapter(List<Subscribers> subscribersList, Context context, Boolean isInternal, String currentAssignee)
	{
		this.subscribersList = subscribersList;
		this.context = context;
		this.isInternal = isInternal;
		this.currentAssignee = currentAssignee;
		layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return subscribersList.size();
	}

	@Override
	public Object getItem(int position) {
		return subscribersList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		// A new row is inflated on every call and convertView is never reused.
		rowView=layoutInflater.inflate(R.layout.subscriber_layout, null);
		final Subscribers subscribers = subscribersList.get(position);
		String dealerAssociateName = subscribers.getDealerAssociateName();
		TextView dealerAssociateNameTextView = (TextView) rowView.findViewById(R.id.subscriberName);
		dealerAssociateNameTextView.setText(dealerAssociateName);
		TextView deleteTextView = (TextView) rowView.findViewById(R.id.deleteSubscriber);
		if (isDeleteSubscriber(subscribers)) {
			deleteTextView.setVisibility(View.VISIBLE);
		} else {
			deleteTextView.setVisibility(View.GONE);
		}
		// The click listener is attached even when the delete view is hidden and is read at tap
		// time; with no listener set, the tap does nothing.
		deleteTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(revokeSubscriberListener!=null){
					revokeSubscriberListener.onRevokeButtonClick(subscribers, isInternal);
				}
			}
		});

		return rowView;
	}
	
	/**
	 * Only the list reference is swapped; call notifyDataSetChanged afterwards so rows refresh.
	 */
	public void setSubscribersList(List<Subscribers> subscribersList){
		this.subscribersList = subscribersList;
	}
	
	public void setRevokeSubscriberListener(RevokeSubscriberListener revokeSubscriberListener){
		this.revokeSubscriberListener = revokeSubscriberListener;
	}
	
	public interface RevokeSubscriberListener{
		void onRevokeButtonClick(Subscribers subscribers, Boolean isInternal);
	}

	/**
	 * Internal lists allow removing anyone. Otherwise an explicit isAssignee flag decides, and
	 * when it is null the name is compared case-insensitively with currentAssignee, so "ADVISOR
	 * ONE" against "advisor one" hides the delete control.
	 */
	private Boolean isDeleteSubscriber(Subscribers subscribers) {
		if (isInternal) {
			return true;
		} else {
			if (subscribers.getIsAssignee() == null) {
				if (subscribers.getDealerAssociateName().equalsIgnoreCase(currentAssignee)) {
					return false;
				} else {
					return true;
				}
			} else {
				if (subscribers.getIsAssignee())
					return false;
				else
					return true;
			}
		}
	}
}
