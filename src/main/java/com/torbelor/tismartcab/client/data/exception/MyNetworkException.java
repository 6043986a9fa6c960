/*
 * Checked exception that carries only a message string, passed straight to Exception's
 * constructor.
 */
package com.torbelor.tismartcab.client.data.exception;

public class MyNetworkException extends Exception {
    public MyNetworkException(String message) {
        super(message);
    }

}
