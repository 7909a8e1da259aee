/*
 * Lists vehicles as text rows of year, make and model, with even rows striped light gray. The
 * owner supplies the list through setList; getView inflates a fresh row for every position and
 * fills it from getCustomerDetail.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.VehicleConfig;

import java.util.ArrayList;
import java.util.List;

/***
 * Adapter for the vehicle search results list
 *
 */
public class VehicleSearchAdapter extends BaseAdapter {
	
	List<VehicleConfig> list = new ArrayList<VehicleConfig>();
	private final LayoutInflater layoutInflater;
	Context context;
	public VehicleSearchAdapter(Context ctx) {
		context = ctx;
		layoutInflater = (LayoutInflater) ctx.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		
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
		View v = null;
		// convertView is never reused, so each row starts from the layout's default background;
		// that is what lets odd rows stay unstriped without resetting their color.
		v = layoutInflater.inflate(
				R.layout.vehicle_customer_search_row_layout, parent, false );
		
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.pdoCustVehicleSearchParent);
		TextView textView = (TextView) v.findViewById(R.id.customerSearchTextView);
		
		textView.setText(getCustomerDetail(list.get(position)));
		if(position%2==0)
			layout.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
		return v;
	}
	/**
	 * A null part is skipped but both separating spaces are kept, e.g. year 2015, no make and
	 * model "Civic" give "2015  Civic", and all three null give "  ".
	 */
	private String getCustomerDetail(VehicleConfig vehicleConfig) {
		StringBuilder stringBuilder = new StringBuilder();
		if(vehicleConfig.getYear()!=null)
			stringBuilder.append(vehicleConfig.getYear());
		stringBuilder.append(" ");
		if(vehicleConfig.getMake()!=null)
			stringBuilder.append(vehicleConfig.getMake());
		stringBuilder.append(" ");
		if(vehicleConfig.getModel()!=null)
			stringBuilder.append(vehicleConfig.getModel());
		return stringBuilder.toString();
		
	}
	/**
	 * Keeps the caller's reference; the list redraws only after notifyDataSetChanged is called.
	 */
	public void setList(List<VehicleConfig> list) {
		this.list = list;
		
	}

}
