package com.belmebex.android.customView.multiDealerAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belmebex.android.R;
import com.belmebex.android.databinding.PastWalkaroundsViewBinding;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV3;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists past walkarounds and technician inspections. Row taps open the hotspots and the report
 * button sends the report, both through the hosting activity (PastInspectionsV3 or
 * PastInspectionsCalendarV3); in any other context the clicks do nothing.
 */
public class PastWalkAroundAdapterV3 extends BaseAdapter {
    Context context;
    List<VehicleInspectionData> pastWalkarounds = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public PastWalkAroundAdapterV3(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return pastWalkarounds.size();
    }

    @Override
    public Object getItem(int position) {
        return pastWalkarounds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PastWalkaroundsViewBinding binding;
        if (convertView == null) {
            binding = PastWalkaroundsViewBinding.inflate(layoutInflater, parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (PastWalkaroundsViewBinding) convertView.getTag();
        }
        final VehicleInspectionData data = pastWalkarounds.get(position);
        final String customerName = getCustomerName(data);
        binding.customerName.setText(customerName);
        binding.inspectionDate.setText("(" + DateUtils.getVIFormattedDateFromISODate(data.getCheckInDateTime()) + ")");
        // TECHNICIAN inspections show the report icon; every other category the walkaround icon.
        if (data.getInspectionCategory() != null && data.getInspectionCategory().equalsIgnoreCase("TECHNICIAN")) {
            binding.reportImage.setImageResource(R.drawable.report_icon);
        } else {
            binding.reportImage.setImageResource(R.drawable.walkaround_icon);
        }
        // A report can only be sent to a linked customer.
        binding.sendInspectionReport.setVisibility(customerName.equalsIgnoreCase("Unassigned Customer") ? View.GONE : View.VISIBLE);
        // pastWalkaroundParent is the row's root, whose plain tag holds the binding: the data is
        // kept under a key.
        binding.pastWalkaroundParent.setTag(R.id.pastWalkaroundParent, data);
        binding.sendInspectionReport.setTag(data);
        binding.pastWalkaroundParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInspectionData vData = (VehicleInspectionData) v.getTag(R.id.pastWalkaroundParent);
                if (context instanceof PastInspectionsV3) {
                    ((PastInspectionsV3) context).showHotSpots(vData, customerName);
                } else if (context instanceof PastInspectionsCalendarV3) {
                    ((PastInspectionsCalendarV3) context).showHotSpots(vData, customerName);
                }
            }
        });
        binding.sendInspectionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInspectionData vData = (VehicleInspectionData) v.getTag();
                if (context instanceof PastInspectionsV3) {
                    ((PastInspectionsV3) context).sendReport(vData);
                } else if (context instanceof PastInspectionsCalendarV3) {
                    ((PastInspectionsCalendarV3) context).sendReport(vData);
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Replaces the list without notifying; the caller calls notifyDataSetChanged.
     */
    public void setVehicleInspectionSaveDatas(List<VehicleInspectionData> pastWalkarounds) {
        this.pastWalkarounds = pastWalkarounds;
    }

    /**
     * "Unassigned Customer" when both names are missing or blank.
     */
    public String getCustomerName(VehicleInspectionData data) {
        String name = (data.getCustomerFname() != null ? data.getCustomerFname() : "") + " " + (data.getCustomerLname() != null ? data.getCustomerLname() : "");
        return name.trim().isEmpty() ? "Unassigned Customer" : name;
    }
}
