/*
 * Loads recently used addresses and removes an address by id, passing the results to the attached
 * IPlacesRecentView. Recent entries come back as PlaceFavoriteEntity objects, the same type used
 * for favorites, and removal goes through RemoveAddressFavorite. Both interactors share one
 * PlaceDataRepository and ClientApplication's executors. The view is set by initialize and cleared
 * by deattach, and each request and callback returns early while it is null.
 */
package com.torbelor.tismartcab.client.presentation.place.presenter.implementations;

import com.torbelor.tismartcab.client.data.datasource.factory.PlaceDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.PlaceDataMapper;
import com.torbelor.tismartcab.client.data.repositories.PlaceDataRepository;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetAddressRecentImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RemoveAddressFavoriteImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetAddressRecent;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RemoveAddressFavorite;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.place.presenter.PlacesRecentPresenter;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesRecentView;

import java.util.List;

public class PlacesRecentPresenterImpl implements PlacesRecentPresenter {

    /**
     * The only mutable state; its null checks keep requests from starting before initialize and
     * keep results from reaching a detached view.
     */
    private IPlacesRecentView mIPlacesRecentView;
    private GetAddressRecent mGetAddressRecent;
    private RemoveAddressFavorite mRemoveAddressFavorite;

    public PlacesRecentPresenterImpl() {
        PlaceDataRepository repository = new PlaceDataRepository(new PlaceDataMapper(), new PlaceDataStoreFactory());
        mGetAddressRecent = new GetAddressRecentImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository);
        mRemoveAddressFavorite = new RemoveAddressFavoriteImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository);
    }

    @Override
    public void initialize(IPlacesRecentView iPlacesRecentView) {
        mIPlacesRecentView = iPlacesRecentView;
    }

    @Override
    public void deattach() {
        mIPlacesRecentView = null;
    }

    @Override
    public void loadRecents() {

        if (mIPlacesRecentView == null) return;
        // Progress is turned on before the request and off in either callback, but only if the
        // view is still attached.
        mIPlacesRecentView.showProgress(true);

        mGetAddressRecent.execute(new GetAddressRecent.Callback() {
            @Override
            public void onGetAddressRecentSuccess(List<PlaceFavoriteEntity> addressFavorites) {
                if (mIPlacesRecentView == null) return;
                mIPlacesRecentView.showProgress(false);
                mIPlacesRecentView.onLoadRecents(addressFavorites);
            }
            @Override
            public void onGetAddressRecentError(String error) {
                if (mIPlacesRecentView == null) return;
                mIPlacesRecentView.showProgress(false);
                // The error message is dropped; the view gets the no-argument onError.
                mIPlacesRecentView.onError();
            }
        });
    }

    @Override
    public void removeFavorite(int idFavorite) {

        // Removal is skipped entirely without a view, so no request reaches the repository.
        if (mIPlacesRecentView == null) return;
        mIPlacesRecentView.showProgress(true);

        mRemoveAddressFavorite.execute(new RemoveAddressFavorite.Callback() {
            @Override
            public void onRemoveAddressFavoriteSuccess() {
                if (mIPlacesRecentView == null) return;
                mIPlacesRecentView.showProgress(false);
                mIPlacesRecentView.onRemoveFavorite();
            }
            @Override
            public void onRemoveAddressFavoriteError(String error) {
                if (mIPlacesRecentView == null) return;
                mIPlacesRecentView.showProgress(false);
                mIPlacesRecentView.onError(error);
            }
        }, idFavorite);
    }
}
