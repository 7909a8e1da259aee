/*
 * Applies a driver's offline action to a trip event in memory. It sets the event's overall status
 * and moves the sub-trips assigned to that driver to a new status. convertOfflineTripStatus finds
 * the driver through the logged-in session's dealer associate. convertOfflineTripStatusV3 instead
 * looks up the associate for the event's dealer UUID; apart from that, both switches apply the
 * same rules. Nothing is saved or sent here, so callers must persist the changed event themselves.
 * An action string that matches no case leaves the event untouched.
 */
package com.belmebex.android.offlineProcessors;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.PickUpDropOffEvent;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import javax.inject.Inject;

public class PdoOfflineEventProcessor {

	@Inject
	VehiclePickUpDropOffService vehiclePickUpDropOffService;

	/**
	 * The switch matches action names exactly and case-sensitively, while sub-trip fields are
	 * compared ignoring case.
	 */
	public static void convertOfflineTripStatus(PickUpDropOffEvent Event, String statusToChange) {
		// When no session exists, the exception is only printed and session1 stays null.
		Session session1 = null;
		try {
			session1 = MyApplication.getInstance().getSession();
		} catch (NoSessionFoundException e) {
			e.printStackTrace();
		}
		switch (statusToChange) {
			case "START":
				Event.setStatus("OUTBOUND");
				// Only sub-trips whose driver UUID equals the session associate's UUID, ignoring
				// case, are changed. For START, that driver's inbound leg becomes IN_PROGRESS.
				for (SubTripLight subTrip : Event.getmSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(session1.getDealerUser().getDealerAssociate().getUuid())) {
						if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND"))
							subTrip.setSubTripStatus("IN_PROGRESS");
					}
				}
				break;

			// START_DRIVING moves the driver's outbound leg to IN_PROGRESS, and the event status
			// stays OUTBOUND as it does for START.
			case "START_DRIVING":
				Event.setStatus("OUTBOUND");
				for (SubTripLight subTrip : Event.getmSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(session1.getDealerUser().getDealerAssociate().getUuid())) {
						if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
							subTrip.setSubTripStatus("IN_PROGRESS");
					}
				}
				break;

			case "END_DRIVING":
				Event.setStatus("OUTBOUND");
				for (SubTripLight subTrip : Event.getmSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(session1.getDealerUser().getDealerAssociate().getUuid())) {
						// The leg that reaches AT_DEALERSHIP depends on the ride type. A
						// MISCELLANEOUS event with both legs for this driver changes only its
						// outbound leg; any other ride type changes only the inbound leg.
						if (Event.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
							if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
								subTrip.setSubTripStatus("AT_DEALERSHIP");
						} else {
							if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND"))
								subTrip.setSubTripStatus("AT_DEALERSHIP");
						}
					}
				}
				break;

			// COMPLETE marks only the outbound leg COMPLETED, while the event status is still set
			// to OUTBOUND.
			case "COMPLETE":
				Event.setStatus("OUTBOUND");
				for (SubTripLight subTrip : Event.getmSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(session1.getDealerUser().getDealerAssociate().getUuid())) {
						if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
							subTrip.setSubTripStatus("COMPLETED");
					}
				}
				break;

			case "READY_TO_DRIVE":
				// The event status is written with a space, READY TO DRIVE, while the sub-trip
				// status uses an underscore.
				Event.setStatus("READY TO DRIVE");
				for (SubTripLight subTrip : Event.getmSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(session1.getDealerUser().getDealerAssociate().getUuid())) {
						if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
							subTrip.setSubTripStatus("READY_TO_DRIVE");
					}
				}
				break;
		}
	}

	/**
	 * Follows the same mapping as convertOfflineTripStatus without reading any session. The driver
	 * is the associate returned for the event's dealer UUID, and the event is updated through
	 * setTripStatus and getSubTrips.
	 */
	public static void convertOfflineTripStatusV3(PickupDeliveryTripEvent Event, String statusToChange) {
		DealerAssociateLiteMobileDb assignedDriver = PickupDeliveryV3Utils.getDAFromDealerUUID(Event.getDealerUUID());
		switch (statusToChange) {
			case "START":
				Event.setTripStatus("OUTBOUND");
				for (SubTripLight subTrip : Event.getSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(assignedDriver.getUuid())) {
						if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND"))
							subTrip.setSubTripStatus("IN_PROGRESS");
					}
				}
				break;

			case "START_DRIVING":
				Event.setTripStatus("OUTBOUND");
				for (SubTripLight subTrip : Event.getSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(assignedDriver.getUuid())) {
						if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
							subTrip.setSubTripStatus("IN_PROGRESS");
					}
				}
				break;

			case "END_DRIVING":
				Event.setTripStatus("OUTBOUND");
				for (SubTripLight subTrip : Event.getSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(assignedDriver.getUuid())) {
						if (Event.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
							if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
								subTrip.setSubTripStatus("AT_DEALERSHIP");
						} else {
							if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND"))
								subTrip.setSubTripStatus("AT_DEALERSHIP");
						}
					}
				}
				break;

			case "COMPLETE":
				Event.setTripStatus("OUTBOUND");
				for (SubTripLight subTrip : Event.getSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(assignedDriver.getUuid())) {
						if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
							subTrip.setSubTripStatus("COMPLETED");
					}
				}
				break;

			case "READY_TO_DRIVE":
				Event.setTripStatus("READY TO DRIVE");
				for (SubTripLight subTrip : Event.getSubTrips()) {
					if (subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(assignedDriver.getUuid())) {
						if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
							subTrip.setSubTripStatus("READY_TO_DRIVE");
					}
				}
				break;
		}
	}
}
