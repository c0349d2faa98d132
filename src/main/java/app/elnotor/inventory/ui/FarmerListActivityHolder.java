/*
 * Wraps the issue-and-return farmer list activity as a farmer selection listener, so the farmer
 * list adapter can cast its listener back and reach that activity.
 */
package app.elnotor.inventory.ui;

import com.lanterel.smartfarm.modules.elnotor.inventory.FarmerListForIssueAndReturnActivity;

public class FarmerListActivityHolder
        implements FarmerListAdapter.FarmerSelectionListener {
    
    public final FarmerListForIssueAndReturnActivity activity;
    
    public FarmerListActivityHolder(FarmerListForIssueAndReturnActivity activity) {
        this.activity = activity;
    }
}
