package com.belmebex.android.model;

import java.io.Serializable;

public class PickupDeliveryOfflineInspection implements Serializable {
}
