/*
 * Writes a ThreadViewDataDb into an ObjectBox store by reading every field through its getters and
 * passing the values to the collect calls in four batches, then stores the returned id back in the
 * entity. Property ids come from ThreadViewDataDb_ and are read once into static constants. A null
 * field is sent with property id 0, so it is left out. The Factory lets ThreadViewDataDb_ hand out
 * new cursors bound to a transaction.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ThreadViewDataDb".
 */
public final class ThreadViewDataDbCursor extends Cursor<ThreadViewDataDb> {

	/**
	 * Reads the public id field of an entity, and getId below delegates to it.
	 */
	private static final ThreadViewDataDb_.ThreadViewDataDbIdGetter ID_GETTER =
			ThreadViewDataDb_.__ID_GETTER;

	/**
	 * Each constant is the property id declared in ThreadViewDataDb_, for example 2 for
	 * mAssigneeName and 9 for mHasUnreadExternal. Copying them here means put does not look them
	 * up on every call.
	 */
	private static final int __ID_mAssigneeName = ThreadViewDataDb_.mAssigneeName.id;
	private static final int __ID_mCurrentThreadOwnerDAID = ThreadViewDataDb_.mCurrentThreadOwnerDAID.id;
	private static final int __ID_mCustomerID = ThreadViewDataDb_.mCustomerID.id;
	private static final int __ID_mCustomerName = ThreadViewDataDb_.mCustomerName.id;
	private static final int __ID_mDealerAssociateID = ThreadViewDataDb_.mDealerAssociateID.id;
	private static final int __ID_mDealerDepartmentID = ThreadViewDataDb_.mDealerDepartmentID.id;
	private static final int __ID_mDealerID = ThreadViewDataDb_.mDealerID.id;
	private static final int __ID_mHasUnreadExternal = ThreadViewDataDb_.mHasUnreadExternal.id;
	private static final int __ID_mHasUnreadInternal = ThreadViewDataDb_.mHasUnreadInternal.id;
	private static final int __ID_mIsUnresponded = ThreadViewDataDb_.mIsUnresponded.id;
	private static final int __ID_mLastMessageBody = ThreadViewDataDb_.mLastMessageBody.id;
	private static final int __ID_mLastMessageID = ThreadViewDataDb_.mLastMessageID.id;
	private static final int __ID_mLastMessageOn = ThreadViewDataDb_.mLastMessageOn.id;
	private static final int __ID_mLastMessageProtocol = ThreadViewDataDb_.mLastMessageProtocol.id;
	private static final int __ID_mOrderNumber = ThreadViewDataDb_.mOrderNumber.id;
	private static final int __ID_mOrderOpenedDate = ThreadViewDataDb_.mOrderOpenedDate.id;
	private static final int __ID_mOrderStatus = ThreadViewDataDb_.mOrderStatus.id;
	private static final int __ID_mOutboundTextStatus = ThreadViewDataDb_.mOutboundTextStatus.id;
	private static final int __ID_mStatus = ThreadViewDataDb_.mStatus.id;
	private static final int __ID_mThreadID = ThreadViewDataDb_.mThreadID.id;
	private static final int __ID_mUpdatedDate = ThreadViewDataDb_.mUpdatedDate.id;

	/**
	 * Passes ThreadViewDataDb_.__INSTANCE as the entity info, which ties this cursor to that
	 * entity's property list.
	 */
	public ThreadViewDataDbCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
		super(tx, cursorHandle, ThreadViewDataDb_.__INSTANCE, boxStore);
	}

	@Override
	public long getId(ThreadViewDataDb entity) {
		return ID_GETTER.getId(entity);
	}

	/**
	 * One put spans four collect calls that must stay in this order. The first carries
	 * PUT_FLAG_FIRST, and the last carries PUT_FLAG_COMPLETE together with the entity id. Only
	 * that last call returns the stored id.
	 */
	@Override
	public long put(ThreadViewDataDb entity) {
		String mAssigneeName = entity.getMAssigneeName();
		// A null string gets property id 0, which marks its slot as unused in the collect call.
		int __id1 = mAssigneeName != null ? __ID_mAssigneeName : 0;
		String mCustomerName = entity.getMCustomerName();
		int __id2 = mCustomerName != null ? __ID_mCustomerName : 0;
		String mLastMessageBody = entity.getMLastMessageBody();
		int __id3 = mLastMessageBody != null ? __ID_mLastMessageBody : 0;
		String mLastMessageProtocol = entity.getMLastMessageProtocol();
		int __id4 = mLastMessageProtocol != null ? __ID_mLastMessageProtocol : 0;

		// First batch: the four string properties.
		collect400000(cursor, 0, PUT_FLAG_FIRST,
				__id1, mAssigneeName, __id2, mCustomerName, __id3, mLastMessageBody, __id4, mLastMessageProtocol);

		String mOrderNumber = entity.getMOrderNumber();
		int __id5 = mOrderNumber != null ? __ID_mOrderNumber : 0;
		String mOrderStatus = entity.getMOrderStatus();
		int __id6 = mOrderStatus != null ? __ID_mOrderStatus : 0;
		Long mCurrentThreadOwnerDAID = entity.getMCurrentThreadOwnerDAID();
		int __id9 = mCurrentThreadOwnerDAID != null ? __ID_mCurrentThreadOwnerDAID : 0;
		Long mCustomerID = entity.getMCustomerID();
		int __id10 = mCustomerID != null ? __ID_mCustomerID : 0;
		Long mDealerAssociateID = entity.getMDealerAssociateID();
		int __id11 = mDealerAssociateID != null ? __ID_mDealerAssociateID : 0;
		Boolean mHasUnreadExternal = entity.getMHasUnreadExternal();
		int __id12 = mHasUnreadExternal != null ? __ID_mHasUnreadExternal : 0;
		Boolean mHasUnreadInternal = entity.getMHasUnreadInternal();
		int __id13 = mHasUnreadInternal != null ? __ID_mHasUnreadInternal : 0;
		Boolean mIsUnresponded = entity.getMIsUnresponded();
		int __id14 = mIsUnresponded != null ? __ID_mIsUnresponded : 0;

		// Long and Boolean values are passed only when their id is non-zero, which avoids unboxing
		// a null, and Booleans go in as 1 or 0. For example, a mHasUnreadExternal of true gives
		// __id12 = 9 and value 1, while null gives 0 and 0, so nothing is written for it. Unused
		// slots are filled with 0 or null.
		collect313311(cursor, 0, 0,
				__id5, mOrderNumber, __id6, mOrderStatus, 0, null, 0, null, __id9, __id9 != 0 ? mCurrentThreadOwnerDAID : 0, __id10, __id10 != 0 ? mCustomerID : 0, __id11, __id11 != 0 ? mDealerAssociateID : 0, __id12, __id12 != 0 ? (mHasUnreadExternal ? 1 : 0) : 0, __id13, __id13 != 0 ? (mHasUnreadInternal ? 1 : 0) : 0, __id14, __id14 != 0 ? (mIsUnresponded ? 1 : 0) : 0, 0, 0, 0, 0);

		Long mDealerDepartmentID = entity.getMDealerDepartmentID();
		int __id16 = mDealerDepartmentID != null ? __ID_mDealerDepartmentID : 0;
		Long mDealerID = entity.getMDealerID();
		int __id17 = mDealerID != null ? __ID_mDealerID : 0;
		Long mLastMessageID = entity.getMLastMessageID();
		int __id18 = mLastMessageID != null ? __ID_mLastMessageID : 0;
		Boolean mOutboundTextStatus = entity.getMOutboundTextStatus();
		int __id19 = mOutboundTextStatus != null ? __ID_mOutboundTextStatus : 0;
		Boolean mStatus = entity.getMStatus();
		int __id20 = mStatus != null ? __ID_mStatus : 0;

		// Second run of the same call, with no strings, carrying the remaining Long ids and the
		// last two Booleans.
		collect313311(cursor, 0, 0,
				0, null, 0, null, 0, null, 0, null, __id16, __id16 != 0 ? mDealerDepartmentID : 0, __id17, __id17 != 0 ? mDealerID : 0, __id18, __id18 != 0 ? mLastMessageID : 0, __id19, __id19 != 0 ? (mOutboundTextStatus ? 1 : 0) : 0, __id20, __id20 != 0 ? (mStatus ? 1 : 0) : 0, 0, 0, 0, 0, 0, 0);

		Long mLastMessageOn = entity.getMLastMessageOn();
		int __id22 = mLastMessageOn != null ? __ID_mLastMessageOn : 0;
		Long mOrderOpenedDate = entity.getMOrderOpenedDate();
		int __id23 = mOrderOpenedDate != null ? __ID_mOrderOpenedDate : 0;
		Long mThreadID = entity.getMThreadID();
		int __id24 = mThreadID != null ? __ID_mThreadID : 0;
		Long mUpdatedDate = entity.getMUpdatedDate();
		int __id25 = mUpdatedDate != null ? __ID_mUpdatedDate : 0;

		// Passing entity.getId() lets the store update an existing row, or, when the id is 0,
		// insert a new row and return its id.
		long __insertedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
				__id22, __id22 != 0 ? mLastMessageOn : 0, __id23, __id23 != 0 ? mOrderOpenedDate : 0, __id24, __id24 != 0 ? mThreadID : 0, __id25, __id25 != 0 ? mUpdatedDate : 0);
		// Writing the id back means a second put of the same object updates its row rather than
		// adding another.
		entity.setId(__insertedId);
		return __insertedId;
	}

	/**
	 * ThreadViewDataDb_.getCursorFactory returns this factory, so the store can build a cursor for
	 * each transaction.
	 */
	static final class Factory implements CursorFactory<ThreadViewDataDb> {
		@Override
		public Cursor<ThreadViewDataDb> createCursor(Transaction tx, long cursorHandle,
				BoxStore boxStoreForEntities) {
			return new ThreadViewDataDbCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}
}
