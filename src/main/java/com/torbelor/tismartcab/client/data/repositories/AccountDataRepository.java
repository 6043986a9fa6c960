/*
 * Implements the account repository by picking, per call, either the ACCOUNT store or the REST
 * store from AccountDataStoreFactory and passing requests through it, with AccountDataMapper
 * converting store results into account and profile entities. Login and registration build request
 * objects, encrypt the password with MyKeystoreProvider before handing it to the store, and report
 * any encryption failure as an AccountException carrying the generic error string. Login, account
 * creation and account removal also keep the web service code in ShareAppPreferences in step with
 * the account: it is saved on login or creation and removed, together with the ApiClient, on
 * removal.
 */
package com.torbelor.tismartcab.client.data.repositories;

import android.provider.Settings;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.AccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.datasource.rest.api.ApiClient;
import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.exception.NetworkCodeNoExistsException;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.data.model.request.account.EditProfileRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.FindNetworkCodeRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.LoginRequestData;
import com.torbelor.tismartcab.client.data.model.request.account.RegisterRequestData;
import com.torbelor.tismartcab.client.data.util.MyKeystoreProvider;
import com.torbelor.tismartcab.client.domain.entities.ProfileEntity;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class AccountDataRepository implements AccountRepository {
    private final AccountDataStoreFactory accountDataStoreFactory;
    private final AccountDataMapper accountDataMapper;

    /**
     * Both collaborators are kept for the object's lifetime; no store instance is held, since
     * every method asks the factory again.
     */
    public AccountDataRepository(AccountDataStoreFactory accountDataStoreFactory, AccountDataMapper accountDataMapper)
    {
        this.accountDataStoreFactory = accountDataStoreFactory;
        this.accountDataMapper = accountDataMapper;
    }

    /**
     * Delegates to the ACCOUNT store rather than the REST store.
     */
    @Override
    public boolean isAccountExist() throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.ACCOUNT);
        return accountDataStore.isAccountExist();
    }

    /**
     * Reads the account through the ACCOUNT store and returns it unmapped as the data-layer
     * AccountDataEntity.
     */
    @Override
    public AccountDataEntity getAccount()throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.ACCOUNT);
        return accountDataStore.getAccount();
    }


    /**
     * Sends the credentials through the REST store and maps the reply with
     * transformLoginDataToAccountDataEntity. The device token field is filled with the
     * Settings.Secure ANDROID_ID, and the user type is fixed at 1 for every login.
     */
    @Override
    public AccountDataEntity login(String email, String password, int userAuthentication, String socialNetworkCode) throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);
        LoginRequestData loginRequestData=new LoginRequestData();
        loginRequestData.setEmail(email);
        loginRequestData.setUserType(1);
        loginRequestData.setUserAuthentication(userAuthentication);
        loginRequestData.setSocialNetworkCode(socialNetworkCode);
        loginRequestData.setDeviceToken(Settings.Secure.getString(ClientApplication.context.getContentResolver(),Settings.Secure.ANDROID_ID));

        // Encryption runs before the store is called, so a crypto failure aborts the login with no
        // store call; the stack trace is printed and the caller only sees the error_general
        // message.
        try {
            loginRequestData.setPassword(MyKeystoreProvider.encrypt(password));
        } catch ( UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException |
                NoSuchPaddingException | InvalidAlgorithmParameterException |
                IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            throw new AccountException(ClientApplication.context.getString(R.string.error_general));
        }

        AccountDataEntity accountDataEntity=accountDataMapper.transformLoginDataToAccountDataEntity(accountDataStore.login(loginRequestData));

        // ClientApplication.WSCode is persisted only when the mapper returned a non-null account,
        // so a login that maps to null leaves the stored code untouched and returns null to the
        // caller.
        if(accountDataEntity!=null)
            ShareAppPreferences.getInstance(ClientApplication.context).setWebServiceCode(ClientApplication.WSCode);
        return accountDataEntity;
    }

    @Override
    public void registerDevice(String deviceToken,String deviceType) throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);
        accountDataStore.registerDevice(deviceToken,deviceType);
    }

    /**
     * The web service code is written before the account is created and whatever createAccount
     * returns, so a false result still leaves the code stored.
     */
    @Override
    public boolean createAccount(AccountDataEntity accountDataEntity) throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.ACCOUNT);
        ShareAppPreferences.getInstance(ClientApplication.context).setWebServiceCode(ClientApplication.WSCode);
        return accountDataStore.createAccount(accountDataEntity);
    }

    /**
     * Always passes 1 as the second argument of the store's recoverPassword.
     */
    @Override
    public void recoverPassword(String email) throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);
        accountDataStore.recoverPassword(email,1);
    }

    /**
     * Builds a RegisterRequestData and returns the store's int result unchanged. isNetwork is
     * passed as the social network id, the photo URL is always sent as an empty string, and the
     * password is encrypted with the same error handling as login, so a crypto failure throws
     * before any store call.
     */
    @Override
    public int registerClient(String firstName, String lastName, String cellphone,
                              String email, String password, String documentType, String document, int isNetwork,
                              String socialNetworkCode, String codeMyNetTaxiParent) throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);
        RegisterRequestData registerRequestData=new RegisterRequestData();
        registerRequestData.setFirstName(firstName);
        registerRequestData.setLastName(lastName);
        registerRequestData.setCellphone(cellphone);
        registerRequestData.setEmail(email);

        try {
            registerRequestData.setPassword(MyKeystoreProvider.encrypt(password));
        } catch ( UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException |
                NoSuchPaddingException | InvalidAlgorithmParameterException |
                IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            throw new AccountException(ClientApplication.context.getString(R.string.error_general));
        }
        registerRequestData.setIdDocumentType(documentType);
        registerRequestData.setDocument(document);

        registerRequestData.setIdSocialNetwork(isNetwork);

        registerRequestData.setUrlPhoto("");

        registerRequestData.setSocialNetworkCode(socialNetworkCode);
        registerRequestData.setCodeMyNetTaxiParent(codeMyNetTaxiParent);

        return accountDataStore.registerClient(registerRequestData);
    }

    /**
     * Forwards the email to the REST store's getToken and returns its string as is.
     */
    @Override
    public String getToken(String email) throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);
        return accountDataStore.getToken(email);
    }

    /**
     * Fetches the profile from the REST store and maps it with
     * transformProfileDataToProfileentity.
     */
    @Override
    public ProfileEntity getProfile()throws AccountException
    {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);
        return accountDataMapper.transformProfileDataToProfileentity(accountDataStore.getProfile());
    }

    /**
     * The email is not a parameter but is read from ClientApplication.getAccount(), so an account
     * must be available there before this is called.
     */
    @Override
    public void editProfile(String firstName, String lastName, String cellPhone, String urlPhoto, String pin) throws AccountException {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);
        EditProfileRequestData editProfileRequestData=new EditProfileRequestData();
        editProfileRequestData.setUrlPhoto(urlPhoto);
        editProfileRequestData.setLastName(lastName);
        editProfileRequestData.setFirstName(firstName);
        editProfileRequestData.setCellPhone(cellPhone);
        editProfileRequestData.setPin(pin);
        editProfileRequestData.setEmail(ClientApplication.getAccount().getEmail());
        accountDataStore.editProfile(editProfileRequestData);
    }


    /**
     * Order matters: the account is removed through the ACCOUNT store first, and the web service
     * code and the ApiClient are cleared only after that; if removerAccount throws, the stored
     * code and the client remain.
     */
    @Override
    public void removerAccount() throws AccountException {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.ACCOUNT);
        accountDataStore.removerAccount();
        ShareAppPreferences.getInstance(ClientApplication.context).removeWebServiceCode();
        ApiClient.removeApiClient();
    }

    @Override
    public String getTermsAndConditions() throws AccountException {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);
        return accountDataStore.getTermsAndConditions();
    }

    /**
     * Wraps userType and networkCode into a FindNetworkCodeRequestData; a
     * NetworkCodeNoExistsException from the REST store reaches the caller as declared.
     */
    @Override
    public String findNetworkCode(int userType, String networkCode) throws AccountException, NetworkCodeNoExistsException {
        AccountDataStore accountDataStore=accountDataStoreFactory.create(DataStoreEnum.REST);

        FindNetworkCodeRequestData findNetworkCodeRequestData=new FindNetworkCodeRequestData();
        findNetworkCodeRequestData.setUserType(userType);
        findNetworkCodeRequestData.setNetworkCode(networkCode);

        return accountDataStore.findNetworkCode(findNetworkCodeRequestData);
    }
}
