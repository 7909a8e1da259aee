/*
 * Pairs a character string with its escaped form. The class only stores the two values; it does no
 * escaping itself.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser.config;

public class ControlCharacter {
    private String character;
    private String characterEscaped;

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCharacterEscaped() {
        return characterEscaped;
    }

    public void setCharacterEscaped(String characterEscaped) {
        this.characterEscaped = characterEscaped;
    }
}
