/*
 * Checks the phone number passed in its intent with Firebase phone authentication, and reports
 * success to the caller. onCreate reads the number and starts verification at once. Firebase then
 * reports through one shared callback object, which stores the verification id and resend token
 * when a code is sent. The user types the code, and the send button builds a credential from the
 * stored id and that text; a successful sign-in signs out again and finishes with RESULT_OK. The
 * retry link asks again with the stored resend token, and failures show an alert and leave the
 * screen open.
 */
package com.torbelor.tismartcab.client.presentation.register.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.BaseActivity;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;

import java.util.concurrent.TimeUnit;

public class ValidatePhoneActivity extends BaseActivity {

    public static final String LOG_TAG = "ValidatePhoneActivity";

    /**
     * Extra key shared by newInstance and onCreate for the phone number.
     */
    private static String ARG_PHONE = "arg_phone";

    private String mPhoneNumber = null;
    /**
     * Null until onCodeSent runs; while it is null the send button stays disabled and
     * handleSendConfirmationCode does nothing.
     */
    private String mVerificationId = null;
    /**
     * Passed back on retry so Firebase treats the request as a resend of the same verification.
     */
    private PhoneAuthProvider.ForceResendingToken mForceResendingToken;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.etPhoneValidationCode)
    protected CustomEditText etPhoneValidationCode;
    @BindView(R.id.btPhoneValidationSend)
    protected CustomButton btPhoneValidationSend;

    private Unbinder unbinder;

    /**
     * Shared by the first request and every retry, so each callback updates the same id and token
     * fields.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mOnVerificationStateChangedCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        // Firebase can call this without a typed code when it checks the number by itself; the
        // credential then goes straight to sign-in.
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            Log.d(LOG_TAG, "onVerificationCompleted");
            if (credential != null) {
                signInWithPhoneAuthCredential(credential);
            }
        }

        public void onVerificationFailed(FirebaseException e) {
            e.printStackTrace();
            // Any verification failure, whatever its cause, shows the connection-error message
            // with an empty title.
            AlertUtils.showMessageAccept(ValidatePhoneActivity.this,
                    "",
                    getString(R.string.internet_conection),
                    getString(R.string.accept),
                    null);
        }

        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            Log.d(LOG_TAG, "onCodeSent ->" + verificationId);
            if (verificationId != null) {
                // A later send, for example after a retry, overwrites the id, so only the newest
                // code can be checked.
                mVerificationId = verificationId;
                mForceResendingToken = token;
            }
        }
    };

    private TextWatcher mTvCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The state is recomputed only on edits, so it reflects mVerificationId as it was at
            // the last keystroke.
            boolean isEnabled = !TextUtils.isEmpty(charSequence) && mVerificationId != null;
            btPhoneValidationSend.setEnabled(isEnabled);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * The phone number travels as a plain string extra; the "+51" prefix is added only when
     * verification is requested.
     */
    public static Intent newInstance(Context context,
                                     String phoneNumber) {
        Intent intent = new Intent(context, ValidatePhoneActivity.class);
        intent.putExtra(ARG_PHONE, phoneNumber);
        return intent;
    }

    @Override
    protected void onPermissionAccept() {
        // Do nothing here
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_phone);
        // Binding must come before setupToolbar and the listener registration, which use the bound
        // views.
        unbinder = ButterKnife.bind(this);
        setupToolbar();
        mPhoneNumber = getIntent().getStringExtra(ARG_PHONE);

        etPhoneValidationCode.addTextChangedListener(mTvCodeTextWatcher);
        // Verification starts as soon as the screen is created, so each new instance of the
        // activity requests a code.
        sendConfirmationCode(mPhoneNumber);
    }

    @Override
    protected void onDestroy() {
        // Releases the view fields and click listeners set up by the bind call in onCreate.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.btPhoneValidationSend)
    protected void handleSendConfirmationCode() {
        // Guards against a click that arrives before any code was sent, when the button is
        // normally disabled.
        if (mVerificationId != null) {
            PhoneAuthCredential credential = PhoneAuthProvider
                    .getCredential(mVerificationId, etPhoneValidationCode.getText().toString());
            signInWithPhoneAuthCredential(credential);
        }
    }

    @OnClick(R.id.tvPhoneValidationRetry)
    protected void handleRetrySendCode() {
        // Same request as sendConfirmationCode plus the saved resend token, which is still null if
        // onCodeSent never ran.
        PhoneAuthProvider.getInstance().verifyPhoneNumber("+51" + mPhoneNumber,
                60L, TimeUnit.SECONDS,
                this, mOnVerificationStateChangedCallbacks, mForceResendingToken);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle("Valida tu número");
        }
    }

    /**
     * Signs in only to test the credential: on success the session is dropped at once and
     * RESULT_OK is returned. On failure, such as a wrong code, an alert is shown and the user can
     * try again.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        mAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    FirebaseAuth.getInstance().signOut();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AlertUtils.showMessageAccept(ValidatePhoneActivity.this,
                            "",
                            getString(R.string.validate_phone_incorrect_code_error),
                            getString(R.string.accept),
                            null);
                }
            }
        });
    }

    private void sendConfirmationCode(String phoneNumber) {
        // The number gets the fixed "+51" prefix and a 60-second timeout, and passing this
        // activity ties the callbacks to its lifecycle.
        PhoneAuthProvider.getInstance().verifyPhoneNumber("+51" + phoneNumber,
                60L, TimeUnit.SECONDS,
                this, mOnVerificationStateChangedCallbacks);
    }

}
