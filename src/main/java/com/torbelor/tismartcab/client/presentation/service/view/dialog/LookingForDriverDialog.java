/*
 * Shows a full-screen, non-cancellable animated waiting screen during a driver search, with a
 * cancel control that reports back to the hosting activity. onAttach takes the callback from the
 * host only when the host is a MainActivity. onCreateView inflates and binds the view,
 * onViewCreated starts the animation, and onStart fills in the version label. Pressing cancel
 * notifies the callback first and then dismisses the dialog.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.service.view.callback.DriversAppliedFragmentCallback;
import com.torbelor.tsmviews.views.CustomTextView;

public class LookingForDriverDialog extends DialogFragment {
    public static final String TAG = LookingForDriverDialog.class.getCanonicalName();

    /**
     * Stays null unless the host is a MainActivity; while it is null, cancelling only dismisses
     * the dialog.
     */
    private DriversAppliedFragmentCallback mDriversAppliedFragmentCallback;

    public static LookingForDriverDialog newInstance(Context context) {
        // Created without arguments; instantiate finds the class by the canonical name held in
        // TAG.
        return (LookingForDriverDialog) DialogFragment.instantiate(context, TAG);
    }

    @BindView(R.id.ivLookingForDriverMainAnimation)
    ImageView ivLookingForDriverMainAnimation;

    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both overloads set the callback, so it is assigned whichever one the platform version
        // invokes; the cast assumes MainActivity implements DriversAppliedFragmentCallback and
        // throws otherwise.
        if (activity instanceof MainActivity) {
            mDriversAppliedFragmentCallback = (DriversAppliedFragmentCallback) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mDriversAppliedFragmentCallback = (DriversAppliedFragmentCallback) context;
        }
    }

    /**
     * Created in onCreateView and released in onDestroy.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_looking_for_driver, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Shows, for example, "v 2.1", or "v -" if the package lookup throws.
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
        // The back key and outside taps are both disabled, so only the cancel control closes this
        // dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is already set here because onCreateDialog runs before the view is inflated.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
        ((AnimationDrawable) ivLookingForDriverMainAnimation.getBackground()).start();
    }

    @OnClick(R.id.ivLookingForDriverCancel)
    public void cancelDriverSearch() {

        // The callback is notified before the dismissal is queued; the state-loss dismiss avoids
        // an exception if the activity has already saved its state.
        if (
                mDriversAppliedFragmentCallback != null)
            mDriversAppliedFragmentCallback.onCancelRequest(true);

        dismissAllowingStateLoss();
    }

}
