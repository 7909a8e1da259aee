/*
 * Lists vehicle inspections as rows showing a customer name, a bracketed check-in date and a
 * message-status icon. The caller supplies the list through setVehicleInspectionSaveDatas, and
 * getCount, getItem and getView read it from there. getView binds each row and attaches two
 * listeners that read the row's VehicleInspectionData back from the view tag and pass it to
 * whichever of three activity types the adapter's context is. Tapping the row asks that activity
 * to show hot spots, and tapping the icon asks it to cancel message sending. The icon is disabled
 * when the status is "SENT", and taps do nothing when the context is none of the three types.
 */
package com.belmebex.android.customView.multiDealerAdapters;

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
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomerVehicleActivityV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV3;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData;
import com.belmebex.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SentToCustInspectionAdapterV3 extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    /**
     * Starts empty, so getCount returns 0 until a list is set; after that it holds the caller's
     * list reference.
     */
    List<VehicleInspectionData> inspectionMessages = new ArrayList<>();
    /**
     * Serves both for resolving colours and as the activity whose methods the click listeners
     * call.
     */
    Context context=null;
    public SentToCustInspectionAdapterV3(Context context){
        this.context=context;
        this.layoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position doubles as the id, so ids follow list order rather than identifying an
        // inspection.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so a new view is inflated only when none is passed in; every value
        // set below is reset for each position so a reused row never keeps the previous item's
        // text, icon, tint or enabled state.
        if(convertView==null){
            convertView=layoutInflater.inflate(R.layout.sent_to_cust_view,parent,false);
        }
        final VehicleInspectionData vehicleInspectionSaveData=inspectionMessages.get(position);
        LinearLayout stcParent=(LinearLayout)convertView.findViewById(R.id.stcParent);
        TextView customerName=(TextView)convertView.findViewById(R.id.customerName);
        TextView inspectionDate=(TextView)convertView.findViewById(R.id.inspectionDate);
        ImageView inspectionMsgStatus=(ImageView)convertView.findViewById(R.id.inspectionMsgStatus);
        customerName.setText(getCustomerName(vehicleInspectionSaveData));
        // The date comes from the ISO check-in timestamp and is wrapped in parentheses, giving a
        // "(date)" suffix after the name.
        inspectionDate.setText("("+DateUtils.getVIFormattedDateFromISODate(vehicleInspectionSaveData.getCheckInDateTime())+")");
        // The status is compared case-insensitively, so "sent" and "Sent" both count; the status
        // must be non-null, because equalsIgnoreCase is called on it.
        if(vehicleInspectionSaveData.getInspectionMessageStatus().equalsIgnoreCase("SENT")){
            inspectionMsgStatus.setImageResource(R.drawable.ic_msg_sent_tick);
            inspectionMsgStatus.setColorFilter(ContextCompat.getColor(context, R.color.green));
            inspectionMsgStatus.setEnabled(false);

        }else{
            inspectionMsgStatus.setImageResource(R.drawable.ic_msg_cancel_cross);
            inspectionMsgStatus.setColorFilter(ContextCompat.getColor(context, R.color.roStatusRed));
            inspectionMsgStatus.setEnabled(true);
        }
        // Both views carry the item itself, so the listeners read the item bound at click time
        // rather than relying on a captured position.
        stcParent.setTag(vehicleInspectionSaveData);
        inspectionMsgStatus.setTag(vehicleInspectionSaveData);
        stcParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInspectionData vehicleInspectionData = (VehicleInspectionData) v.getTag();
                // Dispatch depends on the concrete context type; the first matching activity
                // receives the item plus the display name built by getCustomerName.
                if (context instanceof PastInspectionsV3) {
                    ((PastInspectionsV3) context).showHotSpots(vehicleInspectionData, getCustomerName(vehicleInspectionSaveData));
                } else if (context instanceof PastInspectionsCalendarV3) {
                    ((PastInspectionsCalendarV3) context).showHotSpots(vehicleInspectionData, getCustomerName(vehicleInspectionSaveData));
                } else if(context instanceof CustomerVehicleActivityV3){
                    ((CustomerVehicleActivityV3) context).showHotSpots(vehicleInspectionData, getCustomerName(vehicleInspectionSaveData));
                }

            }
        });
        inspectionMsgStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInspectionData vehicleInspectionData = (VehicleInspectionData) v.getTag();
                if (context instanceof PastInspectionsV3) {
                    ((PastInspectionsV3) context).cancelMsgSending(vehicleInspectionData);

                } else if (context instanceof PastInspectionsCalendarV3) {
                    ((PastInspectionsCalendarV3) context).cancelMsgSending(vehicleInspectionData);
                } else if(context instanceof CustomerVehicleActivityV3){
                    ((CustomerVehicleActivityV3) context).cancelMsgSending(vehicleInspectionData);
                }
            }
        });
        return convertView;
    }
    /**
     * Replaces the list reference without copying it and does not call notifyDataSetChanged, so
     * the view refreshes only when that is triggered.
     */
    public void setVehicleInspectionSaveDatas(List<VehicleInspectionData> inspectionMessages){
        this.inspectionMessages=inspectionMessages;
    }
    /**
     * Joins first and last name with a space and treats a null part as empty. For example, a first
     * name with a null last name returns the first name plus a trailing space, untrimmed. When
     * both parts are null, the result is " ", which trims to empty, so "Unassigned Customer" is
     * returned instead.
     */
    public String getCustomerName(VehicleInspectionData vehicleInspectionData){
        String custName=(vehicleInspectionData.getCustomerFname()!=null?vehicleInspectionData.getCustomerFname():"")+" "+(vehicleInspectionData.getCustomerLname()!=null?vehicleInspectionData.getCustomerLname():"");
        if(custName.trim().isEmpty())
            custName="Unassigned Customer";
        return custName;
    }
}
