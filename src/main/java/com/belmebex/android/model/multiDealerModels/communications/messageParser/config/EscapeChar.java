/*
 * Groups the control characters, each with its escaped form, that apply to one annotation type.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser.config;

import java.util.List;

public class EscapeChar {
    private String annotationType;
    /**
     * Null until set.
     */
    private List<ControlCharacter> controlCharacters;

    public String getAnnotationType() {
        return annotationType;
    }

    public void setAnnotationType(String annotationType) {
        this.annotationType = annotationType;
    }

    public List<ControlCharacter> getControlCharacters() {
        return controlCharacters;
    }

    public void setControlCharacters(List<ControlCharacter> controlCharacters) {
        this.controlCharacters = controlCharacters;
    }
}
