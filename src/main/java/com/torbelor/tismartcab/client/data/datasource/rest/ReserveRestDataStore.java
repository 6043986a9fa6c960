/*
 * Reads the current reservation and creates taxi reservations over REST for ReserveDataStore. Both
 * methods reject non-2xx statuses and empty bodies before reading the body's error code.
 * getCurrentReserveInformation identifies the user by email plus the account token header, and
 * returns null on EMPTY_DATA. reserveTaxi nests its request under serviceDC and turns several
 * error codes into different exception types. Callers must therefore handle PaymentException and
 * UserEnterpriseException as well as ReserveException.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ReserveDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.exception.ReserveException;
import com.torbelor.tismartcab.client.data.exception.UserEnterpriseException;
import com.torbelor.tismartcab.client.data.model.request.reserve.ReserveTaxiRequestData;
import com.torbelor.tismartcab.client.data.model.response.reserve.GetCurrentReserveInformationResponse;
import com.torbelor.tismartcab.client.data.model.response.reserve.ReserveTaxiResponse;
import com.torbelor.tismartcab.client.data.model.response.reserve.data.CurrentReserveInformationResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class ReserveRestDataStore implements ReserveDataStore {

    private static final String TAG = ReserveRestDataStore.class.getName();

    /**
     * Reads both the email and the token header from ClientApplication.getAccount(), so a null
     * account would throw before any request is sent.
     */
    @Override
    public CurrentReserveInformationResultData getCurrentReserveInformation() throws ReserveException {

        Log.d(TAG, "Begin GetCurrentReserveInformation");

        HashMap<String, String> request = new HashMap<>();

        request.put("email", ClientApplication.getAccount().getEmail());

        try {
            // The token header goes to ApiClient as its own argument, separate from the email-only
            // body map.
            Response<GetCurrentReserveInformationResponse> response = ApiClient.getApiClient().getCurrentReserveInformation(ClientApplication.getAccount().getTokenHeader(), request).execute();

            if (!response.isSuccessful() || response.body() == null) {
                throw new ReserveException(ClientApplication.context.getString(R.string.error_general));
            }

            switch (ErrorCodeEnum.getError(response.body().getGetCurrentReserveInformationResult().getErrorCode())) {

                case SUCCESS:

                    return response.body().getGetCurrentReserveInformationResult().getResult();

                // EMPTY_DATA returns null instead of throwing, so callers must check the result
                // for null.
                case EMPTY_DATA:

                    return null;

                default:

                    throw new ReserveException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ReserveException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

    /**
     * Returns the server's int result on success; each recognised failure code picks its own
     * exception type and message.
     */
    @Override
    public int reserveTaxi(ReserveTaxiRequestData request) throws ReserveException, PaymentException, UserEnterpriseException {

        Log.d(TAG, "Begin ReserveTaxi");

        HashMap<String, ReserveTaxiRequestData> map = new HashMap<>();

        // The body is an object with the whole request nested under the single key serviceDC.
        map.put("serviceDC", request);

        try {
            Response<ReserveTaxiResponse> response = ApiClient.getApiClient().reserveTaxi(map).execute();

            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx status or a missing body gets the same message as an unmatched error
                // code in the default branch.
                throw new ReserveException("No se pudo crear su reserva");
            }

            // Cases are ErrorCodeEnum ordinals
            switch (ErrorCodeEnum.getError(response.body().getReserveTaxiResult().getErrorCode()).ordinal()) {

                // Ordinal 0 is the only case that returns the result. Because ordinal() follows
                // declaration order, reordering ErrorCodeEnum's constants would change which code
                // reaches each case.
                case 0:

                    return response.body().getReserveTaxiResult().getResult();

                case 29:
                    throw new ReserveException("No cuenta con suficiente crédito empresarial");

                case 27:
                    // Passes 0 as the second PaymentException argument, while the case 25 branch
                    // passes the server's result in that position.
                    throw new PaymentException("La plataforma de pagos ha rechazado su tarjeta", 0);

                case 26:
                    throw new UserEnterpriseException();

                case 20:
                    throw new ReserveException("No existe costo referencial para esta zona");

                case 25:
                    // Here the body's result is passed into the exception instead of being
                    // returned.
                    throw new PaymentException("Tiene un pago pendiente", response.body().getReserveTaxiResult().getResult());
                default:

                    // Any ordinal not matched above, including every other ErrorCodeEnum value,
                    // ends in this generic reservation failure.
                    throw new ReserveException("No se pudo crear su reserva");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ReserveException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }


    }

}
