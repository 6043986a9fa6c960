/*
 * Shows the user's network screen: the network code, the total to pay, the partner count and a
 * sortable partner list, all filled in by a presenter that calls back through the IMyNetworkView
 * methods. onCreate binds the views, builds the adapter, creates the presenter and asks it for
 * configuration, while onStart requests the network info on every start, so the data reloads
 * whenever the screen becomes visible again. showMyNetworkInfo stores the received entity, which
 * the share, copy and payment handlers read later, and it decides whether the payment label opens
 * a payment request or the info dialog. Two order-state fields record how the list is sorted, and
 * after any header click at most one of them is not OFF.
 */
package com.torbelor.tismartcab.client.presentation.network.view.activities;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.NetworkInfoEntity;
import com.torbelor.tismartcab.client.domain.entities.NetworkPartnerEntity;
import com.torbelor.tismartcab.client.presentation.network.model.UserInfoRequestPayVM;
import com.torbelor.tismartcab.client.presentation.network.model.enums.OrderStateEnum;
import com.torbelor.tismartcab.client.presentation.network.presenter.MyNetworkPresenter;
import com.torbelor.tismartcab.client.presentation.network.presenter.implementations.MyNetworkPresenterImpl;
import com.torbelor.tismartcab.client.presentation.network.view.adapter.RVPartnersAdapter;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IMyNetworkView;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tismartcab.client.presentation.utils.dialogs.dialog.GenericConfirmationDialog;
import com.torbelor.tsmviews.views.CustomTextView;

public class MyNetworkActivity extends AppCompatActivity implements IMyNetworkView, RVPartnersAdapter.RVPartnersCallback {

    public static final int REQUEST_PAY_REQUEST_CODE = 10001;

    /**
     * Kept from showProgress so that hideProgress and onDestroy can dismiss the same dialog.
     */
    private ProgressDialog dialog;

    /**
     * Both fields start OFF, and that is what makes the first showMyNetworkInfo apply the default
     * name sort.
     */
    private OrderStateEnum orderStateNames = OrderStateEnum.OFF;
    private OrderStateEnum orderStateAmounts = OrderStateEnum.OFF;

    /**
     * Stays null until showMyNetworkInfo runs, so the share and copy handlers do nothing before
     * the first load.
     */
    private NetworkInfoEntity networkInfoEntity;

    private MyNetworkPresenter presenter;

    private RVPartnersAdapter rvPartnersAdapter;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.rvPartners)
    protected RecyclerView rvPartners;
    @BindView(R.id.tvMyNetworkCode)
    protected TextView tvMyNetworkCode;
    @BindView(R.id.tvAmountPay)
    protected TextView tvAmountPay;
    @BindView(R.id.tvPartnersCount)
    protected TextView tvPartnersCount;
    @BindView(R.id.ivNamesOrder)
    protected ImageView ivNamesOrder;
    @BindView(R.id.ivAmountsOrder)
    protected ImageView ivAmountsOrder;
    @BindView(R.id.tvMySettlements)
    protected CustomTextView tvMySettlements;
    @BindView(R.id.tvRequestPayment)
    protected CustomTextView tvRequestPayment;

    /**
     * Defaults for the info dialog text, used until the presenter supplies configured values
     * through setMinAmountPay and setMinAmountRequestTaxi.
     */
    private double minAmountPay = 500;
    private double minAmountRequestTaxi = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_network);

        ButterKnife.bind(this);

        setupToolbar();

        rvPartnersAdapter = new RVPartnersAdapter();
        // The activity receives row taps through onClickItem.
        rvPartnersAdapter.setmCallback(this);

        rvPartners.setLayoutManager(new LinearLayoutManager(this));
        rvPartners.setAdapter(rvPartnersAdapter);

        // Created after ButterKnife.bind and the adapter setup, because presenter callbacks such
        // as showMyNetworkInfo write to the bound views and to the adapter.
        presenter = new MyNetworkPresenterImpl(this);
        presenter.initialize(this);
        presenter.getConfiguration();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only on create, so the totals refresh when the user returns
        // from the settlements or payment screens.
        presenter.getMyNetworkInfo();
    }

    @Override
    protected void onDestroy() {
        presenter.deattach();
        // Dismissing here keeps a progress window from staying attached to a destroyed activity.
        hideProgress();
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
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tvMySettlements)
    protected void onClickMySettements() {
        startActivity(MySettlementsActivity.newInstance(this));
    }

    @OnClick(R.id.ivShareCode)
    protected void onClickShareCode() {
        if (networkInfoEntity != null) {
            // Sends the text through ACTION_SEND with type text/plain, so any app that accepts
            // shared text can receive it.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.text_share_code, networkInfoEntity.getMyNetworkCode()));
            sendIntent.setType("text/plain");

            startActivity(sendIntent);
        }
    }

    @OnClick(R.id.ivCopy)
    protected void onClickCopy() {
        if (networkInfoEntity != null) {
            Toast.makeText(this, getString(R.string.toast_copy_text), Toast.LENGTH_SHORT).show();

            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The network code serves as both the clip label and the copied text.
            ClipData clip = ClipData.newPlainText(networkInfoEntity.getMyNetworkCode(), networkInfoEntity.getMyNetworkCode());
            clipboard.setPrimaryClip(clip);
        }
    }

    @OnClick(R.id.ivInfo)
    protected void onClickInfo() {
        // The message embeds both minimum amounts after formatting, which are 500 and 10 until the
        // setters change them; the dialog has only an accept button and no listener.
        GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK, getString(R.string.alert_info_payment_text, FormatUtils.formatAmount(minAmountPay), FormatUtils.formatAmount(minAmountRequestTaxi)), "Aceptar", null, null)
                .show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    /**
     * Reached only through the listener that showMyNetworkInfo attaches when canCharge is true.
     * Confirming copies the user's personal data and total pay into a UserInfoRequestPayVM and
     * opens CollectionRequestActivity with it.
     */
    private void onClickRequestPayment() {
        GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.OK, getString(R.string.alert_request_payment_text), "Aceptar", null, new GenericConfirmationDialog.GenericConfirmationDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                UserInfoRequestPayVM userInfoRequestPayVM = new UserInfoRequestPayVM();
                userInfoRequestPayVM.setFirstname(networkInfoEntity.getFirstname());
                userInfoRequestPayVM.setLastname(networkInfoEntity.getLastname());
                userInfoRequestPayVM.setEmail(networkInfoEntity.getEmail());
                userInfoRequestPayVM.setPhoneNumber(networkInfoEntity.getPhone());
                userInfoRequestPayVM.setDocumentType(networkInfoEntity.getDocumentType());
                userInfoRequestPayVM.setDocumentNumber(networkInfoEntity.getDocumentNumber());
                userInfoRequestPayVM.setAmount(networkInfoEntity.getTotalPay());

                startActivity(CollectionRequestActivity.newInstance(MyNetworkActivity.this, userInfoRequestPayVM));
            }

            @Override
            public void onNegativeButtonClick() {

            }
        }).show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void onClickItem(NetworkPartnerEntity entity) {
        startActivity(DetailPartnerNetActivity.newInstance(this, entity));
    }

    @Override
    public void showProgress() {
        dialog = ProgressDialog.show(this, "", getString(R.string.get_network_info_loader), true, false);
    }

    @Override
    public void hideProgress() {
        // Returns quietly when showProgress was never called, as in an early onDestroy.
        if (dialog == null) return;
        dialog.dismiss();
    }

    @Override
    public void showErrorMessage(String message) {
        // Retry asks the presenter for the network info again, and cancel closes the screen.
        GenericConfirmationDialog.newInstance(this, GenericConfirmationDialog.ImageStateEnum.BAD, message, "Reintentar", "Cancelar", new GenericConfirmationDialog.GenericConfirmationDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (presenter != null) {
                    presenter.getMyNetworkInfo();
                }
            }

            @Override
            public void onNegativeButtonClick() {
                finish();
            }
        }).show(getFragmentManager(), GenericConfirmationDialog.TAG);
    }

    @Override
    public void showErrorMessage(int messageResId) {
        showErrorMessage(getString(messageResId));
    }

    @Override
    public void showMyNetworkInfo(NetworkInfoEntity networkInfoEntity) {
        this.networkInfoEntity = networkInfoEntity;

        tvMyNetworkCode.setText(networkInfoEntity.getMyNetworkCode());
        tvAmountPay.setText(FormatUtils.formatAmount(networkInfoEntity.getTotalPay()));
        tvPartnersCount.setText(String.valueOf(networkInfoEntity.getMyNetworkPartnerList().size()));

        // The settlements link is only ever made visible here and never hidden again, so it stays
        // shown after later loads.
        if (networkInfoEntity.hasSettlements()) {
            tvMySettlements.setVisibility(View.VISIBLE);
        }

        // A user who can charge gets an accent-colored label that opens the payment request, and
        // everyone else gets a grey label that opens the dialog about the minimum amounts. The
        // listener is replaced on each load, so a reload also updates what a tap does.
        if (networkInfoEntity.canCharge()) {
            tvRequestPayment.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorAccent, null));
            tvRequestPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickRequestPayment();
                }
            });
        } else {
            tvRequestPayment.setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorDimGray, null));
            tvRequestPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickInfo();
                }
            });
        }

        rvPartnersAdapter.cleanAndAddAll(networkInfoEntity.getMyNetworkPartnerList());
        // The first load sorts by name through handleOrderClick; a reload keeps the chosen order.
        if (orderStateAmounts != OrderStateEnum.OFF) {
            rvPartnersAdapter.orderByAmounts(orderStateAmounts);
        } else if (orderStateNames != OrderStateEnum.OFF) {
            rvPartnersAdapter.orderByNames(orderStateNames);
        } else {
            // performClick runs handleOrderClick as a real tap would, advancing names from OFF and
            // redrawing both icons; calling orderByNames directly would leave the icons unchanged.
            ivNamesOrder.performClick();
        }
    }

    @Override
    public void setMinAmountPay(double minPay) {
        minAmountPay = minPay;
    }

    @Override
    public void setMinAmountRequestTaxi(double minAmountRaqTaxi) {
        minAmountRequestTaxi = minAmountRaqTaxi;
    }

    @OnClick({R.id.ivNamesOrder, R.id.ivAmountsOrder})
    protected void handleOrderClick(View view) {
        if (view.getId() == R.id.ivNamesOrder) {
            orderStateNames = orderStateNames.getNextOrderState();
            rvPartnersAdapter.orderByNames(orderStateNames);

            orderStateAmounts = OrderStateEnum.OFF;
        } else if (view.getId() == R.id.ivAmountsOrder) {
            orderStateAmounts = orderStateAmounts.getNextOrderState();
            rvPartnersAdapter.orderByAmounts(orderStateAmounts);

            orderStateNames = OrderStateEnum.OFF;
        }
        changeDrawableByOrderState(ivNamesOrder, orderStateNames);
        changeDrawableByOrderState(ivAmountsOrder, orderStateAmounts);
    }

    private void changeDrawableByOrderState(ImageView imageView, OrderStateEnum orderStateEnum) {
        // UP and DOWN get their arrow icons, and OFF or any other value shows the neutral icon.
        int drawable = R.drawable.ic_ordenar_off;
        if (orderStateEnum == OrderStateEnum.DOWN) {
            drawable = R.drawable.ic_ordenar_down;
        } else if (orderStateEnum == OrderStateEnum.UP) {
            drawable = R.drawable.ic_ordenar_up;
        }
        imageView.setImageResource(drawable);
    }
}
