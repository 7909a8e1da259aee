/*
 * Pairs an identifier string with a local file URL string in an entity linked to one
 * WalkaroundData, using the same id and __boxStore fields as the other entities.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

public class LocalFileUrlDb implements Serializable {

    transient BoxStore __boxStore;

    public long id;

    String hotspotUUID;
    String localFileUrl;
    public ToOne<WalkaroundData> walkaroundData;

    /**
     * Binding the ToOne to LocalFileUrlDb_.walkaroundData here means the relation is never null
     * after construction.
     */
    public LocalFileUrlDb() {
        this.walkaroundData = new ToOne<>(this, LocalFileUrlDb_.walkaroundData);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHotspotUUID() {
        return hotspotUUID;
    }

    public void setHotspotUUID(String hotspotUUID) {
        this.hotspotUUID = hotspotUUID;
    }

    public String getLocalFileUrl() {
        return localFileUrl;
    }

    public void setLocalFileUrl(String localFileUrl) {
        this.localFileUrl = localFileUrl;
    }
}
