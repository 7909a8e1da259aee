/*
 * Request body for deleting a pickup/delivery trip: it adds a trip identifier and a version to
 * whatever the Request base class carries.
 */
package com.belmebex.android.model.multiDealerModels.pickupDelivery;

public class DeletePickupDeliveryTripRequest extends Request {

    private String tripUUID;
    /**
     * Boxed Long, so the version stays null until setVersion is called.
     */
    private Long version;

    public String getTripUUUID() {
        return tripUUID;
    }

    /**
     * The setter is spelled with three Us but writes the tripUUID field.
     */
    public void setTripUUUID(String tripUUUID) {
        this.tripUUID = tripUUUID;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
