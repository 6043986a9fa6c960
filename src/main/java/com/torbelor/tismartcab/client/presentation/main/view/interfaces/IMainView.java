/*
 * Contract for the main map screen's view. It gathers calls that switch between instant and
 * reserve modes, place and remove map markers and pins, and show driver, service, timer and
 * courtesy-counter states. It also holds subscribe and unsubscribe calls for live updates keyed by
 * provider, service, request or format ids, and calls that report errors as message strings. Most
 * members return nothing, so results reach the caller only through later calls.
 * isShowNoDriversAvailable reports a state, and showCancel and hideCancel hand back Animator
 * objects.
 */
package com.torbelor.tismartcab.client.presentation.main.view.interfaces;

import android.animation.Animator;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;

import java.util.List;

public interface IMainView {
    void showDialogError(String message);

    void showDialogErrorDestiny();

    void changeToReserve();

    void changeToInstant();

    void startActivityFromMenu(Intent intent);

    /**
     * Paired with unsubscribeFromNearDriversGeolocation; both take a list of provider ids, so the
     * same list can open and later close one set of subscriptions.
     */
    void subscribeToNearDriversGeolocation(List<Integer> providers);

    void unsubscribeFromNearDriversGeolocation(List<Integer> providers);

    void showDriverNoAvailable();

    /**
     * Service, request and geolocation-format subscriptions each come as subscribe/unsubscribe
     * pairs keyed by a single int id.
     */
    void subscribeToService(int serviceId);

    void unsubscribeFromService(int serviceId);

    void subscribeToRequest(int requestId);

    void unsubscribeFromRequest(int requestId);

    void showDriver(double latitude, double longitude, float zIndex);

    void goToSplash();

    void showOriginAndDestiny();

    void setTimer(int minutes, int segundos);

    void cancelTimer();

    void removeDriversApplyFragment();

    void showDriverInformation(DriverEntity driver);

    void showDriverArrivedDialog();

    void showWaitingCostBlur(int minutes, ServiceEntity service);

    void showCancelServiceBubble();

    void hideGoneCancelServiceBubble();

    void hideOriginAndDestiny();

    boolean isShowNoDriversAvailable();

    void dissmissLookingForDriver();

    void hideCourtesyViews();

    void showLookingForDriver();

    void showProgressBarStartService();

    void hideProgressBarStartService();

    void addressTextPanic(String addressText);

    void onGetCurrentRequestError(String message);

    void showCancelServiceAlert(String message);

    void onCancelServiceError(String message);

    void onTransferRequestError(String message);

    void onTransferRequestSuccess();

    void onServicePaidOut();

    void showFavorites();

    void hideFavorites();

    void deliveryViewDelivery(boolean is);

    void onPreviewCancel();

    void showCourtesyCounter(int seconds);

    void hideCourtesyCounter();

    void shareRoute(String urlRoute);

    void onLogoutError(String message);

    void onReserveError(String message);

    void showPanicAlert();

    void showGPSPosition();

    void hideGPSPosition();

    void callCentral();

    void callDriver(String phoneNumber);

    void visiblePin(int i);

    void addMarkerDestiny(PlaceEntity addressEntity);

    void showDateReserveDialog(PlaceEntity addressOrigin, PlaceEntity destinationAddress, boolean isTimeNow);

    void onDriverSelectedToRideError(String message);

    void visibleHeaderPanic(int visibility);

    void generatePanicSuccess();

    void showToolbarCall();

    void hideToolbarCall();

    void visibleRadioSearch();

    void onDriverSelectedToRideReady();

    void onPriceTarifario(double price);

    void onEmptyPrifeTarifario();

    void showToast(String message);

    void setEnableRequestTaxi(boolean isEnabled);

    void showPendingPayment(int requestId);

    void updateReserveMenuItem(boolean show);

    void subscribeToUpdateGeolocation(int formatId);

    void unsubscribeFromUpdateGeolocation(int formatId);

    /**
     * Returns the Animator to the caller, which can start it or combine it with other animations;
     * hideCancel does the same.
     */
    Animator showCancel();

    Animator hideCancel();

    void restoreMyNetworkBalanceState();

    /**
     * Takes three separate configurations in a fixed order: instant, reserve, then general.
     */
    void setDefaultValuesOptions(ConfigurationEntity instantConfiguration, ConfigurationEntity reserveConfiguration, ConfigurationEntity generalConfiguration);

    void updateHomeMenuItem(boolean show);

    void onPaymentError(int requestId, String message);

    void invalidateMenu(boolean isFinishingService);

    void showProgress();

    void addMarkersInitial(PlaceEntity origin, double lat, double lng, float bearing);

    void dismissProgress();

    void showReserve(ServiceEntity serviceEntity);

    void noDriversAvailable(int currentRequestId);

    void deleteMarkerDestiny();

    /**
     * Receives origin and destination as two LatLng points rather than as place entities.
     */
    void onExecuteReferencePrice(LatLng orinLatLng, LatLng destinyLatLng);

    void deleteMarkerOrigin();

    void setProgressMessage(String message);

    void notificateOriginPosition(LatLngBounds icPinm);

    void notificateDestinyPosition(LatLngBounds icPind);

    void onShareClicked(Intent sc);

    void onAddressReference(int i, String value);

    /**
     * Carries the candidate drivers together with the request id and one coordinate pair, so the
     * view can tie the applicants to that request.
     */
    void showDriversApplied(List<DriverEntity> driverEntityList, int requestId, double latitude, double longitude);
}
