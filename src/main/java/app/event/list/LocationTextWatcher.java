/*
 * Resets the filter fragment's picked geo id on any change to the location text, so only a freshly
 * tapped suggestion sets a location.
 */
package app.event.list;

import android.text.Editable;
import android.text.TextWatcher;

public class LocationTextWatcher implements TextWatcher {

    public final EventListFilterFragment fragment;

    public LocationTextWatcher(EventListFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        fragment.selectedGeoId = 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
