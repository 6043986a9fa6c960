/*
 * Runs the main map screen of a ride-hailing client. It tracks the origin and destination picked
 * by panning a Google map, and it carries a ride request and then a service through their states,
 * reporting each step to an IMainView. Every backend call goes through an interactor built in the
 * constructor, and most callbacks check the view again because deattach may have cleared it
 * meanwhile. validateStatus is the hub: it asks the server for the client's state and hands off to
 * one private handler per state, and each handler rewrites shared fields such as idService,
 * idRequest, serviceEntity, telephone and isAvailable before it changes the screen. onMapReady
 * must run before the camera methods, which use googleMap directly.
 */
package com.torbelor.tismartcab.client.presentation.main.presenter.implementations;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.DriverDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.GoogleDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.PaymentDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.ReserveDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.ServiceDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.datasource.services.GetDriverPosition;
import com.torbelor.tismartcab.client.data.datasource.services.GpsService;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.mapper.DriverDataMapper;
import com.torbelor.tismartcab.client.data.mapper.PaymentDataMapper;
import com.torbelor.tismartcab.client.data.mapper.ReserveDataMapper;
import com.torbelor.tismartcab.client.data.mapper.ServiceDataMapper;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.data.repositories.DriverDataRepository;
import com.torbelor.tismartcab.client.data.repositories.GoogleDataRepository;
import com.torbelor.tismartcab.client.data.repositories.PaymentDataRepository;
import com.torbelor.tismartcab.client.data.repositories.ReserveDataRepository;
import com.torbelor.tismartcab.client.data.repositories.ServiceDataRepository;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.entities.TinyUrlEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.domain.entities.enums.ServiceStatus;
import com.torbelor.tismartcab.client.domain.interactor.implementations.CancelRequestInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.CancelServiceInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ClientStatusInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ConfigurationInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.DistanceMatrixInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ExistAccountInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GeneratePanicInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GeneratePaymentInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetCurrentRequestInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetCurrentReserveInformationInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetDriversAppliedToRequestInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetListNearestClientInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetTinyUrlInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ReferenceAddressInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RemoveAccountInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RequestInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.SelectDriverToRideInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.TransferRequestInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.CancelRequestInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.CancelServiceInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ClientStatusInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ConfigurationInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.DistanceMatrixInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ExistAccountInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GeneratePanicInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GeneratePaymentInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCurrentRequestInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCurrentReserveInformationInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetDriversAppliedToRequestInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetListNearestClientInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetTinyUrlInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ReferenceAddressInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RemoveAccountInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RequestInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.SelectDriverToRideInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.TransferRequestInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.about.view.activities.AboutActivity;
import com.torbelor.tismartcab.client.presentation.card.view.activities.CardsActivity;
import com.torbelor.tismartcab.client.presentation.contactus.view.activities.ContactUsActivity;
import com.torbelor.tismartcab.client.presentation.historic.view.activities.HistoricActivity;
import com.torbelor.tismartcab.client.presentation.inbox.view.activities.InboxActivity;
import com.torbelor.tismartcab.client.presentation.main.model.MenuItemEnum;
import com.torbelor.tismartcab.client.presentation.main.model.NearDriver;
import com.torbelor.tismartcab.client.presentation.main.presenter.MainPresenter;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.main.view.interfaces.IMainView;
import com.torbelor.tismartcab.client.presentation.network.view.activities.MyNetworkActivity;
import com.torbelor.tismartcab.client.presentation.profile.view.activities.ProfileActivity;
import com.torbelor.tismartcab.client.presentation.utils.AnalyticsUtils;
import com.torbelor.tismartcab.client.presentation.utils.SoundUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainPresenterImpl implements MainPresenter {

    /**
     * Zoom level used by every camera move in this class: the first GPS centring, page switches,
     * GPS recentring and places pushed in from the view.
     */
    private static final float ZOOM = 16f;
    public static final int ANIMATE_CAMERA = 0x01;

    /**
     * Null before initialize and after deattach. Asynchronous callbacks that arrive in that window
     * mostly return early on this null check.
     */
    private IMainView view;

    /**
     * The constructor casts this to MainActivity to reach the application, so the presenter can
     * only be built from that activity.
     */
    private Context context;
    /**
     * Assigned in onMapReady. Methods that use it without a null check, such as moveCamera and
     * onGpsPosition, must not run before the map is ready.
     */
    private GoogleMap googleMap;
    private SelectDriverToRideInteractor selectDriverToRideInteractor;
    private ClientStatusInteractor clientStatusInteractor;
    private RequestInteractor mInteractor;
    private ReferenceAddressInteractor mReferenceAddressInteractor;
    private GetDriversAppliedToRequestInteractor getDriversAppliedToRequestInteractor;
    private RemoveAccountInteractor removeAccountInteractor;
    private ExistAccountInteractor mExistAccountInteractor;
    private GetListNearestClientInteractor getListNearestClientInteractor;
    private CancelServiceInteractor cancelServiceInteractor;
    private GetCurrentReserveInformationInteractor mGetCurrentReserveInformationInteractor;
    private GeneratePanicInteractor generatePanicInteractor;
    private GeneratePaymentInteractor mGeneratePaymentInteractor;
    private CancelRequestInteractor mCancelRequestInteractor;
    private GetCurrentRequestInteractor mGetCurrentRequestInteractor;
    private TransferRequestInteractor mTransferRequestInteractor;
    private GetTinyUrlInteractor mGetTinyUrlInteractor;
    private ConfigurationInteractor configurationInteractor;
    private DistanceMatrixInteractor distanceMatrixInteractor;
    private AnalyticsUtils mAnalyticsUtils;

    /**
     * Fixed pins for whichever point is not being edited. The point being edited follows the
     * camera centre instead of having a marker.
     */
    private Marker markerOrigin = null;
    private Marker markerDestiny = null;

    /**
     * Address plus coordinates for each end of the trip. Null means the point is unset. They are
     * filled by reverse geocoding, by the view through onPositionMarkerPlace*, or from the
     * ServiceEntity in the status handlers.
     */
    private PlaceEntity placeOrigin = null;
    private PlaceEntity placeDestiny = null;
    /**
     * Raw camera targets captured when the camera stops. They feed the nearby-driver query and the
     * price calculation, independently of whether an address has resolved.
     */
    private LatLng mLatLngOrigin, mLatLngDestiny;
    /**
     * 0 means the origin page and 1 the destination page. It decides which point a camera stop
     * updates and which pin colour positionMarkerAddress draws.
     */
    private int pageSelected = 0;
    /**
     * 0 means no open request. Several callbacks reset it to 0 after the request ends, is
     * cancelled or is transferred.
     */
    private int idRequest;
    /**
     * 0 means no active service. The camera-idle handler and executeGetListDriver only act while
     * it is 0, so picking addresses and showing nearby drivers pause during a ride.
     */
    private int idService = 0;
    /**
     * Survives the point where onNoDriversFound resets idRequest to 0, so transferRequest can
     * still name the request that went unattended.
     */
    private int idRequestTransfer = 0;
    /**
     * Driver's phone number handed to callDriver. It is set from the service or the selected
     * driver and cleared when no service is shown.
     */
    private String telephone;
    /**
     * Read only in onMapReady to set the first scroll-gesture state. Later changes go straight to
     * the map settings through canScrollMap(boolean).
     */
    private boolean canScrollMap = true;
    /**
     * Last service received from the status check, or null. onArriveTaxi compares against it to
     * decide whether the arrival alert should play.
     */
    private ServiceEntity serviceEntity = null;
    /**
     * False while any service state is being shown. onNoCurrentService uses it so its full reset
     * runs once on the change from busy to idle, not on every poll.
     */
    private boolean isAvailable = false;
    /**
     * Blocks a second onDriverInService while one selection is in flight. The status handlers and
     * the selection error reset it.
     */
    private boolean selectingDriver = false;
    /**
     * Markers of the nearby drivers paired with their driver ids, so that live position updates
     * can move the right marker.
     */
    private List<NearDriver> mLstNearDriver = new ArrayList<>();
    private Polygon mPolygon = null;
    /**
     * Set just before a camera move made by code. The next camera stop then keeps the address that
     * is already known instead of geocoding again, and it clears the flag.
     */
    private boolean isFromMoveCamera = false;
    /**
     * Half the side, in degrees, of the square sent to the view around a point. For example, a
     * centre at (10.0, -75.0) gives a southwest corner of (9.9, -75.1) and a northeast corner of
     * (10.1, -74.9).
     */
    private final double radiusDegreesArea = 0.1;


    /**
     * Builds one repository per data area and wires them into the interactors. A single
     * ServiceDataRepository is shared by most ride interactors, and the Google repository serves
     * both address lookup and distance matrix.
     */
    public MainPresenterImpl(Context context) {
        this.context = context;

        ServiceDataRepository mRepository = new ServiceDataRepository(new ServiceDataStoreFactory(), new ServiceDataMapper());
        GoogleDataRepository mGoogleDataRepository = new GoogleDataRepository(new GoogleDataStoreFactory());

        PaymentDataRepository paymentDataRepository = new PaymentDataRepository(
                new PaymentDataStoreFactory(context),
                new PaymentDataMapper()
        );

        AccountDataRepository accountDataRepository = new AccountDataRepository(
                new AccountDataStoreFactory(context), new AccountDataMapper()
        );

        DriverDataRepository driverDataRepository = new DriverDataRepository(
                new DriverDataStoreFactory(context), new DriverDataMapper()
        );

        ReserveDataRepository reserveDataRepository = new ReserveDataRepository(
                new ReserveDataStoreFactory(),
                new ReserveDataMapper()
        );

        // Every interactor gets the same two executors from ClientApplication: one labelled as the
        // worker thread and one as the main thread. Callbacks therefore use whatever delivery
        // those executors provide.
        this.selectDriverToRideInteractor = new SelectDriverToRideInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);

        this.clientStatusInteractor = new ClientStatusInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository, paymentDataRepository);
        this.mInteractor = new RequestInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);
        this.mReferenceAddressInteractor = new ReferenceAddressInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mGoogleDataRepository);
        this.getDriversAppliedToRequestInteractor = new GetDriversAppliedToRequestInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);
        this.removeAccountInteractor = new RemoveAccountInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, accountDataRepository);
        this.mExistAccountInteractor = new ExistAccountInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, accountDataRepository);
        this.getListNearestClientInteractor = new GetListNearestClientInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, driverDataRepository);
        this.cancelServiceInteractor = new CancelServiceInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);
        this.mGetCurrentReserveInformationInteractor = new GetCurrentReserveInformationInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, reserveDataRepository);
        this.generatePanicInteractor = new GeneratePanicInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);
        this.mGeneratePaymentInteractor = new GeneratePaymentInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, paymentDataRepository);
        this.mCancelRequestInteractor = new CancelRequestInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);
        this.mGetCurrentRequestInteractor = new GetCurrentRequestInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);
        this.mTransferRequestInteractor = new TransferRequestInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);
        this.mGetTinyUrlInteractor = new GetTinyUrlInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository);
        // The configuration interactor takes no repository. Its result is read afterwards from
        // ClientApplication.configuration rather than from the callback.
        this.configurationInteractor = new ConfigurationInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor);
        this.distanceMatrixInteractor = new DistanceMatrixInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, mRepository, mGoogleDataRepository);

        // Fails with a ClassCastException if the context is not a MainActivity.
        this.mAnalyticsUtils = new AnalyticsUtils((ClientApplication) ((MainActivity) context).getApplication());
    }

    @Override
    public void initialize(IMainView view) {
        // Starts GpsService each time a view is attached. GpsService.getDisplayLocation is the
        // source for the first camera centring and for onGpsPosition.
        this.view = view;
        context.startService(new Intent(context, GpsService.class));
    }

    @Override
    public void deattach() {
        // Only detaches the view. The ride fields stay as they are, so a later initialize followed
        // by validateStatus can rebuild the screen from current state.
        this.view = null;
    }

    @Override
    public PlaceEntity getPlaceOrigin() {
        return this.placeOrigin;
    }

    @Override
    public int getIdRequest() {
        return idRequest;
    }

    @Override
    public int getIdService() {
        return idService;
    }

    @Override
    public void checkStatus(int statusId) {
    }

    @Override
    public void validateStatus() {
        try {
            AccountDataEntity entity = ClientApplication.getAccount();
            if (entity == null) return;
            // The callback maps each server-side client state to one private handler. Only the
            // waiting state also hides the courtesy views.
            this.clientStatusInteractor.execute(new ClientStatusInteractor.Callback() {
                @Override
                public void onNotCurrentService() {
                    MainPresenterImpl.this.onNoCurrentService();
                }

                @Override
                public void onWaitingTaxi(ServiceEntity entity) {
                    MainPresenterImpl.this.onWaitingTaxi(entity);
                    hideProgressViews();
                }

                @Override
                public void onArrivedTaxi(ServiceEntity service) {
                    onArriveTaxi(service);
                    // On arrival the stored minute counter in shared preferences goes back to 0.
                    ShareAppPreferences.getInstance(context).setTimeMinutes(0);
                }

                @Override
                public void onOnboardTaxi(ServiceEntity entity) {
                    onOnBoardTaxi(entity);
                }

                @Override
                public void onResumePayment(ServiceEntity entity) {
                }

                @Override
                public void onWaitingResumePayment(ServiceEntity entity) {
                    MainPresenterImpl.this.onWaitingResumePayment(entity);
                }

                @Override
                public void onPendingPayment(int serviceId) {
                    MainPresenterImpl.this.onPendingPayment(serviceId);
                }

                @Override
                public void onGetStatusError(String error) {
                    // A status error also ends any driver selection in progress, so the user can
                    // pick a driver again.
                    selectingDriver = false;
                    if(view != null) view.invalidateMenu(false);
                    MainPresenterImpl.this.onGetStatusError(error);
                }
            }, entity.getEmail(), entity.getAccountId());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private void hideProgressViews() {
        if(view != null) view.hideCourtesyViews();
    }

    /**
     * Clears the service and the selection flag, then asks for an open request so that a request
     * still searching for drivers is restored on screen.
     */
    private void onNoCurrentService() {
        serviceEntity = null;
        selectingDriver = false;
        if (view != null) {
            view.invalidateMenu(false);
            view.hideCourtesyCounter();
            view.restoreMyNetworkBalanceState();
        }
        // isAvailable makes the reset of ids, scrolling, call toolbar and cancel preview happen
        // only on the first idle result after a busy state. For example, two idle polls in a row
        // run this block once.
        if (!isAvailable) {
            isAvailable = true;
            idService = 0;
            idRequest = 0;
            canScrollMap(true);
            if(view != null) view.hideToolbarCall();
            telephone = null;
            if(view != null) view.onPreviewCancel();
        }

        mGetCurrentRequestInteractor.execute(new GetCurrentRequestInteractor.Callback() {
            @Override
            public void onGetCurrentRequestSuccess(int requestId, int seconds) {
                // Restores an open request: it subscribes to its updates and restarts the timer
                // with the seconds the server says remain.
                if (view == null) return;
                view.subscribeToRequest(requestId);
                idRequest = requestId;
                view.setTimer(idRequest, seconds);
                view.hideFavorites();
            }

            @Override
            public void onNoCurrentRequest() {
                // serviceEntity was cleared at the top of onNoCurrentService, so this only fires
                // if a status handler stored a service again before this callback arrived.
                if (serviceEntity != null && view != null) {
                    view.onPreviewCancel();
                }
            }

            @Override
            public void onCurrentRequestFinished(int requestId) {
                if (view == null) return;
                idRequest = requestId;
                getDrivers(idRequest);
            }

            @Override
            public void onError(String message) {
                if (view == null) return;
                view.onGetCurrentRequestError(message);
            }
        });
    }

    /**
     * The service has been accepted and the driver is on the way. Ids and places are stored before
     * the view check so the state is right even while the view is detached.
     */
    private void onWaitingTaxi(ServiceEntity entity) {
        idService = entity.getIdService();
        selectingDriver = false;
        if (view != null) {
            view.invalidateMenu(false);
            view.restoreMyNetworkBalanceState();
        }
        isAvailable = false;
        Log.d("Maquina", "onWaitingTaxi");
        serviceEntity = entity;
        telephone = entity.getCellphone();
        placeOrigin = new PlaceEntity(entity.getInitialAddress(), entity.getInitialLatitude(), entity.getInitialLongitude());
        placeDestiny = new PlaceEntity(entity.getFinalAddress(), entity.getFinalLatitude(), entity.getFinalLongitude());
        if (view == null) return;
        // Nearby-driver markers are removed and unsubscribed because only the assigned driver is
        // tracked from now on.
        removeNearDriver();

        view.subscribeToService(entity.getIdService());
        view.subscribeToUpdateGeolocation(entity.getIdDriver());
        view.showToolbarCall();
        view.addMarkersInitial(placeOrigin, entity.getDriverLatitude(), entity.getDriverLongitude(), entity.getRotation());
        view.hideOriginAndDestiny();
        // A delay of 5 becomes "5 min". A null delay is passed as null rather than as the text
        // "null min".
        view.showDriverInformation(new DriverEntity(entity.getLastNameDriver(),
                entity.getFirstNameDriver(), entity.getModel(),
                entity.getMarca(), entity.getPlate(), entity.getColor(),
                entity.getUrlPhotoCar(), entity.getUrlPhotoDriver(), entity.getTimeDelay() == null ? null : entity.getTimeDelay() + " min",
                entity.getRateDriver(), entity.getBid(), entity.getIdServiceType()));
        // Hides the centre pin and locks panning, so camera stops cannot move the trip points
        // during the ride.
        view.visiblePin(View.GONE);
        canScrollMap(false);
        view.showCancelServiceBubble();
        view.hideGPSPosition();
        view.hideFavorites();
    }

    /**
     * The driver is at the pickup point. Besides the ride screen it may play the arrival sound and
     * start the courtesy counter.
     */
    private void onArriveTaxi(ServiceEntity service) {
        selectingDriver = false;
        if (view != null){
            view.invalidateMenu(false);
            view.restoreMyNetworkBalanceState();
        }
        isAvailable = false;
        Log.d("Maquina", "onArrivedTaxi");

        // The alert fires only when no service was stored or the stored one has status 16. Because
        // serviceEntity is then replaced by this service, the next poll compares against the
        // arrived service instead.
        if(serviceEntity != null){
            if(serviceEntity.getIdStatus() == 16){
                SoundUtil.play();
                if(view != null) {
                    view.showCourtesyCounter(service.getWaitingTime());
                    view.showDriverArrivedDialog();
                }
                Log.d("Maquina", "llego el taxi y estaba en camino");
            }
        }else {
            SoundUtil.play();
            if(view != null){
                view.showCourtesyCounter(service.getWaitingTime());
                view.showDriverArrivedDialog();
                Log.d("Maquina", "llego el taxi y era null");
            }
        }

        serviceEntity = service;
        telephone = service.getCellphone();
        placeOrigin = new PlaceEntity(service.getInitialAddress(), service.getInitialLatitude(), service.getInitialLongitude());
        idService = service.getIdService();

        if (view == null) return;
        view.subscribeToService(service.getIdService());
        view.subscribeToUpdateGeolocation(service.getIdDriver());
        view.showToolbarCall();

        // The origin marker is deleted and then drawn again only if the address is non-empty and
        // neither coordinate is exactly 0. For example, (0.0, -75.2) is treated as missing and not
        // drawn.
        view.deleteMarkerOrigin();
        view.hideOriginAndDestiny();
        view.showDriver(service.getDriverLatitude(), service.getDriverLongitude(), service.getRotation());

        if (!TextUtils.isEmpty(service.getInitialAddress())) {
            placeOrigin = new PlaceEntity(service.getInitialAddress(), service.getInitialLatitude(), service.getInitialLongitude());
            if (placeOrigin.getLatitude() != 0 && placeOrigin.getLongitude() != 0)
                view.addMarkersInitial(placeOrigin, service.getDriverLatitude(), service.getDriverLongitude(), service.getRotation());
        }

        // An empty final address leaves placeDestiny as it was and draws no destination marker.
        if (!TextUtils.isEmpty(service.getFinalAddress())) {
            placeDestiny = new PlaceEntity(service.getFinalAddress(), service.getFinalLatitude(), service.getFinalLongitude());
            if (placeDestiny.getLatitude() != 0 && placeDestiny.getLongitude() != 0)
                view.addMarkerDestiny(placeDestiny);
        }

        view.showDriverInformation(new DriverEntity(service.getLastNameDriver(),
                service.getFirstNameDriver(), service.getModel(),
                service.getMarca(), service.getPlate(), service.getColor(),
                service.getUrlPhotoCar(), service.getUrlPhotoDriver(), service.getTimeDelay() == null ? null : service.getTimeDelay() + " min",
                service.getRateDriver(), service.getBid(), service.getIdServiceType()));
        view.visiblePin(View.GONE);
        canScrollMap(false);
        view.showCancelServiceBubble();
        // The final address goes into the panic text and the panic alert is shown, both only from
        // the arrived state.
        view.addressTextPanic(service.getFinalAddress());
        view.hideGPSPosition();
        view.showPanicAlert();
        view.hideFavorites();
    }

    /**
     * The passenger is on board. This is the only handler that invalidates the menu with true.
     */
    private void onOnBoardTaxi(ServiceEntity service) {
        selectingDriver = false;
        if (view != null){
            view.invalidateMenu(true);
            view.restoreMyNetworkBalanceState();
        }
        isAvailable = false;

        Log.d("Maquina", "onOnboardTaxi");
        serviceEntity = service;

        telephone = service.getCellphone();
        placeOrigin = new PlaceEntity(service.getInitialAddress(), service.getInitialLatitude(), service.getInitialLongitude());
        idService = service.getIdService();

        // The destination is replaced only when the service carries a final address. Otherwise the
        // earlier placeDestiny stays.
        if (!TextUtils.isEmpty(service.getFinalAddress())) {
            placeDestiny = new PlaceEntity(service.getFinalAddress(), service.getFinalLatitude(), service.getFinalLongitude());
            if (placeDestiny.getLatitude() != 0 && placeDestiny.getLongitude() != 0 && view != null)
                view.addMarkerDestiny(placeDestiny);
        }

        if (view == null) return;
        view.subscribeToService(service.getIdService());
        view.subscribeToUpdateGeolocation(service.getIdDriver());
        view.hideCourtesyCounter();
        view.showToolbarCall();
        view.deleteMarkerOrigin();
        view.hideOriginAndDestiny();
        view.showDriver(service.getDriverLatitude(), service.getDriverLongitude(), service.getRotation());
        view.addMarkerDestiny(placeDestiny);
        view.showDriverInformation(new DriverEntity(service.getLastNameDriver(),
                service.getFirstNameDriver(), service.getModel(),
                service.getMarca(), service.getPlate(), service.getColor(),
                service.getUrlPhotoCar(), service.getUrlPhotoDriver(), service.getTimeDelay() == null ? null : service.getTimeDelay() + " min",
                service.getRateDriver(), service.getBid(), service.getIdServiceType()));
        view.hideGPSPosition();
        view.visiblePin(View.GONE);
        canScrollMap(false);
        // Cancelling is no longer offered once on board. The panic header is shown instead.
        view.hideGoneCancelServiceBubble();
        view.visibleHeaderPanic(View.VISIBLE);
        view.hideFavorites();
    }

    @Override
    public void onResumePayment(int idService, int idOperator) {
        selectingDriver = false;
        if (view != null) view.invalidateMenu(false);
        isAvailable = false;
        ServiceEntity service = serviceEntity;
        serviceEntity = null;
        if (view == null) return;
        // Stops listening to the finished service and to its driver's position before the cost
        // screen appears.
        view.unsubscribeFromService(idService);
        view.unsubscribeFromUpdateGeolocation(idOperator);
        canScrollMap(false);
        view.showToolbarCall();
        view.showWaitingCostBlur(idService, service);
        view.hideFavorites();
    }

    /**
     * Server-side counterpart of onResumePayment, used when the status check finds the service
     * waiting for payment confirmation.
     */
    private void onWaitingResumePayment(ServiceEntity entity) {
        selectingDriver = false;
        if (view != null) view.invalidateMenu(false);
        isAvailable = false;
        serviceEntity = entity;

        telephone = entity.getCellphone();
        placeOrigin = new PlaceEntity(entity.getInitialAddress(), entity.getInitialLatitude(), entity.getInitialLongitude());
        placeDestiny = new PlaceEntity(entity.getFinalAddress(), entity.getFinalLatitude(), entity.getFinalLongitude());
        // idService goes back to 0, which lets camera stops and nearby-driver queries run again
        // while scrolling stays locked.
        idService = 0;
        if (view == null) return;
        view.unsubscribeFromService(entity.getIdService());
        view.unsubscribeFromUpdateGeolocation(entity.getIdDriver());
        canScrollMap(false);
        view.showToolbarCall();
        view.showWaitingCostBlur(entity.getIdService(), entity);
        view.hideFavorites();
    }

    /**
     * A finished ride is unpaid. The payment screen is shown and the map is unlocked.
     */
    private void onPendingPayment(int serviceId) {
        serviceEntity = null;
        selectingDriver = false;
        if (view != null) view.invalidateMenu(false);
        isAvailable = false;
        telephone = null;
        if (view == null) return;
        view.showPendingPayment(serviceId);
        canScrollMap(true);
        view.hideToolbarCall();
        view.hideFavorites();
    }

    private void onGetStatusError(String error) {
        // isAvailable is set to false so the next idle status result runs the full reset in
        // onNoCurrentService.
        isAvailable = false;
        telephone = null;
        if (view == null) return;
        view.hideToolbarCall();
        view.hideFavorites();
        view.restoreMyNetworkBalanceState();
    }

    @Override
    public void onPageSelected(int position) {
        // Only stores the index. The next camera stop and the next pin drawn read it.
        pageSelected = position;
    }

    @Override
    public void initService(int idService) {
        this.idService = idService;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        this.googleMap.getUiSettings().setTiltGesturesEnabled(false);
        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
        try {
            this.googleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // Runs the location wait on the thread pool executor so it does not hold up other
        // AsyncTasks. onPostExecute then runs on the UI thread to move the camera.
        new AsyncTask<Void, Void, LatLng>() {
            @Override
            protected LatLng doInBackground(Void... params) {
                // Polls until the GPS service has a location available
                while (true) {
                    Location location = GpsService.getDisplayLocation();
                    if (location != null) {
                        return new LatLng(location.getLatitude(), location.getLongitude());
                    }
                }
            }

            @Override
            protected void onPostExecute(LatLng latLng) {
                super.onPostExecute(latLng);
                // Centres on the GPS fix only if no origin has been captured yet, so a point the
                // user already chose is not overridden.
                if (googleMap != null && mLatLngOrigin == null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // Removes any camera-move-started listener and applies the scroll state stored so far.
        this.googleMap.setOnCameraMoveStartedListener(null);
        this.googleMap.getUiSettings().setScrollGesturesEnabled(canScrollMap);
        // Ignored during a service. Page 0 updates the origin and page 1 the destination. The new
        // coordinates are written into the current PlaceEntity at once, and the address is looked
        // up again unless the move came from code.
        this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (idService == 0) {
                    switch (pageSelected) {
                        case 0:
                            mLatLngOrigin = googleMap.getCameraPosition().target;
                            setLatLngToPlaceEntity(placeOrigin, mLatLngOrigin);
                            if(!isFromMoveCamera)
                                referenceAddress(0, mLatLngOrigin.latitude, mLatLngOrigin.longitude, false);
                            else
                                isFromMoveCamera = false;
                            // Re-reads the camera target and sends the view a search box around
                            // it.
                            notificateOriginPosition();
                            break;
                        case 1:
                            mLatLngDestiny = googleMap.getCameraPosition().target;
                            setLatLngToPlaceEntity(placeDestiny, mLatLngDestiny);
                            if(!isFromMoveCamera)
                                referenceAddress(1, mLatLngDestiny.latitude, mLatLngDestiny.longitude, false);
                            else
                                isFromMoveCamera = false;
                            notificateDestinyPosition();
                            break;
                    }
                    // The price is recalculated after every idle camera stop while no service is
                    // active, whichever page is selected.
                    calculatePriceReferential();
                }
            }
        });
    }

    @Override
    public void calculatePriceReferential() {
        if (mLatLngOrigin == null) return;
        if (view == null) return;
        view.setEnableRequestTaxi(false);
        executeGetListDriver(mLatLngOrigin);

        // A stored price id of "1" lets the view compute the reference price. Any other id uses
        // the distance-matrix fare. Without a destination the button is re-enabled at once.
        if (ShareAppPreferences.getInstance(context).getReferentialPriceId().equalsIgnoreCase("1")) {
            if(mLatLngDestiny != null) {
                Log.d("TipoTarifa->","mayas");
                view.onExecuteReferencePrice(mLatLngOrigin, mLatLngDestiny);
            } else {
                view.setEnableRequestTaxi(true);
            }
        } else {
            if(mLatLngDestiny != null) {
                Log.d("TipoTarifa->", "tarifario");
                executeDistanceMatrix(mLatLngOrigin.latitude, mLatLngOrigin.longitude, mLatLngDestiny.latitude, mLatLngDestiny.longitude);
            } else {
                view.setEnableRequestTaxi(true);
            }
        }
    }

    /**
     * Skipped during a service. The success callback checks idService again because a service may
     * have started while the query was running.
     */
    private void executeGetListDriver(LatLng latLng) {
        if (idService != 0) return;
        this.getListNearestClientInteractor.execute(new GetListNearestClientInteractor.Callback() {
            @Override
            public void onGetNearestSuccess(List<DriverEntity> entities) {
                Log.d("executeGetListDriver", "onGetNearestSuccess " + idService);
                if (idService != 0) return;
                // removeNearDriver unsubscribes the old ids before clear() wipes every marker from
                // the map.
                removeNearDriver();
                googleMap.clear();
                // The fixed address pins removed by clear() are drawn again at the same points.
                if (markerOrigin != null) markerOrigin = googleMap.addMarker(new MarkerOptions().position(mLatLngOrigin).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_blue)));
                if (markerDestiny != null) markerDestiny = googleMap.addMarker(new MarkerOptions().position(mLatLngDestiny).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_red)));
                // The ids collected here are subscribed for live positions, and updateNearDriver
                // moves the matching markers.
                List<Integer> lstDriverId = new ArrayList<>();
                for (int index = 0; index < entities.size(); index++) {
                    final MarkerOptions markerOptions = new MarkerOptions()
                            .position(new LatLng(entities.get(index).getCurrentLocationLatitude(),
                                    entities.get(index).getCurrentLocationLongitude()))
                            .anchor(0.5f, 0.5f)
                            .title(entities.get(index).getFirstName() + " " + entities.get(index).getLastName())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_car))
                            .rotation(entities.get(index).getRotation());

                    // Each marker is created and stored with its driver id in the same step, so
                    // later updates can find it.
                    mLstNearDriver.add(new NearDriver(entities.get(index).getIdPerson(), googleMap.addMarker(markerOptions)));

                    lstDriverId.add(entities.get(index).getIdPerson());
                }
                if (view != null) view.subscribeToNearDriversGeolocation(lstDriverId);
            }

            @Override
            public void onNotNearestEmpty() {
                Log.d("executeGetListDriver", "onNotNearestEmpty");
            }

            @Override
            public void onGetNearestError(String error) {
                Log.d("executeGetListDriver", "onGetNearestError");
            }
        }, latLng.latitude, latLng.longitude, 0);
    }

    @Override
    public boolean updateNearDriver(int idDriver, double latitude, double longitude, float rotation) {
        for (NearDriver nearDriver : mLstNearDriver) {
            if (nearDriver.getIdDriver() == idDriver) {
                nearDriver.getMarker().setPosition(new LatLng(latitude, longitude));
                nearDriver.getMarker().setRotation(rotation);

                return true;
            }
        }
        return false;
    }

    @Override
    public void removeNearDriver() {
        List<Integer> lstDriverId = new ArrayList<>();
        for (int i = 0; i < mLstNearDriver.size(); i++) {
            lstDriverId.add(mLstNearDriver.get(i).getIdDriver());
            try {
                if (mLstNearDriver.get(i).getMarker() != null) {
                    mLstNearDriver.get(i).getMarker().remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mLstNearDriver.clear();
        if (view != null) view.unsubscribeFromNearDriversGeolocation(lstDriverId);
    }

    @Override
    public boolean hasEmptyOriginAndDestinyDirection() {
        return this.placeOrigin != null && this.placeOrigin.getDirection().equals("") ||
                this.placeDestiny != null && this.placeDestiny.getDirection().equals("");
    }

    @Override
    public void moveCamera(int position) {
        switch (position) {
            case 0:
                if (markerDestiny == null && mLatLngDestiny != null)
                    positionMarkerAddress(mLatLngDestiny);
                if (placeOrigin != null) {
                    if (view != null) {
                        view.onAddressReference(0, placeOrigin.getDirection() == null ? "" : placeOrigin.getDirection());
                        // Setting the flag before animating makes the resulting camera stop keep
                        // this address instead of geocoding again.
                        isFromMoveCamera = true;
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(placeOrigin.getLatitude(), placeOrigin.getLongitude()), ZOOM));
                        removeMarkerOrigin();
                    }
                } else {
                    // With no place yet, only the search box around the current camera centre is
                    // sent.
                    notificateOriginPosition();
                }
                break;
            case 1:
                if (markerOrigin == null && mLatLngOrigin != null)
                    positionMarkerAddress(mLatLngOrigin);
                if (placeDestiny != null) {
                    if (view != null) {
                        view.onAddressReference(1, placeDestiny.getDirection() == null ? "" : placeDestiny.getDirection());
                        isFromMoveCamera = true;
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(placeDestiny.getLatitude(), placeDestiny.getLongitude()), ZOOM));
                        removeMarkerDestiny();
                    }
                } else {
                    notificateDestinyPosition();
                }
                break;
        }
    }

    @Override
    public void onGpsPosition(int pageSelected) {
        Location location = GpsService.getDisplayLocation();
        if (location != null) {
            Log.d("location", location.toString());
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM));
        }
    }

    /**
     * Reverse-geocodes a point and stores the result as origin or destination according to
     * pageIndex.
     */
    private void referenceAddress(int pageIndex, final double latitude, final double longitude, final boolean overridePosition) {
        this.mReferenceAddressInteractor.execute(new ReferenceAddressInteractor.Callback() {
            @Override
            public void onReferenceSuccess(PlaceEntity placeEntity) {
                // Unless overridePosition is set, the result takes the queried coordinates, so the
                // place matches the camera centre exactly rather than the geocoded address point.
                if (placeEntity != null && !overridePosition) {
                    placeEntity.setLatitude(latitude);
                    placeEntity.setLongitude(longitude);
                }

                // An address equal to "OVER_QUERY_LIMIT" counts as failure. The page's place is
                // cleared, a toast is shown and the address field is emptied.
                if (!placeEntity.getDirection().equals("OVER_QUERY_LIMIT")) {
                    switch (pageIndex) {
                        case 0:
                            placeOrigin = placeEntity;
                            break;
                        case 1:
                            placeDestiny = placeEntity;
                            break;
                    }
                } else {
                    switch (pageIndex) {
                        case 0:
                            placeOrigin = null;
                            break;
                        case 1:
                            placeDestiny = null;
                            break;
                    }
                }

                if (view == null) return;

                if (!placeEntity.getDirection().equals("OVER_QUERY_LIMIT")) {
                    view.onAddressReference(pageIndex, placeEntity.getDirection());
                } else {
                    view.showToast("No se ha podido obtener la direcci\u00f3n");
                    view.onAddressReference(pageIndex, "");
                }
            }

            @Override
            public void onReferenceError(String error) {

            }
        }, latitude, longitude);
    }

    @Override
    public void onPositionMarkerPlaceOrigin(PlaceEntity placeOrigin) {
        this.placeOrigin = placeOrigin;
        isFromMoveCamera = true;
        if (this.pageSelected == 0)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(placeOrigin.getLatitude(), placeOrigin.getLongitude()), ZOOM
            ));
    }

    @Override
    public void onPositionMarkerPlaceDestiny(PlaceEntity placeDestiny) {
        this.placeDestiny = placeDestiny;
        isFromMoveCamera = true;
        if (this.pageSelected == 1)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(placeDestiny.getLatitude(), placeDestiny.getLongitude()), ZOOM
            ));
    }


    /**
     * Pins the point of the other page. On page 0 a red pin is stored in markerDestiny, and on
     * page 1 a blue pin in markerOrigin, which matches the colours executeGetListDriver redraws.
     */
    private void positionMarkerAddress(LatLng latLng) {
        MarkerOptions options = new MarkerOptions().position(latLng);
        options.icon(BitmapDescriptorFactory.fromResource(this.pageSelected == 0 ? R.drawable.ic_pin_red : R.drawable.ic_pin_blue));
        if (pageSelected == 0) {
            markerDestiny = googleMap.addMarker(options);
        } else {
            markerOrigin = googleMap.addMarker(options);
        }
    }

    /**
     * Safe to call when nothing is pinned. The field is nulled so moveCamera will pin the point
     * again on the next switch.
     */
    public void removeMarkerOrigin() {
        if (markerOrigin != null) {
            markerOrigin.remove();
            markerOrigin = null;
        }
    }

    public void removeMarkerDestiny() {
        if (markerDestiny != null) {
            markerDestiny.remove();
            markerDestiny = null;
        }
    }

    @Override
    public void requestService(HashMap<String, Integer> configurationEntities, int differenceReferential, boolean isSubastaEnabled) {
        if (view == null) return;
        if (ClientApplication.configuration != null) {
            for (ConfigurationEntity configuration : ClientApplication.configuration) {
                if (configuration.getConfigurationID() == 14) {
                    if (Integer.valueOf(configuration.getValue()) == 0) {
                        if (placeDestiny == null || TextUtils.isEmpty(placeDestiny.getDirection())) {
                            if (view == null) return;
                            view.dissmissLookingForDriver();
                            view.showDialogErrorDestiny();
                            return;
                        }
                    }
                }
            }
        } else return;
        // The request is sent with the current idRequest, the account email, both places and the
        // service, payment and vehicle ids that the map holds under BlockType names.
        AccountDataEntity entity = ClientApplication.getAccount();
        if (entity == null) return;

        if (placeOrigin != null) {
            this.mInteractor.execute(new RequestInteractor.Callback() {
                @Override
                public void onRequestSuccess(int requestId) {
                    // A request id of 0 is handled like onNoDriversFound: the search UI is undone
                    // and the unattended hit is recorded.
                    if (requestId == 0) {
                        if (view == null) return;
                        view.unsubscribeFromRequest(requestId);
                        idRequest = 0;
                        view.cancelTimer();
                        view.showOriginAndDestiny();
                        view.dissmissLookingForDriver();
                        view.noDriversAvailable(requestId);

                        mAnalyticsUtils.sendHit(null, "SERVICE", "SERVICIO NO ATENDIDO", null);
                    } else {
                        mAnalyticsUtils.sendHit(null, "SERVICE", "SERVICIO SOLICITADO", null);
                        idRequest = requestId;
                        // Copied so a later transfer still knows the request after idRequest is
                        // cleared.
                        idRequestTransfer = idRequest;

                        // The request timer defaults to 10 seconds. Configuration entry 27
                        // overrides it, and if it appears more than once the last entry wins; for
                        // example, a value of "30" gives a 30-second timer.
                        int maxDurationRequestInSeconds = 10;

                        for (ConfigurationEntity entity : ClientApplication.configuration) {
                            if (entity.getConfigurationID() == 27) {
                                maxDurationRequestInSeconds = Integer.parseInt(entity.getValue());
                            }
                        }
                        Answers.getInstance().logCustom(new CustomEvent("Request Service"));
                        if (view == null) return;
                        view.subscribeToRequest(requestId);
                        view.setTimer(requestId, maxDurationRequestInSeconds);
                    }
                }

                @Override
                public void onRequestError(String error) {
                    if (view == null) return;
                    view.dissmissLookingForDriver();
                    view.showDialogError(error);
                    idRequest = 0;
                }

                @Override
                public void onPendingPayment(int serviceId) {
                    if (view == null) return;
                    view.dissmissLookingForDriver();
                    // A service id of 0 here means the card was rejected. Any other id opens the
                    // pending-payment screen for that service.
                    if(serviceId == 0) {
                        view.showDialogError("La plataforma de pagos ha rechazado su tarjeta");
                    } else {
                        MainPresenterImpl.this.onPendingPayment(serviceId);
                    }
                    idRequest = 0;
                }

                @Override
                public void onUserNotEnterprise() {
                    if (view == null) return;
                    view.dissmissLookingForDriver();
                    idRequest = 0;
                    view.showDialogError("Su usuario no tiene asignado el tipo de pago empresarial");
                }

                @Override
                public void onNoDriversFound(int requestId) {
                    if (view == null) return;
                    view.unsubscribeFromRequest(requestId);
                    idRequest = 0;
                    // idRequest is cleared but idRequestTransfer keeps this id, so transferRequest
                    // can still hand the request to an operator.
                    idRequestTransfer = requestId;
                    view.cancelTimer();
                    view.showOriginAndDestiny();
                    view.dissmissLookingForDriver();
                    view.noDriversAvailable(requestId);
                    mAnalyticsUtils.sendHit(null, "SERVICE", "SERVICIO NO ATENDIDO", null);
                }
            }, idRequest, entity.getEmail(),
                    placeOrigin, placeDestiny,
                    configurationEntities.get(BlockType.SERVICE_TYPE.name()),
                    configurationEntities.get(BlockType.PAYMENT_TYPE.name()),
                    3, configurationEntities.get(BlockType.VEHICLE.name()),
                    differenceReferential,
                    isSubastaEnabled);
        } else {
            // Reached when no origin is set.
            view.dissmissLookingForDriver();
            view.showDialogError(context.getString(R.string.main_destiny_empty_error));
        }
    }

    @Override
    public void requestReserve(boolean isDifferencePrice) {
        if (view == null) return;
        if (placeOrigin != null) {
            if (ClientApplication.configuration != null) {
                for (ConfigurationEntity configuration : ClientApplication.configuration) {
                    if (configuration.getConfigurationID() == 14) {
                        if (Integer.valueOf(configuration.getValue()) == 0) {
                            if (placeDestiny == null || TextUtils.isEmpty(placeDestiny.getDirection())) {
                                if (view == null) return;
                                view.dissmissLookingForDriver();
                                view.showDialogErrorDestiny();
                                return;
                            }
                        }
                    }
                }
            } else return;
            view.showDateReserveDialog(placeOrigin, placeDestiny, isDifferencePrice);
        } else {
            view.showDialogError(context.getString(R.string.main_destiny_empty_error));
        }
    }

    @Override
    public void deliveryView(boolean isDelivery) {
        if (view == null) return;
        if (placeDestiny != null) {
            view.deliveryViewDelivery(isDelivery);
        } else {
            view.showDialogError(context.getString(R.string.main_destiny_empty_error_2));
        }
    }

    @Override
    public void validateDestinySubasta(HashMap<String, Integer> configurationEntities, int differenceReferential, boolean isSubastaEnabled) {
        if (view == null) return;
        if (placeDestiny != null) {
            view.showLookingForDriver();
            requestService(configurationEntities, differenceReferential, isSubastaEnabled);
        } else {
            view.showDialogError(context.getString(R.string.main_destiny_empty_error_2));
        }
    }

    @Override
    public void getDrivers(final int idRequest) {
        if (idRequest == 0) return;
        this.getDriversAppliedToRequestInteractor.execute(new GetDriversAppliedToRequestInteractor.Callback() {
            @Override
            public void GetDriversAppliedToRequestSuccess(List<DriverEntity> list) {
                if (view == null) return;
                view.subscribeToRequest(idRequest);
                view.hideOriginAndDestiny();
                view.showDriversApplied(list, idRequest, placeOrigin == null ? 0 : placeOrigin.getLatitude(), placeOrigin == null ? 0 : placeOrigin.getLongitude());
            }

            @Override
            public void NoDriversAppliedToRequest() {
                if (view == null) return;
                view.unsubscribeFromRequest(idRequest);
                // A late empty answer does not bring back the address panel while a service exists
                // or a driver is being selected.
                if (serviceEntity == null && !selectingDriver) {
                    view.showOriginAndDestiny();
                    view.showDriverNoAvailable();
                }
            }

            @Override
            public void GetDriversAppliedToRequestError(String error) {
                if (view == null) return;
                view.unsubscribeFromRequest(idRequest);
                view.showOriginAndDestiny();
                view.showDialogError(error);
            }
        }, idRequest);
    }

    @Override
    public void onDriverInService(final DriverEntity driverEntity, HashMap<String, Integer> map) {
        if (!selectingDriver) {
            view.setProgressMessage("Enviando solicitud");
            view.showProgress();
            selectingDriver = true;
            this.selectDriverToRideInteractor.execute(new SelectDriverToRideInteractor.Callback() {
                @Override
                public void selectDriverToRideSuccess(int serviceId) {
                    if (view == null) return;
                    view.dismissProgress();
                    // Moves the subscriptions from the request to the new service and its driver,
                    // then syncs everything else through validateStatus.
                    view.unsubscribeFromRequest(idRequest);
                    view.subscribeToService(serviceId);
                    view.subscribeToUpdateGeolocation(driverEntity.getIdDriver());
                    view.removeDriversApplyFragment();
                    Answers.getInstance().logCustom(new CustomEvent("Start Service"));
                    view.onDriverSelectedToRideReady();
                    idService = serviceId;
                    view.hideOriginAndDestiny();
                    view.addMarkersInitial(placeOrigin, driverEntity.getCurrentLocationLatitude(), driverEntity.getCurrentLocationLongitude(), driverEntity.getRotation());
                    view.showCancelServiceBubble();
                    view.showDriverInformation(driverEntity);
                    telephone = driverEntity.getCellphone();
                    view.showToolbarCall();
                    validateStatus();
                }

                @Override
                public void selectDriverToRideError(String message) {
                    selectingDriver = false;
                    if (view == null) return;
                    view.dismissProgress();
                    view.onDriverSelectedToRideError(message);
                }
            }, driverEntity.getIdDriver(), idRequest);
        }
    }

    @Override
    public void inRoute() {
        serviceEntity.setIdStatus(ServiceStatus.ARRIVED_TAXI.value);

        if (view == null) return;
        view.deleteMarkerOrigin();
        view.addMarkerDestiny(placeDestiny);
        view.hideGoneCancelServiceBubble();
    }

    @Override
    public void validateAccount() {
        // Only a missing account acts, by returning to the splash screen.
        this.mExistAccountInteractor.execute(new ExistAccountInteractor.Callback() {
            @Override
            public void onNotExistAccount() {
                if (view != null) view.goToSplash();

            }

            @Override
            public void onExistAccount() {

            }
        });
    }

    @Override
    public void onMenuItemClicked(MenuItemEnum menuItem) {

        switch (menuItem) {
            case HOME:
                updateMenuItemSelection(menuItem);
                view.changeToInstant();
                break;
            case BUZON:
                Intent intentBuzon = new Intent(this.context, InboxActivity.class);
                view.startActivityFromMenu(intentBuzon);
                break;

            case PROFILE:
                Intent intentProfile = new Intent(this.context, ProfileActivity.class);
                view.startActivityFromMenu(intentProfile);
                break;
            case HISTORY:
                Intent intent = new Intent(this.context, HistoricActivity.class);
                view.startActivityFromMenu(intent);
                break;
            case CARDS:
                Intent intentCards = new Intent(this.context, CardsActivity.class);
                view.startActivityFromMenu(intentCards);
                break;
            case RESERVE:
                updateMenuItemSelection(menuItem);
                break;
            case CONTACT:
                Intent intentContact = new Intent(this.context, ContactUsActivity.class);
                view.startActivityFromMenu(intentContact);
                break;
            case SHARE:
                Intent intentShare = new Intent(Intent.ACTION_SEND);
                intentShare.setType("text/plain");
                intentShare.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_with_us) +
                        context.getString(R.string.share_url) + context.getPackageName());
                view.onShareClicked(intentShare);
                break;
            case ABOUT_US:
                Intent intentAbout = new Intent(this.context, AboutActivity.class);
                view.startActivityFromMenu(intentAbout);
                break;
            case LOGOUT:
                view.setProgressMessage(context.getString(R.string.logout_progress_message));
                view.showProgress();

                try {
                    // The service class is looked up by name under the app package at runtime. If
                    // that class does not exist the error is printed and logout goes on.
                    @SuppressWarnings("rawtypes") Class myClass = Class.forName(context.getPackageName() + ".data.datasource.services.GpsServiceFlavor");
                    context.stopService(new Intent(context, myClass));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    @SuppressWarnings("rawtypes") Class myClass = Class.forName(context.getPackageName() + ".data.datasource.services.MqttServiceFlavor");
                    context.stopService(new Intent(context, myClass));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                this.removeAccountInteractor.execute(new RemoveAccountInteractor.Callback() {
                    @Override
                    public void onRemoveAccountSuccess() {
                        try {
                            // A failure to delete the Firebase instance id is printed and does not
                            // stop the move to the splash screen.
                            FirebaseInstanceId.getInstance().deleteInstanceId();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        view.dismissProgress();
                        view.goToSplash();
                    }

                    @Override
                    public void onRemoveAccountError(String error) {
                        view.dismissProgress();
                        view.onLogoutError(error);
                    }
                });
                break;

            case MI_RED:
                Intent intentNetwork = new Intent(this.context, MyNetworkActivity.class);
                view.startActivityFromMenu(intentNetwork);
                break;
        }
    }

    @Override
    public void cancelService() {
        this.cancelServiceInteractor.execute(new CancelServiceInteractor.Callback() {
            @Override
            public void onServiceCancelled() {
                if (view == null) return;
                mAnalyticsUtils.sendHit(null, "SERVICE", "SERVICIO CANCELADO", null);
                onServiceCanceled();
                view.hideCourtesyCounter();
                validateStatus();
            }

            @Override
            public void onError(String error) {
                if (view == null) return;
                view.onCancelServiceError(error);
                validateStatus();
            }
        }, idService);
    }

    @Override
    public void onServiceCanceled() {
        if (view == null) return;
        if (serviceEntity != null) {
            view.unsubscribeFromUpdateGeolocation(serviceEntity.getIdDriver());
            view.unsubscribeFromService(serviceEntity.getIdService());
        }
        view.unsubscribeFromRequest(idRequest);
        serviceEntity = null;
        Answers.getInstance().logCustom(new CustomEvent("Cancel Service"));
        idRequest = 0;
        view.onPreviewCancel();
        context.stopService(new Intent(context, GetDriverPosition.class));
        setDefaultValuesOptions();
    }

    @Override
    public void transferRequest(final boolean cancel) {
        if (view != null) {
            view.showProgress();
            view.setProgressMessage(cancel ? "Cancelando solicitud" : "Transifierndo solicitud a un operador");
        }
        this.mTransferRequestInteractor.execute(new TransferRequestInteractor.Callback() {
            @Override
            public void onTransferRequestSuccess() {
                idRequest = 0;
                if (view == null) return;
                view.dismissProgress();
                view.onTransferRequestSuccess();
            }

            @Override
            public void onTransferRequestError(String error) {
                idRequest = 0;
                if (view == null) return;
                view.dismissProgress();
                view.onTransferRequestError(error);
            }

            @Override
            public void onTransferRequestCancelled() {
                idRequest = 0;
                if (view == null) return;
                view.dismissProgress();
            }
        }, idRequestTransfer, cancel);
    }

    @Override
    public void shareRoute() {
        if (idService != 0 && view != null) {
            try {
                AccountDataEntity entity = ClientApplication.getAccount();
                if (entity == null) return;
                final String longUrl = ApiClient.getUrlShareRoute() + String.valueOf(idService)
                        + "/" + MyKeystoreProvider.encrypt(entity.getPhone()).replace("/", "*");
                view.showProgress();
                view.setProgressMessage("Generando URL de la ruta");
                this.mGetTinyUrlInteractor.execute(new GetTinyUrlInteractor.Callback() {
                    @Override
                    public void onGetTinyUrl(TinyUrlEntity tinyUrlEntity) {
                        if (view == null) return;
                        view.dismissProgress();
                        // Falls back to the long URL when shortening fails or returns a blank
                        // short URL.
                        if (tinyUrlEntity != null && tinyUrlEntity.getShortUrl() != null && !tinyUrlEntity.getShortUrl().trim().isEmpty()) {
                            view.shareRoute(tinyUrlEntity.getShortUrl());
                        } else {
                            view.shareRoute(longUrl);
                        }
                    }

                    @Override
                    public void onGetTinyUrlError() {
                        if (view == null) return;
                        view.dismissProgress();
                        view.shareRoute(longUrl);
                    }
                }, longUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exactly one of the two items is highlighted for HOME or RESERVE. Any other value clears
     * both.
     */
    private void updateMenuItemSelection(MenuItemEnum menuItem) {
        view.updateHomeMenuItem(menuItem == MenuItemEnum.HOME);
        view.updateReserveMenuItem(menuItem == MenuItemEnum.RESERVE);
    }

    @Override
    public void showWaitingCost() {
        view.showWaitingCostBlur(idService, serviceEntity);
        view.visibleHeaderPanic(View.GONE);
    }

    @Override
    public void validateReseve() {
        this.mGetCurrentReserveInformationInteractor.execute(new GetCurrentReserveInformationInteractor.Callback() {
            @Override
            public void onHaveReserve(ServiceEntity entity) {
                if (view != null) view.showReserve(entity);
            }

            @Override
            public void onNotHaveReserve() {
                if (view != null) view.changeToReserve();
            }

            @Override
            public void onReserveError(String error) {
                if (view != null) {
                    view.onReserveError(error);
                    view.changeToInstant();
                    view.updateHomeMenuItem(true);
                    view.updateReserveMenuItem(false);
                }
            }
        });
    }

    @Override
    public void generateAlertPanic() {

        this.generatePanicInteractor.execute(new GeneratePanicInteractor.Callback() {
            @Override
            public void generatePanicSuccess() {
                view.generatePanicSuccess();
            }

            @Override
            public void generatePaniceError(String message) {

            }
        }, idService);
    }

    @Override
    public void payPendingRide(int serviceId) {
        if (view != null) {
            view.showProgress();
            view.setProgressMessage("Procesando pago");
        }
        mGeneratePaymentInteractor.excute(new GeneratePaymentInteractor.Callback() {
            @Override
            public void onPaymentSuccess() {
                if (view == null) return;
                view.dismissProgress();
                view.onServicePaidOut();
            }

            @Override
            public void onPaymentError(int reasonCode, String message) {
                if (view == null) return;
                view.dismissProgress();
                view.onPaymentError(reasonCode, message);
            }
        }, serviceId);
    }

    @Override
    public void canScrollMap(boolean canScroll) {
        if (googleMap != null)
            googleMap.getUiSettings().setScrollGesturesEnabled(canScroll);
    }

    @Override
    public void cancelRequest() {

        if (view != null) {
            view.onPreviewCancel();
        }

        this.mCancelRequestInteractor.execute(new CancelRequestInteractor.Callback() {
            @Override
            public void onCancelRequestSuccess() {
                if (view == null) return;
                view.unsubscribeFromRequest(idRequest);
                view.showOriginAndDestiny();
                idRequest = 0;
            }

            @Override
            public void onCancelRequestError() {
                if (view == null) return;
                view.unsubscribeFromRequest(idRequest);
                view.showOriginAndDestiny();
                idRequest = 0;
            }
        }, idRequest);
    }

    @Override
    public void setDefaultValuesOptions() {
        ConfigurationEntity paymentEntityTemp = new ConfigurationEntity(), carEntityTemp = new ConfigurationEntity(), serviceEntityTemp = new ConfigurationEntity();

        if (ClientApplication.configuration != null) {
            if (view == null) return;
            for (ConfigurationEntity configurationEntity : ClientApplication.configuration) {
                if (configurationEntity.getBlockType() == BlockType.PAYMENT_TYPE
                        && paymentEntityTemp.getBlockType() == null)
                    paymentEntityTemp = configurationEntity;

                if (configurationEntity.getBlockType() == BlockType.VEHICLE
                        && carEntityTemp.getBlockType() == null) {
                    // The first vehicle and service type ids are also saved, and
                    // executeDistanceMatrix reads them back.
                    ShareAppPreferences.getInstance(context).setVehicleTypeId(configurationEntity.getConfigurationID());
                    carEntityTemp = configurationEntity;
                }

                if (configurationEntity.getBlockType() == BlockType.SERVICE_TYPE
                        && serviceEntityTemp.getBlockType() == null) {
                    ShareAppPreferences.getInstance(context).setServiceTypeId(configurationEntity.getConfigurationID());
                    serviceEntityTemp = configurationEntity;
                }

                // GENERAL entry 45 with text "True" shows the radius search. GENERAL entry 1
                // stores the price id that calculatePriceReferential and refreshTarifario branch
                // on.
                if (configurationEntity.getBlockType() == BlockType.GENERAL && configurationEntity.getConfigurationID() == 45) {
                    if (configurationEntity.getValueText().equalsIgnoreCase("True")) {
                        view.visibleRadioSearch();
                    }
                }

                if (configurationEntity.getBlockType() == BlockType.GENERAL && configurationEntity.getConfigurationID() == 1) {
                    ShareAppPreferences.getInstance(context).setReferentialPriceId((configurationEntity.getValue()));
                }
            }
            // The saved reference price is reset to "0" each time the defaults are applied.
            ShareAppPreferences.getInstance(ClientApplication.context).setReferentialPrice("0");
            view.setDefaultValuesOptions(serviceEntityTemp, paymentEntityTemp, carEntityTemp);
        } else {
            // When configuration is not loaded yet, it is fetched and this method runs again on
            // success. A fetch error leaves the options untouched.
            this.configurationInteractor.execute(new ConfigurationInteractor.Callback() {
                @Override
                public void onGetConfiguartionSuccess() {
                    setDefaultValuesOptions();
                }

                @Override
                public void onGetConfigurationError(String error) {

                }
            });
        }
    }

    @Override
    public void getConfiguration() {
        this.configurationInteractor.execute(new ConfigurationInteractor.Callback() {
            @Override
            public void onGetConfiguartionSuccess() {
                setDefaultValuesOptions();
            }

            @Override
            public void onGetConfigurationError(String error) {

            }
        });
    }

    @Override
    public void onToolbarCall() {
        Log.d("service", serviceEntity == null ? "" : serviceEntity.getStatus());
        view.callDriver(telephone);
    }

    private void executeDistanceMatrix(Double latOrigin, Double lonOrigin, Double latDestiny, Double lonDestiny) {
        // The fare uses the service and vehicle type ids from preferences. Even when the distance
        // succeeds, an empty address on either place shows the empty-price state.
        view.showProgressBarStartService();
        distanceMatrixInteractor.execute(new DistanceMatrixInteractor.Callback() {
            @Override
            public void onDistanceMatrixSuccess(double distance) {
                if (view == null) return;
                view.hideProgressBarStartService();
                if (hasEmptyOriginAndDestinyDirection()) {
                    view.onEmptyPrifeTarifario();
                } else {
                    view.onPriceTarifario(distance);
                }
            }

            @Override
            public void onDistanceMatrixrError(String error) {
                if (view == null) return;
                view.hideProgressBarStartService();
                view.onEmptyPrifeTarifario();
            }
        }, latOrigin, lonOrigin, latDestiny, lonDestiny,
                ShareAppPreferences.getInstance(this.context).getServiceTypeId(),
                ShareAppPreferences.getInstance(this.context).getVehicleTypeId());
    }

    @Override
    public void refreshTarifario() {
        if (mLatLngOrigin != null && ShareAppPreferences.getInstance(context).getReferentialPriceId().equalsIgnoreCase("2") && mLatLngDestiny != null) {
                Log.d("TipoTarifa->","tarifario");
                executeDistanceMatrix(mLatLngOrigin.latitude, mLatLngOrigin.longitude, mLatLngDestiny.latitude, mLatLngDestiny.longitude);
        }
    }

    /**
     * Skips silently when the place is null, so a stop with no place object only updates the
     * LatLng fields.
     */
    private void setLatLngToPlaceEntity(@Nullable PlaceEntity placeEntity, LatLng latLng) {
        if(placeEntity != null) {
            placeEntity.setLatitude(latLng.latitude);
            placeEntity.setLongitude(latLng.longitude);
        }
    }

    private void notificateOriginPosition() {
        // Overwrites mLatLngOrigin with the live camera target and sends a square of
        // radiusDegreesArea around it, built with LatLngBounds.builder.
        if(googleMap == null || view == null) return;
        mLatLngOrigin = googleMap.getCameraPosition().target;
        LatLng northEast = new LatLng(mLatLngOrigin.latitude + radiusDegreesArea, mLatLngOrigin.longitude + radiusDegreesArea),
                southWest = new LatLng(mLatLngOrigin.latitude - radiusDegreesArea, mLatLngOrigin.longitude - radiusDegreesArea);
        final LatLngBounds bounds = LatLngBounds.builder()
                .include(northEast)
                .include(southWest)
                .build();
        view.notificateOriginPosition(bounds);
    }

    /**
     * Same square as for the origin, built directly from its southwest and northeast corners
     * around the destination.
     */
    private void notificateDestinyPosition() {
        if(googleMap == null || view == null) return;
        mLatLngDestiny = googleMap.getCameraPosition().target;
        final LatLng southWestDestiny = new LatLng(mLatLngDestiny.latitude - radiusDegreesArea, mLatLngDestiny.longitude - radiusDegreesArea),
                northEastDestiny = new LatLng(mLatLngDestiny.latitude + radiusDegreesArea, mLatLngDestiny.longitude + radiusDegreesArea);
        view.notificateDestinyPosition(new LatLngBounds(southWestDestiny, northEastDestiny));
    }
}
