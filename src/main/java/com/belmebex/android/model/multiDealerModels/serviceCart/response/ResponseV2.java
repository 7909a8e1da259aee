package com.belmebex.android.model.multiDealerModels.serviceCart.response;

public class ResponseV2 {
}
