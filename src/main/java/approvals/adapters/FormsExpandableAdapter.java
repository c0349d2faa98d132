/*
 * Shows filter choices as an expandable list: group titles map, through childrenByGroup, to lists
 * of GeoSummary entries, each drawn with a checkbox. Tapping a child toggles its selected flag and
 * the shared selectedItems list through setChildSelected, then rewrites the id lists and counts
 * held by the listener, which must be a PendingFormsFragment. Group 0 rows show only a code, later
 * groups a path and a name.
 */
package approvals.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanterel.smartfarm.R;

import app.forms.GeoSummary;
import app.approvals.pendingforms.PendingFormsFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public class FormsExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Group order for the list; each title is also the key into childrenByGroup.
     */
    public List<String> groupTitles;
    /**
     * Children per group title, kept in insertion order by LinkedHashMap; a title with no entry
     * shows no children.
     */
    public LinkedHashMap<String, List<GeoSummary>> childrenByGroup;
    public Context context;
    public FormsListener listener;
    /**
     * Every GeoSummary currently checked across all groups; the click handler assigns this same
     * list to the fragment's selectedFilters.
     */
    public List<GeoSummary> selectedItems = new ArrayList<>();

    public FormsExpandableAdapter(Context context, FormsListener listener, List<String> groupTitles, LinkedHashMap<String, List<GeoSummary>> childrenByGroup) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childrenByGroup = childrenByGroup;
        this.listener = listener;
    }

    /**
     * Sets the flag on the child at the given group and child position, then appends mItem when
     * selecting, or, when deselecting, removes every entry whose flag is now false. mItem is
     * expected to be that same child so the sweep finds it.
     */
    public static void setChildSelected(FormsExpandableAdapter adapter, int groupPosition, int childPosition, Boolean newState, GeoSummary mItem) {
        adapter.childrenByGroup.get(adapter.groupTitles.get(groupPosition)).get(childPosition).selected = newState;
        if (newState) {
            adapter.selectedItems.add(mItem);
        } else {
            for (ListIterator<GeoSummary> iter = adapter.selectedItems.listIterator(); iter.hasNext(); ) {
                GeoSummary item = iter.next();
                if (!item.selected) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Resolves the group's title, then the child at that index in its list.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.childrenByGroup.get(this.groupTitles.get(groupPosition)).get(childPosititon);
    }

    /**
     * Ids are plain positions, matching hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final GeoSummary item = (GeoSummary) getChild(groupPosition, childPosition);
        // Inflates only when no recycled view is given; with a null parent the layout params on
        // the item layout's root are not applied.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item, null);
        }

        TextView txtListItem = (TextView) convertView
                .findViewById(R.id.lblListItem);
        TextView txtListItemType = (TextView) convertView
                .findViewById(R.id.lblListItemType);
        final CheckBox checkBox = (CheckBox) convertView
                .findViewById(R.id.checkBox);

        // The first group lists items by code alone; every other group shows path as the main line
        // and name as a second line.
        if (groupPosition == 0) {
            txtListItem.setText(item.code);
            txtListItemType.setVisibility(View.GONE);
        } else {
            txtListItem.setText(item.path);
            txtListItemType.setText(item.name);
            txtListItemType.setVisibility(View.VISIBLE);
        }

        // The checkbox is set from the flag on every bind so recycled views match their item.
        if (item.selected) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // The handler captures this bind's positions and item; the whole row, not the checkbox
        // itself, toggles the choice.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (item.selected) {
                    setChildSelected(FormsExpandableAdapter.this, groupPosition, childPosition, false, item);
                    checkBox.setChecked(false);
                } else {
                    setChildSelected(FormsExpandableAdapter.this, groupPosition, childPosition, true, item);
                    checkBox.setChecked(true);
                }

                // Rebuild the listener's selected ids and counts per item type
                PendingFormsFragment fragment = (PendingFormsFragment) listener;
                // The fragment now shares selectedItems, and every id list and count is cleared
                // and rebuilt from it, so they always match the full current selection rather than
                // being updated one item at a time.
                fragment.selectedFilters = selectedItems;
                fragment.userIds.clear();
                fragment.customFormIds.clear();
                fragment.userSurveyIds.clear();
                fragment.farmerSurveyIds.clear();
                fragment.scheduledIds.clear();
                fragment.selectedFormCount = 0;
                fragment.selectedUserCount = 0;
                List<GeoSummary> filters = fragment.selectedFilters;
                if (filters != null) {
                    for (GeoSummary summary : filters) {
                        // An entry's name picks its bucket: "Users" adds its level to userIds and
                        // counts as a user; the four form type names add geoId to their own list
                        // and count as forms; any other name is ignored. For example one Users
                        // entry and two CustomForm entries give selectedUserCount 1 and
                        // selectedFormCount 2.
                        switch (summary.name) {
                            case "Users":
                                fragment.userIds.add(summary.level);
                                fragment.selectedUserCount++;
                                break;
                            case "CustomForm":
                                fragment.customFormIds.add(summary.geoId);
                                fragment.selectedFormCount++;
                                break;
                            case "FarmerSurvey":
                                fragment.farmerSurveyIds.add(summary.geoId);
                                fragment.selectedFormCount++;
                                break;
                            case "UserSurvey":
                                fragment.userSurveyIds.add(summary.geoId);
                                fragment.selectedFormCount++;
                                break;
                            case "ScheduledActivity":
                                fragment.scheduledIds.add(summary.geoId);
                                fragment.selectedFormCount++;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose title has no list counts zero children instead of failing.
        if (this.childrenByGroup.get(this.groupTitles.get(groupPosition)) != null) {
            return this.childrenByGroup.get(this.groupTitles.get(groupPosition)).size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_group, null);
        }

        TextView txtListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        txtListHeader.setText(headerTitle);

        ImageView imgIndicator = (ImageView) convertView
                .findViewById(R.id.ivIndicator);
        // The indicator shows collapse when the group is open and expand when it is closed.
        if (isExpanded) {
            imgIndicator.setImageResource(R.drawable.ic_collapse);
        } else {
            imgIndicator.setImageResource(R.drawable.ic_expand);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Carries no methods; the click handler casts it to PendingFormsFragment to reach the filter
     * fields.
     */
    public interface FormsListener {
    }
}
