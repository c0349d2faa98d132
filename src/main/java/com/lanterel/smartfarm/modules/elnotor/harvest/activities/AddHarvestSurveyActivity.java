/*
 * Builds a harvest survey form at runtime from the attribute definitions of one activity, fills it
 * from saved answers or configured defaults, and on save validates each answer and hands the list
 * back to the calling screen. onCreate reads the caller's extras, loads the activity record and
 * the date/time default short codes, then starts LoadFormDataTask. The task queries each
 * attribute's value list, attribute record and data type off the main thread and packs them into
 * Bundles. Its onPostExecute builds a label and field per attribute through FormViewFactory,
 * passing each field its attribute data type id, and calls bindAttributeValue to prefill it.
 * validateAndSave later finds each field with findViewById on that same id, checks mandatory and
 * range rules, and returns the values as the activity result, while dataType, attributeMaster and
 * selectedValues act as state shared between these steps.
 */
package com.lanterel.smartfarm.modules.elnotor.harvest.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalAttributesModel;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.ElnoTorHarvestSurveyData;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.database.DatabaseHelper;
import app.ui.calc.CalcEditText;
import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.elnotor.harvest.listeners.HarvestDateListener;
import app.elnotor.harvest.listeners.HarvestMultiSelectListener;
import app.elnotor.harvest.listeners.SaveClickListener;
import app.elnotor.harvest.listeners.MultiSelectSelectionListener;
import app.elnotor.harvest.listeners.AttributeSpinnerListener;
import app.elnotor.harvest.listeners.HarvestTimeListener;
import app.util.ActionCodes;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;
import app.util.TimePickers;
import app.farmer.form.FormTextUtils;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The listener objects built in onCreate and onPostExecute are handed this activity instance, and
 * its fields are public.
 */
public class AddHarvestSurveyActivity extends BaseActivity {

    /**
     * Read from the extras and defaults to 0 when the extras bundle is missing, since
     * Bundle.getInt returns 0 for an absent key. Together with ActionCodes.CODE_ALT_TWO it selects
     * the ActivityMaster whose attributes make up the form.
     */
    public int activityId;
    /**
     * Created only in LoadFormDataTask.onPostExecute, so it is null until the background load
     * finishes. The calculator branch of bindAttributeValue reads its doubleValues, so binding
     * must run after the factory exists.
     */
    public FormViewFactory viewFactory;
    public LinearLayout dynamicLayout;
    /**
     * Margins of 5, 20, 5 and 0 pixels; used for each attribute's outer layout, its label, and for
     * Text, Number and data type 6 fields that carry their own label.
     */
    public LinearLayout.LayoutParams fullWidthParams;
    /**
     * Same width and height rules as fullWidthParams but without margins; given to fields that sit
     * below a separate label view.
     */
    public LinearLayout.LayoutParams fieldLayoutParams;
    public ActivityMaster activityMaster;
    public List<ActivityAttributeDataType> attributeDataTypes;
    /**
     * validateAndSave collects dropdown values only while this is non-null; when it is null,
     * dropdown attributes are neither read nor checked for being mandatory.
     */
    public AttributeValueMaster selectedAttributeValue;
    /**
     * Keyed by view id, which matches the attribute data type id, and holding the comma-joined
     * labels of a multi-select field. showItemPicker and the listeners write it, and
     * validateAndSave reads it back through FormTextUtils.lookupById to get the stored answer.
     */
    public HashMap<Integer, String> selectedValues = new HashMap<>();
    /**
     * Set to true by bindAttributeValue as soon as any attribute gets a non-empty saved or default
     * value, and never set back to false here. When true at the end of onPostExecute, every
     * numeric editor the factory recorded is emptied.
     */
    public boolean hasValue;
    /**
     * Scratch value rewritten for each attribute by the background task, by onPostExecute and by
     * validateAndSave. bindAttributeValue reads it instead of taking a parameter, so it must
     * already hold the current attribute's DataType when binding starts.
     */
    public DataType dataType;
    /**
     * Scratch value rewritten per attribute like dataType; validateAndSave uses it to put the
     * attribute's translated name into error messages.
     */
    public ActivityAttributesMaster attributeMaster;
    public AdvancedTextView noteView;
    /**
     * Set in bindAttributeValue when an attribute has a non-empty additional attributes JSON and
     * never cleared, so once one attribute has them the flag stays true for every attribute bound
     * or validated afterwards.
     */
    public boolean hasAdditionalAttributes;
    /**
     * When true and saved data is present, fields are filled only from saved records; when false,
     * every field gets its configured default.
     */
    public boolean editForm;
    /**
     * Saved answers passed in by the caller under the same "harvestSurveyData" key that
     * validateAndSave uses for its result.
     */
    public List<ElnoTorHarvestSurveyData> savedSurveyData;
    public int elnoTorId;
    public int planId;
    public int cropTypeId;
    public AdvancedTextView saveButton;

    /**
     * Short code that marks a default value type meaning "use the current date or time"; it stays
     * null if the lookup row is missing.
     */
    public String currentShortCode;

    /**
     * Short code that marks a default value type meaning "use the configured default value as
     * given"; it stays null if the lookup row is missing.
     */
    public String specifiedShortCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.harvest_survey_form_layout);

        // The caller nests its values in a Bundle under "extraData"; without it, all ids stay 0
        // and the form opens as a new form.
        Bundle extras = getIntent().getBundleExtra("extraData");
        if (extras != null) {
            activityId = extras.getInt("activityId");
            editForm = extras.getBoolean("editForm");
            // Unchecked cast: the caller must store a Serializable list of
            // ElnoTorHarvestSurveyData under this key, otherwise a ClassCastException follows.
            savedSurveyData = (List<ElnoTorHarvestSurveyData>) extras.getSerializable("harvestSurveyData");
            elnoTorId = extras.getInt("elnoTorId");
            planId = extras.getInt("planId");
            cropTypeId = extras.getInt("cropTypeId");
        }
        hideSoftKeyboard();
        setToolbar(getString(R.string.lbl_harvest_survey_title), false);
        saveButton = findViewById(R.id.atvSave);
        AdvancedTextView surveyName = findViewById(R.id.atvSurveyFormName);

        // Loaded on the main thread before the task starts, because doInBackground reads
        // activityMaster to find the attribute list.
        activityMaster = getHelper().getActivityMaster(activityId, ActionCodes.CODE_ALT_TWO);
        surveyName.setText(activityMaster.getActivityNameTrn());
        dynamicLayout = findViewById(R.id.llDynamicLayout);
        noteView = findViewById(R.id.atv_note);
        // The note string holds HTML markup, so Html.fromHtml turns it into styled text before
        // display.
        noteView.setText(Html.fromHtml(getString(R.string.standard_attribute_note)));
        // The save listener receives the activity itself and so reaches its public fields and the
        // attribute list.
        saveButton.setOnClickListener(new SaveClickListener(this));
        // All three lookups query the same default-value configuration table, each with a
        // different short-code key. When a row is missing, the matching field stays null, and
        // since String.equals(null) is false, no defaultValueType can match it in
        // bindAttributeValue.
        LookupValues dateTimeLookupValues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Current), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (dateTimeLookupValues != null) {
            currentShortCode = dateTimeLookupValues.getShortCode();
        }
        LookupValues specifiedLookupValues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Specified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (specifiedLookupValues != null) {
            specifiedShortCode = specifiedLookupValues.getShortCode();
        }
        LookupValues notSpecifiedLookupValues = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_NotSpecified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
        if (notSpecifiedLookupValues != null) {
            String notSpecifiedShortCode = notSpecifiedLookupValues.getShortCode();
        }
        // Both layout parameter objects must exist before the task runs, because onPostExecute
        // applies them to every label and field.
        fullWidthParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        fullWidthParams.setMargins(5, 20, 5, 0);
        fieldLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Started last so that dynamicLayout, the layout parameters and both short codes are ready
        // when onPostExecute builds and binds the fields.
        new LoadFormDataTask().execute();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    /**
     * Converts a List of AttributeValueMaster into unchecked SelectableItems in the same order.
     * Each item's count holds the attribute value id and its label holds the translated value. For
     * masters with ids 11 and 12 the result is two unchecked items with count 11 and 12; null
     * input gives an empty list, and input that is not a list of AttributeValueMaster fails on the
     * cast.
     */
    public final List<SelectableItem> buildItems(Object input) {
        ArrayList<SelectableItem> selectableItems = new ArrayList<>();
        if (input != null) {
            List<AttributeValueMaster> attributeValueMasters = (List<AttributeValueMaster>) input;
            int size = attributeValueMasters.size();
            for (int i = 0; i < size; i++) {
                AttributeValueMaster master = attributeValueMasters.get(i);
                SelectableItem item = new SelectableItem();

                // count carries the attribute value id, which bindAttributeValue later compares
                // with Integer.parseInt of stored default entries.
                item.count = master.getAttributeValueId();
                item.label = master.getValueTrn();
                item.checked = false;
                selectableItems.add(item);

            }
        }
        return selectableItems;
    }

    /**
     * Static entry point that only delegates to buildItems on the given activity.
     */
    public static List<SelectableItem> buildSelectableItems(AddHarvestSurveyActivity activity, Object input) {
        return activity.buildItems(input);
    }

    /**
     * Binds a multi-select picker to its items and a selection listener, but only when the
     * picker's view id equals the given attribute data type id; otherwise nothing happens.
     */
    public final void showItemPicker(final MultiSelectSpinner pickerView, List<SelectableItem> input,
                                int attributeDataTypeId) {
        List<SelectableItem> data = input;

        // The header text is the stored selection for this view id, or the select label when
        // nothing is stored, so a restored survey shows its saved labels right away.
        if (attributeDataTypeId == pickerView.getId()) {
            String selectedText = FormTextUtils.lookupById(pickerView, selectedValues);
            selectedText = selectedText == null ? getString(R.string.selectLabel) : selectedText;

            // The -1 argument is passed unchanged to MultiSelectSpinner.setData as every call in
            // this class does.
            pickerView.setData(data, selectedText, -1, new MultiSelectSpinner.OnSelectionListener() {
                @Override
                public void onSelectionChanged(List<SelectableItem> selection) {
                    String selectedItem = pickerView.getSelectedItem().toString();
                    // Each change overwrites the stored text for this view id, and validateAndSave
                    // reads exactly this string back as the answer.
                    selectedValues.put(pickerView.getId(), selectedItem);

                }

                @Override
                public void onOpened() {
                    // The soft keyboard is hidden whenever the picker list opens.
                    hideSoftKeyboard();
                }
            });
        }
    }


    /**
     * Prefills one field view for one attribute, taking the value from a saved record when survey
     * is non-null or from the configured default otherwise. The widget handling is chosen from the
     * current dataType field and the attribute's group id, and the view argument must be the
     * widget type that branch casts to.
     */
    public final void bindAttributeValue(ElnoTorHarvestSurveyData survey, ActivityAttributeDataType attributeDataType,
                                    List<AttributeValueMaster> attributeValueMasters,
                                    View view) {

        AdditionalAttributesModel additionalAttribute = null;
        // The additional attributes arrive as a JSON string parsed with LoganSquare; if parsing
        // throws an IOException the stack trace is printed, the model stays null and the default
        // value falls back to the empty string.
        if (attributeDataType.getAdditionalAttributes() != null && !attributeDataType.getAdditionalAttributes().isEmpty()) {
            // This flag is shared by the whole form rather than kept per attribute.
            hasAdditionalAttributes = true;
            try {
                additionalAttribute =
                        LoganSquare.parse(attributeDataType.getAdditionalAttributes(), AdditionalAttributesModel.class);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Value precedence: a saved record's value wins, even when that value is null. Without a
        // saved record, an attribute with its own additional attributes uses their default;
        // otherwise the attribute's own default is used. Missing defaults fall back to "".
        String value = survey != null ? survey.getAttributeValue() :
                attributeDataType.getAdditionalAttributes() != null && !attributeDataType.getAdditionalAttributes().isEmpty() ? additionalAttribute != null && additionalAttribute.getDefaultValue() != null ?
                        additionalAttribute.getDefaultValue() : "" : attributeDataType.getDefaultValue() != null ? attributeDataType.getDefaultValue() : "";
        // Any non-empty value, saved or default, marks the form as having values, which later
        // clears the numeric editors in onPostExecute.
        if (value != null && !value.isEmpty()){
            hasValue = true;
        }
        // Taken from the shared dataType field, which onPostExecute sets for this same attribute
        // just before calling this method.
        String dataTypeName = dataType.getDataTypeName();

        boolean isSpinner = false;
        boolean isMultiSelect = false;
        // A group id above 0 means the attribute has a list of allowed values; it is shown as a
        // single-select spinner unless the data type name counts as multi-select.
        if (attributeDataType.getGroupId() > 0) {
            isSpinner = true;

            if (FormViewFactory.isMultiSelect(dataTypeName)) {
                isSpinner = false;
                isMultiSelect = true;
            }
        }
        // Multi-select fields are bound only when there are allowed values and a non-empty value;
        // otherwise the picker keeps whatever the factory set up.
        if (isMultiSelect) {
            MultiSelectSpinner multiSelectSpinner = (MultiSelectSpinner) view;
            if (!attributeValueMasters.isEmpty() && value != null && !value.isEmpty()) {
                // A saved record stores the chosen labels, comma-separated. For example, saved
                // "Red, Green" splits into "Red" and " Green", both trimmed and matched against
                // trimmed labels, so the items labelled Red and Green are checked.
                if (survey != null) {
                    String[] attributeValue = new String[]{};
                    if (!value.isEmpty()) {
                        attributeValue = value.split(",");
                    }

                    List<SelectableItem> dataList = buildItems(attributeValueMasters);
                    for (int i = 0; i < ((ArrayList<SelectableItem>) dataList).size(); i++) {
                        String name = ((ArrayList<SelectableItem>) dataList).get(i).label;
                        name = name != null ? name.trim() : "";
                        for (int j = 0; j < attributeValue.length; j++) {
                            if (attributeValue[j].trim().equals(name)) {
                                ((ArrayList<SelectableItem>) dataList).get(i).checked = true;
                            }
                        }
                    }
                    // The raw saved text is stored as the selection, so a later save returns the
                    // same labels unless the user changes them.
                    selectedValues.put(attributeDataType.getAttributeDataTypeId(), value);
                    // showItemPicker only binds when this spinner's view id equals the attribute
                    // data type id.
                    showItemPicker(multiSelectSpinner, dataList, attributeDataType.getAttributeDataTypeId());
                } else {
                    // A default value is a comma-separated list of attribute value ids matched
                    // against the items the factory already loaded into the spinner.
                    List<SelectableItem> dataList = ((MultiSelectSpinner) view).getItems();
                    int spinnerId = attributeDataType.getAttributeDataTypeId();
                    // The id check guards against binding a spinner that belongs to another
                    // attribute.
                    if (spinnerId == multiSelectSpinner.getId() && !value.isEmpty()) {
                        String attributeValue = value;
                        if (attributeValue != null) {
                            List<String> listValues = new ArrayList<>();
                            // For default "11,13" the items whose count is 11 and 13 are checked
                            // and their labels collected in entry order, for example "Low,High".
                            // An entry with no matching id is skipped, and a non-numeric entry
                            // makes Integer.parseInt throw a NumberFormatException.
                            for (String entry : (attributeValue.split(","))) {
                                for (SelectableItem item : dataList) {
                                    if (item.count == Integer.parseInt(entry)) {
                                        item.checked = true;
                                        listValues.add(item.label);
                                        // Stops at the first item with that id, so a duplicate id
                                        // within the item list is checked only once.
                                        break;
                                    }
                                }
                            }
                            // The ids are replaced by their labels so the header and the stored
                            // selection use the same label text that a saved record holds.
                            attributeValue = TextUtils.join(",", listValues);

                            selectedValues.put(spinnerId, attributeValue);

                            // The selection listener gets both the activity and this spinner so
                            // later changes can update the shared selection map.
                            multiSelectSpinner.setData(dataList, attributeValue, -1, new MultiSelectSelectionListener(AddHarvestSurveyActivity.this, multiSelectSpinner));
                        }
                    }
                }
            }
        } else if (dataTypeName != null && FormViewFactory.isKnownType(dataTypeName)) {
            // Only data types that FormViewFactory recognises are bound; any other type keeps the
            // view as the factory created it.
            if (isSpinner) {
                Spinner spinner = (Spinner) view;
                // The spinner keeps its initial selection when the value list or the value is
                // empty.
                if (!(attributeValueMasters.isEmpty()) && (value != null && !value.isEmpty())) {
                    // Saved records hold the value field of the chosen entry and are matched with
                    // equals on getValue, while defaults hold the attribute value id. For example,
                    // a default of "12" selects the position of the master whose id is 12; a
                    // non-numeric default makes Integer.parseInt throw.
                    if (survey != null) {
                        int attributePosition = 0;
                        for (int j = 0; j < attributeValueMasters.size(); j++) {
                            if (value.equals(attributeValueMasters.get(j).getValue())) {
                                attributePosition = j;
                                // When no entry matches, setSelection is never called and the
                                // spinner keeps its initial position.
                                spinner.setSelection(attributePosition);
                                break;
                            }
                        }
                    } else {
                        int spinnerPosition = 0;
                        for (int i = 0; i < attributeValueMasters.size(); i++) {
                            AttributeValueMaster attributePicker = attributeValueMasters.get(i);
                            if (Integer.parseInt(value) == attributePicker.getAttributeValueId()) {
                                spinnerPosition = i;
                                spinner.setSelection(spinnerPosition);
                                break;
                            }
                        }
                    }
                }
            } else if (dataTypeName.equalsIgnoreCase("datetime")) {
                // A saved date is converted to display format before it is shown and the date
                // picker is attached; an empty saved date leaves the field empty and skips
                // attachDatePickerTouch here.
                if (survey != null) {
                    if (value != null && !value.isEmpty()) {

                        String displayDate = DateUtils.toDisplayDateString(this, value);
                        ((EditText) view).setText(displayDate);
                        DatePickers.attachDatePickerTouch(view);
                    }
                } else {
                    // Defaults apply only while hasAdditionalAttributes is set. A type equal to
                    // currentShortCode shows the current date and time, one equal to
                    // specifiedShortCode shows the configured default converted for display, and
                    // any other type leaves the field empty.
                    if (hasAdditionalAttributes) {
                        String defaultValueType = additionalAttribute != null ? additionalAttribute.getDefaultValueType() : null;
                        if (defaultValueType != null && defaultValueType.equals(currentShortCode)) {

                            // The current date and time from DateUtils.currentDateTime is shown as
                            // returned, with no further conversion, and also replaces the local
                            // value.
                            value = DateUtils.currentDateTime(this);
                            ((EditText) view).setText(value);
                            DatePickers.attachDatePickerTouch(view);
                        } else if (defaultValueType != null && defaultValueType.equals(specifiedShortCode)) {
                            String displayDate = DateUtils.toDisplayDateString(this, value);
                            ((EditText) view).setText(displayDate);
                            DatePickers.attachDatePickerTouch(view);
                        }
                    }
                }
            } else if (dataTypeName.equalsIgnoreCase("time")) {
                // Stored times go through DateUtils.to12HourTime before display, while
                // validateAndSave passes input through DateUtils.to24HourTime before storing it.
                if (survey != null) {
                    if (value != null && !value.isEmpty()) {
                        String displayTime = DateUtils.to12HourTime(value);
                        ((EditText) view).setText(displayTime);
                        TimePickers.makeClearable(view);
                    }
                } else {
                    // Same default rules as the datetime branch: current time for
                    // currentShortCode, the configured default for specifiedShortCode, otherwise
                    // nothing.
                    if (hasAdditionalAttributes) {
                        String defaultValueType = additionalAttribute != null ? additionalAttribute.getDefaultValueType() : null;
                        if (defaultValueType != null && defaultValueType.equals(currentShortCode)) {

                            // The current time from DateUtils.currentTime is converted with
                            // to12HourTime before display, just like stored times.
                            value = DateUtils.to12HourTime(DateUtils.currentTime());
                            ((EditText) view).setText(value);
                            TimePickers.makeClearable(view);
                        } else if (defaultValueType != null && defaultValueType.equals(specifiedShortCode)) {
                            String displayTime = DateUtils.to12HourTime(value);
                            ((EditText) view).setText(displayTime);
                            TimePickers.makeClearable(view);
                        }
                    }
                }
            } else if (dataTypeName.toLowerCase().equals("text")) {
                ((EditText) ((LinearLayout) view).getChildAt(1)).setText(value);
            } else if (dataTypeName.toLowerCase().equals("number")) {
                // For number fields the input widget is the layout's child at index 1. The value
                // is parsed as a BigDecimal, so a non-numeric value throws a
                // NumberFormatException, then formatted for the activity's locale.
                NumericEditText editText = (NumericEditText) ((LinearLayout) view).getChildAt(1);
                if (value != null && !value.isEmpty()) {
                    editText.setText(NumberFormatUtils.formatDecimal(new BigDecimal(value), getLocale()));
                }
            } else if (dataTypeName.toLowerCase().equals("calculator")) {
                // Calculator fields are shown the same way as number fields, and in addition
                // receive their formula.
                String calculatedExpression = attributeDataType.getCalculatorFormula();
                NumericEditText editText = (NumericEditText) ((LinearLayout) view).getChildAt(1);
                if (value != null && !value.isEmpty()){
                    editText.setText(NumberFormatUtils.formatDecimal(new BigDecimal(value), getLocale()));
                }

                // The formula is attached even when the value is empty, together with the
                // factory's doubleValues, which is why viewFactory must exist before binding.
                editText.setCalculatorFormula(calculatedExpression, viewFactory.doubleValues);
            }
        }
    }

    /**
     * Runs all database queries in doInBackground and builds views only in onPostExecute on the
     * main thread. Each attribute's data travels as one Bundle of four Serializable entries, and
     * the keys written here must match the ones read back in onPostExecute.
     */
    public class LoadFormDataTask extends AsyncTask<Void, Void, List<Bundle>> {
        @Override
        public void onPreExecute() {

        }

        @Override
        public List<Bundle> doInBackground(Void... voids) {
            // If activityMaster is null, attributeDataTypes is not loaded, the loop is skipped and
            // the form stays empty.
            if (activityMaster != null) {
                attributeDataTypes = getHelper().getActivityAttributeDataTypes(activityMaster.getActivityId());
            }

            DatabaseHelper db = getHelper();
            List<ActivityAttributeDataType> list = attributeDataTypes;
            List<Bundle> bundleList = new ArrayList<>();

            if (list != null) {
                for (ActivityAttributeDataType attributeDataType : list) {
                    ArrayList<AttributeValueMaster> attributeValuesList = new ArrayList<>();
                    // Only attributes with a group id above 0 have an allowed value list; every
                    // other attribute gets an empty list, which makes bindAttributeValue skip
                    // spinner binding.
                    if (attributeDataType.getGroupId() > 0) {
                        attributeValuesList = (ArrayList<AttributeValueMaster>)
                                db.findAttributeValues(attributeDataType.getGroupId());
                    }
                    // These shared fields are written from the background thread here and written
                    // again per Bundle in onPostExecute before each attribute is bound.
                    attributeMaster = db.findActivityAttributesMaster(attributeDataType.getAttributeId());
                    dataType = db.getDataType(attributeDataType.getDataTypeId());

                    // Bundle is used only as a container for four objects; the keys are string
                    // literals that must match onPostExecute exactly.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("activityAttributeDataType", attributeDataType);
                    bundle.putSerializable("attributeValueMasterList", attributeValuesList);
                    bundle.putSerializable("mDataType", dataType);
                    bundle.putSerializable("activityAttributesMaster", attributeMaster);
                    bundleList.add(bundle);
                }
            }

            return bundleList;
        }

        /**
         * Runs on the main thread after doInBackground and builds every attribute's label and
         * field in the order the attributes were loaded.
         */
        @Override
        public void onPostExecute(List<Bundle> bundleList) {
            super.onPostExecute(bundleList);
            // The factory and its four listeners are set up before any view is created, so each
            // created field can use the listener for its kind.
            viewFactory = new FormViewFactory();
            viewFactory.spinnerListener = new AttributeSpinnerListener(AddHarvestSurveyActivity.this);
            viewFactory.multiSelectListener = new HarvestMultiSelectListener(AddHarvestSurveyActivity.this);
            viewFactory.dateListener = new HarvestDateListener(AddHarvestSurveyActivity.this);
            viewFactory.timeListener = new HarvestTimeListener(AddHarvestSurveyActivity.this);
            for (Bundle bundle : bundleList) {
                ActivityAttributeDataType activityAttributeDataType =
                        (ActivityAttributeDataType) bundle.getSerializable("activityAttributeDataType");
                ArrayList<AttributeValueMaster> attributeValueMasterArrayList =
                        (ArrayList<AttributeValueMaster>) bundle.getSerializable("attributeValueMasterList");
                // dataType and attributeMaster are reset for this attribute so that
                // bindAttributeValue and the label code below see the matching records.
                dataType = (DataType) bundle.getSerializable("mDataType");
                attributeMaster = (ActivityAttributesMaster) bundle.getSerializable("activityAttributesMaster");
                LinearLayout mainLayout = viewFactory.createLayout(AddHarvestSurveyActivity.this, fullWidthParams,
                        LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL, R.color.white);

                // A missing attribute record gives an empty label text rather than failing.
                String attributeName;
                if (attributeMaster != null) {
                    attributeName = attributeMaster.getAttributeNameTrn();
                } else {
                    attributeName = "";
                }
                if (activityAttributeDataType != null) {
                    // Mandatory attributes are marked with an asterisk
                    attributeName =
                            FormTextUtils.startBuilder(attributeName).append(activityAttributeDataType.isMandatory() ? " *" : "")
                                    .toString();
                }

                // The label uses a 15.0f text size, the full-width parameters and 10 pixels of
                // left padding.
                TextView label = viewFactory.createLabelView(AddHarvestSurveyActivity.this, 15.0f,
                        Gravity.CENTER_VERTICAL, R.color.grey9, attributeName);
                label.setLayoutParams(fullWidthParams);
                label.setPadding(10, 0, 0, 0);

                // Datetime fields and types that FormViewFactory does not count as label types get
                // an empty field label; label types get the attribute name, including the
                // asterisk, as their in-field label.
                String fieldLabel;
                if (dataType.getDataTypeName().equalsIgnoreCase("datetime") || !FormViewFactory.isLabelType(dataType.getDataTypeName())) {
                    fieldLabel = "";
                } else {
                    fieldLabel = attributeName;
                }

                View fieldView = null;
                // Data type ids 6 and 2 use createFieldView, which also receives the calculator
                // formula, system attribute name and the elnoTorId, planId and cropTypeId values;
                // the two calls differ only in the boolean after the formula, true for 6 and false
                // for 2. Every other attribute uses createView, and 500 is passed in all three
                // calls. With no attribute data type, fieldView stays null.
                if (activityAttributeDataType != null && activityAttributeDataType.getDataTypeId() ==6) {
                    fieldView = viewFactory.createFieldView(AddHarvestSurveyActivity.this,
                            activityAttributeDataType.getAttributeDataTypeId(), dataType.getDataTypeName(),
                            fieldLabel, true, attributeValueMasterArrayList, attributeName, activityAttributeDataType.getCalculatorFormula(), true,
                            activityAttributeDataType.getSystemAttributeName(),500, elnoTorId, planId, cropTypeId);
                }else if(activityAttributeDataType != null && activityAttributeDataType.getDataTypeId() ==2){
                    fieldView = viewFactory.createFieldView(AddHarvestSurveyActivity.this,
                            activityAttributeDataType.getAttributeDataTypeId(), dataType.getDataTypeName(),
                            fieldLabel, true, attributeValueMasterArrayList, attributeName, activityAttributeDataType.getCalculatorFormula(), false,
                            activityAttributeDataType.getSystemAttributeName(), 500, elnoTorId, planId, cropTypeId);
                }else if (activityAttributeDataType != null) {
                    fieldView = viewFactory.createView(AddHarvestSurveyActivity.this,
                            activityAttributeDataType.getAttributeDataTypeId(), dataType.getDataTypeName(),
                            fieldLabel, true, attributeValueMasterArrayList, attributeName, 500);
                }
                if (fieldView != null) {
                    // Gives 15 pixels left and right and 20 pixels at the bottom inside each
                    // field.
                    fieldView.setPadding(15, 0, 15, 20);
                }

                // Add the field view to the parent layout
                // Fields other than Text, Number and data type 6 get a separate label above them
                if (!dataType.getDataTypeName().equals("Text") &&
                        !dataType.getDataTypeName().equals("Number") && (activityAttributeDataType == null || activityAttributeDataType.getDataTypeId() !=6)) {
                    // The name comparison above is exact-case, so only data types named exactly
                    // "Text" or "Number" take the self-labelled branch.
                    if (fieldView != null) {
                        fieldView.setLayoutParams(fieldLayoutParams);
                    }
                    mainLayout.addView(label);
                    mainLayout.addView(fieldView);
                } else {
                    if (fieldView != null) {
                        fieldView.setLayoutParams(fullWidthParams);
                    }
                    mainLayout.addView(fieldView);
                }

                // Each attribute block is appended to dynamicLayout in load order, so on-screen
                // order matches attribute order.
                dynamicLayout.addView(mainLayout);
                dynamicLayout.setFocusable(true);
                dynamicLayout.setFocusableInTouchMode(true);
                // In edit mode a field is bound only from the first saved record whose attribute
                // data type id matches; an attribute without a saved record is not bound at all
                // and gets no default.
                if (editForm && savedSurveyData != null && !savedSurveyData.isEmpty()) {

                    for (ElnoTorHarvestSurveyData data : savedSurveyData) {
                        if (data != null && activityAttributeDataType != null
                                && data.getAttributeDataTypeId() == activityAttributeDataType.getAttributeDataTypeId()) {
                            bindAttributeValue(data, activityAttributeDataType,
                                    attributeValueMasterArrayList, fieldView);
                            break;
                        }
                    }

                } else {
                    // In a new form every field is bound with a null record, which applies the
                    // configured defaults.
                    bindAttributeValue(null, activityAttributeDataType, attributeValueMasterArrayList,
                            fieldView);
                }
            }

            if (viewFactory != null) {
                // If any attribute received a value, every CalcEditText the factory recorded in
                // numericEditors is emptied after binding. For example, one attribute defaulting
                // to "5" sets hasValue, and all those editors end up blank.
                if (viewFactory.numericEditors != null && hasValue && !viewFactory.numericEditors.isEmpty()) {
                    for (CalcEditText editText : viewFactory.numericEditors) {
                        editText.setText("");
                    }
                }
            }
        }
    }

    /**
     * Reads each attribute's field back from dynamicLayout by its attribute data type id,
     * validates it, and builds one ElnoTorHarvestSurveyData per attribute. The first failing
     * attribute sets validInput to false and breaks out of the loop, so later attributes are not
     * checked, no result is set and the form stays open with its input.
     */
    public static void validateAndSave(AddHarvestSurveyActivity formFragment) {

        boolean validInput = true;

        List<ElnoTorHarvestSurveyData> dataInput = new ArrayList<>();
        List<ActivityAttributeDataType> attributeTypes = formFragment.attributeDataTypes;
        // attributeDataTypes is filled by LoadFormDataTask, so saving depends on that load having
        // finished.
        for (ActivityAttributeDataType attributeType : attributeTypes) {

            AdditionalAttributesModel additionalAttributesModel = null;

            // The additional attributes JSON is parsed again for each attribute; on a parse
            // failure the model stays null and no date, time or numeric ranges from it are
            // applied.
            if (attributeType.getAdditionalAttributes() != null && !attributeType.getAdditionalAttributes().isEmpty()) {
                try {
                    additionalAttributesModel = LoganSquare.parse(attributeType.getAdditionalAttributes(), AdditionalAttributesModel.class);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            ElnoTorHarvestSurveyData attributeValue = new ElnoTorHarvestSurveyData();
            // The shared fields are reloaded from the database for the current attribute so that
            // the type checks and error messages below use its name and data type.
            formFragment.attributeMaster = formFragment.getHelper().findActivityAttributesMaster(attributeType.getAttributeId());
            formFragment.dataType = formFragment.getHelper().getDataType(attributeType.getDataTypeId());

            // An empty calculator field always stops the save with a toast naming the attribute,
            // whether or not it is mandatory. A filled calculator continues through the known-type
            // branch below.
            if (formFragment.dataType.getDataTypeName().equalsIgnoreCase("calculator")) {
                NumericEditText editText = formFragment.dynamicLayout.findViewById(
                        attributeType.getAttributeDataTypeId());
                if (FormTextUtils.isInputEmpty(editText)) {
                    formFragment.showToast(formFragment.getString(R.string.toast_calculatedattributemandatory, formFragment.attributeMaster.getAttributeNameTrn()));
                    validInput = false;
                    break;
                }
            }
            // Multi-select answers come from selectedValues, not from the view, and are stored as
            // the comma-joined label text, for example "Low,High".
            if (FormViewFactory.isMultiSelect(formFragment.dataType.getDataTypeName())) {
                MultiSelectSpinner spinner = formFragment.dynamicLayout.findViewById(
                        attributeType.getAttributeDataTypeId());

                if (spinner != null && spinner.getId() == attributeType.getAttributeDataTypeId()) {

                    String selectedItemPosition = FormTextUtils.lookupById(spinner, formFragment.selectedValues);
                    // A mandatory multi-select fails when nothing is stored or the stored text
                    // equals the select label, compared ignoring case.
                    if (attributeType.isMandatory() && (selectedItemPosition == null ||
                            selectedItemPosition.equalsIgnoreCase(formFragment.getString(R.string.selectLabel)))) {
                        validInput = false;
                        StringBuilder toastErrorBuilder = new StringBuilder();
                        // The mandatory message is handed to FormTextUtils.showAttributeHarvest
                        // along with the attribute record and the activity.
                        FormTextUtils.showAttributeHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.isMandatory);
                        break;
                    } else {
                        if (selectedItemPosition != null &&
                                !selectedItemPosition.equalsIgnoreCase(formFragment.getString(R.string.selectLabel))) {

                            attributeValue.setAttributeValue(selectedItemPosition);
                        }
                    }
                }
            } else {
                if (FormViewFactory.isKnownType(formFragment.dataType.getDataTypeName())) {
                    // Checkbox attributes are stored as "true" or "false" through Boolean.toString
                    // and are never checked for being mandatory.
                    if (formFragment.dataType.getDataTypeName().equalsIgnoreCase("bit")) {
                        CheckBox checkBox = formFragment.dynamicLayout.findViewById(
                                attributeType.getAttributeDataTypeId());
                        boolean value = checkBox.isChecked();
                        attributeValue.setAttributeValue(Boolean.toString(value));
                    } else if (formFragment.dataType.getDataTypeName().equalsIgnoreCase("datetime")) {
                        // Date fields hold the displayed date text; an empty mandatory date stops
                        // the save.
                        EditText editText = formFragment.dynamicLayout.findViewById(
                                attributeType.getAttributeDataTypeId());
                        String inputText = editText.getText().toString();
                        if (attributeType.isMandatory() && inputText.isEmpty()) {
                            validInput = false;
                            StringBuilder toastErrorBuilder = new StringBuilder();
                            FormTextUtils.showAttributeHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.isMandatory);
                            break;
                        } else if (inputText != null && !inputText.isEmpty()) {
                            // Range checks run only when the shared flag is set and the parsed
                            // model holds a non-empty min or max.
                            if (formFragment.hasAdditionalAttributes) {
                                if (additionalAttributesModel != null && additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {

                                    // The min date is first converted to display format so that
                                    // both dates are parsed with the same DateUtils.parseDate
                                    // rule. Date.compareTo returns exactly -1 when the input is
                                    // earlier, which is what this check relies on.
                                    Date currentInputDate = DateUtils.parseDate(formFragment, inputText);
                                    Date minDate = DateUtils.parseDate(formFragment, DateUtils.toDisplayDateString(formFragment,
                                            additionalAttributesModel.getMin()));
                                    if (currentInputDate.compareTo(minDate) == -1) {
                                        // With both bounds set, the message says the value must
                                        // lie between min and max; with only a min it says the
                                        // value must be greater than min.
                                        if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_in_between);
                                            toastErrorBuilder.append(" ").
                                                    append(DateUtils.toDisplayDateString(formFragment,
                                                            additionalAttributesModel.getMin())).
                                                    append(" ").append(formFragment.getString(R.string.tolabel)).append(" ").
                                                    append(DateUtils.toDisplayDateString(formFragment,
                                                            additionalAttributesModel.getMax()));

                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        } else {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_greater);
                                            toastErrorBuilder.append(" ").
                                                    append(DateUtils.toDisplayDateString(formFragment,
                                                            additionalAttributesModel.getMin()));
                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        }
                                    }
                                }

                                // The max check mirrors the min check: Date.compareTo returns
                                // exactly 1 when the input is later than max.
                                if (additionalAttributesModel != null && additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                    Date currentInputDate = DateUtils.parseDate(formFragment, inputText);
                                    Date maxDate = DateUtils.parseDate(formFragment, DateUtils.toDisplayDateString(formFragment, additionalAttributesModel.getMax()));
                                    if (currentInputDate.compareTo(maxDate) == 1) {
                                        if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_in_between);
                                            toastErrorBuilder.append(" ").
                                                    append(DateUtils.toDisplayDateString(formFragment,
                                                            additionalAttributesModel.getMin())).
                                                    append(" ").append(formFragment.getString(R.string.tolabel)).append(" ").
                                                    append(DateUtils.toDisplayDateString(formFragment,
                                                            additionalAttributesModel.getMax()));
                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        } else {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_less);
                                            toastErrorBuilder.append(" ").
                                                    append(DateUtils.toDisplayDateString(formFragment,
                                                            additionalAttributesModel.getMax()));
                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!inputText.isEmpty()) {
                                // The entered text is converted with
                                // DateUtils.convertToDisplayDate before it is stored as the
                                // answer.
                                String serverDate = DateUtils.convertToDisplayDate(formFragment, inputText);
                                attributeValue.setAttributeValue(serverDate);
                            }
                        }
                    } else if(formFragment.dataType.getDataTypeName().equalsIgnoreCase("time")){
                        EditText editText = formFragment.dynamicLayout.findViewById(
                                attributeType.getAttributeDataTypeId());
                        // Time fields hold the displayed time text; an empty mandatory time stops
                        // the save.
                        String inputText = editText.getText().toString();
                        if (attributeType.isMandatory() && inputText.isEmpty()) {
                            validInput = false;
                            StringBuilder toastErrorBuilder = new StringBuilder();
                            FormTextUtils.showAttributeHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.isMandatory);
                            break;

                        } else if (inputText != null && !inputText.isEmpty()) {
                            if (formFragment.hasAdditionalAttributes) {
                                if (additionalAttributesModel != null && additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                    // DateUtils.compareTimeStrings compares the entered text with
                                    // the configured min time.
                                    int compareTime = DateUtils.compareTimeStrings(inputText, additionalAttributesModel.getMin());
                                    if (compareTime == -1) { //not within range, time is less than min time
                                        if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_in_between);
                                            // In the between message the min part comes from
                                            // FormTextUtils.appendMinValue, while the max part is
                                            // converted with to12HourTime.
                                            FormTextUtils.appendMinValue(toastErrorBuilder, " ", additionalAttributesModel, " ");
                                            toastErrorBuilder.append(formFragment.getString(R.string.tolabel)).append(" ");
                                            toastErrorBuilder.append(DateUtils.to12HourTime(additionalAttributesModel.getMax()));
                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        } else {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_greater);
                                            toastErrorBuilder.append(" ").
                                                    append(DateUtils.to12HourTime(additionalAttributesModel.getMin()));
                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        }

                                    }
                                }

                                if (additionalAttributesModel != null && additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                    // Same comparison against the configured max time; a result of
                                    // 1 means the input is later.
                                    int compareTime = DateUtils.compareTimeStrings(inputText, additionalAttributesModel.getMax());
                                    if (compareTime == 1) { //not within range,input time is greater than max time
                                        if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_in_between);
                                            FormTextUtils.appendMinValue(toastErrorBuilder, " ", additionalAttributesModel, " ");
                                            toastErrorBuilder.append(formFragment.getString(R.string.tolabel)).append(" ");
                                            toastErrorBuilder.append(DateUtils.to12HourTime(additionalAttributesModel.getMax()));
                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        } else {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_less);
                                            toastErrorBuilder.append(" ").
                                                    append(DateUtils.to12HourTime(additionalAttributesModel.getMax()));
                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!inputText.isEmpty()) {
                                // The entered time is converted with DateUtils.to24HourTime before
                                // it is stored.
                                String time = DateUtils.to24HourTime(inputText);
                                attributeValue.setAttributeValue(time);
                            }


                        }
                    } else if (FormViewFactory.isDropdown(formFragment.dataType.getDataTypeName())) {
                        // Dropdowns are read only while selectedAttributeValue is non-null, and a
                        // missing spinner view is treated as no selection.
                        if (formFragment.selectedAttributeValue != null) {
                            Spinner spinner = formFragment.dynamicLayout.findViewById(
                                    attributeType.getAttributeDataTypeId());
                            AttributeValueMaster spinnerValue = spinner == null ?
                                    null : (AttributeValueMaster) spinner.getSelectedItem();

                            if (spinnerValue != null) {
                                if (attributeType.isMandatory()) {
                                    // The placeholder entry is recognised by its translated text
                                    // equalling the select label, ignoring case; a mandatory
                                    // attribute still on it stops the save.
                                    if (spinnerValue.getValueTrn().equalsIgnoreCase(formFragment.getString(R.string.selectLabel))) {
                                        validInput = false;
                                        StringBuilder toastErrorBuilder = new StringBuilder();
                                        FormTextUtils.showAttributeHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.isMandatory);
                                        break;
                                    } else {
                                        // The stored answer is the entry's value field, the same
                                        // field bindAttributeValue matches when restoring a saved
                                        // record.
                                        attributeValue.setAttributeValue(spinnerValue.getValue());
                                    }
                                } else {
                                    if (!spinnerValue.getValueTrn().equalsIgnoreCase(formFragment.getString(R.string.selectLabel))) {
                                        attributeValue.setAttributeValue(spinnerValue.getValue());
                                    }
                                }
                            }
                        }
                    } else {
                        // Every other known type, such as text, number and calculator, is read as
                        // a TextView and trimmed before the checks.
                        TextView textView = formFragment.dynamicLayout.findViewById(
                                attributeType.getAttributeDataTypeId());
                        if (textView != null) {
                            String inputValue = textView.getText().toString().trim();
                            if (attributeType.isMandatory()) {

                                if (inputValue.isEmpty()) {
                                    validInput = false;
                                    StringBuilder toastErrorBuilder = new StringBuilder();
                                    FormTextUtils.showAttributeHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.isMandatory);
                                    break;
                                } else {
                                    // Min and max from the additional attributes are copied onto
                                    // the attribute as BigDecimal, and a missing bound is cleared
                                    // to null. A non-numeric bound makes the BigDecimal
                                    // constructor throw. Without the flag or the model, the
                                    // attribute keeps whatever min and max it already had.
                                    if (formFragment.hasAdditionalAttributes && additionalAttributesModel != null) {
                                        if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                            attributeType.setMax(new BigDecimal(additionalAttributesModel.getMax()));
                                        } else {
                                            attributeType.setMax(null);
                                        }
                                        if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                            attributeType.setMin(new BigDecimal(additionalAttributesModel.getMin()));
                                        } else {
                                            attributeType.setMin(null);
                                        }
                                    }
                                    // if there is something like a minimum or
                                    // maximum specified for this attribute then
                                    // proceed with value range validation
                                    if (AppUtils.hasValueRange(attributeType)) {
                                        // Range-checked fields are cast to NumericEditText and
                                        // their raw value is checked, not the formatted display
                                        // text.
                                        String enteredValue = ((NumericEditText) textView).getRawValue();
                                        boolean isRangeOK = AppUtils.isWithinRange(enteredValue, attributeType);
                                        if (!isRangeOK) {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_in_between);

                                            // The message always names both min and max, each
                                            // formatted for the activity's locale.
                                            toastErrorBuilder.append(" ").append(NumberFormatUtils.formatDecimal(attributeType.getMin(),
                                                    formFragment.getLocale())).append(" ");
                                            toastErrorBuilder.append(formFragment.getString(R.string.tolabel)).append(" ");
                                            toastErrorBuilder.append(NumberFormatUtils.formatDecimal(attributeType.getMax(), formFragment.getLocale()));

                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        }
                                        // A value inside the range is stored as its raw text.
                                        attributeValue.setAttributeValue(String.valueOf(enteredValue));
                                    } else {
                                        // Plain text is stored as trimmed. Number and calculator
                                        // values get a zero added around a bare decimal point: "."
                                        // stores "0", a display starting with "." stores "0"
                                        // before the raw value, and one ending with "." stores the
                                        // raw value followed by "0".
                                        if (!(formFragment.dataType.getDataTypeName().equalsIgnoreCase("number")) &&
                                                !(formFragment.dataType.getDataTypeName().equalsIgnoreCase("calculator"))) {
                                            attributeValue.setAttributeValue(inputValue);
                                        } else {
                                            String enteredValue = ((NumericEditText) textView).getRawValue();
                                            // inputValue is known to be non-empty here, so
                                            // charAt(0) cannot fail; the other character comes
                                            // from FormTextUtils.charFromEnd with an offset of 1.
                                            Character firstChar = inputValue.charAt(0);
                                            Character lastChar = FormTextUtils.charFromEnd(inputValue, 1);

                                            if (inputValue.equals(".")) {
                                                attributeValue.setAttributeValue("0");
                                            } else if (firstChar.toString().equals(".")) {
                                                attributeValue.setAttributeValue("0" + enteredValue);
                                            } else if (lastChar.toString().equals(".")) {
                                                attributeValue.setAttributeValue(enteredValue + "0");
                                            } else {
                                                attributeValue.setAttributeValue(String.valueOf(enteredValue));
                                            }
                                        }
                                    }
                                }

                            } else {
                                // If this attribute is not mandatory then
                                // proceed only if the user has entered a value
                                if (!inputValue.isEmpty()) {
                                    // Same bound copying as the mandatory branch, applied only
                                    // because the optional field has a value.
                                    if (formFragment.hasAdditionalAttributes && additionalAttributesModel != null) {
                                        if (additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()) {
                                            attributeType.setMax(new BigDecimal(additionalAttributesModel.getMax()));
                                        } else {
                                            attributeType.setMax(null);
                                        }
                                        if (additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()) {
                                            attributeType.setMin(new BigDecimal(additionalAttributesModel.getMin()));
                                        } else {
                                            attributeType.setMin(null);
                                        }
                                    }
                                    // Same range check and message as the mandatory branch.
                                    if (AppUtils.hasValueRange(attributeType)) {
                                        String enteredValue = ((NumericEditText) textView).getRawValue();
                                        boolean isRangeOK = AppUtils.isWithinRange(enteredValue, attributeType);
                                        if (!isRangeOK) {
                                            StringBuilder toastErrorBuilder = new StringBuilder();
                                            FormTextUtils.appendAttributeForHarvest(formFragment.attributeMaster, toastErrorBuilder, " ", formFragment, R.string.should_be_in_between);

                                            toastErrorBuilder.append(" ").append(NumberFormatUtils.formatDecimal(attributeType.getMin(),
                                                    formFragment.getLocale())).append(" ");
                                            toastErrorBuilder.append(formFragment.getString(R.string.tolabel)).append(" ");
                                            toastErrorBuilder.append(NumberFormatUtils.formatDecimal(attributeType.getMax(), formFragment.getLocale()));

                                            validInput = false;
                                            formFragment.showToast(toastErrorBuilder.toString());
                                            break;
                                        }
                                        attributeValue.setAttributeValue(String.valueOf(enteredValue));
                                    } else {
                                        // Same decimal-point handling as the mandatory branch:
                                        // ".", a leading "." and a trailing "." each get a zero
                                        // added.
                                        if (!(formFragment.dataType.getDataTypeName().equalsIgnoreCase("number")) &&
                                                !(formFragment.dataType.getDataTypeName().equalsIgnoreCase("calculator"))) {
                                            attributeValue.setAttributeValue(inputValue);
                                        } else {
                                            String enteredValue = ((NumericEditText) textView).getRawValue();
                                            Character firstChar = inputValue.charAt(0);
                                            Character lastChar = FormTextUtils.charFromEnd(inputValue, 1);

                                            if (inputValue.equals(".")) {
                                                attributeValue.setAttributeValue("0");
                                            } else if (firstChar.toString().equals(".")) {
                                                attributeValue.setAttributeValue("0" + enteredValue);
                                            } else if (lastChar.toString().equals(".")) {
                                                attributeValue.setAttributeValue(enteredValue + "0");
                                            } else {
                                                attributeValue.setAttributeValue(String.valueOf(enteredValue));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every attribute that reaches this point is added to the result, even one left
            // without a value. Each gets its attribute data type id, a fresh client id from
            // AppUtils.generateUuid and its activity id.
            attributeValue.setAttributeDataTypeId(attributeType.getAttributeDataTypeId());
            attributeValue.setClientId(AppUtils.generateUuid());
            attributeValue.setActivityId(attributeType.getActivityId());
            dataInput.add(attributeValue);
        }

        // The result is sent only when no attribute failed; it uses the same "extraData" and
        // "harvestSurveyData" keys that onCreate reads, so the returned list can be passed back in
        // to edit the survey.
        if (validInput) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("harvestSurveyData", (Serializable) dataInput);
            intent.putExtra("extraData", bundle);
            // The result must be set before finish so the caller receives RESULT_OK together with
            // the data.
            formFragment.setResult(Activity.RESULT_OK, intent);
            formFragment.showToast(R.string.savemessage);
            formFragment.finish();

        }
    }
}
