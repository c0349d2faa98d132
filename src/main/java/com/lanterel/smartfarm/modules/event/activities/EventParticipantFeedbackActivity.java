/*
 * Builds a feedback form for one event participant from a locally stored survey form definition,
 * prefilled with any answers saved earlier for that event and farmer. On submit it validates the
 * entered values, stores them as survey data linked to an event survey, and syncs the event in the
 * background. onCreate adds one label, colon and value row per visible attribute, and gives each
 * value view the attribute id as its view id. saveFeedback later finds the views by those same
 * ids, so the rows must be built before it runs. After saving, it records a user transaction and
 * starts SaveEventTask, whose background work uses buildEventDTO to gather the event, its survey,
 * the survey data and the latest transaction for the sync call.
 */
package com.lanterel.smartfarm.modules.event.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.EventDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.EventSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.UserTransactionsDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IEventSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserTransactionsDTOToModel;
import com.lanterel.smartfarm.core.entity.models.Event;
import com.lanterel.smartfarm.core.entity.models.EventParticipant;
import com.lanterel.smartfarm.core.entity.models.EventSurvey;
import com.lanterel.smartfarm.core.entity.models.EventSurveyData;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserTransactions;
import com.lanterel.smartfarm.core.entity.obj.SurveyFormMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.TransactionBuilder;
import app.event.listeners.FeedbackCancelListener;
import app.event.listeners.GroupSpinnerListener;
import app.event.listeners.DatePickerClickBinder;
import app.event.listeners.SequenceComparator;
import app.event.listeners.FeedbackSubmitListener;
import app.sync.event.EventSyncManager;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.database.TransactionStore;
import app.farmer.data.FarmerRecord;
import app.farmer.form.FormTextUtils;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.FormViewFactory;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import app.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EventParticipantFeedbackActivity extends BaseActivity
{
    /**
     * Creates the label, value and row views. onCreate replaces it once a form is found and gives
     * it spinner and date listeners.
     */
    public FormViewFactory viewBuilder;
    /**
     * Form definition found in onCreate. While it is null, saveFeedback returns at once and
     * nothing is stored.
     */
    public SurveyFormMaster surveyForm;
    /**
     * Options for the row currently being built. It is reassigned for each visible attribute, so
     * after onCreate it holds only the last row's options.
     */
    public List<SurveyFormAttributeGroups> attributeGroups;
    /**
     * Survey for this event and farmer. A _id of 0 marks one not yet stored, which saveFeedback
     * then fills in and inserts.
     */
    public EventSurvey eventSurvey;
    public TransactionStore<Event> eventRepository;
    public TransactionStore<EventSurvey> eventSurveyRepository;
    public TransactionStore<EventSurveyData> surveyDataRepository;
    /**
     * The save and cancel buttons get their click listeners in onCreate. The save listener is
     * attached only if form building does not throw.
     */
    public AdvancedTextView cancelButton, saveButton, formDisplayNameView;
    public AdvancedTextView farmerNameView, farmerAddressView, farmerCropsView;
    /**
     * Parent of all form rows. saveFeedback looks up each value view inside it by attribute id.
     */
    public LinearLayout attributeContainer;

    public Event event = null;
    /**
     * Local id read from the extras. saveFeedback also writes it back onto the event before saving
     * the event.
     */
    public int eventLocalId = 0;
    /**
     * Matched against the SurveyFormId column when the form definition is looked up.
     */
    public int surveyFormServerId = 0;

    /**
     * Participant passed as a serializable extra. Its farmer id is used to look up the survey, and
     * its ids are copied into a new survey.
     */
    public EventParticipant participant;
    /**
     * Farmer record passed as a parcelable extra. When present, it fills the name, address and
     * crop header views.
     */
    public FarmerRecord elnoTor;

    /**
     * Wires the screen, loads the event and form definition, and builds one row per visible
     * attribute with any saved value filled in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_participant_feedback);

        // Analytics Event Tracking.
        AnalyticsLogger.trackModule(getApp(), getString(R.string.module_eventParticipantFeedback), this);

        // The three stores are kept in fields because saveFeedback and buildEventDTO reach them
        // through the activity instance.
        surveyDataRepository = new ContentTransactionStore<>(this);
        eventSurveyRepository = new ContentTransactionStore<>(this);
        eventRepository = new ContentTransactionStore<>(this);

        // Extras
        Bundle intentExtras = getIntent().getExtras();
        // Without extras, eventLocalId stays 0 and participant stays null. The participant is
        // dereferenced further down once a form is found, so callers must pass it.
        if (intentExtras != null) {
            intentExtras.getInt("EventId");
            eventLocalId = intentExtras.getInt("EventLocalId");
            // Event Form Server Id.
            surveyFormServerId = intentExtras.getInt("surveyFormServerId");
            participant = (EventParticipant) intentExtras.getSerializable("participant");
            elnoTor = intentExtras.getParcelable("elnoTorObj");
        }
        // The event must exist, because its _id is read while building the form and it is saved on
        // submit.
        event = getHelper().getEventByLocalId(eventLocalId);

        setToolbar(R.string.event_participant_feedback);

        attributeContainer = (LinearLayout) findViewById(R.id.event_feedback_farmer_survey_attribute);
        saveButton = (AdvancedTextView) findViewById(R.id.atvSaveEventFeedback);
        cancelButton = (AdvancedTextView) findViewById(R.id.atvCancelEventFeedback);
        formDisplayNameView = (AdvancedTextView) findViewById(R.id.tvFormDisplayName);

        farmerNameView = (AdvancedTextView) findViewById(R.id.tvFarmerName);
        farmerAddressView = (AdvancedTextView) findViewById(R.id.tvFarmerAddress);
        farmerCropsView = (AdvancedTextView) findViewById(R.id.tvFarmerCrops);

        cancelButton.setOnClickListener(new FeedbackCancelListener(this));

        if (elnoTor != null) {
            // The builder is seeded with the name and an opening bracket, and the code plus a
            // closing bracket are passed along, giving for example "Ravi (F12)".
            FormTextUtils.appendAndSetTextPair(new StringBuilder().append(elnoTor.farmerName).append(" ("),
                    elnoTor.farmerCode, ")", farmerNameView);
            // The address is followed by a comma and a space, and the location text is passed to
            // be added after it.
            FormTextUtils.appendAndSetText(new StringBuilder().append(elnoTor.farmerAddress).append(", "),
                    elnoTor.geoLocation, farmerAddressView);
            farmerCropsView.setText(elnoTor.cropTypeName);
        }

        // Created up front so the field is never null, even when no form definition is found.
        viewBuilder = new FormViewFactory();

        // An IllegalAccessException thrown anywhere in this block is caught and ignored at the
        // end. Reaching the catch also skips attaching the save listener below.
        try {
            // Survey Form Master
            LocalDataRepository surveyFormActionMasterRepository;
            surveyFormActionMasterRepository = new LocalDataRepository<>(EventParticipantFeedbackActivity.this);

            SelectQuery sq = new SelectQuery();
            sq.addTable(SurveyFormMaster.class);
            // Only one form row is fetched, even if several rows share the same id and level.
            sq.setLimit(1);
            QueryBuilder qb = new QueryBuilder(sq);
            qb.equalTo("SurveyFormId", surveyFormServerId);
            // Only the first form matching both the server id and FormLevel 3 is used. If
            // none matches, surveyForm stays null and no attribute rows are built.
            qb.equalTo("FormLevel", 3);
            qb.and(qb, qb);

            surveyForm = (SurveyFormMaster) surveyFormActionMasterRepository.findFirst(SurveyFormMaster.class, qb);

            // Set Survey Main Form Name
            if (surveyForm != null) {
                formDisplayNameView.setText(surveyForm.getFormDisplayNameTrn());
            }

            // One repository is reused for every dropdown option query in the loop below.
            LocalDataRepository groupRepository = new LocalDataRepository<>(this);

            if (surveyForm != null) {

                viewBuilder = new FormViewFactory();
                List<SurveyFormAttributeMaster> surveyFormAttributeMasterList;

                // Survey Form Attribute Mapping
                surveyFormAttributeMasterList = getHelper().getSurveyFormAttributes(surveyForm.getSurveyFormId());

                viewBuilder.spinnerListener = new GroupSpinnerListener(this);
                viewBuilder.dateListener = new DatePickerClickBinder(this);

                // Row height of 40dp converted to pixels for the current screen. For example, at a
                // density of 2.0 this gives 80 px, and the cast truncates any fraction.
                int controlHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        40,
                        getResources().getDisplayMetrics());

                // Fixed label width of 120dp, which is 240 px at a density of 2.0, so the labels
                // of all rows line up.
                int controlWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        120,
                        getResources().getDisplayMetrics());

                // Used for the colon view: it wraps its content, is centred vertically, and has 10
                // px margins on the left and right.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                lp1.gravity = Gravity.CENTER_VERTICAL;
                lp1.setMargins(10, 0, 10, 0);

                // Zero width with weight 2, passed to createLayout for each row.
                android.widget.LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        2.0f);

                lp2.setMargins(0, 2, 0, 1);

                // Full width, wrapping height. Each row's params are replaced with these right
                // after the row is created.
                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );

                // Event Survey
                eventSurvey = EventSurvey.getEventSurveyForParticipant(getHelper().getDatabase(), event.get_id(), participant.getFarmer_id());
                List<EventSurveyData> surveyDataList = new ArrayList<>();
                // Saved answers are fetched only for a stored survey. Otherwise the list stays
                // empty and no row is prefilled.
                if (eventSurvey.get_id() != 0) {
                    surveyDataList = surveyDataRepository.findAllBy(EventSurveyData.class, "EventSurvey_id", eventSurvey.get_id());
                }

                if (surveyDataList != null) {
                    surveyDataList.size();
                }

                surveyFormAttributeMasterList.size();

                for (SurveyFormAttributeMaster surveyFormAttributeMaster : surveyFormAttributeMasterList) {
                    // The datatype name decides which kind of value view is created and how saved
                    // values are formatted.
                    String dataTypeName = getHelper().getDatatype(surveyFormAttributeMaster.getAttributeDatatypeId()).getDataTypeName();

                    // Last saved value for this attribute, if any
                    EventSurveyData surveyData = null;
                    // The scan does not stop early, so if several saved records share an attribute
                    // id, the last one in the list is used.
                    for (EventSurveyData sData : surveyDataList) {
                        if (sData.getSurveyFormAttributeId() == surveyFormAttributeMaster.getSurveyFormAttributeId()) {
                            surveyData = sData;
                        }
                    }

                    // Hidden attributes get no row. saveFeedback skips them the same way, so no
                    // lookup by id ever misses a hidden field.
                    if (surveyFormAttributeMaster.isVisible()) {
                        if (FormViewFactory.isDropdown(dataTypeName)) {

                            SelectQuery groupsSelectQuery = new SelectQuery();
                            groupsSelectQuery.addTable(SurveyFormAttributeGroups.class);

                            // Options are ordered by ValueSequence in the query and then sorted
                            // again in memory with SequenceComparator.
                            groupsSelectQuery.addOrder("ValueSequence", true);
                            QueryBuilder groupBuilder = new QueryBuilder(groupsSelectQuery);
                            groupBuilder.equalTo("GroupId", surveyFormAttributeMaster.getGroupId());
                            // Only active options of the attribute's group are offered.
                            groupBuilder.equalTo("Active", true);
                            groupBuilder.and(groupBuilder, groupBuilder);

                            attributeGroups = groupRepository.findAll(SurveyFormAttributeGroups.class, groupBuilder);
                            Collections.sort(attributeGroups, new SequenceComparator(EventParticipantFeedbackActivity.this));
                        } else {
                            // Non-dropdown types get an empty option list rather than reusing the
                            // previous row's options.
                            attributeGroups = new ArrayList<>();
                        }

                        String attributeName;
                        // Mandatory attributes use the translated display name with " *" appended.
                        // Others use the plain display name.
                        if (surveyFormAttributeMaster.isMandatory()) {
                            attributeName = surveyFormAttributeMaster.getAttributeDisplayNameTrn() + " *";
                        } else {
                            attributeName = surveyFormAttributeMaster.getAttributeDisplayName();
                        }

                        TextView label = viewBuilder.createLabelView(this,
                                15, Gravity.CENTER_VERTICAL, R.color.dark_grey, attributeName);

                        // The label gets the fixed pixel width computed above, so value views
                        // start at the same position in every row.
                        label.setLayoutParams(new LinearLayout.LayoutParams(
                                controlWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                        label.setPadding(5, 3, 0, 3);

                        String labelText = getString(R.string.colon);
                        TextView colonView = viewBuilder.createLabelView(this,
                                15, Gravity.CENTER_VERTICAL, R.color.dark_grey, labelText);
                        colonView.setLayoutParams(lp1);
                        colonView.setPadding(0, 3, 0, 3);

                        // Setting Value for Survey Form Attribute View
                        String attributeValue = "";
                        // A saved datetime is parsed and reformatted for display, and any other
                        // type is shown as stored.
                        if (surveyData != null) {
                            if (dataTypeName.equalsIgnoreCase("datetime")) {
                                Date date = DateUtils.parseDate(EventParticipantFeedbackActivity.this,
                                        surveyData.getAttributeValue());
                                attributeValue = DateUtils.formatDisplayDate(EventParticipantFeedbackActivity.this,
                                        date);
                            } else {
                                attributeValue = surveyData.getAttributeValue();
                            }

                            // Checked after both branches, so a stored null always ends up as an
                            // empty string in the view.
                            if (surveyData.getAttributeValue() == null)
                                attributeValue = "";
                        } else {
                            // With no saved answer, label-type attributes other than datetime show
                            // their translated display name as their content.
                            if (!dataTypeName.equalsIgnoreCase("datetime") && FormViewFactory.isLabelType(dataTypeName)) {
                                attributeValue = surveyFormAttributeMaster.getAttributeDisplayNameTrn();
                            }
                        }

                        View valueView;
                        // The attribute id passed here is used as the view's id. saveFeedback
                        // finds the view again through attributeContainer using that id.
                        valueView = viewBuilder.createView(this,
                                surveyFormAttributeMaster.getSurveyFormAttributeId(),
                                dataTypeName,
                                attributeValue,
                                true,
                                attributeGroups,
                                "",
                                500);

                        valueView.setPadding(5, 3, 0, 3);

                        // The height is fixed at the 40dp value. Zero width with weight 3 lets the
                        // row's spare space decide the width.
                        valueView.setLayoutParams(new LinearLayout.LayoutParams(
                                0, controlHeight, 3.0f));

                        LinearLayout ll = viewBuilder.createLayout(this,
                                lp2, 0,
                                Gravity.CENTER_VERTICAL, R.color.white);

                        // Replaces the params given to createLayout, so each row spans the full
                        // container width.
                        ll.setLayoutParams(lp3);

                        // Children are added in display order: label, then colon, then value.
                        ll.addView(label);
                        ll.addView(colonView);
                        ll.addView(valueView);

                        attributeContainer.addView(ll);
                    }
                }
            }

            saveButton.setOnClickListener(new FeedbackSubmitListener(this));

        } catch (IllegalAccessException ignored) {}
    }

    /**
     * Validates and stores the form, then syncs it. Fields are processed in attribute order, and
     * the first invalid field shows a toast and stops the loop. Records for fields before it have
     * already been inserted by then, but the survey, the event and the sync are skipped.
     */
    public static void saveFeedback(EventParticipantFeedbackActivity activity) {
        DateUtils.currentServerDateMillis(activity.getApp());

        // With no form definition there are no rows to read, so nothing is saved.
        if (activity.surveyForm == null) {
            return;
        }

        List<EventSurveyData> surveyDataList = new ArrayList<>();
        EventSurveyData surveyData;

        // A new survey is filled from the event, the participant and the form, with a fresh client
        // UUID and the current capture date. It is marked active and unsynced. The data list is
        // left empty, so every field gets a new record.
        if (activity.eventSurvey == null || activity.eventSurvey.get_id() == 0) {
            activity.eventSurvey = new EventSurvey();
            activity.eventSurvey.setEventSurveyId(0);
            activity.eventSurvey.setEvent_id(activity.event.get_id());
            activity.eventSurvey.setEventParticipantId(activity.participant.getEventParticipantId());
            activity.eventSurvey.setEventParticipant_id(activity.participant.get_id());
            activity.eventSurvey.setEventId(activity.event.getEventId());
            activity.eventSurvey.setFarmerId(activity.participant.getFarmerId());
            activity.eventSurvey.setSurveyFormId(activity.surveyForm.getSurveyFormId());
            activity.eventSurvey.setClientId(AppUtils.generateUuid());
            activity.eventSurvey.setActive(true);
            activity.eventSurvey.setSynced(false);
            activity.eventSurvey.setCompanyId(activity.event.getCompanyId());

            activity.eventSurvey.setCapturedDate(DateUtils.formatCurrentDate(activity));
            surveyDataList = new ArrayList<>();
        } else {
            // For a stored survey, the event and farmer links and the capture date are refreshed.
            // Its saved data is reloaded so that existing records are updated rather than
            // recreated.
            activity.eventSurvey.setEvent_id(activity.event.get_id());
            activity.eventSurvey.setEventId(activity.event.getEventId());
            activity.eventSurvey.setFarmerId(activity.participant.getFarmerId());
            activity.eventSurvey.setCompanyId(activity.event.getCompanyId());

            activity.eventSurvey.setCapturedDate(DateUtils.formatCurrentDate(activity));
            surveyDataList = activity.surveyDataRepository.findAllBy(EventSurveyData.class, "EventSurvey_id", activity.eventSurvey.get_id());
        }

        // Collects each record as returned by insert2, in attribute order, and is attached to the
        // survey once all fields pass.
        List<EventSurveyData> surveyDataListCopy = new ArrayList<EventSurveyData>();
        SurveyFormMasterObj surveyFormMasterObj = new SurveyFormMasterObj();
        boolean isValid = true;
        Spinner spinner;
        EditText editText;
        // Attributes are reloaded with the same call onCreate used, so their ids match the view
        // ids built earlier.
        surveyFormMasterObj
                .setSurveyFormAttributeMasterList(activity.getHelper().getSurveyFormAttributes(activity.surveyForm.getSurveyFormId()));
        for (SurveyFormAttributeMaster surveyFormAttributeMaster : surveyFormMasterObj.getSurveyFormAttributeMasterList()) {
            if (!surveyFormAttributeMaster.isVisible()) {
                continue;
            }
            String dataTypeName = activity.getHelper().getDatatype(surveyFormAttributeMaster.getAttributeDatatypeId()).getDataTypeName();
            // Datatypes that FormViewFactory does not recognise are skipped, so no record is
            // written for them.
            if (!FormViewFactory.isKnownType(dataTypeName)) {
                continue;
            }
            // An existing record with the same attribute id is reused. Otherwise a new active
            // record with its own client UUID is created.
            if (surveyDataList.isEmpty()) {
                surveyData = new EventSurveyData();
                surveyData.setClientId(AppUtils.generateUuid());
                surveyData.setActive(true);
                surveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
            } else {
                surveyData = null;
                for (EventSurveyData sData : surveyDataList) {
                    if (sData.getSurveyFormAttributeId() == surveyFormAttributeMaster.getSurveyFormAttributeId()) {
                        surveyData = sData;
                    }
                }
                if (surveyData == null) {
                    surveyData = new EventSurveyData();
                    surveyData.setClientId(AppUtils.generateUuid());
                    surveyData.setActive(true);
                    surveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
                }
            }
            // Stores the group value of the selected option. If the option's translated text
            // contains the "select" string, the value is left unchanged, which means null on a new
            // record.
            if (dataTypeName.equalsIgnoreCase("dropdown")) {
                spinner = (Spinner) activity.attributeContainer.findViewById(
                        surveyFormAttributeMaster.getSurveyFormAttributeId());

                SurveyFormAttributeGroups selected = (SurveyFormAttributeGroups) spinner.getSelectedItem();

                if (selected != null
                        && !selected.getGroupValueTrn().contains(activity.getString(R.string.select))) {
                    surveyData.setAttributeValue(selected.getGroupValue());
                }
            } else if (dataTypeName.equalsIgnoreCase("datetime")) {
                // Non-empty date text is converted with DateUtils.convertToDisplayDate before it
                // is stored. Empty text leaves the previous value in place.
                TextView dateView = (TextView) activity.attributeContainer.findViewById(
                        surveyFormAttributeMaster.getSurveyFormAttributeId());
                if (!dateView.getText().toString().isEmpty()) {
                    surveyData.setAttributeValue(
                            DateUtils.convertToDisplayDate(activity, dateView.getText().toString()));
                }
            } else {
                // Text is trimmed first. With a value range, empty text is left unchanged, an
                // out-of-range value stops the save, and a value within range is stored. Without a
                // range, the trimmed text is always stored, even when it is empty.
                editText = (EditText) activity.attributeContainer.findViewById(
                        surveyFormAttributeMaster.getSurveyFormAttributeId());
                String text = FormTextUtils.getTrimmedText(editText);
                if (AppUtils.hasValueRange(surveyFormAttributeMaster)) {
                    if (!text.isEmpty()) {
                        if (!AppUtils.isWithinRange(text, surveyFormAttributeMaster)) {
                            // Builds a message from the display name, the "between" string, the
                            // minimum, the "and" string and the maximum. For example, with a
                            // minimum of 1, a maximum of 10 and input 12, the message is shown and
                            // the loop ends.
                            String message = surveyFormAttributeMaster.getAttributeDisplayNameTrn() + ' '
                                    + activity.getString(R.string.between)
                                    + surveyFormAttributeMaster.getMinValue() + ' '
                                    + activity.getString(R.string.and) + ' '
                                    + surveyFormAttributeMaster.getMaxValue();
                            activity.showToast(message);
                            isValid = false;
                            break;
                        } else if (!text.isEmpty()) {
                            surveyData.setAttributeValue(text);
                        }
                    }
                } else {
                    surveyData.setAttributeValue(text);
                }
            }
            // A mandatory field whose value is still null or empty after reading its view shows
            // "enter" plus the lower-cased display name, and stops the save.
            if (surveyFormAttributeMaster.isMandatory()
                    && (surveyData.getAttributeValue() == null || surveyData.getAttributeValue().isEmpty())) {
                String message = activity.getString(R.string.enter) + " "
                        + surveyFormAttributeMaster.getAttributeDisplayNameTrn().toLowerCase();

                activity.showToast(message);
                isValid = false;
                break;
            } else {
                // Null values are stored as an empty string.
                if (surveyData.getAttributeValue() == null) {
                    surveyData.setAttributeValue("");
                }
                // For a new survey, both ids are still 0 at this point. The local link is set
                // after the survey itself is inserted below.
                surveyData.setEventSurveyId(activity.eventSurvey.getEventSurveyId());
                surveyData.setSynced(false);
                surveyData.setEventSurvey_id(activity.eventSurvey.get_id());
                surveyData.setCompanyId(activity.event.getCompanyId());
                // The record returned by insert2 is the one kept and later re-linked.
                surveyData = activity.surveyDataRepository.insert2(surveyData);
                surveyDataListCopy.add(surveyData);
            }
        }

        // Nothing past this point runs if any field failed validation.
        if (isValid) {
            activity.eventSurvey.setEventSurveyData(surveyDataListCopy);
            // Uses the current device location when one is available, and otherwise the stored
            // coordinates of the signed-in user.
            if (activity.surveyForm.isGeoCoordinatesCapture()) {
                if (activity.getCurrentLocation() != null) {
                    activity.eventSurvey.setLatitude(activity.getCurrentLocation().getLatitude());
                    activity.eventSurvey.setLongitude(activity.getCurrentLocation().getLongitude());
                } else {
                    SignedUser signedUser = activity.getHelper().getSignedUser();
                    activity.eventSurvey.setLatitude(signedUser.getLatitude());
                    activity.eventSurvey.setLongitude(signedUser.getLongitude());
                }
            }

            // A new survey gets its local id on insert; link the saved data to it
            if (activity.eventSurvey.get_id() == 0) {
                activity.eventSurvey = activity.eventSurveyRepository.insert2(activity.eventSurvey);

                int eventLocalId = activity.eventSurvey.get_id();
                // Each saved record receives the new survey's local id and is passed through
                // insert2 again.
                for (EventSurveyData s : surveyDataListCopy) {
                    s.setEventSurvey_id(eventLocalId);
                    activity.surveyDataRepository.insert2(s);
                }
            } else {
                activity.eventSurveyRepository.save(activity.eventSurvey);
            }

            // The event is marked unsynced, and its _id is set from the intent's local id before
            // saving. Its survey list is then reloaded from storage.
            activity.event.setSynced(false);
            activity.event.set_id(activity.eventLocalId);
            activity.eventRepository.save(activity.event);
            activity.event.setEventSurveyList(EventSurvey.getEventSurveyForEvent(activity, activity.event.get_id()));

            // The transaction is recorded before the task starts, because buildEventDTO reads the
            // latest "Event" transaction for this event id.
            TransactionBuilder builder = new TransactionBuilder(activity, activity.getCurrentUser());
            builder.location = activity.getCurrentLocation();
            builder.transactionName = activity.getString(R.string.userTransaction_event_participant_feedback_save);
            builder.entityType = "Event";
            builder.referenceId = activity.event.get_id();
            builder.buildTransaction();

            // Starts the sync on an instance bound to this activity, passing the saved event.
            activity.new SaveEventTask().execute(activity.event);
        }
    }

    /**
     * Shows a progress dialog, builds and syncs the event off the main thread, then closes the
     * dialog, shows a confirmation toast and finishes the activity. As an inner class, it calls
     * the activity's own methods directly.
     */
    public class SaveEventTask extends AsyncTask<Object, Void, Object>
    {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public Object doInBackground(Object... params) {
            // The only argument is expected to be the Event passed from saveFeedback.
            Event event = (Event) params[0];

            EventSyncManager syncManager = new EventSyncManager(EventParticipantFeedbackActivity.this);
            buildEventDTO(EventParticipantFeedbackActivity.this, event);
            // The sync receives the assembled DTO, a transaction name string and the event's local
            // id.
            syncManager.syncEvent(buildEventDTO(EventParticipantFeedbackActivity.this, event), getString(R.string.transaction_saveEvent), event.get_id());

            // Hands the same event on to onPostExecute.
            return params[0];
        }

        @Override
        public void onPostExecute(Object object) {
            super.onPostExecute((Event) object);
            closeProgress();
            showToast(R.string.event_participant_feedback_save_msg);
            // Closes the feedback screen once the background work has returned.
            finish();
        }
    }

    /**
     * Maps the event to a DTO and attaches the current survey and its data, which are reloaded
     * from storage by the survey's local id, along with the event's latest user transaction as a
     * one-element list. The survey must already be stored, because the first element of the survey
     * list is read directly.
     */
    public static EventDTO buildEventDTO(EventParticipantFeedbackActivity activity, Event event) {
        EventDTO eventDTO = IEventDTOToModel.instance.mapToDTO(event);

        // A query on _id, so at most the one survey saved by saveFeedback is expected.
        List<EventSurvey> eventSurveys =
                activity.eventSurveyRepository.findAllBy(EventSurvey.class, "_id", activity.eventSurvey.get_id());

        List<EventSurveyDTO> surveyDTOList = IEventSurveyDTOToModel.instance.mapToDTO(eventSurveys);

        List<EventSurveyData> eventSurveyDatas =
                activity.surveyDataRepository.findAllBy(EventSurveyData.class, "EventSurvey_id", activity.eventSurvey.get_id());

        List<EventSurveyDataDTO> surveyDataDTOList = IEventSurveyDataDTOToModel.instance.mapToDTO(eventSurveyDatas);

        UserTransactions userTransactions = UserTransactions.userTransactionOfLastInsert(
                activity, event.get_id(), "Event");
        UserTransactionsDTO userTransactionsDTOList = IUserTransactionsDTOToModel.instance.mapToDTO(userTransactions);

        List<UserTransactionsDTO> userTransactionsDTOs = new ArrayList<UserTransactionsDTO>();
        userTransactionsDTOs.add(userTransactionsDTOList);

        // All survey data is attached to the first survey DTO, which is the only one the _id query
        // returns.
        surveyDTOList.get(0).setEventSurveyDataList(surveyDataDTOList);

        eventDTO.setEventSurveyList(surveyDTOList);
        eventDTO.setUserTransactions(userTransactionsDTOs);

        return eventDTO;
    }
}
