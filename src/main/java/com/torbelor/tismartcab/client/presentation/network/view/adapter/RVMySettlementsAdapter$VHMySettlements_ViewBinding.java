/*
 * Looks up the date range and amount text views of one settlement row and stores them in its view
 * holder. unbind nulls them and refuses a second call.
 */
package com.torbelor.tismartcab.client.presentation.network.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class RVMySettlementsAdapter$VHMySettlements_ViewBinding implements Unbinder {
  private RVMySettlementsAdapter.VHMySettlements target;

  @UiThread
  public RVMySettlementsAdapter$VHMySettlements_ViewBinding(RVMySettlementsAdapter.VHMySettlements target,
      View source) {
    // Held only so unbind can reach the holder.
    this.target = target;

    // The quoted field name is used in the error thrown when the view is missing or of the wrong
    // type.
    target.tvMySettlementRange = Utils.findRequiredViewAsType(source, R.id.tvMySettlementRange, "field 'tvMySettlementRange'", CustomTextView.class);
    target.tvMySettlementAmount = Utils.findRequiredViewAsType(source, R.id.tvMySettlementAmount, "field 'tvMySettlementAmount'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVMySettlementsAdapter.VHMySettlements target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMySettlementRange = null;
    target.tvMySettlementAmount = null;
  }
}
