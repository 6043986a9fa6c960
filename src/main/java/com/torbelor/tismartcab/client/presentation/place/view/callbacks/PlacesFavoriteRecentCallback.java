package com.torbelor.tismartcab.client.presentation.place.view.callbacks;

import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;

/**
 * Implemented by the host of the favourite and recent tabs (MainActivity).
 */
public interface PlacesFavoriteRecentCallback {

    /**
     * The user picked a place from one of the lists.
     */
    void onSelectFavorite(PlaceFavoriteEntity place);

    /**
     * A favourite was added, edited or removed, so both lists must load again.
     */
    void refreshPlacesFavoriteRecentAdapter();
}
