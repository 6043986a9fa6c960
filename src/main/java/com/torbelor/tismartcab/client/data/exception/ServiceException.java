package com.torbelor.tismartcab.client.data.exception;

/**
 * Checked exception that carries only a message, so callers must declare or catch it. The
 * message is shown to the user.
 */
public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
