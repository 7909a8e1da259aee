package com.belmebex.android.Payments.model;

import java.io.Serializable;

/**
 * stores the url to ping the device, 
 * the url to initiate payment on the device
 * and the dealer device information
 */
public class DevicePrepDataResponseDTO implements Serializable{

	/**
	 * The class is Serializable, so writing an instance also needs DealerDeviceDTO to be
	 * serializable. All three fields stay null until set.
	 */
	private String pingDeviceUrl = null;
	private String devicePayUrl = null;
	private DealerDeviceDTO dealerDeviceDTO = null;
	
	public String getPingDeviceUrl() {
		return pingDeviceUrl;
	}
	public void setPingDeviceUrl(String pingDeviceUrl) {
		this.pingDeviceUrl = pingDeviceUrl;
	}
	public String getDevicePayUrl() {
		return devicePayUrl;
	}
	public void setDevicePayUrl(String devicePayUrl) {
		this.devicePayUrl = devicePayUrl;
	}
	public DealerDeviceDTO getDealerDeviceDTO() {
		return dealerDeviceDTO;
	}
	public void setDealerDeviceDTO(DealerDeviceDTO dealerDeviceDTO) {
		this.dealerDeviceDTO = dealerDeviceDTO;
	}
}
