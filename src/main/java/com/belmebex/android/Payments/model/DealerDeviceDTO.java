package com.belmebex.android.Payments.model;

import java.io.Serializable;

/**
 * The dealer's card reader as returned by device prep; it is sent back as is when the device is
 * pinged.
 */
public class DealerDeviceDTO implements Serializable {
}
