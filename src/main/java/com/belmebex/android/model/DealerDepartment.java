package com.belmebex.android.model;

import java.io.Serializable;

/**
 * A department of the session's dealer, or the department of its dealer associate.
 */
public class DealerDepartment implements Serializable {

    /** The department's numeric id, kept as a string. */
    private String id;
    private String uuid;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
