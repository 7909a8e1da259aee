/*
 * Describes the UuidToAwsIdDb entity to ObjectBox: a singleton __INSTANCE, one Property per stored
 * field, the relation to WalkaroundData, and the fixed names and entity id. UuidToAwsIdDbCursor
 * reads its property ids and id getter from here. The store calls the overridden getters to find
 * the property list, id property, id getter and cursor factory. __INSTANCE is declared before the
 * properties because each property's constructor receives it.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.WalkaroundData_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class UuidToAwsIdDb_ implements EntityInfo<UuidToAwsIdDb> {

    public final static UuidToAwsIdDb_ __INSTANCE = new UuidToAwsIdDb_();

    /**
     * Arguments run: owning entity info, ordinal, property id, Java type and name. The property id
     * is what the cursor writes into each record slot.
     */
    public final static Property<UuidToAwsIdDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UuidToAwsIdDb> hotspotID = new Property<>(__INSTANCE, 1, 2, String.class, "hotspotID");

    public final static Property<UuidToAwsIdDb> observerID = new Property<>(__INSTANCE, 2, 3, int.class, "observerID");

    // ToOne with DbName "walkaroundDataId" is only present to establish a DB relation to its target
    public final static Property<UuidToAwsIdDb> walkaroundDataId = new Property<>(__INSTANCE, 3, 4, long.class, "walkaroundDataId", true);

    /**
     * Entries are ordered by ordinal, 0 to 3. getAllProperties returns this same array each time,
     * not a copy.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UuidToAwsIdDb>[] __ALL_PROPERTIES = new Property[]{
             id,
             hotspotID,
             observerID,
             walkaroundDataId
    };

    public final static io.objectbox.Property<UuidToAwsIdDb> __ID_PROPERTY = id;

    /**
     * Ties the walkaroundDataId property to the WalkaroundData_ entity. The anonymous getter
     * returns each entity's own ToOne field, so ObjectBox can reach the relation from any
     * UuidToAwsIdDb.
     */
    public final static RelationInfo<UuidToAwsIdDb, WalkaroundData> walkaroundData = new RelationInfo<>(__INSTANCE, WalkaroundData_.__INSTANCE, walkaroundDataId,  new ToOneGetter<UuidToAwsIdDb, WalkaroundData>() {
        @Override
        public ToOne<WalkaroundData> getToOne(UuidToAwsIdDb entity) {
            return  entity.walkaroundData;
        }
    });

    @Override
    public Property<UuidToAwsIdDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UuidToAwsIdDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UuidToAwsIdDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UuidToAwsIdDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "UuidToAwsIdDb";
    }

    @Override
    public Class<UuidToAwsIdDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID below, so the two need to change together.
        return 19;
    }

    @Override
    public String getEntityName() {
        return "UuidToAwsIdDb";
    }

    /**
     * Reads the public id field directly; the cursor keeps this same instance as its ID_GETTER.
     */
    static final class UuidToAwsIdDbIdGetter implements IdGetter<UuidToAwsIdDb> {

        @Override
        public long getId(UuidToAwsIdDb object) {

            return object.id;
        }
    }
    /**
     * Declared after the methods that return it, which works because those methods only run after
     * class initialisation has finished.
     */
    static final UuidToAwsIdDbIdGetter __ID_GETTER = new UuidToAwsIdDbIdGetter();
    public final static Class<UuidToAwsIdDb> __ENTITY_CLASS = UuidToAwsIdDb.class;
    public final static String __DB_NAME = "UuidToAwsIdDb";
    public final static int __ENTITY_ID = 19;
    public final static String __ENTITY_NAME = "UuidToAwsIdDb";
    /**
     * Creates a UuidToAwsIdDbCursor for each transaction and cursor handle; getCursorFactory
     * returns it.
     */
    public final static CursorFactory<UuidToAwsIdDb> __CURSOR_FACTORY = new UuidToAwsIdDbCursor.Factory();
}
