package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.PaymentException;

/**
 * Payments of services with the account's card.
 */
public interface PaymentRepository {

    int generatePayment(int serviceId) throws PaymentException;

    /**
     * Id of the service the user still has to pay, or 0 when nothing is pending.
     */
    int getPaymentPending(int userId) throws PaymentException;
}
