/*
 * Holds one message record with getters and setters. It covers identity, sender and receiver,
 * timing, delivery state, owner ids and read and archive flags. It also nests the body and subject
 * in MessageExtnDTO, metadata in MessageMetaDataDTO, draft state in DraftMessageMetaDataDTO, and
 * attached files as DocFileDTO. Every field except numberofMessageAttachments has both a getter
 * and a setter. Getters return the stored references, so the Dates, nested objects and file set
 * are shared with whoever reads them.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class MessageDTO implements Serializable {
    /**
     * id is a boxed Long and uuid a String, and both are null on a freshly constructed object.
     */
    private Long id;
    private String uuid;
    /**
     * messageType, protocol, messagePurpose and deliveryStatus are plain Strings, so no set of
     * allowed values is enforced here.
     */
    private String messageType;
    private String protocol;
    /**
     * fromNumber and toNumber are Strings, so any formatting in them is kept exactly as given.
     */
    private String fromName;
    private String fromNumber;
    private String toName;
    private String toNumber;
    /**
     * messageSize is a boxed Integer that may be null.
     */
    private Integer messageSize;
    /**
     * sentOn and receivedOn are mutable java.util.Date objects, held and returned by reference.
     */
    private Date sentOn;
    private Date receivedOn;
    /**
     * tags is a single String here, whereas MessageAttributes takes tags as a List<String>, so
     * converting between the two is left to callers.
     */
    private String tags;
    private String emailMessageId;
    private String communicationUid;
    private String messagePurpose;
    private String deliveryStatus;
    private String dealerDepartmentUuid;
    /**
     * This failure text sits alongside deliveryStatus, and nothing here keeps the two consistent.
     */
    private String twilioDeliveryFailureMessage;
    /**
     * Has a setter but no getter, and nothing checks it against the size of docFiles.
     */
    private Integer numberofMessageAttachments;
    /**
     * isManual, isRead and isArchive are boxed Booleans exposed as getManual, getRead and
     * getArchive. A null value throws NullPointerException when unboxed, so test them with
     * Boolean.TRUE.equals.
     */
    private Boolean isManual;
    /**
     * customerUuid, dealerUuid and dealerAssociateUuid, like dealerDepartmentUuid above, link the
     * message to its owners as unchecked Strings.
     */
    private String customerUuid;
    private String customerName;
    private String dealerUuid;
    private String dealerAssociateUuid;
    private Boolean isRead;
    private Boolean isArchive;
    /**
     * The three nested objects stay null until set, so callers must null-check before reading the
     * body, metadata or draft state.
     */
    private MessageExtnDTO messageExtnDTO;
    private MessageMetaDataDTO messageMetaDataDTO;
    private DraftMessageMetaDataDTO draftMessageMetaDataDTO;
    /**
     * docFiles is a Set, but DocFileDTO overrides neither equals nor hashCode, so two distinct
     * file objects with identical fields are both kept.
     */
    private Set<DocFileDTO> docFiles;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    /**
     * Returns the stored Date itself; mutating it alters this message's sentOn.
     */
    public Date getSentOn() {
        return sentOn;
    }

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

    /**
     * The only access to the attachment count is this setter.
     */
    public void setNumberofMessageAttachments(Integer numberofMessageAttachments) {
        this.numberofMessageAttachments = numberofMessageAttachments;
    }

    /**
     * Named getManual rather than getIsManual, and it returns the boxed value, which may be null.
     */
    public Boolean getManual() {
        return isManual;
    }

    public void setManual(Boolean manual) {
        this.isManual = manual;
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
     * Returns the boxed read flag, which may be null.
     */
    public Boolean getRead() {
        return isRead;
    }

    public void setRead(Boolean read) {
        this.isRead = read;
    }

    public Boolean getArchive() {
        return isArchive;
    }

    public void setArchive(Boolean archive) {
        this.isArchive = archive;
    }

    /**
     * Returns the nested object itself, so edits made through it change this message.
     */
    public MessageExtnDTO getMessageExtnDTO() {
        return messageExtnDTO;
    }

    public void setMessageExtnDTO(MessageExtnDTO messageExtnDTO) {
        this.messageExtnDTO = messageExtnDTO;
    }

    public MessageMetaDataDTO getMessageMetaDataDTO() {
        return messageMetaDataDTO;
    }

    public void setMessageMetaDataDTO(MessageMetaDataDTO messageMetaDataDTO) {
        this.messageMetaDataDTO = messageMetaDataDTO;
    }

    public DraftMessageMetaDataDTO getDraftMessageMetaDataDTO() {
        return draftMessageMetaDataDTO;
    }

    public void setDraftMessageMetaDataDTO(DraftMessageMetaDataDTO draftMessageMetaDataDTO) {
        this.draftMessageMetaDataDTO = draftMessageMetaDataDTO;
    }

    /**
     * Returns the live set; adding to it or removing from it changes this message.
     */
    public Set<DocFileDTO> getDocFiles() {
        return docFiles;
    }

    /**
     * Stores the given set without copying it.
     */
    public void setDocFiles(Set<DocFileDTO> docFiles) {
        this.docFiles = docFiles;
    }
}
