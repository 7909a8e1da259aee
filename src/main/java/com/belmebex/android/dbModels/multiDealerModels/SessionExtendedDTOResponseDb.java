/*
 * Stored response wrapper: a to-one link to a SessionExtendedDTODb and to-many lists of errors and
 * warnings. The relation objects are built in the constructor from their metadata, and the cursor
 * sets __boxStore on put so they can load targets.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

@Entity
public class SessionExtendedDTOResponseDb {

    /**
     * Transient, so it is not stored; filled by the cursor on put.
     */
    transient BoxStore __boxStore;

    @Id(assignable = true)
    public long id;

    public ToOne<SessionExtendedDTODb> session;

    public ToMany<ErrorDTODb> errors;

    public ToMany<WarningDTODb> warnings;

    /**
     * Each relation needs this object and its RelationInfo; building them here means every new
     * instance starts with usable relation objects.
     */
    public SessionExtendedDTOResponseDb(){
        warnings = new ToMany<>(this,SessionExtendedDTOResponseDb_.warnings);
        errors = new ToMany<>(this,SessionExtendedDTOResponseDb_.errors);
        session = new ToOne<>(this,SessionExtendedDTOResponseDb_.session);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ToOne<SessionExtendedDTODb> getSession() {
        return session;
    }

    public void setSession(ToOne<SessionExtendedDTODb> session) {
        this.session = session;
    }

    public ToMany<ErrorDTODb> getErrors() {
        return errors;
    }

    public void setErrors(ToMany<ErrorDTODb> errors) {
        this.errors = errors;
    }

    public ToMany<WarningDTODb> getWarnings() {
        return warnings;
    }

    public void setWarnings(ToMany<WarningDTODb> warnings) {
        this.warnings = warnings;
    }
}
