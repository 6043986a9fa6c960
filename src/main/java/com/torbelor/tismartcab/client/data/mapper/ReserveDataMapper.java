package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.reserve.data.CurrentReserveInformationResultData;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.presentation.utils.DateConverter;

/**
 * Converts the current reserve of the server into a service entity.
 */
public class ReserveDataMapper {

    /**
     * Null input, which the store returns when there is no reserve, gives null. The reserve is
     * sent and stored in UTC ("dd/MM/yyyy" and "HH:mm"), so its date and time are converted back
     * to the device's zone; when they do not parse they are kept as received.
     */
    public ServiceEntity transformCurrentReserveInformationResultDataToServiceEntity(CurrentReserveInformationResultData currentReserveInformationResultData) {
        if (currentReserveInformationResultData == null) return null;
        ServiceEntity serviceEntity = new ServiceEntity();
        serviceEntity.setIdService(currentReserveInformationResultData.getIdService());
        serviceEntity.setDateService(currentReserveInformationResultData.getDateService());
        serviceEntity.setTimeService(currentReserveInformationResultData.getTimeService());
        String localDateTime = DateConverter.convertUtcToGmt(currentReserveInformationResultData.getDateService()
                + " " + currentReserveInformationResultData.getTimeService());
        if (localDateTime != null) {
            String[] dateTime = localDateTime.split(" ");
            serviceEntity.setDateService(dateTime[0]);
            serviceEntity.setTimeService(dateTime[1]);
        }
        serviceEntity.setInitialAddress(currentReserveInformationResultData.getInitialAddress());
        serviceEntity.setFinalAddress(currentReserveInformationResultData.getFinalAddress());
        serviceEntity.setServiceType(currentReserveInformationResultData.getServiceType());
        serviceEntity.setVehicleType(currentReserveInformationResultData.getVehicleType());
        serviceEntity.setPayType(currentReserveInformationResultData.getPayType());
        return serviceEntity;
    }
}
