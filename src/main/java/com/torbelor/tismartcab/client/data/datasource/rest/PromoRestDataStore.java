/*
 * Validates, looks up and applies promotions over REST for PromoDataStore. Each method puts its
 * input into a map, adding the current account id as idClient where the server needs it. It then
 * logs the map, runs a blocking ApiClient call and maps the body's error code through
 * ErrorCodeEnum. Each method gives one non-success code its own localized message and sends every
 * other code to error_general. HTTP statuses other than 200 append the status to the message.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.PromoDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.PromoException;
import com.torbelor.tismartcab.client.data.model.response.promo.ChargePromotionClientResponse;
import com.torbelor.tismartcab.client.data.model.response.promo.GetPromotionResponse;
import com.torbelor.tismartcab.client.data.model.response.promo.GetValidatePromotionResponse;
import com.torbelor.tismartcab.client.data.model.response.promo.data.GetPromotionResultData;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class PromoRestDataStore implements PromoDataStore {

    private static final String TAG = PromoRestDataStore.class.getName();


    /**
     * Sends the promotion code together with the current account id, so the code is checked for
     * this client, and returns the server's int result on success.
     */
    @Override
    public int getValidatePromotion(String promoCode) throws PromoException {

        HashMap<String, Object> request = new HashMap<>();

        request.put("promotionCode", promoCode);
        // A null account would throw a NullPointerException here, before any network call is made.
        request.put("idClient", ClientApplication.getAccount().getAccountId());

        // The logged map holds both entries, for example {promotionCode=ABC, idClient=7}; HashMap
        // does not fix their order.
        Log.d(TAG, "getValidatePromotion -> " + request.toString());

        try {
            Response<GetValidatePromotionResponse> response = ApiClient.getApiClient().getValidatePromotion(request).execute();

            if (response.code() == 200) {

                switch (ErrorCodeEnum.getError(response.body().getGetValidatePromotionResult().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getGetValidatePromotionResult().getResult();

                    // REGISTER_NO_VALID maps to the promo-not-valid string, so the user gets a
                    // specific message instead of the general one.
                    case REGISTER_NO_VALID:

                        throw new PromoException(ClientApplication.context.getString(R.string.error_get_validate_promotion_promo_not_valid));

                    default:

                        throw new PromoException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                throw new PromoException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PromoException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

    /**
     * Looks up a promotion by its id alone; no account data goes into this request.
     */
    @Override
    public GetPromotionResultData getPromotion(int idPromotion) throws PromoException {

        HashMap<String, Integer> request = new HashMap<>();

        request.put("idPromotion", idPromotion);

        Log.d(TAG, "getPromotion -> " + request.toString());

        try {
            Response<GetPromotionResponse> response = ApiClient.getApiClient().getPromotion(request).execute();

            if (response.code() == 200) {

                switch (ErrorCodeEnum.getError(response.body().getGetPromotionResult().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getGetPromotionResult().getResult();

                    // OPERATION_TRUNCATE maps to error_get_promotion_bd_error here, while
                    // chargePromotionClient maps the same code to its own string.
                    case OPERATION_TRUNCATE:

                        throw new PromoException(ClientApplication.context.getString(R.string.error_get_promotion_bd_error));
                    default:

                        throw new PromoException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                throw new PromoException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PromoException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }

    }

    /**
     * Applies the promotion to the current account by sending idClient and idPromotion, and
     * returns the server's int result.
     */
    @Override
    public int chargePromotionClient(int idPromotion) throws PromoException {

        HashMap<String, Object> request = new HashMap<>();

        request.put("idClient", ClientApplication.getAccount().getAccountId());
        request.put("idPromotion", idPromotion);

        Log.d(TAG, "chargePromotionClient -> " + request.toString());

        try {
            Response<ChargePromotionClientResponse> response = ApiClient.getApiClient().chargePromotionClient(request).execute();

            if (response.code() == 200) {


                switch (ErrorCodeEnum.getError(response.body().getChargePromotionClientResult().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getChargePromotionClientResult().getResult();

                    case OPERATION_TRUNCATE:

                        throw new PromoException(ClientApplication.context.getString(R.string.error_charge_promotion_client_bd_error));
                    default:

                        throw new PromoException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                // For example, a 404 status produces the general text followed by " : 404".
                throw new PromoException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PromoException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }
}
