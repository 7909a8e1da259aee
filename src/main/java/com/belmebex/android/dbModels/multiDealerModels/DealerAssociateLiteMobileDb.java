/*
 * Maps one dealer associate as an ObjectBox entity: plain string columns hold identity and contact
 * data, to-one links point at a role, department, dealer and mobile session, and three backlinked
 * to-many lists gather the authority, feature and preference objects that point back at this
 * associate. Getters and setters only read or replace fields; storing and loading happen through a
 * box store elsewhere. The relation fields are built with this object as their source and with the
 * generated meta properties, so ObjectBox can resolve them after the object is attached to a
 * store.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

@Entity
public class DealerAssociateLiteMobileDb {
    /**
     * Assignable means ObjectBox takes the id set in code instead of always generating one, so
     * putting an object whose id matches a stored one replaces that stored object.
     */
    @Id(assignable = true)
    public long id;
    public String sessionID;
    public String uuid;
    public String mId;
    public String fName;
    public String lName;
    public String phone;
    public String textNumber;
    public String email;

    /**
     * Each ToOne keeps only the target's id on this entity; the target object is loaded from the
     * store on first access.
     */
    public ToOne<RoleLiteMobileDb> role = new ToOne<>(this, DealerAssociateLiteMobileDb_.role);
    public ToOne<DealerDepartmentLiteMobileDb> dealerDepartment = new ToOne<>(this,
            DealerAssociateLiteMobileDb_.dealerDepartment);
    public ToOne<DealerLiteMobileDb> dealer = new ToOne<>(this, DealerAssociateLiteMobileDb_.dealer);
    public ToOne<MobileSessionDb> mobileSessionDb = new ToOne<>(this, DealerAssociateLiteMobileDb_.mobileSessionDb);
    /**
     * As a backlink, this list stores nothing on this entity: its contents come from authority
     * objects whose to-one relation points at this associate.
     */
    @Backlink
    public ToMany<DealerAssociateAuthorityLiteMobileDb> authorities = new ToMany<>(this,
            DealerAssociateLiteMobileDb_.authorities);

    /**
     * Filled the same way as authorities, from feature objects that link back to this associate.
     */
    @Backlink
    public ToMany<FeatureLiteMobileDb> features = new ToMany<>(this, DealerAssociateLiteMobileDb_.features);

    /**
     * Filled the same way as authorities, from preference objects that link back to this
     * associate.
     */
    @Backlink
    public ToMany<DealerAssociatePreferenceLiteMobileDb> preferences = new ToMany<>(this,
            DealerAssociateLiteMobileDb_.preferences);


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getlName() {
        return lName;
    }

    public void setlName(String lName) {
        this.lName = lName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ToOne<RoleLiteMobileDb> getRole() {
        return role;
    }

    /**
     * Replaces the whole relation holder rather than its target; changing the target goes through
     * the existing holder returned by the getter.
     */
    public void setRole(ToOne<RoleLiteMobileDb> role) {
        this.role = role;
    }

    public ToOne<DealerDepartmentLiteMobileDb> getDealerDepartment() {
        return dealerDepartment;
    }

    public void setDealerDepartment(ToOne<DealerDepartmentLiteMobileDb> dealerDepartment) {
        this.dealerDepartment = dealerDepartment;
    }

    public ToMany<DealerAssociateAuthorityLiteMobileDb> getAuthorities() {
        return authorities;
    }

    /**
     * Swaps the backlink list object itself; the stored links still live on the authority objects.
     */
    public void setAuthorities(ToMany<DealerAssociateAuthorityLiteMobileDb> authorities) {
        this.authorities = authorities;
    }

    public ToMany<FeatureLiteMobileDb> getFeatures() {
        return features;
    }

    public void setFeatures(ToMany<FeatureLiteMobileDb> features) {
        this.features = features;
    }

    public ToMany<DealerAssociatePreferenceLiteMobileDb> getPreferences() {
        return preferences;
    }

    public void setPreferences(ToMany<DealerAssociatePreferenceLiteMobileDb> preferences) {
        this.preferences = preferences;
    }

    public ToOne<DealerLiteMobileDb> getDealer() {
        return dealer;
    }

    public void setDealer(ToOne<DealerLiteMobileDb> dealer) {
        this.dealer = dealer;
    }

    public ToOne<MobileSessionDb> getMobileSessionDb() {
        return mobileSessionDb;
    }

    /**
     * Same rule as the other ToOne setters: this replaces the holder, not just the linked session.
     */
    public void setMobileSessionDb(ToOne<MobileSessionDb> mobileSessionDb) {
        this.mobileSessionDb = mobileSessionDb;
    }

    /**
     * Kept apart from phone, and it is a separate stored column with its own accessors.
     */
    public String getTextNumber() {
        return textNumber;
    }

    public void setTextNumber(String textNumber) {
        this.textNumber = textNumber;
    }

    /** Used to resolve relations */
    transient BoxStore __boxStore;
}
