/*
 * Turns the back end's ride, cost, panic, delivery and price REST endpoints into plain return
 * values or exceptions for the ServiceDataStore interface. Each method puts named parameters in a
 * HashMap and runs a blocking Retrofit call from ApiClient (or TinyUrlApiClient). It then passes
 * the reply through checkResponse and switches on ErrorCodeEnum.getError of the reply's error
 * code. Shared state comes from ClientApplication: the account's token header and ID, the last
 * client location, the configuration list and the context for string resources. Since execute()
 * blocks, callers must run these methods off the Android main thread, which refuses network
 * access.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.location.Location;
import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ServiceDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.datasource.rest.api.TinyUrlApiClient;
import com.torbelor.tismartcab.client.data.exception.NoDriversFoundException;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ServiceException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.data.model.request.service.DeliveryRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.GeneratePanicRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.GetCostsReferentialRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RequestTaxiRequestData;
import com.torbelor.tismartcab.client.data.model.request.service.RequestTaxiRequestDataDelivery;
import com.torbelor.tismartcab.client.data.model.request.service.SelectDriverToRideRequestData;
import com.torbelor.tismartcab.client.data.model.response.delivery.DeliverySecurityCode;
import com.torbelor.tismartcab.client.data.model.response.service.CancelRequestResponse;
import com.torbelor.tismartcab.client.data.model.response.service.CancelReserveResponse;
import com.torbelor.tismartcab.client.data.model.response.service.CancelRideResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GeneratePanicResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetCostsReferentialResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetCostsResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetCurrentRequestResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetCurrentServiceInformationResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetDriversAppliedToRequestResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetRequestDriverResponse;
import com.torbelor.tismartcab.client.data.model.response.service.GetTinyUrlResponse;
import com.torbelor.tismartcab.client.data.model.response.service.RequestTaxiResponse;
import com.torbelor.tismartcab.client.data.model.response.service.RequestTaxiResponseV3;
import com.torbelor.tismartcab.client.data.model.response.service.SelectDriverToRideResponse;
import com.torbelor.tismartcab.client.data.model.response.service.TaximetroResponse;
import com.torbelor.tismartcab.client.data.model.response.service.TransferRequestResponse;
import com.torbelor.tismartcab.client.data.model.response.service.data.CostReferentialResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CostResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.CurrentServiceInformationResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.DeliveryRequestResult;
import com.torbelor.tismartcab.client.data.model.response.service.data.DriverAppliedToRequestResultData;
import com.torbelor.tismartcab.client.data.model.response.service.data.GetCurrentRequestResultData;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fuente de datos basado en Servicios Rest implementado con Retrofit.
 */
public class ServiceRestDataStore implements ServiceDataStore {

    /**
     * Log tag for the Begin messages; getName() yields the fully qualified class name, not the
     * simple name.
     */
    private static final String TAG = ServiceRestDataStore.class.getName();

    /**
     * Rejects any reply whose HTTP status is outside 200–299 or whose body is null. Every caller
     * runs it before touching the body, so later response.body() calls in the same method can be
     * dereferenced without a null check. Both cases throw the same generic server-unavailable
     * message, so the caller cannot tell an HTTP error from a missing body.
     */
    private static void checkResponse(Response<?> response) throws ServiceException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
        }
    }

    /**
     * Fetches the current service information for the given username, which is sent under the key
     * 'email', with the account's token header. Returns the result on SUCCESS and null on
     * EMPTY_DATA, so a null return means there is no data rather than a failure. Every other code,
     * and any IOException, becomes a ServiceException.
     */
    @Override
    public CurrentServiceInformationResultData getCurrentServiceInformation(String username) throws ServiceException {
        Log.d(TAG, "Begin CurrentServiceInformation");

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("email", username);

        CurrentServiceInformationResultData serviceResult = null;

        try {
            Call<GetCurrentServiceInformationResponse> call = ApiClient.getApiClient().getCurrentServiceInformation(ClientApplication.getAccount().getTokenHeader(), parameters);
            Response<GetCurrentServiceInformationResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getCurrentServiceInformationResult().getErrorCode())) {
                case SUCCESS:
                    serviceResult = response.body().getCurrentServiceInformationResult().getResult();
                    break;
                case EMPTY_DATA:
                    serviceResult = null;
                    break;
                default:
                    throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
            }
        } catch (IOException e) {
            // IOException from execute() covers transport failures such as no connection or a
            // timeout. It is logged and replaced by a connection message, so the caller sees a
            // ServiceException in its place.
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

        return serviceResult;
    }

    /**
     * Requests the referential cost for a trip, wrapping the whole request object under the key
     * 'request'. Unlike most methods here, it sends no token header. EMPTY_DATA is an error in
     * this method, not a null result: it throws with the cost-referential string resource, while
     * other non-success codes use the general error resource.
     */
    @Override
    public CostReferentialResultData getCostsReferential(GetCostsReferentialRequestData getCostsReferentialRequestData) throws ServiceException {
        Log.d(TAG, "Begin getCostsReferential");

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("request", getCostsReferentialRequestData);

        CostReferentialResultData costReferentialResultData = null;

        try {
            Call<GetCostsReferentialResponse> call = ApiClient.getApiClient().getCostsReferential(parameters);
            Response<GetCostsReferentialResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getGetCostsReferentialResult().getErrorCode())) {
                case SUCCESS:
                    costReferentialResultData = response.body().getGetCostsReferentialResult().getResult();
                    break;
                case EMPTY_DATA:
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_get_cost_referential_data));
                default:
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

        return costReferentialResultData;
    }

    /**
     * Submits a taxi request and returns the request ID the server assigns. The int is returned
     * for SUCCESS and for REGISTER_NO_VALID alike, so the return value alone does not tell the two
     * apart. Every other code ends in an exception: NoDriversFoundException and PaymentException
     * carry an ID, UserEnterpriseException carries none, and the rest are ServiceException with a
     * user-facing message.
     */
    @Override
    public int requestTaxi(RequestTaxiRequestData requestTaxiRequestData) throws ServiceException, PaymentException, UserEnterpriseException, NoDriversFoundException {
        Log.d(TAG, "Begin requestTaxiV2");

        HashMap<String, RequestTaxiRequestData> parameters = new HashMap<>();
        parameters.put("requestTaxi", requestTaxiRequestData);

        // Starts at 0 but is only returned after one of the two non-throwing branches below
        // assigns the server's result, because every other branch throws.
        int idRequest = 0;

        try {
            Call<RequestTaxiResponse> call = ApiClient.getApiClient().requestTaxi(ClientApplication.getAccount().getTokenHeader(), parameters);
            Response<RequestTaxiResponse> response = call.execute();
            checkResponse(response);

            // The branches cover the codes this endpoint answers with. Any code not listed,
            // including one getError cannot match to a named case, falls to default and the
            // generic message.
            switch (ErrorCodeEnum.getError(response.body().getRequestTaxiResult().getErrorCode())) {
                case SUCCESS:
                    idRequest = response.body().getRequestTaxiResult().getResult();
                    break;

                case EMPTY_DATA:
                    throw new ServiceException("No hay conductores cerca disponibles");
                case BAD_PARAMETERS:
                    throw new ServiceException("Aún no se establece el costo referencial");
                // The result field is reused here. Instead of a new request ID for a successful
                // request, it holds the ID that travels inside the exception, so the caller can
                // still refer to that request after catching it.
                case NO_DRIVERS_FOUND:
                    int listRequestId = response.body().getRequestTaxiResult().getResult();

                    throw new NoDriversFoundException("No hay conductores disponibles", listRequestId);
                case DONT_HAVE_CARD:
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_request_taxi_dont_have_card));
                // Handled exactly like SUCCESS: the result is taken as the request ID and the
                // method returns normally.
                case REGISTER_NO_VALID:
                    idRequest = response.body().getRequestTaxiResult().getResult();

                    break;
                case NOT_BASE_FARE:
                    throw new ServiceException("No existe costo referencial para esta zona");
                // The minimum card fare in the message comes from the card_minimum_fare string
                // resource, unless the configuration list holds an entry with ID 28, whose value
                // replaces it. For example, a resource of '5' and an entry 28 with value '7.5'
                // gives 7.5. Either string must parse as a double; otherwise Double.parseDouble
                // throws NumberFormatException, which the IOException handler below does not
                // catch.
                case CARD_MINIMUM_FARE:

                    double fare = Double.parseDouble(ClientApplication.context.getResources().getString(R.string.card_minimum_fare));

                    // Takes the first entry with ID 28 and stops, so later entries with the same
                    // ID are ignored. The loop dereferences ClientApplication.configuration
                    // directly, so that list must be non-null when this branch runs.
                    for (ConfigurationEntity configurationEntity : ClientApplication.configuration) {
                        if (configurationEntity.getConfigurationID() == 28) {
                            fare = Double.parseDouble(configurationEntity.getValue());
                            break;
                        }
                    }

                    // %.2f rounds to two decimals using the device's default locale, so 7.5
                    // appears as '7.50', or as '7,50' under a locale with a decimal comma.
                    String errorMessage = String.format("El precio mínimo para pagar con tarjeta es de %.2f. Puede tener un descuento asociado a su cuenta", fare);
                    throw new ServiceException(errorMessage);

                // The result field carries the ID of the request with the pending payment, which
                // is handed to the caller inside PaymentException.
                case PENDING_PAYMENT:
                    int pendingrequestId = response.body().getRequestTaxiResult().getResult();

                    throw new PaymentException("Tiene un pago pendiente", pendingrequestId);

                case NOT_USER_ENTERPSISE:
                    throw new UserEnterpriseException();

                // Unlike PENDING_PAYMENT, this PaymentException always carries 0 as its ID, so
                // callers must not treat that value as a real request.
                case PAYMENT_PLATFORM_REFUSED:
                    throw new PaymentException("La plataforma de pagos ha rechazado su tarjeta", 0);

                case ENTERPRISE_CLIENT_NO_CREDIT:
                    throw new ServiceException("No cuenta con suficiente crédito empresarial");

                default:
                    throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "RequestTaxi -> error de servicios");
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }


        return idRequest;
    }

    /**
     * Delivery variant of requestTaxi: it sends the delivery request object under 'requestTaxi'
     * and maps codes the same way, with two visible differences. There is no EMPTY_DATA branch, so
     * that code falls through to the generic server-unavailable ServiceException. The endpoint
     * also receives null where requestTaxi passes the account token header.
     */
    @Override
    public int requestTaxiDelivery(final RequestTaxiRequestDataDelivery requestTaxiRequestDataDelivery) throws ServiceException, PaymentException, UserEnterpriseException, NoDriversFoundException {
        Log.d(TAG, "Begin requestTaxiV3-Delivery");

        HashMap<String, RequestTaxiRequestDataDelivery> parameters = new HashMap<>();
        parameters.put("requestTaxi", requestTaxiRequestDataDelivery);


        int idRequest = 0;
        try {
            Call<RequestTaxiResponseV3> call = ApiClient.getApiClient().requestTaxiDelivery(null, parameters);
            Response<RequestTaxiResponseV3> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getRequestTaxiResult().getErrorCode())) {
                case SUCCESS:
                    idRequest = response.body().getRequestTaxiResult().getResult();
                    break;

                case BAD_PARAMETERS:
                    throw new ServiceException("Aún no se establece el costo referencial");
                case NO_DRIVERS_FOUND:
                    int listRequestId = response.body().getRequestTaxiResult().getResult();

                    throw new NoDriversFoundException("No hay conductores disponibles", listRequestId);
                case DONT_HAVE_CARD:
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_request_taxi_dont_have_card));
                // As in requestTaxi, REGISTER_NO_VALID returns the result just like SUCCESS.
                case REGISTER_NO_VALID:
                    idRequest = response.body().getRequestTaxiResult().getResult();

                    break;
                case NOT_BASE_FARE:
                    throw new ServiceException("No existe costo referencial para esta zona");
                case CARD_MINIMUM_FARE:
                    // Same fare lookup as in requestTaxi: the resource value is the default, and
                    // it is overridden by the first configuration entry with ID 28.
                    double fare = Double.parseDouble(ClientApplication.context.getResources().getString(R.string.card_minimum_fare));

                    for (ConfigurationEntity configurationEntity : ClientApplication.configuration) {
                        if (configurationEntity.getConfigurationID() == 28) {
                            fare = Double.parseDouble(configurationEntity.getValue());
                            break;
                        }
                    }
                    String errorMessage = String.format("El precio mínimo para pagar con tarjeta es de %.2f. Puede tener un descuento asociado a su cuenta", fare);
                    throw new ServiceException(errorMessage);

                case PENDING_PAYMENT:
                    int pendingrequestId = response.body().getRequestTaxiResult().getResult();
                    throw new PaymentException("Tiene un pago pendiente", pendingrequestId);

                case NOT_USER_ENTERPSISE:
                    throw new UserEnterpriseException();

                case PAYMENT_PLATFORM_REFUSED:
                    throw new PaymentException("La plataforma de pagos ha rechazado su tarjeta", 0);

                case ENTERPRISE_CLIENT_NO_CREDIT:
                    throw new ServiceException("No cuenta con suficiente crédito empresarial");

                default:
                    throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "RequestTaxi -> error de servicios");
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

        return idRequest;
    }

    /**
     * Cancels a pending request by ID, with the account token header. Only SUCCESS returns
     * normally; any other code becomes the generic server-unavailable ServiceException, so callers
     * get no detail on why the cancellation failed.
     */
    @Override
    public void cancelRequest(int idRequest) throws ServiceException {
        Log.d(TAG, "Begin cancelRequest");

        HashMap<String, Integer> parameter = new HashMap<>();
        parameter.put("idRequest", idRequest);

        try {
            Call<CancelRequestResponse> call = ApiClient.getApiClient().cancelRequest(ClientApplication.getAccount().getTokenHeader(), parameter);
            Response<CancelRequestResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getCancelRequestResult().getErrorCode())) {
                case SUCCESS:
                    break;

                default:
                    throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    /**
     * Cancels an ongoing service and sends the client's last known position when one exists.
     * Besides SUCCESS, the codes INVALID_CANCEL_PENDING_DEBT and INVALID_CANCEL_CODE_178 also
     * return normally, so a caller cannot learn from this method that the server answered with
     * either of them.
     */
    @Override
    public void cancelRide(int idService) throws ServiceException {
        Log.d(TAG, "Begin cancelRide");
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("idService", idService);

        // When ClientApplication.clientLocation is null, latitude and longitude are left out of
        // the map entirely rather than sent as null entries.
        Location clientLocation = ClientApplication.clientLocation;
        if (clientLocation != null) {
            parameter.put("latitude", clientLocation.getLatitude());
            parameter.put("longitude", clientLocation.getLongitude());
        }

        try {
            Call<CancelRideResponse> call = ApiClient.getApiClient().cancelRide(ClientApplication.getAccount().getTokenHeader(), parameter);
            Response<CancelRideResponse> response = call.execute();
            checkResponse(response);
            switch (ErrorCodeEnum.getError(response.body().getCancelReserveResult().getErrorCode())) {

                case SUCCESS:
                    break;
                case INVALID_CANCEL_PENDING_DEBT:
                case INVALID_CANCEL_CODE_178:
                    break;
                default:
                    throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

    /**
     * Returns the list of cost items for a service. EMPTY_DATA throws with its own string resource
     * instead of returning null or an empty list, so a normal return only ever comes from the
     * SUCCESS branch.
     */
    @Override
    public List<CostResultData> getCosts(int idService) throws ServiceException {
        Log.d(TAG, "Begin getCosts");

        HashMap<String, Integer> parameters = new HashMap<>();
        parameters.put("idService", idService);

        List<CostResultData> getCostsResultData = null;

        try {
            Call<GetCostsResponse> call = ApiClient.getApiClient().getCosts(ClientApplication.getAccount().getTokenHeader(), parameters);
            Response<GetCostsResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getGetCostsResult().getErrorCode())) {
                case SUCCESS:
                    getCostsResultData = response.body().getGetCostsResult().getResult();
                    break;
                case EMPTY_DATA:
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_get_costs_empty_data));
                default:
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

        return getCostsResultData;
    }

    /**
     * Raises a panic alert for a service. It copies the ID and current coordinates out of the
     * request object into separate map keys rather than sending the object itself. Nothing is
     * returned, so success is signalled only by the absence of an exception.
     */
    @Override
    public void generatePanic(GeneratePanicRequestData generatePanicRequestData) throws ServiceException {
        Log.d(TAG, "Begin GeneratePanicResultData");

        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("idService", generatePanicRequestData.getIdService());
        parameters.put("currentLatitude", generatePanicRequestData.getCurrentLatitude());
        parameters.put("currentLongitude", generatePanicRequestData.getCurrentLongitude());
        parameters.put("isClient", true);

        try {
            Call<GeneratePanicResponse> call = ApiClient.getApiClient().generatePanic(ClientApplication.getAccount().getTokenHeader(), parameters);
            Response<GeneratePanicResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getGeneratePanicResult().getErrorCode())) {
                case SUCCESS:
                    Log.d("GeneratePanicResultData", "SUCCESS");
                    break;

                default:
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    /**
     * Lists the drivers who applied to a request. EMPTY_DATA returns null, not an empty list, so
     * callers must null-check before iterating. Other non-success codes are logged with their raw
     * value under the tag 'ER-AL' and thrown as the general error.
     */
    @Override
    public List<DriverAppliedToRequestResultData> getDriversAppliedToRequest(int idRequest) throws ServiceException {
        Log.d(TAG, "Begin getDriversAppliedToRequest");

        HashMap<String, Integer> parameters = new HashMap<>();
        parameters.put("idRequest", idRequest);
        List<DriverAppliedToRequestResultData> getCostReferentialResultData = null;
        try {
            Call<GetDriversAppliedToRequestResponse> call = ApiClient.getApiClient().getDriversAppliedToRequest(parameters);
            Response<GetDriversAppliedToRequestResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getGetDriversAppliedToRequestResult().getErrorCode())) {
                case SUCCESS:
                    getCostReferentialResultData = response.body().getGetDriversAppliedToRequestResult().getResult();
                    break;

                case EMPTY_DATA:
                    break;

                default:
                    Log.d("ER-AL", "getDriversAppliedToRequest - " + response.body().getGetDriversAppliedToRequestResult().getErrorCode());
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

        return getCostReferentialResultData;
    }

    /**
     * Fetches one driver's application to a request, identified by both IDs and sent without a
     * token header. It handles codes like getDriversAppliedToRequest: null on EMPTY_DATA, and a
     * logged general error for anything else that is not SUCCESS.
     */
    @Override
    public DriverAppliedToRequestResultData getDriverAppliedToRequest(int idRequest, int idDriver) throws ServiceException {
        Log.d(TAG, "Begin getDriverAppliedToRequest");

        HashMap<String, Integer> parameters = new HashMap<>();
        parameters.put("idRequest", idRequest);
        parameters.put("idDriver", idDriver);

        DriverAppliedToRequestResultData driverAppliedToRequestResultData = null;
        try {
            Call<GetRequestDriverResponse> call = ApiClient.getApiClient().getDriverAppliedToRequest(parameters);
            Response<GetRequestDriverResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getGetDriverAppliedToRequestResult().getErrorCode())) {
                case SUCCESS:
                    driverAppliedToRequestResultData = response.body().getGetDriverAppliedToRequestResult().getResult();
                    break;

                case EMPTY_DATA:
                    break;

                default:
                    Log.d("ER-AL", "getDriverAppliedToRequest - " + response.body().getGetDriverAppliedToRequestResult().getErrorCode());
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

        return driverAppliedToRequestResultData;
    }

    /**
     * Sends the client's chosen driver to the server under 'requestService' and returns the ID
     * from the reply. Before sending, it mutates the caller's request object, overwriting any
     * latitude and longitude already set with the client's last known position, or with null when
     * none is known.
     */
    @Override
    public int selectDriverToRide(SelectDriverToRideRequestData selectDriverToRideRequestData) throws ServiceException {
        Log.d(TAG, "Begin selectDriverToRide");

        Location clientLocation = ClientApplication.clientLocation;

        if (clientLocation != null) {
            selectDriverToRideRequestData.setLatitude(clientLocation.getLatitude());
            selectDriverToRideRequestData.setLongitude(clientLocation.getLongitude());
        } else {
            // Unlike cancelRide, which omits the keys, this clears the fields explicitly, so a
            // position the caller set earlier is never sent once the location is unknown.
            selectDriverToRideRequestData.setLatitude(null);
            selectDriverToRideRequestData.setLongitude(null);
        }

        HashMap<String, SelectDriverToRideRequestData> parameters = new HashMap<>();
        parameters.put("requestService", selectDriverToRideRequestData);

        int idRequest = 0;

        try {
            Call<SelectDriverToRideResponse> call = ApiClient.getApiClient().selectDriverToRide(parameters);
            Response<SelectDriverToRideResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getSelectDriverToRideResult().getErrorCode())) {
                case SUCCESS:
                    idRequest = response.body().getSelectDriverToRideResult().getResult();
                    break;

                // Here EMPTY_DATA is an error, reported with its own string resource rather than
                // returned as 0.
                case EMPTY_DATA:
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_select_driver_to_ride_empty_data));

                default:
                    Log.d("ER-AL", "selectDriverToRideRequestData - " + response.body().getSelectDriverToRideResult().getErrorCode());
                    throw new ServiceException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

        return idRequest;
    }

    /**
     * Reads the client's current request, identified by the account ID from ClientApplication
     * rather than by a parameter. Any code other than SUCCESS, EMPTY_DATA included, raises the
     * generic exception. A null return therefore happens only when a SUCCESS reply carries a null
     * result.
     */
    @Override
    public GetCurrentRequestResultData getCurrentRequest() throws ServiceException {
        Log.d(TAG, "Begin getCurrentRequest");

        HashMap<String, Integer> parameters = new HashMap<>();
        parameters.put("idClient", ClientApplication.getAccount().getAccountId());

        GetCurrentRequestResultData getCurrentRequestResultData = null;
        try {
            Call<GetCurrentRequestResponse> call = ApiClient.getApiClient().getCurrentRequest(parameters);
            Response<GetCurrentRequestResponse> response = call.execute();
            checkResponse(response);

            switch (ErrorCodeEnum.getError(response.body().getGetCurrentRequestResultData().getErrorCode())) {
                case SUCCESS:
                    getCurrentRequestResultData = response.body().getGetCurrentRequestResultData().getResult();

                    break;

                default:
                    throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

        return getCurrentRequestResultData;
    }

    /**
     * Cancels a reservation by ID, without a token header. INVALID_STATUS gets a specific message
     * saying the drivers were already notified; every other non-success code gets the generic one.
     */
    @Override
    public void cancelReserve(int idReserve) throws ServiceException {
        Log.d(TAG, "Begin cancelReserve");

        HashMap<String, Integer> parameter = new HashMap<>();
        parameter.put("idReserve", idReserve);

        try {
            Call<CancelReserveResponse> call = ApiClient.getApiClient().cancelReserve(parameter);
            Response<CancelReserveResponse> response = call.execute();
            checkResponse(response);
            switch (ErrorCodeEnum.getError(response.body().getCancelReserveResult().getErrorCode())) {
                case SUCCESS:
                    break;

                case INVALID_STATUS:
                    throw new ServiceException("No se puede cancelar la reserva porque ya se notificó a los taxistas");

                default:
                    throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    /**
     * Sends the request ID and the cancelRequest flag to the transfer endpoint. Any non-success
     * code raises a message saying the request could not be transferred to an operator, instead of
     * the generic server message.
     */
    @Override
    public void transferRequest(int idRequest, boolean cancelRequest) throws ServiceException {
        Log.d(TAG, "Begin transferRequest");

        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("idRequest", idRequest);
        parameter.put("cancelRequest", cancelRequest);

        // Logs the map through HashMap.toString, for example {idRequest=12, cancelRequest=true};
        // the key order follows hashing, not insertion.
        Log.d("transferRequest", parameter.toString());

        try {
            Call<TransferRequestResponse> call = ApiClient.getApiClient().transferRequest(parameter);
            Response<TransferRequestResponse> response = call.execute();
            checkResponse(response);
            switch (ErrorCodeEnum.getError(response.body().getTransferRequestResult().getErrorCode())) {
                case SUCCESS:
                    break;
                default:
                    throw new ServiceException("No se ha podido transferir su solicitud a un operador.");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    /**
     * Registers a delivery and returns the security code object from the reply. The SUCCESS branch
     * returns straight from the switch and every other path throws, so no result variable is kept.
     * Failures reuse the operator-transfer message from transferRequest.
     */
    @Override
    public DeliverySecurityCode registerDelivery(DeliveryRequestData deliveryRequestData) throws ServiceException {
        Log.d(TAG, "RegisterDelivery");

        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("deliveryRequestDC", deliveryRequestData);

        Log.d("RegisterDelivery", parameter.toString());

        try {
            Call<DeliveryRequestResult> call = ApiClient.getApiClient().registerDelivery(parameter);
            Response<DeliveryRequestResult> response = call.execute();
            checkResponse(response);
            switch (ErrorCodeEnum.getError(response.body().getSecurityCodeResponseData().getErrorCode())) {
                case SUCCESS:
                    return response.body().getSecurityCodeResponseData().getResult();
                default:
                    throw new ServiceException("No se ha podido transferir su solicitud a un operador.");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    /**
     * Shortens a URL through TinyUrlApiClient, taking the String body of the reply as the short
     * URL. It skips checkResponse and accepts only status 200 exactly, so other 2xx codes are
     * rejected too. The returned object is built locally: longurl echoes the input and state is
     * always 'OK'. Failures throw ServiceException with an empty message.
     */
    @Override
    public GetTinyUrlResponse getTinyUrl(String longUrl) throws ServiceException {
        try {
            Call<String> call = TinyUrlApiClient.getTinyUrlApiClient().getTinyUrl(longUrl);
            Response<String> response = call.execute();

            if (response.code() != 200) {
                throw new ServiceException("");
            }

            GetTinyUrlResponse getTinyUrlResponse = new GetTinyUrlResponse();
            getTinyUrlResponse.setShorturl(response.body());
            getTinyUrlResponse.setLongurl(longUrl);
            getTinyUrlResponse.setState("OK");

            return getTinyUrlResponse;

        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("");
        }

    }

    /**
     * Asks the server for a referential price from kilometres, minutes, vehicle type and service
     * type, and returns the Double from the reply. The boxed arguments go into the map unchanged,
     * so a null argument is put in as a null entry. Only SUCCESS returns; every other code throws
     * the generic message.
     */
    @Override
    public Double getReferencialPrice(Double kilometer, Double minute, Integer idVehicleType, Integer idServiceType) throws ServiceException {
        Log.d(TAG, "getReferencialPrice");

        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("kilometers", kilometer);
        parameter.put("minutes", minute);
        parameter.put("idVehicleType", idVehicleType);
        parameter.put("idServiceType", idServiceType);

        try {
            Call<TaximetroResponse> call = ApiClient.getApiClient().getReferecialPriceTaximetro(parameter);
            Response<TaximetroResponse> response = call.execute();
            checkResponse(response);
            switch (ErrorCodeEnum.getError(response.body().getTaxiDoubleResponseData().getErrorCode())) {
                case SUCCESS:
                    return response.body().getTaxiDoubleResponseData().getResult();
                default:
                    throw new ServiceException("El servidor no está disponible en estos momentos. Intentelo nuevamente");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ServiceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

}
