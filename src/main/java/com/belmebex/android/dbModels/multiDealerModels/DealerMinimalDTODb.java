package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Dealer of a department in the session response.
 */
@Entity
public class DealerMinimalDTODb {

    @Id
    public long id;
    public String name;
    public String uuid;

    public String getUuid() {
        return uuid;
    }
}
