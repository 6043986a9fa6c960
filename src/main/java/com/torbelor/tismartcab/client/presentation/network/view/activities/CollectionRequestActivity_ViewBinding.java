/*
 * Looks up each view field of CollectionRequestActivity by resource ID and assigns it, and clears
 * those fields again on unbind. The one-argument constructor searches the activity window's decor
 * view, and the two-argument constructor searches any given root view. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which names the quoted field in its error when the view is
 * missing or has a different type.
 */
package com.torbelor.tismartcab.client.presentation.network.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class CollectionRequestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null means the bindings have been cleared.
   */
  private CollectionRequestActivity target;

  @UiThread
  public CollectionRequestActivity_ViewBinding(CollectionRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionRequestActivity_ViewBinding(CollectionRequestActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.spRequestCollectTypeDocument = Utils.findRequiredViewAsType(source, R.id.spRequestCollectTypeDocument, "field 'spRequestCollectTypeDocument'", Spinner.class);
    target.etRequestCollectFirstName = Utils.findRequiredViewAsType(source, R.id.etRequestCollectFirstName, "field 'etRequestCollectFirstName'", CustomEditText.class);
    target.etRequestCollectLastName = Utils.findRequiredViewAsType(source, R.id.etRequestCollectLastName, "field 'etRequestCollectLastName'", CustomEditText.class);
    target.etRequestCollectDocumentNumber = Utils.findRequiredViewAsType(source, R.id.etRequestCollectDocumentNumber, "field 'etRequestCollectDocumentNumber'", CustomEditText.class);
    target.etRequestCollectPhone = Utils.findRequiredViewAsType(source, R.id.etRequestCollectPhone, "field 'etRequestCollectPhone'", CustomEditText.class);
    target.etRequestCollectMail = Utils.findRequiredViewAsType(source, R.id.etRequestCollectMail, "field 'etRequestCollectMail'", CustomEditText.class);
    target.tvAmountPay = Utils.findRequiredViewAsType(source, R.id.tvAmountPay, "field 'tvAmountPay'", CustomTextView.class);
    target.btRequestPay = Utils.findRequiredViewAsType(source, R.id.btRequestPay, "field 'btRequestPay'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionRequestActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then each bound field is set to null so the activity no
    // longer holds its views.
    this.target = null;

    target.toolbar = null;
    target.spRequestCollectTypeDocument = null;
    target.etRequestCollectFirstName = null;
    target.etRequestCollectLastName = null;
    target.etRequestCollectDocumentNumber = null;
    target.etRequestCollectPhone = null;
    target.etRequestCollectMail = null;
    target.tvAmountPay = null;
    target.btRequestPay = null;
  }
}
