/*
 * SelectedApplicationAdapter creates one watcher per bind, tied to a single SprayRecord and
 * holder. On every edit it parses the text, writes the value into the record with the
 * concentration flag set, and then mirrors the record into the activity list at the holder's
 * current position.
 */
package app.dalmelor.history;

import android.text.Editable;
import android.text.TextWatcher;

import app.dalmelor.listeners.UnScheduledItemHolder;
import app.farmer.model.SprayRecord;

/**
 * Copies the concentration field into the bound record and stores it back into the activity's
 * selectedChemicals.
 */
public class ConcentrationTextWatcher implements TextWatcher {

    public final SprayRecord item;
    public final SelectedApplicationAdapter.SelectedApplicationViewHolder holder;
    public final SelectedApplicationAdapter adapter;

    public ConcentrationTextWatcher(SelectedApplicationAdapter adapter, SprayRecord item, SelectedApplicationAdapter.SelectedApplicationViewHolder holder) {

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String t = null;
        // An empty field becomes "0.0", so clearing the text stores 0.0 rather than leaving the
        // old value.
        if (s != null && s.length() == 0) {
            t = String.valueOf(0.0d);
        } else if (s != null) {
            t = s.toString();
        }
        Double number = 0.0;
        if (t != null) {
            // Text that does not parse, such as "." or "1e", raises an exception that is
            // swallowed, leaving number at 0.0.
            try {
                number = Double.valueOf(t);
            } catch (Exception ignored) {
            }
        }

        item.concentrationValue = number;
        // The flag is set on every edit, including one that clears the field to 0.0.
        item.concentrationEnabled = true;
        // The index from holder.getAdapterPosition() selects the slot in selectedChemicals; the listener must be an
        // UnScheduledItemHolder.
        int position = holder.getAdapterPosition();
        // RecyclerView reports -1 while the holder is not bound to a position; the record fields
        // above are still updated, but the list write is skipped.
        if (position < 0) {
            return;
        }
        ((UnScheduledItemHolder) adapter.listener).activity.selectedChemicals.set(position, item);
    }
}
