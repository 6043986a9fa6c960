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
import com.torbelor.tismartcab.client.presentation.place.presenter.PlacesRecentPresenter;
import com.torbelor.tismartcab.client.presentation.place.presenter.implementations.PlacesRecentPresenterImpl;
import com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview.RVPlacesRecentAdapter;
import com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview.listeners.RVPlacesRecentAdapterListener;
import com.torbelor.tismartcab.client.presentation.place.view.callbacks.PlacesFavoriteRecentCallback;
import com.torbelor.tismartcab.client.presentation.place.view.callbacks.PlacesFavoriteRecentDialogCallback;
import com.torbelor.tismartcab.client.presentation.place.view.dialog.PlacesFavoriteDialogFragment;
import com.torbelor.tismartcab.client.presentation.place.view.interfaces.IPlacesRecentView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.List;

/**
 * Second tab of the places panel: the addresses of the last services. A tap hands the place to the
 * host; the star adds the address to the favourites (id 0) or removes it, and a long press edits a
 * row that is already a favourite. Any change makes the host reload both tabs.
 */
public class PlacesRecentFragment extends Fragment implements IPlacesRecentView,
        RVPlacesRecentAdapterListener, PlacesFavoriteRecentDialogCallback {

    private RecyclerView rvPlacesRecent;
    private ProgressBar pbPlacesRecent;
    private CustomTextView tvPlacesRecentEmpty;

    private RVPlacesRecentAdapter mRVPlacesRecentAdapter;
    private PlacesRecentPresenter mPlacesRecentPresenter;
    private PlacesFavoriteRecentCallback mPlacesFavoriteRecentCallback;

    /**
     * Built by the pager adapter through Fragment.instantiate, which needs this constructor.
     */
    public PlacesRecentFragment() {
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
        mPlacesRecentPresenter = new PlacesRecentPresenterImpl();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_places_recent, container, false);
        rvPlacesRecent = (RecyclerView) view.findViewById(R.id.rvPlacesRecent);
        pbPlacesRecent = (ProgressBar) view.findViewById(R.id.pbPlacesRecent);
        tvPlacesRecentEmpty = (CustomTextView) view.findViewById(R.id.tvPlacesRecentEmpty);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRVPlacesRecentAdapter = new RVPlacesRecentAdapter(this);
        rvPlacesRecent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPlacesRecent.setAdapter(mRVPlacesRecentAdapter);

        // The view is attached before the first load; results arriving after onDestroyView are
        // dropped by the presenter.
        mPlacesRecentPresenter.initialize(this);
        mPlacesRecentPresenter.loadRecents();
    }

    @Override
    public void onDestroyView() {
        mPlacesRecentPresenter.deattach();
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
        if (mPlacesRecentPresenter != null) {
            mPlacesRecentPresenter.loadRecents();
        }
    }

    // IPlacesRecentView

    @Override
    public void showProgress(boolean show) {
        pbPlacesRecent.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadRecents(List<PlaceFavoriteEntity> lstPlaceFavoriteEntity) {
        mRVPlacesRecentAdapter.clearAllAndAddAll(lstPlaceFavoriteEntity);
        tvPlacesRecentEmpty.setText(R.string.places_recent_empty);
        tvPlacesRecentEmpty.setVisibility(lstPlaceFavoriteEntity.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError() {
        tvPlacesRecentEmpty.setText(R.string.places_load_error);
        tvPlacesRecentEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String msg) {
        AlertUtils.showMessageNeutral(getActivity(), R.string.app_name, msg, R.string.accept, null);
    }

    @Override
    public void onRemoveFavorite() {
        refreshHost();
    }

    // RVPlacesRecentAdapterListener

    @Override
    public void onSelectFavorite(PlaceFavoriteEntity placeFavoriteEntity) {
        if (mPlacesFavoriteRecentCallback != null) {
            mPlacesFavoriteRecentCallback.onSelectFavorite(placeFavoriteEntity);
        }
    }

    @Override
    public void onFavoriteToUpdate(PlaceFavoriteEntity placeFavoriteEntity) {
        showPlacesFavoriteDialog(placeFavoriteEntity);
    }

    /**
     * Id 0 means the address is not a favourite yet, so the dialog opens to add it. Any other id
     * removes the favourite.
     */
    @Override
    public void onFavoriteToAddOrRemove(PlaceFavoriteEntity placeFavoriteEntity) {
        if (placeFavoriteEntity.getIdFavoriteAddress() == 0) {
            showPlacesFavoriteDialog(placeFavoriteEntity);
        } else {
            mPlacesRecentPresenter.removeFavorite(placeFavoriteEntity.getIdFavoriteAddress());
        }
    }

    // PlacesFavoriteRecentDialogCallback

    @Override
    public void onAddOrUpdateFavorite() {
        refreshHost();
    }

    private void showPlacesFavoriteDialog(PlaceFavoriteEntity placeFavoriteEntity) {
        PlacesFavoriteDialogFragment dialog = PlacesFavoriteDialogFragment.newInstance(getActivity(), placeFavoriteEntity);
        dialog.setPlacesFavoriteRecentDialogCallback(this);
        dialog.show(getFragmentManager(), PlacesFavoriteDialogFragment.class.getName());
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
