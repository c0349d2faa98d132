/*
 * Created per bind by SelectedApplicationAdapter for one SprayRecord and holder. Each edit is
 * parsed to a Double, with blank or unparsable text giving 0.0, and written as the record's dosage
 * before the record is mirrored into the list.
 */
package app.dalmelor.history;

import android.text.Editable;
import android.text.TextWatcher;

import app.dalmelor.listeners.UnScheduledItemHolder;
import app.farmer.model.SprayRecord;

/**
 * Copies the quantity field into the bound record's dosage and stores the record back into the
 * activity's selectedChemicals.
 */
public class QuantityTextWatcher implements TextWatcher {

    public final SprayRecord item;
    public final SelectedApplicationAdapter.SelectedApplicationViewHolder holder;
    public final SelectedApplicationAdapter adapter;

    public QuantityTextWatcher(SelectedApplicationAdapter adapter, SprayRecord item,
                               SelectedApplicationAdapter.SelectedApplicationViewHolder holder) {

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
        if (s != null) {
            // An empty field is turned into "0.0", so clearing the quantity stores a dosage of
            // 0.0.
            if (s.length() == 0) {
                t = String.valueOf(0.0d);
            } else {
                t = s.toString();
            }
        }
        Double number = 0.0;
        if (t != null) {
            try {
                // Unparsable text such as "." or "-" throws, and the swallowed exception leaves
                // the dosage at 0.0.
                number = Double.valueOf(t);
            } catch (Exception ignored) {
            }
        }

        // A stored 0.0 is shown as an empty field on the next bind, because the adapter clears the
        // text for zero.
        item.dosage = number;
        // The index from holder.getAdapterPosition() selects the slot in selectedChemicals. The adapter's listener must
        // be an UnScheduledItemHolder.
        int position = holder.getAdapterPosition();
        // RecyclerView reports -1 for a holder without a position; the dosage is set but the list
        // write is skipped.
        if (position < 0) {
            return;
        }
        ((UnScheduledItemHolder) adapter.listener).activity.selectedChemicals.set(position, item);
    }
}
