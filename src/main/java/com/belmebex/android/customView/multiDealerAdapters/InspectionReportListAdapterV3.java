/*
 * Binds a list of vehicle inspection records to list rows, each showing the check-in date, a
 * vehicle detail line and a send button. The list is supplied through
 * setVehicleInspectionSaveDatas and read directly by getCount and getView. Tapping a row's send
 * button passes that row's record to the host activity, but only when the adapter's context is a
 * CustomerVehicleActivityV3.
 */
package com.belmebex.android.customView.multiDealerAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomerVehicleActivityV3;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;

import java.util.List;

public class InspectionReportListAdapterV3 extends BaseAdapter {


    /**
     * Stays null until setVehicleInspectionSaveDatas is called, so getCount would throw if the
     * adapter is attached before the list is set.
     */
    List<VehicleInspectionData> vehicleInspectionSaveDatas;
    private final LayoutInflater layoutInflater;
    Context context;


    public InspectionReportListAdapterV3(Context context) {
        this.context=context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return vehicleInspectionSaveDatas.size();
    }
    @Override
    public Object getItem(int position) { return vehicleInspectionSaveDatas.get(position); }
    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is; a new row is inflated only when the list view has none
        // to offer, and attachToRoot is false because the list view adds the row itself.
        if(convertView==null){

            convertView = layoutInflater.inflate(R.layout.report_row_layout,parent,false);
        }
        final VehicleInspectionData vehicleInspectionSaveData = vehicleInspectionSaveDatas.get(position);

        TextView inspectionDate = (TextView) convertView.findViewById(R.id.inspectionDate);

        ImageView reportImage = (ImageView) convertView.findViewById(R.id.reportImage);

        ImageButton sendReport = (ImageButton) convertView.findViewById(R.id.sendInspectionReport);

        // The record's check-in time is an ISO date string that DateUtils reformats for display.
        inspectionDate.setText(DateUtils.getVIFormattedDateFromISODate(vehicleInspectionSaveData.getCheckInDateTime()));
        // Text colour depends on which app build this is
        if(context.getPackageName().contains("com.belmebex.android.dsd")){
            inspectionDate.setTextColor(ContextCompat.getColor(context, R.color.blue));
        } else if(context.getPackageName().contains("com.connect.android.app")){
            inspectionDate.setTextColor(ContextCompat.getColor(context, R.color.roStatusYellow));
        }

        ((TextView)convertView.findViewById(R.id.oldVehicleDetail)).setText(Utils.getVehicleDetail(vehicleInspectionSaveData.getVehicleIdentifier()));

        sendReport.setTag(position);
        // A new listener is set on every bind and captures the final local record. A recycled
        // button therefore always sends the record for the position it currently shows.
        sendReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos=(int)view.getTag();
                // With any other context the click does nothing.
                if(context instanceof CustomerVehicleActivityV3){
                    ((CustomerVehicleActivityV3)context).sendReport(vehicleInspectionSaveData);
                }
            }
        });
        return convertView;
    }

    /**
     * Only the reference is stored and nothing is refreshed here, so the caller must call
     * notifyDataSetChanged for the rows to redraw.
     */
    public void setVehicleInspectionSaveDatas(List<VehicleInspectionData> vehicleInspectionSaveData){
        vehicleInspectionSaveDatas=vehicleInspectionSaveData;
    }

}
