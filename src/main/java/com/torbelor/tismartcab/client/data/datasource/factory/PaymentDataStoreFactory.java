/*
 * Builds the PaymentDataStore for a data source; REST is the only source with a store.
 */
package com.torbelor.tismartcab.client.data.datasource.factory;

import android.content.Context;

import com.torbelor.tismartcab.client.data.datasource.DataStoreEnum;
import com.torbelor.tismartcab.client.data.datasource.factory.interfaces.PaymentDataStore;
import com.torbelor.tismartcab.client.data.datasource.rest.PaymentRestDataStore;

public class PaymentDataStoreFactory {

    private final Context context;

    public PaymentDataStoreFactory(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Constructor debe tener parámetros!!!!!");
        }
        // Application context kept; the REST store below does not receive it.
        this.context = context.getApplicationContext();
    }

    public PaymentDataStore create(DataStoreEnum source) {
        // Any source other than REST leaves this null, and null is what the caller gets.
        PaymentDataStore paymentDataStore = null;
        switch (source) {
            case REST:
                paymentDataStore = new PaymentRestDataStore();
                break;

        }
        return paymentDataStore;
    }
}
