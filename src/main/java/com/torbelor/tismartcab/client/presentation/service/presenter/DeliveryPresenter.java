/*
 * Declares the delivery-request presenter, bound to an IEncomiendaView through BasePresenter. One
 * call loads configuration into the view and one records the chosen package type. Another submits
 * the sender, receiver and item details, and a last one follows up on the request that submission
 * created.
 */
package com.torbelor.tismartcab.client.presentation.service.presenter;

import com.torbelor.tismartcab.client.presentation.BasePresenter;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IEncomiendaView;

public interface DeliveryPresenter extends BasePresenter<IEncomiendaView> {
    void configurationEncomienda();

    void typeEncomienda(int selectedId);

    void sendEncomienda(String senderName,
                        String senderPhone,
                        String receiverName,
                        String receiverEmail,
                        String receiverPhone,
                        String receiverDocumentNumber,
                        String commentary,
                        boolean isFragile,
                        boolean isDangerous,
                        int itemCount,
                        double itemValue,
                        boolean isPotentialConding);

    void sendRequestDelivery();
}
