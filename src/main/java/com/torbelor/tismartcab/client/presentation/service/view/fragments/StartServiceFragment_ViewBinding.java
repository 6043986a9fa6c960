/*
 * Connects StartServiceFragment to its inflated layout. It looks up each required view by id and
 * assigns it to the fragment's fields. It also attaches debounced click listeners that call the
 * fragment's handlers for requesting service, adding a promo or a credit card, using the network
 * balance, and choosing service type, car type and payment type. Every view that gets a listener
 * is also kept in its own field here, so unbind can clear the fragment's fields first and then
 * remove each listener. unbind may run only once per binding.
 */
package com.torbelor.tismartcab.client.presentation.service.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class StartServiceFragment_ViewBinding implements Unbinder {
  private StartServiceFragment target;

  /**
   * Each of these View fields exists only so that unbind can detach the matching click listener
   * later.
   */
  private View ivStartServiceRequestView;

  private View ivAddPromoView;

  private View ivAddCreditCardView;

  private View rlMyNetworkView;

  private View btStartServiceServiceTypeView;

  private View btStartServiceCarTypeView;

  private View btStartServicePaymentTypeView;

  @UiThread
  public StartServiceFragment_ViewBinding(final StartServiceFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a layout missing any of these ids throws while binding instead of
    // leaving the fragment with a null field.
    target.ivStartServiceServiceType = Utils.findRequiredViewAsType(source, R.id.ivStartServiceServiceType, "field 'ivStartServiceServiceType'", ImageView.class);
    target.tvStartServiceServiceType = Utils.findRequiredViewAsType(source, R.id.tvStartServiceServiceType, "field 'tvStartServiceServiceType'", CustomTextView.class);
    target.rlStartOptionContainer = Utils.findRequiredViewAsType(source, R.id.rlStartOptionContainer, "field 'rlStartOptionContainer'", RelativeLayout.class);
    target.ivStartServiceCarType = Utils.findRequiredViewAsType(source, R.id.ivStartServiceCarType, "field 'ivStartServiceCarType'", ImageView.class);
    target.tvStartServiceCarType = Utils.findRequiredViewAsType(source, R.id.tvStartServiceCarType, "field 'tvStartServiceCarType'", CustomTextView.class);
    target.ivStartServicePaymentType = Utils.findRequiredViewAsType(source, R.id.ivStartServicePaymentType, "field 'ivStartServicePaymentType'", ImageView.class);
    target.tvStartServicePaymentType = Utils.findRequiredViewAsType(source, R.id.tvStartServicePaymentType, "field 'tvStartServicePaymentType'", CustomTextView.class);
    target.rlStartServiceRequest = Utils.findRequiredViewAsType(source, R.id.rlStartServiceRequest, "field 'rlStartServiceRequest'", RelativeLayout.class);
    // For views that are both fields and click targets, the view is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ivStartServiceRequest, "field 'ivStartServiceRequest' and method 'requestService'");
    target.ivStartServiceRequest = Utils.castView(view, R.id.ivStartServiceRequest, "field 'ivStartServiceRequest'", ImageView.class);
    ivStartServiceRequestView = view;
    // The debounced listener ignores rapid repeat taps, so requestService is not fired twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestService();
      }
    });
    // This view is looked up and cast as a RelativeLayout, so the layout must use that type under
    // this id.
    target.llStartSecondOptionContainer = Utils.findRequiredViewAsType(source, R.id.llStartSecondOptionContainer, "field 'llStartSecondOptionContainer'", RelativeLayout.class);
    target.rvStartOptionContainer = Utils.findRequiredViewAsType(source, R.id.rvStartOptionContainer, "field 'rvStartOptionContainer'", RecyclerView.class);
    target.rvStartSecondOptionContainer = Utils.findRequiredViewAsType(source, R.id.rvStartSecondOptionContainer, "field 'rvStartSecondOptionContainer'", RecyclerView.class);
    target.llAddPromo = Utils.findRequiredViewAsType(source, R.id.llAddPromo, "field 'llAddPromo'", LinearLayout.class);
    target.etPromo = Utils.findRequiredViewAsType(source, R.id.etPromo, "field 'etPromo'", CustomEditText.class);
    // Tapping ivAddPromo calls onAddPromoClicked; the promo text itself is read from etPromo,
    // which is bound just above.
    view = Utils.findRequiredView(source, R.id.ivAddPromo, "field 'ivAddPromo' and method 'onAddPromoClicked'");
    target.ivAddPromo = Utils.castView(view, R.id.ivAddPromo, "field 'ivAddPromo'", ImageView.class);
    ivAddPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPromoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddCreditCard, "field 'ivAddCreditCard' and method 'onAddCreditCardClicked'");
    target.ivAddCreditCard = Utils.castView(view, R.id.ivAddCreditCard, "field 'ivAddCreditCard'", ImageView.class);
    ivAddCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCreditCardClicked();
      }
    });
    target.llCreditCard = Utils.findRequiredViewAsType(source, R.id.llCreditCard, "field 'llCreditCard'", LinearLayout.class);
    // Some layout ids differ from the field names: tv_price fills tvPrice, and tv_currency fills
    // tvCurrency.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", CustomTextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", CustomTextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.tvStartServiceTypeName = Utils.findRequiredViewAsType(source, R.id.tvStartServiceTypeName, "field 'tvStartServiceTypeName'", CustomTextView.class);
    // The whole rlMyNetwork container is the click target for onUseBtnNetworkBalanceClick, and it
    // is also stored on the fragment as a field.
    view = Utils.findRequiredView(source, R.id.rlMyNetwork, "field 'rlMyNetwork' and method 'onUseBtnNetworkBalanceClick'");
    target.rlMyNetwork = Utils.castView(view, R.id.rlMyNetwork, "field 'rlMyNetwork'", RelativeLayout.class);
    rlMyNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseBtnNetworkBalanceClick();
      }
    });
    target.tvMyNetworkBalance = Utils.findRequiredViewAsType(source, R.id.tvMyNetworkBalance, "field 'tvMyNetworkBalance'", CustomTextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // The field llPriceContainer is filled from the id llPriceContent.
    target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.llPriceContent, "field 'llPriceContainer'", LinearLayout.class);
    target.progressBarStartService = Utils.findRequiredViewAsType(source, R.id.progressBarStartService, "field 'progressBarStartService'", ProgressBar.class);
    // The three bt views are bound only for clicks and have no field on the fragment; this
    // binding's own fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.btStartServiceServiceType, "method 'onServiceTypeClick'");
    btStartServiceServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceTypeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btStartServiceCarType, "method 'onCarTypeClick'");
    btStartServiceCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarTypeClick();
      }
    });
    // The payment-type button is the last binding; a missing id in any earlier lookup stops before
    // this listener is set.
    view = Utils.findRequiredView(source, R.id.btStartServicePaymentType, "method 'onPaymentTypeClick'");
    btStartServicePaymentTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaymentTypeClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StartServiceFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All field references on the fragment are nulled so that the fragment no longer holds on to
    // the destroyed view hierarchy.
    target.ivStartServiceServiceType = null;
    target.tvStartServiceServiceType = null;
    target.rlStartOptionContainer = null;
    target.ivStartServiceCarType = null;
    target.tvStartServiceCarType = null;
    target.ivStartServicePaymentType = null;
    target.tvStartServicePaymentType = null;
    target.rlStartServiceRequest = null;
    target.ivStartServiceRequest = null;
    target.llStartSecondOptionContainer = null;
    target.rvStartOptionContainer = null;
    target.rvStartSecondOptionContainer = null;
    target.llAddPromo = null;
    target.etPromo = null;
    target.ivAddPromo = null;
    target.ivAddCreditCard = null;
    target.llCreditCard = null;
    target.tvPrice = null;
    target.tvCurrency = null;
    target.ivCar = null;
    target.tvStartServiceTypeName = null;
    target.rlMyNetwork = null;
    target.tvMyNetworkBalance = null;
    target.llPrice = null;
    target.llPriceContainer = null;
    target.progressBarStartService = null;

    // Listeners are removed from the views held here, which includes the three buttons that have
    // no fragment field; each held reference is then dropped.
    ivStartServiceRequestView.setOnClickListener(null);
    ivStartServiceRequestView = null;
    ivAddPromoView.setOnClickListener(null);
    ivAddPromoView = null;
    ivAddCreditCardView.setOnClickListener(null);
    ivAddCreditCardView = null;
    rlMyNetworkView.setOnClickListener(null);
    rlMyNetworkView = null;
    btStartServiceServiceTypeView.setOnClickListener(null);
    btStartServiceServiceTypeView = null;
    btStartServiceCarTypeView.setOnClickListener(null);
    btStartServiceCarTypeView = null;
    btStartServicePaymentTypeView.setOnClickListener(null);
    btStartServicePaymentTypeView = null;
  }
}
