/*
 * Shows a read-only list of survey answers recorded for one harvest, with a close button. The
 * harvest's local id from the intent selects its survey records. The first record's activity
 * identifies the form, and that activity's attribute data types, sorted by sequence, set the rows
 * and their order. Each row pairs an attribute's translated name with the answer stored for that
 * data type, or blank when none was recorded.
 */
package com.lanterel.smartfarm.modules.elnotor.receiveHarvest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.obj.ElnoTorHarvestSurveyDataDisplayModel;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;

import app.util.ActionCodes;
import app.harvest.HarvestSurveyAdapter;
import app.harvest.SequenceComparator;
import app.farmer.form.FormTextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HarvestDetailsFormActivity  extends BaseActivity implements View.OnClickListener {

    public RecyclerView recyclerView;
    public AdvancedTextView titleView;
    public Button closeButton;
    public int harvestLocalId;
    public List<ElnoTorHarvestSurveyDataDisplayModel> displayModels;
    public HarvestSurveyAdapter adapter;
    public List<ElnoTorHarvestSurveyData> surveyDataList;
    // Survey answers keyed by attribute data type id
    public HashMap<Integer, ElnoTorHarvestSurveyData> surveyDataByTypeId;
    public ActivityMaster activityMaster;
    public List<ActivityAttributeDataType> attributeDataTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_harvest_details_form);
        setToolbar(R.string.lbl_harvest_survey_form);

        // 0 is the default when the extra is missing, and it means nothing is loaded: no list and
        // no title.
        harvestLocalId = getIntent().getIntExtra("mElnoTorHarvestLocalId", 0);
        titleView = findViewById(R.id.atvHarvestDetalsFormName);
        recyclerView = findViewById(R.id.rvSurveyFormDetailsContainer);
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(this);

        displayModels = new ArrayList<>();


        if (harvestLocalId != 0) {
            surveyDataList = getHelper().getHarvestSurveyData(harvestLocalId);
            surveyDataByTypeId = new HashMap<>();
            if (surveyDataList != null && !surveyDataList.isEmpty()) {
                for (ElnoTorHarvestSurveyData elnoTorHarvestSurveyData : surveyDataList) {
                    // When two records share a data type id, the later one in the list replaces
                    // the earlier.
                    surveyDataByTypeId.put(elnoTorHarvestSurveyData.getAttributeDataTypeId(), elnoTorHarvestSurveyData);
                }

                // Only the first record's activity id is used, so the whole form is resolved from
                // one activity.
                activityMaster = getHelper().getActivityMaster(surveyDataList.get(0).getActivityId(), ActionCodes.CODE_ALT_TWO);
            }

            // An activity id of 0 is treated like a missing activity, and no attribute types are
            // fetched.
            if (activityMaster != null && activityMaster.getActivityId() != 0) {
                attributeDataTypes = getHelper().getActivityAttributeDataTypes(activityMaster.getActivityId());
            }

            if (attributeDataTypes != null && !attributeDataTypes.isEmpty()) {
                // Sorting first makes the row order follow the comparator's sequence, not database
                // order.
                Collections.sort(attributeDataTypes, new SequenceComparator(this));
                displayModels = new ArrayList<>();

                ElnoTorHarvestSurveyDataDisplayModel displayModel;

                for (ActivityAttributeDataType attributeDataType : attributeDataTypes) {
                    displayModel = new ElnoTorHarvestSurveyDataDisplayModel();
                    ActivityAttributesMaster attribute = getHelper().getActivityAttribute(attributeDataType.getAttributeId());
                    int dataTypeId = attributeDataType.getAttributeDataTypeId();
                    // This lookup links the form definition to the answers; data types with no
                    // stored answer get a null here.
                    ElnoTorHarvestSurveyData data = surveyDataByTypeId.get(dataTypeId);

                    if (attribute != null) {
                        // With no attribute master, the row keeps whatever default name the
                        // display model has.
                        displayModel.setAttributeName(attribute.getAttributeNameTrn());
                    }
                    if (data != null) {
                        displayModel.setAttributeValue(data.getAttributeValue());
                    } else {
                        // Rows without an answer are still listed, with an empty value.
                        displayModel.setAttributeValue("");
                    }
                    displayModels.add(displayModel);
                }

                // The adapter is attached only when attribute types exist; otherwise the list
                // stays empty.
                adapter = new HarvestSurveyAdapter(HarvestDetailsFormActivity.this, displayModels);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                FormTextUtils.setDefaultItemAnimator(recyclerView);
                recyclerView.setAdapter(adapter);
            }
        }

        // Outside the harvest-id block, so when the id is 0, activityMaster is still null and the
        // title is left unchanged.
        if (activityMaster != null) {
            titleView.setText(activityMaster.getActivityNameTrn());
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled; it ends the activity without saving anything.
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
                break;
        }
    }
}
