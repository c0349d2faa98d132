/*
 * Builds the survey form for one application plan entry. The ids, names and the application's
 * existing surveys come from the intent extras. The form master is loaded by form id at form level
 * 5, and one row of label, colon and field is added for each visible attribute, with each field
 * filled from the saved survey data that matches it. An image widget is then set up, hidden when
 * the form does not capture images, and loaded with the saved survey's non-signature files. Saving
 * is handed to SurveySubmitClickListener with the activity itself, and images returned with
 * request code 1100 are added to the widget.
 */
package com.lanterel.smartfarm.modules.elnotor.applicationplans.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDTO;
import com.lanterel.smartfarm.core.entity.dto.ElnoTorApplicationSurveyDataDTO;
import com.lanterel.smartfarm.core.entity.dto.FileMasterDTO;
import com.lanterel.smartfarm.core.entity.metadata.mapstruct.IElnoTorApplicationSurveyDataDTOToModel;
import com.lanterel.smartfarm.core.entity.models.ElnoTorApplicationSurveyData;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.elnotor.applicationplans.fragment.ApplicationInputHeaderFragment;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.alertimage.AlertImageWidget;
import app.dalmelor.listeners.SurveyDatePickerBinder;
import app.dalmelor.listeners.SurveyGroupComparator;
import app.dalmelor.listeners.SurveySpinnerBinder;
import app.dalmelor.listeners.SurveySubmitClickListener;
import app.database.LocalDataRepository;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;
import db.query.QueryBuilder;
import db.query.SelectQuery;

import app.analytics.AnalyticsLogger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApplicationSurveyDetailsActivity extends BaseActivity {

    public static final String TAG = ApplicationSurveyDetailsActivity.class.getSimpleName();
    public ApplicationInputHeaderFragment headerFragment;
    public int elnoTorApplicationLocalId;
    public boolean fromScheduledScreen;
    public int surveyFormServerId,surveyFormCount;

    public SurveyFormMaster surveyForm;
    public AlertImageWidget imageUploader;
    public List<FileMasterDTO> fileList = new ArrayList<>();

    public String cropName;
    public String farmerName;
    public String plotName;
    public LinearLayout attributeLayout;
    public FormViewFactory formBuilder;
    public List<SurveyFormAttributeGroups> attributeGroups;
    public AdvancedTextView saveSurveyButton;
    public ArrayList<ElnoTorApplicationSurveyDTO> applicationSurveys;
    public ElnoTorApplicationSurveyDTO selectedSurvey;
    public ArrayList<ElnoTorApplicationSurveyDTO> surveyDataList;
    /**
     * Stays true unless a saved survey with the same form id is found among the passed surveys.
     */
    public boolean isNewSurveyFlag = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.application_survey_details);
        AnalyticsLogger.logScreen(getApp(), getString(R.string.module_applicationSurveyDetails), this);

        setToolbar(R.string.inputPlan_lbl_inputSurveyDetails);
        headerFragment = (ApplicationInputHeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_input_header);
        attributeLayout = findViewById(R.id.ll_application_survey_attribute_layout);
        saveSurveyButton = findViewById(R.id.tv_save_survey_details);
        final Bundle b = getIntent().getExtras();
        // Without extras every id stays 0, the header fragment is never given its arguments, and
        // the form lookup below searches for form id 0.
        if(b != null) {
            int elnoTorLocalId = b.getInt("elnoTorLocalId");
            fromScheduledScreen = b.getBoolean("fromScheduledScreen");
            elnoTorApplicationLocalId = b.getInt("elnoTorApplicationLocalId");
            surveyFormServerId = b.getInt("surveyFormServerId");
            cropName = b.getString("cropName");
            farmerName = b.getString("farmerName");
            plotName = b.getString("plot");
            surveyFormCount = b.getInt("surveyFormCount");
            applicationSurveys = (ArrayList<ElnoTorApplicationSurveyDTO>) b.getSerializable("applicationSurvey");
            setHeaderWithFarmerDetails(farmerName,cropName,plotName,"",false);
            // set the application input header
            headerFragment.setHeaderArgs(elnoTorApplicationLocalId, fromScheduledScreen, surveyFormServerId);
        }

        // Created before the lookup so the field is non-null even when no form is found; it is
        // replaced when one is.
        formBuilder = new FormViewFactory();

        try {
            LocalDataRepository localDataRepository = new LocalDataRepository(this);
            SelectQuery query = new SelectQuery();
            query.addTable(SurveyFormMaster.class);
            query.setLimit(1);
            QueryBuilder selectBuilder = new QueryBuilder(query);
            try {
                // Both filters are combined with and, and the limit of 1 keeps only the first
                // matching form. If IllegalAccessException is thrown, it is swallowed and the
                // query may carry only part of its filters.
                selectBuilder.equalTo("SurveyFormId", surveyFormServerId);
                selectBuilder.equalTo("FormLevel", 5);
                selectBuilder.and(selectBuilder,selectBuilder);
            } catch (IllegalAccessException ex) {
            }
            surveyForm = (SurveyFormMaster) localDataRepository.findFirst(SurveyFormMaster.class, selectBuilder);

            LocalDataRepository localRepository = new LocalDataRepository(this);
            // With no matching form no rows or image widget are built, but the save button is
            // still wired at the end.
            if (surveyForm != null) {
                formBuilder = new FormViewFactory();
                List<SurveyFormAttributeMaster> attributes = getHelper().getSurveyFormAttributes(surveyForm.getSurveyFormId());
                formBuilder.spinnerListener = new SurveySpinnerBinder(this);
                formBuilder.dateListener = new SurveyDatePickerBinder(this);
                // 120dp label width and 40dp row height are converted to pixels, for example 240
                // and 80 on a density-2.0 screen.
                int leftWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                LinearLayout.LayoutParams colonlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                colonlayoutParams.gravity = Gravity.CENTER_VERTICAL;
                colonlayoutParams.setMargins(10, 0, 10, 0);
                LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, -2f);
                rootLayoutParams.setMargins(5, 20, 5, 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 50, 0, 0);

                if(applicationSurveys != null) {
                    // If several surveys carry the same form id, the last one wins.
                    for (ElnoTorApplicationSurveyDTO survey : applicationSurveys) {
                        if (survey.getSurveyFormId() == surveyFormServerId) {
                            selectedSurvey = survey;
                        }
                    }
                }
                selectedSurvey = selectedSurvey != null ? selectedSurvey : null;
                if (selectedSurvey != null) {
                    isNewSurveyFlag = false;
                }
                int i = 0;
                List<ElnoTorApplicationSurveyDataDTO> surveyDataDTOList = (selectedSurvey != null ? selectedSurvey.getElnoTorApplicationSurveyDataList() : null);
                // The saved data DTOs are mapped to model objects, and a missing survey or list
                // gives null and a length of 0.
                List<ElnoTorApplicationSurveyData> surveyDataList = (surveyDataDTOList != null ? IElnoTorApplicationSurveyDataDTOToModel.instance.mapToModel(surveyDataDTOList) : null);
                int surveyDataLength = surveyDataList != null ? surveyDataList.size() : 0;
                // The saved data is walked in step with the attributes, and i only advances when
                // the entry at i has the current attribute's id, so the data must be in attribute
                // order. Example: attributes A,B,C and data [A,C] give A a match (i=1), B no match
                // (C is next), and C a match (i=2).
                for (SurveyFormAttributeMaster attribute : attributes) {
                    // The data type is looked up for every attribute, including invisible ones,
                    // which still take part in the matching above.
                    String dataTypeName = getHelper().getSurveyDataType(attribute.getAttributeDatatypeId()).getDataTypeName();
                    ElnoTorApplicationSurveyData surveyData = null;
                    // The assignment inside the condition sets surveyData even when the ids
                    // differ, which is why the else branch resets it.
                    if (surveyDataLength > i && (surveyData = surveyDataList.get(i)).getSurveyFormAttributeId() == attribute.getSurveyFormAttributeId()) {
                        ++i;
                    } else {
                        surveyData = null;
                       }
                    String value = "";
                    // add values if is visible
                    if (attribute.isVisible()) {
                        // Reset for each visible attribute so ungrouped attributes get an empty
                        // option list rather than the previous attribute's options.
                        attributeGroups = new ArrayList<>();
                        // Only attributes with a positive group id get options: the active group
                        // rows, ordered by ValueSequence and then re-sorted with
                        // SurveyGroupComparator.
                        if (attribute.getGroupId() > 0) {
                            SelectQuery query1 = new SelectQuery();
                            query1.addTable(SurveyFormAttributeGroups.class);
                            query1.addOrder("ValueSequence", true);
                            QueryBuilder selectBuilder1 = new QueryBuilder(query1);
                            selectBuilder1.equalTo("GroupId", attribute.getGroupId());
                            selectBuilder1.equalTo("Active",1);
                            selectBuilder1.and(selectBuilder1,selectBuilder1);
                            attributeGroups =  (List<SurveyFormAttributeGroups>) localRepository.findAll(SurveyFormAttributeGroups.class, selectBuilder1);
                            Collections.sort(attributeGroups, new SurveyGroupComparator(this));
                        }
                        // label and colon layouts
                        String label = attribute.isMandatory() ? attribute.getAttributeDisplayNameTrn() + " *" : attribute.getAttributeDisplayNameTrn();
                        TextView labelView = formBuilder.createLabelView(this, 15f, Gravity.CENTER_VERTICAL, R.color.dark_grey, label);
                        labelView.setLayoutParams(new LinearLayout.LayoutParams(leftWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                        labelView.setPadding(5, 3, 0, 3);
                        TextView colonLabelView = formBuilder.createLabelView(this, 15f, Gravity.CENTER_VERTICAL, R.color.dark_grey, this.getString(R.string.colon));
                        colonLabelView.setLayoutParams(colonlayoutParams);
                        colonLabelView.setPadding(0, 3, 0, 3);
                        // check for value
                        if (surveyData != null) {
                            switch (dataTypeName.toLowerCase()) {
                                case "number":
                                    // An empty number stays "". Text that is not a number is
                                    // shown as stored.
                                    if (!surveyData.getAttributeValue().isEmpty()) {
                                        try {
                                            // Example: a stored "1234.5" is parsed as a BigDecimal
                                            // and formatted for the locale.
                                            value = NumberFormatUtils.formatDecimal(new BigDecimal(surveyData.getAttributeValue()), getLocale());
                                        } catch (NumberFormatException e) {
                                            value = surveyData.getAttributeValue();
                                        }
                                    }
                                    break;
                                case "datetime":
                                    // If parsing or formatting yields null, the raw stored text is
                                    // shown instead.
                                    value = DateUtils.formatDisplayDate(this, DateUtils.parseDate(this, surveyData.getAttributeValue()));
                                    if (value == null) value = surveyData.getAttributeValue();
                                    break;
                                default:
                                    value = surveyData.getAttributeValue();
                                    break;
                            }
                        } else if (!dataTypeName.equalsIgnoreCase("datetime") && FormViewFactory.isLabelType(dataTypeName)) {
                            value = attribute.getAttributeDisplayName();
                        }
                        View view;
                        int size = 1000;

                            view = formBuilder.createView(this, attribute.getSurveyFormAttributeId(), dataTypeName, value, true, attributeGroups, "", size);

                            if (view != null) {
                                view.setPadding(5, 3, 0, 3);
                                // Zero width with weight 3 lets the field fill the row after the
                                // fixed-width label and colon.
                                view.setLayoutParams(new LinearLayout.LayoutParams(0, height, 3));
                            }

                        LinearLayout linearLayout = formBuilder.createLayout(this, rootLayoutParams, LinearLayout.HORIZONTAL, Gravity.CENTER_VERTICAL, R.color.white);
                        linearLayout.setLayoutParams(layoutParams);
                        linearLayout.addView(labelView);
                        linearLayout.addView(colonLabelView);
                        // When createView returns null, the row holds only the label and the
                        // colon.
                        if (view != null) {
                            linearLayout.addView(view);
                        }
                        if (attributeLayout != null) {
                            attributeLayout.addView(linearLayout);
                        }
                    }
                }
                imageUploader = new AlertImageWidget(this, 0, null, getString(R.string.module_updateActivity), "SurveyImage");
                // The widget is always created when a form exists, so onActivityResult can use it,
                // but it is hidden for forms without image capture.
                if (!surveyForm.isImageCapture()){
                    imageUploader.hide();
                }
                if(selectedSurvey!=null && selectedSurvey.getFileDTO() != null && !selectedSurvey.getFileDTO().isEmpty()){
                    List<FileMasterDTO> fileList = selectedSurvey.getFileDTO();
                    Bundle args = new Bundle();
                    String filename = "";
                    // Names are joined with a trailing comma, for example "a.jpg,b.jpg,", and
                    // passed under the "Files" key.
                    for(FileMasterDTO file: fileList){
                        // signature files are left out of the image list
                        if(!file.getFileName().contains("Signature")) {
                            filename = filename + file.getFileName() + ",";
                        }
                    }
                    args.putString("Files", filename);
                    imageUploader.addFilesFromBundle(args);
                }
            }
        } catch (Exception e) {
            // Any failure stops building, and rows added before it stay on screen.
            Log.e(TAG, "Survey form building failed", e);
        }

       // Set outside the try block so the button is wired even when the form could not be built.
       saveSurveyButton.setOnClickListener(new SurveySubmitClickListener(this));
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check for the results
        Bundle args;
        // Only successful results for request code 1100 that carry data are handled. imageUploader
        // exists only if a survey form was found in onCreate.
        if (resultCode == Activity.RESULT_OK && requestCode == 1100 && data != null) {
            args = data.getExtras();
            if (args != null) {
                imageUploader.addFilesFromBundle(args);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
