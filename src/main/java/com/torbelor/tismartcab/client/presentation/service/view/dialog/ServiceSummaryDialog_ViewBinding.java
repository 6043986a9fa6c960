/*
 * Connects the views of a ServiceSummaryDialog's layout to that dialog's fields and sends clicks
 * on the finish button to its onFinishPressed method. The constructor looks up each required view
 * in source by resource id, checks its type and stores it on the target. It also registers one
 * debounced click listener. unbind undoes all of this: it nulls every field it set, removes the
 * listener and marks the binding as cleared. Each binding object can be unbound only once, and
 * both methods are meant to run on the UI thread.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

/**
 * Pairs one dialog with one inflated view tree; the dialog's bound fields are valid only between
 * construction and unbind.
 */
public class ServiceSummaryDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private ServiceSummaryDialog target;

  /**
   * Kept apart from the dialog's own button field so that unbind can still reach the button and
   * detach its listener after that field has been nulled.
   */
  private View btServiceSummaryFinishView;

  @UiThread
  public ServiceSummaryDialog_ViewBinding(final ServiceSummaryDialog target, View source) {
    this.target = target;

    // A plain View is needed here because the finish button must serve both as a typed field and
    // as the holder of the click listener.
    View view;
    // These lookups are independent of each other, so their order has no effect; each only needs
    // its id to exist in the layout passed as source.
    target.llServiceSummaryPlaceholder = Utils.findRequiredViewAsType(source, R.id.llServiceSummaryPlaceholder, "field 'llServiceSummaryPlaceholder'", LinearLayout.class);
    target.tvEncomiendaTitle = Utils.findRequiredViewAsType(source, R.id.tv_encomienda_title, "field 'tvEncomiendaTitle'", CustomTextView.class);
    target.tvEncomiendaSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_encomienda_subtitle, "field 'tvEncomiendaSubtitle'", CustomTextView.class);
    target.tvServiceSummaryBaseRate = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryBaseRate, "field 'tvServiceSummaryBaseRate'", CustomTextView.class);
    target.tvServiceSummaryBaseRateValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryBaseRateValue, "field 'tvServiceSummaryBaseRateValue'", CustomTextView.class);
    target.tvServiceSummaryWaitingTime = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryWaitingTime, "field 'tvServiceSummaryWaitingTime'", CustomTextView.class);
    target.tvServiceSummaryWaitingTimeValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryWaitingTimeValue, "field 'tvServiceSummaryWaitingTimeValue'", CustomTextView.class);
    target.tvServiceSummaryToll = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryToll, "field 'tvServiceSummaryToll'", CustomTextView.class);
    target.tvServiceSummaryTollValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryTollValue, "field 'tvServiceSummaryTollValue'", CustomTextView.class);
    target.tvServiceSummaryParkings = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryParkings, "field 'tvServiceSummaryParkings'", CustomTextView.class);
    target.tvServiceSummaryParkingsValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryParkingsValue, "field 'tvServiceSummaryParkingsValue'", CustomTextView.class);
    target.tvServiceSummaryTotal = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryTotal, "field 'tvServiceSummaryTotal'", CustomTextView.class);
    target.tvServiceSummaryTotalValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryTotalValue, "field 'tvServiceSummaryTotalValue'", CustomTextView.class);
    target.tvServiceSummaryCardNumber = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryCardNumber, "field 'tvServiceSummaryCardNumber'", CustomTextView.class);
    target.tvServiceSummaryCardNumberValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryCardNumberValue, "field 'tvServiceSummaryCardNumberValue'", CustomTextView.class);
    target.tvServiceSummaryDiscount = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryDiscount, "field 'tvServiceSummaryDiscount'", CustomTextView.class);
    target.tvServiceSummaryDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryDiscountValue, "field 'tvServiceSummaryDiscountValue'", CustomTextView.class);
    target.llServiceSummaryInfo = Utils.findRequiredViewAsType(source, R.id.llServiceSummaryInfo, "field 'llServiceSummaryInfo'", LinearLayout.class);
    target.rbServiceSummaryRating = Utils.findRequiredViewAsType(source, R.id.rbServiceSummaryRating, "field 'rbServiceSummaryRating'", RatingBar.class);
    target.etServiceSummaryComment = Utils.findRequiredViewAsType(source, R.id.etServiceSummaryComment, "field 'etServiceSummaryComment'", CustomEditText.class);
    // Fetched untyped first so the same instance can be cast for the field and also get the
    // listener; the description mentions both the field and the method so a lookup failure points
    // to both.
    view = Utils.findRequiredView(source, R.id.btServiceSummaryFinish, "field 'btServiceSummaryFinish' and method 'onFinishPressed'");
    // castView checks the runtime type and fails with the field description if the view is not a
    // CustomButton.
    target.btServiceSummaryFinish = Utils.castView(view, R.id.btServiceSummaryFinish, "field 'btServiceSummaryFinish'", CustomButton.class);
    btServiceSummaryFinishView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onFinishPressed once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter rather than the field, so this call does not depend
        // on this.target, which unbind later sets to null.
        target.onFinishPressed();
      }
    });
    // The remaining views are bound the same way as the earlier ones; none of them gets a
    // listener.
    target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
    target.rlViewMontoPenalidad = Utils.findRequiredViewAsType(source, R.id.rl_view_monto_penalidad, "field 'rlViewMontoPenalidad'", RelativeLayout.class);
    target.rlMontoDataPenalidad = Utils.findRequiredViewAsType(source, R.id.rl_monto_data_penalidad, "field 'rlMontoDataPenalidad'", RelativeLayout.class);
    target.rlInsuranceDelivery = Utils.findRequiredViewAsType(source, R.id.rl_insurance_delivery, "field 'rlInsuranceDelivery'", RelativeLayout.class);
    target.tvServiceSummaryInsuranceDeliveryValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryInsuranceDeliveryValue, "field 'tvServiceSummaryInsuranceDeliveryValue'", CustomTextView.class);
    target.tvServiceSummaryMontoPenalidadValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryMontoPenalidadValue, "field 'tvServiceSummaryMontoPenalidadValue'", CustomTextView.class);
    target.rlDiscountTaximetro = Utils.findRequiredViewAsType(source, R.id.rl_discount_taximetro, "field 'rlDiscountTaximetro'", RelativeLayout.class);
    target.tvDescriptionDiscountTaximetro = Utils.findRequiredViewAsType(source, R.id.tvDescriptionDiscountTaximetro, "field 'tvDescriptionDiscountTaximetro'", CustomTextView.class);
    target.tvDescriptionDiscountTaximetroValue = Utils.findRequiredViewAsType(source, R.id.tvDescriptionDiscountTaximetroValue, "field 'tvDescriptionDiscountTaximetroValue'", CustomTextView.class);
    target.tvServiceSummaryMyNetworkDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvServiceSummaryMyNetworkDiscountValue, "field 'tvServiceSummaryMyNetworkDiscountValue'", CustomTextView.class);
    target.rlMyNetworkDiscount = Utils.findRequiredViewAsType(source, R.id.rlMyNetworkDiscount, "field 'rlMyNetworkDiscount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so that the dialog's fields can still be
    // nulled below.
    ServiceSummaryDialog target = this.target;
    // A second call, or a call after a failed clear, reaches this check and throws instead of
    // touching the dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the dialog drop its references to the views, so a dialog that
    // outlives its layout does not keep the view tree in memory.
    target.llServiceSummaryPlaceholder = null;
    target.tvEncomiendaTitle = null;
    target.tvEncomiendaSubtitle = null;
    target.tvServiceSummaryBaseRate = null;
    target.tvServiceSummaryBaseRateValue = null;
    target.tvServiceSummaryWaitingTime = null;
    target.tvServiceSummaryWaitingTimeValue = null;
    target.tvServiceSummaryToll = null;
    target.tvServiceSummaryTollValue = null;
    target.tvServiceSummaryParkings = null;
    target.tvServiceSummaryParkingsValue = null;
    target.tvServiceSummaryTotal = null;
    target.tvServiceSummaryTotalValue = null;
    target.tvServiceSummaryCardNumber = null;
    target.tvServiceSummaryCardNumberValue = null;
    target.tvServiceSummaryDiscount = null;
    target.tvServiceSummaryDiscountValue = null;
    target.llServiceSummaryInfo = null;
    target.rbServiceSummaryRating = null;
    target.etServiceSummaryComment = null;
    target.btServiceSummaryFinish = null;
    target.tvVersionApp = null;
    target.rlViewMontoPenalidad = null;
    target.rlMontoDataPenalidad = null;
    target.rlInsuranceDelivery = null;
    target.tvServiceSummaryInsuranceDeliveryValue = null;
    target.tvServiceSummaryMontoPenalidadValue = null;
    target.rlDiscountTaximetro = null;
    target.tvDescriptionDiscountTaximetro = null;
    target.tvDescriptionDiscountTaximetroValue = null;
    target.tvServiceSummaryMyNetworkDiscountValue = null;
    target.rlMyNetworkDiscount = null;

    // Removing the listener breaks the path from the button back to the dialog through the
    // anonymous listener; the saved view reference is then released as well.
    btServiceSummaryFinishView.setOnClickListener(null);
    btServiceSummaryFinishView = null;
  }
}
