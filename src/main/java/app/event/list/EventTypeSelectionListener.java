/*
 * Reacts to the event type spinner in ScheduledEventListFragment by recording the chosen type code
 * and loading its subtypes, which decides whether the subtype row is shown.
 */
package app.event.list;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LookupValues;

import java.io.IOException;
import java.sql.SQLException;

/** Class for listening the selection changed in the Spinner.
 *  Data is affected based on the selected event type .
 */
public class EventTypeSelectionListener implements AdapterView.OnItemSelectedListener{
    public final ScheduledEventListFragment fragment;

    public EventTypeSelectionListener(ScheduledEventListFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Items whose value is null, or whose lowercased value contains the eventtype string, are
        // skipped, leaving the fragment's selection unchanged.
        LookupValues selectedEvent = (LookupValues) parent.getItemAtPosition(position);
            if(selectedEvent.getValues() != null &&
                    !selectedEvent.getValues().toLowerCase().contains(fragment.getString(R.string.eventtype))){
                selectedEvent = (LookupValues) parent.getItemAtPosition(position);
                if(selectedEvent==null || selectedEvent.getShortCode()==null){
                    fragment.selectedEventType=0;
                    fragment.subTypeWrapper.setVisibility(View.GONE);
                }else {
                    // The short code must parse as an integer; for example "4" sets
                    // selectedEventType to 4.
                    fragment.selectedEventType = Integer.valueOf(selectedEvent.getShortCode());
                    fragment.subTypes = null;
                    try {
                        // subTypes is cleared first, so if the load throws it stays null and the
                        // subtype row is hidden.
                        fragment.subTypes = fragment.activity.getHelper().loadEventSubTypes(fragment.selectedEventType);
                    } catch (SQLException e) {
                    } catch (IOException e) {
                    }
                    if (fragment.subTypes != null && !fragment.subTypes.isEmpty())
                        fragment.subTypeWrapper.setVisibility(View.VISIBLE);
                    else
                        fragment.subTypeWrapper.setVisibility(View.GONE);
                    // Clears any subtype name shown from an earlier type, since the subtype list
                    // has changed.
                    fragment.subTypeField.setText("");
                }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
