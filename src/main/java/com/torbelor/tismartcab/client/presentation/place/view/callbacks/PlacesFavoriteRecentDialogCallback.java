package com.torbelor.tismartcab.client.presentation.place.view.callbacks;

/**
 * Told by PlacesFavoriteDialogFragment once a favourite has been saved.
 */
public interface PlacesFavoriteRecentDialogCallback {

    void onAddOrUpdateFavorite();
}
