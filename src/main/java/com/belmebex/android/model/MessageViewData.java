/*
 * Describes one message for display: who sent it and to whom, through which protocol, its body,
 * recording details, attachments, category, thread, delivery status and purpose. Jackson builds
 * instances through the no-argument constructor and the setters, skipping unknown JSON properties.
 * Code can instead fill most fields at once through the long constructor and then set the rest
 * individually. toString flattens the fields into one key=value line for logs.
 */
package com.belmebex.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * ignoreUnknown drops unrecognised property names, but an enum value that matches no constant of
 * Protocol or Category still fails deserialization under Jackson's default settings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageViewData implements Serializable 
{
	/**
	 * Jackson matches these constants by exact, case-sensitive name, so the JSON value Text maps
	 * to Text while text does not.
	 */
	public enum Protocol
	{
		Text,
		Email,
		Internal,
		TextEmail,
		Voice,
		Request
	}
	
	/**
	 * Its Email constant is a separate value from Protocol.Email; the two enum types do not
	 * compare equal or convert into each other.
	 */
	public enum Category
	{
		PR,
		APRS,
		PRS,
		ACS,
		AUS,
		PC,
		ARS,
		Email,
		CFC,
		CTC,
		OTHER
	}

	/**
	 * All fields use wrapper types, so an absent value stays null instead of collapsing to 0 or
	 * false.
	 */
	private Long messageID;
	private String messageUUID;
	private Long customerID;
	private Long dealerID;
	private Long dealerAssociateID;
	private Long dealerDepartmentID;
	private String fromName;
	private String fromNumber;
	private String toNumber;
	private Boolean fromCustomer;
	/**
	 * Held as the enum, so JSON input must name one of the six Protocol constants.
	 */
	private Protocol messageProtocol;
	private String messageBody;
	private String recUrl;
	private String messageType;
	private String messageTimeStamp;
	private List<String> attachments;
	private String recTranscription;
	private String recDuration;
	/**
	 * The explicit null initialisers here and on isManual and customerName match the default for
	 * reference fields; they change nothing.
	 */
	private String customerPrefPhone=null;
	private Category category;
	private Long threadId;
	private String deliveryStatus;
	private String messagePurpose;
	private Boolean isManual=null;
	private String customerName=null;
	private Long internalCommentRecipientCount;
	/**
	 * Sets each listed field to null, which is already the default; toNumber, customerPrefPhone
	 * and internalCommentRecipientCount are not named but are null as well. Jackson needs this
	 * constructor to create an instance before calling setters.
	 */
	public MessageViewData()
	{
		this.messageID = null;
		this.messageUUID = null;
		this.customerID = null;
		this.dealerID = null;
		this.dealerAssociateID = null;
		this.dealerDepartmentID = null;
		this.fromName = null;
		this.fromNumber = null;
		this.fromCustomer = null;
		this.messageProtocol = null;
		this.messageBody = null;
		this.recUrl = null;
		this.messageType = null;
		this.messageTimeStamp = null;
		this.attachments = null;
		this.recTranscription = null;
		this.recDuration = null;
		this.category = null;
		this.threadId=null;
		this.deliveryStatus = null;
		this.messagePurpose = null;
		this.isManual = null;
		this.customerName= null;
	}
	/**
	 * Takes every field except toNumber, customerPrefPhone, isManual and customerName, which stay
	 * null until their setters run. The attachments list is stored by reference, so later changes
	 * made through the caller's list appear here.
	 */
	public MessageViewData(Long messageID, String messageUUID,
			Long customerID, Long dealerID, Long dealerAssociateID,
			Long dealerDepartmentID, String fromName, String fromNumber,
			Boolean fromCustomer, Protocol messageProtocol,
			String messageBody, String recUrl, String messageType,
			String messageTimeStamp, List<String> attachments,
			String recTranscription, String recDuration, Category category,Long threadId,String deliveryStatus,String messagePurpose,Long internalCommentRecipientCount) 
	{
		super();
		this.messageID = messageID;
		this.messageUUID = messageUUID;
		this.customerID = customerID;
		this.dealerID = dealerID;
		this.dealerAssociateID = dealerAssociateID;
		this.dealerDepartmentID = dealerDepartmentID;
		this.fromName = fromName;
		this.fromNumber = fromNumber;
		this.fromCustomer = fromCustomer;
		this.messageProtocol = messageProtocol;
		this.messageBody = messageBody;
		this.recUrl = recUrl;
		this.messageType = messageType;
		this.messageTimeStamp = messageTimeStamp;
		this.attachments = attachments;
		this.recTranscription = recTranscription;
		this.recDuration = recDuration;
		this.category = category;
		this.threadId=threadId;
		this.deliveryStatus = deliveryStatus;
		this.messagePurpose = messagePurpose;
		this.internalCommentRecipientCount = internalCommentRecipientCount;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public Long getMessageID() {
		return messageID;
	}
	public void setMessageID(Long messageID) {
		this.messageID = messageID;
	}
	public String getMessageUUID() {
		return messageUUID;
	}
	public void setMessageUUID(String messageUUID) {
		this.messageUUID = messageUUID;
	}
	public Long getCustomerID() {
		return customerID;
	}
	public void setCustomerID(Long customerID) {
		this.customerID = customerID;
	}
	public Long getDealerID() {
		return dealerID;
	}
	public void setDealerID(Long dealerID) {
		this.dealerID = dealerID;
	}
	public Long getDealerAssociateID() {
		return dealerAssociateID;
	}
	public void setDealerAssociateID(Long dealerAssociateID) {
		this.dealerAssociateID = dealerAssociateID;
	}
	public Long getDealerDepartmentID() {
		return dealerDepartmentID;
	}
	public void setDealerDepartmentID(Long dealerDepartmentID) {
		this.dealerDepartmentID = dealerDepartmentID;
	}
	public String getFromName() {
		return fromName;
	}
	public void setFromName(String fromName) {
		this.fromName = fromName;
	}
	public String getFromNumber() {
		return fromNumber;
	}
	public void setFromNumber(String fromNumber) {
		this.fromNumber = fromNumber;
	}
	public String getToNumber() {
		return toNumber;
	}
	public void setToNumber(String toNumber) {
		this.toNumber = toNumber;
	}
	public Boolean getFromCustomer() {
		return fromCustomer;
	}
	public void setFromCustomer(Boolean fromCustomer) {
		this.fromCustomer = fromCustomer;
	}
	public Protocol getMessageProtocol() {
		return messageProtocol;
	}
	public void setMessageProtocol(Protocol messageProtocol) {
		this.messageProtocol = messageProtocol;
	}
	public String getMessageBody() {
		return messageBody;
	}
	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}
	public String getRecUrl() {
		return recUrl;
	}
	public void setRecUrl(String recUrl) {
		this.recUrl = recUrl;
	}
	public String getMessageType() {
		return messageType;
	}
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	public String getMessageTimeStamp() {
		return messageTimeStamp;
	}
	public void setMessageTimeStamp(String messageTimeStamp) {
		this.messageTimeStamp = messageTimeStamp;
	}
	public List<String> getAttachments() {
		return attachments;
	}
	public void setAttachments(List<String> attachments) {
		this.attachments = attachments;
	}
	public String getRecTranscription() {
		return recTranscription;
	}
	public void setRecTranscription(String recTranscription) {
		this.recTranscription = recTranscription;
	}
	public String getRecDuration() {
		return recDuration;
	}
	public void setRecDuration(String recDuration) {
		this.recDuration = recDuration;
	}
	public String getCustomerPrefPhone() {
		return customerPrefPhone;
	}
	public void setCustomerPrefPhone(String customerPrefPhone) {
		this.customerPrefPhone = customerPrefPhone;
	}
	public Category getCategory() {
		return category;
	}
	public void setCategory(Category category) {
		this.category = category;
	}
	public Long getThreadId() {
		return threadId;
	}
	public void setThreadId(Long threadId) {
		this.threadId = threadId;
	}
	public String getDeliveryStatus() {
		return deliveryStatus;
	}
	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}
	public String getMessagePurpose() {
		return messagePurpose;
	}
	public void setMessagePurpose(String messagePurpose) {
		this.messagePurpose = messagePurpose;
	}
	/**
	 * The get/set pair named getIsManual and setIsManual gives Jackson the property name isManual,
	 * matching the field.
	 */
	public Boolean getIsManual() {
		return isManual;
	}
	public void setIsManual(Boolean isManual) {
		this.isManual = isManual;
	}
	public Long getInternalCommentRecipientCount() {
		return internalCommentRecipientCount;
	}
	public void setInternalCommentRecipientCount(Long internalCommentRecipientCount) {
		this.internalCommentRecipientCount = internalCommentRecipientCount;
	}
	/**
	 * Builds one line of space-separated key=value pairs in field order; null fields print as null
	 * through string concatenation. For messageID 42 with everything else null, it begins msgid=42
	 * msguuid=null cid=null. customerName does not appear in the output.
	 */
	@Override
	public String toString() {
		
		// StringBuffer's methods are synchronized, but the buffer never leaves this method, so
		// that locking has no effect on callers.
		StringBuffer sb=new StringBuffer("msgid="+messageID);
						sb.append(" msguuid="+messageUUID);
						sb.append(" cid="+customerID);
						sb.append(" did="+dealerID);
						sb.append(" daid="+dealerAssociateID);
						sb.append(" ddid="+dealerDepartmentID);
						sb.append(" fromName="+fromName);
						sb.append(" fromNumber="+fromNumber);
						sb.append(" toNumber="+toNumber);
						sb.append(" fromCust="+fromCustomer);
						sb.append(" protocol="+messageProtocol);
						// The whole message body goes into the line as-is, including any line
						// breaks it contains.
						sb.append(" body="+messageBody);
						sb.append(" recUrl="+recUrl);
						sb.append(" msgType="+messageType);
						sb.append(" msgTS="+messageTimeStamp);
						// A null list prints as null; a list like [a, b] prints with its brackets
						// through the list's own toString.
						sb.append(" attachments="+attachments);
						sb.append(" recTrans="+recTranscription);
						sb.append(" recDuration="+recDuration);
						sb.append(" CustPrefPhone="+customerPrefPhone);
						sb.append(" category="+category);
						sb.append(" ThreadID="+threadId);
						sb.append(" DeliveryStatus="+deliveryStatus);
						sb.append(" MessagePurpose="+messagePurpose);
						sb.append(" isManual="+isManual);
						sb.append(" internalCommentRecipientCount="+internalCommentRecipientCount);
						return sb.toString();
}
}
