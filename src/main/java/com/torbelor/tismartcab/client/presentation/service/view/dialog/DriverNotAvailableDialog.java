/*
 * Shows a full-screen, non-cancellable "no drivers available" message whose wording depends on the
 * "serviceType" argument, and reports the user's cancel or retry choice to a listener. newInstance
 * stores the listener in a static field shared by every instance and passes the bundle as the
 * fragment's arguments. onCreateView reads those arguments, onStart fills in the version label,
 * and each button dismisses the dialog before calling the listener. Because the listener is
 * static, it survives recreation and is replaced by the next newInstance call.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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

public class DriverNotAvailableDialog extends DialogFragment {

    public static final String TAG = DriverNotAvailableDialog.class.getCanonicalName();
    /**
     * One slot for all instances; while it is null, button presses only dismiss the dialog.
     */
    private static DriverNotAvailableListener driverNotFoundListener = null;

    public DriverNotAvailableDialog() {
    }

    /**
     * Should run before any button is pressed, and with a non-null bundle, which is not
     * null-checked later.
     */
    public static DriverNotAvailableDialog newInstance(Context context, DriverNotAvailableListener driverNotFoundListener, Bundle bundle) {
        DriverNotAvailableDialog.driverNotFoundListener = driverNotFoundListener;
        // instantiate creates the fragment by class name through TAG, which holds the canonical
        // name, and attaches the bundle as its arguments.
        return (DriverNotAvailableDialog) DialogFragment.instantiate(context, TAG, bundle);
    }

    private Unbinder unbinder;

    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    @BindView(R.id.tvDriverNoAvailable)
    protected CustomTextView tvDriverNoAvailable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_driver_not_available, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getString with a default yields "" both when the key is absent and when it maps to null,
        // so either case takes the generic text below.
        String serviceType = getArguments().getString("serviceType", "");

        if (TextUtils.isEmpty(serviceType)) {
            tvDriverNoAvailable.setText("No hay conductores cercanos disponibles");
        } else {
            // For serviceType "VIP" this gives "No hay conductores del servicio vip cercanos
            // disponibles"; the type is lower-cased to fit mid-sentence.
            String serviceTypeText = "No hay conductores del servicio " + serviceType.toLowerCase() + " cercanos disponibles";
            tvDriverNoAvailable.setText(serviceTypeText);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // For versionName "2.1" the label reads "v 2.1"; if the package lookup throws, the
            // label falls back to "v -".
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tvVersionApp.setText("v " + versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setCancelable on the fragment blocks the back key, and the outside-touch flag below
        // ignores taps around the content, so only the two buttons close the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog already exists here because DialogFragment builds it through onCreateDialog
        // before inflating the view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(),
                R.color.colorDialogBackgroundDefault)));
    }

    @OnClick(R.id.btDriverNotAvailableCancel)
    public void cancelDriverSearch() {

        // Dismissal is queued before the listener runs; the state-loss variant avoids an exception
        // if the activity has already saved its state.
        dismissAllowingStateLoss();

        if (driverNotFoundListener != null) {
            driverNotFoundListener.onCancelDriverSearchClick();
        }
    }

    @OnClick(R.id.btDriverNotAvailableRetry)
    public void retryDriverSearch() {

        dismissAllowingStateLoss();

        if (driverNotFoundListener != null) {
            driverNotFoundListener.onRetryDriverSearchClick();
        }
    }

    /**
     * Receives the two button choices; each call arrives after the dialog has been asked to
     * dismiss.
     */
    public interface DriverNotAvailableListener {
        void onCancelDriverSearchClick();

        void onRetryDriverSearchClick();
    }
}
