/*
 * Live search for the farmer ledger list: every text change copies the query into the activity's
 * searchText and reloads the list at once.
 */
package app.accounts.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.accounts.activities.FarmerLedgerListActivity;

public class FarmerLedgerSearchWatcher implements TextWatcher {

    public final FarmerLedgerListActivity activity;

    public FarmerLedgerSearchWatcher(FarmerLedgerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // searchText is written before reloadList so the reload sees the new query. There is no
        // debounce, so each keystroke triggers a full reload.
        activity.searchText = String.valueOf(charSequence);
        activity.reloadList();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
