/*
 * Presenter for the start-service screen. It keeps the user's current choice of payment, vehicle
 * and service type and which selector panel is open. It forwards user actions to interactors that
 * run on the background executor and report back through the main-thread executor, then pushes the
 * results to the attached view. The view must be attached with initialize before any other call,
 * because nearly every method calls the stored view directly; initialize also starts loading the
 * saved cards. Shared state lives partly in static fields of the application class (the
 * configuration list and the card list) and partly in the view's network-payment state object,
 * which payment choices read and update.
 */
package com.torbelor.tismartcab.client.presentation.service.presenter.implementations;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.maps.model.LatLng;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.CardDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.MyNetworkDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.PromoDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.ServiceDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.data.mapper.CardDataMapper;
import com.torbelor.tismartcab.client.data.mapper.MyNetworkDataMapper;
import com.torbelor.tismartcab.client.data.mapper.PromoDataMapper;
import com.torbelor.tismartcab.client.data.mapper.ServiceDataMapper;
import com.torbelor.tismartcab.client.data.repositories.CardDataRepository;
import com.torbelor.tismartcab.client.data.repositories.NetworkDataRepository;
import com.torbelor.tismartcab.client.data.repositories.PromoDataRepository;
import com.torbelor.tismartcab.client.data.repositories.ServiceDataRepository;
import com.torbelor.tismartcab.client.domain.entities.CardEntity;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkBalanceEntity;
import com.torbelor.tismartcab.client.domain.entities.PromoEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.domain.interactor.implementations.CalculePriceInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ConfirmPromotionInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetCardsInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetNetworkBalanceInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.SetDefaultCardInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.ValidatePromoInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.CalculePriceInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ConfirmPromotionInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCardsInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetNetworkBalanceInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.SetDefaultCardInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.ValidatePromoInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.presenter.StartServicePresenter;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IStartServiceView;
import com.torbelor.tismartcab.client.presentation.service.view.model.PaymentTypeEnum;
import com.torbelor.tismartcab.client.presentation.service.view.model.PromotionTypeEnum;
import com.torbelor.tismartcab.client.presentation.service.view.model.TypeEnum;
import com.torbelor.tismartcab.client.presentation.utils.creditcard.enums.CreditCardTypeEnum;

import java.util.List;

/**
 * Keeps the Context for string resources and preferences. Every repository and interactor is built
 * in the constructor, so swapping one means editing it there.
 */
public class StartServicePresenterImpl implements StartServicePresenter {

    /**
     * Configuration IDs of the current choice in each block. selectType passes them to showOptions
     * so the view can mark the current item.
     */
    private int selectedPaymentTypeConfId;
    private int selectedCarTypeConfId;
    private int selectedServiceTypeConfId;
    /**
     * Set only when the user picks a service type in selectOption. The constructor's default ID
     * does not set it, so callers can tell a real choice from the default.
     */
    private boolean hasPreviousServiceTypeSelected;
    /**
     * Toggled by changeToReserve and changeToInstant. It decides which request
     * onStartServiceRequestPressed starts.
     */
    private boolean reserveMode;
    /**
     * Token ID of the chosen card, or empty once a cash, business or other non-card payment is
     * committed. It is passed with the card list so the view can mark that card.
     */
    private String selectedCardConfigId;
    /**
     * Null until initialize; the interactor callbacks below use it when their results arrive.
     */
    private IStartServiceView callback;

    private Context context;
    private ValidatePromoInteractor validatePromoInteractor;
    private ConfirmPromotionInteractor confirmPromotionInteractor;
    private SetDefaultCardInteractor setDefaultCardInteractor;
    private GetCardsInteractor getCardsInteractor;
    private GetNetworkBalanceInteractor networkBalanceInteractor;
    /**
     * The selector panel that is open, or null when none is. onTypeClicked compares against it to
     * toggle, and selectOption clears it.
     */
    private TypeEnum type;
    /**
     * Set only after a code validates, and read by onAddPromoConfirm. An invalid code leaves the
     * earlier value in place.
     */
    private PromoEntity promoSelected;
    private CalculePriceInteractor mPriceInteractor;

    public StartServicePresenterImpl(Context context) {
        selectedServiceTypeConfId = 0;
        hasPreviousServiceTypeSelected = false;
        this.context = context;
        ServiceDataStoreFactory storeFactory = new ServiceDataStoreFactory();
        ServiceDataMapper mapper = new ServiceDataMapper();
        // Each repository pairs a data-store factory with a mapper. The promo and card
        // repositories are each shared by two interactors.
        ServiceDataRepository repository = new ServiceDataRepository(storeFactory, mapper);
        PromoDataRepository promoRepository = new PromoDataRepository(new PromoDataStoreFactory(context), new PromoDataMapper());
        CardDataRepository cardRepository = new CardDataRepository(new CardDataStoreFactory(context), new CardDataMapper());
        NetworkDataRepository networkRepository = new NetworkDataRepository(new MyNetworkDataStoreFactory(context), new MyNetworkDataMapper());
        validatePromoInteractor = new ValidatePromoInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, promoRepository);
        confirmPromotionInteractor = new ConfirmPromotionInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, promoRepository);
        getCardsInteractor = new GetCardsInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, cardRepository);
        setDefaultCardInteractor = new SetDefaultCardInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, cardRepository);
        mPriceInteractor = new CalculePriceInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, repository);
        networkBalanceInteractor = new GetNetworkBalanceInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, networkRepository);
        selectedPaymentTypeConfId = 1;
        selectedCarTypeConfId = 1;
        selectedServiceTypeConfId = 1;
        selectedCardConfigId = "";
    }

    @Override
    public void initialize(IStartServiceView callback) {
        // Stored before loadCards runs, so the card callback can reach the view.
        this.callback = callback;
        loadCards();
    }

    @Override
    public void deattach() {

    }

    @Override
    public void onStartServiceRequestPressed() {
        // Reserve mode takes priority over the saved service type. Only in instant mode does the
        // saved ID choose between the delivery view and a normal request.
        if (reserveMode) {
            callback.startReserveRequest();
        } else {
            int option = ShareAppPreferences.getInstance(context).getServiceTypeId();
            if (option == 4) {//DELIVERY
                callback.startDeliveryView();
            } else {
                callback.startServiceRequest();
            }
        }
    }

    @Override
    public void onTypeClicked(TypeEnum typeOption) {
        // Clicking the tab of the open panel closes it: the tab is unmarked, both option layers
        // are hidden and type is cleared. Any other click goes to selectType, which unmarks the
        // previous tab.
        if (type != null && type.equals(typeOption)) {
            unselectType(type);
            callback.hideOptions();
            callback.hideSecondOption();
            type = null;
        } else {
            selectType(typeOption);
        }
    }

    @Override
    public void selectOption(ConfigurationEntity configuration) {
        // A payment choice goes through showPaymentConfiguration, which may open a second layer
        // instead of committing. A vehicle or service type choice is committed at once. Any other
        // block type only clears the open panel.
        switch (configuration.getBlockType()) {
            case PAYMENT_TYPE:
                showPaymentConfiguration(configuration);
                break;
            case VEHICLE:
                selectedCarTypeConfId = configuration.getConfigurationID();
                callback.setVehicle(configuration);
                callback.hideSecondOption();
                break;
            case SERVICE_TYPE:
                selectedServiceTypeConfId = configuration.getConfigurationID();
                hasPreviousServiceTypeSelected = true;
                callback.setTypeService(configuration);
                callback.hideSecondOption();
                break;
        }
        // Clears the open panel without calling unselectType, so the next click on any tab goes
        // through selectType.
        type = null;
    }

    @Override
    public void onAddPromoClicked(String promoCode) {
        // Progress is shown before the empty check and dismissed on every path, including an empty
        // code.
        callback.showProgress();
        if (!TextUtils.isEmpty(promoCode)) {
            validatePromoInteractor.execute(new ValidatePromoInteractor.Callback() {
                @Override
                public void onValidatePromoSuccess(PromoEntity promo) {
                    String mensaje;
                    // The message template depends on the promotion type. The value is formatted
                    // with two decimals in the default locale and replaces the "XXX" placeholder;
                    // for example 15 becomes "15.00", or "15,00" under a comma-decimal locale.
                    if (PromotionTypeEnum.getById(promo.getIdPromotionType()) == PromotionTypeEnum.PERCENTAGE) {
                        mensaje = context.getString(R.string.startservice_charge_promotion_client_confirm_percentage).replace("XXX", String.format("%.2f", promo.getValue()));
                    } else {
                        mensaje = context.getString(R.string.startservice_charge_promotion_client_confirm_money).replace("XXX", String.format("%.2f", promo.getValue()));
                    }
                    // Logs a custom analytics event, then keeps the promo so a later
                    // onAddPromoConfirm can confirm it by ID.
                    Answers.getInstance().logCustom(new CustomEvent("Coupon Used"));
                    promoSelected = promo;
                    callback.dismissProgress();
                    callback.onValidatePromoSuccess(mensaje);
                }

                @Override
                public void onPromoCodeNotValid() {
                    callback.dismissProgress();
                    callback.onChargePromoError(context.getString(R.string.startservice_charge_promotion_client_promotion_code_not_valid));
                }

                @Override
                public void onError(String errorMessage) {
                    callback.dismissProgress();
                    callback.onChargePromoError(errorMessage);
                }
            }, promoCode);
        } else {
            callback.dismissProgress();
            callback.onPromoCodeEmpty(context.getString(R.string.startservice_charge_promotion_client_promotion_code_empty));
        }
    }

    @Override
    public void onAddPromoConfirm() {
        // Reads the ID from promoSelected, so it must follow a successful onAddPromoClicked. The
        // three outcomes all report to the view without showing or dismissing progress.
        confirmPromotionInteractor.execute(new ConfirmPromotionInteractor.Callback() {
            @Override
            public void onConfirmPromotionSuccess() {
                callback.onChargePromoSuccess(context.getString(R.string.startservice_charge_promotion_client_success));
            }

            @Override
            public void onConfirmPromotionError() {
                callback.onChargePromoError(context.getString(R.string.startservice_charge_promotion_client_error));
            }

            @Override
            public void onError(String errorMessage) {
                callback.onChargePromoError(errorMessage);
            }
        }, promoSelected.getIdPromotion());
    }

    @Override
    public void onPaymentCreditCardSelected(final CardEntity card, final ConfigurationEntity configuration, boolean newTarjeta) {

        // A newly entered card is committed at once without a server call, with the last flag
        // true. An existing card is first made default through the interactor; only on success is
        // the choice committed, the default updated and the second layer hidden. In both branches,
        // an unknown card brand returns without changing anything.
        if (newTarjeta) {
            final CreditCardTypeEnum creditCardType = CreditCardTypeEnum.getEnumByName(card.getPaymentMethod());
            if (creditCardType == null) {
                return;
            }
            selectedCardConfigId = card.getTokenId();
            selectedPaymentTypeConfId = configuration.getConfigurationID();
            // Stays 0 for a brand that is not one of the three handled below.
            int paymentLogo = 0;
            switch (creditCardType) {
                case AMEX:
                    paymentLogo = R.drawable.ic_amex;
                    break;
                case MASTERCARD:
                    paymentLogo = R.drawable.ic_master;
                    break;
                case VISA:
                    paymentLogo = R.drawable.ic_visa;
                    break;
            }
            callback.setTypePayment(configuration, paymentLogo, card.getCardNumber(), true);
        } else {
            setDefaultCardInteractor.execute(new SetDefaultCardInteractor.Callback() {
                @Override
                public void onSetDefaultCardSuccess(String cardTokenSelected) {
                    // The brand is looked up only after the server accepts the card. An unknown
                    // brand there leaves the server default changed while the local selection
                    // stays as it was.
                    final CreditCardTypeEnum creditCardType = CreditCardTypeEnum.getEnumByName(card.getPaymentMethod());
                    if (creditCardType == null) {
                        return;
                    }
                    selectedCardConfigId = card.getTokenId();
                    selectedPaymentTypeConfId = configuration.getConfigurationID();
                    int paymentLogo = 0;
                    switch (creditCardType) {
                        case AMEX:
                            paymentLogo = R.drawable.ic_amex;
                            break;
                        case MASTERCARD:
                            paymentLogo = R.drawable.ic_master;
                            break;
                        case VISA:
                            paymentLogo = R.drawable.ic_visa;
                            break;
                    }
                    callback.setTypePayment(configuration, paymentLogo, card.getCardNumber(), false);
                    callback.updateDefaultCard(cardTokenSelected);
                    callback.hideSecondOption();
                }

                @Override
                public void onSetDefaultCardError(String errorMessage) {
                    // On failure, the selection and the second layer are left as they were.
                    callback.onSetDefaultCardError(errorMessage);
                }
            }, card.getTokenId());
        }
    }

    @Override
    public void showPaymentConfiguration(ConfigurationEntity configuration) {
        // Dispatches on the payment enum mapped from the configuration ID.
        switch (PaymentTypeEnum.getEnumById(configuration.getConfigurationID())) {
            case CASH:
                // Cash, and the default branch, clear the network selection only when the network
                // balance is not enabled, so a network balance can stay selected alongside these
                // payments.
                if (!callback.getMyNetworkState().isMyNetworkBalanceEnable()){
                    callback.getMyNetworkState().setMyNetworkSelected(false);
                }
                selectedCardConfigId = "";
                selectedPaymentTypeConfId = configuration.getConfigurationID();
                callback.setTypePayment(configuration);
                callback.hideSecondOption();
                break;

            // Coupon does not commit selectedPaymentTypeConfId. It opens promo entry, fully resets
            // the network-payment state and refreshes the fare list.
            case COUPON:
                callback.showSecondOption(configuration, configuration.getConfigurationID());
                callback.showAddPromo();
                callback.getMyNetworkState().setMyNetworkSelected(false);
                callback.getMyNetworkState().setPaymentConfirm(false);
                callback.getMyNetworkState().setBalanceEntity(null);
                callback.onRefreshTarifario();
                break;

            // Card opens the list kept in the application by loadCards, marking the current token.
            // The choice is committed later in onPaymentCreditCardSelected.
            case CREDIT_CARD:
                if (!callback.getMyNetworkState().isMyNetworkBalanceEnable()){
                    callback.getMyNetworkState().setMyNetworkSelected(false);
                }
                callback.showSecondOption(configuration, configuration.getConfigurationID());
                callback.showListCreditCards(ClientApplication.creditCards, selectedCardConfigId);
                break;

            // Business commits like cash, but it always resets the network state and refreshes the
            // fare list.
            case BUSINESS:
                selectedCardConfigId = "";
                selectedPaymentTypeConfId = configuration.getConfigurationID();
                callback.setTypePayment(configuration);
                callback.hideSecondOption();
                callback.getMyNetworkState().setMyNetworkSelected(false);
                callback.getMyNetworkState().setPaymentConfirm(false);
                callback.getMyNetworkState().setBalanceEntity(null);
                callback.onRefreshTarifario();
                break;

            case MY_NETWORK:
                // Which branch runs is decided by the state object; only the first fetches the
                // balance. No branch changes selectedPaymentTypeConfId.
                if (callback.getMyNetworkState().shouldShowBtnConfirmation()) {
                    requestNetworkBalance(configuration);
                } else if (callback.getMyNetworkState().shouldHideBtnConfirmation()) {
                    callback.hideSecondOption();
                    callback.getMyNetworkState().setMyNetworkSelected(false);
                } else if (callback.getMyNetworkState().shouldUnSelectedMyNetwork()) {
                    callback.onDontUserMyNetworkBalance();
                }
                break;

            default:
                if (!callback.getMyNetworkState().isMyNetworkBalanceEnable()){
                    callback.getMyNetworkState().setMyNetworkSelected(false);
                }
                selectedCardConfigId = "";
                selectedPaymentTypeConfId = configuration.getConfigurationID();
                callback.setTypePayment(configuration);
                callback.hideSecondOption();
                break;
        }
    }

    /**
     * If the balance allows payment, shows the second layer with the amount and records the
     * balance in the network state. Otherwise it shows the minimum needed and clears both. An
     * error only closes the layer and unselects the network, and the message is ignored.
     */
    private void requestNetworkBalance(final ConfigurationEntity configuration) {
        networkBalanceInteractor.execute(new GetNetworkBalanceInteractor.Callback() {
            @Override
            public void onSuccess(NetworkBalanceEntity networkBalance) {
                if (networkBalance.canPay()) {
                    callback.showSecondOption(configuration, configuration.getConfigurationID());
                    callback.showMyNetworkButton(networkBalance.getAmount());
                    callback.getMyNetworkState().setMyNetworkSelected(true);
                    callback.getMyNetworkState().setBalanceEntity(networkBalance);
                } else {
                    callback.showNetworkBalanceError(networkBalance.getMinToPay());
                    callback.hideSecondOption();
                    callback.getMyNetworkState().setMyNetworkSelected(false);
                    callback.getMyNetworkState().setBalanceEntity(null);
                }
            }

            @Override
            public void onError(String errorMessage) {
                callback.hideSecondOption();
                callback.getMyNetworkState().setMyNetworkSelected(false);
            }
        });
    }

    /**
     * Opens the panel for the tab with its current ID marked. Payment does not hide the second
     * layer, so an open card list or promo entry stays visible. The new tab is marked before the
     * old one is unmarked, then type is updated.
     */
    private void selectType(TypeEnum typeOption) {
        switch (typeOption) {
            case SERVICETYPE:
                callback.onServiceTypeSelected(true);
                callback.showOptions(BlockType.SERVICE_TYPE, selectedServiceTypeConfId);
                callback.hideSecondOption();
                break;
            case PAYMENTTYPE:
                callback.onPaymentTypeSelected(true);
                callback.showOptions(BlockType.PAYMENT_TYPE, selectedPaymentTypeConfId);
                break;
            case CARTYPE:
                callback.onCarTypeSelected(true);
                callback.showOptions(BlockType.VEHICLE, selectedCarTypeConfId);
                callback.hideSecondOption();
                break;
        }
        if (type != null) {
            unselectType(type);
        }
        type = typeOption;
    }

    /**
     * Only clears the tab's marked state; hiding the options is left to the caller.
     */
    private void unselectType(TypeEnum selectedType) {
        switch (selectedType) {
            case SERVICETYPE:
                callback.onServiceTypeSelected(false);
                break;
            case PAYMENTTYPE:
                callback.onPaymentTypeSelected(false);
                break;
            case CARTYPE:
                callback.onCarTypeSelected(false);
                break;
        }
    }

    @Override
    public void getPriceReferencial(LatLng src, LatLng dest, int idZone, int payment, int car) {
        // Only mode "1" prices on the server; in the taximeter mode the points kept from mode "1" are stale.
        if (!ShareAppPreferences.getInstance(context).getReferentialPriceId().equalsIgnoreCase("1")) return;
        callback.showProgressStartService();
        // Each result first checks that a view is attached, then hides the progress. A cost above
        // zero is shown as the price. A cost of 0.0 or less, an error or the drawable callback all
        // show the drawable instead; for example, a cost of 0.0 goes to visibleDrawable.
        mPriceInteractor.execute(new CalculePriceInteractor.Callback() {
            @Override
            public void onCalculePriceSuccess(CostEntity costEntity) {
                if(callback == null)
                    return;
                callback.hideProgressStartService();
                if (costEntity.getCostValue() > 0.0) {
                    callback.setPrice(costEntity.getCostValue());
                }else{
                    callback.visibleDrawable();
                }
            }

            @Override
            public void onCalculePriceError(String errorMessage) {
                if(callback == null)
                    return;
                callback.hideProgressStartService();
                callback.visibleDrawable();
            }

            @Override
            public void onVisibleCarDrawable() {
                if(callback == null)
                    return;
                callback.hideProgressStartService();
                callback.visibleDrawable();
            }
        },src,dest,idZone,payment,car);
    }

    @Override
    public void changeToReserve() {
        // Switches only the view; the selections made so far are kept.
        reserveMode = true;
        callback.updateViewToReserve();
    }

    @Override
    public void changeToInstant() {
        // Back to instant mode, so onStartServiceRequestPressed again checks the saved service
        // type.
        reserveMode = false;
        callback.updateViewToInstant();
    }

    @Override
    public void loadCards() {
        // On success the application-wide list is replaced and shown with the current token
        // marked. With no cards the list is emptied but the view is not told. On error the
        // previous list is kept.
        getCardsInteractor.execute(new GetCardsInteractor.Callback() {
            @Override
            public void onGetCardsSuccess(List<CardEntity> cards) {
                // Kept for the next time the card payment is chosen (showPaymentConfiguration).
                ClientApplication.creditCards.clear();
                ClientApplication.creditCards.addAll(cards);
                callback.showListCreditCards(cards, selectedCardConfigId);
            }

            @Override
            public void onNotHaveCards() {
                ClientApplication.creditCards.clear();
            }

            @Override
            public void onGetCardsError(String message) {
               // No hago nada
            }
        });
    }

    @Override
    public void setUpOptions() {
        // Fresh entities stand in for blocks with no item. The loop detects "not yet found" by a
        // null block type on these entities.
        ConfigurationEntity payment = new ConfigurationEntity();
        ConfigurationEntity vehicle = new ConfigurationEntity();
        ConfigurationEntity serviceType = new ConfigurationEntity();
        if (ClientApplication.configuration != null) {
            // Takes the first item of each block type. For example, [VEHICLE a, PAYMENT b, VEHICLE
            // c] gives payment b, vehicle a and an empty service type. A null configuration passes
            // three empty entities.
            for (ConfigurationEntity item : ClientApplication.configuration){
                if(item.getBlockType() == BlockType.PAYMENT_TYPE && payment.getBlockType() == null){
                    payment = item;
                }
                if(item.getBlockType() == BlockType.VEHICLE && vehicle.getBlockType() == null){
                    vehicle = item;
                }
                if (item.getBlockType() == BlockType.SERVICE_TYPE && serviceType.getBlockType() == null){
                    serviceType = item;
                }
            }
        }
        callback.setUpOptionsDefault(payment, serviceType, vehicle);
    }

    @Override
    public boolean isReserveMode() {
        return reserveMode;
    }

    @Override
    public int getServiceType() {
        return selectedServiceTypeConfId;
    }

    @Override
    public boolean hasPreviousServiceTypeSelected() {
        return hasPreviousServiceTypeSelected;
    }
}
