/*
 * Shows satellite tile imagery for one plot on a map, with a horizontal list of image dates to
 * switch between. onCreate reads the satellite records and the crop from the intent, sorts the
 * records by date, builds one label per record and starts a background task that fetches the tile
 * URL for the first record's raster id. onMapReady draws the plot outline, centres the camera and
 * a marker on the plot, and adds a tile overlay backed by tileProvider. tileProvider builds every
 * tile address from the shared tileUrl field. Choosing a date updates selectedDate and rasterId,
 * reruns the task and asks for the map again. When the task finishes, it stores the new URL and
 * clears the overlay's tile cache so tiles are requested again.
 */
package com.lanterel.smartfarm.modules.elnotor.salelliteImage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorSatelliteDataDTO;
import com.lanterel.smartfarm.core.entity.dto.SatelliteDataDTO;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.network.ApiClient;
import app.farm.datefilter.DateFilterAdapter;
import app.farm.datefilter.SatelliteDateComparator;
import app.util.MapUtils;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.UrlTileProvider;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class SatelliteImageActivity extends BaseActivity implements OnMapReadyCallback, DateFilterAdapter.OnDateSelectedListener {

    public static final String TAG = SatelliteImageActivity.class.getSimpleName();
    public FarmerCrops elnoTor;
    public SupportMapFragment mapFragment;
    public com.google.android.gms.maps.GoogleMap map;
    public LatLng center;
    /**
     * selectedDate and rasterId are always set together from the same list index. rasterId is sent
     * in the tile URL request, and a non-empty selectedDate decides whether onMapReady adds an
     * overlay.
     */
    public String selectedDate;
    public Integer rasterId;

    /**
     * Holds one label per record in satelliteDataList, in the same order after the sort, so one
     * adapter position indexes both lists.
     */
    public ArrayList<String> dateList = new ArrayList<String>();

    public RecyclerView dateRecycler;
    public ApiClient apiClient;
    /**
     * Replaced on every map callback and then fed each plot point.
     */
    public LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    public TileOverlay tileOverlay;
    public ArrayList<ElnoTorSatelliteDataDTO> satelliteDataList;
    public String tileUrl;
    /**
     * The URL is built when each tile is requested, so it uses whatever tileUrl holds at that
     * moment. For example, with tileUrl "T" and z=18, x=5, y=7 it requests "T/18/5/7/". While
     * tileUrl is still null the string has no protocol, so the URL constructor throws and null is
     * returned, which means no tile for that position.
     */
    public TileProvider tileProvider = new UrlTileProvider(256, 256) {
        @Override
        public URL getTileUrl(final int x, final int y, final int z)   {
            try {
                return new URL(tileUrl+ '/'+z + '/'+x+'/'+y+'/');
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satellite_image);
        Intent intent = getIntent();
        // The crop's coordinate string is read later in onMapReady to draw the plot.
        satelliteDataList = (ArrayList<ElnoTorSatelliteDataDTO>) intent.getSerializableExtra("satelliteDataList");
        elnoTor = (FarmerCrops) intent.getSerializableExtra("elnoTor");
        if (satelliteDataList != null && !satelliteDataList.isEmpty()) {
            // After sorting, index 0 becomes both the first selection and the date in the
            // toolbar's last-update label.
            Collections.sort(satelliteDataList, new SatelliteDateComparator(this));
            dateList.clear();
            for (ElnoTorSatelliteDataDTO satelliteDataDTO : satelliteDataList) {
                dateList.add(satelliteDataDTO.parseDate());
            }
            selectedDate = dateList.get(0);
            satelliteDataList.get(0).getPlotId();
            rasterId = satelliteDataList.get(0).getId();
            // The fetch starts before the map is ready; the two finish in either order.
            loadSatelliteTiles();
        }
        // With no records, the label date is empty, no task runs and selectedDate stays null, so
        // the map shows no overlay.
        setToolbar(getString(R.string.lbl_satelliteImage), getString(R.string.lbl_lastUpdateOn, dateList.isEmpty() ? "" : dateList.get(0)), false);
        apiClient = new ApiClient(this);
        dateRecycler = (RecyclerView) findViewById(R.id.rvDateWiseFilter);
        dateRecycler.setLayoutManager(new LinearLayoutManager(SatelliteImageActivity.this, RecyclerView.HORIZONTAL, false));
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.satelliteMapFragment);
        mapFragment.getMapAsync(this);

        DateFilterAdapter dateFilterAdapter = new DateFilterAdapter(this, dateList);
        // Taps in the list call onDateSelected with the tapped position.
        dateFilterAdapter.listener = this;
        dateRecycler.setVisibility(View.VISIBLE);
        dateRecycler.setAdapter(dateFilterAdapter);
        AnalyticsLogger.logFeature(getApp(),getString(R.string.feature_changeSatelliteImage),this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove the tile overlay from the map
        if (tileOverlay != null) {
            tileOverlay.remove();
        }
    }

    public final void loadSatelliteTiles() {
        // The task runs without blocking the caller; tileUrl is updated in onPostExecute and
        // keeps its previous value until then.
        new SatelliteUrlTask().execute();
    }

    @Override
    public void onMapReady(com.google.android.gms.maps.GoogleMap googleMap) {
        map = googleMap;
        if (map != null) {
            map.clear();
            // If neither location permission is granted, the method returns right after clearing
            // the map, so no outline, marker or overlay is drawn.
            if (ActivityCompat.checkSelfPermission(SatelliteImageActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(SatelliteImageActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            map.setMyLocationEnabled(true);
            // The string holds comma-separated points, each with a space between latitude and
            // longitude. Every point needs that space, because otherwise indexOf returns -1 and
            // substring throws. For example, "10 20,12 22" gives points (10,20) and (12,22) and
            // the centre (11,21).
            String coordinates = elnoTor.getCoordinates();
            String[] coordinateval = coordinates.split(",");
            double lat = 0.0, lng = 0.0;
            boundsBuilder = new LatLngBounds.Builder();
            PolygonOptions h = new PolygonOptions();
            // Each point is "lat lng"; the centre is the average of all points
            for (String point : coordinateval) {
                String latpoint = point.substring(0, point.indexOf(' '));
                String lngpoint = point.substring(point.indexOf(' ') + 1);
                LatLng latLng1 = new LatLng(Double.parseDouble(latpoint), Double.parseDouble(lngpoint));
                lat += Double.parseDouble(latpoint);
                lng += Double.parseDouble(lngpoint);

                h.add(latLng1);
                boundsBuilder.include(latLng1);
            }
            center = new LatLng(lat / coordinateval.length, lng / coordinateval.length);

            // The gap, dash, gap pattern draws the outline as a dashed line.
            List<PatternItem> PATTERN_POLYGON_ALPHA = Arrays.asList(new PatternItem[]{new com.google.android.gms.maps.model.Gap(5.0F), new com.google.android.gms.maps.model.Dash(8.0F), new com.google.android.gms.maps.model.Gap(5.0F)});
            h.strokeColor(-1);
            h.strokeWidth(5.0F);
            h.strokePattern(PATTERN_POLYGON_ALPHA);
            MapUtils.checkNotNull(map.addPolygon(h));

            // Move the location button to the top left corner
            View locationButton = mapFragment.getView().findViewById(1);
            if (locationButton != null && locationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                // 10dp is converted to pixels, and the top margin is six times that. For example,
                // at density 2 the margin is 20px and the top margin is 120px.
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                rlp.setMargins(margin, margin * 6, margin, margin);
            }

            // 2 is the satellite map type
            map.setMapType(2);
            map.setMyLocationEnabled(true);
            // Zoom 18 with no tilt and no bearing, centred on the average of the plot points.
            CameraPosition cameraPosition = new CameraPosition(center, 18, 0, 0);
            com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
            markerOptions.position(center);
            Marker selectedPlotMarker = map.addMarker(markerOptions);
            selectedPlotMarker.setVisible(true);
            com.google.android.gms.maps.CameraUpdate cameraUpdate = MapUtils.newCameraPosition(cameraPosition);
            map.moveCamera(cameraUpdate);
            map.getUiSettings().setMyLocationButtonEnabled(true);


            // A tile overlay is added only when a date has been selected. Each map callback clears
            // the map, adds a new one and stores it in tileOverlay.
            if (selectedDate != null && selectedDate.length() > 0) {
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                tileOverlayOptions.tileProvider(this.tileProvider);
                TileOverlay weatherTiles;
                weatherTiles = map.addTileOverlay(tileOverlayOptions);
                tileOverlay = weatherTiles;
                weatherTiles.setVisible(true);
            }
        }
    }

    @Override
    public void onDateSelected(int i) {
        // Without a network nothing changes except a toast, so the old date and tiles stay on
        // screen.
        if (apiClient.isNetworkAvailable()) {
            AnalyticsLogger.logFeature(getApp(),getString(R.string.feature_changeSatelliteImage),this);
            // The same index selects both the label and the record, which relies on dateList
            // following satelliteDataList's order.
            selectedDate = dateList.get(i);
            rasterId = satelliteDataList.get(i).getId();
            loadSatelliteTiles();
            // Requesting the map again makes onMapReady clear and redraw, adding a new overlay. If
            // the task finishes first, the new overlay already uses the new URL. If it finishes
            // later, onPostExecute clears the cache of this new overlay.
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.satelliteMapFragment);
            mapFragment.getMapAsync(this);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * Runs on the task's background thread and reads rasterId from the activity. It returns null
     * when the request fails and the parsed DTO's url when parsing succeeds. If parsing throws or
     * yields null, it returns the raw response body.
     */
    public static String fetchTileUrl(SatelliteImageActivity activity) {
        ApiClient apiClient = new ApiClient(activity);
        HashMap<String, Object> response = apiClient.get("https://tilesapi.example/plotRisk/tiles/?raster_id="+activity.rasterId + "&source=smartfarm&tiletype=ndvi");
        String json = null;
        if (apiClient.isSuccess(response)) {
            String data = (String) apiClient.getResponse(response);
            json = data;

            try {
                SatelliteDataDTO satelliteDataDTO = LoganSquare.parse(json, SatelliteDataDTO.class);
                if(satelliteDataDTO != null) {
                    json = satelliteDataDTO.getUrl();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return json;
    }


    /**
     * Shows a progress dialog, calls fetchTileUrl off the main thread, then stores the result on
     * the main thread.
     */
    public class SatelliteUrlTask extends AsyncTask<Void, Void, String> {

        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SatelliteImageActivity.this);
            progressDialog.setMessage("Processing...");
            progressDialog.show();
        }

        @Override
        public String doInBackground(Void... voids) {
            return fetchTileUrl(SatelliteImageActivity.this);
        }

        @Override
        public void onPostExecute(String url) {
            super.onPostExecute(url);
            progressDialog.dismiss();
            if (url != null) {
                url = url.replace("http://", "https://");
            }
            tileUrl = url;
            // Clearing the cache makes the overlay request its tiles again through tileProvider,
            // now with the new tileUrl.
            if (tileOverlay != null) {
                tileOverlay.clearTileCache();
            }
        }
    }
}
