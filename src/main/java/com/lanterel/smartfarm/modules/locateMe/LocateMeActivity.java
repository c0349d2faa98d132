/*
 * Shows a satellite map and a bottom-sheet list of farmer plot records whose local ids come from
 * the launching intent, and lets the user narrow both to a 1 km or 500 m radius. onCreate wires
 * the views, asks for the map asynchronously and loads the records. Each location fix recenters
 * the camera and reloads the records. loadFarmerCrops reads each record, stores its distance from
 * the device in the record's altitude field and sorts the list. showMarkersWithinDistance then
 * filters on that field, redraws markers and rebinds the list. Taps on a marker or list row open
 * the crops screen for that record; other row actions place a call or ask for directions.
 */
package com.lanterel.smartfarm.modules.locateMe;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.FarmerCropsActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.network.ApiClient;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.alertimage.ValueComparator;
import app.farm.core.ui.locate.LocateMeBottomSheetCallback;
import app.farm.core.ui.locate.PlotAdapter;
import app.farmer.data.FarmerRecord;

import app.analytics.AnalyticsLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocateMeActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener,
        View.OnClickListener, PlotAdapter.OnItemActionListener, GoogleMap.OnMarkerClickListener {
    public final static String TAG = LocateMeActivity.class.getSimpleName();
    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;

    public CheckedTextView filter1kmView;
    public CheckedTextView filter500mtrView;
    public ImageView maximizeButton;
    public ImageView minimizeButton;
    public LinearLayout mapUnavailableLayout;
    public LinearLayout maxMinLayout;
    public AdvancedTextView reloadMapText;
    public ImageView reloadMapButton;
    public LatLng currentLatLng;
    public BottomSheetBehavior bottomSheetBehavior;
    public RecyclerView recyclerView;
    public LinearLayout bottomSheetLayout;
    public View bottomSheetView;
    public PlotAdapter plotAdapter;
    /**
     * Every loaded record in sorted order. It is rebuilt by loadFarmerCrops and read by each call
     * to showMarkersWithinDistance.
     */
    public ArrayList<FarmerRecord> farmerCrops;
    public FarmDataStore elnoTorRepository;
    /**
     * Filled from the "farmerCropsLocalIdList" extra. It must be present, because loadFarmerCrops
     * calls isEmpty on it without a null check.
     */
    public ArrayList<Integer> elnoTorLocalIds;
    /**
     * Full display height in pixels. The map view is sized to a third of it, or to all of it when
     * maximized.
     */
    public int screenHeight;
    /**
     * The map view's own params object, captured once in onCreate. Later height changes mutate it
     * and set it again on the view.
     */
    public ViewGroup.LayoutParams mapLayoutParams;
    public DisplayMetrics displayMetrics;
    public ApiClient connectivityChecker;
    /**
     * Radius from the last filter call. It starts at 1 to match the 1 km filter highlighted in
     * onCreate, and loadFarmerCrops reuses it so a reload keeps the user's choice.
     */
    public double filterDistance = 1;

    @Override
    public void onItemAction(View v, int action, int position, FarmerRecord elnoTor) {
        // Action codes: 101 opens the crops screen, 102 calls the farmer, 103 opens directions.
        // Any other code is ignored.
        switch (action) {

            case 101:
                openFarmerCropsActivity(elnoTor);
                break;

            case 102:
                String mobileNumber = elnoTor.mobileNumber;
                if (mobileNumber == null || mobileNumber.trim().isEmpty()) {
                    showToast(R.string.msg_MobileNumberUnavailable);
                    break;
                }

                final String[] perms = {Manifest.permission.CALL_PHONE};
                // callFarmer runs right away only when requestPermissions returns false; 123 is
                // the request code for this permission request.
                if (!getPermissionGranter().requestPermissions(123, perms)) {
                    callFarmer(this, elnoTor);
                }
                break;

            case 103:
                // Directions need a location fix as the origin; without one, tapping does nothing.
                if (getCurrentLocation() != null) {
                    // The format string receives origin latitude and longitude, then the record's
                    // latitude and longitude, in that order.
                    String uri = String.format(getString(R.string.google_map_uri),
                            getCurrentLocation().getLatitude(),
                            getCurrentLocation().getLongitude(),
                            elnoTor.latitude,
                            elnoTor.longitude);
                    try {
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                        // This limits the intent to the one maps package. If that app is missing,
                        // any app that can view the link opens it instead.
                        intent.setPackage(getString(R.string.google_map_packageName));
                        startActivity(intent);
                    } catch (ActivityNotFoundException exp) {
                        try {
                            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
                        } catch (ActivityNotFoundException exp2) {
                            // no app can view the link; nothing is opened
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Each fix both recenters the camera and reloads the list, so distances and the filtered
        // set are recomputed against the newest position.
        super.onLocationUpdate(location);
        setLocationRequired(false);
        closeProgress();

        if (getCurrentLocation() != null) {
            moveCameraToCurrentLocation();
            loadFarmerCrops();
        } else {
            showToast(R.string.locaion_not_found);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locateme);
        setToolbar(R.string.lbl_plotNearMe);

        connectivityChecker = new ApiClient(this);
        // Read before loadFarmerCrops runs at the end of onCreate, which depends on it.
        elnoTorLocalIds = getIntent().getIntegerArrayListExtra("farmerCropsLocalIdList");
        mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        filter500mtrView = findViewById(R.id.filter_500mtr);
        filter1kmView = findViewById(R.id.filter_1km);
        // The 1 km chip starts highlighted to match the initial filterDistance of 1.
        setFilterSelected(filter1kmView, true);
        maximizeButton = findViewById(R.id.button_maximize);
        minimizeButton = findViewById(R.id.button_minimize);
        maximizeButton.setVisibility(View.VISIBLE);

        mapUnavailableLayout = findViewById(R.id.ll_map_unavailable);
        maxMinLayout = findViewById(R.id.ll_max_min);
        reloadMapText = findViewById(R.id.tv_reload_map);
        reloadMapButton = findViewById(R.id.iv_reloadMap);

        // When offline, the map view is hidden and a prompt is shown instead; the reload button in
        // onClick restores the map once a connection exists.
        if (connectivityChecker.isNetworkAvailable()) {
            maxMinLayout.setVisibility(View.VISIBLE);
        } else {
            if (mapFragment != null && mapFragment.getView() != null) {
                mapFragment.getView().setVisibility(View.INVISIBLE);
            }
            maxMinLayout.setVisibility(View.INVISIBLE);
            mapUnavailableLayout.setVisibility(View.VISIBLE);
            reloadMapText.setText(R.string.msg_locateMe_turn_on_internet);
        }

        bottomSheetLayout = findViewById(R.id.ll_bottomSheet);
        bottomSheetView = findViewById(R.id.llBottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        // The map fragment's view is read here without the null check used elsewhere, so the
        // layout must already supply it.
        mapLayoutParams = mapFragment.getView().getLayoutParams();

        // This usually runs before onMapReady, while googleMap is still null, so only the list is
        // filled. Markers appear on a later reload or filter tap. Records with no location fix
        // keep the altitude value read from storage, and the filter compares that value.
        loadFarmerCrops();
        filter1kmView.setOnClickListener(this);
        filter500mtrView.setOnClickListener(this);
        reloadMapButton.setOnClickListener(this);
        maximizeButton.setOnClickListener(this);
        minimizeButton.setOnClickListener(this);

        bottomSheetBehavior.setBottomSheetCallback(new LocateMeBottomSheetCallback(this));
        closeProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public void moveCameraToCurrentLocation() {
        // All three must exist. The camera moves only after both a location fix and a ready map,
        // whichever arrives last.
        if (getCurrentLocation() != null && mapFragment != null && googleMap != null) {
            currentLatLng = new LatLng(getCurrentLocation().getLatitude(), getCurrentLocation().getLongitude());
            // Zoom 15 is a street-level view. The map view shrinks to a third of the screen; for
            // example, a height of 1920 px gives 640 px.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f));
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            mapLayoutParams.height = screenHeight / 3;
            if (mapFragment.getView() != null) {
                mapFragment.getView().setLayoutParams(mapLayoutParams);
            }
            // Marker taps are wired only here, so markers drawn before a fix and a ready map both
            // exist do not respond to taps.
            googleMap.setOnMarkerClickListener(this);
        }
    }

    public final void loadFarmerCrops() {
        farmerCrops = new ArrayList<>();
        // An empty id list skips all reads, leaving an empty list with no toast.
        if (!elnoTorLocalIds.isEmpty()) {
            FarmerRecord elnoTor;
            elnoTorRepository = new FarmerRepositoryImpl(this);

            List<FarmerRecord> farmerCropsInDb = new ArrayList<>();

            for (int elnoTorLocalIdRow = 0, size = elnoTorLocalIds.size(); elnoTorLocalIdRow < size; elnoTorLocalIdRow++) {
                try {
                    // Ids whose read throws SQLException, or that return null, are skipped, so one
                    // bad row does not stop the rest.
                    elnoTor = elnoTorRepository.getEntityByFarmer(elnoTorLocalIds.get(elnoTorLocalIdRow));
                    if (elnoTor != null) {
                        Location current = getCurrentLocation();
                        if(current != null){
                            Location elnoTorLocation = new Location("ElnoTor");
                            elnoTorLocation.setLatitude(elnoTor.latitude);
                            elnoTorLocation.setLongitude(elnoTor.longitude);
                            // distance from the current location, compared against the filter radius
                            elnoTor.altitude = AnalyticsLogger.getDistance(current, elnoTorLocation);
                        }
                        farmerCropsInDb.add(elnoTor);
                    }
                } catch (SQLException exp) {
                    continue;
                }
            }

            // finish does not return from this method, so the code below still runs on the empty
            // list before the screen closes.
            if (farmerCropsInDb.isEmpty()) {
                showToast(getString(R.string.msg_locateMe_noPlot));
                finish();
            }

            farmerCrops.addAll(farmerCropsInDb);

            // Filtering keeps iteration order, so the list and the markers follow the order set by
            // ValueComparator.
            Collections.sort(farmerCrops, new ValueComparator());
        }

        // The radius uses the unit of the stored distance; 1 and 0.5 pair with the 1 km and 500 m
        // filters. The last radius shown is kept.
        showMarkersWithinDistance(true, filterDistance);
    }

    public final void showMarkersWithinDistance(boolean filter, double distance) {
        // Stored first so that a later reload applies the same radius.
        filterDistance = distance;
        if (filter && googleMap != null) {
            // clear removes every marker on the map, so a new filter does not leave markers from
            // the previous radius.
            googleMap.clear();
        }

        ArrayList<FarmerRecord> filteredFarmerCrops = new ArrayList<>();
        LatLng latLng;
        for (FarmerRecord it : farmerCrops) {
            // The bound is inclusive. With radius 0.5 and records at 0.3, 0.5 and 0.8, the first
            // two are kept.
            if (it.altitude <= distance) {
                filteredFarmerCrops.add(it);
            }
        }

        for (FarmerRecord it : filteredFarmerCrops) {
            latLng = new LatLng(it.latitude, it.longitude);
            if (googleMap != null) {
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_geo_tag_green));
                Marker marker = googleMap.addMarker(markerOptions);
                // The tag lets onMarkerClick recover the record without a lookup.
                marker.setTag(it);
            }
        }

        // A new adapter replaces the old one on every call, so the list always shows exactly the
        // filtered set.
        plotAdapter = new PlotAdapter(this, filteredFarmerCrops);
        plotAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plotAdapter);
    }

    @Override
    public void onClick(View v) {
        // The filter chips filter the list even when offline, but they re-request the map and
        // change the highlight only when online.
        switch (v.getId()) {
            case R.id.filter_1km:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                if (connectivityChecker.isNetworkAvailable()) {
                    if (mapFragment != null) {
                        mapFragment.getMapAsync(LocateMeActivity.this);
                    }
                    maxMinLayout.setVisibility(View.VISIBLE);
                    setFilterSelected(filter500mtrView, false);
                    setFilterSelected(filter1kmView, true);
                }

                showMarkersWithinDistance(true, 1);
                break;

            case R.id.iv_reloadMap:
                // When online, this branch restores the map and breaks without refiltering, so the
                // current radius and markers stay.
                if (connectivityChecker.isNetworkAvailable()) {
                    if (mapFragment != null && mapFragment.getView() != null) {
                        mapFragment.getView().setVisibility(View.VISIBLE);
                    }
                    maxMinLayout.setVisibility(View.VISIBLE);
                    mapUnavailableLayout.setVisibility(View.GONE);
                    if (mapFragment != null) {
                        mapFragment.getMapAsync(LocateMeActivity.this);
                    }
                    break;
                }
                // without a connection this falls through to the 500 m filter

            case R.id.filter_500mtr:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                if (connectivityChecker.isNetworkAvailable()) {
                    if (mapFragment != null) {
                        mapFragment.getMapAsync(LocateMeActivity.this);
                    }
                    maxMinLayout.setVisibility(View.VISIBLE);

                    setFilterSelected(filter500mtrView, true);
                    setFilterSelected(filter1kmView, false);
                }

                showMarkersWithinDistance(true, 0.5);
                break;

            case R.id.button_maximize:
                // A peek height of 0 with the collapsed state hides the sheet fully, and the map
                // takes the whole screen height.
                bottomSheetBehavior.setPeekHeight(0);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                maximizeButton.setVisibility(View.GONE);
                bottomSheetLayout.setVisibility(View.GONE);
                minimizeButton.setVisibility(View.VISIBLE);
                mapLayoutParams.height = screenHeight;
                if (mapFragment != null && mapFragment.getView() != null) {
                    mapFragment.getView().setLayoutParams(mapLayoutParams);
                }
                break;

            case R.id.button_minimize:
                // 400 dp converted to pixels; at a density of 2.0 this gives 800 px.
                int peekHeight = (int) (400 * getResources().getDisplayMetrics().density);
                bottomSheetLayout.setVisibility(View.VISIBLE);
                bottomSheetBehavior.setPeekHeight(peekHeight);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                minimizeButton.setVisibility(View.GONE);
                maximizeButton.setVisibility(View.VISIBLE);
                // Returns the map to the same third-of-screen height that
                // moveCameraToCurrentLocation sets.
                mapLayoutParams.height = screenHeight / 3;
                if (mapFragment != null && mapFragment.getView() != null) {
                    mapFragment.getView().setLayoutParams(mapLayoutParams);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every marker added in this class carries a FarmerRecord tag. Returning false lets the
        // map also run its default behavior of centering on the marker and showing its info
        // window.
        openFarmerCropsActivity((FarmerRecord) marker.getTag());
        return false;
    }

    public final void openFarmerCropsActivity(FarmerRecord elnoTor) {
        Intent intent = new Intent(this, FarmerCropsActivity.class);
        // FarmerCropsActivity receives these extras. The record's fatherNameTrn is passed under
        // the "MANAGMENT_TYPE" key as it stands.
        intent.putExtra("fromHomeActivity", false);
        intent.putExtra("elnoTorLocalId", elnoTor.elnoTorId);
        intent.putExtra("farmer_id", elnoTor.farmerId);
        intent.putExtra("isCallFromLocateMePlotActivity", true);
        intent.putExtra("MANAGMENT_TYPE", elnoTor.fatherNameTrn);
        startActivity(intent);
    }

    public final void setFilterSelected(CheckedTextView filterView, boolean isFilterSelected) {
        // Only the background changes to mark selection; the view's checked state is left
        // untouched.
        if (isFilterSelected) {
            filterView.setBackgroundResource(R.drawable.background_green);
        } else {
            filterView.setBackgroundResource(R.drawable.rounded_corners);

        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The map is stored before anything else so the other methods can draw on it. Camera
        // movement still waits for a location fix inside moveCameraToCurrentLocation.
        googleMap = map;
        if (googleMap == null) {
            return;
        }
        moveCameraToCurrentLocation();
        // 0 is PackageManager.PERMISSION_GRANTED. The blue location dot is enabled when either
        // fine or coarse location has been granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0){
        googleMap.setMyLocationEnabled(true);
        }
    }
}
