/*
 * Fetches and submits network data over a REST API for the NetworkDataStore interface. Each method
 * makes a synchronous call through ApiClient, then unwraps the response envelope. A call succeeds
 * only when the HTTP status is exactly 200 and the body's error code maps to SUCCESS through
 * ErrorCodeEnum.getError. On success it returns the inner result, or nothing for requestPay. Any
 * other status or code becomes a MyNetworkException carrying the localized general error text from
 * ClientApplication.context, and an IOException becomes one with a fixed connection message.
 * Because execute() blocks the calling thread until the server answers, these methods should be
 * called away from the UI thread.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.NetworkDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.MyNetworkException;
import com.torbelor.tismartcab.client.data.model.request.network.GetInfoMyNetworkRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMyNetworkBalanceRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMySettlementDetailRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.GetMySettlementsRequestData;
import com.torbelor.tismartcab.client.data.model.request.network.RequestPayRequestData;
import com.torbelor.tismartcab.client.data.model.response.network.GetInfoMyNetworkResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetMyNetworkConfigurationResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetMySettlementDetailResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetMySettlementsResponse;
import com.torbelor.tismartcab.client.data.model.response.network.GetNetworkBalanceResponse;
import com.torbelor.tismartcab.client.data.model.response.network.RequestPayResponse;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetInfoMyNetworkResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMyNetworkConfigurationResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMySettlementDetailResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetMySettlementResultData;
import com.torbelor.tismartcab.client.data.model.response.network.data.GetNetworkBalanceResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Holds no state of its own; every call reaches the server through the static
 * ApiClient.getApiClient() and reads messages from the static ClientApplication.context, so any
 * instance behaves the same.
 */
public class NetworkRestDataStore implements NetworkDataStore {

    /**
     * Passes the request object through unchanged and returns the result held under
     * getInfoMyNetworkResultData in the response body.
     */
    @Override
    public GetInfoMyNetworkResultData getInfoMyNetwork(GetInfoMyNetworkRequestData request) throws MyNetworkException {

        try {
            // execute() runs the call on the current thread, and a transport failure surfaces as
            // the IOException handled at the end of the method.
            Response<GetInfoMyNetworkResponse> response = ApiClient.getApiClient().getInfoMyNetwork(request).execute();

            // Only 200 counts as a good status; other 2xx codes such as 204 go to the else branch,
            // unlike the isSuccessful() check used in the radius and reserve stores.
            if (response.code() == 200) {

                // The body's own error code decides the outcome even on HTTP 200; for example, a
                // 200 whose inner code maps to anything but SUCCESS still ends in the
                // general-error exception.
                switch (ErrorCodeEnum.getError(response.body().getInfoMyNetworkResultData().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getInfoMyNetworkResultData().getResult();

                    default:

                        throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                // Non-200 statuses get the same message as a bad error code, so a caller cannot
                // tell an HTTP failure from a server-side rejection.
                throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));
            }


        } catch (IOException e) {
            // The stack trace is printed and the IOException is replaced by a MyNetworkException,
            // so callers only have to handle that one checked type.
            e.printStackTrace();
            throw new MyNetworkException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }


    }

    /**
     * Same flow as getInfoMyNetwork, but returns the settlement list held under
     * getSettlementsResult, taken directly from the deserialized body.
     */
    @Override
    public List<GetMySettlementResultData> listMySettlements(GetMySettlementsRequestData request) throws MyNetworkException {

        try {
            Response<GetMySettlementsResponse> response = ApiClient.getApiClient().listMySettlements(request).execute();

            if (response.code() == 200) {

                switch (ErrorCodeEnum.getError(response.body().getSettlementsResult().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getSettlementsResult().getResult();

                    default:

                        throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));
            }


        } catch (IOException e) {
            e.printStackTrace();
            throw new MyNetworkException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

    /**
     * Same flow again, passing the request through unchanged and unwrapping the detail list under
     * getMySettlementDetailList.
     */
    @Override
    public List<GetMySettlementDetailResultData> getMySettlementDetail(GetMySettlementDetailRequestData request) throws MyNetworkException {
        try {
            Response<GetMySettlementDetailResponse> response = ApiClient.getApiClient().getMySettlementDetail(request).execute();

            if (response.code() == 200) {

                switch (ErrorCodeEnum.getError(response.body().getMySettlementDetailList().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getMySettlementDetailList().getResult();

                    default:

                        throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));
            }


        } catch (IOException e) {
            e.printStackTrace();
            throw new MyNetworkException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

    /**
     * Unlike the other methods here, this one wraps the request in a map instead of sending it as
     * the body itself, and returns nothing on success.
     */
    @Override
    public void requestPay(RequestPayRequestData request) throws MyNetworkException {

        try {

            HashMap<String, Object> innerRequestMap = new HashMap<String, Object>();
            // The map has exactly one entry, so the body carries the whole request nested under
            // the key requestMyNetTaxiPay.
            innerRequestMap.put("requestMyNetTaxiPay", request);

            Response<RequestPayResponse> response = ApiClient.getApiClient().requestPay(innerRequestMap).execute();

            if (response.code() == 200) {

                switch (ErrorCodeEnum.getError(response.body().getResult().getErrorCode())) {

                    case SUCCESS:
                        // Success carries no payload, so returning normally is the only sign that
                        // the payment request was accepted.
                        return;
                    default:
                        throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new MyNetworkException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

    /**
     * Returns the balance object held under getBalanceResult, using the same status and error-code
     * checks as the other methods.
     */
    @Override
    public GetNetworkBalanceResultData getNetworkBalance(GetMyNetworkBalanceRequestData request) throws MyNetworkException {
        try {
            Response<GetNetworkBalanceResponse> response = ApiClient.getApiClient().getNetworkBalance(request).execute();

            if (response.code() == 200) {

                switch (ErrorCodeEnum.getError(response.body().getBalanceResult().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getBalanceResult().getResult();

                    default:

                        throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));
            }


        } catch (IOException e) {
            e.printStackTrace();
            throw new MyNetworkException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    /**
     * Takes no parameters, so what is sent depends entirely on how ApiClient builds
     * getMyNetworkConfiguration(); the result is the list under getMyNetworkConfiguration.
     */
    @Override
    public List<GetMyNetworkConfigurationResultData> getMyNetworkConfiguration() throws MyNetworkException {
        try {
            Response<GetMyNetworkConfigurationResponse> response = ApiClient.getApiClient().getMyNetworkConfiguration().execute();

            if (response.code() == 200) {

                switch (ErrorCodeEnum.getError(response.body().getMyNetworkConfiguration().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getMyNetworkConfiguration().getResult();

                    default:

                        throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                throw new MyNetworkException(ClientApplication.context.getString(R.string.error_general));
            }


        } catch (IOException e) {
            e.printStackTrace();
            throw new MyNetworkException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }
}
