// Stand-in for com.torbelor.tsmviews.views.CustomCalendarView from the maker's widget library (not
// published): a month calendar on which the user picks a day.
package com.torbelor.tsmviews.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar for choosing a day (the reservation date). The framework's DatePicker shows it as a
 * month calendar; the chosen day starts at today.
 */
public class CustomCalendarView extends DatePicker {

    public CustomCalendarView(Context context) {
        super(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The chosen day, at 00:00 local time.
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth(), getDayOfMonth());
        return calendar.getTime();
    }
}
