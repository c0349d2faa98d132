/*
 * Builds a survey form screen at run time from the attribute definitions stored for surveyFormId,
 * with one row for each visible attribute. It then fills each input with a stored farmer or user
 * answer, or with the attribute's default value. FormViewFactory creates the views and attaches
 * binders that call back into this fragment. selectedValues, keyed by attribute id, holds the
 * comma-separated text chosen in multi-select fields and is shared with those binders and with the
 * picker listeners below. onCreateView must run before onActivityCreated, because the latter reads
 * rootView. After the rows are built, an image capture widget is created and loaded with stored
 * file names, and onActivityResult adds newly returned files to it.
 */
package com.lanterel.smartfarm.modules.surveyforms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.FarmerSurveyData;
import com.lanterel.smartfarm.core.entity.models.Farmers;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeGroups;
import com.lanterel.smartfarm.core.entity.models.SurveyFormAttributeMaster;
import com.lanterel.smartfarm.core.entity.models.SurveyFormMaster;
import com.lanterel.smartfarm.core.entity.models.UserSurveyData;
import com.lanterel.smartfarm.core.entity.obj.SurveyFormMasterObj;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.base.BaseFragment;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.alertimage.AlertImageWidget;
import app.farmer.form.FormTextUtils;
import app.survey.listeners.SurveyFormDatePickerBinder;
import app.survey.listeners.SurveyFormLayoutBinder;
import app.survey.listeners.SurveyFormSelectionListener;
import app.survey.listeners.SurveyFormSpinnerBinder;
import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SurveyFormFragment extends BaseFragment {
    /**
     * Container that receives one vertical row layout for each visible attribute, appended in the
     * order the attributes are returned.
     */
    public LinearLayout attributeLayout;
    public int surveyFormId;
    /**
     * Together with farmerId, picks how stored values are read. With farmerId above 0, values are
     * compared as option labels. With farmerId 0 in edit mode, they are parsed as option ids.
     */
    public boolean isEditMode;
    public Farmers farmer;
    /**
     * Reassigned for every attribute in the loop, so it holds the option list of the attribute
     * currently being built. The multi-select listener in showItemPicker also writes to it.
     */
    public List<SurveyFormAttributeGroups> attributeGroups;
    /**
     * Non-zero means answers are read from farmer survey data. It is checked before userId, so
     * userId is used only when farmerId is 0.
     */
    public int farmerId;
    public int userId;
    public SurveyFormMaster surveyForm;
    public BaseActivity activity = null;
    public View rootView = null;
    /**
     * Maps an attribute id, which is compared against a view's getId(), to comma-separated
     * selected labels, for example 12 -> "Maize,Beans".
     */
    public HashMap<Integer, String> selectedValues = new HashMap<Integer, String>();
    /**
     * Assigned only when the survey form exists, so it stays null when surveyFormId matches no
     * form.
     */
    public AlertImageWidget imageCapture;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is set in onCreateView, which runs before this callback.
        attributeLayout = (LinearLayout) rootView.findViewById(R.id.ll_survey_attribute);
        activity = (BaseActivity) getActivity();

        // If no form is found, no rows are built and the method returns at the guard below.
        surveyForm = activity.getHelper().getSurveyFormMaster(surveyFormId);
        if (surveyForm != null) {
            List<SurveyFormAttributeMaster> formAttributeList;
            FormViewFactory viewfactory = new FormViewFactory();
            SurveyFormMasterObj surveyformMasterObj = new SurveyFormMasterObj();
            formAttributeList = activity.getHelper().getSurveyFormAttributes(surveyForm.getSurveyFormId());
            surveyformMasterObj.setSurveyFormAttributeMasterList(formAttributeList);
            viewfactory.spinnerListener = new SurveyFormSpinnerBinder(this);
            viewfactory.multiSelectListener = new SurveyFormLayoutBinder(this);
            viewfactory.dateListener = new SurveyFormDatePickerBinder(this);

            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);


            // This single LayoutParams instance is shared by every label, every Text and Number
            // content view, and every row layout, so changing it affects all of them.
            layoutParams.setMargins(5, 20, 5, 0);
            for (SurveyFormAttributeMaster formAttribute : formAttributeList) {
                // Hidden attributes get no row and no prefill.
                if (!formAttribute.isVisible())
                    continue;
                // A group id above 0 loads the option list for dropdown or multi-select fields.
                // Otherwise an empty list is used, which makes the grouped prefill branch skip.
                if (formAttribute.getGroupId() > 0)
                    attributeGroups = activity.getHelper().getSurveyFormAttributeGroups(formAttribute.getGroupId());
                else
                    attributeGroups = new ArrayList<>();

                // Current Attribute (Data type name)
                String attributeDatatypeName = activity.getHelper().getAttributeDatatype(formAttribute.getAttributeDatatypeId()).getDataTypeName();
                TextView labelView = null;


                // Mandatory attributes show an asterisk, so "Crop" is displayed as "Crop *".
                String displayName = formAttribute.isMandatory() ? 
                        formAttribute.getAttributeDisplayNameTrn() + " *" : formAttribute.getAttributeDisplayNameTrn();


                // Text and Number rows get no separate label here. displayName is passed to
                // createView instead, and their content view is later read as a LinearLayout whose
                // second child is the input.
                if (!attributeDatatypeName.equals("Text") && !attributeDatatypeName.equals("Number")) {
                    labelView = viewfactory.createLabelView(activity, 15,
                            Gravity.CENTER_VERTICAL, R.color.dark_grey, displayName);
                    labelView.setLayoutParams(layoutParams);
                    labelView.setPadding(10, 0, 0, 0);
                    labelView.setTextColor(getResources().getColor(R.color.grey2));
                }


                // Stays empty for datetime and for non-label types. Otherwise the attribute name
                // is passed to the factory.
                String attrName = "";
                if (!attributeDatatypeName.equalsIgnoreCase("datetime") &&
                        FormViewFactory.isLabelType(attributeDatatypeName)) {
                    attrName = formAttribute.getAttributeName();
                }

                // Later prefill steps compare this attribute id with the view's getId() before
                // filling multi-select views.
                View contentView = viewfactory.createView(activity, formAttribute.getSurveyFormAttributeId(),
                        attributeDatatypeName, attrName,
                        true, attributeGroups, displayName, 500);

                contentView.setPadding(15, 0, 15, 20);


                // Labelled types get fresh full-width params with no margins, while Text and
                // Number views reuse the shared margined params.
                if (!attributeDatatypeName.equals("Text") && !attributeDatatypeName.equals("Number")) {
                    contentView.setLayoutParams(new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT));
                } else {

                    contentView.setLayoutParams(layoutParams);
                }
                // Although it is named horizontal, this row is VERTICAL, so any label sits above
                // its input.
                LinearLayout horizontalLayout = viewfactory.createLayout(activity, layoutParams,
                        LinearLayout.VERTICAL, Gravity.CENTER_VERTICAL, R.color.white);
                if (!attributeDatatypeName.equals("Text") && !attributeDatatypeName.equals("Number")) {

                    horizontalLayout.addView(labelView);
                    horizontalLayout.addView(contentView);
                } else {
                    horizontalLayout.addView(contentView);
                }

                attributeLayout.addView(horizontalLayout);
                attributeLayout.setFocusable(true);
                attributeLayout.setFocusableInTouchMode(true);


                List<SurveyFormAttributeGroups> fieldValues = attributeGroups;
                String defaultValue = formAttribute.getDefaultValue();
                // A stored answer replaces the attribute default only when a record exists with
                // _id above 0. Farmer data wins over user data. With neither id set, the default
                // value is kept.
                if (farmerId != 0) {
                    FarmerSurveyData farmerSurveyData = activity.getHelper().getFarmerSurveyData(farmerId, formAttribute.getSurveyFormAttributeId());
                    if ((farmerSurveyData != null) && (farmerSurveyData.get_id() > 0))
                        defaultValue = farmerSurveyData.getAttributeValue();
                } else if (userId != 0) {
                    UserSurveyData userSurveyData = null;
                    try {
                        userSurveyData = activity.getHelper().getUserSurveyData(userId, formAttribute.getSurveyFormAttributeId());
                        if ((userSurveyData != null) && (userSurveyData.get_id() > 0))
                            defaultValue = userSurveyData.getAttributeValue();
                    } catch (SQLException e) {
                    }

                }


                // Same datatype lookup as attributeDatatypeName, repeated for the prefill step.
                String dataTypeName = activity.getHelper().getAttributeDatatype(formAttribute.getAttributeDatatypeId()).getDataTypeName();
                boolean isGrouped = false;
                if (formAttribute.getGroupId() > 0)
                    isGrouped = true;

                // Datatypes the factory does not recognise still get a row but receive no
                // prefilled value.
                if (FormViewFactory.isKnownType(dataTypeName)) {
                    if (isGrouped) {
                        // A grouped field with no stored value or no options is left as created,
                        // and the loop moves on to the next attribute.
                        if (defaultValue == null || defaultValue.isEmpty())
                            continue;
                        if (fieldValues == null || fieldValues.isEmpty())
                            continue;
                        // Multi-select prefill has three modes: farmer edit and new entry match
                        // labels, while user edit matches option ids.
                        if (dataTypeName.equalsIgnoreCase("multiselect")) {
                            MultiSelectSpinner multiSelectSpinner = (MultiSelectSpinner) contentView;
                            // The stored text is split on commas and matched to option labels by
                            // markSelectedItems. The raw text is saved as the current selection
                            // before the picker is bound.
                            if (isEditMode && farmerId > 0) {
                                List<SelectableItem> selectableItems = markSelectedItems(fieldValues, defaultValue.split(","));
                                selectedValues.put(formAttribute.getSurveyFormAttributeId(), defaultValue);
                                showItemPicker(multiSelectSpinner, selectableItems, formAttribute.getSurveyFormAttributeId());
                            } else if (isEditMode && farmerId == 0) {
                                List<SelectableItem> selectableItems = multiSelectSpinner.getItems();
                                int id = formAttribute.getSurveyFormAttributeId();

                                // Only fills the spinner when its view id equals this attribute
                                // id; otherwise it keeps its own items untouched.
                                if (id == multiSelectSpinner.getId()) {
                                    if (!defaultValue.isEmpty()) {
                                        String[] selectedRadioLabels = defaultValue.split(",");
                                        List<String> radioGroupValues = new ArrayList<>();
                                        for (String selectOptions : selectedRadioLabels) {
                                            for (SelectableItem selectableItem : selectableItems) {
                                                // Each id in the stored text is matched against the
                                                // item's count, which holds the group value id, and
                                                // only the first matching item is taken.
                                                if (selectableItem.count == Integer.parseInt(selectOptions)) {
                                                    selectableItem.checked = true;
                                                    radioGroupValues.add(selectableItem.label);
                                                    break;
                                                }
                                            }
                                        }
                                        // Ids are translated into labels, so selectedValues holds
                                        // "Maize,Beans" rather than "3,7".
                                        String comaSeperatedString = TextUtils.join(",", radioGroupValues);
                                        selectedValues.put(id, comaSeperatedString);
                                        multiSelectSpinner.setData(
                                                selectableItems,
                                                comaSeperatedString,
                                                -1,
                                                new SurveyFormSelectionListener(this, multiSelectSpinner));
                                    }
                                }
                            } else {
                                // When not in edit mode, prefill works like the farmer edit path
                                // and matches the stored labels.
                                List<SelectableItem> selectableItems = markSelectedItems(fieldValues, defaultValue.split(","));
                                selectedValues.put(formAttribute.getSurveyFormAttributeId(), defaultValue);
                                showItemPicker(multiSelectSpinner, selectableItems, formAttribute.getSurveyFormAttributeId());
                            }
                        } else if (dataTypeName.equalsIgnoreCase("dropdown")) {

                            // Selects the index of the first option that matches the stored value,
                            // then stops.
                            Spinner spinnerValues = (Spinner) contentView;
                            for (int i = 0; i < fieldValues.size(); i++) {
                                SurveyFormAttributeGroups fieldValue = fieldValues.get(i);
                                // Farmer edit and new entry compare the translated label text;
                                // user edit parses the stored value as an option id.
                                if (isEditMode && farmerId > 0) {
                                    if (defaultValue.equals(fieldValue.getGroupValueTrn())) {
                                        spinnerValues.setSelection(i);
                                        break;
                                    }
                                } else if (isEditMode && farmerId == 0) {
                                    if (Integer.parseInt(defaultValue) == fieldValue.getSurveyFormAttributeGroupValueId()) {
                                        spinnerValues.setSelection(i);
                                        break;
                                    }
                                } else if (!isEditMode) {
                                    if (defaultValue.equals(fieldValue.getGroupValueTrn())) {
                                        spinnerValues.setSelection(i);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Ungrouped fields: datetime values are converted for display, text is set
                        // as stored, and numbers are reformatted for the activity's locale. Empty
                        // values leave the field blank.
                        if (dataTypeName.equalsIgnoreCase("datetime")) {
                            EditText datePickerEditText = (EditText) contentView;
                            if (defaultValue != null && !defaultValue.isEmpty()) {
                                datePickerEditText.setText(DateUtils.toDisplayDateString(
                                        activity, defaultValue));
                            }
                        } else if (dataTypeName.toLowerCase().equals("text")) {
                            // A Text content view is a LinearLayout whose child at index 1 is the
                            // EditText.
                            EditText editText = (EditText) ((LinearLayout) contentView).getChildAt(1);
                            if (defaultValue != null && !defaultValue.isEmpty()) {
                                editText.setText(defaultValue);
                            }

                        } else if (dataTypeName.toLowerCase().equals("number")) {
                            // A Number content view has a NumericEditText at index 1, and the
                            // stored string is formatted for the activity's locale before display.
                            NumericEditText editText = (NumericEditText) ((LinearLayout) contentView).getChildAt(1);
                            if (defaultValue != null && !defaultValue.isEmpty()) {
                                editText.setText(NumberFormatUtils.formatNumericString(defaultValue, activity.getLocale()));
                            }
                        }
                    }

                }
            }

            // Uses 0 as the entity id when no farmer object is present.
            int farmerEntityId = farmer == null ? 0 : farmer.get_id();
            imageCapture = new AlertImageWidget(activity, this, farmerEntityId, null, activity.getString(R.string.module_updateActivity), "SurveyImage");
            // The widget is always created, but it is hidden when the form does not ask for image
            // capture.
            if (!surveyForm.isImageCapture())
                imageCapture.hide();
        }
        // Without a form there is no widget to load images into.
        if (surveyForm == null)
            return;
        // Farmer images are loaded only when a farmer survey record exists for this farmer and
        // form. User images are loaded with no such check.
        if (farmerId > 0) {
            try {
                // Images are not loaded when getFarmerSurvey returns null for this farmer and form.
                if (activity.getHelper().getFarmerSurvey(farmer.get_id(),
                        surveyFormId, farmerId) == null)
                    return;
                // File names are looked up by owner id together with a table-type string resource.
                List<String> imgeNameUrls = activity.getHelper().getFileNames(farmerId, getString(R.string.tabletype_farmerSurvey));
                if (!imgeNameUrls.isEmpty()) {
                    Bundle animalFemaleImgList = new Bundle();
                    // Names are joined under the "Files" key, so ["a.jpg","b.jpg"] becomes
                    // "a.jpg,b.jpg" for the widget to read.
                    animalFemaleImgList.putString("Files", TextUtils.join(",", imgeNameUrls));
                    imageCapture.addFilesFromBundle(animalFemaleImgList);
                }
            } catch (android.database.SQLException e) {
                activity.showToast(R.string.somethingwentwrong);
            }
        } else if (userId > 0) {
            List<String> imgeNameUrls = activity.getHelper().getFileNames(userId, getString(R.string.tabletype_userSurvey));
            if (!imgeNameUrls.isEmpty()) {
                Bundle animalFemaleImgList = new Bundle();
                animalFemaleImgList.putString("Files", TextUtils.join(",", imgeNameUrls));
                imageCapture.addFilesFromBundle(animalFemaleImgList);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1100 with RESULT_OK is handled; its extras go straight to the image
        // widget.
        if (requestCode == 1100) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle b = data.getExtras();
                imageCapture.addFilesFromBundle(b);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, and kept in rootView so onActivityCreated can find the
        // attribute container.
        rootView = inflater.inflate(R.layout.surveyform_fragment,
                container, false);
        return (rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Converts the options into picker items, dropping inactive ones. count holds the group value
     * id, label holds the translated text, and every item starts unchecked. A null list gives an
     * empty result.
     */
    public final List<SelectableItem> toSelectableItems(
            List<SurveyFormAttributeGroups> fieldValues) {
        List<SelectableItem> selectableItems = new ArrayList<SelectableItem>();
        if (fieldValues != null) {
            for (int i = 0, size = fieldValues.size(); i < size; i++) {
                SurveyFormAttributeGroups fieldValue = fieldValues.get(i);
                if (fieldValue.isActive()) {
                    SelectableItem item = new SelectableItem();
                    item.count = fieldValue.getSurveyFormAttributeGroupValueId();
                    item.label = fieldValue.getGroupValueTrn();
                    item.checked = false;
                    selectableItems.add(item);
                }
            }
        }
        return selectableItems;
    }

    /**
     * Binds items to the spinner only when the id matches the spinner's view id. The shown text
     * comes from selectedValues, or the select placeholder when no value is stored.
     */
    public final void showItemPicker(final MultiSelectSpinner spinner,
                                     final List<SelectableItem> selectableItems, int id) {
        if (id == spinner.getId()) {
            String savedValue = FormTextUtils.lookupById(spinner, selectedValues);

            if (savedValue == null) {
                savedValue = getString(R.string.selectLabel);
            }
            spinner.setData(
                    selectableItems,
                    savedValue,
                    -1,
                    new MultiSelectSpinner.OnSelectionListener() {
                        @Override
                        public void onOpened() {
                            // Hides the soft keyboard whenever the picker opens, so it does not
                            // cover the list.
                            activity.hideSoftKeyboard();
                        }
                        @Override
                        public void onSelectionChanged(List<SelectableItem> items) {
                            // The spinner's current selected item text becomes the stored
                            // selection for this attribute id.
                            String strActvSelected = spinner.getSelectedItem().toString();
                            selectedValues.put(spinner.getId(), strActvSelected);
                            SurveyFormAttributeGroups selectedFields = new SurveyFormAttributeGroups();
                            selectedFields.setGroupValueTrn(strActvSelected);
                            // Also inserts an entry holding the selected text at the front of the
                            // attributeGroups field.
                            attributeGroups.add(0, selectedFields);
                        }
                    });
        }
    }

    /**
     * Marks an item checked when its trimmed label equals any trimmed entry, so " Beans" matches
     * "Beans". Entries that match no label are ignored, and each item is compared with every
     * entry.
     */
    public final List<SelectableItem> markSelectedItems(
            List<SurveyFormAttributeGroups> fieldValues, String[] distinctFields) {
        List<SelectableItem> selectableItems = toSelectableItems(fieldValues);
        for (int i = 0; i < selectableItems.size(); i++) {
            String tempField = selectableItems.get(i).label.trim();
            for (String fields : distinctFields) {
                if (fields.trim().equals(tempField)) {
                    selectableItems.get(i).checked = true;
                }
            }
        }
        return selectableItems;
    }

}
