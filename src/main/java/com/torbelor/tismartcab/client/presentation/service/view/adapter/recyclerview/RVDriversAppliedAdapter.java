/*
 * Keeps the ordered list of drivers shown in a RecyclerView and turns each one into a row with
 * photo, name, car, plate, star image, optional bid price and ETA. Callers change the list through
 * add, remove, clearAllAndAddAll and updateEta, and each of these sends the matching item-level
 * notify call so only the affected rows rebind. When a driver enters the list without an ETA, the
 * listener's onRequestEtaDriver is called. updateEta later stores an ETA by driver id. One click
 * listener, shared by every row, reports the tapped driver through onSelectDriverToRide.
 */
package com.torbelor.tismartcab.client.presentation.service.view.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tismartcab.client.presentation.service.view.adapter.recyclerview.interfaces.RVDriversAppliedAdapterListener;
import com.torbelor.tsmviews.views.CustomTextView;
import com.torbelor.tsmviews.views.RoundedImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RVDriversAppliedAdapter extends RecyclerView.Adapter<RVDriversAppliedAdapter.RVDriversAppliedAdapterViewHolder> {

    /**
     * Holds the row order. An index in this list is the adapter position used in every notify
     * call, and drivers are told apart only by getIdDriver.
     */
    private List<DriverEntity> mLstDrivers;
    /**
     * Called with no null check, so the constructor needs a non-null listener.
     */
    private RVDriversAppliedAdapterListener mRVDriversAppliedAdapterListener;

    public RVDriversAppliedAdapter(RVDriversAppliedAdapterListener rvDriversAppliedAdapterListener) {
        mLstDrivers = new ArrayList<>();
        mRVDriversAppliedAdapterListener = rvDriversAppliedAdapterListener;
    }

    /**
     * Reads straight from the list, so a position outside 0 to getItemCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public DriverEntity getItemAtPositon(int position) {
        return mLstDrivers.get(position);
    }

    /**
     * Replaces or appends by driver id. The loop does not stop at a match, so every entry with the
     * same id is replaced and refreshed; otherwise the driver is appended. For example, with ids
     * [4, 9], adding id 9 replaces index 1 and calls notifyItemChanged(1), while adding id 7 gives
     * [4, 9, 7] and notifyItemInserted(2).
     */
    public void add(DriverEntity driverEntity) {
        boolean isUpdated = false;
        for (int i = 0; i < mLstDrivers.size(); i++) {
            if (mLstDrivers.get(i).getIdDriver() == driverEntity.getIdDriver()) {
                mLstDrivers.set(i, driverEntity);
                notifyItemChanged(i);
                isUpdated = true;
            }
        }

        if (!isUpdated) {
            mLstDrivers.add(driverEntity);
            notifyItemInserted(mLstDrivers.size() - 1);
        }

        // Runs after both branches, so a replaced driver whose new data has no ETA is asked for
        // one again.
        if (driverEntity.getEta() == null || driverEntity.getEta().isEmpty()) {
            Log.d("eta", driverEntity.getCurrentLocationLatitude() + ", " + driverEntity.getCurrentLocationLongitude());
            mRVDriversAppliedAdapterListener.onRequestEtaDriver(driverEntity);
        }
    }

    public void remove(int idDriver) {
        for (int i = 0; i < mLstDrivers.size(); i++) {
            if (mLstDrivers.get(i).getIdDriver() == idDriver) {
                mLstDrivers.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Brings the list in line with lstDrivers without clearing it. Drivers new to the list are
     * appended in input order, drivers absent from lstDrivers are removed, and drivers kept keep
     * their old object and position. For example, ids [1, 2, 3] with input [3, 4] first become [1,
     * 2, 3, 4], then the reverse pass removes index 1 and index 0, leaving [3, 4].
     */
    public void clearAllAndAddAll(List<DriverEntity> lstDrivers) {
        for (DriverEntity lstDriver : lstDrivers) {
            boolean isInList = true;
            // The search runs over the list as it grows, so an id repeated in lstDrivers is added
            // only once.
            for (DriverEntity mLstDriver : mLstDrivers) {
                if (lstDriver.getIdDriver() == mLstDriver.getIdDriver()) {
                    isInList = false;
                    break;
                }
            }
            if (isInList) {
                mLstDrivers.add(lstDriver);
                notifyItemInserted(mLstDrivers.size() - 1);

                // Only newly added drivers are checked for a missing ETA; entries already present
                // are not touched here.
                if (lstDriver.getEta() == null || lstDriver.getEta().isEmpty()) {
                    Log.d("eta", lstDriver.getCurrentLocationLatitude() + ", " + lstDriver.getCurrentLocationLongitude());
                    mRVDriversAppliedAdapterListener.onRequestEtaDriver(lstDriver);
                }
            }
        }

        // Walking from the end keeps the indices of entries not yet visited valid after each
        // remove, so notifyItemRemoved(i) names the right row.
        for (int i = mLstDrivers.size() - 1; i > -1; i--) {
            boolean isInList = true;
            for (DriverEntity driver : lstDrivers) {
                if (driver.getIdDriver() == mLstDrivers.get(i).getIdDriver()) {
                    isInList = false;
                    break;
                }
            }
            if (isInList) {
                mLstDrivers.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Changes the first entry with this id in place and rebinds only that row; an unknown id does
     * nothing.
     */
    public void updateEta(int idDriver, String eta) {
        for (int i = 0; i < mLstDrivers.size(); i++) {
            if (mLstDrivers.get(i).getIdDriver() == idDriver) {
                mLstDrivers.get(i).setEta(eta);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public RVDriversAppliedAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RVDriversAppliedAdapterViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driversapplied, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RVDriversAppliedAdapterViewHolder holder, int position) {

        // Every view is set on each bind, both branches of the star and price choices included,
        // because a recycled holder still shows the values of the previous driver.
        DriverEntity driverEntity = mLstDrivers.get(position);

        Context context = holder.itemView.getContext();

        holder.tvDriversAppliedItemCar.setText(driverEntity.getCarBrand() + " " + driverEntity.getCarModel());
        holder.tvDriversAppliedItemPlate.setText(driverEntity.getCarPlate());
        holder.tvDriversAppliedItemName.setText(driverEntity.getFirstName() + " " + driverEntity.getLastName());
        // The tag is the row's view holder. The click listener asks it for the current adapter
        // position to find the driver.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(itemViewOnClickListener);
        Glide.with(context)
                .load(driverEntity.getUrlPhotoDriver())
                .into(holder.ivDriversAppliedItemPhoto);

        // Ratings 1 to 5 pick the matching star drawable; any other value, such as 0 or 6, shows
        // the zero-star image.
        switch (driverEntity.getRate()) {
            case 1:
                holder.ivDriversAppliedItemStars.setImageResource(R.drawable.ic_estrellas_uno);
                break;
            case 2:
                holder.ivDriversAppliedItemStars.setImageResource(R.drawable.ic_estrellas_dos);
                break;
            case 3:
                holder.ivDriversAppliedItemStars.setImageResource(R.drawable.ic_estrellas_tres);
                break;
            case 4:
                holder.ivDriversAppliedItemStars.setImageResource(R.drawable.ic_estrellas_cuatro);
                break;
            case 5:
                holder.ivDriversAppliedItemStars.setImageResource(R.drawable.ic_estrellas_cinco);
                break;
            default:
                holder.ivDriversAppliedItemStars.setImageResource(R.drawable.ic_estrellas_cero);
        }

        // Service type 5 is the only one that shows a price. The bid is formatted with two
        // decimals in the default locale, so 12.5 becomes TARIFA BASE S/. 12.50.
        if (driverEntity.getIdServiceType() == 5) {
            String bid = String.format("%.2f", driverEntity.getBid());
            holder.tvDriversAppliedPriceSubast.setText("TARIFA BASE S/. " + bid);
            holder.tvDriversAppliedPriceSubast.setVisibility(View.VISIBLE);
        } else {
            holder.tvDriversAppliedPriceSubast.setVisibility(View.GONE);
        }

        // A null or empty ETA shows "-".
        holder.tvDriversAppliedItemETA.setText(driverEntity.getEta() == null || driverEntity.getEta().isEmpty() ? "-" : driverEntity.getEta());
    }

    @Override
    public int getItemCount() {
        return mLstDrivers.size();
    }

    /**
     * One instance serves all rows. It reads the position from the holder at click time, not from
     * a position captured at bind, so it stays correct after rows move.
     */
    private View.OnClickListener itemViewOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                // The holder has no position while its row is being removed. The empty check and
                // the IndexOutOfBoundsException catch turn such a click into a no-op.
                if (mLstDrivers != null && mLstDrivers.size() > 0) {
                    mRVDriversAppliedAdapterListener.onSelectDriverToRide(mLstDrivers.get(((RVDriversAppliedAdapterViewHolder) v.getTag()).getAdapterPosition()));
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    };

    static class RVDriversAppliedAdapterViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView ivDriversAppliedItemPhoto;
        private CustomTextView tvDriversAppliedItemName;
        private CustomTextView tvDriversAppliedItemCar;
        private CustomTextView tvDriversAppliedItemPlate;
        private CustomTextView tvDriversAppliedItemETA;
        private ImageView ivDriversAppliedItemStars;
        private CustomTextView tvDriversAppliedPriceSubast;

        public RVDriversAppliedAdapterViewHolder(View itemView) {
            super(itemView);
            ivDriversAppliedItemPhoto = (RoundedImageView) itemView.findViewById(R.id.ivDriversAppliedItemPhoto);
            tvDriversAppliedItemName = (CustomTextView) itemView.findViewById(R.id.tvDriversAppliedItemName);
            tvDriversAppliedItemCar = (CustomTextView) itemView.findViewById(R.id.tvDriversAppliedItemCar);
            tvDriversAppliedItemPlate = (CustomTextView) itemView.findViewById(R.id.tvDriversAppliedItemPlate);
            tvDriversAppliedItemETA = (CustomTextView) itemView.findViewById(R.id.tvDriversAppliedItemETA);
            ivDriversAppliedItemStars = (ImageView) itemView.findViewById(R.id.ivDriversAppliedItemStars);
            tvDriversAppliedPriceSubast = (CustomTextView) itemView.findViewById(R.id.tvSubastPrice);
        }
    }
}
