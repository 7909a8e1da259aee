/*
 * Serializable wrapper holding a list of WalkaroundUser entries; the list stays null until
 * setWalkaroundUser is called.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class WalkaroundEnabledUsersResponse implements Serializable {
    private List<WalkaroundUser> walkaroundUser;

    public List<WalkaroundUser> getWalkaroundUser() {
        return walkaroundUser;
    }

    public void setWalkaroundUser(List<WalkaroundUser> walkaroundUser) {
        this.walkaroundUser = walkaroundUser;
    }
}
