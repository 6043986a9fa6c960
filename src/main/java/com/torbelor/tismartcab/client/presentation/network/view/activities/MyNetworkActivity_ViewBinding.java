/*
 * Connects the annotated fields and click handlers of MyNetworkActivity to the views of its
 * layout, and ButterKnife.bind uses it for that activity. The constructor looks up each required
 * view by id, assigns it to the matching activity field and attaches a DebouncingOnClickListener
 * that forwards to the handler. Every clickable view is also kept in a private field so that
 * unbind can remove its listener, and unbind clears all of this exactly once.
 */
package com.torbelor.tismartcab.client.presentation.network.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

public class MyNetworkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where a null value means the bindings are already cleared.
   */
  private MyNetworkActivity target;

  /**
   * Clickable views are held only so that unbind can detach their listeners.
   */
  private View view2131361945;

  private View view2131361942;

  private View view2131361946;

  private View view2131361902;

  private View view2131361896;

  private View view2131361898;

  @UiThread
  public MyNetworkActivity_ViewBinding(MyNetworkActivity target) {
    // This form searches the whole decor view of the window, so bind must run after setContentView
    // has installed the layout, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNetworkActivity_ViewBinding(final MyNetworkActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type raises an error that quotes
    // the description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPartners = Utils.findRequiredViewAsType(source, R.id.rvPartners, "field 'rvPartners'", RecyclerView.class);
    target.tvMyNetworkCode = Utils.findRequiredViewAsType(source, R.id.tvMyNetworkCode, "field 'tvMyNetworkCode'", TextView.class);
    target.tvAmountPay = Utils.findRequiredViewAsType(source, R.id.tvAmountPay, "field 'tvAmountPay'", TextView.class);
    target.tvPartnersCount = Utils.findRequiredViewAsType(source, R.id.tvPartnersCount, "field 'tvPartnersCount'", TextView.class);
    // Both sort icons share handleOrderClick, which tells them apart by the id of the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.ivNamesOrder, "field 'ivNamesOrder' and method 'handleOrderClick'");
    target.ivNamesOrder = Utils.castView(view, R.id.ivNamesOrder, "field 'ivNamesOrder'", ImageView.class)
      ;
    view2131361945 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAmountsOrder, "field 'ivAmountsOrder' and method 'handleOrderClick'");
    target.ivAmountsOrder = Utils.castView(view, R.id.ivAmountsOrder, "field 'ivAmountsOrder'", ImageView.class)
      ;
    view2131361942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleOrderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMySettlements, "field 'tvMySettlements' and method 'onClickMySettements'");
    target.tvMySettlements = Utils.castView(view, R.id.tvMySettlements, "field 'tvMySettlements'", CustomTextView.class)
      ;
    view2131361946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMySettements();
      }
    });
    // No listener is set here, because MyNetworkActivity sets the click behavior of this label at
    // runtime in showMyNetworkInfo.
    target.tvRequestPayment = Utils.findRequiredViewAsType(source, R.id.tvRequestPayment, "field 'tvRequestPayment'", CustomTextView.class);
    // ivShareCode, ivCopy and ivInfo are bound only for their clicks, since the activity has no
    // fields for them.
    view = Utils.findRequiredView(source, R.id.ivShareCode, "method 'onClickShareCode'");
    view2131361902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCopy, "method 'onClickCopy'");
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfo, "method 'onClickInfo'");
    view2131361898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNetworkActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any handler that reads these activity fields sees null.
    target.toolbar = null;
    target.rvPartners = null;
    target.tvMyNetworkCode = null;
    target.tvAmountPay = null;
    target.tvPartnersCount = null;
    target.ivNamesOrder = null;
    target.ivAmountsOrder = null;
    target.tvMySettlements = null;
    target.tvRequestPayment = null;

    // Removing the listeners stops the handler instances from keeping the activity reachable
    // through the views.
    view2131361945.setOnClickListener(null);
    view2131361945 = null;
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131361946.setOnClickListener(null);
    view2131361946 = null;
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
    view2131361898.setOnClickListener(null);
    view2131361898 = null;
  }
}
