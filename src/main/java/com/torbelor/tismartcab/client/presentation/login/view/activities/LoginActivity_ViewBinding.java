/*
 * Connects LoginActivity's annotated fields and click methods to views under a root view. The
 * constructor looks up each required view by id, casts it to the field's type, and installs
 * debouncing click listeners that call navigateToRecoverPassword, navigateToSignUp and login. The
 * one-argument constructor uses the activity's decor view as the root. unbind clears the fields
 * and listeners and works only once; a second call throws IllegalStateException.
 */
package com.torbelor.tismartcab.client.presentation.login.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Views that got click listeners are kept here so unbind can remove those listeners.
   */
  private View view2131296326;

  private View view2131296807;

  private View view2131296809;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails during binding instead of leaving a null field.
    target.etLoginEmail = Utils.findRequiredViewAsType(source, R.id.etLoginEmail, "field 'etLoginEmail'", CustomEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.etLoginPassword, "field 'etLoginPassword'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tvRecoverPassword, "field 'tvRecoverPassword' and method 'navigateToRecoverPassword'");
    target.tvRecoverPassword = Utils.castView(view, R.id.tvRecoverPassword, "field 'tvRecoverPassword'", CustomTextView.class);
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToRecoverPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'navigateToSignUp'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", CustomTextView.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToSignUp();
      }
    });
    target.btFacebook = Utils.findRequiredViewAsType(source, R.id.btFacebook, "field 'btFacebook'", LoginButton.class);
    target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
    // The sign-in view has no field on the activity, only a click method, so the listener's view
    // is kept only here.
    view = Utils.findRequiredView(source, R.id.btSignIn, "method 'login'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target marks bindings that are already cleared, which makes a repeated unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the bound views.
    target.etLoginEmail = null;
    target.etLoginPassword = null;
    target.tvRecoverPassword = null;
    target.tvRegister = null;
    target.btFacebook = null;
    target.tvVersionApp = null;

    // Removing each listener drops the listener's hold on the activity, whose methods it calls.
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
