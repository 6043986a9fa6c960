// Stand-in for com.torbelor.tsmviews.views.CustomRadioButton from the maker's widget library (not published):
// the app's RadioButton widget, built on the support library's AppCompatRadioButton.
package com.torbelor.tsmviews.views;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * RadioButton of the app's layouts.
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
