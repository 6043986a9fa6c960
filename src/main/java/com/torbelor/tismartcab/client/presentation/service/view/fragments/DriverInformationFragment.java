/*
 * Shows the assigned driver and car in a footer whose details panel can be collapsed. onCreateView
 * inflates and binds the layout and starts with the panel hidden. onActivityCreated then fills the
 * views from a DriverEntity parcelable stored in the arguments under the key "driverEntity", and
 * it enables the chevron toggle only when arguments exist. The ETA text is parsed into whole
 * minutes, and a positive value is saved in ShareAppPreferences; the arrival label is read back
 * from there. updateEta lets the host replace the arrival text later without touching preferences.
 */
package com.torbelor.tismartcab.client.presentation.service.view.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.data.datasource.preferences.ShareAppPreferences;
import com.torbelor.tismartcab.client.domain.entities.DriverEntity;
import com.torbelor.tsmviews.views.CustomTextView;
import com.torbelor.tsmviews.views.RoundedImageView;

public class DriverInformationFragment
        extends Fragment{
    @BindView(R.id.ivFooterClientIndicator)
    ImageView ivFooterClientIndicator;

    @BindView(R.id.tvFooterClientCarModel)
    CustomTextView tvFooterClientCarModel;
    @BindView(R.id.tvFooterClientCarPlate)
    CustomTextView tvFooterClientCarPlate;
    @BindView(R.id.tvFooterClientCarColor)
    CustomTextView tvFooterClientCarColor;
    @BindView(R.id.tvFooterClientTimeArrival)
    CustomTextView tvFooterClientTimeArrival;
    @BindView(R.id.tvFooterClientNameDriver)
    CustomTextView tvFooterClientNameDriver;

    @BindView(R.id.rbFooterClientRatingDriver)
    RatingBar rbFooterClientRatingDriver;

    @BindView(R.id.ivFooterClientCar)
    RoundedImageView ivFooterClientCar;
    @BindView(R.id.ivFooterClientDriver)
    RoundedImageView ivFooterClientDriver;

    @BindView(R.id.llFooterClientDriver)
    LinearLayout llFooterClientDriver;

    /**
     * Toggles the details panel: a visible panel becomes GONE with an up chevron, and a hidden one
     * becomes VISIBLE with a down chevron, so the icon always points to the next action.
     */
    private View.OnClickListener onClickIndicator = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(llFooterClientDriver.getVisibility()==View.VISIBLE){
                llFooterClientDriver.setVisibility(View.GONE);
                ivFooterClientIndicator.setImageResource(R.drawable.ic_chevron_up_circle);
            }else {
                llFooterClientDriver.setVisibility(View.VISIBLE);
                ivFooterClientIndicator.setImageResource(R.drawable.ic_chevron_down_circle);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.item_footer_client, container, false);
        ButterKnife.bind(this,view);

        // The starting state matches the collapsed branch of onClickIndicator, so the first tap
        // expands the panel.
        llFooterClientDriver.setVisibility(View.GONE);
        ivFooterClientIndicator.setImageResource(R.drawable.ic_chevron_up_circle);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();

        if(bundle!=null){
            // Relies on whoever creates the fragment putting a DriverEntity under exactly this
            // key.
            DriverEntity driverEntity = bundle.getParcelable("driverEntity");

            tvFooterClientNameDriver.setText(driverEntity.getFirstName() + " " +
                    driverEntity.getLastName());
            tvFooterClientCarModel.setText(driverEntity.getCarModel() + " " +
                    driverEntity.getCarBrand());
            tvFooterClientCarPlate.setText(driverEntity.getCarPlate());
            tvFooterClientCarColor.setText(driverEntity.getCarColor());

            if(driverEntity.getEta()!=null) {
                try {
                    Log.d("ETA_ETA ", driverEntity.getEta());

                    // Normalises the text before parsing, for example " 5 min " becomes "5 min",
                    // then "5 ", then "5", which parses to 5; "12min" gives 12.
                    String eta = driverEntity.getEta();
                    eta = eta.trim();
                    eta = eta.replace("min","");
                    eta = eta.replace(" ","");
                    Integer etaInt = Integer.parseInt(eta);

                    Log.d("ETA_ETA_MIN:","" + etaInt);

                    // Only positive minutes are stored, so for "0 min" the label shows whatever
                    // value the preferences already held.
                    if (etaInt > 0) {
                        ShareAppPreferences.getInstance(getActivity()).setTimeMinutes(etaInt);
                    }
                    // The label is read back from preferences instead of etaInt, so it shows the
                    // stored value, which may differ from the parsed one.
                    tvFooterClientTimeArrival.setText(ShareAppPreferences.getInstance(getActivity()).getTimeMinutes() + " min");
                }catch (NumberFormatException ex){
                    ex.printStackTrace();
                    tvFooterClientTimeArrival.setText(driverEntity.getEta().replace("min", "").trim()+" min");
                }
                catch (Exception e){
                    e.printStackTrace();
                    tvFooterClientTimeArrival.setText(driverEntity.getEta().replace("min","").trim()+" min");
                }
            }

            // Glide loads both photos asynchronously, tied to the activity, so the images may
            // appear after this method returns.
            Glide.with(getActivity()).load(driverEntity.getUrlPhotoCar()).into(ivFooterClientCar);
            Glide.with(getActivity()).load(driverEntity.getUrlPhotoDriver()).into(ivFooterClientDriver);
            // RatingBar takes a float, so the reputation value is cast to fit it.
            rbFooterClientRatingDriver.setRating((float) driverEntity.getReputacion());

            ivFooterClientIndicator.setOnClickListener(onClickIndicator);
        }else{
            // Without arguments there is no driver to show, so the indicator stays unclickable and
            // the panel stays collapsed.
            ivFooterClientIndicator.setOnClickListener(null);
        }

    }

    /**
     * Formats the text the same way as the parse fallback, so "7min" and "7 min" both show "7
     * min"; this value is not saved to preferences.
     */
    public void updateEta(String eta){

        // Before onCreateView has bound the views, the label is null and the call does nothing.
        if(tvFooterClientTimeArrival!=null){
            tvFooterClientTimeArrival.setText(eta.replace("min", "").trim()+" min");
        }

    }

}
