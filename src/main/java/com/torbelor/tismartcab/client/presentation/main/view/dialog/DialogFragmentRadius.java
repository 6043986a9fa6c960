/*
 * Shows a full-screen dialog in which the signed-in account picks a search radius and saves it
 * through a RadiusPresenter. onCreate builds the presenter and asks it for the account's radius
 * data before any view exists. The presenter answers through the IRadiusView methods: showRadiusKm
 * adds the option views and setIdRadius supplies the saved choice. Checking an option records its
 * view id and label. Accept sends that id to the presenter, and updateRadioSuccess closes the
 * dialog and hands the label to the static callback.
 */
package com.torbelor.tismartcab.client.presentation.main.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.main.presenter.RadiusPresenter;
import com.torbelor.tismartcab.client.presentation.main.presenter.implementations.RadiusPresenterImpl;
import com.torbelor.tismartcab.client.presentation.main.view.interfaces.IRadiusView;
import com.torbelor.tsmviews.views.CustomRadioButton;

public class DialogFragmentRadius extends DialogFragment implements IRadiusView {

    /**
     * Static, so it is shared by every instance and holds whatever the latest newInstance call
     * passed in.
     */
    private static DialogFragmentRadiusCallBack mDialogFragmentRadiusCallback;
    @BindView(R.id.radio_group)
    protected RadioGroup radioGroup;
    /**
     * Holds the checked view id, which onClickAccept sends as the radius id; 0 means nothing has
     * been chosen yet.
     */
    private int idRadioSearch = 0;
    private String radioKm;
    private Unbinder unbinder;
    private RadiusPresenter radiusPresenter;
    private ProgressDialog progressDialog;

    public static DialogFragmentRadius newInstance(Context context,
                                                   DialogFragmentRadiusCallBack dialogFragmentRadiusCallBack) {
        DialogFragmentRadius.mDialogFragmentRadiusCallback = dialogFragmentRadiusCallBack;
        // Creates the fragment through its no-argument constructor, with no arguments bundle.
        Fragment fragment = Fragment.instantiate(context, DialogFragmentRadius.class.getName());
        return (DialogFragmentRadius) fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        radiusPresenter = new RadiusPresenterImpl(getActivity());
        radiusPresenter.initialize(this);
        // The reply can arrive before onViewCreated binds radioGroup, and showRadiusKm drops
        // option views while radioGroup is still null.
        radiusPresenter.getRadiusClientByID(ClientApplication.getAccount().getAccountId());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog; only Cancel or a successful
        // update does.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_radius_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(
                                ContextCompat.getColor(
                                        getActivity(), R.color.colorDialogBackgroundDefault)));
        // Fills radioGroup and wires the two button handlers; onDestroy releases the returned
        // Unbinder.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (radioGroup == null)
            return;

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // RadioGroup reports -1 when the check is cleared, and the positive-id test in
                // onClickAccept then ignores it.
                idRadioSearch = checkedId;
                if (radioGroup.findViewById(checkedId) != null)
                    if (((CustomRadioButton) radioGroup.findViewById(checkedId)).getText() != null) {
                        // This label is what updateRadioSuccess hands to the callback.
                        radioKm = ((CustomRadioButton) radioGroup.findViewById(checkedId)).getText().toString();
                        Log.d("customRadioButton", " " + radioKm);
                    }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_radius_accept)
    protected void onClickAccept() {
        // Does nothing until an option is checked or setIdRadius supplies a positive id.
        if (idRadioSearch > 0)
            radiusPresenter.updateRadiusClienteById(ClientApplication.getAccount().getAccountId(),
                    idRadioSearch);
    }

    @OnClick(R.id.btn_radius_cancel)
    protected void onClickCancel() {
        // Allowing state loss lets the dialog close even after the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void showRadiusKm(View customRadioButton) {
        if (radioGroup == null
                || customRadioButton == null)
            return;

        radioGroup.addView(customRadioButton);
    }

    @Override
    public void showProgress() {
        // Indeterminate and not cancelable, so it stays on screen until dismissProgress.
        progressDialog = ProgressDialog.show(getActivity(), "", "Cargando...", true, false);
    }

    @Override
    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void setIdRadius(int idRadioSearch, String kmRadio) {
        // Presets the saved choice without checking a button, so pressing Accept with no change
        // re-sends this id and later returns this label.
        this.idRadioSearch = idRadioSearch;
        this.radioKm = kmRadio;
    }

    @Override
    public void updateRadioSuccess() {
        // Closes first, then reports the label from the last check or the last setIdRadius call.
        dismissAllowingStateLoss();
        if (mDialogFragmentRadiusCallback != null)
            mDialogFragmentRadiusCallback.onClickAcceptKm(radioKm);
    }

    public interface DialogFragmentRadiusCallBack {
        void onClickAcceptKm(String km);
    }
}
