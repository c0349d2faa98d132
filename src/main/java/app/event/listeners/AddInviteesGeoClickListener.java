/*
 * Reacts to a location being picked in the invitee screen. It records the location, then queries
 * the distinct village names of active farmers in that location. It either offers those villages
 * in the village picker or hides the village section. It then hides the list of chosen villages,
 * reloads the farmers for the location and refreshes the farmer list. All results are written into
 * fields of the activity, and later steps of the same call read them back.
 */
package app.event.listeners;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.modules.event.activities.AddInviteesActivity;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseHelper;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.ui.calc.SelectableItem;

public class AddInviteesGeoClickListener implements AdapterView.OnItemClickListener {
    public final AddInviteesActivity activity;

    public AddInviteesGeoClickListener(AddInviteesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GeoMaster geoItem = (GeoMaster) parent.getItemAtPosition(position);
        // This is stored on the activity first, because the farmer lookup further down reads
        // activity.selectedLocationId.
        activity.selectedLocationId = geoItem.getGeoId();
        DatabaseHelper db = activity.getHelper();
        int geoId = activity.selectedLocationId;
        // A missing helper ends the click with a NullPointerException before any query runs.
        if (db == null) throw null;
        List<FarmerRecord> list = new ArrayList<FarmerRecord>();
        // Village names come from the farmers table: only active farmers in this location whose
        // village is neither null nor empty, with duplicates removed by distinct.
        String query = FormTextUtils.concatStringIntString("select distinct f.village " +
                " from farmers f " +
                " where f.active= 1 and f.geoId =", geoId, " " +
                "and f.village is not null and f.village != ''  ");
        Cursor mCursor = db.database2.rawQuery(query, null);
        while (mCursor.moveToNext()) {
            // Each village name is carried in the farmerNameTrn field of a FarmerRecord, which is
            // used here only as a holder.
            FarmerRecord item = new FarmerRecord();
            item.farmerNameTrn = mCursor.getString(0);
            list.add(item);
        }
        mCursor.close();
        if (!list.isEmpty()) {
            activity.villageLayout.setVisibility(View.VISIBLE);
            ArrayList<SelectableItem> items = new ArrayList<SelectableItem>();
            for (int i = 0, villageSize = list.size(); i < villageSize; i++) {
                SelectableItem item = new SelectableItem();
                item.label = list.get(i).farmerNameTrn;
                // Every village starts unchecked in the picker offered for this location.
                item.checked = false;
                items.add(item);
            }
            activity.selectVillages(activity.villageSpinner, items, activity.getString(R.string.event_addInvitees_selectVillage), 4);
        } else {
            activity.villageLayout.setVisibility(View.GONE);
        }
        // Runs on both branches, so chosen villages are hidden and the farmer list is reloaded by
        // location whether or not any villages were found.
        activity.selectedVillageList.setVisibility(View.GONE);
        activity.farmers = activity.getHelper().getFarmersByGeo(activity.selectedLocationId);
        activity.updateFarmerListVisibility();
    }
}
