package com.telvofen.transactions.legacy;

/**
 * Processing mode of the client. NONE until a mode is chosen.
 */
public enum ClientModes {
    NONE,
    TEST,
    PROD
}
