package com.belmebex.android.Payments.model;

import java.io.Serializable;

/**
 * The dealer's card reader as returned by device prep; it is sent back as is when the device is
 * pinged and with the pay request, so the fields only carry the server's values through.
 */
public class DealerDeviceDTO implements Serializable {
    private String serial;
    private String dealerUuid;
    private String gateway;
}
