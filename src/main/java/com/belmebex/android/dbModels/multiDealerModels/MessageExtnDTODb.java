/*
 * Stores a message's body and subject as two private strings in ObjectBox, read and written only
 * through their getters and setters, with no checks.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Body and subject of a stored message.
 */
@Entity
public class MessageExtnDTODb {

    @Id
    public long id;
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
