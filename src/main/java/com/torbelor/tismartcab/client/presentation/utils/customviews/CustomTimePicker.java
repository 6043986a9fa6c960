package com.torbelor.tismartcab.client.presentation.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * Clock of the reserve dialog. The chosen time is read as "HH:mm".
 */
public class CustomTimePicker extends TimePicker {

    public CustomTimePicker(Context context) {
        super(context);
    }

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The chosen time in 24-hour form, for example "07:05" or "19:30".
     */
    @SuppressWarnings("deprecation")
    public String getTimeString() {
        return String.format(Locale.US, "%02d:%02d", getCurrentHour(), getCurrentMinute());
    }
}
