/*
 * Lets a user set or replace the map coordinates of the land behind one farmer crop, then saves
 * them after a confirmation dialog. onCreate reads the crop and header details from the intent,
 * loads the land and a company setting that picks the mode. In draggable mode the map centre under
 * a fixed pointer is the chosen spot. Otherwise a marker follows the device's location. Once the
 * map and GPS are both ready, showLocationPrompt either shows the stored tag or asks for a new
 * pin, and starts location updates that recentre the camera once. Save opens the dialog, and
 * onConfirm writes the coordinates, logs analytics and finishes with RESULT_OK.
 */
package com.lanterel.smartfarm.modules.elnotor.areaauditing;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.Lands;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.common.ui.GeoTagConfirmDialog;
import app.geotag.ExitDialogListener;
import app.geotag.GpsAlertListener;
import app.geotag.LayerClickListener;
import app.geotag.LocationSettingsHelper;
import app.geotag.MapLayerSelector;
import app.galnorel.checkable.EvvoVikHelper;
import location.LocationTracker;
import app.data.query.UnitConversionHelper;

import app.analytics.AnalyticsLogger;

public class GeoTagActivity extends BaseActivity implements OnMapReadyCallback, LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationChangeListener, GeoTagConfirmDialog.ConfirmListener, LocationTracker.LocationUpdateListener {

    public static final String TAG = GeoTagActivity.class.getSimpleName();

    public CoordinatorLayout coordinatorLayout;
    public AdvancedTextView headerFarmerNameView;
    /**
     * Header details from the intent extras; farmerName must be non-null when onCreate builds the
     * header.
     */
    public String farmerName, plotNumber, cropName, cropVariety;
    /**
     * Defaults to the empty string so the header's emptiness checks work when the extra is absent.
     */
    public String subVariety = "";
    public boolean isSubVarietyMasked;
    public ProgressBar toolBarProgressBar;
    public LinearLayout pinPointerLayout;

    public LocationManager locationManager;
    public LocationTracker locationFinder;

    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    public Marker marker;
    public LatLng selectedLatLng;
    public MapLayerSelector mapTypeController;

    public MenuItem saveMenuItem;
    public MenuItem editMenuItem;

    public GeoTagConfirmDialog geoTagConfirmationDialog;

    /**
     * The crop record passed in the intent; it selects the land and supplies the analytics id and
     * clone-form arguments in onConfirm.
     */
    public FarmerCrops elnoTor;
    public Lands land;

    /**
     * True while the user is placing a new tag (Save shown, Edit hidden); false while an existing
     * tag is displayed (Edit shown, Save hidden).
     */
    public boolean pinRequired;
    /**
     * Set from the settings check in onCreate or after the settings screen returns;
     * showLocationPrompt does nothing but refresh the menu while it is false.
     */
    public boolean gpsEnabled;
    public boolean landHasCoordinates;
    /**
     * True means the map centre under the pinPointerLayout overlay is saved; false means a marker
     * that tracks the my-location dot is saved.
     */
    public boolean draggableMarker;

    public boolean progressShowing = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both switches are set before super.onCreate runs.
        showGpsDialog(true);
        setLocationRequired(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.geo_tag_activity);

        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_areaAudit), this);

        UnitConversionHelper.init(getApp());

        // Without extras every detail stays null, and the farmerName.isEmpty() check below needs a
        // value.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            elnoTor = (FarmerCrops) extras.getSerializable("elnoTor");
            farmerName = extras.getString("farmerName");
            plotNumber = extras.getString("plotNumber");
            cropName = extras.getString("cropName");
            cropVariety = extras.getString("cropVariety");
            extras.getInt("farmer_local_id");
            subVariety=extras.getString("subVarietyNameTrn","");
            isSubVarietyMasked = extras.getBoolean("isSubVarietyMasked",false);
        }

        setToolbar(R.string.lbl_geoTag);

        headerFarmerNameView = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        pinPointerLayout = (LinearLayout) findViewById(R.id.llPinPointer);
        toolBarProgressBar = (ProgressBar) findViewById(R.id.toolBarProgressBar);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        //set farmer details
        headerFarmerNameView.setVisibility(View.INVISIBLE);
        if (!farmerName.isEmpty()) {
            if(isSubVarietyMasked&&subVariety!=null&&!subVariety.isEmpty()){
                headerFarmerNameView.setText(initCap(farmerName) + "-" + plotNumber + " (" + cropName + " - " + cropVariety+" - "+getString(R.string.farmer_crops_subvariety_masking)+")");
            }
            else if(subVariety!=null&&!subVariety.isEmpty()){
                headerFarmerNameView.setText(initCap(farmerName) + "-" + plotNumber + " (" + cropName + " - " + cropVariety+" - "+subVariety+")");
            }else{
                headerFarmerNameView.setText(initCap(farmerName) + "-" + plotNumber + " (" + cropName + " - " + cropVariety + ")");
            }
            headerFarmerNameView.setVisibility(View.VISIBLE);
        }

        // shared map layer helper
        if (MapLayerSelector.instance == null) {
            MapLayerSelector.instance = new MapLayerSelector(this, null);
        }
        mapTypeController = MapLayerSelector.instance;
        // getMapAsync reports back through onMapReady, which sets googleMap and runs setupMap and
        // the prompt.
        if (googleMap == null) {
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
          if (mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }

        // The setting's text is read as an integer. "0" turns dragging off and any other integer
        // turns it on. A missing row, a null value, a non-numeric value or any lookup failure
        // leaves draggableMarker at its default of false, because the exception is swallowed.
        try {
           CompanyLookupValues geoTagCompanyLookupValues= getHelper().getCompanyLookupValue(getString(R.string.lookUpValues_table_geoTag_draggable_setting_longCode),getString(R.string.lookUpValues_table_geoTag_draggable_setting_tableName));
            if(geoTagCompanyLookupValues!=null) {
                if (geoTagCompanyLookupValues.getValues() != null) {
                    if (Integer.valueOf(geoTagCompanyLookupValues.getValues()) == 0) {
                        draggableMarker = false;
                    } else {
                        draggableMarker = true;
                    }
                }
            }
        } catch (Exception e) {

        }
        //Check if Geo-coordinates already set for the land
        if (elnoTor != null) {
            land = getHelper().getLandById(elnoTor.getLand_id());
            // Both latitude and longitude must be present to count as an existing tag. That opens
            // the screen with Edit shown and Save hidden. When elnoTor is null, both flags stay
            // false.
            if (land != null && land.getLatitude() != null && land.getLongitude() != null) {
                landHasCoordinates = true;
                pinRequired = false;
            } else {
                landHasCoordinates = false;
                pinRequired = true; // Pin on Map - GPS
            }
        }

        // The callback only records the GPS state and shows the prompt when the map is already
        // ready; if the map arrives later, onMapReady shows the prompt using this stored flag.
        new LocationSettingsHelper(this).ensureGpsEnabled(new LocationSettingsHelper.Callback() {
            @Override
            public void onResult(boolean gpsEnabled) {
                GeoTagActivity.this.gpsEnabled = gpsEnabled;
                if (gpsEnabled && googleMap != null) {
                    showLocationPrompt(false);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu items are captured here because updateMenuVisibility does nothing while either
        // is still null.
        getMenuInflater().inflate(R.menu.area_activity_menu, menu);
        saveMenuItem = menu.findItem(R.id.action_save);
        editMenuItem = menu.findItem(R.id.action_edit);
        updateMenuVisibility();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Clears the shared layer helper only when it is still this activity's instance, so one
        // created elsewhere is left alone. Both location sources are then stopped so no callback
        // reaches a destroyed activity.
        super.onDestroy();

        googleMap = null;
        mapFragment = null;
        if (MapLayerSelector.instance == mapTypeController) {
            MapLayerSelector.instance = null;
        }
        mapTypeController = null;
        saveMenuItem = null;

        setCurrentLocation(null);
        stopLocationUpdates();
        if (locationFinder != null)
            locationFinder.stopLocationUpdates();
    }

    @Override
    public void onProviderDisabled(String provider) {
        String message = getString(R.string.gps_disabled_confirmation);
        String positiveText = getString(R.string.yes);
        String negativeText = getString(R.string.no);

        // Returns early while an alert is already showing, so repeated provider-disabled callbacks
        // don't stack dialogs.
        if (alertDialog != null && alertDialog.isShowing())
            return;

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getSupportActionBar().getThemedContext(), android.R.style.Theme_Holo_Light);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(contextThemeWrapper);
        dialogBuilder.setMessage(message);

        if (positiveText != null) {
            dialogBuilder.setPositiveButton(positiveText, new ExitDialogListener(this));
        }

        if (negativeText != null) {
            dialogBuilder.setNegativeButton(negativeText, new GpsAlertListener(this));
        }

        alertDialog = dialogBuilder.create();
        // The dialog can't be cancelled or dismissed by an outside touch, so the user must pick
        // Yes or No.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);

        // Showing a dialog on a finishing activity is skipped.
        if (!isFinishing())
            alertDialog.show();
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Once permission is granted, updates start and the map setup that failed is retried; a
        // denial closes the screen.
        if (getPermissionGranter().handleResult(requestCode, grantResults)) {
            startLocationUpdates();
            setupMap();
        } else {
            finish();
        }
    }

    /**
     * Framework GPS callback used one-shot: the first fix recentres the camera and the listener is
     * then removed.
     */
    @Override
    public void onLocationChanged(Location location) {
        moveCameraTo(location);
        stopLocationUpdates();
    }

    /**
     * Same one-shot handling for fixes from LocationTracker, used when no fresh last-known
     * location existed.
     */
    @Override
    public void onLocationUpdate(Location location) {
        super.onLocationUpdate(location);
        moveCameraTo(location);
        if (locationFinder != null)
            locationFinder.stopLocationUpdates();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case R.id.action_normal:
                if (mapTypeController != null) {
                    mapTypeController.setMapLayer(GoogleMap.MAP_TYPE_NORMAL);
                }
                return true;

            case R.id.action_satellite:
                if (mapTypeController != null) {
                    mapTypeController.setMapLayer(GoogleMap.MAP_TYPE_HYBRID);
                }
                return true;

            case R.id.action_terrain:
                if (mapTypeController != null) {
                    mapTypeController.setMapLayer(GoogleMap.MAP_TYPE_TERRAIN);
                }
                return true;

            // Switches to placing a new tag. The prompt gets true so updates are not restarted.
            // selectedLatLng is cleared afterwards, so in non-draggable mode Save waits for a new
            // marker.
            case R.id.action_edit:
                pinRequired = true;
                updateMenuVisibility();
                showLocationPrompt(true);
                selectedLatLng = null;
                return true;

            case R.id.action_save:
                // In draggable mode the saved point is the current camera target, which is the
                // spot under the pointer overlay. Otherwise the point from the last placeMarker is
                // required, or a toast asks for a location.
                if (saveMenuItem != null) {
                    if (draggableMarker) {
                        if (googleMap != null) {
                            selectedLatLng = googleMap.getCameraPosition().target;
                        }
                    } else if (selectedLatLng == null) {
                        showToast(R.string.addTag_toast_location);
                        return true;
                    }

                    if (selectedLatLng != null) {
                        Location location = new Location("");
                        location.setLatitude(selectedLatLng.latitude);
                        location.setLongitude(selectedLatLng.longitude);
                        Lands plot = land;
                       try {
                           boolean isFormsCloneEnabled= EvvoVikHelper.isCloneFormsEnabled(getHelper());
                           // An existing dialog is shown again rather than rebuilt; onCancel2
                           // clears it so the next Save builds one with the current plot, location
                           // and clone setting.
                           if (geoTagConfirmationDialog == null) {
                               geoTagConfirmationDialog = new GeoTagConfirmDialog(plot, location,landHasCoordinates,isFormsCloneEnabled);
                               geoTagConfirmationDialog.listener = this;
                           }
                           geoTagConfirmationDialog.show(getSupportFragmentManager(), "GeoTag Confirmation dialog");
                       }catch (Exception e){

                       }
                    }
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Save and Edit are always opposite each other, driven by pinRequired; before the menu is
     * inflated this does nothing.
     */
    public final void updateMenuVisibility() {
        if (saveMenuItem != null && editMenuItem != null) {
            if (pinRequired) {
                saveMenuItem.setVisible(true);
                editMenuItem.setVisible(false);
            } else {
                saveMenuItem.setVisible(false);
                editMenuItem.setVisible(true);
            }
        }
    }

    @Override
    public void onCancel2() {
        if (geoTagConfirmationDialog != null) {
            geoTagConfirmationDialog.dismiss();
            geoTagConfirmationDialog = null;
        }
    }

    @Override
    public void showProgress(String message) {
        showCancelableProgress(message);
    }

    /**
     * Hides the toolbar spinner; callers include setupMap, a missing last-known fix and the end of
     * a camera animation.
     */
    public final void hideProgress() {
        if (progressShowing) {
            progressShowing = false;
        }
        toolBarProgressBar.setVisibility(View.GONE);
    }

    public final void removeMarker() {
        if (marker != null) {
            marker.remove();
        }
    }

    public final void setupMap() {
        // The spinner is shown first and hidden once setup finishes or a camera move completes.
        toolBarProgressBar.setVisibility(View.VISIBLE);
        try {
            if (googleMap == null)
                return;

            // Enabling the my-location layer throws SecurityException without location permission,
            // which leads to the permission request below.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);

            googleMap.setPadding(0, 50, 0, 5);

            googleMap.setOnMyLocationButtonClickListener(this);

            googleMap.setOnMyLocationChangeListener(this);

            if (mapTypeController != null) {
                mapTypeController.map = googleMap;
                // The stored layer is read from default shared preferences under map_layer_key,
                // falling back to 1 when nothing is stored.
                googleMap.setMapType(PreferenceManager.getDefaultSharedPreferences(mapTypeController.context).getInt("map_layer_key", 1));
                mapTypeController.setMapLayer(GoogleMap.MAP_TYPE_HYBRID);
            }

            hideProgress();
        } catch (SecurityException e) {
            closeProgress();
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };

            if (getPermissionGranter() != null) {
                // When requestPermissions returns false, updates start and setup runs again
                // directly. When it returns true, the answer comes back through
                // onRequestPermissionsResult.
                boolean permissionRequested = getPermissionGranter().requestPermissions(123, permissions);

                if (!permissionRequested) {
                    // Start location updates
                    startLocationUpdates();
                    setupMap();
                }
                // Otherwise the result arrives in onRequestPermissionsResult
            }
        }
    }


    public void startLocationUpdates() {
        // Both location sources are stopped first, so repeated calls never leave two registrations
        // active.
        stopLocationUpdates();
        if (locationFinder != null)
            locationFinder.stopLocationUpdates();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns only when both fine and coarse permission are denied; either one alone lets
            // it continue.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        try {
            // Asks the GPS provider for fixes at most every 1000 ms and 1 metre, delivered to
            // onLocationChanged.
            locationManager
                    .requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            1000,
                            1,
                            this);
        }catch(SecurityException e){

        }catch(IllegalArgumentException e){
            e.getMessage();
        }
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null)
        {
            hideProgress();

        }
        if (location != null) {
            // a last known location younger than one minute is used directly
            if (System.currentTimeMillis() - location.getTime() < 60000) {
                moveCameraTo(location);
            }
            else
            {
                locationFinder = new LocationTracker(this);
                locationFinder.updateListener = this;
                locationFinder.requestLocationUpdates();
            }
        }
        else {
            locationFinder = new LocationTracker(this);
            locationFinder.updateListener = this;
            locationFinder.requestLocationUpdates();
        }
    }

    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    /**
     * Replaces any previous marker and records the new position as selectedLatLng, the value
     * non-draggable Save uses.
     */
    public final void placeMarker(Location location) {
        if (googleMap == null)
            return;

        removeMarker();

        if (location != null) {
            selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            moveCameraTo(location);
            if (googleMap != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                if (pinRequired) {
                    // The pin is scaled from density-independent sizes. At density 2.0 the bitmap
                    // is 30 by 72 pixels. Without pinRequired the default marker icon is used.
                    float density = getResources().getDisplayMetrics().density;
                    Bitmap pinBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.ic_pin), (int) (15.0f * density), (int) (density * 36.0f), true);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(pinBitmap));
                }
                markerOptions.position(selectedLatLng);
                marker = googleMap.addMarker(markerOptions);
            }
        }
    }

    public final void moveCameraTo(Location location) {
        if (googleMap != null && location != null) {

            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

            // zoom 19, tilt 30, bearing 0
            CameraPosition cameraPosition = new CameraPosition(currentLocation, 19, 30, 0);
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    // The spinner clears only when the animation finishes; a cancelled animation
                    // leaves it as it is.
                    hideProgress();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * A true argument skips starting location updates. The Edit action and the settings result
     * pass true, while map readiness and the GPS check in onCreate pass false.
     */
    public final void showLocationPrompt(boolean stopLocationUpdates) {

        if(gpsEnabled) {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            removeMarker();
            updateMenuVisibility();

            // An existing tag is shown as a plain marker; the stored latitude and longitude
            // strings must parse as decimals, or parseDouble throws NumberFormatException.
            if (!pinRequired && land != null && land.getLatitude() != null) {

                if (googleMap != null) {
                    pinPointerLayout.setVisibility(View.GONE);
                    Location location = new Location("");
                    location.setLatitude(Double.parseDouble(land.getLatitude()));
                    location.setLongitude(Double.parseDouble(land.getLongitude()));
                    placeMarker(location);
                }
            } else {

                // In the pin branch the snackbar text explains the active mode and stays until
                // closed; the pointer overlay appears only in draggable mode.
                String msg;
                if(draggableMarker){
                    msg = getString(R.string.msg_geoTag_dragMap);
                }else {
                    msg = getString(R.string.msg_geoTag_pinLocation);
                }

                snackbar = Snackbar.make(coordinatorLayout, msg,
                        Snackbar.LENGTH_INDEFINITE);

                snackbar.setAction(getString(R.string.close_allCaps),new LayerClickListener(this));

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(getResources().getColor(R.color.grey8));
                int color = getResources().getColor(R.color.orange1);
                ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView().setTextColor(color);

                TextView textView = (TextView) snackbarView
                        .findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);

                snackbar.show();

                if (!stopLocationUpdates)
                    startLocationUpdates();

                if(draggableMarker){
                    pinPointerLayout.setVisibility(View.VISIBLE);
                }else{
                    pinPointerLayout.setVisibility(View.GONE);
                }
            }
        }
        // Runs even when GPS is off, so the menu always matches pinRequired.
        updateMenuVisibility();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        setupMap();
        // The prompt runs here so a GPS check that finished before the map was ready still takes
        // effect.
        showLocationPrompt(false);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // In non-draggable mode while placing a tag, every my-location change moves the marker and
        // the saved point.
        if (!draggableMarker&&pinRequired)
            placeMarker(location);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false keeps the map's default button behaviour of centring on the device.
        return false;
    }

    @Override
    public void onConfirm(Lands plot, Location location, boolean isFormsCloneEnabled) {

        Bundle bundle = new Bundle();
        bundle.putString("category", getString(R.string.module_elnotor_menu));
        bundle.putString("label", getString(R.string.feature_geotag));
        bundle.putString("action", getString(R.string.action_click));
        bundle.putString("customType", "elnoTorId");
        // elnoTor is read without a null check, so it must be set whenever the dialog can be
        // confirmed.
        bundle.putString("customValue", String.valueOf(elnoTor.getElnoTorId()));

        if (getApp() != null) {
            AnalyticsLogger.logEvent(getApp(), bundle);
        }

        // The coordinates are written before the dialog closes and the activity finishes.
        directUpdateLandWithGeoCoordinates(land, location);
        geoTagConfirmationDialog.dismiss();
        // Clone forms open only when the company setting is on now and the dialog's flag is set;
        // the success toast shows only when that flag is false.
        if(EvvoVikHelper.isCloneFormsEnabled(getHelper())&&isFormsCloneEnabled){
            onDialogPositiveButtonClick(elnoTor.getCropTypeId(),elnoTor.getFarmer_id(),elnoTor.get_id());
        }
        if(!isFormsCloneEnabled){
            showToast(R.string.landwithgeo);}
        // RESULT_OK tells the caller a tag was saved before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only request code 1104 is handled; any other code, and any result other than OK or
            // cancelled, is ignored.
            case 1104:
                // Get the user's response
                switch (resultCode) {
                    // The user turned on the location settings
                    case RESULT_OK:
                        // After GPS is switched on, updates and map setup run, then the prompt
                        // appears without restarting updates.
                        startLocationUpdates();
                        showGpsDialog(false);
                        setupMap();
                        gpsEnabled = true;
                        if (googleMap != null) {
                            showLocationPrompt(true);
                        }
                        break;
                    // The user was asked to change settings, but chose not to
                    case RESULT_CANCELED:
                        showToast(R.string.switch_on_gps_alert);
                        // Declining to switch GPS on closes the screen after a toast.
                        finish();
                        break;
                }
                break;
        }
    }
}
