/*
 * Serializable record of one captured photo or video: its local file, whether it is a video and
 * whether it came from the gallery, its upload target and resulting URL, and the dealer,
 * inspection, repair order and customer it belongs to. Every field except the coordinates has both
 * a getter and a setter.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.common;

import java.io.Serializable;

/**
 * A photo or video captured for an MPI, with what its S3 upload needs (stored as ScMediaItemDb).
 */
public class ScMediaItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The file name and the local path are stored separately, so neither is derived from the
	 * other.
	 */
	private String fileName;
	private String filePath;
	/**
	 * Stored as isVideo but written through setVideo and read through isVideo().
	 */
	private boolean isVideo;
	private boolean fromGallery;
	/**
	 * Read-only here: there is no setter, so it stays null unless something fills it from outside.
	 */
	private String xyCoordinates;
	/**
	 * An int, so an observer ID that is never set reads 0.
	 */
	private int observerID;
	private String awsFileAttacher;
	/**
	 * Kept beside filePath, so the local path and the uploaded file's URL are both available on
	 * the same item.
	 */
	private String awsFileUrl;
	/**
	 * The dealer ID is a string here and is kept next to a separate dealer UUID.
	 */
	private String dealerId;
	private String dealerName;
	/**
	 * Date and time as a plain string; no format is enforced.
	 */
	private String dateTime;
	private String dealerUuid;
	private String inspectionUuid;
	/**
	 * The upload bucket name is stored on each item rather than set once for all items.
	 */
	private String bucketName;
	private String roNumber;
	private String customerName;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public boolean isVideo() {
		return isVideo;
	}

	public void setVideo(boolean video) {
		this.isVideo = video;
	}

	public boolean isFromGallery() {
		return fromGallery;
	}

	public void setFromGallery(boolean fromGallery) {
		this.fromGallery = fromGallery;
	}

	public String getXyCoordinates() {
		return xyCoordinates;
	}

	public int getObserverID() {
		return observerID;
	}

	public void setObserverID(int observerID) {
		this.observerID = observerID;
	}

	public String getAwsFileAttacher() {
		return awsFileAttacher;
	}

	public void setAwsFileAttacher(String awsFileAttacher) {
		this.awsFileAttacher = awsFileAttacher;
	}

	public String getAwsFileUrl() {
		return awsFileUrl;
	}

	public void setAwsFileUrl(String awsFileUrl) {
		this.awsFileUrl = awsFileUrl;
	}

	public String getDealerId() {
		return dealerId;
	}

	public void setDealerId(String dealerId) {
		this.dealerId = dealerId;
	}

	public String getDealerName() {
		return dealerName;
	}

	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getDealerUuid() {
		return dealerUuid;
	}

	public void setDealerUuid(String dealerUuid) {
		this.dealerUuid = dealerUuid;
	}

	public String getInspectionUuid() {
		return inspectionUuid;
	}

	public void setInspectionUuid(String inspectionUuid) {
		this.inspectionUuid = inspectionUuid;
	}

	public String getBucketName() {
		return bucketName;
	}

	public void setBucketName(String bucketName) {
		this.bucketName = bucketName;
	}

	public String getRoNumber() {
		return roNumber;
	}

	public void setRoNumber(String roNumber) {
		this.roNumber = roNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
}
