/*
 * Shows the user's list of settlements and opens a detail screen for the one tapped. onCreate
 * binds the views and attaches the list adapter, with this activity as its click callback. It then
 * creates the presenter, attaches this view to it and asks it to load. The presenter reports back
 * through showProgress, hideProgress, showMySettlementsList and showErrorMessage. On a load error,
 * a dialog offers a retry that calls the presenter again, or a cancel that closes the screen.
 */
package com.torbelor.tismartcab.client.presentation.network.view.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.SettlementEntity;
import com.torbelor.tismartcab.client.presentation.network.presenter.MySettlementsPresenter;
import com.torbelor.tismartcab.client.presentation.network.presenter.implementations.MySettlementsPresenterImpl;
import com.torbelor.tismartcab.client.presentation.network.view.adapter.RVMySettlementsAdapter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMySettlementsView;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;

import java.util.List;

public class MySettlementsActivity extends AppCompatActivity implements IMySettlementsView, RVMySettlementsAdapter.RVMySettlementsCallback {

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rvMySettlements)
    protected RecyclerView rvMySettlements;

    /**
     * Progress dialog from the latest showProgress call. It is null until the first one, which
     * hideProgress checks for.
     */
    private ProgressDialog dialog;

    private MySettlementsPresenter presenter;
    private RVMySettlementsAdapter mMySettlementsAdapter;

    /**
     * Builds the intent that starts this screen; it carries no extras.
     */
    public static Intent newInstance(Context context) {
        return new Intent(context, MySettlementsActivity.class);
    }

    //Metodos propios del ciclo de vida de la actividad
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_settlements);
        // Must follow setContentView, since binding looks up the toolbar and the list in the
        // inflated layout.
        ButterKnife.bind(this);

        setupToolbar();

        mMySettlementsAdapter = new RVMySettlementsAdapter();
        // The adapter calls onClickItem below with the tapped settlement.
        mMySettlementsAdapter.setCallback(this);
        rvMySettlements.setLayoutManager(new LinearLayoutManager(this));
        rvMySettlements.setAdapter(mMySettlementsAdapter);

        // The presenter gets the application context rather than this activity; the activity
        // itself is handed over only as the view in initialize.
        presenter = new MySettlementsPresenterImpl(getApplicationContext());
        presenter.initialize(this);
        // Loading is requested only after initialize has attached the view.
        presenter.listMySettlements();
    }

    @Override
    protected void onDestroy() {
        presenter.deattach();
        // Also dismisses a dialog that is still showing when the activity is destroyed.
        hideProgress();
        super.onDestroy();
    }

    //Configuraci√≥n de la Toolbar
    private void setupToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow, enabled in setupToolbar, acts as Back; the call still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //Callback del RecyclerView
    @Override
    public void onClickItem(SettlementEntity entity) {
        startActivity(MySettlementDetailActivity.newInstance(this, entity));
    }

    //Metodos propios de la vista IMySettlementsView
    @Override
    public void showProgress() {
        // Indeterminate and not cancelable, so the user cannot dismiss it; it stays until
        // hideProgress runs.
        dialog = ProgressDialog.show(this, "", getString(R.string.get_network_info_loader), true, false);
    }

    @Override
    public void hideProgress() {
        // Nothing to dismiss before the first showProgress.
        if (dialog == null) return;
        dialog.dismiss();
    }

    @Override
    public void showMySettlementsList(List<SettlementEntity> list) {
        // Replaces the whole list with the new results.
        mMySettlementsAdapter.cleanAndAddAll(list);
    }

    @Override
    public void showErrorMessage(String message) {
        // Reintentar and Cancelar label the positive and negative buttons.
        GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD, message,
                "Reintentar", "Cancelar", new GenericConfirmationDialog.GenericConfirmationDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Retry asks the presenter for the list again.
                if (presenter != null)
                    presenter.listMySettlements();
            }

            @Override
            public void onNegativeButtonClick() {
                // Cancel closes the screen rather than leaving it empty.
                finish();
            }
        }).show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }
}
