/*
 * Links TermsAndConditionsDialogFragment's three view fields to views in the given layout and
 * sends button clicks to the fragment's onClick. unbind reverses this by nulling the fields and
 * removing the click listener, and it can run only once per binding.
 */
package com.torbelor.tismartcab.client.presentation.register.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomTextView;

public class TermsAndConditionsDialogFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsDialogFragment target;

  private View btTermsAndConditionsDialogView;

  @UiThread
  public TermsAndConditionsDialogFragment_ViewBinding(final TermsAndConditionsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that exception message.
    target.tvTermsAndConditionsDialog = Utils.findRequiredViewAsType(source, R.id.tvTermsAndConditionsDialog, "field 'tvTermsAndConditionsDialog'", CustomTextView.class);
    target.pgbTermsAndConditionsDialog = Utils.findRequiredViewAsType(source, R.id.pgbTermsAndConditionsDialog, "field 'pgbTermsAndConditionsDialog'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btTermsAndConditionsDialog, "field 'btTermsAndConditionsDialog' and method 'onClick'");
    target.btTermsAndConditionsDialog = Utils.castView(view, R.id.btTermsAndConditionsDialog, "field 'btTermsAndConditionsDialog'", CustomButton.class);
    // The button view is kept separately so unbind can still remove its listener after the
    // target's field has been nulled.
    btTermsAndConditionsDialogView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
    // run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsDialogFragment target = this.target;
    // Clearing target marks the binding as released, so a second unbind fails here instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTermsAndConditionsDialog = null;
    target.pgbTermsAndConditionsDialog = null;
    target.btTermsAndConditionsDialog = null;

    btTermsAndConditionsDialogView.setOnClickListener(null);
    btTermsAndConditionsDialogView = null;
  }
}
