/*
 * Callback that receives the final result code of a transaction.
 */
package com.telvofen.transactions;

import com.telvofen.settings.OEResultCode;

public interface IResponseHandler {
    void onFinalResponseReceived(OEResultCode resultCode);
}
