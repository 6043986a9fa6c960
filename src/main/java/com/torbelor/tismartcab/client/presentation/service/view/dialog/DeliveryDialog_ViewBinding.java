/*
 * Connects DeliveryDialog's annotated fields to the views of its inflated layout, routes clicks to
 * the dialog's handler methods, and undoes both in unbind. The constructor looks up each required
 * view by id. If a view is missing or has the wrong type, it fails with a message naming the field
 * or method. The five clickable views are kept in their own fields so that unbind can detach their
 * listeners. unbind works once: it clears target and throws if called again.
 */
package com.torbelor.tismartcab.client.presentation.service.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class DeliveryDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private DeliveryDialog target;

  /**
   * These fields hold the clickable views until unbind. The two labels share the click handler,
   * and the three buttons each call their own method.
   */
  private View view2131296868;

  private View view2131296864;

  private View view2131296334;

  private View view2131296333;

  private View view2131296332;

  @UiThread
  public DeliveryDialog_ViewBinding(DeliveryDialog target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, so a single lookup serves both the field
    // assignment and setOnClickListener.
    View view;
    target.etSenderName = Utils.findRequiredViewAsType(source, R.id.et_sender_name, "field 'etSenderName'", CustomEditText.class);
    target.etSenderPhone = Utils.findRequiredViewAsType(source, R.id.et_sender_phone, "field 'etSenderPhone'", CustomEditText.class);
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", CustomEditText.class);
    target.etReceiverEmail = Utils.findRequiredViewAsType(source, R.id.et_receiver_email, "field 'etReceiverEmail'", CustomEditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", CustomEditText.class);
    target.etReceiverDni = Utils.findRequiredViewAsType(source, R.id.et_receiver_dni, "field 'etReceiverDni'", CustomEditText.class);
    target.cbDeliveryFragile = Utils.findRequiredViewAsType(source, R.id.cb_delivery_fragile, "field 'cbDeliveryFragile'", CheckBox.class);
    target.cbDeliveryDangerous = Utils.findRequiredViewAsType(source, R.id.cb_delivery_dangerous, "field 'cbDeliveryDangerous'", CheckBox.class);
    target.etDeliveryItemCount = Utils.findRequiredViewAsType(source, R.id.et_delivery_itemcount, "field 'etDeliveryItemCount'", CustomEditText.class);
    target.etDeliveryItemValue = Utils.findRequiredViewAsType(source, R.id.et_delivery_itemvalue, "field 'etDeliveryItemValue'", CustomEditText.class);
    target.cbDeliveryInsurance = Utils.findRequiredViewAsType(source, R.id.cb_delivery_insurance, "field 'cbDeliveryInsurance'", CheckBox.class);
    target.tvDeliveryInsurance = Utils.findRequiredViewAsType(source, R.id.tv_delivery_insurance, "field 'tvDeliveryInsurance'", CustomTextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", CustomEditText.class);
    target.rgOption = Utils.findRequiredViewAsType(source, R.id.rg_option, "field 'rgOption'", RadioGroup.class);
    // tvSobre is both a bound field and a click source, so it is found once and then cast to
    // CustomTextView.
    view = Utils.findRequiredView(source, R.id.tv_sobre, "field 'tvSobre' and method 'click'");
    target.tvSobre = Utils.castView(view, R.id.tv_sobre, "field 'tvSobre'", CustomTextView.class);
    view2131296868 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_package, "field 'tvPackage' and method 'click'");
    target.tvPackage = Utils.castView(view, R.id.tv_package, "field 'tvPackage'", CustomTextView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.rbOption1 = Utils.findRequiredViewAsType(source, R.id.rb_option1, "field 'rbOption1'", RadioButton.class);
    target.rbOption2 = Utils.findRequiredViewAsType(source, R.id.rb_option2, "field 'rbOption2'", RadioButton.class);
    target.rbOption3 = Utils.findRequiredViewAsType(source, R.id.rb_option3, "field 'rbOption3'", RadioButton.class);
    target.tvCodeSecurity = Utils.findRequiredViewAsType(source, R.id.tv_code_security, "field 'tvCodeSecurity'", CustomTextView.class);
    target.labelMessageEncomienda = Utils.findRequiredViewAsType(source, R.id.label_message_encomienda, "field 'labelMessageEncomienda'", CustomTextView.class);
    target.svContentEncomienda = Utils.findRequiredViewAsType(source, R.id.sv_content_encomienda, "field 'svContentEncomienda'", ScrollView.class);
    target.rlContentCode = Utils.findRequiredViewAsType(source, R.id.rl_content_code, "field 'rlContentCode'", LinearLayout.class);
    target.llViewCde = Utils.findRequiredViewAsType(source, R.id.ll_view_cde, "field 'llViewCde'", LinearLayout.class);
    target.llAmountPackages = Utils.findRequiredViewAsType(source, R.id.ll_amount_packages, "field 'llAmountPackages'", LinearLayout.class);
    target.llProductValue = Utils.findRequiredViewAsType(source, R.id.ll_product_value, "field 'llProductValue'", LinearLayout.class);
    // The buttons are bound only for their click methods, so no dialog field is assigned here.
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onSendEncomienda'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendEncomienda();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_request_delivery, "method 'sendRequestDelivery'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendRequestDelivery();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'cancelDelivery'");
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelDelivery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally before the field is cleared, so the rest of the method can
    // still null out its views.
    DeliveryDialog target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the dialog from holding views after unbind; any later
    // access to them in DeliveryDialog sees null.
    target.etSenderName = null;
    target.etSenderPhone = null;
    target.etReceiverName = null;
    target.etReceiverEmail = null;
    target.etReceiverPhone = null;
    target.etReceiverDni = null;
    target.cbDeliveryFragile = null;
    target.cbDeliveryDangerous = null;
    target.etDeliveryItemCount = null;
    target.etDeliveryItemValue = null;
    target.cbDeliveryInsurance = null;
    target.tvDeliveryInsurance = null;
    target.etComment = null;
    target.rgOption = null;
    target.tvSobre = null;
    target.tvPackage = null;
    target.rbOption1 = null;
    target.rbOption2 = null;
    target.rbOption3 = null;
    target.tvCodeSecurity = null;
    target.labelMessageEncomienda = null;
    target.svContentEncomienda = null;
    target.rlContentCode = null;
    target.llViewCde = null;
    target.llAmountPackages = null;
    target.llProductValue = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the dialog through their click handlers.
    view2131296868.setOnClickListener(null);
    view2131296868 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
  }
}
