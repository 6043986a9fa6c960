/*
 * Supplies spinner rows for a list of integers, showing each value as text in a CustomTextView and
 * replacing the value 0 with a caller-supplied label when one is given. getView fills the
 * collapsed spinner and getDropDownView fills the open list, each with its own layout but the same
 * text rule.
 */
package com.torbelor.tismartcab.client.presentation.service.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tsmviews.views.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class AddNewCardSpinnerAdapter extends ArrayAdapter<Integer> {

    /**
     * Private copy of the items made at construction; both view methods read values from here
     * rather than from the list held by ArrayAdapter.
     */
    private List<Integer> lstItems = new ArrayList<>();
    private String firstIndicatorName;

    public AddNewCardSpinnerAdapter(Context context, List<Integer> lstItem, String firstIndicatorName) {
        // Resource id 0 goes unused because both view methods inflate their own layouts instead of
        // relying on the ArrayAdapter default.
        super(context, 0, lstItem);
        this.lstItems.addAll(lstItem);
        this.firstIndicatorName = firstIndicatorName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Integer item = null;

        if (row == null) {
            // The root of the inflated layout must be a CustomTextView, because the row is cast to
            // one below.
            row = LayoutInflater.from(this.getContext()).inflate(R.layout.item_dialog_spinner, parent, false);
        }

        item = lstItems.get(position);
        // With the label "Month", items [0, 1, 2] show as "Month", "1", "2"; with a null label the
        // first shows "0".
        if (item == 0 && firstIndicatorName != null) {
            ((CustomTextView) row).setText(firstIndicatorName);
        } else {
            ((CustomTextView) row).setText(String.valueOf(item));
        }

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Integer item = null;

        if (row == null) {
            row = LayoutInflater.from(this.getContext()).inflate(R.layout.item_dialog_dropdown_spinner, parent, false);
        }

        item = lstItems.get(position);
        if (item == 0 && firstIndicatorName != null) {
            ((CustomTextView) row).setText(firstIndicatorName);
        } else {
            ((CustomTextView) row).setText(String.valueOf(item));
        }

        return row;
    }
}
