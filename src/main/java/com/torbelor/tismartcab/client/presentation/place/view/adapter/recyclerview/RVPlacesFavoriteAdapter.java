/*
 * Shows favorite places as rows in a RecyclerView, backed by an internal list of
 * PlaceFavoriteEntity that clearAllAndAddAll replaces in one step. onBindViewHolder fills each row
 * and stores the entity as the tag of both the row and its favorite icon. Three shared listener
 * objects read that tag back when an event fires and pass the entity to the
 * RVPlacesFavoriteAdapterListener given to the constructor. A tap on the row selects the place, a
 * long press asks to update it, and a tap on the icon asks to remove it. With a null listener, all
 * three events are ignored.
 */
package com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.PlaceFavoriteEntity;
import com.torbelor.tismartcab.client.presentation.place.view.adapter.recyclerview.listeners.RVPlacesFavoriteAdapterListener;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class RVPlacesFavoriteAdapter extends RecyclerView.Adapter<RVPlacesFavoriteAdapter.RVPlacesFavoriteAdapterViewHolder> {

    /**
     * Created once and never reassigned, only cleared and refilled, so later changes to a list the
     * caller passed in do not reach the adapter.
     */
    private List<PlaceFavoriteEntity> mLstPlaceFavoriteEntity;
    /**
     * May be null; each handler checks it before forwarding.
     */
    private RVPlacesFavoriteAdapterListener mRVPlacesFavoriteAdapterListener;

    public RVPlacesFavoriteAdapter(RVPlacesFavoriteAdapterListener ivPlacesRecentAdapterListener) {
        this.mLstPlaceFavoriteEntity = new ArrayList<>();
        this.mRVPlacesFavoriteAdapterListener = ivPlacesRecentAdapterListener;
    }

    /**
     * Clears the old entries before copying the new ones, then makes RecyclerView rebind every
     * row. A null argument makes addAll throw after the list has already been emptied.
     */
    public void clearAllAndAddAll(List<PlaceFavoriteEntity> lstPlaceFavoriteEntity) {
        this.mLstPlaceFavoriteEntity.clear();
        this.mLstPlaceFavoriteEntity.addAll(lstPlaceFavoriteEntity);
        this.notifyDataSetChanged();
    }

    @Override
    public RVPlacesFavoriteAdapterViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params are resolved, while attachToRoot is
        // false because RecyclerView attaches the view itself.
        return new RVPlacesFavoriteAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_places_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(final RVPlacesFavoriteAdapterViewHolder holder, int position) {

        PlaceFavoriteEntity placeFavoriteEntity = mLstPlaceFavoriteEntity.get(position);

        // Tags are reset on every bind because holders are recycled; without this, a click would
        // report the entity of whichever row used the holder before.
        holder.itemView.setTag(placeFavoriteEntity);
        holder.itemView.setOnClickListener(itemViewOnClickListener);
        holder.itemView.setOnLongClickListener(itemViewOnLongClickListener);
        holder.ivItemPlacesFavorite.setTag(placeFavoriteEntity);
        holder.ivItemPlacesFavorite.setOnClickListener(ivItemPlacesFavoriteOnClickListener);

        // A null, empty or whitespace-only description hides the view with GONE so it takes no
        // space. VISIBLE is set back explicitly because a recycled holder may still be hidden from
        // an earlier row.
        if (placeFavoriteEntity.getDescription() != null && !placeFavoriteEntity.getDescription().trim().isEmpty()) {
            holder.tvItemPlacesFavoriteDescription.setVisibility(View.VISIBLE);
            holder.tvItemPlacesFavoriteDescription.setText(placeFavoriteEntity.getDescription());
        } else {
            holder.tvItemPlacesFavoriteDescription.setVisibility(View.GONE);
        }
        holder.tvItemPlacesFavoriteAddress.setText(placeFavoriteEntity.getAddress());
        // Every row gets the same icon, whatever the entity holds.
        holder.ivItemPlacesFavorite.setImageResource(R.drawable.ic_fav_on);
        // 2 = home, 3 = work
        switch (placeFavoriteEntity.getIdFavoriteAddressType()) {
            case 2:
                holder.ivItemPlacesFavoriteType.setImageResource(R.drawable.ic_fav_home);
                break;
            case 3:
                holder.ivItemPlacesFavoriteType.setImageResource(R.drawable.ic_fav_work);
                break;
            // Any other type id, such as 1 or 0, falls back to the generic icon.
            default:
                holder.ivItemPlacesFavoriteType.setImageResource(R.drawable.ic_fav_all);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return mLstPlaceFavoriteEntity.size();
    }

    /**
     * One instance serves all rows: the entity comes from the clicked view's tag, not from a
     * captured position.
     */
    private View.OnClickListener itemViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlaceFavoriteEntity placeFavoriteEntity = (PlaceFavoriteEntity) v.getTag();
            if (mRVPlacesFavoriteAdapterListener != null){
                mRVPlacesFavoriteAdapterListener.onSelectFavorite(placeFavoriteEntity);
            }
        }
    };

    private View.OnLongClickListener itemViewOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            PlaceFavoriteEntity placeFavoriteEntity = (PlaceFavoriteEntity) v.getTag();
            if (mRVPlacesFavoriteAdapterListener != null){
                mRVPlacesFavoriteAdapterListener.onFavoriteToUpdate(placeFavoriteEntity);
                // Returning true consumes the long press. False, when there is no listener, leaves
                // it unhandled.
                return true;
            }
            return false;
        }
    };

    /**
     * Attached to the icon only; the icon has its own listener, so a tap on it is handled here and
     * not by the row's click listener.
     */
    private View.OnClickListener ivItemPlacesFavoriteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PlaceFavoriteEntity placeFavoriteEntity = (PlaceFavoriteEntity) v.getTag();
            if (mRVPlacesFavoriteAdapterListener != null){
                mRVPlacesFavoriteAdapterListener.onFavoriteToRemove(placeFavoriteEntity);
            }
        }
    };

    /**
     * Looks up the four child views once per inflated row so binding does not repeat findViewById.
     * The casts assume item_places_favorite declares these ids with these view types.
     */
    static class RVPlacesFavoriteAdapterViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView tvItemPlacesFavoriteDescription;
        private CustomTextView tvItemPlacesFavoriteAddress;
        private ImageView ivItemPlacesFavorite;
        private ImageView ivItemPlacesFavoriteType;

        public RVPlacesFavoriteAdapterViewHolder(View itemView) {
            super(itemView);
            tvItemPlacesFavoriteDescription = (CustomTextView) itemView.findViewById(R.id.tvItemPlacesFavoriteDescription);
            tvItemPlacesFavoriteAddress = (CustomTextView) itemView.findViewById(R.id.tvItemPlacesFavoriteAddress);
            ivItemPlacesFavorite = (ImageView) itemView.findViewById(R.id.ivItemPlacesFavorite);
            ivItemPlacesFavoriteType = (ImageView) itemView.findViewById(R.id.ivItemPlacesFavoriteType);
        }
    }



}
