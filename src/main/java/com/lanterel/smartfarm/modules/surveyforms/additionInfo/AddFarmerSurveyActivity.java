/*
 * Collects a farmer's answers to one survey form, checks them, and stores the survey locally with
 * its answer rows, signature record and image file records. Drafts finish at once; other saves
 * hand a DTO to a background task. onCreate reads the intent extras, sets up the header, GDPR and
 * signature views, loads the farmer and passes ids to the embedded SurveyFormFragment. saveSurvey
 * later reads that fragment's views by attribute id. Signature state is seeded in onCreate for a
 * stored survey, updated in onActivityResult and read by saveSurvey. onClick routes the submit
 * button to saveSurvey(3) and the draft button to saveSurvey(4).
 */
package com.lanterel.smartfarm.modules.surveyforms.additionInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.FarmerSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFarmerSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.obj.SurveyFormMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.surveyforms.SurveyFormFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.survey.form.ui.AddSignatureClickListener;
import app.survey.form.ui.DeleteSignatureClickListener;
import app.survey.form.ui.EditSignatureClickListener;
import app.database.ContentTransactionStore;
import app.database.LocalDataRepository;
import app.alertimage.TransactionBuilder;
import app.repository.FarmerRepositoryImpl;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;
import app.farmer.form.FormTextUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import app.analytics.AnalyticsLogger;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The type Add farmer survey activity.
 */
public class AddFarmerSurveyActivity extends BaseActivity implements View.OnClickListener {

    public AdvancedTextView submitButton;
    public AdvancedTextView draftButton;
    public SurveyFormFragment surveyFormFragment;
    public Farmers farmer;
    public String farmerName = "";
    public String farmerCode = "";
    public String surveyFormName = "";
    /**
     * Id of the form master, taken from the intent extras. onCreate uses it to load the form for
     * the GDPR and header setup, and hands it to the fragment as surveyFormId.
     */
    public int surveyFormMasterId;
    /**
     * Local _id of the farmer row. getFarmer matches the Farmers "_id" column against it.
     */
    public int farmerLocalId;
    public SurveyFormMaster surveyFormMaster;
    /**
     * Loaded in saveSurvey only when farmerSurveyLocalId is positive. Its FarmerSurveyId is copied
     * onto each answer row built for that edit.
     */
    public FarmerSurvey existingSurvey;
    public boolean hasAttributeValue = Boolean.FALSE;
    public AdvancedTextView farmerNameView;
    public RelativeLayout farmerHeader;
    public LinearLayout approvalRequiredHeader,rejectedFormHeader;
    /**
     * Set only from the "isSignatureRequired" extra. onCreate copies it into signatureMandatory,
     * which is the flag saveSurvey checks.
     */
    public boolean isSignatureRequired;
    /**
     * Zero means a new survey; Bundle.getInt returns 0 when the extra is absent. A positive value
     * selects the stored survey to edit.
     */
    public int farmerSurveyLocalId = 0;
    /**
     * True once a signature exists for this screen, either on the stored survey or returned by the
     * capture screen. saveSurvey refuses to save a mandatory-signature form while it is false.
     */
    public boolean signatureCaptured;
    public boolean signatureMandatory;
    /**
     * File name of the signature to record in a FileMaster row on save. It is seeded from the
     * stored survey in onCreate and replaced in onActivityResult.
     */
    public String signatureFileName;
    /**
     * Holds the previous signature file name when the capture screen reports an edit. saveSurvey
     * deletes that FileMaster row and its media file after recording the new one.
     */
    public String editSignatureFileName;
    public boolean isEditSignature;
    public ImageButton signatureImage,signatureAddButton;
    public LinearLayout galleryView;
    public LinearLayout gdprInfoLayout;
    public LinearLayout rejectionReasonLayout;
    public TextView rejectionReasonDetails;
    public CheckBox gdprCheckBox;
    /**
     * Copied from the form's isUserConsent flag in onCreate. When true, saveSurvey requires the
     * checkbox to be ticked and marks every answer row with GDPR consent.
     */
    public boolean gdprRequired;
    public AdvancedTextView termsConditionsLink;
    public String signatureStatement;

    /**
     * Builds a select query on Farmers filtered by "_id" equal to farmerLocalId and keeps the
     * first match in farmer. onCreate finishes the screen if this throws IllegalAccessException.
     */
    public final void getFarmer() throws IllegalAccessException {
        LocalDataRepository store = new ContentTransactionStore<>(AddFarmerSurveyActivity.this);
        SelectQuery q1 = FormTextUtils.createItemWithType(Farmers.class, 1);
        QueryBuilder qb1 = new QueryBuilder(q1);
        qb1.equalTo("_id", farmerLocalId);
        this.farmer = (Farmers) store.findFirst(Farmers.class, qb1);
    }

    /**
     * Save survey.
     *
     * @param approvalStatusId the approval status id
     * @throws SQLException the sql exception
     */
    public final void saveSurvey(int approvalStatusId) throws SQLException {

        ContentTransactionStore<FarmerSurvey> contentTransactionStore;
        ArrayList<FarmerSurveyDataDTO> farmerSurveyDataDTOs;
        // The signature and GDPR checks run before the submit button is disabled, so returning
        // here leaves the button usable.
        if (signatureMandatory) {
            if (!signatureCaptured) {
                showToast(getString(R.string.signature_mandatory));
                return;
            }
        }

        if (gdprRequired) {
            if (!gdprCheckBox.isChecked()) {
                showToast(R.string.gdpr_checkbox_toast);
                return;
            }
        }

        // The form master is taken from the fragment, not reloaded by surveyFormMasterId. Its
        // SurveyFormId drives the attribute lookup and is stored on the survey.
        surveyFormMaster = surveyFormFragment.surveyForm;

        if(submitButton != null)
        {
            // Blocks a second tap while saving. The rejection paths below turn it back on.
            submitButton.setEnabled(false);
        }

        // Always a new object. For an edit, the stored ids are copied onto it so the record
        // written later carries the same local id, server id and client id.
        FarmerSurvey farmerSurvey = new FarmerSurvey();

        // Edit path: the stored survey is reloaded by farmer, form and local survey id, and
        // reassigned to the existingSurvey field.
        if (farmerSurveyLocalId > 0) {
            existingSurvey = getHelper().getFarmerSurvey(farmerLocalId, surveyFormMasterId, farmerSurveyLocalId);
            if (existingSurvey != null) {
                // Ids are copied only when a stored survey exists and has a client id. Otherwise
                // farmerSurvey carries neither a local id nor a client id.
                if (existingSurvey.getClientId() != null) {
                    // status 4 is a draft; a survey that already left the draft state cannot be saved as draft again
                    if (existingSurvey.getApprovalStatusId() > 0 && existingSurvey.getApprovalStatusId() != 4 && approvalStatusId == 4) {
                        showToast(getString(R.string.form_draft_btn_validation));
                        submitButton.setEnabled(Boolean.TRUE);
                        return;
                    } else {
                        farmerSurvey.setFarmerSurveyId(existingSurvey.getFarmerSurveyId());
                        farmerSurvey.setClientId(existingSurvey.getClientId());
                        farmerSurvey.setSynced(false);
                        farmerSurvey.set_id(farmerSurveyLocalId);
                        if(signatureMandatory)
                        {
                            farmerSurvey.setSignatureCaptured(true);
                        }
                    }
                }
            }
        } else {
            // A new survey gets a fresh UUID as its client id.
            farmerSurvey.setClientId(AppUtils.generateUuid());
        }
        // The status is the caller's argument: onClick passes 3 for submit and 4 for draft.
        farmerSurvey.setApprovalStatusId(approvalStatusId);

        farmerSurvey.setSynced(false);
        farmerSurvey.setSurveyFormId(surveyFormMaster.getSurveyFormId());
        farmerSurvey.setFarmerId(farmer.getFarmerId());
        // Capture, modified and created dates are all stamped with the current date on every save,
        // edits included. The created-by and modified-by fields both take the current user id.
        farmerSurvey.setCapturedDate(DateUtils.formatCurrentDate(this));

        farmerSurvey.setLastModifiedDate(DateUtils.formatCurrentDate(this));
        farmerSurvey.setLastModifiedBy(getCurrentUser().getUserId());
        farmerSurvey.setCreatedDate(DateUtils.formatCurrentDate(this));
        farmerSurvey.setCreatedBy(getCurrentUser().getUserId());
        farmerSurvey.setSurveyClosed(true);
        farmerSurvey.setActive(true);
        farmerSurvey.setFarmers_id(farmer.get_id());

        // Marks the signature as captured whenever it is mandatory. The earlier guard has already
        // returned if no signature was captured.
        if(signatureMandatory)
        {
            farmerSurvey.setSignatureCaptured(true);
        }

        ArrayList<FarmerSurveyData> farmerSurveyDataArrayList = new ArrayList<>();
        // to validate surveyformattributemaster model
        SurveyFormMasterObj surveyFormMasterObj = new SurveyFormMasterObj();
        // Attribute masters are loaded by the form id and walked in the order returned. Because of
        // that order, the first attribute that fails a check decides the toast shown.
        surveyFormMasterObj.setSurveyFormAttributeMasterList(getHelper().getSurveyFormAttributeMasters(surveyFormMaster.getSurveyFormId()));
        hasAttributeValue = false;
        boolean validAttributeData = true;
        boolean isMultiSelect;
        boolean isSpinner;
        for (SurveyFormAttributeMaster surveyFormAttributeMaster : surveyFormMasterObj.getSurveyFormAttributeMasterList()) {

            // Hidden attributes are skipped entirely. They get no row, no range check and no
            // mandatory check.
            if (!surveyFormAttributeMaster.isVisible()) continue;
            isSpinner = false;
            isMultiSelect = false;
            // Despite its name, dateType holds the datatype name of any attribute, not only dates.
            String dateType = getHelper().getAttributeDatatype(surveyFormAttributeMaster.getAttributeDatatypeId()).getDataTypeName();
            // An attribute with a positive group id is list-backed. A "multiselect" type is read
            // from the fragment's selectedValues, and any other type name is read from a Spinner.
            // For example, groupId 5 with type "text" is read as a spinner, not as a text box.
            if (surveyFormAttributeMaster.getGroupId() > 0) {
                if (dateType.equalsIgnoreCase("multiselect"))
                    isMultiSelect = true;
                else
                    isSpinner = true;
            }
            // Types FormViewFactory does not recognise are skipped, grouped ones included, even
            // though the list flags were already set.
            if (!FormViewFactory.isKnownType(dateType)) {
                continue;
            }

            FarmerSurveyData farmerSurveyData = new FarmerSurveyData();
            // Edit path: a stored answer with a client id keeps its client id, local _id and
            // server id so the same row is written again. An attribute with no stored answer gets
            // a new UUID but is linked to the stored survey's server id.
            if (farmerSurveyLocalId > 0) {
                FarmerSurveyData existingSurveyDatum = getHelper().getFarmerSurveyData(farmerSurveyLocalId, surveyFormAttributeMaster.getSurveyFormAttributeId());
                if (existingSurveyDatum != null && existingSurveyDatum.getClientId() != null) {
                    farmerSurveyData.setClientId(existingSurveyDatum.getClientId());
                    farmerSurveyData.set_id(existingSurveyDatum.get_id());
                    farmerSurveyData.setFarmerSurveyId(existingSurvey.getFarmerSurveyId());
                    farmerSurveyData.setFarmerSurveyDataId(existingSurveyDatum.getFarmerSurveyDataId());
                } else {
                    farmerSurveyData.setFarmerSurveyId(existingSurvey.getFarmerSurveyId());
                    farmerSurveyData.setClientId(AppUtils.generateUuid());
                }
            } else {
                farmerSurveyData.setClientId(AppUtils.generateUuid());
            }
            farmerSurveyData.setLastModifiedDate(DateUtils.formatCurrentDate(this));
            farmerSurveyData.setCreatedBy(getCurrentUser().getUserId());
            farmerSurveyData.setCreatedDate(DateUtils.formatCurrentDate(this));
            // This is provisional, since a new survey has no local id yet. Each row's survey id is
            // set again after the survey itself is saved.
            farmerSurveyData.setFarmerSurvey_id(farmerSurvey.get_id());
            farmerSurveyData.setSynced(false);
            farmerSurveyData.setLastModifiedBy(getCurrentUser().getUserId());
            farmerSurveyData.setCreatedDate(DateUtils.formatCurrentDate(this));
            farmerSurveyData.setActive(true);
            farmerSurveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
            // Because saveSurvey already returned when the checkbox was required but unticked,
            // true here means the user ticked it.
            if (gdprRequired) {
                farmerSurveyData.setGdprConsent(true);
            }
            else {
                farmerSurveyData.setGdprConsent(false);
            }

            // The multiselect value is stored as the fragment's string for that attribute id. The
            // placeholder label counts as no answer, leaving the value null.
            if (isMultiSelect) {
                farmerSurveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
                String selectedValue = surveyFormFragment.selectedValues.get(surveyFormAttributeMaster.getSurveyFormAttributeId());
                if (selectedValue != null && !selectedValue.equals(getString(R.string.selectLabel))) {
                    farmerSurveyData.setAttributeValue(selectedValue);
                }
            } else if (isSpinner) {
                // The spinner is found by a view id equal to the attribute id. A selection whose
                // translated text contains the "select" string is treated as no answer. Otherwise
                // the untranslated group value is stored.
                Spinner spinner = surveyFormFragment.attributeLayout.findViewById(surveyFormAttributeMaster.getSurveyFormAttributeId());
                SurveyFormAttributeGroups surveyFormAttributeGroups = (SurveyFormAttributeGroups) spinner.getSelectedItem();
                    if (surveyFormAttributeGroups != null && surveyFormAttributeGroups.getGroupValueTrn() != null && !surveyFormAttributeGroups.getGroupValueTrn().contains(getString(R.string.select))) {
                        farmerSurveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
                        farmerSurveyData.setAttributeValue(surveyFormAttributeGroups.getGroupValue());
                    }
            } else if (dateType.equalsIgnoreCase("datetime")) {
                EditText dateEdittext = surveyFormFragment.attributeLayout.findViewById(surveyFormAttributeMaster.getSurveyFormAttributeId());
                if (!dateEdittext.getText().toString().isEmpty()) {
                    farmerSurveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
                    farmerSurveyData.setAttributeValue(DateUtils.convertToDisplayDate(this, dateEdittext.getText().toString()));
                }
            } else if (dateType.toLowerCase().equals("text")) {
                // Text is stored as typed, with no trimming, so a field of only spaces counts as a
                // value.
                EditText input = surveyFormFragment.attributeLayout.findViewById(surveyFormAttributeMaster.getSurveyFormAttributeId());
                if (!input.getText().toString().isEmpty()) {
                    farmerSurveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
                    farmerSurveyData.setAttributeValue(input.getText().toString());
                }
            } else if (dateType.toLowerCase().equals("number")) {
                // The range check runs only when the attribute has a value range and the input is
                // not empty. A value outside the range shows a "between min and max" toast and
                // breaks the loop, so nothing at all is saved. For example, min 1, max 10 and
                // input 12 stops the save. An empty numeric field is simply left without a value.
                NumericEditText input = surveyFormFragment.attributeLayout.findViewById(surveyFormAttributeMaster.getSurveyFormAttributeId());
                if (AppUtils.hasValueRange(surveyFormAttributeMaster)) {
                    if (!FormTextUtils.isInputEmpty(input)) {
                        if (!AppUtils.isWithinRange(input.getNumberText(), surveyFormAttributeMaster)) {
                            showToast(surveyFormAttributeMaster.getAttributeDisplayNameTrn() + " "
                                    + getString(R.string.between)
                                    + NumberFormatUtils.formatDecimal(surveyFormAttributeMaster.getMinValue(), getLocale()) + " " + getString(R.string.and)
                                    + " " + NumberFormatUtils.formatDecimal(surveyFormAttributeMaster.getMaxValue(), getLocale()));
                            validAttributeData = false;
                            break;
                        } else {
                            if (!FormTextUtils.isInputEmpty(input)) {
                                farmerSurveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
                                farmerSurveyData.setAttributeValue(input.getNumberText());
                            }
                        }
                    }
                } else {
                    if (!FormTextUtils.isInputEmpty(input)) {
                        farmerSurveyData.setSurveyFormAttributeId(surveyFormAttributeMaster.getSurveyFormAttributeId());
                        farmerSurveyData.setAttributeValue(input.getNumberText());
                    }
                }
            }

            // Drafts skip the mandatory check, so a draft can be saved with required fields empty.
            // For other statuses the first blank mandatory attribute stops the loop with an "enter
            // ..." toast naming that attribute in lower case.
            if (approvalStatusId != 4) {
                if (surveyFormAttributeMaster.isMandatory() && (farmerSurveyData.getAttributeValue() == null || farmerSurveyData.getAttributeValue().isEmpty())) {
                    validAttributeData = false;
                    showToast(getString(R.string.enter) + " " + surveyFormAttributeMaster.getAttributeDisplayNameTrn().toLowerCase());
                    break;
                }
            }

            // At least one visible attribute must carry a non-empty value before anything is
            // written. This is a field, and it is set back to false before the loop.
            if (!hasAttributeValue) {
                if (farmerSurveyData.getAttributeValue() != null && !farmerSurveyData.getAttributeValue().isEmpty()) {
                    hasAttributeValue = true;
                }
            }
            // A row is added for every visited attribute, even when it has no value, so blank
            // answers are still written with a null value.
            farmerSurveyDataArrayList.add(farmerSurveyData);
        }

        boolean validDataWithAuditLog = validAttributeData;

        if (validDataWithAuditLog) {
            // Nothing is written unless the loop found at least one non-empty value. A form of
            // all-blank answers only gets the "at least one attribute" toast.
            if (hasAttributeValue) {
                contentTransactionStore = new ContentTransactionStore<>(AddFarmerSurveyActivity.this);
                ContentTransactionStore<FarmerSurveyData> farmerSurveyDataLocalRepository = new ContentTransactionStore<>(AddFarmerSurveyActivity.this);
                ContentTransactionStore<FileMaster> fileMasterStore = new ContentTransactionStore<>(AddFarmerSurveyActivity.this);
                // When the form asks for coordinates, the current location is used. Without one,
                // the coordinates stored on the first SignedUser row are used instead.
                if(surveyFormMaster.isGeoCoordinatesCapture()){
                    if (getCurrentLocation() != null) {
                        farmerSurvey.setLatitude(getCurrentLocation().getLatitude());
                        farmerSurvey.setLongitude(getCurrentLocation().getLongitude());
                    } else {
                        ContentTransactionStore<SignedUser> signedUserRepository = new ContentTransactionStore<>(AddFarmerSurveyActivity.this);
                        SignedUser singedUser = (SignedUser) signedUserRepository.findAll(SignedUser.class).get(0);
                        farmerSurvey.setLatitude(singedUser.getLatitude());
                        farmerSurvey.setLongitude(singedUser.getLongitude());
                    }
                }
                // The image paths come from the fragment's image capture and are stored joined by
                // commas. For example, ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg".
                ArrayList<String> imageNames = surveyFormFragment.imageCapture.imagePaths;
                farmerSurvey.setPhotoUploaded(false);

                if (imageNames != null && !imageNames.isEmpty()) {
                    farmerSurvey.setImageName(TextUtils.join(",", imageNames));
                }
                // The survey is saved before the answers and file rows, because each of them
                // records the survey's local _id.
                contentTransactionStore.save(farmerSurvey);

                // A FileMaster row of signature type is written for the current signature file and
                // linked to the survey's local id. If the signature was replaced, the old row is
                // then looked up by its "FileName", deleted, and its media file removed from disk.
                if (signatureMandatory) {
                    ContentTransactionStore<FileMaster> signatureFileStore = new ContentTransactionStore<>(this);
                    FileMaster fileMaster = new FileMaster();
                    fileMaster.setFileName(signatureFileName);
                    fileMaster.setTableType(getString(R.string.tabletype_farmerSurvey));
                    fileMaster.setSynced(false);
                    fileMaster.setPushed(false);
                    fileMaster.setTableLocalId(farmerSurvey.get_id());
                    fileMaster.setFileType(getString(R.string.signature));
                    signatureFileStore.save(fileMaster);
                    if(editSignatureFileName != null && !editSignatureFileName.isEmpty()) {
                        ContentTransactionStore<FileMaster> store = new ContentTransactionStore<>(this);
                        FileMaster fileMaster1 = (FileMaster) store.findFirstBy(FileMaster.class, "FileName", editSignatureFileName);
                        if (fileMaster1 != null) {
                            store.delete2(fileMaster1);
                            File file = AppUtils.getMediaFile(this, fileMaster1);
                            if (file != null && file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    }
                }

                farmerSurveyDataDTOs = new ArrayList<>();
                // Each answer is relinked to the saved survey's local id and stamped with the
                // modified date and user before saving. Only rows with a positive _id after saving
                // go into the DTO list.
                for (FarmerSurveyData farmerSurveyData : farmerSurveyDataArrayList) {
                    farmerSurveyData.setFarmerSurvey_id(farmerSurvey.get_id());
                    farmerSurveyData.setLastModifiedDate(DateUtils.formatCurrentDate(this));
                    farmerSurveyData.setLastModifiedBy(getCurrentUser().getUserId());
                    farmerSurveyDataLocalRepository.save(farmerSurveyData);
                    if(farmerSurveyData.get_id()>0) {
                        FarmerSurveyDataDTO surveyDataDTO = IFarmerSurveyDataDTOToModel.instance.mapToDTO(farmerSurveyData);
                        farmerSurveyDataDTOs.add(surveyDataDTO);
                    }
                }

                // One FileMaster row of image type is written per image name, linked to the
                // survey's local id.
                if (imageNames != null && !imageNames.isEmpty()) {
                    for (String name : imageNames) {
                        FileMaster fileMaster = new FileMaster();
                        fileMaster.setFileName(name);
                        fileMaster.setFileType(getString(R.string.image_file));
                        fileMaster.setTableType(getString(R.string.tabletype_farmerSurvey));
                        fileMaster.setTableLocalId(farmerSurvey.get_id());
                        fileMaster.setSynced(false);
                        fileMaster.setPushed(false);
                        fileMasterStore.save(fileMaster);
                    }
                }

                // Records a transaction entry for this survey, carrying the farmer, the survey's
                // local id and the current location.
                TransactionBuilder transactionBuilder = new TransactionBuilder(this);
                transactionBuilder.farmer = farmer;
                transactionBuilder.transactionName = getString(R.string.farmer_survey_tran);
                transactionBuilder.entityType = "FarmerSurvey";
                transactionBuilder.referenceId = farmerSurvey.get_id();
                transactionBuilder.location = getCurrentLocation();
                transactionBuilder.buildTransaction();

                // The DTO is built only when the survey has a positive local id. Otherwise neither
                // the finish nor the background task below runs.
                if (farmerSurvey.get_id() >0) {
                    FarmerSurveyDTO farmerSurveyDTO = AnalyticsLogger.farmerSurveyMapper(getHelper()).mapToDTO(farmerSurvey);
                    if (!farmerSurveyDataDTOs.isEmpty()) {
                        farmerSurveyDTO.setFarmerSurveyDataList(farmerSurveyDataDTOs);
                    }
                    // File DTOs come from every FileMaster stored for this survey and table type.
                    // That includes the signature row, the image rows and any left from earlier
                    // saves of the same survey.
                    List<FileMaster> fileMasters = getHelper().getFileMasters(farmerSurvey.get_id(), getString(R.string.tabletype_farmerSurvey));
                    List<FileMasterDTO> fileMasterDTOs = IFileMasterDTOToModel.instance.mapToDTO(fileMasters);

                    if (fileMasterDTOs != null && !fileMasterDTOs.isEmpty()) {
                        farmerSurveyDTO.setFileDTO(fileMasterDTOs);
                    }

                    // A draft (status 4) finishes here with RESULT_OK. Any other status is handed
                    // to SaveSurveyTask, which finishes the screen when it completes.
                    if(farmerSurvey.getApprovalStatusId() != 4) {
                        new SaveSurveyTask(farmerSurveyDTO,farmerSurvey.get_id()).execute();
                    }
                    else {
                        showToast(getString(R.string.savemessage));
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            } else {
                // The loop passed every check but found no value in any visible attribute.
                submitButton.setEnabled(Boolean.TRUE);
                showToast(getString(R.string.activity_at_least_one_attribute_manadatory_toast));
            }
        } else {
            // The invalid case already showed its toast inside the loop, so only the button is
            // restored here.
            submitButton.setEnabled(Boolean.TRUE);
        }
    }

    /**
     * The type Save survey task.
     */
    public class SaveSurveyTask extends AsyncTask<Void, Void, Void> {
        /**
         * The DTO built by saveSurvey, holding the survey with its answer and file lists, and the
         * survey's local id. Both are passed unchanged to the repository.
         */
        public FarmerSurveyDTO farmerSurveyDTO;
        public int localSurveyId;

        /**
         * Instantiates a new Save survey task.
         *
         * @param farmerSurveyDTO the farmer survey dto
         * @param localSurveyId   the local survey id
         */
        public SaveSurveyTask(FarmerSurveyDTO farmerSurveyDTO, int localSurveyId) {
            this.farmerSurveyDTO = farmerSurveyDTO;
            this.localSurveyId = localSurveyId;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The progress dialog opens on the UI thread before the background work and is closed
            // in onPostExecute.
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public Void doInBackground(Void... params) {
            // The repository save runs off the main thread. doInBackground returns nothing, so
            // onPostExecute shows the save message and finishes with RESULT_OK without inspecting
            // any outcome.
            FarmerRepositoryImpl farmerRepositoryImpl = new FarmerRepositoryImpl(AddFarmerSurveyActivity.this);
            farmerRepositoryImpl.saveFarmerSurvey(farmerSurveyDTO,localSurveyId);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            closeProgress();
            showToast(getString(R.string.savemessage));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Reads the launch extras, then builds the header, GDPR and signature state before loading the
     * farmer. The fragment is handed its ids only at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_farmer_survey_detail);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addFarmerSurveyForm), this);

        // With no extras, the ids stay 0 and the names stay "". A farmerSurveyLocalId of 0 is
        // treated as a new survey.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            surveyFormMasterId = extras.getInt("surveyFormMasterId");
            farmerLocalId = extras.getInt("farmerLocalId");
            farmerName = extras.getString("farmerName");
            surveyFormName = extras.getString("surveyFormName");
            farmerCode = extras.getString("farmerCode");
            farmerSurveyLocalId = extras.getInt("farmerSurveyLocalId");
            isSignatureRequired = extras.getBoolean("isSignatureRequired", false);
            signatureStatement = extras.getString("signatureStatment");

        }


        hideSoftKeyboard();
        setToolbar(surveyFormName,false);

        // The form fragment is embedded in the layout and found by its id. saveSurvey later reads
        // its form, selected values, attribute views and image paths.
        this.surveyFormFragment = (SurveyFormFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_survey_form);

        rejectionReasonLayout = findViewById(R.id.llRejectionReason);
        rejectionReasonDetails = findViewById(R.id.tvRejectionReasonDetails);

        this.farmerNameView = (AdvancedTextView) findViewById(R.id.headerfarmernametv);
        this.farmerHeader = findViewById(R.id.farmer_header);
        approvalRequiredHeader=findViewById(R.id.approvalRequiredHeader);
        rejectedFormHeader = findViewById(R.id.rejectedFormHeader);
        this.submitButton = findViewById(R.id.atvSubmit);
        this.draftButton = findViewById(R.id.atvDraft);
        AdvancedTextView signatureErrorText = findViewById(R.id.atvSignature);

        gdprInfoLayout = findViewById(R.id.gdpr_info_farmer_survey_form);
        gdprCheckBox = findViewById(R.id.farmer_survey_form_gdpr_checkbox);
        termsConditionsLink = findViewById(R.id.tvTermsConditionsLink);
        // The terms link text is a single space followed by the link string.
        termsConditionsLink.setText(FormTextUtils.startBuilder(" ").append(getString(R.string.gdprTandClink)).toString());

        // If the form is not found, gdprRequired stays false and the GDPR layout keeps its layout
        // visibility.
        SurveyFormMaster form = getHelper().getSurveyFormMaster(surveyFormMasterId);

        if (form != null) {
            gdprRequired = form.isUserConsent();
            if (gdprRequired) {
                gdprInfoLayout.setVisibility(View.VISIBLE);
            }
        }

        galleryView = findViewById(R.id.gallery_view);
        signatureImage = findViewById(R.id.signature_gallery);

        ImageButton editButton = findViewById(R.id.signature_gallery_edit);
        signatureAddButton = findViewById(R.id.signature_et);
        ImageButton ibCancelSignature = findViewById(R.id.ibCancelSignature);

        // Each signature listener receives this activity. The captured result comes back through
        // onActivityResult.
        signatureAddButton.setOnClickListener(new AddSignatureClickListener(this));
        editButton.setOnClickListener(new EditSignatureClickListener(this));
        ibCancelSignature.setOnClickListener(new DeleteSignatureClickListener(this));

        // A signature-required form makes the signature mandatory. For a stored survey already
        // marked as signed, it looks up the survey's FileMaster row. With a file name, it shows
        // the saved image. Without one, it hides both the add button and the gallery and shows the
        // "already taken" text. signatureCaptured is set true in both cases, so saveSurvey's guard
        // passes.
        if(isSignatureRequired) {
            signatureAddButton.setVisibility(View.VISIBLE);
            signatureMandatory = true;

            FarmerSurvey farmerSurvey = null;

            if(farmerSurveyLocalId > 0) {
                try {
                    // An SQL error while loading is swallowed. farmerSurvey stays null and the
                    // signature views keep their defaults for a new survey.
                    farmerSurvey = getHelper().getFarmerSurvey(farmerLocalId,surveyFormMasterId,farmerSurveyLocalId);
                } catch (android.database.SQLException e) {
                }
                if(farmerSurvey != null) {
                    if(farmerSurvey.isSignatureCaptured()) {
                        signatureCaptured = true;
                        FileMaster fileMaster = getHelper().getFileMaster(farmerSurvey.get_id(), getString(R.string.tabletype_farmerSurvey));
                        if (fileMaster != null) {
                            signatureAddButton.setVisibility(View.GONE);
                            String fileName =  fileMaster.getFileName();
                            if(fileName != null && !fileName.isEmpty()) {
                                signatureFileName = fileName;
                                // The image path is the external storage directory, then the
                                // signaturepath string, then the file name. onActivityResult
                                // builds the same path.
                                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + getString(R.string.signaturepath) + fileName);
                                signatureAddButton.setVisibility(View.GONE);
                                galleryView.setVisibility(View.VISIBLE);
                                signatureImage.setImageBitmap(bitmap);
                                signatureImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            }
                            else {
                                signatureAddButton.setVisibility(View.GONE);
                                galleryView.setVisibility(View.GONE);
                                signatureErrorText.setVisibility(View.VISIBLE);
                                signatureErrorText.setText(getString(R.string.signature_already_taken));
                            }
                        }
                    }
                    else {
                        signatureAddButton.setVisibility(View.VISIBLE);
                        galleryView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // For approval-required forms, the stored status picks the header. Status 2 shows the
        // rejected header plus any stored comment. Status 4, status 0 or no stored survey show the
        // approval-required header. Any other status leaves the headers as laid out. Forms without
        // approval show the farmer header instead.
        SurveyFormMaster surveyForm = getHelper().getSurveyFormMaster(surveyFormMasterId);
        FarmerSurvey farmerSurvey = getHelper().getFarmerSurveyById(farmerSurveyLocalId);

        if(surveyForm != null && surveyForm.isApprovalRequired())
        {
            if(farmerSurvey != null && (farmerSurvey.getApprovalStatusId() ==  2)){
                farmerHeader.setVisibility(View.GONE);
                if(rejectedFormHeader != null){
                    rejectedFormHeader.setVisibility(View.VISIBLE);
                }

                if(approvalRequiredHeader != null){
                    approvalRequiredHeader.setVisibility(View.GONE);
                }
                if(farmerSurvey.getComment() != null && !farmerSurvey.getComment().isEmpty()) {
                    rejectionReasonLayout.setVisibility(View.VISIBLE);
                    rejectionReasonDetails.setText(farmerSurvey.getComment());
                }
            }
            else if (farmerSurvey !=null && (farmerSurvey.getApprovalStatusId() ==  4
             || farmerSurvey.getApprovalStatusId() ==  0))
            {
                showApprovalRequiredHeader();
            }
            else if(farmerSurvey == null) {
                showApprovalRequiredHeader();
            }
        }
        else {
            farmerHeader.setVisibility(View.VISIBLE);
            // The farmer name is shown through initCap, with the code in brackets when one exists.
            // For example, code "F12" shows the initCap'd name followed by " (F12)".
            String farmerHhdNumber = farmerCode;
            if (!farmerCode.isEmpty()) {
                farmerHhdNumber = farmerCode;
            }
            if (StringUtils.isEmpty(farmerHhdNumber))
                this.farmerNameView.setText(initCap(farmerName));
            else {
                FormTextUtils.appendAndSetText(new StringBuilder().append(initCap(farmerName)).append(" (").append(farmerHhdNumber), ")", farmerNameView);
            }
        }

        if(submitButton != null) {
            submitButton.setOnClickListener(this);
        }
        if(draftButton != null) {
            draftButton.setOnClickListener(this);
        }
        // Submit, draft and the terms link all route through onClick.
        termsConditionsLink.setOnClickListener(this);

        // The fragment fields are set only after getFarmer returns. If it throws, the screen is
        // closed.
        try {
            getFarmer();
            // The fragment receives the local survey id in its farmerId field, a userId of 0 and
            // edit mode on.
            surveyFormFragment.surveyFormId = surveyFormMasterId;
            surveyFormFragment.farmer = farmer;
            surveyFormFragment.farmerId = farmerSurveyLocalId;
            surveyFormFragment.userId = 0;
            surveyFormFragment.isEditMode = true;
        } catch (IllegalAccessException e) {
            finish();
        }
    }

    /**
     * Hides the farmer header, shows the approval-required header and hides the rejected header.
     * The two optional layouts are null-checked before use.
     */
    public final void showApprovalRequiredHeader() {
        farmerHeader.setVisibility(View.GONE);
        if(approvalRequiredHeader != null){
            approvalRequiredHeader.setVisibility(View.VISIBLE);
        }
        if(rejectedFormHeader != null){
            rejectedFormHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the fragment's dynamically added attribute views when the screen is destroyed.
        surveyFormFragment.attributeLayout.removeAllViews();
    }

    @Override
    public void onClick(View view) {

        // Submit saves with status 3 and draft with status 4. An SQLException on either re-enables
        // only the submit button. The terms link logs an event and opens the GDPR pop-up.
        switch (view.getId()) {
            case R.id.atvSubmit:
                try {
                    saveSurvey(3);
                } catch (SQLException e) {
                    if (submitButton != null) {
                        submitButton.setEnabled(Boolean.TRUE);
                    }
                }
                break;
            case R.id.atvDraft:
                try {
                    saveSurvey(4);
                } catch (SQLException e) {
                    if (submitButton != null) {
                        submitButton.setEnabled(Boolean.TRUE);
                    }
                }
                break;
            case R.id.tvTermsConditionsLink:
                AppUtils.trackEvent(this,getString(R.string.module_addFarmerSurveyForm),getString(R.string.feature_gdprTermsAndConditionsLink));
                setGdprDataToPopUp(this);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancelled result is set after super.onBackPressed, before finish.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the signature capture screen
        if (requestCode == 1212) {
            // Only RESULT_OK changes state. Any other result leaves the signature fields and views
            // as they were.
            if (resultCode == Activity.RESULT_OK) {
                isEditSignature = data.getBooleanExtra("isEditSignature", false);
                // The previous file name must be saved before it is overwritten, so that
                // saveSurvey can delete the replaced signature's FileMaster row and file.
                if (isEditSignature) {
                    editSignatureFileName = signatureFileName;
                }
                signatureFileName = data.getStringExtra("filename");
                signatureCaptured = data.getBooleanExtra("signatureTaken", false);
                // A successful capture hides the add button and shows the new image. A result
                // without a signature shows the add button again and clears signatureCaptured,
                // which blocks saveSurvey when the signature is mandatory.
                if (signatureCaptured) {
                    signatureAddButton.setVisibility(View.GONE);
                    galleryView.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + getString(R.string.signaturepath) + signatureFileName);
                    signatureImage.setImageBitmap(bitmap);
                    signatureImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                } else {
                    signatureAddButton.setVisibility(View.VISIBLE);
                    galleryView.setVisibility(View.GONE);
                }
            }
        }
    }
}
