/*
 * Drives an origin-address text field with place autocomplete. onCreateView binds the views and
 * creates a Places GeoDataApi client. onViewCreated gives the field an adapter that uses that
 * client, and a text watcher that reports blank text and shows the cancel icon from three
 * characters on. Choosing a suggestion hides the keyboard, fills the field and fetches the place
 * by id; a successful fetch becomes a PlaceEntity with address and coordinates, which is handed to
 * the EventAddresPlaces listener. The destination icon asks that listener to move to the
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

public class FragmentHeaderOrigin extends Fragment {

    /**
     * Runs when a suggestion is chosen. It relies on adapter, ivCancel and the client, which are
     * prepared in onCreateView and onViewCreated.
     */
    private final AdapterView.OnItemClickListener adapterOnClickOrigin = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {

            // Filtering is turned off before the field's text is replaced below. onCursorActive
            // turns it on again on the next click or focus gain.
            adapter.activeFilterText(false);

            // The keyboard is hidden through the focused view's window token. With no focused
            // view, nothing is hidden.
            View focusView = getActivity().getCurrentFocus();
            if (focusView != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }

            // Focus is moved off the text field and onto the cancel icon.
            ivCancel.requestFocus();

            final PlaceEntity selectedPlaceEntity = (PlaceEntity) parent.getItemAtPosition(position);
            // The shown text is the direction, a space, then the reference; for example, "Av Lima
            // 5" with "Center" gives "Av Lima 5 Center".
            placesAutocompleteOrigin.setText(selectedPlaceEntity.getDirection() + " " + selectedPlaceEntity.getReference());
            placesAutocompleteOrigin.setCursorVisible(false);

            final String placeId = selectedPlaceEntity.getPlacesId();
            // The fetch completes later, so the listener learns the coordinates only when onResult
            // runs.
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(
                    mGoogleApiClient, placeId);
            placeResult.setResultCallback(new ResultCallback<PlaceBuffer>() {
                @Override
                public void onResult(@NonNull PlaceBuffer places) {
                    // Only the first place of a successful, non-empty buffer is used. Otherwise
                    // the listener gets no call.
                    if (places.getStatus().isSuccess() && places.getCount() > 0) {
                        Place place = places.get(0);

                        PlaceEntity placeEntity = new PlaceEntity();
                        placeEntity.setDirection(place.getAddress().toString());
                        placeEntity.setLatitude(place.getLatLng().latitude);
                        placeEntity.setLongitude(place.getLatLng().longitude);

                        if (mAddresPlaces != null) {
                            mAddresPlaces.onAddressPlacesOrigin(placeEntity);
                        }
                    }
                    // Released whether or not a place was read, after its values have been copied
                    // into the entity.
                    places.release();
                }
            });
        }
    };

    @BindView(R.id.placesAutocompleteOrigin)
    PlacesAutocomplete placesAutocompleteOrigin;
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.ivDestiny)
    ImageView ivDestiny;
    /**
     * Set up in placeAutocompleteSetupOrigin, so it stays null until onViewCreated and is
     * null-checked outside the item handler.
     */
    private PlaceAutocompleteAdapter adapter;
    /**
     * Created in onCreateView, used by the adapter and the lookup, and disconnected in
     * onDestroyView.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set on this instance by newInstance, and not saved in the arguments Bundle.
     */
    private EventAddresPlaces mAddresPlaces;
    /**
     * Receives true or false on every text change, depending on whether the trimmed field is
     * empty.
     */
    private FragmentHeaderCallback mFragmentHeaderCallback;
    private Unbinder unbinder;

    public void setFragmentHeaderCallback(FragmentHeaderCallback mFragmentHeaderCallback) {
        this.mFragmentHeaderCallback = mFragmentHeaderCallback;
    }

    /**
     * Null is ignored. The view must still be bound, because the field is dereferenced.
     */
    public void setText(String text) {
        if (text != null) {
            placesAutocompleteOrigin.setText(text);
        }
    }

    /**
     * Returns false before binding, after unbinding, and for whitespace-only text.
     */
    public boolean isAddressWrote() {
        return placesAutocompleteOrigin != null && !placesAutocompleteOrigin.getText().toString().trim().isEmpty();
    }

    /**
     * The listener goes into the instance's field once the fragment is instantiated.
     */
    public static Fragment newInstance(Context context, EventAddresPlaces addresPlaces) {
        FragmentHeaderOrigin fragmentHeaderOrigin = (FragmentHeaderOrigin) Fragment.instantiate(context, FragmentHeaderOrigin.class.getName());
        fragmentHeaderOrigin.mAddresPlaces = addresPlaces;
        return fragmentHeaderOrigin;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without being attached. The container only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.item_header_address, container, false);
        // Fills the view fields and wires the handlers. The returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // This client carries only the geo data API and must be built before onViewCreated creates
        // the adapter.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(Places.GEO_DATA_API)
                .build();
        return view;
    }

    /**
     * A click brings back the cursor and the filtering that choosing a suggestion switched off.
     */
    @OnClick(R.id.placesAutocompleteOrigin)
    protected void onCursorActive() {
        placesAutocompleteOrigin.setCursorVisible(true);

        if (adapter != null) {
            adapter.activeFilterText(true);
        }
    }

    /**
     * The cursor and filtering follow focus: both are on while the field is focused and off once
     * it loses focus.
     */
    @OnFocusChange(R.id.placesAutocompleteOrigin)
    protected void onCursorActive(View view, boolean hasFocus) {
        placesAutocompleteOrigin.setCursorVisible(hasFocus);

        if (adapter != null) {
            adapter.activeFilterText(hasFocus);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because setup needs the bound views and the client made in onCreateView.
        placeAutocompleteSetupOrigin();
    }

    @Override
    public void onDestroyView() {
        // Only a client that is connected or connecting gets disconnected.
        if (mGoogleApiClient != null && (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())) {
            mGoogleApiClient.disconnect();
        }
        // After this the view fields are null, so setText and the setup code must not run.
        unbinder.unbind();
        super.onDestroyView();
    }

    private void placeAutocompleteSetupOrigin() {
        // Three characters are needed before suggestions appear, which matches the cancel icon's
        // threshold.
        placesAutocompleteOrigin.setThreshold(3);
        adapter = new PlaceAutocompleteAdapter(getActivity(), mGoogleApiClient);
        placesAutocompleteOrigin.setAdapter(adapter);
        placesAutocompleteOrigin.setCancelView(ivCancel);
        placesAutocompleteOrigin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mFragmentHeaderCallback != null) {
                    // For example, "   " reports true and "Jr" reports false.
                    mFragmentHeaderCallback.onHeaderTextChangeShowFavorites(s.toString().trim().isEmpty());
                }

                // Raw length counts spaces, so "a  " makes the icon visible. INVISIBLE still
                // reserves the icon's space.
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
        placesAutocompleteOrigin.setOnItemClickListener(adapterOnClickOrigin);
    }

    @OnClick(R.id.ivDestiny)
    protected void goToDestiny() {
        if (mAddresPlaces != null) {
            mAddresPlaces.moveToDestiny();
        }
    }

    /**
     * Bounds passed before onViewCreated are dropped, because there is no adapter yet.
     */
    public void setAreaBounds(LatLngBounds areaBounds) {
        if (adapter != null) {
            adapter.setAreaBounds(areaBounds);
        }
    }

    /**
     * Implemented by the host to receive the resolved origin and the request to move to the
     * destination field.
     */
    public interface EventAddresPlaces {
        void onAddressPlacesOrigin(PlaceEntity addressPlaces);
        void moveToDestiny();
    }
}
