/*
 * Checked exception holding only a message; callers must catch or declare it.
 */
package com.torbelor.tismartcab.client.data.exception;

public class NetworkCodeNoExistsException extends Exception {
    public NetworkCodeNoExistsException(String massage) {
        super(massage);
    }
}
