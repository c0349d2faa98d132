/*
 * Loads one stored event by its local id into an edit form and writes the user's changes back to
 * the local database, then hands them to the sync layer. onCreate fills every control from the
 * database. It then locks or unlocks fields according to the status that
 * EventActivityHelper.getDateStatus derives from the stored start date. The multi-select spinners
 * feed the shared lists demoPlotItemTypeList, productItemTypeList and eventSubTypeList through
 * setupMultiSpinner and its two save helpers, and the Edit button reads those lists back when it
 * persists item types and sub type mappings. After saving, EventUpdateTask builds an EventDTO off
 * the UI thread, passes it to EventSyncManager, and finishes the activity with the event id and a
 * pager position as its result.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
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

import app.database.ContentTransactionStore;
import app.database.DatabaseHelper;
import app.database.LocalDataRepository;
import db.query.QueryBuilder;
import db.query.SelectQuery;
import app.repository.AutoCompleteLoadTask;
import app.ui.calc.SelectableItem;
import app.event.adapter.LookupValuesAdapter;
import app.event.adapter.LookupValuesFlagAdapter;
import app.event.adapter.SelectedSubTypeAdapter;
import app.event.adapter.SurveyFormAdapter;
import app.event.adapter.SurveyFormSimpleAdapter;
import app.event.listeners.EventActivityHelper;
import app.event.listeners.EventDateSetListener;
import app.event.listeners.EventEndDateSetListener;
import app.event.listeners.EventGeoClickListener;
import app.event.listeners.EventSpinnerListener;
import app.event.listeners.PrimarySurveyFormSelectListener;
import app.event.listeners.SecondarySurveyFormSelectListener;
import app.sync.event.EventSyncManager;
import app.farmer.data.FarmerRecord;
import app.alertimage.TransactionBuilder;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.TimePickers;
import app.farmer.form.FormTextUtils;

import app.analytics.AnalyticsLogger;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick switch on the view id serves the date and
 * time fields, the demo plot view and the edit and cancel buttons. Most fields are public, and the
 * helper and listener classes are constructed with this activity, so they can reach the form's
 * state.
 */
public class EventEditActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = EventEditActivity.class.getSimpleName();

    // Required Views
    public Spinner eventTypeSpinner;
    public Spinner participantSurveySpinner;
    public Spinner eventSurveySpinner, trainingTypeSpinner;
    public AdvancedTextView editButton, cancelButton, demoPlotView, subTypeLabel;
    public AdvancedTextView eventSurveyLabel, participantSurveyLabel, startDateLabel, startTimeLabel, endDateLabel, endTimeLabel, recommendedStartDateLabel;
    public AdvancedEditText startDateField;
    public AdvancedEditText startTimeField;
    public AdvancedEditText endDateField, dasField;
    public AdvancedEditText endTimeField;
    public AdvancedEditText eventNameField;
    public AdvancedEditText addressField;
    public AdvancedEditText descriptionField;
    public AutoCompleteTextView locationAutoComplete;
    public AdvancedEditText speakerNameField;

    // Required Event Info
    public Event event;

    /**
     * Two-digit hour and minute strings split from the time fields during validation in onClick.
     * The save block reparses them to build the start and end Date values, so they must be set
     * before that block runs.
     */
    public String endHour, endMinute;
    public String startHour, startMinute;
    /**
     * Geo id of the chosen location, seeded in onCreate from the stored event row. A value of 0
     * means no location, and onClick refuses to save while it is 0.
     */
    public int geoId = 0;
    /**
     * Comma-separated descriptions of the products already linked to the event, used as the
     * products spinner's first caption.
     */
    public String productNames;
    /**
     * Comma-separated descriptions of the varieties already linked to the event, used as the
     * varieties spinner's first caption.
     */
    public String demoPlotNames;
    /**
     * Status computed from the new start date when saving. EventUpdateTask reads it to choose the
     * pager position it returns: 1 for status 1, 0 for any other status.
     */
    public int eventStatusId;
    /**
     * Copied into the event on save only when it is nonzero, so the default 0 leaves the stored
     * training type unchanged.
     */
    public int trainingTypeId;
    public TextInputLayout locationWrapperLayout, dasWrapperLayout;
    public MultiSpinnerSearchEvent varietiesSpinner, productsSpinner, subTypeSpinner;
    /**
     * Rows that back the products spinner. varietyItemTypes backs the varieties spinner. Both are
     * filled only in onCreate, and only for event type 2.
     */
    public final List<SelectableItem> demoPlotItemTypes = new ArrayList<>();
    public final List<SelectableItem> varietyItemTypes = new ArrayList<>();

    /**
     * Survey form ids written to the event on save. Each stays null until the matching chosen form
     * is no longer the leading 'select' placeholder.
     */
    public Integer participantSurveyFormId = null, eventSurveyFormId = null;
    public SurveyFormAdapter eventSurveyAdapter;
    /**
     * The currently chosen event and participant survey forms. onCreate starts each as a
     * placeholder whose display name is the 'select' string. The save path treats any form whose
     * translated display name contains that string as no choice.
     */
    public SurveyFormMaster eventSurveyForm, participantSurveyForm;
    public List<SurveyFormMaster> eventSurveyForms;
    public SurveyFormSimpleAdapter participantSurveyAdapter;
    public List<SurveyFormMaster> participantSurveyForms;
    public LinearLayout productsLayout, varietyLayout, demoPlotLayout, recommendedStartDateWrapper;
    /**
     * Set to true when the stored start date has status 3. It disables the sub type spinner and is
     * passed on to setupMultiSpinner and SelectedSubTypeAdapter.
     */
    public Boolean isSubTypeLocked = false;

    // DateTime calender controls
    public long startMillis;
    public long endMillis;

    /**
     * Writes the picked start time into the start time field as HH:mm.
     */
    public TimePickerDialog.OnTimeSetListener startTimeListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // The isShown check means a callback from a picker that is no longer displayed leaves
            // the field untouched.
            if (view.isShown()) {

                // Zero-pads both parts using the activity locale, so 9 and 5 become 09:05. This is
                // the HH:mm form that onClick later splits on ':'.
                String hourMinute = String.format(getLocale(),"%02d", hourOfDay) + ":" + String.format(getLocale(),"%02d", minute);
                startTimeField.setText(hourMinute);
            }
        }
    };
    public FarmerRecord demoPlotInfo;
    public SelectedSubTypeAdapter eventItemTypeAdapter;
    public RecyclerView subTypeRecyclerView;

    /**
     * Writes the picked end time into the end time field as HH:mm.
     */
    public TimePickerDialog.OnTimeSetListener endTimeListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // Same guard and HH:mm formatting as the start time listener, applied to the end time
            // field.
            if (view.isShown()) {

                String hourMinute = String.format(getLocale(),"%02d", hourOfDay) + ":" + String.format(getLocale(),"%02d", minute);
                endTimeField.setText(hourMinute);
            }
        }
    };
    /**
     * Lists filled by the multi-select spinners and read on save. Type 1 selections go to
     * demoPlotItemTypeList, type 2 to productItemTypeList, and type 3 sub types to
     * eventSubTypeList. demoPlotItemTypeList is also sent to DemoPlotActivity as its CropTypeList
     * extra.
     */
    public List<ItemTypeMaster> demoPlotItemTypeList = new ArrayList<>();
    public List<ItemTypeMaster> productItemTypeList = new ArrayList<>();
    public List<EventSubType> eventSubTypeList = new ArrayList<>();
    public AdvancedTextView trainingTypeHintView;
    /**
     * Attached to the DAS field only for event type 2 when the start status is 1. Each change
     * calls AnalyticsLogger.updateRecommendedDate with the DAS field, the label and the demo plot.
     * It then hides the wrapper when the label reads empty or "0" and shows it otherwise.
     */
    public TextWatcher recommendedDateWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AnalyticsLogger.updateRecommendedDate( getApp(),dasField,recommendedStartDateLabel,demoPlotInfo);
            if(recommendedStartDateLabel.getText().toString().isEmpty() || recommendedStartDateLabel.getText().toString().equals("0")){
                recommendedStartDateWrapper.setVisibility(View.GONE);
            }else{
                recommendedStartDateWrapper.setVisibility(View.VISIBLE);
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
     * Builds the form in a fixed order. It binds views, reads the event and fills text fields,
     * loads both survey form lists, and loads varieties and products for type 2 and training types
     * for type 3. It then selects the event type and locks or unlocks fields by start status. The
     * sub type picker comes last because it needs the isSubTypeLocked value that the status block
     * sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_edit);
        AnalyticsLogger.logScreen(getApp(),getString(R.string.module_editEvent), this);
        setToolbar(R.string.eventedit_title);
        // The helper instance is not stored; it only receives this activity in its constructor.
        new EventActivityHelper(this);
        // Getting the handles for all the required controls
        LinearLayout particiantSurveyWrapper = (LinearLayout) findViewById(R.id.particiantSurveyWrapper);
        locationAutoComplete = (AutoCompleteTextView) findViewById(R.id.eventLocation);
        addressField = (AdvancedEditText) findViewById(R.id.eventAddress);
        editButton = (AdvancedTextView) findViewById(R.id.editEvent);
        cancelButton = (AdvancedTextView) findViewById(R.id.editEvent_cancel);
        recommendedStartDateLabel = (AdvancedTextView) findViewById(R.id.recommendedStartDate);
        startDateField = (AdvancedEditText) findViewById(R.id.atv_eventStartDate);
        startTimeField = (AdvancedEditText) findViewById(R.id.atv_eventStartTime);
        endDateField = (AdvancedEditText) findViewById(R.id.atv_eventEndDate);
        endTimeField = (AdvancedEditText) findViewById(R.id.atv_eventEndTime);
        varietiesSpinner = (MultiSpinnerSearchEvent) findViewById(R.id.varieties);
        productsSpinner = (MultiSpinnerSearchEvent) findViewById(R.id.products);
        demoPlotView = (AdvancedTextView) findViewById(R.id.demoplot);
        participantSurveySpinner = (Spinner) findViewById(R.id.participantSurvey);
        eventSurveySpinner = (Spinner) findViewById(R.id.spinnerEventSurvey);
        dasField = (AdvancedEditText) findViewById(R.id.das);
        descriptionField = (AdvancedEditText) findViewById(R.id.eventDescription);
        locationWrapperLayout = (TextInputLayout) findViewById(R.id.LocationWrapper);
        dasWrapperLayout = (TextInputLayout) findViewById(R.id.dasWrapper);
        speakerNameField = (AdvancedEditText) findViewById(R.id.atv_speakerName);
        trainingTypeSpinner = (Spinner) findViewById(R.id.sp_trainingType);
        trainingTypeHintView = (AdvancedTextView) findViewById(R.id.atv_spTrainingTypeHint);
        productsLayout = (LinearLayout) findViewById(R.id.ll_editEvent_productsLayout);
        varietyLayout = (LinearLayout) findViewById(R.id.ll_editEvent_varietyLayout);
        demoPlotLayout = (LinearLayout) findViewById(R.id.ll_editEvent_demoPlotLayout);
        subTypeRecyclerView = (RecyclerView) findViewById(R.id.rc_subTypeItems);
        subTypeSpinner = (MultiSpinnerSearchEvent) findViewById(R.id.mss_eventSubType);
        recommendedStartDateWrapper = (LinearLayout) findViewById(R.id.ll_editEvent_recommendedStartDate_wrapper);
        eventNameField = (AdvancedEditText) findViewById(R.id.aet_editEvent_eventName);
        eventTypeSpinner = (Spinner) findViewById(R.id.spinnerEventType);
        eventSurveyLabel = (AdvancedTextView) findViewById(R.id.atv_eventSurveyLabel);
        participantSurveyLabel = (AdvancedTextView) findViewById(R.id.atv_editEvent_participantSurveyLabel);


        startDateLabel = (AdvancedTextView) findViewById(R.id.atv_eventStartDateLabel);
        startTimeLabel = (AdvancedTextView) findViewById(R.id.atv_eventStartTimeLabel);
        endDateLabel = (AdvancedTextView) findViewById(R.id.atv_eventEndDateLabel);
        endTimeLabel = (AdvancedTextView) findViewById(R.id.atv_eventEndTimeLabel);



        // Only the end date and end time fields get click listeners here. The start date and time
        // fields get theirs later, and only when the start status is 1.
        endDateField.setOnClickListener(this);
        endTimeField.setOnClickListener(this);
        subTypeLabel = (AdvancedTextView) findViewById(R.id.event_editEvent_subTypelabel);
        demoPlotView.setOnClickListener(this);
        editButton.setOnClickListener(this);



        cancelButton.setOnClickListener(this);

        // The preferred area unit's values text is parsed as a unit id, so non-numeric text would
        // throw NumberFormatException. When that unit's translated name is "Plants", the DAS hint
        // uses the plantation wording; otherwise it uses the days-after-sowing wording. With no
        // preference set, the layout's own hint stays.
        CompanyLookupValues preferredAreaUnit = getHelper().getPreferredAreaUnit();
        if(preferredAreaUnit!=null&&preferredAreaUnit.getValues()!=null) {
            int UnitId = Integer.parseInt(preferredAreaUnit.getValues());
            UnitMaster unitMaster = getHelper().getUnitMaster(UnitId);

            if(unitMaster!=null) {
                if(unitMaster.getUnitNameTrn().equals("Plants")) {
                    dasWrapperLayout.setHint(getString(R.string.event_plantationDaysSowing));
                }else{
                    dasWrapperLayout.setHint(getString(R.string.event_dateaftersowing));
                }
            }
        }
        // Get the information from the previous activity

        Bundle extras = getIntent().getExtras();
        // Only EventLocalId is kept, and it drives every later lookup. Without extras,
        // eventLocalId stays 0.
        if (extras != null) {

            extras.getInt("EventId");
            eventLocalId = extras.getInt("EventLocalId");

        }
        // The event is read twice: through the helper for the form contents, and through
        // ContentTransactionStore to seed geoId. Both use the same local id. A missing row would
        // make event1 null and getGeoId would throw.
        event = getHelper().getEvent(eventLocalId);
        Event event1 = (Event) new ContentTransactionStore<>(this).findFirstBy(Event.class, "_id", eventLocalId);
        geoId = event1.getGeoId();
        // Only event type 2 shows the DAS field. If getDas yields null, String.valueOf gives the
        // text "null", and the check keeps that text out of the field.
        if(event.getEventTypeId()==2){
            dasWrapperLayout.setVisibility(View.VISIBLE);

            String das =String.valueOf(event.getDas());
            if(!das.equalsIgnoreCase("null")){
                dasField.setText(das);
            }
        }else{
            dasWrapperLayout.setVisibility(View.GONE);
        }
        // Show the information in the required controls

        addressField.setText(event.getAddress());

        // Shows the full root-to-node translated name of the event's geo entry.
        locationAutoComplete.setText(getHelper().getGeoMasterById(event.getGeoId()).getNameToRootTrn());
        descriptionField.setText(event.getDescription());

       speakerNameField.setText(event.getSpeakerName());

        // The recommended start date is formatted straight for display, while the start and end
        // dates are first normalised with toServerDateTime. An empty result means no date, and the
        // matching fields are left as the layout set them.
        String startDateLocal = DateUtils.formatDateTimeForDisplay(getApp(),event.getRecommendedStartDate());
        String startDateStr = DateUtils.toServerDateTime(getApp(),event.getStartDate());


        String endDateStr = DateUtils.toServerDateTime(getApp(),event.getEndDate());

        if(!startDateLocal.isEmpty()){
            recommendedStartDateLabel.setText(startDateLocal);
        }


        // Each stored date fills two fields: the date part comes from parseDate and
        // formatMillisDateTime, and the time part from formatTimeOfDay. onClick recombines them,
        // so these formats must stay readable by addHoursMinutesMillis and parseDateWithZone.
        if (!startDateStr.isEmpty()) {

            startDateField.setText(DateUtils.formatMillisDateTime(this, DateUtils.parseDate(this, startDateStr).getTime()));
            startTimeField.setText(DateUtils.formatTimeOfDay(this, startDateStr));

        }

        if (!endDateStr.isEmpty()) {

            endDateField.setText(DateUtils.formatMillisDateTime(this, DateUtils.parseDate(this, endDateStr).getTime()));
            endTimeField.setText(DateUtils.formatTimeOfDay(this, endDateStr));

        }

        // The placeholder form goes at index 0 of the participant list after filtering.
        participantSurveyForm = new SurveyFormMaster();
        LocalDataRepository repository=new LocalDataRepository<>(this);
        SelectQuery participantSurveyQuery = FormTextUtils.createQuery(SurveyFormMaster.class);
        QueryBuilder participantSurveyWhere = new QueryBuilder(participantSurveyQuery);
        // Restricts participant survey forms to SurveyFormTypeId 7, CanFillOut 1 and Active true,
        // all set on one QueryBuilder. An IllegalAccessException from the builder is ignored, and
        // the query below still runs.
        try {
            participantSurveyWhere.equalTo("SurveyFormTypeId", 7);
            participantSurveyWhere.equalTo("CanFillOut", 1);
            QueryBuilder[] otherClauses = new QueryBuilder[1];
            participantSurveyWhere.equalTo("Active", true);
            otherClauses[0] = participantSurveyWhere;
            participantSurveyWhere.and(participantSurveyWhere, participantSurveyWhere, otherClauses);
        } catch (IllegalAccessException e) {
        }


        List<SurveyFormMaster> surveyFormMasters = repository.findAll(SurveyFormMaster.class,participantSurveyWhere);

        participantSurveyForms = new ArrayList<>();

        // Keeps a form only if its FormValid flag is null or true and today's server date is on or
        // before its ValidTill. For example, an active form valid until yesterday is dropped.
        for (SurveyFormMaster surveyForm : surveyFormMasters) {
            long currentServerMillis = DateUtils.currentServerDateMillis(this);
            boolean isValid = surveyForm.getFormValid() == null  ||  surveyForm.getFormValid();
            if (isValid && DateUtils.toDate(currentServerMillis).compareTo(DateUtils.parseDateWithZone(this,surveyForm.getValidTill(),false)) <= 0) {
                participantSurveyForms.add(surveyForm);
            }
        }




        // The placeholder named with the 'select' string goes in at index 0. Spinner positions are
        // therefore list indexes, with 0 meaning no form chosen.
        participantSurveyForm.setFormDisplayName(getString(R.string.select));
        participantSurveyForms.add(0, participantSurveyForm);

        participantSurveyAdapter = new SurveyFormSimpleAdapter(participantSurveyForms, this);
        participantSurveySpinner.setAdapter(participantSurveyAdapter);
        // Preselects the stored form by walking the list and counting positions. If the stored id
        // was filtered out as expired or invalid, the spinner stays on the placeholder at 0. The
        // null id check skips the placeholder itself.
        if (event.getEventParticipantSurveyFormId() != null) {
            int position = 0;
            for (SurveyFormMaster surveyForm : participantSurveyForms) {
                if (surveyForm.getSurveyFormId() != null && surveyForm.getSurveyFormId().equals(event.getEventParticipantSurveyFormId())) {
                    participantSurveySpinner.setSelection(position);
                    break;
                }
                position++;
            }
        }
        participantSurveySpinner.setOnItemSelectedListener(new PrimarySurveyFormSelectListener(this));

        // Moves the cursor to the end of the loaded description.
        descriptionField.setSelection(descriptionField.getText().length());

        // Type 2 shows the demo plot, products and variety sections and fills their pickers from
        // the database.
        if(event.getEventTypeId()==2){

            demoPlotLayout.setVisibility(View.VISIBLE);
            productsLayout.setVisibility(View.VISIBLE);
            varietyLayout.setVisibility(View.VISIBLE);


            // demoPlotInfo stays null when the event has no demo plot id or the lookup returns
            // nothing, and the demo plot view then keeps its layout text.
            if(event.getDemoPlotId()!=null) {
                demoPlotInfo = getHelper().getEventElnoTor(event.getDemoPlotId());
            }

            if(demoPlotInfo!=null) {
                demoPlotView.setText(demoPlotInfo.getFullLabel());
            }

            // Varieties already linked to this event
            DatabaseHelper helper = getHelper();
            List<ItemTypeMaster> selectedItemTypes = new ArrayList<>();
            // Joins item types to this event's active EventItemType rows on ReferenceId, limited
            // to ReferenceTableTypeid 21. eventLocalId is an int, so concatenating it adds a plain
            // number. The cursor reads below depend on this column order 0 to 3.
            String selectedItemsQuery = "Select itm.ItemTypeid , Itemtypedesc,itm.ReferenceTableTypeid , itm.ReferenceId From Itemtypemaster itm join EventItemType eit on\nitm.Referenceid = eit.referenceid where itm.ReferenceTableTypeid = 21 AND eit.Active=1 And eit.EventLocal_Id =  "
                    + eventLocalId;
            Cursor selectedCursor = helper.database.rawQuery(selectedItemsQuery, null);
            while (selectedCursor.moveToNext()) {
                ItemTypeMaster selectedMaster = new ItemTypeMaster();
                selectedMaster.setItemTypeId(selectedCursor.getInt(0));
                selectedMaster.setItemTypeDesc(selectedCursor.getString(1));
                selectedMaster.setReferenceTableTypeId(selectedCursor.getInt(2));
                selectedMaster.setReferenceId(selectedCursor.getInt(3));
                selectedItemTypes.add(selectedMaster);
            }
            selectedCursor.close();

            StringBuilder demoPlotNameBuilder = new StringBuilder();

            // All active varieties of active crops
            DatabaseHelper varietyHelper = getHelper();
            List<ItemTypeMaster> varietyTypMasterList = new ArrayList<>();
            // Candidate varieties are active item types with ReferenceTableTypeid 21 whose
            // ReferenceId matches an active crop's CropTypeId. Column 4 carries the translated
            // description used as the spinner label.
            Cursor varietyCursor = varietyHelper.database.rawQuery("Select itm.ItemTypeid , itm.Itemtypedesc,itm.ReferenceTableTypeid , itm.ReferenceId,itm.ItemTypeDescTrn From Itemtypemaster itm  join crops c on c.CropTypeId = itm.ReferenceId  where itm.Active =1 And c.Active =1 And ReferenceTableTypeid = 21",
                    null);
            while (varietyCursor.moveToNext()) {
                ItemTypeMaster varietyMaster = new ItemTypeMaster();
                varietyMaster.setItemTypeId(varietyCursor.getInt(0));
                varietyMaster.setItemTypeDesc(varietyCursor.getString(1));
                varietyMaster.setReferenceTableTypeId(varietyCursor.getInt(2));
                varietyMaster.setReferenceId(varietyCursor.getInt(3));
                varietyMaster.setItemTypeDescTrn(varietyCursor.getString(4));
                varietyTypMasterList.add(varietyMaster);
            }
            varietyCursor.close();
            // Each variety becomes a SelectableItem: count holds the item type id, label the
            // translated description, flags the reference id and level the reference table type.
            // saveItemTypeSelections maps these fields back into an ItemTypeMaster, so both
            // mappings must change together.
            for(int i=0; i<varietyTypMasterList.size(); i++){
                ItemTypeMaster typeMaster =varietyTypMasterList.get(i);

                SelectableItem vNames = new SelectableItem();
                vNames.count = typeMaster.getItemTypeId();

                vNames.label = typeMaster.getItemTypeDescTrn();
                vNames.flags = typeMaster.getReferenceId();
                vNames.level = typeMaster.getReferenceTableTypeId();

                    // Checks the item if it is already linked to the event, and appends the linked
                    // description to demoPlotNameBuilder.
                    boolean isselected = findSelectedItem(typeMaster,selectedItemTypes,demoPlotNameBuilder);
                    vNames.checked = isselected;

                varietyItemTypes.add(vNames);


            }
            // Names are appended as "A, B, ", so after trim the text ends in ",", and cutting at
            // the last comma leaves "A, B". An empty builder skips the cut, and setupMultiSpinner
            // then shows the 'select' string.
            demoPlotNames = demoPlotNameBuilder.toString().trim();
            if (!demoPlotNames.isEmpty()) {
                demoPlotNames = demoPlotNames.substring(0, demoPlotNames.lastIndexOf(","));

            }


            // Type 1 routes variety selections into demoPlotItemTypeList.
            setupMultiSpinner(varietiesSpinner, varietyItemTypes, demoPlotNames,1,false);





            // Product candidates and the products already linked to this event both come from
            // helper queries. findSelectedItem matches them by item type id.
            List<ItemTypeMaster> itemTypeMasterProductList = getHelper().loadItemTypeMasters();
            List<ItemTypeMaster> selectedProductTypes = getHelper().getSelectedItems(eventLocalId);

            StringBuilder productNameBuilder = new StringBuilder();

            for(int i=0; i<itemTypeMasterProductList.size(); i++){
                ItemTypeMaster typeMaster =itemTypeMasterProductList.get(i);

                SelectableItem productName  = new SelectableItem();
                productName.count = typeMaster.getItemTypeId();

                productName.label = typeMaster.getItemTypeDescTrn();
                productName.flags = typeMaster.getReferenceId();
                productName.level = typeMaster.getReferenceTableTypeId();

                boolean isSelector = findSelectedItem(typeMaster,selectedProductTypes,productNameBuilder);
                productName.checked = isSelector;
                // level is first set from the reference table type, then overwritten to 19. Every
                // product saved from this spinner therefore carries reference table type 19.
                productName.level = 19;
                demoPlotItemTypes.add(productName);
            }



            // Same trailing-comma trim as for the variety names.
            productNames = productNameBuilder.toString().trim();
            if (!productNames.isEmpty()) {
                productNames = productNames.substring(0, productNames.lastIndexOf(","));

            }

            // Type 2 routes product selections into productItemTypeList.
            setupMultiSpinner(productsSpinner, demoPlotItemTypes, productNames,2,false);

            // At load, the recommended date is shown only when a DAS value and a demo plot both
            // exist. The wrapper is hidden when the label ends up empty or "0".
            if(!FormTextUtils.isAdvancedInputEmpty(dasField) && demoPlotInfo!=null) {
                AnalyticsLogger.updateRecommendedDate( getApp(),dasField,recommendedStartDateLabel,demoPlotInfo);
                if (recommendedStartDateLabel.getText().toString().isEmpty() || recommendedStartDateLabel.getText().toString().equals("0")) {
                    recommendedStartDateWrapper.setVisibility(View.GONE);
                } else {
                    recommendedStartDateWrapper.setVisibility(View.VISIBLE);
                }
            }


        }else{

            // Other event types hide the three item sections. Their item lists stay empty, so
            // saving adds no EventItemType rows.
            demoPlotLayout.setVisibility(View.GONE);
            productsLayout.setVisibility(View.GONE);
            varietyLayout.setVisibility(View.GONE);

        }


        // Event survey forms use SurveyFormTypeId 11 with the same fillable, active and validity
        // filters and the same placeholder at index 0.
        eventSurveyForm = new SurveyFormMaster();
        LocalDataRepository repository2=new LocalDataRepository<>(this);
        SelectQuery eventSurveyQuery = FormTextUtils.createQuery(SurveyFormMaster.class);
        QueryBuilder eventSurveyWhere = new QueryBuilder(eventSurveyQuery);
        try {
            eventSurveyWhere.equalTo("SurveyFormTypeId", 11);
            eventSurveyWhere.equalTo("CanFillOut", 1);
            QueryBuilder[] otherClauses = new QueryBuilder[1];
            eventSurveyWhere.equalTo("Active", true);
            otherClauses[0] = eventSurveyWhere;
            eventSurveyWhere.and(eventSurveyWhere, eventSurveyWhere, otherClauses);
        } catch (IllegalAccessException e) {
        }


        List<SurveyFormMaster> eventSurveyFormList = repository2.findAll(SurveyFormMaster.class,eventSurveyWhere);

        eventSurveyForms = new ArrayList<>();
        for (SurveyFormMaster surveyForm : eventSurveyFormList) {
            long currentServerMillis = DateUtils.currentServerDateMillis(this);
            boolean isValid = surveyForm.getFormValid() == null  ||  surveyForm.getFormValid();
            if (isValid && DateUtils.toDate(currentServerMillis).compareTo(DateUtils.parseDateWithZone(this,surveyForm.getValidTill(),false)) <= 0) {
                eventSurveyForms.add(surveyForm);
            }
        }
        eventSurveyForm.setFormDisplayName(getString(R.string.select));
        eventSurveyForms.add(0, eventSurveyForm);
        eventSurveyAdapter = new SurveyFormAdapter(eventSurveyForms, this);
        eventSurveySpinner.setAdapter(eventSurveyAdapter);
        // Preselected in the same way as the participant form, followed by
        // SecondarySurveyFormSelectListener.
        if (event.getEventSurveyFormId() != null) {
            int position = 0;
            for (SurveyFormMaster surveyForm : eventSurveyForms) {
                if (surveyForm.getSurveyFormId() != null && surveyForm.getSurveyFormId().equals(event.getEventSurveyFormId())) {
                    eventSurveySpinner.setSelection(position);
                    break;
                }
                position++;
            }
        }
        eventSurveySpinner.setOnItemSelectedListener(new SecondarySurveyFormSelectListener(this));

        // Training types are shown only for event type 3. The row whose values text parses to the
        // event's training type id is selected; rows with null values are skipped.
        if (event.getEventTypeId() == 3) {
            trainingTypeHintView.setVisibility(View.VISIBLE);
            trainingTypeSpinner.setVisibility(View.VISIBLE);

            trainingTypeValue = new LookupValues();
            List<LookupValues> trainingTypeValues = getHelper().getLookupValuesByTable(getString(R.string.lookUpValues_tableName_eventTrainingType));
            trainingTypeSpinner.setAdapter(new LookupValuesAdapter(trainingTypeValues, this));
            if (trainingTypeValues != null) {
                int position = 0;
                for (LookupValues lookupValues : trainingTypeValues) {
                    if (lookupValues.getValues() != null && event.getTrainingTypeId() == Integer.valueOf(lookupValues.getValues())) {
                        trainingTypeSpinner.setSelection(position);
                        break;
                    }
                    position++;
                }
            }
            trainingTypeSpinner.setOnItemSelectedListener(new EventSpinnerListener(this));
        }
        participantSurveyLabel.setTextColor(getResources().getColor(R.color.trueText));

        eventSurveyLabel.setTextColor(getResources().getColor(R.color.trueText));
        // Event types are matched on the lookup's short code, although only rows with non-null
        // values are checked. The spinner is then disabled, so the type cannot change during an
        // edit.
        List<LookupValues> eventTypeValuesList = getHelper().getLookupValuesByTable(getString(R.string.lookUpValues_event_types));
        eventTypeSpinner.setAdapter(new LookupValuesFlagAdapter(eventTypeValuesList, this,true));
        if (eventTypeValuesList != null) {
            int position = 0;
            for (LookupValues lookupValues1 : eventTypeValuesList) {

                if (lookupValues1.getValues() != null) {

                    if(event.getEventTypeId() == Integer.valueOf(lookupValues1.getShortCode())) {
                        eventTypeSpinner.setSelection(position);
                        break;
                    }


                }
                position++;
            }
        }

        eventTypeSpinner.setEnabled(false);




        // The event name is shown but cannot be edited.
        eventNameField.setText(event.getEventName());
        eventNameField.setEnabled(false);
        // Loads location suggestions in the background, and EventGeoClickListener handles picks.
        new AutoCompleteLoadTask(this,locationAutoComplete).execute();
        locationAutoComplete.setOnItemClickListener(new EventGeoClickListener(this));

        // Once any participant exists, the location field is disabled and its tag is set to false
        // along with the disabled state.
        int participants = getHelper().countEventParticipants(eventLocalId);
        if (participants > 0) {
            locationAutoComplete.setEnabled(false);
            locationAutoComplete.setTag(false);
            locationAutoComplete.setTextColor(getResources().getColor(R.color.trueText));

        }

        if(event!=null){
            // getDateStatus classifies the stored start date. Status 3 locks the start date and
            // time, DAS, the sub types and any survey form already chosen. Status 1 reattaches the
            // start pickers, enables DAS with the recommended-date watcher and unlocks the sub
            // types. Any other status leaves the start fields without click listeners.
            int statusId = EventActivityHelper.getDateStatus(this, event.getStartDate());
            if (statusId == 3) {
                if(event.getEventTypeId()==2){
                    dasField.setEnabled(false);
                    dasField.setTag(false);
                    dasField.setTextColor(getResources().getColor(R.color.trueText));
                }

                startDateField.setTextColor(getResources().getColor(R.color.trueText));

                startTimeField.setTextColor(getResources().getColor(R.color.trueText));
                startDateField.setOnClickListener(null);
                startTimeField.setOnClickListener(null);

                isSubTypeLocked = true;
                subTypeSpinner.setEnabled(false);

                eventNameField.setTextColor(getResources().getColor(R.color.trueText));

                startDateLabel.setTextColor(getResources().getColor(R.color.trueText));
                startTimeLabel.setTextColor(getResources().getColor(R.color.trueText));

                endDateLabel.setTextColor(getResources().getColor(R.color.trueText));
                endTimeLabel.setTextColor(getResources().getColor(R.color.trueText));

                subTypeLabel.setVisibility(View.VISIBLE);
                // With a stored event survey, the list is replaced by that single form, the
                // spinner is disabled, and the adapter is told to highlight its selection before
                // refreshing.
                if(event.getEventSurveyFormId()!=null){
                    eventSurveySpinner.setEnabled(false);
                    SurveyFormMaster formMaster = getHelper().getSurveyFormMaster(event.getEventSurveyFormId());

                    eventSurveyForms.clear();
                    eventSurveyForms.add(formMaster);
                    eventSurveyAdapter.highlightSelected = true;
                    eventSurveyAdapter.notifyDataSetChanged();
                }else{
                    eventSurveySpinner.setEnabled(true);
                }
                // The same narrowing applies to the participant survey, looked up through
                // findSurveyFormMaster.
                if(event.getEventParticipantSurveyFormId()!=null) {
                    participantSurveySpinner.setEnabled(false);

                    SurveyFormMaster formMaster = getHelper().findSurveyFormMaster(event.getEventParticipantSurveyFormId());

                    participantSurveyForms.clear();
                    participantSurveyForms.add(formMaster);
                    participantSurveyAdapter.highlightSelected = true;
                    participantSurveyAdapter.notifyDataSetChanged();
                }else{
                    participantSurveySpinner.setEnabled(true);
                }

            } else if (statusId == 1) {
                // Status 1 is the only case that attaches the start date and time pickers.
                startDateField.setOnClickListener(this);
                startTimeField.setOnClickListener(this);
                if(event.getEventTypeId()==2){
                    dasField.setEnabled(true);
                    dasField.setTag(true);
                    dasField.addTextChangedListener(recommendedDateWatcher);
                }

                isSubTypeLocked = false;
                subTypeSpinner.setEnabled(true);
                subTypeLabel.setVisibility(View.GONE);
            }
            Event mEvent = event;


            List<SelectableItem> selectableItems = new ArrayList<SelectableItem>();
             List<EventSubType> eventSubTypes = null;
            // Loads sub types for the event's type. A SQLException or IOException leaves
            // eventSubTypes null, and the sub type spinner is then built from an empty list.
            try {
                 eventSubTypes = getHelper().loadEventSubTypes(mEvent.getEventTypeId());
            } catch (SQLException e) {
            } catch (IOException e) {
            }
            if(eventSubTypes!=null) {

                for (EventSubType eventSubType1 : eventSubTypes) {

                    SelectableItem selectableItem = new SelectableItem();
                    selectableItem.count = eventSubType1.getEventSubTypeId();
                    selectableItem.label = eventSubType1.getSubTypeName();

                    // An item is checked only when a mapping is returned for this event whose
                    // EventSubTypeId equals this sub type's id.
                    EventSubTypeMapping eventSubTypeMapping  = getHelper().getEventSubTypeMapping(eventSubType1, mEvent.get_id());

                    if(eventSubTypeMapping!=null&&eventSubTypeMapping.getEventSubTypeId()==eventSubType1.getEventSubTypeId()){
                        selectableItem.checked =true;
                    }else{
                        selectableItem.checked =false;
                    }

                    selectableItems.add(selectableItem);
                }
            }

            // Built after the status block so isSubTypeLocked is final. The caption is the sub
            // type label rather than the joined names.
            setupMultiSpinner(subTypeSpinner, selectableItems, getString(R.string.event_addEvent_eventSubType), 3,isSubTypeLocked);
        }

    }

    /**
     * Set to an empty LookupValues in onCreate for event type 3; otherwise it stays null.
     */
    public LookupValues trainingTypeValue;

    /**
     * Linear search by item type id. On the first match it appends that selected item's
     * description plus ", " to nameBuilder and stops, so a duplicate in the selected list adds the
     * name only once.
     */
    private boolean findSelectedItem(ItemTypeMaster itemTypeMaster,List<ItemTypeMaster> selectedItemTypes,StringBuilder nameBuilder){
        boolean isselected = false;

        for(ItemTypeMaster itemTypeMasterSelected:selectedItemTypes){

            if (itemTypeMasterSelected.getItemTypeId() == itemTypeMaster.getItemTypeId()) {
                isselected = true;
                nameBuilder.append(itemTypeMasterSelected.getItemTypeDesc());
                nameBuilder.append(", ");
                break;
            }
        }

        return isselected;
    }

    /**
     * Binds items to a multi-select spinner and seeds the save-side lists from the items already
     * checked. Type 3 means event sub types; any other type means item types (1 varieties, 2
     * products). An empty caption becomes the 'select' string. The hash set is created per call
     * and shared between the seeding and the selection callback.
     */
    public final void setupMultiSpinner(MultiSpinnerSearchEvent multiSelectionSpinnerWithSearch, List<SelectableItem> items, String selectedValue, final int type, boolean isSelectable) {
        HashSet<SelectableItem> itemHashSet = new HashSet<>();

        if (selectedValue.isEmpty()) {
            selectedValue = getString(R.string.select);
        }

        // Type 3 holds event sub types, the others hold item types
        if (type != 3) {
            saveItemTypeSelections(type, items, itemHashSet);
        } else {
            saveSubTypeSelections(items, itemHashSet);
        }
        multiSelectionSpinnerWithSearch.setItems(items, selectedValue, -1, type ,isSelectable,itemHashSet,new MultiSpinnerSearchEvent.SelectionListener() {
            @Override
            public void onSelected(List<SelectableItem> mItems) {
                // On each selection the target list is cleared and rebuilt from mItems. When the
                // rebuild returns 0, the spinner is set up again with the 'select' caption, which
                // installs a new listener and a fresh hash set.
                if (type != 3) {
                    // getItemTypeListOf returns null for types other than 1 and 2, so the clear is
                    // skipped for them.
                    if (getItemTypeListOf(EventEditActivity.this, type) != null) {
                        List<ItemTypeMaster> itemTypeList = getItemTypeList(type);
                        itemTypeList.clear();
                    }
                    if (saveItemTypeSelections(type, mItems, itemHashSet) == 0) {

                        setupMultiSpinner(multiSelectionSpinnerWithSearch, items, getString(R.string.select), type,isSelectable);
                    }
                } else {
                    // For sub types, the returned count is the number of items passed, checked or
                    // not. The reset below therefore runs only when the callback delivers an empty
                    // list.
                    eventSubTypeList.clear();
                    if (saveSubTypeSelections(mItems,itemHashSet) == 0) {

                        setupMultiSpinner(multiSelectionSpinnerWithSearch, items, getString(R.string.select), type,isSelectable);
                    }
                }
            }
        });
    }


    /**
     * Appends an ItemTypeMaster for every checked item to the list for type and returns how many
     * were added. It does not clear first, so callers clear before reuse. For example, three items
     * with the first and third checked add two masters and return 2. An empty input clears the
     * list and returns 0.
     */
    public final int saveItemTypeSelections(int type, List<SelectableItem> mItems, HashSet<SelectableItem> itemHashSet) {
        int count = 0;
        if (mItems.size() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                SelectableItem selectedItem = mItems.get(i);
                if (selectedItem.checked) {
                    itemHashSet.add(selectedItem);
                    ItemTypeMaster itemTypeMaster = new ItemTypeMaster();
                    itemTypeMaster.setItemTypeId(selectedItem.count);
                    itemTypeMaster.setItemTypeDesc(selectedItem.label);
                    itemTypeMaster.setReferenceId(selectedItem.flags);
                    itemTypeMaster.setReferenceTableTypeId(selectedItem.level);
                    itemTypeMaster.setActive(true);
                    getItemTypeListOf(EventEditActivity.this, type).add(itemTypeMaster);
                    count++;
                }

            }
        } else {
            List<ItemTypeMaster> itemTypeList = getItemTypeList(type);
            itemTypeList.clear();
        }
        return count;
    }

    /**
     * Rebuilds eventSubTypeList from every item, checked or not, with the checked flag stored as
     * selected, and returns the item count. Unchecked entries are kept because the save path uses
     * them to deactivate existing mappings. For example, four items with one checked return 4,
     * store 4, and show 1 below.
     */
    public final int saveSubTypeSelections(List<SelectableItem> mItems, HashSet<SelectableItem> itemHashSet) {
        int count = 0;
        if (mItems.size() != 0) {
            eventSubTypeList.clear();

            for (int i = 0; i < mItems.size(); i++) {
                SelectableItem selectedItem = mItems.get(i);

                EventSubType eventSubType = new EventSubType();
                eventSubType.setEventSubTypeId(selectedItem.count);
                eventSubType.setSubTypeName(selectedItem.label);
                eventSubType.setSelected(selectedItem.checked);
                eventSubType.setActive(true);
                eventSubTypeList.add(eventSubType);
                count++;


                // Checked items enter the shared hash set and unchecked ones are removed, so it
                // tracks the current selection.
                if (selectedItem.checked) {
                    itemHashSet.add(selectedItem);

                } else {
                    itemHashSet.remove(selectedItem);
                }
            }

        } else {
                eventSubTypeList.clear();
                count = 0;
        }
        // Shows only the selected sub types in the RecyclerView, with a new adapter each time that
        // carries the current lock flag.
        if(!eventSubTypeList.isEmpty()) {
            List<EventSubType> subTypes = eventSubTypeList;

            ArrayList<EventSubType> selectedSubTypeList = new ArrayList<EventSubType>();
            for (EventSubType type : subTypes) {
                if (type.isSelected()) {
                    selectedSubTypeList.add(type);
                }
            }

            subTypeRecyclerView.setVisibility(View.VISIBLE);
            eventItemTypeAdapter = new SelectedSubTypeAdapter(this, selectedSubTypeList, isSubTypeLocked);
            FormTextUtils.setLinearLayout(0, false, subTypeRecyclerView);
            subTypeRecyclerView.setAdapter(eventItemTypeAdapter);
        }
        return count;
    }
    /**
     * Static, raw-typed wrapper that forwards to getItemTypeList on the given activity.
     */
    public static List getItemTypeListOf(EventEditActivity sowingInformationActivity, int type) {

        return sowingInformationActivity.getItemTypeList(type);

    }
    /**
     * Type 1 maps to demoPlotItemTypeList and type 2 to productItemTypeList; any other type
     * returns null.
     */
    public final List<ItemTypeMaster> getItemTypeList(int type) {

        List<ItemTypeMaster> mItemTypeList = null;
        switch (type) {

            case 1:
                mItemTypeList = demoPlotItemTypeList;
                break;
            case 2:
                mItemTypeList = productItemTypeList;
                break;
        }

        return mItemTypeList;
    }

    /**
     * Handles request 1001 from the demo plot picker. It stores the "plotinfo" parcel, shows its
     * label and refreshes the recommended date wrapper. Other request codes, cancellations and
     * null intents are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {

            if (requestCode == 1001) {
                if (intent != null) {
                    demoPlotInfo = intent.getParcelableExtra("plotinfo");
                    demoPlotView.setText(demoPlotInfo.getFullLabel());
                    AnalyticsLogger.updateRecommendedDate( getApp(),dasField,recommendedStartDateLabel,demoPlotInfo);

                    if(recommendedStartDateLabel.getText().toString().isEmpty() || recommendedStartDateLabel.getText().toString().equals("0")){
                        recommendedStartDateWrapper.setVisibility(View.GONE);
                    }else{
                        recommendedStartDateWrapper.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Date pickers use listener objects constructed with this activity; time pickers use the
        // HH:mm listeners above.
        switch (view.getId()) {

            case R.id.atv_eventEndDate:

                DatePickers.showDatePickerNoTarget(this,null,new EventEndDateSetListener(this));

                break;

            case R.id.atv_eventEndTime:
                TimePickers.showTimePickerReset(this,null,endTimeListener);
                break;

            case R.id.atv_eventStartDate:

                DatePickers.showDatePickerNoTarget(this,null,new EventDateSetListener(this));

                break;

            case R.id.atv_eventStartTime:
                TimePickers.showTimePickerReset(this,null,startTimeListener);
                break;

            case R.id.editEvent_cancel:
                AppUtils.trackEvent(this, getString(R.string.module_editEvent),getString(R.string.cancel));
                finish();
                break;

            case R.id.demoplot:

                // The current variety selection (the type 1 list) is passed as CropTypeList. The
                // picked plot comes back through onActivityResult with request code 1001.
                Intent addFarmer = new Intent(this, DemoPlotActivity.class);
                addFarmer.putExtra("CropTypeList", (ArrayList<ItemTypeMaster>) demoPlotItemTypeList);
                startActivityForResult(addFarmer, 1001);
                break;

            // Validates the form first and saves only if every check passes. A geo id of 0 fails
            // at once. Otherwise startMillis and endMillis are rebuilt from their date and time
            // fields before the date checks.
            case R.id.editEvent:
            AppUtils.trackEvent(this, getString(R.string.module_editEvent),getString(R.string.feature_event_update));
                boolean isValid = true;

                if (geoId == 0) {
                    locationWrapperLayout.setError(getString(R.string.event_geo_validation_error));
                    locationAutoComplete.requestFocus();
                    isValid = false;
                } else {
                    String startDateTest = startDateField.getText().toString();
                    String startDateTimeTest = startTimeField.getText().toString();

                    // A field still holding its placeholder text (the select-date or select-time
                    // string) is skipped, and the previous millis value is kept.
                    if (!(startDateTest.isEmpty() || startDateTest.equals(getString(R.string.select_date_lv)))) {

                        if (!(startDateTimeTest.isEmpty() || startDateTimeTest.equals(getString(R.string.common_label_select_time)))) {
                            // Splits HH:mm on ":" and re-pads, so "7:05" gives startHour "07" and
                            // startMinute "05". addHoursMinutesMillis then combines them with the
                            // date text.
                            String[] startDateTimeTestArr = startDateTimeTest.split(":");
                            startHour = String.format("%02d", Integer.parseInt(startDateTimeTestArr[0]));
                            startMinute = String.format("%02d", Integer.parseInt(startDateTimeTestArr[1]));


                            startMillis = DateUtils.addHoursMinutesMillis(this,startDateField.getText().toString(), Integer.parseInt(startHour), Integer.parseInt(startMinute));
                        }

                    }

                    String endDateTest = endDateField.getText().toString();
                    String endDateTimeTest = endTimeField.getText().toString();

                    if (!(endDateTest.isEmpty() || endDateTest.equals(getString(R.string.select_date_lv)))) {

                        if (!(endDateTimeTest.isEmpty() || endDateTimeTest.equals(getString(R.string.common_label_select_time)))) {
                            // Same split and padding for the end time, producing endMillis.
                            String[] endDateTimeTestArr = endDateTimeTest.split(":");
                            endHour = String.format("%02d", Integer.parseInt(endDateTimeTestArr[0]));
                            endMinute = String.format("%02d", Integer.parseInt(endDateTimeTestArr[1]));


                            endMillis = DateUtils.addHoursMinutesMillis(this,endDateField.getText().toString(), Integer.parseInt(endHour), Integer.parseInt(endMinute));
                        }

                    }

                    // Three checks run in order, and only the first failure shows its toast. The
                    // start must be set. For status 1, the start cannot be earlier than the
                    // current server time. compareMillisDates(end, start) must be positive, so an
                    // end equal to the start is rejected.
                    if (startMillis == 0) {
                        isValid = false;
                        showToast(R.string.selectstartdateevent);

                    } else if (EventActivityHelper.getDateStatus(this, DateUtils.formatMillisDate(this, startMillis)) == 1
                            && startMillis < DateUtils.currentServerDateMillis(this)) {
                        isValid = false;
                        showToast(R.string.event_addEvent_startDateWithCurrentDate_alert);
                    } else if (DateUtils.compareMillisDates(endMillis,startMillis) <= 0) {
                        // Validate end Date only if start date is valid
                        isValid = false;
                        showToast(R.string.event_msg_enddatetimevalidation);
                    }

                }

                // Marks the event unsynced and copies the form fields into it. An empty DAS keeps
                // the stored value; non-numeric DAS text would throw from parseInt.
                if (isValid) {
                    event.setSynced(false);
                    event.setClientId(event.getClientId());

                    event.setAddress(addressField.getText().toString().trim());
                    String das = dasField.getText().toString();
                    if(!das.isEmpty()){
                        event.setDas(Integer.parseInt(das));
                    }
                    event.setDescription(descriptionField.getText().toString().trim());
                    event.setSpeakerName(speakerNameField.getText().toString().trim());
                    if(trainingTypeId!=0) {
                        event.setTrainingTypeId(trainingTypeId);
                    }

                    // Set the date and time
                    Date startDate = DateUtils.parseDateWithZone(this,
                            FormTextUtils.getTrimmedAdvancedText(startDateField), true);
                    Date endDate = DateUtils.parseDateWithZone(this,
                            FormTextUtils.getTrimmedAdvancedText(endDateField), true);

                    Date startDateTime = DateUtils.addTime(this,startDate, Integer.parseInt(startHour), Integer.parseInt(startMinute), 0);
                    Date endDateTime = DateUtils.addTime(this,endDate, Integer.parseInt(endHour), Integer.parseInt(endMinute), 0);

                    event.setStartDate(DateUtils.formatServerDateTime(this, startDateTime));

                    event.setEndDate(DateUtils.formatServerDateTime(this, endDateTime));
                    // The status is recomputed from the new start. It is stored on the event and
                    // kept in eventStatusId for the result intent.
                    eventStatusId = EventActivityHelper.getDateStatus(this, DateUtils.formatServerDateTime(this, startDateTime));
                    event.setEventStatusId(eventStatusId);

                    // A chosen demo plot stores its cropId as the demo plot id; without one the
                    // link is cleared to null.
                    if(demoPlotInfo!=null) {
                        event.setDemoPlotId(demoPlotInfo.cropId);
                    }else{
                        event.setDemoPlotId(null);
                    }

                    // A form counts as chosen only when its translated display name does not
                    // contain the 'select' text. Otherwise the id keeps its previous value, null
                    // at first.
                    if(participantSurveyForm!=null && !participantSurveyForm.getFormDisplayNameTrn().contains(getString(R.string.select))) {
                        participantSurveyFormId =participantSurveyForm.getSurveyFormId();
                    }
                    if(eventSurveyForm!=null &&!eventSurveyForm.getFormDisplayNameTrn().contains(getString(R.string.select))) {
                        eventSurveyFormId = eventSurveyForm.getSurveyFormId();
                    }

                    event.setEventSurveyFormId(eventSurveyFormId);
                    event.setEventParticipantSurveyFormId(participantSurveyFormId);

                    // Company id and participant type 1 are written on every save.
                    event.setCompanyId(getApp().getCompanyId());
                    event.setEventParticipantTypeId(1);

                    // Varieties and products are merged into one list of EventItemType rows for
                    // this event. Each row gets the item type, reference, a new client id and the
                    // active flag.
                    List<ItemTypeMaster> selectedItemTypeList = new ArrayList<>();
                    selectedItemTypeList.addAll(demoPlotItemTypeList);
                    selectedItemTypeList.addAll(productItemTypeList);
                    ArrayList<EventItemType> mEventItemTypelist=new ArrayList<>();
                    EventItemType eventItemType;

                    if (event != null) {
                        for (ItemTypeMaster itemTypeMaster : selectedItemTypeList) {
                            eventItemType = new EventItemType();
                            eventItemType.setEvent_id(event.get_id());
                            eventItemType.setEventId(event.getEventId());
                            eventItemType.setItemTypeId(itemTypeMaster.getItemTypeId());
                            eventItemType.setReferenceId(itemTypeMaster.getReferenceId());
                            eventItemType.setReferenceTableTypeId(itemTypeMaster.getReferenceTableTypeId());
                            eventItemType.setClientId(AppUtils.generateUuid());
                            eventItemType.setActive(true);
                            mEventItemTypelist.add(eventItemType);
                        }
                    }

                    // Insert EventItem Type Master
                    ContentTransactionStore eventItemTypeDAO = new ContentTransactionStore<>(this);
                    // For each row, a lookup by ItemTypeId and event local id sets its flags. A
                    // row already stored keeps its old client id and is marked inactive. A new row
                    // is marked active with a fresh client id. Both kinds go through insert2.
                    for (EventItemType type : mEventItemTypelist) {
                        DatabaseHelper databaseHelper1 = getHelper();
                        // A new repository and query are built for each row.
                        LocalDataRepository itemTypeRepository = new ContentTransactionStore<>(databaseHelper1.dataSource);
                        SelectQuery itemTypeQuery = FormTextUtils.createQuery(EventItemType.class, 1);
                        QueryBuilder itemTypeWhere = new QueryBuilder(itemTypeQuery);
                        try {
                            itemTypeWhere.equalTo("ItemTypeId", type.getItemTypeId());
                            itemTypeWhere.equalTo("EventLocal_id", type.getEvent_id());
                            itemTypeWhere.and(itemTypeWhere, itemTypeWhere);
                        } catch (IllegalAccessException e) {
                        }
                        EventItemType eventItemType1 = (EventItemType) itemTypeRepository.findFirst(EventItemType.class, itemTypeWhere);
                        // If item is already present
                        if (eventItemType1 != null) {
                            type.setActive(false);
                            type.setClientId(eventItemType1.getClientId());
                        }
                        // If it is insert
                        else {
                            type.setActive(true);
                            type.setClientId(AppUtils.generateUuid());
                        }
                        eventItemTypeDAO.insert2(type);
                    }

                    // Sub type mappings follow eventSubTypeList. An existing mapping is
                    // deactivated when unchecked and reactivated when checked, via updateIsActive
                    // with 0 or 1. A missing mapping is inserted only when checked. An unchecked
                    // sub type with no mapping is skipped.
                    EventSubTypeMapping mEventSubTypeMapping;
                    ContentTransactionStore<EventSubTypeMapping> eventSubTypeMappingDAO = new ContentTransactionStore<EventSubTypeMapping>(this);
                    for (EventSubType eventSubType1:eventSubTypeList){

                        mEventSubTypeMapping = getHelper().getEventSubTypeMapping(eventSubType1, event.get_id());
                        if(mEventSubTypeMapping!=null &&!eventSubType1.isSelected())
                        {
                            mEventSubTypeMapping.setClientId(mEventSubTypeMapping.getClientId());
                            mEventSubTypeMapping.setActive(false);
                            EventSubTypeMapping.updateIsActive(getHelper().openDatabase(), mEventSubTypeMapping, event.get_id(), 0);


                        }else if(mEventSubTypeMapping!=null&&eventSubType1.isSelected()){
                            mEventSubTypeMapping.setClientId(mEventSubTypeMapping.getClientId());
                            mEventSubTypeMapping.setActive(true);
                            EventSubTypeMapping.updateIsActive(getHelper().openDatabase(), mEventSubTypeMapping, event.get_id(), 1);


                        }
                        else if (mEventSubTypeMapping == null && eventSubType1.isSelected()) {
                            mEventSubTypeMapping = new EventSubTypeMapping();
                            mEventSubTypeMapping.setActive(true);
                            mEventSubTypeMapping.setSynced(false);
                            mEventSubTypeMapping.setEventSubTypeId(eventSubType1.getEventSubTypeId());
                            mEventSubTypeMapping.setEvent_id(event.get_id());
                            mEventSubTypeMapping.setCompanyId(getApp().getCompanyId());
                            mEventSubTypeMapping.setClientId(AppUtils.generateUuid());
                            mEventSubTypeMapping.setEventId(event.getEventId());
                            eventSubTypeMappingDAO.insert2(mEventSubTypeMapping);

                        }

                    }


                    // Runs after the sub type loop with the whole item type list and the event's
                    // local id.
                    EventItemType.updateIsActive(getHelper().openDatabase(), mEventItemTypelist, event.get_id());

                    // Insert Into Event Table
                    new ContentTransactionStore<>(this).save(event);
                    TransactionBuilder transactionBuilder = new TransactionBuilder(this);
                    transactionBuilder.transactionName = getString(R.string.edit_event_new_tran);
                    transactionBuilder.entityType = "Event";
                    transactionBuilder.referenceId = event.get_id();
                    transactionBuilder.location = getCurrentLocation();
                    transactionBuilder.buildTransaction();

                    // Starts the sync task. The activity finishes in the task's onPostExecute, not
                    // here.
                    new EventUpdateTask().execute();


                }
                break;

            default:
                break;
        }
    }

    /**
     * Local row id of the edited event, taken from the launching intent's "EventLocalId" extra; 0
     * when extras are absent.
     */
    public int eventLocalId;

    /**
     * Raw AsyncTask that shows a progress dialog and, in the background, builds the full EventDTO
     * from the stored event and its child rows. It hands the DTO to EventSyncManager.syncEvent and
     * then returns the result to the caller. It reads the outer event, eventStatusId and database
     * helper while it runs.
     */
    public class EventUpdateTask extends AsyncTask {

        /**
         * Starts as an empty DTO and is replaced in doInBackground. onPostExecute shows the
         * success toast only when it is non-null.
         */
        public EventDTO eventDto;

        public EventUpdateTask() {
            eventDto = new EventDTO();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public Object doInBackground(Object[] params) {

            EventSyncManager manager = new EventSyncManager(EventEditActivity.this);

            EventDTO eventDTO1 = IEventDTOToModel.instance.mapToDTO(event);




            // Child lists are read back from the database, so they include the rows just written.
            // Null or empty results become empty lists rather than null.
            List<EventItemType> itemTypeList = getHelper().getEventItemTypes(event);

            List mEventItemDTOList = itemTypeList != null && !itemTypeList.isEmpty()
                    ? IEventItemTypeDTOToModel.instance.mapToDTO(itemTypeList) : new ArrayList<>();

            List<EventParticipant> participantList1 = getHelper().getEventParticipants(event);
            List mEventParticipantList = participantList1 != null && !participantList1.isEmpty()
                    ? IEventParticipantDTOToModel.instance.mapToDTO(participantList1) : new ArrayList<>();

            List<EventSubTypeMapping> eventSubTypeMappings = getHelper().getEventSubTypeMappings(event);

            List eventSubTypeMappingsDTOList = eventSubTypeMappings != null && !eventSubTypeMappings.isEmpty()
                    ? IEventSubTypeMappingDTOToModel.instance.mapToDTO(eventSubTypeMappings) : new ArrayList<>();

            // Only the latest "Event" transaction for this event is attached, which is the one
            // recorded by the save block. It is wrapped in a one-element list.
            UserTransactions userTransactions = UserTransactions.userTransactionOfLastInsert(EventEditActivity.this, event.get_id(), "Event");
            List<UserTransactionsDTO> userTransactionsDTOs = new ArrayList<>();

            UserTransactionsDTO userTransactionsDTO = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);
            userTransactionsDTOs.add(userTransactionsDTO);

            eventDTO1.setEventItemType(mEventItemDTOList);
            eventDTO1.setEventParticipantList(mEventParticipantList);
            eventDTO1.setEventSubTypeMappings(eventSubTypeMappingsDTOList);

            eventDTO1.setUserTransactions(userTransactionsDTOs);

            this.eventDto = eventDTO1;

            // Sync runs on the background thread with the saveEvent transaction name and the
            // event's local id.
            manager.syncEvent(this.eventDto, getString(R.string.transaction_saveEvent), event.get_id());

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            closeProgress();
            if(eventDto!=null){
                showToast(R.string.event_data_edited_message);
            }

            Intent intent = new Intent();

            if (eventStatusId == 1) {
                intent.putExtra("eventViewPagerPosition", 1);
            } else {
                intent.putExtra("eventViewPagerPosition", 0);
            }

            intent.putExtra("eventId", event.get_id());
            setResult(RESULT_OK, intent);
            finish();


        }
    }


}
