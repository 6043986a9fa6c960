/*
 * Converts date-time strings between UTC and the device's default time zone in the dd/MM/yyyy
 * HH:mm layout. It also has helpers that format and parse dates and compare them with today. A
 * parse failure is printed and gives a null result or an empty list instead of an exception.
 */
package com.torbelor.tismartcab.client.presentation.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateConverter {

    /**
     * Parses the text as UTC and prints it in the default zone. On a device five hours behind UTC,
     * 03:00 on one day becomes 22:00 on the day before. Returns null when parsing fails.
     */
    public static String convertUtcToGmt(String date) {
        final SimpleDateFormat sdfUTC = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        final SimpleDateFormat sdfGMT = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        sdfGMT.setTimeZone(TimeZone.getDefault());
        String formatedDateGMT = null;
        try {
            formatedDateGMT = sdfGMT.format(sdfUTC.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedDateGMT;
    }

    /**
     * Works the other way from convertUtcToGmt: it reads the text in the default zone and writes
     * it as UTC, giving null on a parse failure.
     */
    public static String convertGmtToUtc(String date) {
        final SimpleDateFormat sdfUTC = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        final SimpleDateFormat sdfGMT = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        sdfGMT.setTimeZone(TimeZone.getDefault());
        String formatedUTC = null;
        try {
            formatedUTC = sdfUTC.format(sdfGMT.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedUTC;
    }

    public static String getDateInFormat(Calendar calendar) {
        return new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
    }

    /**
     * Returns two entries, the local date of the instant and tomorrow's date, only when that local
     * date is today. Otherwise, or on a parse failure, the list is empty; the input must include
     * seconds.
     */
    public static ArrayList<String> convertUtcToGmtDate(String dateUTC) {
        final ArrayList<String> arrayList = new ArrayList<>();
        final SimpleDateFormat sdfUTC = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        sdfUTC.setTimeZone(TimeZone.getTimeZone("UTC"));

        final SimpleDateFormat sdfGMT = new SimpleDateFormat("dd/MM/yyyy");
        sdfGMT.setTimeZone(TimeZone.getDefault());

        try {
            final String formatedDateGMT = sdfGMT.format(sdfUTC.parse(dateUTC));
            final Calendar calendar = Calendar.getInstance();
            // Both sides use the dd/MM/yyyy text form, so the comparison is by calendar day only.
            if (getDateInFormat(calendar).equalsIgnoreCase(formatedDateGMT)) {
                arrayList.add(formatedDateGMT);
                calendar.add(Calendar.DATE, 1);
                arrayList.add(getDateInFormat(calendar));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    public static boolean isCheckToday(String dateFormatGMT) {

        final Calendar calendar = Calendar.getInstance();
        String currentDate = getDateInFormat(calendar);

        // The first ten characters are the dd/MM/yyyy part; input shorter than ten characters
        // throws StringIndexOutOfBoundsException.
        return currentDate.equalsIgnoreCase(dateFormatGMT.substring(0, 10));
    }

    public static String getDateWithFormat(Date date, String format) {

        // A null date yields a dash placeholder instead of throwing.
        if (date == null) {
            return "-";
        }
        final DateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static Date toDateWithFormat(String date,  String format){

        DateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date d = null;
        try {
            d = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

}
