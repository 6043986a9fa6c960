/*
 * Connects RecoverPasswordActivity's annotated fields and click handler to views from its layout,
 * and clears them again on unbind. The one-argument constructor uses the activity window's decor
 * view as the root for lookups. Each lookup goes through ButterKnife's required-view helpers,
 * which fail when the id is missing or the view has the wrong type. The reference to the sign-in
 * button is kept so that unbind can detach its listener.
 */
package com.torbelor.tismartcab.client.presentation.recoverPassword.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class RecoverPasswordActivity_ViewBinding implements Unbinder {
  private RecoverPasswordActivity target;

  private View view2131296326;

  @UiThread
  public RecoverPasswordActivity_ViewBinding(RecoverPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoverPasswordActivity_ViewBinding(final RecoverPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etRecoverPasswordEmail = Utils.findRequiredViewAsType(source, R.id.etRecoverPasswordEmail, "field 'etRecoverPasswordEmail'", CustomEditText.class);
    target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_item, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btSignIn, "method 'onRecoverPasswordClicked'");
    view2131296326 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a burst of taps triggers recovery
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRecoverPasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoverPasswordActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRecoverPasswordEmail = null;
    target.tvVersionApp = null;
    target.toolbar = null;

    // Removing the listener drops the click handler's reference to the activity.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
