/*
 * Stores one department's UUID and its list of WalkaroundUserDb records as an ObjectBox entity.
 * DepartmentUserMappingDbCursor writes it and fills in id and __boxStore, and
 * DepartmentUserMappingDb_ describes its fields.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

public class DepartmentUserMappingDb {

    public long id;
    public String departmentUuid;

    /**
     * Built from this object and the relation description, so the list is bound to its owner from
     * construction on.
     */
    public ToMany<WalkaroundUserDb> walkaroundUserDbs = new ToMany<>(this, DepartmentUserMappingDb_.walkaroundUserDbs);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }

    public ToMany<WalkaroundUserDb> getWalkaroundUserDbs() {
        return walkaroundUserDbs;
    }

    public void setWalkaroundUserDbs(ToMany<WalkaroundUserDb> walkaroundUserDbs) {
        this.walkaroundUserDbs = walkaroundUserDbs;
    }

    /**
     * Set by the cursor on each put so the relation can reach the store it was saved in; transient
     * keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;

}
