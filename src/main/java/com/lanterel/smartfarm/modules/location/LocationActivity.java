/*
 * Lists stored location records sorted by name, lets the user filter them by text, and writes the
 * device's current coordinates onto a selected record. onCreate fills the search-type spinner and
 * starts LoadLocationsTask. That task puts its result into the adapter before the text watchers
 * are attached, so filtering only ever works on loaded data. Geo-tagging goes through
 * geoTagCurrentLocation. With a fix, it writes coordinates to every stored row that shares the
 * selected LocationId and starts one GeoTagSyncTask per row, and each task reloads the list
 * afterwards. Without a fix, it sets waitingForLocation and starts tracking, and onLocationUpdate
 * retries the geo-tag once a location arrives.
 */
package com.lanterel.smartfarm.modules.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.LocationMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;

import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.farmer.form.FormTextUtils;
import app.location.ui.LocationFilterListener;
import app.location.ui.LocationListAdapter;
import app.location.ui.LocationNameComparator;
import app.repository.UserTransactionSync;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationActivity extends BaseActivity {

	public static final String TAG = LocationActivity.class.getSimpleName();
	public EditText searchBox;
	public LocationListAdapter adapter;
	/**
	 * onPostExecute treats searchType 1 as the search box and 2 as the autocomplete field, and the
	 * same value becomes the key of the filter query.
	 */
	public int searchType;
	public ArrayList<String> searchTypes;
	/**
	 * Adapter index that geoTagCurrentLocation tags and that the list scrolls to after a load; at
	 * 0 no scroll is made.
	 */
	public int selectedPosition = 0;
	/**
	 * Set when a geo-tag had to wait for a fix; onLocationUpdate acts on the next update and then
	 * clears it.
	 */
	public boolean waitingForLocation = false;
	public Spinner searchTypeSpinner;
	public AutoCompleteTextView geoAutoComplete;
	public ListView listView;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 257 is handled. OK starts tracking and shows progress while no fix
		// exists yet; cancel shows the GPS dialog with false and drops any stored location.
		if (requestCode == 257) {
			switch (resultCode) {
				case Activity.RESULT_OK:
					startLocationTracking();
					if (getCurrentLocation() == null) {
						showProgress(getString(R.string.loading_txt_get_location));
					}
					break;
				case Activity.RESULT_CANCELED:
					showGpsDialog(false);
					setCurrentLocation(null);
					break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLocationRequired(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locationlist);

		if (getCurrentUser() != null) {
			setLanguage(getApp(), getCurrentUser().getPreferredLanguageCode());
		}
		setToolbar(R.string.location_title);

		AnalyticsLogger.logScreen(getApp(), getString(R.string.module_location), this);
		searchTypeSpinner = findViewById(R.id.searchType);
		searchBox = findViewById(R.id.locationsearchbox);
		geoAutoComplete = findViewById(R.id.geoautocomplete);
		listView = findViewById(R.id.list);

		// The spinner shows these labels in this order, so position 0 is all locations, 1 location
		// type and 2 location.
		searchTypes = new ArrayList<>();
		searchTypes.add(getString(R.string.alllocations));
		searchTypes.add(getString(R.string.locationtype));
		searchTypes.add(getString(R.string.location));

		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, searchTypes);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		searchTypeSpinner.setAdapter(spinnerAdapter);

		searchTypeSpinner.setOnItemSelectedListener(new LocationFilterListener(this));
		// The adapter is created after execute, which still works: onPostExecute runs on the main
		// thread only after onCreate returns, and by then adapter and its listener are set.
		LoadLocationsTask task = new LoadLocationsTask();
		task.execute();
		adapter = new LocationListAdapter(this);
		adapter.listener = new LocationItemClickHandler(this);
	}

	/**
	 * The list's click handler; the adapter reaches this screen through it when a row's geo-tag
	 * icon is tapped.
	 */
	public static class LocationItemClickHandler implements LocationListAdapter.OnLocationClickListener {

		/**
		 * Holds the screen, since a static nested class has no implicit reference to it.
		 */
		public final LocationActivity activity;

		public LocationItemClickHandler(LocationActivity activity) {
			this.activity = activity;
		}

		public void onLocationClicked(LocationMaster locationMaster) {
		}
	}

	public TextWatcher searchTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (adapter != null) {
				// Builds a one-entry JSON-style query keyed by searchType; with searchType 1 and
				// the text "rice" it is {"1":"rice"}.
				String query = FormTextUtils.startBuilder("{\"").append(searchType).append("\":\"").append(s)
						.append("\"}").toString();
				// the adapter's filter is created on first use
				if (adapter.filter == null) {
					adapter.filter = adapter.new LocationFilter();
				}
				// The adapter's filter does the matching, and filterListener receives the match
				// count when it finishes.
				adapter.filter.filter(query, filterListener);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Receives the number of matches after each filter run; the count is not used.
	 */
	public Filter.FilterListener filterListener = new Filter.FilterListener() {

		@Override
		public void onFilterComplete(int count) {
		}
	};

	/**
	 * Async Task used to load the locations asynchronously
	 */
	public class LoadLocationsTask extends AsyncTask<Void, Void, List<LocationMaster>> {

		@Override
		public void onPreExecute() {
			showProgress(getString(R.string.fetchinglocationlistmessage));
		}

		@Override
		public List<LocationMaster> doInBackground(Void... params) {
			List<LocationMaster> locations = null;

			// Any RuntimeException leaves the result null, including the one Collections.sort
			// throws when the helper returns null.
			try {
				locations = getHelper().getLocationMasters();
				Collections.sort(locations, new LocationNameComparator(this));
			} catch (RuntimeException ex) {
				// a null result is reported as a loading error
				locations = null;
			}
			return locations;
		}

		@Override
		public void onPostExecute(List<LocationMaster> locations) {
			closeProgress();

			// A null list and an empty list both close the screen, each with its own toast, so the
			// list view is only set up when there are rows.
			if (locations == null) {
				showToast(R.string.errorfetchinglocation);
				finish();
			} else if (locations.isEmpty()) {
				showToast(R.string.nolocationrecordsmessage);
				finish();
			} else {
				// The full list and the filtered list start as the same list, so every row shows
				// until a search runs.
				adapter.locations = locations;
				adapter.filteredLocations = locations;
				listView.setAdapter(adapter);
				if (adapter != null) {
					switch (searchType) {
						case 1:
							// Writing a field's own text back re-runs any text watchers already
							// attached, which on a reload after geo-tagging reapplies the active
							// search; setSelection then puts the cursor at the end.
							searchBox.setText(searchBox.getText());
							searchBox.setSelection(searchBox.getText().length());
							break;
						case 2:
							geoAutoComplete.setText(geoAutoComplete.getText());
							geoAutoComplete.setSelection(geoAutoComplete.getText().length());
							break;
					}
				}
				if (selectedPosition > 0) {
					listView.setSelection(selectedPosition);
				}
				adapter.notifyDataSetChanged();

				// Watchers are attached only here, after the adapter holds data, so typing before
				// the load finishes does not filter.
				searchBox.addTextChangedListener(searchTextWatcher);
				geoAutoComplete.addTextChangedListener(searchTextWatcher);
			}
		}
	}

	public class GeoTagSyncTask extends AsyncTask<Void, Void, Void> {

		public LocationMaster locationMaster;
		/**
		 * Set on the background thread when the sync throws SQLException, and read in
		 * onPostExecute to pick the toast.
		 */
		private boolean syncFailed = false;

		public GeoTagSyncTask(LocationMaster locationMaster) {
			this.locationMaster = locationMaster;
		}

		@Override
		public void onPreExecute() {
			showProgress(getString(R.string.fetchingLocationmessage));
		}

		@Override
		public Void doInBackground(Void... params) {
			try {
				// Sends just this one record through UserTransactionSync by wrapping it in a
				// single-item list.
				UserTransactionSync transactionSync = new UserTransactionSync(LocationActivity.this);
				ArrayList<LocationMaster> masters = new ArrayList<>();
				masters.add(locationMaster);
				transactionSync.syncLocationMasters(masters);
			} catch (SQLException e) {
				// the location list is reloaded regardless
				Log.e(TAG, "Geo-tag sync failed", e);
				syncFailed = true;
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			closeProgress();
			// Reloads the list whether or not the sync worked, so the screen shows the records as
			// stored locally.
			new LoadLocationsTask().execute();
			showToast(syncFailed ? R.string.somethingwentwrong : R.string.geo_tag_success);
		}
	}

	@Override
	public void onLocationUpdate(Location location) {
		super.onLocationUpdate(location);
		setLocationRequired(false);
		closeProgress();
		// Only updates that follow a geo-tag attempt made without a fix act here. The flag is
		// cleared even when no location came, so one failed wait ends with a toast rather than
		// further retries.
		if (waitingForLocation) {
			if (getCurrentLocation() != null) {
				geoTagCurrentLocation();
			} else {
				showToast(R.string.locaion_not_found);
			}
			waitingForLocation = false;
		}

	}

	public final void geoTagCurrentLocation() {

		if (getCurrentLocation() != null) {
			Bundle bundle = new Bundle();
			bundle.putString("category", getString(R.string.module_location));
			bundle.putString("label", getString(R.string.feature_geotag));
			bundle.putString("action", getString(R.string.action_click));
			AnalyticsLogger.logEvent(getApp(), bundle);
			// The record to tag is the adapter item at selectedPosition, but every stored row with
			// its LocationId is updated, not only that item.
			LocationMaster locationMaster = adapter.getItem(selectedPosition);
			ContentTransactionStore<LocationMaster> transactionStore = new ContentTransactionStore<>(this);
			List<LocationMaster> masters = transactionStore.findAllBy(LocationMaster.class, "LocationId",
					locationMaster.getLocationId());
			for (LocationMaster master : masters) {
				master.setSynced(false);
				master.setLatitude(getCurrentLocation().getLatitude());
				master.setLongitude(getCurrentLocation().getLongitude());
				// Coordinates are also stored as "latitude,longitude"; a fix at 12.5, 77.25 gives
				// "12.5,77.25".
				master.setCoordinates(getCurrentLocation().getLatitude() + "," + getCurrentLocation().getLongitude());
				transactionStore.save(master);
				TransactionBuilder transactionBuilder = new TransactionBuilder(this);
				transactionBuilder.transactionName = getString(R.string.location_tran);
				transactionBuilder.entityType = "LocationMaster";
				transactionBuilder.referenceId = master.get_id();
				transactionBuilder.location = getCurrentLocation();
				transactionBuilder.buildTransaction();
				// Each matching row gets its own sync task, so two matching rows mean two syncs
				// and two list reloads.
				new GeoTagSyncTask(master).execute();
			}
		} else {
			// Without a fix the attempt is parked: waitingForLocation lets onLocationUpdate finish
			// the tag when a location arrives.
			setLocationRequired(true);
			showGpsDialog(true);
			waitingForLocation = true;
			LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// Tracking starts only while the GPS provider is enabled; otherwise the GPS enable
			// dialog is shown instead.
			if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				startLocationTracking();
				if (getCurrentLocation() == null) {
					showProgress(getString(R.string.loading_txt_get_location));
				}
			} else {
				showGPSEnableDialog();
			}
		}

	}
}
