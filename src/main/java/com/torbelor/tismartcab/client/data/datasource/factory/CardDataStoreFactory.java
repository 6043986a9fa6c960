/*
 * Builds the CardDataStore for a data source; only REST has an implementation here.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.CardDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.CardRestDataStore;

public class CardDataStoreFactory {

    private final Context context;

    public CardDataStoreFactory(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Constructor debe tener parámetros!!!!!");
        }
        // Application context kept, though the REST store is built without it.
        this.context = context.getApplicationContext();
    }

    public CardDataStore create(DataStoreEnum source) {
        // ACCOUNT matches no case, so it returns null and callers must pass REST.
        CardDataStore cardDataStore = null;
        switch (source) {
            case REST:
                cardDataStore = new CardRestDataStore();
                break;

        }
        return cardDataStore;
    }
}
