package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.google.data.PlaceResultData;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts Google geocoding results into place entities.
 */
public class GoogleDataMapper {

    /**
     * A null list gives an empty list. Each place keeps its formatted address, its location and
     * its Google place id.
     */
    public static List<PlaceEntity> transformPlaceResultDataToPlaceEntity(List<PlaceResultData> lstPlaceResultData) {
        List<PlaceEntity> lstPlaceEntity = new ArrayList<>();
        if (lstPlaceResultData == null) return lstPlaceEntity;
        for (PlaceResultData placeResultData : lstPlaceResultData) {
            PlaceEntity placeEntity = new PlaceEntity(placeResultData.getFormattedAddress(),
                    placeResultData.getGeometry().getLocation().getLat(),
                    placeResultData.getGeometry().getLocation().getLng());
            placeEntity.setPlacesId(placeResultData.getPlaceId());
            lstPlaceEntity.add(placeEntity);
        }
        return lstPlaceEntity;
    }
}
