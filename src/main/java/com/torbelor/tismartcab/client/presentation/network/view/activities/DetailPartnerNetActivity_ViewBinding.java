/*
 * Looks up the toolbar and the nine text views of DetailPartnerNetActivity by resource ID and
 * assigns them, and sets them back to null on unbind. The one-argument constructor searches the
 * activity window's decor view, and the two-argument constructor searches any given root view.
 * Each lookup goes through ButterKnife's findRequiredViewAsType, which names the quoted field in
 * its error when the view is missing or has a different type.
 */
package com.torbelor.tismartcab.client.presentation.network.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class DetailPartnerNetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null means the bindings have been cleared.
   */
  private DetailPartnerNetActivity target;

  @UiThread
  public DetailPartnerNetActivity_ViewBinding(DetailPartnerNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailPartnerNetActivity_ViewBinding(DetailPartnerNetActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvFullNamePartner = Utils.findRequiredViewAsType(source, R.id.tvFullNamePartner, "field 'tvFullNamePartner'", CustomTextView.class);
    target.tvPhonePartner = Utils.findRequiredViewAsType(source, R.id.tvPhonePartner, "field 'tvPhonePartner'", CustomTextView.class);
    target.tvEmailPartner = Utils.findRequiredViewAsType(source, R.id.tvEmailPartner, "field 'tvEmailPartner'", CustomTextView.class);
    target.tvTotalPartners = Utils.findRequiredViewAsType(source, R.id.tvTotalPartners, "field 'tvTotalPartners'", CustomTextView.class);
    target.tvTotalRidesPartner = Utils.findRequiredViewAsType(source, R.id.tvTotalRidesPartner, "field 'tvTotalRidesPartner'", CustomTextView.class);
    target.tvTotalAmountPartner = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountPartner, "field 'tvTotalAmountPartner'", CustomTextView.class);
    target.tvTotalRidesNetwork = Utils.findRequiredViewAsType(source, R.id.tvTotalRidesNetwork, "field 'tvTotalRidesNetwork'", CustomTextView.class);
    target.tvTotalAmountNetwork = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountNetwork, "field 'tvTotalAmountNetwork'", CustomTextView.class);
    target.tvTotalAmountSummary = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountSummary, "field 'tvTotalAmountSummary'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPartnerNetActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then each bound field is set to null so the activity no
    // longer holds its views.
    this.target = null;

    target.toolbar = null;
    target.tvFullNamePartner = null;
    target.tvPhonePartner = null;
    target.tvEmailPartner = null;
    target.tvTotalPartners = null;
    target.tvTotalRidesPartner = null;
    target.tvTotalAmountPartner = null;
    target.tvTotalRidesNetwork = null;
    target.tvTotalAmountNetwork = null;
    target.tvTotalAmountSummary = null;
  }
}
