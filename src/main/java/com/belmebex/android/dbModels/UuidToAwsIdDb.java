/*
 * Stores a hotspotID string and an int observerID, linked to one WalkaroundData through a ToOne
 * relation.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

public class UuidToAwsIdDb implements Serializable {

    public long id;

    String hotspotID;
    int observerID;

    /**
     * Created for each instance with this object as owner and the relation info from
     * UuidToAwsIdDb_.
     */
    public ToOne<WalkaroundData> walkaroundData = new ToOne<>(this, UuidToAwsIdDb_.walkaroundData);
    /**
     * Marked transient so Java serialization skips the store reference.
     */
    transient BoxStore __boxStore;

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHotspotID() {
        return this.hotspotID;
    }

    public void setHotspotID(String hotspotID) {
        this.hotspotID = hotspotID;
    }

    public int getObserverID() {
        return this.observerID;
    }

    public void setObserverID(int observerID) {
        this.observerID = observerID;
    }
}
