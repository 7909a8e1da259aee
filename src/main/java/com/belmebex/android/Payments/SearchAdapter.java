/*
 * Renders customer-with-order records as rows of a search dialog's ListView. getCount and getItem
 * read the held list directly. getView inflates a row only when no recycled view is offered, then
 * rebinds every field so a reused row never keeps the previous record's text.
 */
package com.belmebex.android.Payments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;

import java.util.List;

/**
 * Rows of the order and customer search dialogs. The list is the caller's own, so its changes show
 * after notifyDataSetChanged. Type "ro" also shows each row's order number.
 */
public class SearchAdapter extends BaseAdapter {

    private final List<CustomerInfoWithDealerOrderInfo> list;

    private final String type;

    private final LayoutInflater layoutInflater;

    public SearchAdapter(Context context, List<CustomerInfoWithDealerOrderInfo> list, String type) {
        this.list = list;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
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
        // The position serves as the id, so ids shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.ro_search_item, parent, false);
        }
        // A record without customer info shows blank names instead of failing.
        CustomerInfoWithDealerOrderInfo item = list.get(position);
        TextView firstName = view.findViewById(R.id.first_name);
        TextView lastName = view.findViewById(R.id.last_name);
        TextView roNumber = view.findViewById(R.id.ro_number);
        firstName.setText(item.getCustomerInfo() != null ? item.getCustomerInfo().getFname() : "");
        lastName.setText(item.getCustomerInfo() != null ? item.getCustomerInfo().getLname() : "");
        // Visibility is set on both branches because a recycled row may come from an earlier "ro"
        // row. Any other type, or an item without order info, hides the number.
        if ("ro".equals(type) && item.getDealerOrderInfo() != null) {
            roNumber.setText(item.getDealerOrderInfo().getOrder_number());
            roNumber.setVisibility(View.VISIBLE);
        } else {
            roNumber.setVisibility(View.GONE);
        }
        return view;
    }
}
