/*
 * Toggles the attribute panels of one harvest row. If they are visible, a click hides both
 * wrappers and sets the button text from forms_lbl_show; if they are gone, it shows them and sets
 * the text from lbl_hide. Harvests with a null or empty attribute list ignore the click.
 */
package app.farmer.harvest.schedule;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvests;

public class HarvestAttributesToggleListener implements View.OnClickListener {
    private final HarvestScheduleAdapter adapter;
    private final ElnoTorHarvests harvest;
    private final HarvestScheduleAdapter.HarvestViewHolder holder;

    public HarvestAttributesToggleListener(HarvestScheduleAdapter adapter, ElnoTorHarvests harvest, HarvestScheduleAdapter.HarvestViewHolder holder) {
        this.adapter = adapter;
        this.harvest = harvest;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (harvest.getHarvestAttributesList() == null || harvest.getHarvestAttributesList().isEmpty()){
            return;
        }
        if (holder.attributesWrapper.getVisibility() == View.VISIBLE) {
            holder.attributesWrapper.setVisibility(View.GONE);
            holder.attributesListWrapper.setVisibility(View.GONE);
            holder.showButton.setText(adapter.activity.getString(R.string.forms_lbl_show));
        } else if (holder.attributesWrapper.getVisibility() == View.GONE) {
            holder.attributesWrapper.setVisibility(View.VISIBLE);
            holder.attributesListWrapper.setVisibility(View.VISIBLE);
            holder.showButton.setText(adapter.activity.getString(R.string.lbl_hide));
        }
    }
}
