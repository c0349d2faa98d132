/*
 * Turns the inventory screen's filter choice (all, cash or goods) into a string key in the
 * activity's filterBy field; no reload is triggered from here.
 */
package app.accounts.listeners;

import android.widget.RadioGroup;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.accounts.activities.InventoryListActivity;

public class InventoryFilterListener implements RadioGroup.OnCheckedChangeListener {

    public final InventoryListActivity activity;

    public InventoryFilterListener(InventoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rbCash:
                activity.filterBy = "FILTERBY_CASH";
                return;
            case R.id.rbFilterByAll:
                activity.filterBy = "FILTERBY_ALL";
                return;
            case R.id.rbGoods:
                activity.filterBy = "FILTERBY_GOODS";
                return;
            // Other ids, such as -1 when the group is cleared, keep the current filter.
            default:
        }
    }
}
