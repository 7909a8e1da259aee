package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Customer as returned by search and fetch calls. id is the numeric customer id and uuid its
 * UUID.
 */
public class CustomerInfo implements Serializable {
    private Long id;
    private String uuid;
    private String customerKey;
    private String fname;
    private String lname;
    private List<CommunicationInfo> communications;
    private List<VehicleInfo> vehicles;

    public Long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public List<CommunicationInfo> getCommunications() {
        return communications;
    }

    public List<VehicleInfo> getVehicles() {
        return vehicles;
    }
}
