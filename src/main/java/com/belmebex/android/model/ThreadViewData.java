/*
 * Holds a summary of one conversation thread as Gson maps it from and to JSON. Each private field
 * carries a @SerializedName key, and the public getters and setters only read and write those
 * fields. Every field uses a wrapper or String type, so a key missing from the JSON leaves the
 * field null instead of 0 or false. The class does no validation or conversion, so callers must
 * null-check before unboxing any getter result.
 */
package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*Order - Message View Expected*/
public class ThreadViewData implements Serializable {

        /**
         * Each serialized key equals its field name without the m prefix. Renaming a field leaves
         * JSON mapping intact, but changing a key string stops Gson from matching that field.
         */
        @SerializedName("assigneeName")
        private String mAssigneeName;
        @SerializedName("currentThreadOwnerDAID")
        private Long mCurrentThreadOwnerDAID;
        @SerializedName("customerID")
        private Long mCustomerID;
        @SerializedName("customerName")
        private String mCustomerName;

        @SerializedName("dealerAssociateID")
        private Long mDealerAssociateID;
        @SerializedName("dealerDepartmentID")
        private Long mDealerDepartmentID;
        @SerializedName("dealerID")
        private Long mDealerID;
        /**
         * This flag and the other Boolean fields stay null when their key is absent. Writing if
         * (getHasUnreadExternal()) then throws NullPointerException, while
         * Boolean.TRUE.equals(...) treats null as false.
         */
        @SerializedName("hasUnreadExternal")
        private Boolean mHasUnreadExternal;
        @SerializedName("hasUnreadInternal")
        private Boolean mHasUnreadInternal;
        @SerializedName("isUnresponded")
        private Boolean mIsUnresponded;
        @SerializedName("lastMessageBody")
        private String mLastMessageBody;
        /**
         * IDs are boxed Longs. Compare them with equals, not ==, because == checks object identity
         * and only matches reliably for cached values from -128 to 127.
         */
        @SerializedName("lastMessageID")
        private Long mLastMessageID;

        @SerializedName("lastMessageIsManual")
        private Boolean mLastMessageIsManual;
        /**
         * lastMessageOn, orderOpenedDate and updatedDate are raw Long numbers. This class applies
         * no date type or unit to them.
         */
        @SerializedName("lastMessageOn")
        private Long mLastMessageOn;
        @SerializedName("lastMessageProtocol")
        private String mLastMessageProtocol;
        @SerializedName("orderNumber")
        private String mOrderNumber;
        @SerializedName("orderOpenedDate")
        private Long mOrderOpenedDate;

        /**
         * Order status is a free-form String kept exactly as received. No set of allowed values is
         * checked here.
         */
        @SerializedName("orderStatus")
        private String mOrderStatus;
        @SerializedName("outboundTextStatus")
        private Boolean mOutboundTextStatus;
        @SerializedName("status")
        private Boolean mStatus;
        @SerializedName("threadID")
        private Long mThreadID;
        @SerializedName("updatedDate")
        private Long mUpdatedDate;

    public String getAssigneeName() {
        return mAssigneeName;
    }

    /**
     * Setters store the value as given, null included, and getters return it unchanged. No field
     * is derived from another.
     */
    public void setAssigneeName(String mAssigneeName) {
        this.mAssigneeName = mAssigneeName;
    }

    public Long getCurrentThreadOwnerDAID() {
        return mCurrentThreadOwnerDAID;
    }

    public void setCurrentThreadOwnerDAID(Long mCurrentThreadOwnerDAID) {
        this.mCurrentThreadOwnerDAID = mCurrentThreadOwnerDAID;
    }

    public Long getCustomerID() {
        return mCustomerID;
    }

    public void setCustomerID(Long mCustomerID) {
        this.mCustomerID = mCustomerID;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public Long getDealerAssociateID() {
        return mDealerAssociateID;
    }

    public void setDealerAssociateID(Long mDealerAssociateID) {
        this.mDealerAssociateID = mDealerAssociateID;
    }

    public Long getDealerDepartmentID() {
        return mDealerDepartmentID;
    }

    public void setDealerDepartmentID(Long mDealerDepartmentID) {
        this.mDealerDepartmentID = mDealerDepartmentID;
    }

    public Long getDealerID() {
        return mDealerID;
    }

    public void setDealerID(Long mDealerID) {
        this.mDealerID = mDealerID;
    }

    public Boolean getHasUnreadExternal() {
        return mHasUnreadExternal;
    }

    public void setHasUnreadExternal(Boolean mHasUnreadExternal) {
        this.mHasUnreadExternal = mHasUnreadExternal;
    }

    public Boolean getHasUnreadInternal() {
        return mHasUnreadInternal;
    }

    public void setHasUnreadInternal(Boolean mHasUnreadInternal) {
        this.mHasUnreadInternal = mHasUnreadInternal;
    }

    public Boolean getIsUnresponded() {
        return mIsUnresponded;
    }

    public void setIsUnresponded(Boolean mIsUnresponded) {
        this.mIsUnresponded = mIsUnresponded;
    }

    public String getLastMessageBody() {
        return mLastMessageBody;
    }

    public void setLastMessageBody(String mLastMessageBody) {
        this.mLastMessageBody = mLastMessageBody;
    }

    public Long getLastMessageID() {
        return mLastMessageID;
    }

    public void setLastMessageID(Long mLastMessageID) {
        this.mLastMessageID = mLastMessageID;
    }

    public Long getLastMessageOn() {
        return mLastMessageOn;
    }

    public void setLastMessageOn(Long mLastMessageOn) {
        this.mLastMessageOn = mLastMessageOn;
    }

    public String getLastMessageProtocol() {
        return mLastMessageProtocol;
    }

    public void setLastMessageProtocol(String mLastMessageProtocol) {
        this.mLastMessageProtocol = mLastMessageProtocol;
    }

    /**
     * This accessor pair keeps the m prefix in its name. Gson maps by field annotation, not by
     * accessor names, so the JSON key stays lastMessageIsManual.
     */
    public Boolean getmLastMessageIsManual() {
        return mLastMessageIsManual;
    }

    public void setmLastMessageIsManual(Boolean mLastMessageIsManual) {
        this.mLastMessageIsManual = mLastMessageIsManual;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public void setOrderNumber(String mOrderNumber) {
        this.mOrderNumber = mOrderNumber;
    }

    public Long getOrderOpenedDate() {
        return mOrderOpenedDate;
    }

    public void setOrderOpenedDate(Long mOrderOpenedDate) {
        this.mOrderOpenedDate = mOrderOpenedDate;
    }

    public String getOrderStatus() {
        return mOrderStatus;
    }

    public void setOrderStatus(String mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }

    public Boolean getOutboundTextStatus() {
        return mOutboundTextStatus;
    }

    public void setOutboundTextStatus(Boolean mOutboundTextStatus) {
        this.mOutboundTextStatus = mOutboundTextStatus;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

    public Long getThreadID() {
        return mThreadID;
    }

    public void setThreadID(Long mThreadID) {
        this.mThreadID = mThreadID;
    }

    public Long getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(Long mUpdatedDate) {
        this.mUpdatedDate = mUpdatedDate;
    }


}
