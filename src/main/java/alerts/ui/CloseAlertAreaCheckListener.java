/*
 * On the close-alert screen, shows the affected-area input when the area-affected box is checked,
 * and hides and clears it when the box is unchecked.
 */
package alerts.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.CloseAlertActivity;

public class CloseAlertAreaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CloseAlertActivity activity;

    public CloseAlertAreaCheckListener(CloseAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cbIsAreaAffected) {
            if (isChecked)
                activity.affectedAreaContainer.setVisibility(View.VISIBLE);
            else {
                activity.affectedAreaContainer.setVisibility(View.GONE);
                // Clearing the field also triggers any text watcher on it. With an empty field,
                // CloseAlertAreaWatcher blanks the percentage.
                activity.affectedAreaInput.setText("");
            }
        }
    }
}
