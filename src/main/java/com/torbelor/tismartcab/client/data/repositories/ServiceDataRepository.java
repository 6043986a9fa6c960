/*
 * Repository for ride requests and in-ride actions. It turns caller arguments into request objects
 * and sends them to a REST data store obtained from the factory on every call. Responses are
 * mapped into domain entities through the mapper. Some methods also read global state at call
 * time: the account id from ClientApplication and the referential price from ShareAppPreferences,
 * so a logged-in account must exist before requesting, pricing or registering a delivery. The
 * cancel and transfer calls only forward an id and return nothing. No state is held between calls
 * apart from the injected factory and mapper, and data store exceptions propagate unchanged.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.ServiceDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ServiceDataStore;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.exception.NoDriversFoundException;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.data.mapper.ServiceDataMapper;
import com.torbelor.tismartcab.client.data.model.request.service.DeliveryRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.GeneratePanicRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.GetCostsReferentialRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RequestTaxiRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RequestTaxiRequestDataDelivery;
import com.torbelor.tismartcab.client.data.model.request.service.SelectDriverToRideRequestData;
import com.torbelor.tismartcab.client.data.model.response.service.data.GetCurrentRequestResultData;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;
import com.torbelor.tismartcab.client.domain.entities.DeliveryEntity;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.entities.RequestEntity;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.entities.TinyUrlEntity;
import com.torbelor.tismartcab.client.domain.repositories.ServiceRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.util.List;

public class ServiceDataRepository implements ServiceRepository {

    /**
     * Every method asks this factory for the REST data store; none keeps the returned store beyond
     * its own call.
     */
    private final ServiceDataStoreFactory serviceDataStoreFactory;
    /**
     * Most result-returning methods go through it. requestTaxi, selectDriverToRide and
     * getReferencialPriceTaximetro return the store's number as is, and getCurrentRequest builds
     * its entity by hand.
     */
    private final ServiceDataMapper serviceDataMapper;

    public ServiceDataRepository(ServiceDataStoreFactory serviceDataStoreFactory, ServiceDataMapper serviceDataMapper) {
        this.serviceDataStoreFactory = serviceDataStoreFactory;
        this.serviceDataMapper = serviceDataMapper;
    }

    @Override
    public ServiceEntity getCurrentServiceInformation(String deviceToken) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        // The device token is handed straight to the store, and the returned current-service data
        // is mapped to a ServiceEntity without any check here.
        return this.serviceDataMapper.transformCurrentServiceInformationResultDataToServiceEntity(serviceDataStore.getCurrentServiceInformation(deviceToken));
    }

    @Override
    public CostEntity getCostsReferential(LatLng iniLatLng, LatLng finLatLng, int serviceTypeId, int vehicleTypeId, int paymentTypeId) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        GetCostsReferentialRequestData getCostsReferentialRequestData = new GetCostsReferentialRequestData();
        // A missing endpoint is sent as coordinates 0 instead of failing. For example, with
        // finLatLng null and iniLatLng at (10.5, 20.25), the request carries fin 0/0 and ini
        // 10.5/20.25.
        getCostsReferentialRequestData.setFinLatitude(finLatLng == null?0:finLatLng.latitude);
        getCostsReferentialRequestData.setFinLongitude(finLatLng == null?0:finLatLng.longitude);
        getCostsReferentialRequestData.setIniLatitude(iniLatLng == null?0:iniLatLng.latitude);
        getCostsReferentialRequestData.setIniLongitude(iniLatLng == null?0:iniLatLng.longitude);
        getCostsReferentialRequestData.setServiceTypeId(serviceTypeId);
        getCostsReferentialRequestData.setVehicleTypeId(vehicleTypeId);
        getCostsReferentialRequestData.setPaymentTypeId(paymentTypeId);
        // Unlike the trip parameters, the client id comes from the logged-in account; a null
        // account throws here before the request is sent.
        getCostsReferentialRequestData.setIdClient(ClientApplication.getAccount().getAccountId());
        return this.serviceDataMapper.transformCostReferentialResultDataToCostEntity(serviceDataStore.getCostsReferential(getCostsReferentialRequestData));
    }

    @Override
    public int requestTaxi(int idRequest, String descriptionFrom, String descriptionTo, double latitudeFrom, Double latitudeTo, double longitudeFrom, Double longitudeTo, double idServiceType, double idPaymentType, double idVehicleType, double searchDistance, int idDeliveryRequest, boolean useMyNetworkBalance) throws ServiceException, PaymentException, UserEnterpriseException, NoDriversFoundException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        // The request type is chosen by idDeliveryRequest. A value of 5 selects the delivery
        // request type and requestTaxiDelivery, while 0 or any negative value selects the plain
        // request and requestTaxi. Apart from idDeliveryRequest, both branches fill the same
        // fields, so a new field must be added to both.
        if (idDeliveryRequest > 0) {
            RequestTaxiRequestDataDelivery requestTaxiRequestData = new RequestTaxiRequestDataDelivery();
            requestTaxiRequestData.setIdRequest(idRequest);
            // The account id is converted with String.valueOf for this request's idClient, here
            // and in the plain branch alike.
            requestTaxiRequestData.setIdClient(String.valueOf(ClientApplication.getAccount().getAccountId()));
            requestTaxiRequestData.setDescriptionFrom(descriptionFrom);
            requestTaxiRequestData.setDescriptionTo(descriptionTo);
            requestTaxiRequestData.setLatitudeFrom(latitudeFrom);
            // latitudeTo and longitudeTo arrive as boxed Doubles and are passed on without the
            // null-to-0 substitution used in getCostsReferential.
            requestTaxiRequestData.setLatitudeTo(latitudeTo);
            requestTaxiRequestData.setLongitudeFrom(longitudeFrom);
            requestTaxiRequestData.setLongitudeTo(longitudeTo);
            requestTaxiRequestData.setIdServiceType(idServiceType);
            requestTaxiRequestData.setIdPaymentType(idPaymentType);
            requestTaxiRequestData.setIdVehicleType(idVehicleType);
            requestTaxiRequestData.setSearchDistance(searchDistance);
            requestTaxiRequestData.setIdDeliveryRequest(idDeliveryRequest);
            requestTaxiRequestData.setUseMyNetworkBalance(useMyNetworkBalance);
            // Both branches send the referential price currently stored in preferences, not one
            // derived from the coordinates passed to this method.
            requestTaxiRequestData.setReferentialPrice(ShareAppPreferences.getInstance(ClientApplication.context).getReferentialPrice());
            // The int result from the store is returned without mapping. NoDriversFoundException,
            // PaymentException and UserEnterpriseException raised by the store reach the caller
            // directly.
            return serviceDataStore.requestTaxiDelivery(requestTaxiRequestData);
        } else {
            RequestTaxiRequestData requestTaxiRequestData = new RequestTaxiRequestData();
            requestTaxiRequestData.setIdRequest(idRequest);
            requestTaxiRequestData.setIdClient(String.valueOf(ClientApplication.getAccount().getAccountId()));
            requestTaxiRequestData.setDescriptionFrom(descriptionFrom);
            requestTaxiRequestData.setDescriptionTo(descriptionTo);
            requestTaxiRequestData.setLatitudeFrom(latitudeFrom);
            requestTaxiRequestData.setLatitudeTo(latitudeTo);
            requestTaxiRequestData.setLongitudeFrom(longitudeFrom);
            requestTaxiRequestData.setLongitudeTo(longitudeTo);
            requestTaxiRequestData.setIdServiceType(idServiceType);
            requestTaxiRequestData.setIdPaymentType(idPaymentType);
            requestTaxiRequestData.setIdVehicleType(idVehicleType);
            requestTaxiRequestData.setSearchDistance(searchDistance);
            requestTaxiRequestData.setUseMyNetworkBalance(useMyNetworkBalance);
            requestTaxiRequestData.setReferentialPrice(ShareAppPreferences.getInstance(ClientApplication.context).getReferentialPrice());
            return serviceDataStore.requestTaxi(requestTaxiRequestData);
        }
    }

    @Override
    public void cancelRequest(int requestId) throws ServiceException {
        // Creates a store and issues the cancel in one expression. Nothing is returned, so a
        // ServiceException is the only sign of failure; cancelRide, cancelReserve and
        // transferRequest follow the same pattern.
        this.serviceDataStoreFactory.create(DataStoreEnum.REST).cancelRequest(requestId);
    }

    @Override
    public void cancelRide(int rideId) throws ServiceException {
        this.serviceDataStoreFactory.create(DataStoreEnum.REST).cancelRide(rideId);
    }

    @Override
    public List<CostEntity> getCosts(int rideId) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        // Costs are fetched by ride id, and the mapper converts the returned data into a list of
        // CostEntity values.
        return this.serviceDataMapper.transformCostResultDataToCostEntityList(serviceDataStore.getCosts(rideId));
    }

    @Override
    public void generatePanic(int rideId, double lat, double lng) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        GeneratePanicRequestData generatePanicRequestData = new GeneratePanicRequestData();
        // The panic request carries the ride id as idService, along with the position passed in;
        // the coordinates are sent as given, with no range check.
        generatePanicRequestData.setCurrentLatitude(lat);
        generatePanicRequestData.setCurrentLongitude(lng);
        generatePanicRequestData.setIdService(rideId);
        serviceDataStore.generatePanic(generatePanicRequestData);
    }

    @Override
    public DriverEntity getDriverAppliedToRequest(int requestId, int driverId) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        // Looks up one driver's application to a request using both ids;
        // getDriversAppliedToRequest below returns every applicant for the request instead.
        return this.serviceDataMapper.transformDriverAppliedToRequestResultDataToDriverEntity(serviceDataStore.getDriverAppliedToRequest(requestId, driverId));
    }

    @Override
    public List<DriverEntity> getDriversAppliedToRequest(int requestId) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        return this.serviceDataMapper.transformLstDriverAppliedToRequestResultDataToLstDriverEntity(serviceDataStore.getDriversAppliedToRequest(requestId));
    }

    @Override
    public int selectDriverToRide(int driverId, int requestId) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        SelectDriverToRideRequestData selectDriverToRideRequestData = new SelectDriverToRideRequestData();
        selectDriverToRideRequestData.setIdDriver(driverId);
        selectDriverToRideRequestData.setIdRequest(requestId);
        // The driver and request ids go into the request object, and the int the store returns is
        // passed back unchanged.
        return serviceDataStore.selectDriverToRide(selectDriverToRideRequestData);
    }

    @Override
    public RequestEntity getCurrentRequest() throws ServiceException {
        // The current request is copied field by field here instead of through the mapper. Only
        // the request id and the seconds missing are carried into the RequestEntity.
        GetCurrentRequestResultData getCurrentRequestResultData = this.serviceDataStoreFactory.create(DataStoreEnum.REST).getCurrentRequest();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setRequestId(getCurrentRequestResultData.getIdRequest());
        requestEntity.setSecondsMissing(getCurrentRequestResultData.getSecondsMissing());
        return requestEntity;
    }

    @Override
    public void cancelReserve(int idReserve) throws ServiceException {
        this.serviceDataStoreFactory.create(DataStoreEnum.REST).cancelReserve(idReserve);
    }

    @Override
    public void transferRequest(int requestId, boolean transfer) throws ServiceException {
        this.serviceDataStoreFactory.create(DataStoreEnum.REST).transferRequest(requestId, transfer);
    }

    @Override
    public DeliveryEntity registerDelivery(DeliveryEntity deliveryEntity) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        // When deliveryEntity is null, no request object is built and null is passed to
        // registerDelivery, so the data store and mapper see that case directly.
        DeliveryRequestData deliveryRequestData = null;
        if(deliveryEntity != null){
            deliveryRequestData = new DeliveryRequestData();
            deliveryRequestData.setIdDeliveryRequest(deliveryEntity.getIdDeliveryRequest());
            deliveryRequestData.setSenderFullName(deliveryEntity.getSenderFullName());
            deliveryRequestData.setSenderPhone(deliveryEntity.getSenderPhone());
            deliveryRequestData.setReceiverFullName(deliveryEntity.getReceiverFullName());
            deliveryRequestData.setReceiverDocumentNumber(deliveryEntity.getReceiverDocumentNumber());
            deliveryRequestData.setReceiverEmail(deliveryEntity.getReceiverEmail());
            deliveryRequestData.setReceiverPhone(deliveryEntity.getReceiverPhone());
            deliveryRequestData.setFragile(deliveryEntity.isFragile());
            deliveryRequestData.setDangerous(deliveryEntity.isDangerous());
            deliveryRequestData.setItemCount(deliveryEntity.getItemCount());
            deliveryRequestData.setItemValue(deliveryEntity.getItemValue());
            deliveryRequestData.setCommentary(deliveryEntity.getCommentary());
            deliveryRequestData.setAddInsurance(deliveryEntity.isAddInsurance());
            // The client id is taken from the current account, not from deliveryEntity.
            deliveryRequestData.setIdClient(ClientApplication.getAccount().getAccountId());
            deliveryRequestData.setIdDeliveryTypeConfiguration(deliveryEntity.getIdDeliveryTypeConfiguration());
        }
        // The store's response is mapped back into a new DeliveryEntity, so the caller receives
        // the registered delivery rather than the object it passed in.
        return this.serviceDataMapper.transformDeliveryEntity(serviceDataStore.registerDelivery(deliveryRequestData));
    }

    @Override
    public TinyUrlEntity getTinyUrl(String url) throws ServiceException {
        final ServiceDataStore serviceDataStore = this.serviceDataStoreFactory.create(DataStoreEnum.REST);
        // The URL is forwarded as given, and the store's response is mapped to a TinyUrlEntity.
        return this.serviceDataMapper.transformGetTinyUrlResponseToTinyUrlEntity(serviceDataStore.getTinyUrl(url));
    }

    @Override
    public double getReferencialPriceTaximetro(Double totalDistance, Double timeInMinutes, Integer idServiceType, Integer idVehicleType) throws ServiceException {
        // All four boxed arguments are passed to the store unchanged, nulls included, and the
        // double it returns is the result, with no mapper involved.
        return this.serviceDataStoreFactory.create(DataStoreEnum.REST).getReferencialPrice(totalDistance,timeInMinutes,idServiceType,idVehicleType);
    }
}
