package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import com.belmebex.android.model.PickupDeliveryOfflineInspection;

import java.util.List;

/**
 * Request carrying data gathered offline: a signature image URL and the list of inspections, each
 * set through a write-only setter, and either may be left null.
 */
public class PickupDeliveryOfflineDataRequest extends Request {
    private String signatureUrl;
    private List<PickupDeliveryOfflineInspection> inspections;

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }

    public void setInspections(List<PickupDeliveryOfflineInspection> inspections) {
        this.inspections = inspections;
    }
}
