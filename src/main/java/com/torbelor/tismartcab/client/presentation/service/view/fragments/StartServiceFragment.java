/*
 * Drives the ride-request panel, where the user picks a service type, a vehicle and a payment
 * option, sees a reference price and presses a button to request a ride, reserve one or open the
 * delivery flow. Clicks and adapter callbacks go to a StartServicePresenter, which calls back into
 * the view methods here to update icons, option lists and prices. Work that belongs to the host
 * activity goes out through RequestServiceCallback. The three chosen configurations and the origin
 * and destination points are kept in fields, and the single-argument setters re-request the price
 * once both points are known. A MyNetworkState object is shared with the option adapter and passed
 * to the host with each request.
 */
package com.torbelor.tismartcab.client.presentation.service.view.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.presentation.BaseFragment;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.presenter.StartServicePresenter;
import com.torbelor.tismartcab.client.presentation.service.presenter.implementations.StartServicePresenterImpl;
import com.torbelor.tismartcab.client.presentation.service.view.adapter.RVCardOptionAdapter;
import com.torbelor.tismartcab.client.presentation.service.view.adapter.RVOptionAdapter;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.AddNewCardDialog;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IStartServiceView;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.StartServiceChangeServiceType;
import com.torbelor.tismartcab.client.presentation.service.view.model.MyNetworkState;
import com.torbelor.tismartcab.client.presentation.service.view.model.PaymentTypeEnum;
import com.torbelor.tismartcab.client.presentation.service.view.model.TypeEnum;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tsmviews.views.CustomEditText;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receives reserve/instant switches through
 * StartServiceChangeServiceType, and handles taps on the horizontal option list through
 * RVOptionAdapter.OnClickOption.
 */
public class StartServiceFragment extends BaseFragment implements  IStartServiceView, StartServiceChangeServiceType,
        RVOptionAdapter.OnClickOption{

    @BindView(R.id.etPromo)
    CustomEditText etPromo;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.ivStartServiceCarType)
    ImageView ivStartServiceCarType;
    @BindView(R.id.ivStartServiceServiceType)
    ImageView ivStartServiceServiceType;
    @BindView(R.id.ivStartServicePaymentType)
    ImageView ivStartServicePaymentType;
    @BindView(R.id.ivStartServiceRequest)
    ImageView ivStartServiceRequest;
    @BindView(R.id.ivAddCreditCard)
    ImageView ivAddCreditCard;
    @BindView(R.id.ivAddPromo)
    ImageView ivAddPromo;
    @BindView(R.id.llAddPromo)
    LinearLayout llAddPromo;
    @BindView(R.id.llCreditCard)
    LinearLayout llCreditCard;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_currency)
    CustomTextView tvCurrency;
    @BindView(R.id.tv_price)
    CustomTextView tvPrice;
    @BindView(R.id.rlStartOptionContainer)
    RelativeLayout rlStartOptionContainer;
    @BindView(R.id.rvStartOptionContainer)
    RecyclerView rvStartOptionContainer;
    @BindView(R.id.rlStartServiceRequest)
    RelativeLayout rlStartServiceRequest;
    @BindView(R.id.rlMyNetwork)
    RelativeLayout rlMyNetwork;
    @BindView(R.id.llStartSecondOptionContainer)
    RelativeLayout llStartSecondOptionContainer;
    @BindView(R.id.rvStartSecondOptionContainer)
    RecyclerView rvStartSecondOptionContainer;
    @BindView(R.id.tvStartServiceTypeName)
    CustomTextView tvStartServiceTypeName;
    @BindView(R.id.tvStartServiceServiceType)
    CustomTextView tvStartServiceServiceType;
    @BindView(R.id.tvStartServiceCarType)
    CustomTextView tvStartServiceCarType;
    @BindView(R.id.tvStartServicePaymentType)
    CustomTextView tvStartServicePaymentType;
    @BindView(R.id.tvMyNetworkBalance)
    CustomTextView tvMyNetworkBalance;
    @BindView(R.id.progressBarStartService)
    ProgressBar progressBarStartService;
    @BindView(R.id.llPriceContent)
    LinearLayout llPriceContainer;

    /**
     * Created in onCreate and given this view in onViewCreated, so presenter calls are only valid
     * after onViewCreated.
     */
    private StartServicePresenter presenter;
    /**
     * Non-cancelable dialog built in onCreate and reused by showProgress and dismissProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * The current service type, vehicle and payment configurations. All three must be set,
     * normally by setUpOptionsDefault, before a price can be requested.
     */
    private ConfigurationEntity mConfigurationServiceType;
    private ConfigurationEntity mConfigurationVehicleType;
    private RVOptionAdapter adapter;
    private RVCardOptionAdapter cardAdapter;
    /**
     * Route end points used for the reference price. Both stay null until setExecuteReferencePrice
     * supplies them, and while either is null no price request is sent.
     */
    private LatLng mLatLngOrigin;
    private LatLng mLatLngDestiny;
    private Unbinder unbinder;
    /**
     * Shrink and grow animators for the request button. scaleDown swaps the label text in its end
     * listener and then starts scaleUp.
     */
    private ObjectAnimator scaleDownX;
    private ObjectAnimator scaleDownY;
    private AnimatorSet scaleDown;
    private ObjectAnimator scaleUpX;
    private ObjectAnimator scaleUpY;
    private AnimatorSet scaleUp;
    private ConfigurationEntity mConfigurationPaymentType;
    /**
     * Label shown on the request button after the next shrink animation. Set it before starting
     * scaleDown, because the end listener reads it.
     */
    private String serviceTypeName = "";
    /**
     * The host activity, captured in onAttach only if it implements RequestServiceCallback. Every
     * method that forwards to it needs that to hold.
     */
    private RequestServiceCallback requestServiceCallback;
    /**
     * Created in the constructor and passed by reference to the option adapter and to each host
     * request, so changes made here are seen by both.
     */
    private MyNetworkState myNetworkState;

    /**
     * Payment option ids read from PaymentTypeEnum. Only CASH is used in the shown code.
     */
    private static final int CASH = PaymentTypeEnum.CASH.id;
    private static final int CREDIT_CARD = PaymentTypeEnum.CREDIT_CARD.id;
    private static final int MY_NETWORK = PaymentTypeEnum.MY_NETWORK.id;

    // Service type id used for deliveries
    private static final int CONFIGURATION_ID_DELIVERY = 4;


    /**
     * Callbacks the host activity provides: starting a request, reservation or delivery,
     * refreshing fares, saving a chosen option, network-balance dialogs, and checking whether an
     * address is missing.
     */
    public interface RequestServiceCallback {
        void requestService(MyNetworkState myNetworkState);

        void requestReserve(MyNetworkState myNetworkState);

        void refreshTarifario();

        void saveOption(BlockType blockType, int configurationID);

        void showConfirmationUseNetworkBalance();

        void showNetworkBalanceError(double balance);

        void deliveryView(MyNetworkState myNetworkState);

        boolean hasEmptyOriginOrDestinyDirection();
    }

    public StartServiceFragment() {
        myNetworkState = new MyNetworkState();
    }

    // Metodos Life Cycle
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built from the activity here, but it only gets this view later, in
        // onViewCreated.
        presenter = new StartServicePresenterImpl(getActivity());

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.startservice_charge_promotion_client_loading_text));
        progressDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before the recycler views and animators are set up, since both use
        // bound views.
        View rootView = inflater.inflate(R.layout.fragment_startservice, container, false);
        serviceTypeName = getString(R.string.text_ask);
        unbinder = ButterKnife.bind(this, rootView);
        // Resetting both points means no price is requested for a recreated view until
        // setExecuteReferencePrice is called again.
        mLatLngDestiny = null;
        mLatLngOrigin = null;
        setUpOptionRecyclerView();
        setUpCardOptionRecyclerView();

        // Change service button
        scaleDownY = ObjectAnimator.ofFloat(rlStartServiceRequest, View.SCALE_Y.getName(), 0f);
        scaleDownX = ObjectAnimator.ofFloat(rlStartServiceRequest, View.SCALE_X.getName(), 0f);
        scaleDownY.setDuration(250);
        scaleDownX.setDuration(250);

        scaleUpY = ObjectAnimator.ofFloat(rlStartServiceRequest, View.SCALE_Y.getName(), 1f);
        scaleUpX = ObjectAnimator.ofFloat(rlStartServiceRequest, View.SCALE_X.getName(), 1f);
        scaleUpY.setDuration(250);
        scaleUpX.setDuration(250);

        scaleDown = new AnimatorSet();
        scaleUp = new AnimatorSet();

        // play(...).with(...) runs the X and Y animators together, so each set scales both axes at
        // once.
        scaleDown.play(scaleDownY).with(scaleDownX);
        scaleUp.play(scaleUpY).with(scaleUpX);
        scaleUp.setInterpolator(new BounceInterpolator());

        // Each time scaleDown starts, any grow still running is cancelled. When scaleDown ends,
        // the new label is set while the button is invisible, and then the button grows back.
        scaleDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                scaleUp.cancel();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvStartServiceTypeName.setText(serviceTypeName);
                scaleUp.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                return;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                return;
            }
        });

        return rootView;
    }

    @Override
    public void setUpOptionsDefault(ConfigurationEntity payment,ConfigurationEntity serviceType, ConfigurationEntity vehicle) {

         this.mConfigurationServiceType = serviceType;
         this.mConfigurationVehicleType = vehicle;
         this.mConfigurationPaymentType = payment;

         ivStartServiceServiceType.setImageResource(serviceType.getImage());
         tvStartServiceServiceType.setText(serviceType.getDescription());

         ivStartServiceCarType.setImageResource(vehicle.getImage());
         tvStartServiceCarType.setText(vehicle.getDescription());

         ivStartServicePaymentType.setImageResource(payment.getImage());
         tvStartServicePaymentType.setText(payment.getDescription());
    }

    @Override
    public MyNetworkState getMyNetworkState() {
        return myNetworkState;
    }

    @Override
    public void showNetworkBalanceError(double error) {
        requestServiceCallback.showNetworkBalanceError(error);
    }

    @Override
    public void onUseMyNetworkBalance() {
        hideSecondOption();
        myNetworkState.setMyNetworkSelected(true);
        myNetworkState.setPaymentConfirm(true);
        ConfigurationEntity configurationEntity = new ConfigurationEntity();
        configurationEntity.setConfigurationID(PaymentTypeEnum.CASH.id);
        configurationEntity.setImage(R.drawable.cash_selector_image);
        // Cash entity built in place and handed to the presenter so it can show the cash payment
        // option.
        configurationEntity.setDescription("Efectivo");
        presenter.showPaymentConfiguration(configurationEntity);
        adapter.updateSelected(CASH);
        onRefreshTarifario();
    }

    @Override
    public void onDontUserMyNetworkBalance() {
        hideSecondOption();
        myNetworkState.setMyNetworkSelected(false);
        myNetworkState.setPaymentConfirm(false);
        myNetworkState.setBalanceEntity(null);
        ConfigurationEntity configurationEntity = new ConfigurationEntity();
        configurationEntity.setConfigurationID(PaymentTypeEnum.CASH.id);
        configurationEntity.setImage(R.drawable.cash_selector_image);
        configurationEntity.setDescription("Efectivo");
        presenter.showPaymentConfiguration(configurationEntity);
        onRefreshTarifario();
    }


    /**
     * Horizontal list for the first-level options. It gets the shared network state so it can
     * reflect the balance choice.
     */
    private void setUpOptionRecyclerView() {
        adapter = new RVOptionAdapter(getActivity(), this);
        adapter.setMyNetworkState(myNetworkState);
        LinearLayoutManager manager= new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);
        manager.setAutoMeasureEnabled(true);
        rvStartOptionContainer.setLayoutManager(manager);
        rvStartOptionContainer.setAdapter(adapter);
        rvStartOptionContainer.setHasFixedSize(true);
    }

    private void setUpCardOptionRecyclerView() {
        // Card taps pass the configuration that showSecondOption stored as the container's tag, so
        // that tag has to be set before any card can be chosen.
        cardAdapter = new RVCardOptionAdapter(getActivity(), new RVCardOptionAdapter.RVCardOptionAdapterListener() {
            @Override
            public void onCardClicked(CardEntity cardEntity, boolean isCheck) {
                presenter.onPaymentCreditCardSelected(cardEntity, (ConfigurationEntity) llStartSecondOptionContainer.getTag(), isCheck);

            }
        });
        LinearLayoutManager manager= new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL, false);
        manager.setAutoMeasureEnabled(true);
        rvStartSecondOptionContainer.setLayoutManager(manager);
        rvStartSecondOptionContainer.setAdapter(cardAdapter);
        rvStartSecondOptionContainer.setHasFixedSize(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the presenter this view and then asks it to build the options. The order matters,
        // since setUpOptions can call back into the view.
        presenter.initialize(this);
        presenter.setUpOptions();
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings. View fields may be null after this, which is why
        // several methods below check them first.
        unbinder.unbind();
        super.onDestroyView();
    }


    //Events Ui

    @OnClick(R.id.ivStartServiceServiceType)
    public void onServiceTypeClick() {
        // Clears the highlight on the other two selectors before the presenter handles the tap.
        onPaymentTypeSelected(false);
        onCarTypeSelected(false);
        presenter.onTypeClicked(TypeEnum.SERVICETYPE);
    }

    @OnClick(R.id.ivStartServiceCarType)
    public void onCarTypeClick() {
        onServiceTypeSelected(false);
        onPaymentTypeSelected(false);
        presenter.onTypeClicked(TypeEnum.CARTYPE);
    }

    @OnClick(R.id.ivStartServicePaymentType)
    public void onPaymentTypeClick() {
        // Unlike the other two selectors, this one leaves the other highlights as they are.
        presenter.onTypeClicked(TypeEnum.PAYMENTTYPE);
    }

    @OnClick(R.id.btnUseMyNetworkBalance)
    public void onUseBtnNetworkBalanceClick() {
        // The host shows the confirmation dialog. The answer comes back through
        // onUseMyNetworkBalance or onDontUserMyNetworkBalance.
        requestServiceCallback.showConfirmationUseNetworkBalance();
    }

    @Override
    public void onServiceTypeSelected(boolean selected) {
        ivStartServiceServiceType.setSelected(selected);
        tvStartServiceServiceType.setSelected(selected);
    }

    @Override
    public void onCarTypeSelected(boolean selected) {
        ivStartServiceCarType.setSelected(selected);
        tvStartServiceCarType.setSelected(selected);
    }

    @Override
    public void onPaymentTypeSelected(boolean selected) {
        ivStartServicePaymentType.setSelected(selected);
        tvStartServicePaymentType.setSelected(selected);
    }

    @Override
    public void addOption(View pView) {
        rlStartOptionContainer.addView(pView);
    }

    @Override
    public void clearOptions() {
        rlStartOptionContainer.removeAllViews();
    }

    @Override
    public void showOptions(BlockType pBolckType) {
        rlStartOptionContainer.setVisibility(View.VISIBLE);
        List<ConfigurationEntity> list = new ArrayList<>();
        for (ConfigurationEntity config : ClientApplication.configuration) {
            if (config.getBlockType() == pBolckType) {
                list.add(config);
            }
        }
        adapter.updateOptions(list);

    }

    @Override
    public void showOptions(BlockType pBolckType,int selectedID) {
        rlStartOptionContainer.setVisibility(View.VISIBLE);
        List<ConfigurationEntity> list = new ArrayList<>();
        if(ClientApplication.configuration != null) {
            for (ConfigurationEntity config : ClientApplication.configuration) {
                if (config.getBlockType() == pBolckType) {
                    if(presenter.isReserveMode() && pBolckType == BlockType.SERVICE_TYPE  && config.getConfigurationID() == CONFIGURATION_ID_DELIVERY)
                        continue;

                    list.add(config);
                }
            }
            adapter.updateOptions(list,selectedID);
        }
    }

    @Override
    public void hideOptions() {
        rlStartOptionContainer.setVisibility(View.GONE);
    }

    @Override
    public void showSecondOption(ConfigurationEntity configuration,int selectedID) {
        adapter.updateSelected(selectedID);
        llStartSecondOptionContainer.setVisibility(View.VISIBLE);
        llStartSecondOptionContainer.setTag(configuration);
    }

    @Override
    public void hideSecondOption() {
        llStartSecondOptionContainer.setVisibility(View.GONE);
    }

    @Override
    public void setTypeService(ConfigurationEntity configuration) {
        mConfigurationServiceType = configuration;
        requestServiceCallback.saveOption(BlockType.SERVICE_TYPE, mConfigurationServiceType.getConfigurationID());

        if (configuration.getConfigurationID() == CONFIGURATION_ID_DELIVERY) {
            ivCar.setImageResource(R.drawable.ic_pedir_encomienda);
        } else {
            ivCar.setImageResource(R.drawable.ic_pedir);
        }

        ivStartServiceServiceType.setImageResource(mConfigurationServiceType.getImage());
        tvStartServiceServiceType.setText(mConfigurationServiceType.getDescription());
        onServiceTypeSelected(false);
        hideOptions();
        hideSecondOption();

        if (mLatLngOrigin != null && mLatLngDestiny != null) {
            presenter.getPriceReferencial(mLatLngOrigin, mLatLngDestiny, mConfigurationServiceType.getConfigurationID(), mConfigurationVehicleType.getConfigurationID(),mConfigurationPaymentType.getConfigurationID());
        }
    }

    @Override
    public void setVehicle(ConfigurationEntity configuration) {
        mConfigurationVehicleType = configuration;
        requestServiceCallback.saveOption(BlockType.VEHICLE, mConfigurationVehicleType.getConfigurationID());

        ivStartServiceCarType.setImageResource(mConfigurationVehicleType.getImage());
        tvStartServiceCarType.setText(mConfigurationVehicleType.getDescription());
        onCarTypeSelected(false);
        hideOptions();
        if (mLatLngOrigin != null && mLatLngDestiny != null) {
            presenter.getPriceReferencial(mLatLngOrigin, mLatLngDestiny, mConfigurationServiceType.getConfigurationID(), mConfigurationVehicleType.getConfigurationID(),mConfigurationPaymentType.getConfigurationID());
        }

    }

    @Override
    public void setTypePayment(ConfigurationEntity configuration) {

        mConfigurationPaymentType = configuration;
        requestServiceCallback.saveOption(BlockType.PAYMENT_TYPE, mConfigurationPaymentType.getConfigurationID());

        ivStartServicePaymentType.setImageResource(mConfigurationPaymentType.getImage());
        tvStartServicePaymentType.setText(mConfigurationPaymentType.getDescription());
        onPaymentTypeSelected(false);
        hideOptions();
        if (mLatLngOrigin != null && mLatLngDestiny != null) {
            presenter.getPriceReferencial(mLatLngOrigin, mLatLngDestiny, mConfigurationServiceType.getConfigurationID(), mConfigurationVehicleType.getConfigurationID(), mConfigurationPaymentType.getConfigurationID());
        }
    }

    @Override
    public void setTypePayment(ConfigurationEntity configuration,int image,String description,boolean cardIsDefault) {

        requestServiceCallback.saveOption(BlockType.PAYMENT_TYPE, configuration.getConfigurationID());

        ivStartServicePaymentType.setImageResource(image);
        tvStartServicePaymentType.setText(description);
        onPaymentTypeSelected(false);
        if(!cardIsDefault) hideOptions();
    }

    @Override
    public void updateDefaultCard(String defaultCardId) {
        cardAdapter.updateDefaultCard(defaultCardId);
    }

    @Override
    public void showListCreditCards(List<CardEntity> listCards,String defaultCardId) {
        if(llAddPromo != null) llAddPromo.setVisibility(View.GONE);
        if(llCreditCard != null)llCreditCard.setVisibility(View.VISIBLE);
        if(rlMyNetwork != null) rlMyNetwork.setVisibility(View.GONE);
        cardAdapter.updateCards(listCards,defaultCardId);
    }

    @Override
    public void showAddPromo() {
        llAddPromo.setVisibility(View.VISIBLE);
        llCreditCard.setVisibility(View.GONE);
        rlMyNetwork.setVisibility(View.GONE);
    }

    @Override
    public void showMyNetworkButton(double balance) {
        rlMyNetwork.setVisibility(View.VISIBLE);
        llAddPromo.setVisibility(View.GONE);
        llCreditCard.setVisibility(View.GONE);
        tvMyNetworkBalance.setText("S/. " + FormatUtils.formatAmount(roundedDiscountMyNetwork(balance)));
    }

    @Override
    public void onPromoCodeEmpty(String error) {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, error, R.string.accept, null);
    }

    @Override
    public void onValidatePromoSuccess(String message) {
        AlertUtils.showMessageAcceptNegative(getActivity(), R.string.app_name, message, R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                                presenter.onAddPromoConfirm();
            }
        }, R.string.cancel, null);
    }

    @Override
    public void onChargePromoSuccess(String error) {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, error, R.string.accept, null);
        etPromo.setText("");
        hideSecondOption();
        hideOptions();
    }

    @Override
    public void onChargePromoError(String error) {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, error, R.string.accept, null);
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
    public void onSetDefaultCardError(String error) {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, error, R.string.accept, null);
    }

    //Events Option
    @Override
    public void onOptionClicked(ConfigurationEntity configurationEntity) {
        presenter.selectOption(configurationEntity);

    }

    @Override
    public void onRefreshTarifario() {
        requestServiceCallback.refreshTarifario();
    }


    @OnClick(R.id.rlStartServiceRequest)
    protected void requestService() {
        presenter.onStartServiceRequestPressed();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RequestServiceCallback) {
            requestServiceCallback = (RequestServiceCallback) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RequestServiceCallback) {
            requestServiceCallback = (RequestServiceCallback) context;
        }
    }

    @OnClick(R.id.ivAddCreditCard)
    public void onAddCreditCardClicked() {
        // After a new card is added, the presenter reloads the card list.
        AddNewCardDialog.newInstance(getActivity(), new AddNewCardDialog.AddNewCardDialogListener() {
            @Override
            public void addNewCardSuccess() {
                presenter.loadCards();
            }
        }).show(getFragmentManager(), AddNewCardDialog.TAG);
    }

    @OnClick(R.id.ivAddPromo)
    public void onAddPromoClicked() {
        // The keyboard is hidden first so the result dialogs are not covered.
        hideKeyboarIfNeeded();
        presenter.onAddPromoClicked(etPromo.getText().toString());
    }

    @Override
    public void changeToReserve() {
        presenter.changeToReserve();
    }

    @Override
    public void changeToInstant() {
        presenter.changeToInstant();
    }

    /**
     * Called by the host when the route changes. It returns before doing anything if onCreate has
     * not run yet. The points are stored even when a configuration is still missing, so a later
     * setter can price the route.
     */
    public void setExecuteReferencePrice(LatLng originLat, LatLng destinyLat) {
        if(presenter == null)  return;
        mLatLngOrigin = originLat;
        mLatLngDestiny = destinyLat;

        if (mConfigurationServiceType == null ||  mConfigurationVehicleType == null || mConfigurationPaymentType == null) return;

        presenter.getPriceReferencial(originLat,destinyLat,mConfigurationServiceType.getConfigurationID(), mConfigurationVehicleType.getConfigurationID(), mConfigurationPaymentType.getConfigurationID());
    }

    @Override
    public void setPrice(double price) {
        if (llPrice == null || ivCar == null) return;

        llPrice.setVisibility(View.VISIBLE);
        ivCar.setVisibility(View.GONE);
        double priceToShow = myNetworkState.isMyNetworkBalanceEnable() ? Math.max(0, price - roundedDiscountMyNetwork(myNetworkState.getBalanceEntity().getAmount())) : price;
        tvCurrency.setText("S/ ");
        tvPrice.setText(FormatUtils.formatAmount(priceToShow));
        enableRequestTaxi(true);
    }

    @Override
    public void visibleDrawable() {
         if (llPrice != null) llPrice.setVisibility(View.GONE);
         if (ivCar != null) {
             ivCar.setVisibility(View.VISIBLE);
             ivCar.setImageResource(R.drawable.ic_pedir);
         }
        if (ivStartServiceRequest != null) ivStartServiceRequest.setClickable(true);
    }

    /**
     * Rounds down to the nearest half. For 12.74, the floor is 12, the remainder 0.74 is at least
     * 0.5, and the result is 12.5. For 12.49 the result is 12.0.
     */
    private double roundedDiscountMyNetwork(double myNetworkBalance) {
        double result = Math.floor(myNetworkBalance);
        double difference = myNetworkBalance - result;
        result += difference < 0.50 ? 0 : 0.5d;
        return result;
    }

    /**
     * Only the first entry with id 14 is consulted. If its value is 0, the button's clickability
     * follows enable; any other value keeps it clickable. If there is no such entry or no
     * configuration list, the button is left unchanged.
     */
    public void enableRequestTaxi(boolean enable) {
        if (ClientApplication.configuration == null) return;

        for (ConfigurationEntity item : ClientApplication.configuration) {

            // Configuration 14 decides whether the request button depends on the price
            if (item.getConfigurationID() == 14) {
                if (Integer.valueOf(item.getValue()) == 0) {
                    if (enable) {
                        if (ivStartServiceRequest != null) ivStartServiceRequest.setClickable(true);
                    } else {
                        if (ivStartServiceRequest != null) ivStartServiceRequest.setClickable(false);
                    }
                } else {
                    if (ivStartServiceRequest != null) ivStartServiceRequest.setClickable(true);
                }
                break;
            }
        }
    }

    @Override
    public void updateViewToReserve() {
        serviceTypeName = getString(R.string.text_reserve);
        scaleDown.start();
        hideOptions();
        hideSecondOption();
        // Returns early unless the current type is delivery or nothing was chosen before, so an
        // existing non-delivery choice is kept.
        if(presenter.getServiceType() != CONFIGURATION_ID_DELIVERY && presenter.hasPreviousServiceTypeSelected()) return;
        for(ConfigurationEntity item : ClientApplication.configuration){
            if(item.getBlockType() == BlockType.SERVICE_TYPE && item.getConfigurationID() != CONFIGURATION_ID_DELIVERY){
                ShareAppPreferences.getInstance(getActivity().getApplicationContext()).setServiceTypeId(item.getConfigurationID());
                onOptionClicked(item);
                onRefreshTarifario();
                break;
            }
        }
    }

    @Override
    public void updateViewToInstant() {
        serviceTypeName = getString(R.string.text_ask);
        scaleDown.start();
        hideOptions();
        hideSecondOption();
    }

    @Override
    public void startServiceRequest() {
        requestServiceCallback.requestService(myNetworkState);
    }

    @Override
    public void startReserveRequest() {
        requestServiceCallback.requestReserve(myNetworkState);
    }

    @Override
    public void startDeliveryView() {
        requestServiceCallback.deliveryView(myNetworkState);
    }

    @Override
    public void showProgressStartService() {
        if (progressBarStartService != null) progressBarStartService.setVisibility(View.VISIBLE);
        if (llPriceContainer != null)       llPriceContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideProgressStartService() {
        if (progressBarStartService != null) progressBarStartService.setVisibility(View.GONE);
        if (llPriceContainer != null)       llPriceContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hasEmptyOriginOrDestinyDirection(){
        return requestServiceCallback.hasEmptyOriginOrDestinyDirection();
    }

    /**
     * Best-effort: a null activity or a null view makes this step throw NullPointerException,
     * which is caught and ignored, so the keyboard simply stays as it is.
     */
    private void hideKeyboarIfNeeded() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        } catch (NullPointerException e) {
        }
    }

}
