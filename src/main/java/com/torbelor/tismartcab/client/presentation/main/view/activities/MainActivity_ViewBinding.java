/*
 * Binds MainActivity's view fields to views found by resource id under a source view, and wires
 * click listeners on five of them to activity methods. unbind then undoes all of it. The
 * single-argument constructor uses the activity window's decor view as the source. Each lookup
 * uses Butterknife's Utils helpers, which throw if a required view is missing or has the wrong
 * type and name the field in the message. The clickable views are also kept in their own fields so
 * that unbind can remove their listeners, and unbind may run only once.
 */
package com.torbelor.tismartcab.client.presentation.main.view.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.utils.view.DragFrameLayout;
import com.torbelor.tsmviews.views.CustomTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the favorite/recent places close icon so unbind can clear its listener.
   */
  private View view2131296488;

  /**
   * Holds the GPS position icon so unbind can clear its listener.
   */
  private View view2131296497;

  /**
   * Holds the panic options layout so unbind can clear its listener.
   */
  private View view2131296533;

  /**
   * Holds the panic counter text so unbind can clear its listener.
   */
  private View view2131296859;

  /**
   * Holds the radius text so unbind can clear its listener.
   */
  private View view2131296867;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the whole window decor view as root, so every bound id must exist somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view: it is found untyped, cast to the field's
    // type, stored for unbind, and then given a listener.
    View view;
    target.rlPlacesFavoriteRecent =
        Utils.findRequiredViewAsType(source, R.id.rlPlacesFavoriteRecent, "field 'rlPlacesFavoriteRecent'", RelativeLayout.class);
    target.tlPlacesFavoriteRecent =
        Utils.findRequiredViewAsType(source, R.id.tlPlacesFavoriteRecent, "field 'tlPlacesFavoriteRecent'", TabLayout.class);
    target.vpPlacesFavoriteRecent =
        Utils.findRequiredViewAsType(source, R.id.vpPlacesFavoriteRecent, "field 'vpPlacesFavoriteRecent'", ViewPager.class);
    // The description names both the field and the click method, so a missing view reports both in
    // the exception.
    view =
        Utils.findRequiredView(source, R.id.ivPlacesFavoriteRecentClose, "field 'ivPlacesFavoriteRecentClose' and method 'onClickPlacesFavoriteRecentClose'");
    target.ivPlacesFavoriteRecentClose =
        Utils.castView(view, R.id.ivPlacesFavoriteRecentClose, "field 'ivPlacesFavoriteRecentClose'", ImageView.class);
    view2131296488 = view;
    // Butterknife's debouncing listener filters rapid repeated clicks before passing one on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as final, so the listener still reaches the activity after this
        // binding's own field is cleared; unbind removes the listener to stop that.
        target.onClickPlacesFavoriteRecentClose();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpHeaders = Utils.findRequiredViewAsType(source, R.id.vpHeaders, "field 'vpHeaders'", ViewPager.class);
    target.nvMainNavigation = Utils.findRequiredViewAsType(source, R.id.nvMainNavigation, "field 'nvMainNavigation'", NavigationView.class);
    view =
        Utils.findRequiredView(source, R.id.iv_gps_position, "field 'ivGpsPosition' and method 'onGpsPosition'");
    target.ivGpsPosition = Utils.castView(view, R.id.iv_gps_position, "field 'ivGpsPosition'", ImageView.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGpsPosition();
      }
    });
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'ivPin'", ImageView.class);
    target.llIndicators = Utils.findRequiredViewAsType(source, R.id.ll_indicators, "field 'llIndicators'", LinearLayout.class);
    target.rlOriginDestiny =
        Utils.findRequiredViewAsType(source, R.id.rlOriginDestiny, "field 'rlOriginDestiny'", RelativeLayout.class);
    target.dlHomeMenu = Utils.findRequiredViewAsType(source, R.id.dlHomeMenu, "field 'dlHomeMenu'", DrawerLayout.class);
    target.apbHeader = Utils.findRequiredViewAsType(source, R.id.apbHeader, "field 'apbHeader'", AppBarLayout.class);
    target.flDriversApplied =
        Utils.findRequiredViewAsType(source, R.id.flDriversApplied, "field 'flDriversApplied'", FrameLayout.class);
    // Bound as a plain View with no type check; the same holds for vCancelBackground and ivTrash.
    target.vCancelBackgroundLabel = Utils.findRequiredView(source, R.id.vCancelBackgroundLabel, "field 'vCancelBackgroundLabel'");
    target.tvCancelLabel = Utils.findRequiredViewAsType(source, R.id.tvCancelLabel, "field 'tvCancelLabel'", CustomTextView.class);
    target.ivCancelar = Utils.findRequiredViewAsType(source, R.id.ivCancelar, "field 'ivCancelar'", ImageView.class);
    target.vCancelBackground = Utils.findRequiredView(source, R.id.vCancelBackground, "field 'vCancelBackground'");
    target.ivTrash = Utils.findRequiredView(source, R.id.ivTrash, "field 'ivTrash'");
    target.llPanic = Utils.findRequiredViewAsType(source, R.id.ll_panic, "field 'llPanic'", LinearLayout.class);
    target.tvAddressPanic = Utils.findRequiredViewAsType(source, R.id.tv_address_panic, "field 'tvAddressPanic'", CustomTextView.class);
    // Clicking the panic options layout calls onClickOptionPanic on the activity.
    view =
        Utils.findRequiredView(source, R.id.ll_options_panic, "field 'llOptionsPanic' and method 'onClickOptionPanic'");
    target.llOptionsPanic = Utils.castView(view, R.id.ll_options_panic, "field 'llOptionsPanic'", LinearLayout.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptionPanic();
      }
    });
    target.ivPanic = Utils.findRequiredViewAsType(source, R.id.iv_panic, "field 'ivPanic'", ImageView.class);
    target.llActivePanic = Utils.findRequiredViewAsType(source, R.id.ll_active_panic, "field 'llActivePanic'", LinearLayout.class);
    // Clicking the panic counter text calls onClickEventPanic.
    view =
        Utils.findRequiredView(source, R.id.tv_counter_panic, "field 'tvCounterPanic' and method 'onClickEventPanic'");
    target.tvCounterPanic = Utils.castView(view, R.id.tv_counter_panic, "field 'tvCounterPanic'", CustomTextView.class);
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEventPanic();
      }
    });
    target.tvVersionApp = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersionApp'", CustomTextView.class);
    target.tvPanicLabel = Utils.findRequiredViewAsType(source, R.id.tv_panic_label, "field 'tvPanicLabel'", CustomTextView.class);
    target.tvCodeSecurity = Utils.findRequiredViewAsType(source, R.id.tv_code_security, "field 'tvCodeSecurity'", CustomTextView.class);
    target.logoMain = Utils.findRequiredViewAsType(source, R.id.logoMain, "field 'logoMain'", ImageView.class);
    // The field name tvRadiuKm and the id tv_radius_km are spelled differently, so searching for
    // one will not find the other.
    view =
        Utils.findRequiredView(source, R.id.tv_radius_km, "field 'tvRadiuKm' and method 'onClickRadiusKm'");
    target.tvRadiuKm = Utils.castView(view, R.id.tv_radius_km, "field 'tvRadiuKm'", CustomTextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRadiusKm();
      }
    });
    target.flAlertErrorContainer =
        Utils.findRequiredViewAsType(source, R.id.flAlertErrorContainer, "field 'flAlertErrorContainer'", FrameLayout.class);
    target.tvAlertErrorMessage =
        Utils.findRequiredViewAsType(source, R.id.tvAlertErrorMessage, "field 'tvAlertErrorMessage'", CustomTextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    // The cast checks against DragFrameLayout, so the layout must declare that class for this id.
    target.rlCancelContainer =
        Utils.findRequiredViewAsType(source, R.id.rlCancelContainer, "field 'rlCancelContainer'", DragFrameLayout.class);
    // The field sbProgressBackground is bound to the id pb_progress_background as a ProgressBar.
    target.sbProgressBackground =
        Utils.findRequiredViewAsType(source, R.id.pb_progress_background, "field 'sbProgressBackground'", ProgressBar.class);
    target.tvCourtesyCounterValue =
        Utils.findRequiredViewAsType(source, R.id.tv_counter_courtesy_value, "field 'tvCourtesyCounterValue'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the field can be nulled before the views are cleared through
    // the local.
    MainActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they can be released
    // along with the layout.
    target.rlPlacesFavoriteRecent = null;
    target.tlPlacesFavoriteRecent = null;
    target.vpPlacesFavoriteRecent = null;
    target.ivPlacesFavoriteRecentClose = null;
    target.toolbar = null;
    target.vpHeaders = null;
    target.nvMainNavigation = null;
    target.ivGpsPosition = null;
    target.ivPin = null;
    target.llIndicators = null;
    target.rlOriginDestiny = null;
    target.dlHomeMenu = null;
    target.apbHeader = null;
    target.flDriversApplied = null;
    target.vCancelBackgroundLabel = null;
    target.tvCancelLabel = null;
    target.ivCancelar = null;
    target.vCancelBackground = null;
    target.ivTrash = null;
    target.llPanic = null;
    target.tvAddressPanic = null;
    target.llOptionsPanic = null;
    target.ivPanic = null;
    target.llActivePanic = null;
    target.tvCounterPanic = null;
    target.tvVersionApp = null;
    target.tvPanicLabel = null;
    target.tvCodeSecurity = null;
    target.logoMain = null;
    target.tvRadiuKm = null;
    target.flAlertErrorContainer = null;
    target.tvAlertErrorMessage = null;
    target.flContent = null;
    target.rlCancelContainer = null;
    target.sbProgressBackground = null;
    target.tvCourtesyCounterValue = null;

    // Listeners are removed from the stored views before those references are dropped, so later
    // clicks no longer reach the activity.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
  }
}
