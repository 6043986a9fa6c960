package com.torbelor.tismartcab.client.data.exception;

/**
 * Checked exception that carries only a message, so callers must declare or catch it. The
 * message is shown to the user.
 */
public class ReserveException extends Exception {
    public ReserveException(String message) {
        super(message);
    }
}
