/*
 * Presenter contract for the collection-request form: besides attaching and detaching its view, it
 * takes the form's fields plus the expected document-number length for validation.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.ICollectionRequestView;

public interface CollectionRequestPresenter extends BasePresenter<ICollectionRequestView> {
    void requestPay(String firstName, String lastName, int idDocType, String docNumber, String phoneNumber, String email, int tvDocNumberLength);
}
