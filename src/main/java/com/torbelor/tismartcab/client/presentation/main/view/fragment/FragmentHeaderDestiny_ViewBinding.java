/*
 * Connects FragmentHeaderDestiny to its inflated layout. The constructor looks up the autocomplete
 * field, the cancel icon and the origin icon by id and stores them in the fragment's fields. It
 * routes clicks and focus changes on the field to the two onCursorActive overloads, and clicks on
 * the origin icon to goToOrigin. unbind undoes all of this exactly once, clearing the fields and
 * the listeners.
 */
package com.torbelor.tismartcab.client.presentation.main.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torbelor.tismartcab.client.R;
import com.torbelor.tismartcab.client.presentation.utils.view.PlacesAutocomplete;

public class FragmentHeaderDestiny_ViewBinding implements Unbinder {
    private FragmentHeaderDestiny target;
    /**
     * Kept here so that unbind can remove the listeners after it has set the fragment's fields to
     * null.
     */
    private View placesAutocompleteDestinyView;
    private View ivOriginView;

    @UiThread
    public FragmentHeaderDestiny_ViewBinding(final FragmentHeaderDestiny target, View source) {
        this.target = target;

        View view;
        // A missing id is reported using this description, which names the field and both methods
        // bound to it.
        view = Utils.findRequiredView(source, R.id.placesAutocompleteDestiny, "field 'placesAutocompleteDestiny', method 'onCursorActive', and method 'onCursorActive'");
        target.placesAutocompleteDestiny = Utils.castView(view, R.id.placesAutocompleteDestiny, "field 'placesAutocompleteDestiny'", PlacesAutocomplete.class);
        placesAutocompleteDestinyView = view;
        // The debouncing listener collapses rapid repeated clicks into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCursorActive();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onCursorActive(p0, p1);
            }
        });
        // The cancel icon has no handler, so it is found and cast in a single step.
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivOrigin, "field 'ivOrigin' and method 'goToOrigin'");
        target.ivOrigin = Utils.castView(view, R.id.ivOrigin, "field 'ivOrigin'", ImageView.class);
        ivOriginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToOrigin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHeaderDestiny target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placesAutocompleteDestiny = null;
        target.ivCancel = null;
        target.ivOrigin = null;

        // Removing the listeners stops the views from calling into a fragment whose bindings are
        // gone.
        placesAutocompleteDestinyView.setOnClickListener(null);
        placesAutocompleteDestinyView.setOnFocusChangeListener(null);
        placesAutocompleteDestinyView = null;
        ivOriginView.setOnClickListener(null);
        ivOriginView = null;
    }
}
