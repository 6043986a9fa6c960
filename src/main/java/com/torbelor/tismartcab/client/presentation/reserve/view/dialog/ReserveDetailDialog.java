/*
 * Shows a full-screen summary of one reserved service that cannot be cancelled, and lets the user
 * close it or cancel the reservation. newInstance stores the service entity as a Parcelable
 * argument. onCreateView reads it back, creates the presenter and fills the text fields from it.
 * Cancelling goes through the presenter, which answers through onCancelReserve or onError, while
 * OK closes the dialog directly. Both outcomes reach the host's callback, taken in onAttach when
 * the host is a MainActivity.
 */
package com.torbelor.tismartcab.client.presentation.reserve.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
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
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.reserve.callback.ReserveDetailDialogCallback;
import com.torbelor.tismartcab.client.presentation.reserve.presenter.ReserveDetailPresenter;
import com.torbelor.tismartcab.client.presentation.reserve.presenter.implementations.ReserveDetailPresenterImpl;
import com.torbelor.tismartcab.client.presentation.reserve.view.interfaces.IReserveDetailView;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ReserveDetailDialog extends DialogFragment implements IReserveDetailView {

    /**
     * The class's full name, used by newInstance as the class for Fragment.instantiate.
     */
    public static final String TAG = ReserveDetailDialog.class.getName();

    private static final String ARG_SERVICE = "arg_service";

    @BindView(R.id.tvReserveDetailDate)
    protected CustomTextView tvReserveDetailDate;
    @BindView(R.id.tvReserveDetailTime)
    protected CustomTextView tvReserveDetailTime;
    @BindView(R.id.tvReserveDetailOriginAddress)
    protected CustomTextView tvReserveDetailOriginAddress;
    @BindView(R.id.tvReserveDetailDestinationAddress)
    protected CustomTextView tvReserveDetailDestinationAddress;
    @BindView(R.id.tvReserveDetailServiceType)
    protected CustomTextView tvReserveDetailServiceType;
    @BindView(R.id.tvReserveDetailCarType)
    protected CustomTextView tvReserveDetailCarType;
    @BindView(R.id.tvReserveDetailPaymentType)
    protected CustomTextView tvReserveDetailPaymentType;
    @BindView(R.id.btReserveDetailOk)
    protected CustomButton btReserveDetailOk;
    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    private Unbinder unbinder;

    /**
     * sdfd parses the stored date text and sdfs re-renders it: a day/month/year value with slashes
     * becomes the day, the full month name in the default locale and the year.
     */
    private SimpleDateFormat sdfs = new SimpleDateFormat("dd MMMM yyyy");
    private SimpleDateFormat sdfd = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * Set in onAttach only when the host is a MainActivity, cast to the callback interface.
     */
    private ReserveDetailDialogCallback mReserveDetailDialogCallback;

    private ReserveDetailPresenter mReserveDetailPresenter;
    private ServiceEntity mServiceEntity;

    /**
     * Fragment.instantiate calls the no-argument constructor and attaches the bundle, so the
     * entity comes back with the arguments if the dialog is recreated.
     */
    public static ReserveDetailDialog newInstance(Context context, ServiceEntity serviceEntity) {
        Bundle argument = new Bundle();
        argument.putParcelable(ARG_SERVICE, serviceEntity);
        return (ReserveDetailDialog) Fragment.instantiate(context, TAG, argument);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reserve_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter and entity are set up before setData, which reads the entity; setData must
        // come after binding because it writes into the bound text views.
        mReserveDetailPresenter = new ReserveDetailPresenterImpl(getActivity());
        mServiceEntity = getArguments().getParcelable(ARG_SERVICE);
        setData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));
    }

    private void setData() {
        try {
            // Shows "-" when the date is null or cannot be parsed as dd/MM/yyyy.
            tvReserveDetailDate.setText(mServiceEntity.getDateService() == null ? "-" : sdfs.format(sdfd.parse(mServiceEntity.getDateService())));
        } catch (ParseException e) {
            e.printStackTrace();
            tvReserveDetailDate.setText("-");
        }
        // The time is shown with " HRS" appended; the other fields show "-" for null, service and
        // vehicle types are upper-cased, and the pay type is shown as stored.
        tvReserveDetailTime.setText(mServiceEntity.getTimeService() + " HRS");
        tvReserveDetailOriginAddress.setText(mServiceEntity.getInitialAddress() == null ? "-" : mServiceEntity.getInitialAddress());
        tvReserveDetailDestinationAddress.setText(mServiceEntity.getFinalAddress() == null ? "-" : mServiceEntity.getFinalAddress());
        tvReserveDetailServiceType.setText(mServiceEntity.getServiceType() == null ? "-" : mServiceEntity.getServiceType().toUpperCase());
        tvReserveDetailCarType.setText(mServiceEntity.getVehicleType() == null ? "-" : mServiceEntity.getVehicleType().toUpperCase());
        tvReserveDetailPaymentType.setText(mServiceEntity.getPayType() == null ? "-" : mServiceEntity.getPayType());
    }

    @OnClick(R.id.tvReserveDetailCancel)
    protected void onCancelClick() {
        // Asks the presenter to cancel by service id; the dialog stays open until onCancelReserve
        // or onError comes back.
        mReserveDetailPresenter.cancelReserve(mServiceEntity.getIdService());
    }

    @OnClick(R.id.btReserveDetailOk)
    protected void onOkClick() {
        // Tells the host first, then dismisses with state loss allowed, so closing still works
        // after the host has saved its state.
        mReserveDetailDialogCallback.onReserveDetailOK();
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity)
            mReserveDetailDialogCallback = (ReserveDetailDialogCallback) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity)
            mReserveDetailDialogCallback = (ReserveDetailDialogCallback) context;
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Shows "v " plus the installed versionName, or "v -" if any exception occurs.
            tvVersionApp.setText("v " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }
        // Attaches this view to the presenter on every start; onDestroy detaches it after the
        // bindings are released.
        mReserveDetailPresenter.initialize(this);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        mReserveDetailPresenter.deattach();
        super.onDestroy();
    }

    @Override
    public void onCancelReserve() {
        // Called by the presenter after a successful cancel: the host is told, then the dialog
        // closes.
        mReserveDetailDialogCallback.onCancelService();
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(String message) {
        // Failures open a separate confirmation dialog with the bad-state image and the message,
        // on the activity's fragment manager; this dialog stays open.
        GenericConfirmationDialog.newInstance(getActivity(), GenericConfirmationDialog.ImageStateEnum.BAD, message, "Aceptar",
                null, null).show(getActivity().getFragmentManager(), GenericConfirmationDialog.TAG);
    }
}
