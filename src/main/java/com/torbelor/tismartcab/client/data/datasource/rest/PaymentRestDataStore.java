/*
 * Creates and queries payments over REST for PaymentDataStore. Each method builds a map body and
 * logs it with Android Log. It then runs a blocking ApiClient call and turns the body's error code
 * into a return value or a PaymentException. A non-200 status appends the HTTP code to the general
 * message, and an IOException becomes a PaymentException with a fixed connection message.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.PaymentDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.PaymentException;
import com.torbelor.tismartcab.client.data.model.response.payment.GeneratePaymentResponse;
import com.torbelor.tismartcab.client.data.model.response.payment.GetPaymentPendingResponse;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class PaymentRestDataStore implements PaymentDataStore {

    /**
     * Log tag is the fully qualified class name.
     */
    private static final String TAG = PaymentRestDataStore.class.getName();

    /**
     * Builds the body from serviceId plus the account id and token header read from
     * ClientApplication.getAccount(). A null account would throw a NullPointerException before any
     * request is sent.
     */
    @Override
    public int generatePayment(int serviceId) throws PaymentException {

        HashMap<String, Object> request = new HashMap<>();
        request.put("serviceId", serviceId);
        request.put("userId", ClientApplication.getAccount().getAccountId());
        request.put("tokenId", ClientApplication.getAccount().getTokenHeader());

        // The token is left out of the log
        Log.d(TAG, "GeneratePayment -> serviceId=" + serviceId + ", userId=" + request.get("userId"));

        try {
            Response<GeneratePaymentResponse> response = ApiClient.getApiClient().generatePayment(request).execute();

            if (response.code() == 200) {

                // OPERATION_TRUNCATE gets its own message, error_generate_payment_truncate, while
                // every other non-success code falls through to error_general.
                switch (ErrorCodeEnum.getError(response.body().getGeneratePaymentResult().getErrorCode())) {
                    case SUCCESS:

                        return response.body().getGeneratePaymentResult().getResult();

                    case OPERATION_TRUNCATE:

                        throw new PaymentException(ClientApplication.context.getString(R.string.error_generate_payment_truncate));

                    default:

                        throw new PaymentException(ClientApplication.context.getString(R.string.error_general));
                }
            } else {
                // For example, a 500 status yields the general error text followed by " : 500".
                throw new PaymentException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PaymentException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }


    }

    /**
     * Sends only the given userId, not the account read from ClientApplication, and returns the
     * server's int result.
     */
    @Override
    public int getPaymentPending(int userId) throws PaymentException {

        HashMap<String, Integer> request = new HashMap<>();
        request.put("userId", userId);

        // HashMap.toString prints the body in the form {userId=42}.
        Log.d(TAG, "GetPaymentPending -> " + request.toString());
        try {
            Response<GetPaymentPendingResponse> response = ApiClient.getApiClient().getPaymentPending(request).execute();

            if (response.code() == 200) {

                switch (ErrorCodeEnum.getError(response.body().getGetPaymentPendingResult().getErrorCode())) {

                    case SUCCESS:

                        return response.body().getGetPaymentPendingResult().getResult();

                    // EMPTY_DATA counts as no pending payment and returns 0 instead of throwing,
                    // so a caller cannot tell it apart from a server result of 0.
                    case EMPTY_DATA:

                        return 0;

                    default:

                        throw new PaymentException(ClientApplication.context.getString(R.string.error_general));

                }
            } else {
                throw new PaymentException(ClientApplication.context.getString(R.string.error_general) + " : " + response.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new PaymentException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }
}
