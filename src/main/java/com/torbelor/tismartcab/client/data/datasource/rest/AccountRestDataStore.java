/*
 * Performs account operations against the REST backend through ApiClient, running each Retrofit
 * call synchronously with execute(), so every method blocks and must be called off Android's main
 * thread. Most methods wrap their payload in a HashMap under a key the server expects and check
 * the HTTP status. They then pass the body's error code through ErrorCodeEnum.getError and either
 * return the result or throw an AccountException with a Spanish message, many read from string
 * resources via ClientApplication.context. An IOException from the call becomes a connection-error
 * AccountException. registerDevice and getProfile read the current account from
 * ClientApplication.getAccount() for the token header and email, so an account must be set before
 * they run; login takes the TokenHeader value from the response.
 */
package com.torbelor.tismartcab.client.data.datasource.rest;

import android.util.Log;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.ErrorCodeEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.AccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.exception.NetworkCodeNoExistsException;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.data.model.request.account.EditProfileRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.FindNetworkCodeRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.LoginRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.RegisterRequestData;
import com.torbelor.tismartcab.client.data.model.response.account.EditProfileResponse;
import com.torbelor.tismartcab.client.data.model.response.account.GetProfileResponse;
import com.torbelor.tismartcab.client.data.model.response.account.LoginResponse;
import com.torbelor.tismartcab.client.data.model.response.account.RecoverPasswordResponse;
import com.torbelor.tismartcab.client.data.model.response.account.RegisterDeviceResponse;
import com.torbelor.tismartcab.client.data.model.response.account.RegisterResponse;
import com.torbelor.tismartcab.client.data.model.response.account.data.LoginResultData;
import com.torbelor.tismartcab.client.data.model.response.account.data.ProfileResultData;
import com.torbelor.tismartcab.client.data.model.response.register.FindCodeResponse;
import com.torbelor.tismartcab.client.data.model.response.register.GetTermsAndConditionsResponse;
import com.torbelor.tismartcab.client.data.model.response.token.TokenResponse;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Response;

public class AccountRestDataStore implements AccountDataStore {

    private static final String TAG = AccountRestDataStore.class.getName();

    /**
     * Returns false without contacting the server. removerAccount, isAccountExist and getAccount
     * below likewise do no work, returning false or null where a value is due.
     */
    @Override
    public boolean createAccount(AccountDataEntity accountDataEntity) throws AccountException {
        return false;
    }

    @Override
    public void removerAccount() throws AccountException {

    }

    @Override
    public boolean isAccountExist() {
        return false;
    }

    @Override
    public AccountDataEntity getAccount() {
        return null;
    }

    @Override
    public LoginResultData login(LoginRequestData loginRequestData) throws AccountException {
        Log.d(TAG, "Begin Login Service");
        // The server expects the credentials nested under the "login" key, as {"login": {...}}.
        HashMap<String, LoginRequestData> request = new HashMap<>();
        request.put("login", loginRequestData);
        try {
            Response<LoginResponse> responseApi = ApiClient.getApiClient().loginData(request).execute();
            // Any non-2xx status fails here before the body is read, with a generic message rather
            // than one derived from an error code.
            if (!responseApi.isSuccessful()) {
                throw new AccountException("No se ha podido obtener su información");
            }
            switch (ErrorCodeEnum.getError(responseApi.body().getLoginResult().getErrorCode())) {
                case EMAIL_INVALIDATE:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_login_no_account));
                case PASSWORD_INVALIDATE:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_password_incorrect));
                case LOGIN_INVALIDATE:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_login_envalidate));
                // OPERATION_TRUNCATE is reported with the invalid-email message, while
                // EMAIL_INVALIDATE and NO_EXIST both use the no-account message.
                case OPERATION_TRUNCATE:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_email_invalidate));
                case SUCCESS:
                    // Copies the TokenHeader HTTP response header onto the result before returning
                    // it; if the header is absent the stored value is null.
                    responseApi.body().getLoginResult().getResult().setTokenHeader(responseApi.headers().get("TokenHeader"));
                    return responseApi.body().getLoginResult().getResult();
                case NO_EXIST:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_login_no_account));
                case INVALID_TOKEN_FACEBOOK:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_login_no_account_facebook_token));
                case USER_HAS_MULTIPLE_NETWORKS:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_user_has_multiple_networks));
                case USER_NO_REGISTERED_IN_MY_NETWORK_OR_IS_INACTIVE:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_user_no_registered_in_my_network_or_is_inactive));
                case USER_INACTIVE:
                    throw new AccountException(ClientApplication.context.getString(R.string.error_login_user_inactive));
                // Any error code not listed above ends in the generic message.
                default:
                    throw new AccountException("No se ha podido obtener su información");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new AccountException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public void registerDevice(String email, String notificationCode) throws AccountException {
        Log.d(TAG, "Begin Register Device Service");
        // Device type goes as the string "1" and userType as the integer 1.
        HashMap<String, Object> request = new HashMap<>();
        request.put("email", email);
        request.put("idDeviceType", "1");
        request.put("notificationCode", notificationCode);
        request.put("userType", 1);
        Log.d("registerDevice", request.toString());
        try {
            // Authenticates with the token header of the account currently held by
            // ClientApplication.
            Response<RegisterDeviceResponse> responseApi = ApiClient.getApiClient().registerDevice(ClientApplication.getAccount().getTokenHeader(), request).execute();
            // A failed HTTP status or a non-SUCCESS error code is only logged and the method
            // returns normally; only an IOException reaches the caller as an exception.
            if (!responseApi.isSuccessful()) {
                Log.d("FCM", "ERROR");
                return;
            }
            switch (ErrorCodeEnum.getError(responseApi.body().getResponse().getErrorCode())) {
                case SUCCESS:
                    Log.d("FCM", "SUCCESS");
                    break;
                default:
                    Log.d("FCM", "ERROR");
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new AccountException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }


    @Override
    public ProfileResultData getProfile() throws AccountException {
        Log.d(TAG, "Begin Get Profile Service");
        HashMap<String, Object> request = new HashMap<>();
        // Email and token header both come from the current account, so it must be set before this
        // runs.
        request.put("email", ClientApplication.getAccount().getEmail());
        request.put("userType", 1);
        try {
            Response<GetProfileResponse> responseApi = ApiClient.getApiClient().getProfile(ClientApplication.getAccount().getTokenHeader(), request).execute();
            // Only status 200 counts, not any 2xx as in login. Any other status, and any error
            // code other than SUCCESS or NO_EXIST, falls through to the generic profile error
            // below.
            if (responseApi.code() == 200) {
                switch (ErrorCodeEnum.getError(responseApi.body().getGetProfileResult().getErrorCode())) {
                    case SUCCESS:
                        return responseApi.body().getGetProfileResult().getResult();
                    case NO_EXIST:
                        throw new AccountException(ClientApplication.context.getString(R.string.error_login_no_account));
                }
            }
            throw new AccountException("No se ha podido obtener su perfil");
        } catch (IOException e) {
            e.printStackTrace();
            throw new AccountException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public void editProfile(EditProfileRequestData editProfileRequestData) throws AccountException {
        Log.d(TAG, "Begin Edit Profile Service");
        // Unlike getProfile, this sends no token header; the edit data is nested under "editUser".
        HashMap<String, EditProfileRequestData> request = new HashMap<>();
        request.put("editUser", editProfileRequestData);
        Log.d(TAG, request.toString());
        try {
            Response<EditProfileResponse> responseApi = ApiClient.getApiClient().editProfile(request).execute();
            if (responseApi.code() == 200) {
                switch (ErrorCodeEnum.getError(responseApi.body().getEditProfileResult().getErrorCode())) {
                    case SUCCESS:
                        return;
                    case LOGIN_INVALIDATE:
                        throw new AccountException(ClientApplication.context.getString(R.string.error_login_envalidate));
                    case PASSWORD_INVALIDATE:
                        throw new AccountException(ClientApplication.context.getString(R.string.error_password_incorrect));
                    case EMAIL_INVALIDATE:
                    // EMAIL_INVALIDATE and OPERATION_TRUNCATE share the invalid-email message.
                    case OPERATION_TRUNCATE:
                        throw new AccountException(ClientApplication.context.getString(R.string.error_email_invalidate));
                    case NO_EXIST:
                        throw new AccountException(ClientApplication.context.getString(R.string.error_login_no_account));
                }
            }
            // Reached for a non-200 status or any error code the switch does not list.
            throw new AccountException("No se ha podido guardar las modificaciones de su perfil");
        } catch (IOException e) {
            e.printStackTrace();
            throw new AccountException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    /**
     * The networkCode argument is sent under the "userType" key. NO_EXIST and
     * EMAIL_DOESNT_EXIST both report that the account does not exist.
     */
    @Override
    public void recoverPassword(String email, int networkCode) throws AccountException {
        Log.d(TAG, "Begin Recover Password Service");
        HashMap<String, Object> request = new HashMap<>();
        request.put("email", email);
        request.put("userType", networkCode);
        try {
            Response<RecoverPasswordResponse> responseApi = ApiClient.getApiClient().recoverPassword(request).execute();
            // A 200 with an error code other than SUCCESS, NO_EXIST or EMAIL_DOESNT_EXIST falls
            // out of the switch to the generic failure below.
            if (responseApi.code() == 200) {
                switch (ErrorCodeEnum.getError(responseApi.body().getResult().getErrorCode())) {
                    case SUCCESS:
                        return;
                    case NO_EXIST:
                    case EMAIL_DOESNT_EXIST:
                        throw new AccountException("No existe la cuenta ingresada");
                }
            }
            throw new AccountException("No se pudo generar una nueva contraseña");
        } catch (IOException e) {
            e.printStackTrace();
            throw new AccountException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public int registerClient(RegisterRequestData registerRequestData) throws AccountException {
        Log.d(TAG, "Begin Register Client Service");
        HashMap<String, RegisterRequestData> request = new HashMap<>();
        // Registration data is nested under "createUser"; on SUCCESS the integer result from the
        // response data is returned as is.
        request.put("createUser", registerRequestData);
        try {
            Response<RegisterResponse> responseApi = ApiClient.getApiClient().registerClient(request).execute();
            if (responseApi.code() == 200) {
                switch (ErrorCodeEnum.getError(responseApi.body().getResponseData().getErrorCode())) {
                    case SUCCESS:
                        return responseApi.body().getResponseData().getResult();
                    case EMAIL_EXIST:
                        throw new AccountException("El email ya está registrado");
                    case CELLPHONE_EXIST:
                        throw new AccountException("El número de celular ya está registrado");
                    // NO_EXIST is reported here with the operation-truncate message, not the
                    // no-account message it gets in the other methods.
                    case NO_EXIST:
                        throw new AccountException(ClientApplication.context.getString(R.string.error_operation_truncate));
                }
            }
            throw new AccountException("No se pudo realizar el registro.");
        } catch (IOException e) {
            e.printStackTrace();
            throw new AccountException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public String getToken(String email) throws AccountException {
        Log.d(TAG, "Begin Register Client Service");
        HashMap<String, String> request = new HashMap<>();
        request.put("userEmail", email);
        try {
            Response<TokenResponse> responseApi = ApiClient.getApiClient().getToken(request).execute();
            // Checks only for status 200 and then returns the body's response data directly, with
            // no error-code check.
            if (responseApi.code() != 200) {
                throw new AccountException("No se pudo obtener su token de sesion");
            }
            return responseApi.body().getResponseData();
        } catch (IOException e) {
            e.printStackTrace();
            throw new AccountException("No se ha podido conectar con el servidor. Revise su conexión a Internet.");
        }
    }

    @Override
    public String getTermsAndConditions() throws AccountException {
        String result;
        try {
            HashMap<String, Object> request = new HashMap<>();
            request.put("NetTypeUser", 1);
            Response<GetTermsAndConditionsResponse> responseRest = ApiClient.getApiClient().getTermsAndConditions(request).execute();
            // Success needs a 2xx status and the error code to equal the string "1.000" exactly,
            // compared directly instead of through ErrorCodeEnum. A null body throws
            // NullPointerException here, which the generic catch below turns into the connection
            // message.
            if (responseRest.isSuccessful() && responseRest.body().getResult().getErrorCode().equals("1.000")) {
                result = responseRest.body().getResult().getResult();
            } else {
                throw new AccountException("No se pudo obtener los términos y condiciones");
            }
        } catch (IOException io) {
            io.printStackTrace();
            throw new AccountException("Revise su conexión a Internet");
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof AccountException) {
                throw (AccountException) e;
            }
            throw new AccountException("Revise su conexión a Internet");
        }
        return result;
    }

    @Override
    public String findNetworkCode(FindNetworkCodeRequestData findCodeRequestData) throws AccountException, NetworkCodeNoExistsException {
        String result;
        try {
            // The request object is sent as is, not wrapped in a map.
            Response<FindCodeResponse> response = ApiClient.getApiClient().findNetworkCode(findCodeRequestData).execute();
            if (!response.isSuccessful()) {
                // A non-2xx status throws a plain Exception so that the generic catch below turns
                // it into the retry message.
                throw new Exception();
            }
            switch (ErrorCodeEnum.getError(response.body().getFindCodeResult().getErrorCode())) {
                case SUCCESS: {
                    result = response.body().getFindCodeResult().getResult();
                    break;
                }
                // Both network-code error cases throw the same NetworkCodeNoExistsException, a
                // separate type from the AccountException used for other failures.
                case NETWORK_CODE_NO_EXISTS: {
                    throw new NetworkCodeNoExistsException("El código no esta disponible");
                }
                case NETWORK_CODE_HAS_NOT_PRACTITEMPO_FUNCTIONALITY: {
                    throw new NetworkCodeNoExistsException("El código no esta disponible");
                }
                default: {
                    throw new AccountException("Vuelva a intentarlo en un momento");
                }
            }
        } catch (IOException e) {
            throw new AccountException("Revise su conexión a Internet");
        } catch (Exception e) {
            if (e instanceof NetworkCodeNoExistsException) {
                throw new NetworkCodeNoExistsException(e.getMessage());
            }
            throw new AccountException("Vuelva a intentarlo en un momento");
        }
        return result;
    }
}
