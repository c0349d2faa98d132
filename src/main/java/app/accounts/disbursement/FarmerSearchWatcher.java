/*
 * Filters the dialog's FarmerListAdapter on every text change, using the lowercased and trimmed
 * text; for example, "  Ann " filters by "ann". It reads dialogFragment.adapter on each change, so
 * that adapter must already be set.
 */
package app.accounts.disbursement;

import android.text.Editable;
import android.text.TextWatcher;

import app.dialog.picker.FarmerListAdapter;

public class FarmerSearchWatcher implements TextWatcher {

    public final FarmerSearchDialogFragment dialogFragment;

    public FarmerSearchWatcher(FarmerSearchDialogFragment farmerSearchDialogFragment) {
        this.dialogFragment = farmerSearchDialogFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /* To filter farmer list */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        FarmerListAdapter adapter = dialogFragment.adapter;
        adapter.getFilter().filter(s.toString().toLowerCase().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
