/*
 * Declares the account operations the domain layer relies on: registration, login, password
 * recovery, terms, profile reads and edits, the locally kept account, device registration and
 * network-code lookup. Every method reports failure with AccountException, so callers handle one
 * checked type; findNetworkCode alone adds NetworkCodeNoExistsException as a separate case.
 */
package com.torbelor.tismartcab.client.domain.repositories;

import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.exception.NetworkCodeNoExistsException;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.domain.entities.ProfileEntity;

public interface AccountRepository {

    int registerClient(String email, String password, String name,
                        String lastName, String phone, String document,
                        String countryId, int cityId, String documentType,
                        String referralCode) throws AccountException;

    AccountDataEntity login(String email, String password, int accounTtype, String keyCode) throws AccountException;

    void recoverPassword(String pEmail) throws AccountException;

    String getTermsAndConditions() throws AccountException;

    boolean createAccount(AccountDataEntity data) throws AccountException;

    ProfileEntity getProfile() throws AccountException;

    void editProfile(String name, String lastName, String email, String phone, String referenceAddress) throws AccountException;

    /**
     * ClientApplication.getAccount calls this before getAccount, and if either one throws it calls
     * removerAccount and sends the user back to the splash screen.
     */
    boolean isAccountExist() throws AccountException;

    AccountDataEntity getAccount() throws AccountException;

    void removerAccount() throws AccountException;

    String getToken(String jsonString) throws AccountException;

    void registerDevice(String token, String serial) throws AccountException;

    String findNetworkCode(int enterPriseId, String networkCode) throws AccountException, NetworkCodeNoExistsException;
}
