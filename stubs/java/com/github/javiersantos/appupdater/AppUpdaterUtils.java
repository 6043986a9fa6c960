// Stand-in for com.github.javiersantos.appupdater.AppUpdaterUtils of the AppUpdater library (not
// served). Instead of reading the store's page, the latest version is the system property
// "stubs.appupdater.latest"; without it the latest version is the installed one (no update).
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;

/**
 * Looks up the latest version of the app and tells the listener, on the main thread, whether it is
 * newer than the installed one.
 */
public class AppUpdaterUtils {

    private static final String LATEST_VERSION_PROPERTY = "stubs.appupdater.latest";

    private final Context context;
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    private UpdateListener updateListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable lookUp;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdaterUtils withListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    /**
     * Starts the look-up; the listener is called on the main thread.
     */
    public void start() {
        final String installed = getInstalledVersion();
        final String latest = System.getProperty(LATEST_VERSION_PROPERTY, installed);
        final boolean networkAvailable = isNetworkAvailable();
        lookUp = new Runnable() {
            @Override
            public void run() {
                if (!networkAvailable) {
                    updateListener.onFailed(AppUpdaterError.NETWORK_NOT_AVAILABLE);
                } else if (!latest.matches("\\d+(\\.\\d+)*")) {
                    updateListener.onFailed(AppUpdaterError.UPDATE_VARIES_BY_DEVICE);
                } else {
                    updateListener.onSuccess(new Update(latest), isUpdateAvailable(installed, latest));
                }
            }
        };
        handler.post(lookUp);
    }

    /**
     * Stops a look-up that has not answered yet; its listener is not called.
     */
    public void stop() {
        handler.removeCallbacks(lookUp);
    }

    /**
     * The installed version name; "0.0.0.0" when the package has none.
     */
    private String getInstalledVersion() {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName != null ? versionName : "0.0.0.0";
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Compares the version names part by part as numbers ("2.0.11" is newer than "2.0.9"); a
     * missing part counts as 0.
     */
    static boolean isUpdateAvailable(String installedVersion, String latestVersion) {
        String[] installed = installedVersion.split("\\.");
        String[] latest = latestVersion.split("\\.");
        for (int i = 0; i < Math.max(installed.length, latest.length); i++) {
            long installedPart = i < installed.length ? leadingNumber(installed[i]) : 0;
            long latestPart = i < latest.length ? leadingNumber(latest[i]) : 0;
            if (latestPart != installedPart) {
                return latestPart > installedPart;
            }
        }
        return false;
    }

    /**
     * The digits a version part starts with ("11-beta" gives 11), 0 when there are none.
     */
    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }

    public interface UpdateListener {

        void onSuccess(Update update, Boolean isUpdateAvailable);

        void onFailed(AppUpdaterError error);
    }
}
