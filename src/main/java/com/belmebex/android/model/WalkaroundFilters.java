/*
 * Write-only filter set for the past inspections search: a date range, lists of inspection
 * categories, message statuses and walkaround associates, and a page size. Each setter stores the
 * given value as it is, including the caller's list rather than a copy.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Filters for the past inspections search; an unset filter stays null and is left out of the
 * request.
 */
public class WalkaroundFilters implements Serializable {
    /**
     * The dates are strings, so their format is whatever the caller passes, and nothing here
     * checks that startDate precedes endDate.
     */
    private String startDate;
    private String endDate;
    private List<String> inspectionCategories;
    private List<String> inspectionMessageStatusList;
    private List<String> walkaroundDAList;
    /**
     * This is a boxed Integer, so leaving it unset sends no page size rather than a size of zero.
     */
    private Integer pageSize;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInspectionCategories(List<String> inspectionCategories) {
        this.inspectionCategories = inspectionCategories;
    }

    public void setInspectionMessageStatusList(List<String> inspectionMessageStatusList) {
        this.inspectionMessageStatusList = inspectionMessageStatusList;
    }

    public void setWalkaroundDAList(List<String> walkaroundDAList) {
        this.walkaroundDAList = walkaroundDAList;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
