/*
 * Handles the done action of the bulk scanner and refuses to finish with nothing scanned.
 * Otherwise it returns the scanned items, the total quantity and the count-mode flag to the
 * calling activity as an OK result, then closes the scanner.
 */
package app.scanner.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.scanner.BulkScannerActivity;

import java.util.ArrayList;

public class BulkScanDoneClickListener implements View.OnClickListener {
    public final BulkScannerActivity activity;

    public BulkScanDoneClickListener(BulkScannerActivity bulkScannerActivity) {
        this.activity = bulkScannerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ArrayList<String> arrayList = this.activity.scannedItems;
        // A null or empty list shows a long toast and leaves the scanner open.
        if (arrayList == null || arrayList.isEmpty()) {
            Toast.makeText(this.activity, R.string.msg_noscanitem, Toast.LENGTH_LONG).show();
            return;
        }
        BulkScannerActivity bulkScannerActivity = this.activity;
        Intent intent = new Intent();
        // Keys must match what the caller reads. isCountMode travels under IS_BULK_MECHANISM.
        intent.putExtra("SCANNED_ITEMS", bulkScannerActivity.scannedItems);
        intent.putExtra("SCANNED_ITEMS_QTY", bulkScannerActivity.totalQuantity);
        intent.putExtra("IS_BULK_MECHANISM", bulkScannerActivity.isCountMode);
        // setResult must come before finish so the intent reaches the caller's result handler; the
        // extras are read from the activity at click time.
        bulkScannerActivity.setResult(Activity.RESULT_OK, intent);
        bulkScannerActivity.finish();
    }
}
