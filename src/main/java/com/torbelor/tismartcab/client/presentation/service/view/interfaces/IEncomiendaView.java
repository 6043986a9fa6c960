package com.torbelor.tismartcab.client.presentation.service.view.interfaces;

import com.torbelor.tismartcab.client.domain.entities.DeliveryEntity;

/**
 * View contract of the delivery ("encomienda") form. The error setters receive string resource
 * ids; the text setters receive a label and a View visibility constant.
 */
public interface IEncomiendaView {

    void textSobre(String sobre, int visibility);

    void textPackage(String package_, int visibility);

    void textRadioButton1(String rb1, int visibility);

    void textRadioButton2(String rb2, int visibility);

    void textRadioButton3(String rb3, int visibility);

    void onErrorSender(int resId);

    void onErrorReceicer(int resId);

    void onErrorItemCount(int resId);

    void onErrorItemValue(int resId);

    void errorSelectedTypeDelivery();

    void showProgress();

    void dismissProgress();

    /**
     * The delivery was registered; the entity carries its security code.
     */
    void sendSuccessDelivery(DeliveryEntity data);

    /**
     * Shows the label that tells the user drivers will apply, used when no code is shown.
     */
    void viewButtonPostular();

    void onError(String message);

    /**
     * The registered delivery can be requested; receives its id.
     */
    void onSendDeliveryRequest(int packageType);
}
