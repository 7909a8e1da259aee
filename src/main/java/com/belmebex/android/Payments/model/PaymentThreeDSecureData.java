/*
 * Holds seven string values that make up the type of PayRequest's threeDSecureData field; each has
 * a plain getter and setter and reads null until set.
 */
package com.belmebex.android.Payments.model;

public class PaymentThreeDSecureData {
	/**
	 * Every value is kept as a string with no parsing or checks, so any numeric or flag meaning is
	 * left to the code that fills or reads this object.
	 */
	private String cavv;
	private String eciFlag;
	private String enrolled;
	private String paResStatus;
	private String signVerification;
	private String iavAlgorithm;
	private String xid;

	public String getCavv() {
		return cavv;
	}

	public void setCavv(String cavv) {
		this.cavv = cavv;
	}

	public String getEciFlag() {
		return eciFlag;
	}

	public void setEciFlag(String eciFlag) {
		this.eciFlag = eciFlag;
	}

	public String getXid() {
		return xid;
	}

	public void setXid(String xid) {
		this.xid = xid;
	}

	public String getEnrolled() {
		return enrolled;
	}

	public void setEnrolled(String enrolled) {
		this.enrolled = enrolled;
	}

	public String getPaResStatus() {
		return paResStatus;
	}

	public void setPaResStatus(String paResStatus) {
		this.paResStatus = paResStatus;
	}

	public String getSignVerification() {
		return signVerification;
	}

	public void setSignVerification(String signVerification) {
		this.signVerification = signVerification;
	}

	public String getIavAlgorithm() {
		return iavAlgorithm;
	}

	public void setIavAlgorithm(String iavAlgorithm) {
		this.iavAlgorithm = iavAlgorithm;
	}
}
