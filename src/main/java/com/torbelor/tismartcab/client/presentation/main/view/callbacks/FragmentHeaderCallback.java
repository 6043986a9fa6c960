package com.torbelor.tismartcab.client.presentation.main.view.callbacks;

/**
 * Lets the origin and destination headers tell the host whether their text is empty, so it can
 * show the favourite and recent places instead.
 */
public interface FragmentHeaderCallback {

    void onHeaderTextChangeShowFavorites(boolean isTextEmpty);
}
