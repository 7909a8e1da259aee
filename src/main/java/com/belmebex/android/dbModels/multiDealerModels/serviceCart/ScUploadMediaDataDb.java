/*
 * Groups ScMediaItemDb records through a to-many relation and stores no column besides its id; the
 * list is written by ScUploadMediaDataDbCursor on put.
 */
package com.belmebex.android.dbModels.multiDealerModels.serviceCart;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.io.Serializable;

public class ScUploadMediaDataDb implements Serializable {

    /**
     * Set by the cursor on put; marked transient so Java serialization leaves it out.
     */
    transient BoxStore __boxStore;

    public long id;

    /**
     * Media Items associated with this
     */
    public ToMany<ScMediaItemDb> scMediaItemDbs = new ToMany<>(this, ScUploadMediaDataDb_.scMediaItemDbs);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ToMany<ScMediaItemDb> getScMediaItemDbs() {
        return scMediaItemDbs;
    }

    public void setScMediaItemDbs(ToMany<ScMediaItemDb> scMediaItemDbs) {
        this.scMediaItemDbs = scMediaItemDbs;
    }
}
