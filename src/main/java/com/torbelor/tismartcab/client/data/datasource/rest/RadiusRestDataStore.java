/*
 * Reads and updates the client's radius-search settings over REST for RadiusDataStore. Both
 * methods run a blocking ApiClient call and reject any non-2xx status or empty body with the
 * general error. They then branch on the error code inside the body. The two methods treat
 * EMPTY_DATA differently: the list lookup returns null, while the update throws.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.RadiusDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.RadiusException;
import com.torbelor.tismartcab.client.data.model.response.radius.RadioSearchClientResponse;
import com.torbelor.tismartcab.client.data.model.response.radius.UpdateRadioSearchResponse;
import com.torbelor.tismartcab.client.data.model.response.radius.data.RadioSearchClientResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class RadiusRestDataStore implements RadiusDataStore {

    /**
     * Sends the current account's id, read from ClientApplication.getAccount(), as idClient and
     * returns the list under getGetRadioSearchClientList.
     */
    @Override
    public List<RadioSearchClientResultData> getListRadioKm(int idAccount) throws RadiusException {
        HashMap<String, Integer> request = new HashMap<>();

        request.put("idClient", ClientApplication.getAccount().getAccountId());

        try {
            Response<RadioSearchClientResponse> response = ApiClient.getApiClient().getRadioSearchResponse(request).execute();
            // isSuccessful() accepts any 2xx status, and the null-body check stops the getter
            // chain below from dereferencing a missing body.
            if (!response.isSuccessful() || response.body() == null) {
                throw new RadiusException(ClientApplication.context.getString(R.string.error_general));
            }



            switch (ErrorCodeEnum.getError(response.body().getGetRadioSearchClientList().getErrorCode())) {

                case SUCCESS:

                    return response.body().getGetRadioSearchClientList().getResult();

                // EMPTY_DATA returns null rather than an empty list, so callers must check for
                // null before using the result.
                case EMPTY_DATA:

                return null;

                default:

                throw new RadiusException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RadiusException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

    /**
     * Sends both ids as given and, on success, returns the fixed string "Actualizado", which
     * carries no data from the server.
     */
    @Override
    public String updateRadio(int idClient, int idRadioSearch) throws RadiusException {
        HashMap<String, Integer> request = new HashMap<>();

        request.put("idClient", idClient);
        request.put("idRadioSearch", idRadioSearch);

        try {
            Response<UpdateRadioSearchResponse> response = ApiClient.getApiClient().updateRadioSearchResponse(request).execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new RadiusException(ClientApplication.context.getString(R.string.error_general));
            }

            // The outcome comes from getVoidResponseData; only its error code is read here.
            switch (ErrorCodeEnum.getError(response.body().getVoidResponseData().getErrorCode())) {

                case SUCCESS:

                    return "Actualizado";

                case EMPTY_DATA:

                    throw new RadiusException(ClientApplication.context.getString(R.string.error_general));

                default:

                    throw new RadiusException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RadiusException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }
}
