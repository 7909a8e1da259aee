/*
 * Fills a ListView with followers, inflating follower_list_item rows and writing each follower's
 * full name, role, department and dealer into four text views. The list is held by reference, and
 * setFollowers replaces it without notifying the view, so the caller must call
 * notifyDataSetChanged afterwards.
 */
package com.belmebex.android.Communications.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.DealerAssociateLiteExtended;

import java.util.ArrayList;
import java.util.List;

public class FollowersListAdapter extends BaseAdapter {
    private final LayoutInflater layoutInflater;
    List<DealerAssociateLiteExtended> followers = new ArrayList<>();
    private Context context = null;

    public FollowersListAdapter(Context context, List<DealerAssociateLiteExtended> followers) {
        this.context = context;
        this.followers = followers;
        // The inflater is fetched once from the given context and reused for every row.
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setFollowers(List<DealerAssociateLiteExtended> followers){
        this.followers = followers;
    }

    @Override
    public int getCount() {
        // Requires a non-null followers list; a null one passed to the constructor or setter makes
        // this call throw.
        return followers.size();
    }

    @Override
    public DealerAssociateLiteExtended getItem(int position) {
        return followers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is. Every text view is overwritten below, so no stale text
        // stays behind.
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.follower_list_item, parent, false);
        }

        TextView followerName = (TextView) convertView.findViewById(R.id.follower_name);
        TextView followerRole = (TextView) convertView.findViewById(R.id.follower_role);
        TextView followerDepartment = (TextView) convertView.findViewById(R.id.follower_department);
        TextView followerDealer = (TextView) convertView.findViewById(R.id.follower_dealer);


        DealerAssociateLiteExtended follower = getItem(position);

        // The name is "first last"; String.format prints a null part as the text "null".
        followerName.setText(String.format("%s %s", follower.getFname(), follower.getLname()));
        followerRole.setText(follower.getRoleName());
        followerDepartment.setText(follower.getDepartmentName());
        followerDealer.setText(follower.getDealerName());


        return convertView;
    }

}
