/*
 * Each method builds a request map, logs it, and runs the matching ApiClient call with execute()
 * on the calling thread, so it blocks and must run off Android's main thread. The answer is
 * checked in two stages. A non-200 HTTP code gives the general error with the code appended; a 200
 * body carries its own error code, which is mapped through ErrorCodeEnum. An IOException becomes a
 * connection-error PlaceException. Four of the five calls add idClient from
 * ClientApplication.getAccount(); addAddressFavorite sends only the given request object.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.PlaceDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.PlaceException;
import com.torbelor.tismartcab.client.data.model.request.place.AddAddressFavoritesRequest;
import com.torbelor.tismartcab.client.data.model.response.place.AddAddressFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.GetAddressFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.GetLastServicesAddressesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.RemoveAddressFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.UpdateAddressFavoritesResponse;
import com.torbelor.tismartcab.client.data.model.response.place.data.AddressFavoriteResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Favourite and recent places of the signed-in client, called synchronously. The client id always
 * comes from the stored account. EMPTY_DATA on a list gives null, any other failure a
 * PlaceException with a user-facing message.
 */
public class PlaceRestDataStore implements PlaceDataStore {

    /**
     * Tag of the debug line logged before each request.
     */
    private static final String TAG = PlaceRestDataStore.class.getName();

    @Override
    public List<AddressFavoriteResultData> getAddressFavorites() throws PlaceException {
        HashMap<String, Object> request = new HashMap<>();
        // The client id is read from the stored account at call time, not passed in by the caller.
        request.put("idClient", ClientApplication.getAccount().getAccountId());

        // The whole map, client id included, goes to the debug log.
        Log.d(TAG, "GetAddressFavorites -> " + request.toString());

        try {
            // execute() blocks until the HTTP answer arrives or an IOException is thrown.
            Response<GetAddressFavoritesResponse> response = ApiClient.getApiClient().GetAddressFavoritesResponse(request).execute();

            // Only 200 is read further; for example, a 500 gives "<general error> : 500".
            if (response.code() == 200) {
                // A 200 answer can still fail: the result object's own error code decides the
                // outcome.
                switch (ErrorCodeEnum.getError(response.body().getGetAddressFavoritesResult().getErrorCode())) {
                    case SUCCESS:
                        return response.body().getGetAddressFavoritesResult().getResult();
                    case EMPTY_DATA:
                        // EMPTY_DATA returns null rather than an empty list, so callers must check
                        // for null.
                        return null;
                    default:
                        // Any error code other than SUCCESS or EMPTY_DATA gives the general
                        // message without the code.
                        throw new PlaceException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                throw new PlaceException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            // The stack trace is printed and replaced by a connection message; the IOException is
            // not chained as a cause.
            e.printStackTrace();
            throw new PlaceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public List<AddressFavoriteResultData> getLastServicesAddresses() throws PlaceException {
        HashMap<String, Object> request = new HashMap<>();
        // Same flow as getAddressFavorites, but against the recent-services endpoint.
        request.put("idClient", ClientApplication.getAccount().getAccountId());

        Log.d(TAG, "GetLastServicesAddresses -> " + request.toString());

        try {
            Response<GetLastServicesAddressesResponse> response = ApiClient.getApiClient().getLastServicesAddresses(request).execute();

            if (response.code() == 200) {
                // EMPTY_DATA returns null here too, and other codes give the general error.
                switch (ErrorCodeEnum.getError(response.body().getGetLastServicesAddressesResult().getErrorCode())) {
                    case SUCCESS:
                        return response.body().getGetLastServicesAddressesResult().getResult();
                    case EMPTY_DATA:
                        return null;
                    default:
                        throw new PlaceException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                throw new PlaceException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PlaceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    /**
     * The favourite is wrapped under the single key "addressFavorite".
     */
    @Override
    public void addAddressFavorite(AddAddressFavoritesRequest addAddressFavoritesRequest) throws PlaceException {
        // No idClient is added here; the request object itself is the only value, under
        // "addressFavorite".
        HashMap<String, AddAddressFavoritesRequest> request = new HashMap<>();
        request.put("addressFavorite", addAddressFavoritesRequest);

        Log.d(TAG, "AddAddressFavorites -> " + request.toString());

        try {
            Response<AddAddressFavoritesResponse> response = ApiClient.getApiClient().addAddressFavorites(request).execute();

            if (response.code() == 200) {
                // Only SUCCESS returns, so even EMPTY_DATA throws the save-failed message.
                switch (ErrorCodeEnum.getError(response.body().getAddAddressFavoritesResult().getErrorCode())) {
                    case SUCCESS:
                        return;
                    default:
                        throw new PlaceException("No se ha podido guardar su lugar favorito");
                }
            } else {
                throw new PlaceException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PlaceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public void updateAddressFavorite(int idFavoriteAddress, int idFavoriteAddressType, String description) throws PlaceException {
        // The client id comes from the account; the favourite id, type id and description come
        // from the caller.
        HashMap<String, Object> request = new HashMap<>();
        request.put("idClient", ClientApplication.getAccount().getAccountId());
        request.put("idFavoriteAddress", idFavoriteAddress);
        request.put("idFavoriteAddressType", idFavoriteAddressType);
        request.put("description", description);

        Log.d(TAG, "UpdateAddressFavorites -> " + request.toString());

        try {
            Response<UpdateAddressFavoritesResponse> response = ApiClient.getApiClient().updateAddressFavorites(request).execute();

            if (response.code() == 200) {
                // Any code other than SUCCESS throws the update-failed message.
                switch (ErrorCodeEnum.getError(response.body().getUpdateAddressFavoritesResult().getErrorCode())) {
                    case SUCCESS:
                        return;
                    default:
                        throw new PlaceException("No se ha podido actualizar su lugar favorito");
                }
            } else {
                throw new PlaceException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PlaceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public void removeAddressFavorite(int idFavoriteAddress) throws PlaceException {
        HashMap<String, Object> request = new HashMap<>();
        // Only the client and the favourite id are sent.
        request.put("idClient", ClientApplication.getAccount().getAccountId());
        request.put("idFavoriteAddress", idFavoriteAddress);

        Log.d(TAG, "RemoveAddressFavorites -> " + request.toString());

        try {
            Response<RemoveAddressFavoritesResponse> response = ApiClient.getApiClient().removeAddressFavorites(request).execute();

            if (response.code() == 200) {
                // Any code other than SUCCESS throws the remove-failed message.
                switch (ErrorCodeEnum.getError(response.body().getRemoveAddressFavoritesResult().getErrorCode())) {
                    case SUCCESS:
                        return;
                    default:
                        throw new PlaceException("No se ha podido eliminar su lugar favorito");
                }
            } else {
                throw new PlaceException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PlaceException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }
}
