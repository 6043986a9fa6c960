/*
 * Loads the list of saved favorite addresses and deletes one by id, forwarding results to the
 * attached IPlacesFavoriteView. Both operations are interactors built on one shared
 * PlaceDataRepository and the executors held by ClientApplication. initialize must attach the view
 * before either call does anything, and deattach clears it so that results arriving later are
 * discarded. Progress is shown when a request starts and hidden in its success or error callback.
 */
package com.torbelor.tismartcab.client.presentation.place.presenter.implementations;

import com.torbelor.tismartcab.client.data.datasource.factory.PlaceDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.PlaceDataMapper;
import com.torbelor.tismartcab.client.data.repositories.PlaceDataRepository;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetAddressFavoritesImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RemoveAddressFavoriteImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetAddressFavorites;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RemoveAddressFavorite;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.place.presenter.PlacesFavoritePresenter;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesFavoriteView;

import java.util.List;

public class PlacesFavoritePresenterImpl implements PlacesFavoritePresenter {

    /**
     * Null before initialize and after deattach; every method and callback checks it before
     * touching the view.
     */
    private IPlacesFavoriteView mIPlacesFavoriteView;
    private GetAddressFavorites mGetAddressFavorites;
    private RemoveAddressFavorite mRemoveAddressFavorite;

    public PlacesFavoritePresenterImpl() {
        PlaceDataRepository repository = new PlaceDataRepository(new PlaceDataMapper(), new PlaceDataStoreFactory());
        mGetAddressFavorites = new GetAddressFavoritesImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository);
        mRemoveAddressFavorite = new RemoveAddressFavoriteImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository);
    }

    @Override
    public void initialize(IPlacesFavoriteView iPlacesFavoriteView) {
        mIPlacesFavoriteView = iPlacesFavoriteView;
    }

    @Override
    public void deattach() {
        mIPlacesFavoriteView = null;
    }

    @Override
    public void loadFavorites() {
        // Without an attached view, the load is not started at all.
        if (mIPlacesFavoriteView == null) return;
        mIPlacesFavoriteView.showProgress(true);
        mGetAddressFavorites.execute(new GetAddressFavorites.Callback() {
            @Override
            public void onGetAddressFavoritesSuccess(List<PlaceFavoriteEntity> addressFavorites) {
                // Guards against the view being detached between the start of the request and this
                // callback.
                if (mIPlacesFavoriteView == null) return;
                mIPlacesFavoriteView.showProgress(false);
                mIPlacesFavoriteView.onLoadFavorites(addressFavorites);
            }
            @Override
            public void onGetAddressFavoritesError(String error) {
                if (mIPlacesFavoriteView == null) return;
                mIPlacesFavoriteView.showProgress(false);
                // The error text is not passed on here; the view's no-argument onError is called,
                // unlike removeFavorite, which forwards the message.
                mIPlacesFavoriteView.onError();
            }
        });
    }

    @Override
    public void removeFavorite(int idFavorite) {
        // Removal is not sent at all without an attached view.
        if (mIPlacesFavoriteView == null) return;
        mIPlacesFavoriteView.showProgress(true);
        mRemoveAddressFavorite.execute(new RemoveAddressFavorite.Callback() {
            @Override
            public void onRemoveAddressFavoriteSuccess() {
                if (mIPlacesFavoriteView == null) return;
                mIPlacesFavoriteView.showProgress(false);
                mIPlacesFavoriteView.onRemoveFavorite();
            }
            @Override
            public void onRemoveAddressFavoriteError(String error) {
                if (mIPlacesFavoriteView == null) return;
                mIPlacesFavoriteView.showProgress(false);
                mIPlacesFavoriteView.onError(error);
            }
        }, idFavorite);
    }
}
