/*
 * Stores the currency unit picked in the event completion screen, looked up in the unit list
 * supplied at construction.
 */
package app.event.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.event.activities.EventCompleteActivity;

import java.util.List;

public class UnitSelectionListener implements AdapterView.OnItemSelectedListener {
    public final EventCompleteActivity activity;
    public final List units;

    public UnitSelectionListener(EventCompleteActivity activity, List units) {
        this.activity = activity;
        this.units = units;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The list must be in the same order as the spinner's entries, because the position
        // indexes it directly; a shorter list throws.
        activity.currencyUnit = (UnitMaster) units.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
