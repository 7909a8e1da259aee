package com.belmebex.android.model.multiDealerModels.serviceCart.common;

import java.io.Serializable;

/**
 * Serializable reference to a dealer associate by UUID only, read through a getter with no setter.
 */
public class DealerAssociateLiteDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String uuid;

	public String getUuid() {
		return uuid;
	}
}
