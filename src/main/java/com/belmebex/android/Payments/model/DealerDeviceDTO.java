package com.belmebex.android.Payments.model;

import java.io.Serializable;

public class DealerDeviceDTO implements Serializable {
}
