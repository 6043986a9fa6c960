/*
 * Registration form that collects name, password twice, phone, email, document type and number,
 * and passes them to the presenter. On send, the presenter validates the fields. If they pass, the
 * flow goes to ValidatePhoneActivity when the phone-validation configuration flag is on, otherwise
 * straight to JoinToNetworkActivity, which a successful phone check also opens. When the join
 * screen returns RESULT_OK, the form is read again with the returned code and passed to
 * presenter.signIn. The document spinner comes from three parallel resource arrays, and its
 * selection sets the number field's length limit and keyboard type.
 */
package com.torbelor.tismartcab.client.presentation.register.view.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.presentation.BaseActivity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.network.model.SPTypeDocumentVM;
import com.torbelor.tismartcab.client.presentation.network.view.adapter.SPTypeDocumentAdapter;
import com.torbelor.tismartcab.client.presentation.register.presenter.RegisterPresenter;
import com.torbelor.tismartcab.client.presentation.register.presenter.implementations.RegisterPresenterImpl;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.IRegisterView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements IRegisterView {

    /**
     * Document type ids compared with the selected item's id; these two get a numeric keyboard,
     * all others a text keyboard.
     */
    private static final String DNI = "273";
    private static final String RUC = "294";

    public static String USER_FACEBOOK = "user_facebook";

    /**
     * Configuration ID whose value, parsed as a boolean, turns the phone-validation step on.
     */
    public static final int CONFIGURATION_ID_PHONE_VALIDATION = 56;

    /**
     * These request codes tell onActivityResult which child screen is returning.
     */
    public static final int REQUEST_CODE_VALIDATE_PHONE = 100;
    public static final int REQUEST_CODE_JOIN_TO_NETWORK = 101;

    @BindView(R.id.etRegisterFirstName)
    protected CustomEditText etRegisterFirstName;

    @BindView(R.id.etRegisterLastName)
    protected CustomEditText etRegisterLastName;

    @BindView(R.id.etRegisterPassword)
    protected CustomEditText etRegisterPassword;

    @BindView(R.id.etRegisterValidatePassword)
    protected CustomEditText etRegisterValidatePassword;

    @BindView(R.id.etRegisterPhone)
    protected CustomEditText etRegisterPhone;

    @BindView(R.id.etRegisterMail)
    protected CustomEditText etRegisterMail;

    @BindView(R.id.btSend)
    protected CustomButton btSend;

    @BindView(R.id.spRegisterTypeDocument)
    protected Spinner spRegisterTypeDocument;

    private SPTypeDocumentAdapter spTypeDocumentAdapter;

    @BindView(R.id.etRegisterDocumentNumber)
    protected CustomEditText etRegisterDocumentNumber;

    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    private RegisterPresenter presenter;

    private ProgressDialog dialog;

    private boolean isPhoneValidationEnable = false;

    /**
     * True only until the first onItemSelected call, which the spinner makes for its initial
     * selection; that first call must not wipe the document number.
     */
    private boolean selectionDocTypeDefault =true;

    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setupSpinnerDocumentType();

        // Read once at creation, so configuration loaded later has no effect on this screen.
        isPhoneValidationEnable = getPhoneValidationEnable();

        presenter = new RegisterPresenterImpl(this);
        presenter.initialize(this);

        btSend.setText(getString(R.string.register_bt_continue));

        presenter = new RegisterPresenterImpl(this);
        presenter.initialize(this);
    }

    private void setupSpinnerDocumentType() {
        List<SPTypeDocumentVM> documentVMList = new ArrayList<>();

        // The three arrays are matched by position and the id array sets the count, so the names
        // and lengths arrays must be at least as long.
        String[] isoDocumentTypeIds = getResources().getStringArray(R.array.type_document_id);
        String[] isoDocumentTypeNames = getResources().getStringArray(R.array.tpy_dpcument_name);
        int[] isoDocumentTypeLengths = getResources().getIntArray(R.array.tpy_dpcument_length);

        for (int i = 0; i < isoDocumentTypeIds.length; i++) {
            SPTypeDocumentVM documentVM = new SPTypeDocumentVM();
            documentVM.setId(isoDocumentTypeIds[i]);
            documentVM.setName(isoDocumentTypeNames[i]);
            documentVM.setLength(isoDocumentTypeLengths[i]);
            documentVMList.add(documentVM);
        }

        spTypeDocumentAdapter = new SPTypeDocumentAdapter(this, documentVMList);
        spRegisterTypeDocument.setAdapter(spTypeDocumentAdapter);
        spRegisterTypeDocument.setOnItemSelectedListener(spDocumentTypeOnItemSelectedListener);
    }

    private AdapterView.OnItemSelectedListener spDocumentTypeOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            SPTypeDocumentVM item = (SPTypeDocumentVM) adapterView.getSelectedItem();
            InputFilter[] filterArray = new InputFilter[1];
            // Example: choosing a type with length 8 installs a single LengthFilter(8), replacing
            // whatever filter the previous type set.
            filterArray[0] = new InputFilter.LengthFilter(item.getLength());
            etRegisterDocumentNumber.setFilters(filterArray);
            if (selectionDocTypeDefault){
                selectionDocTypeDefault = false;
            }else{
                // A later selection clears the number, since it was typed for a different type.
                etRegisterDocumentNumber.setText("");
            }
            if (DNI.equals(item.getId()) || RUC.equals(item.getId())) {
                etRegisterDocumentNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                etRegisterDocumentNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // A new filter does not shorten text already present, so kept text longer than the
            // limit is cut here, e.g. 12 characters down to the first 8.
            if (etRegisterDocumentNumber.getText().length() > item.getLength()) {
                etRegisterDocumentNumber.setText(etRegisterDocumentNumber.getText().toString().substring(0, item.getLength()));
            }
            // Moves the cursor to the end after the changes above.
            etRegisterDocumentNumber.setSelection(etRegisterDocumentNumber.getText().length());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    protected void onStart() {
        super.onStart();

        // Any failure reading the package info shows "v -" instead of a version.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersionApp.setText("v "+packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }

        // The presenter gets the launching intent each time the screen starts.
        presenter.onStart(getIntent());
    }

    @Override protected void onPermissionAccept() {
    }

    @OnClick(R.id.btSend)
    protected void sendInfo() {
        // The item id is a numeric string, converted with Integer.valueOf and sent with the type's
        // maximum length so the presenter can check the number.
        SPTypeDocumentVM item = (SPTypeDocumentVM) spRegisterTypeDocument.getSelectedItem();
        if(presenter.validateInfo(etRegisterFirstName.getText().toString(),
                etRegisterLastName.getText().toString(),
                etRegisterPassword.getText().toString(),
                etRegisterValidatePassword.getText().toString(),
                etRegisterPhone.getText().toString(),
                etRegisterMail.getText().toString(),
                Integer.valueOf(item.getId()),
                etRegisterDocumentNumber.getText().toString(),
                item.getLength())) {

            if (isPhoneValidationEnable) {
                Intent validatePhoneIntent = ValidatePhoneActivity
                        .newInstance(this, etRegisterPhone.getText().toString());
                startActivityForResult(validatePhoneIntent, REQUEST_CODE_VALIDATE_PHONE);
            } else {
                Intent joinToNetworkIntent = JoinToNetworkActivity.newIntance(this);
                startActivityForResult(joinToNetworkIntent, REQUEST_CODE_JOIN_TO_NETWORK);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Phone validation continues only on RESULT_OK; any other result leaves the user on the
        // form.
        if (requestCode == REQUEST_CODE_VALIDATE_PHONE
                && resultCode == Activity.RESULT_OK) {

            Intent joinToNetworkIntent = JoinToNetworkActivity.newIntance(this);
            startActivityForResult(joinToNetworkIntent, REQUEST_CODE_JOIN_TO_NETWORK);

        } else if (requestCode == REQUEST_CODE_JOIN_TO_NETWORK) {

            if (resultCode == Activity.RESULT_OK) {
                // Stays empty when the join screen returned through its no-code link.
                String code = "";

                if (data.hasExtra(JoinToNetworkActivity.ARG_CODE)) {
                    code = data.getStringExtra(JoinToNetworkActivity.ARG_CODE);
                }

                // Form values are read from the views at this point, not saved at send time, so
                // signIn gets whatever the fields hold when the join screen returns.
                SPTypeDocumentVM item = (SPTypeDocumentVM) spRegisterTypeDocument.getSelectedItem();
                presenter.signIn(etRegisterFirstName.getText().toString(),
                        etRegisterLastName.getText().toString(),
                        etRegisterPassword.getText().toString(),
                        etRegisterValidatePassword.getText().toString(),
                        etRegisterPhone.getText().toString(),
                        etRegisterMail.getText().toString(),
                        code,
                        Integer.valueOf(item.getId()),
                        etRegisterDocumentNumber.getText().toString(),
                        item.getLength());
            }

        }
    }

    @Override
    public void setFirstNameError(int id) {
        etRegisterFirstName.setError(getString(id));
    }

    @Override
    public void setLastNameError(int id) {
        etRegisterLastName.setError(getString(id));
    }

    @Override
    public void setPasswordError(int id) {
        etRegisterPassword.setError(getString(id));
    }

    @Override
    public void setPasswordValidateError(int id) {
        // A mismatch puts the same message on both password fields.
        etRegisterPassword.setError(getString(id));
        etRegisterValidatePassword.setError(getString(id));
    }

    @Override
    public void setPhoneError(int id) {
        etRegisterPhone.setError(getString(id));
    }

    @Override
    public void setEmailError(int id) {
        etRegisterMail.setError(getString(id));
    }

    @Override
    public void setTermsError(int id) {
        // Terms errors appear as an alert titled with the app name rather than as a field error.
        AlertUtils.showMessageAccept(this, getString(R.string.app_name), getString(id), getString(R.string.accept), null);
    }

    @Override
    public void showErrorMessage(String message) {
        AlertUtils.showMessageAccept(this, "", message, getString(R.string.accept), null);
    }

    @Override
    public void showProgress() {
        dialog = ProgressDialog.show(this, "", getString(R.string.register_new_user), true, false);
    }

    @Override
    public void hideProgress() {
        if (dialog == null) return;
        dialog.dismiss();
    }

    @Override
    public void cleanFields() {
        etRegisterMail.setError(null);
        etRegisterPassword.setError(null);
        etRegisterFirstName.setError(null);
        etRegisterValidatePassword.setError(null);
        etRegisterLastName.setText(null);
        etRegisterPhone.setText(null);
    }

    @Override
    public void onFirstName(String firstName) {
        etRegisterFirstName.setText(firstName);
    }

    @Override
    public void onLastName(String lastName) {
        etRegisterLastName.setText(lastName);
    }

    @Override
    public void onEmail(String email) {
        etRegisterMail.setText(email);
    }

    @Override
    public void onGoneRegionPassword() {

    }

    @Override
    public void onNavigationMain() {
        // The fade applies to this switch, and finish removes the registration screen so back does
        // not return to it.
        startActivity(MainActivity.newIntent(this));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void showErrorDocumentType(int resource) {
        AlertUtils.showMessageAccept(this, "", getString(resource), Integer.valueOf(R.string.accept), null);
    }

    @Override
    public void showErrorDocumentNumber(int resource) {
        etRegisterDocumentNumber.setError(getString(resource));
    }

    /**
     * Scans the global configuration list, and the first entry with the matching ID decides. A
     * value of "true" in any case enables the step; a missing list, no matching entry or any other
     * value gives false.
     */
    private boolean getPhoneValidationEnable() {
       if (ClientApplication.configuration == null) {
            return false;
        }

        for (ConfigurationEntity configuration : ClientApplication.configuration) {
            if (configuration.getConfigurationID() == CONFIGURATION_ID_PHONE_VALIDATION) {
                return Boolean.parseBoolean(configuration.getValue());
            }
        }

        return false;
    }

}
