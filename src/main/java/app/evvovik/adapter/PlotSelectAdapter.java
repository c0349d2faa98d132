/*
 * Binds farmers as group rows and their plots as child rows of an expandable list, reading every
 * row from string maps, and turns checkbox clicks into edits of those maps and of
 * GalnoRelStore.selectedPlotIds and GalnoRelStore.sortedPlotsByKey. A plot click changes that one
 * plot and then recomputes the farmer's is_checked from how many of its plots read "YES". A farmer
 * click adds or removes all of that farmer's eligible plots at once. buildFarmerInfo makes the
 * PlotKey under which a farmer's GalnoRelObj list is stored, and buildGalnoRelObj copies one plot
 * map into a GalnoRelObj. Both click paths check GalnoRelStore.getPlotCount() against the plot
 * limit and end by calling onSelectionChanged on the listener.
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
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.evvoVik.helper.IndeterminateCheckBox;
import com.lanterel.smartfarm.modules.evvoVik.ui.GalnoRelActivity;

import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Two-level list of farmers and their plots. Group i's plots live at plotsByFarmer.get(i), so both
 * lists must stay index-aligned. Every value is a String. Flags hold "YES", "NO" or "NOT" (partly
 * selected), and missing data may arrive as the text "null". Selections are mirrored into
 * GalnoRelStore.
 */
public class PlotSelectAdapter extends BaseExpandableListAdapter {
    /**
     * Values are compared with this text case-insensitively during binding, while buildGalnoRelObj
     * only checks whether a value contains it.
     */
    public String nullText = "null";
    public LayoutInflater inflater;
    public Activity activity;
    /**
     * SelectionListener declares no methods. Both click listeners cast this field to
     * GalnoRelActivity.FilterSelectionListener before calling onSelectionChanged.
     */
    public PlotSelectAdapter.SelectionListener listener;
    /**
     * Farmer maps are read for farmer_name, farmer_id, farmer_code, farmer_current,
     * sub_farmer_clone and is_checked. The click and bind code writes is_checked and
     * sub_farmer_clone back into them in place.
     */
    public ArrayList<HashMap<String, String>> farmers;
    /**
     * Index i holds the plot maps of farmers.get(i). The caller's lists are used directly, so the
     * flag edits made here are visible to the caller.
     */
    public ArrayList<ArrayList<HashMap<String, String>>> plotsByFarmer;

    /**
     * Scratch counts for the group whose plot was last clicked. Both are reset to 0 and recounted
     * on every plot click, so they never carry totals from one group or click to the next.
     */
    public int checkedCount = 0;
    public int cloneCount = 0;

    /**
     * The inflater is taken from the activity's system service once and reused for every row. Both
     * lists are kept by reference.
     */
    public PlotSelectAdapter(Activity activity, ArrayList<HashMap<String, String>> farmers, ArrayList<ArrayList<HashMap<String, String>>> plotsByFarmer, PlotSelectAdapter.SelectionListener listener) {
        this.activity = activity;
        this.farmers = farmers;
        this.plotsByFarmer = plotsByFarmer;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Every plot map must hold sub_farmer_approval_status_id, sub_farmer_total_filled,
        // sub_farmer_clone and is_checked, because those keys are read below without a null check.
        final HashMap<String, String> plot = plotsByFarmer.get(groupPosition).get(childPosition);
        final PlotSelectAdapter.PlotChildHolder holder;

        // A ViewHolder keeps references to children views to avoid unneccessary calls to
        // findViewById() on each row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_select_plots_plots, null);

            holder = new PlotSelectAdapter.PlotChildHolder();
            holder.plotNameText = (TextView) convertView.findViewById(R.id.plot_name_text);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.plot_name_cb);
            holder.submittedText = (TextView) convertView.findViewById(R.id.plot_submitted_text);

            // Store the holder with the view.
            convertView.setTag(holder);
        } else {
            // We've just avoided calling findViewById() on resource every time
            // just use the viewHolder
            holder = (PlotSelectAdapter.PlotChildHolder) convertView.getTag();
        }

        // do the binding
        if (plotsByFarmer.get(groupPosition).get(childPosition).get("sub_current_plot") != null && plotsByFarmer.get(groupPosition).get(childPosition).get("sub_current_plot")
                .equalsIgnoreCase("YES")) {
            // sub_current_plot is null-checked in the condition, so a plot without that key simply
            // gets no current suffix.
            holder.plotNameText.setText(StringUtils.capitalize(plot.get("sub_landName")) + " " + activity.getResources().getString(R.string.clone_lbl_current));
        } else {
            holder.plotNameText.setText(StringUtils.capitalize(plot.get("sub_landName")));
        }
        // Hidden first because the view may be recycled from another row. The checks below run in
        // order and each later match overwrites the text: approval status, then partial fill, then
        // draft and submitted counts, then the geo tag, which wins over all of them.
        holder.submittedText.setVisibility(View.GONE);

        // Any approval id other than "0" or "null" shows the draft label. "0" leaves the text
        // hidden.
        if (!plot.get("sub_farmer_approval_status_id").equalsIgnoreCase("0") && !plot.get("sub_farmer_approval_status_id").equalsIgnoreCase(nullText)) {
            holder.submittedText.setVisibility(View.VISIBLE);
            holder.submittedText.setText(activity.getString(R.string.approval_status_draft));
        } else if (plot.get("sub_farmer_approval_status_id").equalsIgnoreCase(nullText)) {
            holder.submittedText.setVisibility(View.GONE);
        }

        // Approval id "4" stops the partially filled label even when total_filled is non-zero. For
        // example, filled "3" with approval "4" keeps the draft label set just above.
        if (!plot.get("sub_farmer_total_filled").equalsIgnoreCase(nullText) && !plot.get("sub_farmer_total_filled").equalsIgnoreCase("0") && !plot.get("sub_farmer_approval_status_id").equalsIgnoreCase("4")) {
            holder.submittedText.setVisibility(View.VISIBLE);
            holder.submittedText.setText(activity.getString(R.string.partially_filled));
        } else if (plot.get("sub_farmer_total_filled").equalsIgnoreCase(nullText)) {
            holder.submittedText.setVisibility(View.GONE);
        }

        String draftValue = null;
        String submittedValue = null;

        // for total draft
        if (plot.get("sub_farmer_total_draft") != null) {
            draftValue = plot.get("sub_farmer_total_draft");
        }

        // for total submitted
        if (plot.get("sub_farmer_total_submitted") != null) {
            submittedValue = plot.get("sub_farmer_total_submitted");
        }

        // The counts are shown only when both values are present, not "null" and not empty. For
        // example, draft "2" with submitted "0" gives the draft label followed by ": 2", and two
        // non-zero values give the submitted count, a bar, then the draft count.
        if (draftValue != null && submittedValue != null && !draftValue.equalsIgnoreCase("null") && !StringUtils.isEmpty(draftValue) && !submittedValue.equalsIgnoreCase("null") && !StringUtils.isEmpty(submittedValue)) {
            holder.submittedText.setVisibility(View.VISIBLE);
            if (draftValue.equals("0") && submittedValue.equals("0")) {
                holder.submittedText
                        .setText(activity.getString(R.string.not_filled));
            } else if (!draftValue.equals("0") && submittedValue.equals("0")) {
                holder.submittedText
                        .setText(activity.getString(R.string.approval_status_draft) + ": " + draftValue);
            } else if (draftValue.equals("0") && !submittedValue.equals("0")) {
                holder.submittedText
                        .setText(activity.getString(R.string.submit) + ": " + submittedValue);
            } else {
                holder.submittedText
                        .setText(activity.getString(R.string.submit) + ": " + submittedValue + " | " + activity.getString(R.string.approval_status_draft) + ": " + draftValue);
            }
        }

        String geoTagValue = null;
        // for geo tag
        if (plot.get("geo_tag") != null) {
            geoTagValue = plot.get("geo_tag");
        }

        // A non-empty geo_tag replaces whatever status text was chosen above.
        if (!StringUtils.isEmpty(geoTagValue)) {
            holder.submittedText.setVisibility(View.VISIBLE);
            holder.submittedText.setText(geoTagValue);
        }

        // A cloned plot's box cannot be toggled. The is_checked block below may lock it further.
        if (plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_clone").equalsIgnoreCase("YES")) {
            holder.checkBox.setEnabled(false);
            holder.checkBox.setClickable(false);
        } else {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setClickable(true);
        }

        // for selected plot
        if (plotsByFarmer.get(groupPosition).get(childPosition).get("is_checked").equalsIgnoreCase("YES")) {
            holder.checkBox.setChecked(true);
            notifyDataSetChanged();
        } else if (plotsByFarmer.get(groupPosition).get(childPosition).get("is_checked").equalsIgnoreCase("NO") && holder.checkBox.isEnabled()) {
            holder.checkBox.setChecked(false);
            notifyDataSetChanged();
        } else {
            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(false);
            holder.checkBox.setClickable(false);
            notifyDataSetChanged();
        }

        // Selecting a plot adds its landLocalId to selectedPlotIds and its GalnoRelObj to the
        // list stored under the farmer's PlotKey. Unselecting reverses both. The listener must
        // implement GalnoRelActivity.FilterSelectionListener, or the cast at the end throws
        // ClassCastException.
        holder.checkBox.setOnClickListener((view) -> {
                    // CompoundButton flips its checked state before the click listener runs, so
                    // isChecked() here is the new state the user asked for.
                    PlotKey farmerInfo = buildFarmerInfo(groupPosition);
                    if (holder.checkBox.isChecked()) {
                        checkedCount = 0;
                        // Checking goes ahead only while getPlotCount() is below 100. Otherwise
                        // the maximum_plots toast is shown and the row's is_checked stays as it
                        // was, so the group counts below see no change.
                        if (GalnoRelStore.getPlotCount() < 100) {
                            plotsByFarmer.get(groupPosition).get(childPosition).put("is_checked", "YES");
                            notifyDataSetChanged();
                            ArrayList<GalnoRelObj> tempArray = new ArrayList<>();
                            GalnoRelObj obj = buildGalnoRelObj(groupPosition, childPosition);
                            Integer landLocalId = obj.landLocalId;

                            GalnoRelStore.selectedPlotIds.add(landLocalId);

                            // An existing list for this farmer is appended to. tempArray is stored
                            // only when the farmer has no entry yet.
                            if (GalnoRelStore.sortedPlotsByKey.containsKey(farmerInfo)) {
                                List<GalnoRelObj> objs = GalnoRelStore.sortedPlotsByKey.get(farmerInfo);
                                objs.add(obj);
                                GalnoRelStore.sortedPlotsByKey.put(farmerInfo, objs);
                            } else {
                                tempArray.add(obj);
                                GalnoRelStore.sortedPlotsByKey.put(farmerInfo, tempArray);
                            }
                        } else Toast.makeText(activity, activity.getString(R.string.maximum_plots), Toast.LENGTH_SHORT).show();
                    } else {
                        checkedCount = 0;
                        plotsByFarmer.get(groupPosition).get(childPosition).put("is_checked", "NO");
                        notifyDataSetChanged();
                        // Read from the row rather than from a built GalnoRelObj, and kept boxed
                        // so the removal below is by value.
                        Integer landLocalId = Integer.valueOf(plotsByFarmer.get(groupPosition).get(childPosition).get("sub_land_local_id"));

                        GalnoRelStore.selectedPlotIds.remove(landLocalId);
                        // The stored entry is matched by comparing elnoTorLocalId with the
                        // row's farmer_crop_local_id text, and the first match is removed.
                        if (GalnoRelStore.sortedPlotsByKey.containsKey(farmerInfo)) {
                            plotsByFarmer.get(groupPosition).get(childPosition).put("is_checked", "NO");
                            if (GalnoRelStore.sortedPlotsByKey.containsKey(farmerInfo)) {
                                List<GalnoRelObj> objs = GalnoRelStore.sortedPlotsByKey.get(farmerInfo);
                                GalnoRelObj temp = null;
                                for (GalnoRelObj obj : objs) {
                                    if (obj.elnoTorLocalId.toString().equals(plotsByFarmer.get(groupPosition).get(childPosition).get("farmer_crop_local_id"))) {
                                        temp = obj;
                                        break;
                                    }
                                }
                                objs.remove(temp);
                                // An emptied list also takes its key out of the map, so a farmer
                                // whose last plot is unselected no longer appears in
                                // sortedPlotsByKey.
                                if (objs.size() == 0) GalnoRelStore.sortedPlotsByKey.remove(farmerInfo);
                            }
                        }
                    }
                    // Counted after the change above, over every plot of this group, cloned ones
                    // included.
                    for (int i = 0; i < plotsByFarmer.get(groupPosition).size(); i++) {
                        // count checked plots
                        if (plotsByFarmer.get(groupPosition).get(i).get("is_checked").equalsIgnoreCase("YES")) {
                            checkedCount = checkedCount + 1;
                        }
                    }

                    cloneCount = 0;
                    for (int i = 0; i < plotsByFarmer.get(groupPosition).size(); i++) {
                        // count cloned plots
                        if (plotsByFarmer.get(groupPosition).get(i).get("sub_farmer_clone").equalsIgnoreCase("YES")) {
                            cloneCount = cloneCount + 1;
                        }
                    }

                    // mark the farmer as cloned when all of its plots are cloned
                    if (cloneCount == plotsByFarmer.get(groupPosition).size()) {
                        // Only ever raises the farmer's clone flag to "YES", never back. A farmer
                        // with no plots also matches, since a count of 0 equals a size of 0.
                        farmers.get(groupPosition).put("sub_farmer_clone", "YES");
                        notifyDataSetChanged();
                    }

                    // check when last plot of group is clicked to check group checkbox also
                    if (checkedCount == plotsByFarmer.get(groupPosition).size()) {
                        // For example, 3 plots with 2 checked gives "NOT", which getGroupView
                        // draws as indeterminate, while 3 of 3 gives "YES" and 0 of 3 gives "NO".
                        farmers.get(groupPosition).put("is_checked", "YES");
                        notifyDataSetChanged();
                    } else if (checkedCount == 0) {
                        farmers.get(groupPosition).put("is_checked", "NO");
                        notifyDataSetChanged();
                    } else {
                        farmers.get(groupPosition).put("is_checked", "NOT");
                        notifyDataSetChanged();
                    }

                    ((GalnoRelActivity.FilterSelectionListener) listener).onSelectionChanged(farmerInfo);
                }
        );
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // plotsByFarmer needs an entry for every farmer index, or this lookup throws for that
        // group.
        return plotsByFarmer.get(groupPosition).size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        // Group and child objects are not handed out. Rows are always read by index straight from
        // farmers and plotsByFarmer.
        return null;
    }

    @Override
    public int getGroupCount() {
        return farmers.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        final PlotSelectAdapter.FarmerGroupHolder holder;
        // A ViewHolder keeps references to children views to avoid unnecessary calls to
        // findViewById() on each row.

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_select_plots_farmers, null);

            holder = new PlotSelectAdapter.FarmerGroupHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.farmer_name_text);
            holder.idText = (TextView) convertView.findViewById(R.id.farmer_id_text);
            holder.checkBox = (IndeterminateCheckBox) convertView.findViewById(R.id.farmer_cb);

            // Store the holder with the view.
            convertView.setTag(holder);
        } else {
            // We've just avoided calling findViewById() on resource every time
            // just use the viewHolder
            holder = (PlotSelectAdapter.FarmerGroupHolder) convertView.getTag();
        }

        // The right-hand arrow icon follows the group's expanded state and is set on every bind,
        // so a recycled row never shows a stale arrow.
        if (isExpanded) {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sharp_expand_less_black_24, 0);
        } else {
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_expand_icon, 0);
        }
        // A clone flag of "YES" locks the box checked, "NO" unlocks it, and "NOT" shows it
        // indeterminate. Any other value, or a missing key, leaves the recycled box's enabled
        // state as it was.
        if (farmers.get(groupPosition).get("sub_farmer_clone") != null) {
            if (farmers.get(groupPosition).get("sub_farmer_clone").equalsIgnoreCase("YES")) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setEnabled(false);
                holder.checkBox.setClickable(false);
            } else if (farmers.get(groupPosition).get("sub_farmer_clone").equalsIgnoreCase("NO")) {
                holder.checkBox.setChecked(false);
                holder.checkBox.setEnabled(true);
                holder.checkBox.setClickable(true);
            } else if (farmers.get(groupPosition).get("sub_farmer_clone").equalsIgnoreCase("NOT")) {
                holder.checkBox.setChecked(true);
                holder.checkBox.setIndeterminate(true);
                holder.checkBox.setEnabled(true);
                holder.checkBox.setClickable(true);
            }
        }

        // Applied after the clone state, so it decides the final checked value. It has no null
        // check, so every farmer map needs is_checked.
        if (farmers.get(groupPosition).get("is_checked").equalsIgnoreCase("YES")) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setBackgroundResource(0);
            notifyDataSetChanged();
        } else if (farmers.get(groupPosition).get("is_checked").equalsIgnoreCase("NOT")) {
            holder.checkBox.setChecked(false);
            holder.checkBox.setIndeterminate(true);
            notifyDataSetChanged();
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setBackgroundResource(0);
            notifyDataSetChanged();
        }
        // Recomputed on each bind, so a farmer whose plots are all cloned, or who has no plots,
        // gets clone flag "YES" and a locked box from the next bind on.
        int count = 0;
        for (int i = 0; i < plotsByFarmer.get(groupPosition).size(); i++) {
            if (plotsByFarmer.get(groupPosition).get(i).get("sub_farmer_clone").equalsIgnoreCase("YES")) {
                count++;
            }
        }
        if (count == plotsByFarmer.get(groupPosition).size()) {
            farmers.get(groupPosition).put("sub_farmer_clone", "YES");
            notifyDataSetChanged();
        }

        // A click on the farmer box first expands the group, which needs parent to be an
        // ExpandableListView, and then changes the selection of all its plots.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExpandableListView) parent).expandGroup(groupPosition);
                PlotKey farmerInfo = buildFarmerInfo(groupPosition);
                if (holder.checkBox.isChecked()) {
                    // Bulk selection starts only while getPlotCount() is below 100. Otherwise the
                    // farmer is set back to "NO" and the maximum_plots toast is shown.
                    if (GalnoRelStore.getPlotCount() < 100) {
                        farmers.get(groupPosition).put("is_checked", "YES");
                        // One list is shared by every branch of the loop, so once it is stored
                        // under farmerInfo, plots added to it later in the loop also appear in the
                        // store.
                        ArrayList<GalnoRelObj> tempArray = new ArrayList<>();
                        for (int j = 0; j < plotsByFarmer.get(groupPosition).size(); j++) {
                            // Plots that are neither cloned nor already added are truly selected:
                            // their ids go into selectedPlotIds and their rows become "YES".
                            if (plotsByFarmer.get(groupPosition).get(j).get("sub_farmer_clone").equalsIgnoreCase("NO") && plotsByFarmer.get(groupPosition).get(j).get("sub_land_added") != null && plotsByFarmer.get(groupPosition).get(j).get("sub_land_added").equalsIgnoreCase("NO")) {
                                GalnoRelObj obj = buildGalnoRelObj(groupPosition, j);
                                Integer landLocalId = obj.landLocalId;

                                GalnoRelStore.selectedPlotIds.add(landLocalId);
                                tempArray.add(obj);
                                plotsByFarmer.get(groupPosition).get(j).put("is_checked", "YES");
                                if (!GalnoRelStore.sortedPlotsByKey.containsValue(obj)) {
                                    GalnoRelStore.sortedPlotsByKey.put(farmerInfo, tempArray);
                                }
                            } else if (plotsByFarmer.get(groupPosition).get(j).get("is_checked").equalsIgnoreCase("NOT")) {
                                // A plot whose is_checked reads "NOT" is stored disabled and
                                // marked cloned. PlotConfirmAdapter hides the remove icon for
                                // objects whose enabled flag is false.
                                GalnoRelObj obj = buildGalnoRelObj(groupPosition, j);
                                obj.enabled = false;
                                obj.isCloned = "YES";
                                tempArray.add(obj);
                                if (!GalnoRelStore.sortedPlotsByKey.containsKey(farmerInfo)) {
                                    GalnoRelStore.sortedPlotsByKey.put(farmerInfo, tempArray);
                                }
                            } else {
                                // The remaining plots are stored disabled and marked cloned only
                                // when their clone flag is "NO", as with a plot whose
                                // sub_land_added is "YES". A plot with clone flag "YES" is
                                // skipped.
                                GalnoRelObj obj = buildGalnoRelObj(groupPosition, j);
                                if (obj.isCloned.equalsIgnoreCase("NO")) {
                                    obj.enabled = false;
                                    obj.isCloned = "YES";
                                    tempArray.add(obj);
                                    if (!GalnoRelStore.sortedPlotsByKey.containsKey(farmerInfo)) {
                                        GalnoRelStore.sortedPlotsByKey.put(farmerInfo, tempArray);
                                    }
                                }
                            }
                            notifyDataSetChanged();
                        }
                        // The entry check needs fewer than 100 before adding, so a bulk add can
                        // pass the limit. A count of exactly 100 is kept, while above 100 the
                        // farmer's newly selected plots are unmarked and its whole key is removed.
                        if (GalnoRelStore.getPlotCount() > 100) {
                            Toast.makeText(activity, activity.getString(R.string.maximum_plots), Toast.LENGTH_SHORT).show();
                            farmers.get(groupPosition).put("is_checked", "NO");
                            for (int j = 0; j < plotsByFarmer.get(groupPosition).size(); j++) {
                                if (plotsByFarmer.get(groupPosition).get(j).get("sub_land_added") != null && plotsByFarmer.get(groupPosition).get(j).get("sub_land_added").equalsIgnoreCase("NO")) {
                                    plotsByFarmer.get(groupPosition).get(j).put("is_checked", "NO");
                                    Integer landLocalId = Integer.valueOf(plotsByFarmer.get(groupPosition).get(j).get("sub_land_local_id"));
                                    GalnoRelStore.selectedPlotIds.remove(landLocalId);
                                }
                            }
                            GalnoRelStore.sortedPlotsByKey.remove(farmerInfo);
                            notifyDataSetChanged();
                        }
                    } else {
                        farmers.get(groupPosition).put("is_checked", "NO");
                        notifyDataSetChanged();
                        Toast.makeText(activity, activity.getString(R.string.maximum_plots), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Unchecking mirrors the eligibility test of the select path: only plots that
                    // are not cloned and not already added are set back to "NO" and dropped from
                    // selectedPlotIds.
                    farmers.get(groupPosition).put("is_checked", "NO");
                    for (int j = 0; j < plotsByFarmer.get(groupPosition).size(); j++) {
                        if (plotsByFarmer.get(groupPosition).get(j).get("sub_farmer_clone").equalsIgnoreCase("NO") && plotsByFarmer.get(groupPosition).get(j).get("sub_land_added") != null && plotsByFarmer.get(groupPosition).get(j).get("sub_land_added").equalsIgnoreCase("NO")) {
                            plotsByFarmer.get(groupPosition).get(j).put("is_checked", "NO");
                            Integer landLocalId = Integer.valueOf(plotsByFarmer.get(groupPosition).get(j).get("sub_land_local_id"));
                            GalnoRelStore.selectedPlotIds.remove(landLocalId);
                        }
                    }
                    // For the current farmer, only plots whose sub_current_plot is "NO" are
                    // dropped and the key stays, so its current plots remain stored. That key is
                    // read here without a null check. Any other farmer loses its whole key.
                    if (farmers.get(groupPosition).get("farmer_current") != null && farmers.get(groupPosition).get("farmer_current").equalsIgnoreCase("YES")) {
                        for (int k = 0; k < plotsByFarmer.get(groupPosition).size(); k++) {
                            if (plotsByFarmer.get(groupPosition).get(k).get("sub_current_plot").equalsIgnoreCase("NO")) {
                                Integer landLocalId = Integer.valueOf(plotsByFarmer.get(groupPosition).get(k).get("sub_land_local_id"));
                                GalnoRelStore.selectedPlotIds.remove(landLocalId);
                                // obj is rebuilt from the row, so remove() finds the stored
                                // entry only through GalnoRelObj's equals.
                                GalnoRelObj obj = buildGalnoRelObj(groupPosition, k);
                                if (GalnoRelStore.sortedPlotsByKey.containsKey(farmerInfo))
                                    GalnoRelStore.sortedPlotsByKey.get(farmerInfo).remove(obj);
                            }
                        }
                    } else GalnoRelStore.sortedPlotsByKey.remove(farmerInfo);
                    notifyDataSetChanged();
                }

                ((GalnoRelActivity.FilterSelectionListener) listener).onSelectionChanged(farmerInfo);
            }
        });

            // do the binding
        String displayName = StringUtils.capitalize(farmers.get(groupPosition).get("farmer_name"));
            // The styled label is built for every farmer but used only for current ones, so
            // farmer_name must not be null: capitalize would return null and the span setup that
            // follows would throw.
            String currentSuffix = activity.getString(R.string.clone_lbl_current);
            SpannableString farmerLabel = new SpannableString(displayName);
            farmerLabel.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.trueBlack)), 0, displayName.length(), 0);
            farmerLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, displayName.length(), 0);
            SpannableString currentLabel = new SpannableString(currentSuffix);
            currentLabel.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.grey9)), 0, currentSuffix.length(), 0);
            // For example, a farmer_name of "abc" becomes a bold black "Abc", then a space, then
            // the current suffix in grey.
            CharSequence label = TextUtils.concat(farmerLabel, " ", currentLabel);

            if (farmers.get(groupPosition).get("farmer_current") != null && farmers.get(groupPosition).get("farmer_current").equalsIgnoreCase("YES")) {
                holder.nameText.setText(label);
            } else {
                holder.nameText.setText(StringUtils.capitalize(farmers.get(groupPosition).get("farmer_name")));
            }

        holder.idText.setText(farmers.get(groupPosition).get("farmer_code"));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Every id is 0 and not stable, so the list cannot tell rows apart by id and rebinds them
        // by position.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected as list items, so plot selection runs only through each
        // row's own checkbox listener.
        return false;
    }

    public interface SelectionListener {
    }

    /**
     * Cached on the group row's view through setTag, so a recycled row reuses these references
     * instead of looking them up again.
     */
    public class FarmerGroupHolder {
        public TextView nameText;
        public TextView idText;
        public IndeterminateCheckBox checkBox;
    }

    public class PlotChildHolder {
        public TextView plotNameText;
        public CheckBox checkBox;
        public TextView submittedText;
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
     * Stores farmer_id in plotCode, farmer_name in farmerId and farmer_code in cropCode. A new
     * PlotKey is built on every call, so finding a farmer's entry in sortedPlotsByKey depends on
     * PlotKey's equals and hashCode.
     */
    public final PlotKey buildFarmerInfo(int groupPosition) {
        String farmerName = farmers.get(groupPosition).get("farmer_name");
        String farmerId = farmers.get(groupPosition).get("farmer_id");
        String farmerCode = farmers.get(groupPosition).get("farmer_code");

        PlotKey farmerInfo = new PlotKey();
        farmerInfo.plotCode = farmerId;
        farmerInfo.farmerId = farmerName;
        farmerInfo.cropCode = farmerCode;
        return farmerInfo;
    }

    /**
     * Numeric fields are parsed with Integer.valueOf or parseInt, so a non-numeric value,
     * including "null", throws NumberFormatException. farmerId is left unset when sub_farmer_id
     * contains "null" (a farmer not yet synced), and elnoTorId when sub_farmer_crop_id is missing
     * or contains "null". isChecked is always "YES".
     */
    public final GalnoRelObj buildGalnoRelObj(int groupPosition, int childPosition) {
        GalnoRelObj obj = new GalnoRelObj();
        obj.landName = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_landName");
        obj.isChecked = "YES";
        obj.farmerLocalId = Integer.valueOf(plotsByFarmer.get(groupPosition).get(childPosition).get("farmer_local_id"));
        obj.elnoTorLocalId = Integer.valueOf(plotsByFarmer.get(groupPosition).get(childPosition).get("farmer_crop_local_id"));
        obj.farmerName = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_name");
        if (!plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_id").contains(nullText)) {
            obj.farmerId = Integer.valueOf(plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_id"));
        }
        obj.farmerCode = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_code");
        obj.landLocalId = Integer.parseInt(plotsByFarmer.get(groupPosition).get(childPosition).get("sub_land_local_id"));
        if (plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_crop_id") != null && !plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_crop_id").contains(nullText)) {
            obj.elnoTorId = Integer.parseInt(plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_crop_id"));
        }
        // Keeps the raw sub_farmer_clone text, which the farmer click listener later tests with
        // equalsIgnoreCase and may overwrite with "YES".
        obj.isCloned = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_clone");
        obj.totalDraft = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_total_draft");
        obj.totalFilled = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_total_filled");
        obj.totalAttributes = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_total_attributes");
        obj.totalSubmitted = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_total_submitted");
        obj.geoStatus = plotsByFarmer.get(groupPosition).get(childPosition).get("geo_tag");
        obj.approvalStatusId = plotsByFarmer.get(groupPosition).get(childPosition).get("sub_farmer_approval_status_id");
        return obj;
    }
}
