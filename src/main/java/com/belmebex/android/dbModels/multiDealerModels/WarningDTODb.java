package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * Model class for storing data from objects of type WarningDTO
 *
 * @params id - id of the WarningDTO object
 * @params warningMessage - message to be shown to the user
 * @params warningTitle - title for the message to be shown to the user
 * @params warningCode - warning code
 * @params SessionExtendedDTOResponseDb - reverse relation to SessionExtendedDTOResponseDb
 */

@Entity
public class WarningDTODb {

    /**
     * Being transient keeps the store reference out of the stored fields.
     */
    transient BoxStore __boxStore;

    @Id
    public long id;

    /**
     * warningCode is a boxed Integer, so it can be null.
     */
    public Integer warningCode;

    public String warningTitle;

    public String warningMessage;

    /**
     * This field has the same name as its target type. The constructor sets it, so it is non-null
     * unless the setter is given null.
     */
    public ToOne<SessionExtendedDTOResponseDb> SessionExtendedDTOResponseDb;

    public WarningDTODb() {
        // The link is bound to this object and to its relation property in WarningDTODb_.
        SessionExtendedDTOResponseDb = new ToOne<>(this, WarningDTODb_.SessionExtendedDTOResponseDb);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getWarningCode() {
        return warningCode;
    }

    public void setWarningCode(Integer warningCode) {
        this.warningCode = warningCode;
    }

    public String getWarningTitle() {
        return warningTitle;
    }

    public void setWarningTitle(String warningTitle) {
        this.warningTitle = warningTitle;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public ToOne<SessionExtendedDTOResponseDb> getSessionExtendedDTOResponseDb() {
        return SessionExtendedDTOResponseDb;
    }

    /**
     * This replaces the ToOne built in the constructor.
     */
    public void setSessionExtendedDTOResponseDb(ToOne<SessionExtendedDTOResponseDb> sessionExtendedDTOResponseDb) {
        this.SessionExtendedDTOResponseDb = sessionExtendedDTOResponseDb;
    }
}
