/*
 * Forwards a tap on its view to the activity's onBackPressed, so the view acts like the system
 * back action.
 */
package alerts.ui;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertListActivityNew;

public class BackButtonListener implements View.OnClickListener {
    public final AlertListActivityNew activity;

    public BackButtonListener(AlertListActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
