package com.belmebex.android.exception;

/**
 * Thrown by MyApplication.getSession when no session is held in memory or stored.
 */
public class NoSessionFoundException extends Exception {

    public NoSessionFoundException() {
        super("No session found");
    }
}
