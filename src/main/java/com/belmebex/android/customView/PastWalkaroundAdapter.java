package com.belmebex.android.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belmebex.android.R;
import com.belmebex.android.databinding.PastWalkaroundsViewBinding;
import com.belmebex.android.model.VehicleInspectionSaveData;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.vehicle.walkaround.PastInspections;
import com.belmebex.android.vehicle.walkaround.PastInspectionsCalendar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists past walkarounds and technician inspections. Row taps open the hotspots and the report
 * button sends the report, both through the hosting activity (PastInspections or
 * PastInspectionsCalendar); in any other context the clicks do nothing.
 */
public class PastWalkaroundAdapter extends BaseAdapter {
    Context context;
    List<VehicleInspectionSaveData> pastWalkarounds = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public PastWalkaroundAdapter(Context context) {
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
        final VehicleInspectionSaveData data = pastWalkarounds.get(position);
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
                VehicleInspectionSaveData vData = (VehicleInspectionSaveData) v.getTag(R.id.pastWalkaroundParent);
                if (context instanceof PastInspections) {
                    ((PastInspections) context).showHotSpots(vData, customerName);
                } else if (context instanceof PastInspectionsCalendar) {
                    ((PastInspectionsCalendar) context).showHotSpots(vData, customerName);
                }
            }
        });
        binding.sendInspectionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehicleInspectionSaveData vData = (VehicleInspectionSaveData) v.getTag();
                if (context instanceof PastInspections) {
                    ((PastInspections) context).sendReport(vData);
                } else if (context instanceof PastInspectionsCalendar) {
                    ((PastInspectionsCalendar) context).sendReport(vData);
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * Replaces the list without notifying; the caller calls notifyDataSetChanged.
     */
    public void setVehicleInspectionSaveDatas(List<VehicleInspectionSaveData> pastWalkarounds) {
        this.pastWalkarounds = pastWalkarounds;
    }

    /**
     * "Unassigned Customer" when both names are missing or blank.
     */
    public String getCustomerName(VehicleInspectionSaveData data) {
        String name = (data.getCustomerFname() != null ? data.getCustomerFname() : "") + " " + (data.getCustomerLname() != null ? data.getCustomerLname() : "");
        return name.trim().isEmpty() ? "Unassigned Customer" : name;
    }
}
