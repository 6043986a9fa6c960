/*
 * Shows the user's profile, passed in as a Parcelable extra, in editable fields, hides or shows
 * the PIN row, and sends the typed values to a ProfileEditPresenter when Save is tapped. The
 * presenter is created in onCreate, initialized and asked to validate the account on every
 * onStart, and detached in onDestroy. The IProfileEditView callbacks below show error, success or
 * retry dialogs and forward validated values to saveProfile. While the activity is started, a
 * BroadcastReceiver turns push messages into dialogs or a jump to the splash screen. Every dialog
 * created here is stored in the single mGenericConfirmationDialog field, which points at the last
 * one made.
 */
package com.torbelor.tismartcab.client.presentation.profile.view.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.FCMEnum;
import com.torbelor.tismartcab.client.domain.entities.ProfileEntity;
import com.torbelor.tismartcab.client.presentation.BaseActivity;
import com.torbelor.tismartcab.client.presentation.profile.presenter.ProfileEditPresenter;
import com.torbelor.tismartcab.client.presentation.profile.presenter.implementations.ProfileEditPresenterImpl;
import com.torbelor.tismartcab.client.presentation.profile.view.interfaces.IProfileEditView;
import com.torbelor.tismartcab.client.presentation.splash.view.activities.SplashActivity;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

/**
 * Clase que permite editar la información del perfil del usuario
 *
 */
public class ProfileEditActivity extends BaseActivity implements IProfileEditView {

    // <editor-fold desc="Definitions">
    public static final String ARG_PROFILE = "arg_profile";

    /**
     * Key of the int extra in received broadcasts; FCMEnum.getFCMEnum maps its value to a push
     * type.
     */
    private static final String ID_PUSH = "IdPush";
    // </editor-fold>

    // <editor-fold desc="ViewHolder">
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    @BindView(R.id.etProfileEditFirstName)
    protected CustomEditText etProfileEditFirstName;

    @BindView(R.id.etProfileEditLastName)
    protected CustomEditText etProfileEditLastName;

    @BindView(R.id.etProfileEditCellphone)
    protected CustomEditText etProfileEditCellphone;

    @BindView(R.id.btProfileEditSave)
    protected CustomButton btProfileEditSave;

    @BindView(R.id.etProfileEditPin)
    protected CustomEditText etProfileEditPin;

    @BindView(R.id.ll_content_pin)
    protected LinearLayout llContentPin;
    // </editor-fold>

    // <editor-fold desc="Variables">
    private GenericConfirmationDialog mGenericConfirmationDialog;
    /**
     * Created in onCreate before setData runs, because setData already calls isValidatePin on it.
     */
    private ProfileEditPresenter mProfileEditPresenter;
    /**
     * Read once from the ARG_PROFILE extra. setData dereferences it without a null check, so the
     * starting Intent must carry a ProfileEntity under that key.
     */
    private ProfileEntity mProfileEntity;
    // </editor-fold>

    // <editor-fold desc="Variables for Firebase Cloud Messaging">
    /**
     * Manejador de las notificaciones de FCM que lleguen cuando la apliación se encuentre activa
     */
    private BroadcastReceiver fcmBroadcastReceiver = new BroadcastReceiver() {
        // Receives only broadcasts whose action is the package name, a dot and the
        // br_fcm_log_out_action string, since onStart adds no other action to the filter; within
        // those, the IdPush extra picks the branch.
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0. The value is mapped through FCMEnum.getFCMEnum, and
            // types with no case below are ignored.
            int idPush = intent.getIntExtra(ID_PUSH, 0);
            switch (FCMEnum.getFCMEnum(idPush)) {
                case DRIVER_ARRIVED:
                    // Each dialog branch first dismisses a still-visible earlier dialog so push
                    // dialogs do not pile up. dismissAllowingStateLoss lets this run even if the
                    // activity state has already been saved.
                    if(mGenericConfirmationDialog!=null && mGenericConfirmationDialog.isVisible()){
                        mGenericConfirmationDialog.dismissAllowingStateLoss();
                    }
                    // Only a positive label is given; the negative label and the listener are
                    // null.
                    mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(context, GenericConfirmationDialog.ImageStateEnum.OK,
                            getString(R.string.push_dialog_driverarrived_message), "Aceptar",
                            null, null);
                    mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
                    break;

                case CANCEL_RESERVE:
                    if (mGenericConfirmationDialog != null && mGenericConfirmationDialog.isVisible()) {
                        mGenericConfirmationDialog.dismissAllowingStateLoss();
                    }
                    mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(context, GenericConfirmationDialog.ImageStateEnum.BAD,
                            getString(R.string.push_dialog_cancelreserve_message), "Aceptar",
                            null, null);
                    mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
                    break;

                case DRIVER_CANCEL_SERVICE:
                    if (mGenericConfirmationDialog != null && mGenericConfirmationDialog.isVisible()) {
                        mGenericConfirmationDialog.dismissAllowingStateLoss();
                    }
                    mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(context, GenericConfirmationDialog.ImageStateEnum.BAD,
                            getString(R.string.push_dialog_drivercancelservice_message), "Aceptar",
                            null, null);
                    mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
                    break;

                // Log-out skips the dialog handling and restarts at the splash screen in a new
                // task.
                case LOG_OUT:
                    goToSplash();
                    break;

                case DRIVER_UNASSIGNED:
                    if (mGenericConfirmationDialog != null && mGenericConfirmationDialog.isVisible()) {
                        mGenericConfirmationDialog.dismissAllowingStateLoss();
                    }
                    mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(context, GenericConfirmationDialog.ImageStateEnum.BAD,
                            getString(R.string.push_dialog_driverunassigned_message), "Aceptar",
                            null, null);
                    mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
                    break;

                case DRIVER_REASSIGNED:
                    if (mGenericConfirmationDialog != null && mGenericConfirmationDialog.isVisible()) {
                        mGenericConfirmationDialog.dismissAllowingStateLoss();
                    }
                    mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(context, GenericConfirmationDialog.ImageStateEnum.OK,
                            getString(R.string.push_dialog_driverreassigned_message), "Aceptar",
                            null, null);
                    mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
                    break;
            }
        }
    };
    // </editor-fold>

    // <editor-fold desc="Lifecycle">
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profileedit);
        // Binding must come before setupToolbar and setData, which both read the bound views.
        ButterKnife.bind(this);

        setupToolbar();

        this.mProfileEditPresenter = new ProfileEditPresenterImpl(this);
        mProfileEntity = getIntent().getParcelableExtra(ARG_PROFILE);
        // setData needs both the presenter and the profile, so it must stay after the two lines
        // above.
        setData();
    }

    /**
     * Uses the Toolbar as the action bar with an empty title and an up arrow. Clicks on the arrow
     * arrive in onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar(){
        setSupportActionBar(toolbar);
        ActionBar toolbarActionBar = getSupportActionBar();
        if(toolbarActionBar != null) {
            toolbarActionBar.setTitle("");
            toolbarActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // With version name 1.2 this shows "v 1.2". getPackageInfo throws if the package is
            // not found, and any exception here falls back to "v -" instead of failing onStart.
            tvVersionApp.setText("v " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getPackageName()+ "." +getString(R.string.br_fcm_log_out_action));
        // Registered here and unregistered in onStop, so push broadcasts are handled only while
        // the activity is started. The two calls must stay paired, because unregistering a
        // receiver that is not registered throws.
        registerReceiver(fcmBroadcastReceiver, intentFilter);
        // initialize and then validateAccount run on every start, including returns from the
        // background, not only on the first launch.
        mProfileEditPresenter.initialize(this);
        mProfileEditPresenter.validateAccount();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(fcmBroadcastReceiver);
    }

    private void setData(){
        // A null first name, last name or phone is shown as "-". The field then holds that literal
        // dash, which the save button reads back like any typed text.
        if(etProfileEditFirstName!=null){
            etProfileEditFirstName.setText(mProfileEntity.getFirstName()==null?"-":mProfileEntity.getFirstName());
        }
        if(etProfileEditLastName!=null){
            etProfileEditLastName.setText(mProfileEntity.getLastName()==null?"-":mProfileEntity.getLastName());
        }
        if(etProfileEditCellphone!=null){
            etProfileEditCellphone.setText(mProfileEntity.getCellPhone()==null?"-":mProfileEntity.getCellPhone());
        }
        // El PIN solo se muestra si el usuario tiene PIN o pertenece a una empresa
        if (mProfileEntity.getPin().length() == 0
                && mProfileEntity.getIdCompany().length() == 0) {
            // Neither a PIN nor a company id: the row is hidden and PIN validation is turned off.
            // For example, pin "" and idCompany "" give GONE and isValidatePin(false), while pin
            // "" with idCompany "7" shows the row with an empty PIN and validation on. Both
            // getters must return non-null strings here, because length() is called on them.
            llContentPin.setVisibility(View.GONE);
            mProfileEditPresenter.isValidatePin(false);
        } else {
            llContentPin.setVisibility(View.VISIBLE);
            mProfileEditPresenter.isValidatePin(true);
            etProfileEditPin.setText(mProfileEntity.getPin());
        }
    }

    // </editor-fold>

    // <editor-fold desc="Events">
    @OnClick(R.id.btProfileEditSave)
    protected void btProfileEditSaveOnClickListener() {
        // Reads the current text of all four fields, including the PIN field even when its row is
        // hidden. How to treat the PIN is left to the presenter, which was told through
        // isValidatePin in setData.
        mProfileEditPresenter.validateFields(etProfileEditFirstName.getText().toString(),
                etProfileEditLastName.getText().toString(),
                etProfileEditCellphone.getText().toString(),
                etProfileEditPin.getText().toString());
    }
    // </editor-fold>

    // <editor-fold desc="IProfileEditView">
    @Override
    public void goToSplash() {
        // CLEAR_TASK together with NEW_TASK discards every activity of this task, this one
        // included. The splash screen then starts alone in a fresh task and Back cannot return
        // here.
        startActivity(new Intent(this, SplashActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    // </editor-fold>

    // <editor-fold desc="IProfileEditView">
    @Override
    protected void onPermissionAccept() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like Back. The event still goes on to super, and its result is
        // returned in both cases.
        if(id==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValidateFieldsSuccess(String firstName, String lastName, String cellPhone, String pinN) {
        // Passes the validated values unchanged to the presenter's saveProfile.
        mProfileEditPresenter.saveProfile(firstName, lastName, cellPhone, pinN);
    }

    @Override
    public void onFirstNameFieldError() {
        // Field error dialogs have only an accept button and no listener, and the message comes
        // from a string resource.
        mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                getString(R.string.error_profileedit_firstname_empty), "Aceptar", null, null);

        mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onLastNameFieldError() {
        mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                getString(R.string.error_profileedit_lastname_empty), "Aceptar", null, null);

        mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onCellPhoneFieldError() {
        mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                getString(R.string.error_profileedit_cellphone_empty), "Aceptar", null, null);

        mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onPinCodeFieldError() {
        // The PIN error text is a fixed literal rather than a string resource, so it is not
        // translated with the others.
        mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(this,
                GenericConfirmationDialog.ImageStateEnum.BAD,
                "Debe ingresar su PIN",
                "Aceptar", null, null);

        mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onSaveSuccess() {
        // Accept dismisses the dialog and then leaves the screen through onBackPressed. The
        // negative callback only dismisses, so the user stays on this screen.
        mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK,
                getString(R.string.alert_profileedit_save_success), "Aceptar", null,
                new GenericConfirmationDialog.GenericConfirmationDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mGenericConfirmationDialog.dismissAllowingStateLoss();
                onBackPressed();
            }

            @Override
            public void onNegativeButtonClick() {
                mGenericConfirmationDialog.dismissAllowingStateLoss();
            }
        });

        mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onSaveError() {
        mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                getString(R.string.error_profileedit_save), "Reintentar",
                "Cancelar", new GenericConfirmationDialog.GenericConfirmationDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mGenericConfirmationDialog.dismissAllowingStateLoss();
                // Retry reruns the whole save path from the button handler. It re-reads the
                // fields, picking up any edits made since, and validates them again before saving.
                btProfileEditSaveOnClickListener();
            }

            @Override
            public void onNegativeButtonClick() {
                mGenericConfirmationDialog.dismissAllowingStateLoss();
            }
        });

        mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }
    // </editor-fold>

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter constructor in onCreate, which received this activity.
        mProfileEditPresenter.deattach();
    }
}
