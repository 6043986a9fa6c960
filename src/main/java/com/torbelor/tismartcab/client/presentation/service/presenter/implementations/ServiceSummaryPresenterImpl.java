/*
 * Presenter of the service summary dialog. init reads the service id and the kept service from the
 * arguments, shows progress and asks for the costs. Whether that call succeeds or fails,
 * loadService then fills in the delivery mark and the payment method and closes the progress.
 * onFinishPressed reuses the id and the service's driver id set by init, so init must run first.
 */
package com.torbelor.tismartcab.client.presentation.service.presenter.implementations;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torbelor.tismartcab.client.data.datasource.factory.DriverDataStoreFactory;
import com.torbelor.tismartcab.client.data.datasource.factory.ServiceDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.DriverDataMapper;
import com.torbelor.tismartcab.client.data.mapper.ServiceDataMapper;
import com.torbelor.tismartcab.client.data.repositories.DriverDataRepository;
import com.torbelor.tismartcab.client.data.repositories.ServiceDataRepository;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.GetCostsInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RateRideInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.GetCostsInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RateRideInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.presenter.ServiceSummaryPresenter;
import com.torbelor.tismartcab.client.presentation.service.view.dialog.ServiceSummaryDialog;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IServiceSummaryView;
import com.torbelor.tismartcab.client.presentation.service.view.model.CostEnum;
import com.torbelor.tismartcab.client.presentation.service.view.model.PaymentTypeEnum;

import java.util.List;

/**
 * Loads the cost rows of the finished service (GetCostsV2), shows the service the app kept of the
 * ride (its driver, service type and payment method; the server no longer answers for an ended
 * ride), and finally sends the rating (RateRide). Results come back through the main-thread
 * executor.
 */
public class ServiceSummaryPresenterImpl implements ServiceSummaryPresenter {

    /**
     * Service type id of a delivery.
     */
    private static final int SERVICE_TYPE_DELIVERY = 4;

    /**
     * Set in init and never cleared; every callback writes to it.
     */
    private IServiceSummaryView view;
    private GetCostsInteractor getCostsInteractor;
    private RateRideInteractor rateRideInteractor;

    /**
     * Id of the service, used both for the cost request and for the rating.
     */
    private int idService;
    /**
     * null when the app kept no service of the ride.
     */
    private ServiceEntity service;

    /**
     * The cost call goes through the service repository and the rating through the driver
     * repository; only the driver data store factory takes the context.
     */
    public ServiceSummaryPresenterImpl(Context context) {
        ServiceDataRepository serviceDataRepository = new ServiceDataRepository(new ServiceDataStoreFactory(), new ServiceDataMapper());
        DriverDataRepository driverDataRepository = new DriverDataRepository(new DriverDataStoreFactory(context), new DriverDataMapper());
        this.getCostsInteractor = new GetCostsInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, serviceDataRepository);
        this.rateRideInteractor = new RateRideInteractorImpl(ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor, driverDataRepository);
    }

    @Override
    public void init(Bundle args, IServiceSummaryView view) {
        this.view = view;
        // Bundle.getInt gives 0 when the key is missing, and that 0 is then sent as the service
        // id.
        this.idService = args.getInt(ServiceSummaryDialog.ARG_SERVICE_ID);
        // getParcelable gives null when the key is absent, which loadService and onFinishPressed
        // both allow for.
        this.service = args.getParcelable(ServiceSummaryDialog.ARG_SERVICE);

        // This progress is closed by loadService at the end of either cost callback.
        view.showProgress();
        getCostsInteractor.execute(new GetCostsInteractor.Callback() {
            @Override
            public void onGetCostsSuccess(List<CostEntity> costs) {
                showCosts(costs);
                loadService();
            }

            @Override
            public void onGetCostsError(String error) {
                // The rating can still be sent, so the service is shown all the same.
                ServiceSummaryPresenterImpl.this.view.onError(error);
                // The placeholder stays up on this path, since hidePlaceholder and showInfo are
                // called only from showCosts.
                loadService();
            }
        }, idService);
    }

    /**
     * Each row goes to the view setter of its CostEnum; rows with an unknown id are skipped.
     */
    private void showCosts(List<CostEntity> costs) {
        for (CostEntity cost : costs) {
            CostEnum costEnum = CostEnum.getEnumById(cost.getId());
            if (costEnum == null) continue;
            // Each case calls one setter with the row's description and value; a CostEnum constant
            // without a case here is skipped like an unknown id.
            switch (costEnum) {
                case BASE_RATE:
                    view.setBaseRate(cost.getDescription(), cost.getCostValue());
                    break;
                case WAITING_TIME:
                    view.setWaitingTime(cost.getDescription(), cost.getCostValue());
                    break;
                case PASSES:
                    view.setToll(cost.getDescription(), cost.getCostValue());
                    break;
                case PARKINGS:
                    view.setParkings(cost.getDescription(), cost.getCostValue());
                    break;
                case TOTAL:
                    view.setTotal(cost.getDescription(), cost.getCostValue());
                    break;
                case DISCOUNT:
                    view.setDiscount(cost.getDescription(), cost.getCostValue());
                    break;
                case MONTO_PENALIDAD:
                    view.setViewMontoPenalidad(cost.getDescription(), cost.getCostValue());
                    break;
                case DISCOUNT_TAXIMETRO:
                    view.setVisibleTaximetro(cost.getDescription(), cost.getCostValue());
                    break;
                case INSURANCE_DELIVERY:
                    view.setInsuranceDelivery(cost.getDescription(), cost.getCostValue());
                    break;
                case NETWORK_BALANCE_USED:
                    // This setter takes the value alone; the row's description is not passed on.
                    view.setMyNetworkDiscount(cost.getCostValue());
                    break;
            }
        }
        // Runs even for an empty list, so the info area appears with no cost rows set.
        view.hidePlaceholder();
        view.showInfo();
    }

    /**
     * The service gives the driver to rate, whether it was a delivery and how it was paid. Without
     * it the summary keeps the cost rows only.
     */
    private void loadService() {
        if (service != null) {
            // Shows the delivery block only for a delivery, e.g. idServiceType 4 gives
            // View.VISIBLE and 1 gives View.GONE.
            view.visibleEncomienda(service.getIdServiceType() == SERVICE_TYPE_DELIVERY ? View.VISIBLE : View.GONE);
            PaymentTypeEnum paymentType = PaymentTypeEnum.getEnumById(service.getIdPayType());
            // An id unknown to PaymentTypeEnum leaves the payment method unset.
            if (paymentType != null) {
                view.showPaymentMethod(service.getPayType(), paymentType);
            }
        }
        view.dismissProgress();
    }

    @Override
    public void onFinishPressed(float rating, String comment) {
        // The progress stays until the rating call answers, success or error.
        view.showProgress();
        // Arguments after the callback: the service id, the comment, the rating rounded to the
        // nearest int (4.5 becomes 5, 3.4 becomes 3), and the driver id, or 0 when no service was
        // kept.
        rateRideInteractor.execute(new RateRideInteractor.Callback() {
            @Override
            public void onRateRideSuccess() {
                view.dismissProgress();
                view.onServiceFinished();
            }

            @Override
            public void onRateRideError(String error) {
                view.dismissProgress();
                // On error the view gets only the message; onServiceFinished is not called, and
                // onFinishPressed can run again.
                view.onError(error);
            }
        }, idService, comment, Math.round(rating), service == null ? 0 : service.getIdDriver());
    }
}
