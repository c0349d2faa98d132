/*
 * Dialog button handler that finishes the MeasureAreaActivity it holds on any button press,
 * whichever button was used.
 */
package app.geotag;

import android.content.DialogInterface;

import com.lanterel.smartfarm.modules.elnotor.areaauditing.MeasureAreaActivity;

public class MeasureExitListener implements android.content.DialogInterface.OnClickListener {

    public final MeasureAreaActivity activity;

    public MeasureExitListener(MeasureAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
