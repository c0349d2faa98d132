/*
 * Created per bind by SelectedApplicationAdapter for one SprayRecord and holder. Every edit copies
 * the feedback text into the record's sprayMethod field and then stores the record in the
 * activity's selectedChemicals at the holder's current position.
 */
package app.dalmelor.history;

import android.text.Editable;
import android.text.TextWatcher;

import app.dalmelor.listeners.UnScheduledItemHolder;
import app.farmer.model.SprayRecord;

public class FeedbackTextWatcher implements TextWatcher {

    public final SprayRecord item;
    public final SelectedApplicationAdapter.SelectedApplicationViewHolder holder;
    public final SelectedApplicationAdapter adapter;

    public FeedbackTextWatcher(SelectedApplicationAdapter adapter, SprayRecord item, SelectedApplicationAdapter.SelectedApplicationViewHolder holder) {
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
        // A null editable leaves the record untouched, while an empty one stores "" as the spray
        // method.
        if (s != null) {
            item.sprayMethod = s.toString();
            // The index from holder.getAdapterPosition() selects the slot in selectedChemicals; the listener must be an
            // UnScheduledItemHolder.
            int position = holder.getAdapterPosition();
            // RecyclerView reports -1 for a holder without a position; the record already holds
            // the new text, but the list write is skipped.
            if (position < 0) {
                return;
            }
            ((UnScheduledItemHolder) adapter.listener).activity.selectedChemicals.set(position, item);
        }
    }
}
