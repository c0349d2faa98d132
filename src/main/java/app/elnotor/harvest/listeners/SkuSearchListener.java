/*
 * Filters the SKU type list in the schedule screen's picker dialog as the user types. The filter
 * runs on the adapter held in dateWidgetHelper, which must exist before the first change.
 */
package app.elnotor.harvest.listeners;

import androidx.appcompat.widget.SearchView;

import com.lanterel.smartfarm.modules.elnotor.harvest.activities.EditfarmerCropHarvestSchedule;

public class SkuSearchListener implements SearchView.OnQueryTextListener {

    public final EditfarmerCropHarvestSchedule schedule;

    public SkuSearchListener(EditfarmerCropHarvestSchedule schedule) {
        this.schedule = schedule;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        schedule.dateWidgetHelper.getFilter().filter(s);
        return false;
    }
}
