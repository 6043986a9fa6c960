/*
 * Shows recently used places in a RecyclerView, refilled in one step through clearAllAndAddAll and
 * bound row by row from PlaceFavoriteEntity objects. Each row and its icon carry their entity as a
 * tag, and shared listeners read it back to call the RVPlacesRecentAdapterListener given to the
 * constructor. The icon's drawable and the long-press behaviour depend on whether
 * getIdFavoriteAddress is zero. A tap on the row selects the place, a long press asks to update
 * it, and a tap on the icon asks to add or remove it.
 */
package com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview.listeners.RVPlacesRecentAdapterListener;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RVPlacesRecentAdapter extends RecyclerView.Adapter<RVPlacesRecentAdapter.RVPlacesRecentAdapterViewHolder> {

    /**
     * Owned by the adapter and only cleared and refilled, never reassigned.
     */
    private List<PlaceFavoriteEntity> mLstPlaceFavoriteEntity;
    private RVPlacesRecentAdapterListener mRVPlacesRecentAdapterListener;

    public RVPlacesRecentAdapter(RVPlacesRecentAdapterListener ivPlacesRecentAdapterListener) {
        this.mLstPlaceFavoriteEntity = new ArrayList<>();
        this.mRVPlacesRecentAdapterListener = ivPlacesRecentAdapterListener;
    }

    /**
     * Clears before copying, then rebinds all rows. A null argument throws from addAll after the
     * old entries are gone.
     */
    public void clearAllAndAddAll(List<PlaceFavoriteEntity> lstPlaceFavoriteEntity) {
        this.mLstPlaceFavoriteEntity.clear();
        this.mLstPlaceFavoriteEntity.addAll(lstPlaceFavoriteEntity);
        this.notifyDataSetChanged();
    }

    @Override
    public RVPlacesRecentAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVPlacesRecentAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_places_recent, parent, false));
    }

    @Override
    public void onBindViewHolder(RVPlacesRecentAdapterViewHolder holder, int position) {

        PlaceFavoriteEntity placeFavoriteEntity = mLstPlaceFavoriteEntity.get(position);

        // Re-tagged on every bind because holders are recycled and the handlers identify the row
        // only through the tag.
        holder.itemView.setTag(placeFavoriteEntity);
        holder.itemView.setOnClickListener(itemViewOnClickListener);
        holder.itemView.setOnLongClickListener(itemViewOnLongClickListener);
        holder.ivItemPlacesRecent.setTag(placeFavoriteEntity);
        holder.ivItemPlacesRecent.setOnClickListener(ivItemPlacesRecentOnClickListener);

        // Blank descriptions hide the view. VISIBLE is restored explicitly because a recycled
        // holder may still be hidden.
        if (placeFavoriteEntity.getDescription() != null && !placeFavoriteEntity.getDescription().trim().isEmpty()) {
            holder.tvItemPlacesRecentDescription.setVisibility(View.VISIBLE);
            holder.tvItemPlacesRecentDescription.setText(placeFavoriteEntity.getDescription());
        } else {
            holder.tvItemPlacesRecentDescription.setVisibility(View.GONE);
        }
        holder.tvItemPlacesRecentAddress.setText(placeFavoriteEntity.getAddress());
        // The icon follows the id: 0 gives ic_fav, and any other value, such as 15, gives
        // ic_fav_on.
        if (placeFavoriteEntity.getIdFavoriteAddress() == 0) {
            holder.ivItemPlacesRecent.setImageResource(R.drawable.ic_fav);
        } else {
            holder.ivItemPlacesRecent.setImageResource(R.drawable.ic_fav_on);
        }

    }

    @Override
    public int getItemCount() {
        return mLstPlaceFavoriteEntity.size();
    }

    /**
     * Shared by all rows; the entity is taken from the view's tag.
     */
    private View.OnClickListener itemViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlaceFavoriteEntity placeFavoriteEntity = (PlaceFavoriteEntity) v.getTag();
            if (mRVPlacesRecentAdapterListener != null) {
                mRVPlacesRecentAdapterListener.onSelectFavorite(placeFavoriteEntity);
            }
        }
    };

    private View.OnLongClickListener itemViewOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            PlaceFavoriteEntity placeFavoriteEntity = (PlaceFavoriteEntity) v.getTag();
            // The press is forwarded and consumed only when a listener exists and the id is
            // non-zero. Because of short-circuiting, the id is read only when a listener is set.
            // Otherwise the method returns false, leaving the press unhandled.
            if(mRVPlacesRecentAdapterListener != null && placeFavoriteEntity.getIdFavoriteAddress() != 0){
                mRVPlacesRecentAdapterListener.onFavoriteToUpdate(placeFavoriteEntity);
                return true;
            }
            return false;
        }
    };

    /**
     * The same callback is used for zero and non-zero ids alike.
     */
    private View.OnClickListener ivItemPlacesRecentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlaceFavoriteEntity placeFavoriteEntity = (PlaceFavoriteEntity) v.getTag();
            if (mRVPlacesRecentAdapterListener != null) {
                mRVPlacesRecentAdapterListener.onFavoriteToAddOrRemove(placeFavoriteEntity);
            }
        }
    };

    /**
     * Resolves the three child views once per inflated row. The casts assume item_places_recent
     * declares these ids with these view types.
     */
    static class RVPlacesRecentAdapterViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView tvItemPlacesRecentDescription;
        private CustomTextView tvItemPlacesRecentAddress;
        private ImageView ivItemPlacesRecent;

        public RVPlacesRecentAdapterViewHolder(View itemView) {
            super(itemView);
            tvItemPlacesRecentDescription = (CustomTextView) itemView.findViewById(R.id.tvItemPlacesRecentDescription);
            tvItemPlacesRecentAddress = (CustomTextView) itemView.findViewById(R.id.tvItemPlacesRecentAddress);
            ivItemPlacesRecent = (ImageView) itemView.findViewById(R.id.ivItemPlacesRecent);
        }
    }


}
