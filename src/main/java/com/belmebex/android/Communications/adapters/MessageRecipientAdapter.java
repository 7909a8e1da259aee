/*
 * Lists a message's recipients, one row per DealerAssociateDTO, showing name, role, department and
 * dealer. Virtual group recipients show a group icon instead of their role. When alignCentre is
 * on, rows get centred gravity and their own padding. Each row's tag records the mode it was built
 * in, so centred rows are not reused once centring is turned off.
 */
package com.belmebex.android.Communications.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;

import java.util.List;

public class MessageRecipientAdapter extends BaseAdapter {

    private final LayoutInflater layoutInflater;

    private List<DealerAssociateDTO> toDealerAssociates;

    private Context context = null;

    /**
     * Starts false. setAlignCentre does not redraw, so it only affects rows built after the call.
     */
    private Boolean alignCentre = false;

    public MessageRecipientAdapter(Context context, List<DealerAssociateDTO> toDealerAssociates) {
        this.context = context;
        this.toDealerAssociates = toDealerAssociates;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setToDealerAssociates(List<DealerAssociateDTO> toDealerAssociates){
        this.toDealerAssociates = toDealerAssociates;
    }

    public void setAlignCentre(Boolean alignCentre) {
        this.alignCentre = alignCentre;
    }
    
    @Override
    public int getCount() {
        return toDealerAssociates.size();
    }

    @Override
    public DealerAssociateDTO getItem(int position) {
        return toDealerAssociates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Centring is applied below but never undone. So when alignCentre is off, a recycled row
        // tagged TRUE is inflated fresh, while rows tagged false or untagged are reused. When
        // alignCentre is on, any recycled row works because centring is applied again.
        if(convertView == null || (!alignCentre && Boolean.TRUE.equals(convertView.getTag()))){
            convertView = layoutInflater.inflate(R.layout.message_recipient_item, parent, false);
        }
        // The tag is set after any re-inflation, so it always matches how this row is laid out.
        convertView.setTag(alignCentre);

        DealerAssociateDTO dealerAssociateDTO = toDealerAssociates.get(position);

        LinearLayout messageRecipientMain = (LinearLayout) convertView.findViewById(R.id.message_recipient_main);
        LinearLayout nameRoleLayout = (LinearLayout) convertView.findViewById(R.id.name_role_linear_layout);
        LinearLayout departmentDealerLayout = (LinearLayout) convertView.findViewById(R.id.department_dealer_linear_layout);
        if (alignCentre) {
            // setPadding takes raw pixels, so this padding does not scale with screen density.
            messageRecipientMain.setPadding(18, 4, 18, 4);
            nameRoleLayout.setGravity(Gravity.CENTER);
            departmentDealerLayout.setGravity(Gravity.CENTER);
        }

        TextView messageRecipientName = (TextView) convertView.findViewById(R.id.message_recipient_name);
        TextView messageRecipientRole = (TextView) convertView.findViewById(R.id.message_recipient_role);
        TextView messageRecipientDepartment = (TextView) convertView.findViewById(R.id.message_recipient_department);
        TextView messageRecipientDealer = (TextView) convertView.findViewById(R.id.message_recipient_dealer);
        ImageButton messageRecipientGroupIcon = (ImageButton) convertView.findViewById(R.id.message_recipient_group_icon);

        // Keeps the ImageButton from taking focus, which would stop the list row from getting
        // clicks.
        messageRecipientGroupIcon.setFocusable(false);
        messageRecipientGroupIcon.setFocusableInTouchMode(false);

        // The name is "first last"; a null part prints as "null". Role, department and dealer must
        // be non-null for the chained getters below.
        messageRecipientName.setText(String.format("%s %s", dealerAssociateDTO.getFirstName(), dealerAssociateDTO.getLastName()));
        messageRecipientRole.setText(dealerAssociateDTO.getRole().getRoleName());
        messageRecipientDepartment.setText(dealerAssociateDTO.getDepartment().getName());
        messageRecipientDealer.setText(dealerAssociateDTO.getDepartment().getDealer().getName());

        // The check is case-insensitive. Each branch sets both views, so a recycled row never
        // keeps the other kind's state.
        if ( "VirtualGroupDA".equalsIgnoreCase(dealerAssociateDTO.getRole().getRoleName()) ) {
          messageRecipientRole.setVisibility(View.GONE);
          messageRecipientGroupIcon.setVisibility(View.VISIBLE);
        } else {
          messageRecipientRole.setVisibility(View.VISIBLE);
          messageRecipientGroupIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

}
