/*
 * Re-checks the disbursement form's submit state each time a spinner item is picked, ignoring the
 * position and id; the rules live in the activity's updateSubmitState.
 */
package app.accounts.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.modules.accounts.activities.NewDisbursementRequestActivity;

public class DisbursementItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final NewDisbursementRequestActivity activity;

    public DisbursementItemSelectedListener(NewDisbursementRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        activity.updateSubmitState();
    }

    /**
     * Clearing the selection does not trigger a re-check.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
