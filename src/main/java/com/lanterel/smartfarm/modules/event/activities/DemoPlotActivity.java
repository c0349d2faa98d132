/*
 * Shows active farmer crop plots, optionally limited to the crop types passed in the launching
 * intent, and returns the plot the user taps. loadPlots builds a comma-separated crop type id list
 * kept in cropTypeIds, queries the local database and binds the rows to PlotFarmerAdapter. The
 * filter menu opens another screen for a result, and LoadFilteredPlotsTask runs the SQL it returns
 * to narrow the list through ElnoTorVW using the same crop type ids. filteredFarmerCrops then
 * takes precedence over farmerCrops when a row is clicked, and clearing the filter reloads the
 * full list.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ItemTypeMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.event.adapter.PlotFarmerAdapter;
import app.farmer.data.FarmerRecord;
import app.database.DatabaseHelper;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DemoPlotActivity extends BaseActivity {

    public List<FarmerRecord> farmerCrops;
    public ArrayList<ItemTypeMaster> cropTypes;
    public ListView plotListView;
    public PlotFarmerAdapter plotListAdapter;
    /**
     * Raw SQL returned by the filter screen under "query"; its first column is read as plot local
     * ids. Null or empty means no filter, which hides the first menu item.
     */
    public String filterQuery;
    /**
     * Non-empty only after a filter run returns rows; the click handler then uses it in place of
     * farmerCrops.
     */
    public List<FarmerRecord> filteredFarmerCrops;
    /**
     * Comma-separated crop type reference ids, empty when no crop types were passed; reused by the
     * filtered query.
     */
    public String cropTypeIds= "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_demoplot);
        AnalyticsLogger.logModule(getApp(), getString(R.string.module_demoPlot),this);
        setToolbar(R.string.event_demo_plot);

        plotListView = findViewById(R.id.event_demofarmerlist);
        loadPlots();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.farmerlist_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.farmerlist_filter:
                Intent filterIntent = new Intent(this, DemoGalnoRelActivity.class);
                startActivityForResult(filterIntent, 10002);
                return true;
            // Clearing resets both filter fields before reloading, so clicks map back onto
            // farmerCrops.
            case R.id.clear_farmerlist_filter:
                filterQuery = null;
                filteredFarmerCrops = null;
                loadPlots();
                invalidateOptionsMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The first menu item is shown only while a non-empty filter query is held;
        // invalidateOptionsMenu after each filter change reruns this.
        menu.getItem(0).setVisible(filterQuery != null && !filterQuery.isEmpty());
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10002 matches the one used to open the filter screen; a cancel or missing
        // data keeps the current list.
        if(requestCode == 10002) {
            if(resultCode == RESULT_OK && data != null) {
                filterQuery = data.getStringExtra("query");
                new LoadFilteredPlotsTask().execute();
            }
        }
    }

    /**
     * Rebuilds the unfiltered plot list from the intent's crop types on every call, including
     * after the filter is cleared. With no rows it shows a toast and closes the screen.
     */
    public final void loadPlots() {
        cropTypes = (ArrayList<ItemTypeMaster>) getIntent().getSerializableExtra("CropTypeList");
        StringBuilder cropTypeIdBuilder = new StringBuilder();
        if(!cropTypes.isEmpty()) {
            for(ItemTypeMaster cropType : cropTypes)
            {
                cropTypeIdBuilder.append(cropType.getReferenceId()).append(",");
            }
        }

        // Trims the trailing comma: reference ids 4 and 7 build "4,7," and become "4,7".
        cropTypeIds = cropTypeIdBuilder.toString();
        if(!cropTypeIds.isEmpty()) {
            cropTypeIds = cropTypeIds.substring(0, cropTypeIds.lastIndexOf(","));
        }

        DatabaseHelper helper = getHelper();
        String ids = cropTypeIds;
        ArrayList<FarmerRecord> records = new ArrayList<>();
        // Rows come from active farmers, lands and farmer crops joined to their crop and geo
        // records; distinct drops repeated rows.
        String baseQuery = "select distinct fc.farmer_id ,firstname, farmercode, address1, l.landname, fc._id, fc.ElnoTorId ,fc.sowingDate ,c.cropTypeDescTrn,c.cropTypeDesc , gm.nametoroot,c.cropNameTrn,c.cropName  from farmers f join lands l on f._id=l.farmer_id join farmercrops fc on fc.land_id = l._id Join crops c on fc.cropTypeId  = c.cropTypeId join geoMaster gm on f.geoId = gm.geoId where f.active=1 and l.active=1 and fc.active= 1 ";
        String plotQuery = !ids.isEmpty()
                ? FormTextUtils.concat(baseQuery, " and fc.croptypeid in ( ", ids, " )")
                : baseQuery;
        Cursor cursor = helper.database.rawQuery(plotQuery, null);
        // Columns are read by position, so the select list and these indexes must change together.
        // Column 0 is not read, column 5 (fc._id) goes to elnoTorId and column 6 (fc.ElnoTorId)
        // goes to cropId.
        while (cursor.moveToNext()) {
            FarmerRecord record = new FarmerRecord();
            record.farmerName = cursor.getString(1);
            record.farmerCode = cursor.getString(2);
            record.farmerAddress = cursor.getString(3);
            record.landName = cursor.getString(4);
            record.elnoTorId = cursor.getInt(5);
            record.cropId = cursor.getInt(6);
            record.geoLocationCode = cursor.getString(7);
            // translated name first, plain name as fallback
            if (cursor.getString(8) != null && !cursor.getString(8).isEmpty()) {
                record.cropTypeName = cursor.getString(8);
            } else {
                record.cropTypeName = cursor.getString(9);
            }
            record.geoLocation = cursor.getString(10);
            // Crop name uses column 11 when it is non-empty, otherwise column 12.
            if (cursor.getString(11) != null && !cursor.getString(11).isEmpty()) {
                record.cropName = cursor.getString(11);
            } else {
                record.cropName = cursor.getString(12);
            }
            records.add(record);
        }
        cursor.close();

        farmerCrops = records;
        if(farmerCrops == null || farmerCrops.isEmpty()) {
            showToast(R.string.no_farmer_found);
            finish();
        } else {
            plotListAdapter = new PlotFarmerAdapter(DemoPlotActivity.this, farmerCrops);
            plotListView.setAdapter(plotListAdapter);

            plotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent result = new Intent();
                    FarmerRecord record;
                    // After a filter run the adapter shows the filtered list, so the clicked
                    // position is looked up in that list whenever it has rows.
                    if(filteredFarmerCrops != null && !filteredFarmerCrops.isEmpty()) {
                        record = filteredFarmerCrops.get(i);
                    } else {
                        record = farmerCrops.get(i);
                    }
                    // Only rows with cropId above zero are returned; any other row gets a toast
                    // and the screen stays open.
                    if(record.cropId > 0) {
                        result.putExtra("plotinfo", (Serializable)record);
                        setResult(RESULT_OK, result);
                        finish();
                    } else {
                        showToast(R.string.event_no_unsync_farmer_error);
                    }
                }
            });
        }
    }

    /**
     * Runs the filter SQL and collects its first-column ids. It then re-queries ElnoTorVW for
     * those plots under the same crop type restriction.
     */
    public class LoadFilteredPlotsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            ArrayList<Integer> plotIds = new ArrayList<>();
            // Reset first, so a null filterQuery leaves an empty list and onPostExecute shows the
            // no-records toast.
            filteredFarmerCrops = new ArrayList<>();
            if(filterQuery != null) {
                Cursor plotCursor = getHelper().openDatabase().rawQuery(filterQuery, null);
                while (plotCursor.moveToNext()) {
                    plotIds.add(plotCursor.getInt(0));
                }
                plotCursor.close();

                DatabaseHelper helper = getHelper();
                String ids = cropTypeIds;
                ArrayList<FarmerRecord> records = new ArrayList<>();
                // The plot ids are joined with commas inside the IN list. The view's column order
                // differs from loadPlots: crop name is column 10 with its translation at 11, and
                // geoLocation is column 12.
                String plotQuery = FormTextUtils.appendJoined(",", plotIds,
                        FormTextUtils.newBuilder("select distinct FarmerLocalId , FarmerName,FarmerCode,FarmerAddress,LandName, ElnoTorLocalId,ElnoTorServerId,SowingDate,CropTypeNameTrn,CropTypeName,CropName,CropNameTrn,GeoLocation from ElnoTorVW where  ElnoTorLocalId in ("),
                        ")");
                String filteredQuery = !ids.isEmpty() ? FormTextUtils.concat(plotQuery, " and CropTypeId in ( ", ids, " )") : plotQuery;
                Cursor cursor = helper.database.rawQuery(filteredQuery, null);
                while (cursor.moveToNext()) {
                    FarmerRecord record = new FarmerRecord();
                    record.farmerName = cursor.getString(1);
                    record.farmerCode = cursor.getString(2);
                    record.farmerAddress = cursor.getString(3);
                    record.landName = cursor.getString(4);
                    record.elnoTorId = cursor.getInt(5);
                    record.cropId = cursor.getInt(6);
                    record.geoLocationCode = cursor.getString(7);
                    if (cursor.getString(8) != null && !cursor.getString(8).isEmpty()) {
                        record.cropTypeName = cursor.getString(8);
                    } else {
                        record.cropTypeName = cursor.getString(9);
                    }
                    if (cursor.getString(11) != null && !cursor.getString(11).isEmpty()) {
                        record.cropName = cursor.getString(11);
                    } else {
                        record.cropName = cursor.getString(10);
                    }
                    record.geoLocation = cursor.getString(12);
                    records.add(record);
                }
                cursor.close();
                filteredFarmerCrops = records;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Swaps the adapter's items for the filtered rows, then refreshes the menu so the
            // first item reflects the new filter.
            plotListAdapter.items = filteredFarmerCrops;

            plotListAdapter.notifyDataSetChanged();
            if(filteredFarmerCrops.isEmpty()) {
                showToast(R.string.demoPlot_toast_noDemoPlotRecordsFound);
            }
            invalidateOptionsMenu();
        }
    }
}
