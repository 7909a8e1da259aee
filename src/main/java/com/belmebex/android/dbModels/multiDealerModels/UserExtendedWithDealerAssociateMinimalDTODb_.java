/*
 * Describes the UserExtendedWithDealerAssociateMinimalDTODb entity to ObjectBox: its name, entity
 * id, eleven properties, id property, id getter, cursor factory and four to-many relations. The
 * single __INSTANCE is passed into every Property and RelationInfo so each knows its owner, and
 * the cursor class reads its property ids and id getter from here. Static fields initialise in
 * text order, so __INSTANCE must stay above the properties and __ALL_PROPERTIES below them, or
 * they would capture nulls. Each relation pairs a list on the user object with a back-link id
 * property and a ToOne on the related type.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "UserExtendedWithDealerAssociateMinimalDTODb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserExtendedWithDealerAssociateMinimalDTODb_ implements EntityInfo<UserExtendedWithDealerAssociateMinimalDTODb> {

    /**
     * Same text as __ENTITY_NAME, getEntityName and getDbName, so a rename has to change all four.
     */
    public final static String __DB_NAME = "UserExtendedWithDealerAssociateMinimalDTODb";

    /**
     * Must equal the value returned by getEntityId.
     */
    public final static int __ENTITY_ID = 34;

    public final static String __ENTITY_NAME = "UserExtendedWithDealerAssociateMinimalDTODb";

    /**
     * Shared with the cursor class, which uses it as its ID_GETTER.
     */
    final static UserExtendedWithDealerAssociateMinimalDTODbIdGetter __ID_GETTER = new UserExtendedWithDealerAssociateMinimalDTODbIdGetter();

    public final static UserExtendedWithDealerAssociateMinimalDTODb_ __INSTANCE = new UserExtendedWithDealerAssociateMinimalDTODb_();

    /**
     * The arguments are owner, ordinal, property id, Java type and name. The trailing true marks
     * this as the id property, with database name "id", and ordinal 0 matches its position in
     * __ALL_PROPERTIES.
     */
    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinals run from 0 in declaration order and property ids from 1, each id one above its
     * ordinal. The cursor uses the id, so firstName is written under 2.
     */
    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> firstName = new Property<>(__INSTANCE, 1, 2, String.class, "firstName");

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> lastName = new Property<>(__INSTANCE, 2, 3, String.class, "lastName");

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> userName = new Property<>(__INSTANCE, 3, 4, String.class, "userName");

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> email = new Property<>(__INSTANCE, 4, 5, String.class, "email");

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> phone = new Property<>(__INSTANCE, 5, 6, String.class, "phone");

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> passwordExpires = new Property<>(__INSTANCE, 6, 7, String.class, "passwordExpires");

    /**
     * Apart from id, the only property that is not a String; it is stored from a nullable Boolean
     * that the cursor writes as 1 or 0.
     */
    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> forcePasswordChange = new Property<>(__INSTANCE, 7, 8, Boolean.class, "forcePasswordChange");

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> nickName = new Property<>(__INSTANCE, 8, 9, String.class, "nickName");

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> textNumber = new Property<>(__INSTANCE, 9, 10, String.class, "textNumber");

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> uuid = new Property<>(__INSTANCE, 10, 11, String.class, "uuid");

    /**
     * Listed in ordinal order, the same order as the fields above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb>[] __ALL_PROPERTIES = new Property[]{
            id,
            firstName,
            lastName,
            userName,
            email,
            phone,
            passwordExpires,
            forcePasswordChange,
            nickName,
            textNumber,
            uuid
    };

    public final static Property<UserExtendedWithDealerAssociateMinimalDTODb> __ID_PROPERTY = id;

    /**
     * dealerAssociates is kept on the related side: each DealerAssociateMinimalDTODb stores the
     * owner's id in userExtendedWithDealerAssociateMinimalDTODbId. The two getters let ObjectBox
     * reach the list on this entity and the ToOne on the other.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<UserExtendedWithDealerAssociateMinimalDTODb, DealerAssociateMinimalDTODb> dealerAssociates =
            new RelationInfo<>(__INSTANCE, DealerAssociateMinimalDTODb_.__INSTANCE,
                    new ToManyGetter<UserExtendedWithDealerAssociateMinimalDTODb, DealerAssociateMinimalDTODb>() {
                        @Override
                        public List<DealerAssociateMinimalDTODb> getToMany(UserExtendedWithDealerAssociateMinimalDTODb entity) {
                            // Returns the list field itself, which the cursor also passes to
                            // checkApplyToManyToDb.
                            return entity.dealerAssociates;
                        }
                    }, DealerAssociateMinimalDTODb_.userExtendedWithDealerAssociateMinimalDTODbId,
                    new ToOneGetter<DealerAssociateMinimalDTODb, UserExtendedWithDealerAssociateMinimalDTODb>() {
                        @Override
                        public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(DealerAssociateMinimalDTODb entity) {
                            // Back-link from a dealer associate to its owning user; this ToOne and
                            // the id property above describe the same link.
                            return entity.userExtendedWithDealerAssociateMinimalDTODb;
                        }
                    });

    /**
     * Built the same way as dealerAssociates, for PreferenceDTODb rows.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<UserExtendedWithDealerAssociateMinimalDTODb, PreferenceDTODb> userPreferences =
            new RelationInfo<>(__INSTANCE, PreferenceDTODb_.__INSTANCE,
                    new ToManyGetter<UserExtendedWithDealerAssociateMinimalDTODb, PreferenceDTODb>() {
                        @Override
                        public List<PreferenceDTODb> getToMany(UserExtendedWithDealerAssociateMinimalDTODb entity) {
                            return entity.userPreferences;
                        }
                    }, PreferenceDTODb_.userExtendedWithDealerAssociateMinimalDTODbId,
                    new ToOneGetter<PreferenceDTODb, UserExtendedWithDealerAssociateMinimalDTODb>() {
                        @Override
                        public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(PreferenceDTODb entity) {
                            return entity.userExtendedWithDealerAssociateMinimalDTODb;
                        }
                    });

    /**
     * Same shape, for FeatureDTODb rows.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<UserExtendedWithDealerAssociateMinimalDTODb, FeatureDTODb> userFeatures =
            new RelationInfo<>(__INSTANCE, FeatureDTODb_.__INSTANCE,
                    new ToManyGetter<UserExtendedWithDealerAssociateMinimalDTODb, FeatureDTODb>() {
                        @Override
                        public List<FeatureDTODb> getToMany(UserExtendedWithDealerAssociateMinimalDTODb entity) {
                            return entity.userFeatures;
                        }
                    }, FeatureDTODb_.userExtendedWithDealerAssociateMinimalDTODbId,
                    new ToOneGetter<FeatureDTODb, UserExtendedWithDealerAssociateMinimalDTODb>() {
                        @Override
                        public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(FeatureDTODb entity) {
                            return entity.userExtendedWithDealerAssociateMinimalDTODb;
                        }
                    });

    /**
     * Same shape, for AuthorityDTODb rows.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<UserExtendedWithDealerAssociateMinimalDTODb, AuthorityDTODb> userAuthorities =
            new RelationInfo<>(__INSTANCE, AuthorityDTODb_.__INSTANCE,
                    new ToManyGetter<UserExtendedWithDealerAssociateMinimalDTODb, AuthorityDTODb>() {
                        @Override
                        public List<AuthorityDTODb> getToMany(UserExtendedWithDealerAssociateMinimalDTODb entity) {
                            return entity.userAuthorities;
                        }
                    }, AuthorityDTODb_.userExtendedWithDealerAssociateMinimalDTODbId,
                    new ToOneGetter<AuthorityDTODb, UserExtendedWithDealerAssociateMinimalDTODb>() {
                        @Override
                        public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(AuthorityDTODb entity) {
                            return entity.userExtendedWithDealerAssociateMinimalDTODb;
                        }
                    });

    @Override
    public String getEntityName() {
        return "UserExtendedWithDealerAssociateMinimalDTODb";
    }

    @Override
    public Class<UserExtendedWithDealerAssociateMinimalDTODb> getEntityClass() {
        return __ENTITY_CLASS;
    }
    /**
     * Declared after getEntityClass but, like every static here, set during class loading before
     * outside code can call that method.
     */
    public final static Class<UserExtendedWithDealerAssociateMinimalDTODb> __ENTITY_CLASS = UserExtendedWithDealerAssociateMinimalDTODb.class;

    @Override
    public String getDbName() {
        return "UserExtendedWithDealerAssociateMinimalDTODb";
    }

    @Override
    public Property<UserExtendedWithDealerAssociateMinimalDTODb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserExtendedWithDealerAssociateMinimalDTODb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserExtendedWithDealerAssociateMinimalDTODb> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Builds UserExtendedWithDealerAssociateMinimalDTODbCursor objects when ObjectBox needs a
     * cursor on a transaction.
     */
    public final static CursorFactory<UserExtendedWithDealerAssociateMinimalDTODb> __CURSOR_FACTORY = new UserExtendedWithDealerAssociateMinimalDTODbCursor.Factory();

    @Override
    public CursorFactory<UserExtendedWithDealerAssociateMinimalDTODb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 34 rather than __ENTITY_ID, so both must be kept equal.
        return 34;
    }

    /**
     * Reads the public id field directly; 0 on an object means it has not been put yet.
     */
    static final class UserExtendedWithDealerAssociateMinimalDTODbIdGetter implements IdGetter<UserExtendedWithDealerAssociateMinimalDTODb> {
        @Override
        public long getId(UserExtendedWithDealerAssociateMinimalDTODb object) {
            return object.id;
        }
    }
}
