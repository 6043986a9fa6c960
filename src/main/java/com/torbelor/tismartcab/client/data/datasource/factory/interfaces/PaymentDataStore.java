/*
 * Payment calls that return an int result for a service or a user, or throw PaymentException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.PaymentException;

public interface PaymentDataStore {

    int generatePayment(int serviceId) throws PaymentException;

    int getPaymentPending(int userId) throws PaymentException;
}
