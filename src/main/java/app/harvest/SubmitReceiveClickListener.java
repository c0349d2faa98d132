/*
 * Finalises a confirmed receive-harvest by building received-harvest transactions and then, when
 * the network is available, reloading each involved harvest through the activity's load task.
 * Transactions are built before the network check and regardless of its result. In batch mode, one
 * transaction is built per id parsed from each row's unit field; otherwise one is built for the
 * activity's single harvest id. In every case, the activity's result is set to OK and the
 * confirmation dialog is dismissed.
 */
package app.harvest;

import android.app.Activity;
import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.receiveHarvest.EditReceiveHarvestActivity;

import app.alertimage.TransactionBuilder;
import app.network.ApiClient;
import app.harvest.model.HarvestRow;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashSet;

public class SubmitReceiveClickListener implements View.OnClickListener {

    public final EditReceiveHarvestActivity activity;
    public final AlertDialog dialog;

    public SubmitReceiveClickListener(EditReceiveHarvestActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.isBatchMode) {
            for (HarvestRow harvestDetails : activity.lineItems) {
                // The cast requires parseIntList to return an ArrayList at runtime.
                ArrayList<Integer> identifiers = (ArrayList<Integer>) activity.parseIntList(harvestDetails.unit);
                if (!identifiers.isEmpty()) {
                    for (Integer identifier : identifiers) {
                        TransactionBuilder transactionBuilder = new TransactionBuilder(activity, activity.getApp().getCurrentUser());
                        transactionBuilder.location = activity.getCurrentLocation();
                        transactionBuilder.transactionName = activity.getString(R.string.received_harvest_tran);
                        transactionBuilder.entityType = "ElnoTorHarvests";
                        transactionBuilder.referenceId = identifier;
                        transactionBuilder.buildTransaction();
                    }
                }
            }
        } else {
            TransactionBuilder tran = new TransactionBuilder(activity, activity.getApp().getCurrentUser());
            tran.location = activity.getCurrentLocation();
            tran.transactionName = activity.getString(R.string.received_harvest_tran);
            tran.entityType = "ElnoTorHarvests";
            tran.referenceId = activity.harvestId;
            tran.buildTransaction();
        }

        if (new ApiClient(activity).isNetworkAvailable()) {
            // The id list is rebuilt from the rows rather than extended, so ids from an earlier
            // submit do not carry over.
            activity.harvestIds.clear();
            for (HarvestRow harvestDetails : activity.lineItems) {
                activity.harvestIds.addAll(activity.parseIntList(harvestDetails.unit));
            }
            // Duplicates are dropped through a HashSet, which loses order. Example: rows yielding
            // [4, 7] and [7] give one load task each for 4 and 7, in no fixed order.
            HashSet<Integer> hashSet = new HashSet<>(activity.harvestIds);
            activity.harvestIds = new ArrayList<>(hashSet);
            for (Integer identifier : activity.harvestIds) {
                // Every task receives the same shared row list and the deduplicated id list.
                activity.new HarvestLoadTask(identifier,
                        activity.lineItems, activity.harvestIds).execute();
            }
        } else {
            activity.showToast(activity.getString(R.string.msg_failedToUpdateToRemoteServer));
        }
        activity.setResult(Activity.RESULT_OK);
        dialog.dismiss();
    }

}
