/*
 * Holds one customer match: a to-one link to a CustomerDb and a to-many list of VehiclePdoDb
 * objects, both backed by ObjectBox relations declared in MatchingCustomerDb_.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

public class MatchingCustomerDb {

    /**
     * Set by MatchingCustomerDbCursor on each put; transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;

    public long id;

    public ToOne<CustomerDb> customerDb;

    public ToMany<VehiclePdoDb> vehiclePdoDbs;

    /**
     * Binding each relation object to this entity and its RelationInfo here means they exist
     * before the store reads or fills them.
     */
    public MatchingCustomerDb() {
        this.customerDb = new ToOne<>(this, MatchingCustomerDb_.customerDb);
        this.vehiclePdoDbs = new ToMany<>(this, MatchingCustomerDb_.vehiclePdoDbs);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ToMany<VehiclePdoDb> getVehiclePdoDbs() {
        return vehiclePdoDbs;
    }

    public void setVehiclePdoDbs(ToMany<VehiclePdoDb> vehiclePdoDbs) {
        this.vehiclePdoDbs = vehiclePdoDbs;
    }

    public ToOne<CustomerDb> getCustomerDb() {
        return customerDb;
    }

    public void setCustomerDb(ToOne<CustomerDb> customerDb) {
        this.customerDb = customerDb;
    }
}
