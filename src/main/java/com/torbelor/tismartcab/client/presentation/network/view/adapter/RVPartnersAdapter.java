/*
 * Shows partners in a list with each one's name, amount and number of partners, and reports a
 * tapped partner to a callback. The screen can sort the rows by name or by amount, in either
 * direction. Both sorts reorder the adapter's own list in place and redraw every row. A sort
 * therefore lasts only until the next cleanAndAddAll replaces the data with the incoming order.
 */
package com.torbelor.tismartcab.client.presentation.network.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.NetworkPartnerEntity;
import com.torbelor.tismartcab.client.presentation.ClientApplication;
import com.torbelor.tismartcab.client.presentation.network.model.enums.OrderStateEnum;
import com.torbelor.tismartcab.client.presentation.utils.FormatUtils;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RVPartnersAdapter extends RecyclerView.Adapter<RVPartnersAdapter.VHPartners> {

    private List<NetworkPartnerEntity> data = new ArrayList<>();
    /**
     * Optional click receiver set through setmCallback; when it is null, taps do nothing.
     */
    private RVPartnersCallback mCallback;

    public interface RVPartnersCallback {
        void onClickItem(NetworkPartnerEntity entity);
    }

    public void setmCallback(RVPartnersCallback mCallback) {
        this.mCallback = mCallback;
    }

    @Override
    public VHPartners onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VHPartners(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_partner, parent, false));
    }

    @Override
    public void onBindViewHolder(VHPartners holder, int position) {
        holder.bindView(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the items into the adapter's list, so any earlier sort is lost.
     */
    public void cleanAndAddAll(List<NetworkPartnerEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * DOWN sorts names A to Z, and any other value sorts Z to A, comparing lower-cased names. For
     * example, without lower-casing, "bruno" would sort after "Carla", because lower-case letters
     * come after upper-case ones.
     */
    public void orderByNames(OrderStateEnum stateEnum) {
        if (stateEnum == OrderStateEnum.DOWN) {
            // Collections.sort is stable, so partners with equal names keep their relative order.
            Collections.sort(data, new Comparator<NetworkPartnerEntity>() {
                @Override
                public int compare(NetworkPartnerEntity o1, NetworkPartnerEntity o2) {
                    return o1.getFullname().toLowerCase().compareTo(o2.getFullname().toLowerCase());
                }
            });
        } else {
            Collections.sort(data, new Comparator<NetworkPartnerEntity>() {
                @Override
                public int compare(NetworkPartnerEntity o1, NetworkPartnerEntity o2) {
                    return o2.getFullname().toLowerCase().compareTo(o1.getFullname().toLowerCase());
                }
            });
        }
        notifyDataSetChanged();
    }

    /**
     * DOWN sorts by total summary smallest first, and any other value sorts largest first. For
     * example, 5.0, 12.5 and 3.0 become 3.0, 5.0, 12.5 under DOWN and 12.5, 5.0, 3.0 otherwise.
     */
    public void orderByAmounts(OrderStateEnum stateEnum) {
        if (stateEnum == OrderStateEnum.DOWN) {
            Collections.sort(data, new Comparator<NetworkPartnerEntity>() {
                @Override
                public int compare(NetworkPartnerEntity o1, NetworkPartnerEntity o2) {
                    // Double.compare avoids subtraction and places NaN after every other value.
                    return Double.compare(o1.getTotalSummary(), o2.getTotalSummary());
                }
            });
        } else {
            Collections.sort(data, new Comparator<NetworkPartnerEntity>() {
                @Override
                public int compare(NetworkPartnerEntity o1, NetworkPartnerEntity o2) {
                    return Double.compare(o2.getTotalSummary(), o1.getTotalSummary());
                }
            });
        }
        // A full redraw, since every position may have moved.
        notifyDataSetChanged();
    }


    class VHPartners extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPartnerFullName)
        CustomTextView tvPartnerFullName;
        @BindView(R.id.tvPartnerGainForMe)
        CustomTextView tvPartnerGainForMe;
        @BindView(R.id.tvPartnersOfPartner)
        CustomTextView tvPartnersOfPartner;

        private VHPartners(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener is rebuilt on each bind and captures this entity, so a recycled row reports
         * the partner it now shows.
         */
        private void bindView(final NetworkPartnerEntity entity) {
            tvPartnerFullName.setText(entity.getFullname());
            // The amount is shown as formatted, without a surrounding format string.
            tvPartnerGainForMe.setText(FormatUtils.formatAmount(entity.getTotalSummary()));
            // The hierarchy node count goes into a format string read through the static
            // application context rather than the row's context.
            tvPartnersOfPartner.setText(ClientApplication.context.getString(R.string.item_partner_partners_of_partner_format, entity.getTotalHierarchyNodes()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallback != null) {
                        mCallback.onClickItem(entity);
                    }
                }
            });
        }
    }
}
