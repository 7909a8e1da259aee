package com.belmebex.android.model.multiDealerModels.communications.messageParser;

public class MessageBodyText {
}
