/*
 * Favourite and recent places of the client: two list reads, plus adding, updating and removing a
 * favourite by its id. Every call can throw PlaceException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.data.model.request.place.AddAddressFavoritesRequest;
import com.torbelor.tismartcab.client.data.model.response.place.data.AddressFavoriteResultData;

import java.util.List;

public interface PlaceDataStore {

    List<AddressFavoriteResultData> getAddressFavorites() throws PlaceException;

    List<AddressFavoriteResultData> getLastServicesAddresses() throws PlaceException;

    void addAddressFavorite(AddAddressFavoritesRequest addAddressFavoritesRequest) throws PlaceException;

    /**
     * A favourite is changed by its id, with a new type id and description.
     */
    void updateAddressFavorite(int idFavoriteAddress, int idFavoriteAddressType, String description) throws PlaceException;

    void removeAddressFavorite(int idFavoriteAddress) throws PlaceException;
}
