/*
 * Picks the AccountDataStore implementation for a DataStoreEnum value. Only the ACCOUNT store
 * needs the context, which is kept as the application context.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.account.AccountAccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.AccountDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.AccountRestDataStore;

/**
 * REST gives the store of the server's account endpoints, ACCOUNT the store of the account kept
 * in the device's AccountManager.
 */
public class AccountDataStoreFactory {

    private final Context context;

    public AccountDataStoreFactory(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Constructor debe tener parámetros!!!!!");
        }
        // The application context is kept so the factory does not hold an Activity alive; a null
        // context is rejected at construction.
        this.context = context.getApplicationContext();
    }

    public AccountDataStore create(DataStoreEnum source) {
        // Both enum values have a case, so any non-null source gives a store. Switching on a null
        // enum throws NullPointerException.
        AccountDataStore accountDataStore = null;
        switch (source) {
            case REST:
                accountDataStore = new AccountRestDataStore();
                break;
            case ACCOUNT:
                accountDataStore = new AccountAccountDataStore(context);
                break;
        }
        return accountDataStore;
    }
}
