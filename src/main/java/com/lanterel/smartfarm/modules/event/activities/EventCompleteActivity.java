/*
 * Completes one event chosen by its local id from the launching intent. onCreate wires the views,
 * loads active currency units into a spinner behind a placeholder, and shows the registered and
 * attendance counts. Picking a date computes a display date and opens the time picker at once;
 * submit checks that the event has a server id, that its end date has passed, that a completion
 * date is set, and that a chosen time is neither in the future nor before the event start. The
 * event is then filled in, saved locally and given a transaction record, before SaveEventTask
 * builds a DTO from it, syncs it in the background and returns the local id to the caller.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.dto.EventItemTypeDTO;
import com.lanterel.smartfarm.core.entity.dto.EventParticipantDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventItemTypeDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventParticipantDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventItemType;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.TransactionEntity;
import com.lanterel.smartfarm.core.entity.models.UnitMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedEditText;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.database.ContentTransactionStore;
import app.event.adapter.UnitSpinnerAdapter;
import app.event.listeners.TextToggleListener;
import app.event.listeners.UnitSelectionListener;
import app.sync.event.EventSyncManager;
import app.alertimage.TransactionBuilder;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.TimePickers;
import app.util.TimeSetTextListener;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class EventCompleteActivity extends BaseActivity implements View.OnClickListener {

    public AdvancedTextView registeredParticipantsView, submitView, cancelView, attendanceView;
    public AdvancedEditText actualParticipantsEdit, completionDateEdit, feedbackEdit;
    public AdvancedEditText followUpDaysEdit, completionTimeEdit;
    public String actualParticipantsValue, feedbackValue, followUpDaysValue;
    /**
     * Read from the "EventLocalId" extra; used to load the event and count its registered
     * participants.
     */
    public int eventLocalId;
    public NumericEditText costEdit;
    public CheckBox followUpCheckBox;
    public Spinner currencySpinner;
    public Event event;
    /**
     * When null at submit, no currency unit id is written to the event.
     */
    public UnitMaster currencyUnit;
    /**
     * Parsed from the time field on submit; both are 0 when the time placeholder is still shown.
     */
    public int completionHour, completionMinute;
    /**
     * Ignores callbacks when the picker view is not shown or when DatePickers.dialogOpen is set.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            if (v.isShown()) {
                if (DatePickers.dialogOpen) {
                    return;
                }
                String offset = getApp().getCurrentUser().getUtcOffSet();
                // Expects an offset such as "5.5", with a decimal fraction of an hour after the
                // point. An offset with no "." throws at customArray[1].
                String[] customArray = offset.split("\\.");

                int temp = Integer.parseInt(customArray[0]);

                // The sign is dropped. "-3.5" gives hours 3 and minutes 30, the same as "+3.5";
                // "5.75" gives minutes 45.
                int hours = Math.abs(temp);

                int mins = Integer.parseInt(customArray[1]);

                // Divides by 10 to the number of fraction digits, so "5.5" gives 5 * 60 / 10 = 30
                // minutes.
                int minutes = Math.abs(mins * 60) / (int) Math.pow(10, customArray[1].length());

                String dayOrMonthStr;
                if (day < 10) {
                    dayOrMonthStr = "0" + day;
                } else {
                    dayOrMonthStr = Integer.toString(day);
                }
                String monthStr;
                if (month + 1 < 10) {
                    monthStr = "0" + (month + 1);
                } else {
                    monthStr = Integer.toString(month + 1);
                }

                Calendar utcDate = Calendar.getInstance();
                // Sets the picked date with the offset hours and minutes as its time and zero
                // seconds; the milliseconds of the current moment are kept, since set does not
                // clear them.
                utcDate.set(year, month, day, hours, minutes, 0);
                // The default form pads day and month to two digits, e.g. day 5 and month index 2
                // give "05/03/" followed by the year.
                String receivedUtcDate = dayOrMonthStr + "/" + monthStr + "/" + year;
                // When a locale is set, the padded text is replaced by the local display form of
                // utcDate.
                if (getLocale() != null) {
                    receivedUtcDate = DateUtils.formatDateTimeForDisplay(getApp(), DateUtils.formatDateTimeLocal(getApp(), utcDate.getTime()));
                }
                completionDateEdit.setText(receivedUtcDate);

                // The static pendingView tells the time listener which field to write, so the time
                // picker opens right after a date is set.
                TimePickers.pendingView = completionTimeEdit;
                TimeSetTextListener completionTimeSetTextListener = new TimeSetTextListener(EventCompleteActivity.this);
                TimePickers.showTimePicker(EventCompleteActivity.this, null, completionTimeSetTextListener);
            }
        }
    };

    /**
     * Maps the event, its item types, its participants and one user transaction into a DTO; item
     * type and participant lists stay empty when there are none. It returns null when any
     * participant already has a server id, and SaveEventTask then skips the sync. The user
     * transaction is the last one inserted for this event, so onClick must build its transaction
     * before starting the task.
     */
    public static EventDTO buildEventDto(EventCompleteActivity activity, Event event) {
        EventDTO eventDTO = null;
        List<EventItemTypeDTO> _eventItemTypes = new ArrayList<>();
        List<EventParticipantDTO> _eventParticipants = new ArrayList<>();
        eventDTO = IEventDTOToModel.instance.mapToDTO(event);
        List<EventItemType> eventItemTypes = activity.getHelper().getEventItemTypes(event);
        if (eventItemTypes != null && !eventItemTypes.isEmpty()) {
            _eventItemTypes = IEventItemTypeDTOToModel.instance.mapToDTO(eventItemTypes);
        }
        List<EventParticipant> eventParticipants = activity.getHelper().getEventParticipants(event);
        if (eventParticipants != null && !eventParticipants.isEmpty()) {
            // Any participant that already has a server id stops the DTO from being built.
            for (EventParticipant eventParticipant : eventParticipants) {
                if (eventParticipant.getEventParticipantId() != null) {
                    return null;
                }
            }
            _eventParticipants = IEventParticipantDTOToModel.instance.mapToDTO(eventParticipants);
        }
        // Looks up the last transaction inserted for this local id with entity type "Event", which
        // is the one onClick builds just before starting SaveEventTask.
        UserTransactions userTransactions = UserTransactions.userTransactionOfLastInsert(activity, event.get_id(), "Event");
        UserTransactionsDTO userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
        List<UserTransactionsDTO> _userTransactions = new ArrayList<>();
        _userTransactions.add(userTransactionsDTO);
        eventDTO.setEventItemType(_eventItemTypes);
        eventDTO.setEventParticipantList(_eventParticipants);
        eventDTO.setUserTransactions(_userTransactions);
        return eventDTO;
    }

    @Override
    public void onClick(final View v) {
        String date;
        switch (v.getId()) {
            case R.id.aetCompletionDate:
                DatePickers.showDatePickerNoTarget(EventCompleteActivity.this, null, dateSetListener);
                break;
            case R.id.aetCompletionTime:
                TimePickers.pendingView = completionTimeEdit;
                TimeSetTextListener completionTimeSetTextListener = new TimeSetTextListener(EventCompleteActivity.this);
                TimePickers.showTimePicker(EventCompleteActivity.this, null, completionTimeSetTextListener);
                break;
            case R.id.atvSubmitEventCompletion:
                AppUtils.trackEvent(this, getString(R.string.module_eventComplete), getString(R.string.feature_event_complete));
                // An event with server id 0 is refused with the sync-error message before any
                // field is read.
                if (event.getEventId() == 0) {
                    showToast(R.string.event_completion_syncerror);
                    return;
                }
                // Current UTC time is formatted, parsed back with the zone and formatted in local
                // form so compareDates receives the same kind of string as the stored end date.
                String startDate = DateUtils.formatMillisDate(this, DateUtils.currentUtcMillis());
                Date date_s = DateUtils.parseDateWithZone(this, startDate, true);
                String currentDate = DateUtils.formatDateTimeLocal(this, date_s);

                int diff = DateUtils.compareDates(this, currentDate, event.getEndDate());
                // A result of zero or less stops submission with the future-end-date message.
                if (diff <= 0) {
                    showToast(R.string.event_complete_futureEndDate_error);
                    return;
                }
                actualParticipantsValue = actualParticipantsEdit.getText().toString();
                feedbackValue = feedbackEdit.getText().toString();
                followUpDaysValue = followUpDaysEdit.getText().toString();
                date = completionDateEdit.getText().toString();
                String time = completionTimeEdit.getText().toString();
                Date completionDateTime = null;
                // The field still showing the select-date placeholder counts as empty.
                if (date.isEmpty() || date.equalsIgnoreCase(getString(R.string.select_date_lv))) {
                    showToast(R.string.event_completion_completeDate_mandatory_msg);
                    return;
                } else {
                    // Expects the time field in "H:mm" form; the placeholder counts as midnight.
                    String[] hourMin = time.split(":");
                    boolean timeChosen = !time.equalsIgnoreCase(getString(R.string.common_label_select_time));
                    // For example, "14:05" gives hour 14 and minute 5.
                    completionHour = timeChosen ? Integer.parseInt(hourMin[0]) : 0;
                    completionMinute = timeChosen ? Integer.parseInt(hourMin[1]) : 0;
                    // Completion time is the parsed date plus the chosen hour and minute.
                    Date startDateTemp = DateUtils.parseDateWithZone(this, date.trim(), true);
                    completionDateTime = DateUtils.addTime(this, startDateTemp, completionHour, completionMinute, 0);
                    // Only a chosen time is checked; with the placeholder, the midnight completion
                    // time is not compared with now or with the event start.
                    if (timeChosen) {

                        String startTime = DateUtils.formatServerDateTime(this, completionDateTime);
                        startDate = DateUtils.formatMillisDate(this, DateUtils.currentUtcMillis());
                        date_s = DateUtils.parseDateWithZone(this, startDate, true);
                        currentDate = DateUtils.formatDateTimeLocal(this, date_s);
                        diff = DateUtils.compareDates(this, currentDate, startTime);

                        // First refuses a completion time not earlier than now, then one before
                        // the event start date.
                        if (diff <= 0) {
                            showToast(R.string.event_completion_completeDateError);
                            return;
                        } else if (DateUtils.compareDates(this, startTime, event.getStartDate()) < 0) {
                            showToast(R.string.event_complete_PastCompletionDate_error);
                            return;
                        }

                    }

                }

                // A blank or non-numeric count is saved as 0.
                int totalParticipant = 0;
                try {
                    totalParticipant = Integer.parseInt(actualParticipantsValue);
                } catch (NumberFormatException n) {

                }
                event.setActualParticipantCount(totalParticipant);

                double totalCost = costEdit.getDouble();
                event.setTotalCost(totalCost);

                event.setCreateFollowUpEvent(followUpCheckBox.isChecked());

                event.setSynced(false);
                event.setCompanyId(getApp().getCompanyId());
                // The follow-up event id is set to this event's own server id.
                event.setFollowUpEventId(event.getEventId());
                event.setEventParticipantTypeId(1);
                if (currencyUnit != null) {
                    event.setCurrencyUnitId(currencyUnit.getUnitId());
                }

                int follDay = 0;
                event.setFeedback(feedbackValue);
                // Blank or non-numeric follow-up days are both saved as 0.
                if (!followUpDaysValue.isEmpty()) {
                    Integer eventDay = 0;
                    try {
                        eventDay = Integer.valueOf(followUpDaysValue);
                    } catch (NumberFormatException e) {
                    }
                    follDay = eventDay;
                    event.setNoOfDays(follDay);
                } else {
                    event.setNoOfDays(follDay);
                }
                // Stores the combined date and time as a formatted date string.
                date = DateUtils.formatMillisDate(EventCompleteActivity.this, completionDateTime.getTime());
                event.setCompletionDate(date);
                event.setEventStatusId(2);
                // Order matters: the local save comes first, then the transaction refers to the
                // local id, and only then does the task read that transaction back in
                // buildEventDto.
                ContentTransactionStore<Event> store = new ContentTransactionStore<Event>(EventCompleteActivity.this);
                store.save(event);
                TransactionBuilder builder = new TransactionBuilder(EventCompleteActivity.this);
                builder.transactionName = getString(R.string.event_completion_tran);
                builder.entityType = "Event";
                builder.referenceId = event.get_id();
                builder.location = getCurrentLocation();
                builder.buildTransaction();
                new SaveEventTask().execute(event);
                break;
            case R.id.atvCancelEventCompletion:
                AppUtils.trackEvent(this, getString(R.string.module_eventComplete), getString(R.string.cancel));
                this.finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_complete);
        AnalyticsLogger.trackScreen(getApp(), getString(R.string.module_eventComplete), this);
        Bundle extras = getIntent().getExtras();
        extras.getInt("EventId");
        eventLocalId = extras.getInt("EventLocalId");

        setToolbar(R.string.complete_event);

        registeredParticipantsView = (AdvancedTextView) findViewById(R.id.atvRegisteredParticipant);
        completionDateEdit = (AdvancedEditText) findViewById(R.id.aetCompletionDate);
        submitView = (AdvancedTextView) findViewById(R.id.atvSubmitEventCompletion);
        actualParticipantsEdit = (AdvancedEditText) findViewById(R.id.aetActualParticipants);
        costEdit = (NumericEditText) findViewById(R.id.netEventCost);
        feedbackEdit = (AdvancedEditText) findViewById(R.id.aetEventCompletionFeedback);
        followUpCheckBox = (CheckBox) findViewById(R.id.cbFollowUpEvent);
        followUpDaysEdit = (AdvancedEditText) findViewById(R.id.aetFeStartingInDays);
        currencySpinner = (Spinner) findViewById(R.id.spinnerCurrency);
        completionTimeEdit = (AdvancedEditText) findViewById(R.id.aetCompletionTime);
        cancelView = (AdvancedTextView) findViewById(R.id.atvCancelEventCompletion);
        attendanceView = (AdvancedTextView) findViewById(R.id.atvAttendanceMarked);

        completionDateEdit.setOnClickListener(this);
        completionTimeEdit.setOnClickListener(this);
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

        followUpDaysEdit.setEnabled(false);
        followUpCheckBox.setOnCheckedChangeListener(new TextToggleListener(this));

        event = getHelper().getEventByLocalId(eventLocalId);
        // Columns are read by position, so 0, 1 and 2 must stay in the order of the select list.
        SQLiteDatabase db = getHelper().getDatabase();
        String query = "select unitdescription ,unitname ,unitid from unitmaster where UnitType like 'Currency' and Active=1";
        Cursor cursor = db.rawQuery(query, null);
        ArrayList<UnitMaster> unitMasters = new ArrayList<>();
        while (cursor.moveToNext()) {
            UnitMaster unitMaster = new UnitMaster();
            unitMaster.setUnitDescription(cursor.getString(0));
            unitMaster.setUnitName(cursor.getString(1));
            unitMaster.setUnitId(cursor.getInt(2));
            unitMasters.add(unitMaster);
        }
        cursor.close();

        // The placeholder at index 0 has only a description; UnitSelectionListener gets the same
        // list, so spinner positions match list indexes.
        final UnitMaster unitMaster = new UnitMaster();
        unitMaster.setUnitDescription(getString(R.string.event_completion_currency));
        unitMasters.add(0, unitMaster);
        UnitSpinnerAdapter adapter = new UnitSpinnerAdapter(unitMasters, this);
        currencySpinner.setAdapter(adapter);
        currencySpinner.setOnItemSelectedListener(new UnitSelectionListener(this, unitMasters));

        // Registered participants are counted by local id, but attendance by the server event id,
        // and only when the event was found.
        int eventRegistered = getHelper().getRegisteredParticipantCount(eventLocalId);
        String participantCount = String.valueOf(eventRegistered);
        registeredParticipantsView.setText(participantCount);
        if (event != null && attendanceView != null) {
            int attendanceCount = getHelper().getAttendanceCount(event.getEventId());
            attendanceView.setText(String.valueOf(attendanceCount));
        }
    }

    /**
     * Builds and syncs the DTO off the main thread while a progress dialog shows, then returns to
     * the caller.
     */
    public class SaveEventTask extends AsyncTask<Event, Integer, Event> {
        @Override
        public Event doInBackground(Event... params) {
            EventDTO eventDTO = new EventDTO();
            EventSyncManager eventSyncManager = new EventSyncManager(EventCompleteActivity.this);
            // When buildEventDto returns null the sync is skipped, but the event is still
            // returned, so the saved toast and result follow as usual.
            eventDTO = buildEventDto(EventCompleteActivity.this, params[0]);
            if (eventDTO != null) {
                eventSyncManager.syncEvent(eventDTO, getString(R.string.transaction_saveEvent), params[0].get_id());
            }
            return params[0];
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public void onPostExecute(Event result) {
            super.onPostExecute(result);
            // The event is used through its TransactionEntity type to read the local id.
            TransactionEntity entity = result;
            closeProgress();
            showToast(getString(R.string.datasaved));
            Intent intent = new Intent();
            // Returns the local id under "eventid" along with pager position 2 for the caller.
            intent.putExtra("eventid", entity.get_id());
            intent.putExtra("eventViewPagerPosition", 2);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
