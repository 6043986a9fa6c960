/*
 * Lists the partners of a settlement detail, one row each with a name and an earned amount. The
 * adapter keeps its own list, which cleanAndAddAll replaces as a whole. Each row is bound from the
 * item at its position through the nested view holder.
 */
package com.torbelor.tismartcab.client.presentation.network.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.network.model.SettlementDetailPartnerItemVM;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RVMySettlementDetailAdapter extends RecyclerView.Adapter<RVMySettlementDetailAdapter.VHMySettlementDetail> {

    /**
     * Owned by the adapter and starts empty, so no rows show until cleanAndAddAll is called.
     */
    private List<SettlementDetailPartnerItemVM> data = new ArrayList<>();

    @Override
    public VHMySettlementDetail onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the item layout's layout params apply.
        return new VHMySettlementDetail(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_settlement_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(VHMySettlementDetail holder, int position) {
        holder.bindView(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the items in rather than keeping the caller's list, then redraws every row. An empty
     * list clears the screen.
     */
    public void cleanAndAddAll(List<SettlementDetailPartnerItemVM> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    class VHMySettlementDetail extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFullName)
        CustomTextView tvFullName;
        @BindView(R.id.tvTotalEarning)
        CustomTextView tvTotalEarning;

        public VHMySettlementDetail(View itemView) {
            super(itemView);
            // Binds the two text views declared above from this row's own view.
            ButterKnife.bind(this, itemView);
        }

        void bindView (SettlementDetailPartnerItemVM item) {
            tvFullName.setText(item.getName());
            // The amount is formatted first by FormatUtils and then placed into the row's format
            // string.
            tvTotalEarning.setText(
                    tvTotalEarning.getContext()
                            .getString(R.string.tv_settlement_detail_amount_format, FormatUtils.formatAmount(item.getAmount()))
            );
        }
    }
}
