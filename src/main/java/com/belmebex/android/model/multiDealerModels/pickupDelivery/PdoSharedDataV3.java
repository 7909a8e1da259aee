/*
 * Mutable holder for the state of a trip in progress: three progress flags, the matched customer
 * and the trip event, each with a getter and a setter. The flags record how far the trip has got,
 * and the event and customer are kept beside them so the trip can be picked up again from one
 * object.
 */
package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import com.belmebex.android.model.MatchingCustomer;

/**
 * The state of the trip in progress, kept in ObjectBox (PdoSharedDataV3Db) so it can be reopened.
 */
public class PdoSharedDataV3 {
    /**
     * The flags are primitive booleans, so a flag that was never set reads false rather than null.
     */
    private boolean inboundTripStarted;
    private boolean atDestination;
    private boolean tripEnded;
    /**
     * May be null; the setter accepts whatever it is given, including null.
     */
    private MatchingCustomer matchingCustomer;
    /**
     * Nothing in this class checks that the three flags agree with this event's status, so callers
     * update them together.
     */
    private PickupDeliveryTripEvent pickupDeliveryTripEvent;

    public boolean isInboundTripStarted() {
        return inboundTripStarted;
    }

    public void setInboundTripStarted(boolean inboundTripStarted) {
        this.inboundTripStarted = inboundTripStarted;
    }

    public boolean isAtDestination() {
        return atDestination;
    }

    public void setAtDestination(boolean atDestination) {
        this.atDestination = atDestination;
    }

    public boolean isTripEnded() {
        return tripEnded;
    }

    public void setTripEnded(boolean tripEnded) {
        this.tripEnded = tripEnded;
    }

    public MatchingCustomer getMatchingCustomer() {
        return matchingCustomer;
    }

    public void setMatchingCustomer(MatchingCustomer matchingCustomer) {
        this.matchingCustomer = matchingCustomer;
    }

    public PickupDeliveryTripEvent getPickupDeliveryTripEvent() {
        return pickupDeliveryTripEvent;
    }

    public void setPickupDeliveryTripEvent(PickupDeliveryTripEvent pickupDeliveryTripEvent) {
        this.pickupDeliveryTripEvent = pickupDeliveryTripEvent;
    }
}
