/*
 * Describes the ThreadViewDataDb entity to ObjectBox: its name, entity id, class, cursor factory,
 * id getter and one Property object per field. Each Property is built with __INSTANCE, an ordinal
 * and a property id. The cursor copies those ids into its own constants, so changing a property id
 * here changes what the cursor writes. The EntityInfo methods only return these static values.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;

public final class ThreadViewDataDb_ implements EntityInfo<ThreadViewDataDb> {

public static final String __DB_NAME = "ThreadViewDataDb";

/**
 * Must match the literal returned by getEntityId at the end of this class.
 */
public static final int __ENTITY_ID = 14;

public static final String __ENTITY_NAME = "ThreadViewDataDb";

public static final Class<ThreadViewDataDb> __ENTITY_CLASS = ThreadViewDataDb.class;

/**
 * Built once, so every call to getCursorFactory returns the same factory instance.
 */
public static final CursorFactory<ThreadViewDataDb> __CURSOR_FACTORY = new ThreadViewDataDbCursor.Factory();

/**
 * Shared with ThreadViewDataDbCursor, which copies it into its own ID_GETTER constant.
 */
static final ThreadViewDataDbIdGetter __ID_GETTER = new ThreadViewDataDbIdGetter();

// Must be initialized before the properties below, which reference it.
public static final ThreadViewDataDb_ __INSTANCE = new ThreadViewDataDb_();

/**
 * The second and third arguments are the ordinal and the property id, so id has ordinal 0 and
 * property id 1. The trailing true and name mark it as the id property.
 */
public static final io.objectbox.Property<ThreadViewDataDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

/**
 * Every other property follows the same pattern, with the property id one above its ordinal, from
 * mAssigneeName at 1 and 2 up to mUpdatedDate at 21 and 22.
 */
public static final io.objectbox.Property<ThreadViewDataDb> mAssigneeName = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "mAssigneeName");

public static final io.objectbox.Property<ThreadViewDataDb> mCurrentThreadOwnerDAID = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.class, "mCurrentThreadOwnerDAID");

public static final io.objectbox.Property<ThreadViewDataDb> mCustomerID = new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "mCustomerID");

public static final io.objectbox.Property<ThreadViewDataDb> mCustomerName = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "mCustomerName");

public static final io.objectbox.Property<ThreadViewDataDb> mDealerAssociateID = new io.objectbox.Property<>(__INSTANCE, 5, 6, Long.class, "mDealerAssociateID");

public static final io.objectbox.Property<ThreadViewDataDb> mDealerDepartmentID = new io.objectbox.Property<>(__INSTANCE, 6, 7, Long.class, "mDealerDepartmentID");

public static final io.objectbox.Property<ThreadViewDataDb> mDealerID = new io.objectbox.Property<>(__INSTANCE, 7, 8, Long.class, "mDealerID");

public static final io.objectbox.Property<ThreadViewDataDb> mHasUnreadExternal = new io.objectbox.Property<>(__INSTANCE, 8, 9, Boolean.class, "mHasUnreadExternal");

public static final io.objectbox.Property<ThreadViewDataDb> mHasUnreadInternal = new io.objectbox.Property<>(__INSTANCE, 9, 10, Boolean.class, "mHasUnreadInternal");

public static final io.objectbox.Property<ThreadViewDataDb> mIsUnresponded = new io.objectbox.Property<>(__INSTANCE, 10, 11, Boolean.class, "mIsUnresponded");

public static final io.objectbox.Property<ThreadViewDataDb> mLastMessageBody = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "mLastMessageBody");

public static final io.objectbox.Property<ThreadViewDataDb> mLastMessageID = new io.objectbox.Property<>(__INSTANCE, 12, 13, Long.class, "mLastMessageID");

public static final io.objectbox.Property<ThreadViewDataDb> mLastMessageOn = new io.objectbox.Property<>(__INSTANCE, 13, 14, Long.class, "mLastMessageOn");

public static final io.objectbox.Property<ThreadViewDataDb> mLastMessageProtocol = new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "mLastMessageProtocol");

public static final io.objectbox.Property<ThreadViewDataDb> mOrderNumber = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "mOrderNumber");

public static final io.objectbox.Property<ThreadViewDataDb> mOrderOpenedDate = new io.objectbox.Property<>(__INSTANCE, 16, 17, Long.class, "mOrderOpenedDate");

public static final io.objectbox.Property<ThreadViewDataDb> mOrderStatus = new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "mOrderStatus");

public static final io.objectbox.Property<ThreadViewDataDb> mOutboundTextStatus = new io.objectbox.Property<>(__INSTANCE, 18, 19, Boolean.class, "mOutboundTextStatus");

public static final io.objectbox.Property<ThreadViewDataDb> mStatus = new io.objectbox.Property<>(__INSTANCE, 19, 20, Boolean.class, "mStatus");

public static final io.objectbox.Property<ThreadViewDataDb> mThreadID = new io.objectbox.Property<>(__INSTANCE, 20, 21, Long.class, "mThreadID");

public static final io.objectbox.Property<ThreadViewDataDb> mUpdatedDate = new io.objectbox.Property<>(__INSTANCE, 21, 22, Long.class, "mUpdatedDate");

/**
 * Lists the properties in ordinal order, so each entry's position equals the ordinal given in its
 * constructor.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.Property<ThreadViewDataDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        mAssigneeName,
        mCurrentThreadOwnerDAID,
        mCustomerID,
        mCustomerName,
        mDealerAssociateID,
        mDealerDepartmentID,
        mDealerID,
        mHasUnreadExternal,
        mHasUnreadInternal,
        mIsUnresponded,
        mLastMessageBody,
        mLastMessageID,
        mLastMessageOn,
        mLastMessageProtocol,
        mOrderNumber,
        mOrderOpenedDate,
        mOrderStatus,
        mOutboundTextStatus,
        mStatus,
        mThreadID,
        mUpdatedDate
};

/**
 * Same object as id, and getIdProperty returns it.
 */
public static final io.objectbox.Property<ThreadViewDataDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        // Returns the same text as __ENTITY_NAME and __DB_NAME instead of reading them, as
        // getDbName does too, so a rename must change the literals as well.
        return "ThreadViewDataDb";
    }

    @Override
    public Class<ThreadViewDataDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "ThreadViewDataDb";
    }

    @Override
    public io.objectbox.Property<ThreadViewDataDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ThreadViewDataDb> getIdProperty() {
        return __ID_PROPERTY;
    }

@Override
public io.objectbox.internal.IdGetter<ThreadViewDataDb> getIdGetter() {
        return __ID_GETTER;
        }

@Override
public CursorFactory<ThreadViewDataDb> getCursorFactory() {
        return __CURSOR_FACTORY;
        }

@Override
public int getEntityId() {
        // Returns the literal 14 instead of __ENTITY_ID, so the two must stay equal.
        return 14;
        }

/**
 * Reads the public id field directly without a getter call. The cursor's getId uses it, and
 * getIdGetter returns it.
 */
static final class ThreadViewDataDbIdGetter implements io.objectbox.internal.IdGetter<ThreadViewDataDb> {
    @Override
    public long getId(ThreadViewDataDb object) {
        return object.id;
    }
}
}
