/*
 * Three ordering states; the next state is DOWN from OFF or UP, and UP from DOWN.
 */
package com.torbelor.tismartcab.client.presentation.network.model.enums;

public enum OrderStateEnum {
    OFF, UP, DOWN;

    public OrderStateEnum getNextOrderState() {
        return this == OFF ? DOWN : this == UP ? DOWN : UP;
    }
}
