/*
 * One message template, its type name and its text, both read-only since no setters exist.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class Template implements Serializable {
    private String templateTypeName;
    private String template;

    public String getTemplateTypeName() {
        return templateTypeName;
    }

    public String getTemplate() {
        return template;
    }
}
