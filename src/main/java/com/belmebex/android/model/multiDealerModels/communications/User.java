/*
 * Identifies a user by uuid, department uuid and a type string. Jackson skips unknown JSON keys
 * when reading it.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class User implements Serializable {
    private String uuid;
    private String departmentUuid;
    /**
     * type has a setter but no getter, so code can write it but never read it back.
     */
    private String type;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
