package com.torbelor.tismartcab.client.presentation.place.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesFavoriteView;

/**
 * Loads the client's favourite places and removes one of them.
 */
public interface PlacesFavoritePresenter extends BasePresenter<IPlacesFavoriteView> {

    void loadFavorites();

    void removeFavorite(int idFavorite);
}
