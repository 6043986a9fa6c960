/*
 * Looks up each view of ProfileEditActivity by id inside a source view and assigns it to the
 * activity's matching field. It also attaches a click listener to the save button that calls
 * btProfileEditSaveOnClickListener. unbind nulls those fields and removes the listener, and it may
 * run only once per instance.
 */
package com.torbelor.tismartcab.client.presentation.profile.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomButton;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings are already
   * gone.
   */
  private ProfileEditActivity target;

  /**
   * Kept only so that unbind can remove the click listener after the button field has been
   * cleared.
   */
  private View btProfileEditSaveView;

  @UiThread
  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // type. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
    target.etProfileEditFirstName = Utils.findRequiredViewAsType(source, R.id.etProfileEditFirstName, "field 'etProfileEditFirstName'", CustomEditText.class);
    target.etProfileEditLastName = Utils.findRequiredViewAsType(source, R.id.etProfileEditLastName, "field 'etProfileEditLastName'", CustomEditText.class);
    target.etProfileEditCellphone = Utils.findRequiredViewAsType(source, R.id.etProfileEditCellphone, "field 'etProfileEditCellphone'", CustomEditText.class);
    // The button is fetched as a plain View first because it serves both as the field and as the
    // click target named in the message.
    view = Utils.findRequiredView(source, R.id.btProfileEditSave, "field 'btProfileEditSave' and method 'btProfileEditSaveOnClickListener'");
    target.btProfileEditSave = Utils.castView(view, R.id.btProfileEditSave, "field 'btProfileEditSave'", CustomButton.class);
    btProfileEditSaveView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btProfileEditSaveOnClickListener();
      }
    });
    target.etProfileEditPin = Utils.findRequiredViewAsType(source, R.id.etProfileEditPin, "field 'etProfileEditPin'", CustomEditText.class);
    target.llContentPin = Utils.findRequiredViewAsType(source, R.id.ll_content_pin, "field 'llContentPin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileEditActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvVersionApp = null;
    target.etProfileEditFirstName = null;
    target.etProfileEditLastName = null;
    target.etProfileEditCellphone = null;
    target.btProfileEditSave = null;
    target.etProfileEditPin = null;
    target.llContentPin = null;

    // Clearing the listener drops its reference to the activity, which it holds through the
    // captured target.
    btProfileEditSaveView.setOnClickListener(null);
    btProfileEditSaveView = null;
  }
}
