/*
 * Describes the DraftMessageMetaDataDTODb entity to ObjectBox: stored name, entity id, five
 * properties (including a Date and a nullable Boolean), id reader and cursor factory. There is no
 * RelationInfo, which matches a cursor that stores no linked targets.
 * DraftMessageMetaDataDTODbCursor reads the property ids from here, and the EntityInfo methods
 * return the same static constants every time.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DraftMessageMetaDataDTODb_ implements EntityInfo<DraftMessageMetaDataDTODb> {

    public static final String __DB_NAME = "DraftMessageMetaDataDTODb";

    public static final int __ENTITY_ID = 65;

    public static final String __ENTITY_NAME = "DraftMessageMetaDataDTODb";


    public static final Class<DraftMessageMetaDataDTODb> __ENTITY_CLASS = DraftMessageMetaDataDTODb.class;

    public static final CursorFactory<DraftMessageMetaDataDTODb> __CURSOR_FACTORY = new DraftMessageMetaDataDTODbCursor.Factory();

    static final DraftMessageMetaDataDTODbIdGetter __ID_GETTER = new DraftMessageMetaDataDTODbIdGetter();

    /**
     * Created before the Property fields, which take it as their owner during in-order static
     * initialization.
     */
    public static final DraftMessageMetaDataDTODb_ __INSTANCE = new DraftMessageMetaDataDTODb_();

    /**
     * Owning info, ordinal 0, property id 1, type long, a true flag and stored name "id".
     */
    public static final Property<DraftMessageMetaDataDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DraftMessageMetaDataDTODb> status = new Property<>(__INSTANCE, 1, 2, String.class, "status");

    /**
     * Declared as Date, and the cursor stores it as the long from getTime().
     */
    public static final Property<DraftMessageMetaDataDTODb> scheduledOn = new Property<>(__INSTANCE, 2, 3, Date.class, "scheduledOn");

    public static final Property<DraftMessageMetaDataDTODb> reasonForLastFailure = new Property<>(__INSTANCE, 3, 4, String.class, "reasonForLastFailure");

    /**
     * The Boolean wrapper allows null, which the cursor writes as an absent value rather than
     * false.
     */
    public static final Property<DraftMessageMetaDataDTODb> addSignature = new Property<>(__INSTANCE, 4, 5, Boolean.class, "addSignature");

    /**
     * Index i holds the property with ordinal i, 0 to 4.
     */
    @SuppressWarnings("unchecked") public static final Property<DraftMessageMetaDataDTODb>[] __ALL_PROPERTIES = new Property[]{
        id,
        status,
        scheduledOn,
        reasonForLastFailure,
        addSignature
    };

    public static final Property<DraftMessageMetaDataDTODb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
      return __ENTITY_NAME;
    }

    @Override
    public Class<DraftMessageMetaDataDTODb> getEntityClass() {
      return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
      return __DB_NAME;
    }

    @Override
    public Property<DraftMessageMetaDataDTODb>[] getAllProperties() {
      return __ALL_PROPERTIES;
    }

    @Override
    public Property<DraftMessageMetaDataDTODb> getIdProperty() {
      return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DraftMessageMetaDataDTODb> getIdGetter() {
      return __ID_GETTER;
    }

    @Override
    public CursorFactory<DraftMessageMetaDataDTODb> getCursorFactory() {
      return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
      return __ENTITY_ID;
    }

    /**
     * Reads the id field directly, so a null object throws NullPointerException.
     */
    static final class DraftMessageMetaDataDTODbIdGetter implements IdGetter<DraftMessageMetaDataDTODb> {
      @Override
      public long getId(DraftMessageMetaDataDTODb object) {
        return object.id;
      }
    }
  }
