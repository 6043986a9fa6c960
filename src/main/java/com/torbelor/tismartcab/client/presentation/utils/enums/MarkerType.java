package com.torbelor.tismartcab.client.presentation.utils.enums;

import com.torbelor.tismartcab.client.R;

/**
 * Map markers of a ride: the driver's car, anchored at its centre so that it turns in place, and
 * the origin and destination pins, anchored at their bottom tip.
 */
public enum MarkerType {

    DRIVER(R.drawable.ic_pin_car, 0.5f, 0.5f),
    ORIGIN(R.drawable.ic_pin_blue, 0.5f, 1.0f),
    DESTINY(R.drawable.ic_pin_red, 0.5f, 1.0f);

    private int image;
    private float anchorX;
    private float anchorY;

    MarkerType(int image, float anchorX, float anchorY) {
        this.image = image;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public int getImage() {
        return image;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }
}
