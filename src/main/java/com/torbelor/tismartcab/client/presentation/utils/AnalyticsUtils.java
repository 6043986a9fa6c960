/*
 * Builds Google Analytics event hits for the client application. It fills category, action and
 * label only when they are given, and adds custom dimensions from the signed-in account and the
 * app name. Each helper returns the same builder it receives, so the calls can be chained before a
 * hit is sent.
 */
package com.torbelor.tismartcab.client.presentation.utils;

import com.google.android.gms.analytics.HitBuilders;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.utils.enums.AnalyticsCustomDimension;

public class AnalyticsUtils {

    private ClientApplication mClientApplication;

    public AnalyticsUtils(ClientApplication clientApplication) {
        mClientApplication = clientApplication;
    }

    /**
     * A null argument leaves the builder's matching field untouched rather than clearing it.
     */
    private HitBuilders.EventBuilder setHit(HitBuilders.EventBuilder eventBuilder, String category, String action, String label) {

        if (category != null) {
            eventBuilder.setCategory(category);
        }
        if (action != null) {
            eventBuilder.setAction(action);
        }
        if (label != null) {
            eventBuilder.setLabel(label);
        }

        return eventBuilder;
    }

    /**
     * Account dimensions are added only when an account exists and enableAccount is true. With a
     * first name "A" and a last name "B", the name dimension becomes "A B"; a null part turns into
     * the text "null" through string concatenation.
     */
    private HitBuilders.EventBuilder setCustomDimensions(HitBuilders.EventBuilder eventBuilder, boolean enableAccount, boolean enableAppName) {
        AccountDataEntity accountEntity = ClientApplication.getAccount();
        if (accountEntity != null && enableAccount) {
            eventBuilder.setCustomDimension(AnalyticsCustomDimension.ID_PERSON.value,
                    String.valueOf(accountEntity.getAccountId()));
            eventBuilder.setCustomDimension(AnalyticsCustomDimension.NAME.value,
                    String.valueOf(accountEntity.getFirstName() + " " + accountEntity.getLastName()));
            eventBuilder.setCustomDimension(AnalyticsCustomDimension.EMAIL.value,
                    String.valueOf(accountEntity.getEmail()));
            eventBuilder.setCustomDimension(AnalyticsCustomDimension.CELLPHONE.value,
                    String.valueOf(accountEntity.getPhone()));
        }

        // The app name comes from the application-wide context's string resource and does not
        // depend on any account.
        if (enableAppName) {
            eventBuilder.setCustomDimension(AnalyticsCustomDimension.APP_NAME.value,
                    ClientApplication.context.getString(R.string.app_name));
        }

        return eventBuilder;
    }

    public void sendScreenName(String screenName) {

    }

    public void sendHit(final String category, final String action, final String label, String value) {

    }
}
