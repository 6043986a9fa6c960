/*
 * Builds two interactors over one shared RadiusDataRepository: one fetches a client's radius
 * options and the other saves a chosen radius. Each interactor gets the application's background
 * and main-thread executors. A view must be attached through initialize first; without one, fetch
 * and update calls do nothing. Each fetched option becomes an inflated radio button, which is
 * handed to the view one at a time.
 */
package com.torbelor.tismartcab.client.presentation.main.presenter.implementations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.factory.RadiusDataStoreFactory;
import com.torbelor.tismartcab.client.data.mapper.RadiusDataMapper;
import com.torbelor.tismartcab.client.data.repositories.RadiusDataRepository;
import com.torbelor.tismartcab.client.domain.entities.RadiusEntity;
import com.torbelor.tismartcab.client.domain.interactor.implementations.RadiusInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.implementations.UpdateRadiusSearchInteractorImpl;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.RadiusInteractor;
import com.torbelor.tismartcab.client.domain.interactor.interfaces.UpdateRadiusSearchInteractor;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.main.presenter.RadiusPresenter;
import com.torbelor.tismartcab.client.presentation.main.view.interfaces.IRadiusView;
import com.torbelor.tsmviews.views.CustomRadioButton;

import java.util.List;

/**
 * Loads the client's search-radius options into the view and saves the chosen one. View calls are
 * made only while a view is attached.
 */
public class RadiusPresenterImpl implements RadiusPresenter {

  private Context mContext;
  private IRadiusView view;
  private RadiusInteractor radiusInteractor;
  private UpdateRadiusSearchInteractor updateRadiusSearchInteractor;

  /**
   * Both interactors share the same repository instance, which is built from a data store factory
   * and a mapper.
   */
  public RadiusPresenterImpl(Context mContext) {
    this.mContext = mContext;
    RadiusDataRepository radiusDataRepository =
        new RadiusDataRepository(new RadiusDataStoreFactory(), new RadiusDataMapper());
    radiusInteractor = new RadiusInteractorImpl(ClientApplication.threadExecutor,
        ClientApplication.mainThreadExecutor, radiusDataRepository);
    updateRadiusSearchInteractor = new UpdateRadiusSearchInteractorImpl(
        ClientApplication.threadExecutor, ClientApplication.mainThreadExecutor,
        radiusDataRepository);
  }

  @Override
  public void getRadiusClientByID(int idClient) {
    // A non-positive id is ignored silently, so no progress is shown and the view gets no
    // callback.
    if (idClient > 0) {
      executeRadiusKM(idClient);
    }
  }

  @Override
  public void updateRadiusClienteById(int idClient, int idRadius) {
    // Both ids must be positive, otherwise nothing is sent.
    if (idClient > 0 && idRadius > 0) {
      excuteUpdateRadiusSearch(idClient, idRadius);
    }
  }

  private void excuteUpdateRadiusSearch(int idClient, int idRadius) {
    // With no view attached the request is never made, so an update issued before initialize or
    // after deattach is dropped.
    if (view != null) {
      view.showProgress();
      updateRadiusSearchInteractor.execute(new UpdateRadiusSearchInteractor.Callback() {
        @Override
        public void onUpdateRadiusSearch() {
          // The view may have been detached while the request ran, so the callback checks again
          // before touching it.
          if (view == null) return;
          view.dismissProgress();
          view.updateRadioSuccess();
        }

        @Override
        public void onError(String message) {
          if (view == null) return;
          // On failure only the progress indicator is closed; the message is not shown to the
          // user.
          view.dismissProgress();
        }
      }, idClient, idRadius);
    }
  }

  @Override
  public void initialize(IRadiusView view) {
    this.view = view;
  }

  @Override
  public void deattach() {
    // Clearing the view makes any callback still pending return early.
    this.view = null;
  }

  private void executeRadiusKM(int idClient) {
    if (view != null) {
      view.showProgress();
      radiusInteractor.execute(new RadiusInteractor.Callback() {
        @Override
        public void onRadiusSearchSuccess(List<RadiusEntity> radius) {
          if (view == null) return;
          // With three options where only the second is active, three buttons reach showRadiusKm
          // and setIdRadius is called once, with the second option's id and text; it is called for
          // every active option.
          for (int i = 0; i < radius.size(); i++) {
            View view1 =
                LayoutInflater.from(mContext).inflate(R.layout.item_radio_button, null, false);
            CustomRadioButton customRadioButton =
                (CustomRadioButton) view1.findViewById(R.id.rb_option);
            customRadioButton.setText(radius.get(i).getRadio());
            // The button id is the configuration id, so the checked button's id identifies the
            // chosen option.
            customRadioButton.setId(radius.get(i).getIdConfiguration());
            customRadioButton.setChecked(radius.get(i).isActiveRadio());
            if (radius.get(i).isActiveRadio()) {
              view.setIdRadius(radius.get(i).getIdConfiguration(), radius.get(i).getRadio());
            }
            view.showRadiusKm(view1);
          }
          // Progress closes only after every button has been handed to the view.
          view.dismissProgress();
        }

        @Override
        public void onError(String message) {
          if (view == null) return;
          view.dismissProgress();
        }
      }, idClient);
    }
  }
}
