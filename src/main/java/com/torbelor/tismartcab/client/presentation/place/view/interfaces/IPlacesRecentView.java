package com.torbelor.tismartcab.client.presentation.place.view.interfaces;

import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;

import java.util.List;

/**
 * View contract of the recent places list.
 */
public interface IPlacesRecentView {

    void showProgress(boolean show);

    void onLoadRecents(List<PlaceFavoriteEntity> lstPlaceFavoriteEntity);

    /**
     * The list could not be loaded.
     */
    void onError();

    /**
     * A removal failed; the message is shown to the user.
     */
    void onError(String msg);

    void onRemoveFavorite();
}
