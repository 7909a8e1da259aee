/*
 * Holds filter criteria: a start and an end date string; eight string lists for categories, file
 * and message statuses, and user, dealer, customer and inspection identifiers; a customer-required
 * flag; and a page size with a page token. The class only stores what it is given. It never checks
 * that dates parse, that the range is ordered, or that lists are non-empty. Every member is a
 * reference type, so any criterion can be left null.
 */
package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import java.util.List;

public class WalkaroundFiltersV3 {
    /**
     * Dates are plain strings, so any format passes, and startDate may follow endDate without
     * complaint.
     */
    private String startDate;
    private String endDate;
    /**
     * Lists are stored by reference, not copied, so later edits to a caller's list change this
     * filter; null and empty lists stay distinct here.
     */
    private List<String> inspectionCategories;
    private List<String> inspectionFileStatusList;
    private List<String> inspectionMessageStatusList;
    private List<String> serviceAdvisorUserUUIDList;
    private List<String> walkaroundDAUserUUIDList;
    private List<String> dealerUUIDList;
    private List<String> customerUUIDList;
    private List<String> inspectionUUIDList;
    private Boolean customerRequired;
    /**
     * Integer wrapper: null leaves the size unset, and zero or negative values are not rejected
     * here.
     */
    private Integer pageSize;
    /**
     * Kept as an opaque string; this class neither creates nor checks it and only carries whatever
     * the caller last set.
     */
    private String lastPageToken;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getLastPageToken() {
        return lastPageToken;
    }

    public void setLastPageToken(String lastPageToken) {
        this.lastPageToken = lastPageToken;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getInspectionCategories() {
        return inspectionCategories;
    }

    public void setInspectionCategories(List<String> inspectionCategories) {
        this.inspectionCategories = inspectionCategories;
    }

    public List<String> getInspectionFileStatusList() {
        return inspectionFileStatusList;
    }

    public void setInspectionFileStatusList(List<String> inspectionFileStatusList) {
        this.inspectionFileStatusList = inspectionFileStatusList;
    }

    public List<String> getInspectionMessageStatusList() {
        return inspectionMessageStatusList;
    }

    public void setInspectionMessageStatusList(List<String> inspectionMessageStatusList) {
        this.inspectionMessageStatusList = inspectionMessageStatusList;
    }

    public List<String> getServiceAdvisorUserUUIDList() {
        return serviceAdvisorUserUUIDList;
    }

    public void setServiceAdvisorUserUUIDList(List<String> serviceAdvisorUserUUIDList) {
        this.serviceAdvisorUserUUIDList = serviceAdvisorUserUUIDList;
    }

    public List<String> getWalkaroundDAUserUUIDList() {
        return walkaroundDAUserUUIDList;
    }

    public void setWalkaroundDAUserUUIDList(List<String> walkaroundDAUserUUIDList) {
        this.walkaroundDAUserUUIDList = walkaroundDAUserUUIDList;
    }

    public List<String> getDealerUUIDList() {
        return dealerUUIDList;
    }

    public void setDealerUUIDList(List<String> dealerUUIDList) {
        this.dealerUUIDList = dealerUUIDList;
    }

    public List<String> getCustomerUUIDList() {
        return customerUUIDList;
    }

    public void setCustomerUUIDList(List<String> customerUUIDList) {
        this.customerUUIDList = customerUUIDList;
    }

    public List<String> getInspectionUUIDList() {
        return inspectionUUIDList;
    }

    public void setInspectionUUIDList(List<String> inspectionUUIDList) {
        this.inspectionUUIDList = inspectionUUIDList;
    }

    /**
     * Returns the wrapper, so a caller that unboxes it to boolean while it is unset gets
     * NullPointerException.
     */
    public Boolean isCustomerRequired() {
        return customerRequired;
    }

    public void setCustomerRequired(Boolean customerRequired) {
        this.customerRequired = customerRequired;
    }
}
