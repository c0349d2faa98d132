/*
 * Builds a data-driven survey form for one crop and plot from attribute definitions passed in the
 * launching intent, then checks the entries and returns them as a result list. onCreate reads the
 * extras, fills the header, looks up the short codes that date and time defaults are compared
 * with, and then starts SurveyFormLoadTask. The task's background step loads value lists,
 * attribute masters and data types from the database. Its UI step adds one row per attribute to
 * dynamicLayout and fills it with a configured default or, in edit mode, the earlier answer. Each
 * field is created with its attributeDataTypeId as id, which submitSurvey uses to find it again,
 * and multi-select choices are kept as text in selectedValues, which both loading and saving use.
 */
package com.lanterel.smartfarm.modules.surveyforms;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalAttributesModel;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.Crops;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestReestimateSurvey;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.survey.listeners.ReestimateClickListener;
import app.survey.listeners.ReestimateDatePickerBinder;
import app.survey.listeners.ReestimateLayoutBinder;
import app.survey.listeners.ReestimateSelectionListener;
import app.survey.listeners.ReestimateSpinnerBinder;
import app.survey.listeners.ReestimateTimePickerBinder;
import app.ui.calc.CalcEditText;
import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.database.DatabaseHelper;
import app.farmer.form.FormTextUtils;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;
import app.util.TimePickers;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are public and are read or written both by instance code and by the static submitSurvey.
 * Several of them, such as dataType and attributesMaster, are overwritten once per attribute, so
 * after a pass they hold the values of the last attribute processed.
 */
public class ElnoTorHarvestReestimateSurveyActivity extends BaseActivity {

    public AdvancedTextView saveButton;
    /**
     * Container for every per-attribute row. submitSurvey finds each field inside it with
     * findViewById on the attribute's attributeDataTypeId.
     */
    public LinearLayout dynamicLayout;
    /**
     * Both are MATCH_PARENT wide and WRAP_CONTENT high. They are only created in onPostExecute, so
     * they stay null until the load task has finished.
     */
    public LinearLayout.LayoutParams matchWidthParams, wideFieldParams;
    /**
     * Comes from the intent extras and drives both building the rows and submitSurvey, in the same
     * list order. It stays null when the intent has no extras.
     */
    public List<ActivityAttributeDataType> attributeDataTypes;
    /**
     * Created in onPostExecute with the four reestimate listeners attached. Its numericEditors
     * list is emptied there once any configured default was seen.
     */
    public FormViewFactory viewBuilder;
    public ActivityAttributesMaster attributesMaster;
    /**
     * submitSurvey reads dropdown answers only while this is non-null. No code in this class
     * assigns it.
     */
    public AttributeValueMaster currentValueMaster;
    /**
     * Maps attributeDataTypeId, which is also the multi-select view id, to the comma-joined label
     * text of the chosen items. Loading seeds it with defaults, the selection listener replaces
     * entries, and submitSurvey reads the text back as the answer.
     */
    public HashMap<Integer, String> selectedValues = new HashMap<>();
    /**
     * In edit mode this holds the earlier answers read from the intent. It is only used to fill
     * previousSurveys.
     */
    public List<ElnoTorHarvestReestimateSurvey> reestimateSurveys;
    public DataType dataType;
    /**
     * Short codes from the DataTimeDefaultValueConfig lookup table. A datetime or time attribute
     * gets a filled default only when its default value type equals one of them. If its lookup row
     * is absent the code stays null, and no non-null type then matches it.
     */
    public String currentShortCode;
    public String specifiedShortCode;
    /**
     * hasAdditionalAttributes becomes true for the whole form as soon as any attribute has a
     * non-empty additional attributes string, and submitSurvey uses it to decide whether to run
     * range checks at all. editMode comes from the "editForm" extra.
     */
    public boolean hasAdditionalAttributes, editMode;
    public String formName = "";
    /**
     * Earlier answers keyed by attributeDataTypeId, so that each row built in onPostExecute can
     * look up its own.
     */
    public HashMap<Integer, ElnoTorHarvestReestimateSurvey> previousSurveys = new HashMap<>();
    /**
     * Read from the extras and passed unchanged to createFieldView for the field types routed
     * there.
     */
    public int elnoTorId, planId, cropTypeId;
    public boolean hasOverriddenField;
    /**
     * Set when at least one attribute has a non-empty configured default. It decides whether the
     * calculator editors are emptied at the end of onPostExecute.
     */
    public boolean hasDefaultValues = false;
    public AdvancedTextView noteView;

    // Static entry point to build the selectable items of a multi-select field.
    public static List<SelectableItem> buildSpinnerItems(ElnoTorHarvestReestimateSurveyActivity activity, Object items) {
        // Delegates to toSpinnerItems. A null argument gives an empty list.
        return activity.toSpinnerItems(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harvestreestimate_survey_form_layout);
        // Without extras, the fields keep their initial values: attributeDataTypes stays null, the
        // load task builds no rows, and the toolbar gets the empty formName.
        Bundle extras = getIntent().getExtras();
        if (extras != null && !extras.isEmpty()) {
            hasOverriddenField = extras.getBoolean("hasOverriddenField");
            attributeDataTypes = (List<ActivityAttributeDataType>) extras.getSerializable("ActivityAttributeDataType");
            editMode = extras.getBoolean("editForm");
            if (editMode) {
                // Earlier answers are indexed by attributeDataTypeId. If two answers share an id,
                // the later one in the list replaces the earlier one in the map.
                reestimateSurveys = (List<ElnoTorHarvestReestimateSurvey>) extras.getSerializable("reEstimateSurveyData");
                for (ElnoTorHarvestReestimateSurvey survey : reestimateSurveys) {
                    previousSurveys.put(survey.getAttributeDataTypeId(), survey);
                }
            }
            String farmerName = extras.getString("farmerName");
            Crops crop = (Crops) extras.getSerializable("crop");
            String cropName = "";
            if (crop != null) {
                // Header crop text joins the crop name and the crop type description with " - ".
                // It stays empty when no crop was passed.
                cropName = crop.getCropNameTrn() + " - " + crop.getCropTypeDescTrn();
            }
            String plot = extras.getString("plot");
            formName = extras.getString("formName");
            elnoTorId = extras.getInt("elnoTorId");
            planId = extras.getInt("planId");
            cropTypeId = extras.getInt("cropTypeId");

            // Missing sub-variety extras fall back to an empty name and an unmasked header.
            String subVarietyNameTrn = extras.getString("subVarietyNameTrn", "");
            boolean isSubVarietyMasked = extras.getBoolean("isSubVarietyMasked", false);
            setHeaderWithFarmerDetails(farmerName, cropName, plot, subVarietyNameTrn, isSubVarietyMasked);
        }
        // Runs after the extras have been read because formName comes from them.
        setToolbar(formName, false);

        saveButton = (AdvancedTextView) findViewById(R.id.atvSave);
        dynamicLayout = (LinearLayout) findViewById(R.id.llDynamicLayout);
        noteView = (AdvancedTextView) findViewById(R.id.atv_note);
        // The note string resource is treated as HTML, so its markup is rendered rather than shown
        // as text.
        noteView.setText(Html.fromHtml(getString(R.string.standard_attribute_note)));
        // Save taps go to ReestimateClickListener, which is bound to this activity.
        saveButton.setOnClickListener(new ReestimateClickListener(this));

        // All three lookups use the same config table. They run on the main thread before the load
        // task starts, so currentShortCode and specifiedShortCode are already set when
        // onPostExecute compares default value types with them.
        LookupValues lookupValues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Current), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (lookupValues != null) {
            currentShortCode = lookupValues.getShortCode();
        }

        LookupValues specifiedLookupValues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Specified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (specifiedLookupValues != null) {
            specifiedShortCode = specifiedLookupValues.getShortCode();
        }

        LookupValues notSpecifiedLookupValues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_NotSpecified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (notSpecifiedLookupValues != null) {
            String notSpecifiedShortCode = notSpecifiedLookupValues.getShortCode();
        }



        // Started last, after the short codes and editMode are set, because onPostExecute reads
        // them. The task is given the attribute list read from the extras.
        new SurveyFormLoadTask(attributeDataTypes).execute();
    }

    /**
     * Database reads happen in doInBackground, and every view is created in onPostExecute on the
     * UI thread. The two steps exchange one Bundle per attribute.
     */
    public class SurveyFormLoadTask extends AsyncTask<Void, Void, List<Bundle>> {
        public List<ActivityAttributeDataType> attributeTypes;

        public SurveyFormLoadTask(List<ActivityAttributeDataType> attributeDataTypes) {
            attributeTypes = attributeDataTypes;
        }

        @Override
        public void onPreExecute() {
            // The progress dialog stays up until closeProgress at the end of onPostExecute.
            showProgress(getString(R.string.please_wait));
        }

        @Override
        public List<Bundle> doInBackground(Void... voids) {
            List<Bundle> dataList = new ArrayList<>();
            DatabaseHelper helper = getHelper();

            if (attributeTypes != null) {
                for (ActivityAttributeDataType activityAttributeDataType : attributeTypes) {
                    List<AttributeValueMaster> attributeValueMaster = new ArrayList<>();
                    // Only attributes with a positive group id have a value list. The others keep
                    // an empty list, never null, so the isEmpty checks in onPostExecute work for
                    // them too.
                    if (activityAttributeDataType.getGroupId() > 0) {
                        attributeValueMaster = helper.findAttributeValues(activityAttributeDataType.getGroupId());
                    }
                    // The master and data type are fetched by the attribute's ids. A null master
                    // gives an empty label later on.
                    ActivityAttributesMaster attributesMaster = helper.findActivityAttributesMaster(activityAttributeDataType.getAttributeId());
                    DataType mDataType = helper.getDataType(activityAttributeDataType.getDataTypeId());

                    // These four keys are read back under the same names in onPostExecute.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("activityAttributeDataType", activityAttributeDataType);
                    bundle.putSerializable("attributeValueMasterList", (ArrayList<AttributeValueMaster>) attributeValueMaster);
                    bundle.putSerializable("mDataType", mDataType);
                    bundle.putSerializable("activityAttributesMaster", attributesMaster);

                    dataList.add(bundle);
                }
            }

            return dataList;
        }

        @Override
        public void onPostExecute(List<Bundle> bundles) {
            super.onPostExecute(bundles);
            // The two parameter sets are identical and are shared by every row, label and widget.
            matchWidthParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            wideFieldParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The factory gets listeners for spinners, multi-selects, date pickers and time
            // pickers, all bound to this activity, before any field is created, so every widget it
            // builds can report back.
            viewBuilder = new FormViewFactory(hasOverriddenField, 10);
            viewBuilder.spinnerListener = new ReestimateSpinnerBinder(ElnoTorHarvestReestimateSurveyActivity.this);
            viewBuilder.multiSelectListener = new ReestimateLayoutBinder(ElnoTorHarvestReestimateSurveyActivity.this);
            viewBuilder.dateListener = new ReestimateDatePickerBinder(ElnoTorHarvestReestimateSurveyActivity.this);
            viewBuilder.timeListener = new ReestimateTimePickerBinder(ElnoTorHarvestReestimateSurveyActivity.this);

            for (Bundle bundle : bundles) {
                ActivityAttributeDataType attributeDataType = (ActivityAttributeDataType) bundle.getSerializable("activityAttributeDataType");
                List<AttributeValueMaster> attributeValueMaster = (ArrayList<AttributeValueMaster>) bundle.getSerializable("attributeValueMasterList");
                // dataType and attributesMaster are activity fields, overwritten for each bundle.
                // They hold the current attribute's values during this loop iteration.
                dataType = (DataType) bundle.getSerializable("mDataType");
                attributesMaster = (ActivityAttributesMaster) bundle.getSerializable("activityAttributesMaster");

                // Each attribute gets its own white vertical container. It is added to
                // dynamicLayout even when no widget was built for it.
                LinearLayout linearLayout = viewBuilder.createLayout(ElnoTorHarvestReestimateSurveyActivity.this, matchWidthParams, LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL, R.color.white);

                String attributeLabel = (attributesMaster != null) ? attributesMaster.getAttributeNameTrn() : "";
                // Mandatory attributes get " *" appended. For example, "Yield" becomes "Yield *",
                // and that text is used both for labelView and as the label passed to the factory.
                if (attributeDataType != null)
                    attributeLabel = FormTextUtils.startBuilder(attributeLabel).append(attributeDataType.isMandatory() ? " *" : "").toString();
                TextView labelView = viewBuilder.createLabelView(ElnoTorHarvestReestimateSurveyActivity.this, 15.0F, Gravity.CENTER_VERTICAL, R.color.grey9, attributeLabel);
                labelView.setLayoutParams(matchWidthParams);
                labelView.setPadding(10, 0, 0, 0);

                // The inline label passed to the widget is the attribute label only when
                // FormViewFactory.isLabelType accepts the type name and the type is not datetime.
                // Otherwise it is empty.
                String label = !dataType.getDataTypeName().equalsIgnoreCase("datetime") && FormViewFactory.isLabelType(dataType.getDataTypeName()) ? attributeLabel : "";

                View viewWidget = null;
                // Data type ids 6 and 2 are built with createFieldView, which also receives the
                // calculator formula, the system attribute name and the elnoTor, plan and crop
                // type ids. The two calls differ only in the boolean after the formula. All other
                // types go through createView. In every case the id argument is
                // attributeDataTypeId, the same id submitSurvey searches dynamicLayout for.
                if (attributeDataType != null && attributeDataType.getDataTypeId() == 6) {
                    viewWidget = viewBuilder.createFieldView(ElnoTorHarvestReestimateSurveyActivity.this, attributeDataType.getAttributeDataTypeId(), dataType.getDataTypeName(), label, true, attributeValueMaster, attributeLabel, attributeDataType.getCalculatorFormula(), true, attributeDataType.getSystemAttributeName(), 500, elnoTorId, planId, cropTypeId);
                } else if (attributeDataType != null && attributeDataType.getDataTypeId() == 2) {
                    viewWidget = viewBuilder.createFieldView(ElnoTorHarvestReestimateSurveyActivity.this, attributeDataType.getAttributeDataTypeId(), dataType.getDataTypeName(), label, true, attributeValueMaster, attributeLabel, attributeDataType.getCalculatorFormula(), false, attributeDataType.getSystemAttributeName(), 500, elnoTorId, planId, cropTypeId);
                } else if (attributeDataType != null) {
                    viewWidget = viewBuilder.createView(ElnoTorHarvestReestimateSurveyActivity.this, attributeDataType.getAttributeDataTypeId(), dataType.getDataTypeName(), label, true, attributeValueMaster, attributeLabel, 500);
                }

                if (viewWidget != null) {
                    viewWidget.setPadding(15, 0, 15, 20);
                    // Text and Number widgets and those with data type id 6 are added alone. Every
                    // other widget gets labelView added above it in the row.
                    if (dataType.getDataTypeName().equals("Text") || dataType.getDataTypeName().equals("Number") || attributeDataType.getDataTypeId() == 6) {
                        viewWidget.setLayoutParams(matchWidthParams);
                        linearLayout.addView(viewWidget);
                    } else {
                        viewWidget.setLayoutParams(wideFieldParams);
                        linearLayout.addView(labelView);
                        linearLayout.addView(viewWidget);
                    }
                }

                dynamicLayout.addView(linearLayout);
                // The whole container is made focusable in touch mode after each row is added.
                dynamicLayout.setFocusable(true);
                dynamicLayout.setFocusableInTouchMode(true);

                if (attributeDataType != null) {
                    AdditionalAttributesModel additionalAttributesModel = null;
                    // A non-empty additional attributes string marks this attribute and also sets
                    // the form-wide flag. submitSurvey parses the same string again for its own
                    // checks.
                    boolean typeHasAdditionalAttributes = attributeDataType.getAdditionalAttributes() != null && !attributeDataType.getAdditionalAttributes().isEmpty();
                    if (typeHasAdditionalAttributes) {
                        hasAdditionalAttributes = true;
                        // A parse failure is only logged. The model stays null while
                        // typeHasAdditionalAttributes is already true, so this attribute gets an
                        // empty default.
                        try {
                            additionalAttributesModel = LoganSquare.parse(attributeDataType.getAdditionalAttributes(), AdditionalAttributesModel.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    String defaultValue = "";
                    // When this attribute carries additional attributes, it takes its default
                    // only from its own parsed model, which gives an empty default when it has
                    // none, and getDefaultValue() is ignored.
                    if (typeHasAdditionalAttributes) {
                        if (additionalAttributesModel != null && additionalAttributesModel.getDefaultValue() != null)
                            defaultValue = additionalAttributesModel.getDefaultValue();
                    } else {
                        if (attributeDataType.getDefaultValue() != null)
                            defaultValue = attributeDataType.getDefaultValue();
                    }
                    // hasDefaultValues is set before the edit-mode override below, so it reflects
                    // configured defaults only. One attribute with a non-empty default is enough
                    // to set it.
                    if (defaultValue != null && !defaultValue.isEmpty())
                        hasDefaultValues = true;

                    // In edit mode, an earlier answer for the same attributeDataTypeId replaces
                    // the configured default, even when that answer is empty or null. When there
                    // is no earlier answer, the configured default stays.
                    if (editMode) {
                        if (previousSurveys != null && !previousSurveys.isEmpty() && previousSurveys.get(attributeDataType.getAttributeDataTypeId()) != null) {
                            defaultValue = previousSurveys.get(attributeDataType.getAttributeDataTypeId()).getAttributeValue();
                        }
                    }
                    // Only attributes with a value group become spinners.
                    // FormViewFactory.isMultiSelect on the type name then chooses between a
                    // multi-select and a single spinner.
                    boolean isSpinnerView = Boolean.FALSE;
                    boolean isMultiSpinnerView = Boolean.FALSE;
                    if (attributeDataType.getGroupId() > 0) {
                        if (FormViewFactory.isMultiSelect(dataType.getDataTypeName()))
                            isMultiSpinnerView = Boolean.TRUE;
                        else
                            isSpinnerView = Boolean.TRUE;
                    }
                    // Multi-selects with an empty value list or an empty default are left as the
                    // factory built them.
                    if (isMultiSpinnerView) {
                        final MultiSelectSpinner spinner = (MultiSelectSpinner) viewWidget;
                        if (!attributeValueMaster.isEmpty() && defaultValue != null && !defaultValue.isEmpty()) {
                            if (editMode) {
                                // Edit-mode answers are stored label text, so they are split on
                                // commas and compared with each item's trimmed label. For example,
                                // a stored "Red, Blue" checks the items labelled "Red" and "Blue".
                                // The stored string is put into selectedValues unchanged before
                                // the spinner is bound, so it is returned as it is unless the user
                                // changes the selection.
                                String[] selectedItems = defaultValue.split(",");
                                ArrayList<SelectableItem> mSelectableItems = (ArrayList<SelectableItem>) toSpinnerItems(attributeValueMaster);
                                for (int i = 0; i < mSelectableItems.size(); i++) {
                                    String previousValue = mSelectableItems.get(i).label;
                                    previousValue = (previousValue != null) ? previousValue.trim() : "";
                                    for (int j = 0; j < selectedItems.length; j++) {
                                        String currentValue = selectedItems[j].trim();
                                        if (currentValue.equals(previousValue)) {
                                            mSelectableItems.get(i).checked = true;
                                        }
                                    }
                                }
                                selectedValues.put(attributeDataType.getAttributeDataTypeId(), defaultValue);
                                showSelectionDialog(spinner, mSelectableItems, attributeDataType.getAttributeDataTypeId());
                            } else {
                                // A new form's default lists attribute value ids. They are
                                // compared with item.count, which toSpinnerItems fills with
                                // getAttributeValueId.
                                List<SelectableItem> items = spinner.getItems();
                                final int viewId = attributeDataType.getAttributeDataTypeId();
                                final List<SelectableItem> selectedItems = items;
                                // The default is only applied when the spinner really carries this
                                // attribute's id.
                                if (viewId == spinner.getId()) {
                                    if (!defaultValue.isEmpty()) {
                                        String[] previousValue = defaultValue.split(",");
                                        List<String> selectedLabels = new ArrayList<>();
                                        for (String id : previousValue) {
                                            for (SelectableItem item : selectedItems) {
                                                // Each comma part is used untrimmed, so it must be a
                                                // plain integer for Integer.parseInt. For example,
                                                // "3,7" checks the items with ids 3 and 7 and stores
                                                // their labels joined by commas, such as "Red,Blue",
                                                // which is the same label form that edit mode reads
                                                // back. An id with no matching item is skipped.
                                                if (item.count == Integer.parseInt(id)) {
                                                    item.checked = true;
                                                    selectedLabels.add(item.label);
                                                    break;
                                                }
                                            }
                                        }
                                        String selectedValue = TextUtils.join(",", selectedLabels);
                                        selectedValues.put(viewId, selectedValue);
                                        MultiSelectSpinner viewSpinner = (MultiSelectSpinner) viewWidget;
                                        // The spinner is given the list with the checked flags
                                        // set, the joined label as display text, and a listener
                                        // that is bound to this activity and this spinner.
                                        viewSpinner.setData(selectedItems, selectedValue, -1, new ReestimateSelectionListener(ElnoTorHarvestReestimateSurveyActivity.this, viewSpinner));
                                    }
                                }
                            }
                        }
                    } else if (dataType.getDataTypeName() != null && FormViewFactory.isKnownType(dataType.getDataTypeName())) {
                        // Single spinners are preselected only when a value list and a non-empty
                        // default both exist. Otherwise the spinner keeps the factory's initial
                        // selection.
                        if (isSpinnerView) {
                            Spinner spinner = (Spinner) viewWidget;
                            if (!attributeValueMaster.isEmpty() && defaultValue != null && !defaultValue.isEmpty()) {
                                for (AttributeValueMaster master : attributeValueMaster) {
                                    // Edit mode matches the saved value (getValue), as submitSurvey
                                    // stores it. A new form's default is an attribute value id and
                                    // must parse as an integer. The index passed to setSelection is the
                                    // position in attributeValueMaster, so the spinner's items
                                    // must be in that same order.
                                    if (editMode) {
                                        if (defaultValue.equals(master.getValue())) {
                                            spinner.setSelection(attributeValueMaster.indexOf(master));
                                            break;
                                        }
                                    } else {
                                        if (Integer.parseInt(defaultValue) == master.getAttributeValueId()) {
                                            spinner.setSelection(attributeValueMaster.indexOf(master));
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            // Only datetime, time, text, number and calculator are filled here.
                            // Other known types, such as bit, keep whatever the factory set.
                            if (dataType.getDataTypeName().equalsIgnoreCase("datetime")) {
                                // For a new form whose attribute has additional attributes, the default value
                                // type picks the source. The current short code fills in the
                                // current date and time, and the specified short code reformats
                                // the configured default for display. Any other type leaves the
                                // field empty with no picker touch attached here.
                                if (typeHasAdditionalAttributes && !editMode) {
                                    String defaultValueType = additionalAttributesModel != null ? additionalAttributesModel.getDefaultValueType() : null;
                                    if (defaultValueType != null && defaultValueType.equals(currentShortCode)) {
                                        defaultValue = DateUtils.currentDateTime(ElnoTorHarvestReestimateSurveyActivity.this);
                                        EditText editText = (EditText) viewWidget;
                                        editText.setText(defaultValue);
                                        DatePickers.attachDatePickerTouch(viewWidget);
                                    } else if (defaultValueType != null && defaultValueType.equals(specifiedShortCode)) {
                                        defaultValue = DateUtils.toDisplayDateString(ElnoTorHarvestReestimateSurveyActivity.this, defaultValue);
                                        EditText editText = (EditText) viewWidget;
                                        editText.setText(defaultValue);
                                        DatePickers.attachDatePickerTouch(viewWidget);
                                    }
                                } else {
                                    // Edit mode and attributes without additional attributes use the
                                    // saved or configured value as it is, converted for display.
                                    if (defaultValue != null && !defaultValue.isEmpty()) {
                                        defaultValue = DateUtils.toDisplayDateString(ElnoTorHarvestReestimateSurveyActivity.this, defaultValue);
                                        EditText editText = (EditText) viewWidget;
                                        editText.setText(defaultValue);
                                        DatePickers.attachDatePickerTouch(viewWidget);
                                    }
                                }

                            } else if (dataType.getDataTypeName().equalsIgnoreCase("time")) {
                                // Follows the same choice as datetime, but the current short code
                                // fills in only the current time. Both cases pass through
                                // to12HourTime, and the field is made clearable instead of getting
                                // a date picker touch.
                                if (typeHasAdditionalAttributes && !editMode) {
                                    String defaultValueType = additionalAttributesModel != null ? additionalAttributesModel.getDefaultValueType() : null;
                                    if (defaultValueType != null && defaultValueType.equals(currentShortCode)) {
                                        defaultValue = DateUtils.currentTime();
                                        defaultValue = DateUtils.to12HourTime(defaultValue);
                                        EditText editText = (EditText) viewWidget;
                                        editText.setText(defaultValue);
                                        TimePickers.makeClearable(viewWidget);
                                    } else if (defaultValueType != null && defaultValueType.equals(specifiedShortCode)) {
                                        defaultValue = DateUtils.to12HourTime(defaultValue);
                                        EditText editText = (EditText) viewWidget;
                                        editText.setText(defaultValue);
                                        TimePickers.makeClearable(viewWidget);
                                    }
                                } else {
                                    if (defaultValue != null && !defaultValue.isEmpty()) {
                                        defaultValue = DateUtils.to12HourTime(defaultValue);
                                        EditText editText = (EditText) viewWidget;
                                        editText.setText(defaultValue);
                                        TimePickers.makeClearable(viewWidget);
                                    }
                                }
                            } else if (dataType.getDataTypeName().toLowerCase().equals("text")) {
                                // A text widget is a LinearLayout whose EditText is child 1. The
                                // default is set without an emptiness check.
                                LinearLayout layout = (LinearLayout) viewWidget;
                                EditText editText = (EditText) layout.getChildAt(1);
                                editText.setText(defaultValue);
                            } else if (dataType.getDataTypeName().toLowerCase().equals("number")) {
                                // Number defaults must be plain decimal strings that BigDecimal
                                // accepts, such as "12.5". They are displayed through
                                // formatDecimal with the activity's locale.
                                if (defaultValue != null && !defaultValue.isEmpty()) {
                                    LinearLayout layout = (LinearLayout) viewWidget;
                                    NumericEditText editText = (NumericEditText) layout.getChildAt(1);
                                    editText.setText(NumberFormatUtils.formatDecimal(new BigDecimal(defaultValue), getLocale()));
                                }
                            } else if (dataType.getDataTypeName().toLowerCase().equals("calculator")) {
                                // Calculator defaults go through the same BigDecimal parse and
                                // locale formatting as number defaults, into child 1 of the
                                // widget's LinearLayout.
                                if (defaultValue != null && !defaultValue.isEmpty()) {
                                    LinearLayout layout = (LinearLayout) viewWidget;
                                    NumericEditText editText = (NumericEditText) layout.getChildAt(1);
                                    editText.setText(NumberFormatUtils.formatDecimal(new BigDecimal(defaultValue), getLocale()));
                                }
                            }
                        }
                    }
                }
            }
            // After all rows are built, if any configured default was seen, every editor in the
            // factory's numericEditors list is set to empty text.
            if (viewBuilder != null) {
                List<CalcEditText> calcViews = viewBuilder.numericEditors;
                if (calcViews != null) {
                    if (hasDefaultValues && !calcViews.isEmpty()) {
                        for (CalcEditText calcView : viewBuilder.numericEditors) {
                            calcView.setText("");
                        }
                    }
                }
            }
            // Closes the dialog opened in onPreExecute, once all rows have been added.
            closeProgress();
        }

    }

    /**
     * Turns a list of AttributeValueMaster into SelectableItems in the same order, all unchecked,
     * with count holding the attribute value id and label holding the translated value. A null
     * argument gives an empty list.
     */
    public final List<SelectableItem> toSpinnerItems(Object items) {
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        if (items != null) {
            List<AttributeValueMaster> options = (List) items;
            int count = options.size();
            for (int i = 0; i < count; i++) {
                AttributeValueMaster itemCount = options.get(i);
                SelectableItem item = new SelectableItem();
                item.count = itemCount.getAttributeValueId();
                item.label = itemCount.getValueTrn();
                item.checked = false;
                selectableItems.add(item);
            }
        }
        return selectableItems;
    }

    /**
     * Binds a prepared item list to a multi-select, but only when dataTypeId matches the spinner's
     * id. Otherwise nothing happens. The display text comes from selectedValues and falls back to
     * the "select" label when there is no entry.
     */
    public final void showSelectionDialog(final MultiSelectSpinner spinner, final List<SelectableItem> selectableItems, final int dataTypeId) {
        if (dataTypeId == spinner.getId()) {
            // In edit mode, onPostExecute puts the stored answer into selectedValues just before
            // this call, so the spinner opens showing that answer.
            String selectedValue = FormTextUtils.lookupById(spinner, selectedValues);
            if (selectedValue == null)
                selectedValue = getString(R.string.selectLabel);
            spinner.setData(selectableItems, selectedValue, -1, new MultiSelectSpinner.OnSelectionListener() {
                @Override
                public void onSelectionChanged(List<SelectableItem> selectedItems) {
                    String selectedItemText = spinner.getSelectedItem().toString();
                    selectedValues.put(spinner.getId(), selectedItemText);
                }

                @Override
                public void onOpened() {
                    // Hide the keyboard while the selection is open.
                    hideSoftKeyboard();
                }
            });
        }
    }

    /**
     * Static save routine that reads every field of the given activity. It shows a message at the
     * first failing check and then stops, so the activity stays open and no result is set. When
     * every check passes, it returns the answers and finishes.
     */
    public static void submitSurvey(ElnoTorHarvestReestimateSurveyActivity harvestReestimateSurveyActivity) {
        List<ElnoTorHarvestReestimateSurvey> reestimateSurveys = new ArrayList<>();
        DataType dataType;
        boolean status = true;
        // Attributes are checked in the order passed in the intent. A failing check sets status to
        // false and breaks out of the loop, so later attributes are not checked.
        for (ActivityAttributeDataType attributeDataType : harvestReestimateSurveyActivity.attributeDataTypes) {
            AdditionalAttributesModel additionalAttributesModel = null;
            // The additional attributes string is parsed again here. If parsing fails, the error
            // is only logged and the model stays null, which switches off this attribute's range
            // checks below.
            if (attributeDataType.getAdditionalAttributes() != null && !attributeDataType.getAdditionalAttributes().isEmpty()) {
                try {
                    additionalAttributesModel = LoganSquare.parse(attributeDataType.getAdditionalAttributes(), AdditionalAttributesModel.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A new answer object is made for each attribute. Its attributeValue stays null unless
            // a branch below sets it, and answers with a null value are dropped at the end.
            ElnoTorHarvestReestimateSurvey survey = new ElnoTorHarvestReestimateSurvey();
            // attributesMaster and dataType are refreshed for each attribute because the messages
            // and type checks below read them from the activity's fields.
            harvestReestimateSurveyActivity.attributesMaster = harvestReestimateSurveyActivity.getHelper().findActivityAttributesMaster(attributeDataType.getAttributeId());
            dataType = harvestReestimateSurveyActivity.getHelper().getDataType(attributeDataType.getDataTypeId());
            harvestReestimateSurveyActivity.dataType = dataType;
            // A calculator field must contain input whether or not it is mandatory. An empty one
            // stops the save with a message that names the attribute.
            if (dataType.getDataTypeName().equalsIgnoreCase("calculator")) {
                NumericEditText mCalcEditText = (NumericEditText) harvestReestimateSurveyActivity.dynamicLayout.findViewById(attributeDataType.getAttributeDataTypeId());
                if(FormTextUtils.isInputEmpty(mCalcEditText))
                {
                    harvestReestimateSurveyActivity.showToast(harvestReestimateSurveyActivity.getString(R.string.toast_calculatedattributemandatory, harvestReestimateSurveyActivity.attributesMaster.getAttributeNameTrn()));
                    status = false;
                    break;
                }
            }
            if (FormViewFactory.isMultiSelect(harvestReestimateSurveyActivity.dataType.getDataTypeName())) {
                MultiSelectSpinner spinner = harvestReestimateSurveyActivity.dynamicLayout.findViewById(attributeDataType.getAttributeDataTypeId());
                // A multi-select is read only when a view with this id exists. Otherwise the
                // attribute gets no answer.
                if (spinner != null && spinner.getId() == attributeDataType.getAttributeDataTypeId()) {
                    String selectedValue = FormTextUtils.lookupById(spinner, harvestReestimateSurveyActivity.selectedValues);
                    if (attributeDataType.isMandatory()) {
                        // A null entry, or one equal to the "select" label text, counts as no
                        // choice.
                        if (selectedValue == null || selectedValue.equalsIgnoreCase(harvestReestimateSurveyActivity.getString(R.string.selectLabel))) {
                            StringBuilder alertMessage = new StringBuilder();
                            FormTextUtils.showAttributeReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.isMandatory);
                            status = false;
                            break;
                        } else {
                            survey.setAttributeValue(selectedValue);
                        }
                    } else {
                        // An optional multi-select with no real choice gives no answer, so it is
                        // left out of the result.
                        if (selectedValue != null && !selectedValue.equalsIgnoreCase(harvestReestimateSurveyActivity.getString(R.string.selectLabel)))
                            survey.setAttributeValue(selectedValue);
                    }
                }
            } else {
                if (FormViewFactory.isKnownType(harvestReestimateSurveyActivity.dataType.getDataTypeName())) {
                    // A checkbox always gives an answer, either "true" or "false", so bit
                    // attributes are never left out.
                    if (harvestReestimateSurveyActivity.dataType.getDataTypeName().equalsIgnoreCase("bit")) {
                        CheckBox checkBox = harvestReestimateSurveyActivity.dynamicLayout.findViewById(attributeDataType.getAttributeDataTypeId());
                        survey.setAttributeValue(Boolean.toString(checkBox.isChecked()));
                    } else if (harvestReestimateSurveyActivity.dataType.getDataTypeName().equalsIgnoreCase("datetime")) {
                        EditText etDate = harvestReestimateSurveyActivity.dynamicLayout.findViewById(attributeDataType.getAttributeDataTypeId());
                        String date = etDate.getText().toString();
                        // A mandatory date must not be empty. An optional empty date skips the
                        // range checks and is left out of the result.
                        if (attributeDataType.isMandatory() && date.isEmpty()) {
                            StringBuilder alertMessage = new StringBuilder();
                            FormTextUtils.showAttributeReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.isMandatory);
                            status = false;
                            break;
                        } else {
                            // Range checks run only when some attribute on the form had additional
                            // attributes and this attribute's own model parsed. Min and max are
                            // converted to display form and parsed with the same parser as the
                            // typed date, so that the two compare. Only a compareTo result of
                            // exactly -1 counts as before min, and only exactly 1 counts as after
                            // max.
                            if (date != null && !date.isEmpty() && harvestReestimateSurveyActivity.hasAdditionalAttributes) {
                                if (additionalAttributesModel != null && additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()
                                        && DateUtils.parseDate(harvestReestimateSurveyActivity, date).compareTo(DateUtils.parseDate(harvestReestimateSurveyActivity, DateUtils.toDisplayDateString(harvestReestimateSurveyActivity, additionalAttributesModel.getMin()))) == -1) {
                                    // When both bounds are set, the message gives the full range.
                                    // When only min is set, it says the date should be greater
                                    // than min.
                                    if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                        StringBuilder alertMessage = new StringBuilder();
                                        FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_in_between);
                                        harvestReestimateSurveyActivity.showToast(alertMessage.append(" ")
                                                .append(DateUtils.toDisplayDateString(harvestReestimateSurveyActivity, additionalAttributesModel.getMin()))
                                                .append(" ")
                                                .append(harvestReestimateSurveyActivity.getString(R.string.tolabel))
                                                .append(" ")
                                                .append(DateUtils.toDisplayDateString(harvestReestimateSurveyActivity, additionalAttributesModel.getMax())).toString());
                                        status = false;
                                        break;
                                    } else {
                                        StringBuilder alertMessage = new StringBuilder();
                                        FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_greater);
                                        harvestReestimateSurveyActivity.showToast(alertMessage.append(" ")
                                                .append(DateUtils.toDisplayDateString(harvestReestimateSurveyActivity, additionalAttributesModel.getMin())).toString());
                                        status = false;
                                        break;
                                    }
                                } else if (additionalAttributesModel != null && additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty() && DateUtils.parseDate(harvestReestimateSurveyActivity, date).compareTo(DateUtils.parseDate(harvestReestimateSurveyActivity, DateUtils.toDisplayDateString(harvestReestimateSurveyActivity, additionalAttributesModel.getMax()))) == 1) {
                                    if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                        StringBuilder alertMessage = new StringBuilder();
                                        FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_in_between);
                                        harvestReestimateSurveyActivity.showToast(alertMessage.append(" ")
                                                .append(DateUtils.toDisplayDateString(harvestReestimateSurveyActivity, additionalAttributesModel.getMin()))
                                                .append(" ")
                                                .append(harvestReestimateSurveyActivity.getString(R.string.tolabel))
                                                .append(" ")
                                                .append(DateUtils.toDisplayDateString(harvestReestimateSurveyActivity, additionalAttributesModel.getMax())).toString());
                                        status = false;
                                        break;
                                    } else {
                                        StringBuilder alertMessage = new StringBuilder();
                                        FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_less);
                                        harvestReestimateSurveyActivity.showToast(alertMessage.append(" ").append(DateUtils.toDisplayDateString(harvestReestimateSurveyActivity, additionalAttributesModel.getMax())).toString());
                                        status = false;
                                        break;
                                    }
                                }
                            }
                            // A date that passes is converted with DateUtils.convertToDisplayDate
                            // before it is stored.
                            if (!date.isEmpty())
                                survey.setAttributeValue(DateUtils.convertToDisplayDate(harvestReestimateSurveyActivity, date));
                        }
                    } else if (harvestReestimateSurveyActivity.dataType.getDataTypeName().equalsIgnoreCase("time")) {
                        EditText etDate = harvestReestimateSurveyActivity.dynamicLayout.findViewById(attributeDataType.getAttributeDataTypeId());
                        String time = etDate.getText().toString();
                        // A mandatory time must not be empty. An optional empty time skips the
                        // checks and gives no answer.
                        if (attributeDataType.isMandatory() && time.isEmpty()) {
                            StringBuilder alertMessage = new StringBuilder();
                            FormTextUtils.showAttributeReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.isMandatory);
                            status = false;
                            break;
                        } else {
                            if (time != null && !time.isEmpty() && harvestReestimateSurveyActivity.hasAdditionalAttributes) {
                                // Times are compared as strings through
                                // DateUtils.compareTimeStrings, with the same exact -1 and 1
                                // results as for dates. Bounds appear in messages in 12-hour form.
                                if (additionalAttributesModel != null && additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()
                                        && (DateUtils.compareTimeStrings(time, additionalAttributesModel.getMin()) == -1)) {
                                    if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                        StringBuilder alertMessage = new StringBuilder();
                                        FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_in_between);
                                        // The between message gets the min through appendMinValue,
                                        // then the "to" label and the max in 12-hour form.
                                        FormTextUtils.appendMinValue(alertMessage, " ", additionalAttributesModel, " ");
                                        harvestReestimateSurveyActivity.showToast(alertMessage.append(harvestReestimateSurveyActivity.getString(R.string.tolabel)).append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMax())).toString());
                                        status = false;
                                        break;
                                    } else {
                                        StringBuilder alertMessage = new StringBuilder();
                                        FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_greater);
                                        harvestReestimateSurveyActivity.showToast(alertMessage.append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMin())).toString());
                                        status = false;
                                        break;
                                    }
                                } else if (additionalAttributesModel != null && additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()
                                        && (DateUtils.compareTimeStrings(time, additionalAttributesModel.getMax()) == 1)) {
                                    if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                        StringBuilder alertMessage = new StringBuilder();
                                        FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_in_between);
                                        FormTextUtils.appendMinValue(alertMessage, " ", additionalAttributesModel, " ");
                                        harvestReestimateSurveyActivity.showToast(alertMessage.append(harvestReestimateSurveyActivity.getString(R.string.tolabel)).append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMax())).toString());
                                        status = false;
                                        break;
                                    } else {
                                        StringBuilder alertMessage = new StringBuilder();
                                        FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_less);
                                        harvestReestimateSurveyActivity.showToast(alertMessage.append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMax())).toString());
                                        status = false;
                                        break;
                                    }
                                }
                            }
                            // The displayed 12-hour time is stored in 24-hour form, which reverses
                            // the to12HourTime conversion done when the form was loaded.
                            if (!time.isEmpty())
                                survey.setAttributeValue(DateUtils.to24HourTime(time));
                        }
                    } else if (FormViewFactory.isDropdown(harvestReestimateSurveyActivity.dataType.getDataTypeName())) {
                        if (harvestReestimateSurveyActivity.currentValueMaster != null) {
                            Spinner spinner = harvestReestimateSurveyActivity.dynamicLayout.findViewById(attributeDataType.getAttributeDataTypeId());
                            if (spinner != null) {
                                // The spinner's items are AttributeValueMaster objects. A
                                // selection whose translated text equals the "select" label counts
                                // as no choice. The stored answer is getValue, which is the form
                                // that edit mode matches in onPostExecute.
                                AttributeValueMaster selectedAttributeValueMaster = (AttributeValueMaster) spinner.getSelectedItem();
                                if (selectedAttributeValueMaster != null) {
                                    if (attributeDataType.isMandatory()) {
                                        if (selectedAttributeValueMaster.getValueTrn().equalsIgnoreCase(harvestReestimateSurveyActivity.getString(R.string.selectLabel))) {
                                            StringBuilder alertMessage = new StringBuilder();
                                            FormTextUtils.showAttributeReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.isMandatory);
                                            status = false;
                                            break;
                                        } else {
                                            survey.setAttributeValue(selectedAttributeValueMaster.getValue());
                                        }
                                    } else {
                                        if (!selectedAttributeValueMaster.getValueTrn().equalsIgnoreCase(harvestReestimateSurveyActivity.getString(R.string.selectLabel)))
                                            survey.setAttributeValue(selectedAttributeValueMaster.getValue());
                                    }
                                }
                            }
                        }
                    } else {
                        // All remaining known types are read as text from the view with this id.
                        // If no such view exists, there is no answer.
                        TextView etAttribute = harvestReestimateSurveyActivity.dynamicLayout.findViewById(attributeDataType.getAttributeDataTypeId());
                        if (etAttribute != null) {
                            // The text is trimmed before the emptiness and range checks, so
                            // whitespace alone counts as empty.
                            String attributeValue = etAttribute.getText().toString().trim();
                            if (attributeDataType.isMandatory()) {
                                if (attributeValue.isEmpty()) {
                                    StringBuilder alertMessage = new StringBuilder();
                                    FormTextUtils.showAttributeReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.isMandatory);
                                    status = false;
                                    break;
                                } else {
                                    // Min and max from the model replace those on
                                    // attributeDataType, and an empty bound clears it, so the
                                    // range check below uses only the model's bounds. This changes
                                    // the attributeDataType object in the activity's list itself.
                                    // Bound strings must be plain decimals that BigDecimal
                                    // accepts.
                                    if (harvestReestimateSurveyActivity.hasAdditionalAttributes && additionalAttributesModel != null) {
                                        if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                            attributeDataType.setMax(new BigDecimal(additionalAttributesModel.getMax()));
                                        } else {
                                            attributeDataType.setMax(null);
                                        }
                                        if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                            attributeDataType.setMin(new BigDecimal(additionalAttributesModel.getMin()));
                                        } else {
                                            attributeDataType.setMin(null);
                                        }
                                    }
                                    // When a range exists, the field must be a NumericEditText,
                                    // and its numeric value, not the typed text, is checked and
                                    // stored.
                                    if (AppUtils.hasValueRange(attributeDataType)) {
                                        String value = ((NumericEditText) etAttribute).getNumericValue();
                                        if (AppUtils.isWithinRange(value, attributeDataType)) {
                                            survey.setAttributeValue(String.valueOf(value));
                                        } else {
                                            StringBuilder alertMessage = new StringBuilder();
                                            FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_in_between);
                                            // The range message formats both bounds with the
                                            // activity's locale.
                                            harvestReestimateSurveyActivity.showToast(alertMessage.append(" ")
                                                    .append(NumberFormatUtils.formatDecimal(attributeDataType.getMin(), harvestReestimateSurveyActivity.getLocale()))
                                                    .append(" ")
                                                    .append(harvestReestimateSurveyActivity.getString(R.string.tolabel))
                                                    .append(" ")
                                                    .append(NumberFormatUtils.formatDecimal(attributeDataType.getMax(), harvestReestimateSurveyActivity.getLocale())).toString());
                                            status = false;
                                            break;
                                        }

                                    } else {
                                        // Non-numeric types store the trimmed text as typed.
                                        if (!harvestReestimateSurveyActivity.dataType.getDataTypeName().equalsIgnoreCase("number") && !harvestReestimateSurveyActivity.dataType.getDataTypeName().equalsIgnoreCase("calculator")) {
                                            survey.setAttributeValue(attributeValue);
                                        } else {
                                            String value = ((NumericEditText) etAttribute).getNumericValue();
                                            // Number and calculator text is completed around a
                                            // stray decimal point. A lone "." stores "0". Text
                                            // starting with ".", such as ".5", stores "0" followed
                                            // by getNumericValue. Text ending with ".", such as
                                            // "12.", stores getNumericValue followed by "0".
                                            char firstChar = attributeValue.charAt(0);
                                            char lastChar = (Character) FormTextUtils.charFromEnd(attributeValue, 1);

                                            if (attributeValue.equals(".")) {
                                                survey.setAttributeValue("0");
                                            } else if ((Character.toString(firstChar)).equals(".")) {
                                                survey.setAttributeValue("0" + value);
                                            } else if ((Character.toString(lastChar)).equals(".")) {
                                                survey.setAttributeValue(value + "0");
                                            } else {
                                                survey.setAttributeValue(String.valueOf(value));
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Optional fields go through the same range and decimal point
                                // handling, but only when something was typed. An empty optional
                                // field gives no answer.
                                if (!attributeValue.isEmpty()) {
                                    if (harvestReestimateSurveyActivity.hasAdditionalAttributes && additionalAttributesModel != null) {
                                        if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                            attributeDataType.setMax(new BigDecimal(additionalAttributesModel.getMax()));
                                        } else {
                                            attributeDataType.setMax(null);
                                        }
                                        if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                            attributeDataType.setMin(new BigDecimal(additionalAttributesModel.getMin()));
                                        } else {
                                            attributeDataType.setMin(null);
                                        }
                                    }
                                    if (AppUtils.hasValueRange(attributeDataType)) {
                                        String value = ((NumericEditText) etAttribute).getNumericValue();
                                        if (AppUtils.isWithinRange(value, attributeDataType)) {
                                            survey.setAttributeValue(String.valueOf(value));
                                        } else {
                                            StringBuilder alertMessage = new StringBuilder();
                                            FormTextUtils.appendAttributeForReestimate(harvestReestimateSurveyActivity.attributesMaster, alertMessage, " ", harvestReestimateSurveyActivity, R.string.should_be_in_between);
                                            harvestReestimateSurveyActivity.showToast(alertMessage.append(" ")
                                                    .append(NumberFormatUtils.formatDecimal(attributeDataType.getMin(), harvestReestimateSurveyActivity.getLocale()))
                                                    .append(" ")
                                                    .append(harvestReestimateSurveyActivity.getString(R.string.tolabel))
                                                    .append(" ")
                                                    .append(NumberFormatUtils.formatDecimal(attributeDataType.getMax(), harvestReestimateSurveyActivity.getLocale())).toString());
                                            status = false;
                                            break;
                                        }

                                    } else {
                                        if (!harvestReestimateSurveyActivity.dataType.getDataTypeName().equalsIgnoreCase("number") && !harvestReestimateSurveyActivity.dataType.getDataTypeName().equalsIgnoreCase("calculator")) {
                                            survey.setAttributeValue(attributeValue);
                                        } else {
                                            String value = ((NumericEditText) etAttribute).getNumericValue();
                                            char firstChar = attributeValue.charAt(0);
                                            char lastChar = (Character) FormTextUtils.charFromEnd(attributeValue, 1);

                                            if (attributeValue.equals(".")) {
                                                survey.setAttributeValue("0");
                                            } else if ((Character.toString(firstChar)).equals(".")) {
                                                survey.setAttributeValue("0" + value);
                                            } else if ((Character.toString(lastChar)).equals(".")) {
                                                survey.setAttributeValue(value + "0");
                                            } else {
                                                survey.setAttributeValue(String.valueOf(value));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each answer records its attributeDataTypeId, the key that edit mode uses to match it
            // to a row, and its activity id.
            survey.setAttributeDataTypeId(attributeDataType.getAttributeDataTypeId());
            // Every answer gets a new id from AppUtils.generateUuid, including answers saved again
            // in edit mode.
            survey.setClientId(AppUtils.generateUuid());
            survey.setActivityId(attributeDataType.getActivityId());

            // Only attributes that produced a value are returned. Skipped optional fields are left
            // out entirely.
            if (survey.getAttributeValue() != null) {
                reestimateSurveys.add(survey);
            }
        }
        // The result is set only when no check failed. A failure leaves the activity open with the
        // user's entries in place.
        if (status) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The answers are returned as an ArrayList under "reestimateSurveyData", inside a
            // bundle stored under "extraData".
            bundle.putSerializable("reestimateSurveyData", (ArrayList<ElnoTorHarvestReestimateSurvey>) reestimateSurveys);
            intent.putExtra("extraData", bundle);
            // RESULT_OK is set before finish so that the caller receives the answers. The save
            // message is shown before the activity closes.
            harvestReestimateSurveyActivity.setResult(RESULT_OK, intent);
            harvestReestimateSurveyActivity.showToast(R.string.savemessage);
            harvestReestimateSurveyActivity.finish();
        }
    }
}
