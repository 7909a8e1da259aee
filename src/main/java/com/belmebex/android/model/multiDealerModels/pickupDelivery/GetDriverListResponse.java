package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import java.util.List;

/**
 * Response holding the DriverUser list; the field has no setter or default, so it reads null until
 * filled.
 */
public class GetDriverListResponse extends Response {
    private List<DriverUser> driverUserList;

    public List<DriverUser> getDriverUserList() {
        return driverUserList;
    }
}
