/*
 * Adds or edits a saved favorite address from a dialog by passing the dialog's PlaceFavoriteEntity
 * to one of two interactors and reporting the outcome to the attached view. Both interactors share
 * a single PlaceDataRepository and the executors held by ClientApplication. The view reference is
 * the only shared state: initialize sets it, deattach clears it, and every entry point and
 * callback checks it first. Each request shows progress before it starts and hides it in whichever
 * callback runs.
 */
package com.torbelor.tismartcab.client.presentation.place.presenter.implementations;

import com.torbelor.tismartcab.client.data.datasource.factory.PlaceDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.PlaceDataMapper;
import com.torbelor.tismartcab.client.data.repositories.PlaceDataRepository;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.AddAddressFavoriteImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.UpdateAddressFavoriteImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.AddAddressFavorite;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.UpdateAddressFavorite;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.place.presenter.PlacesFavoriteDialogPresenter;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesFavoriteDialogView;

public class PlacesFavoriteDialogPresenterImpl implements PlacesFavoriteDialogPresenter {

    /**
     * Null until initialize and after deattach; while it is null, requests and late results do
     * nothing.
     */
    private IPlacesFavoriteDialogView    mIPlacesFavoriteDialogView;
    private AddAddressFavorite          mAddAddressFavorite;
    private UpdateAddressFavorite       mUpdateAddressFavorite;

    public PlacesFavoriteDialogPresenterImpl() {
        // One repository instance backs both interactors, so add and update go through the same
        // mapper and data store factory.
        PlaceDataRepository repository = new PlaceDataRepository(new PlaceDataMapper(), new PlaceDataStoreFactory());
        mAddAddressFavorite = new AddAddressFavoriteImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository);
        mUpdateAddressFavorite = new UpdateAddressFavoriteImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository);
    }

    @Override
    public void initialize(IPlacesFavoriteDialogView iPlacesFavoriteDialogView) {
        mIPlacesFavoriteDialogView = iPlacesFavoriteDialogView;
    }

    @Override
    public void deattach() {
        mIPlacesFavoriteDialogView = null;
    }

    @Override
    public void addFavorite(PlaceFavoriteEntity item) {
        // If this is called before initialize, nothing is sent and no progress is shown.
        if (mIPlacesFavoriteDialogView == null) return;
        mIPlacesFavoriteDialogView.showProgress(true);
        mAddAddressFavorite.execute(new AddAddressFavorite.Callback() {
            @Override
            public void onAddAddressFavoriteSuccess() {
                // The dialog may be detached while the request runs; the result is then dropped,
                // and the progress is not hidden either.
                if (mIPlacesFavoriteDialogView == null) return;
                mIPlacesFavoriteDialogView.showProgress(false);
                mIPlacesFavoriteDialogView.onAddFavorite();
            }
            @Override
            public void onGetAddressFavoritesError(String error) {
                if (mIPlacesFavoriteDialogView == null) return;
                mIPlacesFavoriteDialogView.showProgress(false);
                mIPlacesFavoriteDialogView.onError(error);
            }
        }, item.getIdFavoriteAddressType(), item.getAddress(), item.getDescription(), item.getLatitude(), item.getLongitude());
    }

    @Override
    public void updateFavorite(PlaceFavoriteEntity item) {
        if (mIPlacesFavoriteDialogView == null) return;
        mIPlacesFavoriteDialogView.showProgress(true);
        mUpdateAddressFavorite.execute(new UpdateAddressFavorite.Callback() {
            @Override
            public void onUpdateAddressFavoriteSuccess() {
                // The same detach check as in addFavorite applies, so a result that arrives after
                // deattach is ignored.
                if (mIPlacesFavoriteDialogView == null) return;
                mIPlacesFavoriteDialogView.showProgress(false);
                mIPlacesFavoriteDialogView.onUpdateFavorite();
            }
            @Override
            public void onUpdateAddressFavoriteError(String error) {
                if (mIPlacesFavoriteDialogView == null) return;
                mIPlacesFavoriteDialogView.showProgress(false);
                mIPlacesFavoriteDialogView.onError(error);
            }
        }, item.getIdFavoriteAddress(), item.getIdFavoriteAddressType(), item.getDescription());
    }
}
