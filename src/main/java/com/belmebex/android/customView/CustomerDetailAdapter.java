package com.belmebex.android.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belmebex.android.R;
import com.belmebex.android.model.CustomerDetailForRendering;

import java.util.List;

/**
 * Shows a fixed list of customer details, one row each with the item's value text and an icon
 * chosen by its detail type. The list passed to the constructor is used directly for the count,
 * the items and the rows.
 */
public class CustomerDetailAdapter extends BaseAdapter {

	LayoutInflater layoutInflater = null;
	List<CustomerDetailForRendering> list;
	Context context;

	public CustomerDetailAdapter(List<CustomerDetailForRendering> list,Context context)
	{
		this.list = list;
		this.context = context;
		layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CustomerDetailForRendering getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated for every position, so no icon or text carries over from an
		// earlier row.
		View view=layoutInflater.inflate(R.layout.customer_info_layout,parent,false);
		ImageView iconView = (ImageView)view.findViewById(R.id.icon);
		TextView valueTV = (TextView)view.findViewById(R.id.value);
		ImageView expandButton = (ImageView)view.findViewById(R.id.expandButton);
		valueTV.setText(list.get(position).getValue());
		Drawable drawable = null;
		// Each listed detail type maps to one drawable. A type not handled here leaves drawable
		// null.
		switch (list.get(position).getDetailType()) {
		case CustomerVehicle:
				drawable=ContextCompat.getDrawable(context,R.drawable.car_icon);
				break;
		case Date:
			drawable=ContextCompat.getDrawable(context,R.drawable.calendar_icon);
			break;
		case Time:
			drawable=ContextCompat.getDrawable(context,R.drawable.clock_icon);
			break;
		case Address:
			drawable=ContextCompat.getDrawable(context,R.drawable.location_icon);
			break;
		case LoanerVehicle:
			drawable=ContextCompat.getDrawable(context,R.drawable.ic_arrow_downward_black_24dp);
			break;
		case Signature:
			drawable=ContextCompat.getDrawable(context,R.drawable.ic_mode_edit_black_24dp);
			break;
		}

		// When no drawable was chosen, the icon keeps whatever image the inflated layout defines.
		if (drawable != null) {
			iconView.setImageDrawable(drawable);
		}
		return view;
	}

}
