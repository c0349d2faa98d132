/*
 * Opens the crop summary screen when a farmer row in the unsynced expandable list is tapped, but
 * only for rows that carry a crop name. It reads the tapped group from the list's own adapter and
 * picks the farmer by child position, so the adapter's groups and each group's farmer list must
 * stay in the same order as the rows on screen.
 */
package app.unsynced.list;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.lanterel.smartfarm.core.entity.models.UnSyncedFarmersDetails;
import com.lanterel.smartfarm.core.entity.models.UnsyncedFarmer;
import com.lanterel.smartfarm.modules.elnotor.crops.CropSummariesActivity;
import com.lanterel.smartfarm.modules.unsynced.UnSyncListActivity;

public class ChildClickListener implements ExpandableListView.OnChildClickListener {

    public final UnSyncListActivity activity;

    public ChildClickListener(UnSyncListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ExpandableListAdapter adapter = parent.getExpandableListAdapter();
        UnSyncedFarmersDetails details = (UnSyncedFarmersDetails) adapter.getGroup(groupPosition);
        UnsyncedFarmer farmer = details.getUnsyncedFarmerList().get(childPosition);
        if (farmer.getCropName() != null) {
            Intent intent = new Intent(activity, CropSummariesActivity.class);
            intent.putExtra("farmerName", activity.initCap(farmer.getFarmerName()));
            intent.putExtra("cropName", farmer.getCropName());
            intent.putExtra("farmercode", farmer.getFarmercode());
            intent.putExtra("plot", String.valueOf(farmer.getPlotNo()));
            // The farmer's local crop id is resolved through the activity's helper to the stored
            // record's _id, which is what the summary screen receives.
            intent.putExtra("elnoTor_id", activity.getHelper().getElnoTorByLocalId(farmer.getCropId().intValue()).get_id());
            intent.putExtra("landId", farmer.getLandId());
            activity.startActivity(intent);
        }
        // Returning false leaves the click unconsumed, so the list's default child click handling
        // still runs, whether or not a screen was opened.
        return false;
    }
}
