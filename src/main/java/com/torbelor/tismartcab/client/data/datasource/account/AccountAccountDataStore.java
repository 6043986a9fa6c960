/*
 * Keeps the signed-in user's profile in the Android AccountManager as an account of the app's
 * account type. The email is the account name and each other field is a string user-data entry.
 * createAccount writes the entry, getAccount reads the first account of the type back into an
 * AccountDataEntity, and isAccountExist checks that one is present. removerAccount deletes the
 * Firebase instance ID and then the first account. The other interface operations return null or
 * 0, or do nothing.
 */
package com.torbelor.tismartcab.client.data.datasource.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.AccountDataStore;
import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.exception.NetworkCodeNoExistsException;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.data.model.request.account.EditProfileRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.FindNetworkCodeRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.LoginRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.RegisterRequestData;
import com.torbelor.tismartcab.client.data.model.response.account.data.LoginResultData;
import com.torbelor.tismartcab.client.data.model.response.account.data.ProfileResultData;

import java.io.IOException;

public class AccountAccountDataStore implements AccountDataStore {

    private AccountManager accountManager;
    /**
     * Read from a string resource; every lookup filters by this type, so accounts of other types
     * are not seen here.
     */
    private final String ACCOUNT_TYPE;

    public AccountAccountDataStore(Context context) {
        ACCOUNT_TYPE = context.getString(R.string.app_account_type);
        accountManager = AccountManager.get(context);

    }

    /**
     * Returns null for any request; getProfile, findNetworkCode, getToken and
     * getTermsAndConditions below do the same.
     */
    @Override
    public LoginResultData login(LoginRequestData loginRequestData) throws AccountException {
        return null;
    }

    /**
     * Returns 0 for any request.
     */
    @Override
    public int registerClient(RegisterRequestData registerRequestData) throws AccountException {
        return 0;
    }

    @Override
    public ProfileResultData getProfile() throws AccountException {
        return null;
    }

    /**
     * Does nothing, and so do registerDevice and recoverPassword.
     */
    @Override
    public void editProfile(EditProfileRequestData editProfileRequestData) throws AccountException {

    }

    @Override
    public String findNetworkCode(FindNetworkCodeRequestData findNetworkCodeRequestData) throws AccountException, NetworkCodeNoExistsException {
        return null;
    }

    @Override
    public String getToken(String cellPhone) throws AccountException {
        return null;
    }


    @Override
    public String getTermsAndConditions() throws AccountException {
        return null;
    }

    @Override
    public void registerDevice(String idDeviceFireBase, String idUser) throws AccountException {

    }

    @Override
    public void recoverPassword(String id, int type) throws AccountException {

    }

    @Override
    public AccountDataEntity getAccount() throws AccountException {
        try {
            // With no account, indexing [0] throws ArrayIndexOutOfBoundsException; the catch below
            // turns that, and any other failure, into an AccountException carrying its message.
            Account firstAccount = accountManager.getAccountsByType(ACCOUNT_TYPE)[0];

            AccountDataEntity accountDataEntity = new AccountDataEntity();
            // The email comes from the account name, which createAccount sets from getEmail, not
            // from a user-data key.
            accountDataEntity.setEmail(firstAccount.name);
            // createAccount does not put a "dni" entry in its bundle, so this value only exists if
            // it was stored some other way.
            accountDataEntity.setDni(accountManager.getUserData(firstAccount, "dni"));
            accountDataEntity.setFirstName(accountManager.getUserData(firstAccount, "firstName"));
            accountDataEntity.setLastName(accountManager.getUserData(firstAccount, "lastName"));
            // Integer.valueOf throws NumberFormatException when the stored id is null or not
            // numeric, which also ends up as an AccountException.
            accountDataEntity.setAccountId(Integer.valueOf(accountManager.getUserData(firstAccount, "id")));
            accountDataEntity.setCompanyCode(accountManager.getUserData(firstAccount, "companyCode"));
            accountDataEntity.setPinCode(accountManager.getUserData(firstAccount, "pinCode"));
            accountDataEntity.setPhone(accountManager.getUserData(firstAccount, "phone"));
            accountDataEntity.setTokenHeader(accountManager.getUserData(firstAccount, "tokenHeader"));
            accountDataEntity.setRadioSearchDefault(accountManager.getUserData(firstAccount, "radioSearchDefault"));
            accountDataEntity.setMyNetworkCode(accountManager.getUserData(firstAccount, "my_network_code"));
            return accountDataEntity;
        } catch (Exception e) {
            e.printStackTrace();
            throw new AccountException(e.getMessage());
        }
    }

    @Override
    public boolean isAccountExist() throws AccountException {
        return accountManager.getAccountsByType(ACCOUNT_TYPE).length > 0;
    }

    @Override
    public boolean createAccount(AccountDataEntity accountDataEntity) throws AccountException {
        // Keys here must match the ones getAccount reads, or those fields come back without their
        // stored values.
        Bundle bundle = new Bundle();
        // The int id is stored as text, e.g. 42 becomes "42", and getAccount parses it back with
        // Integer.valueOf.
        bundle.putString("id", accountDataEntity.getAccountId() + "");
        bundle.putString("firstName", accountDataEntity.getFirstName());
        bundle.putString("lastName", accountDataEntity.getLastName());
        bundle.putString("phone", accountDataEntity.getPhone());
        bundle.putString("companyCode", accountDataEntity.getCompanyCode());
        bundle.putString("pinCode", accountDataEntity.getPinCode());
        bundle.putString("tokenHeader", accountDataEntity.getTokenHeader());
        bundle.putString("radioSearchDefault", accountDataEntity.getRadioSearchDefault());
        bundle.putString("my_network_code", accountDataEntity.getMyNetworkCode());
        Account account = new Account(accountDataEntity.getEmail(), ACCOUNT_TYPE);

        // The flag this call returns is not checked. The result below only tells whether any
        // account of the type exists afterwards, so an account that was already there also gives
        // true.
        accountManager.addAccountExplicitly(account, "password", bundle);

        return accountManager.getAccountsByType(ACCOUNT_TYPE).length > 0;
    }

    @Override
    public void removerAccount() throws AccountException {
        try {
            // Deleting the Firebase instance ID comes first; an IOException is only printed, and
            // account removal still goes ahead.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (accountManager.getAccountsByType(ACCOUNT_TYPE).length > 0) {
            Account firstAccount = accountManager.getAccountsByType(ACCOUNT_TYPE)[0];
            // The four-argument removeAccount exists from API 22, and older releases use the
            // three-argument form. Both pass null callback and handler, and the returned future is
            // ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccount(firstAccount, null, null, null);
            } else {
                accountManager.removeAccount(firstAccount, null, null);
            }
        } else {
            // Reached only after the Firebase ID has already been deleted, so a call with no
            // account still clears it before failing.
            throw new AccountException("No hay cuenta");
        }
    }
}
