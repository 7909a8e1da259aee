/*
 * Stored ObjectBox entity for a session: an mkID string, a nullable isImpersonate flag and a
 * to-one link to a user record.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class SessionExtendedDTODb {
    /**
     * Transient, so it is not stored; the cursor sets it on put so the user relation can load its
     * target.
     */
    transient BoxStore __boxStore;

    @Id(assignable = true)
    public long id;

    /**
     * Starts non-null, so a new session has this field written on put unless it is later set to
     * null.
     */
    public String mkID = "";
    /**
     * Boxed so it can be null, in which case put leaves the field out.
     */
    public Boolean isImpersonate;

    public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> user = new ToOne<>(this, SessionExtendedDTODb_.user);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getUser() {
        return user;
    }

    public void setUser(ToOne<UserExtendedWithDealerAssociateMinimalDTODb> user) {
        this.user = user;
    }

    public String getMkID() {
        return mkID;
    }

    public void setMkID(String mkID) {
        this.mkID = mkID;
    }

    public Boolean getImpersonate() {
        return isImpersonate;
    }

    public void setImpersonate(Boolean impersonate) {
        isImpersonate = impersonate;
    }
}
