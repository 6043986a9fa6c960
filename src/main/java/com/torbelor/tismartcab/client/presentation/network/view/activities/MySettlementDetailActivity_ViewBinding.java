/*
 * Wires the settlement detail screen's toolbar, two earnings lists and five text views into fields
 * of MySettlementDetailActivity, and clears them again on unbind. The one-argument constructor
 * uses the activity's window decor view as the root to search, so it can only run after the layout
 * has been set. The two-argument constructor does all the lookups. Each lookup throws an exception
 * naming the field when the id is absent or the view has another type.
 */
package com.torbelor.tismartcab.client.presentation.network.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class MySettlementDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private MySettlementDetailActivity target;

  @UiThread
  public MySettlementDetailActivity_ViewBinding(MySettlementDetailActivity target) {
    // Delegates with the decor view as source, so lookups cover the whole window, including the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettlementDetailActivity_ViewBinding(MySettlementDetailActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the view is missing or of
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvDirectsEarnings = Utils.findRequiredViewAsType(source, R.id.rvDirectsEarnings, "field 'rvDirectsEarnings'", RecyclerView.class);
    target.rvIndirectsEarnings = Utils.findRequiredViewAsType(source, R.id.rvIndirectsEarnings, "field 'rvIndirectsEarnings'", RecyclerView.class);
    target.tvSettlementDetailPeriod = Utils.findRequiredViewAsType(source, R.id.tvSettlementDetailPeriod, "field 'tvSettlementDetailPeriod'", CustomTextView.class);
    target.tvSettlementDetailTotalRides = Utils.findRequiredViewAsType(source, R.id.tvSettlementDetailTotalRides, "field 'tvSettlementDetailTotalRides'", CustomTextView.class);
    target.tvSettlementDetailDirectProfit = Utils.findRequiredViewAsType(source, R.id.tvSettlementDetailDirectProfit, "field 'tvSettlementDetailDirectProfit'", CustomTextView.class);
    target.tvSettlementDetailIndirectProfit = Utils.findRequiredViewAsType(source, R.id.tvSettlementDetailIndirectProfit, "field 'tvSettlementDetailIndirectProfit'", CustomTextView.class);
    target.tvSettlementDetailTotalProfit = Utils.findRequiredViewAsType(source, R.id.tvSettlementDetailTotalProfit, "field 'tvSettlementDetailTotalProfit'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettlementDetailActivity target = this.target;
    // A second unbind call fails here instead of nulling the fields of an activity that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the check above trips on any later call.
    this.target = null;

    // Dropping the view references lets the views be collected once the activity no longer holds
    // them.
    target.toolbar = null;
    target.rvDirectsEarnings = null;
    target.rvIndirectsEarnings = null;
    target.tvSettlementDetailPeriod = null;
    target.tvSettlementDetailTotalRides = null;
    target.tvSettlementDetailDirectProfit = null;
    target.tvSettlementDetailIndirectProfit = null;
    target.tvSettlementDetailTotalProfit = null;
  }
}
