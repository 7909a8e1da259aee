/*
 * Response carrying a single Boolean updated flag, which is null when the reply omits it.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class UpdateAppointmentResponseForLedger implements Serializable {
    private Boolean updated;

    public Boolean getUpdated() {
        return updated;
    }
}
