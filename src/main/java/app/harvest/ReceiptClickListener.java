/*
 * Opens the receipt screen for the activity's harvest ids and batch number. Each id is converted
 * to a string because the intent extra is a string list.
 */
package app.harvest;

import android.content.Intent;
import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.harvest.fragments.ReceiptReceiveHarvest;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import java.util.ArrayList;

public class ReceiptClickListener implements View.OnClickListener {

    public final EditReceiveHarvestActivity activity;

    public ReceiptClickListener(EditReceiveHarvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> receipt = new ArrayList<>();

        for (Integer line : activity.harvestIds) {
            // String.valueOf on a null Integer adds the text "null" instead of throwing.
            receipt.add(String.valueOf(line));
        }
        String batch = activity.batchNumber;

        Intent receiptIntent = new Intent(activity, ReceiptReceiveHarvest.class);
        receiptIntent.putStringArrayListExtra("ARG_FARMER_CROP_LOCAL_ID", receipt);
        receiptIntent.putExtra("ARG_BATCH_NUMBER", batch);
        activity.startActivity(receiptIntent);
    }

}
