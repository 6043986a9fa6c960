/*
 * Binds the option row's text view into the ivOption field of RVOptionAdapter.VHOption and clears
 * it on unbind, which can run only once per binding.
 */
package com.torbelor.tismartcab.client.presentation.service.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class RVOptionAdapter$VHOption_ViewBinding implements Unbinder {
  private RVOptionAdapter.VHOption target;

  @UiThread
  public RVOptionAdapter$VHOption_ViewBinding(RVOptionAdapter.VHOption target, View source) {
    this.target = target;

    // The view with id tvOption fills the field named ivOption; a missing view, or one that is not
    // a CustomTextView, throws.
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.tvOption, "field 'ivOption'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVOptionAdapter.VHOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOption = null;
  }
}
