/*
 * Runs the delivery screen. configurationEncomienda reads the app-wide configuration list to label
 * the package-type choices. It also sets flags that decide which item fields are enforced and
 * which screen follows a successful request. typeEncomienda records the chosen package type, and
 * sendEncomienda validates the form against those flags and hands a DeliveryEntity to the delivery
 * interactor. The returned request id is kept for sendRequestDelivery, so configurationEncomienda
 * should run before sendEncomienda. The asynchronous callbacks check for a detached view before
 * touching it.
 */
package com.torbelor.tismartcab.client.presentation.service.presenter.implementations;

import android.text.TextUtils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.ServiceDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.ServiceDataMapper;
import com.torbelor.tismartcab.client.data.repositories.ServiceDataRepository;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.DeliveryEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.domain.interactor.implementations.DeliveryInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.DeliveryInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.service.presenter.DeliveryPresenter;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IEncomiendaView;

public class DeliveryPresenterImpl implements DeliveryPresenter {

    /**
     * This is the package type picked in typeEncomienda, 1 to 4, matching the DELIVERY_TYPE
     * configuration IDs; 0 means none and blocks sending.
     */
    private int idDeliveryTypeConfiguration = 0;
    /**
     * Holds the raw value of the GENERAL configuration with ID 42, compared case-insensitively
     * with "True" after a successful request.
     */
    private String visibleViewCode = "False";
    /**
     * These flags come from configurations 51 to 54 and stay false when the configuration list is
     * null or empty.
     */
    private boolean enableAmountPackages = false;
    private boolean enableProductValue =false;
    private boolean amountPackagesMandatory = false;
    private boolean productoValueMandatory = false;
    /**
     * Holds the id returned by the last successful request; it is 0 until one arrives.
     */
    private int idDeliveryRequest;

    private IEncomiendaView view;
    private DeliveryInteractor deliveryInteractor;

    /**
     * Builds its own repository and interactor on the shared application executors.
     */
    public DeliveryPresenterImpl() {
        ServiceDataRepository repository = new ServiceDataRepository(new ServiceDataStoreFactory(), new ServiceDataMapper());
        this.deliveryInteractor = new DeliveryInteractorImpl(
                ClientApplication.threadExecutor,
                ClientApplication.mainThreadExecutor,
                repository);
    }

    @Override
    public void initialize(IEncomiendaView view) {
        this.view = view;
    }

    /**
     * With the view dropped, the guarded callbacks and sendRequestDelivery do nothing if they run
     * after the screen is gone.
     */
    @Override
    public void deattach() {
        this.view = null;
    }

    @Override
    public void configurationEncomienda() {

        // With no configuration loaded nothing is labelled and every flag keeps its default.
        if (ClientApplication.configuration!=null&&ClientApplication.configuration.size()>0){

            for (ConfigurationEntity configurationEntity : ClientApplication.configuration) {

                // IDs 1 to 4 label the envelope and three package sizes; e.g. entry 3 with
                // description D and value 5 sets the second radio button to "D (Hasta 5 Kg)". IDs
                // 2 to 4 all set the package text, so the last such entry in the list wins.
                if (configurationEntity.getBlockType() == BlockType.DELIVERY_TYPE) {
                    switch (configurationEntity.getConfigurationID()) {
                        case 1:
                            view.textSobre(configurationEntity.getValueText(),0);

                            break;
                        case 2:
                            view.textPackage(configurationEntity.getValueText(),0);

                            view.textRadioButton1(configurationEntity.getDescription() + " " +
                                    "(Hasta "+configurationEntity.getValue() + " Kg)",0);
                            break;
                        case 3:
                            view.textPackage(configurationEntity.getValueText(),0);
                            view.textRadioButton2(configurationEntity.getDescription() + " " +
                                    "(Hasta "+configurationEntity.getValue() + " Kg)",0);

                            break;
                        case 4:
                            view.textPackage(configurationEntity.getValueText(),0);
                            view.textRadioButton3(configurationEntity.getDescription() + " " +
                                    "(Hasta "+configurationEntity.getValue() + " Kg)",0);
                            break;

                    }
                }

                // Of these checks, only this one also requires a block type.
                if (configurationEntity.getBlockType() == BlockType.GENERAL&&configurationEntity.getConfigurationID()==42){

                    visibleViewCode = configurationEntity.getValue();

                }

                // IDs 51 to 54 match in any block and count only when the value is exactly "True";
                // any other text, including "true", gives false.
                if (configurationEntity.getConfigurationID()==51){

                    enableAmountPackages = configurationEntity.getValue().equals("True");

                }

                if (configurationEntity.getConfigurationID()==52){

                    amountPackagesMandatory=configurationEntity.getValue().equals("True");
                }

                if (configurationEntity.getConfigurationID()==53){

                    enableProductValue=configurationEntity.getValue().equals("True");
                }

                if (configurationEntity.getConfigurationID()==54){

                    productoValueMandatory = configurationEntity.getValue().equals("True");

                }
            }
        }

    }

    @Override
    public void typeEncomienda(int selectedId) {

        // Maps the clicked view id to the configuration ID that control was labelled from in
        // configurationEncomienda; any other id clears the choice.
        switch (selectedId){

            case R.id.tv_sobre:
                idDeliveryTypeConfiguration = 1;
                break;
            case R.id.rb_option1:
                idDeliveryTypeConfiguration = 2;
                break;
            case R.id.rb_option2:
                idDeliveryTypeConfiguration = 3;
                break;
            case R.id.rb_option3:
                idDeliveryTypeConfiguration = 4;
                break;
            default:
                idDeliveryTypeConfiguration = 0;
                break;

        }

    }

    @Override
    public void sendEncomienda(String senderName,
                               String senderPhone,
                               String receiverName,
                               String receiverEmail,
                               String receiverPhone,
                               String receiverDocumentNumber,
                               String commentary, boolean isFragile,
                               boolean isDangerous,
                               int itemCount,
                               double itemValue,
                               boolean isPotentialConding) {

        // Checks stop at the first failure, so the view shows one error at a time; a name that is
        // blank after trimming counts as empty.
        if (TextUtils.isEmpty(senderName.trim())) {

            view.onErrorSender(R.string.hint_empty_sender);

            return;

        }


        if (TextUtils.isEmpty(receiverName.trim())) {

            view.onErrorReceicer(R.string.hint_empty_receiver);

            return;
        }

        // A count is enforced only when configurations 51 and 52 both read "True": then 0 is
        // rejected, while with 52 false a 0 passes.
        if (enableAmountPackages && amountPackagesMandatory && itemCount <= 0) {

            view.onErrorItemCount(R.string.hint_empty_item_count);

            return;
        }

        if (enableProductValue && productoValueMandatory && itemValue <= 0) {

            view.onErrorItemValue(R.string.hint_empty_item_value);

            return;
        }

        if (view == null) {
            return;
        }

        // The package type is checked only after all field checks pass.
        if (idDeliveryTypeConfiguration > 0) {

            executeEncomienda( senderName,
                     senderPhone,
                     receiverName,
                     receiverEmail,
                     receiverPhone,
                     receiverDocumentNumber,
                     commentary,
                     isFragile,
                     isDangerous,
                     itemCount,
                     itemValue,
                     isPotentialConding);


        } else {

            view.errorSelectedTypeDelivery();

        }

    }

    private void executeEncomienda(String senderName,
                                   String senderPhone,
                                   String receiverName,
                                   String receiverEmail,
                                   String receiverPhone,
                                   String receiverDocumentNumber,
                                   String commentary, boolean isFragile,
                                   boolean isDangerous,
                                   int itemCount,
                                   double itemValue,
                                   boolean isPotentialConding) {
        if (view == null) {
            return;
        }

        view.showProgress();


        DeliveryEntity deliveryEntity = new DeliveryEntity();
        // Id 0 marks a new request; the id to keep comes back in the entity passed to onSuccess.
        deliveryEntity.setIdDeliveryRequest(0);
        deliveryEntity.setSenderFullName(senderName);
        deliveryEntity.setSenderPhone(senderPhone);
        deliveryEntity.setReceiverFullName(receiverName);
        deliveryEntity.setReceiverEmail(receiverEmail);
        deliveryEntity.setReceiverPhone(receiverPhone);
        deliveryEntity.setReceiverDocumentNumber(receiverDocumentNumber);
        deliveryEntity.setCommentary(commentary);
        deliveryEntity.setFragile(isFragile);
        deliveryEntity.setDangerous(isDangerous);
        // The insurance flag is taken from isPotentialConding.
        deliveryEntity.setAddInsurance(isPotentialConding);
        deliveryEntity.setItemCount(itemCount);
        deliveryEntity.setItemValue(itemValue);
        deliveryEntity.setIdDeliveryTypeConfiguration(idDeliveryTypeConfiguration);


        deliveryInteractor.execute(new DeliveryInteractor.Callback() {
            @Override
            public void onSuccess(DeliveryEntity deliveryEntity) {

                // The result can arrive after deattach, so a missing view ends the callback and
                // leaves idDeliveryRequest unchanged.
                if (view == null) {
                    return;
                }

                view.dismissProgress();

                // Stored so sendRequestDelivery can refer to this request.
                idDeliveryRequest = deliveryEntity.getIdDeliveryRequest();

                // Configuration 42 decides between showing the success screen with the returned
                // entity and only revealing the postular button.
                if (visibleViewCode.equalsIgnoreCase("True")) {
                    view.sendSuccessDelivery(deliveryEntity);
                }else {
                    view.viewButtonPostular();

                }


            }

            @Override
            public void onError(String error) {
                if (view == null) {
                    return;
                }

                view.dismissProgress();
                view.onError(error);

            }
        }, deliveryEntity);

    }

    @Override
    public void sendRequestDelivery() {

        if (view == null) {
            return;
        }
        // Passes the id from the last successful send, or 0 if none has succeeded yet.
        view.onSendDeliveryRequest(idDeliveryRequest);

    }
}
