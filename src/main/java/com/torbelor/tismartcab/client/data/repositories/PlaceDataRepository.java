/*
 * Manages the client's saved places. It reads the favourite addresses and the addresses of recent
 * services, and it adds, updates or removes favourites, each time through a PlaceDataStore
 * obtained from the factory for the REST source. Both read methods use the same PlaceDataMapper
 * transform, so recent service addresses also come back as PlaceFavoriteEntity objects. Adding a
 * favourite builds an AddAddressFavoritesRequest whose client id comes from the account held by
 * ClientApplication, so an account must be set there before that call.
 */
package com.torbelor.tismartcab.client.data.repositories;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.PlaceDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.PlaceDataStore;
import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.data.mapper.PlaceDataMapper;
import com.torbelor.tismartcab.client.data.model.request.place.AddAddressFavoritesRequest;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.domain.repositories.PlaceRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.util.List;

/**
 * Repository over the REST place data store. Unlike the other repositories it takes the mapper
 * first.
 */
public class PlaceDataRepository implements PlaceRepository {

    private final PlaceDataMapper placeDataMapper;
    private final PlaceDataStoreFactory placeDataStoreFactory;

    public PlaceDataRepository(PlaceDataMapper placeDataMapper, PlaceDataStoreFactory placeDataStoreFactory) {
        this.placeDataMapper = placeDataMapper;
        this.placeDataStoreFactory = placeDataStoreFactory;
    }

    @Override
    public List<PlaceFavoriteEntity> getAddressFavorites() throws PlaceException {
        final PlaceDataStore placeDataStore = this.placeDataStoreFactory.create(DataStoreEnum.REST);
        // Neither read call passes a client id from this class.
        return this.placeDataMapper.transformLstAddressFavoriteResultDataToLstPlaceFavoriteEntity(placeDataStore.getAddressFavorites());
    }

    @Override
    public List<PlaceFavoriteEntity> getLastServicesAddresses() throws PlaceException {
        final PlaceDataStore placeDataStore = this.placeDataStoreFactory.create(DataStoreEnum.REST);
        // The store's result goes through the same transform as the favourites, so both reads
        // yield the same entity type.
        return this.placeDataMapper.transformLstAddressFavoriteResultDataToLstPlaceFavoriteEntity(placeDataStore.getLastServicesAddresses());
    }

    /**
     * The favourite is saved for the signed-in client.
     */
    @Override
    public void addAddressFavorite(int idFavoriteAddressType, String address, String description, double latitude, double longitude) throws PlaceException {
        final PlaceDataStore placeDataStore = this.placeDataStoreFactory.create(DataStoreEnum.REST);
        AddAddressFavoritesRequest addAddressFavoritesRequest = new AddAddressFavoritesRequest();
        // The client id is read from the account held by ClientApplication at the moment of the
        // call. The caller does not pass it in.
        addAddressFavoritesRequest.setIdClient(ClientApplication.getAccount().getAccountId());
        // The remaining fields are copied one to one from the arguments into a request object that
        // is built fresh for each call.
        addAddressFavoritesRequest.setIdFavoriteAddressType(idFavoriteAddressType);
        addAddressFavoritesRequest.setAddress(address);
        addAddressFavoritesRequest.setDescription(description);
        addAddressFavoritesRequest.setLatitude(latitude);
        addAddressFavoritesRequest.setLongitude(longitude);
        // The store receives the whole request object, whereas update and remove pass separate
        // arguments.
        placeDataStore.addAddressFavorite(addAddressFavoritesRequest);
    }

    @Override
    public void updateAddressFavorite(int idFavoriteAddress, int idFavoriteAddressType, String description) throws PlaceException {
        // Only the type and the description are sent, so the address and coordinates of an
        // existing favourite are not changed through this call.
        this.placeDataStoreFactory.create(DataStoreEnum.REST).updateAddressFavorite(idFavoriteAddress, idFavoriteAddressType, description);
    }

    @Override
    public void removeAddressFavorite(int idFavoriteAddress) throws PlaceException {
        // The favourite is removed by its id alone, with no client id attached in this class.
        this.placeDataStoreFactory.create(DataStoreEnum.REST).removeAddressFavorite(idFavoriteAddress);
    }
}
