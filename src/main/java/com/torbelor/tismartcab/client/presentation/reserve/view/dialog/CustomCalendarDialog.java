/*
 * Shows a full-screen dialog that cannot be cancelled, in which the user picks a reservation date
 * on a calendar and then a time. It hands both to a presenter that validates them and books the
 * ride. newInstance packs the trip data (pay, service and vehicle type ids, both coordinate pairs,
 * both addresses, the network-balance flag) into the arguments bundle. onViewCreated passes that
 * bundle to the presenter together with this view. The presenter calls back through the view
 * interface: changeToClock swaps the calendar for the time picker, the invalid-date and
 * invalid-time methods show alerts, and the success callback reports the new service id to the
 * listener and closes the dialog.
 */
package com.torbelor.tismartcab.client.presentation.reserve.view.dialog;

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
import com.torbelor.tismartcab.client.presentation.reserve.presenter.CustomCalendarDialogPresenter;
import com.torbelor.tismartcab.client.presentation.reserve.presenter.implementations.CustomCalendarDialogPresenterImpl;
import com.torbelor.tismartcab.client.presentation.reserve.view.interfaces.CustomCalendarDialogView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tismartcab.client.presentation.utils.customviews.CustomTimePicker;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomCalendarView;
import com.torbelor.tsmviews.views.CustomTextView;

public class CustomCalendarDialog extends DialogFragment implements CustomCalendarDialogView {

    /**
     * Holds the class's full name; newInstance passes it to Fragment.instantiate as the class to
     * create, so it must keep naming this class.
     */
    public static String TAG = CustomCalendarDialog.class.getName();

    /**
     * Argument keys under which newInstance stores the trip data; the presenter receives the whole
     * bundle in init, so its reads must use these same keys.
     */
    public static String ID_PAY_TYPE = "args_pay_type";
    public static String ID_SERVICE_TYPE = "args_service_type";
    public static String ID_VEHICLE_TYPE = "args_vehicle_type";
    public static String INITIAL_LATITUDE = "args_initial_latitude";
    public static String INITIAL_LONGITUDE = "args_initial_longitude";
    public static String FINAL_LATITUDE = "args_final_latitude";
    public static String FINAL_LONGITUDE = "args_final_longitude";
    public static String INITIAL_ADDRESS = "args_initial_address";
    public static String FINAL_ADDRESS = "args_final_address";
    public static String USE_NETWORK_BALANCE = "args_use_network_balance";

    /**
     * Set on this instance by newInstance. A dialog the framework recreates has none, so no
     * destroyed host is kept.
     */
    private CustomCalendarDialogListener customCalendarDialogListener;
    /**
     * Created in onCreate with the host activity and given the arguments and this view in
     * onViewCreated, so it exists before any click or callback can reach it.
     */
    private CustomCalendarDialogPresenter customCalendarDialogPresenter;

    @BindView(R.id.custom_calendar)
    CustomCalendarView customCalendar;
    @BindView(R.id.custom_time_picker)
    CustomTimePicker customTimePicker;
    @BindView(R.id.bt_accept)
    CustomButton btAccept;
    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;

    private Unbinder unbinder;

    /**
     * Builds the dialog through Fragment.instantiate, which calls the public no-argument
     * constructor and attaches the bundle as arguments, so the trip data is restored with the
     * fragment; only the listener is set directly on the instance.
     */
    public static CustomCalendarDialog newInstance(Context context,
                                                   int idPayType,
                                                   int idServiceType,
                                                   int idVehicleType,
                                                   double initialLatitude,
                                                   double initialLongitude,
                                                   double finalLatitude,
                                                   double finalLongitude,
                                                   String initialAddress,
                                                   String finalAddress,
                                                   boolean isNetworkBalance, CustomCalendarDialogListener listener) {
        Bundle argument = new Bundle();
        argument.putInt(ID_PAY_TYPE, idPayType);
        argument.putInt(ID_SERVICE_TYPE, idServiceType);
        argument.putInt(ID_VEHICLE_TYPE, idVehicleType);
        argument.putDouble(INITIAL_LATITUDE, initialLatitude);
        argument.putDouble(INITIAL_LONGITUDE, initialLongitude);
        argument.putDouble(FINAL_LATITUDE, finalLatitude);
        argument.putDouble(FINAL_LONGITUDE, finalLongitude);
        argument.putString(INITIAL_ADDRESS, initialAddress);
        argument.putString(FINAL_ADDRESS, finalAddress);
        argument.putBoolean(USE_NETWORK_BALANCE, isNetworkBalance);
        CustomCalendarDialog customCalendarDialog = (CustomCalendarDialog) Fragment.instantiate(context, CustomCalendarDialog.TAG, argument);
        customCalendarDialog.customCalendarDialogListener = listener;
        return customCalendarDialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Shows "v " followed by the installed package's versionName; any exception, including
            // a missing package entry, falls back to "v -".
            tvVersionApp.setText("v " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }
    }

    @Override
    public void changeToClock() {
        // The calendar is hidden rather than removed, so onAcceptClicked can still read its date,
        // and the same accept button now confirms the time with the accept label.
        customCalendar.setVisibility(View.GONE);
        customTimePicker.setVisibility(View.VISIBLE);
        btAccept.setText(getString(R.string.accept));
    }

    @Override
    public void onReserveTaxiSuccess(int serviceId) {
        // The listener gets the id of the booked service; dismissAllowingStateLoss lets the dialog
        // close even if the host has already saved its state.
        if (customCalendarDialogListener != null) {
            customCalendarDialogListener.onReserveDateAndTimeSelected(serviceId);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onReserveTaxiError(String message) {
        // Booking errors appear as a one-button alert with the presenter's message, and the dialog
        // stays on its current step.
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, message, R.string.accept, null);
    }

    /**
     * Each of the three validation alerts shows a fixed string resource and leaves the dialog open
     * on the current step.
     */
    @Override
    public void dateInvalidBefore() {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, R.string.alert_reservecustomcalendardialog_date_before_today, R.string.accept, null);
    }

    @Override
    public void dateInvalidAfter() {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, R.string.alert_reservecustomcalendardialog_date_after_today, R.string.accept, null);
    }

    @Override
    public void timeInvalid() {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, R.string.alert_reservecustomcalendardialog_time_before_today, R.string.accept, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customCalendarDialogPresenter = new CustomCalendarDialogPresenterImpl(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_calendar, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings, which nulls the view fields and removes the button
        // click listeners.
        unbinder.unbind();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Full-screen style without a title; setCancelable(false) blocks the back key and
        // setCanceledOnTouchOutside(false) blocks outside taps, so the accept and cancel buttons
        // are the only ways out.
        Dialog dialog = new Dialog(getActivity(), R.style.Register_Dialog_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is built by the framework before the content view, so getDialog() is
        // available here to set the window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                ContextCompat.getColor(getActivity(), R.color.colorDialogBackgroundDefault)));

        // Passes the bundle from newInstance; the bound views are ready at this point for any
        // callback the presenter makes.
        customCalendarDialogPresenter.init(getArguments(), this);
    }

    @OnClick(R.id.bt_accept)
    public void onAcceptClicked() {
        // Sends the calendar's date and the picker's time text on every press; the presenter
        // decides whether this press ends the date step or the booking.
        customCalendarDialogPresenter.onNextPressed(customCalendar.getDate(), customTimePicker.getTimeString());
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelClicked() {
        // The listener is told first when present; the dialog is dismissed in either case.
        if (customCalendarDialogListener != null) {
            customCalendarDialogListener.onNegativeButtonClick();
            dismissAllowingStateLoss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Supplied by the caller through newInstance: one method receives the booked service id after
     * success, the other is called on cancel.
     */
    public interface CustomCalendarDialogListener {
        void onReserveDateAndTimeSelected(int serviceId);

        void onNegativeButtonClick();
    }
}
