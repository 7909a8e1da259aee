package com.belmebex.android.model.multiDealerModels.communications.utils;

/**
 * Base of the communications service responses.
 */
public class Response {
}
