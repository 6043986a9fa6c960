/*
 * Binds ValidatePhoneActivity's toolbar, code field and send button to its fields, and routes
 * clicks on the send button and the retry view to handleSendConfirmationCode and
 * handleRetrySendCode. Required lookups throw at construction if a view is missing or has the
 * wrong type. unbind may run once: it nulls the fields and removes both listeners.
 */
package com.torbelor.tismartcab.client.presentation.register.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;

public class ValidatePhoneActivity_ViewBinding implements Unbinder {
  private ValidatePhoneActivity target;

  private View btPhoneValidationSendView;

  /**
   * Kept only here, because the activity has no field for the retry view, so that unbind can
   * detach its listener.
   */
  private View tvPhoneValidationRetryView;

  @UiThread
  public ValidatePhoneActivity_ViewBinding(ValidatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidatePhoneActivity_ViewBinding(final ValidatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhoneValidationCode = Utils.findRequiredViewAsType(source, R.id.etPhoneValidationCode, "field 'etPhoneValidationCode'", CustomEditText.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btPhoneValidationSend, "field 'btPhoneValidationSend' and method 'handleSendConfirmationCode'");
    target.btPhoneValidationSend = Utils.castView(view, R.id.btPhoneValidationSend, "field 'btPhoneValidationSend'", CustomButton.class);
    btPhoneValidationSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendConfirmationCode();
      }
    });
    // Looked up only for its click; no field of the activity receives this view.
    view = Utils.findRequiredView(source, R.id.tvPhoneValidationRetry, "method 'handleRetrySendCode'");
    tvPhoneValidationRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleRetrySendCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidatePhoneActivity target = this.target;
    // A second unbind throws instead of working on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etPhoneValidationCode = null;
    target.btPhoneValidationSend = null;

    btPhoneValidationSendView.setOnClickListener(null);
    btPhoneValidationSendView = null;
    tvPhoneValidationRetryView.setOnClickListener(null);
    tvPhoneValidationRetryView = null;
  }
}
