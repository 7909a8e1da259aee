/*
 * Holds a user record as an ObjectBox entity: profile strings, a password-change flag, and four
 * lists linking to dealer associates, preferences, features and authorities. Each list is a ToMany
 * that is bound at construction to this object and to its relation info in
 * UserExtendedWithDealerAssociateMinimalDTODb_. The transient __boxStore field lets those lists
 * resolve their targets once the store has attached the object.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

@Entity
public class UserExtendedWithDealerAssociateMinimalDTODb {
    /**
     * Stays 0 until the object is first stored, after which it holds the id the store assigned.
     */
    @Id
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Each of these ToMany holders is created with this object and its relation info, so it can
     * load and save its linked rows. A setter that replaces a holder also replaces that binding.
     */
    public ToMany<DealerAssociateMinimalDTODb> dealerAssociates = new ToMany<>(this,UserExtendedWithDealerAssociateMinimalDTODb_.dealerAssociates);

    public ToMany<DealerAssociateMinimalDTODb> getDealerAssociates() {
        return dealerAssociates;
    }

    public void setDealerAssociates(ToMany<DealerAssociateMinimalDTODb> dealerAssociates) {
        this.dealerAssociates = dealerAssociates;
    }

    public ToMany<PreferenceDTODb> userPreferences = new ToMany<>(this,UserExtendedWithDealerAssociateMinimalDTODb_.userPreferences);

    public ToMany<PreferenceDTODb> getUserPreferences() {
        return userPreferences;
    }

    public void setUserPreferences(ToMany<PreferenceDTODb> userPreferences) {
        this.userPreferences = userPreferences;
    }

    public ToMany<FeatureDTODb> userFeatures = new ToMany<>(this,UserExtendedWithDealerAssociateMinimalDTODb_.userFeatures);

    public ToMany<FeatureDTODb> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(ToMany<FeatureDTODb> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public ToMany<AuthorityDTODb> userAuthorities = new ToMany<>(this,UserExtendedWithDealerAssociateMinimalDTODb_.userAuthorities);

    public ToMany<AuthorityDTODb> getUserAuthorities() {
        return userAuthorities;
    }

    public void setUserAuthorities(ToMany<AuthorityDTODb> userAuthorities) {
        this.userAuthorities = userAuthorities;
    }

    /**
     * The empty-string defaults mean that a new object never starts with null in these six fields.
     * The setters still accept null.
     */
    public String firstName = "";
    public String lastName = "";
    public String userName = "";
    public String email = "";
    public String phone = "";
    public String passwordExpires = "";
    /**
     * Kept as the Boolean wrapper, so it stays null until set. Code that unboxes the getter's
     * result must check for null first.
     */
    public Boolean forcePasswordChange;
    /**
     * Unlike the fields above, nickName and textNumber have no default and start as null.
     */
    public String nickName;
    public String textNumber;
    /**
     * Unlike the other fields, uuid is private, so code outside the class reaches it only through
     * getUuid and setUuid. Its default is the empty string.
     */
    private String uuid = "";

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPasswordExpires() {
        return passwordExpires;
    }

    public void setPasswordExpires(String passwordExpires) {
        this.passwordExpires = passwordExpires;
    }

    public Boolean getForcePasswordChange() {
        return forcePasswordChange;
    }

    public void setForcePasswordChange(Boolean forcePasswordChange) {
        this.forcePasswordChange = forcePasswordChange;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTextNumber() {
        return textNumber;
    }

    public void setTextNumber(String textNumber) {
        this.textNumber = textNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    @Transient
    transient BoxStore __boxStore;

}
