/*
 * Nests the signed-in user three levels deep: Session holds a DealerUser, which holds a Dealer and
 * a DealerAssociate, each with lists or objects of its own. Reading a setup option, for example,
 * runs session, getDealerUser, getDealer, getDealerSetupOptions. Every field in every nested type
 * has a plain getter and setter with no checks, so any step of such a chain may return null. The
 * nested types are static, so each can be built and serialized on its own, as a converter filling
 * them one by one needs.
 */
package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The app session: its id and the signed-in dealer user with the dealer and dealer associate it
 * acts for. It comes from the server for a kid sign-in and is built by
 * MobileSessionToSessionConvertor from the stored mobile session for an mkid sign-in.
 */
public class Session implements Serializable {

    /**
     * Plain text, and nothing here checks that it is set before use.
     */
    private String id;
    private DealerUser dealerUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DealerUser getDealerUser() {
        return dealerUser;
    }

    public void setDealerUser(DealerUser dealerUser) {
        this.dealerUser = dealerUser;
    }

    /**
     * Getters return the stored lists themselves, so changes made through a returned list show in
     * the session.
     */
    public static class DealerUser implements Serializable {

        private String username;
        private String email;
        /** Null when the server does not say; callers treat null as false. */
        @SerializedName("forcePasswordChange")
        private Boolean mForcePasswordChange;
        /**
         * The associate's own department is held on dealerAssociate. Nothing here ties it to an
         * entry of the dealer's department list.
         */
        private Dealer dealer;
        private DealerAssociate dealerAssociate;
        /**
         * Each entry wraps its name two levels deep, read as getAuthority().getAuthority().
         */
        private List<DealerUserAuthority> dealerUserAuthorities;
        /**
         * The JSON key is dealerUserFeatures but the field is mDealerUserFeatures. The annotation
         * keeps them matched, so renaming the field leaves the wire name unchanged.
         */
        @SerializedName("dealerUserFeatures")
        private List<DealerUserFeature> mDealerUserFeatures;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Returns the boxed value as stored, so null passes through and unboxing it directly
         * throws.
         */
        public Boolean getmForcePasswordChange() {
            return mForcePasswordChange;
        }

        public void setmForcePasswordChange(Boolean mForcePasswordChange) {
            this.mForcePasswordChange = mForcePasswordChange;
        }

        public Dealer getDealer() {
            return dealer;
        }

        public void setDealer(Dealer dealer) {
            this.dealer = dealer;
        }

        public DealerAssociate getDealerAssociate() {
            return dealerAssociate;
        }

        public void setDealerAssociate(DealerAssociate dealerAssociate) {
            this.dealerAssociate = dealerAssociate;
        }

        public List<DealerUserAuthority> getDealerUserAuthorities() {
            return dealerUserAuthorities;
        }

        public void setDealerUserAuthorities(List<DealerUserAuthority> dealerUserAuthorities) {
            this.dealerUserAuthorities = dealerUserAuthorities;
        }

        public List<DealerUserFeature> getmDealerUserFeatures() {
            return mDealerUserFeatures;
        }

        public void setmDealerUserFeatures(List<DealerUserFeature> mDealerUserFeatures) {
            this.mDealerUserFeatures = mDealerUserFeatures;
        }
    }

    /**
     * The dealer the session acts for. Its setup options, features and departments are lists that
     * stay null until set.
     */
    public static class Dealer implements Serializable {

        /** The dealer's numeric id, kept as a string. */
        private String id;
        /**
         * uuid sits beside the string id as a separate field. Nothing here keeps the two
         * consistent.
         */
        private String uuid;
        private String name;
        /**
         * Key and value are both strings, so a numeric or yes/no option must be parsed by its
         * reader. Finding a key means scanning the list, and nothing here stops a key from
         * appearing twice.
         */
        private List<DealerSetupOption> dealerSetupOptions;
        /**
         * Maps the JSON key dealerFeatures to mDealerFeatures, the same pattern used for the
         * user's features.
         */
        @SerializedName("dealerFeatures")
        private List<DealerFeature> mDealerFeatures;
        /**
         * Entries use the same DealerDepartment type as the associate's single department.
         */
        private List<DealerDepartment> dealerDepartments;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public List<DealerSetupOption> getDealerSetupOptions() {
            return dealerSetupOptions;
        }

        public void setDealerSetupOptions(List<DealerSetupOption> dealerSetupOptions) {
            this.dealerSetupOptions = dealerSetupOptions;
        }

        public List<DealerFeature> getmDealerFeatures() {
            return mDealerFeatures;
        }

        public void setmDealerFeatures(List<DealerFeature> mDealerFeatures) {
            this.mDealerFeatures = mDealerFeatures;
        }

        public List<DealerDepartment> getDealerDepartments() {
            return dealerDepartments;
        }

        public void setDealerDepartments(List<DealerDepartment> dealerDepartments) {
            this.dealerDepartments = dealerDepartments;
        }
    }

    /**
     * The associate the user acts as. Its id, uuid and names are all strings with no format check.
     */
    public static class DealerAssociate implements Serializable {

        /** The associate's numeric id, kept as a string. */
        private String id;
        private String uuid;
        private String fname;
        private String lname;
        /**
         * phone and textNumber are two separate numbers held side by side. Nothing here falls back
         * from one to the other when one is null.
         */
        private String phone;
        private String textNumber;
        /**
         * Role wraps only a roleName string, so the role is known here by name alone.
         */
        private Role role;
        private DealerDepartment dealerDepartment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }

        public String getLname() {
            return lname;
        }

        public void setLname(String lname) {
            this.lname = lname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTextNumber() {
            return textNumber;
        }

        public void setTextNumber(String textNumber) {
            this.textNumber = textNumber;
        }

        public Role getRole() {
            return role;
        }

        public void setRole(Role role) {
            this.role = role;
        }

        public DealerDepartment getDealerDepartment() {
            return dealerDepartment;
        }

        public void setDealerDepartment(DealerDepartment dealerDepartment) {
            this.dealerDepartment = dealerDepartment;
        }
    }

    /**
     * Static nested type holding a single settable role name.
     */
    public static class Role implements Serializable {

        private String roleName;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
