/*
 * Fills MySettlementsActivity's toolbar and settlements list fields from its view tree, and clears
 * them on unbind. The one-argument constructor searches the window decor view, and a second unbind
 * throws.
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

public class MySettlementsActivity_ViewBinding implements Unbinder {
  private MySettlementsActivity target;

  @UiThread
  public MySettlementsActivity_ViewBinding(MySettlementsActivity target) {
    // Uses the window's decor view, so it must run after the content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySettlementsActivity_ViewBinding(MySettlementsActivity target, View source) {
    this.target = target;

    // The quoted text appears only in the error raised when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvMySettlements = Utils.findRequiredViewAsType(source, R.id.rvMySettlements, "field 'rvMySettlements'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettlementsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvMySettlements = null;
  }
}
