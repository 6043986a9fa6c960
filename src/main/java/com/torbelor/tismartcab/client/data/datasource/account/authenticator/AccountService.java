/*
 * Bound service whose onBind builds a fresh AccountAuthenticator on each bind and returns its
 * binder to Android's account framework.
 */
package com.torbelor.tismartcab.client.data.datasource.account.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

/**
 * Service that exposes the account authenticator.
 */
public class AccountService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        AccountAuthenticator authenticator = new AccountAuthenticator(this);
        return authenticator.getIBinder();
    }
}
