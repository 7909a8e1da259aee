/*
 * Jackson-read pair of subscriber lists, internal and external, each holding Subscribers entries.
 * Unknown properties are ignored, and a list missing from the JSON stays null.
 */
package com.belmebex.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubscriptionList implements Serializable {
    private List<Subscribers> internalSubscriberList;
    private List<Subscribers> externalSubscriberList;

    public List<Subscribers> getInternalSubscriberList() {
        return internalSubscriberList;
    }

    public List<Subscribers> getExternalSubscriberList() {
        return externalSubscriberList;
    }
}
