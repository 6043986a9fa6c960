/*
 * Copies each favourite address row from the server into a new PlaceFavoriteEntity, field by
 * field, keeping the server's order. No checks or conversions are applied to the values.
 */
package com.torbelor.tismartcab.client.data.mapper;

import com.torbelor.tismartcab.client.data.model.response.place.data.AddressFavoriteResultData;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts favourite and recent addresses of the server into place entities.
 */
public class PlaceDataMapper {

    /**
     * A null list gives an empty list.
     */
    public List<PlaceFavoriteEntity> transformLstAddressFavoriteResultDataToLstPlaceFavoriteEntity(List<AddressFavoriteResultData> lstAddressFavoriteResultData) {
        // Always a new list, so both null and empty input give an empty list the caller may
        // modify.
        List<PlaceFavoriteEntity> lstPlaceFavoriteEntity = new ArrayList<>();
        if (lstAddressFavoriteResultData == null) return lstPlaceFavoriteEntity;
        for (AddressFavoriteResultData addressFavoriteResultData : lstAddressFavoriteResultData) {
            PlaceFavoriteEntity placeFavoriteEntity = new PlaceFavoriteEntity();
            // Both the address id and its type id are copied as received.
            placeFavoriteEntity.setIdFavoriteAddress(addressFavoriteResultData.getIdFavoriteAddress());
            placeFavoriteEntity.setIdFavoriteAddressType(addressFavoriteResultData.getIdFavoriteAddressType());
            placeFavoriteEntity.setAddress(addressFavoriteResultData.getAddress());
            placeFavoriteEntity.setDescription(addressFavoriteResultData.getDescription());
            placeFavoriteEntity.setLatitude(addressFavoriteResultData.getLatitude());
            placeFavoriteEntity.setLongitude(addressFavoriteResultData.getLongitude());
            lstPlaceFavoriteEntity.add(placeFavoriteEntity);
        }
        return lstPlaceFavoriteEntity;
    }
}
