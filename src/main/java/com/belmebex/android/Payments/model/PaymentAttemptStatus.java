/*
 * Lists four outcomes of a payment attempt and maps text to them case-insensitively.
 */
package com.belmebex.android.Payments.model;

public enum PaymentAttemptStatus {
	Successful,
	Failed,
	Exception,
	GatewayException;
	
	/**
	 * For example, "failed" gives Failed, while null or unknown text gives null rather than
	 * throwing as valueOf would.
	 */
	public static PaymentAttemptStatus getStatusFromString(String status){
		if(Successful.name().equalsIgnoreCase(status)){
			return Successful;
		}else if(Failed.name().equalsIgnoreCase(status)){
			return Failed;
		}else if(Exception.name().equalsIgnoreCase(status)){
			return Exception;
		}else if(GatewayException.name().equalsIgnoreCase(status)){
			return GatewayException;
		}else{
			return null;
		}
	}
}
