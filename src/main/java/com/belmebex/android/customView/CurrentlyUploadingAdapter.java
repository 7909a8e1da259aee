/*
 * Adapts a list of inspection holders to rows that show only the customer name. The list starts
 * empty and is replaced whole through the setter, after which the caller refreshes the view.
 * getView keeps each row's view binding in the row's tag, so a recycled row is rebound without
 * looking up its views again.
 */
package com.belmebex.android.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belmebex.android.databinding.CurrentlyUploadingViewBinding;
import com.belmebex.android.model.InspectionUnitHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the inspections whose media are still uploading, one customer name a row. Row taps are
 * handled by the list's item click listener in the hosting activity.
 */
public class CurrentlyUploadingAdapter extends BaseAdapter {
    Context context;
    List<InspectionUnitHolder> pendingCustomerList = new ArrayList<>();
    private final LayoutInflater layoutInflater;

    public CurrentlyUploadingAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return pendingCustomerList.size();
    }

    @Override
    public Object getItem(int position) {
        return pendingCustomerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CurrentlyUploadingViewBinding binding;
        if (convertView == null) {
            binding = CurrentlyUploadingViewBinding.inflate(layoutInflater, parent, false);
            // The else branch reads this tag back; without it, a recycled row would give a null
            // binding.
            binding.getRoot().setTag(binding);
        } else {
            binding = (CurrentlyUploadingViewBinding) convertView.getTag();
        }
        String name = pendingCustomerList.get(position).getCustomerName();
        // A null, empty or whitespace-only name such as "  " shows as Unassigned Customer, the
        // same text the recorder uses for an unnamed customer.
        binding.customerName.setText(name == null || name.trim().isEmpty() ? "Unassigned Customer" : name);
        return binding.getRoot();
    }

    /**
     * Replaces the list without notifying; the caller calls notifyDataSetChanged.
     */
    public void setPendingCustomerList(List<InspectionUnitHolder> pendingCustomerList) {
        this.pendingCustomerList = pendingCustomerList;
    }
}
