/*
 * Live search for the inventory list: each edit stores the text in the activity's searchText and
 * calls reloadAdapter straight away.
 */
package app.accounts.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanterel.smartfarm.modules.accounts.activities.InventoryListActivity;

public class InventorySearchWatcher implements TextWatcher {

    public final InventoryListActivity activity;

    public InventorySearchWatcher(InventoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The query is saved before the reload so reloadAdapter filters by the new text. Every
        // keystroke reloads, with no delay or batching.
        activity.searchText = String.valueOf(charSequence);
        activity.reloadAdapter();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
