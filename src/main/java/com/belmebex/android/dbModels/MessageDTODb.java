/*
 * Stores one message in the local ObjectBox store: its sender and recipient, times, size, delivery
 * state, customer and dealer ids, and read and archive flags. Five ToOne links tie it to its
 * extension, draft metadata, metadata and the two shared-data records; each link holds the
 * target's id and loads the object through getTarget(). Private fields are reached through their
 * getter and setter pairs, while docFiles lives only in memory.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.dbModels.multiDealerModels.DraftMessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageExtnDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.model.multiDealerModels.communications.DocFileDTO;
import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;
import java.util.Date;
import java.util.Set;

/**
 * A message of a shared pickup and delivery thread.
 */
@Entity
public class MessageDTODb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    /**
     * A boxed Long, so an object built in code reads null here until an id is assigned.
     */
    @Id
    public Long id;
    /**
     * messageId is a value of its own, separate from the store key id; nothing here keeps the two
     * equal.
     */
    private Long messageId;
    private String uuid;
    private String messageType;
    private String protocol;
    private String fromName;
    private String fromNumber;
    private String toName;
    private String toNumber;
    /**
     * Boxed like every Integer and Boolean field here, so it can be null, and unboxing a null
     * value, as in int n = getMessageSize(), throws a NullPointerException.
     */
    private Integer messageSize;
    /**
     * Dates are mutable, and the getter returns this same instance, so changing the returned Date
     * changes the entity.
     */
    private Date sentOn;
    private Date receivedOn;
    private String tags;
    private String emailMessageId;
    private String communicationUid;
    private String messagePurpose;
    private String deliveryStatus;
    private String dealerDepartmentUuid;
    private String twilioDeliveryFailureMessage;
    private Integer numberofMessageAttachments;
    /**
     * isManual, isRead and isArchive are Boolean: null means never set, and a test such as if
     * (getIsRead()) throws when the value is null.
     */
    private Boolean isManual;
    private String customerUuid;
    private String customerName;
    private String dealerUuid;
    private String dealerAssociateUuid;
    private Boolean isRead;
    private Boolean isArchive;
    /** Not stored. */
    transient Set<DocFileDTO> docFiles;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<MessageExtnDTODb> messageExtnDTODb = new ToOne<>(this, MessageDTODb_.messageExtnDTODb);
    /**
     * Each link keeps only its target's id on this entity; the links are independent, so a message
     * may point at none, one or several targets.
     */
    public ToOne<DraftMessageMetaDataDTODb> draftMessageMetaDataDTODb = new ToOne<>(this, MessageDTODb_.draftMessageMetaDataDTODb);
    public ToOne<MessageMetaDataDTODb> messageMetaDataDTODb = new ToOne<>(this, MessageDTODb_.messageMetaDataDTODb);
    public ToOne<PdoSharedDataDb> pdoSharedDataDb = new ToOne<>(this, MessageDTODb_.pdoSharedDataDb);
    public ToOne<PdoSharedDataV3Db> pdoSharedDataV3Db = new ToOne<>(this, MessageDTODb_.pdoSharedDataV3Db);

    /**
     * Returns the messageId field, not the store key; box lookups go by id.
     */
    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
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

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToNumber() {
        return toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public Integer getMessageSize() {
        return messageSize;
    }

    public void setMessageSize(Integer messageSize) {
        this.messageSize = messageSize;
    }

    public Date getSentOn() {
        return sentOn;
    }

    /**
     * The argument is kept by reference, so later changes to the caller's Date show up here.
     */
    public void setSentOn(Date sentOn) {
        this.sentOn = sentOn;
    }

    public Date getReceivedOn() {
        return receivedOn;
    }

    public void setReceivedOn(Date receivedOn) {
        this.receivedOn = receivedOn;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getEmailMessageId() {
        return emailMessageId;
    }

    public void setEmailMessageId(String emailMessageId) {
        this.emailMessageId = emailMessageId;
    }

    public String getCommunicationUid() {
        return communicationUid;
    }

    public void setCommunicationUid(String communicationUid) {
        this.communicationUid = communicationUid;
    }

    public String getMessagePurpose() {
        return messagePurpose;
    }

    public void setMessagePurpose(String messagePurpose) {
        this.messagePurpose = messagePurpose;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDealerDepartmentUuid() {
        return dealerDepartmentUuid;
    }

    public void setDealerDepartmentUuid(String dealerDepartmentUuid) {
        this.dealerDepartmentUuid = dealerDepartmentUuid;
    }

    public String getTwilioDeliveryFailureMessage() {
        return twilioDeliveryFailureMessage;
    }

    public void setTwilioDeliveryFailureMessage(String twilioDeliveryFailureMessage) {
        this.twilioDeliveryFailureMessage = twilioDeliveryFailureMessage;
    }

    public Integer getNumberofMessageAttachments() {
        return numberofMessageAttachments;
    }

    public void setNumberofMessageAttachments(Integer numberofMessageAttachments) {
        this.numberofMessageAttachments = numberofMessageAttachments;
    }

    /**
     * Named getIsManual rather than isManual because the field already starts with "is" and is a
     * Boolean wrapper.
     */
    public Boolean getIsManual() {
        return isManual;
    }

    public void setIsManual(Boolean isManual) {
        this.isManual = isManual;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDealerUuid() {
        return dealerUuid;
    }

    public void setDealerUuid(String dealerUuid) {
        this.dealerUuid = dealerUuid;
    }

    public String getDealerAssociateUuid() {
        return dealerAssociateUuid;
    }

    public void setDealerAssociateUuid(String dealerAssociateUuid) {
        this.dealerAssociateUuid = dealerAssociateUuid;
    }

    /**
     * Returns null when the read state was never set, so callers handle that case before unboxing.
     */
    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Boolean getIsArchive() {
        return isArchive;
    }

    public void setIsArchive(Boolean isArchive) {
        this.isArchive = isArchive;
    }

    /**
     * Returns the ToOne holder itself; getTarget() on it gives the linked object, which needs
     * __boxStore set on an entity read from the store.
     */
    public ToOne<MessageExtnDTODb> getMessageExtnDTODb() {
        return messageExtnDTODb;
    }

    public ToOne<DraftMessageMetaDataDTODb> getDraftMessageMetaDataDTODb() {
        return draftMessageMetaDataDTODb;
    }

    public ToOne<MessageMetaDataDTODb> getMessageMetaDataDTODb() {
        return messageMetaDataDTODb;
    }

    /**
     * Only a setter is declared; the set is kept by reference, and an entity read back from the
     * box has this field null.
     */
    public void setDocFiles(Set<DocFileDTO> docFiles) {
        this.docFiles = docFiles;
    }
}
