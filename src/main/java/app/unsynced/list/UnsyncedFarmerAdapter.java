/*
 * Feeds the unsynced-data screen's expandable list: each group is a details record with a name and
 * a count, and each child is one farmer row showing crop, plot and area. Child lookups and counts
 * read filteredGroups, while getGroupView and the null check in getChild read groups. The
 * constructor points both fields at the same list, so they differ only if one is reassigned later.
 * Each child access copies the group's farmer list into a new array and indexes into it.
 */
package app.unsynced.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.UnSyncedFarmersDetails;
import com.lanterel.smartfarm.core.entity.models.UnsyncedFarmer;
import com.lanterel.smartfarm.modules.unsynced.UnSyncListActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.NumberFormatUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UnsyncedFarmerAdapter extends BaseExpandableListAdapter {

    public List<UnSyncedFarmersDetails> groups;
    public UnSyncListActivity activity;
    /**
     * Starts as the same list object as groups; the list size and all child rows come from this
     * field.
     */
    public List<UnSyncedFarmersDetails> filteredGroups;

    public UnsyncedFarmerAdapter(UnSyncListActivity unSyncedFarmerActivity,
                                 List<UnSyncedFarmersDetails> data) {
        super();
        activity = unSyncedFarmerActivity;
        this.groups = data;
        this.filteredGroups = data;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The null check reads groups while the array is built from filteredGroups, so the two
        // must line up at this position.
        if (groups.get(groupPosition).getUnsyncedFarmerList() == null)
            return null;
        UnsyncedFarmer[] unsyncedFarmers = filteredGroups.get(groupPosition).getUnsyncedFarmerList()
                .toArray(new UnsyncedFarmer[filteredGroups.get(
                        groupPosition).getUnsyncedFarmerList().size()]);
        Object obj = unsyncedFarmers[childPosition];
        return obj;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        UnsyncedFarmer[] unsyncedFarmers = filteredGroups.get(groupPosition).getUnsyncedFarmerList()
                .toArray(new UnsyncedFarmer[filteredGroups.get(groupPosition)
                        .getUnsyncedFarmerList().size()]);
        // The crop id doubles as the child id, with 0 when absent, so children without a crop all
        // share id 0.
        Integer calling_id = unsyncedFarmers[childPosition].getCropId();
        if (calling_id == null) {
            calling_id = 0;
        }
        return calling_id;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final UnsyncedFarmer[] unsyncedFarmers = filteredGroups.get(groupPosition).getUnsyncedFarmerList()
                .toArray(new UnsyncedFarmer[filteredGroups.get(groupPosition)
                        .getUnsyncedFarmerList().size()]);
        View v = convertView;
        // A recycled row view is reused; a new one is inflated only when none is passed in.
        if (v == null) {
            LayoutInflater li = LayoutInflater.from(activity);
            v = li.inflate(R.layout.unsyncedfarmer, parent, false);
        }
        UnsyncedFarmer child = unsyncedFarmers[childPosition];
        // Each view is cast to AdvancedTextView, so the layout must declare that type for these
        // ids.
        TextView farmerName = (AdvancedTextView) v.findViewById(R.id.farmernametv);
        TextView croppedareatv = (AdvancedTextView) v.findViewById(R.id.croppedarea);
        TextView cultivatedplot = (AdvancedTextView) v.findViewById(R.id.plotnotv);
        TextView cropName = (AdvancedTextView) v.findViewById(R.id.cropnametv);
        TextView area = (AdvancedTextView) v.findViewById(R.id.area);
        // With a farmer code the row shows the name followed by the code in parentheses, for
        // example X(17); with an empty or null code it shows the name alone.
        if (!StringUtils.isEmpty(child.getFarmercode())) {
            String farmercode = child.getFarmercode();
            farmerName.setText(child.getFarmerName() + "(" + farmercode + ")");

        }else {
            farmerName.setText(child.getFarmerName());
        }
        if (child.getArea() != null) {
            // The area is formatted for the activity's locale; a missing area shows the NA label,
            // as do a missing plot and crop name below.
            croppedareatv.setText(NumberFormatUtils.formatDouble(child.getArea().doubleValue(),activity.getLocale()));
        }else {
            croppedareatv.setText(R.string.nalabel);
        }
        if (child.getPlotNo() != null) {
            cultivatedplot.setText(child.getPlotNo());
        }else {
            cultivatedplot.setText(R.string.nalabel);
        }
        if (child.getCropName() != null) {
            cropName.setText(child.getCropName());
        }else {
            cropName.setText(R.string.nalabel);
        }

        // The label next to the value switches between plants and area depending on whether the
        // row is a plantation.
        if (child.isPlantation()) {
            area.setText(activity.getString(R.string.plants));
        }else {
            area.setText(activity.getString(R.string.area));
        }
        return v;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the filtered group's farmer list; a group with no list has none.
        if (filteredGroups.get(groupPosition).getUnsyncedFarmerList() == null)
            return 0;
        UnsyncedFarmer[] unsyncedFarmers = filteredGroups.get(groupPosition).getUnsyncedFarmerList()
                .toArray(new UnsyncedFarmer[filteredGroups.get(groupPosition)
                        .getUnsyncedFarmerList().size()]);
        return unsyncedFarmers.length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // ChildClickListener casts this value to UnSyncedFarmersDetails and reads the farmer list
        // from it.
        return filteredGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return filteredGroups.size();

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group reports id 0.
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater li = LayoutInflater.from(activity);
            v = li.inflate(R.layout.farmersummarygroupview, parent, false);
        }

        TextView activityName = (AdvancedTextView) v.findViewById(R.id.activityname);
        TextView count = (AdvancedTextView) v.findViewById(R.id.valuetv);
        // Name and count come from groups, not filteredGroups.
        UnSyncedFarmersDetails details = groups.get(groupPosition);
        activityName.setText(details.getName());
        count.setText(details.getUnSyncedNo());

        return v;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable, since groups all share 0 and children without a crop share 0.
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Children must be selectable for ChildClickListener to receive taps on farmer rows.
        return true;
    }

}
