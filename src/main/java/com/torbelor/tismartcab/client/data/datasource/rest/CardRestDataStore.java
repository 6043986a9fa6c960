/*
 * Manages the current user's payment cards on the REST backend: listing, deleting, choosing a
 * default and registering one. Each works through a synchronous Retrofit execute() call via
 * ApiClient that blocks the calling thread. Every method checks for a null body first, then
 * accepts only the SUCCESS error code from ErrorCodeEnum.getError. Any other code throws a
 * CardException with a message specific to the operation, and an IOException becomes a
 * connection-error CardException. Only getCardList reads the current account, for its id; the
 * others identify a card solely by its tokenId and send no token header.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.CardDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.CardException;
import com.torbelor.tismartcab.client.data.model.request.card.RegisterCardRequestData;
import com.torbelor.tismartcab.client.data.model.response.card.DeleteCardResponse;
import com.torbelor.tismartcab.client.data.model.response.card.GetCardListResponse;
import com.torbelor.tismartcab.client.data.model.response.card.RegisterCardResponse;
import com.torbelor.tismartcab.client.data.model.response.card.SetDefaultCardResponse;
import com.torbelor.tismartcab.client.data.model.response.card.data.GetCardListResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class CardRestDataStore implements CardDataStore {

    private final static String TAG = CardRestDataStore.class.getName();

    @Override
    public List<GetCardListResultData> getCardList() throws CardException {
        HashMap<String, Integer> request = new HashMap<>();
        // Needs an account set in ClientApplication; its integer id is sent as "userId".
        request.put("userId", ClientApplication.getAccount().getAccountId());
        Log.d("getCardList", request.toString());
        try {
            Response<GetCardListResponse> responseApi = ApiClient.getApiClient().getCardList(request).execute();
            // Retrofit leaves the body null for non-2xx responses, so this single check covers
            // failed HTTP statuses as well as an empty reply.
            if (responseApi.body() == null) {
                throw new CardException(ClientApplication.context.getString(R.string.error_general));
            }
            // Only SUCCESS returns the list; every other error code gives the general error
            // resource message.
            switch (ErrorCodeEnum.getError(responseApi.body().getCardListResult().getErrorCode())) {
                case SUCCESS:
                    return responseApi.body().getCardListResult().getResult();
                default:
                    throw new CardException(ClientApplication.context.getString(R.string.error_general));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new CardException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public void deleteCard(String tokenId) throws CardException {
        HashMap<String, String> request = new HashMap<>();
        // The card is identified only by its tokenId; setDefaultCard sends the same single-key map
        // shape.
        request.put("tokenId", tokenId);
        Log.d("deleteCard", request.toString());
        try {
            Response<DeleteCardResponse> responseApi = ApiClient.getApiClient().deleteCard(request).execute();
            if (responseApi.body() == null) {
                throw new CardException("No se ha podido eliminar su tarjeta");
            }
            // Every error code except SUCCESS throws the same deletion message as a missing body,
            // so the two failures carry the same text.
            switch (ErrorCodeEnum.getError(responseApi.body().getDeleteCardResult().getErrorCode())) {
                case SUCCESS:
                    return;
                default:
                    throw new CardException("No se ha podido eliminar su tarjeta");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new CardException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public void setDefaultCard(String tokenId) throws CardException {
        HashMap<String, String> request = new HashMap<>();
        request.put("tokenId", tokenId);
        Log.d("setDefaultCard", request.toString());
        try {
            // Same null-body and SUCCESS-only handling as deleteCard, with the set-default
            // message.
            Response<SetDefaultCardResponse> responseApi = ApiClient.getApiClient().setDefaultCard(request).execute();
            if (responseApi.body() == null) {
                throw new CardException("No se ha podido configurar su tarjeta como predeterminada");
            }
            switch (ErrorCodeEnum.getError(responseApi.body().getSetDefaultCardResult().getErrorCode())) {
                case SUCCESS:
                    return;
                default:
                    throw new CardException("No se ha podido configurar su tarjeta como predeterminada");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new CardException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public void registerCard(RegisterCardRequestData requestData) throws CardException {
        HashMap<String, RegisterCardRequestData> request = new HashMap<>();
        // Card details go nested under the "card" key.
        request.put("card", requestData);
        Log.d("registerDevice", request.toString());
        try {
            Response<RegisterCardResponse> responseApi = ApiClient.getApiClient().registerCard(request).execute();
            // A null body, from a non-2xx status or an empty reply, and any non-SUCCESS code both
            // give the registration failure message.
            if (responseApi.body() == null) {
                throw new CardException("No se ha podido registrar su tarjeta");
            }
            switch (ErrorCodeEnum.getError(responseApi.body().getRegisterCardResult().getErrorCode())) {
                case SUCCESS:
                    return;
                default:
                    throw new CardException("No se ha podido registrar su tarjeta");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new CardException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }
}
