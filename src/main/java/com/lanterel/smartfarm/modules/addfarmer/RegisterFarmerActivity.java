/*
 * Runs a farmer registration wizard as one screen. It starts on a farmer details page and then
 * steps through the survey forms mapped to the farmer's state. The static currentFormIndex tracks
 * the position: -1 is the details page, and 0 to n-1 index the sorted surveyForms list. The Next
 * button goes to saveSurvey, which either validates and saves the farmer details or saves the
 * current form's answers, then moves forward with handleNavigation. The Previous button and back
 * press go to showPreviousForm. After the last form, or when no forms apply, a completion panel
 * offers plot registration or closing, and finishWithResult returns the farmer's local id to the
 * caller.
 */
package com.lanterel.smartfarm.modules.addfarmer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.Company;
import com.lanterel.smartfarm.core.entity.models.FarmerSurvey;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.FileMaster;
import com.lanterel.smartfarm.core.entity.models.GeoMaster;
import com.lanterel.smartfarm.core.entity.models.SignedUser;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormLocationMapping;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserOperation;
import com.lanterel.smartfarm.core.entity.obj.SurveyFormMasterObj;
import com.lanterel.smartfarm.core.entity.obj.TagMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;
import com.lanterel.smartfarm.modules.views.SuccessLoadingView;

import app.survey.form.ui.FarmerSurveyFragment;
import app.farmer.register.AddFarmerFragment;
import app.farmer.register.AadhaarValidator;
import app.form.actions.RegistrationIncompleteDialog;
import app.alertimage.TransactionBuilder;
import app.database.ContentTransactionStore;
import app.database.TransactionStore;
import app.data.query.UnitConversionHelper;
import app.farmer.form.FormTextUtils;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.ImageLoadTask;
import app.util.NumberFormatUtils;
import app.util.PrefsHelper;

import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public class RegisterFarmerActivity extends BaseActivity implements View.OnClickListener, FarmerSurveyFragment.SurveyLoadListener {
    public static final String TAG = RegisterFarmerActivity.class.getSimpleName();
    /**
     * Static, so every instance of this activity shares it; onCreate resets it to -1 so a new
     * registration always starts on the details page. handleNavigation is the only place that
     * moves it, by one step at a time.
     */
    public static int currentFormIndex = -1;
    public AdvancedTextView nextButton, surveyFormTitle, previousButton, regPlotButton, closeButton;
    /**
     * Holds the company GDPR flag while the details page is showing, and the current form's
     * user-consent flag while a survey form is showing; showFarmerDetails and showSurveyForm each
     * overwrite it.
     */
    public boolean gdprRequired;
    public FarmerInfoCardViewFragment headerFragment;
    /**
     * Details page fragment; saveSurvey reads its input fields and writes the parsed values back
     * into it before saving the farmer.
     */
    public AddFarmerFragment detailsFragment;
    /**
     * Despite its name this holds the survey form fragment currently shown, replaced by
     * showSurveyForm on every step.
     */
    public FarmerSurveyFragment addFarmerFragment;
    public List<SurveyFormMaster> surveyForms;
    public Farmers farmer;
    public int farmerLocalId, eventId, eventLocalId;
    public CardView headerCard, detailsCard;
    public LinearLayout tabsContainer;
    public RelativeLayout mainLayout, completeLayout;
    public SuccessLoadingView successLoadingView;
    public ScrollView detailsScrollView;
    /**
     * Set once the user has stepped back from the first survey to the details page; from then on,
     * a back press on the details page opens the incomplete-registration dialog instead of
     * closing.
     */
    public boolean warningShown = Boolean.FALSE;
    public TransactionStore<FileMaster> fileMasterRepo;
    public TransactionStore<FarmerSurvey> farmerSurveyRepo;
    public TransactionStore<FarmerSurveyData> farmerSurveyDataRepo;
    public Toolbar toolbar;
    /**
     * Image file names for the current survey. It takes the fragment's list at save time and is
     * cleared on every navigation step.
     */
    public ArrayList<String> imagePaths;
    /**
     * Geo path that event registrations must match; it is passed to the details fragment and
     * compared there against the chosen district's path.
     */
    public String idToRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocationRequired(Boolean.TRUE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_farmer);
        headerCard = findViewById(R.id.cvFragmentHeader);
        detailsCard = findViewById(R.id.cvFragmentDetails);
        tabsContainer = findViewById(R.id.llTabs_container);
        mainLayout = findViewById(R.id.rvMain);
        completeLayout = findViewById(R.id.rlcomplete);
        headerFragment = (FarmerInfoCardViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentHeader);
        nextButton = findViewById(R.id.tvNextButton);
        previousButton = findViewById(R.id.tvPreviousButton);
        surveyFormTitle = findViewById(R.id.tvSurveyForm);
        successLoadingView = findViewById(R.id.success_loading_view);
        regPlotButton = findViewById(R.id.tvRegplot);
        closeButton = findViewById(R.id.tvClose);
        previousButton.setVisibility(View.INVISIBLE);
        detailsScrollView = findViewById(R.id.svdetails);
        completeLayout.setVisibility(View.GONE);
        fileMasterRepo = new ContentTransactionStore<>(this);
        farmerSurveyRepo = new ContentTransactionStore<>(this);
        farmerSurveyDataRepo = new ContentTransactionStore<>(this);
        currentFormIndex = -1;
        nextButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The farmer header card stays hidden until a farmer has been saved and the first survey
        // form is about to be shown.
        transaction.hide(headerFragment);
        headerCard.setVisibility(View.GONE);
        transaction.commit();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Event extras default to 0 and an empty path when absent; the details fragment's
            // event check only runs when all three are set.
            eventId = bundle.getInt("EventId", 0);
            eventLocalId = bundle.getInt("EventLocalId", 0);
            idToRoot = bundle.getString("IdToRoot", "");
        }

        setToolbar(R.string.addfarmer_title);
        imagePaths = new ArrayList<>();
        // farmerLocalId is still its default 0 here, so the details page always opens for a new
        // farmer.
        showFarmerDetails(farmerLocalId);
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Labels Next as Complete only on the last form. For example, with three forms the label
     * switches when currentFormIndex is 2. Previous is hidden on the details page.
     */
    public final void updateNavigationButtons() {
        if (surveyForms != null && !surveyForms.isEmpty() && currentFormIndex == surveyForms.size() - 1) {
            nextButton.setText(R.string.lbl_complete);
        } else {
            nextButton.setText(R.string.lbl_next);
        }

        if (currentFormIndex <= -1) {
            previousButton.setVisibility(View.INVISIBLE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * At index 0 there is no earlier form, so id 0 is passed and handleNavigation shows the
     * details page instead; otherwise the form one position back is loaded. For example, at index
     * 2 it shows form 1 and the index becomes 1.
     */
    public final void showPreviousForm(int buttonId) {
        if (surveyForms != null && currentFormIndex > 0) {
            handleNavigation(surveyForms.get(currentFormIndex - 1).getSurveyFormId(), buttonId);
        } else {
            handleNavigation(0, buttonId);
        }
        updateNavigationButtons();
    }

    /**
     * Hides the wizard chrome and shows the success panel. The two panel buttons only get their
     * listeners here, so they respond only after completion.
     */
    public final void showCompletion() {
        hideSoftKeyboard();
        surveyFormTitle.setVisibility(View.GONE);
        tabsContainer.setVisibility(View.GONE);
        headerCard.setVisibility(View.GONE);
        detailsCard.setVisibility(View.GONE);
        mainLayout.setBackgroundResource(R.color.white);
        completeLayout.setVisibility(View.VISIBLE);
        // The success animation starts 300 ms later, after the panel has become visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                successLoadingView.startAnimation();
            }
        }, 300);
        successLoadingView.clearAnimation();
        regPlotButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Shows the target page first and then moves the index by one. Next always increments.
     * Previous at index 0 returns to the details page, marks warningShown, and drops the index to
     * -1. Clearing imagePaths afterwards stops images from one form being saved with the next.
     */
    public final void handleNavigation(int formId, int buttonId) {
        switch (buttonId) {
            case R.id.tvNextButton:
                showSurveyForm(formId);
                currentFormIndex++;
                break;
            case R.id.tvPreviousButton:
                if (currentFormIndex == 0) {
                    showFarmerDetails(farmerLocalId);
                    warningShown = Boolean.TRUE;
                } else {
                    showSurveyForm(formId);
                }
                currentFormIndex--;
                break;
        }
        imagePaths.clear();
    }

    /**
     * Returns the forms mapped to a state that are active, top level, included in farmer
     * registration, fillable, and marked valid. It returns an empty list rather than null when
     * nothing qualifies.
     */
    public final List<SurveyFormMaster> getSurveyForms(int stateId) {
        List<SurveyFormLocationMapping> locationMappingList;
        List<SurveyFormMaster> surveyFormMasterList = new ArrayList<>();
        locationMappingList = getHelper().getSurveyFormLocationMappings(stateId);
        if (locationMappingList != null) {
            for (SurveyFormLocationMapping mapping : locationMappingList) {
                SurveyFormMaster form = getHelper().getSurveyFormByServerId(mapping.getSurveyFormId());
                if (form != null && form.isActive() && form.getFormLevel() == 1 && form.isIncludedInFR() && form.isCanFillOut()) {
                    if (form.getFormValid() != null && form.getFormValid()) {
                        // Keeps a form only while today's server date is on or before its
                        // valid-till date, so a form expiring today is still offered.
                        if (DateUtils.millisToDate(this, DateUtils.currentServerDateMillis(this)).compareTo(DateUtils.parseDateWithZone(this, form.getValidTill(), Boolean.FALSE)) <= 0) {
                            surveyFormMasterList.add(form);
                        }
                    }
                }
            }
        }
        return surveyFormMasterList;
    }

    /**
     * Inside the wizard, a back press either closes the screen from the completion panel or steps
     * back one page. On the details page it warns only if the user has already been through the
     * surveys.
     */
    @Override
    public void onBackPressed() {
        if (currentFormIndex > -1) {
            if (successLoadingView.isShown()) {
                finishWithResult(Boolean.FALSE);
            } else {
                showPreviousForm(R.id.tvPreviousButton);
            }
        } else {
            if (warningShown == Boolean.TRUE) {
                Bundle bundle = new Bundle();
                bundle.putInt("farmerLocalId", farmerLocalId);
                RegistrationIncompleteDialog dialogFragment = new RegistrationIncompleteDialog();
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getSupportFragmentManager(), "warning dialog");
            } else {
                finishWithResult(Boolean.FALSE);
            }
        }
    }

    /**
     * Handles Next for both page kinds. The first block saves the answers of the survey form at
     * currentFormIndex. The second block, guarded by index -1, validates and saves the farmer and
     * then opens the first survey. Only one block runs per call, because a successful survey save
     * leaves the index at 0 or above.
     */
    public final void saveSurvey(int buttonId) {
        if (surveyForms != null && !surveyForms.isEmpty() && currentFormIndex >= 0 && currentFormIndex < surveyForms.size()) {
            boolean formComplete;
            SurveyFormMaster surveyForm = addFarmerFragment.surveyForm;
            // A form that requires a signature cannot be saved until the fragment has a signature
            // file.
            if (surveyForm != null && surveyForm.isSignatureRequired() && !addFarmerFragment.hasSignatureFile()) {
                showToast(getString(R.string.signature_mandatory));
                formComplete = false;
            } else {
                if (gdprRequired && addFarmerFragment != null && !addFarmerFragment.gdprCheckBox.isChecked()) {
                    showToast(getString(R.string.gdpr_checkbox_toast));
                    formComplete = false;
                } else {
                    // Next is disabled while saving. Every failure path below re-enables it, and a
                    // successful save re-enables it before moving on.
                    nextButton.setEnabled(false);
                    FarmerSurvey farmerSurvey = addFarmerFragment.getFarmerSurvey();
                    // Remembered so that a failed save deletes only a survey row created in this
                    // call, never one loaded by the fragment.
                    boolean isNewSurvey = farmerSurvey == null;
                    if (farmerSurvey == null) {
                        farmerSurvey = new FarmerSurvey();
                        farmerSurvey.setClientId(AppUtils.generateUuid());
                        farmerSurvey.setSurveyFormId(addFarmerFragment.surveyForm.getSurveyFormId());
                        // A new survey is created already closed, active, unsynced, with approval
                        // status 3, captured and modified now by the signed-in user.
                        farmerSurvey.setSurveyClosed(true);
                        farmerSurvey.setActive(true);
                        farmerSurvey.setLastModifiedDate(DateUtils.formatCurrentDate(this));
                        farmerSurvey.setCapturedDate(DateUtils.formatCurrentDate(this));
                        if (getCurrentUser() != null) {
                            farmerSurvey.setCreatedBy(getCurrentUser().getUserId());
                            farmerSurvey.setLastModifiedBy(getCurrentUser().getUserId());
                        }
                        // Coordinates are recorded only when the form asks for them; without a
                        // current fix, the signed-in user's stored coordinates are used instead.
                        if (addFarmerFragment.surveyForm.isGeoCoordinatesCapture()) {
                            if (getCurrentLocation() != null) {
                                farmerSurvey.setLatitude(getCurrentLocation().getLatitude());
                                farmerSurvey.setLongitude(getCurrentLocation().getLongitude());
                            } else {
                                SignedUser user = getHelper().getSignedUser();
                                farmerSurvey.setLatitude(user.getLatitude());
                                farmerSurvey.setLongitude(user.getLongitude());
                            }
                        }
                        imagePaths = addFarmerFragment.surveyFileHelper.imagePaths;
                        farmerSurvey.setPhotoUploaded(Boolean.FALSE);
                        if (imagePaths != null && !imagePaths.isEmpty()) {
                            // All image names are stored on the survey as one comma-separated
                            // string; saveMedia also writes one file row per image.
                            farmerSurvey.setImageName(TextUtils.join(",", imagePaths));
                        }
                        farmerSurvey.setFarmers_id(farmer.get_id());
                        farmerSurvey.setSynced(Boolean.FALSE);
                        farmerSurvey.setApprovalStatusId(3);
                        farmerSurvey.setSignatureCaptured(addFarmerFragment.hasSignatureFile());
                    }
                    // The survey is inserted before its answers are built, because the answer rows
                    // and the file rows read farmerSurvey.get_id().
                    farmerSurveyRepo.insert2(farmerSurvey);
                    SurveyFormMasterObj surveyFormItem = new SurveyFormMasterObj();
                    surveyFormItem.setSurveyFormAttributeMasterList(getHelper().getSurveyFormAttributes(farmerSurvey.getSurveyFormId()));
                    List<FarmerSurveyData> farmerSurveyDataList = new ArrayList<>();
                    // stays true only when every visible attribute passed validation
                    boolean allValid = true;
                    for (SurveyFormAttributeMaster attribute : surveyFormItem.getSurveyFormAttributeMasterList()) {
                        // The data type is looked up for every attribute, including hidden ones,
                        // so each attribute needs a known datatype id.
                        String type = getHelper().getSurveyDataType(attribute.getAttributeDatatypeId()).getDataTypeName();
                        if (!attribute.isVisible()) {
                            continue;
                        }
                        boolean isMultiSelect = false;
                        boolean isItemList = false;
                        // Grouped attributes are single-choice spinners, unless their type is
                        // multiselect, in which case the value comes from the fragment's
                        // selectedValues map instead.
                        if (attribute.getGroupId() > 0) {
                            isItemList = true;
                            if (type.equalsIgnoreCase("multiselect")) {
                                isItemList = false;
                                isMultiSelect = true;
                            }
                        }

                        // Types the form view factory cannot render have no input view, so they
                        // are skipped before any findViewById lookup.
                        if (!FormViewFactory.isKnownType(type)) {
                            continue;
                        }
                        int attributeId = attribute.getSurveyFormAttributeId();
                        FarmerSurveyData formData = null;
                        // When the survey already has a local id, an existing answer for this
                        // attribute is reused so it is updated rather than duplicated.
                        if (farmerSurvey.get_id() > 0) {
                            formData = getHelper().getFarmerSurveyData(farmerSurvey.get_id(), attributeId);
                        }
                        if (formData == null) {
                            formData = new FarmerSurveyData();
                            formData.setFarmerSurvey_id(farmerSurvey.get_id());
                            formData.setFarmerSurveyId(farmerSurvey.getFarmerSurveyId());
                            formData.setLastModifiedDate(farmerSurvey.getCapturedDate());
                            formData.setClientId(AppUtils.generateUuid());
                            formData.setCreatedBy(getCurrentUser().getUserId());
                            formData.setCreatedDate(farmerSurvey.getCapturedDate());
                            formData.setActive(true);
                            formData.setSurveyFormAttributeId(attributeId);
                        }
                        // The GDPR flag here is the current form's user-consent flag set by
                        // showSurveyForm.
                        if (gdprRequired)
                            formData.setGdprConsent(true);
                        formData.setLastModifiedBy(getCurrentUser().getUserId());
                        formData.setSynced(false);
                        if (isMultiSelect) {
                            formData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                            // The multiselect value is the stored string keyed by attribute id;
                            // the placeholder label counts as no answer.
                            String selectedValues = addFarmerFragment.selectedValues.get(attribute.getSurveyFormAttributeId());
                            if (selectedValues != null && !selectedValues.equals(getString(R.string.selectLabel)))
                                formData.setAttributeValue(selectedValues);
                        } else if (isItemList) {
                            Spinner attributeValueSpinner = (Spinner) addFarmerFragment.attributeContainer.findViewById(attribute.getSurveyFormAttributeId());
                            SurveyFormAttributeGroups selectedValue = (SurveyFormAttributeGroups) attributeValueSpinner.getSelectedItem();
                            // Any spinner choice whose text contains the select placeholder is
                            // treated as unanswered.
                            if (!selectedValue.getGroupValueTrn().contains(getString(R.string.select))) {
                                formData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                                formData.setAttributeValue(selectedValue.getGroupValueTrn());
                            }
                        } else if (type.equalsIgnoreCase("datetime")) {
                            EditText dateLabel = (EditText) addFarmerFragment.attributeContainer.findViewById(attribute.getSurveyFormAttributeId());
                            if (!dateLabel.getText().toString().isEmpty()) {
                                formData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                                // The entered date text is converted by DateUtils before storing.
                                String date = DateUtils.convertToDisplayDate(this, dateLabel.getText().toString());
                                formData.setAttributeValue(date);
                            }
                        } else if (type.toLowerCase().equals("text")) {
                            EditText et = (EditText) addFarmerFragment.attributeContainer.findViewById(attribute.getSurveyFormAttributeId());
                            if (!et.getText().toString().isEmpty()) {
                                formData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                                formData.setAttributeValue(et.getText().toString());
                            }
                        } else if (type.toLowerCase().equals("number")) {
                            NumericEditText et = (NumericEditText) addFarmerFragment.attributeContainer.findViewById(attribute.getSurveyFormAttributeId());
                            // For ranged numbers, an empty field passes here and is left to the
                            // mandatory check. An out-of-range value shows the bounds, focuses the
                            // field and stops the loop. For example, with bounds 1 and 10,
                            // entering 12 reports the 1 to 10 range and marks the form invalid.
                            if (AppUtils.hasValueRange(attribute)) {
                                if (!FormTextUtils.isInputEmpty(et)) {
                                    if (AppUtils.isWithinRange(et.getNumericValue(), attribute)) {
                                        if (!FormTextUtils.isInputEmpty(et)) {
                                            formData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                                            formData.setAttributeValue(String.valueOf(et.getDouble()));
                                        }
                                    } else {
                                        String errorMessage = attribute.getAttributeDisplayNameTrn() + " " + getString(R.string.between) + NumberFormatUtils.formatDecimal(attribute.getMinValue(), getLocale()) + " " + getString(R.string.and) + " " + NumberFormatUtils.formatDecimal(attribute.getMaxValue(), getLocale());
                                        showToast(errorMessage);
                                        et.requestFocus();
                                        allValid = false;
                                        break;

                                    }
                                }
                            } else {
                                if (!FormTextUtils.isInputEmpty(et)) {
                                    formData.setSurveyFormAttributeId(attribute.getSurveyFormAttributeId());
                                    formData.setAttributeValue(String.valueOf(et.getDouble()));
                                }
                            }
                        }
                        // A mandatory attribute without a value stops the loop at the first such
                        // attribute, and focuses its field when it is text or number.
                        if (attribute.isMandatory()
                                && (formData.getAttributeValue() == null || formData.getAttributeValue().isEmpty())) {
                            showToast(getString(R.string.enter) + " " + attribute.getAttributeDisplayNameTrn().toLowerCase());
                            if (type.toLowerCase().equals("number")) {
                                EditText et = (EditText) addFarmerFragment.attributeContainer.findViewById(attribute.getSurveyFormAttributeId());
                                et.requestFocus();
                            }
                            if (type.toLowerCase().equals("text")) {
                                EditText et = (EditText) addFarmerFragment.attributeContainer.findViewById(attribute.getSurveyFormAttributeId());

                                et.requestFocus();
                            }
                            allValid = false;

                            break;
                        }

                        // Only answered attributes are saved, so optional blanks produce no rows.
                        if ((formData.getAttributeValue() != null) && (!formData.getAttributeValue().isEmpty()))
                            farmerSurveyDataList.add(formData);
                    }
                    // One invalid attribute discards every answer collected so far, so nothing
                    // from this form is saved.
                    if (!allValid) {
                        farmerSurveyDataList = null;
                    }

                    try {
                        if (farmerSurveyDataList != null) {
                            // Answers are saved first, then file rows for images and signature,
                            // then a transaction record that points at the survey's local id.
                            farmerSurveyDataRepo.saveAll(FarmerSurveyData.class, farmerSurveyDataList);
                            saveMedia(farmerSurvey);
                            TransactionBuilder transactionBuilder = new TransactionBuilder(this);
                            transactionBuilder.farmer = farmer;
                            transactionBuilder.transactionName = getString(R.string.farmer_survey_tran);
                            transactionBuilder.entityType = "FarmerSurvey";
                            transactionBuilder.referenceId = farmerSurvey.get_id();
                            transactionBuilder.location = getCurrentLocation();
                            transactionBuilder.buildTransaction();
                            formComplete = Boolean.TRUE;
                        } else {
                            // Removes a survey row newly inserted above, so a failed attempt leaves
                            // no survey without answers; a survey saved earlier is kept.
                            if (isNewSurvey) {
                                farmerSurveyRepo.delete2(farmerSurvey);
                            }
                            nextButton.setEnabled(true);
                            formComplete = Boolean.FALSE;
                        }
                    } catch (Exception exception) {
                        // Any failure while saving answers, media or the transaction record is
                        // logged and treated like a validation failure.
                        Log.e(TAG, "Saving survey answers failed", exception);
                        if (isNewSurvey) {
                            farmerSurveyRepo.delete2(farmerSurvey);
                        }
                        nextButton.setEnabled(true);
                        formComplete = Boolean.FALSE;
                    }
                }
            }

            // After a successful save, the last form shows completion; otherwise the next form is
            // opened. For example, with three forms, saving at index 1 opens form 2, and the index
            // becomes 2.
            if (formComplete) {
                nextButton.setEnabled(true);
                if (currentFormIndex == surveyForms.size() - 1) {
                    showCompletion();
                } else {
                    handleNavigation(surveyForms.get(currentFormIndex + 1).getSurveyFormId(), buttonId);
                    surveyFormTitle.setVisibility(View.VISIBLE);
                    surveyFormTitle.setText(surveyForms.get(currentFormIndex).getFormDisplayNameTrn());
                }
                updateNavigationButtons();
            }
        }
        // Reached on the details page; the survey block above did nothing because the index was
        // -1.
        if (currentFormIndex == -1) {
            if (gdprRequired && detailsFragment != null && !detailsFragment.gdprCheckBox.isChecked()) {
                showToast(getString(R.string.gdpr_checkbox_toast));
                return;
            }
            if (detailsFragment != null) {
                // The raw inputs are copied into the fragment's fields, which the checks and the
                // save below read. Only the name is trimmed before the empty check.
                detailsFragment.artxt = FormTextUtils.getTrimmedText(detailsFragment.farmerNameEt);
                detailsFragment.artxt1 = detailsFragment.addressEt.getText().toString();
                detailsFragment.artxt2 = detailsFragment.mobileEt.getText().toString();
                detailsFragment.artxt11 = detailsFragment.ageEt.getText().toString();
                String fatherName = detailsFragment.fatherNameEt.getText().toString();
                detailsFragment.artxt4 = detailsFragment.tagsEt.getText().toString()
                        .trim();
                detailsFragment.artxt5 = detailsFragment.dobEt.getText().toString();
                detailsFragment.uid = detailsFragment.aadharNoEt.getText().toString();
                String village = detailsFragment.villageEt.getText().toString();
                String taluka = detailsFragment.talukaEt.getText().toString();
                String address2 = detailsFragment.address2Et.getText().toString();
                // An empty land holding field counts as 0.0.
                double landHolding = detailsFragment.landHoldingEt.getDouble() != null ? detailsFragment.landHoldingEt.getDouble().doubleValue() : 0.0;
                String districtName = detailsFragment.districtEt.getText().toString();

                int sub = 0;
                detailsFragment.selectedGeoId = 0;
                // Counts geo entries whose full path matches the typed district, ignoring case,
                // and keeps the id of the last match. For example, two entries with the same path
                // give a count of 2, which fails the check at the geo validation below.
                for (GeoMaster tm : detailsFragment.registerActivity.getHelper().getGeoMasters()) {
                    if (tm.getNametoRoot().equalsIgnoreCase(districtName.toLowerCase())) {
                        sub++;
                        detailsFragment.selectedGeoId = tm.getGeoId();
                    }

                }
                boolean formComplete = Boolean.FALSE;

                // each failed check shows its error and leaves the block
                validation:
                {
                    if (detailsFragment.artxt.isEmpty()) {
                        detailsFragment.farmerNameLayout.setErrorEnabled(true);
                        detailsFragment.farmerNameEt.requestFocus();
                        detailsFragment.registerActivity.showSoftKeyboard();
                        detailsFragment.farmerNameLayout.setError(detailsFragment.getString(R.string.farmernamevalidation));
                        detailsFragment.registerActivity.detailsScrollView.scrollTo((int) detailsFragment.farmerNameLayout.getX(), (int) (detailsFragment.farmerNameLayout.getY() - 40));
                        break validation;
                    }
                    if (detailsFragment.artxt1.isEmpty()) {
                        detailsFragment.addressLayout.setErrorEnabled(true);
                        detailsFragment.addressEt.requestFocus();
                        detailsFragment.addressLayout.setError(detailsFragment.getString(R.string.address1validation));
                        detailsFragment.registerActivity.detailsScrollView.scrollTo((int) detailsFragment.addressLayout.getX(), (int) (detailsFragment.addressLayout.getY() - 40));
                        break validation;
                    }
                    // The district must match exactly one geo entry.
                    if (detailsFragment.selectedGeoId == 0 || sub > 1) {
                        detailsFragment.showGeoError();
                        break validation;
                    }
                    // A visible mobile row with a number entered also needs an ISD code.
                    if (detailsFragment.mobileNumberRow.getVisibility() == View.VISIBLE
                            && !detailsFragment.artxt2.isEmpty() &&
                            (detailsFragment.isdCodeEt.getText() == null || detailsFragment.isdCodeEt.getText().length() == 0)) {

                        detailsFragment.isdLayout.setErrorEnabled(true);
                        detailsFragment.isdLayout.setError(detailsFragment.getString(R.string.error_lbl_isd_code));
                        detailsFragment.registerActivity.detailsScrollView.scrollTo((int) detailsFragment.isdLayout.getX(), (int) (detailsFragment.isdLayout.getY() - 40));
                        break validation;
                    }
                    // Runs when either the mobile number or the ISD code is filled. The number
                    // must be 5 to 15 characters long, so an ISD code with no number fails with
                    // length 0.
                    if (!detailsFragment.artxt2.isEmpty()
                            || (detailsFragment.isdCodeEt.getText() != null && detailsFragment.isdCodeEt.getText().length() != 0)) {
                        int l = detailsFragment.artxt2.length();
                        if (l < 5 || l > 15) {
                            detailsFragment.mobileLayout.setErrorEnabled(true);
                            detailsFragment.mobileEt.requestFocus();
                            detailsFragment.mobileLayout.setError(detailsFragment.getString(R.string.mobiledigitvalidationnew));
                            detailsFragment.registerActivity.detailsScrollView.scrollTo((int) detailsFragment.mobileLayout.getX(), (int) (detailsFragment.mobileLayout.getY() - 40));
                            break validation;
                        }
                    }
                    if (!detailsFragment.artxt11.isEmpty()
                            && !detailsFragment.artxt11.equals("")) {

                        try {
                            detailsFragment.ageValue = Integer.parseInt(detailsFragment.artxt11);

                        } catch (NumberFormatException e) {
                            // a non-numeric age keeps the previous value
                        }
                        // An entered age must be between 1 and 200.
                        if (detailsFragment.ageValue <= 0 || detailsFragment.ageValue > 200) {

                            detailsFragment.ageLayout.setErrorEnabled(true);
                            detailsFragment.ageEt.requestFocus();
                            detailsFragment.ageLayout.setError(detailsFragment.getString(R.string.agevalidation));
                            break validation;
                        }
                    }
                    // Typed tags must match the resolved tag list. The names are joined with
                    // spaces and the trimmed lengths compared. For example, resolved tags A and B
                    // give "A B", length 3, which matches typed "A B" but not "A  B".
                    if (!detailsFragment.artxt4.isEmpty()) {
                        if (detailsFragment.tagMasters == null || detailsFragment.tagMasters.isEmpty()) {
                            detailsFragment.showToast(R.string.msg_wrongTag);
                            detailsFragment.tagsEt.requestFocus();
                            break validation;
                        }
                        String tags = "";
                        for (TagMasterObj tagMasterObject : detailsFragment.tagMasters) {
                            tags = FormTextUtils.startBuilder(tags).append(tagMasterObject.getTagMaster().getNameToRoot()).append(" ").toString();
                        }
                        if (tags.trim().length() != detailsFragment.artxt4.length()) {
                            detailsFragment.showToast(R.string.msg_wrongTag);
                            detailsFragment.tagsEt.requestFocus();
                            break validation;
                        }
                    }
                    if (!detailsFragment.uid.isEmpty()) {
                        final String aadharNumber = detailsFragment.uid;
                        // An Aadhaar number must be exactly twelve digits and also pass
                        // AadhaarValidator.
                        boolean valid = Pattern.compile("\\d{12}").matcher(aadharNumber).matches();
                        if (!valid || !AadhaarValidator.isValid(aadharNumber)) {

                            detailsFragment.aadharNoEt.requestFocus();
                            detailsFragment.registerActivity.detailsScrollView.scrollTo((int) detailsFragment.aadharLayout.getX(), (int) (detailsFragment.aadharLayout.getY() - 40));
                            detailsFragment.aadharLayout.setError(detailsFragment.getString(R.string.lbl_aadhar_card_no_error));
                            break validation;
                        }
                    }
                    // When registering for an event, the chosen district's geo path must equal the
                    // event's path, so the new farmer lies in the event's area.
                    if (detailsFragment.eventId != 0 && detailsFragment.eventLocalId != 0 && !detailsFragment.idToRoot.isEmpty()) {
                        String idToRootGeo = GeoMaster.getIdToRootFromGeoId(detailsFragment.registerActivity, detailsFragment.selectedGeoId);
                        if (!detailsFragment.idToRoot.equals(idToRootGeo)) {
                            detailsFragment.showToast(R.string.event_participants_new_farmer_add_error);
                            break validation;
                        }
                    }
                    // With company GDPR on, the value derived from the date of birth and the
                    // entered age must each be between 16 and 200, when present.
                    if (Company.getCompanyDetails(detailsFragment.registerActivity).isGdprRequired()) {

                        if (!detailsFragment.artxt5.isEmpty() && !detailsFragment.artxt5.equals("") && detailsFragment.artxt5 != null) {

                            if (detailsFragment.pendingCode < 16 || detailsFragment.pendingCode > 200) {

                                detailsFragment.dobEt.requestFocus();
                                detailsFragment.dobLayout.setError(detailsFragment.getString(R.string.agevalidation_for_gdpr));
                                detailsFragment.registerActivity.detailsScrollView.scrollTo((int) detailsFragment.dobLayout.getX(), (int) (detailsFragment.dobLayout.getY() - 40));
                                break validation;
                            }
                        }

                        if (detailsFragment.artxt11 != null && !detailsFragment.artxt11.isEmpty()) {

                            if (detailsFragment.ageValue < 16 || detailsFragment.ageValue > 200) {

                                detailsFragment.ageEt.requestFocus();
                                detailsFragment.ageLayout.setError(detailsFragment.getString(R.string.agevalidation_for_gdpr));
                                detailsFragment.registerActivity.detailsScrollView.scrollTo((int) detailsFragment.ageLayout.getX(), (int) (detailsFragment.ageLayout.getY() - 40));
                                break validation;
                            }
                        }
                    }
                    formComplete = Boolean.TRUE;
                }

                Farmers savedFarmer;
                if (formComplete) {
                    // The farmer overview summary is reset before anything is written.
                    detailsFragment.registerActivity.resetFarmerOverviewSummary();
                    try {
                        // Saving needs both a selected geo id and a parent geo id; otherwise the
                        // user is asked for a location and no farmer is saved.
                        if (detailsFragment.selectedGeoId > 0 && detailsFragment.selectedParentGeoId > 0) {
                            detailsFragment.farmer.setFirstName(detailsFragment.artxt);
                            detailsFragment.farmer.setAddress1(detailsFragment.artxt1);
                            detailsFragment.farmer.setFatherName(fatherName);
                            if (!detailsFragment.artxt2.isEmpty()) {
                                detailsFragment.farmer.setMobileNumber(detailsFragment.artxt2);
                                detailsFragment.farmer.setIsdCode(detailsFragment.isdCodeEt.getText().toString());
                            } else {
                                detailsFragment.farmer.setMobileNumber(null);
                                detailsFragment.farmer.setIsdCode(null);
                            }

                            // Acreage and the active plot count start at zero, and the farmer code
                            // is cleared; the farmer is marked unsynced.
                            detailsFragment.farmer.setAcarage(0.0);
                            detailsFragment.farmer.setActive(Boolean.TRUE);
                            detailsFragment.farmer.setSynced(Boolean.FALSE);

                            detailsFragment.farmer.setFarmerCode(null);
                            detailsFragment.farmer.setCropexFarmerCode("");
                            detailsFragment.farmer.setMobileSynced(Boolean.TRUE);


                            // A known local id makes the insert update the same farmer row; a new
                            // farmer gets a fresh client id.
                            if (detailsFragment.farmerLocalId > 0) {
                                detailsFragment.farmer.set_id(detailsFragment.farmerLocalId);
                                detailsFragment.farmer.setClientId(detailsFragment.farmer.getClientId());
                            } else
                                detailsFragment.farmer.setClientId(AppUtils.generateUuid());

                            GeoMaster geoMaster = detailsFragment.registerActivity.getHelper().getGeoMaster(detailsFragment.selectedGeoId);
                            detailsFragment.farmer.setGeoId(detailsFragment.selectedGeoId);
                            // The land holding is converted by the unit helper, and the result is
                            // stored as both land holding and agriculture land holding; the other
                            // branch shows a server error and closes the screen.
                            Double convertedAmount = UnitConversionHelper.toPlantUnits(Double.valueOf(landHolding));
                            if (convertedAmount != UnitConversionHelper.noConversionValue) {
                                detailsFragment.farmer.setLandHolding(convertedAmount.toString());
                                detailsFragment.farmer.setAgricultureLandHolding(convertedAmount.toString());
                                if (detailsFragment.districtEt != null)
                                    detailsFragment.districtEt.setText(geoMaster.getNametoRoot());
                                if (detailsFragment.artxt5 != null && !detailsFragment.artxt5.isEmpty())
                                    detailsFragment.farmer.setDateOfBirth(DateUtils.formatServerDate(detailsFragment.registerActivity, detailsFragment.artxt5));
                                if (detailsFragment.genderLookup != null && detailsFragment.genderLookup.getShortCode() != null && !detailsFragment.genderLookup.getShortCode().equals("")) {
                                    // The gender short code is parsed as a byte; a non-numeric
                                    // code throws, and the outer catch then leaves no saved
                                    // farmer.
                                    detailsFragment.farmer.setSex(Byte.valueOf(detailsFragment.genderLookup.getShortCode()).byteValue());
                                }


                                // Extra details-page attributes are saved before the farmer row is
                                // inserted.
                                detailsFragment.saveAttributes();

                                detailsFragment.farmer.setAadharNo(detailsFragment.uid);
                                detailsFragment.farmer.setAddress2(address2);
                                detailsFragment.farmer.setTaluka(taluka);
                                detailsFragment.farmer.setVillage(village);
                                detailsFragment.farmer.setActivePlotCount(0);

                                if (Company.getCompanyDetails(detailsFragment.getActivity()).isGdprRequired()) {

                                    detailsFragment.farmer.setGdprConsent(true);

                                } else {
                                    detailsFragment.farmer.setGdprConsent(false);
                                }

                                TransactionStore<Farmers> farmerRepo = new ContentTransactionStore<>(detailsFragment.registerActivity);
                                Farmers farmerToSave = detailsFragment.farmer;
                                farmerRepo.insert2(farmerToSave);
                                detailsFragment.farmer = farmerToSave;

                                // A transaction record is written only for a brand-new farmer
                                // whose insert produced a local id.
                                if (detailsFragment.farmerLocalId == 0 && farmerToSave.get_id() > 0) {
                                    TransactionBuilder builder = new TransactionBuilder(detailsFragment.registerActivity);
                                    builder.farmer = detailsFragment.farmer;
                                    builder.transactionName = detailsFragment.getString(R.string.quick_add_tran);
                                    builder.entityType = "Farmers";
                                    builder.referenceId = detailsFragment.farmer.get_id();
                                    builder.location = detailsFragment.registerActivity.getCurrentLocation();
                                    builder.buildTransaction();
                                }


                                if (detailsFragment.farmer.get_id() > 0) {
                                    // The new local id is kept in the fragment before the photo
                                    // row and tags are saved against it.
                                    detailsFragment.farmerLocalId = detailsFragment.farmer.get_id();
                                    if (detailsFragment.photoFileName != null && !detailsFragment.photoFileName.isEmpty()) {
                                        detailsFragment.registerActivity.getHelper().saveFileMaster(detailsFragment.photoFileName, detailsFragment.farmer.get_id(), detailsFragment.getString(R.string.tabletype_farmerMaster));
                                    }

                                    try {
                                        detailsFragment.saveTags();
                                    } catch (Exception exception) {

                                    }

                                }

                                savedFarmer = detailsFragment.farmer;
                            } else {
                                detailsFragment.showToast(R.string.server_down_error);
                                detailsFragment.registerActivity.finish();
                                savedFarmer = null;
                            }
                        } else {
                            detailsFragment.showToast(R.string.enter_location);
                            savedFarmer = null;
                        }
                    } catch (Exception exception) {

                        savedFarmer = null;

                    }
                } else {
                    detailsFragment.registerActivity.showSoftKeyboard();
                    savedFarmer = null;
                }
                // The activity's farmer becomes the saved farmer, or null after any failure; the
                // code below proceeds only with a saved one.
                farmer = savedFarmer;

            }

            if (farmer != null && farmer.get_id() > 0) {
                farmerLocalId = farmer.get_id();
                GeoMaster farmerGeoMaster = getHelper().getGeoMaster(farmer.getGeoId());
                try {
                    // Forms come from the farmer's state; if the state lookup throws, surveyForms
                    // keeps its previous value.
                    surveyForms = getSurveyForms(getStateGeoMaster(farmerGeoMaster).getGeoId());
                } catch (IOException ex) {
                } catch (SQLException ex) {
                }
                if (surveyForms != null)
                Collections.sort(surveyForms, new Comparator() {

                    @Override
                    public int compare(Object o1, Object o2) {
                        return (((SurveyFormMaster) o1).getFormSequence() - (((SurveyFormMaster) o2).getFormSequence()));
                    }
                });
                if (surveyForms != null && !surveyForms.isEmpty()) {
                    headerFragment.farmer = farmer;
                    if (headerFragment.farmer != null) {
                        headerFragment.nameView.setText(headerFragment.farmer.getFirstName());
                        GeoMaster farmerGeo = headerFragment.getBaseActivity().getHelper().getGeoMaster(headerFragment.farmer.getGeoId());

                        // The phone line is shown only when both the geo ISD code and the mobile
                        // number exist; they are joined without a separator.
                        if (farmerGeo.getIsdCode() != null && headerFragment.farmer.getMobileNumber() != null) {
                            headerFragment.phoneView.setVisibility(View.VISIBLE);
                            headerFragment.phoneView.setText(farmerGeo.getIsdCode() + headerFragment.farmer.getMobileNumber());
                        } else {
                            headerFragment.phoneView.setVisibility(View.GONE);
                        }
                        headerFragment.addressView.setText(headerFragment.farmer.getAddress1());
                        headerFragment.geoView.setText(farmerGeo.getNametoRoot());

                        if (headerFragment.farmer.getPhoto() != null && !headerFragment.farmer.getPhoto().isEmpty()) {
                            // The photo loads from the base activity's photo path followed by the
                            // stored file name.
                            new ImageLoadTask(headerFragment.getBaseActivity().getPhotoPath() + headerFragment.farmer.getPhoto(), headerFragment.photoView).execute();
                            headerFragment.photoView.setBackgroundResource(0);
                        } else {
                            headerFragment.photoView.setImageResource(R.drawable.add_farmer);
                        }


                    }
                    androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.show(headerFragment);
                    headerCard.setVisibility(View.VISIBLE);
                    // Opens the first form and moves the index from -1 to 0 before the header
                    // transaction is committed.
                    handleNavigation(surveyForms.get(0).getSurveyFormId(), buttonId);
                    surveyFormTitle.setVisibility(View.VISIBLE);
                    surveyFormTitle.setText(surveyForms.get(0).getFormDisplayNameTrn());
                    updateNavigationButtons();
                    transaction.commit();
                } else {
                    // A farmer whose state has no eligible forms goes straight to the completion
                    // panel.
                    showCompletion();
                }

            }
        }
    }


    /**
     * Always builds a new details fragment for the given local id and replaces the current page
     * with it. The company GDPR flag is reloaded, because a survey form may have overwritten it.
     */
    public final void showFarmerDetails(int id) {
        Company company = Company.getCompanyDetails(this);
        gdprRequired = company != null && company.isGdprRequired();
        hideSoftKeyboard();
        detailsFragment = new AddFarmerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("farmerLocalId", id);
        bundle.putInt("EventId", eventId);
        bundle.putInt("EventLocalId", eventLocalId);
        bundle.putString("IdToRoot", idToRoot);
        bundle.putBoolean("gdprConsent", gdprRequired);
        detailsFragment.setArguments(bundle);
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentDetails, detailsFragment);
        headerCard.setVisibility(View.GONE);
        surveyFormTitle.setVisibility(View.GONE);
        transaction.commit();
    }

    /**
     * Loads the form by server id and takes its user-consent flag as the GDPR flag; an unknown id
     * shows a form with consent off. The farmer must already be saved, since its first name is
     * read. Each form is added to the back stack.
     */
    public final void showSurveyForm(int id) {
        SurveyFormMaster surveyForm = getHelper().getSurveyFormByServerId(id);
        if (surveyForm != null) {
            surveyFormTitle.setText(surveyForm.getFormDisplayNameTrn());
            gdprRequired = surveyForm.isUserConsent();
        } else
            gdprRequired = false;
        hideSoftKeyboard();
        detailsScrollView.fullScroll(ScrollView.FOCUS_UP);
        addFarmerFragment = new FarmerSurveyFragment();
        addFarmerFragment.surveyLoadListener = this;
        Bundle bundle = new Bundle();
        bundle.putInt("surveyFormServerId", id);
        bundle.putInt("farmerLocalId", farmerLocalId);
        bundle.putString("farmerName", farmer.getFirstName().trim());
        bundle.putBoolean("gdprConsent", gdprRequired);
        addFarmerFragment.setArguments(bundle);
        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_from_left, 0, 0);
        transaction.replace(R.id.fragmentDetails, addFarmerFragment);
        transaction.addToBackStack("AddFarmerFragment");
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        // The completion buttons (close and plot registration) only have listeners after
        // showCompletion.
        int id = view.getId();
        switch (id) {
            case R.id.tvClose:
                PrefsHelper.saveIsFarmerDataUpdated(this, true);
                finishWithResult(Boolean.FALSE);
                break;
            case R.id.tvNextButton:
                saveSurvey(id);
                break;
            case R.id.tvPreviousButton:
                showPreviousForm(id);
                break;
            case R.id.tvRegplot:
                // In event mode the caller is told to register a plot. Otherwise the sub-variety
                // masking operation, when active and visible, blocks plot registration; without
                // it, this screen finishes and opens RegisterPlotActivity for the farmer.
                if (eventId > 0) {
                    finishWithResult(Boolean.TRUE);
                } else {
                    UserOperation userOperation = getHelper().getUserOperation("SubVarietyMasking");
                    if ((userOperation != null && userOperation.isActive() && userOperation.isVisible())) {
                        showToast(R.string.sub_variey_masking_toast_msg);
                    } else {
                        finishWithResult(Boolean.FALSE);
                        Intent intent = new Intent(this, RegisterPlotActivity.class);
                        intent.putExtra("farmerLocalId", farmerLocalId);
                        intent.putExtra("isFromFarmerRegistration", true);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Writes one file row per non-empty image name and one for the signature, all linked to the
     * survey's local id.
     */
    public final void saveMedia(FarmerSurvey survey) {
        if (imagePaths != null && !imagePaths.isEmpty()) {
            for (String path : imagePaths) {
                if (path != null && !path.isEmpty())
                    saveFileMaster(survey, getString(R.string.image_file), path);
            }
        }
        if (addFarmerFragment != null && addFarmerFragment.hasSignatureFile()) {
            saveFileMaster(survey, getString(R.string.signature), addFarmerFragment.signatureFileName);
        }
    }

    /**
     * File rows are created unsynced and unpushed, tagged with the farmer survey table type and
     * the survey's local id.
     */
    public final void saveFileMaster(FarmerSurvey sourceSurvey, String type, String fileName) {
        FileMaster fileMaster = new FileMaster();
        fileMaster.setFileName(fileName);
        fileMaster.setFileType(type);
        fileMaster.setTableType(getString(R.string.tabletype_farmerSurvey));
        fileMaster.setTableLocalId(sourceSurvey.get_id());
        fileMaster.setSynced(false);
        fileMaster.setPushed(false);
        fileMasterRepo.insert2(fileMaster);
    }

    /**
     * Sets a result only when a farmer was saved; otherwise the screen finishes without setting
     * one, so the caller gets the default cancelled result.
     */
    public final void finishWithResult(boolean isRegisterPlotNeeded) {
        if (farmerLocalId > 0) {
            Intent i = new Intent();
            i.putExtra("farmerLocalId", farmerLocalId);
            i.putExtra("isRegisterPlotNeeded", isRegisterPlotNeeded);
            setResult(RESULT_OK, i);
        }
        finish();
    }

    @Override
    public void onLoaded() {

    }
}
