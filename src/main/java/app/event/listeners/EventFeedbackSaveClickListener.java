/*
 * Save handler for the event feedback form. It first requires GPS when the survey form asks for
 * coordinates. It then reuses or creates the activity's EventFarmerSurvey and reads each visible
 * attribute's input view from attributeContainer, found by the attribute id, into an
 * EventFarmerSurveyData row. Validation failures show a toast and clear a flag, and nothing is
 * written unless every attribute passes. On success the survey and its rows are stored, the event
 * is marked unsynced and saved, a user transaction is recorded, and the activity's SaveEventTask
 * is started with the event.
 */
package app.event.listeners;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.EventFarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.obj.SurveyFormMasterObj;
import com.lanterel.smartfarm.modules.event.activities.EventFeedbackActivity;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.alertimage.TransactionBuilder;
import app.farmer.form.FormTextUtils;
import app.ui.calc.MultiSelectSpinner;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.FormViewFactory;

import java.util.ArrayList;
import java.util.List;

public class EventFeedbackSaveClickListener implements View.OnClickListener {
    public final EventFeedbackActivity activity;

    public EventFeedbackSaveClickListener(EventFeedbackActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // When the form asks for coordinates, the handler continues only if enableGps() succeeds.
        // Otherwise it shows the GPS dialog and returns before anything is tracked or saved.
        if (activity.surveyForm.isGeoCoordinatesCapture()) {
            boolean gpsReady;
            SurveyFormMaster surveyFormMaster = activity.surveyForm;
            if (surveyFormMaster != null && surveyFormMaster.isGeoCoordinatesCapture()) {
                if (activity.enableGps()) {
                    gpsReady = true;
                } else {
                    activity.showGpsDialog(false);
                    gpsReady = false;
                }
            } else {
                activity.checkAndEnableGpsBasedOnLookupValues(R.string.companyLookUpValues_mobile_gpscheck_activity);
                gpsReady = false;
            }
            if (!gpsReady) {
                return;
            }
        }

        // This tracking call runs before validation, so it is recorded even when the form is
        // rejected later.
        AppUtils.trackEvent(activity, activity.getString(R.string.module_event_feedback), activity.getString(R.string.feature_event_feedback));

        List<EventFarmerSurveyData> surveyFormDataList1;
        // A survey that is missing or has no local id (_id 0) is built new, with a fresh client
        // UUID, today's captured date and synced false, and starts with no rows. A survey already
        // stored reloads its saved rows by local survey id, so edits update those rows and do not
        // add duplicates.
        if (activity.farmerSurvey == null || activity.farmerSurvey.get_id() == 0) {
            activity.farmerSurvey = new EventFarmerSurvey();
            activity.farmerSurvey.setEvent_id(activity.eventLocalId);
            activity.farmerSurvey.setEventId(activity.event.getEventId());
            activity.farmerSurvey.setCapturedDate(DateUtils.formatCurrentDate(activity));
            activity.farmerSurvey.setClientId(AppUtils.generateUuid());
            activity.farmerSurvey.setActive(true);
            activity.farmerSurvey.setSynced(false);//synced is false
            activity.farmerSurvey.setCompanyId(activity.event.getCompanyId());
            surveyFormDataList1 = new ArrayList<>();
        } else {
            activity.farmerSurvey.setEvent_id(activity.eventLocalId);
            activity.farmerSurvey.setEventId(activity.event.getEventId());
            activity.farmerSurvey.setCompanyId(activity.event.getCompanyId());
            surveyFormDataList1 = activity.surveyDataHelper.findAllBy(EventFarmerSurveyData.class, "EventFarmerSurvey_Id", activity.farmerSurvey.get_id());
        }

        // surveyFormDataList collects only the rows that pass validation. The attribute
        // definitions are read again from the database for the current form id.
        List<EventFarmerSurveyData> surveyFormDataList = new ArrayList<>();
        SurveyFormMasterObj surveyFormObj = new SurveyFormMasterObj();
        surveyFormObj.setSurveyFormAttributeMasterList(activity
                .getHelper().getSurveyFormAttributeMasters(activity.surveyForm.getSurveyFormId()));
        // flag becomes false on any validation failure and is the only thing that decides whether
        // the save block below runs.
        boolean flag = true;
        EventFarmerSurveyData surveyFormData;
        for (SurveyFormAttributeMaster surveyFormAttributeMaster : surveyFormObj.getSurveyFormAttributeMasterList()) {
            // Hidden attributes and attributes whose type FormViewFactory does not know get no row
            // at all, not even an empty one.
            if (!surveyFormAttributeMaster.isVisible()) continue;
            DataType dataType = activity.getHelper().getDataTypeById(surveyFormAttributeMaster.getAttributeDatatypeId());
            String fieldType = dataType.getDataTypeName();
            if (FormViewFactory.isKnownType(fieldType)) {
                surveyFormData = null;
                // Linear search over the saved rows. If more than one row has the same attribute
                // id, the last one wins.
                for (EventFarmerSurveyData surveyFormData1 : surveyFormDataList1) {
                    if (surveyFormData1.getSurveyFormAttributeId() == surveyFormAttributeMaster.getSurveyFormAttributeId()) {
                        surveyFormData = surveyFormData1;
                    }
                }
                // An attribute with no saved row gets a new active row with its own client UUID.
                if (surveyFormData == null) {
                    surveyFormData = new EventFarmerSurveyData();
                    surveyFormData.setClientId(AppUtils.generateUuid());
                    surveyFormData.setActive(true);
                    surveyFormData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
                }
                // Multi-select value: a mandatory attribute with no real selection shows a toast
                // and sets flag, but the loop does not stop here. The shared check after the
                // branches decides whether to stop. If the spinner view is not found, the row
                // keeps the value it already had.
                if (FormViewFactory.isMultiSelect(dataType.getDataTypeName())) {
                    MultiSelectSpinner selectSpinner = (MultiSelectSpinner) activity.attributeContainer.findViewById(surveyFormAttributeMaster.getSurveyFormAttributeId());
                    if (selectSpinner != null && selectSpinner.getId() == surveyFormAttributeMaster.getSurveyFormAttributeId()) {
                        String surveyFormAttributeValue = FormTextUtils.lookupById(selectSpinner, activity.selectedValues);
                        if (surveyFormAttributeMaster.isMandatory()) {
                            if (surveyFormAttributeValue != null && !surveyFormAttributeValue.equalsIgnoreCase(activity.getString(R.string.selectLabel))) {
                                surveyFormData.setAttributeValue(surveyFormAttributeValue);
                            } else {
                                activity.showToast(surveyFormAttributeMaster
                                        .getAttributeDisplayNameTrn() + " " + activity.getString(R.string.isMandatory));
                                flag = false;
                            }
                        } else if (surveyFormAttributeValue != null && !surveyFormAttributeValue.equalsIgnoreCase(activity.getString(R.string.selectLabel))) {
                            surveyFormData.setAttributeValue(surveyFormAttributeValue);
                        } else {
                            // An optional multi-select left on the placeholder is stored as an
                            // empty string, which also clears a value saved earlier.
                            surveyFormData.setAttributeValue("");
                        }
                    }

                } else if (fieldType.equalsIgnoreCase("dropdown")) {

                    // The placeholder is detected on the translated group value
                    // (getGroupValueTrn), but the stored value is the untranslated getGroupValue.
                    // A mandatory placeholder stops the loop. An optional one is stored as "".
                    // With no selected item the row is left unchanged.
                    Spinner formSpinnerVariety = (Spinner) activity.attributeContainer.findViewById(surveyFormAttributeMaster.getSurveyFormAttributeId());
                    SurveyFormAttributeGroups surveyFormAttributeGroups = (SurveyFormAttributeGroups) formSpinnerVariety.getSelectedItem();
                    if (surveyFormAttributeGroups != null && !surveyFormAttributeGroups.getGroupValueTrn().contains(activity.getString(R.string.selectLabel))) {
                        surveyFormData.setAttributeValue(surveyFormAttributeGroups.getGroupValue());
                    } else if (surveyFormAttributeGroups != null && surveyFormAttributeMaster.isMandatory() && surveyFormAttributeGroups.getGroupValueTrn().contains(activity.getString(R.string.selectLabel))) {
                        activity.showToast(surveyFormAttributeMaster.getAttributeDisplayNameTrn() + " " + activity.getString(R.string.isMandatory));
                        flag = false;
                        break;
                    } else if (surveyFormAttributeGroups != null) {
                        surveyFormData.setAttributeValue("");
                    }
                } else if (fieldType.equalsIgnoreCase("datetime")) {
                    // date
                    TextView myNsam = (TextView) activity.attributeContainer.findViewById(surveyFormAttributeMaster.getSurveyFormAttributeId());
                    // An empty date field leaves the row's value as it was. Otherwise the text is
                    // converted with DateUtils.convertToDisplayDate before it is stored.
                    if (!myNsam.getText().toString().isEmpty())
                        surveyFormData.setAttributeValue(DateUtils.convertToDisplayDate(activity, myNsam.getText().toString()));

                } else if (fieldType.toLowerCase().equals("number")) {
                    // With a min/max range, empty input is left unset, input inside the range is
                    // stored, and input outside it shows a toast naming both bounds and stops the
                    // loop. For example, with bounds 1 and 10, input "12" is rejected. Without a
                    // range, the raw text is stored as typed, even when empty.
                    NumericEditText minMax = (NumericEditText) activity.attributeContainer.findViewById(surveyFormAttributeMaster.getSurveyFormAttributeId());
                    String min = minMax.getText().toString();
                    if (AppUtils.hasValueRange(surveyFormAttributeMaster)) {
                        if (min.isEmpty()) {
                            // an empty value is left unset
                        } else if (AppUtils.isWithinRange(min, surveyFormAttributeMaster)) {
                            if (!min.isEmpty()) {
                                surveyFormData.setAttributeValue(min);
                            }
                        } else {
                            activity.showToast(surveyFormAttributeMaster
                                    .getAttributeDisplayNameTrn() + " " + activity.getString(R.string.between) + surveyFormAttributeMaster.getMinValue() + " " + activity.getString(R.string.and) + " " + surveyFormAttributeMaster.getMaxValue());
                            flag = false;
                            break;
                        }
                    } else {
                        surveyFormData.setAttributeValue(min);
                    }

                }
                // A mandatory field still without a value stops the loop here. Rows are only saved
                // once the whole form has passed.
                if (!surveyFormAttributeMaster.isMandatory() || (surveyFormData.getAttributeValue() != null && !surveyFormData.getAttributeValue().isEmpty())) {
                    // Optional attributes with no input are stored as "" rather than null. For a
                    // new survey the local survey id set here is still 0 and is replaced after the
                    // insert below.
                    if (surveyFormData.getAttributeValue() == null) {
                        surveyFormData.setAttributeValue("");
                    }
                    surveyFormData.setEventFarmerSurveyId(activity.farmerSurvey.getEventFarmerSurveyId());
                    surveyFormData.setSynced(false);
                    surveyFormData.setEventFarmerSurvey_Id(activity.farmerSurvey.get_id());
                    surveyFormData.setCompanyId(activity.event.getCompanyId());
                    surveyFormDataList.add(surveyFormData);
                } else {
                    activity.showToast(activity.getString(R.string.enter)
                            + " " + surveyFormAttributeMaster.getAttributeDisplayNameTrn().toLowerCase());
                    flag = false;
                    break;
                }
            }
        }
        // Nothing is written to the database unless every visible attribute passed.
        if (flag) {
            activity.farmerSurvey.setEventFarmerSurveyDataList(surveyFormDataList);
            // Coordinates come from the activity's current location. Without a fix, the signed-in
            // user's stored latitude and longitude are used instead.
            if (activity.surveyForm.isGeoCoordinatesCapture()) {
                if (activity.getCurrentLocation() != null) {
                    activity.farmerSurvey.setLatitude(activity.getCurrentLocation().getLatitude());
                    activity.farmerSurvey.setLongitude(activity.getCurrentLocation().getLongitude());
                } else {
                    SignedUser signedUser = activity.getHelper().getSignedUser();
                    activity.farmerSurvey.setLatitude(signedUser.getLatitude());
                    activity.farmerSurvey.setLongitude(signedUser.getLongitude());
                }
            }
            activity.farmerSurvey.setSurveyFormId(activity.surveyFormServerId);
            // A new survey is inserted first, because its rows need the generated local _id.
            // insert2 returns the stored survey, and its _id is copied into each row before the
            // row is saved. An existing survey and its rows are saved as they are.
            if (activity.farmerSurvey.get_id() == 0) {
                activity.farmerSurvey = activity.farmerSurveyHelper.insert2(activity.farmerSurvey);
                int eventFarmerSurveyId = activity.farmerSurvey.get_id();
                for (EventFarmerSurveyData surveyFormData1 : surveyFormDataList) {
                    surveyFormData1.setEventFarmerSurvey_Id(eventFarmerSurveyId);
                    activity.surveyDataHelper.save(surveyFormData1);
                }
            } else {
                activity.farmerSurveyHelper.save(activity.farmerSurvey);
                for (EventFarmerSurveyData surveyFormData1 : surveyFormDataList) {
                    activity.surveyDataHelper.save(surveyFormData1);
                }
            }

            //Set event key fields
            activity.event.setSynced(false);
            // The event's local id is set back from eventLocalId before saving, so the save
            // targets the event's stored local record. It is marked unsynced so the new feedback
            // is synced with it.
            activity.event.set_id(activity.eventLocalId);
            activity.eventHelper.save(activity.event);

            // The event's survey list is reloaded from the database, so the event passed to
            // SaveEventTask includes the survey just stored.
            activity.event.setEventFarmerSurveyList(EventFarmerSurvey
                    .getEventFarmerSurveyForEvent(activity, activity.event.get_id()));
            //Track user event
            TransactionBuilder transactionBuilder = new TransactionBuilder(activity);
            transactionBuilder.transactionName = activity.getString(R.string.userTransaction_event_feedback_save);
            transactionBuilder.entityType = "Event";
            transactionBuilder.referenceId = activity.event.get_id();
            transactionBuilder.location = activity.getCurrentLocation();
            transactionBuilder.buildTransaction();

            activity.new SaveEventTask().execute(activity.event);
        }
    }
}
