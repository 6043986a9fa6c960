/*
 * Connects DriversAppliedFragment to its inflated layout: it looks up the four views by id, stores
 * them in the fragment's fields, and routes clicks on the cancel icon to cancelRequest. unbind
 * undoes this by clearing the fields and the listener, and it may run only once per binding.
 */
package com.torbelor.tismartcab.client.presentation.service.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

/**
 * The cancel view is also held here so that unbind can remove its listener after the fragment's
 * field is cleared.
 */
public class DriversAppliedFragment_ViewBinding implements Unbinder {
  private DriversAppliedFragment target;

  private View ivDriversAppliedCancelView;

  @UiThread
  public DriversAppliedFragment_ViewBinding(final DriversAppliedFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so inflating a layout that lacks one of these ids fails here rather
    // than later with a null field.
    target.tvChooseDriver = Utils.findRequiredViewAsType(source, R.id.tvChooseDriver, "field 'tvChooseDriver'", CustomTextView.class);
    target.rvDriversApplied = Utils.findRequiredViewAsType(source, R.id.rvDriversApplied, "field 'rvDriversApplied'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivDriversAppliedCancel, "field 'ivDriversAppliedCancel' and method 'cancelRequest'");
    target.ivDriversAppliedCancel = Utils.castView(view, R.id.ivDriversAppliedCancel, "field 'ivDriversAppliedCancel'", ImageView.class);
    ivDriversAppliedCancelView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not call cancelRequest twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelRequest();
      }
    });
    target.pgb = Utils.findRequiredViewAsType(source, R.id.pgb, "field 'pgb'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DriversAppliedFragment target = this.target;
    // A second unbind call throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseDriver = null;
    target.rvDriversApplied = null;
    target.ivDriversAppliedCancel = null;
    target.pgb = null;

    ivDriversAppliedCancelView.setOnClickListener(null);
    ivDriversAppliedCancelView = null;
  }
}
