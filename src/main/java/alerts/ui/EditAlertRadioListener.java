/*
 * On the edit-alert screen, records the yes/no radio choice in done. Any other checked id,
 * including -1 when the group is cleared, leaves it unchanged.
 */
package alerts.ui;

import android.widget.RadioGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.EditAlertActivity;

public class EditAlertRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final EditAlertActivity activity;

    public EditAlertRadioListener(EditAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbYes:
                activity.done = true;
                break;
            case R.id.rbNo:
                activity.done = false;
                break;
        }
    }
}
