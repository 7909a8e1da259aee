/*
 * Renders a list of vehicle inspection messages, one row each, showing the customer name, the
 * check-in date in parentheses and a send-status icon. The list arrives through
 * setVehicleInspectionSaveDatas and is read by position in getView. Each row and its icon carry
 * the row's item as a tag. A tap on the row asks the hosting screen to show hot spots, and a tap
 * on the icon asks it to cancel sending. Only the three known activity types are served.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belmebex.android.R;
import com.belmebex.android.activity.CustomerVehicleActivity;
import com.belmebex.android.model.VehicleInspectionSaveData;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.vehicle.walkaround.PastInspections;
import com.belmebex.android.vehicle.walkaround.PastInspectionsCalendar;

import java.util.ArrayList;
import java.util.List;

public class SentToCustInspectionAdapter extends BaseAdapter {
    Context context = null;
    /**
     * Starts empty so getCount is 0 until a list is supplied; the setter swaps in the caller's
     * list by reference.
     */
    List<VehicleInspectionSaveData> inspectionMessages = new ArrayList<VehicleInspectionSaveData>();
    private final LayoutInflater layoutInflater;
    public SentToCustInspectionAdapter(Context context){
        this.context = context;
        layoutInflater = (LayoutInflater)(context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return inspectionMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return inspectionMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot and not the item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so every view below is reset on each call to keep no
        // state from the item it last showed.
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.sent_to_cust_view, parent, false);
        }
        final VehicleInspectionSaveData vehicleInspectionSaveData = inspectionMessages.get(position);
        LinearLayout parentlayout = (LinearLayout)convertView.findViewById(R.id.stcParent);
        TextView custName = (TextView)convertView.findViewById(R.id.customerName);
        TextView date = (TextView)convertView.findViewById(R.id.inspectionDate);
        ImageView status = (ImageView)convertView.findViewById(R.id.inspectionMsgStatus);
        custName.setText(getCustomerName(vehicleInspectionSaveData));
        // The check-in time is formatted by DateUtils and then wrapped in brackets to form the
        // date label.
        String dateString = "(" + DateUtils.getVIFormattedDateFromISODate(vehicleInspectionSaveData.getCheckInDateTime()) + ")";
        date.setText(dateString);
        // The status must not be null here; "SENT" is matched in any letter case, and every other
        // value shows the red cross.
        if(vehicleInspectionSaveData.getInspectionMessageStatus().equalsIgnoreCase("SENT")){
            status.setImageResource(R.drawable.ic_msg_sent_tick);
            status.setColorFilter(ContextCompat.getColor(context, R.color.green));
            // A disabled view does not run its click listener, so a sent message cannot be
            // cancelled from its icon.
            status.setEnabled(false);
        }else{
            status.setImageResource(R.drawable.ic_msg_cancel_cross);
            status.setColorFilter(ContextCompat.getColor(context, R.color.roStatusRed));
            // a recycled row may have been disabled for a sent message
            status.setEnabled(true);
        }
        // The tags let the listeners read the item the recycled view shows now, rather than the
        // one it was first built for.
        parentlayout.setTag(vehicleInspectionSaveData);
        status.setTag(vehicleInspectionSaveData);

        parentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInspectionSaveData vData = (VehicleInspectionSaveData)v.getTag();
                // The context is checked against each host type in turn; any other context makes
                // the tap do nothing.
                if (context instanceof PastInspections) {
                    ((PastInspections) context).showHotSpots(vData,getCustomerName(vehicleInspectionSaveData));
                } else if (context instanceof PastInspectionsCalendar) {
                    ((PastInspectionsCalendar) context).showHotSpots(vData,getCustomerName(vehicleInspectionSaveData));
                } else if (context instanceof CustomerVehicleActivity) {
                    ((CustomerVehicleActivity) context).showHotSpots(vData,getCustomerName(vehicleInspectionSaveData));
                }
            }
        });

        // The cross icon asks the host to cancel sending the tagged message; sent rows are
        // disabled above, so their icon does not reach this.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInspectionSaveData vData = (VehicleInspectionSaveData)v.getTag();
                if (context instanceof PastInspections) {
                    ((PastInspections) context).cancelMsgSending(vData);
                } else if (context instanceof PastInspectionsCalendar) {
                    ((PastInspectionsCalendar) context).cancelMsgSending(vData);
                } else if (context instanceof CustomerVehicleActivity) {
                    ((CustomerVehicleActivity) context).cancelMsgSending(vData);
                }
            }
        });
        return convertView;
    }
    /**
     * This setter does not call notifyDataSetChanged, so the list redraws only when the caller
     * triggers it.
     */
    public void setVehicleInspectionSaveDatas(List<VehicleInspectionSaveData> messages){
        this.inspectionMessages = messages;
    }

    /**
     * Missing parts become empty strings, e.g. first "Ann" with a null last name gives "Ann "
     * untrimmed, while both null give " ", which trims to empty and yields "Unassigned Customer".
     */
    public String getCustomerName(VehicleInspectionSaveData vehicleInspectionSaveData)
    {
        String name =""+(vehicleInspectionSaveData.getCustomerFname()!=null? vehicleInspectionSaveData.getCustomerFname() : "")+" "+(vehicleInspectionSaveData.getCustomerLname()!=null? vehicleInspectionSaveData.getCustomerLname() : "");
        return name.trim().isEmpty()?"Unassigned Customer":name;
    }
}
