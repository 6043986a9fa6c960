/*
 * Adapts a list of SPTypeDocumentVM items to a spinner, showing each item's name in one layout for
 * the closed spinner and in another layout for its dropdown rows.
 */
package com.torbelor.tismartcab.client.presentation.network.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.network.model.SPTypeDocumentVM;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.List;

public class SPTypeDocumentAdapter extends ArrayAdapter<SPTypeDocumentVM> {

    /**
     * Resource id 0 is passed because both view methods inflate their own layouts, so the
     * ArrayAdapter's default row layout is never used.
     */
    public SPTypeDocumentAdapter(@NonNull Context context, @NonNull List<SPTypeDocumentVM> items) {
        super(context, 0, items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The root of the inflated layout must be a CustomTextView, since it is cast directly, and
        // getItem(position) must return a non-null item.
        View item = LayoutInflater.from(getContext())
                .inflate(R.layout.item_request_collect_spinner, parent, false);
        ((CustomTextView) item).setText(getItem(position).getName());
        return item;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Same steps as getView, but with the dropdown row layout, whose root must also be a
        // CustomTextView.
        View item = LayoutInflater.from(getContext())
                .inflate(R.layout.item_request_collect_dropdown_spinner, parent, false);
        ((CustomTextView) item).setText(getItem(position).getName());
        return item;
    }
}
