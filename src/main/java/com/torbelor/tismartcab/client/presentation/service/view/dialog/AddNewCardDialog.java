/*
 * Shows a full-screen form for a card's owner, DNI, number, CVV and expiry month and year, plus a
 * choice among three card types. The add button passes the raw values to the presenter. onCreate
 * builds the presenter and a progress dialog, onCreateView binds the views, and onViewCreated
 * gives this view to the presenter and preselects the first card type. The IAddNewCardView methods
 * below fill the spinners, put errors on fields, show alerts and toggle the progress dialog. After
 * a successful registration, accepting the alert notifies the listener and closes the form.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.service.presenter.AddNewCardPresenter;
import com.torbelor.tismartcab.client.presentation.service.presenter.implementations.AddNewCardPresenterImpl;
import com.torbelor.tismartcab.client.presentation.service.view.adapter.AddNewCardSpinnerAdapter;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IAddNewCardView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.List;

public class AddNewCardDialog extends DialogFragment implements IAddNewCardView {

    /**
     * Holds the class's full name, which newInstance passes to Fragment.instantiate.
     */
    public static final String TAG = AddNewCardDialog.class.getName();

    @BindView(R.id.etAddNewCardOwner) CustomEditText etAddNewCardOwner;
    @BindView(R.id.etAddNewCardDNI) CustomEditText etAddNewCardDNI;
    @BindView(R.id.etAddNewCardCardNumber) CustomEditText etAddNewCardCardNumber;
    @BindView(R.id.etAddNewCardCVV) CustomEditText etAddNewCardCVV;
    @BindView(R.id.spAddNewCardMonth) Spinner spAddNewCardMonth;
    @BindView(R.id.spAddNewCardYear) Spinner spAddNewCardYear;
    @BindView(R.id.tvAddNewCardVisa) CustomTextView tvAddNewCardVisa;
    @BindView(R.id.tvAddNewCardMaster) CustomTextView tvAddNewCardMaster;
    @BindView(R.id.tvAddNewCardAmex) CustomTextView tvAddNewCardAmex;
    @BindView(R.id.tvVersionApp) protected CustomTextView tvVersionApp;

    private Unbinder unbinder;
    private AddNewCardPresenter addNewCardPresenter;
    /**
     * Exists only from onCreate to onDestroy, so showProgress and dismissProgress work only in
     * that span.
     */
    private ProgressDialog progressDialog;

    /**
     * Set on this instance by newInstance; onRegisterNewCardSuccess calls it. A dialog that
     * Android recreates after its host was destroyed has none, so no old host is kept.
     */
    private AddNewCardDialogListener addNewCardDialogListener;


    /**
     * Fragment.instantiate creates the fragment by class name through its no-argument constructor;
     * the listener is then set on the instance it returns.
     */
    public static AddNewCardDialog newInstance(Context context, AddNewCardDialogListener addNewCardDialogListener) {
        AddNewCardDialog addNewCardDialog = (AddNewCardDialog) Fragment.instantiate(context, TAG);
        addNewCardDialog.addNewCardDialogListener = addNewCardDialogListener;
        return addNewCardDialog;
    }

    public interface AddNewCardDialogListener {
        void addNewCardSuccess();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists. It gets this view only in
        // onViewCreated, after binding.
        addNewCardPresenter = new AddNewCardPresenterImpl(getActivity());

        progressDialog = new ProgressDialog(getActivity());
        // Back does not close it; only dismissProgress or onDestroy do.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.add_new_card_Register_new_card_loading_text));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_new_card, container, false);

        // ButterKnife finds AddNewCardDialog_ViewBinding and fills the @BindView fields. The
        // Unbinder it returns is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the view fields and click listeners, then closes the progress dialog so it is not
        // left on screen after the fragment is gone.
        unbinder.unbind();
        progressDialog.dismiss();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with a full-screen styled one; the view from onCreateView
        // becomes its content.
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Done here because the dialog's window exists only after onCreateDialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));

        // Placed after binding so that any callback made from init finds its fields set.
        addNewCardPresenter.init(this);

        // Starts with the first type selected and the CVV limited to 3 characters, the same as
        // tapping it.
        onVisaClicked();
    }

    @OnClick(R.id.btAddNewCardAddCard)
    public void onAddCardClicked() {
        // The selections are cast to Integer, so the spinner adapters must hold Integer items, as
        // set in onMonthsCreated and onYearsCreated.
        addNewCardPresenter.addNewCard(
                etAddNewCardOwner.getText().toString(),
                etAddNewCardDNI.getText().toString(),
                etAddNewCardCardNumber.getText().toString(),
                etAddNewCardCVV.getText().toString(),
                (Integer)spAddNewCardMonth.getSelectedItem(),
                (Integer)spAddNewCardYear.getSelectedItem()
        );
    }

    /**
     * Each of the three type handlers tells the presenter, marks only its own label as selected
     * and replaces the CVV filter: 3 characters for the first two types, 4 for the third.
     */
    @OnClick(R.id.tvAddNewCardVisa)
    public void onVisaClicked() {
        addNewCardPresenter.onVisaClicked();
        tvAddNewCardVisa.setSelected(true);
        tvAddNewCardMaster.setSelected(false);
        tvAddNewCardAmex.setSelected(false);
        etAddNewCardCVV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }

    @OnClick(R.id.tvAddNewCardMaster)
    public void onMasterClicked() {
        addNewCardPresenter.onMasterClicked();
        tvAddNewCardVisa.setSelected(false);
        tvAddNewCardMaster.setSelected(true);
        tvAddNewCardAmex.setSelected(false);
        etAddNewCardCVV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }

    @OnClick(R.id.tvAddNewCardAmex)
    public void onAmexClicked() {
        addNewCardPresenter.onAmexClicked();
        tvAddNewCardVisa.setSelected(false);
        tvAddNewCardMaster.setSelected(false);
        tvAddNewCardAmex.setSelected(true);
        etAddNewCardCVV.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    ///////////////////////
    // Methods Interface //
    ///////////////////////

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onMonthsCreated(List<Integer> months) {
        // Each call sets a new adapter, so the spinner shows the list from the latest call.
        AddNewCardSpinnerAdapter addNewCardSpinnerMonthAdapter = new AddNewCardSpinnerAdapter(getActivity(), months, "Mes");
        spAddNewCardMonth.setAdapter(addNewCardSpinnerMonthAdapter);
    }

    @Override
    public void onYearsCreated(List<Integer> years) {
        AddNewCardSpinnerAdapter addNewCardSpinnerYearAdapter = new AddNewCardSpinnerAdapter(getActivity(), years, "Año");
        spAddNewCardYear.setAdapter(addNewCardSpinnerYearAdapter);
    }

    @Override
    public void onCardOwnerEmpty() {
        etAddNewCardOwner.setError(getString(R.string.add_new_card_card_owner_empty));
    }

    @Override
    public void onDNIEmpty() {
        etAddNewCardDNI.setError(getString(R.string.add_new_card_dni_empty));
    }

    @Override
    public void onCardNumberEmpty() {
        etAddNewCardCardNumber.setError(getString(R.string.add_new_card_card_number_empty));
    }

    @Override
    public void onCVVEmpty() {
        etAddNewCardCVV.setError(getString(R.string.add_new_card_cvv_empty));
    }

    @Override
    public void onMonthOrYearNotSelected() {
        // The alert has no click listener, so accepting it only closes the alert.
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, R.string.add_new_card_no_month_or_year_selected, R.string.accept, null);
    }

    @Override
    public void onCreditCardNotSelected() {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, R.string.add_new_card_no_card_type_selected_text, R.string.accept, null);
    }

    @Override
    public void onCardNumberInvalid() {
        etAddNewCardCardNumber.setError(getString(R.string.add_new_card_card_number_invalid));
    }

    @Override
    public void onRegisterNewCardSuccess() {
        // The listener and the dismiss run only when the user taps accept.
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, R.string.add_new_card_register_new_card_success, R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (addNewCardDialogListener != null) {
                    addNewCardDialogListener.addNewCardSuccess();
                }
                // dismissAllowingStateLoss does not throw if the host has already saved its state
                // while the alert was open.
                AddNewCardDialog.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onRegisterNewCardError(String error) {
        // Shows the error text exactly as given.
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, error, R.string.accept, null);
    }
}
