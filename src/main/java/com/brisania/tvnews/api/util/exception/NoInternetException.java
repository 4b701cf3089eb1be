/*
 * Checked exception with a fixed message for timeouts and refused connections.
 */
package com.brisania.tvnews.api.util.exception;

public class NoInternetException extends Exception {
    public NoInternetException() {
        super("failed to connect to server. No internet");
    }
}
