package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;

public class PickupDeliveryCallRequest implements Serializable {
}
