/*
 * Lists cost lines as pairs of description and value text, one row per CostEntity. addAll replaces
 * the whole list and redraws, and the value is shown through string concatenation without currency
 * formatting.
 */
package com.torbelor.tismartcab.client.presentation.service.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.CostEntity;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryHolder> {

    List<CostEntity> listCost;

    public SummaryAdapter() {
        this.listCost = new ArrayList<>();
    }

    @Override
    public SummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_summary, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(SummaryHolder holder, int position) {

        CostEntity costEntity = listCost.get(position);

        holder.tvSummaryDescription.setText(costEntity.getDescription());
        // Concatenating with "" turns the cost into its default string form, with no symbol and no
        // fixed number of decimals.
        holder.tvSummaryValue.setText(costEntity.getCostValue() + "");
    }

    /**
     * Uses two decimals and a dot separator whatever the device locale, so 12.5 gives "S/ 12.50".
     */
    private String stringFormatWithSymbol(double price) {

        return String.format(Locale.ENGLISH, "S/ %.2f", price);
    }

    /**
     * Puts the minus sign after the symbol, so it takes a positive magnitude: 3.1 gives "S/
     * -3.10".
     */
    private String stringFormatWithSymbolNegative(double price) {
        return String.format(Locale.ENGLISH, "S/ -%.2f", price);
    }

    /**
     * Copies the entries into this adapter's own list, so later additions to or removals from the
     * caller's list do not change the rows.
     */
    public void addAll(List<CostEntity> listCost) {

        this.listCost.clear();
        this.listCost.addAll(listCost);
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return listCost.size();
    }

    public class SummaryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_summary_description)
        CustomTextView tvSummaryDescription;

        @BindView(R.id.tv_summary_value)
        CustomTextView tvSummaryValue;

        public SummaryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
