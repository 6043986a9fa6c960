/*
 * Sets up process-wide state when the app starts: crash reporting, thread executors, the static
 * context, sounds and, on Android O and later, notification channels. That state lives in public
 * static fields, so any class can read the location, executors, configuration or card list without
 * holding a reference. Activity lifecycle callbacks keep a background flag in shared preferences
 * up to date. The signed-in account is loaded lazily from the account repository and cached, and
 * analytics trackers are created once per type and then reused.
 */
package com.torbelor.tismartcab.client.presentation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.AccountDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.exception.AccountException;
import com.torbelor.tismartcab.client.data.mapper.AccountDataMapper;
import com.torbelor.tismartcab.client.data.model.AccountDataEntity;
import com.torbelor.tismartcab.client.data.repositories.AccountDataRepository;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.executor.MainThreadExecutor;
import com.torbelor.tismartcab.client.domain.executor.ThreadExecutor;
import com.torbelor.tismartcab.client.domain.executor.implementations.MainThreadExecutorImp;
import com.torbelor.tismartcab.client.domain.repositories.AccountRepository;
import com.torbelor.tismartcab.client.presentation.splash.view.activities.SplashActivity;
import com.torbelor.tismartcab.client.presentation.utils.NotificationChannelsUtils;
import com.torbelor.tismartcab.client.presentation.utils.SoundUtil;
import com.torbelor.tismartcab.client.presentation.utils.enums.TrackerType;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClientApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * These static fields are never written here; until other code sets them they hold null or 0.
     */
    public static Location clientLocation;
    public static double latitude;
    public static double longitude;
    public static String WSCode;

    /**
     * Set in initializeVariables; getAccount builds its repository from it, so getAccount must not
     * run before onCreate.
     */
    public static Context context;
    /**
     * Cached account; null until getAccount loads it or setAccount stores one.
     */
    private static AccountDataEntity account;
    public static ThreadExecutor threadExecutor;
    public static MainThreadExecutor mainThreadExecutor;
    public static List<ConfigurationEntity> configuration;
    /**
     * Starts as an empty list rather than null, so readers can iterate it before any card is
     * loaded.
     */
    public static List<CardEntity> creditCards = new ArrayList<>();
    /**
     * One tracker per TrackerType, filled lazily by getTracker.
     */
    private HashMap<TrackerType, Tracker> mTrackers = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Crashlytics is started before the rest of setup, so a failure in the later steps can be
        // reported.
        Fabric.with(new Fabric.Builder(this).kits(new Crashlytics()).debuggable(true).build());
        initializeVariables();
        registerActivityLifecycleCallbacks(this);
        setupNotifications();
    }

    private void setupNotifications() {
        // Notification channels exist only from API 26, Android O; on older versions this step is
        // skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannelsUtils.createChannelGeneral(getApplicationContext());
            NotificationChannelsUtils.createChannelServices(getApplicationContext());
        }
    }

    @Override
    public void onTerminate() {
        unregisterActivityLifecycleCallbacks(this);
        super.onTerminate();
    }

    private void initializeVariables() {
        threadExecutor = new ThreadExecutor();
        mainThreadExecutor = new MainThreadExecutorImp();
        context = this;
        SoundUtil.loadSound();
    }



    @Override
    public void onActivityResumed(Activity activity) {
        // A resume marks the app as foreground and a pause or stop marks it as background. When
        // moving between activities, the flag becomes true on the pause and false again on the
        // next resume.
        ShareAppPreferences.getInstance(getApplicationContext()).setInBackground(false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ShareAppPreferences.getInstance(getApplicationContext()).setInBackground(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ShareAppPreferences.getInstance(getApplicationContext()).setInBackground(true);
    }

    /**
     * Returns the cached account, or builds a repository and reads the stored one on first use. If
     * no account is stored it returns null and tries again on the next call. If reading fails, it
     * removes the stored account, starts the splash screen in a new cleared task and returns null.
     */
    public static AccountDataEntity getAccount() {
        if (account == null) {
            AccountDataStoreFactory dataStoreFactory = new AccountDataStoreFactory(context);
            AccountDataMapper mapper = new AccountDataMapper();
            AccountRepository accountRepository = new AccountDataRepository(dataStoreFactory, mapper);
            try {
                if (accountRepository.isAccountExist()) {
                    account = accountRepository.getAccount();
                }
            } catch (AccountException e) {
                e.printStackTrace();

                // Unreadable stored account: drop it and restart from the splash screen
                try {
                    accountRepository.removerAccount();
                } catch (AccountException e1) {
                    e1.printStackTrace();
                } finally {
                    // Runs in finally so the restart happens even when removing the account also
                    // fails. FLAG_ACTIVITY_NEW_TASK is needed because context is the application,
                    // not an activity.
                    context.startActivity(new Intent(context, SplashActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
        }
        return account;
    }

    public static void setAccount(AccountDataEntity pAccount) {
        account = pAccount;
    }

    /**
     * Synchronized so that two threads cannot both create a tracker for the same type. true
     * selects the GLOBAL tracker built from R.string.tracker_global, false the APP tracker built
     * from R.string.tracker_app.
     */
    synchronized public Tracker getTracker(boolean mobileTracker) {
        if (mobileTracker) {
            if (!mTrackers.containsKey(TrackerType.GLOBAL)) {
                mTrackers.put(TrackerType.GLOBAL, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.tracker_global)));
            }
            return mTrackers.get(TrackerType.GLOBAL);
        } else {
            if (!mTrackers.containsKey(TrackerType.APP)) {
                mTrackers.put(TrackerType.APP, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.tracker_app)));
            }
            return mTrackers.get(TrackerType.APP);
        }
    }

    /**
     * This callback and the ones that follow are required by ActivityLifecycleCallbacks but do
     * nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }
}
