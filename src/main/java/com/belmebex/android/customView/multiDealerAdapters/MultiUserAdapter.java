/*
 * Shows a filterable list of names in a RecyclerView, working in one of two modes set at
 * construction. In dealer mode, tapping a name passes it straight to the MultiUserWalkaround host.
 * In user mode, one row at index is highlighted, and that name is reported to the host as the
 * selected user whenever the row is bound. Filtering reads from a private snapshot of the full
 * list and refills the displayed list in place. Each filter result moves the selection back to the
 * first row and turns the host's next button on or off.
 */
package com.belmebex.android.customView.multiDealerAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.MultiUserWalkaround;

import java.util.ArrayList;
import java.util.List;

public class MultiUserAdapter extends RecyclerView.Adapter<MultiUserAdapter.MyViewHolder> implements Filterable{

    public Context context;
    /**
     * This is the caller's own list object, displayed directly, and publishResults clears and
     * refills it in place.
     */
    private List<String> multiUserList;
    /**
     * A copy of the full list taken at construction, so it does not follow later changes to the
     * caller's list.
     */
    private List<String> backupMultiUserList;
    private List<String> filteredUsersList;
    /**
     * Position of the selected row in user mode. It starts at 0, so the first row is selected
     * before any tap.
     */
    int index = 0;
    boolean isDealerList =false;




    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView multiUserName;


        public MyViewHolder(View view) {
            super(view);
            multiUserName = (TextView) view.findViewById(R.id.multiUserName);
        }

    }


    public MultiUserAdapter(Context context,List<String> multiUserList,boolean isDealerList) {
        this.multiUserList = multiUserList;
        this.context = context;
        backupMultiUserList = new ArrayList<>();
        backupMultiUserList.addAll(multiUserList);
        this.isDealerList = isDealerList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multiuser_list_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.multiUserName.setText(multiUserList.get(position));

        holder.multiUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In dealer mode a tap never moves the highlight; it only reports the dealer.
                if(isDealerList){
                    if(context instanceof MultiUserWalkaround){
                        ((MultiUserWalkaround)context).setSelectedDealer(multiUserList.get(position));
                    }
                } else {
                    // Rebinding every row clears the old highlight and paints the new one. Binding
                    // the new row then reports its name through setSelectedUser.
                    index = position;
                    notifyDataSetChanged();

                }
            }
        });


        // The selected user is reported during binding, not at tap time. For example, if a filter
        // leaves ["Ann", "Bob"] with index 0, "Ann" is reported when row 0 binds. In dealer mode
        // the row at index stays white like the others.
        if(index == position){
            if(!isDealerList)
                holder.multiUserName.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryLight));
            else
                holder.multiUserName.setBackgroundColor(context.getResources().getColor(R.color.white));
            if (context instanceof MultiUserWalkaround) {
                if (!isDealerList)
                    ((MultiUserWalkaround) context).setSelectedUser(multiUserList.get(position));
            }

        }
        else{
            holder.multiUserName.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


    }


    @Override
    public int getItemCount() {
        return multiUserList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The Filter class runs performFiltering on a worker thread and publishResults on
                // the main thread, so this method only builds results and never touches the
                // displayed list.
                FilterResults results = new FilterResults();
                filteredUsersList = new ArrayList<>();

                if(charSequence!=null && charSequence.length()!=0){
                    // Matching is a case-insensitive substring test, so the query "jo" matches
                    // both "John" and "Major".
                    String filterString = charSequence.toString().toLowerCase();

                    for(String dealer :backupMultiUserList){
                        if(dealer.toLowerCase().contains(filterString.toString())){
                            filteredUsersList.add(dealer);
                        }
                    }
                    results.count = filteredUsersList.size();
                    results.values = filteredUsersList;
                }else{
                    // A null or empty query returns the full snapshot. publishResults copies it
                    // into the displayed list, so the snapshot itself is never cleared.
                    results.values = backupMultiUserList;
                    results.count = backupMultiUserList.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // The displayed list is cleared before checking the count, so a query with no
                // matches leaves an empty list.
                multiUserList.clear();
                if(results.count==0){
                    notifyDataSetChanged();
                    if(context instanceof MultiUserWalkaround){
                        // On no match the selection index is reset only when the host is a
                        // MultiUserWalkaround, which is also the only case where the next button
                        // is disabled.
                        index = 0;
                        ((MultiUserWalkaround) context).enableNextBtn(false);
                    }
                }else{
                    // The selection returns to row 0, so after the rebind the top match becomes
                    // the reported user.
                    index = 0;
                    multiUserList.addAll((List<String>)results.values);
                    notifyDataSetChanged();
                    if(context instanceof MultiUserWalkaround){
                        ((MultiUserWalkaround) context).enableNextBtn(true);
                    }
                }
            }
        };
    }
}
