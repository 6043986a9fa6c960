/*
 * Collects sender, receiver and parcel details in a full-screen dialog that cannot be cancelled.
 * It hands them to a DeliveryPresenter, which answers through the IEncomiendaView methods: filling
 * option labels, setting field errors, toggling a progress spinner and reporting results. The
 * presenter is created in onCreate and asked for its configuration in onActivityCreated. It then
 * receives the parcel type whenever the envelope or package labels or the radio group change. In
 * onViewCreated, entries of ClientApplication.configuration decide which optional inputs are
 * shown. A successful send swaps the form for a security-code panel; a delivery request dismisses
 * the dialog and forwards the parcel type to the DeliveryDialogCallback.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.DeliveryEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.presenter.DeliveryPresenter;
import com.torbelor.tismartcab.client.presentation.service.presenter.implementations.DeliveryPresenterImpl;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IEncomiendaView;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.List;

public class DeliveryDialog extends DialogFragment implements IEncomiendaView {

    public static final String TAG = DeliveryDialog.class.getCanonicalName();
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroy; the bound view fields are
     * null after that.
     */
    Unbinder unbinder;
    /**
     * Built and initialized with this view in onCreate, so it exists before any view callback or
     * click can reach it.
     */
    private DeliveryPresenter deliveryPresenter;

    @BindView(R.id.et_sender_name)
    CustomEditText etSenderName;
    @BindView(R.id.et_sender_phone)
    CustomEditText etSenderPhone;
    @BindView(R.id.et_receiver_name)
    CustomEditText etReceiverName;
    @BindView(R.id.et_receiver_email)
    CustomEditText etReceiverEmail;
    @BindView(R.id.et_receiver_phone)
    CustomEditText etReceiverPhone;
    @BindView(R.id.et_receiver_dni)
    CustomEditText etReceiverDni;
    @BindView(R.id.cb_delivery_fragile)
    CheckBox cbDeliveryFragile;
    @BindView(R.id.cb_delivery_dangerous)
    CheckBox cbDeliveryDangerous;
    @BindView(R.id.et_delivery_itemcount)
    CustomEditText etDeliveryItemCount;
    @BindView(R.id.et_delivery_itemvalue)
    CustomEditText etDeliveryItemValue;
    @BindView(R.id.cb_delivery_insurance)
    CheckBox cbDeliveryInsurance;
    @BindView(R.id.tv_delivery_insurance)
    CustomTextView tvDeliveryInsurance;
    @BindView(R.id.et_comment)
    CustomEditText etComment;
    @BindView(R.id.rg_option)
    RadioGroup rgOption;
    @BindView(R.id.tv_sobre)
    CustomTextView tvSobre;
    @BindView(R.id.tv_package)
    CustomTextView tvPackage;
    @BindView(R.id.rb_option1)
    RadioButton rbOption1;
    @BindView(R.id.rb_option2)
    RadioButton rbOption2;
    @BindView(R.id.rb_option3)
    RadioButton rbOption3;
    @BindView(R.id.tv_code_security)
    CustomTextView tvCodeSecurity;
    @BindView(R.id.label_message_encomienda)
    CustomTextView labelMessageEncomienda;
    @BindView(R.id.sv_content_encomienda)
    ScrollView svContentEncomienda;
    @BindView(R.id.rl_content_code)
    LinearLayout rlContentCode;
    @BindView(R.id.ll_view_cde)
    LinearLayout llViewCde;
    @BindView(R.id.ll_amount_packages)
    LinearLayout llAmountPackages;
    @BindView(R.id.ll_product_value)
    LinearLayout llProductValue;
    /**
     * Must be set through setCallback before onSendDeliveryRequest runs, because that method calls
     * it directly.
     */
    private DeliveryDialogCallback deliveryDialogCallback;
    /**
     * Holds the spinner opened by showProgress so that dismissProgress can close it; it is null
     * until the first showProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Remembers the label last marked selected, so that clicking the other label moves the
     * selected state instead of leaving both selected.
     */
    private View lastView = null;
    /**
     * Not used by the form itself; it is passed unchanged to the callback together with the chosen
     * parcel type.
     */
    private boolean isMyNetworkBalance = false;
    /**
     * These start true, so the item count and item value rows are shown when the configuration
     * list has no entry that controls them.
     */
    private boolean enableAmountPackages = true;
    private boolean enableProductValue = true;

    /**
     * Fragment.instantiate creates the dialog reflectively from its canonical class name, which
     * needs the public no-argument constructor. Callers then configure it with setCallback and
     * setIsMyNetworkBalance.
     */
    public static DeliveryDialog newInstance(Context context) {
        return (DeliveryDialog) Fragment.instantiate(context, TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliveryPresenter = new DeliveryPresenterImpl();
        deliveryPresenter.initialize(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_encomienda_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Replaces the window background with the shared dialog colour. This runs here because
        // getDialog() already exists once onCreateDialog has run.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<ConfigurationEntity> configurations = ClientApplication.configuration;

        if (configurations != null) {
            for (ConfigurationEntity configuration : ClientApplication.configuration) {
                // Entry 48 controls the insurance option. The checkbox is always reset to
                // unchecked, and any value other than the exact string "False" shows it along with
                // its label.
                if (configuration.getConfigurationID() == 48) {
                    cbDeliveryInsurance.setChecked(false);
                    if (!configuration.getValue().equals("False")) {
                        cbDeliveryInsurance.setVisibility(View.VISIBLE);
                        tvDeliveryInsurance.setVisibility(View.VISIBLE);
                        // Only the first entry 49 is used, formatted to two decimals in the
                        // default locale. For example, "5" becomes "+5.00% del valor del
                        // producto". If there is no entry 49, the label keeps its layout text.
                        for (ConfigurationEntity configurationPercentage : ClientApplication.configuration) {
                            if (configurationPercentage.getConfigurationID() == 49) {
                                tvDeliveryInsurance.setText("+" + String.format("%.2f", Double.parseDouble(configurationPercentage.getValue())) + "% del valor del producto");
                                break;
                            }
                        }
                    } else {
                        cbDeliveryInsurance.setVisibility(View.GONE);
                        tvDeliveryInsurance.setVisibility(View.GONE);
                    }
                }
                // Only the exact string "True" enables a row; "true" or any other value hides it.
                // If an ID appears more than once, the last entry wins.
                if (configuration.getConfigurationID() == 51) {
                    enableAmountPackages  = configuration.getValue().equals("True");
                }
                if (configuration.getConfigurationID() == 53) {
                    enableProductValue  = configuration.getValue().equals("True");
                }
            }
            // Applied after the loop so that the final flag values decide visibility.
            llAmountPackages.setVisibility(enableAmountPackages ? View.VISIBLE : View.GONE);
            llProductValue.setVisibility(enableProductValue ? View.VISIBLE : View.GONE);
        } else {
            // Without configuration the insurance option is hidden and unchecked, while the item
            // rows keep whatever visibility the layout gives them.
            cbDeliveryInsurance.setChecked(false);
            cbDeliveryInsurance.setVisibility(View.GONE);
            tvDeliveryInsurance.setVisibility(View.GONE);
        }
    }

    public void setCallback(DeliveryDialogCallback deliveryDialogCallback) {
        this.deliveryDialogCallback = deliveryDialogCallback;
    }

    public void setIsMyNetworkBalance(boolean isMyNetworkBalance) {
        this.isMyNetworkBalance = isMyNetworkBalance;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a no-title, full-screen style. setCancelable(false) and
        // setCanceledOnTouchOutside(false) together mean only the buttons in the layout can close
        // the dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called once the views are bound, since any view callback it triggers, such as textSobre
        // or textRadioButton1, writes straight into bound views.
        deliveryPresenter.configurationEncomienda();
        rgOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Forwards the id of the newly checked radio button as the parcel type.
                deliveryPresenter.typeEncomienda(checkedId);
            }
        });
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.bt_send)
    protected void onSendEncomienda() {

        // Hides the soft keyboard of whichever view holds focus before submitting; nothing happens
        // when no view has focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Empty count or value fields are sent as 0. The count is parsed as an integer, while the
        // value goes through stringToDouble, so "12,5" arrives as 12.5. Field problems come back
        // through onErrorSender, onErrorReceicer, onErrorItemCount and onErrorItemValue.
        deliveryPresenter.sendEncomienda(
                etSenderName.getText().toString(),
                etSenderPhone.getText().toString(),
                etReceiverName.getText().toString(),
                etReceiverEmail.getText().toString(),
                etReceiverPhone.getText().toString(),
                etReceiverDni.getText().toString(),
                etComment.getText().toString(),
                cbDeliveryFragile.isChecked(),
                cbDeliveryDangerous.isChecked(),
                !etDeliveryItemCount.getText().toString().trim().isEmpty() ? Integer.parseInt(etDeliveryItemCount.getText().toString().trim()) : 0,
                etDeliveryItemValue.getText().toString().trim().isEmpty() ? 0 : stringToDouble(etDeliveryItemValue.getText().toString().trim()),
                cbDeliveryInsurance.isChecked()
        );
    }

    // Accepts a comma as decimal separator and a leading or trailing dot
    private double stringToDouble(String value) {

        // Null or blank input yields 0 instead of reaching Double.parseDouble.
        if (value == null || value.trim().isEmpty()) {
            return 0;
        }
        // Trace: " ,5 " becomes " .5 ", then "0.5" after trimming and prefixing, and parses to
        // 0.5; likewise "3," becomes "3." and then "3.0".
        value = value.replace(",", ".");
        if (value.trim().startsWith(".")) {
            value = "0" + value.trim();
        }

        if (value.trim().endsWith(".")) {
            value = value.trim() + "0";
        }
        return Double.parseDouble(value.trim());
    }

    /**
     * Each error callback puts the message resource onto the matching input, so the error shows
     * next to the offending field.
     */
    @Override
    public void onErrorSender(int resId) {
        etSenderName.setError(getString(resId));
    }

    @Override
    public void onErrorReceicer(int resId) {
        etReceiverName.setError(getString(resId));
    }

    /**
     * These setters apply text and a View visibility constant chosen by the presenter, letting it
     * hide options it has no text for.
     */
    @Override
    public void textSobre(String sobre, int visibility) {
        tvSobre.setText(sobre);
        tvSobre.setVisibility(visibility);
    }

    @Override
    public void textPackage(String package_, int visibility) {
        tvPackage.setText(package_);
        tvPackage.setVisibility(visibility);
    }

    @Override
    public void textRadioButton1(String rb1, int visibility) {
        rbOption1.setText(rb1);
        rbOption1.setVisibility(visibility);
    }

    @Override
    public void textRadioButton2(String rb2, int visibility) {
        rbOption2.setText(rb2);
        rbOption2.setVisibility(visibility);
    }

    @Override
    public void textRadioButton3(String rb3, int visibility) {
        rbOption3.setText(rb3);
        rbOption3.setVisibility(visibility);
    }

    @OnClick({R.id.tv_sobre, R.id.tv_package})
    protected void click(View v) {
        // Marks the clicked label as selected before acting, so the highlight follows the last
        // click.
        viewSelected(v);
        switch (v.getId()) {
            // The envelope choice hides the radio group, unchecks every radio button in it and
            // passes the label's own view id as the type.
            case R.id.tv_sobre:
                rgOption.setVisibility(View.GONE);
                for (int i = 0; i < rgOption.getChildCount(); i++) {
                    ((RadioButton) rgOption.getChildAt(i)).setChecked(false);
                }
                deliveryPresenter.typeEncomienda(v.getId());
                break;
            case R.id.tv_package:
                // The package choice shows the radio group and sends 0 until one of its buttons is
                // checked; the group listener then sends that button's id.
                rgOption.setVisibility(View.VISIBLE);
                deliveryPresenter.typeEncomienda(0);
                break;
        }
    }

    /**
     * Keeps exactly one selected view: the previous one is cleared before the new one is marked
     * and remembered.
     */
    private void viewSelected(View view) {
        if (lastView != null) {
            lastView.setSelected(false);
        }
        view.setSelected(true);
        lastView = view;
    }

    @Override
    public void sendSuccessDelivery(DeliveryEntity data) {
        // Swaps the form for the code panel, stores the returned security code in
        // ShareAppPreferences and displays it.
        svContentEncomienda.setVisibility(View.GONE);
        rlContentCode.setVisibility(View.VISIBLE);
        ShareAppPreferences.getInstance(getActivity()).setCodeSegurityEncomienda(data.getSecurityCode());
        tvCodeSecurity.setText(data.getSecurityCode());
    }

    @Override
    public void showProgress() {
        // Opens an indeterminate spinner that cannot be cancelled, and overwrites any earlier
        // reference on each call.
        progressDialog = ProgressDialog.show(getActivity(), "", "Enviando...", true, false);
    }

    @Override
    public void dismissProgress() {
        // The null check lets dismissProgress run before any spinner has been shown.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.bt_request_delivery)
    protected void sendRequestDelivery() {
        deliveryPresenter.sendRequestDelivery();
    }

    @Override
    public void onSendDeliveryRequest(int packageType) {
        // Dismisses with state loss allowed, so closing still works after the host has saved its
        // state; the callback then receives the type and the balance flag.
        dismissAllowingStateLoss();
        deliveryDialogCallback.requestDelivery(packageType, isMyNetworkBalance);
    }

    @OnClick(R.id.bt_cancel)
    protected void cancelDelivery() {
        dismissAllowingStateLoss();
    }

    @Override
    public void viewButtonPostular() {
        // Shows the code panel with the message label, but unlike sendSuccessDelivery it hides
        // llViewCde.
        labelMessageEncomienda.setVisibility(View.VISIBLE);
        svContentEncomienda.setVisibility(View.GONE);
        rlContentCode.setVisibility(View.VISIBLE);
        llViewCde.setVisibility(View.GONE);
    }

    @Override
    public void errorSelectedTypeDelivery() {
        Toast.makeText(getActivity(), "Seleccione un tipo de encomienda y/o su peso", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorItemCount(int resId) {
        etDeliveryItemCount.setError(getString(resId));
    }

    @Override
    public void onErrorItemValue(int resId) {
        etDeliveryItemValue.setError(getString(resId));
    }

    /**
     * Implemented by the host to start the actual delivery request once the dialog closes.
     */
    public interface DeliveryDialogCallback {
        void requestDelivery(int packageType, boolean isMyNetworkBalance);
    }
}
