/*
 * Binds ten views of the driver footer layout onto a DriverInformationFragment's fields. The
 * constructor looks each one up by id with a type check, and unbind nulls them and marks the
 * binding as cleared. No listeners are set here, because the fragment wires the chevron toggle
 * itself.
 */
package com.torbelor.tismartcab.client.presentation.service.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;
import com.torbelor.tsmviews.views.RoundedImageView;

public class DriverInformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private DriverInformationFragment target;

  @UiThread
  public DriverInformationFragment_ViewBinding(DriverInformationFragment target, View source) {
    this.target = target;

    target.tvFooterClientCarModel = Utils.findRequiredViewAsType(source, R.id.tvFooterClientCarModel, "field 'tvFooterClientCarModel'", CustomTextView.class);
    target.tvFooterClientCarPlate = Utils.findRequiredViewAsType(source, R.id.tvFooterClientCarPlate, "field 'tvFooterClientCarPlate'", CustomTextView.class);
    target.tvFooterClientCarColor = Utils.findRequiredViewAsType(source, R.id.tvFooterClientCarColor, "field 'tvFooterClientCarColor'", CustomTextView.class);
    target.tvFooterClientTimeArrival = Utils.findRequiredViewAsType(source, R.id.tvFooterClientTimeArrival, "field 'tvFooterClientTimeArrival'", CustomTextView.class);
    target.tvFooterClientNameDriver = Utils.findRequiredViewAsType(source, R.id.tvFooterClientNameDriver, "field 'tvFooterClientNameDriver'", CustomTextView.class);
    target.ivFooterClientCar = Utils.findRequiredViewAsType(source, R.id.ivFooterClientCar, "field 'ivFooterClientCar'", RoundedImageView.class);
    target.ivFooterClientDriver = Utils.findRequiredViewAsType(source, R.id.ivFooterClientDriver, "field 'ivFooterClientDriver'", RoundedImageView.class);
    target.rbFooterClientRatingDriver = Utils.findRequiredViewAsType(source, R.id.rbFooterClientRatingDriver, "field 'rbFooterClientRatingDriver'", RatingBar.class);
    target.llFooterClientDriver = Utils.findRequiredViewAsType(source, R.id.llFooterClientDriver, "field 'llFooterClientDriver'", LinearLayout.class);
    // This field is typed as a plain ImageView, unlike the two photo views, which must be
    // RoundedImageView or the lookup fails.
    target.ivFooterClientIndicator = Utils.findRequiredViewAsType(source, R.id.ivFooterClientIndicator, "field 'ivFooterClientIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target first so that a repeated call throws IllegalStateException
    // instead of nulling the fields twice.
    DriverInformationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view the constructor set, so a retained fragment does not keep its old layout
    // alive.
    target.tvFooterClientCarModel = null;
    target.tvFooterClientCarPlate = null;
    target.tvFooterClientCarColor = null;
    target.tvFooterClientTimeArrival = null;
    target.tvFooterClientNameDriver = null;
    target.ivFooterClientCar = null;
    target.ivFooterClientDriver = null;
    target.rbFooterClientRatingDriver = null;
    target.llFooterClientDriver = null;
    target.ivFooterClientIndicator = null;
  }
}
