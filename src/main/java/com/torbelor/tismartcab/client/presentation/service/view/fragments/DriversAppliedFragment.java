/*
 * Shows the drivers who have applied to a ride request and hands the driver the rider chooses to
 * the host activity. When the view is created, it binds the layout, builds a presenter from the
 * activity and the fragment arguments, and fills the list from the parcelable list stored under
 * ARG_DRIVERSAPPLIED. Later arrivals come in through newDriverApplied: the presenter fetches the
 * driver and passes it back to onGetDriverApplied, which appends it to the list. With auto-select
 * on, position 0 goes to the presenter at once, the list is hidden, and the presenter's
 * onDriverSelectedToRide result is forwarded to the activity callback.
 */
package com.torbelor.tismartcab.client.presentation.service.view.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.main.view.activities.MainActivity;
import com.torbelor.tismartcab.client.presentation.service.presenter.DriversAppliedPresenter;
import com.torbelor.tismartcab.client.presentation.service.presenter.implementations.DriversAppliedPresenterImpl;
import com.torbelor.tismartcab.client.presentation.service.view.adapter.recyclerview.RVDriversAppliedAdapter;
import com.torbelor.tismartcab.client.presentation.service.view.adapter.recyclerview.interfaces.RVDriversAppliedAdapterListener;
import com.torbelor.tismartcab.client.presentation.service.view.callback.DriversAppliedFragmentCallback;
import com.torbelor.tismartcab.client.presentation.service.view.interfaces.IDriversAppliedView;
import com.torbelor.tismartcab.client.presentation.utils.AlertUtils;
import com.torbelor.tsmviews.views.CustomTextView;

public class DriversAppliedFragment extends Fragment implements IDriversAppliedView, RVDriversAppliedAdapterListener {
    /**
     * Key under which the initial drivers are stored in the arguments Bundle; onCreateView reads
     * it with getParcelableArrayList.
     */
    public final static String ARG_DRIVERSAPPLIED = "arg_drivers";
    @BindView(R.id.tvChooseDriver)
    CustomTextView tvChooseDriver;
    @BindView(R.id.rvDriversApplied)
    RecyclerView rvDriversApplied;
    @BindView(R.id.ivDriversAppliedCancel)
    ImageView ivDriversAppliedCancel;
    @BindView(R.id.pgb)
    ProgressBar pgb;
    private DriversAppliedPresenter mDriversAppliedPresenter;
    private RVDriversAppliedAdapter mRVDriversAppliedAdapter;
    /**
     * Assigned only in onAttach, and only when the host is a MainActivity; cancel and
     * driver-selection events all go through it.
     */
    private DriversAppliedFragmentCallback mDriversAppliedFragmentCallback;
    /**
     * Stays false unless configuration entry 15 exists with value "0", so auto-select is off by
     * default.
     */
    private boolean mAutoSelect = false;
    private Unbinder mUnbinder;

    /**
     * Both onAttach overloads store the same callback, so it is set whichever overload the
     * platform calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MainActivity) {
            mDriversAppliedFragmentCallback = (DriversAppliedFragmentCallback) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mDriversAppliedFragmentCallback = (DriversAppliedFragmentCallback) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_driversapplied, container, false);
        // Binding must happen before the fields tvChooseDriver, rvDriversApplied and pgb are
        // touched below; the Unbinder is kept for onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        // A new presenter is built on every view creation, using the activity and the same
        // arguments that hold the initial driver list.
        mDriversAppliedPresenter = new DriversAppliedPresenterImpl(getActivity(), getArguments());
        mDriversAppliedPresenter.initialize(this);
        mRVDriversAppliedAdapter = new RVDriversAppliedAdapter(this);

        // Configuration 15 decides whether the first applied driver is selected automatically
        for (ConfigurationEntity configurationEntity : ClientApplication.configuration) {
            if (configurationEntity.getConfigurationID() == 15) {
                // For example, a value of "0" gives mAutoSelect = true, and "1" gives false; break
                // stops at the first matching entry.
                mAutoSelect = configurationEntity.getValue().equals("0");
                break;
            }
        }

        rvDriversApplied.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDriversApplied.setAdapter(mRVDriversAppliedAdapter);
        mRVDriversAppliedAdapter.clearAllAndAddAll(getArguments().getParcelableArrayList(ARG_DRIVERSAPPLIED));
        // The spinner shows only while the list is empty, meaning no driver has applied yet.
        pgb.setVisibility(mRVDriversAppliedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the header's space in the layout while auto-select
        // hides it.
        tvChooseDriver.setVisibility(mAutoSelect ? View.INVISIBLE : View.VISIBLE);

        // Auto-select needs at least one driver; it always takes position 0 and hides the list, so
        // the rider never picks.
        if (mRVDriversAppliedAdapter.getItemCount() > 0 && mAutoSelect) {
            rvDriversApplied.setVisibility(View.GONE);
            mDriversAppliedPresenter.onDriverSelected(mRVDriversAppliedAdapter.getItemAtPositon(0));
        } else {
            rvDriversApplied.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick(R.id.ivDriversAppliedCancel)
    protected void cancelRequest() {
        mDriversAppliedFragmentCallback.onCancelRequest(true);
    }

    @Override
    public void onStart() {
        // Runs again on each start, so on first display initialize is called twice: once in
        // onCreateView and once here.
        super.onStart();
        mDriversAppliedPresenter.initialize(this);
    }

    @Override
    public void onSelectDriverToRide(DriverEntity driverEntity) {
        mDriversAppliedFragmentCallback.onSelectDriverToRide(driverEntity);
    }

    @Override
    public void onRequestEtaDriver(DriverEntity driverEntity) {
        mDriversAppliedPresenter.getEtaDriver(driverEntity);
    }

    @Override
    public void onError(String message) {
        AlertUtils.showMessageAccept(getActivity(), R.string.app_name, message, R.string.accept, null);
    }

    @Override
    public void onGetEtaDriver(int index, String eta) {
        mRVDriversAppliedAdapter.updateEta(index, eta);
    }

    @Override
    public void onDriverSelectedToRide(DriverEntity driveEntity) {
        mDriversAppliedFragmentCallback.onSelectDriverToRide(driveEntity);
    }

    /**
     * With auto-select on, each arrival sends position 0 to the presenter again, not the newly
     * added driver.
     */
    @Override
    public void onGetDriverApplied(DriverEntity driverEntity) {
        mRVDriversAppliedAdapter.add(driverEntity);
        if (mRVDriversAppliedAdapter.getItemCount() > 0 && mAutoSelect) {
            rvDriversApplied.setVisibility(View.GONE);
            mDriversAppliedPresenter.onDriverSelected(mRVDriversAppliedAdapter.getItemAtPositon(0));
        }
        pgb.setVisibility(mRVDriversAppliedAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the bindings are cleared, so that the view fields it
        // reaches through this fragment are still set while detaching.
        super.onDestroyView();
        mDriversAppliedPresenter.deattach();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Entry point for drivers who apply after the fragment is shown; it does nothing until
     * onCreateView has created the presenter.
     */
    public void newDriverApplied(int driverId, int requestId) {
        if (mDriversAppliedPresenter != null) {
            mDriversAppliedPresenter.getDriverApplied(driverId, requestId);
        }
    }

    /**
     * Removes by adapter position only; the caller must supply a position that is still valid.
     */
    public void removeDriverApplied(int position) {
        mRVDriversAppliedAdapter.remove(position);
    }
}
