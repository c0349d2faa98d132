/*
 * onCreate reads the launch extras into fields and points every tile at onClick. loadPlot then
 * rebuilds all shown state from the local database: the crop row, its land, crop type and farmer,
 * the farmer's active plots, the header and the task cards. onClick turns most tiles into
 * plotIntent(target), one intent that carries the same plot extras. Those screens are started for
 * a result, so onActivityResult can run loadPlot again. The plot switcher's result first moves
 * elnoTorLocalId to the chosen plot. The satellite tile runs a background request and opens its
 * viewer only on a non-empty answer.
 */
package com.lanterel.smartfarm.modules.elnotor;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bluelinelabs.logansquare.ParameterizedType;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorSatelliteDataDTO;
import com.lanterel.smartfarm.core.entity.dto.PlotInformationDTO;
import com.lanterel.smartfarm.core.entity.metadata.ContentDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.cropInstruction.CropInstructionActivity;
import com.lanterel.smartfarm.modules.elnotor.alerts.activity.AlertListActivityNew;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ElnoTorApplicationTabActivity;
import com.lanterel.smartfarm.modules.elnotor.areaauditing.GeoTagActivity;
import com.lanterel.smartfarm.modules.elnotor.areaauditing.MeasureAreaActivity;
import com.lanterel.smartfarm.modules.elnotor.briritor.activities.BririTorTabActivity;
import com.lanterel.smartfarm.modules.elnotor.cop.activity.ExpensesTabActivity;
import com.lanterel.smartfarm.modules.elnotor.crops.EditCropActivity;
import com.lanterel.smartfarm.modules.elnotor.cropstage.activity.CropStagesTabActivity;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.CustomFormsTabActivity;
import com.lanterel.smartfarm.modules.elnotor.farmercropactivities.activities.ElnoTorActivitiesTabActivity;
import com.lanterel.smartfarm.modules.elnotor.filter.activity.FarmerPlotListActivity;
import com.lanterel.smartfarm.modules.elnotor.harvest.activities.ElnoTorHarvestTabActivity;
import com.lanterel.smartfarm.modules.elnotor.harvestreestimate.activity.ElnoTorHarvestReEstimateTabActivity;
import com.lanterel.smartfarm.modules.elnotor.labanalysis.activities.LabAnalysisTabActivity;
import com.lanterel.smartfarm.modules.elnotor.seedinputs.activities.SeedInputTabActivity;
import com.lanterel.smartfarm.modules.elnotor.torrivo.activities.TorriVoTabActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.card.model.CardData;
import app.network.ApiClient;
import app.common.ui.FarmerCropsSheetCallback;
import app.plot.cards.PlotCardPagerAdapter;

/**
 * The plot/crop hub. Started from the plot list, the locate-me map and a scanned plot QR with the
 * extras elnoTorLocalId, farmer_id and MANAGMENT_TYPE (plus farmerName, farmerCode, position and
 * the caller flags). It shows the plot, opens every plot-level screen with the extras those
 * screens read, and keeps the plot's open tasks (geo-tag, area audit) as cards in a bottom sheet.
 */
public class FarmerCropsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The local row id of the crop shown. loadPlot reads everything from it, and onActivityResult
     * can change it.
     */
    public int elnoTorLocalId;
    /**
     * 0 when the caller passed no farmer. loadPlot then takes it from the crop row.
     */
    public int farmerLocalId;
    public String managementType;
    public String farmerName;
    public String farmerCode;
    public boolean isCallFromPlotListActivity;
    public boolean isCallFromLocateMePlotActivity;
    /**
     * True when extras exist but lack this key.
     */
    public boolean fromHomeActivity;
    /**
     * Set in loadPlot. It is true only when the SubVarietyMasking operation exists and is both
     * active and visible.
     */
    public boolean subVarietyMasked;

    public FarmerCrops elnoTor;
    public Farmers farmer;
    public Lands land;
    public Crops crop;
    /**
     * The entry of plots whose local id matches elnoTorLocalId. It is null when the crop is not
     * among the farmer's active plots on active lands, so every user checks it for null.
     */
    public PlotInformationDTO plot;
    /**
     * Reused across reloads. loadPlots clears it first.
     */
    public ArrayList<PlotInformationDTO> plots = new ArrayList<>();

    public TextView plotNameText, cropText, areaText, sowingDateText, allTaskText;
    public LinearLayout bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public ViewPager cardPager;
    public Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_crops);
        resources = getResources();
        Bundle extras = getIntent().getExtras();
        // Without extras every field keeps its Java default: ids 0 and all flags false,
        // fromHomeActivity included.
        if (extras != null) {
            elnoTorLocalId = extras.getInt("elnoTorLocalId");
            farmerLocalId = extras.getInt("farmer_id");
            managementType = extras.getString("MANAGMENT_TYPE");
            farmerName = extras.getString("farmerName");
            farmerCode = extras.getString("farmerCode");
            isCallFromPlotListActivity = extras.getBoolean("isCallFromPlotListActivity");
            isCallFromLocateMePlotActivity = extras.getBoolean("isCallFromLocateMePlotActivity");
            fromHomeActivity = extras.getBoolean("fromHomeActivity", true);
        }
        setToolbar(R.string.farmerCrops_title);

        plotNameText = (TextView) findViewById(R.id.farmerCrops_plotName);
        cropText = (TextView) findViewById(R.id.farmerCrops_crop);
        areaText = (TextView) findViewById(R.id.farmerCrops_area);
        sowingDateText = (TextView) findViewById(R.id.farmerCrops_sowingDate);
        allTaskText = (TextView) findViewById(R.id.farmerCrops_allTasks);
        bottomSheet = (LinearLayout) findViewById(R.id.farmerCrops_bottomSheet);
        cardPager = (ViewPager) findViewById(R.id.farmerCrops_cards);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.addBottomSheetCallback(new FarmerCropsSheetCallback(this));
        allTaskText.setOnClickListener(this);

        // Every id here must exist in the layout, since a missing view would make
        // setOnClickListener fail. Each id needs a branch in onClick, or a tap does nothing.
        int[] tiles = {R.id.farmerCrops_activities, R.id.farmerCrops_customForms, R.id.farmerCrops_applications,
                R.id.farmerCrops_alerts, R.id.farmerCrops_stages, R.id.farmerCrops_quality, R.id.farmerCrops_labAnalysis,
                R.id.farmerCrops_stripTest, R.id.farmerCrops_expenses, R.id.farmerCrops_seeds, R.id.farmerCrops_harvest,
                R.id.farmerCrops_reestimate, R.id.farmerCrops_editCrop, R.id.farmerCrops_geoTag, R.id.farmerCrops_areaAudit,
                R.id.farmerCrops_instructions, R.id.farmerCrops_satellite, R.id.farmerCrops_plots};
        for (int tile : tiles) {
            findViewById(tile).setOnClickListener(this);
        }
        // Runs last because it writes into the views found above.
        loadPlot();
    }

    /**
     * Reads the crop, its land, crop type and farmer, the farmer's active plots (for the plot
     * switcher) and fills the header and the task cards.
     */
    public void loadPlot() {
        // When the crop row is missing the screen closes before anything else runs. The rest of
        // the class uses elnoTor without a null check.
        elnoTor = getHelper().getElnoTorByLocalId(elnoTorLocalId);
        if (elnoTor == null) {
            showToast(R.string.retry_again);
            finish();
            return;
        }
        // Crop rows carry their farmer, so the screen still works when the caller gave only the
        // crop.
        if (farmerLocalId == 0) {
            farmerLocalId = elnoTor.getFarmer_id();
        }
        land = getHelper().getLandByLocalId(elnoTor.getLand_id());
        crop = getHelper().getCropByTypeId(elnoTor.getCropTypeId());
        farmer = getHelper().getFarmerByLocalId(farmerLocalId);
        // Names from the database replace those from the extras. If the farmer is not found, the
        // extras' values stay.
        if (farmer != null) {
            farmerName = farmer.getFirstName();
            farmerCode = farmer.getFarmerCode();
        }
        UserOperation masking = getHelper().getUserOperation("SubVarietyMasking");
        subVarietyMasked = masking != null && masking.isActive() && masking.isVisible();
        // Must run before the header is filled. It sets plot, which the area unit and sub-variety
        // below read, and it copies the farmer name and code that were just updated above.
        loadPlots();

        // For example "Wheat - Durum". Empty when the crop type is not found.
        String cropName = crop != null ? crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn() : "";
        plotNameText.setText(land != null ? land.getLandName() : "");
        cropText.setText(cropName);
        // For example, area 2.5 with unit "Acre" shows "2.5 Acre". Without a plot or unit only the
        // number shows.
        areaText.setText(elnoTor.getArea() + (plot != null && plot.getAreaUnit() != null ? " " + plot.getAreaUnit() : ""));
        sowingDateText.setText(elnoTor.getSowingDate() != null ? elnoTor.getSowingDate() : "");
        setHeaderWithFarmerDetails(farmerName != null ? farmerName : "", cropName, plotName(),
                plot != null ? plot.getSubVarietyNameTrn() : null, subVarietyMasked);
        // Last, because the cards read land, elnoTor, plot and subVarietyMasked, all set above.
        loadCards();
    }

    public String plotName() {
        return land != null && land.getLandName() != null ? land.getLandName() : "";
    }

    /** The farmer's active plots in the shape the plot list and the task cards use. */
    public void loadPlots() {
        // plot is reset so a selection from an earlier load cannot outlive the reload.
        plots.clear();
        plot = null;
        // Lists only active crops on active lands for the bound farmer id, sorted by land name
        // ignoring case. The LEFT joins keep a plot that has no unit or no active sub-variety,
        // with nulls in those columns.
        String query = "Select fc._id, l._id, l.landname, fc.croptypeid, c.cropNameTrn, c.cropName, c.cropTypeDescTrn, c.cropTypeDesc,"
                + " fc.sowingdate, fc.Area, fc.AuditedArea, fc.CropAudited, l.latitude, l.longitude, um.UnitName, fc.AreaUnitId,"
                + " sv.SubVarietyName, sv.SubVarietyNameTrn, fc.ElnoTorId, fc.harvestStatusId, c.cropId, c.cropImage"
                + " From FarmerCrops fc Join Lands l on fc.land_id = l._id join Crops c on fc.croptypeid = c.croptypeid"
                + " LEFT join UnitMaster um on fc.AreaUnitId = um.unitId"
                + " LEFT JOIN SubVariety sv on fc.SubVarietyId = sv.SubVarietyId AND sv.ACTIVE = 1"
                + " where fc.active = 1 and l.active = 1 and fc.farmer_id = ? order by l.landname COLLATE NOCASE ASC";
        Cursor cursor = getHelper().openDatabase().rawQuery(query, new String[]{String.valueOf(farmerLocalId)});
        while (cursor.moveToNext()) {
            PlotInformationDTO item = new PlotInformationDTO();
            item.setElnoTorLocalId(cursor.getInt(0));
            item.setLandLocalId(cursor.getInt(1));
            item.setLandName(cursor.getString(2));
            item.setCropTypeId(cursor.getInt(3));
            // Column 3 fills both crop type fields.
            item.setCropType(cursor.getInt(3));
            // The translated name and description are preferred. The untranslated ones are used
            // when the translated value is null or empty.
            item.setCropName(cursor.getString(4) != null && !cursor.getString(4).isEmpty() ? cursor.getString(4) : cursor.getString(5));
            item.setCropDescription(cursor.getString(6) != null && !cursor.getString(6).isEmpty() ? cursor.getString(6) : cursor.getString(7));
            item.setSowingDate(cursor.getString(8));
            item.setCroppedArea(cursor.getDouble(9));
            item.setAuditedArea(cursor.getDouble(10));
            // Only a stored 1 counts as audited.
            item.setCropAudited(cursor.getInt(11) == 1);
            String latitude = cursor.getString(12);
            String longitude = cursor.getString(13);
            // Coordinates are stored as text. Null or empty become 0.0, and other text is parsed
            // as a double.
            item.setLatitude(latitude != null && !latitude.isEmpty() ? Double.parseDouble(latitude) : 0.0);
            item.setLongitude(longitude != null && !longitude.isEmpty() ? Double.parseDouble(longitude) : 0.0);
            item.setAreaUnit(cursor.getString(14));
            item.setAreaUnitId(cursor.getInt(15));
            item.setSubVarietyName(cursor.getString(16));
            item.setSubVarietyNameTrn(cursor.getString(17));
            item.setElnoTorServerId(cursor.getInt(18));
            item.setHarvestStatusId(cursor.getInt(19));
            item.setCropId(cursor.getInt(20));
            item.setCropImage(cursor.getString(21));
            // Each item also carries the activity's farmer and management type, so a screen handed
            // the list needs no other source.
            item.setManagementType(managementType);
            item.setFarmerLocalId(farmerLocalId);
            item.setFarmerName(farmerName);
            item.setFarmerCode(farmerCode);
            plots.add(item);
            // Marks the current crop. If none matches, plot stays null.
            if (item.getElnoTorLocalId() == elnoTorLocalId) {
                plot = item;
            }
        }
        cursor.close();
    }

    /** A geo-tag card while the land has no coordinates, an area-audit card while the crop is not audited. */
    public void loadCards() {
        // For example, a land without latitude under an unaudited crop gives two cards, and the
        // count in brackets reads 2. A card holds only a title and an empty bundle; the adapter
        // also gets plot.
        List<CardData> cards = new ArrayList<>();
        // Only the latitude is checked. A missing land gives no geo-tag card.
        if (land != null && (land.getLatitude() == null || land.getLatitude().isEmpty())) {
            CardData card = new CardData();
            card.titleResId = R.string.card_geoTag;
            card.args = new Bundle();
            cards.add(card);
        }
        if (!elnoTor.isCropAudited()) {
            CardData card = new CardData();
            card.titleResId = R.string.card_areaAudit;
            card.args = new Bundle();
            cards.add(card);
        }
        allTaskText.setText(getString(R.string.farmerCrops_allTasks) + " (" + cards.size() + ")");
        // A new adapter on each reload replaces the old cards.
        cardPager.setAdapter(new PlotCardPagerAdapter(this, cards, plot, true, subVarietyMasked));
    }

    /** The extras the plot-level screens read, under each of the names they use. */
    public Intent plotIntent(Class<?> target) {
        Intent intent = new Intent(this, target);
        String cropName = crop != null ? crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn() : "";
        intent.putExtra("elnoTor_id", elnoTorLocalId);
        // The crop's server id, or 0 when it has none.
        intent.putExtra("elnoTorId", elnoTor.getElnoTorId() != null ? elnoTor.getElnoTorId().intValue() : 0);
        // The farmer id goes out under three keys and the plot name under two. Dropping a key here
        // affects only the screens that read it.
        intent.putExtra("farmerId", farmerLocalId);
        intent.putExtra("farmer_Id", farmerLocalId);
        intent.putExtra("farmer_local_id", farmerLocalId);
        intent.putExtra("landId", elnoTor.getLand_id());
        intent.putExtra("farmerName", farmerName != null ? farmerName : "");
        intent.putExtra("farmercode", farmerCode);
        intent.putExtra("plot", plotName());
        intent.putExtra("plotNumber", plotName());
        intent.putExtra("cropName", cropName);
        intent.putExtra("cropVariety", plot != null ? plot.getCropDescription() : "");
        intent.putExtra("crop", crop);
        intent.putExtra("elnoTor", elnoTor);
        intent.putExtra("MANAGMENT_TYPE", managementType);
        intent.putExtra("subVarietyNameTrn", plot != null ? plot.getSubVarietyNameTrn() : null);
        intent.putExtra("isSubVarietyMasked", subVarietyMasked);
        // True only for a non-empty sowing date.
        intent.putExtra("isHavingSowingDate", elnoTor.getSowingDate() != null && !elnoTor.getSowingDate().isEmpty());
        intent.putExtra("HistoryTabRequired", true);
        intent.putExtra("isUnscheduledButtonRequired", true);
        return intent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.farmerCrops_allTasks) {
            // Toggles the sheet: from expanded to collapsed, and from any other state to expanded.
            bottomSheetBehavior.setState(bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                    ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
        } else if (id == R.id.farmerCrops_activities) {
            // onActivityResult reloads after every request code, so 1006 and the geo-tag and audit
            // codes just trigger that reload. Only 1007 is read.
            startActivityForResult(plotIntent(ElnoTorActivitiesTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_customForms) {
            startActivityForResult(plotIntent(CustomFormsTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_applications) {
            startActivityForResult(plotIntent(ElnoTorApplicationTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_alerts) {
            startActivityForResult(plotIntent(AlertListActivityNew.class), 1006);
        } else if (id == R.id.farmerCrops_stages) {
            startActivityForResult(plotIntent(CropStagesTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_quality) {
            startActivityForResult(plotIntent(BririTorTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_labAnalysis) {
            startActivityForResult(plotIntent(LabAnalysisTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_stripTest) {
            startActivityForResult(plotIntent(TorriVoTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_expenses) {
            startActivityForResult(plotIntent(ExpensesTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_seeds) {
            startActivityForResult(plotIntent(SeedInputTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_harvest) {
            startActivityForResult(plotIntent(ElnoTorHarvestTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_reestimate) {
            startActivityForResult(plotIntent(ElnoTorHarvestReEstimateTabActivity.class), 1006);
        } else if (id == R.id.farmerCrops_editCrop) {
            startActivityForResult(plotIntent(EditCropActivity.class), 1006);
        } else if (id == R.id.farmerCrops_geoTag) {
            // Returning from either of these also reloads, which drops the geo-tag or audit card
            // once its task is done.
            startActivityForResult(plotIntent(GeoTagActivity.class), 13005);
        } else if (id == R.id.farmerCrops_areaAudit) {
            startActivityForResult(plotIntent(MeasureAreaActivity.class), 13004);
        } else if (id == R.id.farmerCrops_instructions) {
            // Adds crop type keys on top of the plot extras, with sub-variety 0 when there is
            // none. It is started without a result, so returning does not reload.
            Intent intent = plotIntent(CropInstructionActivity.class);
            intent.putExtra("ElnoTorTypeId", elnoTor.getCropTypeId());
            intent.putExtra("ElnoTorSubVarietyId", elnoTor.getSubVarietyId() != null ? elnoTor.getSubVarietyId() : 0);
            intent.putExtra("ElnoTor", crop != null ? crop.getCropNameTrn() : "");
            intent.putExtra("CropDescription", crop != null ? crop.getCropTypeDescTrn() : "");
            startActivity(intent);
        } else if (id == R.id.farmerCrops_satellite) {
            // A new task for each tap, since an AsyncTask instance runs only once.
            new SatelliteDataTask().execute();
        } else if (id == R.id.farmerCrops_plots) {
            Intent intent = new Intent(this, FarmerPlotListActivity.class);
            intent.putExtra("farmer_id", farmerLocalId);
            // indexOf gives −1 when plot is null or not listed, and 0 (the first plot) is sent
            // instead.
            intent.putExtra("current_plot", plots.indexOf(plot) < 0 ? 0 : plots.indexOf(plot));
            intent.putExtra("farmer_name", farmerName);
            intent.putExtra("farmer_code", farmerCode);
            intent.putExtra("plots", plots);
            intent.putExtra("isSubVarietyMasked", subVarietyMasked);
            // The result gives a position into this same plots list, and onActivityResult reads it
            // against the list as it stands.
            startActivityForResult(intent, 1007);
        }
    }

    /**
     * The plot's satellite rasters (date, cloud cover, NDVI), asked of the server by the plot's
     * server id; the satellite view opens over them. Offline: no_internet; none yet: satellite_noData.
     */
    public class SatelliteDataTask extends AsyncTask<Void, Void, ArrayList<ElnoTorSatelliteDataDTO>> {
        /**
         * Tells a failed server call apart from no network; both paths return null.
         */
        private boolean requestFailed;

        @Override
        protected ArrayList<ElnoTorSatelliteDataDTO> doInBackground(Void... voids) {
            ApiClient apiClient = new ApiClient(FarmerCropsActivity.this);
            // No network returns null with requestFailed still false, which onPostExecute shows as
            // no_internet.
            if (!apiClient.isNetworkAvailable()) {
                return null;
            }
            HashMap<String, Object> result = apiClient.getParsed(getString(R.string.satellite_plotData) + "?plotId=" + elnoTor.getElnoTorId(),
                    new ParameterizedType<ContentDTO<ElnoTorSatelliteDataDTO>>() {});
            ArrayList<ElnoTorSatelliteDataDTO> rasters = new ArrayList<>();
            if (!ApiClient.isSuccess(result)) {
                requestFailed = true;
                return null;
            }
            // A missing page or content leaves the list empty, which shows satellite_noData rather
            // than an error.
            ContentDTO<ElnoTorSatelliteDataDTO> page = (ContentDTO<ElnoTorSatelliteDataDTO>) ApiClient.getResponse(result);
            if (page != null && page.getContent() != null) {
                rasters.addAll(page.getContent());
            }
            return rasters;
        }

        @Override
        protected void onPostExecute(ArrayList<ElnoTorSatelliteDataDTO> rasters) {
            // requestFailed is checked first because both failure paths return null.
            if (requestFailed) {
                showToast(R.string.retry_again);
            } else if (rasters == null) {
                showToast(R.string.no_internet);
            } else if (rasters.isEmpty()) {
                showToast(R.string.satellite_noData);
            } else {
                // The viewer gets the usual plot extras plus the raster list.
                Intent intent = plotIntent(com.lanterel.smartfarm.modules.elnotor.salelliteImage.SatelliteImageActivity.class);
                intent.putExtra("satelliteDataList", rasters);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing position (−1) or one outside the list keeps the current crop. loadPlot still
        // runs below.
        if (requestCode == 1007 && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && position < plots.size()) {
                elnoTorLocalId = plots.get(position).getElnoTorLocalId();
            }
        }
        // every screen opened from here may have changed the plot, its land or its tasks
        loadPlot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes with RESULT_OK and no data.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
