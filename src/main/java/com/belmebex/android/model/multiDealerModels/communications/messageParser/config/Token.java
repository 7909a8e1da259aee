/*
 * Holds the settings for one token type of the message parser: its annotation type, denotation
 * character, encoded text, regular expressions and lengths. All fields are boxed and stay null
 * until set, so readers must handle null. Nothing here compiles the patterns or checks their
 * lengths.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser.config;

public class Token {
    private String annotationType;
    private String denotationChar;
    /**
     * A Boolean, so it can be null as well as true or false.
     */
    private Boolean includeDenotationChar;
    private String encodedText;
    /**
     * Kept as a plain pattern string and not compiled here.
     */
    private String regex;
    /**
     * A Long, whereas uniqueIdLength is an Integer.
     */
    private Long tokenLength;
    /**
     * Like regex, stored as a plain pattern string.
     */
    private String uniqueIdRegex;
    private Integer uniqueIdLength;

    public String getAnnotationType() {
        return annotationType;
    }

    public void setAnnotationType(String annotationType) {
        this.annotationType = annotationType;
    }

    public String getDenotationChar() {
        return denotationChar;
    }

    public void setDenotationChar(String denotationChar) {
        this.denotationChar = denotationChar;
    }

    public Boolean getIncludeDenotationChar() {
        return includeDenotationChar;
    }

    public void setIncludeDenotationChar(Boolean includeDenotationChar) {
        this.includeDenotationChar = includeDenotationChar;
    }

    public String getEncodedText() {
        return encodedText;
    }

    public void setEncodedText(String encodedText) {
        this.encodedText = encodedText;
    }

    public String getRegex() {
        return regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public Long getTokenLength() {
        return tokenLength;
    }

    public void setTokenLength(Long tokenLength) {
        this.tokenLength = tokenLength;
    }

    public String getUniqueIdRegex() {
        return uniqueIdRegex;
    }

    public void setUniqueIdRegex(String uniqueIdRegex) {
        this.uniqueIdRegex = uniqueIdRegex;
    }

    public Integer getUniqueIdLength() {
        return uniqueIdLength;
    }

    public void setUniqueIdLength(Integer uniqueIdLength) {
        this.uniqueIdLength = uniqueIdLength;
    }
}
