/*
 * On the close-alert screen, records the yes/no radio choice in actionDone. Any other checked id,
 * including -1 when the group is cleared, leaves it unchanged.
 */
package alerts.ui;

import android.widget.RadioGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.CloseAlertActivity;

public class CloseAlertRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final CloseAlertActivity activity;

    public CloseAlertRadioListener(CloseAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbYes:
                activity.actionDone = true;
                break;
            case R.id.rbNo:
                activity.actionDone = false;
                break;
        }
    }
}
