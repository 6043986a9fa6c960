/*
 * Shows settlements as rows with their date range and amount, and reports a tapped row's
 * settlement to a callback. The date pattern is read once from string resources, through the
 * application context, when the adapter is built. That pattern is then used for both ends of every
 * range. cleanAndAddAll replaces the data as a whole. Each click looks up the settlement by the
 * holder's current adapter position, so it follows the row even after the list changes.
 */
package com.torbelor.tismartcab.client.presentation.network.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.SettlementEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.utils.DateConverter;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RVMySettlementsAdapter extends RecyclerView.Adapter<RVMySettlementsAdapter.VHMySettlements> {

    private List<SettlementEntity> data = new ArrayList<>();
    /**
     * Receives taps. It may stay null, in which case clicks are ignored.
     */
    private RVMySettlementsCallback mCallback;
    /**
     * Date pattern applied to the start and end dates of every row.
     */
    private String dateFormat;

    public RVMySettlementsAdapter() {
        // Reads through the static application context, so that context must be set before an
        // adapter is created.
        dateFormat = ClientApplication.context.getString(R.string.my_settlements_date_format);
    }

    public void setCallback(RVMySettlementsCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public VHMySettlements onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHMySettlements(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_settlement, parent, false));
    }

    @Override
    public void onBindViewHolder(VHMySettlements holder, int position) {
        holder.bindView(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void cleanAndAddAll(List<SettlementEntity> list) {
        data.clear();
        data.addAll(list);
        // Redraws all rows; no finer-grained change events are sent.
        notifyDataSetChanged();
    }

    public interface RVMySettlementsCallback {
        void onClickItem(SettlementEntity entity);
    }

    class VHMySettlements extends RecyclerView.ViewHolder {

        @BindView(R.id.tvMySettlementRange)
        CustomTextView tvMySettlementRange;
        @BindView(R.id.tvMySettlementAmount)
        CustomTextView tvMySettlementAmount;

        VHMySettlements(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, including when a recycled holder receives a different settlement.
         */
        void bindView (final SettlementEntity entity) {
            tvMySettlementRange.setText(
                    tvMySettlementRange.getContext()
                            .getString(R.string.my_settlements_date_range_format,
                                DateConverter.getDateWithFormat(entity.getStartDate(), dateFormat),
                                DateConverter.getDateWithFormat(entity.getEndDate(), dateFormat)
                            )
            );
            tvMySettlementAmount.setText(
                    tvMySettlementAmount.getContext()
                            .getString(R.string.my_settlements_amount_format,
                                    FormatUtils.formatAmount(entity.getAmount())
                            )
            );
            // The same listener instance is reattached on every bind. It does not capture the
            // entity.
            itemView.setOnClickListener(onClickItemListener);
        }

        /**
         * Created once per holder. It reads data at click time rather than holding the settlement
         * that was bound.
         */
        private View.OnClickListener onClickItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is being removed, or the data changed and has not been
                // laid out yet. In that case the click is dropped instead of indexing with -1.
                if (mCallback != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mCallback.onClickItem(data.get(getAdapterPosition()));
                }
            }
        };


    }
}
