package com.belmebex.android.model.multiDealerModels.serviceCart.common;

import java.io.Serializable;

/**
 * Serializable dealer reference pairing the dealer UUID with its display name; both are read-only
 * here, with no setters.
 */
public class DealerIdentifiersDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String dealerUUID;
	private String dealerName;

	public String getDealerUUID() {
		return dealerUUID;
	}

	public String getDealerName() {
		return dealerName;
	}
}
