/*
 * Serializable holder for a customer's identifying strings, a company string and a nullable
 * business flag, read and written only through plain accessors with no validation or defaults.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.common;

import java.io.Serializable;

public class CustomerIdentifiersDTO implements Serializable {
	/**
	 * Changing this value makes Java deserialization reject streams written with the old value.
	 */
	private static final long serialVersionUID = 1L;

	private String customerUUID;
	private String customerName;
	private String customerKey;
	private Boolean isBusiness;
	private String company;

	public String getCustomerUUID() {
		return customerUUID;
	}

	public void setCustomerUUID(String customerUUID) {
		this.customerUUID = customerUUID;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerKey() {
		return customerKey;
	}

	public void setCustomerKey(String customerKey) {
		this.customerKey = customerKey;
	}

	/**
	 * Bean naming gives this pair the property name business, not isBusiness; null means unset, as
	 * distinct from false.
	 */
	public Boolean getBusiness() {
		return isBusiness;
	}

	public void setBusiness(Boolean isBusiness) {
		this.isBusiness = isBusiness;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

}
