/*
 * Lists appointment ledger entries as rows showing customer name, local start time, vehicle name
 * and note. Each row is tinted by appointment status once the start time has passed.
 * setAppointmentList replaces the backing list but does not notify observers itself.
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
import com.belmebex.android.appointment.Appointments;
import com.belmebex.android.model.SARForApptLedger;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppointmentLedgerAdapter extends BaseAdapter {

	private Context context = null;
	private final LayoutInflater layoutInflater;
	/**
	 * Starts empty, so getCount is 0 until a list is set. setAppointmentList stores the caller's
	 * list reference rather than a copy.
	 */
	private List<SARForApptLedger> apptLedgerList = new ArrayList<SARForApptLedger>();
	private Appointments appointments;
	
	public AppointmentLedgerAdapter(Context context,Appointments appointments){
		this.context = context;
		this.appointments = appointments;
		layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return apptLedgerList.size();
	}

	@Override
	public Object getItem(int position) {
		return apptLedgerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the item id, so ids are not stable when the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// A recycled row is reused when one is supplied; otherwise a new row is inflated without
		// attaching it, because the list view attaches it.
		if(convertView == null) {
			view = layoutInflater.inflate(R.layout.appt_detail_layout, parent,false);
		} else {
			view = convertView;
		}
		SARForApptLedger info = apptLedgerList.get(position);
		LinearLayout mainContainer = (LinearLayout)view.findViewById(R.id.appt_detail_holder);
		TextView customerName = (TextView)view.findViewById(R.id.cust_name);
		// A null entry or a null customer identifier shows "N.A." instead of a name.
		customerName.setText((info!=null && info.getCustomerIdentifier()!=null) ? Utils.getCustomerName(info.getCustomerIdentifier()) : "N.A.");
		TextView customerApptTime = (TextView)view.findViewById(R.id.appt_time);
		// Converts the first 19 characters of the start time (the "yyyy-MM-ddTHH:mm:ss" part), so
		// the value needs at least 19 characters. Characters 0–5 and 6–8 of the result are kept,
		// with the second part lowercased; if the converter returned "09:30 AM", the row would
		// show "09:30 am".
		customerApptTime.setText((info.getApptDateStartTime()!=null && !info.getApptDateStartTime().isEmpty() )?
				DateUtils.getLocalApptTimeFromISODate(info.getApptDateStartTime().substring(0, 19)).substring(0, 5) +" "+
				DateUtils.getLocalApptTimeFromISODate(info.getApptDateStartTime().substring(0, 19)).substring(6, 8).toLowerCase() : "N.A.");
		
		TextView vehicleName = (TextView)view.findViewById(R.id.vehicle_name);
		// A missing vehicle identifier shows the appt_no_vehicle string.
		vehicleName.setText((info.getVehicleIdentifier()!=null)?Utils.getVehicleName(info.getVehicleIdentifier()):context.getResources().getString(R.string.appt_no_vehicle));
		TextView apptNote = (TextView)view.findViewById(R.id.appt_note);
		apptNote.setText((info.getTextNote() != null && !info.getTextNote().isEmpty())?info.getTextNote():"");
		//now based on appointment start timestamp -set the view status
		if(info.getApptDateStartTime() != null && !info.getApptDateStartTime().isEmpty())
		{
			Date currDate = new Date();
			// Parses the full start-time string, not the 19-character prefix, to compare it
			// against the current moment.
			Date selDate = DateUtils.getLocalDateFromISODate(info.getApptDateStartTime());
			if(selDate.before(currDate)){
				if(info.getAppointmentStatus() != null && !info.getAppointmentStatus().isEmpty()){
					// Status matching is exact and case-sensitive; for example "show" or "Show"
					// falls to the default lightGray.
					switch (info.getAppointmentStatus()) {
						case "SHOW":
							mainContainer.setBackgroundColor(context.getResources().getColor(R.color.appt_show));
							break;
						case "PROBABLE SHOW":
							mainContainer.setBackgroundColor(context.getResources().getColor(R.color.appt_probable_show));
							break;
						case "NO SHOW":
							mainContainer.setBackgroundColor(context.getResources().getColor(R.color.appt_no_show));
							break;
						default:
							mainContainer.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
							break;
					}
				}
				else{
					mainContainer.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
				}
			}
			else{
				mainContainer.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
			}
		}
		else{
			mainContainer.setBackgroundColor(context.getResources().getColor(R.color.lightGray));
		}

		return view;
	}
	
	public void setAppointmentList(List<SARForApptLedger> infos){
		apptLedgerList = infos;
	}
}
