/*
 * Callbacks for choosing among offered AIDs, for reporting progress codes, and for delivering the
 * final result code with a message.
 */
package com.telvofen.transactions;

import com.telvofen.settings.OEResultCode;

import java.util.List;

public interface ITransactionController {
    void onRequestAIDs(List<String> aidList);

    void onTransactionProcessing(OEResultCode resultCode);

    void onTransactionResult(OEResultCode resultCode, String message);
}
