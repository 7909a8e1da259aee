package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One appointment of the appointment ledger. Times are ISO strings from the server; startTimeStr
 * and endTimeStr begin with "HH:mm". The natural order is by appointment start.
 */
public class SARForApptLedger implements Serializable, Comparable<SARForApptLedger> {
    private Long sarID;
    private String apptDateStartTime;
    private String apptDateEndTime;
    private String startTimeStr;
    private String endTimeStr;
    private String scheduledOn;
    private String appointmentStatus;
    private String transportOption;
    private String textNote;
    private Long requestedSAID;
    private String requestedSAFirstName;
    private String requestedSALastName;
    private Customer customerIdentifier;
    private Vehicle vehicleIdentifier;

    public Long getSarID() {
        return sarID;
    }

    public String getApptDateStartTime() {
        return apptDateStartTime;
    }

    public String getApptDateEndTime() {
        return apptDateEndTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getScheduledOn() {
        return scheduledOn;
    }

    public String getAppointmentStatus() {
        return appointmentStatus;
    }

    public String getTransportOption() {
        return transportOption;
    }

    public String getTextNote() {
        return textNote;
    }

    public void setTextNote(String textNote) {
        this.textNote = textNote;
    }

    public Long getRequestedSAID() {
        return requestedSAID;
    }

    public void setRequestedSAID(Long requestedSAID) {
        this.requestedSAID = requestedSAID;
    }

    public String getRequestedSAFirstName() {
        return requestedSAFirstName;
    }

    public void setRequestedSAFirstName(String requestedSAFirstName) {
        this.requestedSAFirstName = requestedSAFirstName;
    }

    public String getRequestedSALastName() {
        return requestedSALastName;
    }

    public void setRequestedSALastName(String requestedSALastName) {
        this.requestedSALastName = requestedSALastName;
    }

    public Customer getCustomerIdentifier() {
        return customerIdentifier;
    }

    public Vehicle getVehicleIdentifier() {
        return vehicleIdentifier;
    }

    /**
     * Earlier start first; the ISO start times are compared as text, which orders them by time when
     * they share one format. Appointments without a start time go last.
     */
    @Override
    public int compareTo(SARForApptLedger other) {
        if (apptDateStartTime == null) {
            return other.apptDateStartTime == null ? 0 : 1;
        }
        if (other.apptDateStartTime == null) {
            return -1;
        }
        return apptDateStartTime.compareTo(other.apptDateStartTime);
    }
}
