/*
 * Drives the splash startup check. onStart registers a broadcast receiver, then checks permissions
 * (on newer Android through the view), network and GPS; with GPS on, it starts a GPS service whose
 * class is found by name. When a broadcast with type 1 arrives, the receiver stops that service,
 * unregisters itself and runs account validation, routing the view to main, login or a service-URL
 * error. The view is shared state set by initialize and cleared by deattach, and each asynchronous
 * callback checks it for null first.
 */
package com.torbelor.tismartcab.client.presentation.splash.presenter.implementations;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.CardDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.ConfigurationDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.mapper.CardDataMapper;
import com.torbelor.tismartcab.client.data.mapper.ConfigurationDataMapper;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.data.repositories.CardDataRepository;
import com.torbelor.tismartcab.client.data.repositories.ConfigurationDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ValidateAccountInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ValidateAccountInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.splash.presenter.SplashPresenter;
import com.torbelor.tismartcab.client.presentation.splash.view.interfaces.ISplashView;
import com.torbelor.tismartcab.client.presentation.utils.ConnectionUtil;

public class SplashPresenterImpl implements SplashPresenter {

    private ISplashView view;
    private Context context;
    private ValidateAccountInteractor validateAccountInteractor;

    /**
     * Listens on the action registered in onStart and is the only place account validation is
     * started.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {

            // A missing extra reads as 0, so only broadcasts that set type to exactly 1 proceed;
            // any other value is ignored and the receiver stays registered.
            int type = intent.getIntExtra("type", 0);

            if (type == 1) {

                try {
                    // Stops the service by the same name-based lookup used to start it; a
                    // ClassNotFoundException is only printed and the flow continues.
                    SplashPresenterImpl.this.context.stopService(new Intent(SplashPresenterImpl.this.context,
                            Class.forName(SplashPresenterImpl.this.context.getPackageName()
                                    + ".data.datasource.services.GpsServiceFlavor")));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    // Unregistering here makes validation run once per registration; it also means
                    // the later unregister in onStop can fail, which is why both are wrapped.
                    SplashPresenterImpl.this.context.unregisterReceiver(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Validation runs asynchronously on the application executors, so deattach may
                // have cleared the view before any callback arrives; each callback returns early
                // in that case.
                validateAccountInteractor
                        .execute(new ValidateAccountInteractor.Callback() {
                            @Override
                            public void onAccountValidated() {

                                if (view == null) {
                                    return;
                                }

                                view.navigateToMain();
                            }

                            @Override
                            public void onNewUser() {

                                if (view == null) {
                                    return;
                                }
                                view.navigateToLogin();
                            }

                            @Override
                            public void onAccountValidateError(String message) {

                                if (view == null) {
                                    return;
                                }
                                // A validation error is routed to login, the same as a new user.
                                view.navigateToLogin();
                            }

                            @Override
                            public void onServiceUrlNotValid() {

                                if (view == null) {
                                    return;
                                }
                                view.onServiceUrlNotValid();
                            }
                        });
            }
        }
    };

    /**
     * Wires account, configuration and card repositories into the validation interactor; nothing
     * runs until onStart.
     */
    public SplashPresenterImpl(Context context) {
        this.context = context;

        AccountDataStoreFactory accountDataStoreFactory = new AccountDataStoreFactory(
                context);
        AccountDataRepository accountDataRepository = new AccountDataRepository(
                accountDataStoreFactory, new AccountDataMapper());

        ConfigurationDataRepository configurationDataRepository = new ConfigurationDataRepository(
                new ConfigurationDataStoreFactory(),
                new ConfigurationDataMapper());

        CardDataRepository cardDataRepository = new CardDataRepository(new CardDataStoreFactory(context), new CardDataMapper());

        validateAccountInteractor = new ValidateAccountInteractorImpl(
                ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor, accountDataRepository,
                configurationDataRepository, cardDataRepository);
    }

    private void verifyPermissions() {

        // Above API 22 (LOLLIPOP_MR1) permissions are granted at runtime, so the check is handed
        // to the view and this chain stops; older versions go straight to the network check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (view != null)
                view.onVerifyPermissions();
            return;
        }

        validateInternet();
    }

    @Override
    public void validateInternet() {

        // With no network the view gets the string resource id to report and the GPS check is
        // skipped.
        if (ConnectionUtil.isNetworkAvailable(context)) {
            Log.d("validateInternet", "validateInternet");
            validateGps();
            return;
        }

        view.onNotConnectionInternet(R.string.internet_conection);
    }

    private void validateGps() {

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS on starts the service and then waits for the broadcast; GPS off asks the view to get
        // location enabled instead, and no validation happens on that path.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Log.d("validateGPS", "validate GPS");
            try {
                // The GPS service class is looked up by name under the application's package
                Class<?> clase = Class.forName(context.getPackageName() + ".data.datasource.services.GpsServiceFlavor");
                Intent intent = new Intent(context,
                        clase);
                context.startService(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            return;
        }

        if (view != null)
            view.enableViewActiveGps();
    }

    @Override
    public void onStart() {
        // The action is the package name, a dot and a string resource, and registering happens
        // before verifyPermissions so the receiver is in place before the service can be started.
        context.registerReceiver(
                mReceiver,
                new IntentFilter(context.getPackageName() + "."
                        + context.getString(R.string.intent_filter_broadcast)));

        verifyPermissions();
    }

    @Override
    public void onStop() {
        try {
            // Unregistering a receiver that is no longer registered throws, which happens whenever
            // onReceive already removed it.
            context.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void snackBarNoAccept(View view) {


        // The snackbar is only built here and stays until dismissed; the view decides how to show
        // it.
        Snackbar mSnackBar = Snackbar.make(
                view,
                R.string.message_active_gps, Snackbar.LENGTH_INDEFINITE
        )
                .setAction(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click parameter shadows the field, so the presenter's view is
                        // reached through the outer instance.
                        SplashPresenterImpl.this.view
                                .startActivityLocations(new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });
        this.view.onViewSnackBar(mSnackBar);

    }

    @Override
    public void initialize(ISplashView view) {
        // The view stays null until this is called, and the receiver callbacks depend on it being
        // set.
        this.view = view;
    }

    @Override
    public void deattach() {
        this.view = null;
    }
}
