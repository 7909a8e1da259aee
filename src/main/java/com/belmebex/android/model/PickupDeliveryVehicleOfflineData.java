package com.belmebex.android.model;

import java.io.Serializable;

public class PickupDeliveryVehicleOfflineData implements Serializable {
}
