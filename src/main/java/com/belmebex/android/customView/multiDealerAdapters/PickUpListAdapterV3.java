/*
 * Fills each row of a pickup and dropoff trip list from a PickupDeliveryTripEvent and forwards the
 * row's start, delete and assign taps to the PdoTripsV3 screen. getView reuses or inflates the row
 * and looks up every child view into shared fields. It then calls renderTripView, which reads only
 * those fields, so the lookups must run first for the same row. renderTripView picks the cancelled
 * or completed badge from trip status and driver match. It then fills names, address, ride type,
 * leave-by and appointment times, and switches between the unassigned and secondary-driver
 * layouts.
 */
package com.belmebex.android.customView.multiDealerAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmebex.android.R;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.pickupDropoff.v3.PdoTripsV3;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.util.ArrayList;
import java.util.List;

public class PickUpListAdapterV3 extends BaseAdapter {

    private final LayoutInflater layoutInflater;
	private Context context = null;
	/**
	 * Starts empty so getCount is 0 until setPickUpDropOffEvents supplies a list.
	 */
	private List<PickupDeliveryTripEvent> pickUpDropOffEvents = new ArrayList<PickupDeliveryTripEvent>();
	private PdoTripsV3 pdoTripsV3;

	/**
	 * These hold the child views of whichever row getView bound last; each getView call overwrites
	 * them, so they are never tied to one row.
	 */
	private TextView customerName;
	private TextView pdo_custAddress;
	private TextView primaryDriver;
	private TextView secondaryDriver;
	private TextView pdo_dealerName;
    private TextView pdo_RideType;
	private TextView leaveBy;
    private TextView pdo_leaveTimeFormat;
	private TextView tripTimeFormat;
	private TextView tripTime;
	private LinearLayout secondaryDriverPanel;
	private LinearLayout cancelCompeleteParent;
	private LinearLayout dealerNameHolder;
	private LinearLayout leaveByHolder;
	private LinearLayout pdo_rightIndicator;
	private ImageView tripTypeIcon;
	private ImageView cancelCompeleteImage;
	Button startTrip;
	Button deleteTrip;
	private RelativeLayout pdoTripsListParent;
	private Button assignToMeBtn;
    private View pdo_tripTypeIcon1;
    private View pdo_tripTypeIcon2;

	public PickUpListAdapterV3(Context mContext, PdoTripsV3 pdoTripsV3){
		context = mContext;
		this.pdoTripsV3 = pdoTripsV3;
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return pickUpDropOffEvents.size();
	}

	@Override
	public Object getItem(int position) {
		return pickUpDropOffEvents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View eventDetailView,
			ViewGroup parent) {
		// A recycled row keeps every visibility, text and color from its previous trip, which is
		// why renderTripView sets both branches of each toggle.
		if(eventDetailView == null){
			eventDetailView = layoutInflater.inflate(R.layout.pdo_v3_event_detail_layout, parent, false);
		}
        pdo_tripTypeIcon1 = eventDetailView.findViewById(R.id.pdo_tripTypeIcon1);
        pdo_tripTypeIcon2 = eventDetailView.findViewById(R.id.pdo_tripTypeIcon2);
        pdo_leaveTimeFormat=(TextView)eventDetailView.findViewById(R.id.pdo_leaveTimeFormat);
        leaveByHolder = (LinearLayout) eventDetailView.findViewById(R.id.leaveByHolder);
		dealerNameHolder = (LinearLayout) eventDetailView.findViewById(R.id.dealerNameHolder);
        pdo_RideType = (TextView) eventDetailView.findViewById(R.id.pdo_RideType);
		pdo_dealerName = (TextView) eventDetailView.findViewById(R.id.pdo_dealerName);
		pdo_custAddress = (TextView) eventDetailView.findViewById(R.id.pdo_custAddress);
		tripTime = (TextView) eventDetailView.findViewById(R.id.pdo_tripTime);
		tripTimeFormat = (TextView) eventDetailView.findViewById(R.id.pdo_tripTimeFormat);
		customerName = (TextView) eventDetailView.findViewById(R.id.pdo_customerName);
		primaryDriver = (TextView)eventDetailView.findViewById(R.id.pdo_primaryDriver);
		secondaryDriver = (TextView) eventDetailView.findViewById(R.id.pdo_secondaryDriver);
		cancelCompeleteImage = (ImageView)eventDetailView.findViewById(R.id.cancelCompeleteImage);
		secondaryDriverPanel = (LinearLayout) eventDetailView.findViewById(R.id.secondaryDriverPanel);
		cancelCompeleteParent = (LinearLayout) eventDetailView.findViewById(R.id.cancelCompeleteParent);
		pdo_rightIndicator = (LinearLayout) eventDetailView.findViewById(R.id.pdo_rightIndicator);
		tripTypeIcon = (ImageView)eventDetailView.findViewById(R.id.pdo_tripTypeIcon);
		startTrip = (Button) eventDetailView.findViewById(R.id.pdo_startTrip);
		deleteTrip = (Button) eventDetailView.findViewById(R.id.pdo_deleteTrip);
		startTrip.setTag(position);
		deleteTrip.setTag(position);
		pdoTripsListParent = (RelativeLayout) eventDetailView.findViewById(R.id.pdoTripsListParent);
		assignToMeBtn = (Button) eventDetailView.findViewById(R.id.assignToMeBtn);
		leaveBy = (TextView) eventDetailView.findViewById(R.id.leaveBy);

		// Must follow the lookups above, because renderTripView writes only through the shared
		// view fields.
		renderTripView(position);



        // Each listener captures position and reads the list when tapped, not when bound, so after
        // a list swap it acts on whatever trip now sits at that index; rebinding a recycled row
        // replaces its old listeners.
        startTrip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				pdoTripsV3.startBtnClicked(pickUpDropOffEvents.get(position));
			}
		});

		deleteTrip.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                pdoTripsV3.checkDeleteStatus(pickUpDropOffEvents.get(position));
            }
        });

		assignToMeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				pdoTripsV3.assignToMe(pickUpDropOffEvents.get(position));
			}
		});

		return eventDetailView;
	}

	/**
	 * Keeps the given list reference and triggers no refresh; getCount and getView read it the
	 * next time the ListView asks.
	 */
	public void setPickUpDropOffEvents(List<PickupDeliveryTripEvent> pickUpDropOffEvents) {
		this.pickUpDropOffEvents = pickUpDropOffEvents;
	}

	/**
	 * Requires position within the list, a non-null trip status, and appointment time text that
	 * DateUtils turns into at least eight characters, or substring throws.
	 */
	public void renderTripView(int position){
		// The name is trimmed here, so a name of only spaces hides the holder just as null does.
		if(pickUpDropOffEvents.get(position).getDealerName() != null && !pickUpDropOffEvents.get(position).getDealerName().trim().isEmpty()){
			dealerNameHolder.setVisibility(View.VISIBLE);
			pdo_dealerName.setText(pickUpDropOffEvents.get(position).getDealerName());
			pdo_dealerName.setVisibility(View.VISIBLE);
		}
        else {
            dealerNameHolder.setVisibility(View.GONE);
        }

        // Null and empty UUIDs both become empty strings before they go to doesDriverMatch and
        // getTripCompleteStatus.
        String primaryDriverUUID = "";
		if(pickUpDropOffEvents.get(position).getPrimaryDriverUUID() != null && !pickUpDropOffEvents.get(position).getPrimaryDriverUUID().isEmpty()){
            primaryDriverUUID = pickUpDropOffEvents.get(position).getPrimaryDriverUUID();
		}
        String secondaryDriverUUID = "";
        if(pickUpDropOffEvents.get(position).getSecondaryDriverUUID() != null && !pickUpDropOffEvents.get(position).getSecondaryDriverUUID().isEmpty()){
           secondaryDriverUUID = pickUpDropOffEvents.get(position).getSecondaryDriverUUID();
        }

		// Priority order: a cancelled trip always shows the cross. Otherwise the first driver that
		// doesDriverMatch accepts decides completion for that driver, and if neither is accepted
		// the trip's overall status decides.
		if(pickUpDropOffEvents.get(position).getTripStatus().equalsIgnoreCase("CANCELLED")){
			showCancelIndicator();
		}
		else if(PickupDeliveryV3Utils.doesDriverMatch(primaryDriverUUID)){
			if(pickUpDropOffEvents.get(position).getTripCompleteStatus(primaryDriverUUID)){
				showCompletedIndicator();
			}
			else{
				hideCancelCompleteIndicator();
			}
		}
		else if(PickupDeliveryV3Utils.doesDriverMatch(secondaryDriverUUID)) {
			if (pickUpDropOffEvents.get(position).getTripCompleteStatus(secondaryDriverUUID)) {
				showCompletedIndicator();
			} else {
				hideCancelCompleteIndicator();
			}
		}
        else
        {
            // Reached only when neither driver UUID is accepted, so completion falls back to the
            // trip-wide status string.
            if(pickUpDropOffEvents.get(position).getTripStatus().equalsIgnoreCase("COMPLETED")){
                showCompletedIndicator();
            }
            else{
                hideCancelCompleteIndicator();
            }
        }

		// Missing names become empty, so the result always contains the middle space: first "Ana"
		// with a null last name gives "Ana ", and both null give " ", which trims to empty and
		// shows "No Customer".
		String custFullName = (pickUpDropOffEvents.get(position).getCustomerFirstName() != null? pickUpDropOffEvents.get(position).getCustomerFirstName() : "" ) + " " 
                + (pickUpDropOffEvents.get(position).getCustomerLastName() != null ? pickUpDropOffEvents.get(position).getCustomerLastName() : "");

        if(pickUpDropOffEvents.get(position).getRideType() != null && !pickUpDropOffEvents.get(position).getRideType().isEmpty())
		{
			// Unknown ride type codes map to an empty label, the same as a missing one.
			pdo_RideType.setText(getRideType(pickUpDropOffEvents.get(position).getRideType()));
		}
		else{
			pdo_RideType.setText("");
		}

		if(!custFullName.trim().isEmpty()){
			customerName.setText(custFullName);
		}
		else{
			customerName.setText("No Customer");
		}
        if(pickUpDropOffEvents.get(position).getDestinationAddress() != null && !pickUpDropOffEvents.get(position).getDestinationAddress().isEmpty()){
			pdo_custAddress.setText(pickUpDropOffEvents.get(position).getDestinationAddress());
		}
		else{
			pdo_custAddress.setText("N.A.");
		}

		// Runs after the badge helpers, so whether leaveByHolder shows is decided here by
		// mustStartBy, not by the badge.
		if(pickUpDropOffEvents.get(position).getMustStartBy() != null && !pickUpDropOffEvents.get(position).getMustStartBy().isEmpty()){
			leaveByHolder.setVisibility(View.VISIBLE);
			// Characters 0 to 5 of the local time go to leaveBy and characters 6 to 8,
			// upper-cased, go to the format label.
			leaveBy.setText(DateUtils.getLocalTimeFromISODate(pickUpDropOffEvents.get(position).getMustStartBy()).substring(0, 5));
            pdo_leaveTimeFormat.setText(DateUtils.getLocalTimeFromISODate(pickUpDropOffEvents.get(position).getMustStartBy()).substring(6, 8).toUpperCase());
		}
		else{
            leaveByHolder.setVisibility(View.GONE);
		}

        // With no first name the text starts with "UNASSIGNED " (trailing space). First name null
        // and last name "Lee" gives "UNASSIGNED Lee".
        primaryDriver.setText((pickUpDropOffEvents.get(position).getPrimaryDriverFirstName() != null ? pickUpDropOffEvents.get(position).getPrimaryDriverFirstName() + " " : "UNASSIGNED ") + 
                (pickUpDropOffEvents.get(position).getPrimaryDriverLastName() != null ? pickUpDropOffEvents.get(position).getPrimaryDriverLastName() : ""));
        // The exact match, trailing space included, holds only when both names are null, so a lone
        // last name stays normal rather than italic.
        if(primaryDriver.getText().toString().equalsIgnoreCase("UNASSIGNED ")){
            primaryDriver.setTypeface(null, Typeface.ITALIC);
        }
        else{
        	primaryDriver.setTypeface(null, Typeface.NORMAL);
        }
        // Applied after the badge step, so for unassigned trips it hides any badge just shown and
        // replaces the gray background with white.
        if(pickUpDropOffEvents.get(position).getTripStatus().equalsIgnoreCase("UNASSIGNED")){
			primaryDriver.setVisibility(View.GONE);
			cancelCompeleteParent.setVisibility(View.GONE);
			assignToMeBtn.setVisibility(View.VISIBLE);
			tripTypeIcon.setVisibility(View.GONE);
			pdoTripsListParent.setBackgroundColor(context.getResources().getColor(R.color.white));
		} else{
			primaryDriver.setVisibility(View.VISIBLE);
			assignToMeBtn.setVisibility(View.GONE);
			tripTypeIcon.setVisibility(View.VISIBLE);
			pdoTripsListParent.setBackgroundColor(context.getResources().getColor(R.color.pdo_gray));
		}

        // Only a null UUID hides the secondary views; an empty UUID still shows the panel with
        // whatever name parts exist.
        if(pickUpDropOffEvents.get(position).getSecondaryDriverUUID() == null){
            secondaryDriverPanel.setVisibility(View.GONE);
            pdo_tripTypeIcon1.setVisibility(View.GONE);
            pdo_tripTypeIcon2.setVisibility(View.GONE);
        }
        else{
        	secondaryDriverPanel.setVisibility(View.VISIBLE);
            pdo_tripTypeIcon1.setVisibility(View.VISIBLE);
            pdo_tripTypeIcon2.setVisibility(View.VISIBLE);
            // Builds HTML so that Html.fromHtml renders the name, a line break, and then a gray
            // italic role label below it.
            String secDriverName = (pickUpDropOffEvents.get(position).getSecondaryDriverFirstName() != null ? pickUpDropOffEvents.get(position).getSecondaryDriverFirstName() + " " : "") + 
                    (pickUpDropOffEvents.get(position).getSecondaryDriverLastName() != null ? pickUpDropOffEvents.get(position).getSecondaryDriverLastName() : "") +"<br/><i><font color=#7C7A77>(Secondary Driver)</font></i>";
            
            secondaryDriver.setText(Html.fromHtml(secDriverName));

        }

        // Same slicing as the leave-by time: the first five characters are the clock time and
        // characters 6 to 8 are the format label.
        tripTime.setText(DateUtils.getLocalTimeFromISODate(pickUpDropOffEvents.get(position).getAppointmentTime()).substring(0, 5));
		tripTimeFormat.setText(DateUtils.getLocalTimeFromISODate(pickUpDropOffEvents.get(position).getAppointmentTime()).substring(6, 8).toUpperCase());
	}

	/**
	 * Red background with a cross; hides the right-side indicator and leave-by, though
	 * renderTripView later restores leave-by when mustStartBy is set.
	 */
	private void showCancelIndicator(){
		cancelCompeleteParent.setBackgroundColor(context.getResources().getColor(R.color.pdo_transparentRed));
		cancelCompeleteImage.setImageResource(R.drawable.cross_black);
		pdo_rightIndicator.setVisibility(View.GONE);
		cancelCompeleteParent.setVisibility(View.VISIBLE);
		leaveByHolder.setVisibility(View.GONE);
	}

	/**
	 * Same layout as the cancel badge, but with a green background and a done icon.
	 */
	private void showCompletedIndicator(){
		cancelCompeleteParent.setBackgroundColor(context.getResources().getColor(R.color.pdo_transparentGreen));
		cancelCompeleteImage.setImageResource(R.drawable.done_black);
		pdo_rightIndicator.setVisibility(View.GONE);
		cancelCompeleteParent.setVisibility(View.VISIBLE);
		leaveByHolder.setVisibility(View.GONE);
	}

	/**
	 * Reverses both badge helpers, and also resets the row background to gray, since a recycled
	 * row may still be white.
	 */
	private void hideCancelCompleteIndicator(){
		pdo_rightIndicator.setVisibility(View.VISIBLE);
		cancelCompeleteParent.setVisibility(View.GONE);
		pdoTripsListParent.setBackgroundColor(context.getResources().getColor(R.color.pdo_gray));
		leaveByHolder.setVisibility(View.VISIBLE);
	}

	/**
	 * Turns the server ride type code into a display label; any code not listed gives an empty
	 * string.
	 */
	private String getRideType(String rideType){
        switch (rideType){
			case "DROPOFF_VEHICLE": return "Dropoff Vehicle"; 
			case "PICKUP_VEHICLE": return "Pickup Vehicle"; 
			case "LOANER_SWAP": return "Loaner Swap";
			case "DROPOFF_CUSTOMER": return "Dropoff Customer";
			case "PICKUP_CUSTOMER": return "Pickup Customer";
			case "MISCELLANEOUS": return "Miscellaneous";
			default: return "";
		}
    }
	
}
