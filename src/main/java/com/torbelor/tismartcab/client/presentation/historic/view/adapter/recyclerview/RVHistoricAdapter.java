/*
 * Adapter for the ride history list, backed by its own list of services. clearAllAndAddAll swaps
 * in a new set and redraws every row. onCreateViewHolder inflates item_historic, and its holder
 * looks up the four text views once. onBindViewHolder fills them from the service at that position
 * through four format strings: date with time, origin, destination, and driver first and last
 * name.
 */
package com.torbelor.tismartcab.client.presentation.historic.view.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.ServiceEntity;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the ride history: date and time, origin, destination and driver.
 */
public class RVHistoricAdapter extends RecyclerView.Adapter<RVHistoricAdapter.RVHistoricAdapterViewHolder> {

    /**
     * The adapter owns this list. Callers' lists are never kept; their elements are copied in, so
     * later changes to a caller's list don't reach the rows.
     */
    private List<ServiceEntity> mLstServiceEntity = new ArrayList<>();

    /**
     * Clears first, so an empty argument leaves no rows. notifyDataSetChanged then rebinds every
     * visible row rather than animating single changes.
     */
    public void clearAllAndAddAll(List<ServiceEntity> lstServiceEntity) {
        mLstServiceEntity.clear();
        mLstServiceEntity.addAll(lstServiceEntity);
        notifyDataSetChanged();
    }

    @Override
    public RVHistoricAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot must be false here, because RecyclerView attaches item views itself.
        return new RVHistoricAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historic, parent, false));
    }

    @Override
    public void onBindViewHolder(RVHistoricAdapterViewHolder holder, int position) {
        ServiceEntity serviceEntity = mLstServiceEntity.get(position);
        // The row view's context resolves the string resources, so the adapter holds no Context of
        // its own.
        Context context = holder.itemView.getContext();
        // One format string takes two arguments, the date first and then the time.
        holder.tvItemHistoricDate.setText(context.getString(R.string.item_historic_date_format, serviceEntity.getDateService(), serviceEntity.getTimeService()));
        holder.tvItemHistoricOrigin.setText(context.getString(R.string.item_historic_origin_format, serviceEntity.getInitialAddress()));
        holder.tvItemHistoricDestination.setText(context.getString(R.string.item_historic_destination_format, serviceEntity.getFinalAddress()));
        holder.tvItemHistoricDriver.setText(context.getString(R.string.item_historic_driver_format, serviceEntity.getFirstNameDriver(), serviceEntity.getLastNameDriver()));
    }

    @Override
    public int getItemCount() {
        // The row count follows the owned list, so it is 0 until the first answer arrives.
        return mLstServiceEntity.size();
    }

    /**
     * Static, so the holder keeps no reference to the adapter. It caches the lookups so that
     * binding does not search the layout each time.
     */
    static class RVHistoricAdapterViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvItemHistoricDate, tvItemHistoricOrigin, tvItemHistoricDestination, tvItemHistoricDriver;

        public RVHistoricAdapterViewHolder(View itemView) {
            super(itemView);
            tvItemHistoricDate = (CustomTextView) itemView.findViewById(R.id.tvItemHistoricDate);
            tvItemHistoricOrigin = (CustomTextView) itemView.findViewById(R.id.tvItemHistoricOrigin);
            tvItemHistoricDestination = (CustomTextView) itemView.findViewById(R.id.tvItemHistoricDestination);
            tvItemHistoricDriver = (CustomTextView) itemView.findViewById(R.id.tvItemHistoricDriver);
        }
    }
}
