package com.torbelor.tismartcab.client.presentation.register.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.ITermsAndConditionsView;

public interface TermsAndContidionsPresenter extends BasePresenter<ITermsAndConditionsView> {

    /**
     * Loads the terms from the server; the view gets the HTML or the error message.
     */
    void getTermsAndConditions();
}
