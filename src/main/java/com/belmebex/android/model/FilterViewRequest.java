package com.belmebex.android.model;

import java.io.Serializable;

/**
 * Asks for one page of inbox threads under a named filter. Later pages also carry the
 * lastMessageOn of the last thread already loaded.
 */
public class FilterViewRequest implements Serializable {
    private Long dealerID;
    private Long dealerAssociateID;
    private String filterName;
    private int pageNo;
    private int itemCount;
    private String lastMessageReceivedDate;

    public void setDealerID(Long dealerID) {
        this.dealerID = dealerID;
    }

    public void setDealerAssociateID(Long dealerAssociateID) {
        this.dealerAssociateID = dealerAssociateID;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setLastMessageReceivedDate(String lastMessageReceivedDate) {
        this.lastMessageReceivedDate = lastMessageReceivedDate;
    }
}
