/*
 * Presenter of the web-service code dialog: onAcceptClicked rejects a blank code with a localized
 * message, or else stores the trimmed code and tells the view. init must run first, since both
 * paths call the view.
 */
package com.torbelor.tismartcab.client.presentation.splash.presenter.implementations;

import android.app.Activity;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.splash.presenter.InitWsPopupPresenter;
import com.torbelor.tismartcab.client.presentation.splash.view.interfaces.IInitWsPopupView;

/**
 * Keeps the typed code in ClientApplication.WSCode, from where the account repository stores it
 * in the preferences at the next login.
 */
public class InitWsPopupPresenterImpl implements InitWsPopupPresenter {

    /**
     * Used only to read the empty-code message from resources.
     */
    private Activity activity;
    private IInitWsPopupView view;

    public InitWsPopupPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void init(IInitWsPopupView view) {
        this.view = view;
    }

    @Override
    public void onAcceptClicked(String code) {
        // Whitespace-only input counts as empty.
        if (code.trim().isEmpty()) {
            view.onCodeEmpty(activity.getString(R.string.init_ws_popup_code_empty));
            return;
        }
        // Stored trimmed, so " ABC " becomes "ABC".
        ClientApplication.WSCode = code.trim();
        view.onCodeInputSuccess();
    }
}
