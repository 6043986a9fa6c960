/*
 * Reads the client's current reservation and places a taxi reservation.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ReserveException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.data.model.request.reserve.ReserveTaxiRequestData;
import com.torbelor.tismartcab.client.data.model.response.reserve.data.CurrentReserveInformationResultData;

public interface ReserveDataStore {

    CurrentReserveInformationResultData getCurrentReserveInformation() throws ReserveException;

    /**
     * A reservation can fail in three separate ways: reservation, payment or user-enterprise
     * errors, each its own checked exception.
     */
    int reserveTaxi(ReserveTaxiRequestData request) throws ReserveException, PaymentException, UserEnterpriseException;
}
