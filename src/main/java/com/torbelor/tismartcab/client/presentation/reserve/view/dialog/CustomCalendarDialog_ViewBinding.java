/*
 * Connects CustomCalendarDialog to its inflated layout. The constructor looks up each annotated
 * view by id, stores it in the dialog's fields, and wires the accept and cancel buttons to their
 * handler methods; unbind reverses all of it. The dialog creates it through ButterKnife.bind in
 * onCreateView and calls unbind from onDestroy.
 */
package com.torbelor.tismartcab.client.presentation.reserve.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.utils.customviews.CustomTimePicker;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomCalendarView;
import com.torbelor.tsmviews.views.CustomTextView;

public class CustomCalendarDialog_ViewBinding implements Unbinder {
    private CustomCalendarDialog target;

    /**
     * The two button views, kept only so unbind can detach their click listeners.
     */
    private View view2131296331;
    private View view2131296332;

    @UiThread
    public CustomCalendarDialog_ViewBinding(CustomCalendarDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws IllegalStateException; the quoted text
        // names the field or method for that message.
        target.customCalendar = Utils.findRequiredViewAsType(source, R.id.custom_calendar, "field 'customCalendar'", CustomCalendarView.class);
        target.customTimePicker = Utils.findRequiredViewAsType(source, R.id.custom_time_picker, "field 'customTimePicker'", CustomTimePicker.class);
        view = Utils.findRequiredView(source, R.id.bt_accept, "field 'btAccept' and method 'onAcceptClicked'");
        target.btAccept = Utils.castView(view, R.id.bt_accept, "field 'btAccept'", CustomButton.class);
        view2131296331 = view;
        // The debouncing listener ignores further clicks until its posted reset runs, so a quick
        // double tap calls onAcceptClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClicked();
            }
        });
        target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClicked'");
        view2131296332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled first, so a second unbind fails with the exception instead of clearing
        // twice.
        CustomCalendarDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customCalendar = null;
        target.customTimePicker = null;
        target.btAccept = null;
        target.tvVersionApp = null;

        view2131296331.setOnClickListener(null);
        view2131296331 = null;
        view2131296332.setOnClickListener(null);
        view2131296332 = null;
    }
}
