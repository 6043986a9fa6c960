/*
 * Forwards payment calls to the REST PaymentDataStore, which it obtains from the factory on each
 * call. generatePayment takes a service id and getPaymentPending takes a user id, and both return
 * the integer the store produces.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.PaymentDataStoreFactory;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.mapper.PaymentDataMapper;
import com.torbelor.tismartcab.client.domain.repositories.PaymentRepository;

/**
 * Repository over the REST payment data store. The store's ids are returned unchanged.
 */
public class PaymentDataRepository implements PaymentRepository {

    private final PaymentDataStoreFactory paymentDataStoreFactory;
    private final PaymentDataMapper paymentDataMapper;

    public PaymentDataRepository(PaymentDataStoreFactory paymentDataStoreFactory, PaymentDataMapper paymentDataMapper) {
        this.paymentDataStoreFactory = paymentDataStoreFactory;
        this.paymentDataMapper = paymentDataMapper;
    }

    @Override
    public int generatePayment(int serviceId) throws PaymentException {
        // The store's int is returned directly, and a PaymentException from the store propagates
        // to the caller.
        return this.paymentDataStoreFactory.create(DataStoreEnum.REST).generatePayment(serviceId);
    }

    @Override
    public int getPaymentPending(int userId) throws PaymentException {
        // This lookup is keyed by user id rather than service id, and the returned int comes
        // straight from the store.
        return this.paymentDataStoreFactory.create(DataStoreEnum.REST).getPaymentPending(userId);
    }
}
