/*
 * Maps the farmer-ledger filter radio buttons to a string key in the activity's filterBy field.
 * The list is not reloaded here, so the filter applies only when the activity next reads filterBy.
 */
package app.accounts.listeners;

import android.widget.RadioGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.accounts.activities.FarmerLedgerListActivity;

public class FarmerLedgerFilterListener implements RadioGroup.OnCheckedChangeListener {

    public final FarmerLedgerListActivity activity;

    public FarmerLedgerFilterListener(FarmerLedgerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rbFilterByAll:
                activity.filterBy = "FILTERBY_ALL";
                return;
            case R.id.rbNegative:
                activity.filterBy = "FILTER_BY_NEGATIVE";
                return;
            case R.id.rbPositive:
                activity.filterBy = "FILTERBY_POSITIVE";
                return;
            // Any other checked id, including -1 when the group is cleared, leaves filterBy
            // unchanged.
            default:
        }
    }
}
