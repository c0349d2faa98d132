/*
 * On a tap, hands the row's alert type to the selectListener of the adapter's callback, then
 * dismisses the adapter's dialog. The callback must be an AlertTypeDialog, or the cast throws.
 */
package alerts.ui;

import android.view.View;

import com.lanterel.smartfarm.core.entity.models.AlertType;

public class AlertTypeClickListener implements View.OnClickListener {
    public final AlertTypeAdapter adapter;
    public final AlertType alertType;

    public AlertTypeClickListener(AlertTypeAdapter adapter, AlertType alertType) {
        this.adapter = adapter;
        this.alertType = alertType;
    }

    @Override
    public void onClick(View v) {
        ((AlertTypeDialog) adapter.callback).selectListener.onSelect(alertType);
        adapter.dialog.dismiss();
    }
}
