/*
 * Holds the data for one payment request: dealer and order identity, amounts, customer, card data,
 * notification choices, device and portal markers, the threeDSecureData block, and a set of
 * verification bypass and enforce flags. It is a plain mutable holder with a getter and setter per
 * field. It does no validation, conversion or defaulting beyond the field initialisers. Setters
 * store the argument as given and getters return the same reference, so an address or card object
 * returned by a getter is the one held here, and changes to it show in this request.
 * DevicePayRequest extends it with device fields.
 */
package com.belmebex.android.Payments.model;

import java.math.BigDecimal;

public class PayRequest {
	/**
	 * Long and Boolean fields are boxed and start null, so null means not set. boolean fields
	 * start false and cannot tell unset from false.
	 */
	private Long dealerId;

	private Long dealerOrderId;

	/**
	 * amount and dealerOrderAmount are separate BigDecimal values. Nothing here relates them or
	 * checks sign or scale, so a request may carry an amount that differs from the order amount.
	 */
	private BigDecimal amount;

	private String dealerOrderDesc;

	private String orderNumber;
	
	private String invoiceGUID;

	/**
	 * The reminder date is kept as a string, so no date format is checked here; reminderMileage is
	 * a separate optional Long.
	 */
	private String reminderDateStr;

	private Long reminderMileage;

	private Long customerId;

	private PaymentAddress billingAddress;

	/**
	 * creditCard and creditCardSwiped can both be set at once. This class does not choose between
	 * them, and setting one does not clear the other.
	 */
	private PaymentCreditCard creditCard;

	private PaymentCreditCardSwiped creditCardSwiped;

	/**
	 * The email and phone comm ids start null, and the toSendEmail and toSendText flags start
	 * false. Setting an id does not turn on its flag, and setting a flag does not require an id.
	 */
	private Long emailCustomerCommId = null;

	private Long phoneCustomerCommId = null;

	private boolean toSendEmail = false;

	private boolean toSendText = false;

	/**
	 * requesterIp starts null and is kept as given, with no address format check.
	 */
	private String requesterIp = null;
	
	private String orderType;
	
	private boolean ccReceiptToSA = false;
	
	/**
	 * Unlike most flags here, manualFromAndroidOrIOS has no initialiser, which for a boolean field
	 * still means false.
	 */
	private boolean manualFromAndroidOrIOS;
	
	private String deviceType;
	
	private Long tenderSubTypeId;

	private BigDecimal dealerOrderAmount;

	private String skin;
	
	private String locale;
	
	private boolean ignorePaymentAttemptValidation;
	
	private boolean saveCardInfo;
	
	/**
	 * Stored as an opaque string next to saveCardInfo; the two fields are independent.
	 */
	private String creditCardCIMTokenID;
	
	/**
	 * sessionId, accountType, skin, locale and orderType are free strings with no initialiser, so
	 * each reads null until a caller sets it.
	 */
	private String sessionId;

	private String accountType;

	/**
	 * The field carries an is prefix, but its accessors are isManualFromPayPortal and
	 * setManualFromPayPortal, so bean-style tools see a property named manualFromPayPortal.
	 */
	private boolean isManualFromPayPortal = false;

	private boolean printReceiptForManualPaymentFromPayPortal = false;

	private PaymentThreeDSecureData threeDSecureData;
	
	/**
	 * noOfCopies is a String that starts null, so any count must be parsed by the reader; nothing
	 * here checks that it is numeric.
	 */
	private String noOfCopies = null;
	
	/**
	 * deliveryCharge is held apart from amount, and this class adds neither into the other.
	 */
	private BigDecimal deliveryCharge;

	private Long paymentUserId;

	private Long originalPaymentUserId;

	/**
	 * These five Boolean flags start null. Unboxing one in an if or with ! throws
	 * NullPointerException, so readers should test for null or compare with Boolean.TRUE. Nothing
	 * stops a bypass flag and enforceAVSVerification from both being true.
	 */
	private Boolean byPass3DSApprovalRequest;

	private Boolean bypassAVSVerification;

	private Boolean bypassZipCodeVerification;
	
	private Boolean bypassCvvVerification;

	private Boolean enforceAVSVerification;

	/**
	 * customerUuid and dealerUuid sit beside the numeric customerId and dealerId, and no setter
	 * keeps the two forms of each in step.
	 */
	private String customerUuid;

	private String dealerUuid;


	public Long getDealerId() {
		return dealerId;
	}

	public void setDealerId(Long dealerId) {
		this.dealerId = dealerId;
	}

	public Long getDealerOrderId() {
		return dealerOrderId;
	}

	public void setDealerOrderId(Long dealerOrderId) {
		this.dealerOrderId = dealerOrderId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getDealerOrderDesc() {
		return dealerOrderDesc;
	}

	public void setDealerOrderDesc(String dealerOrderDesc) {
		this.dealerOrderDesc = dealerOrderDesc;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getInvoiceGUID() {
		return invoiceGUID;
	}

	public void setInvoiceGUID(String invoiceGUID) {
		this.invoiceGUID = invoiceGUID;
	}

	public String getReminderDateStr() {
		return reminderDateStr;
	}

	public void setReminderDateStr(String reminderDateStr) {
		this.reminderDateStr = reminderDateStr;
	}

	public Long getReminderMileage() {
		return reminderMileage;
	}

	public void setReminderMileage(Long reminderMileage) {
		this.reminderMileage = reminderMileage;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public PaymentAddress getBillingAddress() {
		return billingAddress;
	}

	public void setBillingAddress(PaymentAddress billingAddress) {
		this.billingAddress = billingAddress;
	}

	public PaymentCreditCard getCreditCard() {
		return creditCard;
	}

	public void setCreditCard(PaymentCreditCard creditCard) {
		this.creditCard = creditCard;
	}

	public PaymentCreditCardSwiped getCreditCardSwiped() {
		return creditCardSwiped;
	}

	public void setCreditCardSwiped(PaymentCreditCardSwiped creditCardSwiped) {
		this.creditCardSwiped = creditCardSwiped;
	}

	public Long getEmailCustomerCommId() {
		return emailCustomerCommId;
	}

	public void setEmailCustomerCommId(Long emailCustomerCommId) {
		this.emailCustomerCommId = emailCustomerCommId;
	}

	public Long getPhoneCustomerCommId() {
		return phoneCustomerCommId;
	}

	public void setPhoneCustomerCommId(Long phoneCustomerCommId) {
		this.phoneCustomerCommId = phoneCustomerCommId;
	}

	public boolean isToSendEmail() {
		return toSendEmail;
	}

	public void setToSendEmail(boolean toSendEmail) {
		this.toSendEmail = toSendEmail;
	}

	public boolean isToSendText() {
		return toSendText;
	}

	public void setToSendText(boolean toSendText) {
		this.toSendText = toSendText;
	}

	public String getRequesterIp() {
		return requesterIp;
	}

	public void setRequesterIp(String requesterIp) {
		this.requesterIp = requesterIp;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public boolean isCcReceiptToSA() {
		return ccReceiptToSA;
	}

	public void setCcReceiptToSA(boolean ccReceiptToSA) {
		this.ccReceiptToSA = ccReceiptToSA;
	}

	public boolean isManualFromAndroidOrIOS() {
		return manualFromAndroidOrIOS;
	}

	public void setManualFromAndroidOrIOS(boolean manualFromAndroidOrIOS) {
		this.manualFromAndroidOrIOS = manualFromAndroidOrIOS;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public Long getTenderSubTypeId() {
		return tenderSubTypeId;
	}

	public void setTenderSubTypeId(Long tenderSubTypeId) {
		this.tenderSubTypeId = tenderSubTypeId;
	}

	public BigDecimal getDealerOrderAmount() {
		return dealerOrderAmount;
	}

	public void setDealerOrderAmount(BigDecimal dealerOrderAmount) {
		this.dealerOrderAmount = dealerOrderAmount;
	}

	public String getSkin() {
		return skin;
	}

	public void setSkin(String skin) {
		this.skin = skin;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public boolean isIgnorePaymentAttemptValidation() {
		return ignorePaymentAttemptValidation;
	}

	public void setIgnorePaymentAttemptValidation(
			boolean ignorePaymentAttemptValidation) {
		this.ignorePaymentAttemptValidation = ignorePaymentAttemptValidation;
	}

	public boolean isSaveCardInfo() {
		return saveCardInfo;
	}

	public void setSaveCardInfo(boolean saveCardInfo) {
		this.saveCardInfo = saveCardInfo;
	}

	public String getCreditCardCIMTokenID() {
		return creditCardCIMTokenID;
	}

	public void setCreditCardCIMTokenID(String creditCardCIMTokenID) {
		this.creditCardCIMTokenID = creditCardCIMTokenID;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public boolean isManualFromPayPortal() {
		return isManualFromPayPortal;
	}

	public void setManualFromPayPortal(boolean isManualFromPayPortal) {
		this.isManualFromPayPortal = isManualFromPayPortal;
	}
	public boolean isPrintReceiptForManualPaymentFromPayPortal() {
		return printReceiptForManualPaymentFromPayPortal;
	}

	public void setPrintReceiptForManualPaymentFromPayPortal(
			boolean printReceiptForManualPaymentFromPayPortal) {
		this.printReceiptForManualPaymentFromPayPortal = printReceiptForManualPaymentFromPayPortal;
	}

	public String getNoOfCopies() {
		return noOfCopies;
	}

	public void setNoOfCopies(String noOfCopies) {
		this.noOfCopies = noOfCopies;
	}

	public PaymentThreeDSecureData getThreeDSecureData() {
		return threeDSecureData;
	}

	public void setThreeDSecureData(PaymentThreeDSecureData threeDSecureData) {
		this.threeDSecureData = threeDSecureData;
	}

	public BigDecimal getDeliveryCharge() {
		return deliveryCharge;
	}

	public void setDeliveryCharge(BigDecimal deliveryCharge) {
		this.deliveryCharge = deliveryCharge;
	}

	public Long getPaymentUserId() {
		return paymentUserId;
	}

	public void setPaymentUserId(Long paymentUserId) {
		this.paymentUserId = paymentUserId;
	}

	public Long getOriginalPaymentUserId() {
		return originalPaymentUserId;
	}

	public void setOriginalPaymentUserId(Long originalPaymentUserId) {
		this.originalPaymentUserId = originalPaymentUserId;
	}

	/**
	 * The method name spells ByPass with a capital P while its neighbours use Bypass, so
	 * bean-style tools see the property byPass3DSApprovalRequest.
	 */
	public Boolean getByPass3DSApprovalRequest() {
		return byPass3DSApprovalRequest;
	}

	public void setByPass3DSApprovalRequest(Boolean byPass3DSApprovalRequest) {
		this.byPass3DSApprovalRequest = byPass3DSApprovalRequest;
	}

	public Boolean getBypassAVSVerification() {
		return bypassAVSVerification;
	}

	public void setBypassAVSVerification(Boolean bypassAVSVerification) {
		this.bypassAVSVerification = bypassAVSVerification;
	}

	public Boolean getBypassZipCodeVerification() {
		return bypassZipCodeVerification;
	}

	public void setBypassZipCodeVerification(Boolean bypassZipCodeVerification) {
		this.bypassZipCodeVerification = bypassZipCodeVerification;
	}

	public Boolean getBypassCvvVerification() {
		return bypassCvvVerification;
	}

	public void setBypassCvvVerification(Boolean bypassCvvVerification) {
		this.bypassCvvVerification = bypassCvvVerification;
	}

	public Boolean getEnforceAVSVerification() {
		return enforceAVSVerification;
	}

	public void setEnforceAVSVerification(Boolean enforceAVSVerification) {
		this.enforceAVSVerification = enforceAVSVerification;
	}

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public String getDealerUuid() {
		return dealerUuid;
	}

	public void setDealerUuid(String dealerUuid) {
		this.dealerUuid = dealerUuid;
	}
}
