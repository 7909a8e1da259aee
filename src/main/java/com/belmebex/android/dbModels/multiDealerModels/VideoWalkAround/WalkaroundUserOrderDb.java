/*
 * Holds a parent user UUID and a child user UUID together with department and dealer UUIDs, as
 * four plain strings with no relation objects. WalkaroundUserOrderDbCursor reads all four through
 * the getters and writes the store's id back into the public id field.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class WalkaroundUserOrderDb {
    /**
     * It is 0 until the first put; the cursor writes the assigned id back here.
     */
    @Id
    public long id;

    private String parentUserUuid;

    private String childUserUuid;

    private String departmentUuid;

    private String dealerUuid;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParentUserUuid() {
        return parentUserUuid;
    }

    public void setParentUserUuid(String parentUserUuid) {
        this.parentUserUuid = parentUserUuid;
    }

    public String getChildUserUuid() {
        return childUserUuid;
    }

    public void setChildUserUuid(String childUserUuid) {
        this.childUserUuid = childUserUuid;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }

    public String getDealerUuid() {
        return dealerUuid;
    }

    public void setDealerUuid(String dealerUuid) {
        this.dealerUuid = dealerUuid;
    }
}
