/*
 * Runs the screen that creates a farm event: the user enters name, address, description, speaker,
 * start and end date and time, event type, sub-types, location, demo plot, crops, products and two
 * survey forms. Picker listeners, click handling and separate spinner listener classes (each given
 * this activity) write the public fields, and saveEvent reads those fields back. saveEvent
 * validates them, inserts the Event and its item-type and sub-type rows through
 * ContentTransactionStore, then records a user transaction. SaveEventTask then uses buildEventDto
 * to gather those rows into an EventDTO and hands it to EventSyncManager off the UI thread, before
 * returning a result and finishing. onCreate must run first, because it creates the stores that
 * saveEvent and buildEventDto read through.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.dto.EventItemTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.EventParticipantDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSubTypeMappingDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventItemTypeDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventParticipantDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventSubTypeMappingDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventItemType;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSubType;
import com.lanterel.smartfarm.core.entity.models.EventSubTypeMapping;
import com.lanterel.smartfarm.core.entity.models.ItemTypeMaster;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.MultiSpinnerSearchEvent;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.calc.SelectableItem;
import app.alertimage.TransactionBuilder;
import app.event.listeners.GeoSelectListener;
import app.event.listeners.EventTypeSelectListener;
import app.event.listeners.TrainingTypeSelectListener;
import app.event.listeners.SurveyFormSelectListener;
import app.event.listeners.SecondSurveyFormSelectListener;
import app.event.listeners.EventActivityHelper;
import app.event.adapter.SelectedSubTypeAdapter;
import app.event.adapter.LookupValuesFlagAdapter;
import app.event.adapter.SurveyFormSimpleAdapter;
import app.event.adapter.SurveyFormAdapter;
import app.sync.event.EventSyncManager;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.database.ContentTransactionStore;
import db.query.SelectQuery;
import db.query.QueryBuilder;
import app.repository.AutoCompleteLoadTask;
import app.util.TimePickers;
import app.util.DatePickers;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.NumberFormatUtils;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Activity for the add-event form; it is its own click listener, so onClick handles every tappable
 * field, the submit button and the cancel button by view id.
 */
public class AddEventActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = AddEventActivity.class.getSimpleName();

	/**
	 * Combined list of items to store, filled in saveEvent by appending cropItems and then
	 * productItemSelections; each entry becomes one EventItemType row.
	 */
	public ArrayList<ItemTypeMaster> productItems = new ArrayList<>();
	/**
	 * Crop varieties checked in the multi-spinner with selection type 1; the list is also sent to
	 * DemoPlotActivity under "CropTypeList".
	 */
	public ArrayList<ItemTypeMaster> cropItems = new ArrayList<>();
	/**
	 * Products checked in the multi-spinner with selection type 2.
	 */
	public ArrayList<ItemTypeMaster> productItemSelections = new ArrayList<>();
	/**
	 * Checked event sub-types only; saveEvent writes one EventSubTypeMapping per entry.
	 */
	public ArrayList<EventSubType> selectedSubTypes = new ArrayList<>();
	/**
	 * Every sub-type from the last selection callback, checked or not, carrying its selected flag;
	 * the recycler is built from the entries flagged selected.
	 */
	public List<EventSubType> subTypeList = new ArrayList<>();

	public SelectedSubTypeAdapter subTypeAdapter;

	/**
	 * Helper whose activity field serves as the context for the survey-form queries in onCreate;
	 * its static getDateStatus sets eventStatusId.
	 */
	public EventActivityHelper eventRepo;

	/**
	 * Plot returned by DemoPlotActivity; its cropId is stored as the event's DemoPlotId, and
	 * clearDemoPlot sets it back to null.
	 */
	public FarmerRecord demoPlot;


	public String eventName;
	public String address;
	public String description;
	public String speakerName;
	/**
	 * Recomputed in saveEvent from eventTypeLookup; 0 means no type was chosen and blocks the
	 * save.
	 */
	public int eventTypeId;
	/**
	 * Stored on the event only when it is non-zero.
	 */
	public int trainingTypeId;
	/**
	 * Stays 0 until a location is chosen, and saveEvent refuses to save while it is 0.
	 */
	public int geoId;
	/**
	 * Read by saveEvent: a null form, or one whose translated display name contains the "Select"
	 * text, yields a null survey form id.
	 */
	public SurveyFormMaster participantSurveyForm, eventSurveyForm;
	public ItemTypeMaster selectedItemType;
	public EventSubType selectedSubType;

	/**
	 * eventTypeLookup starts as the "Select" placeholder row created in onCreate, so eventTypeId
	 * stays 0 until the spinner listener sets a real lookup.
	 */
	public LookupValues eventTypeLookup, otherLookup;
	public TextInputLayout nameLayout, locationLayout, dasLayout;

	public AdvancedEditText eventNameEdit, startDateEdit, startTimeEdit, endDateEdit,
			endTimeEdit,descriptionEdit, addressEdit, dasEdit, speakerEdit;
	public AdvancedTextView demoPlotText, demoPlotLabel, productsLabel, cropVarietyLabel, eventTypeHint,
			participantLabel, surveyLabel, recommendedStartDate;
	public Spinner eventTypeSpinner, participantSurveySpinner, trainingTypeSpinner,eventSurveySpinner;
	public AdvancedTextView submitButton;
	public AutoCompleteTextView locationAutoComplete;
	public MultiSpinnerSearchEvent varietiesSpinner, productsSpinner,eventSubTypeSpinner;
	public NestedScrollView scrollView;
	public RecyclerView subTypeRecycler;
	public AdvancedTextView cancelButton, trainingTypeHint;
	public LinearLayout productsLayout, cropVarietyLayout, demoPlotLayout, recommendedStartWrapper;



	public int eventTypeIndex;

	/**
	 * Epoch millis of the chosen start and end, used only for validation; 0 means not set, and the
	 * values persist across failed save attempts.
	 */
	public long startMillis, endMillis;

	/**
	 * Two-digit hour and minute strings written by the time listeners, for example "09" and "05";
	 * they remain null until a time is picked.
	 */
	public String startTimeHour, startTimeMinute, endTimeHour, endTimeMinute;

	/**
	 * Created in onCreate; buildEventDto reads child rows through the same stores, so it needs an
	 * activity that has already run onCreate.
	 */
	public TransactionStore<Event> eventDao;
	public TransactionStore<EventItemType> itemTypeDao;
	public TransactionStore<EventSubTypeMapping> eventSubTypeMappingDao;
	public TransactionStore<EventParticipant> participantDao;

	/**
	 * Recomputes the recommended start date from the days-after-sowing text and the current demo
	 * plot.
	 */
	public TextWatcher dasTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Recomputed on every keystroke, not only when editing ends.
			AnalyticsLogger.updateRecommendedStartDate(getApp(), dasEdit, recommendedStartDate, demoPlot);
			// The wrapper is shown only when the computed text is neither empty nor "0".
			if (!recommendedStartDate.getText().toString().isEmpty() && !recommendedStartDate.getText().toString().equals("0")) {
				recommendedStartWrapper.setVisibility(View.VISIBLE);
			} else {
				recommendedStartWrapper.setVisibility(View.GONE);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Fills the start time field and keeps the hour and minute that saveEvent later adds to the
	 * start date.
	 */
	public TimePickerDialog.OnTimeSetListener startTimeListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			// Reacts only while the picker view is on screen.
			if (view.isShown()) {
				// Display text is zero-padded in the app locale; for example hour 9 and minute 5
				// give "09:05".
				String timeToDisplay = String.format(getLocale(), "%02d", hourOfDay) + ":" + String
						.format(getLocale(), "%02d", minute);

				startTimeEdit.setText(timeToDisplay);

				// The stored copies are formatted with the default locale, separately from the
				// display text, and saveEvent parses them back to ints.
				startTimeHour = String.format("%02d", hourOfDay);
				startTimeMinute = String.format("%02d", minute);
			}
		}
	};

	/**
	 * Same as startTimeListener, but for the end time field and endTimeHour/endTimeMinute.
	 */
	public TimePickerDialog.OnTimeSetListener endTimeListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			if (view.isShown()) {
				String timeToDisplay = String.format(getLocale(), "%02d", hourOfDay) + ":" + String
						.format(getLocale(), "%02d", minute);

				endTimeEdit.setText(timeToDisplay);

				endTimeHour = String.format("%02d", hourOfDay);
				endTimeMinute = String.format("%02d", minute);
			}
		}
	};

	/**
	 * Shows the picked start date and then opens the start time picker at once, so the date and
	 * the time are chosen in one sequence.
	 */
	public DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			if (view.isShown()) {
				// Skips handling while DatePickers reports its dialog as still open.
				if (DatePickers.dialogOpen) {
					return;
				}
				// The offset is read as hours and a decimal fraction of an hour, split on the '.', so
				// it must contain a '.'. For example "5.5" gives 5 hours and 30 minutes. Math.abs
				// drops the sign, so "-3.5" gives 3 h 30 min as well.
				String utcOffSet = getApp().getCurrentUser().getUtcOffSet();
				String[] utcOffSetSplit = utcOffSet.split("\\.");
				int gmt = Math.abs(NumberFormatUtils.parseIntSafe(utcOffSetSplit[0]));
				// The fraction digits are scaled by 10 to the power of their count before
				// converting to minutes; for example "5.75" gives 75 * 60 / 100 = 45 minutes.
				int gmtM = Math.abs(NumberFormatUtils.parseIntSafe(utcOffSetSplit[1]) * 60) / (int) Math.pow(10, utcOffSetSplit[1].length());

				String day = "";
				String month = "";

				// Pads to two digits; for example day 3 becomes "03".
				if (dayOfMonth < 10) {
					day = FormTextUtils.concatStringIntPair("0", dayOfMonth);
				} else {
					day = Integer.toString(dayOfMonth);
				}
				// monthOfYear is zero-based, so 1 is added; for example index 1 becomes "02".
				if (monthOfYear + 1 < 10) {
					month = FormTextUtils.concatStringIntPair("0", monthOfYear + 1);
				} else {
					month = Integer.toString(monthOfYear + 1);
				}

				// Fallback display text in day/month/year order, kept only when getLocale()
				// returns null.
				String dateToDisplay = day + "/" + month + "/" + year;

				Calendar calendar = Calendar.getInstance();
				// The time part of this calendar is the absolute UTC offset, not the picked time;
				// the picked hour and minute are applied later in saveEvent.
				calendar.set(year, monthOfYear, dayOfMonth, gmt, gmtM, 0);


				// With a locale present, the slash text is replaced by DateUtils' local display
				// format of that calendar instant.
				if ((getLocale() != null)) {
					dateToDisplay = DateUtils.formatDateTimeForDisplay(getApp(), DateUtils
							.formatDateTimeLocal(getApp(), calendar.getTime()));
				}

				startDateEdit.setText(dateToDisplay);

				// Chains straight into the time picker, so the time field is offered right after
				// the date is set.
				TimePickers
						.showTimePickerReset(AddEventActivity.this, null, startTimeListener);
			}
		}
	};

	/**
	 * Mirror of startDateListener for the end fields; it applies the same offset split, which also
	 * needs a '.' in the offset, and chains to endTimeListener.
	 */
	public DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			if (view.isShown()) {
				if (DatePickers.dialogOpen) {
					return;
				}
				String utcOffSet = getApp().getCurrentUser().getUtcOffSet();
				String[] utcOffSetSplit = utcOffSet.split("\\.");
				int gmt = Math.abs(NumberFormatUtils.parseIntSafe(utcOffSetSplit[0]));
				int gmtM = Math.abs(NumberFormatUtils.parseIntSafe(utcOffSetSplit[1]) * 60) / (int) Math.pow(10, utcOffSetSplit[1].length());

				String day = "";
				String month = "";

				if (dayOfMonth < 10) {
					day = FormTextUtils.concatStringIntPair("0", dayOfMonth);
				} else {
					day = Integer.toString(dayOfMonth);
				}
				if (monthOfYear + 1 < 10) {
					month = FormTextUtils.concatStringIntPair("0", monthOfYear + 1);
				} else {
					month = Integer.toString(monthOfYear + 1);
				}

				String dateToDisplay = day + "/" + month + "/" + year;


				Calendar calendar = Calendar.getInstance();
				calendar.set(year, monthOfYear, dayOfMonth, gmt, gmtM, 0);

				if ((getLocale() != null)) {
					dateToDisplay = DateUtils.formatDateTimeForDisplay(getApp(), DateUtils
							.formatDateTimeLocal(getApp(), calendar.getTime()));
				}

				endDateEdit.setText(dateToDisplay);

				TimePickers
						.showTimePickerReset(AddEventActivity.this, null, endTimeListener);
			}
		}
	};

	/**
	 * Handles only request 1001 (the demo plot picker) when it returns RESULT_OK with data; other
	 * results are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == 1001) {
				// Reads the chosen plot from the "plotinfo" parcelable extra.
				demoPlot = data.getParcelableExtra("plotinfo");

				demoPlotLabel.setVisibility(View.VISIBLE);
				demoPlotText.setText(demoPlot.getFullLabel());
				demoPlotText
						.setTextColor(getResources().getColor(R.color.black));

				// The recommended start date depends on both the DAS text and the plot, so it is
				// refreshed here just as in dasTextWatcher.
				AnalyticsLogger.updateRecommendedStartDate(getApp(), dasEdit, recommendedStartDate, demoPlot);
				if (!recommendedStartDate.getText().toString().isEmpty() && !recommendedStartDate.getText().toString().equals("0")) {
					recommendedStartWrapper.setVisibility(View.VISIBLE);
				} else {
					recommendedStartWrapper.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Call back method to handle click events of UI elements.
	 */
	@Override
	public void onClick(View view) {
		// The date fields open the date picker, which then chains to the time picker; the time
		// fields open only the time picker.
		switch (view.getId()) {
		case R.id.addEvent:
			saveEvent();
			break;
		case R.id.atv_eventStartDate:
			DatePickers.showDatePickerNoTarget(AddEventActivity.this, null, startDateListener);
			break;
		case R.id.atv_eventStartTime:
			TimePickers.showTimePickerReset(AddEventActivity.this, null, startTimeListener);
			break;
		case R.id.atv_eventEndDate:

			DatePickers.showDatePickerNoTarget(AddEventActivity.this, null, endDateListener);

			break;

		case R.id.atv_eventEndTime:
			TimePickers.showTimePickerReset(AddEventActivity.this, null, endTimeListener);
			break;

		case R.id.eventDemoPlot:
			// Opens the plot picker with the checked crop varieties; the result comes back through
			// onActivityResult with code 1001.
			Intent demoPlotIntent = new Intent(this, DemoPlotActivity.class);
			demoPlotIntent.putExtra("CropTypeList", cropItems);
			startActivityForResult(demoPlotIntent, 1001);
			break;

		case R.id.addEvent_cancel:
			// Logs the cancel action, then closes without setting a result.
			AppUtils.trackEvent(AddEventActivity.this, getString(R.string.module_addEvent),
					getString(R.string.feature_cancel));
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Set in saveEvent from the start date; onPostExecute reads it to pick the events pager tab.
	 */
	public int eventStatusId;


	/**
	 * Runs after saveEvent has finished the local inserts: it shows a progress dialog, syncs in
	 * the background, then closes the screen with a result.
	 */
	public class SaveEventTask extends AsyncTask<Event, Void, Event> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			showProgress(getString(R.string.please_wait));
		}

		@Override
		public Event doInBackground(Event... event) {
			// Builds the DTO from the stored rows and syncs it under the save-event transaction
			// name with the event's local id.
			EventSyncManager eventSyncManager = new EventSyncManager(AddEventActivity.this);
			eventSyncManager.syncEvent(AddEventActivity.buildEventDto(AddEventActivity.this, event[0]),
					AddEventActivity.this.getString(R.string.transaction_saveEvent), event[0].get_id());

			// Returns the same event it was given; onPostExecute uses it only to finish the
			// screen.
			return event[0];

		}

		@Override
		public void onPostExecute(Event event) {
			super.onPostExecute(event);
			closeProgress();
			AddEventActivity.this.showToast(R.string.datasaved);
			Intent intent = new Intent();
			//set viewpager position for events activity based on status of event
			if (eventStatusId == 1) {
				// A status of 1 sends the caller to pager position 1; any other status goes to
				// position 0.
				intent.putExtra("eventViewPagerPosition", 1);
			} else {
				intent.putExtra("eventViewPagerPosition", 0);
			}
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Maps the event to a DTO and attaches its child rows, each looked up by the event's local id
	 * through the activity's stores.
	 */
	public static EventDTO buildEventDto(AddEventActivity addEventActivity, Event event) {
		EventDTO eventDTO = IEventDTOToModel.instance.mapToDTO(event);

		// Item types are matched on the "EventLocal_id" column, while participants and sub-type
		// mappings below are matched on "Event_id".
		List<EventItemType> itemTypes = addEventActivity.itemTypeDao.findAllBy(EventItemType.class, "EventLocal_id", event.get_id());
		List<EventItemTypeDTO> itemTypeDTOS = IEventItemTypeDTOToModel.instance.mapToDTO(itemTypes);

		// This screen inserts no participants; the list holds whatever the store returns for this
		// id.
		List<EventParticipant> eventParticipants = addEventActivity.participantDao.findAllBy(EventParticipant.class, "Event_id", event.get_id());
		List<EventParticipantDTO> participantDTOS = IEventParticipantDTOToModel.instance.mapToDTO(eventParticipants);

		List<EventSubTypeMapping> eventSubTypeMappings = addEventActivity.eventSubTypeMappingDao.findAllBy(EventSubTypeMapping.class, "Event_id", event.get_id());
		List<EventSubTypeMappingDTO> eventSubTypeMappingDTOS = IEventSubTypeMappingDTOToModel.instance.mapToDTO(eventSubTypeMappings);


		// Takes the most recently inserted transaction for this id and entity type, which is the
		// one saveEvent builds just before starting the task.
		UserTransactions userTransactions = UserTransactions.userTransactionOfLastInsert(addEventActivity, event.get_id(), Event.class.getSimpleName());
		UserTransactionsDTO userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
		// The DTO carries its transactions as a list, here with exactly one entry.
		ArrayList<UserTransactionsDTO> userTransactionsDTOList = new ArrayList<>();
		userTransactionsDTOList.add(userTransactionsDTO);

		eventDTO.setEventItemType(itemTypeDTOS);
		eventDTO.setEventParticipantList(participantDTOS);
		eventDTO.setEventSubTypeMappings(eventSubTypeMappingDTOS);
		eventDTO.setUserTransactions(userTransactionsDTOList);
		return eventDTO;
	}

	/**
	 * Call back at the start of the activity.
	 * Initialize UI elements and registers click handlers.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Creates the stores, binds views, wires listeners, then fills the spinners; the stores
		// must exist before any save or DTO build.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_add);
		setToolbar(R.string.add_event);

		// Four separate stores, one per table that saveEvent writes or buildEventDto reads.
		eventDao = new ContentTransactionStore<>(this);
		itemTypeDao = new ContentTransactionStore<>(this);
		participantDao = new ContentTransactionStore<>(this);
		eventSubTypeMappingDao = new ContentTransactionStore<>(this);

		AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addEvent), AddEventActivity.this);
		eventRepo = new EventActivityHelper(this);

		nameLayout = (TextInputLayout) findViewById(R.id.eventNameWrapper);
		scrollView = (NestedScrollView) findViewById(R.id.sv_addEvent);
		locationLayout = (TextInputLayout) findViewById(R.id.locationWrapper);


		eventNameEdit = (AdvancedEditText) findViewById(R.id.aet_editEvent_eventName);
		addressEdit = (AdvancedEditText) findViewById(R.id.eventAddress);
		descriptionEdit = (AdvancedEditText) findViewById(R.id.eventDescription);

		recommendedStartDate = (AdvancedTextView) findViewById(R.id.recommendedStartDate);
		startDateEdit = (AdvancedEditText) findViewById(R.id.atv_eventStartDate);
		startTimeEdit = (AdvancedEditText) findViewById(R.id.atv_eventStartTime);
		endDateEdit = (AdvancedEditText) findViewById(R.id.atv_eventEndDate);
		endTimeEdit = (AdvancedEditText) findViewById(R.id.atv_eventEndTime);

		demoPlotText = (AdvancedTextView) findViewById(R.id.eventDemoPlot);
		submitButton = (AdvancedTextView) findViewById(R.id.addEvent);
		eventTypeSpinner = (Spinner) findViewById(R.id.eventType);
		locationAutoComplete = (AutoCompleteTextView) findViewById(R.id.eventLocation);
		varietiesSpinner = (MultiSpinnerSearchEvent) findViewById(R.id.varieties);
		productsSpinner = (MultiSpinnerSearchEvent) findViewById(R.id.products);
		participantSurveySpinner = (Spinner) findViewById(R.id.participantSurvey);

		dasEdit = (AdvancedEditText) findViewById(R.id.das);
		locationLayout.setHint(getString(R.string.event_editEvent_location));

		trainingTypeHint = (AdvancedTextView) findViewById(R.id.spTrainingTypeHint);
		trainingTypeSpinner = (Spinner) findViewById(R.id.sp_trainingType);
		TextInputLayout speakerNameWrapper = (TextInputLayout) findViewById(R.id.tilEventSpeakerName);
		speakerEdit = (AdvancedEditText) findViewById(R.id.atv_speakerName);
		productsLayout = (LinearLayout) findViewById(R.id.ll_productsLayout);
		cropVarietyLayout = (LinearLayout) findViewById(R.id.ll_cropVarietyLayout);
		demoPlotLayout = (LinearLayout) findViewById(R.id.ll_demoPlotLayout);

		eventSurveySpinner=(Spinner)  findViewById(R.id.spinnerEventSurvey);
		eventSubTypeSpinner=(MultiSpinnerSearchEvent) findViewById(R.id.mss_eventSubType);
		subTypeRecycler = (RecyclerView) findViewById(R.id.rc_subTypeItems);

		cropVarietyLabel = (AdvancedTextView) findViewById(R.id.atv_cropVarietyLabel);
		productsLabel = (AdvancedTextView) findViewById(R.id.atv_productsLabel);
		demoPlotLabel = (AdvancedTextView) findViewById(R.id.atv_demoPlotLabel);
		dasLayout = (TextInputLayout) findViewById(R.id.dasWrapper);
		cancelButton = (AdvancedTextView) findViewById(R.id.addEvent_cancel);
		recommendedStartWrapper = (LinearLayout) findViewById(R.id.ll_event_recommendedStartDate_wrapper);
		eventTypeHint = (AdvancedTextView) findViewById(R.id.spEvenTypeHint);
		participantLabel = (AdvancedTextView) findViewById(R.id.atv_eventParticipantLabel);
		surveyLabel = (AdvancedTextView) findViewById(R.id.atv_eventSurveyLabel);

		startDateEdit.setOnClickListener(this);
		startTimeEdit.setOnClickListener(this);
		endDateEdit.setOnClickListener(this);
		endTimeEdit.setOnClickListener(this);
		demoPlotText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		dasEdit.addTextChangedListener(dasTextWatcher);
		cancelButton.setOnClickListener(this);
		// The selection listeners are separate classes given this activity; they set the public
		// fields that saveEvent reads.
		eventTypeSpinner.setOnItemSelectedListener(new EventTypeSelectListener(this));
		trainingTypeSpinner.setOnItemSelectedListener(new TrainingTypeSelectListener(this));
		participantSurveySpinner.setOnItemSelectedListener(new SurveyFormSelectListener(this));
		eventSurveySpinner.setOnItemSelectedListener(new SecondSurveyFormSelectListener(this));

		String select = getString(R.string.select);

		// Placeholder whose value is the "Select" text; saveEvent treats any lookup containing
		// that text as "no event type".
		eventTypeLookup = new LookupValues();
		String lookupTable = getString(R.string.lookUpValues_event_types);

		List<LookupValues> lookupValues = getHelper()
				.getLookupValuesByTable(lookupTable);


		eventTypeLookup.setValues(select);

		// The placeholder goes first, so position 0 of the spinner always means nothing chosen.
		lookupValues.add(0, eventTypeLookup);

		eventTypeSpinner.setAdapter(new LookupValuesFlagAdapter(lookupValues, this, false));

		// Loads location suggestions in the background; picking one is handled by
		// GeoSelectListener.
		AutoCompleteLoadTask autoCompleteLoadTask = new AutoCompleteLoadTask(this, locationAutoComplete);
		autoCompleteLoadTask.execute();
		locationAutoComplete.setOnItemClickListener(new GeoSelectListener(this));

		// Participant survey forms: type 7, fillable, active and still valid
		ArrayList<SurveyFormMaster> participantSurvey = new ArrayList<>();
		// Collects survey forms for the participant spinner from the local database.
		try {
			LocalDataRepository repository = new LocalDataRepository<>(eventRepo.activity);
			SelectQuery selectQuery = new SelectQuery();
			selectQuery.addTable(SurveyFormMaster.class);
			QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
			queryBuilder.eq("SurveyFormTypeId", Integer.valueOf(7));
			queryBuilder.eq("CanFillOut", Integer.valueOf(1));
			QueryBuilder[] conditions = new QueryBuilder[1];
			queryBuilder.eq("Active", Boolean.TRUE);
			conditions[0] = queryBuilder;
			queryBuilder.and(queryBuilder, queryBuilder, conditions);
			// A form is skipped when its valid flag is explicitly false, or when today compares
			// after its ValidTill date; a null flag counts as valid, and because && binds tighter
			// than ||, the date test applies either way.
			for (SurveyFormMaster form : (List<SurveyFormMaster>) repository.findAll(SurveyFormMaster.class, queryBuilder)) {
				if (form.getFormValid() != null && !form.getFormValid()
						|| DateUtils.compareDates(eventRepo.activity, DateUtils.formatCurrentDate(eventRepo.activity), form.getValidTill()) > 0) {
					continue;
				}
				participantSurvey.add(form);
			}
		} catch (IllegalAccessException ignored) {
		}
		// A local with the same name as the field; it only becomes the "Select" first row of the
		// spinner and leaves the field untouched.
		SurveyFormMaster participantSurveyForm = new SurveyFormMaster();
		participantSurveyForm.setFormDisplayName(getString(R.string.select));
		participantSurvey.add(0, participantSurveyForm);
		SurveyFormSimpleAdapter participantSurveyAdapter = new SurveyFormSimpleAdapter(participantSurvey, this);
		participantSurveySpinner.setAdapter(participantSurveyAdapter);

		// Event survey forms: type 11, fillable, active and still valid
		ArrayList<SurveyFormMaster> eventSurvey = new ArrayList<>();
		// Same query and filtering as above for the event survey spinner, shown through
		// SurveyFormAdapter.
		try {
			LocalDataRepository repository = new LocalDataRepository<>(eventRepo.activity);
			SelectQuery selectQuery = new SelectQuery();
			selectQuery.addTable(SurveyFormMaster.class);
			QueryBuilder queryBuilder = new QueryBuilder(selectQuery);
			queryBuilder.eq("SurveyFormTypeId", Integer.valueOf(11));
			queryBuilder.eq("CanFillOut", Integer.valueOf(1));
			QueryBuilder[] conditions = new QueryBuilder[1];
			queryBuilder.eq("Active", Boolean.TRUE);
			conditions[0] = queryBuilder;
			queryBuilder.and(queryBuilder, queryBuilder, conditions);
			for (SurveyFormMaster form : (List<SurveyFormMaster>) repository.findAll(SurveyFormMaster.class, queryBuilder)) {
				if (form.getFormValid() != null && !form.getFormValid()
						|| DateUtils.compareDates(eventRepo.activity, DateUtils.formatCurrentDate(eventRepo.activity), form.getValidTill()) > 0) {
					continue;
				}
				eventSurvey.add(form);
			}
		} catch (IllegalAccessException ignored) {
		}
		SurveyFormMaster eventSurveyForm = new SurveyFormMaster();
		eventSurveyForm.setFormDisplayName(getString(R.string.select));
		eventSurvey.add(0, eventSurveyForm);
		SurveyFormAdapter eventSurveyAdapter = new SurveyFormAdapter(eventSurvey, this);
		eventSurveySpinner.setAdapter(eventSurveyAdapter);

		// Picks the DAS hint from the company's preferred area unit: "Plants" gives the
		// plantation-days label and any other unit the days-after-sowing label; with no unit found
		// the hint is left as it is.
		CompanyLookupValues companyLookupValues = getHelper().getPreferredAreaUnit();
		if (companyLookupValues != null && companyLookupValues.getValues() != null) {
			int unitId = NumberFormatUtils.parseIntSafe(companyLookupValues.getValues());
			UnitMaster unitMaster = getHelper().getUnitMaster(unitId);

			if (unitMaster != null) {
				if (unitMaster.getUnitNameTrn().equals("Plants")) {
					dasLayout.setHint(getString(R.string.event_plantationDaysSowing));
				} else {
					dasLayout.setHint(getString(R.string.event_dateaftersowing));
				}
			}
		}

	}

	/**
	 * Fills the sub-type multi-spinner for an event type, using selection type 3, and enables it
	 * only for a real type.
	 */
	public static void loadEventSubTypes(AddEventActivity addEventActivity, int eventTypeId) {

		List<EventSubType> eventSubTypesList = null;
		ArrayList<SelectableItem> selectableItems = new ArrayList<>();
		try {
			// A database or IO failure leaves the list null, which produces an empty spinner
			// instead of an error.
			eventSubTypesList = addEventActivity.getHelper().loadEventSubTypes(eventTypeId);
		} catch (SQLException | IOException ignored) {

		}
		if (eventSubTypesList != null) {
			int size = eventSubTypesList.size();
			for (int i = 0; i < size; i++) {
				SelectableItem item = new SelectableItem();
				EventSubType eventSubType = eventSubTypesList.get(i);
				// The sub-type id is carried in the item's count field, and populateMultiSpinner
				// reads it back from there.
				item.count = eventSubType.getEventSubTypeId();
				item.label = eventSubType.getSubTypeName();
				item.checked = false;
				selectableItems.add(item);
			}
		}

		addEventActivity.populateMultiSpinner(addEventActivity.eventSubTypeSpinner, selectableItems, 3,
				addEventActivity.getString(R.string.event_addEvent_eventSubType), 3);

		// 0 is the placeholder type, so the spinner stays disabled until a real type is picked.
		if (eventTypeId != 0) {
			addEventActivity.eventSubTypeSpinner.setEnabled(true);
		} else {
			addEventActivity.eventSubTypeSpinner.setEnabled(false);
		}
	}

	/**
	 * Reads the form, validates it, and on success inserts the event with its children, records a
	 * transaction and starts SaveEventTask.
	 */
	private void saveEvent() {
		AppUtils.trackEvent(AddEventActivity.this, getString(R.string.module_addEvent),
				getString(R.string.feature_save));

		eventName = eventNameEdit.getText().toString();

		address = addressEdit.getText().toString();
		description = descriptionEdit.getText().toString();

		speakerName = speakerEdit.getText().toString();


		// The type id comes from the chosen lookup's short code unless that lookup is the "Select"
		// placeholder.
		if (eventTypeLookup != null && !eventTypeLookup.getValues()
				.contains(getString(R.string.select))) {
			eventTypeId = NumberFormatUtils.parseIntSafe(eventTypeLookup.getShortCode());
		} else {
			eventTypeId = 0;
		}



		String startDate = startDateEdit.getText().toString();
		String startTime = startTimeEdit.getText().toString();

		// startMillis is recomputed only when both the date and the time fields hold real text
		// rather than their hint strings; otherwise it keeps its earlier value, 0 at first.
		if (!startDate.isEmpty() && !startDate.equals(getString(R.string.event_addEvent_startDate)) && !startTime.isEmpty() && !startTime
				.equals(getString(R.string.event_addEvent_startTime))) {
			startMillis = DateUtils
					.addHoursMinutesMillis(this, startDateEdit.getText().toString(), NumberFormatUtils.parseIntSafe
							(startTimeHour), NumberFormatUtils.parseIntSafe(startTimeMinute));
		}

		String endDate = endDateEdit.getText().toString();
		String endTime = endTimeEdit.getText().toString();

		if (!endDate.isEmpty() && !endDate.equals(getString(R.string.event_addEvent_endDate)) && !endTime.isEmpty() && !endTime
				.equals(getString(R.string.event_addEvent_endTime))) {
			endMillis = DateUtils
					.addHoursMinutesMillis(this, endDateEdit.getText().toString(), NumberFormatUtils
							.parseIntSafe(endTimeHour), NumberFormatUtils.parseIntSafe(endTimeMinute));
		}

		// The checks below run in a fixed order and only the first failure is reported.
		boolean validationResult = false;

		// The order is: start set, start not before current server time, end set, end strictly
		// after start, name, type, location; for example equal start and end compare as 0 and are
		// rejected.
		if (startMillis == 0) {
			showToast(R.string.event_start_date_toast);
		} else if (startMillis < DateUtils.currentServerDateMillis(this)) {
			showToast(R.string.event_addEvent_startDateWithCurrentDate_alert);
		} else if (endMillis == 0) {
			showToast(R.string.event_addEvent_endDate_alert);
		} else if (DateUtils.toDate(endMillis).compareTo(DateUtils.toDate(startMillis)) <= 0) {
			showToast(R.string.event_msg_enddatetimevalidation);
		} else if (eventName.isEmpty()) {
			// The name error is shown on its layout, and the form scrolls up to it.
			nameLayout.setError(getString(R.string.event_name_valid_error));
			eventNameEdit.requestFocus();
			// 33 is View.FOCUS_UP
			scrollView.fullScroll(33);
		} else if (eventTypeId == 0) {
			showToast(R.string.event_type_valid_error);
			scrollView.fullScroll(33);
		} else if (geoId == 0) {
			// A missing location is flagged on the location layout, and the field takes focus.
			locationLayout.setError(getString(R.string.event_geo_validation_error));
			locationAutoComplete.requestFocus();
		} else {
			validationResult = true;
		}

		if (validationResult) {
			// Disabled so that a second tap cannot insert the event again while the task runs.
			submitButton.setEnabled(false);
			Event event = new Event();
			event.setEventName(eventName);
			event.setAddress(address);
			event.setDescription(description);
			event.setSpeakerName(speakerName);
			event.setEventTypeId(eventTypeId);


			if(trainingTypeId!=0){
				event.setTrainingTypeId(trainingTypeId);
			}

			// The stored dates are rebuilt from the field text parsed with the zone plus the kept
			// hour and minute; the millis fields served only for validation.
			Date startDateMillis = DateUtils.parseDateWithZone(this, FormTextUtils.getTrimmedAdvancedText(startDateEdit), true);
			Date endDateMillis = DateUtils.parseDateWithZone(this, FormTextUtils.getTrimmedAdvancedText(endDateEdit), true);
			Date startDate1 = DateUtils.addTime(this, startDateMillis, NumberFormatUtils.parseIntSafe(startTimeHour), NumberFormatUtils.parseIntSafe(startTimeMinute), 0);
			Date endDate1 = DateUtils.addTime(this, endDateMillis, NumberFormatUtils.parseIntSafe(endTimeHour), NumberFormatUtils.parseIntSafe(endTimeMinute), 0);

			event.setStartDate(DateUtils.formatServerDateTime(this, startDate1));
			event.setEndDate(DateUtils.formatServerDateTime(this, endDate1));


			event.setGeoId(geoId);


			String das = dasEdit.getText().toString();
			// DAS is optional and is stored only when typed.
			if (!das.isEmpty()) {
				event.setDas(NumberFormatUtils.parseIntSafe(das));
			}
			if (demoPlot != null) {
				event.setDemoPlotId(demoPlot.cropId);
			}




			// The form id is null when no form is held or when the held form is the "Select"
			// placeholder.
			Integer participantSurveyFormId = (participantSurveyForm != null && !participantSurveyForm.getFormDisplayNameTrn().contains(getString(R.string.select)) ?
					participantSurveyForm.getSurveyFormId() :
					null);

			Integer eventSurveyFormId = (eventSurveyForm != null && !eventSurveyForm.getFormDisplayNameTrn().contains(getString(R.string.select)) ?
					eventSurveyForm.getSurveyFormId() :
					null);

			event.setEventParticipantSurveyFormId(participantSurveyFormId);
			event.setEventSurveyFormId(eventSurveyFormId);

			event.setActive(true);

			event.setSynced(false);

			// Every inserted row, the event and each child, gets its own fresh client UUID.
			event.setClientId(AppUtils.generateUuid());


			// The status is derived from the formatted start date and also chooses the pager tab
			// in onPostExecute.
			eventStatusId = EventActivityHelper.getDateStatus(this, DateUtils.formatServerDateTime(this, startDate1));

			event.setEventStatusId(eventStatusId);
			event.setCompanyId(getApp().getCompanyId());
			event.setEventParticipantTypeId(1);


			// Crops come first, then products; both become rows of the same item-type table.
			productItems.addAll(cropItems);
			productItems.addAll(productItemSelections);


			// The returned event carries the local _id, which links the child rows, the
			// transaction and the sync.
			Event event1 = eventDao.insert2(event);

			if (productItems != null && !productItems.isEmpty()) {
				for (ItemTypeMaster itemTypeMaster : productItems) {
					EventItemType eventItemType = new EventItemType();
					eventItemType.setEvent_id(event1.get_id());
					eventItemType.setReferenceId(itemTypeMaster.getReferenceId());
					eventItemType.setReferenceTableTypeId(itemTypeMaster.getReferenceTableTypeId());
					eventItemType.setClientId(AppUtils.generateUuid());
					eventItemType.setActive(true);
					eventItemType.setItemTypeId(itemTypeMaster.getItemTypeId());
					eventItemType.setCompanyId(getApp().getCompanyId());
					eventItemType.setSynced(false);
					EventItemType eventItemType1 = itemTypeDao.insert2(eventItemType);
				}
			}

			DatabaseHelper helper = getHelper();
			int eventLocalId = event1.get_id();
			new ContentTransactionStore<>(helper.context).findAllBy(EventItemType.class, "EventLocal_id", Integer.valueOf(eventLocalId));

			// One mapping row per checked sub-type, tied to the new event's local id.
			if (selectedSubTypes != null && !selectedSubTypes.isEmpty()) {
				for (EventSubType type : selectedSubTypes) {

					EventSubTypeMapping eventSubTypeMapping = new EventSubTypeMapping();
					eventSubTypeMapping.setClientId(AppUtils.generateUuid());
					eventSubTypeMapping.setCompanyId(getApp().getCompanyId());
					eventSubTypeMapping.setEvent_id(event1.get_id());
					eventSubTypeMapping.setEventSubTypeId(type.getEventSubTypeId());
					eventSubTypeMapping.setSynced(false);
					eventSubTypeMapping.setActive(true);
					eventSubTypeMappingDao.insert2(eventSubTypeMapping);


				}
			}


			// Records the add-event transaction for the new event; it must exist before the task
			// starts, because buildEventDto reads it back as the last insert.
			TransactionBuilder transactionBuilder = new TransactionBuilder(this, getCurrentUser());
			transactionBuilder.location = getCurrentLocation();
			transactionBuilder.transactionName = getString(R.string.add_event_new_tran);
			transactionBuilder.entityType = Event.class.getSimpleName();
			transactionBuilder.referenceId = event1.get_id();
			transactionBuilder.buildTransaction();

			new SaveEventTask().execute(event1);


		}

	}


	/**
	 * The item being examined in the current pass of the multi-spinner listener.
	 */
	public SelectableItem selection;

	/**
	 * Loads items into a multi-spinner and, on each selection callback, rebuilds the target list
	 * from scratch: type 1 fills cropItems, type 2 fills productItemSelections and type 3 fills
	 * the sub-type lists.
	 */
	public final void populateMultiSpinner(final MultiSpinnerSearchEvent spinner, List<SelectableItem> item, final int selectionType, String mainTitle,
									  int countNeeded) {
		// One set per spinner, shared by all of its callbacks; checked items are added to it and
		// unchecked ones removed.
		HashSet<SelectableItem> selectedItems = new HashSet<>();
		spinner.setItems(item, mainTitle, -1, countNeeded, false, selectedItems, new MultiSpinnerSearchEvent.SelectionListener() {
			@Override
			public void onSelected(List<SelectableItem> items) {

				int selectionType1 = selectionType;

				switch (selectionType1) {
				case 1:

					// Crops and products also show their label as soon as the callback fires, even
					// when nothing is checked.
					cropItems.clear();
					cropVarietyLabel.setVisibility(View.VISIBLE);


					break;
				case 2:

					productItemSelections.clear();
					productsLabel.setVisibility(View.VISIBLE);
					break;

				case 3:
					// Both sub-type lists are cleared, because the callback carries the full item
					// list, not a change.
					selectedSubTypes.clear();
					subTypeList.clear();
					break;
				}

				for (int i = 0, size = items.size(); i < size; i++) {
					selection = items.get(i);
					if (selection.checked) {
						selectedItems.add(selection);
						if (selectionType1 != 3) {
							// Checked crop and product items map count to ItemTypeId, label to
							// description, flags to ReferenceId and level to ReferenceTableTypeId.
							selectedItemType = new ItemTypeMaster();
							selectedItemType.setItemTypeId(selection.count);
							selectedItemType.setItemTypeDesc(selection.label);
							selectedItemType.setReferenceId(selection.flags);
							selectedItemType.setReferenceTableTypeId(selection.level);

							int id = selection.count;
							int id1 = items.get(i).count;
							String name = items.get(i).label;
							boolean checked = items.get(i).checked;

							switch (selectionType1) {
							case 1:

								cropItems.add(selectedItemType);
								break;
							case 2:
								productItemSelections.add(selectedItemType);
								break;
							}
						} else {
							// For sub-types, each checked item goes into selectedSubTypes and also
							// into subTypeList flagged as selected.
							selectedSubType = new EventSubType();
							selectedSubType.setEventSubTypeId(selection.count);
							selectedSubType.setSubTypeName(selection.label);


							int id = selection.count;
							int id1 = items.get(i).count;
							String name = items.get(i).label;
							boolean checked = items.get(i).checked;

							selectedSubTypes.add(selectedSubType);

							EventSubType eventSubType=new EventSubType();
							eventSubType.setEventSubTypeId(selection.count);
							eventSubType.setSubTypeName(selection.label);
							eventSubType.setSelected(true);
							subTypeList.add(eventSubType);

						}

					} else {
						// Unchecked sub-types are kept in subTypeList with selected false; for
						// example A checked and B unchecked give selectedSubTypes [A] and
						// subTypeList [A true, B false].
						if(selectionType1==3){
							EventSubType eventSubType=new EventSubType();
							eventSubType.setEventSubTypeId(selection.count);
							eventSubType.setSubTypeName(selection.label);
							eventSubType.setSelected(false);
							subTypeList.add(eventSubType);
						}

						selectedItems.remove(selection);
					}
				}

				// This runs for every selection type; for crops and products subTypeList is not
				// cleared, so the recycler is rebuilt from the sub-types already held.
				List<EventSubType> eventSubTypes = subTypeList;
				ArrayList<EventSubType> eventSubTypeArrayList = new ArrayList<>();

				for (EventSubType data : eventSubTypes) {
					if (data.isSelected()) {
						eventSubTypeArrayList.add(data);
					}
				}

				subTypeRecycler.setVisibility(View.VISIBLE);

				subTypeAdapter = new SelectedSubTypeAdapter(AddEventActivity.this, eventSubTypeArrayList, false);
				FormTextUtils.setLinearLayout(0, false, subTypeRecycler);
				subTypeRecycler.setAdapter(subTypeAdapter);

				// The recycler is hidden whenever no sub-type is checked.
				if(selectedSubTypes.size()==0){
					subTypeRecycler.setVisibility(View.GONE);
				}else {
					subTypeRecycler.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Static reset for the demo-plot part of the form: it hides the plot, crop, product, DAS and
	 * recommended-date sections and restores the placeholder text.
	 */
	public static void clearDemoPlot(AddEventActivity activity) {
		activity.productsLayout.setVisibility(View.GONE);
		activity.demoPlotLayout.setVisibility(View.GONE);
		activity.cropVarietyLayout.setVisibility(View.GONE);

		activity.dasLayout.setVisibility(View.GONE);

		activity.recommendedStartWrapper.setVisibility(View.GONE);


		activity.demoPlotText.setText(activity.getString(R.string.event_demo_plot));
		activity.demoPlotLabel.setVisibility(View.GONE);
		activity.productsLabel.setVisibility(View.GONE);
		activity.cropVarietyLabel.setVisibility(View.GONE);
		// The plot is cleared before the DAS text, so the dasTextWatcher call that setText
		// triggers already sees no plot.
		activity.demoPlot = null;
		activity.dasEdit.setText(null);
	}

}
