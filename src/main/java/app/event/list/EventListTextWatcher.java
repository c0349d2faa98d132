/*
 * Resets the list fragment's picked geo id on any change to the location text, so only a freshly
 * tapped suggestion sets a location filter.
 */
package app.event.list;

import android.text.Editable;
import android.text.TextWatcher;

public class EventListTextWatcher implements TextWatcher {

    public final EventListFragment fragment;

    public EventListTextWatcher(EventListFragment fragment) {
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
