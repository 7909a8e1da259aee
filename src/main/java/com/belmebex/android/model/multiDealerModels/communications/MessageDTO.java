package com.belmebex.android.model.multiDealerModels.communications;

public class MessageDTO {
}
