/*
 * Dialog button handler for GeoTagActivity. Any button shows the switch-on-GPS toast and then
 * dismisses the activity's alertDialog.
 */
package app.geotag;

import android.content.DialogInterface;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.areaauditing.GeoTagActivity;

public class GpsAlertListener implements android.content.DialogInterface.OnClickListener {

    public final GeoTagActivity activity;

    public GpsAlertListener(GeoTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showToast(R.string.switch_on_gps_alert);
        // The field is read at click time, so it must be set on the activity by then.
        activity.alertDialog.dismiss();
    }
}
