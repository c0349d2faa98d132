/*
 * Stores the chosen farmer-ledger sort order, by balance or by name, as a string key in the
 * activity's sortBy field without reloading the list.
 */
package app.accounts.listeners;

import android.widget.RadioGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.accounts.activities.FarmerLedgerListActivity;

public class FarmerLedgerSortListener implements RadioGroup.OnCheckedChangeListener {

    public final FarmerLedgerListActivity activity;

    public FarmerLedgerSortListener(FarmerLedgerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rbFarmerBalance:
                activity.sortBy = "SORTBY_BALANCE";
                return;
            case R.id.rbFarmerName:
                activity.sortBy = "SORTBY_NAME";
                return;
            // Unknown ids, or -1 after the group is cleared, keep the previous sortBy.
            default:
                return;
        }
    }
}
