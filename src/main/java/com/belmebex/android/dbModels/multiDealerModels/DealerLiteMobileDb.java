/*
 * Entity model for a dealer record kept in ObjectBox, with three string fields, an address held
 * through a ToOne, and three child collections held through ToMany lists. On put,
 * DealerLiteMobileDbCursor reads these fields, writes the assigned id back and sets __boxStore.
 * DealerLiteMobileDb_ supplies the relation metadata that each relation field is built from.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class DealerLiteMobileDb {
    // Set by the cursor when the entity is put, needed to resolve relations
    transient BoxStore __boxStore;

    /**
     * Record ID. The cursor's put overwrites it with the ID the store assigns, so a later put of
     * the same object targets that record.
     */
    public long id ;

    public DealerLiteMobileDb() {

    }

    public String uuid;
    public String name;
    public String mId;

    /**
     * Each list is bound to this object and to its DealerLiteMobileDb_ relation when the object is
     * constructed. The child rows carry the link back. The cursor applies pending list changes
     * only after the dealer itself has been put.
     */
    public ToMany<DealerDepartmentLiteMobileDb> dealerDepartments = new ToMany<>(this, DealerLiteMobileDb_.dealerDepartments);

    public ToMany<FeatureLiteMobileDb> dealerFeatures = new ToMany<>(this, DealerLiteMobileDb_.dealerFeatures);

    public ToMany<DealerSetupOptionLiteMobileDb> dealerSetupOptions = new ToMany<>(this, DealerLiteMobileDb_.dealerSetupOptions);

    /**
     * The cursor stores this target's ID as addressId, since this class has no addressId field of
     * its own.
     */
    public ToOne<AddressLiteMobileDb> address = new ToOne<>(this, DealerLiteMobileDb_.address);


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ToOne<AddressLiteMobileDb> getAddress() {
        return address;
    }

    public void setAddress(ToOne<AddressLiteMobileDb> address) {
        this.address = address;
    }

    public ToMany<DealerSetupOptionLiteMobileDb> getDealerSetupOptions() {
        return dealerSetupOptions;
    }

    public void setDealerSetupOptions(ToMany<DealerSetupOptionLiteMobileDb> dealerSetupOptions) {
        this.dealerSetupOptions = dealerSetupOptions;
    }

    public ToMany<FeatureLiteMobileDb> getDealerFeatures() {
        return dealerFeatures;
    }

    public void setDealerFeatures(ToMany<FeatureLiteMobileDb> dealerFeatures) {
        this.dealerFeatures = dealerFeatures;
    }

    public ToMany<DealerDepartmentLiteMobileDb> getDealerDepartments() {
        return dealerDepartments;
    }

    public void setDealerDepartments(ToMany<DealerDepartmentLiteMobileDb> dealerDepartments) {
        this.dealerDepartments = dealerDepartments;
    }
}
