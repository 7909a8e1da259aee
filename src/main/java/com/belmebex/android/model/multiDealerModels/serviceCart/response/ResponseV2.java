/*
 * Serializable base response exposing an int status code, which is 0 until set.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.response;

import java.io.Serializable;

/**
 * Base of the service cart responses.
 */
public class ResponseV2 implements Serializable {
	private static final long serialVersionUID = 1L;

	private int statusCode;

	public int getStatusCode() {
		return statusCode;
	}
}
