/*
 * Declares the ride lifecycle operations: reading the current service, pricing, picking a driver
 * among those who applied, requesting a taxi, cancelling at the request, reservation or ride
 * stage, panic alerts, transfers and delivery registration. Every method fails with
 * ServiceException; requestTaxi also adds payment, enterprise-user and no-drivers exceptions.
 */
package com.torbelor.tismartcab.client.domain.repositories;

import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.data.exception.NoDriversFoundException;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;
import com.torbelor.tismartcab.client.domain.entities.DeliveryEntity;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.entities.RequestEntity;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.entities.TinyUrlEntity;

import java.util.List;

public interface ServiceRepository {
    ServiceEntity getCurrentServiceInformation(String jsontring) throws ServiceException;

    DeliveryEntity registerDelivery(DeliveryEntity pDeliveryInfo) throws ServiceException;

    TinyUrlEntity getTinyUrl(String pUrl) throws ServiceException;

    /**
     * Coordinates, service type and distance are boxed types here, so a caller can pass null; any
     * primitive use of a null value would throw on unboxing.
     */
    double getReferencialPriceTaximetro(Double latOrigin, Double lngOrigin, Integer serviceType, Integer distance) throws ServiceException;

    List<CostEntity> getCosts(int serviceType)throws ServiceException;

    /**
     * Both this and getDriverAppliedToRequest identify the pairing by driver id and service id;
     * this one returns an int result, the other returns that driver's data.
     */
    int selectDriverToRide(int driverId, int serviceId) throws ServiceException;

    DriverEntity getDriverAppliedToRequest(int driverId, int serviceId) throws ServiceException;

    List<DriverEntity> getDriversAppliedToRequest(int serviceId) throws ServiceException;

    RequestEntity getCurrentRequest() throws ServiceException;

    /**
     * NoDriversFoundException lets callers tell a search that found no driver apart from payment,
     * enterprise-user and other service failures.
     */
    int requestTaxi(int indexService,
                     String originReference,
                     String destinationReference,
                     double latOrigin,
                     Double lngOrigin,
                     double latDestination,
                     Double lngDestination,
                     double distance,
                     double time,
                     double price,
                     double amount,
                     int login,
                     boolean isCard) throws ServiceException, PaymentException, UserEnterpriseException, NoDriversFoundException;

    /**
     * There are three separate cancel calls, for a pending request, a reservation and a ride, each
     * keyed by service id.
     */
    void cancelRequest(int pIdService) throws ServiceException;

    void cancelReserve(int pIdService) throws ServiceException;

    void cancelRide(int pIdService) throws ServiceException;

    void generatePanic(int pIdService, double pLatitude, double pLongitude) throws ServiceException;

    void transferRequest(int pIdDriver, boolean pTransfer) throws ServiceException;


    /**
     * Takes origin and destination as Google Maps LatLng points rather than separate doubles,
     * along with the user id and payment method.
     */
    CostEntity getCostsReferential(LatLng origin, LatLng destination, int service, int userId, int payMethod) throws ServiceException;
}
