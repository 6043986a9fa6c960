package com.torbelor.tismartcab.client.presentation;

/**
 * Common contract of the presenters. initialize attaches the view that receives the results, and
 * deattach drops it, so callbacks that arrive later do not reach a closed screen.
 */
public interface BasePresenter<V> {

    void initialize(V view);

    void deattach();
}
