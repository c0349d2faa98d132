/*
 * Lists a farmer's active, assigned plots in a RecyclerView and loads them in pages of pageSize
 * rows through PlotPageLoadTask. The offset, isLoading and reachedEnd fields carry paging state
 * between page loads, resetAdapter and cancelLoading; PlotListScrollListener is also given this
 * activity and its layout manager. A tap opens FarmerCropsActivity. A long press stores the plot
 * and enables the replace menu item, which checks sync and harvest status before it opens
 * CloneReplaceActivity. A plot QR scan (request 1003) is resolved by QrElnoTorLookupTask, and
 * loading is cancelled on pause or stop and restarted on resume.
 */
package com.lanterel.smartfarm.modules.elnotor.filter.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.ElnoTorCodeObj;
import com.lanterel.smartfarm.modules.elnotor.FarmerCropsActivity;
import com.lanterel.smartfarm.modules.evvoVik.ui.CloneReplaceActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.farmer.form.FormTextUtils;
import app.database.DatabaseHelper;
import plotlist.adapters.PlotSearchAdapter;
import plotlist.listeners.BarcodeScanClickListener;
import plotlist.listeners.PlotListScrollListener;
import plotlist.listeners.PlotListSearchListener;
import app.galnorel.listener.ReplaceRequestFailureDialog;
import app.galnorel.listener.ReplaceRequestReceivedDialog;

import java.util.ArrayList;
import java.util.List;

public class PlotListActivity extends BaseActivity implements
        PlotSearchAdapter.PlotSelectionListener {

    public final String logTag = PlotListActivity.class.getName();

    public AdvancedTextView noResultsText;

    public RecyclerView recyclerView;

    public int farmerId;

    public String farmerName, farmerCode;

    public DatabaseHelper dbHelper;

    /**
     * isLoading is set true inside doInBackground and cleared by onPostExecute, resetAdapter and
     * the cancel path; reachedEnd becomes true when a page query returns no rows.
     * cloneReplaceEnabled is recomputed in onCreate from the lookup value.
     */
    public boolean isLoading, reachedEnd, successDialogShown, subVarietyMasked, cloneReplaceEnabled = true;

    /**
     * Set by cancelLoading only when a page task was still unfinished, and cleared in onResume
     * once a replacement task is started.
     */
    private boolean pageLoadInterrupted;

    public PlotSearchAdapter plotAdapter;

    public ProgressBar progressBar;

    public String searchQuery;

    /**
     * offset grows by pageSize after each non-empty page and is reset to 0 by resetAdapter; after
     * two pages it is 40, so the next query uses LIMIT 20 OFFSET 40.
     */
    public int offset = 0, pageSize = 20;

    /**
     * loadPlotsTask is null when no page load is pending, because cancelLoading nulls it after
     * cancelling.
     */
    public PlotPageLoadTask loadPlotsTask;

    /**
     * Set by a long press and cleared by clearSelection; the replace menu action reads it.
     */
    public PlotInformationDTO selectedPlot;

    /**
     * The menu item and its SpannableString title are recoloured by onPlotLongPressed and
     * clearSelection to show whether replace is currently possible.
     */
    public MenuItem cloneReplaceMenuItem;
    public Resources resources;
    public SpannableString menuTitle;
    public CompanyLookupValues cloneLookupValues;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plot_list_activity);

        // Kept in a field so that fetchElnoTorCode can reach the database through the activity
        // from the lookup task's background thread.
        dbHelper = getHelper();

        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            farmerId = extras.getInt("farmer_id");
            farmerName = extras.getString("farmerName");
            farmerCode = extras.getString("farmerCode");
        }

        cloneLookupValues = dbHelper.findCompanyLookupValue(
                getString(R.string.lookUpValues_longCode_clone), getString(R.string.mobile_config));

        // Clone/replace is enabled only when the lookup row exists and its value is exactly "1"; a
        // missing row disables it.
        if (cloneLookupValues != null && cloneLookupValues.getValues().equals("1")) {
            cloneReplaceEnabled = true;
        } else {
            cloneReplaceEnabled = false;
        }
        resources = getResources();

        hideSoftKeyboard();

        progressBar = findViewById(R.id.pb_Qr_loading);

        FloatingActionButton fabScanQr = findViewById(R.id.fabPlotCardScanner);
        noResultsText = findViewById(R.id.tvNoSearchResult);
        noResultsText.setVisibility(View.GONE);

        // When farmerCode is null or empty the subtitle is just farmerName; otherwise
        // appendTwoStrings gets the name followed by "(", the code, and ")".
        String subtitle = farmerCode != null && !farmerCode.isEmpty() ?
                FormTextUtils.appendTwoStrings(new StringBuilder().append(farmerName).append("("), farmerCode, ")") :
                farmerName;
        setToolbar(getString(R.string.search_crops_variety_plot_name_app_bar),
                subtitle,
                false);

        recyclerView = findViewById(R.id.rvPlotListView);
        SearchView searchView = findViewById(R.id.searchViewPlot);

        // The search field is shown expanded but without focus.
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setQueryHint(getString(R.string.search_crops_variety_plot_name_hint));
        // The search plate is looked up by id and its background made transparent only when it is
        // found.
        View search = searchView.findViewById(
                R.id.search_plate);
        if (search != null) {
            search.setBackgroundColor(Color.TRANSPARENT);
        }
        searchView.setOnQueryTextListener(new PlotListSearchListener(this));

        fabScanQr.setOnClickListener(new BarcodeScanClickListener(this));

        UserOperation plotOption = getHelper().getUserOperation("SubVarietyMasking");
        // Sub-variety masking defaults to false and is turned on only when the operation exists
        // and is both visible and active; the flag is passed into every adapter that resetAdapter
        // creates.
        if (plotOption != null && plotOption.isVisible() && plotOption.isActive()) {
            subVarietyMasked = true;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        FormTextUtils.setDefaultItemAnimator(recyclerView);
        // The scroll listener gets the same layout manager the RecyclerView uses.
        recyclerView.addOnScrollListener(new PlotListScrollListener(this, layoutManager));

        // resetAdapter must run before the first task, because onPostExecute appends into
        // plotAdapter and reads offset; cancelLoading clears any earlier task reference.
        resetAdapter();
        cancelLoading();
        loadPlotsTask = new PlotPageLoadTask(); // Load the first page of plots.
        loadPlotsTask.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.replace_menu, menu);

        cloneReplaceMenuItem = menu.findItem(R.id.cloneReplace);
        menuTitle = new SpannableString(getString(R.string.title_replace_crop));

        // The menu item follows the same "1" rule as cloneReplaceEnabled.
        if (cloneLookupValues != null && cloneLookupValues.getValues().equals("1")) {
            cloneReplaceMenuItem.setVisible(true);
        } else {
            cloneReplaceMenuItem.setVisible(false);
        }

        // Each time the menu is built the selection is dropped, which leaves the replace item
        // disabled and grey until the next long press.
        clearSelection();

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.cloneReplace) {
            // selectedPlot is expected to be non-null here; the item is enabled only by a long
            // press that stores a plot.
            FarmerCrops elnoTor = getHelper().getElnoTorByLocalId(selectedPlot.getElnoTorLocalId());
            // A null or non-positive elnoTorId gets the sync message, and no screen opens.
            if (elnoTor.getElnoTorId() == null || elnoTor.getElnoTorId() <= 0) {
                showToast(R.string.msg_elnotor_sync);
            } else {
                // The crop can be replaced only when its management type is not "Plantation-Plant"
                // and its harvest status id is 4; for example, status 4 with any other type opens
                // CloneReplaceActivity.
                if ("Plantation-Plant".equals(selectedPlot.getManagementType()) ||
                        elnoTor.getHarvestStatusId() != 4) {
                    // Crop not eligible for Clone/Replace
                    new ReplaceRequestFailureDialog().show(getSupportFragmentManager(), "requestFailure");
                } else {
                    // Crop is eligible for Clone/Replace
                    PlotInformationDTO selectedListPlot = selectedPlot;

                    if (selectedListPlot != null && plotAdapter != null) {
                        Intent intent = new Intent(this, CloneReplaceActivity.class);
                        intent.putExtra("landLocalId", selectedListPlot.getLandLocalId());
                        intent.putExtra("elnoTorLocalId", selectedListPlot.getElnoTorLocalId());
                        intent.putExtra("cropTypeId", selectedListPlot.getCropTypeId());
                        intent.putExtra("cropName", selectedListPlot.getCropName());
                        intent.putExtra("subVarietyNameTrn", selectedListPlot.getSubVarietyNameTrn());
                        intent.putExtra("landName", selectedListPlot.getLandName());
                        intent.putExtra("farmer_id", farmerId);
                        intent.putExtra("farmerName", farmerName);
                        // Request 1110 comes back to onActivityResult, which reloads the list when
                        // the result is OK.
                        startActivityForResult(intent, 1110);
                    }
                }
            }
        }
        // super is called for every item, including after the replace branch.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPlotClicked(PlotInformationDTO selectedListPlot) {
        if (selectedListPlot != null && plotAdapter != null) {
            Intent intent = new Intent(this, FarmerCropsActivity.class);
            // The plot's ElnoTor local id is sent under both "position" and "elnoTorLocalId".
            intent.putExtra("position", selectedListPlot.getElnoTorLocalId());
            intent.putExtra("farmer_id", farmerId);
            intent.putExtra("farmerName", farmerName);
            intent.putExtra("farmerCode", farmerCode);
            intent.putExtra("isCallFromPlotListActivity", true);
            intent.putExtra("elnoTorLocalId", selectedListPlot.getElnoTorLocalId());
            intent.putExtra("MANAGMENT_TYPE", selectedListPlot.getManagementType());
            startActivityForResult(intent, 1005);
        }
        // Selection is cleared after every tap, so tapping a long-pressed plot disables the
        // replace item again.
        clearSelection();
    }

    @Override
    public void onPlotLongPressed(PlotInformationDTO selectedListPlot) {
        if (selectedListPlot == null) {
            clearSelection();
        } else {
            selectedPlot = selectedListPlot;
            // The menu item may not exist yet if the options menu has not been created; in that
            // case only selectedPlot is stored.
            if (cloneReplaceMenuItem != null && menuTitle != null) {
                cloneReplaceMenuItem.setEnabled(true);
                menuTitle.setSpan(new ForegroundColorSpan(resources
                                .getColor(R.color.trueBlack)),
                        0, menuTitle.length(), 0);
                cloneReplaceMenuItem.setTitle(menuTitle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003: // crop id scanner
                if (resultCode == RESULT_OK) {
                    // The scan result is split on "_". It needs more than three parts, "PlotQR"
                    // first and the farmer's (server) id third, as on HomeActivity. For example,
                    // "PlotQR_x_15_y" opens farmer 15's first plot. A long enough string with
                    // another prefix is ignored without a message, and a non-numeric third part
                    // shows the scan error.
                    String authStr = data.getExtras().getString("data");
                    // data and its extras must be present when the result is OK, because they are
                    // read without null checks. "PlotQR_1_2" has only three parts and shows the
                    // scan error.
                    String[] parts = authStr.split("_");
                    if (parts.length > 3) {
                        if (parts[0].equals("PlotQR")) {
                            try {
                                // The third part is parsed as the ElnoTor local id handed to the
                                // lookup task.
                                int elnoTorLocalId = Integer.parseInt(parts[2]);
                                new QrElnoTorLookupTask(elnoTorLocalId).execute();
                            } catch (Exception e) {
                                showToast(R.string.toast_addFarmer_scanAdharardError);
                            }
                        }
                    } else {
                        showToast(R.string.toast_addFarmer_scanAdharardError);
                    }
                }

                break;
            case 1110:
                if (resultCode == RESULT_OK && data != null) {
                    // After a successful replace, the list is rebuilt from offset 0, the first
                    // page is loaded, and the selection is cleared before the optional dialog is
                    // shown.
                    resetAdapter();
                    loadPlotsTask = new PlotPageLoadTask();
                    loadPlotsTask.execute();
                    clearSelection();
                    successDialogShown = data.getBooleanExtra(
                            "successDialogBoolean", false);
                    // Show success dialog
                    if (successDialogShown) {
                        new ReplaceRequestReceivedDialog().show(getSupportFragmentManager(), "requestReceived");
                    }
                }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onStop calls this too; the second call does nothing beyond hiding the progress bar,
        // because the task reference is already null.
        cancelLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads again the page that was stopped when the screen left the foreground.
        if (pageLoadInterrupted) {
            pageLoadInterrupted = false;
            // cancelLoading always nulls the task, so a new one starts here. offset was not
            // advanced for the cancelled page, so the same page is queried again.
            if (loadPlotsTask == null) {
                loadPlotsTask = new PlotPageLoadTask();
                loadPlotsTask.execute();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelLoading();
    }

    public final void cancelLoading() {
        // An already cancelled task is skipped. pageLoadInterrupted is set only for a task that
        // had not finished, so a finished task is not reloaded on resume.
        if (loadPlotsTask != null && !loadPlotsTask.isCancelled()) {
            if (loadPlotsTask.getStatus() != AsyncTask.Status.FINISHED) {
                isLoading = false;
                pageLoadInterrupted = true;
            }
            // After cancel, AsyncTask does not call onPostExecute, so the cancelled page never
            // changes offset or reachedEnd.
            loadPlotsTask.cancel(true);
            loadPlotsTask = null;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first code row for the scanned id. It returns null when there are no rows or the
     * lookup throws.
     */
    public static ElnoTorCodeObj fetchElnoTorCode(PlotListActivity activity, int elnoTorLocalId) {
        ElnoTorCodeObj codeObj = null;

        // This runs on the lookup task's worker thread through the activity's dbHelper.
        try {
            List<ElnoTorCodeObj> elnoTorCodeObjs = activity.dbHelper.getElnoTorCodes(elnoTorLocalId);

            if (elnoTorCodeObjs == null || elnoTorCodeObjs.isEmpty())
                return null;
            else
                return elnoTorCodeObjs.get(0);
        } catch (Exception e) {

        }
        // codeObj is returned only when the lookup throws, so it is null on that path.
        return codeObj;
    }

    public void clearSelection() {
        selectedPlot = null;
        if (cloneReplaceMenuItem != null && menuTitle != null) {
            cloneReplaceMenuItem.setEnabled(false);
            // The title is greyed and the item disabled, matching the enabled black state that
            // onPlotLongPressed sets.
            menuTitle.setSpan(new ForegroundColorSpan(resources
                            .getColor(R.color.grey3)),
                    0, menuTitle.length(), 0);
            cloneReplaceMenuItem.setTitle(menuTitle);
        }
    }

    public final void resetAdapter() {
        // Paging restarts from the first row with an empty adapter; the listener is attached after
        // setAdapter so taps and long presses reach this activity.
        offset = 0;
        reachedEnd = false;
        isLoading = false;
        plotAdapter = new PlotSearchAdapter(this, new ArrayList<>(), subVarietyMasked, cloneReplaceEnabled);
        recyclerView.setAdapter(plotAdapter);
        plotAdapter.listener = this;
    }

    public class PlotPageLoadTask extends AsyncTask<Void, Integer, List<PlotInformationDTO>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the priority change applies to that thread,
            // not to the worker that runs doInBackground.
            progressBar.setVisibility(View.VISIBLE);
            Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        }

        @Override
        public List<PlotInformationDTO> doInBackground(Void... params) {
            // isLoading is written from the worker thread here and read or cleared on the UI
            // thread elsewhere.
            isLoading = true;
            DatabaseHelper helper = getHelper();
            ArrayList<PlotInformationDTO> plots = new ArrayList<>();
            // The inner joins drop plots that have no matching land, crop or unit row. The left
            // joins keep plots whose management type or sub-variety is missing, leaving those
            // columns null. Rows are sorted by land name, ignoring case, and sliced by pageSize
            // and offset.
            String query = "Select l.landname ,c.cropTypeDescTrn,c.cropTypeDesc, fc.sowingdate , fc.Area , fc.AuditedArea , l.latitude , l.longitude , um.UnitName  , fc.areaunitid , fc.CropAudited , fc._id, fc.croptypeid, c.cropNameTrn,c.cropName, sv.SubVarietyName, sv.SubVarietyNameTrn , c.cropImage ,c.cropId,lv.[Values] as managementType , fc.land_id as landLocalId,fc.harvestStatusId From FarmerCrops fc Join Lands l on fc.land_id = l._id join Crops c on fc.croptypeid = c.croptypeid   join UnitMaster um on fc.AreaUnitId = um.unitId LEFT join LookupValues lv ON c.ManagementTypeId=lv.ShortCode AND lv.TableName='ManagementType'   LEFT JOIN SubVariety sv on fc.SubVarietyId = sv.SubVarietyId AND sv.ACTIVE = 1 \n where fc.active =  1 and l.active = 1 and fc.Assigned = 1 and fc.farmer_id = "
                    + farmerId + " order by l.landname  COLLATE NOCASE ASC LIMIT " + pageSize + " OFFSET " + offset;
            Cursor cursor = helper.getDatabase().rawQuery(query, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PlotInformationDTO plot = new PlotInformationDTO();
                    plot.setLandName(cursor.getString(0));
                    // Prefer the translated crop description when present
                    if (cursor.getString(1) != null && !cursor.getString(1).isEmpty()) {
                        plot.setCropDescription(cursor.getString(1));
                    } else {
                        plot.setCropDescription(cursor.getString(2));
                    }
                    plot.setSowingDate(cursor.getString(3));
                    plot.setCroppedArea(cursor.getDouble(4));
                    plot.setAuditedArea(cursor.getDouble(5));
                    String latitude = cursor.getString(6);
                    // A null or empty latitude or longitude becomes 0.0; a non-numeric text value
                    // would throw from parseDouble.
                    plot.setLatitude(latitude != null && !latitude.isEmpty() ? Double.parseDouble(latitude) : 0.0);
                    String longitude = cursor.getString(7);
                    plot.setLongitude(longitude != null && !longitude.isEmpty() ? Double.parseDouble(longitude) : 0.0);
                    plot.setAreaUnit(cursor.getString(8));
                    plot.setAreaUnitId(cursor.getInt(9));
                    // The plot counts as audited only when the column holds exactly 1.
                    plot.setCropAudited(cursor.getInt(10) == 1);
                    // Column 11 is the FarmerCrops row id, stored as the ElnoTor local id that
                    // taps, replace and the result extras use.
                    plot.setElnoTorLocalId(cursor.getInt(11));
                    plot.setCropType(cursor.getInt(12));
                    if (cursor.getString(13) != null && !cursor.getString(13).isEmpty()) {
                        plot.setCropName(cursor.getString(13));
                    } else {
                        plot.setCropName(cursor.getString(14));
                    }
                    plot.setSubVarietyName(cursor.getString(15));
                    plot.setSubVarietyNameTrn(cursor.getString(16));
                    plot.setCropImage(cursor.getString(17));
                    plot.setCropId(cursor.getInt(18));
                    plot.setManagementType(cursor.getString(19));
                    // The plot is added before its last setters run; they still apply because the
                    // list holds the same object.
                    plots.add(plot);
                    // cropTypeId is read from column 12, the same value as cropType; the replace
                    // screen reads it as "cropTypeId".
                    plot.setCropTypeId(cursor.getInt(12));
                    plot.setLandLocalId(cursor.getInt(20));
                    plot.setHarvestStatusId(cursor.getInt(21));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return plots;
        }

        @Override
        public void onPostExecute(List<PlotInformationDTO> list) {
            super.onPostExecute(list);
            progressBar.setVisibility(View.GONE);
            isLoading = false;
            // A page of any size advances offset by pageSize; for example, 20 rows move it to 20,
            // 7 rows to 40, and an empty page sets reachedEnd.
            if (list != null && list.size() > 0) {
                offset += pageSize; // Incrementing offset for next page
                plotAdapter.addPlots(list);
            } else {
                reachedEnd = true;
            }
        }
    }

    public class PlotSearchTask extends AsyncTask<Void, Integer, List<PlotInformationDTO>> {

        public String searchFilter;

        /**
         * The query is kept as typed and wrapped in % signs for the LIKE match.
         */
        public PlotSearchTask(String searchQuery) {
            this.searchFilter = searchQuery;
        }

        @Override
        public List<PlotInformationDTO> doInBackground(Void... arg0) {
            DatabaseHelper helper = getHelper();
            ArrayList<PlotInformationDTO> plots = new ArrayList<>();
            // For the query "rice" the pattern is "%rice%". It is bound five times, once for each
            // LIKE placeholder.
            String pattern = "%" + searchFilter + "%";
            // This query selects columns 0 to 21, so search results also set landLocalId and
            // harvestStatusId.
            String query = "Select l.landname ,c.cropTypeDescTrn,c.cropTypeDesc, fc.sowingdate , fc.Area , fc.AuditedArea , l.latitude , l.longitude , um.UnitName  , fc.areaunitid , fc.CropAudited , fc._id, fc.croptypeid, c.cropNameTrn,c.cropName, sv.SubVarietyName, sv.SubVarietyNameTrn , c.cropImage ,c.cropId,lv.[Values] as managementType , fc.land_id as landLocalId,fc.harvestStatusId From FarmerCrops fc Join Lands l on fc.land_id = l._id join Crops c on fc.croptypeid = c.croptypeid   join UnitMaster um on fc.AreaUnitId = um.unitId LEFT join LookupValues lv ON c.ManagementTypeId=lv.ShortCode AND lv.TableName='ManagementType'   LEFT JOIN SubVariety sv on fc.SubVarietyId = sv.SubVarietyId AND sv.ACTIVE = 1 \n where fc.active =  1 and l.active = 1 AND fc.Assigned = 1 and fc.farmer_id = "
                    + farmerId + " AND ( L.LandName LIKE ? OR c.cropNameTrn LIKE ? OR c.cropName LIKE ? or c.cropTypeDesc LIKE ? or sv.SubVarietyNameTrn LIKE ?)  order by l.landname  COLLATE NOCASE ASC ";
            Cursor cursor = helper.getDatabase().rawQuery(query,
                    new String[]{pattern, pattern, pattern, pattern, pattern});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    PlotInformationDTO plot = new PlotInformationDTO();
                    plot.setLandName(cursor.getString(0));
                    // Prefer the translated crop description when present
                    if (cursor.getString(1) != null && !cursor.getString(1).isEmpty()) {
                        plot.setCropDescription(cursor.getString(1));
                    } else {
                        plot.setCropDescription(cursor.getString(2));
                    }
                    plot.setSowingDate(cursor.getString(3));
                    plot.setCroppedArea(cursor.getDouble(4));
                    plot.setAuditedArea(cursor.getDouble(5));
                    String latitude = cursor.getString(6);
                    plot.setLatitude(latitude != null && !latitude.isEmpty() ? Double.parseDouble(latitude) : 0.0);
                    String longitude = cursor.getString(7);
                    plot.setLongitude(longitude != null && !longitude.isEmpty() ? Double.parseDouble(longitude) : 0.0);
                    plot.setAreaUnit(cursor.getString(8));
                    plot.setAreaUnitId(cursor.getInt(9));
                    plot.setCropAudited(cursor.getInt(10) == 1);
                    plot.setElnoTorLocalId(cursor.getInt(11));
                    plot.setCropType(cursor.getInt(12));
                    if (cursor.getString(13) != null && !cursor.getString(13).isEmpty()) {
                        plot.setCropName(cursor.getString(13));
                    } else {
                        plot.setCropName(cursor.getString(14));
                    }
                    plot.setSubVarietyName(cursor.getString(15));
                    plot.setSubVarietyNameTrn(cursor.getString(16));
                    plot.setCropImage(cursor.getString(17));
                    plot.setCropId(cursor.getInt(18));
                    plot.setManagementType(cursor.getString(19));
                    plots.add(plot);
                    plot.setLandLocalId(cursor.getInt(20));
                    plot.setHarvestStatusId(cursor.getInt(21));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            return plots;
        }

        @Override
        public void onPostExecute(List<PlotInformationDTO> result) {
            super.onPostExecute(result);
            if (result != null && result.size() > 0) {
                // Results are appended to the current adapter's rows; an empty result leaves the
                // list as it is and changes no paging fields.
                plotAdapter.addPlots(result);
            }
        }
    }

    public class QrElnoTorLookupTask extends AsyncTask<Void, Void, ElnoTorCodeObj> {

        /**
         * Holds the third part of the scanned string, which fetchElnoTorCode looks up as an
         * ElnoTor local id.
         */
        public int elnoTorId;

        QrElnoTorLookupTask(int elnoTorId) {
            this.elnoTorId = elnoTorId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public ElnoTorCodeObj doInBackground(Void... params) {
            return fetchElnoTorCode(PlotListActivity.this, elnoTorId);
        }

        @Override
        public void onPostExecute(ElnoTorCodeObj elnoTorCodeObj) {
            super.onPostExecute(elnoTorCodeObj);
            progressBar.setVisibility(View.GONE);
            // The first code row supplies the local id, farmer local id and management type for
            // FarmerCropsActivity, which is started without a request code; when no row is found,
            // the scan error is shown.
            if (elnoTorCodeObj != null) {
                Activity activity = PlotListActivity.this;
                Bundle bundle = new Bundle();
                Intent intent = new Intent(activity, FarmerCropsActivity.class);
                intent.putExtra("elnoTorLocalId", elnoTorCodeObj.elnoTorLocalId);
                intent.putExtra("farmer_id", elnoTorCodeObj.farmerLocalId);
                intent.putExtra("MANAGMENT_TYPE", elnoTorCodeObj.managementType);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                showToast(R.string.msg_scanQrCodeError);
            }
        }

    }
}
