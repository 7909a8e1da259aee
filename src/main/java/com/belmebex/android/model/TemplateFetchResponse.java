/*
 * Response wrapping the list of Template entries, null if the reply omits it.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class TemplateFetchResponse implements Serializable {
    private List<Template> templateList;

    public List<Template> getTemplateList() {
        return templateList;
    }
}
