/*
 * Fetches the app configuration from the REST backend with a single synchronous Retrofit call
 * through ApiClient. The result is returned only when the response is 2xx and its error code maps
 * to SUCCESS. Any other status or code throws a ConfigurationException with the general error
 * resource, and an IOException becomes the connection message.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.ConfigurationDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.ConfigurationException;
import com.torbelor.tismartcab.client.data.model.response.configuration.ConfigurationResponse;
import com.torbelor.tismartcab.client.data.model.response.configuration.data.ConfigurationResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;

import retrofit2.Response;

public class ConfigurationRestDataStore implements ConfigurationDataStore {

    private static final String TAG = ConfigurationRestDataStore.class.getName();

    @Override
    public ConfigurationResultData getConfiguration() throws ConfigurationException {
        Log.d(TAG, "getConfiguration");
        try {
            Response<ConfigurationResponse> restResponse = ApiClient.getApiClient().getConfigurationApp().execute();
            // Checking isSuccessful first keeps the body read below from running on a non-2xx
            // response, where Retrofit's body() is null.
            if (!restResponse.isSuccessful()) {
                throw new ConfigurationException(ClientApplication.context.getString(R.string.error_general));
            }
            switch (ErrorCodeEnum.getError(restResponse.body().getConfigurationResultData().getErrorCode())){
                case SUCCESS:
                    return restResponse.body().getConfigurationResultData().getResult();
                default:
                    throw new ConfigurationException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new ConfigurationException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

}
