/*
 * Holds a mentioned user's display name, account id and department id. Jackson uses the
 * no-argument constructor before setting properties; the three-argument constructor builds one
 * directly in code.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The details of a USER_MENTION annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MentionUser {
    private String displayName;
    private String accountId;
    private String departmentId;

    public MentionUser() {
    }

    /**
     * Assigns the values in parameter order: displayName, accountId, departmentId. Because all
     * three are Strings, passing them out of order compiles and silently swaps the values.
     */
    public MentionUser(String displayName, String accountId, String departmentId) {
        this.displayName = displayName;
        this.accountId = accountId;
        this.departmentId = departmentId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
}
