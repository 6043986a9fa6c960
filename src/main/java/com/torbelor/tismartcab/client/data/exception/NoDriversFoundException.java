package com.torbelor.tismartcab.client.data.exception;

/**
 * Checked exception for a request that found no driver. It carries the id of that request.
 */
public class NoDriversFoundException extends Exception {

    private int idRequest;

    public NoDriversFoundException(String message, int idRequest) {
        super(message);
        this.idRequest = idRequest;
    }

    public int getIdRequest() {
        return idRequest;
    }
}
