/*
 * Finds the name and earning text views inside one settlement detail row and stores them in its
 * view holder, then nulls them again on unbind. The row's item view is the search root, so each
 * holder gets its own views.
 */
package com.torbelor.tismartcab.client.presentation.network.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class RVMySettlementDetailAdapter$VHMySettlementDetail_ViewBinding implements Unbinder {
  private RVMySettlementDetailAdapter.VHMySettlementDetail target;

  @UiThread
  public RVMySettlementDetailAdapter$VHMySettlementDetail_ViewBinding(
      RVMySettlementDetailAdapter.VHMySettlementDetail target, View source) {
    // Kept so unbind can reach the holder; it is null afterwards.
    this.target = target;

    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", CustomTextView.class);
    target.tvTotalEarning = Utils.findRequiredViewAsType(source, R.id.tvTotalEarning, "field 'tvTotalEarning'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVMySettlementDetailAdapter.VHMySettlementDetail target = this.target;
    // A second unbind throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFullName = null;
    target.tvTotalEarning = null;
  }
}
