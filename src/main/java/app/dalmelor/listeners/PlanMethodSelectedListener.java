/*
 * Spinner handler that keeps the unscheduled activity's selectedMethod in step with its method
 * spinner.
 */
package app.dalmelor.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.ApplicationMethodMaster;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

public class PlanMethodSelectedListener implements AdapterView.OnItemSelectedListener{
    public final UnScheduledDalmeLorActivity activity;

    public PlanMethodSelectedListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the activity's methodSpinner adapter, not from the parent
        // argument, so this listener only fits that spinner. A cleared selection keeps the last
        // method.
        activity.selectedMethod = (ApplicationMethodMaster) activity.methodSpinner.getAdapter().getItem(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
