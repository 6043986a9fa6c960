/*
 * Shows configuration choices of service, vehicle and payment block types as icon-and-text rows,
 * marking the row whose id equals selectedConfigurationId. The My Network payment row follows the
 * shared MyNetworkState instead. Taps on enabled rows save service or vehicle ids to
 * ShareAppPreferences, call onRefreshTarifario, then report the option. setMyNetworkState must be
 * called before any row is bound and before the two-argument updateOptions.
 */
package com.torbelor.tismartcab.client.presentation.service.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.domain.entities.ConfigurationEntity;
import com.torbelor.tismartcab.client.domain.entities.enums.BlockType;
import com.torbelor.tismartcab.client.presentation.service.view.model.MyNetworkState;
import com.torbelor.tismartcab.client.presentation.service.view.model.PaymentTypeEnum;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RVOptionAdapter extends RecyclerView.Adapter<RVOptionAdapter.VHOption> {
    private MyNetworkState myNetworkState;
    /**
     * Id of the highlighted option, compared with each entity's configuration id; it stays 0 until
     * updateOptions or updateSelected sets it.
     */
    private int selectedConfigurationId;
    private int selectedSecondaryConfigurationId;
    public Context context;
    public ArrayList<ConfigurationEntity> lst = new ArrayList<>();
    public OnClickOption onClickOption;
    private List<Integer> paymentTypesWithMyNetwork = Arrays.asList(PaymentTypeEnum.CASH.id, PaymentTypeEnum.CREDIT_CARD.id,
            PaymentTypeEnum.MY_NETWORK.id);


    public RVOptionAdapter(Context context, OnClickOption onClickOption) {
        this.context = context;
        this.onClickOption = onClickOption;
    }

    @Override
    public VHOption onCreateViewHolder(ViewGroup parent, int viewType) {

        return new VHOption(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(VHOption holder, int position) {

        final ConfigurationEntity entity = lst.get(position);

        if (selectedConfigurationId == entity.getConfigurationID()) {
            holder.ivOption.setSelected(true);
        } else {
            holder.ivOption.setSelected(false);
        }
        // Runs after the id check so that, for the My Network payment row, the flag in the state
        // object overrides the id match.
        if (entity.getBlockType() == BlockType.PAYMENT_TYPE && PaymentTypeEnum.MY_NETWORK.id
                == entity.getConfigurationID()) {
            holder.ivOption.setSelected(myNetworkState.isMyNetworkSelected());
        }

        // An image resource of 0 means the row has no icon; otherwise the drawable sits above the
        // text.
        Drawable optionDrawable = entity.getImage() != 0 ?
                ContextCompat.getDrawable(context, entity.getImage()) : null;

        holder.ivOption.setCompoundDrawablesWithIntrinsicBounds(null, optionDrawable, null, null);
        holder.ivOption.setText(entity.getDescription());
        // The entity is stored as the row's tag, while the click listener reaches it through the
        // final local.
        holder.itemView.setTag(entity);


        holder.ivOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickOption != null) {
                    // Taps on disabled options do nothing: no preference write, no refresh and no
                    // report.
                    if (!entity.isEnable()) {
                        return;
                    }
                    // Service and vehicle ids are saved before onRefreshTarifario and
                    // onOptionClicked run, so listeners can read the new id from preferences.
                    if (entity.getBlockType() == BlockType.SERVICE_TYPE) {
                        ShareAppPreferences.getInstance(context).setServiceTypeId(entity.getConfigurationID());
                        onClickOption.onRefreshTarifario();
                    }

                    if (entity.getBlockType() == BlockType.VEHICLE) {
                        ShareAppPreferences.getInstance(context).setVehicleTypeId(entity.getConfigurationID());
                        onClickOption.onRefreshTarifario();
                    }

                    onClickOption.onOptionClicked(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    /**
     * Replaces the rows but keeps the current selection id and My Network state.
     */
    public void updateOptions(List<ConfigurationEntity> lstConfigurations) {

        lst.clear();
        lst.addAll(lstConfigurations);
        notifyDataSetChanged();
    }

    public void updateOptions(List<ConfigurationEntity> lstConfigurations, final int configurationId) {

        selectedConfigurationId = configurationId;
        // When the My Network balance is not enabled, its selection is cleared and the listener
        // hides the second option before the new rows bind, so the My Network row binds
        // unselected.
        if (!myNetworkState.isMyNetworkBalanceEnable()) {
            myNetworkState.setMyNetworkSelected(false);
            onClickOption.hideSecondOption();
        }
        lst.clear();
        lst.addAll(lstConfigurations);
        notifyDataSetChanged();
    }

    /**
     * Changes only the highlighted id; the list stays the same and every row rebinds.
     */
    public void updateSelected(final int configurationId) {
        selectedConfigurationId = configurationId;

        notifyDataSetChanged();
    }

    public void setMyNetworkState(MyNetworkState myNetworkState) {
        this.myNetworkState = myNetworkState;
    }

    class VHOption extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOption)
        CustomTextView ivOption;

        public VHOption(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickOption {

        void onOptionClicked(ConfigurationEntity configurationEntity);

        void onRefreshTarifario();

        void hideSecondOption();
    }


}
