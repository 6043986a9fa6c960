/*
 * Groups the runtime permissions the app requests and the request codes it uses. It checks grant
 * state, rationale needs and permission results for those groups.
 */
package com.torbelor.tismartcab.client.presentation.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {

    public static final int REQUEST_LOCATION = 0;
    public static final int REQUEST_CALL = 1;
    public static final int REQUEST_GETACCOUNT = 2;

    /**
     * Besides the two location permissions, this set also asks for calling and account access, so
     * one request covers all four.
     */
    public static String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.GET_ACCOUNTS
    };

    public static String[] PERMISSIONS_CALL = {
            Manifest.permission.CALL_PHONE
    };

    public static int[] REQUEST_CODE = {
            REQUEST_LOCATION, REQUEST_CALL, REQUEST_GETACCOUNT
    };


    /**
     * Returns true as soon as any permission is not granted, so true means a request is still
     * needed; an empty array returns false.
     */
    public static boolean checkSelfPermission(Context context, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            int result = ActivityCompat.checkSelfPermission(context, permissions[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the system advises explaining at least one of the permissions before asking again.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean verifyPermissions(int[] grantResults) {
        // An empty result, which Android delivers when the request is cancelled, counts as not
        // granted.
        if (grantResults.length < 1) {
            return false;
        }

        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tells whether a code from a permission result is one of the three codes defined here: 1
     * matches, 5 does not.
     */
    public static boolean requestCode(int requestCode) {
        for (int i = 0; i < REQUEST_CODE.length; i++) {
            if (requestCode == REQUEST_CODE[i]) {
                return true;
            }
        }
        return false;
    }


}
