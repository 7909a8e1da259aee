package com.belmebex.android.model.multiDealerModels.communications.utils;

public class Response {
}
