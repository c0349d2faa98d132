/*
 * Wires the amount field's text watcher lazily: when the view this listener is set on gains focus,
 * the activity's changeWatcher is added to totalHarvestBags; losing focus changes nothing.
 */
package app.harvest;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.AddReceivedHarvestActivity;

public class AmountFocusListener implements View.OnFocusChangeListener {

    public final AddReceivedHarvestActivity activity;

    public AmountFocusListener(AddReceivedHarvestActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if(hasFocus)
        {
            activity.totalHarvestBags.addTextChangedListener(activity.changeWatcher);
        }

    }

}
