/*
 * Read-only thread summary filled by deserialization: the thread id, the assignee's id and name,
 * the latest Ro number and status, and the customer name. There are no setters.
 */
package com.belmebex.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Summary of a customer's message thread, read by both Gson and Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThreadInfo implements Serializable {
    private Long threadId;
    /**
     * The ids are boxed Long values, so a missing id reads as null rather than 0, and unboxing it
     * without a check throws.
     */
    private Long assigneeDAID;
    private String threadAssignee;
    private String latestRoNumber;
    private String latestRoStatus;
    private String customerName;

    public Long getThreadId() {
        return threadId;
    }

    public Long getAssigneeDAID() {
        return assigneeDAID;
    }

    public String getThreadAssignee() {
        return threadAssignee;
    }

    public String getLatestRoNumber() {
        return latestRoNumber;
    }

    public String getLatestRoStatus() {
        return latestRoStatus;
    }

    public String getCustomerName() {
        return customerName;
    }
}
