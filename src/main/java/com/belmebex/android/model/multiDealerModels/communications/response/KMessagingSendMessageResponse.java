/*
 * Response type for sending a message, adding no fields to the communications Response base.
 */
package com.belmebex.android.model.multiDealerModels.communications.response;

import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

public class KMessagingSendMessageResponse extends Response {
}
