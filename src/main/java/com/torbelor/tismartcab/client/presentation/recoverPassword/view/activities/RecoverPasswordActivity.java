/*
 * Screen where a user enters an email to recover a password, acting as the view half of a
 * presenter pair. On create it binds its widgets, sets up a toolbar with a back arrow, and creates
 * a RecoverPasswordPresenterImpl, passing itself both as the context and as the attached view. A
 * click on the button hands the email text to the presenter. The presenter answers through
 * setEmailError, showErrorMessage or passwordRecoverSuccessful. On success a dialog appears, and
 * its accept button moves to the login screen and closes this one.
 */
package com.torbelor.tismartcab.client.presentation.recoverPassword.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.BaseActivity;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;
import com.torbelor.tismartcab.client.presentation.recoverPassword.presenter.RecoverPasswordPresenter;
import com.torbelor.tismartcab.client.presentation.recoverPassword.presenter.implementations.RecoverPasswordPresenterImpl;
import com.torbelor.tismartcab.client.presentation.recoverPassword.view.interfaces.IRecoverPasswordView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class RecoverPasswordActivity extends BaseActivity implements IRecoverPasswordView {

    @BindView(R.id.etRecoverPasswordEmail) protected CustomEditText etRecoverPasswordEmail;
    @BindView(R.id.tvVersionApp) protected CustomTextView tvVersionApp;
    @BindView(R.id.toolbar_item) protected Toolbar toolbar;

    private RecoverPasswordPresenter recoverPasswordPresenter;

    /**
     * Callers launch this screen through this intent rather than building their own; it carries no
     * extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context,RecoverPasswordActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; setUpToolbar and the presenter calls below rely on the bound fields.
        ButterKnife.bind(this);
        setUpToolbar();
        // The presenter gets this activity as its context, and initialize then attaches it as the
        // view the presenter reports to.
        recoverPasswordPresenter = new RecoverPasswordPresenterImpl(this);
        recoverPasswordPresenter.initialize(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The installed versionName is read on every start and shown with a "v " prefix; any
            // failure during the lookup shows "v -" instead.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersionApp.setText("v " + packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }
    }

    /**
     * Installs the bound toolbar as the action bar with a custom back icon and a title; these
     * steps are skipped if no action bar results.
     */
    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!= null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setTitle(getString(R.string.title_toolbar_recover_password));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar back arrow arrives as android.R.id.home and closes the screen, but the super
        // call still runs and its result is returned.
        if(itemId == android.R.id.home)this.finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btSignIn)
    protected void onRecoverPasswordClicked(){
        // Validation is left entirely to the presenter; the text is passed as typed, without
        // trimming.
        recoverPasswordPresenter.validateFields(etRecoverPasswordEmail.getText().toString());
    }

    @Override
    public void setEmailError(int resId) {
        // resId is a string resource id that is resolved here and shown as an inline error on the
        // email field.
        etRecoverPasswordEmail.setError(getString(resId));
    }

    @Override
    public void showErrorMessage(String error) {
        // Shows the message in a dialog with an empty title and an accept button that has no click
        // action.
        AlertUtils.showMessageAccept(this,"",error, R.string.accept,null);
    }

    @Override
    public void passwordRecoverSuccessful() {
        // The login screen opens only when the user accepts the dialog. The fade transition must
        // come after startActivity to apply to it, and finish removes this screen so that back
        // does not return to it.
        AlertUtils.showMessageAccept(this, "", R.string.recover_password_success_message, R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(LoginActivity.newIntent(RecoverPasswordActivity.this));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                RecoverPasswordActivity.this.finish();
            }
        });
    }

    @Override
    protected void onPermissionAccept() {

    }
}
