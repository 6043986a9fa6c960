// Stand-in for com.torbelor.tsmviews.views.CustomTextView from the maker's widget library (not published):
// the app's TextView widget, built on the support library's AppCompatTextView.
package com.torbelor.tsmviews.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView of the app's layouts.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
