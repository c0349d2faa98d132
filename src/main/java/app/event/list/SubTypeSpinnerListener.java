/*
 * Reacts to an event type choice in the filter fragment's spinner. It stores the chosen type,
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

public class SubTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final EventListFilterFragment fragment;

    public SubTypeSpinnerListener(EventListFilterFragment fragment) {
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
                fragment.selectedEventType = Integer.valueOf(lookupValues.getShortCode());
                int selectedEventTypeId = fragment.selectedEventType;
                // Errors are swallowed; subTypes is cleared first, so a failed load leaves it
                // null and the visibility check below hides the sub-type field.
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
                    fragment.subTypeWrapper.setVisibility(View.VISIBLE);
                } else {
                    fragment.subTypeWrapper.setVisibility(View.GONE);
                }
                // Any sub-type text from the previous type is cleared, whether or not new
                // sub-types were found.
                fragment.subTypeField.setText("");
            } else {
                // An item without a short code resets the type to 0 and hides the sub-type row.
                fragment.selectedEventType = 0;
                fragment.subTypeWrapper.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
