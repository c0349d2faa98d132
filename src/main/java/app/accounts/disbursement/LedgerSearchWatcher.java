/*
 * Filters the ItemTypeSearchDialog's ItemTypeAdapter on every text change, using the lowercased
 * and trimmed text. It reads ledger.adapter on each change, so that adapter must already be set.
 */
package app.accounts.disbursement;

import android.text.Editable;
import android.text.TextWatcher;

import app.dialog.picker.ItemTypeAdapter;

public class LedgerSearchWatcher implements TextWatcher {

    public final ItemTypeSearchDialog ledger;

    public LedgerSearchWatcher(ItemTypeSearchDialog itemTypeSearchDialog) {
        this.ledger = itemTypeSearchDialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /* To filter list */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ItemTypeAdapter adapter = ledger.adapter;
        adapter.getFilter().filter(s.toString().toLowerCase().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
