package com.belmebex.android.model.multiDealerModels.communications.response;

public class MessagesFetchResponse {
}
