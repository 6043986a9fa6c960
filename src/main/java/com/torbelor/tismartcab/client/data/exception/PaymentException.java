package com.torbelor.tismartcab.client.data.exception;

/**
 * Checked exception for a payment problem. It carries the id of the service that still awaits
 * payment (0 when there is none, e.g. a refused card).
 */
public class PaymentException extends Exception {

    private int idService;

    public PaymentException(String message) {
        super(message);
    }

    public PaymentException(String message, int idService) {
        super(message);
        this.idService = idService;
    }

    public int getIdService() {
        return idService;
    }
}
