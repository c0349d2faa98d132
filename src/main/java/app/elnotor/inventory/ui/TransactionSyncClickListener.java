/*
 * Handles the sync button on the transaction screen. It first validates the input through
 * TransactionActivity. If that passes and a connection is present, it starts a
 * SaveUserInventoryTask; with no connection it shows a toast.
 */
package app.elnotor.inventory.ui;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.elnotor.inventory.TransactionActivity;

public class TransactionSyncClickListener
        implements View.OnClickListener{
    
    public final TransactionActivity activity;
    
    public TransactionSyncClickListener(TransactionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        try {
            if (TransactionActivity.validateInput(activity)) {
                if (activity.connectionHelper.isConnected()) {
                    // The task is created with null as its argument.
                    activity.new SaveUserInventoryTask(null).execute();
                } else {
                    activity.showToast(R.string.internetNotWorking);
                }
            }
        } catch (Exception e) {
            String tag = TransactionActivity.TAG;
        }
    }
}
