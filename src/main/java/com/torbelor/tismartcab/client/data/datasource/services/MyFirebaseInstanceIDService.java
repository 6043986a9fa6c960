/*
 * Keeps the Firebase registration token current. When the token refreshes, it is saved to shared
 * preferences and, if an account is stored on the device, registered with the backend under that
 * account's email.
 */
package com.torbelor.tismartcab.client.data.datasource.services;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.torbelor.tismartcab.client.data.datasource.account.AccountAccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.AccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.datasource.rest.AccountRestDataStore;
import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.presentation.ClientApplication;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getName();

    private AccountDataStore restStore;
    private AccountDataStore dataStore;

    @Override
    public void onTokenRefresh() {

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Token refreshed");

        // A null or empty token ends the method before anything is saved or sent.
        if (refreshedToken == null || refreshedToken.length() <= 0)
            return;

        restStore = new AccountRestDataStore();
        dataStore = new AccountAccountDataStore(getApplicationContext());

        // Saved before the account check, so the newest token is kept even when no account is
        // stored yet.
        ShareAppPreferences.getInstance(this).setPreferenceToken(refreshedToken);

        try {
            // Registration happens only when an account exists locally; otherwise only the stored
            // preference changes.
            if (dataStore.isAccountExist() == true) {
                try {
                    // A registration failure is logged here. Other exceptions, including any
                    // raised while reading the account, are logged by the outer catch.
                    restStore.registerDevice(ClientApplication.getAccount().getEmail(), refreshedToken);
                } catch (AccountException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
