/*
 * Turns a latitude/longitude pair into a PlaceEntity carrying a readable address from the Google
 * repository. The lookup runs on the interactor executor and the result is delivered through the
 * main-thread executor. A lookup that returns and one that fails with GoogleException both end in
 * onReferenceSuccess, so the caller gets a place with the original coordinates either way, at
 * worst with an empty address.
 */
package com.torbelor.tismartcab.client.domain.interactor.implementations;

import com.torbelor.tismartcab.client.data.exception.GoogleException;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.domain.executor.InteractorExecutor;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.interactor.AbstractInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ReferenceAddressInteractor;
import com.torbelor.tismartcab.client.domain.repositories.GoogleRepository;

public class ReferenceAddressInteractorImpl extends AbstractInteractor implements ReferenceAddressInteractor {

    private ReferenceAddressInteractor.Callback callback;
    private GoogleRepository repository;

    private double mLatitude;
    private double mLongitude;

    public ReferenceAddressInteractorImpl(InteractorExecutor interactorExecutor,
                                            MainThreadExecutor mainThreadExecutor,
                                            GoogleRepository repository) {
        super(interactorExecutor, mainThreadExecutor);
        this.repository = repository;
    }

    @Override
    public void execute(Callback callback, double latitude, double longitude) {
        this.callback = callback;
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        getInteractorExecutor().run(this);
    }

    @Override
    public void run() {
        // Copies the coordinates into locals so the posted Runnables report the values this run
        // used, even if a later execute overwrites the fields before they run.
        final double latitude = mLatitude;
        final double longitude = mLongitude;
        try{
            final String referenceAddress = repository.getReferenceAddress(latitude,longitude);
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    PlaceEntity place;
                    // A null address becomes an empty string, so the place's address is never null
                    // on this path.
                    if(referenceAddress == null)
                        place = new PlaceEntity("", latitude,longitude);
                    else
                        place = new PlaceEntity(referenceAddress, latitude,longitude);

                    callback.onReferenceSuccess(place);
                }
            });
        }catch (final GoogleException ex){
            ex.printStackTrace();
            getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    String address = "";
                    // On failure the address stays empty unless the message is exactly
                    // OVER_QUERY_LIMIT. In that case the message text itself is passed on as the
                    // address.
                    if(ex.getMessage().equals("OVER_QUERY_LIMIT"))
                        address = ex.getMessage();
                    PlaceEntity place = new PlaceEntity(address, latitude,longitude);
                    callback.onReferenceSuccess(place);
                }
            });

        }
    }
}
