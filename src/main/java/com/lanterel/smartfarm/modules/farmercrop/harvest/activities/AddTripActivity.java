/*
 * Lets the user record a harvest trip for one crop by choosing a schedule, a harvest date no
 * earlier than sowing and an expected quantity, then saves it locally and tries to send it to the
 * server. onCreate reads the crop's identifiers from intent extras and loads the local crop
 * record. showScheduleDialog pages schedules into a dialog through ScheduleLoadTask. setSchedule
 * then starts TripCountTask for the trip number and UnitNameTask for the unit label. Saving builds
 * an ElnoTorHarvestSchedule from these shared public fields and runs SaveScheduleTask, which
 * returns RESULT_OK and closes the screen.
 */
package com.lanterel.smartfarm.modules.farmercrop.harvest.activities;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorHarvestScheduleDTO;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSchedule;
import com.lanterel.smartfarm.core.entity.models.FarmerCrops;
import com.lanterel.smartfarm.core.entity.models.HarvestSchedule;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.repository.FarmDataStore;
import app.repository.FarmerRepositoryImpl;
import app.harvest.receive.HarvestScheduleAdapter;
import app.elnotor.harvest.listeners.ShowScheduleClickListener;
import app.elnotor.harvest.listeners.TripScrollListener;
import app.elnotor.harvest.listeners.TripSearchListener;
import app.elnotor.harvest.listeners.ScheduleSelectedListener;
import app.alertimage.TransactionBuilder;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;
import common.services.AppServices;

import java.util.ArrayList;
import java.util.List;

public class AddTripActivity extends BaseActivity
		implements View.OnClickListener, HarvestScheduleAdapter.ScheduleSelectListener {

	public final String TAG = AddTripActivity.class.getName();
	public AdvancedEditText harvestDateEdit, scheduleNameEdit;
	public NumericEditText expectedQtyEdit;
	public AdvancedTextView saveButton, cancelButton;
	/**
	 * sowingDateText stays null when the crop has no sowing date, and the harvest date picker then
	 * does not open.
	 */
	public String sowingDateText, farmerName, plotNo, cropName;
	public FarmerCrops elnoTor;
	public int elnoTorId, elnoTorLocalId;
	/**
	 * Both flags are written by ScheduleLoadTask; listEmpty becomes true when a page comes back
	 * empty or null, and resetAdapter clears it.
	 */
	public boolean isLoading, listEmpty;
	public ScheduleLoadTask loadTask;
	/**
	 * Set by ScheduleLoadTask and read at save time to choose ReferenceTableId.
	 */
	public boolean isPlanSchedule;
	public RecyclerView scheduleList;
	public ProgressBar progressBar;
	public String searchQuery;
	public HarvestScheduleAdapter scheduleAdapter;
	/**
	 * Collects every page loaded so far; when it holds exactly one schedule after a load, that
	 * schedule is selected automatically.
	 */
	public List<HarvestSchedule> schedules = new ArrayList<>();
	/**
	 * Row offset of the next page to load; it grows by 20 after each non-empty page and
	 * resetAdapter sets it back to 0.
	 */
	public int pageOffset = 0;
	public Dialog dialog;
	public HarvestSchedule selectedSchedule;
	/**
	 * Stays 0 until TripCountTask finishes; while it is 0 the saved schedule gets no trip number.
	 */
	public int tripNumber = 0;
	public TextView tripText, unitText;
	public Crops crop;
	public DatabaseHelper dbHelper;
	public FarmDataStore apiService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_trip_activity);
		this.apiService = new FarmerRepositoryImpl(this);
		this.dbHelper = getHelper();
		Bundle bundle = getIntent().getExtras();
		// Without extras every crop field keeps its default, including elnoTorLocalId of 0.
		if (bundle != null && !bundle.isEmpty()) {
			farmerName = bundle.getString("farmerName");
			plotNo = bundle.getString("plotNo");
			crop = (Crops) bundle.getSerializable("crop");
			cropName = bundle.getString("cropName");
			elnoTorId = bundle.getInt("elnoTorId");
			// The crop record is looked up by the "elnoTor_id" extra as a row id, while the
			// "elnoTorId" extra is only copied onto the saved schedule.
			elnoTorLocalId = bundle.getInt("elnoTor_id");
			elnoTor = dbHelper.getElnoTorByRowId(elnoTorLocalId);
			// The converted sowing date later sets the picker's lower bound.
			if (elnoTor.getSowingDate() != null && !elnoTor.getSowingDate().isEmpty())
				sowingDateText = DateUtils.toServerDateTime(this, elnoTor.getSowingDate());
		}

		tripText = findViewById(R.id.tvTrip);
		unitText = findViewById(R.id.tvUnit);
		harvestDateEdit = findViewById(R.id.etHarvestDate);
		expectedQtyEdit = findViewById(R.id.etExpectedHarvestQty);
		cancelButton = findViewById(R.id.atvCancel);
		saveButton = findViewById(R.id.atvSaveBtn);
		scheduleNameEdit = findViewById(R.id.etScheduleName);

		harvestDateEdit.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		scheduleNameEdit.setOnClickListener(new ShowScheduleClickListener(this));

		setToolbar(R.string.lbl_add_trip);
		setHeaderWithFarmerDetails(farmerName, cropName, plotNo, "", false);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.etHarvestDate:
				// The picker gets no upper limit; its lower limit is the start of the sowing day
				// in local time, in milliseconds.
				if (sowingDateText != null)
					DatePickers.showDatePickerWithRange(this, harvestDateEdit, null,
							DateUtils.startOfDayLocalMillis(this, sowingDateText));
				break;

			case R.id.atvSaveBtn:
				if (isDataValid()) {
					// Stays disabled until SaveScheduleTask finishes, so a second tap cannot start
					// another save.
					saveButton.setEnabled(false);
					ElnoTorHarvestSchedule schedule = new ElnoTorHarvestSchedule();
					String harvestDateString = harvestDateEdit.getText().toString();

					// The date text is parsed as displayed and rewritten in the server date-time
					// format.
					String harvestDate = DateUtils.formatServerDateTime(this,
							DateUtils.parseDateWithZone(this, harvestDateString, true));

					String expectedQtyString = expectedQtyEdit.getText().toString();

					if (!expectedQtyString.isEmpty())
						schedule.setExpectedQuantity(
								NumberFormatUtils.parseNumber(expectedQtyString, getLocale()).doubleValue());

					if (harvestDate != null)
						schedule.setHarvestDate(harvestDate);

					if (tripNumber != 0)
						schedule.setTripNumber(tripNumber);

					// The new trip links to the chosen schedule only when that schedule has an id.
					if (selectedSchedule != null
							&& selectedSchedule.getHarvestScheduleId() != null) {
						schedule.setReferenceId(selectedSchedule.getHarvestScheduleId());
						schedule.setHarvestScheduleName(selectedSchedule.getHarvestScheduleName());
					}

					schedule.setElnoTor_id(elnoTorLocalId);
					schedule.setActive(true);
					schedule.setSynced(false);
					schedule.setElnoTorId(elnoTorId);
					schedule.setClientId(AppUtils.generateUuid());

					// ReferenceTableId 2 marks a trip on a harvest-plan schedule and 1 a trip on
					// the crop's default schedule; the loader's default branch searches for rows
					// with value 1.
					if (isPlanSchedule)
						schedule.setReferenceTableId(2);
					else
						schedule.setReferenceTableId(1);

					new SaveScheduleTask(schedule).execute();
				}
				break;

			case R.id.atvCancel:
				finish();
				break;

		}

	}

	/**
	 * The checks run in order: schedule, then date, then quantity. Only the first failure is
	 * reported as a toast.
	 */
	private boolean isDataValid() {
		boolean valid = true;
		if (selectedSchedule == null) {
			valid = false;
			showToast(R.string.lbl_select_schedule);
		} else if (harvestDateEdit.getText() != null && FormTextUtils.isAdvancedInputEmpty(harvestDateEdit)) {
			valid = false;
			showToast(R.string.enter_harvest_date);
		} else if (expectedQtyEdit.getText() == null || FormTextUtils.isInputEmpty(expectedQtyEdit)) {
			valid = false;
			showToast(R.string.enter_expected_qty);
		}
		return valid;
	}

	public class SaveScheduleTask extends AsyncTask<Void, Void, Void> {
		public ElnoTorHarvestSchedule schedule;

		SaveScheduleTask(ElnoTorHarvestSchedule schedule) {
			this.schedule = schedule;
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			showProgress(getString(R.string.please_wait));
		}

		@Override
		public Void doInBackground(Void... voids) {
			saveSchedule(AddTripActivity.this, schedule);
			return null;
		}

		/**
		 * The confirmation appears whatever the server returned, because saveSchedule has already
		 * stored the row locally.
		 */
		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(result);
			closeProgress();
			saveButton.setEnabled(true);
			showToast(R.string.datasaved);
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Runs on the background thread. The schedule is saved locally first, and schedule.get_id()
	 * then serves as the reference for the transaction record and the server call. Only when the
	 * server returns a positive ElnoTorHarvestScheduleId is the row marked synced, given that id
	 * and saved again. Otherwise it stays saved with synced false.
	 */
	public static void saveSchedule(AddTripActivity activity, ElnoTorHarvestSchedule schedule) {
		DatabaseHelper helper = activity.getHelper();
		new ContentTransactionStore<>(helper.dataSource).save(schedule);
		ElnoTorHarvestScheduleDTO dto = AppServices.getHarvestScheduleMapper(activity.getHelper())
				.mapToDTO(schedule);
		TransactionBuilder transactionBuilder = new TransactionBuilder(activity);
		transactionBuilder.transactionName = activity.getString(R.string.add_scheduled_harvest);
		transactionBuilder.entityType = "ElnoTorHarvestSchedule";
		transactionBuilder.referenceId = schedule.get_id();
		transactionBuilder.location = activity.getCurrentLocation();
		transactionBuilder.buildTransaction();
		dto = activity.apiService.saveHarvestSchedule(dto, schedule.get_id());
		if (dto != null && dto.getElnoTorHarvestScheduleId() != null
				&& dto.getElnoTorHarvestScheduleId() > 0) {
			schedule.setSynced(true);
			schedule.setElnoTorHarvestScheduleId(dto.getElnoTorHarvestScheduleId());
			DatabaseHelper syncedHelper = activity.getHelper();
			new ContentTransactionStore<>(syncedHelper.dataSource).save(schedule);
		}
	}

	/**
	 * Cancelling here stops a pending page load from updating the dialog after the screen is
	 * stopped.
	 */
	@Override
	public void onStop() {
		super.onStop();
		cancelLoadTask();

	}

	/**
	 * Loads one page of schedules for the dialog, using harvest-plan schedules when the crop has a
	 * plan and otherwise a single default entry.
	 */
	public class ScheduleLoadTask extends AsyncTask<Void, Void, List<HarvestSchedule>> {

		@Override
		public void onPreExecute() {
			isLoading = true;
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public List<HarvestSchedule> doInBackground(Void... voids) {

			if (elnoTor != null && elnoTor.getHarvestPlanId() > 0) {
				// Next page of 20 plan schedules, optionally filtered by name
				DatabaseHelper helper = getHelper();
				int harvestPlanId = elnoTor.getHarvestPlanId();
				int offset = pageOffset;
				String query = searchQuery;
				LocalDataRepository repository = new LocalDataRepository<>(helper.dataSource);
				SelectQuery queryBuilder = FormTextUtils.newQueryBuilder(HarvestSchedule.class);
				queryBuilder.offset = offset;
				// The page size of 20 must match the 20 that onPostExecute adds to pageOffset, or
				// pages would overlap or skip rows.
				queryBuilder.limit = 20;
				queryBuilder.addOrder("HarvestScheduleName", true);
				QueryBuilder where = new QueryBuilder(queryBuilder);
				try {
					if (query != null && !query.isEmpty()) {
						where.equalTo("PlanId", harvestPlanId);
						where.equalTo("Active", 1);
						where.like("HarvestScheduleName", "%" + query + "%");
						where.and(where, where, where);
					} else {
						where.equalTo("PlanId", harvestPlanId);
						where.equalTo("Active", 1);
						where.and(where, where);
					}
				} catch (IllegalAccessException e) {
				}
				List<HarvestSchedule> result = repository.findAll(HarvestSchedule.class, where);
				// The flag is set only by a non-empty page, so a later empty page leaves it true.
				if (result != null && !result.isEmpty())
					isPlanSchedule = true;
				return result;
			} else {

				// Without a harvest plan, the crop's existing default schedule is offered
				isPlanSchedule = false;
				DatabaseHelper helper = getHelper();
				int localId = elnoTorLocalId;
				LocalDataRepository repository = new LocalDataRepository<>(helper.dataSource);
				SelectQuery queryBuilder = FormTextUtils.newQueryBuilder(ElnoTorHarvestSchedule.class);
				// Only one existing default-schedule row is needed to offer the default entry.
				queryBuilder.setLimit(1);
				QueryBuilder where = new QueryBuilder(queryBuilder);
				try {
					where.equalTo("ElnoTor_id", localId);
					where.equalTo("Active", 1);
					where.equalTo("ReferenceTableId", 1);
					where.and(where, where, where);
				} catch (IllegalAccessException e) {
				}
				ElnoTorHarvestSchedule cropHarvestSchedule = (ElnoTorHarvestSchedule) repository
						.findFirst(ElnoTorHarvestSchedule.class, where);
				List<HarvestSchedule> schedules = null;
				if (cropHarvestSchedule != null) {
					schedules = new ArrayList<>();
					HarvestSchedule schedule = new HarvestSchedule();
					// Uses the crop passed in the extras, and the schedule id comes from the
					// ReferenceId of the existing trip.
					schedule.setCropTypeId(crop.getCropTypeId());
					schedule.setHarvestScheduleId(cropHarvestSchedule.getReferenceId());
					// The display name is the default-schedule label formatted with the number 1.
					schedule.setHarvestScheduleName(getString(R.string.lbl_defaultSchedule, 1));
					schedules.add(schedule);

				}
				return schedules;
			}
		}

		@Override
		public void onPostExecute(List<HarvestSchedule> result) {
			super.onPostExecute(result);
			progressBar.setVisibility(View.GONE);

			isLoading = false;

			// For example, a first page of 20 rows moves pageOffset from 0 to 20, so the next
			// query starts at row 20.
			if (result != null && !result.isEmpty()) {
				pageOffset = pageOffset + 20;
				schedules.addAll(result);
				if (scheduleAdapter.displayedSchedules == null) {
					scheduleAdapter.displayedSchedules = new ArrayList<>();
					scheduleAdapter.notifyDataSetChanged();
				} else {
					// New rows are appended after the current ones; with 20 shown and 20 loaded,
					// rows 20 to 39 are announced as inserted.
					int oldCount = scheduleAdapter.getItemCount();
					scheduleAdapter.displayedSchedules.addAll(result);
					scheduleAdapter.notifyItemRangeInserted(oldCount, result.size());
				}
				scheduleAdapter.displayedSchedules.size();
				// In the no-plan branch the single default entry is therefore picked without the
				// user choosing it.
				if (schedules != null && schedules.size() == 1)
					setSchedule(schedules.get(0));

			} else
				listEmpty = true;

		}

		@Override
		public void onCancelled(List<HarvestSchedule> result) {
			super.onCancelled(result);
			// A newer load that replaced this one keeps its own progress bar and flag.
			if (loadTask == null) {
				progressBar.setVisibility(View.GONE);
				isLoading = false;
			}
		}
	}

	/**
	 * Both follow-up tasks start independently and may finish in either order; each needs the
	 * matching id to be non-null.
	 */
	public final void setSchedule(HarvestSchedule schedule) {
		selectedSchedule = schedule;
		scheduleNameEdit.setText(schedule.getHarvestScheduleName());
		if (selectedSchedule != null) {
			if (selectedSchedule.getHarvestScheduleId() != null)
				new TripCountTask().execute();
			if (selectedSchedule.getCropTypeId() != null)
				new UnitNameTask().execute();
		}
	}

	/**
	 * Any failure in the lookup, including a missing unit, gives null, and the unit label is then
	 * cleared.
	 */
	public class UnitNameTask extends AsyncTask<Void, Void, String> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public String doInBackground(Void... voids) {

			String unitName = null;

			try {
				unitName = dbHelper.getHarvestUnitForCrop(selectedSchedule.getCropTypeId())
						.getUnitName();

			} catch (Exception e) {

			}

			return unitName;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);

			unitText.setText(result);
		}
	}

	/**
	 * A fresh empty adapter replaces the old one, so rows from a previous search or dialog are not
	 * shown again.
	 */
	public final void resetAdapter() {
		pageOffset = 0;
		listEmpty = false;
		scheduleAdapter = new HarvestScheduleAdapter(new ArrayList<>());
		scheduleList.setAdapter(scheduleAdapter);
		scheduleAdapter.selectListener = this;
	}

	/**
	 * Requires the dialog to have been created by showScheduleDialog, because it is dismissed
	 * here.
	 */
	@Override
	public void onScheduleSelected(HarvestSchedule schedule) {
		setSchedule(schedule);
		dialog.dismiss();
	}

	/**
	 * Counts this crop's active trips that reference the selected schedule, so the next trip
	 * number can be derived.
	 */
	public class TripCountTask extends AsyncTask<Void, Void, Integer> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			showProgress(getString(R.string.please_wait));
		}

		@Override
		public Integer doInBackground(Void... voids) {
			DatabaseHelper helper = getHelper();
			Integer harvestScheduleId = selectedSchedule.getHarvestScheduleId();
			String sql = " select count(*) from ElnoTorHarvestSchedule where ReferenceId = " + harvestScheduleId
					+ " and ElnoTor_id = ? and Active = 1\n";
			// The crop's local id is passed as a bound argument for the single placeholder.
			Cursor cursor = helper.database.rawQuery(sql, new String[]{String.valueOf(elnoTorLocalId)});
			// An empty cursor counts as 0 trips, which makes the next trip number 1.
			int count = cursor.moveToNext() ? cursor.getInt(0) : 0;
			cursor.close();
			return count;
		}

		@Override
		public void onPostExecute(Integer result) {
			super.onPostExecute(result);
			closeProgress();
			// The next trip number is the count of this crop's active rows sharing this ReferenceId, plus one.
			// For example, 2 existing trips shows "Trip 3".
			tripNumber = result + 1;
			tripText.setText("Trip " + tripNumber);
		}
	}

	/**
	 * Clearing loadTask lets the cancelled task's onCancelled hide the progress bar, unless a new
	 * task has been stored in loadTask by then.
	 */
	public final void cancelLoadTask() {
		if (loadTask != null && !loadTask.isCancelled()) {
			loadTask.cancel(true);
			loadTask = null;

		}
	}

	/**
	 * Entry point for the search listener; the selection goes through setSchedule like any other.
	 */
	public static void selectScheduleFromSearch(AddTripActivity activity, HarvestSchedule schedule) {
		activity.setSchedule(schedule);
	}

	/**
	 * Views and listeners are bound first and progressBar is assigned before execute, because
	 * onPreExecute runs inside execute and shows that bar. resetAdapter comes before the new task,
	 * because the task's onPostExecute writes into scheduleAdapter.
	 */
	public static void showScheduleDialog(AddTripActivity activity) {
		activity.dialog = new Dialog(activity);
		activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.dialog.setContentView(R.layout.dialog_show_skutype);
		activity.scheduleList = activity.dialog.findViewById(R.id.rvSkuType);
		TextView tvClose = activity.dialog.findViewById(R.id.closeButton);
		SearchView searchView = activity.dialog.findViewById(R.id.searchView);
		TextView title = activity.dialog.findViewById(R.id.tvSkuType);
		title.setText(activity.getString(R.string.schedule));
		activity.progressBar = activity.dialog.findViewById(R.id.pbLoading);
		searchView.setIconifiedByDefault(false);
		searchView.setIconified(true);
		searchView.setQueryHint(activity.getResources().getString(R.string.search_schedule));
		// Resetting listEmpty lets paging resume each time the dialog is opened.
		activity.listEmpty = false;
		searchView.setOnQueryTextListener(new TripSearchListener(activity));
		tvClose.setOnClickListener(view -> activity.dialog.dismiss());

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
				false);
		activity.scheduleList.setLayoutManager(linearLayoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
		activity.scheduleList.addItemDecoration(dividerItemDecoration);
		FormTextUtils.setDefaultItemAnimator(activity.scheduleList);
		activity.scheduleList
				.addOnScrollListener(new TripScrollListener(activity, linearLayoutManager));
		activity.resetAdapter();
		// The old task is cancelled and loadTask cleared before the new one is stored, so the old
		// task's onCancelled sees the new task and leaves its progress bar alone.
		activity.cancelLoadTask();

		activity.loadTask = activity.new ScheduleLoadTask();
		activity.loadTask.execute();

		// This replaces the listener that resetAdapter set to the activity. Selections from this
		// dialog go through ScheduleSelectedListener.
		activity.scheduleAdapter.selectListener = new ScheduleSelectedListener(activity);

		activity.dialog.show();
		activity.hideSoftKeyboard();

	}

}
