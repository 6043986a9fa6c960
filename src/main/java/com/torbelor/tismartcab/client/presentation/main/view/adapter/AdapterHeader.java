/*
 * Drives a two-page header pager in which each page inflates the same address layout with an
 * origin and a destination autocomplete field and shows only one of them: page 0 shows the origin
 * and page 1 the destination. The two-icon mResources array fixes the page count and gives each
 * page's visible field its left icon. instantiateItem stores the shown field in an adapter field
 * and attaches a click listener to it. That listener later writes the chosen place's text into the
 * stored field and forwards the PlaceEntity to the EventAddresPlaces callback.
 */
package com.torbelor.tismartcab.client.presentation.main.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.domain.entities.PlaceEntity;
import com.torbelor.tismartcab.client.presentation.utils.view.PlacesAutocomplete;

import java.util.HashMap;

public class AdapterHeader extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    private boolean isFirsTime = true;
    /**
     * Overwritten on every instantiateItem call, so it holds the last page the pager built, which
     * may not be the page on screen.
     */
    private int positionPage = 0;
    private EventAddresPlaces mAddresPlaces;
    PlacesAutocomplete placesAutocompleteOrigin;
    PlacesAutocomplete placesAutocompleteDestiny;
    private HashMap<String, PlaceEntity> entityHashMap;

    /**
     * Indexed by page position, and its length of two is the page count, so the only positions are
     * 0 and 1.
     */
    int[] mResources = {
            R.drawable.ic_circulo_blue,
            R.drawable.ic_circulo_rojo
    };

    public AdapterHeader(Context mContext,
                         EventAddresPlaces eventAddresPlaces) {
        this.mContext = mContext;
        this.mAddresPlaces = eventAddresPlaces;
        entityHashMap = new HashMap<>();
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself, so identity is the match test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView;
        // Not attached here because the view is added to the container explicitly just before it
        // is returned.
        itemView = mLayoutInflater.inflate(R.layout.item_header_address, container, false);
        // The field references are taken from the page that shows them: origin from page 0 and
        // destination from page 1.
        positionPage = position;

        PlacesAutocomplete origin = (PlacesAutocomplete)  itemView.findViewById(R.id.placesAutocompleteOrigin);
        PlacesAutocomplete destiny =(PlacesAutocomplete) itemView.findViewById(R.id.placesAutocompleteDestiny);

        switch (position){
            case 0:
                placesAutocompleteOrigin = origin;
                placeAutocompleteSetupOrigin();
                origin.setVisibility(View.VISIBLE);
                destiny.setVisibility(View.GONE);
                break;
            case 1:
                placesAutocompleteDestiny = destiny;
                origin.setVisibility(View.GONE);
                destiny.setVisibility(View.VISIBLE);
                destiny.setThreshold(3);
                // Both fields start suggesting only after three characters are typed.
                destiny.setOnItemClickListener(adapterOnClickDestiny);
                destiny.setHint(R.string.header_text_destiny);
                destiny.setCompoundDrawablesWithIntrinsicBounds(mResources[position], 0, 0, 0);
                break;
        }

        // Runs for both pages, but on page 1 the origin field is hidden, so only page 0 shows this
        // hint and icon.
        origin.setHint(position == 0 ? R.string.header_text_origin:R.string.header_text_destiny);
        origin.setCompoundDrawablesWithIntrinsicBounds(mResources[position], 0, 0, 0);


        if (position == 0)
            placeAutocompleteSetupOrigin();

        container.addView(itemView);

        return itemView;
    }

    /**
     * Receives the PlaceEntity picked in the origin or destination field after that field's text
     * has been set.
     */
    public interface EventAddresPlaces{
        void onAddressPlacesOrigin(PlaceEntity placeEntity);
        void onAddressPlacesDestiny(PlaceEntity placeEntity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the layout root to be a LinearLayout; any other root throws
        // ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    /**
     * Requires placesAutocompleteOrigin to be assigned, which instantiateItem does before each
     * call.
     */
    private void placeAutocompleteSetupOrigin() {
        placesAutocompleteOrigin.setThreshold(3);
        placesAutocompleteOrigin.setOnItemClickListener(adapterOnClickOrigin);
    }

    private final AdapterView.OnItemClickListener adapterOnClickOrigin = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
            PlaceEntity item = (PlaceEntity) parent.getItemAtPosition(position);
            // A null item clears the field text but is still forwarded to the callback.
            placesAutocompleteOrigin.setText(item != null ? item.getDirection() : null);
            if (mAddresPlaces != null)
            mAddresPlaces.onAddressPlacesOrigin(item);
        }
    };


    private final AdapterView.OnItemClickListener adapterOnClickDestiny = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
            PlaceEntity item = (PlaceEntity) parent.getItemAtPosition(position);
            placesAutocompleteDestiny.setText(item.getDirection().toString());
            if (mAddresPlaces != null)
                mAddresPlaces.onAddressPlacesDestiny(item);
        }
    };


}
