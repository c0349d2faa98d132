/*
 * Saves the survey details form. It walks the survey form's attribute definitions, reads each
 * visible field of a known data type from the view whose id is the attribute id, checks number
 * ranges and mandatory fields, and collects the non-empty answers. The first failed check shows a
 * toast, stops the walk and enables the save button again. Otherwise the survey gets coordinates
 * if the form asks for them and its image paths become file records. The survey is then added to
 * or replaces an entry in applicationSurveys, and the activity finishes with RESULT_OK and that
 * list as the applicationSurvey extra.
 */
package app.dalmelor.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.ApplicationSurveyDetailsActivity;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.farmer.form.FormTextUtils;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;

import java.util.ArrayList;

public class SurveySubmitClickListener implements View.OnClickListener{
    public final ApplicationSurveyDetailsActivity activity;

    public SurveySubmitClickListener(ApplicationSurveyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared by the first range or mandatory failure; in that case nothing is saved and no
        // result is set.
        boolean allowSave = true;

        // Each submit builds one survey record with a new client id, the current date as captured
        // date and a closed flag of 1.
        ElnoTorApplicationSurveyDTO surveyDTO = new ElnoTorApplicationSurveyDTO();
        ArrayList<ElnoTorApplicationSurveyDataDTO> surveyDataList = new ArrayList<ElnoTorApplicationSurveyDataDTO>();
        surveyDTO.setActive(true);
        surveyDTO.setSurveyFormId(activity.surveyForm.getSurveyFormId());
        surveyDTO.setClientId(AppUtils.generateUuid());
        surveyDTO.setCapturedDate(DateUtils.formatCurrentDate(activity.getApp()));
        surveyDTO.setSurveyClosed(1);

        for (SurveyFormAttributeMaster attribute : activity.getHelper()
                .getSurveyFormAttributeMasters(activity.surveyForm.getSurveyFormId())) {
            // Hidden attributes, and attributes whose data type the form builder doesn't know, are
            // skipped. They are neither checked nor saved, even when mandatory.
            if (!attribute.isVisible())
                continue;
            // A positive group id means the field was rendered as a spinner of groups rather than
            // as a typed input.
            boolean hasGroups = attribute.getGroupId() > 0 ? true : false;
            DataType dataType = activity.getHelper()
                    .getDataType(attribute.getAttributeDatatypeId());
            if (!FormViewFactory.isKnownType(dataType.getDataTypeName()))
                continue;
            ElnoTorApplicationSurveyDataDTO surveyDataDTO = new ElnoTorApplicationSurveyDataDTO();
            surveyDataDTO.setClientId(AppUtils.generateUuid());
            // The survey id is set here and set again on every kept row after validation, both
            // times from the same surveyDTO.
            surveyDataDTO.setElnoTorApplicationSurvey_id(surveyDTO.get_id());
            surveyDataDTO.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
            if (hasGroups) {
                // Each view is looked up by the attribute id, so the form builder must have used
                // that id for the field's view.
                Spinner groupSpinner = activity.attributeLayout.findViewById(attribute.getSurveyFormAttributeId());
                SurveyFormAttributeGroups surveyFormAttributeGroups = (SurveyFormAttributeGroups) groupSpinner.getSelectedItem();
                // An item whose translated text contains the select string is the placeholder and
                // leaves the value unset; a mandatory attribute then fails the check below.
                if (!surveyFormAttributeGroups.getGroupValueTrn().contains(activity.getString(R.string.select))) {
                    surveyDataDTO.setAttributeValue(surveyFormAttributeGroups.getGroupValue());
                }
            } else {
                // datetime is matched ignoring case; text and number are compared after
                // lower-casing, which has the same effect.
                if (dataType.getDataTypeName().equalsIgnoreCase("datetime")) {
                    EditText dateField = activity.attributeLayout.findViewById(attribute.getSurveyFormAttributeId());
                    String dateValue = dateField.getText().toString();
                    if (!dateValue.isEmpty()) {
                        // A non-empty date is passed through DateUtils.convertToDisplayDate before
                        // it is stored.
                        dateValue = DateUtils.convertToDisplayDate(activity, dateValue);
                        surveyDataDTO.setAttributeValue(dateValue);
                    }
                } else if (dataType.getDataTypeName().toLowerCase().equals("text")) {
                    EditText textField = activity.attributeLayout.findViewById(attribute.getSurveyFormAttributeId());
                    String value = textField.getText().toString();
                    if (!value.isEmpty()) {
                        surveyDataDTO.setAttributeValue(value);
                    }

                } else if (dataType.getDataTypeName().toLowerCase().equals("number")) {
                    NumericEditText numericField = activity.attributeLayout
                            .findViewById(attribute.getSurveyFormAttributeId());
                    // With a min/max range, an out-of-range number stops the whole save at once.
                    // The toast names the attribute and both bounds, formatted for the activity's
                    // locale, and the break leaves the loop before the mandatory check.
                    if (AppUtils.hasValueRange(attribute)) {
                        if ((numericField.getText() != null)
                                && !FormTextUtils.isInputEmpty(numericField)) {
                            if (!AppUtils.isWithinRange(numericField.getValue(), attribute)) {
                                String rangeString = "";
                                rangeString = attribute.getAttributeDisplayNameTrn() + " "
                                        + activity.getString(R.string.between)
                                        + NumberFormatUtils.formatDecimal(attribute.getMinValue(), activity.getLocale())
                                        + " " + activity.getString(R.string.and) + " "
                                        + NumberFormatUtils.formatDecimal(attribute.getMaxValue(), activity.getLocale());
                                activity.showToast(rangeString);
                                allowSave = false;
                                break;
                            } else if (!FormTextUtils.isInputEmpty(numericField)) {
                                // An in-range value is stored as getValue() returns it; without a
                                // range it is converted with String.valueOf.
                                surveyDataDTO.setAttributeValue(numericField.getValue());
                            }
                        }
                    } else {
                        if ((numericField.getText() != null)
                                && !FormTextUtils.isInputEmpty(numericField)) {
                            surveyDataDTO.setAttributeValue(String.valueOf(numericField.getValue()));
                        }
                    }
                }

            }

            // The mandatory check runs after the field is read, so an empty or placeholder answer
            // stops the save. The toast is the enter string followed by the attribute's name in
            // lower case.
            if ((attribute.isMandatory()) && ((surveyDataDTO.getAttributeValue() == null)
                    || (surveyDataDTO.getAttributeValue().isEmpty()))) {
                String mandatoryMsg = activity.getString(R.string.enter) + " " + attribute.getAttributeDisplayNameTrn().toLowerCase();
                activity.showToast(mandatoryMsg);
                allowSave = false;
                break;
            }
            // Only answers with a value become data rows; empty optional fields are dropped rather
            // than saved blank.
            if ((surveyDataDTO.getAttributeValue() != null)
                    && (!surveyDataDTO.getAttributeValue().isEmpty()))
                surveyDataList.add(surveyDataDTO);

        }

        if (allowSave) {
            // Coordinates come from the current location when one is known, otherwise from the
            // signed-in user's stored latitude and longitude. Forms that don't capture coordinates
            // leave them unset.
            if (activity.surveyForm.isGeoCoordinatesCapture()) {
                if (activity.getCurrentLocation() != null) {
                    surveyDTO.setLatitude(activity.getCurrentLocation().getLatitude());
                    surveyDTO.setLongitude(activity.getCurrentLocation().getLongitude());
                } else {
                    SignedUser user = activity.getHelper().getSignedUser();
                    surveyDTO.setLatitude(user.getLatitude());
                    surveyDTO.setLongitude(user.getLongitude());
                }
            }
            // Links each kept row to the survey's id and marks it active before the rows are
            // attached.
            for (ElnoTorApplicationSurveyDataDTO surveyDataDTO : surveyDataList) {
                surveyDataDTO.setElnoTorApplicationSurvey_id(surveyDTO.get_id());
                surveyDataDTO.setActive(true);
            }

            // Each captured image path becomes an unsynced, active file record appended to the
            // activity's fileList. The whole fileList, including any earlier entries, is then set
            // on the survey.
            ArrayList<String> filePaths = activity.imageUploader.imagePaths;
            if (filePaths != null && !filePaths.isEmpty()) {
                for (String file : filePaths) {
                    FileMasterDTO fileDTO = new FileMasterDTO();
                    fileDTO.setFileName(file);
                    fileDTO.setSynced(false);
                    fileDTO.setActive(true);
                    activity.fileList.add(fileDTO);
                }
            }

            surveyDTO.setElnoTorApplicationSurveyDataList(surveyDataList);
            surveyDTO.setFileDTO(activity.fileList);
            // surveyDataList is replaced by a one-element list holding only this survey.
            activity.surveyDataList = new ArrayList<>();
            activity.surveyDataList.add(surveyDTO);

            // A new survey is appended, or the one-element list becomes applicationSurveys when
            // there was none. An edit replaces the first entry with the same survey form id and
            // stops the loop right after. If applicationSurveys is null or has no match, an edit
            // adds nothing.
            if (activity.isNewSurveyFlag) {
                if (activity.applicationSurveys != null) {
                    activity.applicationSurveys.addAll(activity.surveyDataList);
                } else {
                    activity.applicationSurveys = activity.surveyDataList;
                }
            } else {
                if (activity.applicationSurveys != null) {
                    // replace the earlier entry of the same survey form
                    for (ElnoTorApplicationSurveyDTO applicationSurveyDTO : activity.applicationSurveys) {
                        if (applicationSurveyDTO.getSurveyFormId().equals(surveyDTO.getSurveyFormId())) {
                            activity.applicationSurveys.remove(applicationSurveyDTO);
                            activity.applicationSurveys.addAll(activity.surveyDataList);
                            break;
                        }
                    }
                }
            }

            // The saved-survey toast shows only when the plan has more than one survey form.
            if (activity.surveyFormCount > 1) {
                activity.showToast(R.string.inputPlan_msg_surveySaveMessage);
            }
            Intent intent = new Intent();
            // The whole list goes back to the caller, not just this survey.
            intent.putExtra("applicationSurvey", activity.applicationSurveys);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();


        } else {
            // After a failed check the save button is enabled again, so another submit can be
            // made.
            activity.saveSurveyButton.setEnabled(true);
        }
    }
}
