/*
 * Defines a stored ObjectBox entity that holds one message's data: ids for the message, customer,
 * dealer, associate, department and thread, along with sender and recipient details, the body, a
 * recording link with its transcription and duration, and status text. It also has to-one links to
 * a PdoSharedDataDb and a PdoSharedDataV3Db. Apart from the links, every field is private and
 * reached through plain getters and setters.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class MessageViewDataDb {
	/**
	 * A primitive long, so an unsaved object has id 0 and the store assigns the real id when the
	 * object is first put.
	 */
	@Id
    public long id;
	/**
	 * Each ToOne is built with this object and the matching relation info from MessageViewDataDb_,
	 * which binds the holder to this entity.
	 */
	public ToOne<PdoSharedDataV3Db> pdoSharedDataV3Db = new ToOne<>(this, MessageViewDataDb_.pdoSharedDataV3Db);
	public ToOne<PdoSharedDataDb> pdoSharedDataDb = new ToOne<>(this, MessageViewDataDb_.pdoSharedDataDb);

	// message data
	private Long messageID = null;
	/**
	 * The message fields are boxed and start as null, so a value that was never set stays distinct
	 * from 0 or false when read back.
	 */
	private Long customerID = null;
	private Long dealerID = null;
	private Long dealerAssociateID = null;
	private Long dealerDepartmentID = null;
	private String fromName = null;
	private String fromNumber = null;
	private String toNumber = null;
	private Boolean fromCustomer = null;
	private String messageProtocol = null;
	private String messageBody = null;
	private String recUrl = null;
	private String messageType = null;
	/**
	 * The timestamp and duration are kept as free-form text; nothing in this class parses them or
	 * checks their format.
	 */
	private String messageTimeStamp = null;
	private String recTranscription = null;
	private String recDuration = null;
	private String customerPrefPhone = null;
	private String category = null;
	private Long threadId = null;
	private String deliveryStatus = null;
    private String messagePurpose = null;

	/**
	 * Not persisted; ObjectBox places its store here when the object is put or read, and the ToOne
	 * fields need it to load their targets.
	 */
	transient BoxStore __boxStore;
	
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public Long getMessageID() {
		return messageID;
	}
	public void setMessageID(Long messageID) {
		this.messageID = messageID;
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
	public String getMessageProtocol() {
		return messageProtocol;
	}
	public void setMessageProtocol(String messageProtocol) {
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
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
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
	 * Returns the live ToOne holder, so calling setTarget on the result changes this entity's
	 * link, which is saved once the entity is put.
	 */
	public ToOne<PdoSharedDataDb> getPdoSharedDataDb() {
		return pdoSharedDataDb;
	}
	/**
	 * Replaces the holder object itself rather than only its target.
	 */
	public void setPdoSharedDataDb(ToOne<PdoSharedDataDb> pdoSharedDataDb) {
		this.pdoSharedDataDb = pdoSharedDataDb;
	}
	public ToOne<PdoSharedDataV3Db> getPdoSharedDataV3Db() {
		return pdoSharedDataV3Db;
	}
	/**
	 * Assigns pdoSharedDataV3Db despite the shorter parameter name; like the other relation
	 * setter, it swaps the holder rather than the target.
	 */
	public void setPdoSharedDataV3Db(ToOne<PdoSharedDataV3Db> pdoSharedDataV3) {
		this.pdoSharedDataV3Db = pdoSharedDataV3;
	}
}
