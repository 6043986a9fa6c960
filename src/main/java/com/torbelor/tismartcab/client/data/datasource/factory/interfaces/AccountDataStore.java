/*
 * Declares the account operations a data store must offer: login, client registration, profile
 * read and edit, network-code lookup, token and terms retrieval, device registration, password
 * recovery, and storage of one local account through getAccount, isAccountExist, createAccount and
 * removerAccount. Every method reports failure with AccountException.
 */
package com.torbelor.tismartcab.client.data.datasource.factory.interfaces;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.exception.NetworkCodeNoExistsException;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.data.model.request.account.EditProfileRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.FindNetworkCodeRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.LoginRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.RegisterRequestData;
import com.torbelor.tismartcab.client.data.model.response.account.data.LoginResultData;
import com.torbelor.tismartcab.client.data.model.response.account.data.ProfileResultData;

public interface AccountDataStore {

    LoginResultData login(LoginRequestData loginRequestData) throws AccountException;

    int registerClient(RegisterRequestData registerRequestData) throws AccountException;

    ProfileResultData getProfile() throws AccountException;

    void editProfile(EditProfileRequestData editProfileRequestData) throws AccountException;

    /**
     * Also throws its own exception type for a network code that does not exist, so callers can
     * tell that case apart from other failures.
     */
    String findNetworkCode(FindNetworkCodeRequestData findNetworkCodeRequestData) throws AccountException, NetworkCodeNoExistsException;

    String getToken(String cellPhone) throws AccountException;

    String getTermsAndConditions() throws AccountException;

    void registerDevice(String idDeviceFireBase, String idUser) throws AccountException;

    /**
     * The implementation names these parameters id and type; only their position counts.
     */
    void recoverPassword(String email, int registerId) throws AccountException;

    AccountDataEntity getAccount() throws AccountException;

    boolean isAccountExist() throws AccountException;

    /**
     * In the shown implementation, true means an account of the type exists after the call, even
     * if it was already there.
     */
    boolean createAccount(AccountDataEntity accountDataEntity) throws AccountException;

    /**
     * In the shown implementation, this throws AccountException when no account of the type
     * exists.
     */
    void removerAccount() throws AccountException;
}
