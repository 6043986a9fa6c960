/*
 * Gives activities one runtime-permission flow. verifyPermissionsApplication either asks the
 * system, shows a rationale snackbar whose OK action asks again, or calls the subclass's
 * onPermissionAccept at once. The system's answer comes back through onRequestPermissionsResult,
 * which calls onPermissionAccept on success or shows the snackbar again on refusal. The view and
 * message from the first call are kept in fields so the refusal snackbar can reuse them.
 * showMessage is a separate helper for a long snackbar with white text.
 */
package com.torbelor.tismartcab.client.presentation;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.utils.PermissionUtils;

public abstract class BaseActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Saved by verifyPermissionsApplication for reuse when the request is refused; 0 means no
     * message has been given yet.
     */
    private int message;
    private View view;

    protected void verifyPermissionsApplication(@NonNull View view, String[] permissions, final int requestCode, int message) {
        this.view = view;
        this.message = message;
        // When PermissionUtils.checkSelfPermission returns true the permissions are requested,
        // with or without a rationale first; otherwise onPermissionAccept runs right away without
        // asking.
        if (PermissionUtils.checkSelfPermission(this, permissions)) {
            if (PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) {
                snackBarPermissions(view, permissions, requestCode, message);
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        } else {
            onPermissionAccept();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request codes that PermissionUtils.requestCode accepts are handled here; any other
        // code goes to the superclass unchanged.
        if (PermissionUtils.requestCode(requestCode)) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                onPermissionAccept();
            } else {
                // Use the caller's message when one was given, otherwise the default location text
                if (view != null && message != 0) {
                    snackBarPermissions(view, permissions, requestCode, message);
                } else {
                    // If view is still null, snackBarPermissions shows nothing, so the refusal
                    // then passes without any prompt.
                    snackBarPermissions(view, permissions, requestCode, R.string.location_permission);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected abstract void onPermissionAccept();

    protected void snackBarPermissions(View view, final String[] permissions, final int requestCode, int message) {
        if (view != null && permissions != null) {
            try {
                // LENGTH_INDEFINITE keeps the prompt on screen until the user acts, and pressing
                // OK repeats the same permission request with the same request code.
                Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (permissions != null && permissions.length > 0) {
                                        ActivityCompat.requestPermissions(BaseActivity.this, permissions, requestCode);
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    protected void showMessage(View view, int resId) {
        Snackbar successful = Snackbar.make(view, resId, Snackbar.LENGTH_LONG);
        successful.setActionTextColor(Color.RED);
        View sbView = successful.getView();
        // Finds the message text view through the support library's snackbar_text id so the text
        // can be recolored.
        TextView textView = (TextView) sbView.findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        successful.show();
    }
}
