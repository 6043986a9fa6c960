package com.torbelor.tismartcab.client.presentation.place.view.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.presentation.place.presenter.PlacesFavoritePresenter;
import com.torbelor.tismartcab.client.presentation.place.presenter.implementations.PlacesFavoritePresenterImpl;
import com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview.RVPlacesFavoriteAdapter;
import com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview.listeners.RVPlacesFavoriteAdapterListener;
import com.torbelor.tismartcab.client.presentation.place.view.callbacks.PlacesFavoriteRecentCallback;
import com.torbelor.tismartcab.client.presentation.place.view.callbacks.PlacesFavoriteRecentDialogCallback;
import com.torbelor.tismartcab.client.presentation.place.view.dialog.PlacesFavoriteDialogFragment;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesFavoriteView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.List;

/**
 * First tab of the places panel: the client's favourite places. A tap hands the place to the host,
 * a long press opens the edit dialog and the star removes the favourite. Any change makes the host
 * reload both tabs.
 */
public class PlacesFavoriteFragment extends Fragment implements IPlacesFavoriteView,
        RVPlacesFavoriteAdapterListener, PlacesFavoriteRecentDialogCallback {

    private RecyclerView rvPlacesFavorite;
    private ProgressBar pbPlacesFavorite;
    private CustomTextView tvPlacesFavoriteEmpty;

    private RVPlacesFavoriteAdapter mRVPlacesFavoriteAdapter;
    private PlacesFavoritePresenter mPlacesFavoritePresenter;
    private PlacesFavoriteRecentCallback mPlacesFavoriteRecentCallback;

    /**
     * Built by the pager adapter through Fragment.instantiate, which needs this constructor.
     */
    public PlacesFavoriteFragment() {
    }

    /**
     * The Activity overload runs on older platform levels and the Context overload on newer ones.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PlacesFavoriteRecentCallback) {
            mPlacesFavoriteRecentCallback = (PlacesFavoriteRecentCallback) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlacesFavoriteRecentCallback) {
            mPlacesFavoriteRecentCallback = (PlacesFavoriteRecentCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPlacesFavoritePresenter = new PlacesFavoritePresenterImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_places_favorite, container, false);
        rvPlacesFavorite = (RecyclerView) view.findViewById(R.id.rvPlacesFavorite);
        pbPlacesFavorite = (ProgressBar) view.findViewById(R.id.pbPlacesFavorite);
        tvPlacesFavoriteEmpty = (CustomTextView) view.findViewById(R.id.tvPlacesFavoriteEmpty);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRVPlacesFavoriteAdapter = new RVPlacesFavoriteAdapter(this);
        rvPlacesFavorite.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPlacesFavorite.setAdapter(mRVPlacesFavoriteAdapter);

        // The view is attached before the first load; results arriving after onDestroyView are
        // dropped by the presenter.
        mPlacesFavoritePresenter.initialize(this);
        mPlacesFavoritePresenter.loadFavorites();
    }

    @Override
    public void onDestroyView() {
        mPlacesFavoritePresenter.deattach();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mPlacesFavoriteRecentCallback = null;
        super.onDetach();
    }

    /**
     * Loads the list again. Before the view exists the presenter has no view and does nothing; the
     * first load then happens in onViewCreated.
     */
    public void refresh() {
        if (mPlacesFavoritePresenter != null) {
            mPlacesFavoritePresenter.loadFavorites();
        }
    }

    // IPlacesFavoriteView

    @Override
    public void showProgress(boolean show) {
        pbPlacesFavorite.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadFavorites(List<PlaceFavoriteEntity> lstPlaceFavoriteEntity) {
        mRVPlacesFavoriteAdapter.clearAllAndAddAll(lstPlaceFavoriteEntity);
        tvPlacesFavoriteEmpty.setText(R.string.places_favorite_empty);
        tvPlacesFavoriteEmpty.setVisibility(lstPlaceFavoriteEntity.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        tvPlacesFavoriteEmpty.setText(R.string.places_load_error);
        tvPlacesFavoriteEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        AlertUtils.showMessageNeutral(getActivity(), R.string.app_name, msg, R.string.accept, null);
    }

    @Override
    public void onRemoveFavorite() {
        refreshHost();
    }

    // RVPlacesFavoriteAdapterListener

    @Override
    public void onSelectFavorite(PlaceFavoriteEntity placeFavoriteEntity) {
        if (mPlacesFavoriteRecentCallback != null) {
            mPlacesFavoriteRecentCallback.onSelectFavorite(placeFavoriteEntity);
        }
    }

    @Override
    public void onFavoriteToUpdate(PlaceFavoriteEntity placeFavoriteEntity) {
        PlacesFavoriteDialogFragment dialog = PlacesFavoriteDialogFragment.newInstance(getActivity(), placeFavoriteEntity);
        dialog.setPlacesFavoriteRecentDialogCallback(this);
        dialog.show(getFragmentManager(), PlacesFavoriteDialogFragment.class.getName());
    }

    @Override
    public void onFavoriteToRemove(PlaceFavoriteEntity placeFavoriteEntity) {
        mPlacesFavoritePresenter.removeFavorite(placeFavoriteEntity.getIdFavoriteAddress());
    }

    // PlacesFavoriteRecentDialogCallback

    @Override
    public void onAddOrUpdateFavorite() {
        refreshHost();
    }

    /**
     * Both tabs show the favourite state, so the host reloads both of them. Without a host only
     * this list is reloaded.
     */
    private void refreshHost() {
        if (mPlacesFavoriteRecentCallback != null) {
            mPlacesFavoriteRecentCallback.refreshPlacesFavoriteRecentAdapter();
        } else {
            refresh();
        }
    }
}
