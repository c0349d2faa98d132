/*
 * Dialog button handler for MeasureAreaActivity. It shows the switch-on-GPS toast and then
 * dismisses the dialog returned by the activity's static getAlertDialog accessor.
 */
package app.geotag;

import android.content.DialogInterface;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.areaauditing.MeasureAreaActivity;

public class MeasureGpsAlertListener implements android.content.DialogInterface.OnClickListener {

    public final MeasureAreaActivity activity;

    public MeasureGpsAlertListener(MeasureAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showToast(R.string.switch_on_gps_alert);
        // The dialog is looked up at click time through the activity rather than held by this
        // listener.
        MeasureAreaActivity.getAlertDialog(activity).dismiss();
    }
}
