/*
 * Screen where the user types a network code, has the presenter check it, and returns the accepted
 * code to the activity that started it. Every edit of the code field clears the verified flag.
 * Once the text reaches CODE_LENGTH, the presenter validates it and reports back through
 * showCodeSuccess or showCodeError, showNetworkOwner and setCodeVerified. The send button forwards
 * the code and the terms checkbox state only while the flag is set, and onCodeSentSuccess returns
 * the code under ARG_CODE. The no-code link instead returns RESULT_OK with an empty Intent, and
 * only once the terms box is checked.
 */
package com.torbelor.tismartcab.client.presentation.register.view.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.BaseActivity;
import com.torbelor.tismartcab.client.presentation.register.presenter.JoinToNetworkPresenter;
import com.torbelor.tismartcab.client.presentation.register.presenter.implementations.JoinToNetworkPresenterImpl;
import com.torbelor.tismartcab.client.presentation.register.view.dialog.TermsAndConditionsDialogFragment;
import com.torbelor.tismartcab.client.presentation.register.view.interfaces.IJoinToNetworkView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomCheckBox;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class JoinToNetworkActivity extends BaseActivity implements IJoinToNetworkView {

    /**
     * Exact length that triggers validation; the text watcher clears the status for any shorter or
     * longer input.
     */
    public static final int CODE_LENGTH = 8;
    /**
     * Extra key under which onCodeSentSuccess stores the accepted code; RegisterActivity reads the
     * same key from the result.
     */
    public static final String ARG_CODE = "ARG_CODE";

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.etJoinToNetworkCode)
    protected CustomEditText etJoinToNetworkCode;

    @BindView(R.id.tvJoinToNetworkStatus)
    protected CustomTextView tvJoinToNetworkStatus;

    @BindView(R.id.tvJoinToUrlOwner)
    protected CustomTextView tvJoinToUrlOwner;

    @BindView(R.id.chkJoinToNetworkTerms)
    protected CustomCheckBox chkJoinToUrlTerms;

    private JoinToNetworkPresenter presenter;
    private ProgressDialog dialog;
    /**
     * Set by the presenter through setCodeVerified and reset on every edit, so a code changed
     * after a successful check can't be sent until it is validated again.
     */
    private boolean isCodeVerified = false;

    public static Intent newIntance(Context context) {
        return new Intent(context, JoinToNetworkActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_to_network);
        // Binding has to happen before setUpToolbar and the listener registration, because both
        // use the bound views.
        ButterKnife.bind(this);

        //Método que setea la configuración del toolbar
        setUpToolbar();
        etJoinToNetworkCode.addTextChangedListener(etCodeTextWatcher);
        // The presenter is built with the application context and receives this view through
        // initialize; the text watcher calls it, so it must exist before the user can type.
        presenter = new JoinToNetworkPresenterImpl(getApplicationContext());
        presenter.initialize(this);
    }

    @Override
    protected void onPermissionAccept() {
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onDestroy() {
        // Detaches the presenter, then dismisses any progress dialog still showing so it does not
        // outlive the activity's window.
        presenter.deattach();
        hideProgress();
        super.onDestroy();
    }

    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is handled in onOptionsItemSelected as a plain back press.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.join_to_network_toolbar_title);
        }
    }

    @Override public void showNetworkOwner(String networkOwner) {
        tvJoinToUrlOwner.setText(getString(R.string.join_to_network_owner_format, networkOwner));
        tvJoinToUrlOwner.setVisibility(View.VISIBLE);
    }

    @Override public void hideNetworkOwner() {
        // INVISIBLE rather than GONE keeps the owner line's space reserved.
        tvJoinToUrlOwner.setVisibility(View.INVISIBLE);
    }

    @Override public void showCodeError(String error) {
        tvJoinToNetworkStatus.setVisibility(View.VISIBLE);
        tvJoinToNetworkStatus.setText(error);
        // The right-hand drawable marks the field state; cleanFields puts back the left-side code
        // icon and removes the right one.
        etJoinToNetworkCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_error, 0);
    }

    @Override public void showCodeSuccess(String success) {
        tvJoinToNetworkStatus.setVisibility(View.VISIBLE);
        tvJoinToNetworkStatus.setText(success);
        etJoinToNetworkCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check_green, 0);
    }

    /**
     * Called after sendCode succeeds; the caller gets RESULT_OK with the code under ARG_CODE and
     * this screen closes.
     */
    @Override public void onCodeSentSuccess(String code) {
        Intent intent = new Intent();
        intent.putExtra(ARG_CODE, code);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override public void showAlertError(String message) {
        AlertUtils.showMessageAccept(this, "", message, getString(R.string.accept), null);
    }

    @Override public void cleanFields() {
        tvJoinToNetworkStatus.setVisibility(View.INVISIBLE);
        tvJoinToUrlOwner.setVisibility(View.INVISIBLE);
        etJoinToNetworkCode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.drawable_mired_code, 0, 0, 0);
    }

    @Override public void showTermsAndConditionsError() {
        showAlertError(getString(R.string.join_to_network_terms_and_conditions_error));
    }

    @Override public void setCodeVerified(boolean verified) {
        isCodeVerified = verified;
    }

    @Override public void showProgress() {
        // Indeterminate dialog that can't be cancelled by the user; the reference is kept so
        // hideProgress can dismiss it.
        dialog = ProgressDialog.show(this, "", "Cargando ...", true, false);
    }

    @Override public void hideProgress() {
        // Does nothing if showProgress was never called.
        if (dialog == null) return;
        dialog.dismiss();
    }

    private TextWatcher etCodeTextWatcher = new TextWatcher() {

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Example: typing the eighth character calls validateCode with the full text, while typing
        // a ninth or deleting one clears the status and owner instead; either way the verified
        // flag drops first.
        @Override public void afterTextChanged(Editable s) {
            isCodeVerified = false;
            if (s.length() == CODE_LENGTH) {
                presenter.validateCode(etJoinToNetworkCode.getText().toString());
            } else {
                cleanFields();
            }
        }
    };

    @OnClick(R.id.btJoinToNetworkSend)
    protected void handleSendCode() {
        // Taps before a successful validation are ignored without feedback; the presenter receives
        // the checkbox state and decides about the terms itself.
        if (isCodeVerified) {
            presenter.sendCode(etJoinToNetworkCode.getText().toString(), chkJoinToUrlTerms.isChecked());
        }
    }

    @OnClick(R.id.tvJoinToUrlNoCode)
    protected void handleNoCodeClick() {
        // Leaving without a code still requires accepting the terms; the result carries no
        // ARG_CODE, so RegisterActivity signs in with an empty code.
        if (chkJoinToUrlTerms.isChecked()) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            showTermsAndConditionsError();
        }
    }

    @OnClick(R.id.tvJoinToNetworkLink)
    protected void handleTermsAndConditionsClick() {
        // Shown through the framework fragment manager, tagged with the dialog's class name.
        TermsAndConditionsDialogFragment fragment = new TermsAndConditionsDialogFragment();
        fragment.show(getFragmentManager(), TermsAndConditionsDialogFragment.class.getName());
    }

}
