/*
 * Checked exception for HTTP 401 responses, with a fixed message.
 */
package com.brisania.tvnews.api.util.exception;

public class UnAuthorizedException extends Exception {
    public UnAuthorizedException() {
        super("user not authorized");
    }
}
