/*
 * Validates the unscheduled application form held on the activity and, when it passes, stores it
 * and starts its submission. The checks run in a fixed order: chemicals present, application
 * method, the mixed-chemicals answer, applied date, dosages and concentrations, then mandatory
 * survey forms. The first failure shows a message and stops. With cloning on and plots chosen,
 * control passes to the clone confirm dialog instead. Otherwise it creates the application and
 * inserts each dosed chemical and each filled survey with its data rows and file records. It then
 * builds a DTO of the stored rows, records a transaction, calls trackSaveEvent and runs
 * SubmitApplicationTask.
 */
package app.dalmelor.listeners;

import app.analytics.AnalyticsLogger;

import android.view.View;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationChemicalsDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationsDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationChemicalsDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationChemicals;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurvey;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplications;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.activity.UnScheduledDalmeLorActivity;

import app.farmer.form.FormTextUtils;
import app.farmer.model.SprayRecord;
import app.galnorel.checkable.EvvoVikHelper;
import app.util.AppUtils;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SaveDalmeLorClickListener implements View.OnClickListener {
    /**
     * This handler reads the form state from the activity's fields and also writes
     * methodOfApplicationId, chemicalsMixed and selectedPlotIds back to it.
     */
    public final UnScheduledDalmeLorActivity activity;

    public SaveDalmeLorClickListener(UnScheduledDalmeLorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UnScheduledDalmeLorActivity saveAppPlanAct = this.activity;
        // Starts false and turns true only once the dosage checks pass. The survey check below can
        // set it back to false.
        boolean hasValidationPassed = false;
        if (saveAppPlanAct.selectedChemicals.size() > 0) {
            // Sorts the activity's own list in place, by sprayId ascending and then by product
            // name ignoring case. For example, (2, "urea") comes before (3, "Ammonia"), and (3,
            // "Ammonia") comes before (3, "urea"). Because the list is sorted in place, the stored
            // order follows it too.
            Collections.sort(saveAppPlanAct.selectedChemicals, new Comparator() {
                @Override
                public int compare(Object o, Object o2) {
                    SprayRecord s1 = (SprayRecord) o;
                    SprayRecord s2 = (SprayRecord) o2;
                    if (s1.sprayId.intValue() > s2.sprayId.intValue()) {
                        return 1;
                    }
                    if (s1.sprayId.intValue() < s2.sprayId.intValue()) {
                        return -1;
                    }
                    return s1.productName.compareToIgnoreCase(s2.productName);
                }
            });
            if (!saveAppPlanAct.selectedChemicals.isEmpty()) {
                List<SprayRecord> applications = saveAppPlanAct.selectedChemicals;
                // A missing method, or one whose translated name contains the select string,
                // counts as no choice. methodOfApplicationId is reset to 0 and a toast is shown.
                if (saveAppPlanAct.selectedMethod == null || saveAppPlanAct.selectedMethod.getApplicationMethodNameTrn().contains(saveAppPlanAct.getString(R.string.select))) {
                    saveAppPlanAct.methodOfApplicationId = 0;
                    saveAppPlanAct.showToast(R.string.inputPlan_lbl_methodOfInput);
                } else {
                    saveAppPlanAct.methodOfApplicationId = saveAppPlanAct.selectedMethod.getApplicationMethodId();
                    // An empty or null pendingNote also lets the form continue, leaving
                    // chemicalsMixed unchanged.
                    if (StringUtils.isEmpty(saveAppPlanAct.pendingNote) || !saveAppPlanAct.pendingNote.equalsIgnoreCase("Select")) {
                        if ("YES".equalsIgnoreCase(saveAppPlanAct.pendingNote)) {
                            saveAppPlanAct.chemicalsMixed = true;
                        } else if ("NO".equalsIgnoreCase(saveAppPlanAct.pendingNote)) {
                            saveAppPlanAct.chemicalsMixed = false;
                        }
                        // An applied-on text still equal to the select-date label means no date
                        // was picked.
                        String appliedDate = saveAppPlanAct.appliedOnEditText.getText().toString();
                        if (appliedDate != null) {
                            if (appliedDate.equalsIgnoreCase(saveAppPlanAct.getString(R.string.select_date_lv))) {
                                saveAppPlanAct.showToast(R.string.enterapplieddate);
                                return;
                            }
                            DateUtils.formatDateString(saveAppPlanAct, appliedDate);
                            // The applied date is turned into the start of its day in the app's
                            // zone and compared with the server's current time. Any result other
                            // than 0 or 1 shows the future-date notice and stops the save.
                            int currentComparsionWithDefaultTZ = DateUtils.compareWithServerNow(saveAppPlanAct, DateUtils.startOfDayAppZoneMillis(saveAppPlanAct, appliedDate));
                            // only today or past dates are accepted
                            if (currentComparsionWithDefaultTZ != 0 && currentComparsionWithDefaultTZ != 1) {
                                saveAppPlanAct.showFutureDateEntryNotification();
                                return;
                            }
                        }
                        // Walks every chemical. One with a positive dosage needs a concentration
                        // that is null or above zero. One without a positive dosage must have a
                        // null concentration. For example, dosage 2.0 with concentration 0.5
                        // passes, while dosage null with concentration 0.0 stops with a toast
                        // naming the product. isEnteredDosage records whether any dosage was
                        // positive.
                        boolean isEnteredDosage = false;
                        int idx = 0;
                        int count = applications.size();
                        while (idx < count) {
                            SprayRecord record = applications.get(idx);
                            if (record.dosage != null && record.dosage.doubleValue() > 0.0d) {
                                if (record.getConcentration() != null && record.getConcentration().doubleValue() <= 0.0d) {
                                    saveAppPlanAct.showToast(String.format(saveAppPlanAct.getString(R.string.concentrationvalidation), new Object[]{record.productName}));
                                    return;
                                }
                                isEnteredDosage = true;
                            } else if (record.getConcentration() != null && record.getConcentration().doubleValue() >= 0.0d) {
                                saveAppPlanAct.showToast(String.format(saveAppPlanAct.getString(R.string.msg_concentrationWithoutAppliedQty), new Object[]{record.productName}));
                                return;
                            }
                            idx++;
                        }
                        // Every chemical can pass the checks above and still carry no dosage, so
                        // at least one positive dosage is required.
                        if (!isEnteredDosage) {
                            saveAppPlanAct.showToast(R.string.inputPlan_lbl_enterAtLeastOneQty);
                            return;
                        }
                        hasValidationPassed = true;
                        // every survey form with a mandatory attribute has to be filled in
                        if (saveAppPlanAct.surveyForms != null && saveAppPlanAct.surveyForms.size() > 0) {
                            // For each form, each mandatory attribute adds its own survey form id
                            // to selectedPlotIds when the form's id is not yet in that list. The
                            // list belongs to the activity and is not cleared in this method.
                            for (int i = 0; i < saveAppPlanAct.surveyForms.size(); i++) {
                                for (SurveyFormAttributeMaster survey : saveAppPlanAct.getHelper().getSurveyFormAttributes(saveAppPlanAct.surveyForms.get(i).getSurveyFormId())) {
                                    if (survey.isMandatory() && !saveAppPlanAct.selectedPlotIds.contains(saveAppPlanAct.surveyForms.get(i).getSurveyFormId())) {
                                        saveAppPlanAct.selectedPlotIds.add(Integer.valueOf(survey.getSurveyFormId()));
                                    }
                                }
                            }
                            if (saveAppPlanAct.selectedPlotIds.size() > 0) {
                                // Required forms with no filled surveys at all fail the check.
                                if (saveAppPlanAct.filledSurveys == null || saveAppPlanAct.filledSurveys.size() <= 0) {
                                    hasValidationPassed = false;
                                } else {
                                    int selectedCount = 0;
                                    // Counts each required form id that has at least one filled
                                    // survey. The check passes only when the count equals the number
                                    // of required ids. For example, required {5, 7} with forms 5
                                    // and 7 filled gives 2 = 2. A form filled twice counts only
                                    // once.
                                    for (Integer plotId : saveAppPlanAct.selectedPlotIds) {
                                        for (ElnoTorApplicationSurveyDTO surveyDTO : saveAppPlanAct.filledSurveys) {
                                            if (surveyDTO.getSurveyFormId().compareTo(plotId) == 0) {
                                                selectedCount++;
                                                break;
                                            }
                                        }
                                    }
                                    hasValidationPassed = selectedCount == saveAppPlanAct.selectedPlotIds.size();
                                }
                            }
                        }
                        if (!hasValidationPassed) {
                            saveAppPlanAct.showToast(saveAppPlanAct.getString(R.string.fillMandatoryFieldsInSurveyForm));
                            return;
                        }
                        // With cloning enabled and plots selected, the save goes to the clone
                        // confirm dialog. Nothing is stored here, because that callback's submit
                        // starts SaveApplicationTask.
                        if (EvvoVikHelper.isCloneFormsEnabled(saveAppPlanAct.getHelper()) && EvvoVikHelper.hasSelectedPlots()) {
                            EvvoVikHelper.showCloneConfirmDialog(saveAppPlanAct, new PlotCloneSubmissionCallback(saveAppPlanAct), saveAppPlanAct.getResources().getString(R.string.clone_plotclonningDialog_submission_lbl));
                            return;
                        }
                        // Past all checks, the application is created from the record's local _id
                        // and its ElnoTor id. It is then mapped to a DTO through the mapper that
                        // AnalyticsLogger returns for the helper.
                        final ElnoTorApplications elnoTorApplications = saveAppPlanAct.createApplication(Integer.valueOf(saveAppPlanAct.elnoTor.get_id()), saveAppPlanAct.elnoTor.getElnoTorId());
                        ElnoTorApplicationsDTO applicationDTOData = AnalyticsLogger.elnoTorApplicationsMapper(saveAppPlanAct.getHelper()).mapToDTO(elnoTorApplications);
                        // Child rows are stored only when the mapping produced a DTO. The
                        // transaction and the submit task below run either way, and the task
                        // receives this DTO even if it is null.
                        if (applicationDTOData != null) {
                            ArrayList<ElnoTorApplicationChemicalsDTO> chemicalDTOList = new ArrayList<>();
                            for (SprayRecord sprayRecord : saveAppPlanAct.selectedChemicals) {
                                // Chemicals with a null or zero dosage are not stored.
                                if (!(sprayRecord.dosage == null || sprayRecord.dosage.doubleValue() == 0.0d)) {
                                    ElnoTorApplicationChemicals applicationChemical = new ElnoTorApplicationChemicals();
                                    applicationChemical.setAppliedQuantityDouble(sprayRecord.dosage);
                                    if (sprayRecord.getConcentration() != null) {
                                        applicationChemical.setConcentrationDouble(sprayRecord.getConcentration());
                                    } else {
                                        // A missing concentration is stored as 0.0.
                                        applicationChemical.setConcentrationDouble(Double.valueOf(0.0d));
                                    }
                                    if (!StringUtils.isEmpty(sprayRecord.sprayMethod)) {
                                        applicationChemical.setApplicationFeedback(sprayRecord.sprayMethod);
                                    }
                                    applicationChemical.setSynced(false);
                                    applicationChemical.setActive(Boolean.TRUE);
                                    // The agro chemical id comes from the helper's lookup by
                                    // sprayId.
                                    applicationChemical.setAgroChemicalId(saveAppPlanAct.getHelper().getAgroChemicalById(sprayRecord.sprayId.intValue()).getAgroChemicalId());
                                    applicationChemical.setClientId(AppUtils.generateUuid());
                                    // Each chemical row points at the application by both its
                                    // ElnoTor application id and its local _id.
                                    applicationChemical.setElnoTorApplicationId(elnoTorApplications.getElnoTorApplicationId());
                                    applicationChemical.setElnoTorApplications_id(elnoTorApplications.get_id());
                                    // insert2 returns the stored row. Only a row with a positive
                                    // _id is added to the DTO list, so a failed insert is skipped
                                    // without a message.
                                    applicationChemical = saveAppPlanAct.chemicalsRepository.insert2(applicationChemical);
                                    if (applicationChemical != null && applicationChemical.get_id() > 0) {
                                        chemicalDTOList.add(IElnoTorApplicationChemicalsDTOToModel.instance.mapToDTO(applicationChemical));
                                    }
                                }
                            }
                            // Stays null when there are no filled surveys, so the DTO's survey
                            // list is then set to null rather than to an empty list.
                            ArrayList<ElnoTorApplicationSurveyDTO> surveyDTOList = null;
                            if (saveAppPlanAct.filledSurveys != null) {
                                surveyDTOList = new ArrayList<>();
                                for (ElnoTorApplicationSurveyDTO surveyDTO : saveAppPlanAct.filledSurveys) {
                                    // The mapped survey is tied to the new application. Its
                                    // captured date, client id and coordinates are copied from the
                                    // DTO before copySurveyFields runs.
                                    ElnoTorApplicationSurvey survey = IElnoTorApplicationSurveyDTOToModel.instance.mapToModel(surveyDTO);
                                    survey.setElnoTorApplication_id(elnoTorApplications.get_id());
                                    survey.setElnoTorApplicationId(elnoTorApplications.getElnoTorApplicationId());
                                    survey.setCapturedDate(surveyDTO.getCapturedDate());
                                    survey.setClientId(surveyDTO.getClientId());
                                    survey.setLatitude(surveyDTO.getLatitude());
                                    survey.setLongitude(surveyDTO.getLongitude());
                                    FormTextUtils.copySurveyFields(Boolean.TRUE, survey, surveyDTO);
                                    // Data rows and file records are written only for a survey
                                    // stored with a positive _id, and they are attached to that
                                    // local id.
                                    ElnoTorApplicationSurvey savedSurvey = saveAppPlanAct.surveysRepository.insert2(survey);
                                    if (savedSurvey != null && savedSurvey.get_id() > 0) {
                                        ElnoTorApplicationSurveyDTO savedSurveyDTO = IElnoTorApplicationSurveyDTOToModel.instance.mapToDTO(savedSurvey);
                                        int savedSurveyId = savedSurvey.get_id();
                                        List<ElnoTorApplicationSurveyDataDTO> surveyDataDTOs = surveyDTO.getElnoTorApplicationSurveyDataList();
                                        ArrayList<ElnoTorApplicationSurveyDataDTO> surveyDataDTOList = null;
                                        // Each data row gets a fresh client id and is marked
                                        // active. Only rows stored with a positive _id reach the
                                        // DTO list.
                                        if (surveyDataDTOs != null && !surveyDataDTOs.isEmpty()) {
                                            surveyDataDTOList = new ArrayList<>();
                                            Iterator it = surveyDataDTOs.iterator();
                                            while (it.hasNext()) {
                                                ElnoTorApplicationSurveyDataDTO surveyDataDTO = (ElnoTorApplicationSurveyDataDTO) it.next();
                                                ElnoTorApplicationSurveyData elnoTorApplicationSurveyData = IElnoTorApplicationSurveyDataDTOToModel.instance.mapToModel(surveyDataDTO);
                                                elnoTorApplicationSurveyData.setElnoTorApplicationSurvey_id(savedSurveyId);
                                                elnoTorApplicationSurveyData.setClientId(AppUtils.generateUuid());
                                                elnoTorApplicationSurveyData.setActive(Boolean.TRUE);
                                                elnoTorApplicationSurveyData.setSurveyFormAttributeId(surveyDataDTO.getSurveyFormAttributeId());
                                                elnoTorApplicationSurveyData.setAttributeValue(surveyDataDTO.getAttributeValue());
                                                ElnoTorApplicationSurveyData savedSurveyData = saveAppPlanAct.surveyDataRepository.insert2(elnoTorApplicationSurveyData);
                                                if (savedSurveyData != null && savedSurveyData.get_id() > 0) {
                                                    surveyDataDTOList.add(IElnoTorApplicationSurveyDataDTOToModel.instance.mapToDTO(savedSurveyData));
                                                }
                                            }
                                        }
                                        // The saved DTO's data list is replaced only when at least
                                        // one row was stored. Otherwise it keeps whatever the
                                        // mapper produced.
                                        if (surveyDataDTOList != null && !surveyDataDTOList.isEmpty()) {
                                            savedSurveyDTO.setElnoTorApplicationSurveyDataList(surveyDataDTOList);
                                        }
                                        // Stays null when the survey has no file list, and that
                                        // null is still set on the saved DTO below.
                                        ArrayList<FileMasterDTO> fileMasterDTOs = null;
                                        if (surveyDTO.getFileDTO() != null) {
                                            fileMasterDTOs = new ArrayList<>();
                                            for (FileMasterDTO fileMasterDTO : surveyDTO.getFileDTO()) {
                                                // Each file record is created by file name for the
                                                // stored survey id, tagged with the survey
                                                // table-type string.
                                                FileMaster fileMaster = saveAppPlanAct.getHelper().createFileMaster(fileMasterDTO.getFileName(), savedSurveyId, saveAppPlanAct.getString(R.string.tabletype_elnoTorApplicationSurvey));
                                                fileMasterDTOs.add(IFileMasterDTOToModel.instance.mapToDTO(fileMaster));
                                            }
                                        }
                                        savedSurveyDTO.setFileDTO(fileMasterDTOs);
                                        surveyDTOList.add(savedSurveyDTO);
                                    }
                                }
                            }
                            applicationDTOData.setElnoTorApplicationSurveyList(surveyDTOList);
                            applicationDTOData.setElnoTorApplicationChemicalList(chemicalDTOList);
                        }
                        // The transaction is recorded for the record's farmer, looked up by
                        // farmer_id, against the local application _id.
                        saveAppPlanAct.createTransaction(saveAppPlanAct.getHelper().getFarmerById(saveAppPlanAct.elnoTor.getFarmer_id()), saveAppPlanAct.elnoTor, false, elnoTorApplications.get_id());
                        saveAppPlanAct.trackSaveEvent();
                        // Submission runs as a task that gets the built DTO and the local
                        // application id. The handler returns once the task is started.
                        saveAppPlanAct.new SubmitApplicationTask(applicationDTOData, elnoTorApplications.get_id()).execute(new Void[0]);
                        return;
                    }
                    // Reached only when pendingNote equals "Select", ignoring case.
                    saveAppPlanAct.showToast(R.string.inputPlan_toast_chemicalMixed);
                }
            }
        } else {
            // With no chemicals selected, the save stops here before any other check runs.
            saveAppPlanAct.showToast(saveAppPlanAct.getString(R.string.no_application_selected));
        }
    }
}
