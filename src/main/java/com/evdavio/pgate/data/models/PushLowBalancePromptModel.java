/*
 * Low-balance prompt payload with a subject, content, a call-to-action and a string map of CRM
 * context values.
 */
package com.evdavio.pgate.data.models;

import com.evdavio.core.cta.CtaModel;

import java.util.Collections;
import java.util.Map;

public class PushLowBalancePromptModel {

    private String content;
    private Map<String, String> crmContext;
    private CtaModel cta;
    private String subject;

    public String getContent() {
        return content;
    }

    public Map<String, String> getCrmContext() {
        // A missing map is replaced by an immutable empty map and stored, so later calls return
        // that same instance, and callers must not modify it.
        if (crmContext == null) {
            crmContext = Collections.emptyMap();
        }
        return crmContext;
    }

    public CtaModel getCta() {
        return cta;
    }

    public String getSubject() {
        return subject;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrmContext(Map<String, String> crmContext) {
        this.crmContext = crmContext;
    }

    public void setCta(CtaModel cta) {
        this.cta = cta;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
