package com.torbelor.tismartcab.client.presentation.place.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesRecentView;

/**
 * Loads the addresses of the client's last services. A recent address that is also a favourite
 * can be removed from the favourites here.
 */
public interface PlacesRecentPresenter extends BasePresenter<IPlacesRecentView> {

    void loadRecents();

    void removeFavorite(int idFavorite);
}
