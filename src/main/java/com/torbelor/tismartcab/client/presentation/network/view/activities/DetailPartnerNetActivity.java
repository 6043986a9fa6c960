/*
 * Shows the details of one network partner passed in the launching intent: name, phone, email, a
 * count of hierarchy nodes, two ride totals and three amounts. onCreate binds the views, sets up
 * the toolbar, attaches a presenter, then formats the partner's values into string resources. If
 * the intent lacks the partner extra, every view keeps its layout text. onDestroy detaches the
 * presenter.
 */
package com.torbelor.tismartcab.client.presentation.network.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.NetworkPartnerEntity;
import com.torbelor.tismartcab.client.presentation.network.presenter.DetailPartnerNetPresenter;
import com.torbelor.tismartcab.client.presentation.network.presenter.implementations.DetailPartnerNetPresenterImpl;
import com.torbelor.tismartcab.client.presentation.network.view.interfaces.IDetailPartnerNetView;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tsmviews.views.CustomTextView;

public class DetailPartnerNetActivity extends AppCompatActivity implements IDetailPartnerNetView {

	/**
	 * Extra key shared by newInstance and onCreate.
	 */
	private static final String ARG_PARTNER = "ARG_PARTNER";

	@BindView(R.id.toolbar)
	protected Toolbar toolbar;

	@BindView(R.id.tvFullNamePartner)
	protected CustomTextView tvFullNamePartner;

	@BindView(R.id.tvPhonePartner)
	protected CustomTextView tvPhonePartner;

	@BindView(R.id.tvEmailPartner)
	protected CustomTextView tvEmailPartner;

	@BindView(R.id.tvTotalPartners)
	protected CustomTextView tvTotalPartners;

	@BindView(R.id.tvTotalRidesPartner)
	protected CustomTextView tvTotalRidesPartner;

	@BindView(R.id.tvTotalAmountPartner)
	protected CustomTextView tvTotalAmountPartner;

	@BindView(R.id.tvTotalRidesNetwork)
	protected CustomTextView tvTotalRidesNetwork;

	@BindView(R.id.tvTotalAmountNetwork)
	protected CustomTextView tvTotalAmountNetwork;

	@BindView(R.id.tvTotalAmountSummary)
	protected CustomTextView tvTotalAmountSummary;

	private DetailPartnerNetPresenter presenter;

	/**
	 * Builds the launch intent; onCreate reads the partner back with getParcelableExtra.
	 */
	public static Intent newInstance(Context context, NetworkPartnerEntity partner) {
		final Intent intent = new Intent(context, DetailPartnerNetActivity.class);
		intent.putExtra(ARG_PARTNER, partner);
		return intent;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_partner);
		ButterKnife.bind(this);
		setupToolbar();

		presenter = new DetailPartnerNetPresenterImpl();
		presenter.initialize(this);

		// Without the extra, nothing is filled in and the views keep their layout text.
		if (getIntent() != null && getIntent().hasExtra(ARG_PARTNER)) {
			final NetworkPartnerEntity partner = getIntent().getParcelableExtra(ARG_PARTNER);
			tvFullNamePartner.setText(partner.getFullname());
			tvEmailPartner.setText(partner.getEmail());
			tvPhonePartner.setText(partner.getPhoneNumber());

			// The raw node count goes into a format string resource without further formatting.
			tvTotalPartners.setText(getString(R.string.partner_detail_partners_count_format, partner.getTotalHierarchyNodes()));

			// The partner rides view shows getTotalRide, and the network rides view shows
			// getTotalRidesToParent; both use the same format resource.
			tvTotalRidesPartner.setText(getString(R.string.partner_detail_rides_format, partner.getTotalRide()));
			tvTotalRidesNetwork.setText(getString(R.string.partner_detail_rides_format, partner.getTotalRidesToParent()));

			// The partner amount view shows getTotalAportToParent and the network amount view
			// shows getTotalPay; each goes through FormatUtils.formatAmount before the format
			// resource.
			tvTotalAmountPartner.setText(getString(R.string.partner_detail_amount_format, FormatUtils.formatAmount(partner.getTotalAportToParent())));
			tvTotalAmountNetwork.setText(getString(R.string.partner_detail_amount_format, FormatUtils.formatAmount(partner.getTotalPay())));

			// The summary adds the two amounts shown above and only then formats the sum; for
			// example, 10 and 5 are shown as the formatted amount of 15.
			tvTotalAmountSummary.setText(getString(R.string.partner_detail_amount_format, FormatUtils.formatAmount(partner.getTotalPay() + partner.getTotalAportToParent())));

		}
	}

	@Override
	protected void onDestroy() {
		// Detaches the presenter before the activity is destroyed.
		presenter.deattach();
		super.onDestroy();
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves like the back button; the result still comes from
			// super.
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
