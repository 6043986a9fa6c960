package com.torbelor.tismartcab.client.presentation.place.presenter;

import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesFavoriteDialogView;

/**
 * Saves a favourite place: a new one is added, a stored one is updated.
 */
public interface PlacesFavoriteDialogPresenter extends BasePresenter<IPlacesFavoriteDialogView> {

    void addFavorite(PlaceFavoriteEntity item);

    void updateFavorite(PlaceFavoriteEntity item);
}
