/*
 * Filters the adapter's full stages list by a case-insensitive substring of the translated stage
 * name. An empty constraint returns the full list object itself. Otherwise a new list holds the
 * matches in their original order. publishResults swaps the result into filteredStages and redraws
 * all rows.
 */
package app.harvest.receive;

import android.widget.Filter;

import com.lanterel.smartfarm.core.entity.models.Stages;
import com.lanterel.smartfarm.core.entity.obj.StagesObj;

import java.util.ArrayList;
import java.util.List;

public class StageFilter extends Filter {

    public final StageAdapter adapter;

    public StageFilter(StageAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        // Both sides are lowercased, so "flow" matches "Flowering". The constraint must not be
        // null because toString is called on it.
        String filterString = constraint.toString().toLowerCase();
        List<StagesObj> filtered;
        if (filterString.isEmpty())
            filtered = adapter.stages;
        else {
            ArrayList<StagesObj> filteredList = new ArrayList<>();
            for (StagesObj stage : adapter.stages) {
                Stages stages = stage.getStages();
                // Matching uses getStageNameTrn, the name the rows display, so the typed
                // text is compared against the translated name.
                if (stages.getStageNameTrn().toLowerCase().contains(filterString))
                    filteredList.add(stage);
            }
            filtered = filteredList;
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // performFiltering only reads adapter.stages on the Filter's worker thread, and the
        // adapter changes only here, on the UI thread.
        adapter.filteredStages = (List<StagesObj>) results.values;
        adapter.notifyDataSetChanged();
    }
}
