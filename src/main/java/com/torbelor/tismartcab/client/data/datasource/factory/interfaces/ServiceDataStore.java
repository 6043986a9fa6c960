/*
 * Declares the ride operations: requesting a taxi or a delivery, reading the current request,
 * cancelling a request, reservation or ride, listing and choosing drivers who applied, costs and
 * referential prices, panic alerts, delivery registration, request transfer and short links.
 * Requests and rides are named by int ids. getCurrentServiceInformation takes its id as a string
 * instead. Every method can throw ServiceException. Both request methods also throw
 * PaymentException, UserEnterpriseException and NoDriversFoundException, so callers can handle
 * those cases apart.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.NoDriversFoundException;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.data.model.request.service.DeliveryRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.GeneratePanicRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.GetCostsReferentialRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RequestTaxiRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RequestTaxiRequestDataDelivery;
import com.torbelor.tismartcab.client.data.model.request.service.SelectDriverToRideRequestData;
import com.torbelor.tismartcab.client.data.model.response.delivery.DeliverySecurityCode;
import com.torbelor.tismartcab.client.data.model.response.service.GetTinyUrlResponse;
import com.torbelor.tismartcab.client.data.model.response.service.data.CostReferentialResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CostResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CurrentServiceInformationResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.DriverAppliedToRequestResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.GetCurrentRequestResultData;

import java.util.List;

public interface ServiceDataStore {

    /**
     * Returns an int and throws separate exceptions for payment, enterprise-user and no-driver
     * failures on top of ServiceException.
     */
    int requestTaxi(RequestTaxiRequestData requestTaxiRequestData) throws ServiceException, PaymentException, UserEnterpriseException, NoDriversFoundException;

    GetCurrentRequestResultData getCurrentRequest() throws ServiceException;

    /**
     * A request, a reservation and a ride are each cancelled through their own method.
     */
    void cancelRequest(int requestId) throws ServiceException;

    void cancelReserve(int requestId) throws ServiceException;

    /**
     * Takes a ride id, not a request id like the two cancel methods above.
     */
    void cancelRide(int rideId) throws ServiceException;

    /**
     * Lists every driver who applied to the given request id.
     */
    List<DriverAppliedToRequestResultData> getDriversAppliedToRequest(int requestId) throws ServiceException;

    /**
     * The driver choice is sent as a request object and the result comes back as an int.
     */
    int selectDriverToRide(SelectDriverToRideRequestData selectDriverToRideRequestData) throws ServiceException;

    /**
     * Costs are looked up by ride id and come back as a list.
     */
    List<CostResultData> getCosts(int rideId) throws ServiceException;

    /**
     * Looks up one driver by ride id and driver id, unlike getDriversAppliedToRequest, which lists
     * them by request id.
     */
    DriverAppliedToRequestResultData getDriverAppliedToRequest(int rideId, int driverId) throws ServiceException;

    void generatePanic(GeneratePanicRequestData generatePanicRequestData) throws ServiceException;

    /**
     * The only method taking its id as a String instead of an int.
     */
    CurrentServiceInformationResultData getCurrentServiceInformation(String idRequestStr) throws ServiceException;

    /**
     * Same exceptions as requestTaxi, but takes the delivery variant of the request data.
     */
    int requestTaxiDelivery(RequestTaxiRequestDataDelivery requestTaxiRequestData) throws ServiceException, PaymentException, UserEnterpriseException, NoDriversFoundException;

    CostReferentialResultData getCostsReferential(GetCostsReferentialRequestData getCostsReferentialRequestData) throws ServiceException;

    /**
     * All arguments are boxed, so a caller may pass null. serviceId is a Double, unlike the int
     * ids elsewhere.
     */
    Double getReferencialPrice(Double serviceId, Double cost, Integer currencyId, Integer serviceType) throws ServiceException;

    /**
     * Registers a delivery and returns a security-code object.
     */
    DeliverySecurityCode registerDelivery(DeliveryRequestData requestData) throws ServiceException;

    /**
     * Takes the request id plus a boolean flag and returns nothing.
     */
    void transferRequest(int requestId, boolean transfer) throws ServiceException;

    /**
     * Takes a URL string and returns a response object instead of a plain string.
     */
    GetTinyUrlResponse getTinyUrl(String url) throws ServiceException;
}
