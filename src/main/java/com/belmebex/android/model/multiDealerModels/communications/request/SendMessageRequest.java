package com.belmebex.android.model.multiDealerModels.communications.request;

public class SendMessageRequest {
}
