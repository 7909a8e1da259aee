package com.telvofen.transactions.legacy;

/**
 * Forms of ApiResponses.getCurrentResponse: one extra per field, or the whole response as XML.
 */
public enum OutputFormats {
    ITEMIZED,
    XML
}
