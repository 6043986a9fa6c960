/*
 * Validates the collection-request form and submits it only when every field passes. Submission
 * goes through an interactor built with the application's two shared executors over a repository
 * created from the Context. initialize must attach the view before requestPay, because validation
 * and the progress indicator call the view directly. Both callbacks check that the view is still
 * attached and not finishing before touching it, so a result that arrives after deattach is
 * dropped.
 */
package com.torbelor.tismartcab.client.presentation.network.presenter.implementations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.MyNetworkDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.MyNetworkDataMapper;
import com.torbelor.tismartcab.client.data.repositories.NetworkDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RequestPayNetworkInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RequestPayNetworkInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.network.presenter.CollectionRequestPresenter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.ICollectionRequestView;

public class CollectionRequestPresenterImpl implements CollectionRequestPresenter {
    private ICollectionRequestView mView;
    private RequestPayNetworkInteractor requestPayNetworkInteractor;

    public CollectionRequestPresenterImpl(Context mContext) {
        NetworkDataRepository repository = new NetworkDataRepository(new MyNetworkDataStoreFactory(mContext),
                new MyNetworkDataMapper());
        requestPayNetworkInteractor = new RequestPayNetworkInteractorImpl(ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor, repository);
    }

    @Override
    public void initialize(ICollectionRequestView mView) {
        this.mView = mView;
    }

    @Override
    public void deattach() {
        this.mView = null;
    }

    @Override
    public void requestPay(String firstName, String lastName, int idDocType, String docNumber, String phoneNumber,
                           String email, int tvDocNumberLength) {
        // Progress is shown only after validation passes; a failed form leaves only the field
        // errors on the view and sends nothing.
        if(isValidForm(firstName, lastName, idDocType, docNumber, phoneNumber, email, tvDocNumberLength)) {
            mView.showProgress();
            // The interactor receives every form value except tvDocNumberLength, which serves only
            // the validation step.
            requestPayNetworkInteractor.execute(new RequestPayNetworkInteractor.Callback() {
                @Override
                public void onSuccess() {
                    if (mView != null && !mView.isFinishing()) {
                        mView.hideProgress();
                        mView.onRequestPaySuccess();
                    }
                }

                @Override
                public void onError(String message) {
                    if (mView != null && !mView.isFinishing()) {
                        mView.hideProgress();
                        mView.showError(message);
                    }
                }
            }, firstName, lastName, idDocType, docNumber, phoneNumber, email);
        }
    }

    /**
     * Every check runs even after an earlier one fails, so all invalid fields are flagged in one
     * pass; the result is false if any single check failed.
     */
    private boolean isValidForm(String firstName, String lastName, int idDocType, String docNumber, String phoneNumber,
                                String email, int tvDocNumberLength) {
        boolean isValid = true;

        if(TextUtils.isEmpty(firstName)) {
            mView.showErrorFirstname(R.string.tv_error_firstname_empty);
            isValid = false;
        }

        if(TextUtils.isEmpty(lastName)) {
            mView.showErrorLastname(R.string.tv_error_lastname_empty);
            isValid = false;
        }

        // A document type id of 0 is treated as no type chosen.
        if(idDocType == 0) {
            mView.showErrorDocumentType(R.string.tv_error_doc_type_empty);
            isValid = false;
        }

        if(TextUtils.isEmpty(docNumber)) {
            mView.showErrorDocumentNumber(R.string.tv_error_doc_number_empty);
            isValid = false;
        } else if(docNumber.length() != tvDocNumberLength) {
            mView.showErrorDocumentNumber(R.string.tv_error_doc_number_invalid_length);
            isValid = false;
        }

        if(TextUtils.isEmpty(phoneNumber)) {
            mView.showErrorPhone(R.string.tv_error_phone_empty);
            isValid = false;
        }

        if(TextUtils.isEmpty(email)) {
            mView.showErrorEmail(R.string.tv_error_email_empty);
            isValid = false;
        }

        // This format check runs independently of the empty check above and uses Android's
        // built-in email pattern.
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mView.showErrorEmail(R.string.tv_error_email_invalid_format);
            isValid = false;
        }

        return isValid;
    }
}
