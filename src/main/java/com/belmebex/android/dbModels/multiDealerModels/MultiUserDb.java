/*
 * A stored user record holding an id, first and last name strings, several identifier strings and
 * an active flag. MultiUserDbCursor reads these values through the getters when it stores the
 * record.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class MultiUserDb {

    /**
     * Left at 0 for a new object so that the store assigns an id. MultiUserDbCursor.put writes the
     * assigned id back here.
     */
    @Id
    public long id;

    /**
     * Any of the String fields may be null, and put then leaves that property out of the written
     * record.
     */
    private String userFname;

    private String userLname;

    private String userUUID;

    private String userMkid;

    private String userKid;

    /**
     * Stored under the property name isActive. It is read through isActive() and set through
     * setActive(boolean).
     */
    private boolean isActive;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserFname() {
        return userFname;
    }

    public void setUserFname(String userFname) {
        this.userFname = userFname;
    }

    public String getUserLname() {
        return userLname;
    }

    public void setUserLname(String userLname) {
        this.userLname = userLname;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getUserMkid() {
        return userMkid;
    }

    public void setUserMkid(String userMkid) {
        this.userMkid = userMkid;
    }

    public String getUserKid() {
        return userKid;
    }

    public void setUserKid(String userKid) {
        this.userKid = userKid;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }
}
