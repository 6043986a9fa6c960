package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;

import java.util.List;

/**
 * Favourite places of the account and the addresses of its last services. A recent address that
 * is not a favourite has idFavoriteAddress 0.
 */
public interface PlaceRepository {

    List<PlaceFavoriteEntity> getAddressFavorites() throws PlaceException;

    List<PlaceFavoriteEntity> getLastServicesAddresses() throws PlaceException;

    void addAddressFavorite(int idFavoriteAddressType, String address, String description, double latitude, double longitude) throws PlaceException;

    void updateAddressFavorite(int idFavoriteAddress, int idFavoriteAddressType, String description) throws PlaceException;

    void removeAddressFavorite(int idFavoriteAddress) throws PlaceException;
}
