/*
 * Removes the tapped product from the selected list. It takes the record at the holder's current
 * position, passes its spray id to the activity's static removeChemical, drops that id from
 * chemicalMap and selectedIdList, and notifies the activity's selectedPlansAdapter of the removal.
 * It then clears the selected flag on the matching search option so the search list shows it
 * unchecked, and hides the note once no ids remain. The adapter's listener must be an
 * UnScheduledItemHolder.
 */
package app.dalmelor.history;

import android.view.View;

import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.dalmelor.listeners.UnScheduledItemHolder;
import app.farmer.model.ApplicationOption;
import app.farmer.model.SprayRecord;

public class DeleteApplicationClickListener implements View.OnClickListener {

    public final SelectedApplicationAdapter.SelectedApplicationViewHolder holder;
    public final SelectedApplicationAdapter adapter;

    public DeleteApplicationClickListener(SelectedApplicationAdapter adapter,
                                          SelectedApplicationAdapter.SelectedApplicationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A tap on a holder that RecyclerView no longer binds (position -1) is ignored.
        if (position < 0) {
            return;
        }
        SprayRecord chemical =
                adapter.items.get(position);
        UnScheduledItemHolder selectedItemHolder =
                (UnScheduledItemHolder) adapter.listener;
        UnScheduledDalmeLorActivity.removeChemical(selectedItemHolder.activity, chemical.sprayId);
        selectedItemHolder.activity.chemicalMap.remove(chemical.sprayId);
        selectedItemHolder.activity.selectedIdList.remove(chemical.sprayId);
        // The removal is reported at this holder's position, so selectedPlansAdapter's positions
        // must match adapter.items.
        selectedItemHolder.activity.selectedPlansAdapter.notifyItemRemoved(position);
        // galnoRelMap must hold this product id, or setting selected on the null option throws.
        ApplicationOption option = selectedItemHolder.activity.galnoRelMap.get(chemical.sprayId);
        option.selected = false;
        selectedItemHolder.activity.galnoRelMap.put(chemical.sprayId, option);
        // The note is hidden only when the last selected id has been removed; it is not shown
        // again here.
        if (selectedItemHolder.activity.selectedIdList.size() == 0) {
            selectedItemHolder.activity.noteText.setVisibility(View.GONE);
        }
    }
}
