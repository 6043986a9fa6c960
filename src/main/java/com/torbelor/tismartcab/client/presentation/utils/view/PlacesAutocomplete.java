package com.torbelor.tismartcab.client.presentation.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

/**
 * Address field with suggestions. An optional cancel view clears the text when tapped; showing and
 * hiding that view is left to the owner.
 */
public class PlacesAutocomplete extends AutoCompleteTextView {

    private ImageView mCancelView;

    public PlacesAutocomplete(Context context) {
        super(context);
    }

    public PlacesAutocomplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlacesAutocomplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCancelView(ImageView cancelView) {
        this.mCancelView = cancelView;
        this.mCancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setText("");
            }
        });
    }
}
