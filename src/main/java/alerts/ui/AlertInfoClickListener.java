package alerts.ui;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.Alerts;

/**
 * On a tap, passes the alert bound here to the adapter's listener with action "ALERT_INFO".
 */
public class AlertInfoClickListener implements View.OnClickListener {


    public final AlertsAdapter activity;
    public final Alerts alert;

    public AlertInfoClickListener(AlertsAdapter activity, Alerts alert) {

        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onClick(View v) {
        activity.listener.onAlertAction(alert, "ALERT_INFO");
    }
}
