/*
 * Binds the dialog's radio group and routes clicks on its Accept and Cancel buttons to
 * onClickAccept and onClickCancel. It keeps the button views so that unbind can detach their
 * listeners and release the target.
 */
package com.torbelor.tismartcab.client.presentation.main.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;

public class DialogFragmentRadius_ViewBinding implements Unbinder {
  private DialogFragmentRadius target;

  private View view2131296335;

  private View view2131296336;

  @UiThread
  public DialogFragmentRadius_ViewBinding(final DialogFragmentRadius target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field in the message.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_radius_accept, "method 'onClickAccept'");
    view2131296335 = view;
    // Debounced, so rapid repeat taps collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_radius_cancel, "method 'onClickCancel'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFragmentRadius target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    // Removing the listeners drops their references to the dialog, so the unbound fragment is not
    // kept alive through its buttons.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
