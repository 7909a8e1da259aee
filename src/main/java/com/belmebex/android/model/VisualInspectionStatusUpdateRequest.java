/*
 * Request body carrying only the new inspectionMessageStatus string, which is null until the
 * setter is called.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class VisualInspectionStatusUpdateRequest implements Serializable {
    private String inspectionMessageStatus;

    public void setInspectionMessageStatus(String inspectionMessageStatus) {
        this.inspectionMessageStatus = inspectionMessageStatus;
    }
}
