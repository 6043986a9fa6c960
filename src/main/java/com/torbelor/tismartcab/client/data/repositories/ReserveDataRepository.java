/*
 * Repository for taxi reservations: it fetches the current reservation and books a new one through
 * a REST data store from the factory. The current reservation is mapped into a ServiceEntity.
 * Booking combines the caller's trip arguments with global state read at call time: the logged-in
 * account id from ClientApplication and the referential price held in ShareAppPreferences.
 * Exceptions raised by the data store are not caught here and reach the caller.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.ReserveDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ReserveDataStore;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ReserveException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.data.mapper.ReserveDataMapper;
import com.torbelor.tismartcab.client.data.model.request.reserve.ReserveTaxiRequestData;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.repositories.ReserveRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class ReserveDataRepository implements ReserveRepository {

    private final ReserveDataStoreFactory reserveDataStoreFactory;
    private final ReserveDataMapper reserveDataMapper;

    public ReserveDataRepository(ReserveDataStoreFactory reserveDataStoreFactory, ReserveDataMapper reserveDataMapper) {
        this.reserveDataStoreFactory = reserveDataStoreFactory;
        this.reserveDataMapper = reserveDataMapper;
    }

    @Override
    public ServiceEntity getCurrentReserveInformation() throws ReserveException {
        final ReserveDataStore reserveDataStore = this.reserveDataStoreFactory.create(DataStoreEnum.REST);
        // The reservation data from the store is passed unchecked to the mapper, which builds the
        // ServiceEntity that is returned.
        return this.reserveDataMapper.transformCurrentReserveInformationResultDataToServiceEntity(reserveDataStore.getCurrentReserveInformation());
    }

    @Override
    public int reserveTaxi(int idPayType, int idServiceType, int idVehicleType, double initialLatitude, double initialLongitude, double finalLatitude, double finalLongitude, String initialAddress, String finalAddress, String dateService, String timeService, boolean useMyNetworkBalance) throws ReserveException, PaymentException, UserEnterpriseException {
        final ReserveDataStore reserveDataStore = this.reserveDataStoreFactory.create(DataStoreEnum.REST);
        ReserveTaxiRequestData reserveTaxiRequestData = new ReserveTaxiRequestData();
        // The client id is not a parameter; it is read from the current account, so
        // ClientApplication.getAccount() must return a non-null account before this is called, or
        // the call throws here.
        reserveTaxiRequestData.setIdClient(ClientApplication.getAccount().getAccountId());
        reserveTaxiRequestData.setIdPayType(idPayType);
        reserveTaxiRequestData.setIdServiceType(idServiceType);
        reserveTaxiRequestData.setIdVehicleType(idVehicleType);
        reserveTaxiRequestData.setInitialLatitude(initialLatitude);
        reserveTaxiRequestData.setInitialLongitude(initialLongitude);
        reserveTaxiRequestData.setFinalLatitude(finalLatitude);
        reserveTaxiRequestData.setFinalLongitude(finalLongitude);
        reserveTaxiRequestData.setInitialAddress(initialAddress);
        reserveTaxiRequestData.setFinalAddress(finalAddress);
        reserveTaxiRequestData.setDateService(dateService);
        reserveTaxiRequestData.setIdCompany("");//Configurar
        // The price sent is whatever referential price is stored in preferences at the moment of
        // the call, not a value computed from the coordinates passed in.
        reserveTaxiRequestData.setServicePrice(ShareAppPreferences.getInstance(ClientApplication.context).getReferentialPrice());
        reserveTaxiRequestData.setReference("");
        reserveTaxiRequestData.setTimeService(timeService);
        reserveTaxiRequestData.setUseMyNetworkBalance(useMyNetworkBalance);
        // The int the store yields for the booking is returned as is; PaymentException and
        // UserEnterpriseException raised there pass through alongside ReserveException.
        return reserveDataStore.reserveTaxi(reserveTaxiRequestData);
    }
}
