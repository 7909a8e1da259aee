/*
 * Stores one user record with associate, user, dealer and department UUIDs, first and last name, a
 * technician flag and a to-one link to a DepartmentUserMappingDb. The link is a ToOne built with
 * this object and the relation description from WalkaroundUserDb_. WalkaroundUserDbCursor puts the
 * link target first, stores the target id, then sets __boxStore on this object.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class WalkaroundUserDb {

    // Set by the cursor when the entity is put or read
    transient BoxStore __boxStore;

    /**
     * Public so the cursor can read it and write the assigned id back. It is 0 before the first
     * put.
     */
    @Id
    public long id;

    private String dealerAssociateUuid;

    private String userUuid;

    private String dealerUuid;

    private String departmentUuid;

    private String fname;

    private String lname;

    /**
     * Built in the field initializer, so a new object starts with an empty link. Only the target
     * id is stored as a property; this field itself is not.
     */
    public ToOne<DepartmentUserMappingDb> departmentUserMappingDbToOne = new ToOne<>(this, WalkaroundUserDb_.departmentUserMappingDbToOne);

    /**
     * Stored as 1 or 0; accessed through isTechnician and setTechnician.
     */
    private boolean isTechnician = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDealerAssociateUuid() {
        return dealerAssociateUuid;
    }

    public void setDealerAssociateUuid(String dealerAssociateUuid) {
        this.dealerAssociateUuid = dealerAssociateUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getDealerUuid() {
        return dealerUuid;
    }

    public void setDealerUuid(String dealerUuid) {
        this.dealerUuid = dealerUuid;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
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

    public ToOne<DepartmentUserMappingDb> getDepartmentUserMappingDbToOne() {
        return departmentUserMappingDbToOne;
    }

    /**
     * Replacing the ToOne changes which link object the cursor reads in put.
     */
    public void setDepartmentUserMappingDbToOne(ToOne<DepartmentUserMappingDb> departmentUserMappingDbToOne) {
        this.departmentUserMappingDbToOne = departmentUserMappingDbToOne;
    }

    public boolean isTechnician() {
        return isTechnician;
    }

    public void setTechnician(boolean technician) {
        isTechnician = technician;
    }
}
