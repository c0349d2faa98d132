/*
 * Collects the current user's answers to a survey form and stores them locally as a UserSurvey,
 * with one UserSurveyData per kept attribute and FileMaster rows for captured images and the
 * signature. onCreate reads the form and record ids from the intent, hands them to the
 * SurveyFormFragment that draws the inputs, and sets up the consent popup, signature area and
 * approval headers. The submit and draft buttons both call submitSurvey, which checks the input,
 * saves the rows, builds a transaction, then either finishes at once for a draft or passes the DTO
 * to SaveSurveyTask. onActivityResult sets the signature file name and flags that submitSurvey
 * reads later.
 */
package com.lanterel.smartfarm.modules.surveyforms.usersurvey;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.UserSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IFileMasterDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserSurveyDTOToModel;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IUserSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.models.CompanyLookupValues;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserSurvey;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;
import com.lanterel.smartfarm.core.entity.obj.SurveyFormMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.surveyforms.SurveyFormFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.survey.forms.DialogDismissClickListener;
import app.survey.forms.SignatureAddClickListener;
import app.survey.forms.SignatureDeleteClickListener;
import app.survey.forms.SignatureEditClickListener;
import app.alertimage.TransactionBuilder;
import app.repository.FarmerRepositoryImpl;
import app.database.ContentTransactionStore;
import app.farmer.form.FormTextUtils;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;

import app.analytics.AnalyticsLogger;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

public class AddUserSurveyFormActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Reset to false at the start of every submitSurvey run and set once any attribute gets a
     * non-empty value; a save with no values at all is refused.
     */
    public boolean hasAnyValue = Boolean.FALSE;
    /**
     * signatureCaptured is set from the stored record in onCreate or from the signature screen's
     * result, and submitSurvey refuses to save while needsSignature is true and this is false.
     */
    public boolean signatureCaptured, isSignatureRequired,isUserConsent;
    public LinearLayout rejectionReasonLayout, approvalRequiredHeader, rejectedFormHeader,galleryLayout;
    public String surveyFormName = "";
    public int surveyFormServerId,usrSurveyFormLocalId;
    public SurveyFormFragment surveyFormFragment;
    /**
     * Copied from isSignatureRequired in onCreate; submitSurvey checks this flag, not the intent
     * value, both for validation and for writing the signature FileMaster row.
     */
    public boolean needsSignature;
    public LinearLayout gdprInfoLayout;
    public CheckBox gdprCheckBox;
    public String signatureStatement;
    public TextView rejectionReasonDetails;
    public ImageButton signatureEditButton, signatureAddButton, signatureImage, cancelSignatureButton;
    /**
     * oldSignatureFileName is filled only when the signature screen reports an edit, so that a
     * successful save can drop the replaced FileMaster row and its file.
     */
    public String oldSignatureFileName = null, signatureFileName = null;
    public boolean isEditSignature = false;
    public AdvancedTextView draftButton, termsLinkView, gdprValueView, gdprCloseButton, signatureTextView, submitButton;
    /**
     * Both fields are set inside submitSurvey: surveyForm from the fragment, userSurvey with the
     * stored record, which the new object there copies its ids from.
     */
    public SurveyFormMaster surveyForm;
    public UserSurvey userSurvey;
    public AlertDialog gdprPopup;
    /**
     * Built once in onCreate and applied each time the consent popup is shown.
     */
    public WindowManager.LayoutParams popupParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_user_survey_detail);
        // Opens the screen, logs it, and wires the views; the order matters because the fragment
        // fields further down need the ids read from the extras first.
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_addUserSurveyForm), this);

        Bundle bundle = getIntent().getExtras();
        // Without extras all ids stay 0, so the form lookup returns nothing and the record is
        // treated as new.
        if (bundle != null) {
            surveyFormServerId = bundle.getInt("surveyFormServerId");
            surveyFormName = bundle.getString("surveyFormName", "");
            usrSurveyFormLocalId = bundle.getInt("usrSurveyFormLocalId");
            isSignatureRequired = bundle.getBoolean("isSignatureRequired", false);
            // Read here but not used anywhere else in this class.
            signatureStatement = bundle.getString("signatureStatment");
        }

        hideSoftKeyboard();
        // The fragment is declared in the layout, so it exists once setContentView has run and can
        // be looked up straight away.
        surveyFormFragment = (SurveyFormFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_user_survey_form);
        submitButton = (AdvancedTextView) findViewById(R.id.atvSubmit);
        draftButton = (AdvancedTextView) findViewById(R.id.atvDraft);
        gdprInfoLayout = (LinearLayout) findViewById(R.id.gdpr_info_user_survey_form);
        gdprCheckBox = (CheckBox) findViewById(R.id.user_survey_form_gdpr_checkbox);
        termsLinkView = (AdvancedTextView) findViewById(R.id.tvTermsConditionsLink);
        String termsLink = " " + getString(R.string.gdprTandClink);
        termsLinkView.setText(termsLink);

        // This local shadows the surveyForm field; only the consent flag is taken from it here,
        // and if the form is missing the consent layout keeps its layout default.
        SurveyFormMaster surveyForm = getHelper().getSurveyFormMaster(surveyFormServerId);
        if (surveyForm != null) {
            isUserConsent = surveyForm.isUserConsent();
            if (isUserConsent) {
                gdprInfoLayout.setVisibility(View.VISIBLE);
            } else {
                gdprInfoLayout.setVisibility(View.GONE);
            }
        }
        approvalRequiredHeader = (LinearLayout)findViewById(R.id.approvalRequiredHeader);
        rejectedFormHeader=(LinearLayout) findViewById(R.id.rejectedFormHeader);
        galleryLayout = (LinearLayout) findViewById(R.id.gallery_view);
        signatureImage = (ImageButton) findViewById(R.id.signature_gallery);
        signatureEditButton = (ImageButton) findViewById(R.id.signature_gallery_edit);
        signatureAddButton = (ImageButton) findViewById(R.id.signature_et);
        signatureTextView = (AdvancedTextView) findViewById(R.id.atvSignature);
        cancelSignatureButton = (ImageButton) findViewById(R.id.ibCancelSignature);

        // The popup text comes from the company lookup values; when no value is found the text
        // view keeps whatever the layout gives it.
        CompanyLookupValues companyLookupConsentValue = getHelper().getCompanyLookupValues(getString(R.string.companyLookUpValues_gdpr_consent), getString(R.string.companyLookUpValues_gdpr_consent));
        AlertDialog.Builder gdprDialogBuilder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.gdpr_custom_popup, null);
        gdprValueView = (AdvancedTextView) view.findViewById(R.id.atvGdprValue);
        gdprCloseButton = (AdvancedTextView) view.findViewById(R.id.atvgdprCloseBtn);
        if (companyLookupConsentValue != null) {
            String cropBlockData = companyLookupConsentValue.getValues();
            gdprValueView.setText(cropBlockData);
        }
        gdprDialogBuilder.setView(view);
        gdprPopup = gdprDialogBuilder.create();

        //Popup Height and Width
        int screenWidth = getScreenWidth(this);
        int screenHeight = getScreenHeight(this);
        popupParams = new WindowManager.LayoutParams();
        // The popup takes 95% of each screen side, so a 1080 x 1920 screen gives a 1026 x 1824
        // window.
        popupParams.height = (int) (screenHeight * 0.95);
        popupParams.width = (int) (screenWidth * 0.95);

        gdprCloseButton.setText(getString(R.string.close).toUpperCase());
        // DialogDismissClickListener receives the activity, whose gdprPopup field it can reach.
        gdprCloseButton.setOnClickListener(new DialogDismissClickListener(this));

        rejectionReasonLayout = (LinearLayout) findViewById(R.id.llRejectionReason);
        rejectionReasonDetails = (TextView) findViewById(R.id.tvRejectionReasonDetails);
        //Assigning click listener for add, edit, cancel signature button
        signatureAddButton.setOnClickListener(new SignatureAddClickListener(this));
        signatureEditButton.setOnClickListener(new SignatureEditClickListener(this));
        cancelSignatureButton.setOnClickListener(new SignatureDeleteClickListener(this));

        if (isSignatureRequired) {
            signatureAddButton.setVisibility(View.VISIBLE);
            needsSignature = true;
            // Only an existing record (local id above 0) can already hold a signature; a new one
            // keeps the add button from the line above.
            if (usrSurveyFormLocalId > 0) {
                UserSurvey usrSur = null;
                try {
                    usrSur = getHelper().getUserSurvey(usrSurveyFormLocalId);
                } catch (android.database.SQLException e) {
                }
                if (usrSur != null) {
                    if (usrSur.isSignatureCaptured()) {
                        this.signatureCaptured = true;
                        // The signature row is found by the survey's local _id and the user-survey
                        // table type; if none exists, the add button stays visible although
                        // signatureCaptured is already true.
                        FileMaster fileMaster = getHelper().getFileMaster(usrSur.get_id(), getString(R.string.tabletype_userSurvey));
                        if (fileMaster != null) {
                            String fileName = fileMaster.getFileName();
                            if (fileName != null && !fileName.isEmpty()) {
                                this.signatureFileName = fileName;
                                // The image is read from external storage at the signaturepath
                                // resource joined with the file name, the same path
                                // onActivityResult uses.
                                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
                                        + getString(R.string.signaturepath) + this.signatureFileName);
                                signatureAddButton.setVisibility(View.GONE);
                                galleryLayout.setVisibility(View.VISIBLE);
                                signatureImage.setImageBitmap(bitmap);
                                signatureImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            } else {
                                // A captured flag with no file name hides both the button and the
                                // image and shows a text that the signature is already taken.
                                signatureAddButton.setVisibility(View.GONE);
                                galleryLayout.setVisibility(View.GONE);
                                signatureTextView.setVisibility(View.VISIBLE);
                                signatureTextView.setText(getString(R.string.signature_already_taken));
                            }
                        }
                    } else {
                        signatureAddButton.setVisibility(View.VISIBLE);
                        galleryLayout.setVisibility(View.GONE);
                    }
                }
            }
        }

        setToolbar(surveyFormName, false);
        // The fragment is set up with no farmer and edit mode off. Its ids come from the
        // intent extras read above.
        this.surveyFormFragment.surveyFormId = surveyFormServerId;
        this.surveyFormFragment.farmer = null;
        this.surveyFormFragment.farmerId = 0;
        this.surveyFormFragment.userId = usrSurveyFormLocalId;
        this.surveyFormFragment.isEditMode = false;
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }
        if (draftButton != null) {
            draftButton.setOnClickListener(this);
        }
        termsLinkView.setOnClickListener(this);
        SurveyFormMaster formMaster = getHelper().getSurveyFormMaster(surveyFormServerId);
        UserSurvey usrSurvey = getHelper().findUserSurvey(usrSurveyFormLocalId);
        // Headers matter only for forms needing approval: status 2 shows the rejected header with
        // any comment, statuses 0 or 4 or no stored record show the approval-required header, and
        // other statuses keep the layout's default visibility.
        if (formMaster != null && formMaster.isApprovalRequired()) {
            if (usrSurvey != null && usrSurvey.getApprovalStatusId()==2) {
                if (rejectedFormHeader != null) {
                    rejectedFormHeader.setVisibility(View.VISIBLE);
                }
                if (approvalRequiredHeader != null) {
                    approvalRequiredHeader.setVisibility(View.GONE);
                }
             // The rejection reason row is shown only for a non-empty comment; otherwise it keeps
             // its layout visibility.
             if (usrSurvey.getComment() != null && !usrSurvey.getComment().isEmpty()) {
                    rejectionReasonLayout.setVisibility(View.VISIBLE);
                    rejectionReasonDetails.setText(usrSurvey.getComment());
                }
            }else if(usrSurvey!=null && (usrSurvey.getApprovalStatusId()==0 | usrSurvey.getApprovalStatusId()==4)) {
                 if (approvalRequiredHeader != null) {
                     approvalRequiredHeader.setVisibility(View.VISIBLE);
                 }
                 if (rejectedFormHeader != null) {
                     rejectedFormHeader.setVisibility(View.GONE);
                 }
            }else if(usrSurvey==null){
                 if (approvalRequiredHeader != null) {
                     approvalRequiredHeader.setVisibility(View.VISIBLE);
                 }
                 if (rejectedFormHeader != null) {
                     rejectedFormHeader.setVisibility(View.GONE);
                 }
            }
        }else {
            // For forms without approval, or when the form is not found, both headers are hidden.
            rejectedFormHeader.setVisibility(View.GONE);
            approvalRequiredHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Validates and stores the form with the given status: onClick passes 3 for submit and 4 for
     * draft. Checks signature and consent first, builds the UserSurvey reusing stored ids,
     * collects one UserSurveyData per kept attribute, then saves rows and files and either
     * finishes or starts SaveSurveyTask. On a failed check the submit button is enabled again so
     * the user can retry.
     */
    public final void submitSurvey(int approvalStatusId) {
        if (needsSignature && !this.signatureCaptured) {
            showToast(getString(R.string.signature_mandatory));
            return;
        }
        // Consent is checked only when the form asks for it; the gdprConsent flag on each data row
        // below is therefore true only once the box has been ticked.
        if (isUserConsent && !gdprCheckBox.isChecked()) {
            showToast(R.string.gdpr_checkbox_toast);
            return;
        }
        if (submitButton != null) {
            // Disabled here so a second tap cannot start another save while this one runs; each
            // early return below must enable it again.
            submitButton.setEnabled(false);
        }
        // Precondition: the fragment must already have loaded its surveyForm, since its id is read
        // at once.
        surveyForm = surveyFormFragment.surveyForm;
        UserSurvey userSurvey = new UserSurvey();
        userSurvey.setSurveyFormId(surveyForm.getSurveyFormId());
        userSurvey.setUserId(getCurrentUser().getUserId());
        // Incase survey id and clientId available.
        if (usrSurveyFormLocalId > 0) {
            try {
                this.userSurvey = getHelper().getUserSurvey(usrSurveyFormLocalId);
                if (this.userSurvey != null && this.userSurvey.getClientId() != null) {
                    // A stored record whose status is above 0 and not 4 cannot be turned back into
                    // a draft: for example stored status 3 with the draft button (4) shows the
                    // toast and stops.
                    if (this.userSurvey.getApprovalStatusId() > 0 && this.userSurvey.getApprovalStatusId() != 4 && approvalStatusId == 4) {
                       showToast(getString(R.string.form_draft_btn_validation));
                       submitButton.setEnabled(Boolean.TRUE);
                       return;
                    }
                    // Reusing the client id, local _id and server id makes the save below update
                    // the stored record rather than add a new one.
                    userSurvey.setClientId(this.userSurvey.getClientId());
                    userSurvey.set_id(usrSurveyFormLocalId);
                    userSurvey.setUserSurveyId(this.userSurvey.getUserSurveyId());
                    if (needsSignature) {
                        userSurvey.setSignatureCaptured(true);
                    }
                }
            } catch (android.database.SQLException e) {
            }
        } else {
            // A new record gets a fresh UUID as client id and keeps _id 0 until it is saved.
            userSurvey.setClientId(AppUtils.generateUuid());
        }
        userSurvey.setApprovalStatusId(approvalStatusId);
        userSurvey.setCapturedDate(DateUtils.formatCurrentDate(this));
        // Every save, draft or not, marks the survey closed and unsynced with fresh captured and
        // modified dates.
        userSurvey.setSurveyClosed(true);
        userSurvey.setActive(true);
        userSurvey.setSynced(false);
        userSurvey.setCreatedDate(DateUtils.formatCurrentDate(this));
        userSurvey.setCreatedBy(getCurrentUser().getUserId());
        userSurvey.setLastModifiedDate(DateUtils.formatCurrentDate(this));
        userSurvey.setLastModifiedBy(getCurrentUser().getUserId());
        userSurvey.setUserId(getCurrentUser().getUserId());
        if (needsSignature) {
            userSurvey.setSignatureCaptured(true);
        }
        boolean hasAllMandatoryAttr = true;
        hasAnyValue = false;
        // Validate mandatory fields, if empty add one toast message.
        ArrayList<UserSurveyData> surveyDataList = new ArrayList<>();
        SurveyFormMasterObj surveyFormMasterObj = new SurveyFormMasterObj();
        // The attribute list is loaded again from the database for the form's id, not taken from
        // the fragment.
        surveyFormMasterObj.setSurveyFormAttributeMasterList(getHelper().getSurveyFormAttributes(this.surveyForm.getSurveyFormId()));
        for (SurveyFormAttributeMaster attribute : surveyFormMasterObj.getSurveyFormAttributeMasterList()) {
            String attributeDataTypeName = getHelper().getDataType(attribute.getAttributeDatatypeId()).getDataTypeName();
            // Hidden attributes get no data row and skip the mandatory check.
            if (!attribute.isVisible()) {
                continue;
            }
            boolean isMultiselectType = false, isSigleSelectType = false;
            // Grouped attributes are read by data type name: "multiselect" takes the fragment's
            // selectedValues map, any other grouped type takes the selected group item of a
            // Spinner.
            if (attribute.getGroupId() > 0) {
                if (attributeDataTypeName.equalsIgnoreCase("multiselect")) {
                    isSigleSelectType = true;
                } else {
                    isMultiselectType = true;
                }
            }
            // Attributes of a type FormViewFactory does not know are skipped, just like hidden
            // ones.
            if (!FormViewFactory.isKnownType(attributeDataTypeName)) {
                continue;
            }
            UserSurveyData userSurveyData = new UserSurveyData();

            // Incase survey data id and clientId available.
            if (usrSurveyFormLocalId > 0) {
                try {
                    UserSurveyData usd = getHelper().getUserSurveyData(usrSurveyFormLocalId, attribute.getSurveyFormAttributeId());
                    if (usd != null && usd.getClientId() != null) {
                        userSurveyData.setClientId(usd.getClientId());
                        userSurveyData.set_id(usd.get_id());
                        userSurveyData.setUserSurveyId(usd.getUserSurveyId());
                        userSurveyData.setUserSurveyDataId(usd.getUserSurveyDataId());
                    }
                } catch (SQLException e) {
                }
            }
            if (userSurveyData.getClientId() == null) {
                userSurveyData.setClientId(AppUtils.generateUuid());
            }
            userSurveyData.setCreatedBy(getCurrentUser().getUserId());
            userSurveyData.setCreatedDate("");
            // For a new survey this is still 0; the row is linked again after the survey is saved
            // and has its _id.
            userSurveyData.setUserSurvey_id(userSurvey.get_id());
            userSurveyData.setSynced(false);
            userSurveyData.setLastModifiedBy(getCurrentUser().getUserId());
            userSurveyData.setLastModifiedDate(DateUtils.formatCurrentDate(this));
            userSurveyData.setActive(true);
            userSurveyData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
            // The consent flag is copied to every data row; a form without consent stores false.
            if (isUserConsent) {
                userSurveyData.setGdprConsent(true);
            } else {
                userSurveyData.setGdprConsent(false);
            }

            DataType dt = getHelper().getDataType(attribute.getAttributeDatatypeId());
           if (isSigleSelectType) {
                userSurveyData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                // The answer is left out when missing or equal to the select placeholder label, so
                // the value stays null.
                String answer = surveyFormFragment.selectedValues.get(attribute.getSurveyFormAttributeId());
                if (answer != null && !answer.equals(getString(R.string.selectLabel))) {
                    userSurveyData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                    userSurveyData.setAttributeValue(answer);
                }
            } else if (isMultiselectType) {
                // The input views are found in the fragment's attributeLayout by using the
                // attribute id as the view id.
                Spinner spinnerGroupLevelAnswer = (Spinner) surveyFormFragment.attributeLayout.findViewById(attribute.getSurveyFormAttributeId());
                SurveyFormAttributeGroups surveyFormAttributeGroups = (SurveyFormAttributeGroups) spinnerGroupLevelAnswer.getSelectedItem();
                // A group item whose translated value contains the select string is treated as no
                // answer; otherwise the untranslated group value is stored.
                if (!surveyFormAttributeGroups.getGroupValueTrn().contains(getString(R.string.select))) {
                    userSurveyData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                    userSurveyData.setAttributeValue(surveyFormAttributeGroups.getGroupValue());
                }
            } else if (dt.getDataTypeName().toLowerCase().equals("datetime")) {
                EditText dpv = (EditText) surveyFormFragment.attributeLayout.findViewById(attribute.getSurveyFormAttributeId());
                String selectedDate = dpv.getText().toString();
                if (!selectedDate.isEmpty()) {
                    userSurveyData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                    // An empty date is left unset; a filled one is stored after
                    // DateUtils.convertToDisplayDate.
                    userSurveyData.setAttributeValue(DateUtils.convertToDisplayDate(this, selectedDate));
                }
            } else if(dt.getDataTypeName().toLowerCase().equals("text")) {
                EditText editText = (EditText) surveyFormFragment.attributeLayout.findViewById(attribute.getSurveyFormAttributeId());
                if(!editText.getText().toString().isEmpty()) {
                    userSurveyData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                    userSurveyData.setAttributeValue(editText.getText().toString());
                }
            }
           else if(dt.getDataTypeName().toLowerCase().equals("number")){
               NumericEditText numericEditText = (NumericEditText) surveyFormFragment.attributeLayout.findViewById(attribute.getSurveyFormAttributeId());
                   // With a value range, an empty input is simply left unset, while a value
                   // outside it stops the loop: with min 1, max 10 and input 12 the toast names
                   // the field with 1 and 10 and nothing is saved.
                   if (AppUtils.hasValueRange(attribute)) {
                       if (numericEditText.getText() != null && !FormTextUtils.isInputEmpty(numericEditText)) {
                           if (AppUtils.isWithinRange(numericEditText.getValue(), attribute)) {
                               if (!FormTextUtils.isInputEmpty(numericEditText)) {
                                   userSurveyData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                                   userSurveyData.setAttributeValue(numericEditText.getValue());
                               }
                           } else {
                               // Handle invalid input
                               showToast(attribute.getAttributeDisplayNameTrn() + " " + getString(R.string.between) + NumberFormatUtils.formatDecimal(attribute.getMinValue(), getLocale()) + " " + getString(R.string.and) + " " + NumberFormatUtils.formatDecimal(attribute.getMaxValue(), getLocale()));
                               hasAllMandatoryAttr = false;
                               break;
                           }
                       }
                   } else {
                       // Without a range any non-empty number is stored as the string from
                       // getValue.
                       if (!FormTextUtils.isInputEmpty(numericEditText)) {
                           userSurveyData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                           userSurveyData.setAttributeValue(numericEditText.getValue());
                       }
                   }
           }

            // Check Mandatory fields,
            if(approvalStatusId == 4) {
                // Skip mandatory field validation for draft save
            } else if (attribute.isMandatory() && (userSurveyData.getAttributeValue() == null || userSurveyData.getAttributeValue().isEmpty())) {
                // Drafts skip this check; otherwise the first mandatory attribute with a null or
                // empty value shows its toast and ends the loop, so only one field is reported per
                // tap.
                hasAllMandatoryAttr = false;
                showToast(getString(R.string.enter) + " " + attribute.getAttributeDisplayNameTrn().toLowerCase());
                break;
            }
            // Rows are added even with no value, so every kept attribute gets a row once the
            // checks pass.
            if (!hasAnyValue && userSurveyData.getAttributeValue() != null && !userSurveyData.getAttributeValue().isEmpty()) {
                hasAnyValue = true;
            }
            surveyDataList.add(userSurveyData);
        }
        // Saving needs both all checks passed and at least one value; a form with only empty
        // fields shows the at-least-one toast instead.
        if (hasAllMandatoryAttr) {
            if (hasAnyValue) {
                final ContentTransactionStore<UserSurvey> contentStoreUsrSur = new ContentTransactionStore(this);
                final ContentTransactionStore<UserSurveyData> contentStoreSrdata = new ContentTransactionStore<>(this);
                final ContentTransactionStore<FileMaster> contentStoreUsrSurImg = new ContentTransactionStore<>(this);
                // Coordinates are stored only when the form asks for them, from the current
                // location or, when that is null, from the signed user's saved position.
                if (surveyForm.isGeoCoordinatesCapture()) {
                    if (getCurrentLocation() != null) {
                        userSurvey.setLatitude(getCurrentLocation().getLatitude());
                        userSurvey.setLongitude(getCurrentLocation().getLongitude());
                    } else {
                        SignedUser signedUser = getHelper().getSignedUser();
                        userSurvey.setLatitude(signedUser.getLatitude());
                        userSurvey.setLongitude(signedUser.getLongitude());
                    }
                }
                userSurvey.setSynced(Boolean.FALSE);
                //Updating user survey
                contentStoreUsrSur.save(userSurvey);
                //Checking local _id
                if (userSurvey.get_id() > 0) {
                    // The DTO is mapped after saving so it carries the local _id the data rows
                    // link to.
                    UserSurveyDTO userSurveyDto = IUserSurveyDTOToModel.instance.mapToDTO(userSurvey);

                    ArrayList<UserSurveyDataDTO> userSurveyDatas = new ArrayList<UserSurveyDataDTO>();
                    for (UserSurveyData userSurveyData : surveyDataList) {
                        // Each row is linked to the survey's _id now, which covers new surveys
                        // whose rows were built while it was still 0.
                        userSurveyData.setUserSurvey_id(userSurvey.get_id());
                        userSurveyData.setLastModifiedDate(DateUtils.formatCurrentDate(this));
                        userSurveyData.setLastModifiedBy(getCurrentUser().getUserId());

                        contentStoreSrdata.save(userSurveyData);
                        //Checking local _id
                        if (userSurveyData.get_id() > 0) {
                            UserSurveyDataDTO userSurveyDataDto = IUserSurveyDataDTOToModel.instance.mapToDTO(userSurveyData);
                            userSurveyDatas.add(userSurveyDataDto);
                        }
                    }

                    // Paths come from the fragment's image capture helper; paths for which
                    // FileMaster.isFileAvailable is true for this table type already have a row
                    // and are skipped.
                    ArrayList<String> imagepaths = surveyFormFragment.imageCapture.imagePaths;

                    ArrayList<FileMasterDTO> imageFileMasterList = new ArrayList<FileMasterDTO>();

                    if (imagepaths != null && !imagepaths.isEmpty()) {
                        for (String imgPath : imagepaths) {
                            if (FileMaster.isFileAvailable(this, imgPath, getString(R.string.tabletype_userSurvey))) {
                                continue;
                            }
                            FileMaster imgFileMaster = new FileMaster();
                            imgFileMaster.setFileName(imgPath);
                            imgFileMaster.setFileType(getString(R.string.image_file));
                            imgFileMaster.setTableType(getString(R.string.tabletype_userSurvey));
                            imgFileMaster.setTableLocalId(userSurvey.get_id());
                            imgFileMaster.setSynced(false);
                            imgFileMaster.setPushed(false);
                            contentStoreUsrSurImg.save(imgFileMaster);
                            if (imgFileMaster.get_id() > 0) {
                                FileMasterDTO fileMasterDto = IFileMasterDTOToModel.instance.mapToDTO(imgFileMaster);
                                imageFileMasterList.add(fileMasterDto);
                            }
                        }
                    }
                    // The signature row uses the file name from onCreate or onActivityResult and
                    // goes into the same list as the images.
                    if (needsSignature) {
                        final ContentTransactionStore<FileMaster> contentStoreUsrSurForSignature = new ContentTransactionStore<>(this);
                        FileMaster signFileMaster = new FileMaster();
                        signFileMaster.setFileName(this.signatureFileName);
                        signFileMaster.setTableType(getString(R.string.tabletype_userSurvey));
                        signFileMaster.setSynced(false);
                        signFileMaster.setPushed(false);
                        signFileMaster.setTableLocalId(userSurvey.get_id());
                        signFileMaster.setFileType(getString(R.string.signature));
                        contentStoreUsrSurForSignature.save(signFileMaster);
                        if (signFileMaster.get_id() > 0) {
                            FileMasterDTO fileMasterDto = IFileMasterDTOToModel.instance.mapToDTO(signFileMaster);
                            imageFileMasterList.add(fileMasterDto);
                        }

                        // After an edit, the replaced signature's FileMaster row is looked up by
                        // file name and deleted, and its media file is removed if it exists as a
                        // plain file.
                        if (this.oldSignatureFileName != null && !this.oldSignatureFileName.isEmpty()) {
                            final ContentTransactionStore<FileMaster> contentStoreOldUsrSurForSignature = new ContentTransactionStore<>(this);
                            FileMaster oldSignFileMaster = (FileMaster) contentStoreOldUsrSurForSignature.findFirstBy(FileMaster.class, "FileName", this.oldSignatureFileName);
                            if (oldSignFileMaster != null) {
                                contentStoreOldUsrSurForSignature.delete2(oldSignFileMaster);
                                File file = AppUtils.getMediaFile(this, oldSignFileMaster);
                                if (file != null && file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                    // The data list is always set, while the file list is set only when at least
                    // one image or signature row was saved.
                    userSurveyDto.setSurveyDatas(userSurveyDatas);
                    if (!imageFileMasterList.isEmpty()) {
                        userSurveyDto.setFileDTO(imageFileMasterList);
                    }

                    // prepare transaction
                    TransactionBuilder tranBuilder = new TransactionBuilder(this);
                    // The transaction refers to the survey by its local _id and records the
                    // current location, which may be null.
                    tranBuilder.transactionName = getString(R.string.user_survey_tran);
                    tranBuilder.entityType = "UserSurvey";
                    tranBuilder.referenceId = userSurvey.get_id();
                    tranBuilder.location = getCurrentLocation();
                    tranBuilder.buildTransaction();

                    // Drafts finish here; other statuses run the save task
                    if(userSurvey.getApprovalStatusId() != 4) {
                        new SaveSurveyTask(userSurveyDto, userSurvey.get_id()).execute();
                    }else {
                        showToast(getString(R.string.savemessage));
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            } else {
                // Only submitButton is enabled again here; draftButton is never disabled in this
                // method.
                submitButton.setEnabled(true);
                showToast(getString(R.string.activity_at_least_one_attribute_manadatory_toast));
            }
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1212 is handled; any other result leaves the
        // signature state as it was.
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            isEditSignature = data.getBooleanExtra("isEditSignature", false);
            // On an edit the current name is kept as the old one before it is replaced, so the
            // next successful save can remove it.
            if (isEditSignature) {
                oldSignatureFileName = signatureFileName;
            }
            signatureFileName = data.getStringExtra("filename");
            signatureCaptured = data.getBooleanExtra("signatureTaken", false);
            // A false signatureTaken flag shows the add button again, and submitSurvey will then
            // refuse a form that needs a signature.
            if (signatureCaptured) {
                signatureAddButton.setVisibility(View.GONE);
                galleryLayout.setVisibility(View.VISIBLE);
                Bitmap bitmap = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + getString(R.string.signaturepath) + signatureFileName);
                signatureImage.setImageBitmap(bitmap);
                signatureImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                signatureAddButton.setVisibility(View.VISIBLE);
                galleryLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Submit sends status 3 and draft sends status 4 to submitSurvey; the terms link logs an
        // event and opens the consent popup.
        switch (view.getId()) {
            case R.id.atvSubmit:
                submitSurvey(3);
                break;
            case R.id.atvDraft:
                submitSurvey(4);
                break;
            case R.id.tvTermsConditionsLink: {
                AppUtils.trackEvent(this, getString(R.string.module_addUserSurveyForm), getString(R.string.feature_gdprTermsAndConditionsLink));
                if (gdprPopup != null) {
                    gdprPopup.show();
                    // The attributes are set after show() so the size in popupParams is applied to
                    // the dialog's window.
                    gdprPopup.getWindow().setAttributes(popupParams);
                }
            }
            break;
        }
    }

    /**
     * Runs the repository save off the main thread for a non-draft survey, holding its DTO and the
     * survey's local _id. As an inner class it uses the activity's progress, toast and finish
     * methods.
     */
    public class SaveSurveyTask extends AsyncTask<Void, Void, Void> {
        public UserSurveyDTO mUserSurveyDto;
        public String progressMessage;
        public int surveyId;

        public SaveSurveyTask(UserSurveyDTO userSurveyDto, int surveyId) {
            mUserSurveyDto = userSurveyDto;
            this.surveyId = surveyId;
            // The message string is read on the main thread when the task is created and passed on
            // to the repository.
            progressMessage = getString(R.string.transaction_saveUserSurvey);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public Void doInBackground(Void... voids) {
            FarmerRepositoryImpl farmerRepo = new FarmerRepositoryImpl(AddUserSurveyFormActivity.this);
            // A new repository is built on each run with the activity as its context and given the
            // DTO, local id and message.
            farmerRepo.saveUserSurvey(mUserSurveyDto, surveyId, progressMessage);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // When the background save returns, the progress is closed, the activity reports
            // RESULT_OK and closes, the same ending a draft gets at once.
            closeProgress();
            showToast(R.string.savemessage);
            setResult(RESULT_OK);
            finish();
        }
    }
}
