/*
 * Attaches the name, partner count and earnings text views of one partner row to its view holder,
 * and clears them on unbind. The row's item view is the search root. A missing or mistyped view
 * throws an error naming the field.
 */
package com.torbelor.tismartcab.client.presentation.network.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class RVPartnersAdapter$VHPartners_ViewBinding implements Unbinder {
  private RVPartnersAdapter.VHPartners target;

  @UiThread
  public RVPartnersAdapter$VHPartners_ViewBinding(RVPartnersAdapter.VHPartners target, View source) {
    // Kept for unbind, which sets it to null to mark the binding as cleared.
    this.target = target;

    target.tvPartnerFullName = Utils.findRequiredViewAsType(source, R.id.tvPartnerFullName, "field 'tvPartnerFullName'", CustomTextView.class);
    target.tvPartnersOfPartner = Utils.findRequiredViewAsType(source, R.id.tvPartnersOfPartner, "field 'tvPartnersOfPartner'", CustomTextView.class);
    target.tvPartnerGainForMe = Utils.findRequiredViewAsType(source, R.id.tvPartnerGainForMe, "field 'tvPartnerGainForMe'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVPartnersAdapter.VHPartners target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.tvPartnerFullName = null;
    target.tvPartnersOfPartner = null;
    target.tvPartnerGainForMe = null;
  }
}
