/*
 * Checked exception for HTTP 404, carrying the server's error text as its message.
 */
package com.brisania.tvnews.api.util.exception;

public class NotFoundException extends Exception {
    public NotFoundException(String localizedMessage) {
        super(localizedMessage);
    }
}
