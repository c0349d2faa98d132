/*
 * Opens BarcodeReaderActivity from PlotListActivity for a result. The scan comes back to that
 * activity's onActivityResult under request code 1003.
 */
package plotlist.listeners;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.filter.activity.PlotListActivity;
import com.lanterel.smartfarm.scanner.BarcodeReaderActivity;

public class BarcodeScanClickListener implements View.OnClickListener {

    public final PlotListActivity activity;

    public BarcodeScanClickListener(PlotListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent barcodeReaderActivity = new Intent(activity, BarcodeReaderActivity.class);
        activity.startActivityForResult(barcodeReaderActivity, 1003);
    }
}
