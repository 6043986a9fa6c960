/*
 * Drives the add-card screen. On init it fills the month and year pickers and defaults the brand
 * to Visa, and the brand buttons then overwrite that choice. addNewCard validates every field
 * before handing the card to a register interactor that reports back through a callback. The view
 * passed to init is used by addNewCard and by both callbacks, so init has to come first. The
 * chosen brand is the only other state carried between calls.
 */
package com.torbelor.tismartcab.client.presentation.service.presenter.implementations;

import android.content.Context;
import android.text.TextUtils;

import com.torbelor.tismartcab.client.data.datasource.factory.CardDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.CardDataMapper;
import com.torbelor.tismartcab.client.data.repositories.CardDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RegisterNewCardInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RegisterNewCardInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.presenter.AddNewCardPresenter;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IAddNewCardView;
import com.torbelor.tismartcab.client.presentation.utils.creditcard.CreditCardUtils;
import com.torbelor.tismartcab.client.presentation.utils.creditcard.enums.CreditCardTypeEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AddNewCardPresenterImpl implements AddNewCardPresenter {

    private IAddNewCardView view;
    private RegisterNewCardInteractor registerNewCardInteractor;
    private Context context;

    /**
     * The brand is used both to validate the number and, through its name field, as the brand sent
     * to the interactor; it is null until init runs.
     */
    private CreditCardTypeEnum creditCardTypeEnum;

    /**
     * Builds its own repository and interactor from the context, using the application's shared
     * background and main-thread executors.
     */
    public AddNewCardPresenterImpl(Context context) {
        this.context = context;
        CardDataRepository repository = new CardDataRepository(new CardDataStoreFactory(context), new CardDataMapper());
        this.registerNewCardInteractor =
                new RegisterNewCardInteractorImpl(ClientApplication.threadExecutor,
                        ClientApplication.mainThreadExecutor,
                        repository);
    }

    @Override
    public void init(IAddNewCardView view) {
        this.view = view;
        this.view.onMonthsCreated(getLstMonths());
        this.view.onYearsCreated(getLstYears());
        this.creditCardTypeEnum = CreditCardTypeEnum.VISA;
    }

    @Override
    public void onVisaClicked() {
        this.creditCardTypeEnum = CreditCardTypeEnum.VISA;
    }

    @Override
    public void onMasterClicked() {
        this.creditCardTypeEnum = CreditCardTypeEnum.MASTERCARD;
    }

    @Override
    public void onAmexClicked() {
        this.creditCardTypeEnum = CreditCardTypeEnum.AMEX;
    }

    @Override
    public void addNewCard(String cardOwner, String DNI, String cardNumber, String cvv, int month, int year) {
        view.showProgress();
        boolean isValid = true;

        if (TextUtils.isEmpty(cardOwner)) {
            view.onCardOwnerEmpty();
            isValid = false;
        }

        if (TextUtils.isEmpty(DNI)) {
            view.onDNIEmpty();
            isValid = false;
        }

        if (TextUtils.isEmpty(cardNumber)) {
            view.onCardNumberEmpty();
            isValid = false;
        }

        if (TextUtils.isEmpty(cvv)) {
            view.onCVVEmpty();
            isValid = false;
        }

        // Zero is the placeholder entry at the head of both picker lists, so it means nothing was
        // chosen.
        if (month == 0 || year == 0) {
            view.onMonthOrYearNotSelected();
            isValid = false;
        }

        if (creditCardTypeEnum == null || creditCardTypeEnum == CreditCardTypeEnum.SELECT_ONE) {
            view.onCreditCardNotSelected();
            isValid = false;
        }

        // The number is checked against the brand only when both are present, so an empty number
        // gets just the empty-field message.
        if (!TextUtils.isEmpty(cardNumber) && creditCardTypeEnum != null && creditCardTypeEnum != CreditCardTypeEnum.SELECT_ONE) {
            if (!CreditCardUtils.isValidCard(cardNumber, creditCardTypeEnum)) {
                view.onCardNumberInvalid();
                isValid = false;
            }
        }

        if (!isValid) {
            view.dismissProgress();
            return;
        }

        // Expiration date in "yyyy/MM" form
        String yearPrefix = String.valueOf(year) + "/";
        // A month below 10 gets a leading zero, so month 3 of year Y becomes "Y/03" while month 11
        // becomes "Y/11".
        String expirationDate = month < 10 ? yearPrefix + "0" + String.valueOf(month) : yearPrefix + String.valueOf(month);

        // Both outcomes dismiss the progress indicator before telling the view; arguments go as
        // owner, brand name, number, expiry, DNI, CVV.
        registerNewCardInteractor.execute(new RegisterNewCardInteractor.Callback() {
            @Override
            public void onRegisterNewCardSuccess() {
                view.dismissProgress();
                view.onRegisterNewCardSuccess();
            }

            @Override
            public void onError(String error) {
                view.dismissProgress();
                view.onRegisterNewCardError(error);
            }
        }, cardOwner, creditCardTypeEnum.name, cardNumber, expirationDate, DNI, cvv);
    }


    /*PRIVATE METHODS*/
    private List<Integer> getLstMonths() {
        // Entry 0 is the no-selection placeholder; 1 to 12 are the months.
        List<Integer> lstMonths = new ArrayList<>();
        lstMonths.add(0);
        lstMonths.add(1);
        lstMonths.add(2);
        lstMonths.add(3);
        lstMonths.add(4);
        lstMonths.add(5);
        lstMonths.add(6);
        lstMonths.add(7);
        lstMonths.add(8);
        lstMonths.add(9);
        lstMonths.add(10);
        lstMonths.add(11);
        lstMonths.add(12);
        return lstMonths;
    }

    private List<Integer> getLstYears() {
        Calendar c = Calendar.getInstance(Locale.getDefault());
        List<Integer> lstYears = new ArrayList<>();
        lstYears.add(0);

        // Both i and y advance each pass and i starts at y, so the loop makes ten passes: if the
        // current year is Y the list becomes 0, Y, Y+1 … Y+9.
        int y = c.get(Calendar.YEAR), ey = y + 10;
        for (int i = y; i < ey; i++) {
            lstYears.add(y++);
        }

        return lstYears;
    }
}
