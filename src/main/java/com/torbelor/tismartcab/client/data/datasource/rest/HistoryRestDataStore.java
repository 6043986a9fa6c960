/*
 * Fetches the client's ride history, one service's details and that service's trace from the
 * backend. Each is a synchronous Retrofit call whose reply is checked for HTTP 200 and then for an
 * ErrorCodeEnum code in the body. EMPTY_DATA is never returned as null or as an empty list: each
 * method throws a HistoryException with a message specific to its lookup, so a value comes back
 * only on SUCCESS. Localized messages come from ClientApplication.context, and the ride history
 * query also reads the logged-in account for its email and token header.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.HistoryDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.HistoryException;
import com.torbelor.tismartcab.client.data.model.response.history.GetRidesHistoryResponse;
import com.torbelor.tismartcab.client.data.model.response.history.GetServiceResponse;
import com.torbelor.tismartcab.client.data.model.response.history.GetServiceTraceResponse;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetRidesHistoryResultData;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetServiceResultData;
import com.torbelor.tismartcab.client.data.model.response.history.data.GetServiceTraceResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class HistoryRestDataStore implements HistoryDataStore {

    /**
     * Tag for the Log.d calls, built from the class's fully qualified name.
     */
    private static final String TAG = HistoryRestDataStore.class.getCanonicalName();

    public HistoryRestDataStore() {
    }

    @Override
    public List<GetRidesHistoryResultData> getRidesHistory(int year, int month) throws HistoryException {
        HashMap<String, Object> getRidesHistoryObject = new HashMap<>();
        // idUserType, from and to are sent as fixed values; only year, month and the account's
        // email vary between calls.
        getRidesHistoryObject.put("idUserType", 1);
        getRidesHistoryObject.put("email", ClientApplication.getAccount().getEmail());
        getRidesHistoryObject.put("year", year);
        getRidesHistoryObject.put("month", month);
        getRidesHistoryObject.put("from", 0);
        getRidesHistoryObject.put("to", 0);

        Log.d(TAG, "GetRidesHistory -> " + getRidesHistoryObject.toString());

        try {
            // The only call in this class that passes the account's token header; getService and
            // getServiceTrace send just the id.
            Response<GetRidesHistoryResponse> callResponse = ApiClient.getApiClient().getRidesHistory(ClientApplication.getAccount().getTokenHeader(), getRidesHistoryObject).execute();

            if (callResponse.code() == 200) {
                ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.getError(callResponse.body().getGetRidesHistoryResponse().getErrorCode());

                switch (errorCodeEnum) {
                    case SUCCESS:
                        return callResponse.body().getGetRidesHistoryResponse().getResult();
                    case EMPTY_DATA:
                        // A period with no rides is reported as an error with its own message, so
                        // callers must catch HistoryException instead of checking for an empty
                        // list.
                        throw new HistoryException(ClientApplication.context.getString(R.string.error_get_rides_history_no_raids));
                    default:
                        throw new HistoryException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                // A non-200 reply carries its status code, e.g. 404 gives "<general error text> :
                // 404".
                throw new HistoryException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }

        } catch (IOException e) {
            // Only transport failures reach this handler; HistoryExceptions thrown inside the try
            // pass through unchanged.
            e.printStackTrace();
            throw new HistoryException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public GetServiceResultData getService(int serviceId) throws HistoryException {
        HashMap<String, Integer> getServiceObject = new HashMap<>();
        // The body is the one-entry map {"idService": serviceId}; getServiceTrace sends the same
        // shape to its own endpoint.
        getServiceObject.put("idService", serviceId);

        Log.d(TAG, "GetService -> " + getServiceObject.toString());

        try {
            Response<GetServiceResponse> callResponse = ApiClient.getApiClient().getService(getServiceObject).execute();

            if (callResponse.code() == 200) {
                ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.getError(callResponse.body().getGetServiceResult().getErrorCode());

                switch (errorCodeEnum) {
                    case SUCCESS:
                        // On SUCCESS the service detail is returned as parsed from the body.
                        return callResponse.body().getGetServiceResult().getResult();
                    case EMPTY_DATA:
                        // A missing service raises its own message rather than a general error.
                        throw new HistoryException(ClientApplication.context.getString(R.string.error_get_service_no_data));
                    default:
                        throw new HistoryException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                throw new HistoryException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new HistoryException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public List<GetServiceTraceResultData> getServiceTrace(int serviceId) throws HistoryException {
        HashMap<String, Integer> getServiceTraceObject = new HashMap<>();
        // Same one-key body as getService, built from the same id.
        getServiceTraceObject.put("idService", serviceId);

        Log.d(TAG, "GetServiceTrace -> " + getServiceTraceObject.toString());

        try {
            Response<GetServiceTraceResponse> callResponse = ApiClient.getApiClient().getServiceTrace(getServiceTraceObject).execute();

            if (callResponse.code() == 200) {
                ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.getError(callResponse.body().getGetServiceTraceResult().getErrorCode());

                switch (errorCodeEnum) {
                    case SUCCESS:
                      // On SUCCESS the trace list is returned as parsed; EMPTY_DATA is turned into
                      // an exception below rather than an empty list.
                      return callResponse.body().getGetServiceTraceResult().getResult();
                    case EMPTY_DATA:
                        throw new HistoryException(ClientApplication.context.getString(R.string.error_get_service_trace_no_data));
                    default:
                        throw new HistoryException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                // Non-200 statuses are reported with the code appended, as in the other two
                // methods.
                throw new HistoryException(ClientApplication.context.getString(R.string.error_general) + " : " + callResponse.code());
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw new HistoryException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }
}
