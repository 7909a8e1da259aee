/*
 * Stored ObjectBox entity holding one string, cookieKeyValue; because the id is assignable, a
 * nonzero id set by the caller is kept on put.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class RolloutCookiesDb {

    @Id(assignable = true)
    public long id;

    public String cookieKeyValue;

    public String getCookieKeyValue() {
        return cookieKeyValue;
    }

    public void setCookieKeyValue(String cookieKeyValue) {
        this.cookieKeyValue = cookieKeyValue;
    }

}
