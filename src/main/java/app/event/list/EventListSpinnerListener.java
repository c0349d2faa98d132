/*
 * Reacts to an event type choice in the list fragment's spinner. It stores the chosen type id,
 * loads that type's sub-types into the fragment and shows the sub-type row only when some were
 * found.
 */
package app.event.list;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;

import java.io.IOException;
import java.sql.SQLException;

public class EventListSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final EventListFragment fragment;

    public EventListSpinnerListener(EventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LookupValues type = (LookupValues) parent.getItemAtPosition(position);
        // Items whose lowercased values contain the R.string.eventtype text are skipped entirely,
        // so choosing one changes no fragment field.
        if (type.getValues() != null && !type.getValues().toLowerCase().contains(fragment.getString(R.string.eventtype))) {
            LookupValues lookupValues = (LookupValues) parent.getItemAtPosition(position);
            if (lookupValues != null && lookupValues.getShortCode() != null) {
                // The short code must be numeric text, or Integer.valueOf throws
                // NumberFormatException.
                fragment.selectedEventTypeId = Integer.valueOf(lookupValues.getShortCode());
                int selectedEventTypeId = fragment.selectedEventTypeId;
                // Errors are swallowed; subTypes is cleared first, so a failed load hides the
                // sub-type row in the visibility check below.
                fragment.subTypes = null;
                try {
                    fragment.subTypes = fragment.activity.getHelper().getEventSubTypes(selectedEventTypeId);
                } catch (SQLException sqlEx) {
                    // Ignore error
                } catch (IOException ioEx) {
                    // Ignore error
                }
                if (fragment.subTypes != null
                        && !fragment.subTypes.isEmpty()) {
                    fragment.eventSubTypeWrapper.setVisibility(View.VISIBLE);
                } else {
                    fragment.eventSubTypeWrapper.setVisibility(View.GONE);
                }
                // Any sub-type text from the previous type is cleared, whether or not new
                // sub-types were found.
                fragment.eventSubTypeInput.setText("");
            } else {
                // An item without a short code clears the type filter and hides the sub-type row.
                fragment.selectedEventTypeId = 0;
                fragment.eventSubTypeWrapper.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
