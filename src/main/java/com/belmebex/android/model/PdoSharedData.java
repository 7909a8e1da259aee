/*
 * Bundles the matching customer, the pickup or drop-off event and three trip-state flags behind
 * getters and setters. No rule here ties the flags to each other or to the event.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * State of a pickup or delivery trip kept between screens and stored offline.
 */
public class PdoSharedData implements Serializable {
    private MatchingCustomer matchingCustomer;
    private PickUpDropOffEvent pickUpDropOffEvent;
    /**
     * Primitive booleans start false and are never null. Nothing here enforces an order among
     * inboundTripStarted, atDestination and tripEnded.
     */
    private boolean inboundTripStarted;
    private boolean atDestination;
    private boolean tripEnded;

    public MatchingCustomer getMatchingCustomer() {
        return matchingCustomer;
    }

    public void setMatchingCustomer(MatchingCustomer matchingCustomer) {
        this.matchingCustomer = matchingCustomer;
    }

    public PickUpDropOffEvent getPickUpDropOffEvent() {
        return pickUpDropOffEvent;
    }

    public void setPickUpDropOffEvent(PickUpDropOffEvent pickUpDropOffEvent) {
        this.pickUpDropOffEvent = pickUpDropOffEvent;
    }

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

    /**
     * The getter is named hasTripEnded. Java bean introspection, which looks for an is or get
     * prefix, does not pair it with setTripEnded.
     */
    public boolean hasTripEnded() {
        return tripEnded;
    }

    public void setTripEnded(boolean tripEnded) {
        this.tripEnded = tripEnded;
    }
}
