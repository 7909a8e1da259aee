package com.belmebex.android.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.CommunicationInfo;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows customer search results as single-text rows. getCustomerDetail builds each row's text:
 * order number, first and last name, a line break, then all email addresses followed by all phone
 * numbers. setList swaps in a new result list without notifying observers.
 */
public class CustomerSearchAdapter extends BaseAdapter {

	Context context;
	
	/**
	 * Starts empty so the adapter shows no rows until setList is called.
	 */
	List<CustomerInfoWithDealerOrderInfo> list = new ArrayList<>();
	private final LayoutInflater layoutInflater;
	
	public CustomerSearchAdapter(Context context)
	{
		this.context = context;
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when supplied, because each row's only text is overwritten below.
		View view=convertView;
		if(convertView == null)
		{
			view= layoutInflater.inflate(R.layout.vehicle_customer_search_row_layout,parent,false);
		}
		TextView labelTV = (TextView)view.findViewById(R.id.customerSearchTextView);
		labelTV.setText(getCustomerDetail(list.get(position)));
		return view;
	}

	/**
	 * For an entry with order "R1", first name F, last name L, one email E and one phone P, the
	 * text is "R1 F L", then a line separator, then "E P " with trailing spaces.
	 */
	private String getCustomerDetail(CustomerInfoWithDealerOrderInfo customerDetails) {
		StringBuilder builder = new StringBuilder();
		// The order number and its trailing space are added only when the order info exists and
		// the number is non-empty.
		if(customerDetails.getDealerOrderInfo()!=null) {
			if (customerDetails.getDealerOrderInfo().getOrder_number() != null && !customerDetails.getDealerOrderInfo().getOrder_number().isEmpty()) {
				builder.append(customerDetails.getDealerOrderInfo().getOrder_number());
				builder.append(" ");
			}
		}
		// The unbraced nested ifs guard only the append that follows them. The space between names
		// is always added, so a missing first name still leaves a leading space.
		if(customerDetails.getCustomerInfo()!=null)
		if(customerDetails.getCustomerInfo().getFname()!=null)
		builder.append(customerDetails.getCustomerInfo().getFname());
		builder.append(" ");
		if(customerDetails.getCustomerInfo()!=null)
		if(customerDetails.getCustomerInfo().getLname()!=null)
		builder.append(customerDetails.getCustomerInfo().getLname());
		builder.append(System.getProperty("line.separator"));
		List<Email> emails = new ArrayList<>();
		List<Phone> phones = new ArrayList<>();
		// Communications are split by type: "E" becomes an email and "P" a phone, both
		// case-insensitive. Entries with a null or any other type are skipped.
		if(customerDetails.getCustomerInfo()!=null)
		if(customerDetails.getCustomerInfo().getCommunications()!= null)
		{
			for (CommunicationInfo objCommunicationInfo : customerDetails.getCustomerInfo().getCommunications()) {
				if(objCommunicationInfo.getCommType()!= null && objCommunicationInfo.getCommType().equalsIgnoreCase("E"))
				{
					Email email = new Email();
					email.setEmailAddress(objCommunicationInfo.getCommValue());
					email.setLabel(objCommunicationInfo.getCommLabel());
					emails.add(email);
				}
				else if(objCommunicationInfo.getCommType()!= null && objCommunicationInfo.getCommType().equalsIgnoreCase("P"))
				{
					Phone phone = new Phone();
					phone.setPhoneNumber(objCommunicationInfo.getCommValue());
					phone.setLabel(objCommunicationInfo.getCommLabel());
					phones.add(phone);
				}
			}
		}

		// All emails are written before any phones, whatever their order in the communications
		// list, and each value is followed by a space.
		for (Email email : emails) {
			builder.append(email.getEmailAddress());
			builder.append(" ");
		}

		for (Phone phone : phones) {
			builder.append(phone.getPhoneNumber());
			builder.append(" ");
		}

		return builder.toString();
	}

	/**
	 * Stores the caller's list reference; an adapter update is not triggered here.
	 */
	public void setList(List<CustomerInfoWithDealerOrderInfo>infos){
		this.list = infos;
	}
}
