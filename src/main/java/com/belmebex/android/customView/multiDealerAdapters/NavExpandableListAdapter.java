/*
 * Feeds a navigation drawer's expandable list, built from MenuModel headers and a map from each
 * header to its child menu items. setListData must run before the list is shown, because the
 * context it stores is used for inflating rows and looking up menu labels. The first header is
 * styled by its position, with a user icon, extra top padding and no arrow. The payment and
 * inspection headers get their own icons plus an up or down arrow that follows the expanded state.
 * Every other header is cleared and then given an icon through setGroupIcons, matched on its exact
 * label. Child rows show an icon only for the service cart and walkaround items.
 */
package com.belmebex.android.customView.multiDealerAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.MenuModel;

import java.util.HashMap;
import java.util.List;

public class NavExpandableListAdapter extends BaseExpandableListAdapter{
    private Context context;
    private List<MenuModel> listDataHeader;
    /**
     * Children are found by looking up the header MenuModel object as a HashMap key, so the lookup
     * depends on MenuModel's equals and hashCode.
     */
    private HashMap<MenuModel, List<MenuModel>> listDataChild;
    /**
     * -1 means the layout's own top padding has not been read yet.
     */
    private int headerTopPadding = -1;

    /**
     * Only the references are stored and nothing is refreshed, so the caller must notify the list
     * after replacing the data.
     */
    public void setListData(Context context, List<MenuModel> listDataHeader,HashMap<MenuModel, List<MenuModel>> listChildData){
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry, or a null entry, has zero children and acts as a plain
        // entry. getChild does no such check, so it relies on the list only asking for positions
        // below this count.
        if(this.listDataChild.get(this.listDataHeader.get(groupPosition))==null)
            return 0;
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions are used as ids, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String menuName = getGroup(groupPosition).menuName;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The header layout is inflated without a parent, and a recycled header is reused as
            // is.
            convertView = infalInflater.inflate(R.layout.nav_list_group_header, null);
        }

        TextView headerText = (TextView) convertView.findViewById(R.id.parentTextView);
        ImageView headImg = (ImageView) convertView.findViewById(R.id.parentImgView);
        ImageView dropImg = (ImageView) convertView.findViewById(R.id.dropImgView);
        LinearLayout groupHeaderParent = (LinearLayout) convertView.findViewById(R.id.groupHeaderParent);
        headerText.setText(menuName);

        // The padding is read once, from the first header bound, before this method changes it.
        // Because it is restored on every bind, a recycled view that last showed group 0 does not
        // keep the 80 pixel top padding.
        if (headerTopPadding < 0) {
            headerTopPadding = groupHeaderParent.getPaddingTop();
        }
        groupHeaderParent.setPadding(
                groupHeaderParent.getPaddingLeft(),
                headerTopPadding,
                groupHeaderParent.getPaddingRight(),
                groupHeaderParent.getPaddingBottom());

        // Group 0 is chosen by position, not by its label, so whatever header comes first gets
        // this styling.
        if(groupPosition==0) {
            headImg.setImageResource(R.drawable.user_icon);
            // setPadding takes pixels, so this top padding does not scale with screen density.
            groupHeaderParent.setPadding(
                    groupHeaderParent.getPaddingLeft(),
                    80,
                    groupHeaderParent.getPaddingRight(),
                    groupHeaderParent.getPaddingBottom());
            dropImg.setImageResource(android.R.color.transparent);
        } else if (menuName.equalsIgnoreCase(context.getResources().getString(R.string.nav_payment_header))){
            headImg.setImageResource(R.drawable.ic_navbar_payment);
            if (isExpanded) {
                dropImg.setImageResource(R.drawable.sort_up);
            } else {
                dropImg.setImageResource(R.drawable.sort_down);
            }
        } else if (menuName.equalsIgnoreCase(context.getResources().getString(R.string.nav_inspection))){
            headImg.setImageResource(R.drawable.ic_inspection);
            if (isExpanded) {
                dropImg.setImageResource(R.drawable.sort_up);
            } else {
                dropImg.setImageResource(R.drawable.sort_down);
            }
        } else {
            // Both images are cleared before setGroupIcons runs. setGroupIcons leaves the image
            // untouched when no label matches, so without this a recycled view would keep its old
            // icon.
            dropImg.setImageResource(android.R.color.transparent);
            headImg.setImageResource(android.R.color.transparent);
            setGroupIcons(headImg, menuName);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String menuName = getChild(groupPosition, childPosition).menuName;

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Like the header, a child row is inflated without a parent and reused when recycled.
            convertView = infalInflater.inflate(R.layout.nav_list_group_child, null);
        }
        ImageView childImg = (ImageView) convertView.findViewById(R.id.childImgView);
        // Visibility is reset on every bind, because a recycled child view may have been set to
        // GONE for an item without an icon.
        childImg.setVisibility(View.VISIBLE);
        // Child labels are matched case-insensitively, and any other item has its icon removed
        // from the layout.
        if (menuName.equalsIgnoreCase(context.getResources().getString(R.string.nav_service_cart))){
            childImg.setImageResource(R.drawable.ic_service_cart);
        } else if (menuName.equalsIgnoreCase(context.getResources().getString(R.string.nav_walkaround))){
            childImg.setImageResource(R.drawable.ic_walkaround);
        } else {
            childImg.setVisibility(View.GONE);
        }

        TextView txtView = (TextView) convertView.findViewById(R.id.childTxtView);
        txtView.setText(menuName);
        return convertView;
    }

    /**
     * Labels are compared case-sensitively, and the first match wins. Several labels share a
     * drawable: walkaround, service cart and inspection all use ic_walkaround, and pickup and
     * loaner both use ic_pickup_dropoff. An unmatched label leaves the image as it was.
     */
    public void setGroupIcons(ImageView headImg, String menuName){
        if (menuName.equals(context.getResources().getString(R.string.nav_inbox))) {
            headImg.setImageResource(R.drawable.inbox);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_unread_internal))) {
            headImg.setImageResource(R.drawable.unread_internal);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_unread_customer))) {
            headImg.setImageResource(R.drawable.unread_customer);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_waiting_for_response))) {
            headImg.setImageResource(R.drawable.unresponded);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_appointment))) {
            headImg.setImageResource(R.drawable.ic_appt);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_playground))) {
            headImg.setImageResource(R.drawable.trophy);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_pickup_delivery))) {
            headImg.setImageResource(R.drawable.ic_pickup_dropoff);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_walkaround))) {
            headImg.setImageResource(R.drawable.ic_walkaround);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_service_cart))) {
            headImg.setImageResource(R.drawable.ic_walkaround);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_inspection))) {
            headImg.setImageResource(R.drawable.ic_walkaround);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_loaner))) {
            headImg.setImageResource(R.drawable.ic_pickup_dropoff);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_payment))) {
            headImg.setImageResource(R.drawable.ic_navbar_payment);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_settings_help))) {
            headImg.setImageResource(R.drawable.settings_icon);
        } else if (menuName.equals(context.getResources().getString(R.string.nav_signout))) {
            headImg.setImageResource(R.drawable.sign_out);
        }
    }
}
