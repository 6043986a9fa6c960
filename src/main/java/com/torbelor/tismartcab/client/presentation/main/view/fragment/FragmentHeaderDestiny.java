/*
 * Drives an origin-address text field with place autocomplete. onCreateView binds the views and
 * builds a Places GeoDataApi client. onViewCreated gives the field an adapter that uses that
 * client, plus a text watcher that reports whether the field is blank and shows the cancel icon
 * from three characters on. Picking a suggestion hides the keyboard, fills the field and looks the
 * place up by id; a successful lookup becomes a PlaceEntity with address and coordinates, which is
 * handed to the EventAddresPlaces listener. The destination icon asks that listener to move to the
 * destination, and onDestroyView disconnects the client and releases the bindings.
 */
package com.torbelor.tismartcab.client.presentation.main.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.presentation.main.view.adapter.PlaceAutocompleteAdapter;
import com.torbelor.tismartcab.client.presentation.main.view.callbacks.FragmentHeaderCallback;
import com.torbelor.tismartcab.client.presentation.utils.view.PlacesAutocomplete;

public class FragmentHeaderDestiny extends Fragment {

    /**
     * Runs when a suggestion is picked. It depends on adapter, ivCancel and the client, which are
     * set up in onCreateView and onViewCreated.
     */
    private final AdapterView.OnItemClickListener adapterOnClickDestiny = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {

            // Filtering is switched off before the field's text is replaced below. A later click
            // or focus gain on the field switches it back on through onCursorActive.
            adapter.activeFilterText(false);

            // Hiding the keyboard needs the window token of the view that has focus. If no view
            // has focus, the keyboard is not touched.
            View focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }

            // Focus moves to the cancel icon, off the text field.
            ivCancel.requestFocus();

            final PlaceEntity selectedPlaceEntity = (PlaceEntity) parent.getItemAtPosition(position);
            // The direction and the reference are joined with one space, so "Main St 120" and
            // "Downtown" are shown as "Main St 120 Downtown".
            placesAutocompleteDestiny.setText(selectedPlaceEntity.getDirection() + " " + selectedPlaceEntity.getReference());
            placesAutocompleteDestiny.setCursorVisible(false);

            final String placeId = selectedPlaceEntity.getPlacesId();
            // The lookup is asynchronous, so the listener hears of the place only when onResult
            // runs, after onItemClick has returned.
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(
                    mGoogleApiClient, placeId);
            placeResult.setResultCallback(new ResultCallback<PlaceBuffer>() {
                @Override
                public void onResult(@NonNull PlaceBuffer places) {
                    // Only the first place of a successful, non-empty result is used. A failed or
                    // empty result reports nothing to the listener.
                    if (places.getStatus().isSuccess() && places.getCount() > 0) {
                        Place place = places.get(0);
                        PlaceEntity placeEntity = new PlaceEntity();
                        placeEntity.setDirection(place.getAddress().toString());
                        placeEntity.setLatitude(place.getLatLng().latitude);
                        placeEntity.setLongitude(place.getLatLng().longitude);

                        if (mAddresPlaces != null) {
                            mAddresPlaces.onAddressPlacesDestiny(placeEntity);
                        }
                    }
                    // The buffer is released on both paths, after the needed values have been
                    // copied out of it.
                    places.release();
                }
            });
        }
    };

    @BindView(R.id.placesAutocompleteDestiny)
    PlacesAutocomplete placesAutocompleteDestiny;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.ivOrigin)
    ImageView ivOrigin;
    /**
     * Created in placeAutocompleteSetupDestino and null until onViewCreated. For that reason the
     * public and handler methods check it before use.
     */
    private PlaceAutocompleteAdapter adapter;
    /**
     * Built in onCreateView, shared by the adapter and the place lookup, and disconnected in
     * onDestroyView.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set on this instance by newInstance, and not kept in the arguments Bundle.
     */
    private EventAddresPlaces mAddresPlaces;
    /**
     * Told on each text change whether the trimmed field is empty. When it is null, no one is
     * told.
     */
    private FragmentHeaderCallback mFragmentHeaderCallback;
    private Unbinder unbinder;

    public void setFragmentHeaderCallback(FragmentHeaderCallback mFragmentHeaderCallback) {
        this.mFragmentHeaderCallback = mFragmentHeaderCallback;
    }

    /**
     * A null text is ignored. The field is dereferenced, so this must be called only while the
     * view is bound.
     */
    public void setText(String text) {
        if (text != null) {
            placesAutocompleteDestiny.setText(text);
        }
    }

    /**
     * Returns false both when the view is not bound and when the field holds only whitespace; for
     * example, "   " trims to empty.
     */
    public boolean isAddressWrote() {
        return !(placesAutocompleteDestiny == null || placesAutocompleteDestiny.getText().toString().trim().isEmpty());
    }

    /**
     * The listener is set on the created instance, not in arguments.
     */
    public static Fragment newInstance(Context context, EventAddresPlaces addresPlaces) {
        FragmentHeaderDestiny fragmentHeaderDestiny = (FragmentHeaderDestiny) Fragment.instantiate(context, FragmentHeaderDestiny.class.getName());
        fragmentHeaderDestiny.mAddresPlaces = addresPlaces;
        return fragmentHeaderDestiny;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the
        // framework attaches the returned view.
        View view = inflater.inflate(R.layout.item_header_address_destiny, container, false);
        // Binding fills the three view fields and wires the click and focus handlers. The Unbinder
        // kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Only the Places geo data API is added. The client must exist before onViewCreated hands
        // it to the adapter.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Places.GEO_DATA_API)
                .build();
        return view;
    }

    /**
     * A click shows the cursor and re-enables filtering, undoing what picking a suggestion turned
     * off.
     */
    @OnClick(R.id.placesAutocompleteDestiny)
    protected void onCursorActive() {
        placesAutocompleteDestiny.setCursorVisible(true);

        if (adapter != null) {
            adapter.activeFilterText(true);
        }
    }

    /**
     * Gaining focus shows the cursor and enables filtering; losing focus hides the cursor and
     * disables filtering.
     */
    @OnFocusChange(R.id.placesAutocompleteDestiny)
    protected void onCursorActive(View view, boolean hasFocus) {
        placesAutocompleteDestiny.setCursorVisible(hasFocus);

        if (adapter != null) {
            adapter.activeFilterText(hasFocus);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup needs the bound views and the client from onCreateView, so it runs once the view
        // exists.
        placeAutocompleteSetupDestino();
    }

    @Override
    public void onDestroyView() {
        // The client is disconnected only when it is connected or still connecting.
        if (mGoogleApiClient != null && (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())) {
            mGoogleApiClient.disconnect();
        }
        // Unbinding sets the view fields to null, so setText must not be called after this.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void placeAutocompleteSetupDestino() {
        // Suggestions start at three characters, the same length at which the cancel icon appears
        // in onTextChanged.
        placesAutocompleteDestiny.setThreshold(3);
        adapter = new PlaceAutocompleteAdapter(getActivity(), mGoogleApiClient);
        placesAutocompleteDestiny.setAdapter(adapter);
        placesAutocompleteDestiny.setCancelView(ivCancel);
        placesAutocompleteDestiny.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mFragmentHeaderCallback != null) {
                    // Receives true for blank text; for example, "  " gives true and "Av" gives
                    // false.
                    mFragmentHeaderCallback.onHeaderTextChangeShowFavorites(s.toString().trim().isEmpty());
                }

                // This counts the raw length, spaces included, so "ab " shows the icon even though
                // it trims to two characters. INVISIBLE keeps the icon's space in the layout.
                if (s.length() >= 3) {
                    ivCancel.setVisibility(View.VISIBLE);
                } else {
                    ivCancel.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        placesAutocompleteDestiny.setOnItemClickListener(adapterOnClickDestiny);
    }

    @OnClick(R.id.ivOrigin)
    protected void goToOrigin() {
        if (mAddresPlaces != null) {
            mAddresPlaces.moveToOrigin();
        }
    }

    /**
     * Before onViewCreated there is no adapter yet, so bounds passed then are dropped.
     */
    public void setAreaBounds(LatLngBounds areaBounds) {
        if (adapter != null) {
            adapter.setAreaBounds(areaBounds);
        }
    }

    /**
     * Implemented by the host, which receives the resolved destination and the request to move to
     * the origin field.
     */
    public interface EventAddresPlaces {
        void onAddressPlacesDestiny(PlaceEntity addressPlaces);
        void moveToOrigin();
    }
}
