package app.event.list;

import android.text.Editable;
import android.text.TextWatcher;

/* Class for listening the text has changed in the AutocompleteTextView
 * Resetting location geoId selected earlier to 0 (Default).
 */
public class GeoIdResetWatcher implements TextWatcher {
    public final ScheduledEventListFragment fragment;

    public GeoIdResetWatcher(ScheduledEventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any text change drops the picked location. Typed text without a new pick therefore never
        // acts as a filter.
        fragment.selectedGeoId = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
