package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.radius.data.RadioSearchClientResultData;
import com.torbelor.tismartcab.client.domain.entities.RadiusEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the search radius options of the server into radius entities.
 */
public class RadiusDataMapper {

    /**
     * A null list, which the store returns when the client has no options, gives an empty list.
     */
    public List<RadiusEntity> transformLstRadioSearchClientResultDataToLstRadiusEntity(List<RadioSearchClientResultData> lstRadioSearchClientResultData) {
        List<RadiusEntity> lstRadiusEntity = new ArrayList<>();
        if (lstRadioSearchClientResultData == null) return lstRadiusEntity;
        for (RadioSearchClientResultData radioSearchClientResultData : lstRadioSearchClientResultData) {
            RadiusEntity radiusEntity = new RadiusEntity();
            radiusEntity.setIdConfiguration(radioSearchClientResultData.getIdConfiguration());
            radiusEntity.setRadio(radioSearchClientResultData.getRadio());
            radiusEntity.setActiveRadio(radioSearchClientResultData.isActiveRadio());
            lstRadiusEntity.add(radiusEntity);
        }
        return lstRadiusEntity;
    }
}
