/*
 * Carries a message's body text and subject as a small mutable bean, referenced from
 * MessageDTO.messageExtnDTO. Both fields start null.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.io.Serializable;

public class MessageExtnDTO implements Serializable {
    private String messageBody;
    private String subject;

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
