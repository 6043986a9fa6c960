/*
 * Shows the detail of one settlement: the ride count, the direct, indirect and total profit, the
 * date range, and two lists of partner earnings, one direct and one indirect. The caller passes a
 * SettlementEntity through newInstance, and onCreate reads it and, if its id is positive, asks the
 * presenter for the detail, which arrives in showSettlementDetail. The period shown comes from the
 * passed entity rather than from the loaded detail, and it is formatted with a pattern read from
 * string resources in onCreate. On an error the user can retry with the same id or close the
 * screen.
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
import com.torbelor.tismartcab.client.presentation.network.model.SettlementDetailVM;
import com.torbelor.tismartcab.client.presentation.network.presenter.MySettlementDetailPresenter;
import com.torbelor.tismartcab.client.presentation.network.presenter.implementations.MySettlementDetailPresenterImpl;
import com.torbelor.tismartcab.client.presentation.network.view.adapter.RVMySettlementDetailAdapter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMySettlementDetailView;
import com.torbelor.tismartcab.client.presentation.utils.DateConverter;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;
import com.torbelor.tsmviews.views.CustomTextView;

public class MySettlementDetailActivity extends AppCompatActivity implements IMySettlementDetailView {

    /**
     * The extra key that newInstance writes and onCreate reads.
     */
    private static final String ARG_SETTLEMENT = "ARG_SETTLEMENT";

    private ProgressDialog dialog;
    private SettlementEntity settlementEntity;
    private MySettlementDetailPresenter presenter;
    /**
     * Read once in onCreate, so it is already set when showSettlementDetail formats the dates.
     */
    private String dateFormat;

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rvDirectsEarnings)
    protected RecyclerView rvDirectsEarnings;
    @BindView(R.id.rvIndirectsEarnings)
    protected RecyclerView rvIndirectsEarnings;
    @BindView(R.id.tvSettlementDetailTotalRides)
    protected CustomTextView tvSettlementDetailTotalRides;
    @BindView(R.id.tvSettlementDetailDirectProfit)
    protected CustomTextView tvSettlementDetailDirectProfit;
    @BindView(R.id.tvSettlementDetailIndirectProfit)
    protected CustomTextView tvSettlementDetailIndirectProfit;
    @BindView(R.id.tvSettlementDetailTotalProfit)
    protected CustomTextView tvSettlementDetailTotalProfit;
    @BindView(R.id.tvSettlementDetailPeriod)
    protected CustomTextView tvSettlementDetailPeriod;

    /**
     * Two adapters of the same type, one for each list, so the direct and indirect rows are filled
     * separately.
     */
    private RVMySettlementDetailAdapter mySettlementDetailAdapterDirect;
    private RVMySettlementDetailAdapter mySettlementDetailAdapterIndirect;

    /**
     * Stores the entity as a Parcelable extra, and onCreate reads it back with getParcelableExtra.
     */
    public static Intent newInstance(Context context, SettlementEntity settlementEntity) {
        Intent intent = new Intent(context, MySettlementDetailActivity.class);
        intent.putExtra(ARG_SETTLEMENT, settlementEntity);

        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_settlement_detail);

        ButterKnife.bind(this);
        setupToolbar();

        dateFormat = getString(R.string.my_settlements_date_format);

        rvDirectsEarnings.setLayoutManager(new LinearLayoutManager(this));
        rvIndirectsEarnings.setLayoutManager(new LinearLayoutManager(this));

        mySettlementDetailAdapterDirect = new RVMySettlementDetailAdapter();
        mySettlementDetailAdapterIndirect = new RVMySettlementDetailAdapter();
        rvDirectsEarnings.setAdapter(mySettlementDetailAdapterDirect);
        rvIndirectsEarnings.setAdapter(mySettlementDetailAdapterIndirect);

        // Created before the extra is read, because the request below goes through it.
        presenter = new MySettlementDetailPresenterImpl(this);
        presenter.initialize(this);

        // Without the extra nothing is requested and the screen keeps its empty layout.
        if (getIntent() != null && getIntent().hasExtra(ARG_SETTLEMENT)) {
            settlementEntity = getIntent().getParcelableExtra(ARG_SETTLEMENT);

            // An id of zero or less is skipped, so an entity with id 0 leaves both lists and all
            // totals empty.
            if (settlementEntity.getId() > 0) {
                presenter.getSettlement(settlementEntity.getId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the presenter is detached, so it does not outlive the
        // activity window.
        hideProgress();
        presenter.deattach();
        super.onDestroy();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        // Reuses the loader text of the network screen.
        dialog = ProgressDialog.show(this, "", getString(R.string.get_network_info_loader), true, false);
    }

    @Override
    public void hideProgress() {
        if (dialog == null) return;
        dialog.dismiss();
    }

    @Override
    public void showSettlementDetail(SettlementDetailVM settlementDetailVM) {
        // The direct and indirect rows go to their own adapters from the two lists of the detail
        // model.
        mySettlementDetailAdapterDirect.cleanAndAddAll(settlementDetailVM.getLstProfitPartnersDirect());
        mySettlementDetailAdapterIndirect.cleanAndAddAll(settlementDetailVM.getLstProfitPartnersIndirect());

        // Each amount is passed through FormatUtils.formatAmount and then through the shared
        // amount format string, while the ride count goes straight into its own format.
        tvSettlementDetailTotalRides.setText(getString(R.string.tv_settlement_detail_total_rides, settlementDetailVM.getRides()));
        tvSettlementDetailDirectProfit.setText(getString(R.string.tv_settlement_detail_amount_format, FormatUtils.formatAmount(settlementDetailVM.getAmountDirect())));
        tvSettlementDetailIndirectProfit.setText(getString(R.string.tv_settlement_detail_amount_format, FormatUtils.formatAmount(settlementDetailVM.getAmountIndirect())));
        tvSettlementDetailTotalProfit.setText(getString(R.string.tv_settlement_detail_amount_format, FormatUtils.formatAmount(settlementDetailVM.getAmountTotal())));

        // The dates come from the entity in the intent, which is set before any request is made,
        // because onCreate reads the extra before calling getSettlement.
        tvSettlementDetailPeriod.setText(getString(R.string.settlement_detail_date_range_format, DateConverter.getDateWithFormat(settlementEntity.getStartDate(), dateFormat), DateConverter.getDateWithFormat(settlementEntity.getEndDate(), dateFormat)));
    }

    @Override
    public void showErrorMessage(String message) {
        GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD, message, "Reintentar", "Cancelar", new GenericConfirmationDialog.GenericConfirmationDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Retry repeats the same positive-id check as onCreate before requesting the
                // settlement again.
                if (presenter != null && settlementEntity.getId() > 0) {
                    presenter.getSettlement(settlementEntity.getId());
                }
            }

            @Override
            public void onNegativeButtonClick() {
                finish();
            }
        }).show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }
}
