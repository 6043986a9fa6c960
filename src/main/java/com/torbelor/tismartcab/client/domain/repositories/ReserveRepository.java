/*
 * Declares booking a scheduled taxi reservation and reading back the current reservation.
 */
package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ReserveException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;

public interface ReserveRepository {

    /**
     * Returns an int from the booking. Besides ReserveException it can throw PaymentException or
     * UserEnterpriseException, so card-payment and enterprise-user failures reach the caller as
     * distinct types from other reservation errors.
     */
    int reserveTaxi(int indexService,
                    int serviceType,
                    int idEnterprise,
                    double latOrigin,
                    double lngOrigin,
                    double latDestination,
                    double langDestination,
                    String originReference,
                    String destinationReference,
                    String userPhone,
                    String scheduledDate,
                    boolean isCard) throws ReserveException, PaymentException, UserEnterpriseException;

    ServiceEntity getCurrentReserveInformation() throws ReserveException;
}
