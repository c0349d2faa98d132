/*
 * Builds a survey form at runtime for one activity's attributes, checks the entries and returns
 * them to the calling screen as a list of AlertSurvey records. onCreate reads the activity id and
 * any previously filled surveys from the intent extras, then starts FormLoaderTask. The task's
 * background step loads each attribute's definition, data type and value list from the database;
 * its UI step creates one view per attribute and pre-fills it from a saved survey, a configured
 * default, or the current date or time. Each field view gets the attribute data type id as its
 * view id, and submitSurvey finds each field again by that id. A result is set and the screen
 * closed only when every attribute passes its checks.
 */
package com.lanterel.smartfarm.modules.elnotor.alerts.activity;

import android.content.DialogInterface;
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

import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.logansquare.LoganSquare;
import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributeDataType;
import com.lanterel.smartfarm.core.entity.models.ActivityAttributesMaster;
import com.lanterel.smartfarm.core.entity.models.ActivityMaster;
import com.lanterel.smartfarm.core.entity.models.AdditionalAttributesModel;
import com.lanterel.smartfarm.core.entity.models.AlertSurvey;
import com.lanterel.smartfarm.core.entity.models.AttributeValueMaster;
import com.lanterel.smartfarm.core.entity.models.DataType;
import com.lanterel.smartfarm.core.entity.models.LookupValues;
import com.lanterel.smartfarm.modules.base.BaseActivity;
import com.lanterel.smartfarm.modules.views.AdvancedTextView;
import com.lanterel.smartfarm.modules.views.NumericEditText;

import app.ui.calc.CalcEditText;
import app.ui.calc.MultiSelectSpinner;
import app.ui.calc.SelectableItem;
import alerts.ui.DateFieldClickListener;
import alerts.ui.FormValueChangeListener;
import alerts.ui.SpinnerItemSelectionListener;
import alerts.ui.SurveyFormClickListener;
import alerts.ui.SurveyFormLayoutListener;
import alerts.ui.TimeFieldClickListener;
import app.database.DatabaseHelper;
import app.farmer.form.FormTextUtils;
import app.util.AppUtils;
import app.util.DatePickers;
import app.util.DateUtils;
import app.util.FormViewFactory;
import app.util.NumberFormatUtils;
import app.util.TimePickers;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlertSurveyFormActivity extends BaseActivity {

	/**
	 * Id of the activity whose attributes make up the form; when the extra is missing it stays 0
	 * and onCreate closes the screen.
	 */
	public int activityId;
	public AdvancedTextView saveButton;
	public LinearLayout dynamicLayout;

	/**
	 * Loaded once in onCreate from activityId; its id drives the attribute query and its
	 * translated name titles the toolbar.
	 */
	public ActivityMaster activityMaster;
	/**
	 * One entry per form field, filled by FormLoaderTask.doInBackground; submitSurvey walks this
	 * list in order, so it has to be loaded before a save.
	 */
	public List<ActivityAttributeDataType> activityAttributeDataTypes;
	/**
	 * Scratch fields that are reassigned for each attribute during loading and submitting; they
	 * only hold the attribute currently being processed.
	 */
	public ActivityAttributesMaster attributesMaster;
	public AttributeValueMaster attributeValueMaster;
	public DataType dataType;
	public LinearLayout.LayoutParams fieldLayoutParams;
	public LinearLayout.LayoutParams rowLayoutParams;
	public FormViewFactory formViewFactory;
	public AdvancedTextView note_text;
	/**
	 * hasOverriddenTextField comes from the "hasOverriddenField" extra and is passed to the
	 * FormViewFactory; hasDefaultValue becomes true once any attribute has a non-empty configured
	 * default and is never reset.
	 */
	public boolean hasOverriddenTextField, hasDefaultValue = false;
	/**
	 * elnoTorId, planId and cropTypeId are passed unchanged to createFieldView; elnoTorId is 0
	 * when its extra is absent.
	 */
	public int elnoTorId;
	public int planId;
	public int cropTypeId;
	/**
	 * Maps a multi-select view id, which is the attribute data type id, to its displayed
	 * comma-joined selection text; submitSurvey stores that text as the attribute value.
	 */
	public HashMap<Integer, String> selectedValuesForTextField = new HashMap<>();
	public List<AlertSurvey> filledSurveys;
	/**
	 * Saved surveys keyed by attribute data type id, so each field finds its previous value with
	 * one lookup; when two surveys share an id, the later one in the list wins.
	 */
	public HashMap<Integer, AlertSurvey> filledSurveyIntHashMap = new HashMap<>();
	/**
	 * Set true when any attribute carries additional-attributes JSON; submitSurvey uses it as a
	 * form-wide gate before the per-attribute min and max checks.
	 */
	public boolean hasAdditionalAttributes;
	/**
	 * Short codes of the "current" and "specified" lookup rows. A date or time field's
	 * defaultValueType is compared with them to choose its initial value; when a row is absent the
	 * code stays null and nothing matches it.
	 */
	public String currentShortCode;
	public String specifiedShortCode;

	/**
	 * Static entry point that turns a query result into spinner items through toSelectableItems.
	 */
	public static List<SelectableItem> buildSelectableItems(AlertSurveyFormActivity activity, Object results) {
		return activity.toSelectableItems(results);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert_survey_form);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Without extras every field keeps its default, so activityId stays 0 and the screen
		// closes below.
		if (extras != null && !extras.isEmpty()) {
			hasOverriddenTextField = extras.getBoolean("hasOverriddenField");
			activityId = extras.getInt("activityId");
			// The extra is cast without a check; a missing list is null, and the else branch then
			// leaves the map empty.
			filledSurveys = (List<AlertSurvey>) extras
					.getSerializable("filledAlertSurvey");
			if (filledSurveys != null && !filledSurveys.isEmpty()) {
				for (AlertSurvey filledSurvey : filledSurveys) {
					filledSurveyIntHashMap.put(
							filledSurvey.getAttributeDataTypeId(), filledSurvey);
				}
			} else {
				filledSurveyIntHashMap = new HashMap<>();
			}
			elnoTorId = extras.getInt("elnoTorId", 0);
			planId = extras.getInt("planId");
			cropTypeId = extras.getInt("cropTypeId");
		}

		// Without an activity id nothing can be loaded, so the screen closes; the return keeps the
		// rest of onCreate from running on a finishing activity.
		if (activityId == 0) {
			showToast(R.string.retry_again);
			finish();
			return;
		}

		saveButton = (AdvancedTextView) findViewById(R.id.atvSave);
		dynamicLayout = (LinearLayout) findViewById(R.id.llDynamicLayout);
		note_text = (AdvancedTextView) findViewById(R.id.atv_note);

		activityMaster = getHelper().findActivityMaster(activityId);

		Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		setToolbar(activityMaster.getActivityNameTrn(), false);

		// The note is a string resource rendered as HTML.
		note_text.setText(Html.fromHtml(getString(R.string.standard_attribute_note)));

		saveButton.setOnClickListener(new SurveyFormClickListener(this));

		// These lookups use the same config table and differ only in the short-code resource; a
		// missing row leaves the matching field null.
		LookupValues current = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Current), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));
		if(current != null){
			currentShortCode = current.getShortCode();
		}

		LookupValues specified = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_Specified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));

		if(specified != null){
			specifiedShortCode = specified.getShortCode();
		}

		LookupValues notSpecified = getHelper().findLookupValues(getString(R.string.lookUpValues_shortCode_NotSpecified), getString(R.string.companyLookUpValues_tableName_DataTimeDefaultValueConfig));

		if(notSpecified != null){
			notSpecified.getShortCode();
		}

		// Both params are match-parent by wrap-content. fieldLayoutParams is used for containers,
		// labels and views added without a separate label; rowLayoutParams is used for views
		// placed under a label.
		fieldLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		rowLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The database reads run off the main thread, and the form appears only when onPostExecute
		// runs.
		new FormLoaderTask().execute();
	}

	// When Ok Button is clicked, return the selected activity data
	@Override
	public void onDialogOkButtonClick(DialogInterface dialog) {
		// OK returns the surveys the screen was opened with, unchanged; when there are none, the
		// result is RESULT_OK with no data intent.
		if (filledSurveys != null && !filledSurveys.isEmpty()) {
			returnSurveys(filledSurveys);
		} else {
			setResult(RESULT_OK, null);
		}
		finish();
	}

	@Override
	public void onDialogCancelButtonClick(DialogInterface dialog) {
		super.onDialogCancelButtonClick(dialog);
	}

	/**
	 * Wraps the list under "alertSurveyData" in a Bundle, which goes on the result intent as
	 * "extraData", so the caller unwraps two levels. This method does not finish the activity; its
	 * callers do.
	 */
	public final void returnSurveys(List<AlertSurvey> surveys) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("alertSurveyData",
				(Serializable) surveys);
		Intent returnIntent = new Intent();
		returnIntent.putExtra("extraData", bundle);
		setResult(RESULT_OK, returnIntent);
	}

	/**
	 * Expects a List of AttributeValueMaster. Each value becomes an unchecked item whose count is
	 * the value id and whose label is the translated text. For example, values with ids 4 and 9
	 * give two items with count 4 and 9. A null input gives an empty list.
	 */
	public final List<SelectableItem> toSelectableItems(Object results) {
		List<SelectableItem> items = new ArrayList<SelectableItem>();

		if (results != null) {
			List<AttributeValueMaster> attributeValueMastered = (List<AttributeValueMaster>) results;
			int length = attributeValueMastered.size();
			for (int i = 0; i < length; i++) {
				AttributeValueMaster value = attributeValueMastered.get(i);
				SelectableItem item = new SelectableItem();
				item.count = value.getAttributeValueId();
				item.label = value.getValueTrn();
				item.checked = false;
				items.add(item);
			}
		}

		return items;
	}

	/**
	 * Binds only when the given id matches the spinner's own id. The initial text is the stored
	 * selection for that id, or the select-label placeholder when nothing is stored.
	 */
	public final void bindSelector(MultiSelectSpinner spinner,
	                          List<SelectableItem> data, final int id) {
		final MultiSelectSpinner multiSelectSpinner = spinner;
		if (id == spinner.getId()) {
			String value = FormTextUtils.lookupById(spinner, selectedValuesForTextField);
			if (value == null) {
				value = getString(R.string.selectLabel);
			}

			multiSelectSpinner.setData(data,
					value, -1,
					new MultiSelectSpinner.OnSelectionListener() {

						@Override
						public void onSelectionChanged(List<SelectableItem> selection) {
							// Each change overwrites the stored text for this spinner, so
							// submitSurvey reads the latest selection.
							String selectedValueTemp = multiSelectSpinner.getSelectedItem().toString();
							selectedValuesForTextField.put(
									multiSelectSpinner.getId(),
									selectedValueTemp);
						}

						@Override
						public void onOpened() {
							// Opening the list hides the soft keyboard.
							hideSoftKeyboard();
						}
					});
		}
	}

	/**
	 * Walks the attributes in load order and builds one AlertSurvey per attribute, with a value
	 * only when the field has one. The first failing check shows a single message, sets
	 * shouldCommit to false and breaks out of the loop. In that case nothing is returned and the
	 * screen stays open for correction. When every attribute passes, the list becomes the result
	 * and the activity finishes.
	 */
	public static void submitSurvey(final AlertSurveyFormActivity activity) {
		ArrayList<AlertSurvey> surveyData = new ArrayList<>();
		boolean shouldCommit = true;
		for (ActivityAttributeDataType type : activity.activityAttributeDataTypes) {
			// Additional attributes are parsed per attribute. Malformed JSON is logged and leaves
			// the model null, which skips the min and max checks below.
			String additionalAttributes = type.getAdditionalAttributes();
			AdditionalAttributesModel additionalAttributesModel = null;

			if(additionalAttributes != null && !additionalAttributes.isEmpty()){
				try {
					additionalAttributesModel =
							LoganSquare.parse(type.getAdditionalAttributes(), AdditionalAttributesModel.class);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			AlertSurvey data = new AlertSurvey();
			activity.attributesMaster = activity.getHelper()
					.findActivityAttributesMaster(type.getAttributeId());

			activity.dataType = activity.getHelper().getDataType(
					type.getDataTypeId());
			// A calculator field is required whatever its mandatory flag says; an empty one stops
			// the save with its own message.
			if(activity.dataType.getDataTypeName().equalsIgnoreCase("calculator")){
				TextView textview = (NumericEditText)activity.dynamicLayout.findViewById(type.getAttributeDataTypeId());
				if(FormTextUtils.isInputEmpty((NumericEditText) textview)) {
					activity.showToast(activity.getString(R.string.toast_calculatedattributemandatory,activity.attributesMaster.getAttributeNameTrn()));
					shouldCommit = false;
					break;
				}
			}
			// The multi-select value comes from the text map that the listeners keep, not from the
			// view. A value equal to the placeholder counts as nothing selected.
			if (FormViewFactory.isMultiSelect(activity.dataType.getDataTypeName())) {
				final MultiSelectSpinner spinner = (MultiSelectSpinner) activity.dynamicLayout.findViewById(type.getAttributeDataTypeId());
				// When the view is not found, this attribute is added without a value.
				if (spinner != null && spinner.getId() == type.getAttributeDataTypeId()) {
					String selectedMultiData = FormTextUtils.lookupById(spinner, activity.selectedValuesForTextField);
					if (type.isMandatory()) {
						if (selectedMultiData != null
								&& !selectedMultiData.equalsIgnoreCase(activity
								.getString(R.string.selectLabel))) {
							data.setAttributeValue(selectedMultiData);
						} else {
							StringBuilder textBuilder = new StringBuilder();
							FormTextUtils.showAttributeAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.isMandatory);
							shouldCommit = false;
							break;
						}
					} else {
						if (selectedMultiData != null
								&& !selectedMultiData.equalsIgnoreCase(activity
								.getString(R.string.selectLabel)))
							data.setAttributeValue(selectedMultiData);
					}
				}
			} else if (FormViewFactory.isKnownType(activity.dataType.getDataTypeName())) {
				if (activity.dataType.getDataTypeName().equalsIgnoreCase("bit")) {
					CheckBox checkBox = (CheckBox) activity.dynamicLayout
							.findViewById(type.getAttributeDataTypeId());
					// A checkbox yields "true" or "false", never an empty value, so it has no
					// mandatory check.
					data.setAttributeValue(checkBox.isChecked() ? "true" : "false");
				}else if (activity.dataType.getDataTypeName().equalsIgnoreCase("datetime")) {
					final EditText et = (EditText) activity.dynamicLayout
							.findViewById(type.getAttributeDataTypeId());
					String getDate = et.getText().toString();
					if(type.isMandatory() && getDate.isEmpty()){
						StringBuilder textBuilder = new StringBuilder();
						FormTextUtils.showAttributeAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.isMandatory);
						shouldCommit = false;
						break;
					} else if(getDate != null && !getDate.isEmpty() && activity.hasAdditionalAttributes) {
						// The min and max strings are first turned into display form and then
						// parsed the same way as the typed text, so both sides of compareTo go
						// through one format. A result of -1 means the date is before the minimum.
						if(additionalAttributesModel != null && additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty() &&
								DateUtils.parseDate(activity, getDate).compareTo(DateUtils.parseDate(activity,DateUtils.toDisplayDateString(activity, additionalAttributesModel.getMin()))) == -1){
							// When both bounds exist, the message gives the full range; with only
							// a minimum, it says the value must be greater.
							if(additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()){
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_in_between);
								activity.showToast(textBuilder.append(" ").append(DateUtils.toDisplayDateString(activity, additionalAttributesModel.getMin())).append(" ").append(
										activity.getString(R.string.tolabel)).append(" ").append(DateUtils.toDisplayDateString(activity, additionalAttributesModel.getMax())).toString());
							}else {
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_greater);
								activity.showToast(textBuilder.append(" ").append(DateUtils.toDisplayDateString(activity, additionalAttributesModel.getMin())).toString());
							}
							shouldCommit = false;
							break;
						}else if(additionalAttributesModel != null && additionalAttributesModel.getMax() != null
								&& !additionalAttributesModel.getMax().isEmpty() &&
								DateUtils.parseDate(activity, getDate).compareTo(DateUtils.parseDate(activity, DateUtils.toDisplayDateString(activity, additionalAttributesModel.getMax()))) == 1) {
							// Past the maximum, meaning compareTo returns 1: the message names
							// both bounds when a minimum exists, otherwise only the upper one.
							if(additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()){
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_in_between);
								activity.showToast(textBuilder.append(" ").append(DateUtils.toDisplayDateString(activity, additionalAttributesModel.getMin())).append(" ").append(
										activity.getString(R.string.tolabel)).append(" ").append(DateUtils.toDisplayDateString(activity, additionalAttributesModel.getMax())).toString());
							}else {
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_less);
								activity.showToast(textBuilder.append(" ").append(DateUtils.toDisplayDateString(activity, additionalAttributesModel.getMax())).toString());
							}
							shouldCommit = false;
							break;
						}else if(!getDate.isEmpty()){
							// A date inside its bounds, or one with no bounds to check, is stored
							// after DateUtils.convertToDisplayDate.
							String requiredDate = DateUtils.convertToDisplayDate(activity, getDate);
							data.setAttributeValue(requiredDate);
						}
					} else if(!getDate.isEmpty()){
						String requiredDate = DateUtils.convertToDisplayDate(activity, getDate);
						data.setAttributeValue(requiredDate);
					}
				} else if (activity.dataType.getDataTypeName().equalsIgnoreCase("time")) {
					final EditText et = (EditText) activity.dynamicLayout
							.findViewById(type.getAttributeDataTypeId());
					// Times are shown in 12-hour form. They are compared with min and max through
					// DateUtils.compareTimeStrings and stored after to24HourTime.
					String getTime = et.getText().toString();
					if(type.isMandatory() && getTime.isEmpty()){
						StringBuilder textBuilder = new StringBuilder();
						FormTextUtils.showAttributeAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.isMandatory);
						shouldCommit = false;
						break;
					}else if(getTime != null && !getTime.isEmpty() && activity.hasAdditionalAttributes) {
						if(additionalAttributesModel != null && additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty() &&
								DateUtils.compareTimeStrings(getTime, additionalAttributesModel.getMin()) == -1){
							if(additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty()){
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_in_between);
								// The in-between message appends the minimum through
								// appendMinValue, then the "to" label and the maximum in 12-hour
								// form.
								FormTextUtils.appendMinValue(textBuilder, " ", additionalAttributesModel, " ");
								activity.showToast(textBuilder.append(activity.getString(R.string.tolabel)).append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMax())).toString());
							}else{
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_greater);
								activity.showToast(textBuilder.append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMin())).toString());
							}
							shouldCommit = false;
							break;
						}else if(additionalAttributesModel != null && additionalAttributesModel.getMax() != null && !additionalAttributesModel.getMax().isEmpty() &&
								DateUtils.compareTimeStrings(getTime, additionalAttributesModel.getMax()) == 1){
							if(additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()){
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_in_between);
								FormTextUtils.appendMinValue(textBuilder, " ", additionalAttributesModel, " ");
								activity.showToast(textBuilder.append(activity.getString(R.string.tolabel)).append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMax())).toString());
							}else{
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_less);
								activity.showToast(textBuilder.append(" ").append(DateUtils.to12HourTime(additionalAttributesModel.getMax())).toString());
							}
							shouldCommit = false;
							break;
						}else if(!getTime.isEmpty()){
							String requiredTime = DateUtils.to24HourTime(getTime);
							data.setAttributeValue(requiredTime);
						}
					}else if(!getTime.isEmpty()){
						String requiredTime = DateUtils.to24HourTime(getTime);
						data.setAttributeValue(requiredTime);
					}
				} else if (FormViewFactory.isDropdown(activity.dataType.getDataTypeName())) {
					// Dropdowns are read only while the activity's attributeValueMaster field is
					// non-null; otherwise the attribute is added without a value.
					if (activity.attributeValueMaster != null) {
						Spinner spinner = (Spinner) activity.dynamicLayout
								.findViewById(type.getAttributeDataTypeId());
						if (spinner != null) {
							AttributeValueMaster valueMaster = (AttributeValueMaster) spinner
									.getSelectedItem();
							if (valueMaster != null) {
								if (type.isMandatory()) {
									// The placeholder row's translated text is the select label.
									// Leaving it chosen on a mandatory field stops the save; on an
									// optional field it leaves the value unset. The stored value
									// is getValue, not the translated text.
									if (valueMaster
											.getValueTrn()
											.equalsIgnoreCase(
													activity.getString(R.string.selectLabel))) {
										StringBuilder textBuilder = new StringBuilder();
										FormTextUtils.showAttributeAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.isMandatory);
										shouldCommit = false;
										break;
									}
									data.setAttributeValue(valueMaster.getValue());
								} else {
									if (!valueMaster
											.getValueTrn()
											.equalsIgnoreCase(
													activity.getString(R.string.selectLabel)))
										data.setAttributeValue(valueMaster.getValue());
								}
							}
						}
					}
				} else {
					// The remaining known types are read as trimmed text from the view found by
					// id.
					TextView textview = (TextView) activity.dynamicLayout
							.findViewById(type.getAttributeDataTypeId());
					if (textview != null) {
						String text = textview.getText().toString().trim();
						if (type.isMandatory()) {
							if (text.isEmpty()) {
								StringBuilder textBuilder = new StringBuilder();
								FormTextUtils.showAttributeAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.isMandatory);
								shouldCommit = false;
								break;
							}else if(activity.hasAdditionalAttributes){
								if(additionalAttributesModel != null){
									if(additionalAttributesModel.getMax() != null &&!additionalAttributesModel.getMax().isEmpty()){
										type.setMax(new BigDecimal(additionalAttributesModel.getMax()));
									}else{
										type.setMax(null);
									}
									if(additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()){
										type.setMin(new BigDecimal(additionalAttributesModel.getMin()));
									}else{
										type.setMin(null);
									}
								}
							}
							// With a range, the numeric value must pass AppUtils.isWithinRange;
							// the message shows both bounds formatted for the activity locale.
							if (AppUtils.hasValueRange(type)) {
								NumericEditText editText = (NumericEditText) textview;
								String value = editText.getNumericValue();
								if (!AppUtils.isWithinRange(value, type)) {
									StringBuilder textBuilder = new StringBuilder();
									FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_in_between);
									activity.showToast(textBuilder.append(" ")
											.append(NumberFormatUtils.formatDecimal(type.getMin(),
													activity.getLocale()))
											.append(" ")
											.append(activity.getString(R.string.tolabel))
											.append(" ")
											.append(NumberFormatUtils.formatDecimal(type.getMax(),
													activity.getLocale())).toString());
									shouldCommit = false;
									break;
								} else {
									data.setAttributeValue(String.valueOf(value));
								}
							} else {
								// Without a range, number and calculator text is normalized around
								// a bare decimal point. A lone "." becomes "0", and text starting
								// with a point gets "0" put before the numeric value. Text ending
								// in a point gets "0" appended, so ".5" takes the second branch
								// and "5." the third.
								if (activity.dataType.getDataTypeName().equalsIgnoreCase("number")
										|| activity.dataType.getDataTypeName().equalsIgnoreCase("calculator")) {

									NumericEditText numericEditText = (NumericEditText) textview;
									String value = numericEditText.getNumericValue();
									// The text is non-empty here because the empty mandatory case
									// already broke out, so charAt(0) always has a character.
									Character a = text.charAt(0);
									Character b = FormTextUtils.charFromEnd(text, 1);
									if (text.equals(".")) {
										data.setAttributeValue("0");
									} else if (a.toString().equals(".")) {
										data.setAttributeValue("0" + value);
									} else if (b.toString().equals(".")) {
										data.setAttributeValue(value + "0");
									} else {
										data.setAttributeValue(String.valueOf(value));
									}
								} else {
									data.setAttributeValue(text);
								}
							}
						} else {
							// Optional fields with empty text add the record with no value.
							// Non-empty text goes through the same bounds and decimal-point
							// handling as the mandatory branch.
							if (!text.isEmpty()) {
								if(activity.hasAdditionalAttributes){
									if(additionalAttributesModel != null){
										if(additionalAttributesModel.getMax() != null &&!additionalAttributesModel.getMax().isEmpty()){
											type.setMax(new BigDecimal(additionalAttributesModel.getMax()));
										}else{
											type.setMax(null);
										}
										if(additionalAttributesModel.getMin() != null && !additionalAttributesModel.getMin().isEmpty()){
											type.setMin(new BigDecimal(additionalAttributesModel.getMin()));
										}else{
											type.setMin(null);
										}
									}
								}
								if (AppUtils.hasValueRange(type)) {
									NumericEditText editText = (NumericEditText) textview;
									String value = editText.getNumericValue();
									if (!AppUtils.isWithinRange(value, type)) {
										StringBuilder textBuilder = new StringBuilder();
										FormTextUtils.appendAttributeForAlert(activity.attributesMaster, textBuilder, " ", activity, R.string.should_be_in_between);
										activity.showToast(textBuilder.append(" ")
												.append(NumberFormatUtils.formatDecimal(type.getMin(),
														activity.getLocale()))
												.append(" ")
												.append(activity.getString(R.string.tolabel))
												.append(" ")
												.append(NumberFormatUtils.formatDecimal(type.getMax(),
														activity.getLocale())).toString());
										shouldCommit = false;
										break;
									} else {
										data.setAttributeValue(String.valueOf(value));
									}
								} else {
									if (activity.dataType.getDataTypeName().equalsIgnoreCase("number")
											|| activity.dataType.getDataTypeName().equalsIgnoreCase("calculator")) {

										NumericEditText numericEditText = (NumericEditText) textview;
										String value = numericEditText.getNumericValue();
										Character a = text.charAt(0);
										Character b = FormTextUtils.charFromEnd(text, 1);
										if (text.equals(".")) {
											data.setAttributeValue("0");
										} else if (a.toString().equals(".")) {
											data.setAttributeValue("0" + value);
										} else if (b.toString().equals(".")) {
											data.setAttributeValue(value + "0");
										} else {
											data.setAttributeValue(String.valueOf(value));
										}
									} else {
										data.setAttributeValue(text);
									}
								}
							}
						}
					}
				}
			}
			// Each attribute reached here gets a record, with or without a value; every save
			// generates new client ids.
			data.setAttributeDataTypeId(type.getAttributeDataTypeId());
			data.setClientId(AppUtils.generateUuid());
			data.setActivityId(type.getActivityId());
			surveyData.add(data);
		}
		if (shouldCommit) {
			activity.returnSurveys(surveyData);
			activity.finish();
		}
	}

	/**
	 * Runs the database reads for all attributes in the background and builds the views on the
	 * main thread; one Bundle per attribute carries the data between the two steps.
	 */
	public class FormLoaderTask extends
			AsyncTask<Void, Void, List<Bundle>> {

		@Override
		public void onPreExecute() {
		}

		@Override
		public List<Bundle> doInBackground(Void... voids) {
			// activityMaster comes from onCreate; when it is null, the attribute list stays unset
			// and no field views are built.
			if (activityMaster != null) {
				activityAttributeDataTypes = getHelper().getActivityAttributeDataTypes(activityMaster.getActivityId());
			}

			DatabaseHelper helper = getHelper();
			List<Bundle> dataList = new ArrayList<>();
			List<AttributeValueMaster> attributeValueList;
			if (activityAttributeDataTypes != null) {
				for (ActivityAttributeDataType _type : activityAttributeDataTypes) {
					attributeValueList = new ArrayList<>();
					// An attribute with a group id of 0 or less gets an empty value list rather
					// than null, so the later isEmpty checks can run on it.
					if (_type.getGroupId() > 0) {
						attributeValueList = helper.findAttributeValues(
								_type.getGroupId());
					}

					// attributesMaster and dataType are written onto the activity here from the
					// worker thread, then reassigned on the main thread from each Bundle in
					// onPostExecute.
					attributesMaster = helper
							.findActivityAttributesMaster(_type.getAttributeId());

					dataType = helper.getDataType(_type.getDataTypeId());

					// These four keys must match the ones read back in onPostExecute.
					Bundle bundle = new Bundle();
					bundle.putSerializable("activityAttributeDataType", _type);
					bundle.putSerializable("attributeValueMasterList", (ArrayList<AttributeValueMaster>) attributeValueList);
					bundle.putSerializable("mDataType", dataType);
					bundle.putSerializable("activityAttributesMaster", attributesMaster);

					dataList.add(bundle);
				}
			}

			return dataList;
		}

		@Override
		public void onPostExecute(List<Bundle> dataList) {
			super.onPostExecute(dataList);
			// Initialize viewFactory
			formViewFactory = new FormViewFactory(hasOverriddenTextField, 10);
			// The listeners receive this activity so they can work on its fields; the factory
			// keeps numericEditors, which is read after the loop.
			formViewFactory.spinnerListener = new SpinnerItemSelectionListener(AlertSurveyFormActivity.this);
			formViewFactory.multiSelectListener = new SurveyFormLayoutListener(AlertSurveyFormActivity.this);
			formViewFactory.dateListener = new DateFieldClickListener(AlertSurveyFormActivity.this);
			formViewFactory.timeListener = new TimeFieldClickListener(AlertSurveyFormActivity.this);
			// Build form now
			AlertSurveyFormActivity activity = AlertSurveyFormActivity.this;

			// Each attribute gets a container that is added to dynamicLayout, even when no field
			// view comes back.
			for (Bundle bundle : dataList) {
				ActivityAttributeDataType _type = (ActivityAttributeDataType) bundle.getSerializable("activityAttributeDataType");
				List<AttributeValueMaster> valueMasters = (ArrayList<AttributeValueMaster>) bundle.getSerializable("attributeValueMasterList");
				activity.dataType = (DataType) bundle.getSerializable("mDataType");
				activity.attributesMaster = (ActivityAttributesMaster) bundle.getSerializable("activityAttributesMaster");

				LinearLayout layout;
				layout = formViewFactory.createLayout(activity,
						fieldLayoutParams, LinearLayout.VERTICAL,
						Gravity.CENTER_VERTICAL, R.color.white);

				String tempString = "";

				if (activity.attributesMaster != null) {
					tempString = activity.attributesMaster.getAttributeNameTrn();
				}
				if (_type != null) {
					// Mandatory attributes get " *" appended to their label text.
					tempString = FormTextUtils.startBuilder(tempString).append(_type.isMandatory() ? " *" : "").toString();
				}

				TextView labelView = formViewFactory.createLabelView(activity, 15.0F,
						Gravity.CENTER_VERTICAL, R.color.grey9, tempString);
				labelView.setLayoutParams(fieldLayoutParams);
				labelView.setPadding(10,0,0,0);

				String labelValue = "";
				// Only label-type data types other than datetime pass their label text into the
				// factory; the rest pass an empty string.
				if (!activity.dataType.getDataTypeName().equalsIgnoreCase("datetime") && FormViewFactory.isLabelType(activity.dataType.getDataTypeName())) {
					labelValue = tempString;
				}

				View view = null;

				if (_type != null) {
					// Data type ids 6 and 2 go through createFieldView with the calculator
					// formula, the system attribute name and the elnoTorId, planId and cropTypeId
					// values. They differ only in the ninth argument, true for 6 and false for 2.
					// All other ids use createView.
					if (_type.getDataTypeId() == 6) {
						view = formViewFactory.createFieldView(activity,
								_type.getAttributeDataTypeId(),
								activity.dataType.getDataTypeName(), labelValue, true,
								valueMasters, tempString, _type.getCalculatorFormula(),true,_type.getSystemAttributeName(), 200,elnoTorId,planId,cropTypeId);
					} else if (_type.getDataTypeId() == 2) {
						view = formViewFactory.createFieldView(activity,
								_type.getAttributeDataTypeId(), activity.dataType.getDataTypeName(),
								labelValue, true, valueMasters, tempString,_type.getCalculatorFormula(), false, _type.getSystemAttributeName(), 200,elnoTorId,planId,cropTypeId);
					} else {
						view = formViewFactory.createView(activity,
								_type.getAttributeDataTypeId(), activity.dataType.getDataTypeName(),
								labelValue, true, valueMasters, tempString, 200);
					}
					if (view != null) {
						// Set this field's layout params
						view.setPadding(15, 0, 15, 20);
						// Views whose type name is exactly "Text" or "Number", and views for data
						// type id 6, are added without labelView. Text, number and calculator
						// views are later read as a LinearLayout whose child 1 is the input. Every
						// other view goes below labelView with rowLayoutParams.
						if(!activity.dataType.getDataTypeName().equals("Text") && !activity.dataType.getDataTypeName().equals("Number")&&(_type.getDataTypeId() != 6))
						{
							view.setLayoutParams(rowLayoutParams);
							layout.addView(labelView);
							layout.addView(view);
						}
						else
						{
							view.setLayoutParams(fieldLayoutParams);
							layout.addView(view);
						}
					}
				}
				activity.dynamicLayout.addView(layout);
				activity.dynamicLayout.setFocusable(true);
				activity.dynamicLayout.setFocusableInTouchMode(true);
				if(_type != null){
					String additionalAttributes = _type.getAdditionalAttributes();
					AdditionalAttributesModel additionalAttributesModel = null;
					// A parse failure is logged and leaves the model null, while the form-wide
					// hasAdditionalAttributes flag is still set.
					boolean typeHasAdditionalAttributes = additionalAttributes != null && !additionalAttributes.isEmpty();

					if(typeHasAdditionalAttributes){
						activity.hasAdditionalAttributes = true;
						try {

							additionalAttributesModel =
									LoganSquare.parse(_type.getAdditionalAttributes(), AdditionalAttributesModel.class);

						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					String defaultValue = "";

					// When this attribute carries additional attributes, it takes its default from
					// the parsed model, even when that model is null, instead of from
					// getDefaultValue.
					if(typeHasAdditionalAttributes){
						if(additionalAttributesModel != null &&
								additionalAttributesModel.getDefaultValue() != null){
							defaultValue = additionalAttributesModel.getDefaultValue();
						}
					}else {
						if(_type.getDefaultValue() != null){
							defaultValue = _type.getDefaultValue();
						}
					}
					if(defaultValue != null && !defaultValue.isEmpty()){
						activity.hasDefaultValue = true;
					}

					// A saved survey overrides any configured default for its attribute, so
					// editing shows what was submitted.
					if(activity.filledSurveys != null && !activity.filledSurveys.isEmpty()){
						AlertSurvey alertSurvey = activity.filledSurveyIntHashMap.get(_type.getAttributeDataTypeId());
						if(alertSurvey != null){
							defaultValue = alertSurvey.getAttributeValue();
						}
					}

					// A positive group id marks a list-valued attribute: multi-select data types
					// are handled as MultiSelectSpinner and all others as Spinner.
					boolean isSpinner = false, isMultiSelect = false;
					String attributeType = activity.dataType.getDataTypeName();
					if (_type.getGroupId() > 0) {
						if (FormViewFactory.isMultiSelect(attributeType)) {
							isMultiSelect = true;
						} else {
							isSpinner = true;
						}
					}

					// Are we setting for edit?
					if (isMultiSelect) {
						MultiSelectSpinner spinner = (MultiSelectSpinner) view;

						if (!valueMasters.isEmpty()) {
							// There are two cases. If the screen is not editing, or nothing was
							// saved, the default is a comma list of value ids. If it is editing
							// with a saved value, the default is a comma list of labels, as stored
							// by submitSurvey.
							if (!(activity.filledSurveys != null && !activity.filledSurveys.isEmpty()) || (defaultValue == null || defaultValue.isEmpty())) {
								List<SelectableItem> data = spinner.getItems();
								if (_type.getAttributeDataTypeId() == spinner.getId() && defaultValue != null && !defaultValue.isEmpty()) {
									// For example, "4,9" checks the items whose count is 4 and 9
									// and turns the default into their labels joined with ",". An
									// id with no matching item is skipped. An entry that is not an
									// integer throws NumberFormatException.
									String[] values = defaultValue.split(",");
									List<String> multiSelectValues = new ArrayList<>();

									for (String s : values) {
										for (SelectableItem item : data) {

											if (item.count == Integer.parseInt(s)) {
												item.checked = true;
												multiSelectValues.add(item.label);
												break;
											}
										}
									}

									defaultValue = TextUtils.join(",", multiSelectValues);

									// The joined labels are stored, so saving without changes
									// returns this selection.
									activity.selectedValuesForTextField.put(_type.getAttributeDataTypeId(), defaultValue);
									spinner.setData(data, defaultValue, -1, new FormValueChangeListener(activity, spinner));

								}

							} else {
								String label;
								boolean checked;
								//editing filled survey
								String[] surveyValues = defaultValue.split(",");
								List<SelectableItem> items = activity.toSelectableItems(valueMasters);
								for(int m = 0; m < items.size(); m++){
									label = items.get(m).label;
									label = label != null ? label.trim() : "";
									for(int n = 0; n < surveyValues.length; n++){
										if (surveyValues[n].trim().equals(label)) {

											checked = true;

											items.get(m).checked = checked;
										}
									}
								}
								activity.selectedValuesForTextField.put(_type.getAttributeDataTypeId(), defaultValue);
								activity.bindSelector(spinner, items, _type.getAttributeDataTypeId());
							}
						}

					} else if (attributeType != null && FormViewFactory.isKnownType(attributeType)) {
						if (isSpinner) {

							Spinner spinner = (Spinner) view;

							//  setup value if edit mode
							if (!valueMasters.isEmpty() && defaultValue != null && !defaultValue.isEmpty()) {
								// In edit mode the saved text is matched against each value's
								// translated text; otherwise the default is parsed as an integer
								// value id. The first match is selected, and with no match the
								// spinner keeps its initial position.
								for(int m = 0; m < valueMasters.size(); m++){
									AttributeValueMaster master = valueMasters.get(m);
									if (activity.filledSurveys != null && !activity.filledSurveys.isEmpty()) {
										if (defaultValue.equals(master.getValueTrn())) {
											spinner.setSelection(m);
											break;
										}
									} else if(Integer.parseInt(defaultValue) == master.getAttributeValueId()){
										spinner.setSelection(m);
										break;
									}
								}
							}

						} else if (attributeType.equalsIgnoreCase("datetime")) {
							// A saved value wins. Otherwise, with additional attributes, the short
							// code picks the current date and time ("current") or the configured
							// default ("specified"), and any other code leaves the field empty.
							// Without additional attributes, a non-empty default is shown. The
							// picker touch handler is attached only when text is set.
							if (activity.filledSurveys != null && !activity.filledSurveys.isEmpty()) {
								if (defaultValue != null && !defaultValue.isEmpty()) {
									String requiredDate = DateUtils.toDisplayDateString(activity, defaultValue);
									((EditText) view).setText(requiredDate);
									DatePickers.attachDatePickerTouch(view);
								}
							} else if(typeHasAdditionalAttributes){
								String shortCode = additionalAttributesModel != null ? additionalAttributesModel.getDefaultValueType() : null;
								if(shortCode != null && shortCode.equals(activity.currentShortCode)){
									String requiredDate = DateUtils.currentDateTime(activity);
									((EditText) view).setText(requiredDate);
									DatePickers.attachDatePickerTouch(view);
								}else if(shortCode != null && shortCode.equals(activity.specifiedShortCode)){
									String requiredDate = DateUtils.toDisplayDateString(activity, defaultValue);
									((EditText) view).setText(requiredDate);
									DatePickers.attachDatePickerTouch(view);
								}
							} else {
								if (defaultValue != null && !defaultValue.isEmpty()) {
									String requiredDate = DateUtils.toDisplayDateString(activity, defaultValue);
									((EditText) view).setText(requiredDate);
									DatePickers.attachDatePickerTouch(view);
								}
							}

						} else if (attributeType.equalsIgnoreCase("time")) {
							// Time follows the same order as datetime, showing values in 12-hour
							// form and making the field clearable only when text is set.
							if (activity.filledSurveys != null && !activity.filledSurveys.isEmpty()) {
								if (defaultValue != null && !defaultValue.isEmpty()) {
									String requireTime = DateUtils.to12HourTime(defaultValue);
									((EditText) view).setText(requireTime);
									TimePickers.makeClearable(view);
								}
							} else if(typeHasAdditionalAttributes){
								String shortCode = additionalAttributesModel != null ? additionalAttributesModel.getDefaultValueType() : null;
								if(shortCode != null && shortCode.equals(activity.currentShortCode)){
									String requiredTime = DateUtils.to12HourTime(DateUtils.currentTime());
									((EditText) view).setText(requiredTime);
									TimePickers.makeClearable(view);
								}else if(shortCode != null && shortCode.equals(activity.specifiedShortCode)){
									String requiredTime = DateUtils.to12HourTime(defaultValue);
									((EditText) view).setText(requiredTime);
									TimePickers.makeClearable(view);
								}
							} else {
								if (defaultValue != null && !defaultValue.isEmpty()) {
									String requireTime = DateUtils.to12HourTime(defaultValue);
									((EditText) view).setText(requireTime);
									TimePickers.makeClearable(view);
								}
							}
						} else if(attributeType.toLowerCase().equals("text")){
							// Text fields take the default even when it is empty; child 1 of the
							// container is the input.
							EditText text = (EditText) ((LinearLayout)view).getChildAt(1);
							text.setText(defaultValue);
						} else if (attributeType.toLowerCase().equals("number"))
						{
							NumericEditText numericEditText = (NumericEditText)((LinearLayout)view).getChildAt(1);
							// Number and calculator defaults are parsed as BigDecimal and
							// formatted for the locale; a default that is not numeric throws
							// NumberFormatException.
							if (defaultValue != null && !defaultValue.isEmpty())
								numericEditText.setText(NumberFormatUtils.formatDecimal(new BigDecimal(defaultValue), activity.getLocale()));

						} else if (attributeType.toLowerCase().equals("calculator")) {

							NumericEditText numericEditText = (NumericEditText) ((LinearLayout) view).getChildAt(1);
							if (defaultValue != null && !defaultValue.isEmpty())
								numericEditText.setText(NumberFormatUtils.formatDecimal(new BigDecimal(defaultValue), activity.getLocale()));

						}
					}
				}
			}

			// After the form is built, if any attribute had a non-empty configured default, every
			// numeric editor tracked by the factory is set to empty text. Without any default, the
			// editors keep what was set above.
			if(activity.formViewFactory != null && activity.formViewFactory.numericEditors != null){
				List<CalcEditText> editHolder = activity.formViewFactory.numericEditors;

				if(activity.hasDefaultValue && !editHolder.isEmpty()){
					for(CalcEditText text : editHolder){
						text.setText("");
					}
				}
			}

		}
	}

}
