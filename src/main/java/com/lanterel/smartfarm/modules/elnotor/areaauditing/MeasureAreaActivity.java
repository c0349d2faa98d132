/*
 * Lets a user trace a field boundary on a Google Map, show its running area in the toolbar and
 * store it against a crop record and its land. Points go into the shared
 * PolygonMapManager.instance in one of three modes held in areaAuditMode: GPS fixes arrive through
 * onLocationChanged or onLocationUpdate and reach recordLocation via
 * onLocationManagerLocationUpdate, while manual and draw-on-map points are added by taps on the
 * marker button. onCreate reads the intent extras and company lookup settings, asks for the map
 * and checks GPS; onMapReady, or RESULT_OK for request 1104, then starts location tracking. Saving
 * builds a coordinate string and hands the updated records to SaveMeasurementTask, which writes
 * them off the main thread and closes the activity.
 */
package com.lanterel.smartfarm.modules.elnotor.areaauditing;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmerCropsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.LandMapper;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.data.query.UnitConversionHelper;
import app.geotag.LocationSettingsHelper;
import app.geotag.MapLayerSelector;
import app.geotag.MeasureExitListener;
import app.geotag.MeasureGpsAlertListener;
import app.geotag.PolygonMapManager;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.util.AlertDialogHelper;
import app.util.MapUtils;
import app.util.NumberFormatUtils;
import app.util.PrefsHelper;
import location.LocationTracker;

import com.google.android.gms.maps.OnMapReadyCallback;

import app.analytics.AnalyticsLogger;

import java.util.LinkedList;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class MeasureAreaActivity extends BaseActivity implements OnMapReadyCallback, LocationListener, PolygonMapManager.Callback, LocationTracker.LocationUpdateListener {

    public static final String TAG = MeasureAreaActivity.class.getSimpleName();
    /**
     * Label appended to the formatted area; onCreate replaces it with
     * UnitConversionHelper.getAreaUnitName(), and getMeasuredArea switches it to unitName whenever
     * the helper reports no conversion.
     */
    public String areaUnit = "Sq Mts";
    /**
     * Only unitName gets the empty default; the other four stay null unless the intent extras
     * supply them. unitName is filled from the unit master in onCreate.
     */
    public String farmerName, plotNumber, cropVariety, cropName, unitName = "";
    public AdvancedTextView farmerNameText;
    public Farmers farmer;
    /**
     * Row id used at save time to load the FarmerCrops record through getElnoTorByRowId; that
     * record's land_id in turn selects the Lands row.
     */
    public int elnoTorId;
    public AlertDialogHelper dialogManager;
    /**
     * Current measuring mode, one of MODE_NONE (0), MODE_MANUAL (1), MODE_GPS (2) or MODE_DOM (3);
     * set by setMode, reset by resetMeasurement and saved as the crop's area audit mode id.
     */
    public int areaAuditMode = 0;
    /**
     * Set true once a camera animation started by moveCameraToCurrentLocation completes.
     */
    public boolean cameraReady;
    /**
     * Latest fix from either location source; the manual and draw buttons pass it to
     * recordLocation, and the camera follows it.
     */
    public Location currentLocation;
    public com.google.android.gms.maps.GoogleMap googleMap;
    /**
     * Same object as the static PolygonMapManager.instance while the activity lives; its points
     * list is the polygon that is measured, drawn and saved.
     */
    public PolygonMapManager measurePath;
    public SupportMapFragment mapFragment;
    public FloatingActionsMenu fabMenu;
    public FloatingActionButton manualModeFab;
    public FloatingActionButton autoModeFab;
    public FloatingActionButton drawModeFab;
    public MapLayerSelector mapTypeController;

    public FloatingActionButton manualMarkerFab;
    public ProgressBar progressBar;
    /**
     * Kept from onCreateOptionsMenu so setMode can show the save action and resetMeasurement can
     * hide it.
     */
    public MenuItem saveMenuItem;
    /**
     * Counts recordLocation calls whose fix is missing or has an accuracy of 20 m or more; a fix the
     * user accepts from the accuracy warning is not counted again. On save this count is shown as
     * a percentage of the points held.
     */
    public int rejectedFixCount;
    /**
     * True only while recording a fix the user accepted from showAccuracyWarning, so that call
     * neither counts the fix as rejected nor raises the warning again.
     */
    private boolean acceptingFix;
    /**
     * Shown only in draw-on-map mode, where points come from the camera target rather than from a
     * location fix.
     */
    public LinearLayout pinPointerLayout;

    /**
     * Set when a save starts and cleared by restoreUi; while true, back, exit, save and manual
     * point taps only show a toast.
     */
    public boolean saveInProgress = false;
    /**
     * Multiplier applied to the raw polygon area only when UnitConversionHelper reports no
     * conversion; stays 1 if the unit lookup in onCreate fails before it is set.
     */
    public double unitFactor = 1.d;
    /**
     * Seconds read from the auto-mode lookup's short code; -1 when that lookup fails.
     * locationIntervalMs is derived from it, e.g. 5 gives 5000 ms.
     */
    public int minIntervalSeconds = -1;
    public boolean subVarietyMasked;
    public String subVarietyName = "";

    public LocationManager locationManager;
    public LocationTracker locationTracker;
    /**
     * Minimum time between GPS updates passed to requestLocationUpdates; stays 1000 ms when the
     * lookup cannot be read.
     */
    public long locationIntervalMs = 1000L;
    /**
     * Minimum distance in metres between GPS updates requested from LocationManager.
     */
    public float locationMinDistance = 1;
    /**
     * Written by the GPS settings callback in onCreate; onMapReady starts tracking only when it is
     * true.
     */
    public boolean startTrackingOnReady = false;
    /**
     * From the draggable lookup: 0 makes GPS and manual markers fixed, any other number makes them
     * draggable. Draw-on-map points are added as fixed regardless.
     */
    public boolean markersDraggable = true;

    /**
     * Static accessors let code outside the activity reach the inherited alertDialog and
     * restoreUi.
     */
    public static AlertDialog getAlertDialog(MeasureAreaActivity activity) {
        return activity.alertDialog;
    }

    public static void restoreUiOf(MeasureAreaActivity activity) {
        activity.restoreUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1104 is handled. On RESULT_OK tracking starts and the my-location
        // layer is enabled; on RESULT_CANCELED a toast asks for GPS and the activity closes; other
        // result codes are ignored.
        switch (requestCode) {
            case 1104:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        beginLocationTracking();
                        showGpsDialog(false);
                        enableMyLocation();

                        break;
                    case Activity.RESULT_CANCELED:
                        showToast(R.string.switch_on_gps_alert);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the home button, so a measured polygon is not
        // dropped without asking.
        finishWithConfirmation(true);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both calls come before super.onCreate, so their settings are already in place when the
        // base class's onCreate runs.
        showGpsDialog(true);
        setLocationRequired(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.measure_area_activity);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_areaAudit), this);
        UnitConversionHelper.init(getApp());
        Bundle extras = getIntent().getExtras();
        // Without extras the farmer and the header fields stay unset. The farmer is loaded by its
        // local row id.
        if (extras != null) {
            farmerName = extras.getString("farmerName");
            plotNumber = extras.getString("plotNumber");
            cropName = extras.getString("cropName");
            cropVariety = extras.getString("cropVariety");
            int farmerLocalId = extras.getInt("farmer_local_id");
            elnoTorId = extras.getInt("elnoTor_id");
            subVarietyName = extras.getString("subVarietyNameTrn", "");
            subVarietyMasked = extras.getBoolean("isSubVarietyMasked", false);

            // Retrieve farmer
            farmer = getHelper().getFarmerByRowId(farmerLocalId);
        }
        setToolbar(R.string.areaaudit);
        farmerNameText = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        fabMenu = (FloatingActionsMenu) findViewById(R.id.fab_menu);
        manualModeFab = (FloatingActionButton) findViewById(R.id.mode_manual);
        drawModeFab = findViewById(R.id.mode_dom);
        pinPointerLayout = findViewById(R.id.llPinPointer);
        if (manualModeFab != null) {
            manualModeFab.setOnClickListener(manualModeClickListener);
        }
        autoModeFab = (FloatingActionButton) findViewById(R.id.mode_auto);
        autoModeFab.setOnClickListener(autoModeClickListener);

        drawModeFab.setOnClickListener(drawModeClickListener);
        manualMarkerFab = (FloatingActionButton) findViewById(R.id.manual_marker);

        progressBar = findViewById(R.id.toolBarProgressBar);
        farmerNameText.setVisibility(View.INVISIBLE);
        // The header reads initCap(name)-plot (crop - variety - sub-variety); e.g. plot 7, crop
        // Maize, variety V1 and sub-variety S end in "-7 (Maize - V1 - S)". When the sub-variety
        // is masked, the fixed masking string replaces its name; an empty sub-variety drops that
        // part in both branches.
        if (!farmerName.isEmpty()) {
            if (subVarietyMasked) {
                if (subVarietyName != null && !subVarietyName.isEmpty())
                    farmerNameText.setText(new StringBuilder().append(initCap(this.farmerName)).append("-").append(plotNumber).append(" (").append(cropName)
                            .append(" - ").append(cropVariety).append(" - ").append(getString(R.string.farmer_crops_subvariety_masking)).append(")").toString());
                else
                    farmerNameText.setText(new StringBuilder().append(initCap(this.farmerName)).append("-").append(plotNumber).append(" (").append(cropName)
                            .append(" - ").append(cropVariety).append(")").toString());


            } else {
                if (subVarietyName != null && !subVarietyName.isEmpty())
                    farmerNameText.setText(new StringBuilder().append(initCap(this.farmerName)).append("-").append(plotNumber).append(" (").append(cropName)
                            .append(" - ").append(cropVariety).append(" - ").append(subVarietyName).append(")").toString());

                else
                    farmerNameText.setText(new StringBuilder().append(initCap(this.farmerName)).append("-").append(plotNumber).append(" (").append(cropName)
                            .append(" - ").append(cropVariety).append(")").toString());

            }

            farmerNameText.setVisibility(View.VISIBLE);
        }

        // An existing static manager is reused together with any points it still holds; pointing
        // its callback here makes path changes refresh the title through onPathChanged.
        if (PolygonMapManager.instance == null) {
            PolygonMapManager.instance = new PolygonMapManager();
        }
        measurePath = PolygonMapManager.instance;
        if (measurePath != null) {
            measurePath.callback = this;
        }

        // The layer selector is likewise shared through a static instance; onDestroy clears it
        // only if it is still the one taken here.
        if (MapLayerSelector.instance == null) {
            MapLayerSelector.instance = new MapLayerSelector(this, null);
        }
        mapTypeController = MapLayerSelector.instance;

        // Any failure in this block, such as a missing lookup or a non-numeric value, leaves the
        // buttons as the layout defines them and the location interval at its default.
        try {
            CompanyLookupValues autoModeEnable = getHelper().findCompanyLookupValue(getString(R.string.companyLookUpValues_area_audit_auto_mode), getString(R.string.companyLookUpValues_area_audit));
            // The lookup value selects which measuring modes are offered
            switch (Integer.parseInt(autoModeEnable.getValues())) {
                case 0:
                    if (manualModeFab != null) {
                        manualModeFab.setVisibility(View.VISIBLE);
                    }
                    if (autoModeFab != null) {
                        autoModeFab.setVisibility(View.GONE);
                    }
                    drawModeFab.setVisibility(View.GONE);
                    break;
                case 1:
                    if (manualModeFab != null) {
                        manualModeFab.setVisibility(View.VISIBLE);
                    }
                    if (autoModeFab != null) {
                        autoModeFab.setVisibility(View.VISIBLE);
                    }
                    drawModeFab.setVisibility(View.GONE);
                    break;
                case 2:
                    if (manualModeFab != null) {
                        manualModeFab.setVisibility(View.GONE);
                    }
                    if (autoModeFab != null) {
                        autoModeFab.setVisibility(View.VISIBLE);
                    }
                    drawModeFab.setVisibility(View.GONE);
                    break;
                case 3:
                    if (manualModeFab != null) {
                        manualModeFab.setVisibility(View.VISIBLE);
                    }
                    if (autoModeFab != null) {
                        autoModeFab.setVisibility(View.GONE);
                    }
                    drawModeFab.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    if (manualModeFab != null) {
                        manualModeFab.setVisibility(View.VISIBLE);
                    }
                    if (autoModeFab != null) {
                        autoModeFab.setVisibility(View.VISIBLE);
                    }
                    drawModeFab.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    if (manualModeFab != null) {
                        manualModeFab.setVisibility(View.GONE);
                    }
                    if (autoModeFab != null) {
                        autoModeFab.setVisibility(View.GONE);
                    }
                    drawModeFab.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Reached only when the values field parsed; the short code is read as whole seconds
            // between GPS updates.
            minIntervalSeconds = Integer.valueOf(autoModeEnable.getShortCode());
            locationIntervalMs = minIntervalSeconds * 1000L;
        } catch (Exception e) { }

        // The helper's single alertDialog is reused for the save, exit and accuracy prompts; each
        // checks isShowing first, so a second prompt is skipped while one is open.
        dialogManager = new AlertDialogHelper(getSupportActionBar().getThemedContext());
        // getMapAsync delivers the map to onMapReady later; until then googleMap is null and map
        // work elsewhere is skipped.
        if (googleMap == null) {
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
        // The preferred area unit points to a unit-conversion lookup whose value is the area
        // factor and whose long code is a unit master id giving unitName. A failure part way keeps
        // whatever was set before it, so the factor may change while unitName stays empty.
        try {
            CompanyLookupValues areaUnitTypeID = getHelper().getPreferredAreaUnit();
            if (areaUnitTypeID != null) {
                if (areaUnitTypeID.getValues() != null) {
                    LookupValues unitConversion = getHelper().getLookupValue(areaUnitTypeID.getValues(), getString(R.string.lookUpValues_unit_conversion));
                    if (unitConversion != null) {
                        if (unitConversion.getValues() != null) {
                            if (!unitConversion.getValues().isEmpty()) {
                                unitFactor = Double.valueOf(unitConversion.getValues());
                                UnitMaster unitMasterDetails = getHelper().getUnitMaster(Integer.valueOf(unitConversion.getLongCode()));
                                if (unitMasterDetails != null) {
                                    if (unitMasterDetails.getUnitNameTrn() != null) {
                                        if (!unitMasterDetails.getUnitNameTrn().isEmpty()) {
                                            unitName = unitMasterDetails.getUnitNameTrn();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
        }
        // Runs after the lookup chain, so the helper's unit name is the label unless
        // getMeasuredArea later switches it to unitName.
        areaUnit = UnitConversionHelper.getAreaUnitName();

        // A missing or non-numeric setting leaves markers draggable.
        try {
            CompanyLookupValues measurementDragField = getHelper().findCompanyLookupValue(getString(R.string.lookUpValues_table_draggable_setting_longCode), getString(R.string.lookUpValues_table_draggable_setting));
            if (measurementDragField != null) {
                if (measurementDragField.getValues() != null) {
                    int draggableValues = Integer.valueOf(measurementDragField.getValues());
                    if (draggableValues == 0)
                        markersDraggable = false;
                    else
                        markersDraggable = true;
                }
            }

        } catch (Exception ex) {
        }

        // The callback only records whether GPS is on; tracking itself starts in onMapReady or
        // after the request 1104 result.
        LocationSettingsHelper helper = new LocationSettingsHelper(this);
        helper.ensureGpsEnabled(new LocationSettingsHelper.Callback() {
            @Override
            public void onResult(boolean gpsOn) {
                startTrackingOnReady = gpsOn;
            }
        });

    }

    /**
     * Mode switch used by the mode buttons. Manual mode (1) wires the marker button to add the
     * device position; GPS mode (2) records the current fix at once if one is known, the activity
     * is not finishing and a dialog helper exists; draw mode (3) stops location updates and wires
     * the marker button to add the camera target. Every mode then shows the save action, hides the
     * mode menu and shows the action bar. In manual and draw modes the pin layout is updated only
     * when the marker button exists.
     */
    public static void setMode(MeasureAreaActivity self, int mode) {
        self.areaAuditMode = mode;
        if (mode == 1) {
            if (self.manualMarkerFab != null) {
                self.manualMarkerFab.setOnClickListener(self.manualPointClickListener);
                self.manualMarkerFab.setVisibility(View.VISIBLE);
                self.pinPointerLayout.setVisibility(View.GONE);
            }
            if (!self.isFinishing() && self.dialogManager != null) {
                self.dialogManager.showMessage(self.getString(R.string.mode_manual), self.getString(R.string.manual_msg));
            }
        } else if (mode == 2) {
            if (!self.isFinishing() && self.dialogManager != null) {
                self.dialogManager.showMessage(self.getString(R.string.mode_auto), self.getString(R.string.auto_msg));
                if (self.currentLocation != null) {
                    self.recordLocation(self.currentLocation, true);
                }
            }
            self.pinPointerLayout.setVisibility(View.GONE);
        } else if (mode == 3) {
            self.stopLocationTracking2();
            if (self.manualMarkerFab != null) {
                self.manualMarkerFab.setOnClickListener(self.drawPointClickListener);
                self.manualMarkerFab.setVisibility(View.VISIBLE);
                self.pinPointerLayout.setVisibility(View.VISIBLE);
            }
            if (!self.isFinishing() && self.dialogManager != null) {
                self.dialogManager.showMessage(self.getString(R.string.mode_drawOnMap), self.getString(R.string.drawonmap_msg));
            }
        }
        if (self.saveMenuItem != null) {
            self.saveMenuItem.setVisible(Boolean.TRUE);
        }
        if (self.fabMenu != null) {
            self.fabMenu.setVisibility(View.GONE);
        }
        self.getSupportActionBar().show();

    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.area_activity_menu, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The static manager and layer selector are released so a later launch starts with an
        // empty polygon; the points are cleared before the reference is dropped, and both location
        // sources are stopped.
        super.onDestroy();
        googleMap = null;
        mapFragment = null;
        if (MapLayerSelector.instance == mapTypeController) {
            MapLayerSelector.instance = null;
        }
        mapTypeController = null;
        fabMenu = null;
        manualModeFab = null;
        autoModeFab = null;
        manualMarkerFab = null;
        saveMenuItem = null;
        setCurrentLocation(null);
        PolygonMapManager.instance = null;
        measurePath.points.clear();
        measurePath = null;

        dialogManager = null;
        stopLocationTracking2();
        if (locationTracker != null)
            locationTracker.stopLocationUpdates();

    }

    @Override
    public void onLocationChanged(Location location) {
        // A platform GPS fix is handled like a tracker fix; once one arrives the fallback tracker
        // is stopped.
        onLocationManagerLocationUpdate(location);

        if (locationTracker != null)
            locationTracker.stopLocationUpdates();
    }

    @Override
    public void onLocationManagerLocationUpdate(Location location) {
        // While not finishing, each fix becomes currentLocation and moves the camera. In GPS mode
        // a fix reporting accuracy above 20 m goes to the warning without passing through
        // recordLocation, so it adds nothing to rejectedFixCount; exactly 20 m, or no reported
        // accuracy, reaches recordLocation, which counts it and warns there. Example: 25 m warns
        // here, 20 m is counted and then warned.
        if (!isFinishing()) {
            this.currentLocation = location;
            if (areaAuditMode == 2 && location.hasAccuracy() && location.getAccuracy() > 20) {
                showAccuracyWarning(location);
            } else if (areaAuditMode == 2) {
                recordLocation(location, true);
            }
            moveCameraToCurrentLocation();
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        // The base class handles the tracker fix first; it then follows the same path as a
        // platform GPS fix.
        super.onLocationUpdate(location);
        onLocationManagerLocationUpdate(location);
    }

    @Override
    public void onProviderDisabled(String provider) {

        String message = getString(R.string.gps_disabled_confirmation);
        String onAlertPostiveBtn = getString(R.string.yes);
        String onAlertCancelBtn = getString(R.string.no);


        // Returns while the inherited dialog is already up, so repeated provider events do not
        // stack prompts.
        if (alertDialog != null && alertDialog.isShowing())
            return;

        ContextThemeWrapper cw = new ContextThemeWrapper(getSupportActionBar().getThemedContext(), android.R.style.Theme_Holo_Light);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cw);
        alertDialogBuilder.setMessage(message);

        // Yes is handled by MeasureExitListener and No by MeasureGpsAlertListener, each given this
        // activity.
        if (onAlertPostiveBtn != null)
            alertDialogBuilder.setPositiveButton(onAlertPostiveBtn, new MeasureExitListener(this));
        if (onAlertCancelBtn != null)
            alertDialogBuilder.setNegativeButton(onAlertCancelBtn, new MeasureGpsAlertListener(this));

        alertDialog = alertDialogBuilder.create();
        // The prompt can only be answered with a button: it is neither cancelable nor closed by
        // touching outside.
        alertDialog.setCancelable(Boolean.FALSE);
        alertDialog.setCanceledOnTouchOutside(Boolean.FALSE);

        if (!isFinishing()) {
            alertDialog.show();
        }

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save: {
                // The title is refreshed first so the toolbar matches the area shown in the
                // dialog.
                updateTitle();
                if (saveInProgress) {
                    showToast(R.string.save_in_progress);
                    break;
                }

                androidx.appcompat.app.AlertDialog dialog = dialogManager.alertDialog;
                // Share of held points whose fixes were rejected, as a percentage: 3 rejected out
                // of 12 points gives 25.0. It is zero when nothing was rejected, and then no
                // accuracy note is added.
                double avgDev = (rejectedFixCount > 0) ? (rejectedFixCount / (float) measurePath.points.size()) * 100 : 0;

                // The prompt opens only when the shared dialog is free; otherwise the tap does
                // nothing more.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.setTitle(getString(R.string.save_measurement));
                    if (avgDev > 0) {
                        String outOfAccuracy = getString(R.string.error_lbl_accuracy_deviation, NumberFormatUtils.formatDouble(avgDev, getLocale()) + " %");
                        dialog.setMessage(getString(R.string.area_calculated) + " " + getFormattedArea() + " " + outOfAccuracy);
                    } else
                        dialog.setMessage(getString(R.string.area_calculated) + " " + getFormattedArea());

                    // On Save the overview task counts are set to -1 and the farmer overview
                    // summary is reset before anything else, even if the measurement then proves
                    // unusable.
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.save), (dialog1, which) -> {

                        PrefsHelper.saveOverviewLiveTaskCount(MeasureAreaActivity.this, -1);
                        PrefsHelper.saveOverviewLiveTaskCountAffectedArea(MeasureAreaActivity.this, -1);
                        resetFarmerOverviewSummary();

                        // A polygon needs at least two points and a positive area; otherwise a
                        // toast is shown and the UI restored.
                        if (measurePath != null && measurePath.points != null && measurePath.points.size() > 1 && getMeasuredArea() > 0) {
                            saveInProgress = true;
                            // Each point becomes "lat lng," with a trailing comma, e.g. two points
                            // give "12.5 77.1,12.6 77.2,". %s uses Double.toString, so decimals
                            // use a dot whatever the locale.
                            String coordinates = "";
                            StringBuilder sb = new StringBuilder(coordinates);
                            for (LatLng coordinate : measurePath.points) {
                                sb.append(String.format("%s %s,", coordinate.latitude, coordinate.longitude));
                            }
                            coordinates = sb.toString();
                            try {
                                // The crop row comes from elnoTorId and the land row from the
                                // crop's land_id; a missing row throws and ends in the catch
                                // below.
                                FarmerCrops farmerCrops = getHelper().getElnoTorByRowId(elnoTorId);

                                ContentTransactionStore<Lands> landStore = new ContentTransactionStore<Lands>(MeasureAreaActivity.this);
                                Lands lands = (Lands) landStore.findFirstBy(Lands.class, "_id", farmerCrops.getLand_id());

                                lands.setFarmerId(farmer.getFarmerId());
                                if (getCurrentUser() != null) {
                                    lands.setUserId(getCurrentUser().getUserId());
                                }


                                // The polygon centre is stored when it lies within valid latitude
                                // and longitude ranges; otherwise the first pair from the
                                // coordinate string is used, e.g. "12.5 77.1," gives latitude
                                // "12.5" and longitude "77.1".
                                LatLng mCenter = measurePath.getCenter();

                                if (-90 <= mCenter.latitude && mCenter.latitude <= 90 && -180 <= mCenter.longitude && mCenter.longitude <= 180) {

                                    lands.setLatitude(String.valueOf(mCenter.latitude));
                                    lands.setLongitude(String.valueOf(mCenter.longitude));
                                } else if (!coordinates.isEmpty()) {

                                    String[] smRth = coordinates.split(",");
                                    String[] smRhLocation = smRth[0].trim().split(" ");
                                    lands.setLatitude(smRhLocation[0].trim());
                                    lands.setLongitude(smRhLocation[1].trim());

                                }

                                // Both records are flagged unsynced; the area is stored as the
                                // text of getMeasuredArea, in whichever unit it chose, together
                                // with the mode that produced the points.
                                lands.setSynced(false);

                                farmerCrops.setAuditedArea(getMeasuredArea() + "");
                                farmerCrops.setSynced(false);
                                farmerCrops.setCropAudited(Boolean.TRUE);
                                farmerCrops.setAreaAuditModeId(areaAuditMode);
                                farmerCrops.setAuditedAreaModified(Boolean.TRUE);
                                farmerCrops.setCoordinates(coordinates);

                                // isCropAudited was just set true, so the task runs whenever the
                                // land has both coordinates; otherwise the UI is restored with a
                                // toast.
                                if (farmerCrops.isCropAudited() == true && lands.getLatitude() != null && lands.getLongitude() != null) {
                                    new SaveMeasurementTask(farmerCrops, lands).execute();
                                } else {
                                    restoreUi();
                                    showToast(R.string.no_valid_co_ordinates);
                                }

                            } catch (Exception ex) {
                                // Any exception while preparing the records restores the UI, which
                                // also clears saveInProgress, without a message.
                                restoreUi();
                            }
                        } else {
                            showToast(R.string.no_valid_co_ordinates);
                            restoreUi();

                        }


                    });

                    // Cancel only closes the dialog; the polygon stays.
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog1, which) -> dialog.dismiss());

                    if (!isFinishing()) {
                        dialog.show();
                    }
                }
                break;
            }
            // The layer items pass their number to setMapLayer on the shared selector; nothing
            // happens while it is null.
            case R.id.action_terrain: {
                if (mapTypeController != null) {
                    mapTypeController.setMapLayer(3);
                }
                break;
            }
            // Home asks the same exit question as back.
            case android.R.id.home: {
                finishWithConfirmation(true);
                break;
            }
            case R.id.action_satellite: {
                if (mapTypeController != null) {
                    mapTypeController.setMapLayer(4);
                }
                break;
            }
            case R.id.action_normal: {
                if (mapTypeController != null) {
                    mapTypeController.setMapLayer(1);
                }
                break;
            }
            default:
                // Other items go to the base class.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Granted: tracking and the my-location layer start; refused: the activity closes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (getPermissionGranter().handleResult(requestCode, grantResults)) {
            startLocationTracking();
            enableMyLocation();
        } else {
            finish();
        }
    }

    /**
     * The raw area from AnalyticsLogger.computeArea is passed to
     * UnitConversionHelper.toSquareMeters. When that returns the helper's noConversionValue, the
     * raw area times unitFactor is returned and areaUnit becomes unitName; otherwise the converted
     * value is returned. Example: raw 5000 with factor 0.0001 gives 0.5. The polygon area is
     * computed again for each use.
     */
    public final double getMeasuredArea() {
        if (UnitConversionHelper.noConversionValue == UnitConversionHelper.toSquareMeters(AnalyticsLogger.computeArea(measurePath.points))) {
            areaUnit = unitName;
            return AnalyticsLogger.computeArea(measurePath.points) * unitFactor;
        } else
            return UnitConversionHelper.toSquareMeters(AnalyticsLogger.computeArea(measurePath.points));
    }

    /**
     * Java evaluates the number before reading areaUnit, so a unit switch made inside
     * getMeasuredArea already shows in the label. The measured area goes through toAreaUnits and
     * is formatted for the current locale.
     */
    public final String getFormattedArea() {
        return NumberFormatUtils.formatDouble(
                UnitConversionHelper.toAreaUnits(getMeasuredArea()),
                getLocale()) + " " + areaUnit;
    }

    /**
     * Called after each added point, on path changes and before the save prompt, so the toolbar
     * follows the polygon.
     */
    public final void updateTitle() {
        getSupportActionBar().setTitle(getFormattedArea());
    }

    /**
     * Undoes the busy state: shows the mode menu, clears saveInProgress and hides the progress
     * bar. It also runs after each completed camera animation, so the mode menu reappears then as
     * well.
     */
    public final void restoreUi() {
        if (fabMenu != null) {
            fabMenu.setVisibility(View.VISIBLE);
        }
        if (saveInProgress) {
            saveInProgress = false;
        }

        progressBar.setVisibility(View.GONE);
    }

    /**
     * Discards the measurement: in manual mode the marker button is detached and hidden, map
     * overlays are cleared, the mode returns to none and the save action is hidden. The old
     * manager's points are cleared and a new static manager is bound to the map; the action bar is
     * emptied and hidden until a mode is picked.
     */
    public void resetMeasurement() {
        if (areaAuditMode == MODE_MANUAL) {
            if (manualMarkerFab != null) {
                manualMarkerFab.setOnClickListener(null);
            }
            if (manualMarkerFab != null) {
                manualMarkerFab.setVisibility(View.GONE);
            }
        }
        if (googleMap != null) {
            googleMap.clear();
        }

        areaAuditMode = MODE_NONE;
        if (saveMenuItem != null) {
            saveMenuItem.setVisible(Boolean.FALSE);
        }
        if (fabMenu != null) {
            fabMenu.setVisibility(View.VISIBLE);
        }
        if (measurePath != null) {
            PolygonMapManager.instance = null;
            measurePath.points.clear();
        }

        if (PolygonMapManager.instance == null) {
            PolygonMapManager.instance = new PolygonMapManager();
        }
        measurePath = PolygonMapManager.instance;
        if (measurePath != null) {
            measurePath.setMap(googleMap);
        }
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().hide();
    }

    @Override
    public void showProgress(String string) {
        // The mode menu is hidden while the progress is shown; restoreUi brings it back.
        if (fabMenu != null) {
            fabMenu.setVisibility(View.GONE);
        }
        showCancelableProgress(string);
    }

    /**
     * Blocked during a save. With the shared dialog free and a polygon of two or more points with
     * positive area, the user is asked first; Yes resets and finishes only when shouldFinish is
     * true. In every other case, including an already open dialog, the measurement is reset and
     * the activity finishes at once, whatever shouldFinish is.
     */
    public void finishWithConfirmation(boolean shouldFinish) {
        if (saveInProgress) {
            showToast(R.string.save_in_progress);
            return;
        }

        final androidx.appcompat.app.AlertDialog dialog = dialogManager.alertDialog;
        if (dialog != null && !dialog.isShowing() && measurePath.points != null && measurePath.points.size() > 1 && getMeasuredArea() > 0) {
            if (shouldFinish) {
                dialog.setTitle(getString(R.string.exit_area_audit));
            } else {
                dialog.setTitle(getString(R.string.end_measurement));
            }

            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), (dialog2, which) -> {
                resetMeasurement();
                if (shouldFinish) {
                    finish();
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), (dialog22, which) -> dialog.dismiss());

            if (!isFinishing()) {
                dialog.show();
            }
        } else {
            resetMeasurement();
            finish();
        }
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        // Tracking starts here only if the GPS check already reported GPS on; otherwise only the
        // map reference is kept.
        this.googleMap = googleMap;
        if (startTrackingOnReady) {
            beginLocationTracking();
            enableMyLocation();
        }
    }

    public final void moveCameraToCurrentLocation() {
        // Nothing happens until both the map and a fix exist. The camera centres on the latest fix
        // at zoom 19, tilt 30 degrees and bearing 0.
        if (googleMap != null && currentLocation != null) {
            LatLng pos = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            CameraPosition position = new CameraPosition(pos, 19.0f, 30, 0.0f);
            googleMap.animateCamera(MapUtils.toCameraUpdate(position), new com.google.android.gms.maps.GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    cameraReady = true;
                    restoreUi();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    public final void enableMyLocation() {
        // The progress bar shows first and restoreUi hides it on success. If the map is not ready
        // the method returns early and the bar stays until a later restoreUi.
        progressBar.setVisibility(View.VISIBLE);
        try {
            if (googleMap == null) {
                return;
            }
            // setMyLocationEnabled throws SecurityException without location permission, which
            // leads to the permission request below.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.setPadding(0, 50, 0, 5);
            // The polygon manager and layer selector get the map, and the layer saved under
            // "map_layer_key" in default preferences is applied, 1 (GoogleMap.MAP_TYPE_NORMAL)
            // when none is stored.
            if (measurePath != null) {
                if (mapTypeController != null) {
                    measurePath.setMap(googleMap);
                    mapTypeController.map = googleMap;
                    googleMap.setMapType(PreferenceManager.getDefaultSharedPreferences(mapTypeController.context).getInt("map_layer_key", 1));
                }
            }
            restoreUi();
        } catch (SecurityException e) {
            closeProgress();
            // Fine and coarse location are requested with code 123; when the granter's
            // requestPermissions returns false, tracking starts and this method runs again.
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            if (getPermissionGranter() != null) {
                if (!getPermissionGranter().requestPermissions(123, permissions)) {
                    startLocationTracking();
                    enableMyLocation();
                }
            }
        }
    }

    /**
     * Starts GPS updates after stopping any earlier ones. A fresh last known fix keeps the
     * platform updates; otherwise they are replaced by a LocationTracker. Either way the camera
     * moves to currentLocation, and in GPS mode that fix is recorded.
     */
    public void beginLocationTracking() {

        stopLocationTracking2();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // On API 23 and later, with neither location permission granted, it returns without
        // requesting updates; locationManager is already set at that point.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, locationIntervalMs, locationMinDistance, this);

        // currentLocation is overwritten here even when no last known fix exists.
        currentLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        // A last known fix younger than two minutes is used directly
        boolean recordImmediate = currentLocation != null && ((System.currentTimeMillis() - currentLocation.getTime()) < 120000);


        // Example: a fix 90 s old gives 90000 < 120000 and is kept with platform updates running;
        // one 3 minutes old gives 180000, so the tracker is used. currentLocation still holds the
        // stale fix and may be recorded below.
        if (!recordImmediate) {
            // stopLocationTracking2 removes the platform updates requested above and clears
            // locationManager, so only the tracker delivers fixes. The mode menu is shown again.
            stopLocationTracking2();
            locationTracker = new LocationTracker(this);
            locationTracker.updateListener = this;
            locationTracker.requestLocationUpdates();
            restoreUi();
            if (fabMenu != null) {
                fabMenu.setVisibility(View.VISIBLE);
            }

        }
        moveCameraToCurrentLocation();

        // In GPS mode the fix is recorded even when it is older than two minutes.
        if (currentLocation != null && areaAuditMode == MODE_GPS) {
            recordLocation(currentLocation, true);
        }
    }

    public void stopLocationTracking2() {

        // Removes this listener from LocationManager and drops the manager; the tracker is stopped
        // but its reference kept.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        if (locationTracker != null)
            locationTracker.stopLocationUpdates();

    }

    /**
     * Uses the shared dialog; if it is already open the fix is dropped without recording. Yes
     * records the fix with acceptingFix set, but only if still in GPS mode, so a mode change while
     * the prompt is open discards it; No just closes.
     */
    public final void showAccuracyWarning(final Location location) {
        final androidx.appcompat.app.AlertDialog dialog = dialogManager.alertDialog;
        if (dialog != null && !dialog.isShowing()) {
            dialog.setTitle(getString(R.string.error_lbl_accuracy));
            dialog.setMessage(getString(R.string.error_lbl_accuracy_toast, NumberFormatUtils.formatDouble(location.getAccuracy(), getLocale())));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (areaAuditMode == MODE_GPS) {
                        acceptingFix = true;
                        recordLocation(location, true);
                        acceptingFix = false;
                    }
                    dialog.dismiss();
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                }
            });
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * A point already held is ignored entirely, with no marker and no title refresh. GPS calls add
     * the fix itself unless the warning takes it; other calls take the point from the map in
     * manual or draw mode, and add nothing in any other mode.
     */
    public final void recordLocation(Location location, boolean fromGps) {
        LatLng mapPoint = null;
        LatLng latLng = null;
        boolean optimalAccuracy = false;
        if (location != null) {
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // A fix counts as accurate only when it reports an accuracy under 20 m. Every call is
            // counted, whatever the mode, except the one that records an accepted fix.
            if (location.hasAccuracy() && location.getAccuracy() < 20.0f) {
                optimalAccuracy = true;
            }
        }
        if (!optimalAccuracy && !acceptingFix) {
            rejectedFixCount++;
        }
        // Duplicates are found by LatLng equality on the point built from the passed location.
        if (measurePath != null && !measurePath.points.contains(latLng)) {
            if (fromGps) {
                // In GPS mode an inaccurate fix not yet accepted goes to the warning instead;
                // otherwise it is added.
                if (areaAuditMode == MODE_GPS && location != null && !optimalAccuracy && !acceptingFix) {
                    showAccuracyWarning(location);
                } else if (latLng != null) {
                    measurePath.points.add(latLng);
                    PolygonMapManager path = measurePath;
                    // The marker shows the point's 1-based position and accuracy, e.g. the third
                    // point at 4.5 m gets the title "3 -->4.5" with the number formatted for the
                    // locale. markerIcon gets 0.0 for an inaccurate fix and 120.0 for an accurate
                    // one.
                    String formatDouble = NumberFormatUtils.formatDouble(location.getAccuracy(), getLocale());
                    int indexOf = measurePath.points.indexOf(latLng);
                    boolean draggable = markersDraggable;
                    // The point is kept even when the manager has no map; only the marker is
                    // skipped.
                    if (path.map != null) {
                        path.markerOptions.draggable(draggable);
                        path.markerOptions.position(latLng);
                        if (!optimalAccuracy) {
                            path.markerOptions.icon(MapUtils.markerIcon(0.0f));
                        } else {
                            path.markerOptions.icon(MapUtils.markerIcon(120.0f));
                        }
                        path.markerOptions.title((indexOf + 1) + " -->" + formatDouble);
                        com.google.android.gms.maps.model.Marker marker = path.map.addMarker(path.markerOptions);
                        marker.showInfoWindow();
                    }
                }
            } else if (areaAuditMode == MODE_MANUAL) {
                // Manual points ignore the passed location and use the map's own my-location
                // position; with no map or no position nothing is added.
                if (googleMap != null) {
                    Location myLocation;
                    myLocation = googleMap.getMyLocation();
                    if (myLocation != null) {
                        Location mapLocation;
                        mapLocation = googleMap.getMyLocation();
                        mapPoint = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
                    }
                }
                if (mapPoint != null) {
                    measurePath.addPoint(mapPoint, markersDraggable);
                    measurePath.points.add(mapPoint);
                }
            } else if (areaAuditMode == MODE_DOM) {
                // Draw points take the current camera target and are added as fixed markers.
                if (googleMap != null) {
                    CameraPosition position;
                    position = googleMap.getCameraPosition();
                    mapPoint = position.target;
                }
                if (mapPoint != null) {
                    measurePath.addPoint(mapPoint, false);
                    measurePath.points.add(mapPoint);
                }
            }
            // The outline is rendered only from two points up; the title updates on every new
            // point.
            if (measurePath.points.size() > 1) {
                measurePath.render();
            }
            updateTitle();
        }
    }

    /**
     * Mode values stored in areaAuditMode and saved with the crop; MODE_NONE is the state after a
     * reset, before a mode button is tapped.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_MANUAL = 1;
    private static final int MODE_GPS = 2;
    private static final int MODE_DOM = 3;


    /**
     * Used in manual mode; refuses while saving and otherwise records with fromGps false, so the
     * map's position is taken.
     */
    public View.OnClickListener manualPointClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (saveInProgress) {
                showToast(R.string.save_in_progress);
            } else {
                recordLocation(currentLocation, false);
            }
        }
    };

    /**
     * Used in draw mode; records the camera target and, unlike the manual listener, does not check
     * saveInProgress.
     */
    public View.OnClickListener drawPointClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            recordLocation(currentLocation, false);

        }
    };

    /**
     * Each mode button collapses the menu before switching mode.
     */
    public View.OnClickListener manualModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            fabMenu.collapse();
            setMode(MeasureAreaActivity.this, MODE_MANUAL);
        }
    };

    public View.OnClickListener autoModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            fabMenu.collapse();
            setMode(MeasureAreaActivity.this, MODE_GPS);
        }
    };

    public View.OnClickListener drawModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            fabMenu.collapse();
            setMode(MeasureAreaActivity.this, MODE_DOM);
        }
    };

    /**
     * Called by PolygonMapManager through its Callback; refreshes the area in the title.
     */
    @Override
    public void onPathChanged() {
        updateTitle();
    }

    /**
     * Writes the land and crop records off the main thread. doInBackground saves the land, then
     * the crop, reloads the land to build a Location from its stored coordinates, creates two
     * transactions and hands a crop DTO with its land to the repository; onPostExecute restores
     * the UI, shows the outcome and closes the activity.
     */
    public class SaveMeasurementTask extends AsyncTask<Void, Void, Boolean> {
        public FarmerCrops crops;
        public Lands lands;

        public SaveMeasurementTask(FarmerCrops crops, Lands lands) {
            this.crops = crops;
            this.lands = lands;
        }

        @Override
        protected void onPreExecute() {
            // The progress goes through showProgress, which also hides the mode menu.
            showProgress(getString(R.string.loading_txt_save_area));
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (lands == null) {
                // A null land throws before anything is written.
                throw new NullPointerException("Invalid  Information.");
            }
            FarmDataStore farmDataStore = new FarmerRepositoryImpl(MeasureAreaActivity.this);
            ContentTransactionStore<FarmerCrops> cropStore = new ContentTransactionStore<FarmerCrops>(MeasureAreaActivity.this);

            ContentTransactionStore<Lands> landStore = new ContentTransactionStore<Lands>(MeasureAreaActivity.this);
            landStore.save(lands);

            // The crop save's return value decides success; a result of 0 or less is reported as
            // failure.
            int result = cropStore.save(crops);

            // Reloaded by _id so the coordinates used below are the stored ones; they are parsed
            // as doubles, so the strings set before saving must be numeric.
            lands = (Lands) landStore.findFirstBy(Lands.class, "_id", lands.get_id());
            Location landLocation = new Location("");
            landLocation.setLatitude(Double.parseDouble(lands.getLatitude()));
            landLocation.setLongitude(Double.parseDouble(lands.getLongitude()));

            // One builder yields two transactions, first for the land area audit and then for the
            // crop edit. Farmer, crop, location and the crop's id as reference carry over; only
            // the name and entity type change between the two buildTransaction calls.
            TransactionBuilder transactionBuilder = new TransactionBuilder(getApp(), getCurrentUser());
            transactionBuilder.farmer = farmer;
            transactionBuilder.elnoTor = crops;
            transactionBuilder.location = landLocation;
            transactionBuilder.referenceId = crops.get_id();
            transactionBuilder.transactionName = getString(R.string.area_audit_tran);
            transactionBuilder.entityType = "Lands";
            transactionBuilder.buildTransaction();
            transactionBuilder.transactionName = getString(R.string.edit_crop_tran);
            transactionBuilder.entityType = "FarmerCrops";
            transactionBuilder.buildTransaction();

            // The crop is mapped to a DTO, the land is mapped by a mapper that needs the database
            // helper, and the combined DTO goes to the repository with the crop's id.
            ElnoTorDTO elnoTorDTO = IFarmerCropsDTOToModel.instance.mapToDTO(crops);
            DatabaseHelper databaseHelper = getHelper();
            LandMapper landMasterMapper = org.mapstruct.factory.Mappers.getMapper(LandMapper.class);
            landMasterMapper.setmDbHelper(databaseHelper);
            elnoTorDTO.setLandMaster(landMasterMapper.mapToDTO(lands));
            farmDataStore.isElnoTorSaved(elnoTorDTO, crops.get_id());

            return result > 0;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The UI is restored, which clears saveInProgress, before the result is shown.
            restoreUi();

            int toastMessageRes;
            // Only success sets RESULT_OK for the caller; the activity finishes in both cases.
            if (result != null && result) {
                toastMessageRes = R.string.area_audit_save_success;
                setResult(RESULT_OK);
            } else {
                toastMessageRes = R.string.area_audit_save_failure;
            }

            showToast(toastMessageRes);
            finish();
        }
    }


}
