/*
 * Stores one role as a name and acronym in ObjectBox; only roleName has a getter.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Role of a dealer associate.
 */
@Entity
public class RoleLiteMobileDb {

    @Id
    public long id;
    public String roleName;
    public String roleAcronym;

    public String getRoleName() {
        return roleName;
    }
}
