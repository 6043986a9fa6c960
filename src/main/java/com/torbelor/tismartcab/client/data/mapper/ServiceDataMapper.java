/*
 * Copies the server's ride responses one to one into freshly built domain entities. These cover
 * the current service, a referential cost, an itemised cost list, the drivers who applied to a
 * request, a registered delivery and a shortened URL. The list form for applied drivers passes
 * each element to the single-driver method, so both forms give identical entities. No state is
 * kept between calls. HistoryDataMapper also sends every history ride through the current-service
 * method.
 */
package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.delivery.DeliverySecurityCode;
import com.torbelor.tismartcab.client.data.model.response.service.GetTinyUrlResponse;
import com.torbelor.tismartcab.client.data.model.response.service.data.CostReferentialResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CostResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CurrentServiceInformationResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.DriverAppliedToRequestResultData;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;
import com.torbelor.tismartcab.client.domain.entities.DeliveryEntity;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.entities.TinyUrlEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the responses of the service (ride) endpoints into domain entities. Methods that take a
 * single item return null for null input, the stores' "no data"; methods that take a list return
 * an empty list for null input.
 */
public class ServiceDataMapper {

    /**
     * A missing destination is given as latitude and longitude 0, which the screens read as "no
     * destination".
     */
    public ServiceEntity transformCurrentServiceInformationResultDataToServiceEntity(CurrentServiceInformationResultData data) {
        if (data == null) return null;
        ServiceEntity serviceEntity = new ServiceEntity();
        serviceEntity.setIdService(data.getIdService());
        serviceEntity.setIdDriver(data.getIdDriver());
        serviceEntity.setIdServiceType(data.getIdServiceType());
        serviceEntity.setIdStatus(data.getIdStatus());
        serviceEntity.setStatus(data.getStatus());
        serviceEntity.setCellphone(data.getCellphone());
        serviceEntity.setInitialAddress(data.getInitialAddress());
        serviceEntity.setInitialLatitude(data.getInitialLatitude());
        serviceEntity.setInitialLongitude(data.getInitialLongitude());
        serviceEntity.setFinalAddress(data.getFinalAddress());
        // getFinalLatitude returns a boxed number. The null check turns a missing destination into
        // 0 before unboxing, which would otherwise throw NullPointerException. For example, a ride
        // with no destination gives final latitude and longitude 0 and 0.
        serviceEntity.setFinalLatitude(data.getFinalLatitude() == null ? 0 : data.getFinalLatitude());
        serviceEntity.setFinalLongitude(data.getFinalLongitude() == null ? 0 : data.getFinalLongitude());
        // The driver position is copied as received, with no null replacement.
        serviceEntity.setDriverLatitude(data.getDriverLatitude());
        serviceEntity.setDriverLongitude(data.getDriverLongitude());
        // Passed through as received, without the int cast that DriverDataMapper applies to the
        // current-position rotation.
        serviceEntity.setRotation(data.getRotation());
        serviceEntity.setFirstNameDriver(data.getFirstNameDriver());
        serviceEntity.setLastNameDriver(data.getLastNameDriver());
        serviceEntity.setModel(data.getModel());
        serviceEntity.setMarca(data.getMarca());
        serviceEntity.setPlate(data.getPlate());
        serviceEntity.setColor(data.getColor());
        serviceEntity.setUrlPhotoCar(data.getUrlPhotoCar());
        serviceEntity.setUrlPhotoDriver(data.getUrlPhotoDriver());
        serviceEntity.setTimeDelay(data.getTimeDelay());
        serviceEntity.setRateDriver(data.getRateDriver());
        serviceEntity.setWaitingTime(data.getWaintingTime());
        // Date and time are kept as the server sent them. Unlike ReserveDataMapper, no
        // UTC-to-local conversion is done here, and history rides go through this same method.
        serviceEntity.setDateService(data.getDateService());
        serviceEntity.setTimeService(data.getTimeService());
        serviceEntity.setServiceType(data.getServiceType());
        serviceEntity.setPayType(data.getPayType());
        serviceEntity.setIdPayType(data.getIdPayType());
        return serviceEntity;
    }

    /**
     * Only the cost value is kept. The id and description stay as a new CostEntity has them.
     */
    public CostEntity transformCostReferentialResultDataToCostEntity(CostReferentialResultData costReferentialResultData) {
        if (costReferentialResultData == null) return null;
        CostEntity costEntity = new CostEntity();
        costEntity.setCostValue(costReferentialResultData.getCostValue());
        return costEntity;
    }

    /**
     * Each row keeps the id of its cost kind, so the summary can tell base fare, waiting, tolls,
     * discounts and total apart.
     */
    public List<CostEntity> transformCostResultDataToCostEntityList(List<CostResultData> lstCostResultData) {
        // A new list on each call, with rows in server order.
        List<CostEntity> lstCostEntity = new ArrayList<>();
        if (lstCostResultData == null) return lstCostEntity;
        for (CostResultData costResultData : lstCostResultData) {
            CostEntity costEntity = new CostEntity();
            costEntity.setId(costResultData.getIdCost());
            costEntity.setDescription(costResultData.getDescription());
            costEntity.setCostValue(costResultData.getCostValue());
            lstCostEntity.add(costEntity);
        }
        return lstCostEntity;
    }

    public DriverEntity transformDriverAppliedToRequestResultDataToDriverEntity(DriverAppliedToRequestResultData data) {
        if (data == null) return null;
        DriverEntity driverEntity = new DriverEntity();
        // The entity carries both the driver id and the service id, tying the applicant to the
        // ride it applied for.
        driverEntity.setIdDriver(data.getIdDriver());
        driverEntity.setIdService(data.getIdService());
        driverEntity.setIdServiceType(data.getIdServiceType());
        driverEntity.setFirstName(data.getFirstName());
        driverEntity.setLastName(data.getLastName());
        driverEntity.setCellphone(data.getCellphone());
        driverEntity.setEmail(data.getEmail());
        driverEntity.setUrlPhotoDriver(data.getUrlPhotoDriver());
        driverEntity.setUrlPhotoCar(data.getUrlPhotoCar());
        driverEntity.setCarBrand(data.getCarBrand());
        driverEntity.setCarModel(data.getCarModel());
        driverEntity.setCarPlate(data.getCarPlate());
        driverEntity.setCarColor(data.getCarColor());
        driverEntity.setCurrentLocationLatitude(data.getCurrentLocationLatitude());
        driverEntity.setCurrentLocationLongitude(data.getCurrentLocationLongitude());
        driverEntity.setRotation(data.getRotation());
        driverEntity.setRate(data.getRate());
        // getReputation feeds setReputacion. The names differ, but the value is copied unchanged.
        driverEntity.setReputacion(data.getReputation());
        driverEntity.setBid(data.getBid());
        return driverEntity;
    }

    public List<DriverEntity> transformLstDriverAppliedToRequestResultDataToLstDriverEntity(List<DriverAppliedToRequestResultData> lstDriverAppliedToRequestResultData) {
        List<DriverEntity> lstDriverEntity = new ArrayList<>();
        if (lstDriverAppliedToRequestResultData == null) return lstDriverEntity;
        for (DriverAppliedToRequestResultData driverAppliedToRequestResultData : lstDriverAppliedToRequestResultData) {
            // A null element yields a null entry in the result instead of being skipped, because
            // the single-driver method returns null for null. For example, [a, null] gives a list
            // of size 2.
            lstDriverEntity.add(transformDriverAppliedToRequestResultDataToDriverEntity(driverAppliedToRequestResultData));
        }
        return lstDriverEntity;
    }

    /**
     * Keeps the id of the registered delivery, which the taxi request then carries, and its
     * security code.
     */
    public DeliveryEntity transformDeliveryEntity(DeliverySecurityCode deliverySecurityCode) {
        if (deliverySecurityCode == null) return null;
        DeliveryEntity deliveryEntity = new DeliveryEntity();
        deliveryEntity.setIdDeliveryRequest(deliverySecurityCode.getIdDeliveryRequest());
        deliveryEntity.setSecurityCode(deliverySecurityCode.getSecurityCode());
        return deliveryEntity;
    }

    public TinyUrlEntity transformGetTinyUrlResponseToTinyUrlEntity(GetTinyUrlResponse getTinyUrlResponse) {
        // A null response gives null. Only the short URL is read from the response, through
        // getShorturl.
        if (getTinyUrlResponse == null) return null;
        TinyUrlEntity tinyUrlEntity = new TinyUrlEntity();
        tinyUrlEntity.setShortUrl(getTinyUrlResponse.getShorturl());
        return tinyUrlEntity;
    }
}
