/*
 * Turns typed text into Google Places autocomplete suggestions and shows them as PlaceEntity rows,
 * restricted to country code "PE" and optionally biased to set bounds. The Filter's
 * performFiltering runs on Android's filter worker thread and blocks on the Places query. It then
 * converts each prediction into a PlaceEntity with an icon chosen from its place types.
 * publishResults swaps resultList on the UI thread and notifies the list. Queries run only after
 * activeFilterText(true), and every query uses the GoogleApiClient that the constructor connects.
 */
package com.torbelor.tismartcab.client.presentation.main.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class PlaceAutocompleteAdapter extends BaseAdapter implements Filterable {
    private static final int MAX_RESULTS = 10;
    private GoogleApiClient mGoogleApiClient;
    private Context context;
    /**
     * Replaced as a whole in publishResults rather than edited in place; it stays empty until the
     * first successful search, so getCount starts at 0.
     */
    private List<PlaceEntity> resultList = new ArrayList<>();

    public PlaceAutocompleteAdapter(Context context,
                                    GoogleApiClient mGoogleApiClient) {
        this.context = context;
        // Built once and reused for every query.
        mAutocompleteFilter = new AutocompleteFilter.Builder()
                .setCountry("PE").build();
        this.mGoogleApiClient = mGoogleApiClient;
        // connect() returns at once and connects in the background; the filter's queries use this
        // same client.
        this.mGoogleApiClient.connect();
    }

    private AutocompleteFilter mAutocompleteFilter;

    private boolean isActiveFilter = false;
    /**
     * Stays null until setAreaBounds is called, and while null the query is sent without a
     * location bias.
     */
    private LatLngBounds mLatLngBounds = null;

    public void setAreaBounds(LatLngBounds latLngBounds) {

        this.mLatLngBounds = latLngBounds;
    }

    /**
     * Gates searching: while false, performFiltering returns null without any request and
     * publishResults invalidates the list.
     */
    public void activeFilterText(boolean flag) {
        isActiveFilter = flag;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public PlaceEntity getItem(int i) {
        return resultList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so rows have no stable identity across result changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row is reused only when it carries a ViewHolder tag; otherwise a new
        // item_places row is inflated and tagged.
        if (view != null && view.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) view.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item_places, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        holder.tvPlace.setText(getItem(i).getDirection());
        holder.tvReference.setText(getItem(i).getReference());
        // Never 0, because the transformation falls back to ic_locality.
        holder.ivPlace.setImageResource(getItem(i).getIcon());
        return view;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                if (!isActiveFilter) return null;
                FilterResults filterResults = new FilterResults();
                // A null, empty or whitespace-only query returns the empty FilterResults with
                // count 0, and no request is sent.
                if (charSequence != null &&
                        !charSequence.toString().trim().isEmpty()) {
                    try {
                        PendingResult<AutocompletePredictionBuffer> pendingResult = Places.GeoDataApi
                                .getAutocompletePredictions(mGoogleApiClient,
                                        charSequence.toString().trim(),
                                        mLatLngBounds, mAutocompleteFilter);
                        // await() blocks until the API answers, which works only because
                        // performFiltering runs off the UI thread.
                        AutocompletePredictionBuffer results = pendingResult.await();

                        if (results.getStatus().isSuccess()) {
                            // freezeAndClose copies the predictions into a list that outlives the
                            // buffer.
                            ArrayList<PlaceEntity> items = transformLstAutocompletePredictionToLstPlaceEntity(
                                    DataBufferUtils.freezeAndClose(results));
                            filterResults.values = items;
                            filterResults.count = items.size();

                        }
                        // Runs whether or not the status succeeded.
                        results.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Count 0 covers blank queries, failures and queries with no matches; resultList
                // then keeps its previous entries while the views are invalidated.
                if (filterResults != null && filterResults.count > 0) {
                    // values is always the ArrayList built in performFiltering, so this unchecked
                    // cast holds.
                    resultList = (List<PlaceEntity>) filterResults.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * A null input yields an empty list, and the entries keep the order of the predictions.
     */
    private ArrayList<PlaceEntity> transformLstAutocompletePredictionToLstPlaceEntity(ArrayList<AutocompletePrediction> lstAutocompletePrediction) {
        ArrayList<PlaceEntity> lstPlaceEntities = new ArrayList<>();
        if (lstAutocompletePrediction != null) {
            for (AutocompletePrediction autocompletePrediction : lstAutocompletePrediction)
                lstPlaceEntities.add(transformAutocompletePredictionToPlaceEntity(autocompletePrediction));
        }
        return lstPlaceEntities;
    }

    private PlaceEntity transformAutocompletePredictionToPlaceEntity(AutocompletePrediction autocompletePrediction) {
        if (autocompletePrediction == null) return null;
        PlaceEntity placeEntity = new PlaceEntity();
        placeEntity.setPlacesId(autocompletePrediction.getPlaceId());
        // Passing null to getPrimaryText and getSecondaryText returns plain text with no style
        // spans. The primary part becomes the direction and the secondary part the reference.
        placeEntity.setDirection(autocompletePrediction.getPrimaryText(null).toString());
        placeEntity.setReference(autocompletePrediction.getSecondaryText(null).toString());
        int resourceIconId = 0;
        // The first type with a mapped icon wins. For types [1020, 34] the loop stops at 1020 and
        // picks ic_route, while a list with no mapped type leaves 0.
        for (Integer type : autocompletePrediction.getPlaceTypes()) {
            resourceIconId = getIconResourceId(type);
            if (resourceIconId > 0)
                break;
        }

        placeEntity.setIcon(resourceIconId == 0 ? R.drawable.ic_locality : resourceIconId);
        return placeEntity;
    }

    /**
     * Caches the three child views of an item_places row so that getView does not look them up on
     * every bind.
     */
    static class ViewHolder {
        CustomTextView tvPlace, tvReference;
        ImageView ivPlace;

        ViewHolder(View itemView) {
            tvPlace = (CustomTextView) itemView.findViewById(R.id.tvPlace);
            tvReference = (CustomTextView) itemView.findViewById(R.id.tvReference);
            ivPlace = (ImageView) itemView.findViewById(R.id.ivPlace);
        }
    }

    // Maps Places API place type codes to an icon; 0 when no icon applies
    private int getIconResourceId(int type) {
        // Codes that share an icon fall through to one return, and any code not listed reaches the
        // return 0 below.
        switch (type) {
            case 1001:
            case 1002:
            case 1003:
            case 1004:
                return R.drawable.ic_administrative;
            case 1005:
                return R.drawable.ic_country;
            case 1006:
                return R.drawable.ic_floor;

            case 1007:
            case 1009:
                return R.drawable.ic_locality;
            case 1008:
                return R.drawable.ic_intersection;
            case 1010:
                return R.drawable.ic_natural;
            case 1011:
                return R.drawable.ic_neighborhood;

            case 1012:
            case 1018:
            case 1028:
                return R.drawable.ic_political;
            case 35:
                return R.drawable.ic_finance;

            case 38:
                return R.drawable.ic_food;
            case 34:
                return R.drawable.ic_establishment;


            case 47:
                return R.drawable.ic_health;

            case 42:
                return R.drawable.ic_contractor;
            case 1014:
            case 1015:
            case 1016:
            case 1017:
                return R.drawable.ic_post;
            case 1019:
                return R.drawable.ic_room;
            case 1020:
                return R.drawable.ic_route;
            case 1021:
                return R.drawable.ic_street;
            case 1022:
            case 1023:
            case 1024:
            case 1025:
            case 1026:
            case 1027:
                return R.drawable.ic_sublocality;

            case 74:
                return R.drawable.ic_worship;
        }
        // 0 tells the caller to try the prediction's next place type.
        return 0;
    }
}
