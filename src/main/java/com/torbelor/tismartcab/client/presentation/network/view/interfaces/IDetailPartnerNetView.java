/*
 * Lets a presenter check whether the partner detail screen is finishing.
 */
package com.torbelor.tismartcab.client.presentation.network.view.interfaces;

public interface IDetailPartnerNetView {
    boolean isFinishing();
}
