package com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview.listeners;

import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;

/**
 * Row events of the favourite places list: a tap selects, a long press edits, the star removes.
 */
public interface RVPlacesFavoriteAdapterListener {

    void onSelectFavorite(PlaceFavoriteEntity placeFavoriteEntity);

    void onFavoriteToUpdate(PlaceFavoriteEntity placeFavoriteEntity);

    void onFavoriteToRemove(PlaceFavoriteEntity placeFavoriteEntity);
}
