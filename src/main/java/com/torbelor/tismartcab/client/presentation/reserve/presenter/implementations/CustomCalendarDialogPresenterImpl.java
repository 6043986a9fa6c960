/*
 * Runs a two-step reservation picker. The first onNextPressed checks the chosen date against an
 * allowed window and switches the view to a clock. The second call joins that date with the chosen
 * time and converts it through DateConverter. It then checks that the result is at least thirty
 * minutes ahead and submits the reservation through the interactor. init must run first, because
 * it stores the view and the trip details read from the Bundle. dateSelected is the state that
 * separates the two steps.
 */
package com.torbelor.tismartcab.client.presentation.reserve.presenter.implementations;

import android.content.Context;
import android.os.Bundle;

import com.torbelor.tismartcab.client.data.datasource.factory.ReserveDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.ReserveDataMapper;
import com.torbelor.tismartcab.client.data.repositories.ReserveDataRepository;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ReserveTaxiInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ReserveTaxiInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.reserve.presenter.CustomCalendarDialogPresenter;
import com.torbelor.tismartcab.client.presentation.reserve.view.dialog.CustomCalendarDialog;
import com.torbelor.tismartcab.client.presentation.reserve.view.interfaces.CustomCalendarDialogView;
import com.torbelor.tismartcab.client.presentation.utils.DateConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomCalendarDialogPresenterImpl implements CustomCalendarDialogPresenter {
    private Context context;
    private CustomCalendarDialogView view;

    private ReserveTaxiInteractor reserveTaxiInteractor;

    private SimpleDateFormat sdf;
    private SimpleDateFormat sdfTime;

    /**
     * Stays false until a date passes the range check; from then on every onNextPressed is handled
     * as the time step, and this class never sets it back to false.
     */
    private boolean dateSelected;
    private double initialLatitude, initialLongitude, finalLatitude, finalLongitude;
    private String initialAddress, finalAddress;
    private int idPayType, idServiceType, idVehicleType;
    private boolean useMyNetworkBalance;

    public CustomCalendarDialogPresenterImpl(Context context) {
        this.context = context;
        this.dateSelected = false;

        // These two patterns produce the date and time strings sent with the reservation.
        this.sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        this.sdfTime = new SimpleDateFormat("HH:mm", Locale.getDefault());

        ReserveDataRepository reserveDataRepository = new ReserveDataRepository(new ReserveDataStoreFactory(), new ReserveDataMapper());
        this.reserveTaxiInteractor = new ReserveTaxiInteractorImpl(ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor, reserveDataRepository);
    }

    @Override
    public void init(Bundle data, CustomCalendarDialogView view) {
        this.view = view;

        // All keys are CustomCalendarDialog constants; a missing key reads as 0 for ints and
        // doubles and null for strings, and the balance flag defaults to false.
        this.idPayType = data.getInt(CustomCalendarDialog.ID_PAY_TYPE);
        this.idServiceType = data.getInt(CustomCalendarDialog.ID_SERVICE_TYPE);
        this.idVehicleType = data.getInt(CustomCalendarDialog.ID_VEHICLE_TYPE);
        this.initialLatitude = data.getDouble(CustomCalendarDialog.INITIAL_LATITUDE);
        this.initialLongitude = data.getDouble(CustomCalendarDialog.INITIAL_LONGITUDE);
        this.finalLatitude = data.getDouble(CustomCalendarDialog.FINAL_LATITUDE);
        this.finalLongitude = data.getDouble(CustomCalendarDialog.FINAL_LONGITUDE);
        this.initialAddress = data.getString(CustomCalendarDialog.INITIAL_ADDRESS);
        this.finalAddress = data.getString(CustomCalendarDialog.FINAL_ADDRESS);
        this.useMyNetworkBalance = data.getBoolean(CustomCalendarDialog.USE_NETWORK_BALANCE, false);
    }

    @Override
    public void onNextPressed(Date date, String time) {
        if (dateSelected) {
            Date dateTime = null;

            // This local pattern shadows the field and parses the combined "date time" text built
            // below, for example the chosen day plus " 14:30".
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

            try {
                // The joined text goes through convertGmtToUtc before parsing; if parsing fails
                // the view is told the time is invalid and nothing is sent.
                dateTime = sdf.parse(DateConverter.convertGmtToUtc(this.sdf.format(date) + " " + time));
            } catch (ParseException e) {
                e.printStackTrace();
                view.timeInvalid();
                return;
            }

            Calendar dateTimeSelected = Calendar.getInstance();
            dateTimeSelected.setTime(dateTime);

            // Adding minus the current seconds zeroes the seconds field, e.g. 42 seconds plus -42
            // gives :00, so only minutes count in the comparison.
            dateTimeSelected.add(Calendar.SECOND, dateTimeSelected.get(Calendar.SECOND) * -1);

            Calendar utcDate = Calendar.getInstance();

            try {
                // The current time is formatted and converted the same way as the selected time,
                // so both sides are compared in the same frame at minute precision.
                utcDate.setTime(sdf.parse(DateConverter.convertGmtToUtc(sdf.format(utcDate.getTime()))));
            } catch (ParseException e) {
                e.printStackTrace();
                view.timeInvalid();
            }

            utcDate.add(Calendar.SECOND, utcDate.get(Calendar.SECOND) * -1);
            // This sets a minimum lead of thirty minutes: if now is 14:10 the threshold is 14:40,
            // so 14:35 is rejected while 14:40 passes, because before() is strict.
            utcDate.add(Calendar.MINUTE, 30);

            if(dateTimeSelected.getTime().before(utcDate.getTime())) {
                view.timeInvalid();
                return;
            }

            // The date and time sent are formatted from the adjusted selection as dd/MM/yyyy and
            // HH:mm; each callback returns early when no view is set.
            reserveTaxiInteractor.execute(new ReserveTaxiInteractor.Callback() {
                @Override
                public void onReserveTaxiSuccess(int idService) {
                    if(view == null) return;
                    view.onReserveTaxiSuccess(idService);
                }

                @Override
                public void onError(String error) {
                    if(view == null) return;
                    view.onReserveTaxiError(error);
                }

                @Override
                public void onPendingPayment(int amount) {
                    if(view == null) return;
                    // A pending amount of 0 is reported as a card rejection by the payment
                    // platform; any other amount is reported as an outstanding payment.
                    if(amount == 0)
                        view.onReserveTaxiError("La plataforma de pagos ha rechazado su tarjeta");
                    else
                        view.onReserveTaxiError("No puede realizar su reserva porque tiene un pago pendiente");
                }

                @Override
                public void onUserNotEnterprise() {
                    if(view == null) return;

                    view.onReserveTaxiError("Su usuario no tiene asignado el tipo de pago empresarial");
                }
            }, idPayType, idServiceType, idVehicleType, initialLatitude, initialLongitude,
                    finalLatitude, finalLongitude, initialAddress, finalAddress, this.sdf.format(dateTimeSelected.getTime()), this.sdfTime.format(dateTimeSelected.getTime()), useMyNetworkBalance);
        } else {
            // Both bounds are measured from the current moment: one day back and eight days ahead.
            // A date at today's midnight is after yesterday at the same clock time, so it passes,
            // and a date equal to either bound is accepted.
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.add(Calendar.DAY_OF_MONTH, -1);

            Calendar maxCalendar = Calendar.getInstance();
            maxCalendar.add(Calendar.DAY_OF_MONTH, 8);

            if (date.before(minCalendar.getTime())) {
                view.dateInvalidBefore();
            } else if(date.after(maxCalendar.getTime())) {
                view.dateInvalidAfter();
            } else {
                // Only a date inside the window advances to the clock step; rejected dates leave
                // dateSelected false, so the next press checks a date again.
                view.changeToClock();
                dateSelected = true;
            }
        }
    }
}
