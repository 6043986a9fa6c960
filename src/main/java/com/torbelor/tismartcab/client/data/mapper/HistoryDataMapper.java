package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.history.data.GetRidesHistoryResultData;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the rides of the history into service entities. A ride of the history has the keys of
 * the current service, so each one is converted as the current service is.
 */
public class HistoryDataMapper {

    private final ServiceDataMapper serviceDataMapper = new ServiceDataMapper();

    public List<ServiceEntity> transformGetRidesHistoryResultDataListToServiceEntityList(List<GetRidesHistoryResultData> lstGetRidesHistoryResultData) {
        List<ServiceEntity> lstServiceEntity = new ArrayList<>();
        if (lstGetRidesHistoryResultData == null) return lstServiceEntity;
        for (GetRidesHistoryResultData item : lstGetRidesHistoryResultData) {
            lstServiceEntity.add(serviceDataMapper.transformCurrentServiceInformationResultDataToServiceEntity(item));
        }
        return lstServiceEntity;
    }
}
