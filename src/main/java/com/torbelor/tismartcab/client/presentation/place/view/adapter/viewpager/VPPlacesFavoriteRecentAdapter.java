/*
 * Supplies a ViewPager with two pages: page 0 holds the favorites fragment and page 1 the
 * recent-places fragment. It keeps a reference to each fragment so refreshFragments can call
 * refresh on whichever pages exist. The references are set when getItem creates a fragment and are
 * overwritten in instantiateItem. That matters because FragmentStatePagerAdapter can hand back a
 * fragment restored from saved state without calling getItem, and the fields then follow the
 * fragment actually shown.
 */
package com.torbelor.tismartcab.client.presentation.place.view.adapter.viewpager;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.torbelor.tismartcab.client.presentation.place.view.fragment.PlacesFavoriteFragment;
import com.torbelor.tismartcab.client.presentation.place.view.fragment.PlacesRecentFragment;

public class VPPlacesFavoriteRecentAdapter extends FragmentStatePagerAdapter {

    private Context mContext;

    private PlacesFavoriteFragment mPlacesFavoriteFragment;
    private PlacesRecentFragment mPlacesRecentFragment;

    public VPPlacesFavoriteRecentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                // Created only once per adapter through Fragment.instantiate, which builds the
                // class by name with no arguments.
                if (mPlacesFavoriteFragment == null) {
                    mPlacesFavoriteFragment = (PlacesFavoriteFragment) Fragment.instantiate(mContext, PlacesFavoriteFragment.class.getName());
                }
                return mPlacesFavoriteFragment;
            case 1:
                if (mPlacesRecentFragment == null) {
                    mPlacesRecentFragment = (PlacesRecentFragment) Fragment.instantiate(mContext, PlacesRecentFragment.class.getName());
                }
                return mPlacesRecentFragment;
            default:
                // Unreachable in normal paging, since getCount limits positions to 0 and 1.
                return null;
        }

    }

    /**
     * Pages not yet created or restored are skipped.
     */
    public void refreshFragments(){
        if(mPlacesFavoriteFragment != null){
            mPlacesFavoriteFragment.refresh();
        }

        if(mPlacesRecentFragment != null){
            mPlacesRecentFragment.refresh();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an existing or restored fragment instead of calling getItem.
        // Storing its result keeps refreshFragments aimed at the live instances.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            mPlacesFavoriteFragment = (PlacesFavoriteFragment) item;
        } else if (position == 1) {
            mPlacesRecentFragment = (PlacesRecentFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the second title.
        return position == 0 ? "Favoritos" : "Recientes";
    }
}
