package com.belmebex.android.model.multiDealerModels.serviceCart.common;

import java.io.Serializable;

/**
 * Serializable order reference: the order UUID, its order number and a tag number, all read-only
 * strings with no setters.
 */
public class OrderIdentifiersDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String orderUUID;
	private String orderNumber;
	private String tagNumber;

	public String getOrderUUID() {
		return orderUUID;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getTagNumber() {
		return tagNumber;
	}
}
