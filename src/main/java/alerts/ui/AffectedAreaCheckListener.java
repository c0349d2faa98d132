/*
 * Shows the affected-area input container while the checkbox with id cbIsAreaAffected is checked,
 * and hides it when unchecked; it writes straight into the activity's public views.
 */
package alerts.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AddAlertActivity;

public class AffectedAreaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddAlertActivity activity;
    public AffectedAreaCheckListener(AddAlertActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView.getId() == R.id.cbIsAreaAffected) {
            if (isChecked) {
                activity.affectedAreaContainer.setVisibility(View.VISIBLE);
            } else {
                activity.affectedAreaContainer.setVisibility(View.GONE);
                // The area text is cleared whenever the container is hidden, so a later re-check
                // starts from an empty field.
                activity.affectedAreaEdit.setText("");
            }
        }
    }

}
