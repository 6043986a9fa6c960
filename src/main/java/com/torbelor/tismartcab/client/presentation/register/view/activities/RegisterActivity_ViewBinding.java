/*
 * Binds the views of RegisterActivity's layout into the activity's fields and wires the send
 * button to its sendInfo method, then undoes both on unbind. The one-argument constructor looks
 * the views up under the window's decor view, and the two-argument one takes any root view. Each
 * lookup is required, so a missing id or a view of the wrong type throws during construction.
 * unbind may run once: it clears the target, every bound field and the button's listener.
 */
package com.torbelor.tismartcab.client.presentation.register.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listener after the activity's btSend field has been
   * nulled.
   */
  private View btSendView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the root so every view of the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etRegisterFirstName = Utils.findRequiredViewAsType(source, R.id.etRegisterFirstName, "field 'etRegisterFirstName'", CustomEditText.class);
    target.etRegisterLastName = Utils.findRequiredViewAsType(source, R.id.etRegisterLastName, "field 'etRegisterLastName'", CustomEditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.etRegisterPassword, "field 'etRegisterPassword'", CustomEditText.class);
    target.etRegisterValidatePassword = Utils.findRequiredViewAsType(source, R.id.etRegisterValidatePassword, "field 'etRegisterValidatePassword'", CustomEditText.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.etRegisterPhone, "field 'etRegisterPhone'", CustomEditText.class);
    target.etRegisterMail = Utils.findRequiredViewAsType(source, R.id.etRegisterMail, "field 'etRegisterMail'", CustomEditText.class);
    target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
    // Fetched as a plain View first because the same instance is both stored in btSend and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btSend, "field 'btSend' and method 'sendInfo'");
    target.btSend = Utils.castView(view, R.id.btSend, "field 'btSend'", CustomButton.class);
    btSendView = view;
    // The debouncing listener drops a second click posted before the first has run, so a double
    // tap calls sendInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendInfo();
      }
    });
    target.spRegisterTypeDocument = Utils.findRequiredViewAsType(source, R.id.spRegisterTypeDocument, "field 'spRegisterTypeDocument'", Spinner.class);
    target.etRegisterDocumentNumber = Utils.findRequiredViewAsType(source, R.id.etRegisterDocumentNumber, "field 'etRegisterDocumentNumber'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails fast rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer holds the activity.
    this.target = null;

    target.etRegisterFirstName = null;
    target.etRegisterLastName = null;
    target.etRegisterPassword = null;
    target.etRegisterValidatePassword = null;
    target.etRegisterPhone = null;
    target.etRegisterMail = null;
    target.tvVersionApp = null;
    target.btSend = null;
    target.spRegisterTypeDocument = null;
    target.etRegisterDocumentNumber = null;

    btSendView.setOnClickListener(null);
    btSendView = null;
  }
}
