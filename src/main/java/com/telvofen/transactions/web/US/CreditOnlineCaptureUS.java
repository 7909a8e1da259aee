package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.common.CreditOnlineCapture;

/**
 * US capture of an auth.
 */
public class CreditOnlineCaptureUS extends CreditOnlineCapture {
}
