/*
 * Works like DisbursementItemSelectedListener: each spinner pick calls the activity's
 * updateSubmitState, whichever item was chosen.
 */
package app.accounts.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.modules.accounts.activities.NewDisbursementRequestActivity;

public class DisbursementSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final NewDisbursementRequestActivity activity;

    public DisbursementSpinnerListener(NewDisbursementRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        activity.updateSubmitState();
    }

    /**
     * When nothing is selected, the submit state is left as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
