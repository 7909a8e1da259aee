package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;

/**
 * A dealer associate as the dealer and communication services return it, with its role and its
 * department (which names its dealer). Also written and read as JSON with Jackson when a mention
 * is parcelled, so every field is public.
 */
public class DealerAssociateDTO implements Serializable {

    public Long id;
    public String uuid;
    public String userUuid;
    public String firstName;
    public String lastName;
    public String cellPhone;
    public String imageUrl;
    public Role role;
    public Department department;

    public Long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Role getRole() {
        return role;
    }

    public Department getDepartment() {
        return department;
    }

    public static class Role implements Serializable {

        public String roleName;

        public String getRoleName() {
            return roleName;
        }
    }

    public static class Department implements Serializable {

        public String uuid;
        public String name;
        public Dealer dealer;

        public String getName() {
            return name;
        }

        public Dealer getDealer() {
            return dealer;
        }
    }

    public static class Dealer implements Serializable {

        public String uuid;
        public String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }
}
