/*
 * Lists saved vehicle inspections, one row per record with its check-in date, a vehicle
 * description and a send button. The list comes from setVehicleInspectionSaveDatas and is null
 * until then, so it must be set before the list view asks for rows. The date colour is chosen from
 * the running app's package name. The send button passes its row's record to the hosting
 * CustomerVehicleActivity, when the context is one.
 */
package com.belmebex.android.customView;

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
import com.belmebex.android.activity.CustomerVehicleActivity;
import com.belmebex.android.model.VehicleInspectionSaveData;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;

import java.util.List;

public class InspectionReportListAdapter extends BaseAdapter {

    /**
     * Set only through setVehicleInspectionSaveDatas; getCount, getItem and getView read it
     * directly.
     */
    List<VehicleInspectionSaveData> vehicleInspectionSaveDatas;
    private final LayoutInflater layoutInflater;
    /**
     * Used both for the package name check and for the send handler's activity lookup.
     */
    Context context = null;

    public InspectionReportListAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return vehicleInspectionSaveDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return vehicleInspectionSaveDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // inflate the layout
            convertView = layoutInflater.inflate(R.layout.report_row_layout, parent,
                    false);
        }
        // Final so the click listener created below can capture this row's record.
        final VehicleInspectionSaveData vehicleInspectionSaveData = vehicleInspectionSaveDatas.get(position);

        TextView inspectionDate = (TextView) convertView.findViewById(R.id.inspectionDate);
        ImageView reportImage = (ImageView) convertView.findViewById(R.id.reportImage);
        ImageButton sendInspectionReport = (ImageButton) convertView.findViewById(R.id.sendInspectionReport);

        // DateUtils reformats the ISO check-in timestamp for display.
        inspectionDate.setText(DateUtils.getVIFormattedDateFromISODate(vehicleInspectionSaveData.getCheckInDateTime()));

        // date color depends on the app flavour's package name
        if (context.getPackageName().contains("com.belmebex.android.dsd"))
            inspectionDate.setTextColor(ContextCompat.getColor(context, R.color.blue));
        else if (context.getPackageName().contains("com.connect.android.app"))
            inspectionDate.setTextColor(ContextCompat.getColor(context, R.color.roStatusYellow));

        TextView oldVehicleDetail = (TextView) convertView.findViewById(R.id.oldVehicleDetail);
        // Utils.getVehicleDetail builds the description text from the record's vehicle identifier.
        oldVehicleDetail.setText(Utils.getVehicleDetail(vehicleInspectionSaveData.getVehicleIdentifier()));

        // The tag is set again on every bind, so a recycled button carries its current position.
        sendInspectionReport.setTag(position);
        sendInspectionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                // Outside a CustomerVehicleActivity the tap does nothing.
                if (context instanceof CustomerVehicleActivity) {
                    CustomerVehicleActivity customerVehicleActivity = (CustomerVehicleActivity) context;
                    customerVehicleActivity.sendReport(vehicleInspectionSaveData);
                }
            }
        });
        return convertView;
    }

    /**
     * Replaces the list by reference without notifying observers of the change.
     */
    public void setVehicleInspectionSaveDatas(List<VehicleInspectionSaveData> vehicleInspectionSaveDataList) {
        vehicleInspectionSaveDatas = vehicleInspectionSaveDataList;
    }
}
