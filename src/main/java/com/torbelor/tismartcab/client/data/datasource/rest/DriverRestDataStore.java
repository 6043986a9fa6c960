/*
 * Sends the client's driver-related requests to the backend through the shared Retrofit client and
 * turns each reply into a value or a DriverException. Every method builds a HashMap request body
 * and runs the call synchronously with execute(), so it blocks the calling thread. It then checks
 * for HTTP 200 and maps the error code in the body through ErrorCodeEnum. The logged-in account
 * held by ClientApplication supplies the email or token header for some calls, and
 * ClientApplication.context supplies the localized error texts, so both must be set before these
 * methods run.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.DriverDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.DriverException;
import com.torbelor.tismartcab.client.data.model.request.service.RateRequestData;
import com.torbelor.tismartcab.client.data.model.response.driver.AddDriverFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.driver.GetCurrentPositionDriverResponse;
import com.torbelor.tismartcab.client.data.model.response.driver.GetListNearestRequestClientResponse;
import com.torbelor.tismartcab.client.data.model.response.driver.RateRideResponse;
import com.torbelor.tismartcab.client.data.model.response.driver.data.GetCurrentPositionDriverResultData;
import com.torbelor.tismartcab.client.data.model.response.driver.data.GetListNearestRequestClientResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class DriverRestDataStore implements DriverDataStore {

    /**
     * Tag for the Log.d calls below, built from the class's fully qualified name.
     */
    private static final String TAG = DriverRestDataStore.class.getCanonicalName();

    public DriverRestDataStore() {

    }

    @Override
    public void rateRide(int id_Service, String description, int calification, int id_Driver) throws DriverException {
        // The body nests the rating under the single key "rateRide", unlike the flat maps the
        // other methods send; the rater's email comes from the current account rather than from a
        // parameter.
        HashMap<String, RateRequestData> hashMap = new HashMap<>();
        hashMap.put("rateRide", new RateRequestData(
                id_Service,
                description,
                ClientApplication.getAccount().getEmail(),
                calification,
                id_Driver
        ));

        try {
            // No token header is passed on this call, while getCurrentPositionDriver and
            // addDriverFavorites pass the account's header.
            Response<RateRideResponse> callResponse = ApiClient.getApiClient().rateRide(hashMap).execute();

            if (callResponse.code() == 200) {
                // A 200 status alone is not success: the outcome is the error code inside the
                // body, and any code other than SUCCESS, including EMPTY_DATA, becomes a
                // general-error DriverException.
                ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.getError(callResponse.body().getRateRideResult().getErrorCode());
                switch (errorCodeEnum) {
                    case SUCCESS:
                        break;
                    default:
                        throw new DriverException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                // A non-200 reply appends its status code to the general message, e.g. a 500 gives
                // "<general error text> : 500".
                throw new DriverException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }
        } catch (IOException e) {
            // Only transport failures during execute() land here; DriverExceptions thrown inside
            // the try are not IOExceptions, so they reach the caller unchanged.
            e.printStackTrace();
            throw new DriverException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public GetCurrentPositionDriverResultData getCurrentPositionDriver(String email) throws DriverException {

        HashMap<String, String> map = new HashMap<>();
        // The driver to locate is picked by the email passed in, not the account's email; the
        // account only supplies the auth header below.
        map.put("email", email);

        Log.d(TAG, "GetCurrentPositionDriver -> " + map.toString());
        try {
            Response<GetCurrentPositionDriverResponse> callResponse =
                    ApiClient.getApiClient().getCurrentPositionDriver(ClientApplication.getAccount().getTokenHeader(), map).execute();

            if (callResponse.code() == 200) {

                ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.getError(callResponse.body().getGetCurrentPositionDriverResult().getErrorCode());
                switch (errorCodeEnum) {
                    case SUCCESS:
                        return callResponse.body().getGetCurrentPositionDriverResult().getResult();

                    // EMPTY_DATA gives null rather than an exception, so callers must treat null
                    // as no position available.
                    case EMPTY_DATA:
                        return null;

                    default:
                        Log.d("ER-AL", "selectDriverToRideRequestData - " + callResponse.body().getGetCurrentPositionDriverResult().getErrorCode());
                        throw new DriverException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                // Unlike the other methods, a non-200 status here reports the fixed connectivity
                // message and leaves out the status code.
                throw new DriverException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new DriverException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public List<GetListNearestRequestClientResultData> getListNearestRequestClient(Double latitude, Double longitude, int serviceType) throws DriverException {

        HashMap<String, Object> getListNearestRequestClientObject = new HashMap<>();
        getListNearestRequestClientObject.put("latitude", latitude);
        getListNearestRequestClientObject.put("longitude", longitude);
        getListNearestRequestClientObject.put("serviceType", serviceType);

        Log.d(TAG, "GetListNearestRequestClientResultData -> " + getListNearestRequestClientObject.toString());

        try {
            // No token header is sent; the body is the flat map of latitude, longitude and
            // serviceType built above.
            Response<GetListNearestRequestClientResponse> callResponse = ApiClient.getApiClient().getListNearestRequestClient(getListNearestRequestClientObject).execute();

            if (callResponse.code() == 200) {
                ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.getError(callResponse.body().getGetListNearestRequestClientResult().getErrorCode());

                switch (errorCodeEnum) {
                    case SUCCESS:
                        return callResponse.body().getGetListNearestRequestClientResult().getResult();
                    // As in getCurrentPositionDriver, an EMPTY_DATA reply comes back as null, not
                    // as an empty list.
                    case EMPTY_DATA:
                        return null;
                    default:
                        throw new DriverException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                throw new DriverException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new DriverException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public void addDriverFavorites(String contactEmail, int driverId) throws DriverException {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("email", contactEmail);
        hashMap.put("idDriver", driverId);

        Log.d(TAG, "AddDriverFavorites -> " + hashMap.toString());

        try {
            Response<AddDriverFavoritesResponse> callResponse = ApiClient.getApiClient().addDriverFavorites(ClientApplication.getAccount().getTokenHeader(), hashMap).execute();

            if (callResponse.code() == 200) {

                // Same two-stage check as the other methods: HTTP 200 first, then the code in the
                // body.
                ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.getError(callResponse.body().getAddDriverFavoritesResult().getErrorCode());
                switch (errorCodeEnum) {
                    case SUCCESS:
                        return;
                    // REGISTER_EXIST is the only non-success code here with its own message, so
                    // the user sees something other than the general error text for it.
                    case REGISTER_EXIST:
                        throw new DriverException(ClientApplication.context.getString(R.string.error_add_driver_favorites_register_exists));
                    default:
                        throw new DriverException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                throw new DriverException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Same fixed connectivity message as every other method in this class, whatever the
            // cause of the IOException.
            throw new DriverException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }
}
