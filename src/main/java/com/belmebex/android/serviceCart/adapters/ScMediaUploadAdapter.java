/*
 * Lists saved upload batches, one row per ScUploadMediaDataDb. Each row shows the customer name,
 * RO number and date-time taken from the batch's first media item. A tap reports the row's adapter
 * position to the listener set through setOnItemClickListener. updateData replaces the contents
 * and redraws every row.
 */
package com.belmebex.android.serviceCart.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScUploadMediaDataDb;

import java.util.List;

public class ScMediaUploadAdapter extends RecyclerView.Adapter<ScMediaUploadAdapter.ViewHolder> {

    private List<ScUploadMediaDataDb> scMediaItemList;
    /**
     * Read by the inner ViewHolder. Each instance of this adapter has its own.
     */
    private ScMediaUploadAdapter.OnItemClickListener mListener;
    public Context context;
    public ScMediaUploadAdapter(Context context,List<ScUploadMediaDataDb> scMediaItemList) {
        super();
        this.scMediaItemList = scMediaItemList;
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void updateData(List<ScUploadMediaDataDb> scUploadMediaDataDbs) {
        // Refills the list passed to the constructor in place, so the caller's list also sees the
        // new contents; notifyDataSetChanged then rebinds all rows.
        scMediaItemList.clear();
        scMediaItemList.addAll(scUploadMediaDataDbs);
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(ScMediaUploadAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView customerName;
        private TextView roNumber;
        private TextView dateTime;
        private RelativeLayout parent;

        public ViewHolder(View v) {
            super(v);
            customerName = (TextView) v.findViewById(R.id.custName);
            roNumber = (TextView) v.findViewById(R.id.roNumber);
            dateTime = (TextView) v.findViewById(R.id.dateTime);
            parent = v.findViewById(R.id.parent);
            // Registered once per holder. mListener is read at click time, so a listener set after
            // the rows exist still applies.
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION is returned when the holder no longer maps to an item, for
                        // instance after its item was removed and before layout catches up, so the
                        // tap is dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            mListener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public ScMediaUploadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sc_media_upload_list_layout, parent, false);
        return new ScMediaUploadAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ScMediaUploadAdapter.ViewHolder holder, int position) {
        ScUploadMediaDataDb scUploadMediaDataDb =  scMediaItemList.get(position);

        // get(0) requires every batch to hold at least one media item; an empty batch throws
        // IndexOutOfBoundsException here.
        holder.customerName.setText(scUploadMediaDataDb.scMediaItemDbs.get(0).getCustomerName());
        // The RO label string is prepended with no separator added, so any spacing must come from
        // the resource.
        holder.roNumber.setText(context.getResources().getString(R.string.ro_lbl)+scUploadMediaDataDb.scMediaItemDbs.get(0).getRoNumber());
        holder.dateTime.setText(scUploadMediaDataDb.scMediaItemDbs.get(0).getDateTime());
    }

    @Override
    public int getItemCount() {
        return scMediaItemList.size();
    }
}
