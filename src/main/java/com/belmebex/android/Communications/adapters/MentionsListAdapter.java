/*
 * Backs the mention suggestion list, where each MentionsListItem is either a section header or a
 * dealer associate row. getView shows one of two sub-layouts of a single mentions_item layout to
 * match. setMentions swaps the list and then has the host message view activity update the list
 * container's height and position. getHeight gives a size estimate from fixed per-row heights.
 */
package com.belmebex.android.Communications.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.R;
import com.belmebex.android.model.multiDealerModels.communications.MentionsListItem;

import java.util.List;

public class MentionsListAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;

    private List<MentionsListItem> mentions = null;

    private Context context = null;

    public MentionsListAdapter(Context context, List<MentionsListItem> mentions) {
        this.context = context;
        this.mentions = mentions;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public List<MentionsListItem> getMentions() {
        return mentions;
    }

    /**
     * The host update runs after the assignment, so anything it reads through getMentions or
     * getHeight sees the new list. The context must be one of the two message view activities, or
     * the cast throws.
     */
    public void setMentions(List<MentionsListItem> mentions) {
        this.mentions = mentions;
        if(context instanceof MessageViewActivity) {
            ((MessageViewActivity) context).updateMentionListLinearLayoutHeightAndPosition();
        } else {
            ( (MessageViewActivityV2) context ).updateMentionListLinearLayoutHeightAndPosition();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView asks for no views.
        return mentions != null ? mentions.size() : 0;
    }

    @Override
    public MentionsListItem getItem(int position) {
        return mentions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.mentions_item, parent, false);
        }

        MentionsListItem mentionsListItem = getItem(position);

        // A row or an ImageButton that takes focus stops the ListView from receiving item clicks.
        // The row and both icons are therefore made non-focusable.
        convertView.setFocusable(false);
        convertView.setFocusableInTouchMode(false);

        LinearLayout headerView = (LinearLayout) convertView.findViewById(R.id.mentions_list_header_view);
        View headerDivider = convertView.findViewById(R.id.header_divider);
        TextView headerText = (TextView) convertView.findViewById(R.id.mentions_list_header_text);
        ImageButton headerIcon = (ImageButton) convertView.findViewById(R.id.mentions_list_header_icon);

        LinearLayout itemView = (LinearLayout) convertView.findViewById(R.id.mentions_list_item_view);
        ImageButton recommendedIcon = (ImageButton) convertView.findViewById(R.id.mentions_recommended_list_item_icon);
        TextView itemName = (TextView) convertView.findViewById(R.id.mentions_list_item_name);
        TextView itemRole = (TextView) convertView.findViewById(R.id.mentions_list_item_role);
        TextView itemDepartment = (TextView) convertView.findViewById(R.id.mentions_list_item_department);
        TextView itemDealer = (TextView) convertView.findViewById(R.id.mentions_list_item_dealer);

        headerIcon.setFocusable(false);
        headerIcon.setFocusableInTouchMode(false);

        recommendedIcon.setFocusable(false);
        recommendedIcon.setFocusableInTouchMode(false);

        if (mentionsListItem.getIsHeader()) {
            headerView.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.GONE);
            // Only the "Recommended" header, in any letter case, is drawn without a divider. Every
            // other header gets one.
            if ("Recommended".equalsIgnoreCase(mentionsListItem.getHeaderText())) {
                headerDivider.setVisibility(View.GONE);
            } else {
                headerDivider.setVisibility(View.VISIBLE);
            }
            headerText.setText(mentionsListItem.getHeaderText());
            // getIcon is a nullable drawable resource id. When it is null, the header icon is
            // hidden.
            if (mentionsListItem.getIcon() != null) {
                headerIcon.setVisibility(View.VISIBLE);
                headerIcon.setImageResource(mentionsListItem.getIcon());
            } else {
                headerIcon.setVisibility(View.GONE);
            }
        } else {
            headerView.setVisibility(View.GONE);
            itemView.setVisibility(View.VISIBLE);
            if (mentionsListItem.getIsRecommended()) {
                recommendedIcon.setVisibility(View.VISIBLE);
                // The recommended icon's image is replaced only when the item carries an icon.
                if (mentionsListItem.getIcon() != null) {
                    recommendedIcon.setImageResource(mentionsListItem.getIcon());
                }
            } else {
                recommendedIcon.setVisibility(View.GONE);
            }
            itemName.setText(mentionsListItem.getFullName());
            // Virtual group members, matched case-insensitively, show an empty role instead of the
            // role name.
            if (!"VirtualGroupDA"
                    .equalsIgnoreCase(mentionsListItem.getDealerAssociate().getRole().getRoleName())) {
                itemRole.setText(mentionsListItem.getDealerAssociate().getRole().getRoleName());
            } else {
                itemRole.setText("");
            }
            itemDepartment.setText(mentionsListItem.getDealerAssociate().getDepartment().getName());
            itemDealer.setText(mentionsListItem.getDealerAssociate().getDepartment().getDealer().getName());
        }
        return convertView;
    }

    /**
     * Adds 100 per header and 125 per other row; a null or empty list gives 0. For example, 1
     * header and 3 associates give 1*100 + 3*125 = 475.
     */
    public int getHeight() {
        int mentionsListHeight = 0;
        int itemHeight = 125;
        int headerHeight = 100;
        if (mentions != null && mentions.size() != 0) {
            int headerCount = 0;
            for (MentionsListItem item : mentions) {
                if (item.getIsHeader()) {
                    headerCount++;
                }
            }
            mentionsListHeight = headerCount * headerHeight + (mentions.size() - headerCount) * itemHeight;
        }
        return mentionsListHeight;
    }

}
