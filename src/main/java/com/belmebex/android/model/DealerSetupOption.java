package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One dealer setup option of the session's dealer: a key and its value, both strings.
 */
public class DealerSetupOption implements Serializable {

    private String optionKey;
    private String optionValue;

    public String getOptionKey() {
        return optionKey;
    }

    public void setOptionKey(String optionKey) {
        this.optionKey = optionKey;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }
}
