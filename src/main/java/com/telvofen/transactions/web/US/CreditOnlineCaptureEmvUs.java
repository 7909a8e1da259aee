package com.telvofen.transactions.web.US;

/**
 * US capture of an auth made with a chip card; the capture itself carries no card data.
 */
public class CreditOnlineCaptureEmvUs extends CreditOnlineCaptureUS {
}
