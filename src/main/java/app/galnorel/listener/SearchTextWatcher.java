/*
 * Sends the search box's trimmed text, after each edit, to the filter returned by the activity's
 * getFilter, so the list narrows as the user types.
 */
package app.galnorel.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

/**
 * Feeds each edit of the farmer search box to the screen's farmer/plot filter.
 */
public class SearchTextWatcher implements TextWatcher {

    public final GalnoRelActivity activity;

    public SearchTextWatcher(GalnoRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means an input of only spaces is filtered as an empty string.
        activity.getFilter().filter(s.toString().trim());
    }
}
