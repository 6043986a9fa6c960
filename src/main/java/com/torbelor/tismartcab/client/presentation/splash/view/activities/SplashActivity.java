/*
 * Runs the splash screen: it shows the installed version, checks Google Play for a newer release,
 * and only then lets SplashPresenter continue startup through the ISplashView callbacks. onStart
 * initializes the presenter, fills the version label and starts the update check. The listener
 * either shows an update dialog or calls presenter.onStart. The presenter then drives the
 * permission, connectivity and loading steps and ends in navigateToLogin or navigateToMain. Both
 * of those play a logo transition and finish the splash a second later. onStop stops the checker
 * and presenter, and onDestroy detaches the presenter.
 */
package com.torbelor.tismartcab.client.presentation.splash.view.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.BaseActivity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.login.view.activities.LoginActivity;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.splash.presenter.SplashPresenter;
import com.torbelor.tismartcab.client.presentation.splash.presenter.implementations.SplashPresenterImpl;
import com.torbelor.tismartcab.client.presentation.splash.view.interfaces.ISplashView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tismartcab.client.presentation.utils.AnalyticsUtils;
import com.torbelor.tismartcab.client.presentation.utils.PermissionUtils;
import com.torbelor.tsmviews.views.CustomTextView;

/**
 * Implements ISplashView so the presenter created in onCreate can call back into it. The bound
 * view fields below are usable only after ButterKnife.bind has run.
 */
public class SplashActivity extends BaseActivity implements ISplashView {

    /**
     * Used as the shared element named "logo" in startActivityWithAnimation.
     */
    @BindView(R.id.ivSplash)
    ImageView ivSplash;
    @BindView(R.id.pb_splash_charge)
    ProgressBar pbSplashCharge;
    /**
     * Anchor view for every snackbar and for the permission request shown on this screen.
     */
    @BindView(R.id.rlSplashContainer)
    RelativeLayout rlSplashContainer;
    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    /**
     * Replaced with a new checker on every onStart; onStop calls stop on it without a null check,
     * so it relies on onStart having run first.
     */
    private AppUpdaterUtils updateChecker;
    private SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);
        // initialize runs here and again in every onStart, so on first launch it is called twice.
        presenter = new SplashPresenterImpl(this);
        presenter.initialize(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.initialize(this);
        try {
            // Shows the package versionName, e.g. "1.4" becomes "v 1.4". If the package lookup
            // throws, the label falls back to "v -".
            this.tvVersionApp.setText("v " + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            this.tvVersionApp.setText("v -");
        }
        // Startup goes on only from the update listener, so presenter.onStart waits until the Play
        // check answers.
        this.checkUpdates();
    }

    private void checkUpdates() {
        updateChecker = new AppUpdaterUtils(this)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .withListener(new AppUpdaterUtils.UpdateListener() {
                    @Override
                    public void onSuccess(Update update, Boolean update_available) {
                        // When an update exists, presenter.onStart is never called, so startup
                        // stops at the dialog. The "xxx" placeholder in new_update_founded is
                        // replaced by the latest version, e.g. "2.0".
                        if (update_available) {
                            AlertUtils.showMessageAcceptNegative(SplashActivity.this,
                                    Integer.valueOf(R.string.app_name),
                                    SplashActivity.this.getString(R.string.new_update_founded).replace("xxx", update.getLatestVersion()),
                                    Integer.valueOf(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel closes the splash, leaving the app without going
                                    // further.
                                    SplashActivity.this.finish();
                                }
                            },
                                    Integer.valueOf(R.string.accept),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Builds the store link by appending the package name to
                                    // play_store_share_url.
                                    Intent i = new Intent(Intent.ACTION_VIEW)
                                            .setData(Uri.parse(SplashActivity.this.getString(R.string.play_store_share_url).concat(SplashActivity.this.getPackageName())));
                                    SplashActivity.this.startActivity(i);
                                }
                            });
                        } else {
                            SplashActivity.this.presenter.onStart();
                        }
                    }

                    @Override
                    public void onFailed(AppUpdaterError error) {
                        // A failed check is treated like "no update", so store or network errors
                        // never block startup.
                        SplashActivity.this.presenter.onStart();
                    }
                });
        updateChecker.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the pending update check so its listener cannot restart the presenter while the
        // screen is hidden.
        updateChecker.stop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so the presenter drops this view while it is still a
        // live activity.
        presenter.deattach();
        super.onDestroy();
    }

    @Override
    protected void onPermissionAccept() {
        // Called by BaseActivity once the permission is granted; the next step is the internet
        // check.
        presenter.validateInternet();
    }

    @Override
    public void onVerifyPermissions() {
        // Asks for the location permissions with request code 0, using location_permission as the
        // explanation shown on the container.
        verifyPermissionsApplication(rlSplashContainer, PermissionUtils.PERMISSIONS_LOCATION, 0, R.string.location_permission);
    }

    @Override
    public void onNotConnectionInternet(@StringRes int stringResId) {
        showMessage(rlSplashContainer, stringResId);
    }

    @Override
    public void onViewSnackBar(Snackbar snackBar) {
        snackBar.show();
    }

    @Override
    public void startActivityLocations(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void enableViewActiveGps() {
        // The presenter builds the "GPS not accepted" message itself, anchored on the container.
        presenter.snackBarNoAccept(rlSplashContainer);
    }

    @Override
    public void showLoading() {
        pbSplashCharge.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbSplashCharge.setVisibility(View.GONE);
    }

    @Override
    public void navigateToLogin() {
        startActivityWithAnimation(new Intent(this, LoginActivity.class));
    }

    @Override
    public void navigateToMain() {
        // Enviando el HIT de ingreso a la App
        new AnalyticsUtils((ClientApplication) this.getApplication()).sendHit(null, "SESSION", "INGRESO AL APP", null);

        // Only the main path sends the analytics hit; navigateToLogin sends none.
        startActivityWithAnimation(new Intent(this, MainActivity.class));
    }

    @Override
    public void onServiceUrlNotValid() {
        // An invalid service URL restarts the presenter's startup sequence instead of failing.
        presenter.onStart();
    }

    @Override
    protected void showMessage(View v, @StringRes int strResId) {
        // Red action text and white message text; the message view is found through the support
        // library's snackbar_text id.
        Snackbar snackbar = Snackbar.make(v, strResId, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.RED);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }

    private void startActivityWithAnimation(Intent intent) {
        // The target activity's layout must give its logo the same transition name "logo" for the
        // shared-element animation to match.
        ActivityCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, ivSplash, "logo").toBundle());
        // Finishing is delayed by 1000 ms so the transition can run while the splash is still
        // alive, and the splash leaves the back stack afterwards.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 1000);
    }

}
