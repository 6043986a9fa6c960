/*
 * Declares what the main screen's presenter must handle, extending BasePresenter with IMainView as
 * its view type. It receives map readiness, GPS button, page, toolbar and menu events. Other
 * methods cover quoting, requesting, reserving, cancelling and paying for a service, the panic
 * alert, and tracking nearby drivers on the map. Several methods share the same HashMap of string
 * keys to integer values.
 */
package com.torbelor.tismartcab.client.presentation.main.presenter;

import com.google.android.gms.maps.GoogleMap;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.main.model.MenuItemEnum;
import com.torbelor.tismartcab.client.presentation.main.view.interfaces.IMainView;

import java.util.HashMap;

public interface MainPresenter extends BasePresenter<IMainView> {

  void getConfiguration();

  void getDrivers(int typeVehicle);

  void validateAccount();

  void refreshTarifario();

  void onGpsPosition(int selectedTypeService);

  void onMapReady(GoogleMap map);

  void onPageSelected(int position);

  void onToolbarCall();

  /**
   * Takes one of the MenuItemEnum constants, so a new menu entry needs a new constant there as
   * well.
   */
  void onMenuItemClicked(MenuItemEnum item);

  /**
   * The args map has the same shape as the ones passed to requestService and onDriverInService.
   */
  void validateDestinySubasta(HashMap<String, Integer> args, int idTypeServiceSelected,
      boolean cot);

  void checkStatus(int status);

  /**
   * Takes the driver position as latitude and longitude plus a float heading in degrees, along
   * with the service type, and reports a boolean result.
   */
  boolean updateNearDriver(int typeService, double latitude, double longitude, float degrees);

  void removeNearDriver();

  void showWaitingCost();

  void validateStatus();

  void cancelService();

  void generateAlertPanic();

  /**
   * The service id returned here and the request id from getIdRequest are separate values with
   * separate getters.
   */
  int getIdService();

  boolean hasEmptyOriginAndDestinyDirection();

  void onServiceCanceled();

  void canScrollMap(boolean flag);

  void calculatePriceReferential();

  PlaceEntity getPlaceOrigin();

  void onPositionMarkerPlaceOrigin(PlaceEntity data);

  void onPositionMarkerPlaceDestiny(PlaceEntity data);

  void setDefaultValuesOptions();

  void shareRoute();

  void transferRequest(boolean transfer);

  void payPendingRide(int rideId);

  void cancelRequest();

  int getIdRequest();

  void onResumePayment(int serviceId, int status);

  /**
   * Mueve la cámara del mapa
   *
   * @param idCalledServiceSelected tipo de servicio seleccionado
   */
  void moveCamera(int idCalledServiceSelected);

  /**
   * Captura los datos del conductor en servicio
   *
   * @param driver datos del conductor
   * @param args información adicional requerida sobre el conductor
   */
  void onDriverInService(DriverEntity driver, HashMap<String, Integer> args);

  /**
   * Unlike requestReserve, this also takes the args map and the selected service type id.
   */
  void requestService(HashMap<String, Integer> args,
      int idTypeServiceSelected, boolean isReserve);


  void requestReserve(boolean isReserve);

  void validateReseve();

  void deliveryView(boolean isDelivery);

  /**
   * Verificar si se debe inicial un servicio
   *
   * @param idCalledServiceSelected tipo de servicio
   */
  void initService(int idCalledServiceSelected);

  void inRoute();

}
