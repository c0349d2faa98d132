/*
 * Forwards a tap on an alert row to the adapter's listener as the "ALERT_INFO" action for the
 * alert bound to that row.
 */
package alerts.ui;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.Alerts;

public class AlertInfoClickListener implements View.OnClickListener {


    public final AlertsAdapter adapter;
    public final Alerts alert;

    public AlertInfoClickListener(AlertsAdapter adapter, Alerts alert) {

        this.adapter = adapter;
        this.alert = alert;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onAlertAction(alert, "ALERT_INFO");
    }
}
