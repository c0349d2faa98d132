/*
 * Shows plot groups and their plots as a two-level checkable list, where each group's check state
 * is worked out from its children and every toggle is copied into GalnoRelStore. Both levels read
 * their state from string maps held in static fields, so the lists passed to the latest
 * constructor are shared by every instance. A child click writes "YES" or "NO" to that child's
 * map, adds or removes the plot id in selectedCropIds and its PlotEntry under the group's tag_type
 * in groupsByName. It then recounts the group's checked children to set the group to "YES", "NO"
 * or the partial "NOT". A group click sets all its children at once and rebuilds or drops that
 * group's groupsByName entry, and buildTagItem turns one child map into the PlotEntry stored
 * there.
 */
package app.evvovik.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.evvoVik.helper.IndeterminateCheckBox;

import app.galnorel.model.PlotEntry;
import app.galnorel.model.GalnoRelStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Expandable list of plot groups, keyed by "tag_type", with checkable children. Check state is
 * kept as strings in the maps under "is_checked": "YES", "NO", and for groups also "NOT" for
 * partly checked. Every change is mirrored into GalnoRelStore.selectedCropIds and groupsByName.
 */
public class PlotSelectionAdapter extends BaseExpandableListAdapter {

    public Activity activity;
    /**
     * Static and indexed by group position, then by child position. Each map is read here for
     * tag_id, tag_name, name_to_root and is_checked.
     */
    public static ArrayList<ArrayList<HashMap<String, String>>> children;
    /**
     * Static, with one map per group, read for tag_type, is_checked and an optional current_tag.
     * Positions must line up with the outer list of children.
     */
    public static ArrayList<HashMap<String, String>> groups;
    public LayoutInflater inflater;
    /**
     * The map of the child most recently bound by getChildView. It is overwritten on every bind,
     * so it only refers to the row being drawn at that moment.
     */
    public HashMap<String, String> currentChild;
    /**
     * Reset to zero at the start of each child click and then used to count that group's checked
     * children. Between clicks it keeps the last count.
     */
    public int checkedCount = 0;

    /**
     * Replaces the static groups and children for all instances and gets the inflater from the
     * activity, so the activity must already be attached to a context.
     */
    public PlotSelectionAdapter(Activity act, ArrayList<HashMap<String, String>> groups,
                                ArrayList<ArrayList<HashMap<String, String>>> children) {
        activity = act;
        PlotSelectionAdapter.groups = groups;
        PlotSelectionAdapter.children = children;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Always null, because row data is read from the static lists by position rather than through
     * getChild.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    /**
     * Every child id is 0, which matches hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Binds one plot row. It shows name_to_root, sets the checkbox from is_checked and attaches a
     * click handler that captures this row's group and child positions.
     */
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        currentChild = children.get(groupPosition).get(childPosition);
        ChildViewHolder layout;


        // On reuse the holder stored as the view's tag is taken back. Text, check state and
        // listener are all set again below, so nothing from the row's previous position is left.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_list_select_plots_plots, null);

            layout = new ChildViewHolder();
            layout.nameText = (TextView) convertView.findViewById(R.id.plot_name_text);
            layout.checkBox = (CheckBox) convertView.findViewById(R.id.plot_name_cb);
            convertView.setTag(layout);

        }
        else {
            layout = (ChildViewHolder) convertView.getTag();
        }

        // The row shows the full name_to_root, while buildTagItem prefers tag_name for the stored
        // entry.
        layout.nameText.setText(currentChild.get("name_to_root"));

        // Any value other than YES, ignoring case, shows as unchecked. A child map with no
        // is_checked key throws a NullPointerException here.
        if (children.get(groupPosition).get(childPosition).get("is_checked").
                equalsIgnoreCase("YES")) {
            layout.checkBox.setChecked(true);
            notifyDataSetChanged();
        } else {
            layout.checkBox.setChecked(false);
            notifyDataSetChanged();
        }


        // The listener is replaced on every bind, so it always acts on the current groupPosition
        // and childPosition. When it runs, isChecked already reflects the state the tap produced.
        layout.checkBox.setOnClickListener((View.OnClickListener) v -> {

                    String tagType = groups.get(groupPosition).get("tag_type");

                    if (layout.checkBox.isChecked()) {
                        // Resets the counter so the recount below starts from zero.
                        checkedCount = 0;
                        children.get(groupPosition).get(childPosition).put("is_checked", "YES");
                        notifyDataSetChanged();

                        ArrayList<PlotEntry> items = new ArrayList<>();
                        // The entry is built after is_checked is set to YES, so its plotStatus is
                        // YES.
                        PlotEntry plotEntry = buildTagItem(groupPosition, childPosition);
                        Integer localPlotId = plotEntry.plotId;
                        GalnoRelStore.selectedCropIds.add(localPlotId);
                        // Appends to the group's existing list, or starts a new one-item list for
                        // a tag_type that is not yet in the map.
                        if (GalnoRelStore.groupsByName.containsKey(tagType)) {
                            List<PlotEntry> list = GalnoRelStore.groupsByName.get(tagType);
                            list.add(plotEntry);
                            GalnoRelStore.groupsByName.put(tagType, list);
                        } else {
                            items.add(plotEntry);
                            GalnoRelStore.groupsByName.put(tagType, items);
                        }


                    } else {

                        checkedCount = 0;
                        children.get(groupPosition).get(childPosition).put("is_checked", "NO");
                        notifyDataSetChanged();

                        // tag_id must be an integer string, or Integer.valueOf throws
                        // NumberFormatException. The boxed value is then removed from
                        // selectedCropIds as an id.
                        Integer localPlotId = Integer.valueOf(children.get(groupPosition)
                                .get(childPosition).get("tag_id"));
                        GalnoRelStore.selectedCropIds.remove(localPlotId);

                        if (GalnoRelStore.groupsByName.containsKey(tagType)) {

                            children.get(groupPosition).get(childPosition).put("is_checked", "NO");
                            if (GalnoRelStore.groupsByName.containsKey(tagType)) {
                                List<PlotEntry> items = GalnoRelStore.groupsByName.get(tagType);

                                // Finds the first entry whose plotId, as a string, equals the
                                // child's tag_id. If none matches, giveItem stays null and
                                // removing null leaves the list unchanged.
                                PlotEntry giveItem = null;
                                for (PlotEntry plotEntry : items) {
                                    if (plotEntry.plotId.toString().equals(children.get(groupPosition)
                                            .get(childPosition).get("tag_id"))) {
                                        giveItem = plotEntry;
                                        break;
                                    }
                                }
                                items.remove(giveItem);
                                // A group with no checked plots left is dropped from groupsByName
                                // entirely.
                                if (items.size() == 0)
                                    GalnoRelStore.groupsByName.remove(tagType);
                            }
                        }
                    }

                    // update the group's state from how many of its children are checked
                    for (int i = 0; i < children.get(groupPosition).size(); i++) {
                        if (children.get(groupPosition).get(i).get("is_checked").equalsIgnoreCase("YES"))
                            checkedCount = checkedCount + 1;
                    }
                    // Example with 3 children: a count of 3 makes the group YES, 0 makes it NO,
                    // and 1 or 2 makes it NOT, which getGroupView draws as indeterminate.
                    if (checkedCount == children.get(groupPosition).size()) {
                        groups.get(groupPosition).put("is_checked", "YES");
                        notifyDataSetChanged();
                    } else if (checkedCount == 0) {
                        groups.get(groupPosition).put("is_checked", "NO");
                        notifyDataSetChanged();
                    } else {
                        groups.get(groupPosition).put("is_checked", "NOT");
                        notifyDataSetChanged();
                    }
                }
        );

        return convertView;
    }



    /**
     * Builds a PlotEntry from a child map. plotId comes from tag_id, which must parse as an
     * integer, and plotName comes from the group's tag_type. plotArea comes from tag_name, or from
     * name_to_root when tag_name is null or empty, and plotStatus comes from is_checked.
     */
    public final PlotEntry buildTagItem(int groupPosition, int childPosition) {

        PlotEntry plotEntry = new PlotEntry();
        String tagType = groups.get(groupPosition).get("tag_type");
        String tagId = children.get(groupPosition).get(childPosition).get("tag_id");
        String tagName = children.get(groupPosition).get(childPosition).get("tag_name");
        String nameToRoot = children.get(groupPosition).get(childPosition).get("name_to_root");
        String isChecked = children.get(groupPosition).get(childPosition).get("is_checked");

        plotEntry.plotId = Integer.valueOf(tagId);
        plotEntry.plotName = tagType;
        if(!StringUtils.isEmpty(tagName))
        plotEntry.plotArea = tagName;
        else
            plotEntry.plotArea = nameToRoot;
        plotEntry.plotStatus = isChecked;
        return plotEntry;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Binds a group row: the expand arrow, the tri-state checkbox taken from is_checked, a click
     * handler that checks or clears every child, and the styled title.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // Get the group view

        GroupViewHolder layout;

        if (convertView == null) {

            convertView = inflater.inflate(
                    R.layout.item_list_select_plots_farmers, null);

            layout = new GroupViewHolder();

            layout.nameText = (TextView) convertView.findViewById(R.id.farmer_name_text);
            View farmerIdText  = convertView.findViewById(R.id.farmer_id_text);
            // The id text in this row layout is always hidden for these groups.
            farmerIdText.setVisibility(View.GONE);
            layout.checkBox = (IndeterminateCheckBox) convertView.findViewById(R.id.farmer_cb);
            convertView.setTag(layout);
        }
        else {
            layout = (GroupViewHolder) convertView.getTag();
        }

        // get group title

        if(isExpanded){
            // The arrow drawable follows the expanded state, showing "less" while open and "down"
            // while collapsed.
            layout.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sharp_expand_less_black_24,0);
        }
        else{
            layout.nameText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.down_expand_icon,0);
        }

        // YES shows checked, and NOT shows unchecked with the indeterminate state. Any other value
        // shows unchecked.
        if (groups.get(groupPosition).get("is_checked").equalsIgnoreCase("YES")) {
            layout.checkBox.setChecked(true);
            layout.checkBox.setBackgroundResource(0);
            notifyDataSetChanged();
        } else if (groups.get(groupPosition).get("is_checked").equalsIgnoreCase("NOT")) {
            layout.checkBox.setChecked(false);
            layout.checkBox.setIndeterminate(true);
            notifyDataSetChanged();
        } else {
            layout.checkBox.setChecked(false);
            layout.checkBox.setBackgroundResource(0);
            notifyDataSetChanged();
        }

        layout.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groups.get(groupPosition).put("is_checked", "YES");

                String tagType = groups.get(groupPosition).get("tag_type");

                // On check, every child becomes YES and its id is added to selectedCropIds. The
                // group's groupsByName entry is replaced by a fresh list of all its children, so
                // entries added earlier one by one are not kept alongside it.
                if (layout.checkBox.isChecked()) {

                    ArrayList<PlotEntry> items = new ArrayList<>();

                    for (int h = 0; h < children.get(groupPosition).size(); h++) {
                        children.get(groupPosition).get(h).put("is_checked", "YES");

                        PlotEntry plotEntry = buildTagItem(groupPosition, h);
                        Integer localPlotId = plotEntry.plotId;
                        GalnoRelStore.selectedCropIds.add(localPlotId);
                        items.add(plotEntry);

                        // The same list object is put on each pass, so after the loop the entry
                        // holds one PlotEntry per child.
                        GalnoRelStore.groupsByName.put(tagType, items);
                        notifyDataSetChanged();
                    }

                } else {
                    // On uncheck, the group and all its children become NO, their ids leave
                    // selectedCropIds and the whole tag_type entry is removed.
                    groups.get(groupPosition).put("is_checked", "NO");
                    for (int h = 0; h < children.get(groupPosition).size(); h++) {
                        children.get(groupPosition).get(h).put("is_checked", "NO");
                        Integer localPlotId = Integer.valueOf(children.get(groupPosition)
                                .get(h).get("tag_id"));
                        GalnoRelStore.selectedCropIds.remove(localPlotId);
                    }
                    GalnoRelStore.groupsByName.remove(tagType);
                    notifyDataSetChanged();
                }

            }
        });

        // The title is tag_type with its first letter capitalised, so "maize" becomes "Maize". It
        // is styled bold and black and is followed by the grey current label.
        String tag = StringUtils.capitalize(groups.get(groupPosition).get("tag_type"));

        String current = activity.getString(R.string.clone_lbl_current);

        SpannableString tagSpan = new SpannableString(tag);

        tagSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.trueBlack)),
                0,tag.length(),0);

        tagSpan.setSpan(new StyleSpan(Typeface.BOLD),0,tag.length(),0);

        SpannableString currentSpan = new SpannableString(current);

        currentSpan.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.grey9)),
                0,current.length(),0);

        CharSequence cs = TextUtils.concat(tagSpan, " ", currentSpan);

        // Groups whose current_tag is YES, in any case, get the styled title with the current
        // label. A missing or different value shows only the capitalised tag_type.
        if (groups.get(groupPosition).get("current_tag") != null) {
            if (groups.get(groupPosition).get("current_tag").equalsIgnoreCase("YES")) {
                layout.nameText.setText(cs);
            } else {
                layout.nameText.setText(StringUtils.capitalize(groups.get(groupPosition).get("tag_type")));
            }
        }

        else {
            layout.nameText.setText(StringUtils.capitalize(groups.get(groupPosition).get("tag_type")));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows are not selectable, so check changes happen only through the checkbox click
     * listeners.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * Holder for a group row, kept as the row view's tag. Its checkbox supports the indeterminate
     * state used for partly checked groups.
     */
    public class GroupViewHolder{
        public TextView nameText;
        public IndeterminateCheckBox checkBox;
    }

    /**
     * Holder for a plot row, kept as the row view's tag so later binds skip the view lookups.
     */
    public class ChildViewHolder{
        public TextView nameText;
        public CheckBox checkBox;
    }
}
