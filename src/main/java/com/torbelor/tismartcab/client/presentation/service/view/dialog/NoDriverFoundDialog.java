/*
 * Shows a full-screen, non-cancellable "no driver found" screen and passes the user's cancel or
 * retry choice to a listener. The listener comes from newInstance; when that is absent, the host
 * activity is used if it implements NoDriverFoundListener, and getListener makes that choice at
 * click time. onCreateView inflates and binds the layout, and onStart sets the version label. Each
 * button resolves the listener, dismisses the dialog, then notifies.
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

public class NoDriverFoundDialog extends DialogFragment {

    public static final String TAG = NoDriverFoundDialog.class.getCanonicalName();
    /**
     * Per instance; after recreation it is null and the host activity is used if it implements the listener.
     */
    private NoDriverFoundListener noDriverFoundListener = null;

    public NoDriverFoundDialog() {
    }

    /**
     * Sets the listener on the new instance only; it is not kept across recreation.
     */
    public static NoDriverFoundDialog newInstance(Context context, NoDriverFoundListener noDriverFoundListener) {
        // Created with no arguments; TAG holds the canonical class name that instantiate loads.
        NoDriverFoundDialog dialog = (NoDriverFoundDialog) DialogFragment.instantiate(context, TAG);
        dialog.noDriverFoundListener = noDriverFoundListener;
        return dialog;
    }

    /**
     * Holds the bindings made in onCreateView; released in onDestroy.
     */
    private Unbinder unbinder;
    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_driver_found, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Shows, for example, "v 2.1", or "v -" when the package lookup throws.
            String versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            tvVersionApp.setText("v " + versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With the fragment not cancellable and outside taps ignored, only the two buttons close
        // the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is non-null here because the dialog is built before the view.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
    }

    @OnClick(R.id.btNoDriverFoundCancel)
    public void cancelDriverSearch() {

        // The listener is resolved before the dismissal is queued, while the fragment is still
        // attached to its activity.
        NoDriverFoundListener listener = getListener();
        // The state-loss variant avoids an exception if the activity has already saved its state.
        dismissAllowingStateLoss();

        if (listener != null) {
            listener.onCancelDriverSearchClick();
        }
    }

    @OnClick(R.id.btNoDriverFoundRetry)
    public void retryDriverSearch() {

        NoDriverFoundListener listener = getListener();
        dismissAllowingStateLoss();

        if (listener != null) {
            listener.onRetryDriverSearchClick();
        }
    }

    private NoDriverFoundListener getListener() {
        // Prefers the listener given to newInstance. After recreation that field is null, so a
        // host activity that implements the interface is used instead; if the host does not
        // implement it, null is returned and the click only dismisses the dialog.
        if (noDriverFoundListener == null && getActivity() instanceof NoDriverFoundListener) {
            return (NoDriverFoundListener) getActivity();
        }
        return noDriverFoundListener;
    }

    /**
     * Receives the button choices; each call comes after the dismissal has been requested.
     */
    public interface NoDriverFoundListener {

        void onCancelDriverSearchClick();

        void onRetryDriverSearchClick();
    }
}
