/*
 * Carries paging and filtering options for a message fetch request and holds no logic. The field
 * initializers give defaults for result count, draft fetching and draft limit. Those defaults
 * apply to new instances and to JSON input that omits those properties. Every other field stays
 * null until its setter runs.
 */
package com.belmebex.android.model.multiDealerModels.communications.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Jackson skips JSON properties that have no matching property here, instead of failing the whole
 * read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FetchMessagesForCustomerRequest implements Serializable {
    /**
     * Kept as a plain String, so no date parsing or format check happens in this class.
     */
    private String lastMessageReceivedOn;
    private List<String> messageUuidsReceivedAtSameTime;
    /**
     * Defaults to 20 unless setMaxResults is called. setMaxResults stores zero or negative values
     * unchanged.
     */
    private int maxResults = 20;
    /**
     * Drafts are off by default. maxDraftsToBeFetched is a separate limit that does not change
     * maxResults.
     */
    private boolean fetchDrafts = false;
    /**
     * Defaults to 100 and is stored without range checks, like maxResults.
     */
    private int maxDraftsToBeFetched = 100;
    private List<String> protocolsSupported;
    private List<String> typesSupported;
    /**
     * The accessors are getManual and setManual, so Jackson's bean naming exposes this as the
     * property "manual", not "isManual".
     */
    private Boolean isManual;
    private List<String> tags;
    /**
     * Declared as a concrete HashMap, so callers of setMetaData must pass a HashMap rather than
     * any Map.
     */
    private HashMap<String, String> metaData;
    private List<String> messagePurposesSupported;

    public String getLastMessageReceivedOn() {
        return lastMessageReceivedOn;
    }

    public void setLastMessageReceivedOn(String lastMessageReceivedOn) {
        this.lastMessageReceivedOn = lastMessageReceivedOn;
    }

    public List<String> getMessageUuidsReceivedAtSameTime() {
        return messageUuidsReceivedAtSameTime;
    }

    public void setMessageUuidsReceivedAtSameTime(List<String> messageUuidsReceivedAtSameTime) {
        this.messageUuidsReceivedAtSameTime = messageUuidsReceivedAtSameTime;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
    }

    public boolean isFetchDrafts() {
        return fetchDrafts;
    }

    public void setFetchDrafts(boolean fetchDrafts) {
        this.fetchDrafts = fetchDrafts;
    }

    public int getMaxDraftsToBeFetched() {
        return maxDraftsToBeFetched;
    }

    public void setMaxDraftsToBeFetched(int maxDraftsToBeFetched) {
        this.maxDraftsToBeFetched = maxDraftsToBeFetched;
    }

    public List<String> getProtocolsSupported() {
        return protocolsSupported;
    }

    public void setProtocolsSupported(List<String> protocolsSupported) {
        this.protocolsSupported = protocolsSupported;
    }

    public List<String> getTypesSupported() {
        return typesSupported;
    }

    public void setTypesSupported(List<String> typesSupported) {
        this.typesSupported = typesSupported;
    }

    public Boolean getManual() {
        return isManual;
    }

    public void setManual(Boolean manual) {
        isManual = manual;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public HashMap<String, String> getMetaData() {
        return metaData;
    }

    public void setMetaData(HashMap<String, String> metaData) {
        this.metaData = metaData;
    }

    public List<String> getMessagePurposesSupported() {
        return messagePurposesSupported;
    }

    public void setMessagePurposesSupported(List<String> messagePurposesSupported) {
        this.messagePurposesSupported = messagePurposesSupported;
    }
}
