/*
 * Spinner handler that copies the chosen entry of the chemicals-mixed spinner into the unscheduled
 * activity's pendingNote.
 */
package app.dalmelor.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

public class PlanProductSelectedListener implements AdapterView.OnItemSelectedListener{
    public final UnScheduledDalmeLorActivity activity;

    public PlanProductSelectedListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast needs that spinner's adapter to hold Strings. A cleared selection keeps the
        // last note.
        activity.pendingNote = (String) activity.chemicalsMixedSpinner.getAdapter().getItem(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
