package com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview.listeners;

import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;

/**
 * Row events of the recent places list: a tap selects, a long press edits a row that is already a
 * favourite, and the star adds the row to the favourites or removes it.
 */
public interface RVPlacesRecentAdapterListener {

    void onSelectFavorite(PlaceFavoriteEntity placeFavoriteEntity);

    void onFavoriteToUpdate(PlaceFavoriteEntity placeFavoriteEntity);

    void onFavoriteToAddOrRemove(PlaceFavoriteEntity placeFavoriteEntity);
}
