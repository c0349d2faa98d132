/*
 * Removes one chosen village from the invitee screen when its remove button is tapped. It clears
 * that village's selected flag, then rebuilds the chosen-village list and the set of chosen names.
 * It then resets the all-farmers checkbox, disables saving and reloads farmers, either for the
 * remaining villages or for the whole location. Finally it refreshes the village picker with the
 * new check marks. Nothing happens unless the adapter's context is the invitee activity.
 */
package app.event.listeners;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.event.activities.AddInviteesActivity;

import java.util.ArrayList;
import java.util.List;

import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.ui.calc.SelectableItem;

public class InviteeVillageClickListener implements View.OnClickListener {
    public final VillageAdapter adapter;
    /**
     * The position is fixed when the row is bound, and indexes the adapter's items list.
     */
    public final int position;

    public InviteeVillageClickListener(VillageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof AddInviteesActivity) {
            // The village is deselected in the shared list, so the new adapter, selectedVillageNames
            // and the sheet all see the change.
            adapter.items.get(position).isSelected = false;
            AddInviteesActivity actualActivity = (AddInviteesActivity) adapter.context;
            List<FarmerRecord> items = adapter.items;
            actualActivity.selectedVillageList.setVisibility(View.VISIBLE);
            actualActivity.selectedVillageAdapter = new VillageAdapter(actualActivity, items);
            FormTextUtils.setLinearLayout(0, false, actualActivity.selectedVillageList);

            actualActivity.selectedVillageList.setAdapter(actualActivity.selectedVillageAdapter);
            actualActivity.selectedVillageAdapter.notifyDataSetChanged();
            // selectedVillageNames is rebuilt from the isSelected flags rather than edited in place.
            actualActivity.selectedVillageNames.clear();

            int size = items.size();
            for (FarmerRecord item : items) {
                if (item.isSelected) {
                    actualActivity.selectedVillageNames.add(item.farmerNameTrn);
                }
            }

            // The tag tells the check listener to ignore this programmatic change
            actualActivity.allFarmersCheckBox.setTag("ignore");
            actualActivity.allFarmersCheckBox.setChecked(false);
            actualActivity.allFarmersCheckBox.setTag(null);
            // Removing the save listener and recolouring the button blocks saving until other code
            // sets a listener again.
            actualActivity.saveButton.setOnClickListener(null);
            actualActivity.saveButton.setBackgroundColor(actualActivity.getResources().getColor(R.color.trueText));
            String villageFilter = actualActivity.buildVillageNameFilter();
            // While names remain, farmers are fetched by location together with the filter built
            // from those names; once none remain, farmers are fetched by location alone.
            if(!actualActivity.selectedVillageNames.isEmpty()){
                actualActivity.farmers = actualActivity.getHelper().getFarmerCropsByVillage(actualActivity.selectedLocationId, villageFilter);
            } else {
                actualActivity.farmers = actualActivity.getHelper().getFarmersByGeo(actualActivity.selectedLocationId);
            }
            actualActivity.updateFarmerListVisibility();

            ArrayList<SelectableItem> list = new ArrayList<>();
            // Each picker entry takes the village name as its label, farmerId as its count and the
            // selected flag as its check. Deselected villages stay in the list, so they reappear
            // unchecked.
            for (int i = 0; i < size; i++) {
                SelectableItem selectableItem = new SelectableItem();
                FarmerRecord farmerRecord = items.get(i);
                selectableItem.count = farmerRecord.farmerId;
                selectableItem.label = farmerRecord.farmerNameTrn;
                if (farmerRecord.isSelected) {
                    selectableItem.checked = true;
                } else {
                    selectableItem.checked = false;
                }
                list.add(selectableItem);
            }
            actualActivity.selectVillages(actualActivity.villageSpinner, list, actualActivity.getString(R.string.event_addInvitees_selectVillage), 4);
        }
    }
}
