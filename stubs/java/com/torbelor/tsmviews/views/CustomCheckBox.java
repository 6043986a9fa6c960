// Stand-in for com.torbelor.tsmviews.views.CustomCheckBox from the maker's widget library (not published):
// the app's CheckBox widget, built on the support library's AppCompatCheckBox.
package com.torbelor.tsmviews.views;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;

/**
 * CheckBox of the app's layouts.
 */
public class CustomCheckBox extends AppCompatCheckBox {

    public CustomCheckBox(Context context) {
        super(context);
    }

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
