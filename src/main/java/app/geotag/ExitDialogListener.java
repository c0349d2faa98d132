/*
 * Dialog button handler that finishes the GeoTagActivity it was built with. The button argument is
 * ignored, so any button closes the activity.
 */
package app.geotag;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.elnotor.areaauditing.GeoTagActivity;

public class ExitDialogListener implements android.content.DialogInterface.OnClickListener {

    public final GeoTagActivity activity;

    public ExitDialogListener(GeoTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
