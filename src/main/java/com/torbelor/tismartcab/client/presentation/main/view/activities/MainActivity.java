/*
 * Runs the main client screen: a map, an origin/destination address pager, a request panel in the
 * content frame, and the dialogs and panels for a ride request's life cycle. Acting as the
 * presenter's view, it draws markers, shows dialogs and swaps fragments when the presenter calls
 * back, and forwards every user action to that presenter. Push events arrive as local broadcasts
 * from a bound MqttService. Their JSON payloads are parsed here and turned into marker moves,
 * notices and status checks. Subscribe and unsubscribe calls go through that bound service, and
 * the activity binds on demand when it is not yet connected. onCreate builds views and the
 * presenter, onStart registers receivers and, on the first start only, binds the service and
 * resets the request panel, onStop unregisters the receivers, and onDestroy unbinds.
 */
package com.torbelor.tismartcab.client.presentation.main.view.activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.datasource.services.CourtesyTimeService;
import com.torbelor.tismartcab.client.data.datasource.services.MqttService;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.presentation.BaseActivity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.card.view.activities.CardsActivity;
import com.torbelor.tismartcab.client.presentation.main.model.MenuItemEnum;
import com.torbelor.tismartcab.client.presentation.main.presenter.MainPresenter;
import com.torbelor.tismartcab.client.presentation.main.presenter.implementations.MainPresenterImpl;
import com.torbelor.tismartcab.client.presentation.main.view.callbacks.FragmentHeaderCallback;
import com.torbelor.tismartcab.client.presentation.main.view.dialog.DialogFragmentRadius;
import com.torbelor.tismartcab.client.presentation.main.view.fragment.FragmentHeaderDestiny;
import com.torbelor.tismartcab.client.presentation.main.view.fragment.FragmentHeaderOrigin;
import com.torbelor.tismartcab.client.presentation.main.view.interfaces.IMainView;
import com.torbelor.tismartcab.client.presentation.place.view.adapter.viewpager.VPPlacesFavoriteRecentAdapter;
import com.torbelor.tismartcab.client.presentation.place.view.callbacks.PlacesFavoriteRecentCallback;
import com.torbelor.tismartcab.client.presentation.reserve.callback.ReserveDetailDialogCallback;
import com.torbelor.tismartcab.client.presentation.reserve.view.dialog.CustomCalendarDialog;
import com.torbelor.tismartcab.client.presentation.reserve.view.dialog.ReserveDetailDialog;
import com.torbelor.tismartcab.client.presentation.service.view.callback.DriversAppliedFragmentCallback;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.DeliveryDialog;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.DriverNotAvailableDialog;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.LookingForDriverDialog;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.ServiceSummaryDialog;
import com.torbelor.tismartcab.client.presentation.service.view.fragments.DriverInformationFragment;
import com.torbelor.tismartcab.client.presentation.service.view.fragments.DriversAppliedFragment;
import com.torbelor.tismartcab.client.presentation.service.view.fragments.StartServiceFragment;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.StartServiceChangeServiceType;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.ToolbarMainCall;
import com.torbelor.tismartcab.client.presentation.service.view.model.MyNetworkState;
import com.torbelor.tismartcab.client.presentation.splash.view.activities.SplashActivity;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tismartcab.client.presentation.utils.AnimationUtil;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;
import com.torbelor.tismartcab.client.presentation.utils.enums.MarkerType;
import com.torbelor.tismartcab.client.presentation.utils.view.CircleOutlineProvider;
import com.torbelor.tismartcab.client.presentation.utils.view.DragFrameLayout;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself as the callback to nearly every fragment and dialog it creates, so
 * results from the header pages, the driver list, the summary, reserve and delivery dialogs and
 * the radius dialog all come back through the interface methods below.
 */
public class MainActivity extends BaseActivity implements IMainView,
        OnMapReadyCallback,
        ToolbarMainCall,
        StartServiceFragment.RequestServiceCallback,
        FragmentHeaderOrigin.EventAddresPlaces,
        FragmentHeaderDestiny.EventAddresPlaces,
        DriversAppliedFragmentCallback,
        NavigationView.OnNavigationItemSelectedListener,
        ServiceSummaryDialog.ServiceSummaryDialogCallback,
        ReserveDetailDialogCallback,
        PlacesFavoriteRecentCallback,
        FragmentHeaderCallback,
        DeliveryDialog.DeliveryDialogCallback, DialogFragmentRadius.DialogFragmentRadiusCallBack {

    private static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.dlHomeMenu)
    DrawerLayout dlHomeMenu;
    @BindView(R.id.logoMain)
    ImageView logoMain;
    @BindView(R.id.nvMainNavigation)
    NavigationView nvMainNavigation;
    @BindView(R.id.ll_indicators)
    LinearLayout llIndicators;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_panic)
    LinearLayout llPanic;
    @BindView(R.id.ll_active_panic)
    LinearLayout llActivePanic;
    @BindView(R.id.ll_options_panic)
    LinearLayout llOptionsPanic;
    @BindView(R.id.tv_address_panic)
    CustomTextView tvAddressPanic;
    @BindView(R.id.tv_code_security)
    CustomTextView tvCodeSecurity;

    @BindView(R.id.iv_pin)
    ImageView ivPin;
    @BindView(R.id.iv_gps_position)
    ImageView ivGpsPosition;
    @BindView(R.id.iv_panic)
    ImageView ivPanic;
    @BindView(R.id.tv_panic_label)
    protected CustomTextView tvPanicLabel;
    MapFragment mapFragment;
    @BindView(R.id.vpPlacesFavoriteRecent)
    ViewPager vpPlacesFavoriteRecent;
    @BindView(R.id.vpHeaders)
    ViewPager vpHeaders;
    @BindView(R.id.flContent)
    FrameLayout flContent;
    @BindView(R.id.rlCancelContainer)
    DragFrameLayout rlCancelContainer;
    @BindView(R.id.rlOriginDestiny)
    RelativeLayout rlOriginDestiny;
    @BindView(R.id.tvCancelLabel)
    CustomTextView tvCancelLabel;
    @BindView(R.id.vCancelBackground)
    View vCancelBackground;
    @BindView(R.id.vCancelBackgroundLabel)
    View vCancelBackgroundLabel;
    @BindView(R.id.apbHeader)
    AppBarLayout apbHeader;
    @BindView(R.id.flDriversApplied)
    FrameLayout flDriversApplied;
    @BindView(R.id.tv_counter_panic)
    CustomTextView tvCounterPanic;
    @BindView(R.id.ivCancelar)
    ImageView ivCancelar;
    @BindView(R.id.ivTrash)
    View ivTrash;
    @BindView(R.id.flAlertErrorContainer)
    protected FrameLayout flAlertErrorContainer;
    /**
     * Tab Fragment
     */
    @BindView(R.id.rlPlacesFavoriteRecent)
    RelativeLayout rlPlacesFavoriteRecent;
    @BindView(R.id.ivPlacesFavoriteRecentClose)
    ImageView ivPlacesFavoriteRecentClose;
    @BindView(R.id.tlPlacesFavoriteRecent)
    TabLayout tlPlacesFavoriteRecent;
    @BindView(R.id.tvAlertErrorMessage)
    protected CustomTextView tvAlertErrorMessage;
    @BindView(R.id.tvVersionApp)
    protected CustomTextView tvVersionApp;
    @BindView(R.id.tv_radius_km)
    protected CustomTextView tvRadiuKm;

    /**
     * The radius dialog returns its choice through onClickAcceptKm, which only rewrites this
     * label. The value shown here is not sent anywhere from this class.
     */
    @OnClick(R.id.tv_radius_km)
    protected void onClickRadiusKm() {
        DialogFragmentRadius mDialogoRadius =  DialogFragmentRadius.newInstance(this, this);
        mDialogoRadius.show(getFragmentManager(),mDialogoRadius.getTag());
    }
    /**
     * Built in onCreate. refreshPlacesFavoriteRecentAdapter reloads its pages when the presenter
     * asks.
     */
    private VPPlacesFavoriteRecentAdapter mVPPlacesFavoriteRecentAdapter;

    @BindView(R.id.tv_counter_courtesy_value)
    CustomTextView tvCourtesyCounterValue;

    @BindView(R.id.pb_progress_background)
    ProgressBar sbProgressBackground;

    /**
     * Navigation Drawer
     */
    private ActionBarDrawerToggle mActionBarDrawerToggle;

    /**
     * Presenter
     */
    private MainPresenter presenter;

    /**
     * Fragments
     */
    private StartServiceChangeServiceType startServiceChangeServiceType;
    private DriverInformationFragment mDriverInformationFragment;
    /**
     * Replaced with a new instance each time initializeStartService runs (on every onStart and in
     * onPreviewCancel). It stays null until the first onStart, which is why most calls into it are
     * null-checked.
     */
    private StartServiceFragment startServiceFragment;
    /**
     * Non-null while a driver list was created by showDriversApplied. onCancelRequest and
     * removeDriversApplyFragment remove it and set it back to null. Push handlers test this field
     * to decide whether a new list must be built.
     */
    private DriversAppliedFragment driversAppliedFragment;
    /**
     * Assigned only inside MyPagerAdapter.getItem, so it holds the latest origin page the adapter
     * created and stays null until the pager first builds that page.
     */
    private FragmentHeaderOrigin mFragmentHeaderOrigin;
    private FragmentHeaderDestiny mFragmentHeaderDestiny;

    /**
     * Google Maps
     */
    private GoogleMap googleMap;
    /**
     * Map markers keyed by the ORIGIN, DESTINY and DRIVER constants. Every place that clears the
     * whole map also starts a new empty map here, so stale Marker objects are not reused after
     * GoogleMap.clear() has removed them.
     */
    private HashMap<String, Marker> markers;
    /**
     * The show and hide fade animators for the favorites panel, built once in
     * setupFavoritesAnimator. They are always run in pairs, cancelling one before starting the
     * other.
     */
    private ObjectAnimator mOAShowAlpha;
    private ObjectAnimator mOAHideAlpha;

    /**
     * Holds the current option per block type, as BlockType name to configuration ID. It is
     * created by setDefaultValuesOptions and edited by saveOption, and it is passed to the
     * presenter with every request. It is null until the presenter first sends defaults.
     */
    private HashMap<String, Integer> configurations;

    /**
     * Rebuilt by showLookingForDriver unless the current instance is visible, and dismissed by
     * dissmissLookingForDriver.
     */
    private LookingForDriverDialog lookingForDriverDialog;
    private DriverNotAvailableDialog driverNotAvailableDialog;
    private GenericConfirmationDialog mCancelServiceDialog;
    private GenericConfirmationDialog mGenericConfirmationDialog;
    /**
     * The two page dots under the header pager. Index 0 is the origin page and index 1 the
     * destination page.
     */
    private ArrayList<View> lstIndicators;

    /**
     * Wait timer started by setTimer after a request is sent. It is cancelled when a driver
     * applies, when the request is cancelled, or through cancelTimer.
     */
    private CountDownTimer countDownTimer;

    /**
     * Five-second panic countdown started by onClickEventPanic and cancelled by panicOff.
     */
    private CountDownTimer mTimerPanic;

    private ProgressDialog progressDialog;

    /**
     * Created once and reused by showWaitingCostBlur. onFinishService dismisses it and sets it to
     * null.
     */
    private ServiceSummaryDialog serviceSummaryDIalog;

    /**
     * Service reference received in onServiceConnected. It is only called while isBinded is true.
     */
    private MqttService mMqttService;
    /**
     * True between onServiceConnected and onServiceDisconnected, or until this class unbinds
     * itself. Every subscription helper checks it before using mMqttService.
     */
    private boolean isBinded = false;

    /**
     * Binding is asynchronous, so the work that needs the service waits for this callback. Once
     * connected, the presenter repeats the same reserve or status check that onStart runs,
     * choosing by isReserve, because the call in onStart may have run before the service could
     * take subscriptions.
     */
    private final ServiceConnection mMqttServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            MqttService.MqttServiceBinder mqttServiceBinder = (MqttService.MqttServiceBinder)iBinder;
            mMqttService =  mqttServiceBinder.getService();
            isBinded=true;
            if (presenter!=null){
                if (isReserve){
                    presenter.validateReseve();
                }else{
                    presenter.validateStatus();
                }

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flag is cleared. The old service reference stays in mMqttService, but the
            // isBinded checks in the subscription helpers keep it from being used, and those
            // helpers bind again instead.
            isBinded = false;
        }
    };
    /**
     * Name of the intent extra that carries each push message's JSON payload string. The next
     * three constants are field names read from inside that JSON.
     */
    private final String MQTT_DATA = "data";
    private final String MQTT_DATA_REQUESTID = "requestid";
    private final String MQTT_DATA_DRIVERID = "driverid";
    private final String MQTT_DATA_SERVICEID = "serviceid";
    /**
     * Both managers are fetched in onCreate. The connectivity and GPS receivers and onStart read
     * them to refresh the connection banner.
     */
    ConnectivityManager mConnectivityManager;
    LocationManager mLocationManager;

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * The dialog reports back through onFinishService, since this activity is passed as its
     * callback. Exceptions raised while showing it, such as an IllegalStateException after state
     * has been saved, are printed and swallowed, so in that case the dialog simply does not
     * appear.
     */
    @Override
    public void showWaitingCostBlur(int idService, ServiceEntity service) {
        try {
            // The summary dialog is created once and reused until onFinishService sets it to null.
            // The fragment-tag check keeps it from being shown twice (a message may come twice: the
            // show is committed at once, so the next call finds the tag).
            if(serviceSummaryDIalog==null){
                serviceSummaryDIalog = ServiceSummaryDialog.newInstance(this,idService,service,this);
            }

            if (null != serviceSummaryDIalog && !serviceSummaryDIalog.isAdded() && getFragmentManager().findFragmentByTag(
                    ServiceSummaryDialog.TAG) == null) {

                serviceSummaryDIalog.show(getFragmentManager(), ServiceSummaryDialog.TAG);
                getFragmentManager().executePendingTransactions();
            }

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Binding has to run right after setContentView. Every @BindView field used below is null
        // before it.
        ButterKnife.bind(this);

        // The label shows the account's default search radius. A missing account or a null default
        // both show "0 km", for example "5 km" when the default is 5.
        if(tvRadiuKm!=null){
            if(ClientApplication.getAccount()!=null){
                tvRadiuKm.setText(""+((ClientApplication.getAccount().getRadioSearchDefault()==null)?"0":ClientApplication.getAccount().getRadioSearchDefault())+" km");
            }else{
                tvRadiuKm.setText("0 km");
            }
        }

        // Reads the configuration entry with ID 15 and stops at the first match. autoSelect
        // becomes true only when its value is exactly the string "0". When no such entry exists
        // autoSelect stays false, and showDriversApplied then always shows the driver list instead
        // of taking the first driver.
        if (ClientApplication.configuration != null) {
            for (ConfigurationEntity configurationItem : ClientApplication.configuration) {
                if (configurationItem.getConfigurationID() == 15) {
                    autoSelect = configurationItem.getValue().equals("0");
                    break;
                }
            }
        }

        //Verificando conectividad de wifi y gps
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        //Enviando el id del cliente a crashlytics
        logUserToCrashlytics();

        // Order matters here. The animators must exist before any favorites call, the toolbar sets
        // up the drawer toggle that onPostCreate syncs, and setupIndicators fills lstIndicators
        // before the page listener below can read it. The map is only requested here and arrives
        // later in onMapReady.
        setupFavoritesAnimator();
        setupToolbar();
        initializeMap();
        setupIndicators();
        setupCancel();

        // The cancel bubble starts hidden with no drag callback, so dragging cannot cancel
        // anything until showCancelServiceBubble attaches dragLayoutCallback.
        rlCancelContainer.setVisibility(View.GONE);
        rlCancelContainer.setCallback(null);

        // The presenter is created after the views are bound because its constructor receives this
        // view, and the page listener and the service connection both call into it.
        presenter = new MainPresenterImpl(this);
        vpHeaders.setAdapter(new MyPagerAdapter(getFragmentManager()));
        vpHeaders.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @TargetApi(16)
            @Override
            public void onPageSelected(int position) {

                // Page 0 is the origin. Its dot gets the filled origin shape and the destination
                // dot gets only a stroke, and position + 1 is always the other dot because there
                // are exactly two. Favorites are shown only while the selected page's header has
                // no address written.
                if (position == 0) {

                    Drawable drawableOriginfg = ContextCompat.getDrawable(MainActivity.this, R.drawable.shape_origin);
                    lstIndicators.get(position).setBackground(drawableOriginfg);
                    Drawable drawableDestinyBd = ContextCompat.getDrawable(MainActivity.this, R.drawable.stroke_destiny);
                    lstIndicators.get(position + 1).setBackground(drawableDestinyBd);

                    //Favoritos
                    if (mFragmentHeaderOrigin != null) {
                        if (mFragmentHeaderOrigin.isAddressWrote())
                            hideFavorites();
                        else
                            showFavorites();
                    }
                } else {

                    // Destination page: the mirror case, where position - 1 is the origin dot.
                    Drawable drawableDestinyfg = ContextCompat.getDrawable(MainActivity.this, R.drawable.shape_destiny);
                    lstIndicators.get(position).setBackground(drawableDestinyfg);
                    Drawable drawableOriginBd = ContextCompat.getDrawable(MainActivity.this, R.drawable.stroke_origin);
                    lstIndicators.get(position - 1).setBackground(drawableOriginBd);

                    //Favoritos
                    if (mFragmentHeaderDestiny != null) {
                        if (mFragmentHeaderDestiny.isAddressWrote())
                            hideFavorites();
                        else
                            showFavorites();
                    }
                }
                // pageSelected is read later by onAddressReference, onSelectFavorite and
                // onGpsPosition to decide which end of the route a choice applies to. The pin and
                // the GPS button switch images to match the page before the presenter moves the
                // camera.
                pageSelected = position;
                ivPin.setImageResource(position == 0 ? R.drawable.ic_pin_blue : R.drawable.ic_pin_red);
                presenter.onPageSelected(position);
                presenter.moveCamera(position);
                ivGpsPosition.setImageResource(position == 0 ? R.drawable.ic_gps_on : R.drawable.ic_gps_off);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The Cards menu item is made visible when any PAYMENT_TYPE configuration entry has ID 2.
        // The inner loop checks every menu item for each PAYMENT_TYPE entry, and visibility is
        // only ever switched on here, never off.
        if (ClientApplication.configuration != null && ClientApplication.configuration.size() > 0) {
            for (ConfigurationEntity item : ClientApplication.configuration) {
                if (item.getBlockType() == BlockType.PAYMENT_TYPE) {
                    Menu menu = nvMainNavigation.getMenu();
                    for (int j = 0; j < menu.size(); j++) {
                        MenuItem item_menu = menu.getItem(j);
                        if (item.getConfigurationID() == 2 && item_menu.getItemId() == R.id.navMenuCards) {
                            item_menu.setVisible(true);
                        }
                    }
                }
            }
        }

        showMyNetworkCode();

        nvMainNavigation.setNavigationItemSelectedListener(this);

        // The progress dialog cannot be dismissed by back or an outside touch. Only
        // dismissProgress closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // setupWithViewPager takes the tab titles from this adapter, so the adapter has to be set
        // on the pager first.
        mVPPlacesFavoriteRecentAdapter = new VPPlacesFavoriteRecentAdapter(
                getFragmentManager(), this);
        vpPlacesFavoriteRecent.setAdapter(mVPPlacesFavoriteRecentAdapter);
        tlPlacesFavoriteRecent.setupWithViewPager(vpPlacesFavoriteRecent);
    }

    private void showMyNetworkCode() {

        // With no account the menu item keeps its layout title.
        if (ClientApplication.getAccount() == null) {
            return;
        }

        // The network code is wrapped in a <b> tag so fromHtml renders it bold after the
        // translated label. Html.fromHtml needs a mode flag from Android N on, and the older
        // single-argument form is used below that level.
        String title = getString(R.string.nav_menu_mi_red) + " <b>" + ClientApplication.getAccount().getMyNetworkCode() + "</b>";

        Spanned result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY);
        } else {
            //noinspection deprecation
            result = Html.fromHtml(title);
        }

        nvMainNavigation.getMenu()
                .findItem(R.id.navMenuMiRed)
                .setTitle(result);
    }

    /**
     * Tags crash reports with the signed-in account's email, ID and full name, and does nothing
     * when no account is loaded.
     */
    private void logUserToCrashlytics() {
        if (ClientApplication.getAccount() != null) {
            Crashlytics.setUserEmail(ClientApplication.getAccount().getEmail());
            Crashlytics.setUserIdentifier(String.valueOf(ClientApplication.getAccount().getAccountId()));
            Crashlytics.setUserName(ClientApplication.getAccount().getFirstName() + " " + ClientApplication.getAccount().getLastName());
        }
    }

    private void setupFavoritesAnimator() {
        // ObjectAnimator.ofFloat with a single value animates from the view's current alpha, so a
        // fade interrupted halfway continues from where it stopped. Both fades take 500 ms.
        mOAShowAlpha = ObjectAnimator.ofFloat(rlPlacesFavoriteRecent, "alpha", 1f);
        mOAShowAlpha.setDuration(500);
        mOAHideAlpha = ObjectAnimator.ofFloat(rlPlacesFavoriteRecent, "alpha", 0f);
        mOAHideAlpha.setDuration(500);

        mOAShowAlpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Visibility is set at the start of the fade-in so the panel is on screen while
                // its alpha rises.
                rlPlacesFavoriteRecent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        mOAHideAlpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE is applied only after the fade-out has run. Animator.cancel() also fires
                // onAnimationEnd, so cancelling a running hide in showFavorites sets GONE just
                // before the show animator's start listener sets VISIBLE again.
                rlPlacesFavoriteRecent.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Both action items start hidden. showToolbarCall, hideToolbarCall and invalidateMenu
        // switch them later through toolbar.getMenu(), which is this same menu because the toolbar
        // is the support action bar.
        menu.findItem(R.id.abMainCall).setVisible(false);
        menu.findItem(R.id.abMainShareRoute).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.abMainCall:
                presenter.onToolbarCall();
                return true;
            case R.id.abMainShareRoute:
                presenter.shareRoute();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPermissionAccept() {
    }

    @Override
    protected void onDestroy() {
        try {
            // Unbinding is attempted even while the bind is pending or after the service died. An
            // IllegalArgumentException from an unbound or already-released connection is printed
            // and skipped.
            if (mMqttServiceConnection != null) {
                unbindService(mMqttServiceConnection);
                isBinded=false;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        try {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(mMqttBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        presenter.deattach();
        super.onDestroy();
    }

    @Override
    public void setDefaultValuesOptions(ConfigurationEntity entity1, ConfigurationEntity entity2,
                                        ConfigurationEntity entity3) {

        // Only runs when entity1 has a block type. All three entities then become map entries
        // keyed by block type name, so two entities with the same type leave one entry, holding
        // the later ID. For example PAYMENT_TYPE 1, SERVICE_TYPE 3 and VEHICLE 4 give three
        // entries. Getting new defaults also wipes every drawn marker and restarts the marker map.
        if (entity1.getBlockType() != null && entity1.getBlockType().name() != null) {
            configurations = new HashMap<>();
            configurations.put(entity1.getBlockType().name(), entity1.getConfigurationID());
            configurations.put(entity2.getBlockType().name(), entity2.getConfigurationID());
            configurations.put(entity3.getBlockType().name(), entity3.getConfigurationID());

            markers = new HashMap<>();
            if(googleMap!=null){
                this.googleMap.clear();
            }
        }
    }

    @Override
    public void visibleRadioSearch() {
        tvRadiuKm.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToolbarCall() {
        // findItem returns null before the options menu is inflated. The resulting exception is
        // printed and the item simply keeps its current visibility.
        try {
            toolbar.getMenu().findItem(R.id.abMainCall).setVisible(true);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void hideToolbarCall() {
        try {
            toolbar.getMenu().findItem(R.id.abMainCall).setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void callCentral() {
        // The phone number comes from the configuration entry with ID 32. The search stops at the
        // first entry with that ID even when its value is blank, and a blank or missing value
        // means no call is placed. ACTION_CALL dials directly rather than opening the dialer.
        String phone = null;
        if (ClientApplication.configuration != null) {
            for (ConfigurationEntity configurationItem : ClientApplication.configuration) {
                if (configurationItem != null && configurationItem.getConfigurationID() == 32) {
                    if (configurationItem.getValue() != null && !configurationItem.getValue().trim().isEmpty()) {
                        phone = configurationItem.getValue();
                    }
                    break;
                }
            }
        }
        if (phone != null && !phone.trim().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone.trim()));
            startActivity(intent);
        }
    }

    /**
     * The number is not checked. An empty or null phone still builds a tel: URI and starts the
     * call intent.
     */
    @Override
    public void callDriver(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // The drawer is closed before the action runs, whichever item was picked.
        dlHomeMenu.closeDrawer(GravityCompat.START);

        switch (item.getItemId()) {
            case R.id.navMenuHome:
                // Home and Reserve act only while startServiceChangeServiceType is set, meaning
                // the request panel is in the content frame. showDriverInformation clears it.
                // Reserve then ends at break and returns false, so NavigationView does not mark it
                // selected itself; updateHomeMenuItem and updateReserveMenuItem manage those
                // checks.
                if ( startServiceChangeServiceType!=null) {

                    presenter.onMenuItemClicked(MenuItemEnum.HOME);
                    return true;
                }
                break;
            case R.id.navMenuReserve:
                if (startServiceChangeServiceType!=null) {
                    presenter.onMenuItemClicked(MenuItemEnum.RESERVE);
                    presenter.validateReseve();
                }
                break;
            case R.id.navMenuHistory:
                presenter.onMenuItemClicked(MenuItemEnum.HISTORY);
                return true;
            case R.id.navMenuBuzon:
                presenter.onMenuItemClicked(MenuItemEnum.BUZON);
                return true;
            case R.id.navMenuMiRed:
                presenter.onMenuItemClicked(MenuItemEnum.MI_RED);
                return true;
            case R.id.navMenuCards:
                presenter.onMenuItemClicked(MenuItemEnum.CARDS);
                return true;
            case R.id.navMenuContact:
                presenter.onMenuItemClicked(MenuItemEnum.CONTACT);
                return true;
            case R.id.navMenuAbout:
                presenter.onMenuItemClicked(MenuItemEnum.ABOUT_US);
                return true;
            case R.id.navMenuShare:
                presenter.onMenuItemClicked(MenuItemEnum.SHARE);
                return true;
            case R.id.navMenuProfile:
                presenter.onMenuItemClicked(MenuItemEnum.PROFILE);
                return true;
            case R.id.navMenuLogout:

                // Logout unbinds first while bound and clears the flag. onDestroy later tries to
                // unbind again, and it catches the resulting IllegalArgumentException.
                if (isBinded==true && mMqttServiceConnection != null) {
                    unbindService(mMqttServiceConnection);
                    isBinded=false;
                }
                presenter.onMenuItemClicked(MenuItemEnum.LOGOUT);
                return true;
        }
        return false;
    }

    @Override
    public void onFinishService() {
        // The screen is reset to a new request before the summary closes. If the dialog is already
        // null, the exception from dismissing it is printed and the rest still runs. Nulling the
        // field makes the next showWaitingCostBlur build a fresh dialog.
        onPreviewCancel();

        try {
            serviceSummaryDIalog.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        serviceSummaryDIalog = null;
        presenter.validateStatus();
    }

    @Override
    public void onAddressReference(int pageSelected, String reference) {
        // Page 0 writes into the origin header and any other page into the destination header. A
        // header page the adapter has not built yet is skipped.
        if (pageSelected == 0) {
            if (mFragmentHeaderOrigin != null) {
                mFragmentHeaderOrigin.setText(reference);
            }
        } else {
            if (mFragmentHeaderDestiny != null) {
                mFragmentHeaderDestiny.setText(reference);
            }
        }
    }

    @Override
    public void showPendingPayment(int idService) {
        // A new dialog is built unless one held in this field is visible. The service ID is passed
        // as the dialog's parameter and read back through
        // GenericConfirmationDialog.getParams()[0]. Yes retries the payment through the presenter,
        // and the other button opens CardsActivity with that ID as "arg_idservice".
        if (mGenericConfirmationDialog == null || !mGenericConfirmationDialog.isVisible()) {
            mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD, "Tienes un pago pendiente ¿Deseas volver a intentar pagar?", "Si", "No, deseo cambiar de tarjeta", new GenericConfirmationDialog.GenericConfirmationDialogListener() {
                @Override
                public void onPositiveButtonClick() {
                    presenter.payPendingRide((Integer) GenericConfirmationDialog.getParams()[0]);
                    mGenericConfirmationDialog.dismissAllowingStateLoss();

                }

                @Override
                public void onNegativeButtonClick() {
                    Intent intent = new Intent(MainActivity.this, CardsActivity.class);
                    intent.putExtra("arg_idservice", ((Integer) GenericConfirmationDialog.getParams()[0]).intValue());
                    startActivity(intent);
                    mGenericConfirmationDialog.dismissAllowingStateLoss();
                }


            }, idService);

            mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }

    }

    @Override
    public void requestService(MyNetworkState myNetworkState) {
        // Resetting idDeliveryRequest to 0 marks this as an ordinary request, so a retry from the
        // no-driver dialog calls this method again and not requestDelivery. Service type 5 goes
        // through validateDestinySubasta without the searching dialog. Every other type shows the
        // searching dialog before the request goes out.
        idDeliveryRequest = 0;
        int serviceID = ShareAppPreferences.getInstance(this).getServiceTypeId();
        if (serviceID == 5)
            presenter.validateDestinySubasta(configurations,idDeliveryRequest,myNetworkState.isMyNetworkBalanceEnable());
        else {
            showLookingForDriver();
            presenter.requestService(configurations,idDeliveryRequest,myNetworkState.isMyNetworkBalanceEnable());
        }
    }

    @Override
    public void requestReserve(MyNetworkState myNetworkState) {
        presenter.requestReserve(myNetworkState.isMyNetworkBalanceEnable());
    }

    @Override
    public void deliveryView(MyNetworkState myNetworkState) {
        presenter.deliveryView(myNetworkState.isMyNetworkBalanceEnable());
    }

    /**
     * The delivery dialog returns the chosen product type through requestDelivery, which keeps
     * this balance flag.
     */
    @Override
    public void deliveryViewDelivery(boolean isMyNetworkBalance) {
        DeliveryDialog mDeliveryDalog=  DeliveryDialog.newInstance(this);
        mDeliveryDalog.setCallback(this);
        mDeliveryDalog.setIsMyNetworkBalance(isMyNetworkBalance);
        mDeliveryDalog.show(getFragmentManager(), DeliveryDialog.TAG);
    }

    @Override
    public void requestDelivery(int productType, boolean isMyNetworkBalance) {
        // The product type is stored so that the retry in showDriverNoAvailable repeats a delivery
        // request. For example product type 3 gives idDeliveryRequest 3, and a retry calls
        // requestDelivery(3, …). It takes the place of the 0 that requestService passes.
        idDeliveryRequest = productType;
        showLookingForDriver();
        presenter.requestService(configurations, productType, isMyNetworkBalance);
    }

    @Override
    public void saveOption(BlockType option, int id) {
        // Options chosen before setDefaultValuesOptions has built the map are ignored.
        if (configurations == null) {
            return;
        }
        configurations.put(option.name(), id);
    }

    @Override
    public void onSelectDriverToRide(DriverEntity driver) {
        presenter.onDriverInService(driver, configurations);
    }

    @Override
    public void onNoDriversApplied() {
        showDriverNoAvailable();
    }

    @Override
    public void onCancelRequest(boolean isSingleDriver) {
        // The wait timer is stopped first so its onFinish cannot fetch drivers for a request that
        // is being cancelled.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

        // The driver list is removed only for a single-driver cancel and only while the fragment
        // is still attached under its class-name tag. The presenter is told to cancel in every
        // case.
        if (isSingleDriver && getFragmentManager()
                .findFragmentByTag(DriversAppliedFragment.class.getName()) != null
                && driversAppliedFragment != null) {

            getFragmentManager().beginTransaction().remove(driversAppliedFragment).commit();
            driversAppliedFragment = null;
            Log.d("mqtt", "remove fragment");
        }

        presenter.cancelRequest();
    }

    /**
     * Dialogs
     */
    @Override
    public void showLookingForDriver() {
        // A visible dialog is kept and any other is replaced with a new one. It is shown only when
        // no fragment with LookingForDriverDialog.TAG is found, so repeated calls do not stack
        // copies.
        if (lookingForDriverDialog == null || !lookingForDriverDialog.isVisible()) {
            lookingForDriverDialog = LookingForDriverDialog.newInstance(this);
        }
        if (getFragmentManager().findFragmentByTag(LookingForDriverDialog.TAG) == null) {
            lookingForDriverDialog.show(getFragmentManager(), LookingForDriverDialog.class.getName());
        }
    }

    @Override
    public void dissmissLookingForDriver() {

        // dismissAllowingStateLoss still closes the dialog after the activity has saved its state,
        // where plain dismiss would throw.
        if (lookingForDriverDialog != null) {
            lookingForDriverDialog.dismissAllowingStateLoss();
        }
    }
    @Override
    public void showDialogError(String message) {
        // Each call builds and shows a new error dialog with only an accept button and no
        // listener.
        GenericConfirmationDialog aux = GenericConfirmationDialog
                .newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                        message, getString(R.string.accept), null, null);
        aux.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    private GenericConfirmationDialog mGenericConfirmationDialogErrorDestiny;
    @Override
    public void showDialogErrorDestiny() {
        // The field is kept so the button listener below can dismiss this same dialog. Accepting
        // posts a switch to the destination page 200 ms later, which runs after the dismiss on the
        // following line, so the user lands where the missing address must be entered.
        mGenericConfirmationDialogErrorDestiny = GenericConfirmationDialog
                .newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                        getString(R.string.startservice_no_destiny_address), getString(R.string.accept),null,
                        new GenericConfirmationDialog.GenericConfirmationDialogListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        vpHeaders.setCurrentItem(1, true);
                                    }
                                }, 200);

                                mGenericConfirmationDialogErrorDestiny.dismissAllowingStateLoss();
                            }

                            @Override
                            public void onNegativeButtonClick() {

                            }
                        });
        mGenericConfirmationDialogErrorDestiny.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void setTimer(final int idRequest, final int miliseg) {

        // The argument is in seconds despite its name and is multiplied by 1000 in int arithmetic,
        // so 30 gives a 30000 ms wait with one ignored tick per second. When time runs out, the
        // applied drivers for idRequest are fetched and the searching dialog closes. A
        // driver-applied message, a cancel or cancelTimer stops it before then.
        countDownTimer = new CountDownTimer(miliseg * 1000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                presenter.getDrivers(idRequest);
                MainActivity.this.dissmissLookingForDriver();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void cancelTimer() {
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }


    @Override
    public void showDriversApplied(List<DriverEntity> drivers, int idRequest, double latidud, double longitud) {
        try {
            // Nothing happens while the no-driver dialog is visible. With autoSelect on and at
            // least one driver, the first driver is sent to the presenter and no list is shown.
            // Otherwise a new list fragment replaces the panel, receiving the client's coordinates
            // and the drivers in its arguments. The list must be an ArrayList because it is cast
            // for putParcelableArrayList. The class-name tag is what onCancelRequest and the other
            // removers look up.
            if (driverNotAvailableDialog == null || !driverNotAvailableDialog.isVisible()) {
                if (autoSelect && !drivers.isEmpty()) {
                    presenter.onDriverInService(drivers.get(0), configurations);
                } else {


                    Bundle args = new Bundle();
                    args.putDouble("latitudeClient",latidud);
                    args.putDouble("longitudeClient",longitud);
                    args.putParcelableArrayList("arg_drivers", (ArrayList<? extends Parcelable>) drivers);
                    driversAppliedFragment = (DriversAppliedFragment) DriversAppliedFragment
                            .instantiate(this, DriversAppliedFragment.class.getName(), args);
                    getFragmentManager().beginTransaction()
                            .replace(R.id.flDriversApplied, driversAppliedFragment, DriversAppliedFragment.class.getName())
                            .commit();

                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDriverNoAvailable() {
        // The request's push subscription is dropped even when the dialog is already showing.
        unsubscribeFromRequest(presenter.getIdRequest());
        // The dialog is built only when none is attached. Its text gets the description of the
        // SERVICE_TYPE configuration whose ID matches the selected option, or an empty string when
        // no options have been set yet.
        if (driverNotAvailableDialog == null || !driverNotAvailableDialog.isAdded()) {
            String serviceVehicleType = "";
            if (this.configurations != null && !configurations.isEmpty()) {
                int serviceTypeId = this.configurations.get(BlockType.SERVICE_TYPE.name());
                for (ConfigurationEntity conf : ClientApplication.configuration) {
                    if (conf.getBlockType().equals(BlockType.SERVICE_TYPE)
                            && conf.getConfigurationID() == serviceTypeId) {
                        serviceVehicleType = conf.getDescription();
                        break;
                    }
                }
            }
            Bundle args = new Bundle();
            args.putString("serviceType", serviceVehicleType);
            // Retry dismisses the dialog and repeats the same kind of request, choosing by
            // idDeliveryRequest: above 0 repeats the delivery, and 0 repeats the ordinary request,
            // both with the panel's current network balance choice. Cancel leaves the dialog open
            // and asks the presenter to cancel.
            driverNotAvailableDialog = DriverNotAvailableDialog.newInstance(this, new DriverNotAvailableDialog.DriverNotAvailableListener() {
                @Override
                public void onRetryDriverSearchClick() {
                    driverNotAvailableDialog.dismissAllowingStateLoss();

                    if (idDeliveryRequest > 0)
                        requestDelivery(idDeliveryRequest, startServiceFragment.getMyNetworkState().isMyNetworkBalanceEnable());
                    else
                        requestService(startServiceFragment.getMyNetworkState());
                }

                @Override
                public void onCancelDriverSearchClick() {
                    presenter.cancelRequest();
                }
            }, args);
            driverNotAvailableDialog.show(getFragmentManager(), DriverNotAvailableDialog.TAG);
        }

    }

    @Override
    public void showCancelServiceBubble() {
        // The drag callback is attached only while the bubble is visible, and
        // hideGoneCancelServiceBubble detaches it again, so a hidden bubble cannot trigger
        // cancelService.
        rlCancelContainer.setVisibility(View.VISIBLE);
        vCancelBackgroundLabel.setVisibility(View.VISIBLE);
        tvCancelLabel.setVisibility(View.VISIBLE);
        ivCancelar.setVisibility(View.VISIBLE);
        rlCancelContainer.setCallback(dragLayoutCallback);
    }

    @Override
    public void hideGoneCancelServiceBubble() {
        rlCancelContainer.setVisibility(View.GONE);
        vCancelBackgroundLabel.setVisibility(View.GONE);
        tvCancelLabel.setVisibility(View.GONE);
        ivCancelar.setVisibility(View.GONE);
        rlCancelContainer.setCallback(null);
    }

    @Override
    public void showDriverInformation(DriverEntity driver) {
        try {

            // Clearing startServiceChangeServiceType turns off the Home and Reserve menu actions
            // and the changeToReserve path while driver information replaces the request panel in
            // the content frame.
            Bundle args = new Bundle();
            args.putParcelable("driverEntity", driver);
            startServiceChangeServiceType = null;
            mDriverInformationFragment = (DriverInformationFragment) DriverInformationFragment
                    .instantiate(this, DriverInformationFragment.class.getName(), args);

            getFragmentManager().beginTransaction()
                    .replace(R.id.flContent, mDriverInformationFragment,
                            DriverInformationFragment.class.getName()).commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addMarkersInitial(PlaceEntity origin, double driverLatidud, double longitud, float angle) {
        // Near-driver markers and everything else on the map are removed first. Then the assigned
        // driver's marker and, when an origin is given, the pickup marker are added, and
        // showDriver frames the camera around them.
        presenter.removeNearDriver();
        if (googleMap != null) {
            googleMap.clear();
        }
        if (markers == null) {
            markers = new HashMap<>();
        }
        markers.put(MainActivity.DRIVER, googleMap.addMarker(createMarkerOptions(MarkerType.DRIVER,
                new LatLng(driverLatidud, longitud), angle)));
        if (origin != null) {
            markers.put(MainActivity.ORIGIN, googleMap.addMarker(createMarkerOptions(MarkerType.ORIGIN,
                    new LatLng(origin.getLatitude(), origin.getLongitude()), 0f)));
        }


        showDriver(driverLatidud, longitud, angle);
    }

    @Override
    public void hideOriginAndDestiny() {
        rlOriginDestiny.setVisibility(View.GONE);
    }

    @Override
    public void showOriginAndDestiny() {
        rlOriginDestiny.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateHomeMenuItem(boolean checked) {
        // Checking Home also closes the drawer, which the Reserve variant below does not do.
        nvMainNavigation.getMenu().findItem(R.id.navMenuHome).setChecked(checked);
        dlHomeMenu.closeDrawers();
    }

    @Override
    public void updateReserveMenuItem(boolean checked) {
        nvMainNavigation.getMenu().findItem(R.id.navMenuReserve).setChecked(checked);
    }

    @Override
    public void startActivityFromMenu(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onShareClicked(Intent intent) {
        startActivity(Intent.createChooser(intent, getString(R.string.nav_menu_share_text)));
    }

    @Override
    public void onExecuteReferencePrice(LatLng origin, LatLng destiny) {
        if (startServiceFragment != null) {
            startServiceFragment.setExecuteReferencePrice(origin, destiny);
        }
    }

    /**
     * Metodos privados, no usar en los estados de la vista
     */
    private void setupIndicators() {
        // Exactly two dots are inflated, matching MyPagerAdapter's two pages and the position ± 1
        // reads in the page listener. The first dot starts selected because the pager opens on the
        // origin page.
        lstIndicators = new ArrayList<>();

        LayoutInflater inflater = LayoutInflater.from(this);
        lstIndicators.clear();
        llIndicators.removeAllViews();

        for (int i = 0; i < 2; i++) {
            View rowView;
            rowView = inflater.inflate(R.layout.item_indicator_viewpager, llIndicators, false);
            rowView.setSelected(false);

            lstIndicators.add(rowView);
            llIndicators.addView(rowView);
        }
        lstIndicators.get(0).setSelected(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // The version label falls back to "v -" when the package info cannot be read.
            tvVersionApp.setText("v "+getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
            tvVersionApp.setText("v -");
        }


        try {
            // These two receivers track network and GPS state for the banner. onStop unregisters
            // them, and the try block absorbs a failed registration.
            IntentFilter filterInternet = new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION);
            IntentFilter filterGPS = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);

            registerReceiver(mInternetBroadcastReceiver, filterInternet);
            registerReceiver(mGpsBroadcastReceiver, filterGPS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new request panel is placed in the content frame on every start, before the presenter
        // is initialized and before the reserve or status check runs.
        initializeStartService();

        presenter.initialize(this);
        presenter.setDefaultValuesOptions();
        presenter.validateAccount();
        // On the first start this registers the push receiver and binds the service. The status
        // check below may therefore run before the binding completes, which is why
        // onServiceConnected repeats it.
        initializeStart();
        if(isReserve){
            presenter.validateReseve();
        }else{
            presenter.validateStatus();
        }
        //Registrar receiver de tiempo de cortesia
        if (!mIsCourtesyTimeRegistered) {
            registerReceiver(mCourtesyTimeReceiver, new IntentFilter("com.torbelor.tismartcab.client.action_courtesy_time_start"));
            mIsCourtesyTimeRegistered = true;
        }

        // isMqttConnected starts true and is read from the service only while bound. Otherwise it
        // keeps the value last set by the act-system push broadcasts.
        if (isBinded && mMqttService != null)
            isMqttConnected = mMqttService.isConnected();

        isGPSConnected = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isInternetConnected = isInternetConnected();
        updateSystemConnectionMessage();
    }


    private boolean isInternetConnected() {
        // No active network counts as disconnected, the same as a network that exists but is not
        // connected.
        NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The three connection flags feed updateSystemConnectionMessage. The banner hides only when
     * all three are true.
     */
    private boolean isMqttConnected = true;
    private boolean isGPSConnected;
    private boolean isInternetConnected;

    private final BroadcastReceiver mInternetBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored until initializeStart has run once. After that, a working
            // connection marks internet as up and makes the presenter check the service status
            // again. No network, or a null presenter, counts as disconnected.
            if(!isFirsTime){
                Log.d("mqtt","onReceive");
                ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if(networkInfo!=null && networkInfo.isConnected() && presenter!=null){
                    isInternetConnected = networkInfo.isConnected();
                    presenter.validateStatus();
                }else {
                    isInternetConnected = false;
                }
                updateSystemConnectionMessage();
            }
        }
    };

    private final BroadcastReceiver mGpsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The GPS state is read fresh from LocationManager on each providers-changed
            // broadcast, not from the intent's extras.
            isGPSConnected = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            updateSystemConnectionMessage();
        }
    };

    private void initializeStart() {
        // Runs once per activity instance. The push receiver covers all sixteen action names
        // handled by mMqttBroadcastReceiver and stays registered until onDestroy. Binding starts
        // at the end, after the receiver is in place.
        if(isFirsTime){
            isFirsTime = false;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("upd-geo");
            intentFilter.addAction("srv-cancel");
            intentFilter.addAction("srv-cancel-admin");
            intentFilter.addAction("srv-arrived2pickup");
            intentFilter.addAction("srv-clientonboard");
            intentFilter.addAction("srv-rideended");
            intentFilter.addAction("req-driverapplied");
            intentFilter.addAction("req-requestcancelledbydriver");
            intentFilter.addAction("cli-assingnedfromweb");
            intentFilter.addAction("cli-lastservicecost");
            intentFilter.addAction("cli-settingsupdated");
            intentFilter.addAction("cab-sessionclose");
            intentFilter.addAction("srv-transferservice");
            intentFilter.addAction("act-system-connected");
            intentFilter.addAction("act-system-disconnected");
            intentFilter.addAction("cli-unassignedservice");
            LocalBroadcastManager.getInstance(this)
                    .registerReceiver(mMqttBroadcastReceiver, intentFilter);
            bindMqtt();
        }
    }

    private void bindMqtt(){
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The service class is found by name under the app's package, and bindMqtt only uses it
        // after scanning the running services for a match. The scan checks the whole list and does
        // not stop at the first match.
        String mqttService = getPackageName()+".data.datasource.services.MqttServiceFlavor";
        boolean isRunningService = false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (mqttService.equals(service.service.getClassName())) {
                isRunningService = true;
            }
        }

        try {
            Class<?> cls = Class.forName(mqttService);
            Intent mqttServiceInstance = new Intent(this, cls);

            // startService runs only when the service is not already running. A started service
            // keeps running after this activity unbinds, while binding alone would end with the
            // last client. The bind result arrives later in mMqttServiceConnection. If the class
            // cannot be found, the error is printed and nothing is bound.
            if(!isRunningService ){
                startService(mqttServiceInstance);
            }

            bindService(mqttServiceInstance,mMqttServiceConnection, Context.BIND_AUTO_CREATE);



        }catch ( ClassNotFoundException e){
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver mMqttBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action sends the payload string from the "data" extra to its own handler. The
            // two act-system actions only flip isMqttConnected and refresh the banner, and any
            // other action is ignored.
            Log.d("mqtt-b", intent.getAction());
            switch (intent.getAction()) {
                case "upd-geo":
                    MainActivity.this.onCMDUpdateGeolocation(intent.getStringExtra(MQTT_DATA));
                    break;
                case "srv-cancel":
                    MainActivity.this.onCMDServiceCancel(intent.getStringExtra(MQTT_DATA),true);
                    break;
                case "srv-cancel-admin":
                    MainActivity.this.onCMDServiceCancel(intent.getStringExtra(MQTT_DATA),false);
                    break;
                case "srv-arrived2pickup":
                    MainActivity.this.onCMDServiceArriveToPickup(intent.getStringExtra(MQTT_DATA));
                    break;
                case "srv-clientonboard":
                    MainActivity.this.onCMDServiceClientOnBoard(intent.getStringExtra(MQTT_DATA));
                    break;
                case "srv-rideended":
                    MainActivity.this.onCMDServiceRideEnded(intent.getStringExtra(MQTT_DATA));
                    break;
                case "req-driverapplied":
                    MainActivity.this.onCMDRequestDriverApplied(intent.getStringExtra(MQTT_DATA));
                    break;
                case "req-requestcancelledbydriver":
                    MainActivity.this.onCMDRequestDriverCancelled(intent.getStringExtra(MQTT_DATA));
                    break;
                case "cli-assingnedfromweb":
                    MainActivity.this.onCMDClientAssignedFromWeb(intent.getStringExtra(MQTT_DATA));
                    break;
                case "cli-lastservicecost":
                    MainActivity.this.onCMDClientLastServiceCost(intent.getStringExtra(MQTT_DATA));
                    break;
                case "cli-settingsupdated":
                    MainActivity.this.onCMDClientSettingsUpdated(intent.getStringExtra(MQTT_DATA));
                    break;
                case "srv-transferservice":
                        MainActivity.this.onCMDServiceTransfer(intent.getStringExtra(MQTT_DATA));
                    break;
                case "cab-sessionclose":
                    MainActivity.this.onCMDCabSessionClose();
                    break;
                case "act-system-disconnected":
                    Log.d("mqtt", "act-system-disconnected");
                    MainActivity.this.isMqttConnected = false;
                    MainActivity.this.updateSystemConnectionMessage();
                    break;
                case "act-system-connected":
                    Log.d("mqtt", "act-system-connected");
                    MainActivity.this.isMqttConnected = true;
                    MainActivity.this.updateSystemConnectionMessage();
                    break;
                case "cli-unassignedservice":
                    MainActivity.this.onCMDClientUnassignedService();
                    break;
                default:
                    break;
            }
        }
    };

    View.OnDragListener ivCancelarOnDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            Log.d("dragevent", "" + event.getAction());
            if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED) {
                mapFragment.getView().setVisibility(View.INVISIBLE);
                return false;
            }
            if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                mapFragment.getView().setVisibility(View.VISIBLE);
                return false;
            }
            return false;
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // flag decides whether to call it.
        if (mIsCourtesyTimeRegistered) {
            unregisterReceiver(mCourtesyTimeReceiver);
            mIsCourtesyTimeRegistered = false;
        }

        // The connectivity and GPS receivers are registered again in onStart.
        try {
            unregisterReceiver(mInternetBroadcastReceiver);
            unregisterReceiver(mGpsBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        // The drawer toggle is created only when the action bar exists. onPostCreate and
        // onConfigurationChanged call it without a null check, so they rely on this having run in
        // onCreate.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
            actionBar.setDisplayHomeAsUpEnabled(true);
            mActionBarDrawerToggle = new ActionBarDrawerToggle(this, dlHomeMenu,
                    toolbar, R.string.app_name, R.string.accept);
            dlHomeMenu.addDrawerListener(mActionBarDrawerToggle);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState aligns the hamburger icon with the drawer's restored open or closed state,
        // which is only known after onCreate.
        mActionBarDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mActionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    private void initializeMap() {
        // The map is looked up through the support fragment manager, while every other fragment in
        // this class goes through the framework getFragmentManager(). The map object arrives
        // asynchronously in onMapReady.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.gmaps);
        supportMapFragment.getMapAsync(this);
    }


    private GoogleMapOptions createGoogleMapOptions() {
        GoogleMapOptions mapOptions = new GoogleMapOptions();
        mapOptions.compassEnabled(false);
        mapOptions.zoomControlsEnabled(false);
        mapOptions.rotateGesturesEnabled(false);
        mapOptions.tiltGesturesEnabled(false);
        mapOptions.maxZoomPreference(17f);
        mapOptions.minZoomPreference(10f);
        return mapOptions;
    }

    private void initializeStartService() {
        try {
            // The new panel replaces whatever is in the content frame, including driver
            // information. It is stored both as the panel and as the reserve/instant switch
            // target, which re-enables the Home and Reserve menu actions.
            startServiceFragment = (StartServiceFragment) StartServiceFragment
                    .instantiate(this, StartServiceFragment.class.getName());

            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.flContent, startServiceFragment, StartServiceFragment.class.getName())
                    .commit();

            startServiceChangeServiceType = startServiceFragment;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch ( Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map starts empty of near drivers and markers. The cancel container is disabled
        // before the presenter receives the map to draw its initial state.
        MainActivity.this.googleMap = googleMap;
        presenter.removeNearDriver();
        MainActivity.this.googleMap.clear();
        this.rlCancelContainer.setEnabled(false);
        presenter.onMapReady(MainActivity.this.googleMap);
    }

    @OnClick(R.id.iv_gps_position)
    protected void onGpsPosition() {

        // Does nothing on the destination page, index 1, matching the GPS icon the page listener
        // switches off there.
        if (pageSelected != 1)
            presenter.onGpsPosition(1);
    }


    @Override
    public void onAddressPlacesOrigin(PlaceEntity place) {
        presenter.onPositionMarkerPlaceOrigin(place);
    }

    @Override
    public void onAddressPlacesDestiny(PlaceEntity place) {
        presenter.onPositionMarkerPlaceDestiny(place);
    }

    @Override
    public void visiblePin(int visibility) {
        ivPin.setVisibility(visibility);
    }

    private void setupCancel() {
        // Outline clipping exists only from Lollipop on. Older devices show the cancel image
        // unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CircleOutlineProvider outlineProvider = new CircleOutlineProvider();
            ivCancelar.setOutlineProvider(outlineProvider);
            ivCancelar.setClipToOutline(true);
        }
        // Registers the cancel image as the draggable view and ivTrash as the target area. Drops
        // are reported through the callback attached in showCancelServiceBubble.
        rlCancelContainer.addDragView(ivCancelar);
        rlCancelContainer.addTrashView(ivTrash);
    }

    private void setNewPosition(Marker marker, LatLng position, float angle) {
        // The existing marker is moved and rotated in place instead of being removed and added
        // again.
        marker.setRotation(angle);
        marker.setPosition(position);
    }

    @Override
    public void onLogoutError(String error) {
        AlertUtils.showMessageAccept(this, R.string.app_name, error, R.string.accept, null);
    }

    @Override
    public void goToSplash() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so this activity is finished
        // and back cannot return to it.
        startActivity(new Intent(this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void setProgressMessage(String message) {
        progressDialog.setMessage(message);
    }


    @Override
    public void addMarkerDestiny(PlaceEntity destiny) {
        // A destination with a latitude or longitude of exactly 0 is treated as unset and skipped.
        // If no marker map exists yet, one is created and the whole map is cleared before the
        // destination marker is added.
        if (destiny != null && destiny.getLatitude() != 0 && destiny.getLongitude() != 0) {
            if (markers == null) {
                markers = new HashMap<>();
                presenter.removeNearDriver();
                if (googleMap != null) {
                    googleMap.clear();
                }
            }
            try {
                markers.put(MainActivity.DESTINY, googleMap.addMarker(createMarkerOptions(MarkerType.DESTINY,
                        new LatLng(destiny.getLatitude(), destiny.getLongitude()), 0f)));

                // The camera fits the driver, when there is one, and the destination, with padding
                // from map_bounds_padding. newLatLngBounds throws IllegalStateException when the
                // map has not been laid out yet, and that is caught here.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (markers.containsKey(MainActivity.DRIVER)) {
                    builder.include(markers.get(MainActivity.DRIVER).getPosition());
                }

                if (markers.containsKey(MainActivity.DESTINY)) {
                    builder.include(markers.get(MainActivity.DESTINY).getPosition());
                }
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        getResources().getDimensionPixelSize(R.dimen.map_bounds_padding)));
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void deleteMarkerOrigin() {
        // The origin marker is removed from both the map and the marker map. If no marker map
        // exists yet, one is created and the map is cleared instead.
        if (markers != null) {
            if (markers.containsKey(MainActivity.ORIGIN)) {
                markers.get(MainActivity.ORIGIN).remove();
                markers.remove(MainActivity.ORIGIN);
            }
        } else {

            markers = new HashMap<>();
            presenter.removeNearDriver();
            if (googleMap != null) {
                googleMap.clear();
            }
        }
    }

    @Override
    public void deleteMarkerDestiny() {
        // Same handling as deleteMarkerOrigin, for the destination key.
        if (markers != null) {
            if (markers.containsKey(MainActivity.DESTINY)) {
                markers.get(MainActivity.DESTINY).remove();
                markers.remove(MainActivity.DESTINY);
            }
        } else {

            markers = new HashMap<>();
            presenter.removeNearDriver();
            if (googleMap != null) {
                googleMap.clear();
            }
        }
    }

    @Override
    public void changeToReserve() {
        // The reserve flag is set only when the request panel is present. changeToInstant below
        // clears it in every case. isReserve decides between validateReseve and validateStatus in
        // onStart and onServiceConnected.
        if (startServiceChangeServiceType != null) {
            isReserve = true;
            startServiceChangeServiceType.changeToReserve();
        }
    }

    @Override
    public void changeToInstant() {
        isReserve = false;
        if (startServiceChangeServiceType != null) {
            startServiceChangeServiceType.changeToInstant();
        }
    }

    @Override
    public Animator showCancel() {
        Animator animator = null;

        // isShowingCancel keeps the reveal from being built twice. The animator is returned for
        // the caller to start, and null means the button was already showing, so callers must
        // handle null.
        if (!isShowingCancel) {
            Log.d(TAG, "showCancel");
            animator = AnimationUtil.circleReveal(ivCancelar);
            tvCancelLabel.setVisibility(View.VISIBLE);
            vCancelBackgroundLabel.setVisibility(View.VISIBLE);
            isShowingCancel = true;
        }

        return animator;
    }

    @Override
    public Animator hideCancel() {
        Animator animator = null;

        // The mirror of showCancel: null is returned when the button is already hidden.
        if (isShowingCancel) {
            Log.d(TAG, "hideCancel");
            animator = AnimationUtil.circleCover(ivCancelar);
            tvCancelLabel.setVisibility(View.GONE);
            vCancelBackgroundLabel.setVisibility(View.GONE);
            isShowingCancel = false;
        }

        return animator;
    }

    @Override
    public void showReserve(ServiceEntity serviceEntity) {
        ReserveDetailDialog reserveDetailDialog = ReserveDetailDialog.newInstance(MainActivity.this, serviceEntity);
        reserveDetailDialog.show(getFragmentManager(), ReserveDetailDialog.TAG);
    }

    @Override
    public void onReserveError(String info) {
        GenericConfirmationDialog aux = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD, info, "Aceptar", null, null);
        aux.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onCancelService() {
        updateHomeMenuItem(false);
        updateReserveMenuItem(true);
        changeToReserve();
    }

    @Override
    public void onReserveDetailOK() {
        updateHomeMenuItem(true);
        updateReserveMenuItem(false);
        changeToInstant();
    }

    @Override
    public void showDateReserveDialog(PlaceEntity origin, PlaceEntity destiny, boolean isMyNetworkBalanceEnable) {
        // The three option IDs are unboxed from configurations, so the payment, service type and
        // vehicle entries must all be present. An absent destination sends coordinates 0, 0 and an
        // empty address. A chosen date and time triggers the presenter's reserve check.
        CustomCalendarDialog customCalendarDialog = CustomCalendarDialog.newInstance(this,
                configurations.get(BlockType.PAYMENT_TYPE.name()),
                configurations.get(BlockType.SERVICE_TYPE.name()),
                configurations.get(BlockType.VEHICLE.name()),
                origin.getLatitude(), origin.getLongitude(),
                destiny != null ? destiny.getLatitude() : 0,
                destiny != null ? destiny.getLongitude() : 0,
                origin.getDirection(),
                destiny != null ? destiny.getDirection() : "",
                isMyNetworkBalanceEnable,
                new CustomCalendarDialog.CustomCalendarDialogListener() {
                    @Override
                    public void onReserveDateAndTimeSelected(int data) {
                       presenter.validateReseve();
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
        customCalendarDialog.show(getFragmentManager(),CustomCalendarDialog.TAG);
    }

    @Override
    public void refreshPlacesFavoriteRecentAdapter() {
        if (mVPPlacesFavoriteRecentAdapter != null) {
            mVPPlacesFavoriteRecentAdapter.refreshFragments();
        }
    }

    @Override
    public void onSelectFavorite(PlaceFavoriteEntity place) {
        // The favorite's address goes into the header of the current page. A new PlaceEntity built
        // from the favorite is then routed to the origin or destination handler for the same page,
        // so the marker follows the text.
        onAddressReference(pageSelected, place.getAddress());
        PlaceEntity placeEntity = new PlaceEntity();
        placeEntity.setDirection(place.getAddress());
        placeEntity.setLongitude(place.getLongitude());
        placeEntity.setLatitude(place.getLatitude());

        if (pageSelected == 0) {
            onAddressPlacesOrigin(placeEntity);
        } else {
            onAddressPlacesDestiny(placeEntity);
        }
    }

    @Override
    public void onHeaderTextChangeShowFavorites(boolean isTextLengthZero) {
        // The panel is shown when the header text has been emptied and hidden as soon as it has
        // any text.
        if (isTextLengthZero)
            showFavorites();
        else
            hideFavorites();
    }

    @Override
    public void hideGPSPosition() {
        // Hiding the GPS button also hides the radius label and shows the stored security code, if
        // there is one.
        ivGpsPosition.setVisibility(View.GONE);
        tvRadiuKm.setVisibility(View.GONE);
        viewLabelCodeSecurityEncomienda();
    }

    @Override
    public void showGPSPosition() {
        ivGpsPosition.setVisibility(View.VISIBLE);
        tvRadiuKm.setVisibility(View.VISIBLE);
        tvCodeSecurity.setVisibility(View.GONE);
    }

    private void viewLabelCodeSecurityEncomienda(){
     // Only a non-empty stored code is shown. An empty code leaves the view as it was.
     if(ShareAppPreferences.getInstance(this).getCodeSegurityEncomienda().length()>0){
         tvCodeSecurity.setVisibility(View.VISIBLE);
         tvCodeSecurity.setText(ShareAppPreferences.getInstance(this).getCodeSegurityEncomienda());
     }
    }

    @Override
    public void showDriverArrivedDialog() {

        Log.d("DIALOG", "showDriverArrivedDialog -> " + (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null));
        // Every generic notice shares GenericConfirmationDialog.TAG, so only one shows at a time.
        // A notice that arrives while another is open is dropped, not queued.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(
                    this, GenericConfirmationDialog.ImageStateEnum.OK, "Tu conductor ha llegado",
                    "Aceptar", null, null);
            mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }
    }

    @Override
    public void onPreviewCancel() {
        Log.d("onPreviewCancel","onPreviewCancel");
        // Resets the screen to a new request: toolbar call hidden, pin back, panic header gone,
        // presenter service ID set to 0, origin page selected, map cleared and handed back to the
        // presenter, cancel bubble removed and its callback detached, default options reloaded,
        // and a new request panel. The stored security code is also wiped.
        hideToolbarCall();
        visiblePin(View.VISIBLE);

        visibleHeaderPanic(View.GONE);
        this.presenter.initService(0);

        vpHeaders.setCurrentItem(0);
        presenter.removeNearDriver();
        if (googleMap != null) {
            googleMap.clear();
        }

        presenter.onMapReady(googleMap);
        hideGoneCancelServiceBubble();
        rlOriginDestiny.setVisibility(View.VISIBLE);
        rlOriginDestiny.requestFocus();
        presenter.setDefaultValuesOptions();
        initializeStartService();
        ivGpsPosition.setVisibility(View.VISIBLE);
        tvCodeSecurity.setVisibility(View.GONE);
        ShareAppPreferences.getInstance(MainActivity.this).setCodeSegurityEncomienda("");

        // The radius label goes back to the account's default, "0 km" when unset. Unlike onCreate,
        // this line reads the account without a null check.
        tvRadiuKm.setText(""+((ClientApplication.getAccount().getRadioSearchDefault()==null)?"0":ClientApplication.getAccount().getRadioSearchDefault())+" km");
    }

    @Override
    public void onServicePaidOut() {

        GenericConfirmationDialog aux = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK, "Servicio pagado", "Aceptar", null, null);
        aux.show(getFragmentManager(), GenericConfirmationDialog.TAG);

    }

    @Override
    public void onPaymentError(final int idService, String inreason) {
        // Same two choices as showPendingPayment, but a new dialog is always shown, even when a
        // payment dialog is already visible.
        mGenericConfirmationDialog = GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD, "No se pudo realizar el pago ¿Deseas volver a intentar pagar?", "Si", "No, deseo cambiar de tarjeta", new GenericConfirmationDialog.GenericConfirmationDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                presenter.payPendingRide((Integer) GenericConfirmationDialog.getParams()[0]);
                mGenericConfirmationDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onNegativeButtonClick() {
                Intent intent = new Intent(MainActivity.this, CardsActivity.class);
                intent.putExtra("arg_idservice", ((Integer) GenericConfirmationDialog.getParams()[0]).intValue());
                startActivity(intent);
                mGenericConfirmationDialog.dismissAllowingStateLoss();
            }
        }, idService);

        mGenericConfirmationDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void visibleHeaderPanic(int visibility) {

        llPanic.setVisibility(visibility);

    }

    @Override
    public void addressTextPanic(String text) {
        // A blank or null address leaves the previous text in place.
        if (text != null && !text.trim().isEmpty()) {
            tvAddressPanic.setText(text);
        }
    }

    @OnClick(R.id.iv_panic)
    protected void onClickOptionPanic() {
        // isPanicInit true means the panic options are closed, so the tap opens them. Otherwise
        // the tap closes them and stops any running countdown.
        if(isPanicInit==true){
            panicOn();
        }else{
            panicOff();
        }
    }

    @OnClick(R.id.ivPlacesFavoriteRecentClose)
    protected void onClickPlacesFavoriteRecentClose() {
        hideFavorites();
    }

    private void panicOn(){
        // The panic label is made to scroll: a marquee needs single-line text and a selected view,
        // and a repeat limit of -1 makes it scroll forever.
        isPanicInit=false;
        ivPanic.setImageResource(R.drawable.ic_panic_off);
        tvAddressPanic.setVisibility(View.GONE);
        llActivePanic.setVisibility(View.VISIBLE);
        tvPanicLabel.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvPanicLabel.setSingleLine(true);
        tvPanicLabel.setMarqueeRepeatLimit(-1);
        tvPanicLabel.setSelected(true);
    }
    private void panicOff(){
        // The running countdown is cancelled first, so closing the panel before it ends sends no
        // alert. The counter goes back to "5" and is clickable again.
        if(mTimerPanic!=null){
            mTimerPanic.cancel();
        }
        isPanicInit=true;
        tvCounterPanic.setText("5");
        tvCounterPanic.setEnabled(true);
        ivPanic.setImageResource(R.drawable.ic_panic_on);
        tvAddressPanic.setVisibility(View.VISIBLE);
        llActivePanic.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_counter_panic)
    protected void onClickEventPanic() {
        // The counter is disabled for the whole countdown, so a second tap cannot start a second
        // timer. Each tick shows whole remaining seconds by integer division, for example 3990 ms
        // left gives "3". When it finishes, the counter shows "0", becomes clickable again and the
        // presenter raises the alert.
        tvCounterPanic.setEnabled(false);
        mTimerPanic = new CountDownTimer(5000, 1000){

            @Override
            public void onTick(long l) {
                tvCounterPanic.setText(String.format("%d", l /1000));
            }

            @Override
            public void onFinish() {
                tvCounterPanic.setText("0");
                tvCounterPanic.setEnabled(true);
                presenter.generateAlertPanic();

            }
        };
        mTimerPanic.start();
    }

    @Override
    public void generatePanicSuccess() {
        // The counter is reset to its starting value only when the presenter reports that the
        // alert succeeded.
        tvCounterPanic.setText("5");
        Toast.makeText(MainActivity.this, getString(R.string.message_alert_panic), Toast.LENGTH_SHORT).show();
    }


    private MarkerOptions createMarkerOptions(MarkerType markerType, LatLng point, float angle) {
        // Each marker type supplies its own icon and anchor point, so a rotated driver icon turns
        // around the point that type defines.
        return new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(markerType.getImage()))
                .anchor(markerType.getAnchorX(), markerType.getAnchorY())
                .rotation(angle);
    }


    @Override
    public void showDriver(double latitude, double longitud, float angle) {
        LatLng position = new LatLng(latitude, longitud);
        // The driver marker is created the first time and moved after that. The camera fits driver
        // and destination when a destination marker exists, otherwise driver and pickup. With
        // neither, it zooms onto the driver only while the presenter holds a non-zero service ID.
        // Nothing happens before the map is ready.
        if (googleMap != null) {
            if (!markers.containsKey(MainActivity.DRIVER)) {
                markers.put(MainActivity.DRIVER, googleMap.addMarker(createMarkerOptions(MarkerType.DRIVER, position, angle)));
            } else {
                setNewPosition(markers.get(MainActivity.DRIVER), position, angle);
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            if (markers.containsKey(MainActivity.DESTINY)) {
                builder.include(markers.get(MainActivity.DRIVER).getPosition());
                builder.include(markers.get(MainActivity.DESTINY).getPosition());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        getResources().getDimensionPixelSize(R.dimen.map_bounds_padding)));
            } else if (markers.containsKey(MainActivity.ORIGIN)) {
                builder.include(markers.get(MainActivity.DRIVER).getPosition());
                builder.include(markers.get(MainActivity.ORIGIN).getPosition());
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        getResources().getDimensionPixelSize(R.dimen.map_bounds_padding)));
            } else if (presenter.getIdService() != 0) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markers.get(MainActivity.DRIVER).getPosition(),
                        getResources().getDimensionPixelSize(R.dimen.map_zoom)));
            }
        }
    }

    @Override
    public void moveToOrigin() {
        vpHeaders.setCurrentItem(0);
    }

    @Override
    public void moveToDestiny() {
        vpHeaders.setCurrentItem(1);
    }

    @Override
    public void showFavorites() {
        // The running opposite fade is cancelled first so the two animators never fight over
        // alpha.
        mOAHideAlpha.cancel();
        mOAShowAlpha.start();
    }

    @Override
    public void hideFavorites() {
        mOAShowAlpha.cancel();
        mOAHideAlpha.start();
    }

    @Override
    public void showCourtesyCounter(int seconds) {
        Log.d("showCourtesyCounter", "showCourtesyCounter:  " + seconds);

        // The label switches to countdown text and the service is started with the number of
        // seconds. Progress comes back through broadcasts to mCourtesyTimeReceiver, which is only
        // registered between onStart and onStop.
        tvCancelLabel.setText(R.string.count_down);
        //Send intent to start service
        Intent courtesyTimeService = new Intent(this, CourtesyTimeService.class);
        courtesyTimeService.putExtra("courtesy_time_sec_amount", seconds);
        startService(courtesyTimeService);
    }

    @Override
    public void hideCourtesyCounter() {
        // Sent as a system-wide broadcast, not through LocalBroadcastManager, unlike the push
        // actions above.
        sendBroadcast(new Intent("com.torbelor.tismartcab.client.action_courtesy_time_start_inverse"));
    }

    @Override
    public void hideCourtesyViews() {
        // Hides and zeroes the progress bar and counter text without touching
        // mIsCourtesyTimeContainerVisible, so the receiver's first-broadcast setup does not run
        // again afterwards.
        sbProgressBackground.setVisibility(View.GONE);
        sbProgressBackground.setProgress(0);
        tvCourtesyCounterValue.setVisibility(View.GONE);
        tvCourtesyCounterValue.setText("");
    }

    private void updateProgressTimer(int seconds) {
        //Update Views
        sbProgressBackground.setProgress(seconds);
    }

    private void updateCountTimer(String time) {
        //Update Views
        tvCourtesyCounterValue.setText(time);
    }

    private void setProgressMax(int progressMax) {
        // The views are shown before the new maximum is set. If the UP transition was shown
        // earlier, it is reversed over 100 ms, and a progress drawable that is not a
        // TransitionDrawable only prints the cast error.
        showCourtesyTimeViews();
        sbProgressBackground.setMax(progressMax);
        if (mIsTransitionShown) {
            mIsTransitionShown = false;
            try {
                ((TransitionDrawable) sbProgressBackground.getProgressDrawable()).reverseTransition(100);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    private void showCourtesyTimeViews() {
        sbProgressBackground.setVisibility(View.VISIBLE);
        tvCourtesyCounterValue.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The logo is hidden before the normal back handling runs.
        logoMain.setVisibility(View.GONE);
        super.onBackPressed();
    }

    private void onCMDUpdateGeolocation(String data) {
        // The payload holds the driver ID, "lat", "long" and "rot", plus an optional "eta", for
        // example {"driverid":7,"lat":1.5,"long":2.5,"rot":90,"eta":4}. When updateNearDriver
        // returns false, the position belongs to the assigned driver: the driver marker moves and,
        // while driver information is attached, its ETA is set, defaulting to "1" when "eta" is
        // missing. A payload missing a required field is printed and ignored.
        try {
            JSONObject jsonObjectGeolocation = new JSONObject(data);
            int driverId = jsonObjectGeolocation.getInt(MQTT_DATA_DRIVERID);
            double lat = jsonObjectGeolocation.getDouble("lat");
            double lng = jsonObjectGeolocation.getDouble("long");
            float rotation = (float) jsonObjectGeolocation.getDouble("rot");
            if (!presenter.updateNearDriver(driverId, lat, lng, rotation)) {
                showDriver(lat, lng, rotation);
                if (mDriverInformationFragment != null && getFragmentManager().findFragmentByTag(DriverInformationFragment.class.getName()) != null) {
                    mDriverInformationFragment.updateEta(jsonObjectGeolocation.optInt("eta", 1) + "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void onCMDServiceCancel(String data,  boolean canceledFromDriver) {
        Log.d("DIALOG", "onCMDServiceCancel -> " + (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null));
        // The notice is skipped when another generic notice is open, but the cleanup below always
        // runs. The flag picks the driver or the operator wording.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                    String.format(Locale.US, "Su servicio ha sido cancelado por el %s",
                            canceledFromDriver ? "conductor" : "operador"),
                    "Aceptar", null, null)
                    .show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }

        /*Desapuntamos de las notificaciones de servicio y del conductor*/
        try {
            // Drops the push subscriptions for the ended service and for that driver's position,
            // then lets the presenter re-check the status. A payload without both IDs stops before
            // the unsubscribes but still reaches the status check.
            JSONObject jsonObjectCancel = new JSONObject(new String(data));
            unsubscribeFromService(jsonObjectCancel.getInt(MQTT_DATA_SERVICEID));
            unsubscribeFromUpdateGeolocation(jsonObjectCancel.getInt(MQTT_DATA_DRIVERID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (this.presenter != null) {
            this.presenter.validateStatus();
        }
    }

    private void onCMDServiceArriveToPickup(String data) {
        // The arrival notice uses the shared tag, so showDriverArrivedDialog skips it when another
        // notice is open. The status check runs in either case.
        showDriverArrivedDialog();
        if (this.presenter != null) {
            this.presenter.validateStatus();
        }
    }

    private void onCMDServiceClientOnBoard(String data) {
        Log.d("DIALOG", "onCMDServiceClientOnBoard -> " + (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null));
        // Boarding notice, skipped when another generic notice is open. The status check always
        // follows.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK,
                    "Ha iniciado su servicio", "Aceptar", null, null)
                    .show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }
        if (this.presenter != null) {
            this.presenter.validateStatus();
        }
    }

    private void onCMDServiceRideEnded(String data) {
        Log.d("DIALOG", "onCMDServiceRideEnded -> " + (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null));
        // Ride-end notice, followed by the same unsubscribe and status sequence as a cancellation.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK,
                    "Hemos llegado a su destino", "Aceptar",
                    null, null).show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }

        /*Desapuntamos de las notificaciones de servicio y del conductor*/
        try {
            JSONObject jsonObjectEnd = new JSONObject(new String(data));
            unsubscribeFromService(jsonObjectEnd.getInt(MQTT_DATA_SERVICEID));
            unsubscribeFromUpdateGeolocation(jsonObjectEnd.getInt(MQTT_DATA_DRIVERID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (this.presenter != null) {
            this.presenter.validateStatus();
        }
    }

    private void onCMDRequestDriverApplied(String data) {
        // Stops the wait timer, closes the searching dialog and hides the address header before
        // the applied driver is added.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.dissmissLookingForDriver();
        this.hideOriginAndDestiny();
        try {
            final JSONObject jsonObjectCancel = new JSONObject(new String(data));
            // A visible list receives the new driver at once. A list that exists but is not yet
            // visible receives it 1500 ms later, giving its committed transaction time to attach
            // it.
            if (this.driversAppliedFragment != null) {

                if (this.driversAppliedFragment.isVisible()) {
                    this.driversAppliedFragment.newDriverApplied(jsonObjectCancel.getInt(MQTT_DATA_REQUESTID),
                            jsonObjectCancel.getInt(MQTT_DATA_DRIVERID));
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                driversAppliedFragment.newDriverApplied(jsonObjectCancel.getInt(MQTT_DATA_REQUESTID),
                                        jsonObjectCancel.getInt(MQTT_DATA_DRIVERID));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1500);
                }
            } else {
                // With no list yet, an empty one is built first. An empty list always skips the
                // autoSelect branch of showDriversApplied, so a new fragment is created. The
                // driver is then added 1500 ms later, because commit() only schedules the fragment
                // transaction. The client position falls back to 0, 0 when the presenter has no
                // origin.
                final List<DriverEntity> drivers = new ArrayList<>();
                this.showDriversApplied(drivers, jsonObjectCancel.getInt(MQTT_DATA_REQUESTID), (presenter.getPlaceOrigin() == null ? 0.0 : this.presenter.getPlaceOrigin().getLatitude()), (this.presenter.getPlaceOrigin() == null ? 0.0 : this.presenter.getPlaceOrigin().getLongitude()));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            driversAppliedFragment.newDriverApplied(jsonObjectCancel.getInt(MQTT_DATA_REQUESTID),
                                    jsonObjectCancel.getInt(MQTT_DATA_DRIVERID));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1500);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onCMDRequestDriverCancelled(String data) {
        // Applies only while a driver list exists. The driver whose ID is in the payload is
        // removed from it.
        if (driversAppliedFragment != null) {
            try {
                final JSONObject jsonObjectCancel = new JSONObject(new String(data));
                driversAppliedFragment.removeDriverApplied(jsonObjectCancel.getInt(MQTT_DATA_DRIVERID));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private void onCMDClientAssignedFromWeb(String data) {
        Log.d("DIALOG", "onCMDClientAssignedFromWeb -> " + (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null));
        // Notice that an operator assigned a driver, skipped when another notice is open. The
        // status check always runs.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK,
                    "El operador te ha asignado un conductor", "Aceptar", null, null)
                    .show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }
        if (this.presenter != null) {
            this.presenter.validateStatus();
        }
    }

    private void onCMDClientLastServiceCost(String data) {
        try {
            // The service and driver IDs from the payload are passed to the presenter to resume
            // the payment. A payload missing either ID is printed and ignored.
            JSONObject jsonObjectService = new JSONObject(new String(data));
            if (this.presenter != null) {
                this.presenter.onResumePayment(jsonObjectService.getInt(MQTT_DATA_SERVICEID), jsonObjectService.getInt(MQTT_DATA_DRIVERID));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onCMDClientSettingsUpdated(String data) {
        if (this.presenter != null) {
            // Any settings-changed message only makes the presenter reload the configuration. The
            // payload is not read.
            this.presenter.getConfiguration();
        }
    }

    private void onCMDServiceTransfer(String data) {
        Log.d("DIALOG", "onCMDServiceTransfer -> " + (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null));
        // Notice that a new driver was assigned, handled the same way as
        // onCMDClientAssignedFromWeb.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK,
                    "El operador te ha asignado un nuevo conductor", "Aceptar", null, null)
                    .show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }
        if (this.presenter != null) {
            this.presenter.validateStatus();
        }
    }

    private void onCMDCabSessionClose() {
        Log.d("DIALOG", "onCMDCabSessionClose -> " + (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null));

        // Unlike the other notices, this one is shown without checking for an open notice.
        // Accepting unbinds, stops the GPS and MQTT services looked up by class name, clears the
        // in-memory account and returns to the splash screen with a cleared task. Dismissing it
        // without accepting does nothing.
        GenericConfirmationDialog aux = GenericConfirmationDialog.newInstance(
                MainActivity.this, GenericConfirmationDialog.ImageStateEnum.OK,
                "Se ha cerrado su sesión en este dispositivo", "Aceptar", null,
                new GenericConfirmationDialog.GenericConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        if (isBinded==true && mMqttServiceConnection != null) {
                            unbindService(mMqttServiceConnection);
                            isBinded=false;
                        }
                        try {
                            Class<?> cls = Class
                                    .forName(getPackageName() + ".data.datasource.services.GpsServiceFlavor");
                            stopService(new Intent(MainActivity.this, cls));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        try {
                            Class<?> cls = Class
                                    .forName(getPackageName() + ".data.datasource.services.MqttServiceFlavor");
                            stopService(new Intent(MainActivity.this, cls));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }

                        ClientApplication.setAccount(null);
                        goToSplash();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
        aux.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }
    private void onCMDClientUnassignedService() {
        Log.d("DIALOG", "onCMDClientUnAssignedFromWeb -> " + (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null));
        // Notice that another driver will be assigned, skipped when another notice is open. The
        // status check always runs.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                    String.format(Locale.US, "Se le asignara otro conductor"),
                    "Aceptar", null, null)
                    .show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }

        if (this.presenter != null) {
            this.presenter.validateStatus();
        }

    }

    @Override
    public void unsubscribeFromRequest(final int requestId){
        // While bound, the call goes straight to the service. Otherwise a bind is started and the
        // call is tried once more after 2000 ms. If the connection still has not arrived by then,
        // it is dropped without a further retry.
        if (isBinded){
            this.mMqttService.unsubscribeFromRequest(requestId);
        }else{

            bindMqtt();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isBinded){
                        mMqttService.unsubscribeFromRequest(requestId);
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void subscribeToRequest(final int requestId) {
        // Same bind-and-retry-once pattern as unsubscribeFromRequest, here subscribing to request
        // messages.
        if (isBinded) {
            this.mMqttService.subscribeToRequest(requestId);
        } else {

            bindMqtt();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isBinded) {
                        mMqttService.subscribeToRequest(requestId);
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void subscribeToService(final int serviceId) {
        // Same bind-and-retry-once pattern, for the service's messages.
        if (isBinded){
            this.mMqttService.subscribeToService(serviceId);
        }else{

            bindMqtt();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isBinded){
                        mMqttService.subscribeToService(serviceId);
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void unsubscribeFromService(int serviceId){
        // When not bound, this only starts a bind. Unlike the other helpers, no retry is
        // scheduled, so the unsubscribe is not sent.
        if (isBinded){
            this.mMqttService.unsubscribeFromService(serviceId);
        }else {
            bindMqtt();
        }
    }

    @Override
    public void subscribeToUpdateGeolocation(final int driverId){
        // Same bind-and-retry-once pattern, for one driver's position updates.
        if (isBinded){
            this.mMqttService.subscribeToUpdateGeolocation(driverId);
        }else{

            bindMqtt();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isBinded){
                        mMqttService.subscribeToUpdateGeolocation(driverId);
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void unsubscribeFromUpdateGeolocation(final int driverId){
        // Same bind-and-retry-once pattern, dropping one driver's position updates.
        if (isBinded){
            this.mMqttService.unsubscribeFromUpdateGeolocation(driverId);
        }else {
            bindMqtt();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isBinded){
                        mMqttService.unsubscribeFromUpdateGeolocation(driverId);
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void removeDriversApplyFragment() {
        // Removes the driver list only while it is attached under its class-name tag. Clearing the
        // field lets the next driver-applied message build a new list.
        if (getFragmentManager()
                .findFragmentByTag(DriversAppliedFragment.class.getName()) != null
                && driversAppliedFragment != null) {

            getFragmentManager().beginTransaction().remove(driversAppliedFragment).commit();
            driversAppliedFragment = null;
            Log.d("mqtt", "remove fragment");
        }
    }

    @Override
    public void subscribeToNearDriversGeolocation(List<Integer> driverIds) {
        // The near-driver calls run only while bound. There is no bind or retry, so a call made
        // before the connection is lost.
        if (isBinded){
            this.mMqttService.subscribeToNearDriversGeolocation(driverIds);
        }
    }

    @Override
    public void unsubscribeFromNearDriversGeolocation(List<Integer> driverIds) {
        if (isBinded){
            this.mMqttService.unsubscribeFromNearDriversGeolocation(driverIds);
        }
    }

    /**
     * True while the panic options are closed. The iv_panic click handler reads it.
     */
    private boolean isPanicInit = true;


    @Override
    public void showPanicAlert() {

    }

    private void updateSystemConnectionMessage(){

        // The banner hides only when MQTT, internet and GPS are all up. Otherwise the messages are
        // joined with "  |  " in the order MQTT, internet, GPS, so internet and GPS both down give
        // the internet text, the separator, then the GPS text. The text then scrolls as an endless
        // marquee.
        if(isMqttConnected && isGPSConnected && isInternetConnected){
            flAlertErrorContainer.setVisibility(View.GONE);
        }else{
            String txt_panic = "";

            if(!isMqttConnected){
                txt_panic = txt_panic.isEmpty() ? txt_panic : txt_panic+"  |  ";
                txt_panic+=getString(R.string.sb_system_status_without_mqtt_connection);
            }
            if(!isInternetConnected){
                txt_panic = txt_panic.isEmpty() ? txt_panic : txt_panic+"  |  ";
                txt_panic+=getString(R.string.sb_system_status_without_internet_connection);
            }
            if(!isGPSConnected){
                txt_panic = txt_panic.isEmpty() ? txt_panic : txt_panic+"  |  ";
                txt_panic+=getString(R.string.sb_system_status_without_gps_connection);
            }

            if(!txt_panic.isEmpty()){
                tvAlertErrorMessage.setText(txt_panic);
                tvAlertErrorMessage.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tvAlertErrorMessage.setSingleLine(true);
                tvAlertErrorMessage.setMarqueeRepeatLimit(-1);
                tvAlertErrorMessage.setSelected(true);
                flAlertErrorContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setEnableRequestTaxi(boolean enable) {
        // Forwarded only when a request panel exists.
        if (startServiceFragment!=null)
            this.startServiceFragment.enableRequestTaxi(enable);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void restoreMyNetworkBalanceState() {
        // Errors from the panel are printed so this state reset cannot stop the caller.
        try {
            if (startServiceFragment != null)
                startServiceFragment.onDontUserMyNetworkBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressBarStartService() {
        if (startServiceFragment != null)
            startServiceFragment.showProgressStartService();
    }

    @Override
    public void hideProgressBarStartService() {
        if (startServiceFragment != null)
            startServiceFragment.hideProgressStartService();
    }

    /**
     * The body is empty and super is not called, so nothing is written into outState for this
     * activity's views or fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Same empty override for the persistable variant.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    /**
     * Two fixed pages: 0 is the origin header and 1 the destination header. getItem builds a new
     * fragment each time the state adapter asks for one and stores it in the matching field, so
     * those fields always point to the most recently created page. Both pages get this activity as
     * their address and header callback.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    mFragmentHeaderOrigin = (FragmentHeaderOrigin) FragmentHeaderOrigin
                            .newInstance(MainActivity.this, MainActivity.this);
                    mFragmentHeaderOrigin.setFragmentHeaderCallback(MainActivity.this);
                    return mFragmentHeaderOrigin;
                case 1:
                    mFragmentHeaderDestiny = (FragmentHeaderDestiny) FragmentHeaderDestiny
                            .newInstance(MainActivity.this, MainActivity.this);
                    mFragmentHeaderDestiny.setFragmentHeaderCallback(MainActivity.this);
                    return mFragmentHeaderDestiny;
                default:
                    mFragmentHeaderOrigin = (FragmentHeaderOrigin) FragmentHeaderOrigin
                            .newInstance(MainActivity.this, MainActivity.this);
                    mFragmentHeaderOrigin.setFragmentHeaderCallback(MainActivity.this);
                    return mFragmentHeaderOrigin;
            }
        }
    }

    /**
     * While dropped is true, the cancel image is raised on Lollipop and later, the trash target is
     * revealed, the dark background appears and the cancel labels hide. A false value reverses
     * each step. The courtesy counter views follow the same rule only while a courtesy countdown
     * is visible. A completed cancel goes straight to presenter.cancelService.
     */
    private final DragFrameLayout.DragLayoutCallback dragLayoutCallback = new DragFrameLayout.DragLayoutCallback() {
        @Override
        public void onDragDrop(boolean dropped) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ivCancelar.animate().translationZ(dropped ? 50f : 0f).setDuration(100);
            }
            if (dropped) {
                AnimationUtil.circleReveal(ivTrash).start();
            } else {
                AnimationUtil.circleCover(ivTrash).start();
            }
            vCancelBackground.setVisibility(dropped ? View.VISIBLE : View.GONE);
            tvCancelLabel.setVisibility(dropped ? View.GONE : View.VISIBLE);
            vCancelBackgroundLabel.setVisibility(dropped ? View.GONE : View.VISIBLE);
            if (mIsCourtesyTimeContainerVisible) {
                sbProgressBackground.setVisibility(dropped ? View.GONE : View.VISIBLE);
                tvCourtesyCounterValue.setVisibility(dropped ? View.GONE : View.VISIBLE);
                vCancelBackgroundLabel.setVisibility(dropped ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void cancelService() {
            presenter.cancelService();
        }
    };

    /**
     * Index of the current header page, 0 for origin and 1 for destination. The page listener
     * updates it.
     */
    private int pageSelected = 0;
    /**
     * Whether the cancel button is currently revealed. showCancel and hideCancel use it to avoid
     * animating twice.
     */
    private boolean isShowingCancel = false;
    /**
     * Whether the screen is in reserve mode. It decides which check onStart and onServiceConnected
     * ask the presenter for.
     */
    private boolean isReserve = false;


    /**
     * 0 means the last request was an ordinary service, and a positive value is the delivery
     * product type to repeat on retry.
     */
    private int idDeliveryRequest = 0;
    /**
     * Set once in onCreate from configuration 15. It makes showDriversApplied take the first
     * driver without showing the list.
     */
    private boolean autoSelect;

    @SuppressWarnings("ResourceType")
    @Override
    public void onGetCurrentRequestError(String msg) {
        // Shows the message in a simple accept alert titled with the app name.
        AlertUtils.showMessageAccept(this, R.string.app_name, msg, R.string.accept, null);
    }


    @Override
    public void onDriverSelectedToRideReady() {
        // The pin is hidden and the driver list is removed once the chosen driver is confirmed.
        // Unlike removeDriversApplyFragment, this does not clear the driversAppliedFragment field.
        visiblePin(View.GONE);
        try{
            if (getFragmentManager().findFragmentByTag(DriversAppliedFragment.class.getName()) != null
                    && driversAppliedFragment != null) {
                getFragmentManager().beginTransaction().remove(driversAppliedFragment).commit();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDriverSelectedToRideError(String message) {
        AlertUtils.showMessageAccept(this, R.string.app_name, message, R.string.accept, null);
    }

    /**
     * True until the first initializeStart, which registers the push receiver and binds once. The
     * connectivity receiver ignores broadcasts while it is true.
     */
    private boolean isFirsTime=true;

    @Override
    public void showCancelServiceAlert(String msg) {
        // Accepting first asks the presenter to re-check the status, then dismisses the dialog if
        // it is still attached.
        mCancelServiceDialog = GenericConfirmationDialog
                .newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                        msg, getString(R.string.accept), null,
                        new GenericConfirmationDialog.GenericConfirmationDialogListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                MainActivity.this.presenter.validateStatus();
                                if (mCancelServiceDialog != null && mCancelServiceDialog.isAdded())
                                    mCancelServiceDialog.dismiss();
                            }

                            @Override
                            public void onNegativeButtonClick() {
                            }
                        });
        mCancelServiceDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onCancelServiceError(String msg) {
        // Error variant that only dismisses the dialog, with no status check.
        mCancelServiceDialog = GenericConfirmationDialog
                .newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                        msg, getString(R.string.accept), null, new GenericConfirmationDialog.GenericConfirmationDialogListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                if (mCancelServiceDialog != null && mCancelServiceDialog.isAdded())
                                    mCancelServiceDialog.dismiss();
                            }

                            @Override
                            public void onNegativeButtonClick() {

                            }
                        });
        mCancelServiceDialog.show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    private GenericConfirmationDialog mTransferRequestDialog;

    @Override
    public void noDriversAvailable(final int requestId) {
        // Positive calls transferRequest(false) and negative calls transferRequest(true), and both
        // close the dialog. The negative path also resets the panel's network-balance choice. The
        // "TransferRequestDialog" tag keeps it apart from the shared notice tag.
        mTransferRequestDialog =
                GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                        "No hay conductores disponibles. ¿Desea que un operador atienda su solicitud?",
                        "Aceptar", "Cancelar",
                        new GenericConfirmationDialog.GenericConfirmationDialogListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                if (presenter != null) {
                                    presenter.transferRequest(false);
                                }
                                if (mTransferRequestDialog != null) {
                                    mTransferRequestDialog.dismissAllowingStateLoss();
                                }
                            }

                            @Override
                            public void onNegativeButtonClick() {
                                if (presenter != null) {
                                    presenter.transferRequest(true);
                                }
                                if (mTransferRequestDialog != null) {
                                    mTransferRequestDialog.dismissAllowingStateLoss();
                                }
                                if(startServiceFragment != null) {
                                    startServiceFragment.onDontUserMyNetworkBalance();
                                }
                            }
                        });
        mTransferRequestDialog.show(getFragmentManager(), "TransferRequestDialog");
    }

    @Override
    public boolean isShowNoDriversAvailable() {
        // Lets the presenter tell whether the transfer question is currently on screen.
        return mTransferRequestDialog != null && mTransferRequestDialog.isVisible();
    }

    @Override
    public void onTransferRequestSuccess() {
        // Uses the shared notice tag but does not check for an open notice first.
        GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK,
                "Se registró su solicitud y un operador la atenderá",
                "Aceptar", null, null).show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onTransferRequestError(String error) {
        // Uses its own tag, so it never blocks the shared notices.
        GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                error, "Aceptar", null, null).show(getFragmentManager(), "TransferRequestErrorDialog");
    }

    @Override
    public void invalidateMenu(boolean isValidate) {
        try {
            // Same findItem guard as showToolbarCall, for the share-route item.
            toolbar.getMenu().findItem(R.id.abMainShareRoute).setVisible(isValidate);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void shareRoute(String url) {
        // Shares the link as plain text through a chooser, with the link added after a fixed
        // message.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Compartir mi ruta");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Sigueme desde este link " + url);
        startActivity(Intent.createChooser(sendIntent, "Compartir mi ruta"));

    }

    /**
     * Keys of the markers map. They are public static, so code outside this class can use the same
     * keys.
     */
    public static final String ORIGIN = "origin";
    public static final String DESTINY = "destiny";
    public static final String DRIVER = "driver";
    /**
     * Tracks whether mCourtesyTimeReceiver is registered, so onStart and onStop register and
     * unregister it exactly once each.
     */
    private boolean mIsCourtesyTimeRegistered = false;
    /**
     * True from the first courtesy broadcast until a STOPPED state. While true, the drag callback
     * also hides and shows the counter views.
     */
    private boolean mIsCourtesyTimeContainerVisible = false;
    /**
     * Whether the progress drawable's UP transition has run. setProgressMax reverses it and clears
     * the flag.
     */
    private boolean mIsTransitionShown = false;
    /**
     * On the first broadcast after a stop, the views are shown and the maximum is set, 60 when the
     * extra is missing. DOWN updates the bar (default 60) and the text, and toggles the counter's
     * selected state when "flick" is set, so repeated flicks blink it. UP runs the drawable
     * transition once, fills the bar and keeps updating the text. STOPPED hides and resets
     * everything, restores the cancel label and clears the visible flag so the next broadcast sets
     * up again.
     */
    private BroadcastReceiver mCourtesyTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String timeAmount = "";
            Log.e(TAG, "Entro al receiver del counter");
            timeAmount = intent.getStringExtra("courtesy_time_amount");

            if (!mIsCourtesyTimeContainerVisible) {
                mIsCourtesyTimeContainerVisible = true;
                int progressMax = intent.getIntExtra("courtesy_time_progress_max", 60);
                setProgressMax(progressMax);
            }
            CourtesyTimeService.CourtesyTimeEnum courtesyTimeState
                    = (CourtesyTimeService.CourtesyTimeEnum) intent
                    .getSerializableExtra("courtesy_time_state");

            switch (courtesyTimeState) {
                case DOWN:
                    int progress = intent.getIntExtra("courtesy_time_progress_amount", 60);
                    boolean flick = intent.getBooleanExtra("courtesy_time_flick", false);
                    if (flick) {
                        tvCourtesyCounterValue.setSelected(!tvCourtesyCounterValue.isSelected());
                    }
                    updateProgressTimer(progress);
                    updateCountTimer(timeAmount);
                    break;
                case UP:
                    if (!mIsTransitionShown) {
                        mIsTransitionShown = true;
                        try {
                            ((TransitionDrawable) sbProgressBackground.getProgressDrawable()).startTransition(400);
                       } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                    tvCourtesyCounterValue.setSelected(false);
                    sbProgressBackground.setProgress(sbProgressBackground.getMax());
                    updateCountTimer(timeAmount);
                    break;
                case STOPPED:
                    sbProgressBackground.setVisibility(View.GONE);
                    sbProgressBackground.setProgress(0);
                    tvCourtesyCounterValue.setVisibility(View.GONE);
                    tvCourtesyCounterValue.setText("");
                    tvCancelLabel.setText(R.string.cancel_message);
                    mIsCourtesyTimeContainerVisible = false;
                    break;
            }
        }
    };


    @Override
    public void onPriceTarifario(double price) {
        // The price is forwarded only when a request panel exists.
        if(startServiceFragment!=null){
            startServiceFragment.setPrice(price);
        }
    }

    @Override
    public void onEmptyPrifeTarifario() {
        // An empty price only makes the panel show its fallback drawable.
        if(startServiceFragment!=null){
            startServiceFragment.visibleDrawable();
        }
    }

    @Override
    public void notificateOriginPosition(LatLngBounds latLngBounds) {
        // The origin header receives these bounds, presumably for its address searches, and a page
        // that is not built yet is skipped.
        if (mFragmentHeaderOrigin != null){
            mFragmentHeaderOrigin.setAreaBounds(latLngBounds);
        }

    }

    @Override
    public void notificateDestinyPosition(LatLngBounds latLngBounds) {
        // The same for the destination header.
        if (mFragmentHeaderDestiny!= null){
            mFragmentHeaderDestiny.setAreaBounds(latLngBounds);
        }
    }

    @Override
    public void refreshTarifario() {
        presenter.refreshTarifario();
    }

    @Override
    public void showNetworkBalanceError(double networkBalance) {
        // The balance is formatted into the message string. The notice is skipped when another one
        // is open.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD,
                    getString(R.string.error_network_balance_format, FormatUtils.formatAmount(networkBalance)),
                    "Aceptar", null, null)
                    .show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }
    }

    @Override
    public void showConfirmationUseNetworkBalance() {
        // Skipped when another notice is open. Accept makes the panel use the network balance and
        // Cancel makes it drop that choice.
        if (getFragmentManager().findFragmentByTag(GenericConfirmationDialog.TAG) == null) {
            GenericConfirmationDialog.newInstance(this,
                    GenericConfirmationDialog.ImageStateEnum.NONE,
                    getString(R.string.alert_use_network_balance_confirmation),
                    "Aceptar", "Cancelar",
                    new GenericConfirmationDialog.GenericConfirmationDialogListener() {
                        @Override
                        public void onPositiveButtonClick() {
                            if (startServiceFragment != null) {
                                startServiceFragment.onUseMyNetworkBalance();
                            }
                        }

                        @Override
                        public void onNegativeButtonClick() {
                            if (startServiceFragment != null) {
                                startServiceFragment.onDontUserMyNetworkBalance();
                            }
                        }
                    }).show(getFragmentManager(), GenericConfirmationDialog.TAG);
        }
    }

    @Override
    public boolean hasEmptyOriginOrDestinyDirection() {
        // Delegates to the presenter, which holds the origin and destination places.
        return presenter.hasEmptyOriginAndDestinyDirection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reference price is recalculated every time the screen returns to the foreground.
        presenter.calculatePriceReferential();
    }

    @Override
    public void onClickAcceptKm(String km) {
        // Only the label is updated with the value the radius dialog returns, for example "3"
        // shows "3 km".
        tvRadiuKm.setText(km + " km");
    }
}
