/*
 * Connects FragmentHeaderOrigin to its inflated layout. The constructor finds the autocomplete
 * field, the cancel icon and the destination icon by id and assigns them to the fragment's fields.
 * It sends clicks and focus changes on the field to the two onCursorActive overloads, and clicks
 * on the destination icon to goToDestiny. unbind reverses this a single time, clearing those
 * fields and listeners.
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

public class FragmentHeaderOrigin_ViewBinding implements Unbinder {
    private FragmentHeaderOrigin target;
    /**
     * Held here so that unbind can clear the listeners once the fragment's fields are null.
     */
    private View placesAutocompleteOriginView;
    private View ivDestinyView;

    @UiThread
    public FragmentHeaderOrigin_ViewBinding(final FragmentHeaderOrigin target, View source) {
        this.target = target;

        View view;
        // If the id is missing, the lookup fails with this description, which names the field and
        // both bound methods.
        view = Utils.findRequiredView(source, R.id.placesAutocompleteOrigin, "field 'placesAutocompleteOrigin', method 'onCursorActive', and method 'onCursorActive'");
        target.placesAutocompleteOrigin = Utils.castView(view, R.id.placesAutocompleteOrigin, "field 'placesAutocompleteOrigin'", PlacesAutocomplete.class);
        placesAutocompleteOriginView = view;
        // Repeated rapid clicks are collapsed into one call by the debouncing listener.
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
        // The cancel icon needs no handler, so it is looked up and cast in one call.
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivDestiny, "field 'ivDestiny' and method 'goToDestiny'");
        target.ivDestiny = Utils.castView(view, R.id.ivDestiny, "field 'ivDestiny'", ImageView.class);
        ivDestinyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToDestiny();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentHeaderOrigin target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.placesAutocompleteOrigin = null;
        target.ivCancel = null;
        target.ivDestiny = null;

        // With the listeners removed, the views can no longer reach the unbound fragment.
        placesAutocompleteOriginView.setOnClickListener(null);
        placesAutocompleteOriginView.setOnFocusChangeListener(null);
        placesAutocompleteOriginView = null;
        ivDestinyView.setOnClickListener(null);
        ivDestinyView = null;
    }
}
