/*
 * Holds one boxed Boolean with only a getter, so it may be null.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class CustomerArrivalNotificationResponse implements Serializable {
    private Boolean notificationPosted;

    public Boolean getNotificationPosted() {
        return notificationPosted;
    }
}
