package com.torbelor.tismartcab.client.presentation.place.view.interfaces;

/**
 * View contract of the dialog that adds or edits a favourite place.
 */
public interface IPlacesFavoriteDialogView {

    void showProgress(boolean show);

    void onError(String msg);

    void onAddFavorite();

    void onUpdateFavorite();
}
