/*
 * Shows a full-screen notice that cannot be cancelled, carrying the app's version name and an OK
 * button that dismisses it. The layout is inflated and bound in onCreateView, and the background
 * colour is set in onViewCreated once the dialog exists. The version text is filled in onStart
 * from the package manager.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class DriverArrivedDialog extends DialogFragment{

    public static final String TAG = DriverArrivedDialog.class.getCanonicalName();

    private Unbinder unbinder;

    /**
     * Filled in onStart, so the version is refreshed every time the dialog becomes visible.
     */
    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    public static DriverArrivedDialog newInstance(Context context) {
        return (DriverArrivedDialog) Fragment.instantiate(context, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_driver_arrived, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Reads the versionName of this app's own package and shows it as "v " followed by
            // that name. If the lookup throws, the stack trace is printed and "v -" is shown.
            PackageInfo pinfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            tvVersionApp.setText("v "+pinfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setCancelable(false) blocks the back button, so okPressed is the only way this dialog
        // closes itself.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
    }

    @OnClick(R.id.bt_ok)
    public void okPressed() {
        // Dismissing with state loss allowed still works when the host has already saved its
        // state.
        dismissAllowingStateLoss();
    }
}
