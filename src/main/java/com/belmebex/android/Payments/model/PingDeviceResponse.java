/*
 * Pairs a dealer device with a map of gateway response attributes whose keys and values are
 * strings.
 */
package com.belmebex.android.Payments.model;

import java.util.HashMap;

public class PingDeviceResponse {

	private DealerDeviceDTO dealerDeviceDTO;
	private HashMap<String,String> gatewayResponseAttributes;
	
	public DealerDeviceDTO getDealerDeviceDTO() {
		return dealerDeviceDTO;
	}
	public void setDealerDeviceDTO(DealerDeviceDTO dealerDeviceDTO) {
		this.dealerDeviceDTO = dealerDeviceDTO;
	}
	/**
	 * Returns the held HashMap itself, which is null until set, so changes made through it show in
	 * this response.
	 */
	public HashMap<String, String> getGatewayResponseAttributes() {
		return gatewayResponseAttributes;
	}
	public void setGatewayResponseAttributes(HashMap<String, String> gatewayResponseAttributes) {
		this.gatewayResponseAttributes = gatewayResponseAttributes;
	}
}
