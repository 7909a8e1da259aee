/*
 * Request body for following a customer thread: callers fill in the user events and the department
 * and customer UUIDs through setters. The object only carries these values, with no getters and no
 * checks.
 */
package com.belmebex.android.model.multiDealerModels.communications.request;

import com.belmebex.android.model.multiDealerModels.communications.UserEvent;

import java.util.List;

public class ThreadFollowRequest {
    private List<UserEvent> userEvents;
    private String departmentUuid;
    private String customerUuid;

    public void setUserEvents(List<UserEvent> userEvents) {
        this.userEvents = userEvents;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }
}
