/*
 * Collects plots and farmers for a cloning flow and asks the user to confirm them. Static methods
 * work on the shared collections in GalnoRelStore: showCloneConfirmDialog reads sortedPlotsByKey
 * to build a grouped list, and showMoreDialog moves that map and selectedPlotIds into
 * filteredPlotsByKey and selectedFarmerIds before it shows a yes/no dialog. Both dialogs report
 * the user's choice through the two callback interfaces at the end. Instance methods join id lists
 * with QueryHelper.joinQuoted and pass them as positional arguments to named queries run by
 * QueryContainer with the stored context. Most crop lookups pick a query key from a tag type
 * string, whether the plot tag ids hold a "0", and an edit-crop flag, and then send it through
 * queryPlotFilters.
 */
package app.galnorel.checkable;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.QueryContainer;
import com.lanterel.smartfarm.modules.evvoVik.data.FilterPlotTag;
import com.lanterel.smartfarm.modules.evvoVik.data.GalnoRelObj;
import com.lanterel.smartfarm.modules.evvoVik.data.TagFilterFarmerItem;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.data.query.QueryHelper;
import app.database.DatabaseHelper;
import app.evvovik.adapter.PlotConfirmAdapter;
import app.galnorel.model.PlotEntry;
import app.galnorel.model.GalnoRelStore;
import app.galnorel.model.PlotKey;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sqlcipher.database.SQLiteDatabase;

import static app.farmer.form.FormTextUtils.concatTwoStrings;

/**
 * Helper for the plot cloning screens. The static methods read and rewrite the shared collections
 * in GalnoRelStore. The instance methods run named queries through QueryContainer with this
 * object's context.
 */
public class EvvoVikHelper {
    public SQLiteDatabase database;
    /**
     * Every QueryContainer.runQuery call in the instance methods passes this context, so it must
     * be set before any lookup runs.
     */
    public Context context;

    public EvvoVikHelper(DatabaseHelper databaseHelper, Context context) {
        // openDatabase is called once per new helper, so each instance opens its own handle at
        // construction time.
        database = databaseHelper.openDatabase();
        this.context = context;
    }

    /**
     * True only when the set exists and holds at least one id; a null set gives false rather than
     * an exception.
     */
    public static boolean hasSelectedPlots() {
        TreeSet<Integer> selectedPlotIds = GalnoRelStore.selectedPlotIds;
        return selectedPlotIds != null && !selectedPlotIds.isEmpty();
    }

    /**
     * Expects GalnoRelStore.selectedPlotIds to be non-null, because its size is read with no null
     * check. With no selection the dialog is skipped and onConfirm runs at once. Otherwise the
     * groups in sortedPlotsByKey are flattened into one list of headers and rows, and a dialog
     * that cannot be cancelled shows that list. Its two buttons each dismiss the dialog and call
     * back exactly one of onBack or onConfirm.
     */
    public static void showCloneConfirmDialog(Context context, CloneSubmissionCallback listener, String title) {
        // With an empty selection the caller's confirm path runs directly, so the caller sees the
        // same outcome as if the user had pressed confirm.
        if (GalnoRelStore.selectedPlotIds.size() == 0) {
            listener.onConfirm();
            return;
        }

        // This is the flat list for the adapter. Each PlotKey header is followed by that key's
        // GalnoRelObj rows, so the list holds both types.
        ArrayList<Object> cloningItems = new ArrayList<>();

        // sortedPlotsByKey is a LinkedHashMap, so header groups appear in the order their keys
        // were inserted into the map.
        Iterator<Map.Entry<PlotKey, List<GalnoRelObj>>> iterator = GalnoRelStore.sortedPlotsByKey.entrySet().iterator();


        while (iterator.hasNext()) {
            Map.Entry<PlotKey, List<GalnoRelObj>> nextEntry = iterator.next();
            // Calculate Count of plot Name
            int plotNameCount = 0;
            PlotKey plotKey = nextEntry.getKey();
            // Read before the header is added, so it equals the header's own index in
            // cloningItems.
            int headerIndex = cloningItems.size();
            cloningItems.add(plotKey);
            // Sorts the list held in sortedPlotsByKey in place, so the store keeps the sorted
            // order after this method returns. GalnoRelObj must be comparable for this to work.
            Collections.sort(nextEntry.getValue());
            // Worked example after sorting, with rows A enabled, B disabled and C disabled:
            // appending A gives [K, A]. B is appended and then moved to headerIndex + 1, giving
            // [K, B, A]. C is appended and moved in the same way, giving [K, C, B, A]. Enabled
            // rows keep their sorted order below the disabled ones.
            for (GalnoRelObj galnoRelObj : nextEntry.getValue()) {
                boolean enabled = galnoRelObj.enabled;
                cloningItems.add(galnoRelObj);
                plotNameCount++;
                // disabled plots are moved to the top of the list
                if (!galnoRelObj.enabled) {
                    // headerIndex + 1 is the slot right after the current key's header, so
                    // disabled plots land at the top of their own group, with the latest one on
                    // top. remove(Object) drops the first equal
                    // element, which is the one just appended unless an equal one sits earlier.
                    cloningItems.remove(galnoRelObj);
                    cloningItems.add(headerIndex + 1, galnoRelObj);
                }
            }
            // plotNameCount goes up for every row of this key, so it is zero only when the key's
            // list is empty. The header just added is then removed so no empty group is shown.
            // remove(Object) drops the first element equal to plotKey.
            if (plotNameCount == 0) {
                cloningItems.remove(plotKey);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.dialog_plot_cloning);
        // Back and outside touches cannot close the dialog, so it ends only through the two
        // buttons, and each of those fires one callback.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // show() must come before the findViewById calls, because the layout given to setView is
        // inflated when the dialog is created on show; lookups made earlier would return null.
        dialog.show();
        TextView tvDialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
        tvDialogTitle.setBackgroundColor(context.getResources().getColor(R.color.white));
        tvDialogTitle.setTextColor(context.getResources().getColor(R.color.black));
        tvDialogTitle.setText(title);
        ImageView copyIcon = (ImageView) dialog.findViewById(R.id.copyIcon);
        copyIcon.setVisibility(View.VISIBLE);

        RecyclerView plotConfirmRecyclerView = (RecyclerView) dialog.findViewById(R.id.plotConfirmRecyclerView);
        // The layout must declare both buttons as AdvancedTextView, or these casts throw
        // ClassCastException.
        TextView backButton = (AdvancedTextView) dialog.findViewById(R.id.backButton);
        TextView confirmButton = (AdvancedTextView)dialog.findViewById(R.id.confirmButton);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.clone_ploclonningDialog_back_lbl);
        backButton.setText( R.string.clone_ploclonningDialog_confirm_lbl);
        plotConfirmRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        plotConfirmRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the mixed list of PlotKey headers and GalnoRelObj rows, so it has
        // to handle both element types. Anything it reports through onFarmerSelected is ignored
        // here.
        PlotConfirmAdapter plotConfirmAdapter = new PlotConfirmAdapter(cloningItems, false, new PlotConfirmAdapter.OnFarmerSelectListener() {
            @Override
            public void onFarmerSelected(PlotKey farmerModel) {
            }
        });
        plotConfirmRecyclerView.setAdapter(plotConfirmAdapter);

        // Dismissing before the callback means the dialog is already closed when the listener
        // runs, whatever screen change it makes.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onBack();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onConfirm();

            }
        });
    }

    /**
     * Counts entries in selectedFarmerIds. showMoreDialog adds the selected plot ids to that
     * collection, so this result depends on how many ids earlier passes through that dialog have
     * added.
     */
    public static boolean hasMultipleSelectedGroups() {
        return GalnoRelStore.selectedFarmerIds.size() > 1;
    }

    /**
     * Returns true only when a "CloneForms" operation exists and is both active and visible. A
     * missing operation gives false.
     */
    public static boolean isCloneFormsEnabled(DatabaseHelper databaseHelper) {
        UserOperation cloneFormOperation = databaseHelper.getUserOperation("CloneForms");
        if (cloneFormOperation != null && cloneFormOperation.isActive() && cloneFormOperation.isVisible())
            return true;
        else return false;
    }

    /**
     * Returns silently, with no dialog and no callback, when nothing is selected. Otherwise it
     * hands the current selection over to filteredPlotsByKey and selectedFarmerIds, empties
     * sortedPlotsByKey and selectedPlotIds, and then shows the dialog. Yes keeps the handed-over
     * data and calls onConfirm. No clears both maps and calls onCancel.
     */
    public static void showMoreDialog(Context context, PlotCloneCallback listener, String title, String message) {
        if (GalnoRelStore.selectedPlotIds.size() == 0) {
            return;
        }

        LinkedHashMap<PlotKey, List<GalnoRelObj>> allPlotMap = GalnoRelStore.sortedPlotsByKey;
        // allPlotMap is the same map object as sortedPlotsByKey, so this copy has to happen before
        // the clear below. putAll merges into whatever filteredPlotsByKey already holds: keys
        // already there are overwritten, and other keys stay. The lists themselves are shared, so
        // clearing sortedPlotsByKey later removes only its map entries and filteredPlotsByKey
        // keeps the rows.
        GalnoRelStore.filteredPlotsByKey.putAll(allPlotMap);

        TreeSet<Integer> selectedPlotIds = GalnoRelStore.selectedPlotIds;
        // The selected plot ids are carried over into selectedFarmerIds, the collection that
        // hasMultipleSelectedGroups measures.
        GalnoRelStore.selectedFarmerIds.addAll(selectedPlotIds);

        // Clearing only after both copies leaves the store empty for the next selection round.
        // Until new ids arrive, hasSelectedPlots returns false and showCloneConfirmDialog goes
        // straight to onConfirm.
        GalnoRelStore.sortedPlotsByKey.clear();
        GalnoRelStore.selectedPlotIds.clear();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.dialog_plot_more);
        // Not cancelable, so the yes and no buttons, which are the only ones given click listeners
        // here, decide how the dialog ends.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        TextView tvDialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
        TextView tvCopy = (TextView) dialog.findViewById(R.id.copyTitle);
        tvDialogTitle.setText(title);
        tvCopy.setText(message);

        TextView backButton = (TextView) dialog.findViewById(R.id.backButton);
        TextView yesButton = (TextView) dialog.findViewById(R.id.yesButton);
        TextView noButton = (TextView) dialog.findViewById(R.id.noButton);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onConfirm();
            }
        });
        // No drops the groups copied into filteredPlotsByKey, plus anything put back into
        // sortedPlotsByKey while the dialog was open, before the caller is told about the cancel.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                GalnoRelStore.filteredPlotsByKey.clear();
                GalnoRelStore.sortedPlotsByKey.clear();
                listener.onCancel();
            }
        });
    }

    /**
     * Null input gives null. Otherwise the ids are joined into one string that goes as the query's
     * single argument. The result has one string per returned row whose farmerLocalId is set; null
     * rows and null ids are skipped, and a null query result gives an empty list.
     */
    public List<String> getCustomFormFarmerIds(List<String> farmerIds) {
        if (farmerIds == null) return null;
        List<String> farmerLocalIdArr = new ArrayList<>();
        String farmerIdStrs = QueryHelper.joinQuoted(farmerIds);
        QueryContainer<GalnoRelObj> galnoRelEntity = new QueryContainer<>();
        List<GalnoRelObj> galnoRelEntityArr = galnoRelEntity.runQuery(context, "CLONING_GET_DISTINCT_FARMER_ID_FOR_CUSTOM_FORM", new String[]{concatTwoStrings(farmerIdStrs, "")}, GalnoRelObj.class);
        if (galnoRelEntityArr != null) {
            for (GalnoRelObj farmerModel : galnoRelEntityArr) {
                if (farmerModel != null && farmerModel.farmerLocalId != null) {
                    // Concatenating with "" turns the id into text whatever its type, so 42
                    // becomes "42".
                    farmerLocalIdArr.add(farmerModel.farmerLocalId + "");
                }
            }
        }
        return farmerLocalIdArr;
    }

    /**
     * Same null rule, argument shape and row filtering as getCustomFormFarmerIds, run with the
     * unscheduled query key.
     */
    public List<String> getUnscheduledFarmerIds(List<String> farmerIds) {
        if (farmerIds == null) return null;
        List<String> farmerLocalIdArr = new ArrayList<>();
        String farmerIdStrs = QueryHelper.joinQuoted(farmerIds);

        QueryContainer<GalnoRelObj> galnoRelEntity = new QueryContainer<>();
        List<GalnoRelObj> galnoRelEntityArr = galnoRelEntity.runQuery(context, "CLONING_GET_DISTINCT_FARMER_ID_FOR_UNSCHEDULED", new String[]{concatTwoStrings(farmerIdStrs, "")}, GalnoRelObj.class);

        if (galnoRelEntityArr != null) {
            for (GalnoRelObj farmerModel : galnoRelEntityArr) {
                if (farmerModel != null && farmerModel.farmerLocalId != null) {
                    farmerLocalIdArr.add(farmerModel.farmerLocalId + "");
                }
            }
        }
        return farmerLocalIdArr;
    }

    /**
     * Same null rule, argument shape and row filtering as getCustomFormFarmerIds, run with the
     * scheduled query key.
     */
    public List<String> getScheduledFarmerIds(List<String> farmerIds) {
        if (farmerIds == null) return null;
        List<String> farmerLocalIdArr = new ArrayList<>();
        String farmerIdStrs = QueryHelper.joinQuoted(farmerIds);
        QueryContainer<GalnoRelObj> galnoRelEntity = new QueryContainer<>();
        List<GalnoRelObj> galnoRelEntityArr = galnoRelEntity.runQuery(context, "CLONING_GET_DISTINCT_FARMER_ID_FOR_SCHEDULED", new String[]{concatTwoStrings(farmerIdStrs, "")}, GalnoRelObj.class);
        if (galnoRelEntityArr != null) {
            for (GalnoRelObj farmerModel : galnoRelEntityArr) {
                if (farmerModel != null && farmerModel.farmerLocalId != null) {
                    farmerLocalIdArr.add(farmerModel.farmerLocalId + "");
                }
            }
        }
        return farmerLocalIdArr;

    }


    /**
     * A null farmerIds list does not give null here. Instead it switches to the GEOTAG query,
     * which filters by tag ids alone. The result is one farmerId string per row whose farmerId is
     * set, and it is empty when the query returns null.
     */
    public List<String> getElnoTorIdsByTagFilter(List<String> farmerIds, List<String> filterTagIds) {
        if (farmerIds == null) {
            String filterTagIdStr = QueryHelper.joinQuoted(filterTagIds);

            List<String> elnoTorIds = new ArrayList<>();
            QueryContainer<TagFilterFarmerItem> tagFilterFarmerItemQueryContainer = new QueryContainer<>();
            // The tag string is passed twice, so the stored query must have exactly two
            // placeholders, both for tag ids.
            List<TagFilterFarmerItem> tagFilterFarmerItems = tagFilterFarmerItemQueryContainer.runQuery(context, "CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_GEOTAG", new String[]{concatTwoStrings(filterTagIdStr, ""), concatTwoStrings(filterTagIdStr, "")}, TagFilterFarmerItem.class);
            if (tagFilterFarmerItems != null) {
                for (TagFilterFarmerItem tagFilterFarmerItem : tagFilterFarmerItems) {
                    if (tagFilterFarmerItem != null && tagFilterFarmerItem.farmerId != null) {
                        elnoTorIds.add(tagFilterFarmerItem.farmerId + "");
                    }
                }
            }
            return elnoTorIds;
        }
        String filterTagIdStr = QueryHelper.joinQuoted(filterTagIds);
        String farmerIdStr = QueryHelper.joinQuoted(farmerIds);

        List<String> elnoTorIds = new ArrayList<>();
        QueryContainer<TagFilterFarmerItem> tagFilterFarmerItemQueryContainer = new QueryContainer<>();
        // Four arguments in the order tag, farmer, tag, farmer; the stored query's placeholders
        // have to follow that same order.
        List<TagFilterFarmerItem> tagFilterFarmerItems = tagFilterFarmerItemQueryContainer.runQuery(context, "CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID", new String[]{concatTwoStrings(filterTagIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(filterTagIdStr, ""), concatTwoStrings(farmerIdStr, "")}, TagFilterFarmerItem.class);
        if (tagFilterFarmerItems != null) {
            for (TagFilterFarmerItem tagFilterFarmerItem : tagFilterFarmerItems) {
                if (tagFilterFarmerItem != null && tagFilterFarmerItem.farmerId != null) {
                    elnoTorIds.add(tagFilterFarmerItem.farmerId + "");
                }
            }
        }
        return elnoTorIds;
    }

    /**
     * Null farmerIds selects the PLOT_TAG GEOTAG query with the tag string as its only argument.
     * Otherwise the tag string and then the farmer string are passed. Rows are turned into
     * farmerId strings in the same way as in getElnoTorIdsByTagFilter.
     */
    public List<String> getPlotTagElnoTorIds(List<String> farmerIds, List<String> filterTagIds) {
        if (farmerIds == null) {
            String filterTagIdStr = QueryHelper.joinQuoted(filterTagIds);
            List<String> elnoTorIds = new ArrayList<>();
            QueryContainer<TagFilterFarmerItem> tagFilterFarmerItemQueryContainer = new QueryContainer<>();
            List<TagFilterFarmerItem> tagFilterFarmerItems = tagFilterFarmerItemQueryContainer.runQuery(context, "CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_PLOT_TAG_GEOTAG", new String[]{concatTwoStrings(filterTagIdStr, "")}, TagFilterFarmerItem.class);
            if (tagFilterFarmerItems != null) {
                for (TagFilterFarmerItem tagFilterFarmerItem : tagFilterFarmerItems) {
                    if (tagFilterFarmerItem != null && tagFilterFarmerItem.farmerId != null) {
                        elnoTorIds.add(tagFilterFarmerItem.farmerId + "");
                    }
                }
            }
            return elnoTorIds;
        }
        String filterTagIdStr = QueryHelper.joinQuoted(filterTagIds);
        String farmerIdStr = QueryHelper.joinQuoted(farmerIds);

        List<String> elnoTorIds = new ArrayList<>();
        QueryContainer<TagFilterFarmerItem> tagFilterFarmerItemQueryContainer = new QueryContainer<>();
        List<TagFilterFarmerItem> tagFilterFarmerItems = tagFilterFarmerItemQueryContainer.runQuery(context, "CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_PLOT_TAG", new String[]{concatTwoStrings(filterTagIdStr, ""), concatTwoStrings(farmerIdStr, "")}, TagFilterFarmerItem.class);
        if (tagFilterFarmerItems != null) {
            for (TagFilterFarmerItem tagFilterFarmerItem : tagFilterFarmerItems) {
                if (tagFilterFarmerItem != null && tagFilterFarmerItem.farmerId != null) {
                    elnoTorIds.add(tagFilterFarmerItem.farmerId + "");
                }
            }
        }
        return elnoTorIds;
    }

    /**
     * Same rules as getPlotTagElnoTorIds, but with the farmer-tag queries.
     */
    public List<String> getFarmerTagElnoTorIds(List<String> farmerIds, List<String> filterTagIds) {
        if (farmerIds == null) {
            String filterTagIdStr = QueryHelper.joinQuoted(filterTagIds);
            List<String> elnoTorIds = new ArrayList<>();
            QueryContainer<TagFilterFarmerItem> tagFilterFarmerItemQueryContainer = new QueryContainer<>();
            List<TagFilterFarmerItem> tagFilterFarmerItems = tagFilterFarmerItemQueryContainer.runQuery(context, "CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_FARMER_TAG_GEOTAG", new String[]{concatTwoStrings(filterTagIdStr, "")}, TagFilterFarmerItem.class);
            if (tagFilterFarmerItems != null) {
                for (TagFilterFarmerItem tagFilterFarmerItem : tagFilterFarmerItems) {
                    if (tagFilterFarmerItem != null && tagFilterFarmerItem.farmerId != null) {
                        elnoTorIds.add(tagFilterFarmerItem.farmerId + "");
                    }
                }
            }
            return elnoTorIds;
        }
        String filterTagIdStr = QueryHelper.joinQuoted(filterTagIds);
        String farmerIdStr = QueryHelper.joinQuoted(farmerIds);

        List<String> elnoTorIds = new ArrayList<>();

        QueryContainer<TagFilterFarmerItem> tagFilterFarmerItemQueryContainer = new QueryContainer<>();
        List<TagFilterFarmerItem> tagFilterFarmerItems = tagFilterFarmerItemQueryContainer.runQuery(context, "CLONING_GET_FARMER_CROP_BY_FILTER_TAG_ID_FARMER_TAG", new String[]{concatTwoStrings(filterTagIdStr, ""), concatTwoStrings(farmerIdStr, "")}, TagFilterFarmerItem.class);
        if (tagFilterFarmerItems != null) {
            for (TagFilterFarmerItem tagFilterFarmerItem : tagFilterFarmerItems) {
                if (tagFilterFarmerItem != null && tagFilterFarmerItem.farmerId != null) {
                    elnoTorIds.add(tagFilterFarmerItem.farmerId + "");
                }
            }
        }

        return elnoTorIds;
    }

    /**
     * Caller must pass a non-null plotTagIds, since contains is called on it directly. farmerIdStr
     * goes to the query unchanged, so it should already be joined. Each row becomes a PlotEntry:
     * tagType becomes plotName, tagId becomes the Integer plotId, and nameToRoot becomes plotArea.
     */
    public List<PlotEntry> getPlotTagsByFilter(String farmerIdStr, List<String> plotTagIds) {

        // Without a "0", the specific-tag query takes four arguments in the order farmer, tags,
        // farmer, tags. With a "0" anywhere in the list, the GEOTAG query ignores the tag ids and
        // takes the farmer string twice.
        if (!plotTagIds.contains("0")) {
            String plotIdStr = QueryHelper.joinQuoted(plotTagIds);
            List<PlotEntry> plotEntries = new ArrayList<>();
            QueryContainer<FilterPlotTag> tagFilterFarmerItemQueryContainer = new QueryContainer<>();
            List<FilterPlotTag> tagFilterFarmerItems = tagFilterFarmerItemQueryContainer.runQuery(context, "CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_TAGS", new String[]{farmerIdStr, concatTwoStrings(plotIdStr, ""), farmerIdStr, concatTwoStrings(plotIdStr, "")}, FilterPlotTag.class);
            for (FilterPlotTag tagFilterFarmerItem : tagFilterFarmerItems) {
                PlotEntry plotEntry = new PlotEntry();
                plotEntry.plotName = tagFilterFarmerItem.tagType;
                plotEntry.plotId = Integer.valueOf(tagFilterFarmerItem.tagId);
                plotEntry.plotArea = tagFilterFarmerItem.nameToRoot;
                plotEntries.add(plotEntry);
            }
            return plotEntries;
        } else {

            List<PlotEntry> plotEntries = new ArrayList<>();
            QueryContainer<FilterPlotTag> tagFilterFarmerItemQueryContainer = new QueryContainer<>();
            List<FilterPlotTag> tagFilterFarmerItems = tagFilterFarmerItemQueryContainer.runQuery(context, "CLONING_GET_FARMER_CROP_BY_FILTER_PLOT_BY_TAGS_GEOTAG", new String[]{farmerIdStr, farmerIdStr}, FilterPlotTag.class);
            for (FilterPlotTag tagFilterFarmerItem : tagFilterFarmerItems) {
                PlotEntry plotEntry = new PlotEntry();
                plotEntry.plotName = tagFilterFarmerItem.tagType;
                plotEntry.plotId = Integer.valueOf(tagFilterFarmerItem.tagId);
                plotEntry.plotArea = tagFilterFarmerItem.nameToRoot;
                plotEntries.add(plotEntry);
            }
            return plotEntries;
        }
    }

    /**
     * Picks one stored query and its arguments from tagType (compared case-insensitively),
     * plotTagIds and isEditCrop, then runs it through queryPlotFilters. A non-null plotTagIds
     * without "0" means specific plots. A null list, or one holding "0", means all plots and uses
     * a GEOTAG key. isEditCrop selects the _EDIT_CROP variant of each key. An unknown tagType
     * returns null.
     */
    public List<GalnoRelObj> getFarmerCropsByFilter(List<String> farmerIds, List<String> plotTagIds, String tagType, List<String> farmerTagIds, List<String> cropTypeIds, boolean isEditCrop) {
        String farmerIdStr = QueryHelper.joinQuoted(farmerIds);
        String plotIdStr = plotTagIds != null ? QueryHelper.joinQuoted(plotTagIds) : null;
        String farmerTagIdStr = QueryHelper.joinQuoted(cropTypeIds);
        String farmerTagStr = farmerTagIds != null ? QueryHelper.joinQuoted(farmerTagIds) : null;

        // "none" and "Variety" use identical keys and arguments. Example: tagType "VARIETY",
        // plotTagIds ["12","15"] and isEditCrop false lead to
        // CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_DEFAULT with the farmer string and then the
        // plot string. Plot ids ["0","12"] lead instead to the GEOTAG key with the farmer string
        // alone.
        if (tagType.equalsIgnoreCase("none")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_DEFAULT_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_DEFAULT";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, "")});
            } else {// Get all Farmer Crop Data with all Plots
                String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_GEOTAG_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_GEOTAG";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, "")});
            }
        } else if (tagType.equalsIgnoreCase("Variety")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_DEFAULT_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_DEFAULT";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, "")});
            } else {// Get all Farmer Crop Data with all Plots
                String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_GEOTAG_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_GEOTAG";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, "")});
            }
        } else if (tagType.equalsIgnoreCase("Plot Tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {            // Get all Farmer Crop Data with all Plots
                String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_GEOTAG_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_GEOTAG";

                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            }
        } else if (tagType.equalsIgnoreCase("Farmer tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                String queryString = !isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_EDIT_CROP";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                String queryString = !isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_GEOTAG" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_GEOTAG_EDIT_CROP";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, "")});
            }
        } else if (tagType.equalsIgnoreCase("Variety,Plot")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {// Get all Farmer Crop Data with all Plots
                String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_GEOTAG_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_PLOT_TAG_FILTER_GEOTAG";
                return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, "")});
            }
        } else if (tagType.equalsIgnoreCase("Variety,Farmer")) {
            // A null plotTagIds skips both inner branches and reaches the final return null,
            // unlike the earlier branches, which treat null as all plots.
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    String queryString = !isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_GEOTAG" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_GEOTAG_EDIT_CROP";
                    return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, "")});
                } else {// For other Tag Type
                    String queryString = !isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_FARMER_TAG_FILTER_EDIT_CROP";
                    return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        } else if (tagType.equalsIgnoreCase("both")) {
            // The farmer tag string is passed twice in both variants, so these queries need two
            // farmer-tag placeholders. A null plotTagIds again falls through to null.
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG_GEOTAG_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG_GEOTAG";
                    return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, ""), concatTwoStrings(farmerTagStr, "")});
                } else {// For other Tag Type
                    String queryString = isEditCrop ? "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG_EDIT_CROP" : "CLONING_GET_FARMER_CROP_BY_FARMER_AND_CROP_BOTH_TAG";
                    return queryPlotFilters(queryString, new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        }
        return null;
    }


    /**
     * All crop lookups in this class go through here. It returns runQuery's list as is, with no
     * null check or copying in this method.
     */
    public List<GalnoRelObj> queryPlotFilters(String queryString, String[] selectionArgs) {
        QueryContainer<GalnoRelObj> galnoRelEntity = new QueryContainer<>();
        List<GalnoRelObj> galnoRelEntityArr = galnoRelEntity.runQuery(context, queryString, selectionArgs, GalnoRelObj.class);

        return galnoRelEntityArr;
    }


    /**
     * A null cropTypeIds does not give null. It runs the GEO_TAG variant with an empty argument
     * array. Otherwise the joined crop type ids are the single argument. Both paths turn rows into
     * farmerLocalId strings, skip null entries, and return an empty list when the query returns
     * null.
     */
    public List<String> getCropTypeFarmerIds(List<String> cropTypeIds, boolean isEditCrop) {
        if (cropTypeIds == null) {

            List<String> farmerLocalIdArr = new ArrayList<>();

            String queryString = isEditCrop ? "CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE_GEO_TAG_EDIT_CROP" : "CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE_GEO_TAG";
            QueryContainer<GalnoRelObj> galnoRelEntity = new QueryContainer<>();
            List<GalnoRelObj> galnoRelEntityArr = galnoRelEntity.runQuery(context, queryString, new String[]{}, GalnoRelObj.class);
            if (galnoRelEntityArr != null) {
                for (GalnoRelObj farmerModel : galnoRelEntityArr) {
                    if (farmerModel != null && farmerModel.farmerLocalId != null) {
                        farmerLocalIdArr.add(farmerModel.farmerLocalId + "");
                    }
                }
            }
            return farmerLocalIdArr;
        }
        String cropTypeIdStr = QueryHelper.joinQuoted(cropTypeIds);
        List<String> farmerLocalIdArr = new ArrayList<>();

        String queryString = isEditCrop ? "CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE_EDIT_CROP" : "CLONING_GET_DISTINCT_FARMER_ID_LIST_BY_CROP_TYPE";
        QueryContainer<GalnoRelObj> galnoRelEntity = new QueryContainer<>();
        List<GalnoRelObj> galnoRelEntityArr = galnoRelEntity.runQuery(context, queryString, new String[]{concatTwoStrings(cropTypeIdStr, "")}, GalnoRelObj.class);

        if (galnoRelEntityArr != null) {
            for (GalnoRelObj farmerModel : galnoRelEntityArr) {
                if (farmerModel != null && farmerModel.farmerLocalId != null) {
                    farmerLocalIdArr.add(farmerModel.farmerLocalId + "");
                }
            }
        }
        return farmerLocalIdArr;

    }

    /**
     * Unscheduled crops for the filter. Arguments go plot ids first, then farmer ids, then farmer
     * tags. A null plotTagIds or a "0" in it gives null. The exceptions are "Farmer tag" and
     * "Variety,Farmer", which switch to the GEO_TAG query and still pass plotIdStr, which is null
     * when plotTagIds is null. The query keys here are spelled CLONNING and go to runQuery as
     * written, so they must match the stored keys exactly.
     */
    public List getUnscheduledFarmerCrops(List farmerIds, List plotTagIds, String tagType, List farmerTagIds) {
        String farmerIdStr = QueryHelper.joinQuoted(farmerIds);
        String plotIdStr = plotTagIds != null ? QueryHelper.joinQuoted(plotTagIds) : null;
        String farmerTagStr = farmerTagIds != null ? QueryHelper.joinQuoted(farmerTagIds) : null;

        if (tagType.equalsIgnoreCase("none")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Plot Tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED_PLOT_TAG", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Farmer tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED_FARMER_TAG", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED_FARMER_TAG_GEO_TAG", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            }
        } else if (tagType.equalsIgnoreCase("Variety,Plot")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED_PLOT_TAG", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety,Farmer")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED_FARMER_TAG", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED_FARMER_TAG_GEO_TAG", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            }
        } else if (tagType.equalsIgnoreCase("both")) {
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    return null;
                } else {// For other Tag Type
                    return queryPlotFilters("CLONNING_GET_FARMER_CROPS_UNSCHEDULED_BOTH_TAG", new String[]{concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        }
        return null;

    }

    /**
     * Arguments run farmer ids, then formId as text, then plot ids, then farmer tags. "" + formId
     * turns 7 into "7" and a null formId into "null". Every tagType returns null unless plotTagIds
     * is non-null and free of "0". An unknown tagType also returns null.
     */
    public List getCustomFormFarmerCrops(List farmerIds, List plotTagIds, String tagType, List farmerTagIds, Integer formId) {
        String farmerIdStr = QueryHelper.joinQuoted(farmerIds);
        String plotIdStr = plotTagIds != null ? QueryHelper.joinQuoted(plotTagIds) : null;
        String farmerTagStr = farmerTagIds != null ? QueryHelper.joinQuoted(farmerTagIds) : null;

        if (tagType.equalsIgnoreCase("none")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_CUSTOM_FORM", new String[]{concatTwoStrings(farmerIdStr, ""), "" + formId, concatTwoStrings(plotIdStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_CUSTOM_FORM", new String[]{concatTwoStrings(farmerIdStr, ""), "" + formId, concatTwoStrings(plotIdStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Plot Tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_CUSTOM_FORM_PLOT_TAG", new String[]{concatTwoStrings(farmerIdStr, ""), "" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Farmer tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_CUSTOM_FORM_FARMER_TAG", new String[]{concatTwoStrings(farmerIdStr, ""), "" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety,Plot")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_CUSTOM_FORM_PLOT_TAG", new String[]{concatTwoStrings(farmerIdStr, ""), "" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety,Farmer")) {
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    return null;
                } else {// For other Tag Type
                    return queryPlotFilters("CLONNING_GET_FARMER_CROPS_CUSTOM_FORM_FARMER_TAG", new String[]{concatTwoStrings(farmerIdStr, ""), "" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        } else if (tagType.equalsIgnoreCase("both")) {
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    return null;
                } else {// For other Tag Type
                    // "both" passes the farmer tag string twice, so this query takes five
                    // arguments.
                    return queryPlotFilters("CLONNING_GET_FARMER_CROPS_CUSTOM_FORM_BOTH_TAG", new String[]{concatTwoStrings(farmerIdStr, ""), "" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        }
        return null;
    }


    /**
     * formId comes first here, followed by plot ids, farmer ids and farmer tags; this order
     * differs from getCustomFormFarmerCrops. As there, each tagType gives null unless specific
     * plot ids are given, and an unknown tagType gives null.
     */
    public List getScheduledFarmerCrops(List farmerIds, List plotTagIds, String tagType, List farmerTagIds, Integer formId) {
        String farmerIdStr = QueryHelper.joinQuoted(farmerIds);
        String plotIdStr = plotTagIds != null ? QueryHelper.joinQuoted(plotTagIds) : null;
        String farmerTagStr = farmerTagIds != null ? QueryHelper.joinQuoted(farmerTagIds) : null;

        if (tagType.equalsIgnoreCase("none")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_SCHEDULED", new String[]{"" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_SCHEDULED", new String[]{"" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Plot Tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_SCHEDULED_PLOT_TAG", new String[]{"" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Farmer tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_SCHEDULED_FARMER_TAG", new String[]{"" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety,Plot")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_SCHEDULED_PLOT_TAG", new String[]{"" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety,Farmer")) {
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    return null;
                } else {// For other Tag Type
                    return queryPlotFilters("CLONNING_GET_FARMER_CROPS_SCHEDULED_FARMER_TAG", new String[]{"" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        } else if (tagType.equalsIgnoreCase("both")) {
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    return null;
                } else {// For other Tag Type
                    // Unlike the custom form "both" query, this passes the farmer tag string only
                    // once.
                    return queryPlotFilters("CLONNING_GET_FARMER_CROPS_SCHEDULED_BOTH_TAG", new String[]{"" + formId, concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerIdStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        }
        return null;
    }

    /**
     * Arguments run formId as text, then farmer ids, plot ids and farmer tags. The activity type
     * ids are joined into activityIdstr but are not among any query's arguments. Each tagType
     * gives null unless plotTagIds is non-null and free of "0".
     */
    public List getActivityFarmerCrops(List farmerIds, List plotTagIds, String tagType, List farmerTagIds, List activityTypes, Integer formId) {
        String farmerIdStr = QueryHelper.joinQuoted(farmerIds);
        String plotIdStr = plotTagIds != null ? QueryHelper.joinQuoted(plotTagIds) : null;
        String activityIdstr = QueryHelper.joinQuoted(activityTypes);
        String farmerTagStr = farmerTagIds != null ? QueryHelper.joinQuoted(farmerTagIds) : null;

        if (tagType.equalsIgnoreCase("none")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_ACTIVITY", new String[]{"" + formId, concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_ACTIVITY", new String[]{"" + formId, concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Plot Tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_ACTIVITY_PLOT_TAG", new String[]{"" + formId, concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Farmer tag")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_ACTIVITY_FARMER_TAG", new String[]{"" + formId, concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety,Plot")) {
            if (plotTagIds != null && !plotTagIds.contains("0")) {
                return queryPlotFilters("CLONNING_GET_FARMER_CROPS_ACTIVITY_PLOT_TAG", new String[]{"" + formId, concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
            } else {
                return null;
            }
        } else if (tagType.equalsIgnoreCase("Variety,Farmer")) {
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    return null;
                } else {// For other Tag Type
                    return queryPlotFilters("CLONNING_GET_FARMER_CROPS_ACTIVITY_FARMER_TAG", new String[]{"" + formId, concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        } else if (tagType.equalsIgnoreCase("both")) {
            if (plotTagIds != null) {
                if (plotTagIds.contains("0")) {
                    return null;
                } else {// For other Tag Type
                    // The "both" query starts with the farmer ids and takes no formId, so its
                    // placeholders are one fewer than in the other activity tag queries.
                    return queryPlotFilters("CLONNING_GET_FARMER_CROPS_ACTIVITY_BOTH_TAG", new String[]{concatTwoStrings(farmerIdStr, ""), concatTwoStrings(plotIdStr, ""), concatTwoStrings(farmerTagStr, "")});
                }
            }
        }
        return null;
    }


    /**
     * Used by showCloneConfirmDialog. onConfirm also fires without any dialog when nothing is
     * selected, while onBack comes only from the dialog's back button.
     */
    public interface CloneSubmissionCallback {

        void onConfirm();
        void onBack();

    }
    /**
     * Used by showMoreDialog. onConfirm fires with the handed-over groups still in
     * filteredPlotsByKey. onCancel fires after both plot maps have been cleared.
     */
    public interface PlotCloneCallback {

        void onConfirm();
        void onCancel();

    }
}
