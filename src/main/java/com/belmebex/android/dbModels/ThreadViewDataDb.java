/*
 * Holds one thread-view row as mutable fields with getters and setters, which
 * ThreadViewDataDbCursor reads when writing the row and whose id it sets back after the write.
 * Every field except id has a boxed type, so each can be null, and the cursor writes a field only
 * when it is not null. The getters are named getM… and the setters setm…, and the cursor calls the
 * getters by these names. ThreadViewDataDb_ reads id directly through its id getter.
 */
package com.belmebex.android.dbModels;

public class ThreadViewDataDb {
    /**
     * Public and primitive because ThreadViewDataDb_'s id getter reads the field directly and the
     * cursor passes it as the id of each put. After a put it holds the id the store returned. In
     * ObjectBox, 0 marks an object not yet stored, and put assigns it a new id.
     */
    public long id;

    /**
     * Null here, as in every boxed field below, makes the cursor pass property id 0 for the field,
     * so no value for it goes into the written row.
     */
    private String mAssigneeName;
    private Long mCurrentThreadOwnerDAID;
    private Long mCustomerID;

    private String mCustomerName;
    private Long mDealerAssociateID;
    private Long mDealerDepartmentID;
    private Long mDealerID;
    /**
     * The cursor stores the three Boolean flags as 1 for true and 0 for false. Null leaves a flag
     * out of the row rather than storing false.
     */
    private Boolean mHasUnreadExternal;
    private Boolean mHasUnreadInternal;
    private Boolean mIsUnresponded;
    private String mLastMessageBody;
    private Long mLastMessageID;
    private Long mLastMessageOn;
    private String mLastMessageProtocol;
    private String mOrderNumber;
    private Long mOrderOpenedDate;
    private String mOrderStatus;
    private Boolean mOutboundTextStatus;
    private Boolean mStatus;
    private Long mThreadID;
    private Long mUpdatedDate;

    public long getId() {
        return this.id;
    }

    /**
     * ThreadViewDataDbCursor.put calls this with the id the store returned, so callers see the
     * stored id on the same object after a put.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getMAssigneeName() {
        return this.mAssigneeName;
    }

    /**
     * The cursor calls only the getters and setId, so renaming a getter means changing
     * ThreadViewDataDbCursor.put as well.
     */
    public void setmAssigneeName(String mAssigneeName) {
        this.mAssigneeName = mAssigneeName;
    }


    public Long getMCurrentThreadOwnerDAID() {
        return this.mCurrentThreadOwnerDAID;
    }

    public void setmCurrentThreadOwnerDAID(Long mCurrentThreadOwnerDAID) {
        this.mCurrentThreadOwnerDAID = mCurrentThreadOwnerDAID;
    }

    public Long getMCustomerID() {
        return this.mCustomerID;
    }

    public void setmCustomerID(Long mCustomerID) {
        this.mCustomerID = mCustomerID;
    }

    public String getMCustomerName() {
        return this.mCustomerName;
    }

    public void setmCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }


    public Long getMDealerAssociateID() {
        return this.mDealerAssociateID;
    }

    public void setmDealerAssociateID(Long mDealerAssociateID) {
        this.mDealerAssociateID = mDealerAssociateID;
    }

    public Long getMDealerDepartmentID() {
        return this.mDealerDepartmentID;
    }

    public void setmDealerDepartmentID(Long mDealerDepartmentID) {
        this.mDealerDepartmentID = mDealerDepartmentID;
    }

    public Long getMDealerID() {
        return this.mDealerID;
    }

    public void setmDealerID(Long mDealerID) {
        this.mDealerID = mDealerID;
    }

    public Boolean getMHasUnreadExternal() {
        return mHasUnreadExternal;
    }

    public void setmHasUnreadExternal(Boolean mHasUnreadExternal) {
        this.mHasUnreadExternal = mHasUnreadExternal;
    }

    public Boolean getMHasUnreadInternal() {
        return mHasUnreadInternal;
    }

    public void setmHasUnreadInternal(Boolean mHasUnreadInternal) {
        this.mHasUnreadInternal = mHasUnreadInternal;
    }

    public Boolean getMIsUnresponded() {
        return mIsUnresponded;
    }

    public void setmIsUnresponded(Boolean mIsUnresponded) {
        this.mIsUnresponded = mIsUnresponded;
    }

    public String getMLastMessageBody() {
        return mLastMessageBody;
    }

    public void setmLastMessageBody(String mLastMessageBody) {
        this.mLastMessageBody = mLastMessageBody;
    }

    public Long getMLastMessageID() {
        return mLastMessageID;
    }

    public void setmLastMessageID(Long mLastMessageID) {
        this.mLastMessageID = mLastMessageID;
    }

    public Long getMLastMessageOn() {
        return mLastMessageOn;
    }

    public void setmLastMessageOn(Long mLastMessageOn) {
        this.mLastMessageOn = mLastMessageOn;
    }

    public String getMLastMessageProtocol() {
        return mLastMessageProtocol;
    }

    public void setmLastMessageProtocol(String mLastMessageProtocol) {
        this.mLastMessageProtocol = mLastMessageProtocol;
    }

    public String getMOrderNumber() {
        return mOrderNumber;
    }

    public void setmOrderNumber(String mOrderNumber) {
        this.mOrderNumber = mOrderNumber;
    }

    public Long getMOrderOpenedDate() {
        return mOrderOpenedDate;
    }

    public void setmOrderOpenedDate(Long mOrderOpenedDate) {
        this.mOrderOpenedDate = mOrderOpenedDate;
    }

    public String getMOrderStatus() {
        return mOrderStatus;
    }

    public void setmOrderStatus(String mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }

    public Boolean getMOutboundTextStatus() {
        return mOutboundTextStatus;
    }

    public void setmOutboundTextStatus(Boolean mOutboundTextStatus) {
        this.mOutboundTextStatus = mOutboundTextStatus;
    }

    public Boolean getMStatus() {
        return mStatus;
    }

    public void setmStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

    public Long getMThreadID() {
        return mThreadID;
    }

    public void setmThreadID(Long mThreadID) {
        this.mThreadID = mThreadID;
    }

    public Long getMUpdatedDate() {
        return mUpdatedDate;
    }

    public void setmUpdatedDate(Long mUpdatedDate) {
        this.mUpdatedDate = mUpdatedDate;
    }
}
