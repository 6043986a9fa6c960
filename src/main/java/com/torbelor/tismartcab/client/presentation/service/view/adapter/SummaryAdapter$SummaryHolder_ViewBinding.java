/*
 * Connects the description and value text views of a summary row to SummaryAdapter.SummaryHolder
 * and releases them on unbind, which can run only once per binding.
 */
package com.torbelor.tismartcab.client.presentation.service.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class SummaryAdapter$SummaryHolder_ViewBinding implements Unbinder {
  private SummaryAdapter.SummaryHolder target;

  @UiThread
  public SummaryAdapter$SummaryHolder_ViewBinding(SummaryAdapter.SummaryHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the view is missing or is not a CustomTextView, so the item_summary
    // layout must contain both ids.
    target.tvSummaryDescription = Utils.findRequiredViewAsType(source, R.id.tv_summary_description, "field 'tvSummaryDescription'", CustomTextView.class);
    target.tvSummaryValue = Utils.findRequiredViewAsType(source, R.id.tv_summary_value, "field 'tvSummaryValue'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryAdapter.SummaryHolder target = this.target;
    // Calling unbind twice fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummaryDescription = null;
    target.tvSummaryValue = null;
  }
}
