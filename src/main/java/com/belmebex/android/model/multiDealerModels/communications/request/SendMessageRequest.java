/*
 * A top-level send request nesting four parts: the editing User, the message content in
 * MessageAttributes, delivery options in MessageSendingAttributes, and InternalCommentAttributes.
 * Each part is set by its own setter, none can be read back, and unset parts stay null.
 */
package com.belmebex.android.model.multiDealerModels.communications.request;

import com.belmebex.android.model.multiDealerModels.communications.InternalCommentAttributes;
import com.belmebex.android.model.multiDealerModels.communications.MessageAttributes;
import com.belmebex.android.model.multiDealerModels.communications.MessageSendingAttributes;
import com.belmebex.android.model.multiDealerModels.communications.User;

public class SendMessageRequest {
    /**
     * editor is a User, the same type that fills the recipient lists of InternalCommentAttributes.
     */
    private User editor;
    private MessageAttributes messageAttributes;
    private MessageSendingAttributes messageSendingAttributes;
    /**
     * Of the four parts, only InternalCommentAttributes has getters and an ignoreUnknown Jackson
     * annotation.
     */
    private InternalCommentAttributes internalCommentAttributes;

    public void setEditor(User editor) {
        this.editor = editor;
    }

    public void setMessageAttributes(MessageAttributes messageAttributes) {
        this.messageAttributes = messageAttributes;
    }

    public void setMessageSendingAttributes(MessageSendingAttributes messageSendingAttributes) {
        this.messageSendingAttributes = messageSendingAttributes;
    }

    public void setInternalCommentAttributes(InternalCommentAttributes internalCommentAttributes) {
        this.internalCommentAttributes = internalCommentAttributes;
    }
}
