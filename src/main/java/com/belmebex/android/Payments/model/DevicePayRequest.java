/*
 * Carries a device payment request. Because it extends PayRequest, it holds every base request
 * field plus the dealer device, the device check flags, the payment attempt id, a unique
 * reference, the dealer name and customer payment info. It is a plain holder with getters and
 * setters and no logic, so every rule about these values lives in the code that fills or reads it.
 */
package com.belmebex.android.Payments.model;

/**
 * pay request extended with the dealer device and device payment options
 */
public class DevicePayRequest extends PayRequest {
	
	
	/** Dealer Information related to Device Id */
	private DealerDeviceDTO dealerDeviceDTO;


	/**
	 * The six Boolean flags start false but are boxed. A setter given null leaves the getter
	 * returning null, and unboxing that in a condition throws NullPointerException.
	 */
	private Boolean includeSignature = false;
	/**
	 * These enforce flags are separate from PayRequest's bypass fields and its
	 * enforceAVSVerification field, which start null; setting one here changes nothing there.
	 */
	private Boolean enforceFullAddressCheck = false;
	private Boolean enforceZipCheck = false;
	private Boolean enforceCvvCheck = false;
	private Boolean enforcePreAuthorizationCheck = false;
	private Boolean manualPayFromDevice = false;
	private Long paymentAttemptID;

	/**
	 * uniqueReference and dealerName start as empty strings rather than null, while
	 * paymentAttemptID and customerPaymentInfoDTO start null.
	 */
	private String uniqueReference = "";

	private String dealerName = "";
	private CustomerPaymentInfoDTO customerPaymentInfoDTO;
	
	
	public DealerDeviceDTO getDealerDeviceDTO() {
		return dealerDeviceDTO;
	}

	public void setDealerDeviceDTO(DealerDeviceDTO dealerDeviceDTO) {
		this.dealerDeviceDTO = dealerDeviceDTO;
	}

	public Boolean getIncludeSignature() {
		return includeSignature;
	}

	public void setIncludeSignature(Boolean includeSignature) {
		this.includeSignature = includeSignature;
	}

	public Boolean getEnforceFullAddressCheck() {
		return enforceFullAddressCheck;
	}

	public void setEnforceFullAddressCheck(Boolean enforceFullAddressCheck) {
		this.enforceFullAddressCheck = enforceFullAddressCheck;
	}

	public Boolean getEnforceZipCheck() {
		return enforceZipCheck;
	}

	public void setEnforceZipCheck(Boolean enforceZipCheck) {
		this.enforceZipCheck = enforceZipCheck;
	}

	public Boolean getEnforceCvvCheck() {
		return enforceCvvCheck;
	}

	public void setEnforceCvvCheck(Boolean enforceCvvCheck) {
		this.enforceCvvCheck = enforceCvvCheck;
	}

	public Boolean getEnforcePreAuthorizationCheck() {
		return enforcePreAuthorizationCheck;
	}

	public void setEnforcePreAuthorizationCheck(
			Boolean enforcePreAuthorizationCheck) {
		this.enforcePreAuthorizationCheck = enforcePreAuthorizationCheck;
	}

	public Boolean getManualPayFromDevice() {
		return manualPayFromDevice;
	}

	public void setManualPayFromDevice(Boolean manualPayFromDevice) {
		this.manualPayFromDevice = manualPayFromDevice;
	}
	
	public Long getPaymentAttemptID() {
		return paymentAttemptID;
	}

	public void setPaymentAttemptID(Long paymentAttemptID) {
		this.paymentAttemptID = paymentAttemptID;
	}

	public String getUniqueReference() {
		return uniqueReference;
	}

	public void setUniqueReference(String uniqueReference) {
		this.uniqueReference = uniqueReference;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public CustomerPaymentInfoDTO getCustomerPaymentInfoDTO() {
		return customerPaymentInfoDTO;
	}

	public void setCustomerPaymentInfoDTO(CustomerPaymentInfoDTO customerPaymentInfoDTO) {
		this.customerPaymentInfoDTO = customerPaymentInfoDTO;
	}
}
