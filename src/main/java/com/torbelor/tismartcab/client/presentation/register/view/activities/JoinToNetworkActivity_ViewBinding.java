/*
 * Wires the activity's annotated fields and click handlers to the views of its layout, and undoes
 * that wiring on unbind. The constructor looks up each bound view by id, failing if one is missing
 * or of the wrong type. It then attaches debouncing click listeners that call handleSendCode,
 * handleNoCodeClick and handleTermsAndConditionsClick. The three clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package com.torbelor.tismartcab.client.presentation.register.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomCheckBox;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class JoinToNetworkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that bindings are already cleared.
   */
  private JoinToNetworkActivity target;

  private View view2131296315;

  private View view2131296782;

  private View view2131296780;

  @UiThread
  public JoinToNetworkActivity_ViewBinding(JoinToNetworkActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinToNetworkActivity_ViewBinding(final JoinToNetworkActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etJoinToNetworkCode = Utils.findRequiredViewAsType(source, R.id.etJoinToNetworkCode, "field 'etJoinToNetworkCode'", CustomEditText.class);
    target.tvJoinToNetworkStatus = Utils.findRequiredViewAsType(source, R.id.tvJoinToNetworkStatus, "field 'tvJoinToNetworkStatus'", CustomTextView.class);
    target.tvJoinToUrlOwner = Utils.findRequiredViewAsType(source, R.id.tvJoinToUrlOwner, "field 'tvJoinToUrlOwner'", CustomTextView.class);
    // Looked up by chkJoinToNetworkTerms but stored in the chkJoinToUrlTerms field; both names
    // refer to the same checkbox.
    target.chkJoinToUrlTerms = Utils.findRequiredViewAsType(source, R.id.chkJoinToNetworkTerms, "field 'chkJoinToUrlTerms'", CustomCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btJoinToNetworkSend, "method 'handleSendCode'");
    view2131296315 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap doesn't send the code twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJoinToUrlNoCode, "method 'handleNoCodeClick'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleNoCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJoinToNetworkLink, "method 'handleTermsAndConditionsClick'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleTermsAndConditionsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinToNetworkActivity target = this.target;
    // A second unbind throws instead of running with cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etJoinToNetworkCode = null;
    target.tvJoinToNetworkStatus = null;
    target.tvJoinToUrlOwner = null;
    target.chkJoinToUrlTerms = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
