/*
 * Binds the card row's text view into an RVCardOptionAdapter.VHCard holder and clears it again on
 * unbind, which can run only once per binding.
 */
package com.torbelor.tismartcab.client.presentation.service.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class RVCardOptionAdapter$VHCard_ViewBinding implements Unbinder {
  private RVCardOptionAdapter.VHCard target;

  @UiThread
  public RVCardOptionAdapter$VHCard_ViewBinding(RVCardOptionAdapter.VHCard target, View source) {
    this.target = target;

    // Throws if the layout has no tvCard view or that view is not a CustomTextView.
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVCardOptionAdapter.VHCard target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCard = null;
  }
}
