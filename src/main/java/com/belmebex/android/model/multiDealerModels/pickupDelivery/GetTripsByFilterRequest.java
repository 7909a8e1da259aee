/*
 * Request that filters trips by an appointment time window, driver UUIDs, trip statuses and dealer
 * UUIDs. Each setter stores its argument as given, so a list passed in is kept by reference, and
 * later changes to that list show up in the request.
 */
package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import java.util.List;

public class GetTripsByFilterRequest extends Request {
    /**
     * The window bounds are plain strings; no format or ordering of start before end is checked
     * here.
     */
    private String startAppointmentTime;
    private String endAppointmentTime;
    private List<String> driverUUIDs;
    private List<String> tripStatusList;
    private List<String> dealerUUIDList;

    public void setStartAppointmentTime(String startAppointmentTime) {
        this.startAppointmentTime = startAppointmentTime;
    }

    public void setEndAppointmentTime(String endAppointmentTime) {
        this.endAppointmentTime = endAppointmentTime;
    }

    public void setDriverUUIDs(List<String> driverUUIDs) {
        this.driverUUIDs = driverUUIDs;
    }

    public void setTripStatusList(List<String> tripStatusList) {
        this.tripStatusList = tripStatusList;
    }

    public void setDealerUUIDList(List<String> dealerUUIDList) {
        this.dealerUUIDList = dealerUUIDList;
    }
}
